/*
 * A dialog for a message with confirm and cancel buttons, whose views are looked up once from
 * dialog_tip. Subclasses and callers change them afterwards through the public fields or getters.
 */
package com.app.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrenia.forum.R;

/**
 * 文案加确认、取消两个按钮的对话框；按钮在构造时就已存在
 */
public class TipDialog extends Dialog {
    /**
     * Public so that subclasses and callers can change the views directly.
     */
    public TextView titleText;
    public TextView contentText;
    public Button confirmButton;
    public Button cancelButton;

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        // All four views exist once the constructor returns, so getters can be used before
        // showInfo.
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    public void showInfo(CharSequence text, String confirm, String cancel) {
        // The title is hidden on every call, so a subclass that wants a title must show it again
        // after calling this.
        titleText.setVisibility(View.GONE);
        contentText.setText(text);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        // Shows the dialog. Any button listeners must be set by the caller, because none are set
        // here.
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
