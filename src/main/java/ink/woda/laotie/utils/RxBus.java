/*
 * A lazily created single bus wraps a publish subject in a serialized subject, so events posted
 * from several threads reach subscribers one at a time; subscribers filter events by class.
 */
package ink.woda.laotie.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post() hands an event to every current subscriber of its class.
 */
public class RxBus {
    private static volatile RxBus instance;
    /**
     * A PublishSubject delivers only events posted after a subscription; earlier ones are lost.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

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

    public void post(Object event) {
        bus.onNext(event);
    }

    public <M> Observable<M> toObserverable(Class<M> eventType) {
        return bus.ofType(eventType);
    }
}
