/*
 * Parameters for fetching one bucket object to a local path.
 */
package com.galvenia.flutter_stl_oss.bean

data class STLGetObjectRequest(
    var bucketName: String,
    var objectKey: String,
    var savePath: String,
    var position: Long
)
