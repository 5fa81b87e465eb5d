/*
 * Retrofit consults this factory for each service method's return type. It declines with null for
 * anything that is not LiveData, so Retrofit moves on to other factories. For
 * LiveData<ReturnModel<T>> or LiveData<ReturnListModel<T>> it extracts T and returns the matching
 * adapter, and it throws for other wrapped types.
 */
package com.galvenia.sim.base.repository

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Retrofit 接口返回 LiveData<ReturnModel<T>> / LiveData<ReturnListModel<T>> 时使用的 CallAdapter 工厂
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        // A raw wrapper such as LiveData<ReturnModel> has no body type to extract, so it is
        // rejected here.
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // Example: LiveData<ReturnModel<User>> gives observableType ReturnModel<User>, raw type
        // ReturnModel and bodyType User, which selects LiveDataCallAdapter.
        val bodyType = getParameterUpperBound(0, observableType)
        return when (rawObservableType) {
            ReturnModel::class.java -> LiveDataCallAdapter<Any>(bodyType)
            ReturnListModel::class.java -> LiveDataCallListAdapter<Any>(bodyType)
            else -> throw IllegalArgumentException("type must be ReturnModel or ReturnListModel")
        }
    }
}
