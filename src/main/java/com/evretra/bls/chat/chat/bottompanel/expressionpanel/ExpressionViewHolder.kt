/*
 * Shows one expression cell in a grid. Each bind method first forces the image view to the fixed
 * width and height given at construction and applies symmetric padding, so recycled cells stay the
 * same size. It then fills the image from one source: ExpressionManager's bitmap callback,
 * ImageLoadUtils with the item's URL, or a drawable resource.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.databinding.ChatItemExpressionBinding
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.utils.ImageLoadUtils

class ExpressionViewHolder(
    val binding: ChatItemExpressionBinding,
    val width: Int,
    val height: Int,
    var paddingHor: Int = 0,
    var paddingVer: Int = 0,
) : RecyclerView.ViewHolder(binding.root) {
    fun onBindEmoji(expressionItem: ExpressionItem) {
        binding.ivExpression.layoutParams.width = width
        binding.ivExpression.layoutParams.height = height
        binding.ivExpression.setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
        // The cell size is passed with the item, and the bitmap is set whenever the callback
        // delivers it.
        ExpressionManager.loadWithUrl(expressionItem, width, height) {
            binding.ivExpression.setImageBitmap(it)
        }
    }

    fun onBindOther(expressionItem: ExpressionItem) {
        binding.ivExpression.layoutParams.width = width
        binding.ivExpression.layoutParams.height = height
        binding.ivExpression.setPadding(paddingHor, paddingVer, paddingHor, paddingVer)

        // The item's imgUrl is loaded at the cell's size instead of going through
        // ExpressionManager.
        ImageLoadUtils.showImage(
            binding.ivExpression,
            expressionItem.imgUrl,
            width,
            height
        )
    }

    /**
     * Takes a drawable resource instead of an item, so no image loading is involved.
     */
    fun onBind(@DrawableRes res: Int) {
        binding.ivExpression.layoutParams.width = width
        binding.ivExpression.layoutParams.height = height
        binding.ivExpression.setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
        binding.ivExpression.setImageResource(res)
    }
}
