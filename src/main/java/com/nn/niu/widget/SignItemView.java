/*
 * One day cell in a sign-in row, inflated from item_sign_view and weighted so the cells share the
 * row evenly. setData maps the item's status and type to the marker, icon, label and reward text.
 * For status 2 it also sets a click that calls signDouble through retrofitHelper, with io-to-main
 * scheduling. A reply with code 200 then goes to the completion callback.
 */
package com.nn.niu.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nn.niu.DefaultApplication;
import com.nn.niu.R;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.SignListBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.RxUtil;

/**
 * 签到行里的一天，画法同签到日历的格子；点击可翻倍的一天领取翻倍奖励
 */
public class SignItemView extends LinearLayout {

    private final LinearLayout doubleGold;
    private final ImageView goldImg;
    private final TextView gold, day;
    private OnSignDoubleComplete onSignDoubleComplete;

    public SignItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_sign_view, this);
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        doubleGold = findViewById(R.id.double_gold);
        goldImg = findViewById(R.id.gold_img);
        gold = findViewById(R.id.gold);
        day = findViewById(R.id.day);
    }

    public void setOnSignDoubleComplete(OnSignDoubleComplete onSignDoubleComplete) {
        this.onSignDoubleComplete = onSignDoubleComplete;
    }

    public void setData(SignListBean item) {
        // INVISIBLE rather than GONE keeps the marker's space, so the cells stay aligned.
        doubleGold.setVisibility(item.getStatus() == 2 ? VISIBLE : INVISIBLE);
        // Status 1 and 2 each pick their own icon and other statuses take the default; type "2"
        // overrides all of them.
        int icon = item.getStatus() == 1 ? R.drawable.zqsy_icon_jb2 : item.getStatus() == 2 ? R.drawable.zqsy_icon_lh : R.drawable.zqsy_icon_jb;
        goldImg.setImageDrawable(ContextCompat.getDrawable(getContext(), "2".equals(item.getType()) ? R.drawable.zqsy_icon_bx : icon));
        // The label is reset to the day number on every call before the today check replaces it.
        day.setText(String.format("%d天", item.getSign_day()));
        if (item.isIs_today()) {
            day.setText("已签");
            day.setTextColor(Color.parseColor("#FF7A0F"));
        }
        gold.setText(String.valueOf(item.getReward()));
        // The reward amount is shown only for status 3.
        gold.setVisibility(item.getStatus() == 3 ? VISIBLE : INVISIBLE);
        // Other statuses clear the listener, so a reused cell loses an earlier double-reward
        // click; each tap on a status-2 cell sends a new request.
        setOnClickListener(item.getStatus() != 2 ? null : v -> DefaultApplication.getInstance().getAppComponent().retrofitHelper().signDouble()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        // The callback runs after CommonSubscriber's own onNext handling, only for
                        // code 200 and only when one is set.
                        if (bean.getCode() == 200 && onSignDoubleComplete != null) {
                            onSignDoubleComplete.complete();
                        }
                    }
                }));
    }

    public interface OnSignDoubleComplete {
        void complete();
    }
}
