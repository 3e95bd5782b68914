/*
 * A two-choice dialog that reuses TipDialog's buttons under neutral names.
 */
package com.app.core.widget;

import android.content.Context;
import android.widget.Button;

/**
 * 两个并列选项的对话框
 */
public class ConfirmDialog extends TipDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }

    public Button getFirstButton() {
        // The first option is the confirm button and the second is the cancel button, so their
        // on-screen order follows the dialog_tip layout.
        return confirmButton;
    }

    public Button getSecondButton() {
        return cancelButton;
    }
}
