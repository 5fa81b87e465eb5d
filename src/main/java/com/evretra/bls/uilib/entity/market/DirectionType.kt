/*
 * Integer transfer-direction codes for Int annotation checks, plus a mapper from code to short
 * label.
 */
package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE
)
@IntDef(DirectionType.NONE, DirectionType.IN, DirectionType.IN_OUT, DirectionType.OUT)
annotation class DirectionType {

    companion object {
        const val NONE = 1 //不可转账
        const val IN = 2 //转入
        const val OUT = 3 //转出
        const val IN_OUT = 4 //都可以转入转出

        /**
         * NONE and unknown values give an empty string.
         */
        fun Int.genDirectionTypeStr(): String {
            return when (this) {
                IN -> "in"
                OUT -> "out"
                IN_OUT -> "in/out"
                else -> ""
            }
        }

        /**
         * Renamed for the JVM because the extension above compiles to the same Int-taking
         * signature.
         */
        @JvmName("genDirectionTypeStrOf")
        fun genDirectionTypeStr(type: Int): String = type.genDirectionTypeStr()
    }

}
