/*
 * Shows a simple tip dialog with one acknowledge button that closes it.
 */
package com.app.core.util;

import android.app.Activity;
import android.view.View;

import com.app.core.widget.TipDialog;

public class DialogUtil {
    /**
     * 只有一个“知道了”按钮的提示框
     */
    public static void showTip(Activity activity, String text) {
        final TipDialog dialog = new TipDialog(activity);
        // The cancel text is empty because the cancel button is hidden right after.
        dialog.showInfo(text, "知道了", "");
        dialog.getCancelButton().setVisibility(View.GONE);
        // The listener is set after showInfo has already called show(), which is fine because the
        // dialog stays open until the button is tapped.
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
