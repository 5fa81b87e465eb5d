/*
 * Receives method calls over a plugin channel and drives object storage client work: client setup,
 * resumable upload, append upload, download and cancellation. initOss hands an id and config to
 * STLOssManager, and every later operation fetches its client from STLOssManager by the same id.
 * Each started task is registered under the caller's id and object key, which is how cancelTask
 * finds it. Callbacks send progress, success (with the object URL) or failure/cancel back over
 * methodChannel, tagged with that id and key, and then remove the task.
 */
package com.galvenia.flutter_stl_oss.service

import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.AppendObjectRequest
import com.alibaba.sdk.android.oss.model.AppendObjectResult
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.galvenia.flutter_stl_oss.bean.STLGetObjectRequest
import com.galvenia.flutter_stl_oss.bean.STLOssConfig
import com.galvenia.flutter_stl_oss.bean.STLProgress
import com.galvenia.flutter_stl_oss.bean.STLResumableUploadRequest
import com.galvenia.flutter_stl_oss.interfaces.STLOssCallback
import com.galvenia.flutter_stl_oss.interfaces.STLService
import com.galvenia.flutter_stl_oss.manager.STLOssManager
import com.galvenia.flutter_stl_oss.protocol.STLArguments
import com.galvenia.flutter_stl_oss.protocol.STLMethodCall
import com.galvenia.flutter_stl_oss.protocol.STLMethodChannelResult

class STLOssService : STLService() {

    /**
     * Dispatches on the method name alone; a name not listed here matches no branch, so nothing
     * runs for it.
     */
    override fun onMethodCall(call: STLMethodCall, result: STLMethodChannelResult) {

        Log.i("STLOssPlugin", "onMethodCall: ${call.method}")
        when (call.method) {
            METHOD_INIT_OSS -> initOss(call.arguments(STLOssConfig::class.java), result)
            METHOD_ASYNC_RESUMABLE_UPLOAD -> asyncResumableUpload(call.arguments(STLResumableUploadRequest::class.java))
            METHOD_ASYNC_GET_OBJECT -> asyncGetObject(call.arguments(STLGetObjectRequest::class.java))
            METHOD_ASYNC_APPEND_OBJECT -> asyncAppendObject(call.argumentMap())
            METHOD_ASYNC_APPEND_OBJECT_TASK_CANCEL -> cancelTask(call.argumentMap())
        }
    }

    /**
     * Passes the caller's id, the application context and the decoded config to STLOssManager; the
     * result object is not used here.
     */
    private fun initOss(arguments: STLArguments<STLOssConfig>, result: STLMethodChannelResult) {
        Log.d("STLOssPlugin", "initOss: ${arguments.args}")
        STLOssManager.initOss(arguments.id, applicationContext, arguments.args)
    }

    /**
     * Starts an append upload of a local file at a byte offset. Map entries are read through
     * string templates, so a missing key becomes the text "null" rather than failing. position
     * must arrive as a Double: 1024.0 becomes 1024L, and any other type makes the cast throw.
     */
    private fun asyncAppendObject(args: STLArguments<Map<String, Any>>) {
        val map = args.args
        val bucketName = "${map["bucketName"]}"
        val objectKey = "${map["objectKey"]}"
        val uploadFilePath = "${map["uploadFilePath"]}"
        val position = (map["position"] as Double).toLong()
        val client = STLOssManager.getOssClient(args.id)
        val task: OSSAsyncTask<AppendObjectResult> = client.asyncAppendObject(
            bucketName,
            objectKey,
            uploadFilePath,
            position,
            object : STLOssCallback<AppendObjectRequest, AppendObjectResult> {
                override fun onSuccess(
                    request: AppendObjectRequest,
                    result: AppendObjectResult
                ) {
                    // The append result body is not sent back; the URL is built from bucket and
                    // key and is the only payload.
                    val url =
                        client.getUrl(bucketName, objectKey)
                    methodChannel.callbackSuccess(
                        args.id,
                        objectKey, METHOD_ASYNC_APPEND_OBJECT_CALLBACK, mapOf("url" to url)
                    )

                    // Drops the entry that addOssTask stored for this id and key once the task has
                    // finished.
                    STLOssManager.remove(args.id, objectKey)

                }

                override fun onFailure(
                    request: AppendObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {

                    // Cancellation and real failures both arrive here; the helper decides which
                    // one to report.
                    callbackFailOrCancel(
                        args.id,
                        objectKey,
                        METHOD_ASYNC_APPEND_OBJECT_CALLBACK,
                        clientException,
                        serviceException
                    )

                    STLOssManager.remove(args.id, objectKey)
                }

                override fun onProgress(
                    request: AppendObjectRequest,
                    currentSize: Long,
                    totalSize: Long
                ) {
                    // Progress uses callbackSuccess with its own method name, so the receiver
                    // tells progress from completion by name. For example, 512 of 2048 bytes sends
                    // STLProgress(512, 2048).
                    methodChannel.callbackSuccess(
                        args.id,
                        objectKey, METHOD_ASYNC_APPEND_OBJECT_CALLBACK_PROGRESS_CHANGE,
                        STLProgress(currentSize, totalSize)
                    )
                }

            })
        // Stores the task under the caller's id and object key, the same pair that cancelTask uses
        // to look it up.
        STLOssManager.addOssTask(args.id, objectKey, task)
    }

    /**
     * Follows the same flow as asyncAppendObject, but takes every field from the typed request,
     * passes recordDirectory instead of an offset, and is public while the other handlers are
     * private.
     */
    fun asyncResumableUpload(args: STLArguments<STLResumableUploadRequest>) {

        val param = args.args
        val client = STLOssManager.getOssClient(args.id)

        val task: OSSAsyncTask<ResumableUploadResult> = client.asyncResumableUpload(
            param.bucketName,
            param.objectKey,
            param.uploadFilePath,
            param.recordDirectory,
            object :
                STLOssCallback<ResumableUploadRequest, ResumableUploadResult> {


                override fun onSuccess(
                    request: ResumableUploadRequest,
                    result: ResumableUploadResult
                ) {
                    val url =
                        client.getUrl(param.bucketName, param.objectKey)
                    // Success reports the URL computed from the request's bucket and key under the
                    // resumable-upload callback name.
                    methodChannel.callbackSuccess(
                        args.id,
                        param.objectKey, METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_CALLBACK, mapOf(
                            "url" to url
                        )
                    )

                    STLOssManager.remove(args.id, param.objectKey)
                }

                override fun onFailure(
                    request: ResumableUploadRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {

                    callbackFailOrCancel(
                        args.id,
                        param.objectKey,
                        METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_CALLBACK,
                        clientException,
                        serviceException
                    )


                    // Clears the registry entry on failure as well as on success, so the id and
                    // key stop holding this task.
                    STLOssManager.remove(args.id, param.objectKey)
                }

                override fun onProgress(
                    request: ResumableUploadRequest,
                    currentSize: Long,
                    totalSize: Long
                ) {
                    methodChannel.callbackSuccess(
                        args.id,
                        param.objectKey,
                        METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_PROGRESS_CHANGE,
                        STLProgress(currentSize, totalSize)
                    )
                }

            })

        STLOssManager.addOssTask(args.id, param.objectKey, task)
    }

    /**
     * Unlike the other handlers, the client id comes from the payload's "id" entry and not from
     * args.id, so the caller must include it in the map. A missing task is skipped through the
     * safe call. Any cancel report then comes from the task's own failure callback through
     * callbackFailOrCancel.
     */
    private fun cancelTask(args: STLArguments<Map<String, Any>>) {

        val map = args.args
        val id = "${map["id"]}"
        val objectKey = "${map["objectKey"]}"
        val task = STLOssManager.getOssTask(id, objectKey)
        task?.cancel()

    }

    /**
     * Download; the typed request goes straight to the client, and its savePath is echoed back
     * with the URL on success.
     */
    private fun asyncGetObject(args: STLArguments<STLGetObjectRequest>) {

        val getObjectRequest = args.args

        val client = STLOssManager.getOssClient(args.id)

        val task: OSSAsyncTask<GetObjectResult> = client.asyncGetObject(
            getObjectRequest,
            object : STLOssCallback<GetObjectRequest, GetObjectResult> {
                override fun onSuccess(
                    request: GetObjectRequest,
                    result: GetObjectResult
                ) {
                    val url =
                        client.getUrl(getObjectRequest.bucketName, getObjectRequest.objectKey)
                    // Logs the reported content length only; the value is not sent back over the
                    // channel.
                    Log.i("STLOssPlugin", "onSuccess: ${result.contentLength}")
                    methodChannel.callbackSuccess(
                        args.id,
                        getObjectRequest.objectKey, METHOD_ASYNC_GET_OBJECT_CALLBACK, mapOf(
                            "url" to url,
                            "savePath" to getObjectRequest.savePath
                        )
                    )


                    STLOssManager.remove(args.id, getObjectRequest.objectKey)
                }

                override fun onFailure(
                    request: GetObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {

                    // Only the download path prints both exceptions before reporting them.
                    clientException?.printStackTrace()
                    serviceException?.printStackTrace()
                    callbackFailOrCancel(
                        args.id,
                        getObjectRequest.objectKey,
                        METHOD_ASYNC_GET_OBJECT_CALLBACK,
                        clientException,
                        serviceException
                    )


                    STLOssManager.remove(args.id, getObjectRequest.objectKey)
                    Log.i("STLOssPlugin", "onFailure: ")
                }

                override fun onProgress(
                    request: GetObjectRequest,
                    currentSize: Long,
                    totalSize: Long
                ) {
                    methodChannel.callbackSuccess(
                        args.id,
                        getObjectRequest.objectKey,
                        METHOD_ASYNC_GET_OBJECT_CALLBACK_PROGRESS_CHANGE,
                        STLProgress(currentSize, totalSize)
                    )
                }

            })

        STLOssManager.addOssTask(args.id, getObjectRequest.objectKey, task)
    }

    /**
     * A canceled ClientException becomes callbackCancel carrying its message. Anything else
     * becomes callbackFail with the client message if present, else the service message, else an
     * empty string. For example, no client exception and a service message "timeout" sends
     * "timeout".
     */
    private fun callbackFailOrCancel(
        id: String,
        objectKey: String,
        methodName: String,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        if (clientException != null && clientException.isCanceledException) {

            methodChannel.callbackCancel(
                id,
                objectKey,
                methodName,
                clientException.message!!
            )
        } else {

            methodChannel.callbackFail(
                id,
                objectKey,
                methodName,
                (clientException?.message ?: serviceException?.message).orEmpty()
            )

        }
    }
}
