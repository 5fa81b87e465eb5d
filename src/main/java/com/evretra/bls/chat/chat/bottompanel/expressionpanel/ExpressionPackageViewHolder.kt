/*
 * Binds one tab of the expression package strip: the package's face image is loaded as a bitmap
 * into the icon view, and the background shows whether this tab is selected.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemExpressionPackageBinding
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.bumptech.glide.Glide

class ExpressionPackageViewHolder(val binding: ChatItemExpressionPackageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(allExpressionBean: AllExpressionBean, isSelected: Boolean) {
        Glide.with(binding.root.context)
            .asBitmap()
            .load(allExpressionBean.faceUrl)
            .into(binding.ivPackageFace)
        // The background is cleared when the tab is not selected because holders are recycled and
        // would otherwise keep an earlier highlight.
        if (isSelected)
            binding.root.setBackgroundResource(R.drawable.chat_shape_expression_select)
        else
            binding.root.background = null
    }
}
