/*
 * Binds an editable row whose text is written back into the bound SelectTextItem's name on every
 * edit.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSelectEditTextBinding

class SelectCustomViewHolder(val binding: MarketItemSelectEditTextBinding) : RecyclerView.ViewHolder(binding.root) {

    var curItem: SelectTextItem? = null

    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable stores an empty name.
            curItem?.name = s?.toString() ?: ""
        }

    }

    fun onBind(item: SelectTextItem) {
        // curItem changes before setText, so the text change that setText triggers writes into the
        // new item, not the previous one.
        curItem = item
        // Removing first keeps a rebound holder from stacking duplicate copies of the same
        // watcher.
        binding.etSelectItem.removeTextChangedListener(watcher)
        binding.etSelectItem.addTextChangedListener(watcher)
        binding.etSelectItem.setText(item.name)
    }

}
