/*
 * Immutable holder for one selected media asset, with width and height as Double; as a data class,
 * equality compares all thirteen fields.
 */
package com.evretra.bls.chat.chat.base.model

data class SelectAsset(
    val assetType: Int,
    val duration: Long,
    val fromNetWork: Boolean,
    val height: Double,
    val identifier: String,
    val imagePath: String,
    val isVideo: Boolean,
    val name: String,
    val phStatus: Int,
    val size: Int,
    val thumbnailPath: String,
    val time: Int,
    val width: Double
)
