package com.evretra.bls.uilib.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set reaches the observers once, and is not replayed
 * to an observer that starts observing later (e.g. after a rotation).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observerPending = WeakHashMap<Observer<T>, AtomicBoolean>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val flag = AtomicBoolean(false)
        val wrapper = Observer<T> { value ->
            if (flag.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        observerPending[wrapper] = flag
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun setValue(value: T?) {
        observerPending.values.forEach { it.set(true) }
        super.setValue(value)
    }
}
