/*
 * Checks that tapping OK in the edit box dialog hands the typed text to the engine and closes the
 * dialog. The handover shows up as a setEditTextDialogResult line under Cocos2dxHelper.TAG. The
 * test sits in org.cocos2dx.lib so that it can reach the package-private mInputEditText.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;

import com.fenlaria.shodown.Shodown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EditBoxOkListenerTest {
    @Test
    public void okHandsTheTextToTheEngineAndDismisses() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Shodown activity = Robolectric.buildActivity(Shodown.class).setup().get();
        final Cocos2dxEditBoxDialog dialog = new Cocos2dxEditBoxDialog(activity);
        // show() runs the dialog's onCreate, which builds mInputEditText and the OK button; before
        // it, the field is null.
        dialog.show();
        dialog.mInputEditText.setText("player one");
        assertTrue(((ViewGroup) dialog.mInputEditText.getParent()).getChildAt(1).performClick());

        assertEquals("setEditTextDialogResult(player one)",
                ShadowLog.getLogsForTag(Cocos2dxHelper.TAG).get(0).msg);
        assertFalse(dialog.isShowing());
    }
}
