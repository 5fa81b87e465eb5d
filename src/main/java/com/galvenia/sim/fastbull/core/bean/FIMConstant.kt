/*
 * Gathers fixed strings for request headers, default server addresses and a query cap. The
 * BUSINESS_HOST and IM_HOST header strings are API_HOST_FLAG joined by a colon to the matching
 * ApiHostType value, so these pieces must change together.
 */
package com.galvenia.sim.fastbull.core.bean

object FIMConstant {
    object ApiHeader {
        const val BUSINESS_HOST = "apiHostFlag:business_host"
        const val IM_HOST = "apiHostFlag:im_host"

        const val API_HOST_FLAG = "apiHostFlag"
        //消息加密请求头
        const val ENCRYPT_REQUEST:String = "im-decry:1"
        const val ENCRYPT_HEADER:String = "im-decry"
    }

    object Api {
        const val IM_HOST_DEBUG = "https://chat-api-dev.example"
        const val IM_HOST_RELEASE = "https://chat-api.example"

        const val IM_IMAGE_HOST = "https://chat-img.example"

        const val IM_SOCKET_HOST_DEBUG = "wss://chat-ws-dev.example/ws"
        const val IM_SOCKET_HOST_RELEASE = "wss://chat-ws.example/ws"


        /**
         * With a TYPE target and SOURCE retention, this annotation carries only its constants and
         * leaves nothing at runtime.
         */
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class ApiHostType {
            companion object {
                const val BUSINESS_HOST: String = "business_host"
                const val IM_HOST: String = "im_host"
            }
        }
    }

    const val QUERY_MAX_LIMIT = 100
}
