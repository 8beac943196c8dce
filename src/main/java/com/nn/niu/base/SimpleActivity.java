/*
 * Gives each subclass screen the same start-up: set the layout from getLayout, bind views, fetch
 * the shared helpers, register with the application's activity list, then hand over to
 * initEventAndData. On destroy it disposes requests added through addSubscribe, unregisters and
 * unbinds, so subclasses need no cleanup of their own for these.
 */
package com.nn.niu.base;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nn.niu.DefaultApplication;
import com.nn.niu.module.http.RetrofitHelper;
import com.nn.niu.utils.NetworkStatsHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类：设置布局、绑定视图，再调用 initEventAndData
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected Context mContext;
    protected RetrofitHelper helper;
    protected NetworkStatsHelper networkStatsHelper;
    private Unbinder mUnBinder;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, as binding looks up views inside it.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        helper = DefaultApplication.getInstance().getAppComponent().retrofitHelper();
        networkStatsHelper = new NetworkStatsHelper((NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE));
        DefaultApplication.getInstance().addActivity(this);
        // Called last, so subclasses can already use bound views, helper and networkStatsHelper
        // here.
        initEventAndData();
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    // 收起软键盘
    protected void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending requests so their callbacks do not reach a destroyed screen.
        mCompositeDisposable.clear();
        DefaultApplication.getInstance().removeActivity(this);
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
