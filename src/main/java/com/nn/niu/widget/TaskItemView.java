/*
 * Shows one task as a row: the task item layout is inflated into this view, its five child views
 * are cached, and setData fills them from a TaskBean. The task status picks the button label and,
 * for two statuses, its background, and a button click sends a user with no stored token to the
 * login screen. Every constructor runs initView, which setData relies on for the cached views and
 * context.
 */
package com.nn.niu.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nn.niu.R;
import com.nn.niu.module.bean.TaskBean;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.utils.ImageUtil;
import com.nn.niu.utils.SharedPreferencesUtil;

public class TaskItemView extends LinearLayout {

    ImageView taskImg;
    TextView taskName,taskTips,taskMoney,taskBtn;

    /**
     * Kept for loading button drawables and for starting the login activity from the click
     * listener.
     */
    private Context context;
    public TaskItemView(Context context) {
        super(context);
        initView(context);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

     private void initView(Context context){
        this.context=context;
         // Inflating with this as root attaches the layout to this view and returns this view, so
         // the params below apply to TaskItemView itself.
         View view =LayoutInflater.from(context).inflate(R.layout.view_task_item,this);
         // Full width, content height, and weight 1 when the parent is a LinearLayout.
         LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
         view.setLayoutParams(params);

         taskImg =view.findViewById(R.id.task_img);//任务图标
         taskName = view.findViewById(R.id.task_name);//任务标题
         taskTips = view.findViewById(R.id.task_tips);//提示内容
         taskMoney = view.findViewById(R.id.task_money);//奖励金额
         taskBtn = view.findViewById(R.id.task_btn);//按钮状态

     }
     public void setData(TaskBean taskBean){
         ImageUtil.showRoundImg(taskImg, taskBean.getIcon());
         taskName.setText(taskBean.getTitle());
         taskTips.setText(taskBean.getDescription());
         // The reward gets a plus sign, so a reward of 50 shows as "+50".
         taskMoney.setText("+"+taskBean.getReward());



        // Statuses 2 to 4 change only the label; a status outside 1 to 5 leaves both label and
        // background as they were.
        switch (taskBean.getTask_status()){
            case 1:
                //去领取
                taskBtn.setText("去领取");
                taskBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.zqsy_btn_lsan));
                break;
            case 2:
                //多领
                taskBtn.setText("多领");
                break;
            case 3:
                //翻倍
                taskBtn.setText("翻倍");
                break;
            case 4:
                //去完成
                taskBtn.setText("去完成");
                break;
            case 5:
                //已完成
                taskBtn.setText("已完成");
                taskBtn.setBackground(ContextCompat.getDrawable(context,R.drawable.zqsy_btn_ywc));
                break;
        }

         // Each setData call replaces the listener; when a token is stored, the click does nothing
         // here.
         taskBtn.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View view) {
                // Not logged in: open the login screen
                if (SharedPreferencesUtil.getInstance(context).getToken().isEmpty()) {
                     context.startActivity(new Intent(context, LoginActivity.class));
                }
             }
         });

     }



}
