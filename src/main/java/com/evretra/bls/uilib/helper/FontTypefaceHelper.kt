/*
 * Maps integer weight codes to typefaces loaded from the app's bundled font assets, creating each
 * face once on first use and keeping it in this object for the rest of the process. getTypeface is
 * the lookup, and init preloads two of the faces early. Every lazy property uses
 * LazyThreadSafetyMode.NONE, so first access is not guarded against being reached from two threads
 * at once.
 */
package com.evretra.bls.uilib.helper

import android.graphics.Typeface
import com.galvenia.common.utils.BLAndroidUtils
import kotlin.jvm.JvmStatic

object FontTypefaceHelper {

    /**
     * Codes 0 to 8 form three font families of three weights each, always ordered regular, medium,
     * bold.
     */
    const val REGULAR = 0
    const val MEDIUM = 1
    const val BOLD = 2
    const val HM_REGULAR = 3
    const val HM_MEDIUM = 4
    const val HM_BOLD = 5
    const val EQ_REGULAR = 6
    const val EQ_MEDIUM = 7
    const val EQ_BOLD = 8

    /**
     * Reading the two properties runs their lazy initializers now, so a later first use does not
     * pay the asset load; the medium equalize face is not preloaded.
     */
    @JvmStatic
    fun init() {
        // 初始加载
        equalizeBoldTypeface
        equalizeRegularTypeface
    }

    /**
     * The asset is read through the application context from BLAndroidUtils.app(); if creation
     * throws, the lazy stays uninitialized and the next read tries again.
     */
    val equalizeBoldTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(
            BLAndroidUtils.app().assets,
            "GoogleSans-denkuan-Bold.ttf"
        )
    }

    val equalizeMediumTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(
            BLAndroidUtils.app().assets,
            "GoogleSans-denkuan-Medium.ttf"
        )
    }

    val equalizeRegularTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(
            BLAndroidUtils.app().assets,
            "GoogleSans-denkuan-Regular.ttf"
        )
    }

    val regularTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(BLAndroidUtils.app().assets, "Roboto-Regular.ttf")
    }

    val mediumTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(BLAndroidUtils.app().assets, "Roboto-Medium.ttf")
    }

    val boldTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(BLAndroidUtils.app().assets, "Roboto-Bold.ttf")
    }

    val hmRegularTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(
            BLAndroidUtils.app().assets,
            "HarmonyOS_Sans_Regular.ttf"
        )
    }

    val hmMediumTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(
            BLAndroidUtils.app().assets,
            "HarmonyOS_Sans_Medium.ttf"
        )
    }

    val hmBoldTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
        Typeface.createFromAsset(BLAndroidUtils.app().assets, "HarmonyOS_Sans_Bold.ttf")
    }

    /**
     * Any code outside 0 to 8 falls back to the regular face, so getTypeface(9) or getTypeface(-1)
     * returns regularTypeface.
     */
    fun getTypeface(fontWeight: Int): Typeface {
        return when (fontWeight) {
            REGULAR -> regularTypeface
            MEDIUM -> mediumTypeface
            BOLD -> boldTypeface

            HM_REGULAR -> hmRegularTypeface
            HM_MEDIUM -> hmMediumTypeface
            HM_BOLD -> hmBoldTypeface

            EQ_REGULAR -> equalizeRegularTypeface
            EQ_MEDIUM -> equalizeMediumTypeface
            EQ_BOLD -> equalizeBoldTypeface
            else -> regularTypeface
        }
    }

}
