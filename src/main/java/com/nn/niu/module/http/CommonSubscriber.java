/*
 * Gives request callbacks a default error path that logs the failure and shows one short toast;
 * onNext and onComplete do nothing unless overridden.
 */
package com.nn.niu.module.http;

import com.nn.niu.utils.LogUtil;
import com.nn.niu.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 请求回调基类：onNext 由子类覆写（先调 super），出错时弹出短提示
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("CommonSubscriber", e);
        ToastUtil.shortShow("网络请求失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
