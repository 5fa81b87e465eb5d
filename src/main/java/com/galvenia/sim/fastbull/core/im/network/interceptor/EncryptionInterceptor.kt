/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies with EncryptHelper inside
 * an OkHttp chain. A request is encrypted only when it carries the header im-decry set to 1. A
 * response is decrypted only when the response itself carries that header, so the two decisions
 * are independent. Bodies are handled as whole UTF-8 strings held in memory.
 */
package com.galvenia.sim.fastbull.core.im.network.interceptor

import com.galvenia.sim.fastbull.core.im.helper.EncryptHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException

class EncryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // When the request has no body, encryptRequest returns it unchanged and the marker header
        // is still sent.
        val newRequest = if (request.header("im-decry") == "1") encryptRequest(request) else request
        val response = chain.proceed(newRequest)
        return decryptResponse(response)
    }

    @Throws(IOException::class)
    private fun encryptRequest(request: Request): Request {
        var  newRequest= request
        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            // writeTo serialises the body into the buffer so its text can be encrypted, and the
            // new body keeps the original content type.
            requestBody.writeTo(buffer)
            val plain=buffer.readUtf8()
            val encryptData=EncryptHelper.encrypt(plain)
            val newRequestBody = RequestBody.create(requestBody.contentType(), encryptData)
            newRequest = request.newBuilder() .removeHeader("im-decry")
                .method(request.method, newRequestBody)
                .build()
        }
        return newRequest
    }

    private fun decryptResponse(response: Response): Response {
        val decryHeader= response.header("im-decry")
        var  newResponse= response
        var encrypted: String? = null
        // A failure to decrypt is caught here and the raw body text is kept; a failed read is
        // rethrown as an IOException.
        try {
            if (decryHeader == "1") {
                val responseBody = response.body
                if (responseBody != null) {
                    // string() consumes the body stream, so the text is kept in encrypted for the
                    // fallback below, where a fresh body has to be built from it.
                    encrypted = responseBody.string()
                    val decrypt=EncryptHelper.decrypt(encrypted)
                    val newResponseBody = ResponseBody.create(responseBody.contentType(), decrypt)
                    newResponse = response.newBuilder()
                        .body(newResponseBody)
                        .build()
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
            val raw = encrypted ?: throw IOException(ex)
            newResponse = response.newBuilder()
                .body(ResponseBody.create(response.body?.contentType(), raw))
                .build()
        }
        return newResponse
    }

}
