package com.evretra.bls.uilib.utils.ext

import com.galvenia.common.utils.BLResUtils

/** The string of a string resource id, e.g. R.string.x.string. */
val Int.string: String
    get() = BLResUtils.getString(this)

/** Plain forms of Int.getString / Int.getColor, as many callers write them (JVM names kept apart). */
@JvmName("stringOfRes")
fun getString(resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) BLResUtils.getString(resId) else BLResUtils.getString(resId, *formatArgs)

@JvmName("colorOfRes")
fun getColor(resId: Int): Int = BLResUtils.getColor(resId)
