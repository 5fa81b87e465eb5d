package com.galvenia.common.rxhttp.base;

import com.galvenia.common.rxhttp.manager.RxHttpManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of an Rx request. Its subscription is registered in RxHttpManager under setTag(), so
 * RxHttpManager.cancel(tag) stops it; errors arrive as a code and a message (the HTTP status for
 * HTTP errors, -1 otherwise).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Disposable disposable;
    private String tag;

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
        tag = setTag();
        RxHttpManager.getInstance().add(tag, d);
        doOnSubscribe(d);
    }

    @Override
    public final void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        RxHttpManager.getInstance().remove(tag, disposable);
        int code = -1;
        String message = e.getMessage();
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        }
        doOnError(code, message == null ? e.toString() : message);
    }

    @Override
    public final void onComplete() {
        RxHttpManager.getInstance().remove(tag, disposable);
        doOnComplete();
    }

    /** The tag the subscription is registered under. */
    public abstract String setTag();

    public abstract void doOnSubscribe(Disposable d);

    public abstract void doOnNext(T t);

    public abstract void doOnError(int errCode, String errMsg);

    public abstract void doOnComplete();
}
