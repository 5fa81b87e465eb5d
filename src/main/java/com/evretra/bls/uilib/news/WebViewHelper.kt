/*
 * Loads two HTML templates from the app's assets into strings held by this singleton: one for news
 * detail and one for analyst news detail. init must run before the templates are read, because
 * both start empty and only init fills them through getDisplayHtml.
 */
package com.evretra.bls.uilib.news

import com.galvenia.common.utils.BLAndroidUtils

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object WebViewHelper {
    @JvmStatic
    fun init() {
        newsHtmlTemplate = getDisplayHtml("news/newsdetail.html")
        analystNewsHtmlTemplate = getDisplayHtml("news/analystNewsDetail.html")
    }

    private fun getDisplayHtml(path: String): String {
        var stringBuilder: StringBuilder? = null
        var `is`: InputStream? = null
        var isr: InputStreamReader? = null
        var reader: BufferedReader? = null
        try {
            `is` = BLAndroidUtils.app().assets.open(path)
            isr = InputStreamReader(`is`)
            reader = BufferedReader(isr)

            var str: String?
            stringBuilder = StringBuilder()

            // readLine drops line terminators, so the lines are joined with no separator between
            // them.
            while (reader.readLine().also { str = it } != null) {
                stringBuilder.append(str)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // closing the outermost reader also closes the wrapped streams
            if (reader != null) {
                reader.close()
            } else if (isr != null) {
                isr.close()
            } else if (`is` != null) {
                `is`.close()
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Stays empty until init runs, and only this object can assign it.
     */
    var newsHtmlTemplate = ""
        private set

    var analystNewsHtmlTemplate = ""
        private set
}
