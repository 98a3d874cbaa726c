package io.reactivex;

import fleet.util.FleetHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public abstract class Single<T> {
    public abstract void subscribeActual(SingleObserver<? super T> singleObserver);

    /**
     * Returns a new Single passed through hookSingle; this one is left unchanged.
     */
    public final Single<T> subscribeOn(Scheduler scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return FleetHelper.hookSingle(new SingleSubscribeOn(this, scheduler));
    }

    /**
     * As with subscribeOn, a new hooked Single; only downstream signals change thread.
     */
    public final Single<T> observeOn(Scheduler scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return FleetHelper.hookSingle(new SingleObserveOn(this, scheduler));
    }

    public final void subscribe(SingleObserver<? super T> subscriber) {
        ObjectHelper.requireNonNull(subscriber, "subscriber is null");
        ObjectHelper.requireNonNull(subscriber, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            // Any other failure that rethrowFatal lets through leaves as a NullPointerException
            // carrying the original as its cause.
            FleetHelper.rethrowFatal(e2);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e2);
            throw npe;
        }
    }
}
