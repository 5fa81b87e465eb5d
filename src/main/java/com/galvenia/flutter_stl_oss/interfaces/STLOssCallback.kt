/*
 * Callback that STLOssClient uses to pass upload and download progress, success and failure
 * onward; onProgress does nothing unless overridden.
 */
package com.galvenia.flutter_stl_oss.interfaces

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

interface STLOssCallback<T1, T2> {
    fun onSuccess(request: T1, result: T2)
    fun onFailure(request: T1, clientException: ClientException?, serviceException: ServiceException?)
    fun onProgress(request: T1, currentSize: Long, totalSize: Long) {}
}
