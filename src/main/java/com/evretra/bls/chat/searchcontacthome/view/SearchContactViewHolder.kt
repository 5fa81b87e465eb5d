/*
 * Plain-text search header row. Its input length limit depends on the view type. Pressing the
 * keyboard's search action sends the typed text with no country. The clear icon is forwarded to
 * the caller, which can then call onClearText to empty the field. bindData only sets the hint for
 * the current search kind.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemSearchBinding
import com.evretra.bls.chat.searchcontacthome.bean.SearchContactType
import com.evretra.bls.uilib.module.mine.db.CountryModel

class SearchContactViewHolder(
    itemView: View,
    viewType: Int,
    onSearchListener: ((String, CountryModel?) -> Unit)?,
    onClearClickListener: View.OnClickListener?,
) :
    RecyclerView.ViewHolder(itemView), IClearText {

    val binding: ChatItemSearchBinding = ChatItemSearchBinding.bind(itemView)

    /**
     * setFilters replaces any filters set in the layout, so only this length limit applies.
     */
    init {
        // 类型 4 允许更长的搜索输入
        if (viewType == 4) {
            binding.etSearch.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(64)))
        } else {
            binding.etSearch.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(32)))
        }
        // Returning true marks every editor action as handled, not only search.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The country argument is always null here; only the phone row supplies one.
                onSearchListener?.invoke(v.text.toString(), null)
            }
            true
        }
        // The caller gets the input view itself and decides whether to clear it.
        binding.etSearch.setRightPicOnclickListener {
            onClearClickListener?.onClick(binding.etSearch)
        }
    }

    fun bindData(searchContactType: Int) {
        val text = SearchContactType.getText(searchContactType)
        binding.etSearch.hint = text
    }

    /**
     * Setting an empty string empties the field without touching the hint.
     */
    override fun onClearText() {
        binding.etSearch.setText("")
    }

}
