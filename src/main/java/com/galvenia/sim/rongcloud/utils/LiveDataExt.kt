package com.galvenia.sim.rongcloud.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The observer stays registered while the status is LOADING and is removed after the first value
 * with any other status. observeForever must run on the main thread, so registration is posted
 * there.
 */
fun <T> LiveData<STLResource<T>>.observeOnce(observer: Observer<STLResource<T>>) {
    val wrapper = object : Observer<STLResource<T>> {
        override fun onChanged(value: STLResource<T>) {
            observer.onChanged(value)
            if (value.status != SIMStatus.LOADING) {
                removeObserver(this)
            }
        }
    }
    BLThreadUtils.runOnUiThread {
        observeForever(wrapper)
    }
}

/**
 * The observer is removed after the first value, whatever it is. A value already held is delivered
 * as soon as the observer registers. Returns the registered wrapper, so it can be removed early.
 */
fun <T> LiveData<T>.observeOnlyOnce(observer: Observer<T>): Observer<T> {
    val wrapper = object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    }
    if (BLThreadUtils.isMainThread()) {
        BLThreadUtils.runOnUiThread {
            observeForever(wrapper)
        }
    } else {
        BLThreadUtils.runOnUiThread {
            observeForever(wrapper)
        }
    }
    return wrapper
}

/**
 * Suspends until the LiveData delivers a value, then resumes with that first value.
 */
suspend fun <T> LiveData<T>.toSuspendCoroutine() = suspendCancellableCoroutine<T> { continuation ->
    val observer = observeOnlyOnce { t ->
        continuation.resume(t)
    }
    continuation.invokeOnCancellation {
        BLThreadUtils.runOnUiThread {
            removeObserver(observer)
        }
    }
}
