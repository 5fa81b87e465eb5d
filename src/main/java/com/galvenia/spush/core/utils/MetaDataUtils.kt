/*
 * Reads string values from the app's manifest meta-data and pulls a parameter out of values shaped
 * like prefix-value.
 */
package com.galvenia.spush.core.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtils {
    /**
     * 获取meta-data中配置的信息
     *
     * @param context    上下文
     * @param name meta-data的名称
     */
    fun getValue(context: Context, name: String): String? {
        val appInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // This is null when the manifest declares no meta-data, and the method then returns null.
        val metaData = appInfo.metaData
        // Bundle.getString returns null when the entry is missing or is not stored as a string.
        return metaData?.getString(name)
    }

    /**
     * 从channelMetaData中取参数
     *
     * @param context 上下文
     * @param name meta-data的名称
     * @return String
     */
    fun getParam(context: Context, name: String): String? {
        val channelMetaData = getValue(context, name)
        val channelMetaDataSplit = channelMetaData?.split("-")

        // 得到参数
        return if (channelMetaDataSplit != null) {
            // "abc-123" splits into two parts and yields "123". "abc" yields "abc". "a-b-c" has
            // three parts and yields "a", the first part.
            if (channelMetaDataSplit.size == 2) channelMetaDataSplit[1] else channelMetaDataSplit[0]
        } else null
    }

}
