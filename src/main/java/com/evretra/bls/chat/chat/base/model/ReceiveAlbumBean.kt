/*
 * Groups a list of SelectAsset items with groupId, teamId and an isOriginal flag.
 */
package com.evretra.bls.chat.chat.base.model

data class ReceiveAlbumBean(
    val groupId: String,
    val isOriginal: Boolean,
    val selectAsset: List<SelectAsset>,
    val teamId: String
)
