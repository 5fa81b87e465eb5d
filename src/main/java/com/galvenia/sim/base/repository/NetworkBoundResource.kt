/*
 * Coordinates a database-backed LiveData with a network call and exposes the combined state as
 * STLResource through one MediatorLiveData. Construction emits loading, waits for the first
 * database value, and lets shouldFetch choose between serving the cache and fetching. A successful
 * fetch is saved on the disk IO executor, then the database is reloaded on the main thread and its
 * values are emitted as success. A failed fetch re-emits database values as error.
 */
package com.galvenia.sim.base.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.utils.ThreadExecutors

abstract class NetworkBoundResource<ResultType, RequestType> {

    private val threadExecutors = ThreadExecutors.INSTANCE

    private val result = MediatorLiveData<STLResource<ResultType>>()

    init {
        setValue(STLResource.loading(null))
        @Suppress("LeakingThis")
        val dbSource = loadFromDb()
        if (dbSource != null) {
            result.addSource(dbSource) { data ->
                result.removeSource(dbSource)
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource)
                } else {
                    result.addSource(dbSource) {
                        setValue(STLResource.success(it))
                    }
                }
            }
        }
    }

    //讲不在主线程的更新放到主线程中去执行
    private fun setValue(newValue: STLResource<ResultType>) {

        // Posts to the UI thread and skips values equal to the current one, so repeated identical
        // database emissions do not notify observers again.
        BLThreadUtils.runOnUiThread {
            if (result.value != newValue)
                result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // While the request is pending, cached data is shown as loading.
        result.addSource(dbSource) {
            setValue(STLResource.loading(it))
        }
        result.addSource(apiResponse) { returnModel ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            if (returnModel.isSuccess) {
                // 数据成功
                threadExecutors.diskIO().execute {
                    saveCallResult(processResponse(returnModel)) // 将接口数据存到本地数据库中
                    threadExecutors.mainThread().execute {
                        val dbSourceNew = loadFromDb()  // 从数据库获取处理后的数据
                        if (dbSourceNew != null)
                            result.addSource(dbSourceNew) {
                                setValue(STLResource.success(it))
                            }
                    }
                }
            } else {
                onFetchFailed(returnModel)
                result.addSource(dbSource) {
                    setValue(STLResource.error(returnModel.message, it))
                }
            }
        }
    }

    protected open fun onFetchFailed(returnModel: ReturnModel<RequestType>) {}

    fun asLiveData(): LiveData<STLResource<ResultType>> = result

    protected open fun processResponse(response: ReturnModel<RequestType>): RequestType {
        // Throws if the successful response carried no bodyMessage; it is called on the disk IO
        // thread.
        return response.bodyMessage!!

    }

    // 执行数据插入的地方
    protected abstract fun saveCallResult(item: RequestType)

    /**
     * 决定要不要从网络中获取数据
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun loadFromDb(): LiveData<ResultType>?

    protected abstract fun createCall(): LiveData<ReturnModel<RequestType>>


}
