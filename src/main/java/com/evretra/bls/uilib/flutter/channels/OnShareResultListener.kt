/*
 * Callback interface that receives the outcome of a share operation as a ShareResult.
 */
package com.evretra.bls.uilib.flutter.channels

interface OnShareResultListener {
    fun onShareResult(result: ShareResult)
}
