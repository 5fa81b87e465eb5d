/*
 * Chooses a Chronometer format from the time elapsed since its base, adding zeros in front of the
 * default text to pad the hour count.
 */
package com.galvenia.module_chat.avchat.uitls

import android.os.SystemClock
import android.widget.Chronometer

object ChronometerFormatUtils {
    /**
     * 设置chronometer 计时格式
     *
     * @param [chronometer]
     */
    fun setFormat(chronometer: Chronometer) {
        val time = (SystemClock.elapsedRealtime() - chronometer.base) / 1000
        val hh = (time / 60 / 60).toInt()
        val mm = ((SystemClock.elapsedRealtime() - chronometer.base) / 1000 / 60).toInt() % 60
        val ss = ((SystemClock.elapsedRealtime() - chronometer.base) / 1000).toInt() % 60
        // Under an hour the default MM:SS gets "00:" in front; at 59:59 it switches to "0%s" so
        // the coming 1:00:00 shows as 01:00:00.
        if (hh < 1) {
            //小于1小时
            if (mm == 59 && ss == 59) {
                chronometer.setFormat("0%s")
            } else {
                chronometer.setFormat("0" + hh + ":%s")
            }
        } else {
            //大于1小时
            if (hh < 10 && !(hh == 9 && mm == 59 && ss == 59)) {
                chronometer.setFormat("0%s")
            } else {
                chronometer.setFormat("%s")
            }
        }
    }

}
