/*
 * Saves and reads a developer chart host through the BLSpUtils singleton under one private key, so
 * saveDevChartHost and getDevChartHost pair up.
 */
package com.evretra.bls.uilib.utils

import com.galvenia.common.sp.BLSpUtils

object DeveloperUtils {

    private const val KEY_DEV_CHART_HOST = "key_dev_chart_host"

    fun saveDevChartHost(host: String) {
        BLSpUtils.getInstance().putString(KEY_DEV_CHART_HOST, host)
    }

    fun getDevChartHost(): String? {
        return BLSpUtils.getInstance().getString(KEY_DEV_CHART_HOST)
    }
}
