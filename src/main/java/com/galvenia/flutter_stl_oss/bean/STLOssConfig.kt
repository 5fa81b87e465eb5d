/*
 * Holds credentials, endpoint, server URL and client tuning for storage access; by default
 * concurrent requests are 5, error retries 2, and both timeouts 15 * 1000.
 */
package com.galvenia.flutter_stl_oss.bean

class STLOssConfig(
    val accessKeyId: String,
    val secretKeyId: String,
    var securityToken: String,
    var endPoint: String,
    var stlServerUrl: String,
    var maxConcurrentRequest: Int = 5,
    var maxErrorRetry: Int = 2,
    var socketTimeout: Int = 15 * 1000,
    var connectionTimeout: Int = 15 * 1000
) {
    override fun toString(): String {
        return "STLOssConfig(accessKeyId='$accessKeyId', secretKeyId='$secretKeyId', securityToken='$securityToken', endPoint='$endPoint', stlServerUrl='$stlServerUrl')"
    }
}
