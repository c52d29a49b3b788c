/*
 * Process-wide event bus over one serialized PublishSubject: senders push objects, and listeners
 * subscribe through toObservable. post wraps a payload with an int code so that toObservable(type,
 * class) can select by both code and payload type; send pushes the object as it is. Because the
 * subject is a PublishSubject, a subscriber sees only events emitted after it subscribes.
 */
package com.velvadex.dingtiku.utils;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    public volatile static RxBus instance;

    /**
     * Double-checked locking; the volatile field ensures that a thread seeing a non-null instance
     * sees it fully built.
     */
    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }

        return instance;
    }

    public final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());// 把一个普通的 Subject转换为一个序列化之后的 Subject，就是线程安全的

    /**
     * 判断是否有订阅者
     */
    public boolean hasObservers() {
        return this.subject.hasObservers();
    }


    public void post(int type, Object message) {
        this.subject.onNext(new RxBusBaseMessage(type, message));
    }


    /**
     * 发送一个新的事件
     */
    public void send(Object o) {
        this.subject.onNext(o);
    }

    public Observable<Object> toObservable() {
        return this.subject;
    }


    /**
     * Filters by the emitted object's class, so payloads sent through post never reach this
     * stream, because they travel wrapped in RxBusBaseMessage.
     */
    public <T> Observable<T> toObservable(final Class<T> tClass) {
        return this.subject.ofType(tClass);
    }

    public <T> Observable<T> toObservable(final int type, final Class<T> tClass) {
        return this.subject.ofType(RxBusBaseMessage.class)
                .filter(new Func1<RxBusBaseMessage, Boolean>() {
                    @Override
                    public Boolean call(RxBusBaseMessage rxBusBaseMessage) {
                        // Example: post(3, "ok") reaches toObservable(3, String.class) as "ok",
                        // but it reaches neither toObservable(4, String.class) nor toObservable(3,
                        // Integer.class).
                        return (rxBusBaseMessage.getCode() == type && tClass.isInstance(rxBusBaseMessage.getObject()));
                    }
                })
                .map(new Func1<RxBusBaseMessage, Object>() {
                    @Override
                    public Object call(RxBusBaseMessage rxBusBaseMessage) {
                        return rxBusBaseMessage.getObject();
                    }
                })
                .cast(tClass);
    }
}
