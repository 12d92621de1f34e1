/*
 * Stand-in for the Cocos2d-x engine's edit box dialog: a text field and an OK button whose
 * listener is EditBoxOkListener.
 */
package org.cocos2dx.lib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Cocos2dxEditBoxDialog extends Dialog {
    EditText mInputEditText;

    /**
     * Takes only a context, whereas the Cocos2d-x dialog's constructor also takes title, message,
     * input mode, input flag, return type and maximum length.
     */
    public Cocos2dxEditBoxDialog(final Context context) {
        super(context);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        mInputEditText = new EditText(getContext());
        layout.addView(mInputEditText);
        final Button okButton = new Button(getContext());
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new EditBoxOkListener(this));
        layout.addView(okButton);
        setContentView(layout);
    }

    void closeKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
    }
}
