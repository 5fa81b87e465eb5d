/*
 * Wraps one OSSClient built from an STLOssConfig and turns append uploads, resumable uploads and
 * ranged downloads into asynchronous SDK tasks. initOss must run before any other method, because
 * the client and ossConfig are both lateinit. Each async method builds the SDK request and routes
 * SDK progress and completion to the given STLOssCallback. It then returns the task so the caller
 * can track or cancel it. A download starts at a byte position, and its data is written to a local
 * file before success is reported.
 */
package com.galvenia.flutter_stl_oss.manager

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.AppendObjectRequest
import com.alibaba.sdk.android.oss.model.AppendObjectResult
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.Range
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.galvenia.flutter_stl_oss.bean.STLGetObjectRequest
import com.galvenia.flutter_stl_oss.bean.STLOssConfig
import com.galvenia.flutter_stl_oss.interfaces.STLOssCallback
import com.galvenia.flutter_stl_oss.utils.STLFileIoUtil

import java.io.File

/**
 * oss客户端
 */
class STLOssClient {

    /**
     * Built only in initOss; an async call made earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oSSClient: OSSClient
    /**
     * Kept so that getUrl can read endPoint after initialization.
     */
    lateinit var ossConfig: STLOssConfig

    /**
     * Each call replaces the client and the config; timeouts, concurrency and retry count are
     * copied straight from the config.
     */
    fun initOss(context: Context, ossConfig: STLOssConfig) {
        this.ossConfig = ossConfig
        val conf = ClientConfiguration().apply {
            connectionTimeout = ossConfig.connectionTimeout
            socketTimeout = ossConfig.socketTimeout
            maxConcurrentRequest = ossConfig.maxConcurrentRequest
            maxErrorRetry = ossConfig.maxErrorRetry
        }


        //已启用STS访问方式
        val ossCredentialsProvider: OSSCredentialProvider = if (!TextUtils.isEmpty(ossConfig.stlServerUrl)) {
            // A non-empty stlServerUrl selects a provider that fetches STS credentials from that
            // server; otherwise the fixed key id, secret and security token from the config are
            // used.
            val authProvider = OSSAuthCredentialsProvider(ossConfig.stlServerUrl)
            authProvider
        } else {
            OSSStsTokenCredentialProvider(
                ossConfig.accessKeyId,
                ossConfig.secretKeyId,
                ossConfig.securityToken
            )
        }

        // endPoint is passed as given; getUrl later uses the same value as the host suffix.
        oSSClient = OSSClient(
            context, ossConfig.endPoint,
            ossCredentialsProvider, conf
        )
    }

    /**
     * 追加上传
     */
    fun asyncAppendObject(
        bucketName: String, objectKey: String,
        uploadFilePath: String, position: Long,
        ossCallback: STLOssCallback<AppendObjectRequest, AppendObjectResult>
    ): OSSAsyncTask<AppendObjectResult> {

        // Appends the local file at uploadFilePath to the object; position is the byte offset
        // where the append starts and must equal the object's current length, e.g. 0 for a new
        // object.
        val request = AppendObjectRequest(bucketName, objectKey, uploadFilePath)
        val metaData = ObjectMetadata()
        // Content type is fixed to binary whatever the file really contains.
        metaData.setContentType("application/octet-stream")
        request.metadata = metaData
        request.position = position

        request.progressCallback =
            OSSProgressCallback { request, currentSize, totalSize ->
                ossCallback.onProgress(request, currentSize, totalSize)
            }

        val task = oSSClient.asyncAppendObject(
            request,
            object : OSSCompletedCallback<AppendObjectRequest, AppendObjectResult> {
                override fun onSuccess(
                    request: AppendObjectRequest,
                    result: AppendObjectResult
                ) {
                    ossCallback.onSuccess(request, result)
                }

                override fun onFailure(
                    request: AppendObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Failures are printed before being forwarded; either exception may be null,
                    // so callers must check both.
                    clientException?.printStackTrace()
                    serviceException?.printStackTrace()
                    ossCallback.onFailure(request, clientException, serviceException)
                }

            })
        // The task is returned without being stored; callers can keep it through
        // STLOssManager.addOssTask to cancel it later.
        return task
    }

    /**
     * 分片上传
     */
    fun asyncResumableUpload(
        bucketName: String, objectKey: String,
        uploadFilePath: String, recordDirectory: String,
        ossCallback: STLOssCallback<ResumableUploadRequest, ResumableUploadResult>
    ): OSSAsyncTask<ResumableUploadResult> {
        val recordDir = File(recordDirectory)
        // The SDK keeps resume records in recordDirectory, so the directory is created before the
        // request is built.
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }

        val request = ResumableUploadRequest(
            bucketName, objectKey, uploadFilePath,
            recordDirectory
        )

        // Cancelling keeps the uploaded parts and the record, so a later call with the same file,
        // key and record directory can resume.
        request.setDeleteUploadOnCancelling(false)
        request.progressCallback =
            OSSProgressCallback<ResumableUploadRequest> { request, currentSize, totalSize ->
                ossCallback.onProgress(request, currentSize, totalSize)
            }
        val task = oSSClient.asyncResumableUpload(request,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(
                    request: ResumableUploadRequest,
                    result: ResumableUploadResult
                ) {
                    ossCallback.onSuccess(request, result)
                }

                override fun onFailure(
                    request: ResumableUploadRequest, clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Same as the append path: print the exceptions, then forward both, either of
                    // which may be null.
                    clientExcepion?.printStackTrace()
                    serviceException?.printStackTrace()
                    ossCallback.onFailure(request, clientExcepion, serviceException)
                }

            })
        return task
    }

    fun asyncGetObject(
        getObjectRequest: STLGetObjectRequest,
        ossCallback: STLOssCallback<GetObjectRequest, GetObjectResult>
    ): OSSAsyncTask<GetObjectResult> {
        val request = GetObjectRequest(
            getObjectRequest.bucketName, getObjectRequest.objectKey
        )
        // Requests bytes from position to the end of the object, with -1 leaving the end open;
        // e.g. position 1000 downloads from byte 1000 onward.
        val range = Range(getObjectRequest.position, -1L)
        request.range = range
        Log.i("aaaa", "asyncGetObject: position ${getObjectRequest.position}   ${range.checkIsValid()}")
        // Progress is shifted by position so it covers the whole file: with position 1000, 500 of
        // 4000 remaining bytes is reported as 1500 of 5000.
        request.setProgressListener(
            OSSProgressCallback { request: GetObjectRequest, currentSize: Long, totalSize: Long ->
                ossCallback.onProgress(request, currentSize+getObjectRequest.position, totalSize+getObjectRequest.position)
            })
        val task =
            oSSClient.asyncGetObject(
                request,
                object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                    override fun onSuccess(
                        request: GetObjectRequest,
                        result: GetObjectResult
                    ) {
                        //从结果GetObjectResult中获取输入流
                        val inputStream = result.objectContent
                        val file = File(getObjectRequest.savePath)

                        // contentLength is the length of this ranged response, not of the whole
                        // object; with position 1000 on a 5000-byte object it is 4000.
                        val writeLen = result.contentLength
                        try{
                            // The file, stream, start offset and response length go to
                            // STLFileIoUtil, and its boolean result alone decides between success
                            // and failure.
                            if (STLFileIoUtil.writeFileFromBytesByMap(file, inputStream, getObjectRequest.position, writeLen)) {
                                ossCallback.onSuccess(request, result)
                            } else {
                                // A false return is reported as a ClientException with no service
                                // exception.
                                ossCallback.onFailure(request, ClientException("File write failed"), null)
                            }
                        }catch (e:Exception){
                            Log.i("aaaa", "Exception: ${e.javaClass.toString()}")
                            // Any exception during the write is reported as a ClientException
                            // whose true flag marks it as a cancellation, whatever the real cause.
                            ossCallback.onFailure(request, ClientException("Socket closed",e,true), null)
                            e.printStackTrace()
                        }finally {
                            // The stream is closed whether the write succeeded, returned false or
                            // threw.
                            inputStream.close()
                        }
                    }

                    override fun onFailure(
                        request: GetObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // SDK failures are forwarded as they are, without printing.
                        ossCallback.onFailure(request, clientException, serviceException)
                    }
                })
        return task
    }

    /**
     * Builds an https URL with the bucket as a subdomain of endPoint and objectKey as the path; it
     * reads ossConfig, so initOss must have run.
     */
    fun getUrl(bucketName: String, objectKey: String): String {
        return "https://$bucketName.${ossConfig.endPoint}/$objectKey"
    }
}
