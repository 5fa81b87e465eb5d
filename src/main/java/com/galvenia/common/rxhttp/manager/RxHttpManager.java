package com.galvenia.common.rxhttp.manager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the subscriptions of running requests by tag, so a request can be cancelled by its tag.
 */
public class RxHttpManager {

    private static final RxHttpManager INSTANCE = new RxHttpManager();

    private final Map<String, CompositeDisposable> disposables = new HashMap<>();

    private RxHttpManager() {
    }

    public static RxHttpManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String tag, Disposable disposable) {
        if (tag == null || disposable == null) return;
        CompositeDisposable composite = disposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(tag, composite);
        }
        composite.add(disposable);
    }

    /** Forgets a finished subscription without disposing the others under the tag. */
    public synchronized void remove(String tag, Disposable disposable) {
        if (tag == null || disposable == null) return;
        CompositeDisposable composite = disposables.get(tag);
        if (composite != null) {
            composite.delete(disposable);
            if (composite.size() == 0) {
                disposables.remove(tag);
            }
        }
    }

    /** Disposes every subscription registered under tag. */
    public synchronized void cancel(String tag) {
        if (tag == null) return;
        CompositeDisposable composite = disposables.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }
}
