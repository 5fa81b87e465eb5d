/*
 * Resumable upload parameters: bucket, object key, local file, record directory.
 */
package com.galvenia.flutter_stl_oss.bean

data class STLResumableUploadRequest(
    var bucketName: String,
    var objectKey: String,
    var uploadFilePath: String,
    var recordDirectory: String,
)
