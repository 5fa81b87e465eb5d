/*
 * Names of incoming channel methods and of the callbacks sent back. Each callback name extends its
 * request name with ".callback", and progress updates add ".progressChange".
 */
package com.galvenia.flutter_stl_oss.service

internal const val METHOD_INIT_OSS = "oss.initOss"

internal const val METHOD_ASYNC_RESUMABLE_UPLOAD = "oss.asyncResumableUpload"
internal const val METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_CALLBACK = "oss.asyncResumableUpload.callback"
internal const val METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_PROGRESS_CHANGE = "oss.asyncResumableUpload.callback.progressChange"

internal const val METHOD_ASYNC_GET_OBJECT = "oss.asyncGetObject"
internal const val METHOD_ASYNC_GET_OBJECT_CALLBACK =
    "oss.asyncGetObject.callback"
internal const val METHOD_ASYNC_GET_OBJECT_CALLBACK_PROGRESS_CHANGE=
    "oss.asyncGetObject.callback.progressChange"

internal const val METHOD_ASYNC_APPEND_OBJECT_CALLBACK = "oss.asyncAppendObject.callback"
internal const val METHOD_ASYNC_APPEND_OBJECT_CALLBACK_PROGRESS_CHANGE =
    "oss.asyncAppendObject.callback.progressChange"
/**
 * Although it sits under the append prefix, cancelTask looks tasks up only by id and object key,
 * so it reaches any task registered with addOssTask.
 */
internal const val METHOD_ASYNC_APPEND_OBJECT_TASK_CANCEL = "oss.asyncAppendObject.cancel"
internal const val METHOD_ASYNC_APPEND_OBJECT = "oss.asyncAppendObject"
