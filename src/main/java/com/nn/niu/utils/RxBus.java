/*
 * A process-wide event bus: posted objects go into one serialized PublishProcessor, and
 * subscribers select events by class. Subscribers receive only the events posted after they
 * subscribe.
 */
package com.nn.niu.utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // Serializing lets post be called from several threads at once.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        // The holder class creates the instance lazily on first use, and class loading makes that
        // creation thread-safe.
        return RxBusHolder.sInstance;
    }

    /**
     * 发送事件
     * @param event 事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        // ofType also passes instances of subclasses of tClass and casts them.
        return bus.ofType(tClass);
    }

    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> onNext) {
        // The caller must dispose the returned Disposable to stop receiving events.
        return bus.ofType(tClass)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(onNext);
    }

    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }

}
