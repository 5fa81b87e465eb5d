package com.galvenia.flutter_stl_oss.service

/**
 * These strings must match the Dart side exactly. Callbacks append ".callback" to the request
 * name, and progress events add ".progressChange".
 */
private const val METHOD_INIT_OSS = "oss.initOss"

private const val METHOD_ASYNC_RESUMABLE_UPLOAD = "oss.asyncResumableUpload"
private const val METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_CALLBACK = "oss.asyncResumableUpload.callback"
private const val METHOD_ASYNC_ASYNC_RESUMABLE_UPLOAD_PROGRESS_CHANGE = "oss.asyncResumableUpload.callback.progressChange"

private const val METHOD_ASYNC_GET_OBJECT = "oss.asyncGetObject"
private const val METHOD_ASYNC_GET_OBJECT_CALLBACK =
    "oss.asyncGetObject.callback"
private const val METHOD_ASYNC_GET_OBJECT_CALLBACK_PROGRESS_CHANGE=
    "oss.asyncGetObject.callback.progressChange"

private const val METHOD_ASYNC_APPEND_OBJECT_CALLBACK = "oss.asyncAppendObject.callback"
private const val METHOD_ASYNC_APPEND_OBJECT_CALLBACK_PROGRESS_CHANGE =
    "oss.asyncAppendObject.callback.progressChange"
/**
 * Handled by cancelTask, which cancels any tracked task, not only appends.
 */
private const val METHOD_ASYNC_APPEND_OBJECT_TASK_CANCEL = "oss.asyncAppendObject.cancel"
private const val METHOD_ASYNC_APPEND_OBJECT = "oss.asyncAppendObject"
