/*
 * Sends the launching intent to each registered SDK with id 7, 8 or 14 that implements
 * ISTLWxHandler, in list order, then closes the activity.
 */
package com.galvenia.any.app

import android.app.Activity
import android.os.Bundle
import com.galvenia.any.STLAnySDK
import com.galvenia.any.interfaces.ISTLWxHandler

open class STLAnyHandleWxActivity : Activity() {

    val needHandleSdkList = listOf(7, 8, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdkAllMap = STLAnySDK.getInstance().sdkAllMap
        if (!sdkAllMap.isNullOrEmpty()) {
            for (sdkId in needHandleSdkList) {
                if (sdkAllMap.contains(sdkId)) {
                    val sdkBase = sdkAllMap[sdkId]
                    if (sdkBase is ISTLWxHandler) {
                        sdkBase.onHandleWxCreate(intent)
                    }
                }
            }

            // Runs only when the map is non-empty; with a null or empty map the activity stays
            // open.
            finish()
        }
    }

}
