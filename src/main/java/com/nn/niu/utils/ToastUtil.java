/*
 * Shows custom toasts, centered and built from the dialog_toast layout, through one shared
 * instance that is created on first use and bound to the application context. The static show
 * methods first store the text on that instance, then build a new Toast and show it. create makes
 * a long toast and createShort a short one. Both read the stored msg when they build, so setText
 * must come first or the previous message is shown.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nn.niu.DefaultApplication;
import com.nn.niu.R;

/**
 * Toast 统一管理类
 */

public class ToastUtil {
    private Context context;
    private String msg;
    private Toast toast;

    /**
     * Set lazily by show(String) or shortShow on first use and kept for the life of the process.
     */
    static ToastUtil instance;

    public static void show(int msgId){
        // Resolves the string resource through the application object, so callers need no Context
        // of their own.
        ToastUtil.show(DefaultApplication.getInstance().getString(msgId));
    }

    public static void show(String msg){
        if(ToastUtil.instance==null){
            ToastUtil.instance = new ToastUtil(DefaultApplication.getInstance());
        }
        ToastUtil.instance.setText(msg);
        ToastUtil.instance.create().show();
    }

    /**
     * 只会展示短时间的吐司，空消息不展示
     */
    public static void shortShow(String msg){
        // Null or empty text is dropped here, while show(String) passes such text on to the toast
        // unchanged.
        if(msg==null||msg.isEmpty()) return;
        if(ToastUtil.instance==null){
            ToastUtil.instance = new ToastUtil(DefaultApplication.getInstance());
        }
        ToastUtil.instance.setText(msg);
        ToastUtil.instance.createShort().show();
    }

    public ToastUtil(Context context) {
        this.context = context;
    }

    public Toast create(){
        View toastRoot= View.inflate(context, R.layout.dialog_toast,null);
        TextView tv_toast_msg=toastRoot.findViewById(R.id.tv_toast_msg);
        // Each build creates a new Toast and overwrites this field, so the instance show() acts
        // only on the one built most recently.
        toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        tv_toast_msg.setText(msg);
        return toast;
    }
    public Toast createShort(){
        View toastRoot= View.inflate(context, R.layout.dialog_toast,null);
        TextView tv_toast_msg=toastRoot.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv_toast_msg.setText(msg);
        return toast;
    }


    /**
     * Does nothing until create or createShort has run at least once.
     */
    public void show() {
        if(toast!=null){
            toast.show();
        }
    }

    public void setText(String text){
        msg=text;
    }
}
