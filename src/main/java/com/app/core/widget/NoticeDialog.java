/*
 * A dialog with a visible title and a single confirm button, built on TipDialog.
 */
package com.app.core.widget;

import android.content.Context;
import android.view.View;

/**
 * 带标题、只有一个确认按钮的通知框
 */
public class NoticeDialog extends TipDialog {
    public NoticeDialog(Context context) {
        super(context);
    }

    public void showInfo(String title, CharSequence text, String confirm) {
        // This must run first: the base showInfo hides the title and calls show(). The lines after
        // it then make the title visible again and hide the cancel button.
        showInfo(text, confirm, "");
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }
}
