/*
 * Parcelable market and symbol pair, so it can travel in Android bundles and intents.
 */
package com.evretra.bls.uilib.entity.calendar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Symbol(var market: String?, var symbol: String?) : Parcelable
