/*
 * Supplies a Flowable transformer, applied with compose, that subscribes upstream on the io
 * scheduler and delivers every signal on the Android main thread.
 */
package com.nn.niu.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换
 */
public class RxUtil {

    // 在 io 线程请求，在主线程回调
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
