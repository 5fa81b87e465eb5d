/*
 * Source-only annotation marking Int values as one of two theme constants.
 */
package com.evretra.bls.uilib.style

@Target(AnnotationTarget.TYPE,AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class BLSTheme {
    companion object {
        const val Normal = 0
        const val Vip = 1
    }
}
