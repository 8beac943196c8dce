/*
 * Wraps a full-screen PopupWindow, inflated from a shared dialog layout, behind a fluent builder
 * with a title, a message and two buttons. init must run first, because each setter uses the views
 * it looks up. The chained setters then fill text and attach click callbacks, and show displays
 * the popup centred on the window of the given view.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nn.niu.R;

public class DialogUtil {

    private PopupWindow          popup;
    private TextView             mMessage, mTitle, cancel, ok;

    public DialogUtil init(Context context) {
        View popview = LayoutInflater.from(context).inflate(R.layout.common_dalog_layout, null);

        // MATCH_PARENT for both sizes makes the popup cover the whole screen, and the layout is
        // expected to draw its own centred box.
        popup = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mMessage = popview.findViewById(R.id.dialog_message);
        mTitle = popview.findViewById(R.id.dialog_title);
        cancel = popview.findViewById(R.id.cancel);
        ok = popview.findViewById(R.id.ok);
        return this;
    }

    public DialogUtil setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public DialogUtil setMessage(String content) {
        mMessage.setText(content);
        return this;
    }

    public DialogUtil setPositiveButton(final OnPositiveButtonCheckListener l) {
        // The click only forwards to the listener and does not close the popup. The caller has to
        // call dismiss inside the callback if the popup should go away.
        ok.setOnClickListener(v -> l.click());
        return this;
    }

    public DialogUtil setPositiveButton(String ok_str, final OnPositiveButtonCheckListener l) {
        ok.setText(ok_str);
        ok.setOnClickListener(v -> l.click());
        return this;
    }

    public DialogUtil setNegativeButton(final OnNegativeButtonCheckListener l) {
        cancel.setOnClickListener(v -> l.click());
        return this;
    }

    public DialogUtil setNegativeButton(String cancle_str, final OnNegativeButtonCheckListener l) {
        cancel.setText(cancle_str);
        cancel.setOnClickListener(v -> l.click());
        return this;
    }

    public void show(View view) {
        // The isShowing check prevents a second showAtLocation on a popup that is already visible.
        if (!popup.isShowing()) {
            popup.setFocusable(true);
            // A non-null background together with focusable lets the popup take key and
            // outside-touch events, so the back key can close it.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        // The null check lets dismiss run safely even if init was never called.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public interface OnNegativeButtonCheckListener {
        public void click();
    }

    public interface OnPositiveButtonCheckListener {
        public void click();
    }
}
