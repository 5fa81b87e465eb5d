package com.evretra.commonlib.net

/**
 * CallBack whose onCompleted does nothing unless overridden.
 */
interface BlsCallBack :CallBack {
    override fun onCompleted() {}
}
