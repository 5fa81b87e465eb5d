/*
 * Derives the socket, API and file server addresses from SIMSDKOptions, falling back to a built-in
 * FIMConstant.Api address when an option is unset. Each getter re-reads the options on every
 * access.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.base.bean.SIMSDKOptions

data class FIMConfig(val sdkOptions: SIMSDKOptions) {

    val imSocketHost: String
        get() {
            val imSocketServer = sdkOptions.naviServer
            // A null, empty or whitespace-only naviServer falls back, and isDebug chooses the
            // debug or release socket host.
            if (imSocketServer.isNullOrBlank()) {
                return if (sdkOptions.isDebug) FIMConstant.Api.IM_SOCKET_HOST_DEBUG else FIMConstant.Api.IM_SOCKET_HOST_RELEASE
            }
            return imSocketServer
        }

    val imHost: String
        get() {
            val host = sdkOptions.host
            // Only an empty host falls back here, so a blank value such as a single space is
            // returned unchanged.
            if (host.isNotEmpty()) {
                return host
            }
            return if (sdkOptions.isDebug) FIMConstant.Api.IM_HOST_DEBUG else FIMConstant.Api.IM_HOST_RELEASE
        }

    val fileHost: String
        get() {
            val fileServer = sdkOptions.fileServer
            // The file host has no debug variant, so the same default applies in both modes.
            if (fileServer.isNullOrBlank()) {
                return FIMConstant.Api.IM_IMAGE_HOST
            }
            return fileServer
        }


}
