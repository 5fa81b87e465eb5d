/*
 * Follows the same pattern as the single-item adapter, but for list responses: a Call becomes a
 * LiveData that enqueues once on first activation and posts a ReturnListModel. responseType is
 * used to convert each list element.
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

class LiveDataCallListAdapter<R>(
    private val responseType: Type
) : CallAdapter<R, LiveData<ReturnListModel<R>>> {

    /**
     * The body is converted as ReturnListModel<Any>, and ReturnListModel.create later retypes its
     * elements using responseType.
     */
    override fun responseType(): Type {
        val foo = object : TypeToken<ReturnListModel<Any>>() {

        }
        return foo.type
    }

    override fun adapt(call: Call<R>): LiveData<ReturnListModel<R>> {
        return object : LiveData<ReturnListModel<R>>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            val returnListModel = ReturnListModel.create(response, responseType)
                            postValue(returnListModel)
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // Network or conversion failures become a code -1 model that carries
                            // the throwable's message.
                            postValue(ReturnListModel.create(throwable))
                        }
                    })
                }
            }
        }
    }

}
