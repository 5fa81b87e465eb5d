/*
 * Adapts a Retrofit Call into a LiveData that runs the request once, when the LiveData first gets
 * an active observer, and publishes a ReturnModel built from either the response or the failure.
 * The constructor's responseType is passed to ReturnModel.create for the success case.
 */
package com.galvenia.sim.base.repository

import androidx.lifecycle.LiveData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(
    private val responseType: Type
) : CallAdapter<R, LiveData<ReturnModel<R>>> {

    /**
     * Retrofit converts the body as ReturnModel<String>, whatever responseType was passed to the
     * constructor.
     */
    override fun responseType(): Type {
        val foo = object : TypeToken<ReturnModel<String>>() {}
        return foo.type
    }

    override fun adapt(call: Call<R>): LiveData<ReturnModel<R>> {
        return object : LiveData<ReturnModel<R>>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation enqueue the call, so later
                // observers get the posted value without a new request.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            val returnModel = ReturnModel.create<R>(response, responseType)
                            postValue(returnModel)
                        }
                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            val returnModel = ReturnModel.create<R>(throwable)
                            postValue(returnModel)
                        }
                    })
                }
            }
        }
    }

}
