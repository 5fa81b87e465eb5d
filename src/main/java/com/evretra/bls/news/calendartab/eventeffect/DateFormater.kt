/*
 * Formats chart label dates with one of three BLDateFormat patterns picked by type, in a
 * "GMT"-prefixed zone that setUtc builds from a float offset; until setUtc is called, timeZone
 * stays empty.
 */
package com.evretra.bls.news.calendartab.eventeffect

import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Date

class DateFormater {
    var timeZone = ""
    var type: Int = 0

    /**
     * For example, 8f becomes "GMT+8" and 5.5f becomes "GMT+5:30".
     */
    fun setUtc(utc: Float) {
        timeZone=EventEffectMpHelper.utcToTimeZone(utc)
        timeZone="GMT$timeZone"
    }

    fun customFormatLabel(date: Date):String {
       // Types 0 and 1 share one pattern and 2 through 5 share another; every other value,
       // including negative ones, falls to the third.
       return when (type) {
            0,1->{
                BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatMdHm2(),timeZone).format(date)
            }
            2,3,4,5->{
                BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatYM2(),timeZone).format(date)
            }
            else->{
                BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatHm(),timeZone).format(date)
            }
        }
    }


}
