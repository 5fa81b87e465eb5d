/*
 * Phone-number search header row. A country picker and the number share one input widget. The
 * search action sends the typed number together with the widget's selected country. Country and
 * clear clicks are passed to the caller's listeners. changeSelectCountry and onClearText let the
 * caller change the country or empty the field from outside.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemSearchPhoneBinding
import com.evretra.bls.uilib.module.mine.db.CountryModel

class SearchPhoneViewHolder(
    itemView: View,
    onCountryClickListener: View.OnClickListener?,
    onSearchListener: ((String, CountryModel?) -> Unit)?,
    onClearClickListener: View.OnClickListener?,
) :
    RecyclerView.ViewHolder(itemView), IClearText {

    val binding: ChatItemSearchPhoneBinding = ChatItemSearchPhoneBinding.bind(itemView)

    init {
        // Listeners are attached only when supplied; a null listener leaves the widget's default
        // behaviour.
        onCountryClickListener?.let {
            binding.etPhone.setCountryClickListener(onCountryClickListener)
        }
        // Returning true marks every editor action as handled, not only search.
        binding.etPhone.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchListener?.invoke(v.text.toString(), binding.etPhone.getSelectCountry())
            }
            true
        }
        onClearClickListener?.let {
            binding.etPhone.setOnClearClickListener(onClearClickListener)
        }
    }

    /**
     * Left empty so both search holders can be bound the same way.
     */
    fun bindData(searchContactType: Int) {
    }

    /**
     * Forwards the chosen country to the phone widget.
     */
    fun changeSelectCountry(countryModel: CountryModel) {
        binding.etPhone.changeSelectCountry(countryModel)
    }

    override fun onClearText() {
        binding.etPhone.clearText()
    }

}
