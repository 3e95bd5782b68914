/*
 * Generic reply envelope that Gson fills: ret holds the result code QfCallback branches on (0 is
 * success there), text a message for dialogs and toasts, data the typed payload.
 */
package com.valrenia.forum.base.retrofit;

public class BaseEntity<T> {
    public int ret;
    public String text;
    public T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {

        this.data = data;
    }


}
