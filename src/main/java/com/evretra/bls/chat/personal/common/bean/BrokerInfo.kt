/*
 * Nullable broker record that @Parcelize lets travel through Bundles and Intents.
 */
package com.evretra.bls.chat.personal.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrokerInfo(
    val id: Int?,
    val name: String?,
    val logo: String?,
    val brokerTypeId: Int?,
) : Parcelable
