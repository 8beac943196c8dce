/*
 * Wraps an AlertDialog that cannot be cancelled and shows the progress_dialog layout, whose title
 * TextView carries the progress text. The dialog is built in the constructor, shown with
 * showProgress, retitled through changeTitle as progress arrives, and closed with dismiss.
 */
package com.nn.niu.utils.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nn.niu.R;

/**
 * 文件下载进度弹窗，简单实现
 */
public class DownloadProgressDialogUtil {
    private TextView title;

    private AlertDialog dialog;


    public DownloadProgressDialogUtil(Context mContext, String title){
        //先创建一个弹窗创建器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //设置弹窗不能取消
        builder.setCancelable(false);
        //创建一个布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_dialog, null);
        this.title = view.findViewById(R.id.titleTv);
        this.title.setText(title);
        //创建弹窗并设置布局
        this.dialog = builder.create();
        // The layout is set on the created dialog, not on the builder. This has to happen before
        // show() for the view to appear.
        dialog.setView(view);
    }

    public void changeTitle(String title){
        this.title.setText(title);
    }

    /**
     * The cancel flags are applied again on the dialog itself, so neither the back key nor a touch
     * outside closes it. Only dismiss does.
     */
    public void showProgress(){
        if(dialog != null){
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
