/*
 * Source-retained IntDef that limits int arguments to three navigation modes, 0 to 2. check
 * returns true only for those values, so check(3) is false.
 */
package com.evretra.bls.uilib.helper

import androidx.annotation.IntDef

@IntDef(
    NavOptional.STANDARD,
    NavOptional.TOOL,
    NavOptional.CUSTOM
)
@Retention(AnnotationRetention.SOURCE)
annotation class NavOptional {

    companion object{
        const val STANDARD = 0
        const val TOOL = 1
        const val CUSTOM = 2

        fun check(@NavOptional nav: Int) : Boolean {
            return nav == STANDARD || nav == TOOL || nav == CUSTOM
        }
    }

}
