/*
 * Holds one animated sticker cell. onBindOther sets the lottie view to the given width and height,
 * applies equal left/right and top/bottom padding, and loads the animation from the item's imgJson
 * URL. release clears the view's animation, and ExpressionPackageAdapter calls it when the holder
 * is recycled.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemExpressionLottieBinding
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem

class ExpressionLottieViewHolder(
    val binding : ChatItemExpressionLottieBinding,
    val width: Int,val height: Int,
    private val paddingHor: Int = 0,private val paddingVer: Int = 0)
    : RecyclerView.ViewHolder(binding.root) {

    fun onBindOther(expressionItem: ExpressionItem) {

        binding.lottie.layoutParams.width = width
        binding.lottie.layoutParams.height = height
        binding.lottie.setPadding(paddingHor,paddingVer,paddingHor,paddingVer)
        binding.lottie.setAnimationFromUrl(expressionItem.imgJson)

    }

    fun release() {
        binding.lottie.apply {
            clearAnimation()
        }
    }
}
