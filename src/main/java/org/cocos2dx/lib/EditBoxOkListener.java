/*
 * Handles the confirm click: it hands the typed text to Cocos2dxHelper, then closes the keyboard
 * and dismisses the dialog.
 */
package org.cocos2dx.lib;

import android.view.View;

class EditBoxOkListener implements View.OnClickListener {
    final Cocos2dxEditBoxDialog dialog;
    EditBoxOkListener(Cocos2dxEditBoxDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        Cocos2dxHelper.setEditTextDialogResult(this.dialog.mInputEditText.getText().toString());
        this.dialog.closeKeyboard();
        this.dialog.dismiss();
    }
}
