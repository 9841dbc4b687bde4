/*
 * Provides one process-wide event bus on which any code can post objects and subscribe to them,
 * filtered by class or by an integer code. All posts go into a single serialized publish subject,
 * so subscribers only see events posted after they subscribe, and nothing is replayed. Coded posts
 * are wrapped in RxBusBaseMessage and unwrapped again by toObservableWithCode.
 */
package cn.garnetro.rongxie.rx99dai.net.rxevent;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * <bus模式跳转的中间节点
 */
public class RxBus {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile RxBus instance;
    /**
     * Serialized so onNext calls from several threads reach subscribers one at a time.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Post.
     *
     * @param object the object
     */
    public void post(Object object) {
        subject.onNext(object);
    }

    /**
     * To observable observable.
     *
     * @return the observable
     */
    public Observable<Object> toObservable() {
        return subject;
    }

    /**
     * To observable observable.
     *
     * @param <T>   the type parameter
     * @param eventType the event type
     * @return the observable
     */
    public <T> Observable<T> toObservable(final Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public void postWithCode(int code, Object object) {
        subject.onNext(new RxBusBaseMessage(code, object));
    }

    /**
     * Emits only the payloads of messages whose code equals the given one and whose payload is an
     * instance of tClass, so a null payload is dropped; plain posts never match.
     */
    public <T> Observable<T> toObservableWithCode(final int code, final Class<T> tClass) {
        return subject
                .ofType(RxBusBaseMessage.class)
                .filter(busMessage -> busMessage.getCode() == code && tClass.isInstance(busMessage.getObject()))
                .map(RxBusBaseMessage::getObject)
                .cast(tClass);
    }

    /**
     * Has observers boolean.
     *
     * @return the boolean
     */
    public boolean hasObservers() {
        return subject.hasObservers();
    }
}
