package com.evretra.bls.chat.common.widget.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表通用 ViewHolder，持有条目根视图，以及为该视图创建的 [RecyclerViewHolder]。
 */
open class BaseViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    /**
     * 该条目视图对应的数据绑定者，由适配器在创建视图时设置
     */
    var itemHolder: RecyclerViewHolder<*, *, *>? = null
}
