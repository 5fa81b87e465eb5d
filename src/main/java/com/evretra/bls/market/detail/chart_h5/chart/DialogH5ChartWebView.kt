/*
 * Dialog variant of the chart WebView that changes only the page it loads, the onlyChart route of
 * the chart page.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.content.Context
import android.util.AttributeSet
import com.evretra.bls.uilib.locales.type.EnvironmentEnum
import com.evretra.bls.uilib.utils.DeveloperUtils

class DialogH5ChartWebView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : H5ChartWebView(context, attrs, defStyleAttr) {

    override fun getAssetPath(): String {
        // 仅测试环境允许使用开发图表服务器
        if (EnvironmentEnum.fromString("RELEASE") == EnvironmentEnum.TEST) {
            val path = DeveloperUtils.getDevChartHost()
            if (!path.isNullOrBlank()) {
                return "$path/chart/index.html#/onlyChart"
            }
        }
        return "file:///android_asset/chart/index.html#/onlyChart"
    }
}
