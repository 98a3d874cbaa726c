package io.reactivex;

import io.reactivex.disposables.Disposable;

/**
 * Under the RxJava contract, onSubscribe comes first, then exactly one of onSuccess or onError.
 */
public interface SingleObserver<T> {
    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onSuccess(T t);
}
