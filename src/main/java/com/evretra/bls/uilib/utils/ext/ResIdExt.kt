package com.evretra.bls.uilib.utils.ext

import com.galvenia.common.utils.BLResUtils

/** The string of a string resource id, e.g. R.string.x.string. */
val Int.string: String
    get() = BLResUtils.getString(this)
