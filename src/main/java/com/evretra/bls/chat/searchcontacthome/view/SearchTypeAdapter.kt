/*
 * Renders a list of search modes in which each Int is both the item and its view type. Type 3 gets
 * a phone-search row with a country picker, and every other value gets a contact-search row. The
 * country, search and clear listeners are handed to holders when they are created. Listeners set
 * after the first layout therefore reach only holders created later. changeSelectCountry and
 * clearText send partial payloads, and the payload overload applies them without a full rebind.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.uilib.module.mine.db.CountryModel

class SearchTypeAdapter(val data: List<Int>, private val onClearClickListener: View.OnClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays null until setCountryClickListener is called.
     */
    private var onCountryClickListener: View.OnClickListener? = null

    private var onSearchListener: ((type: String, countryModel: CountryModel?) -> Unit)? =
        null

    companion object {
        const val PAYLOAD_CLEAR_TEXT = "payload_clear_text"

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 3) {
            SearchPhoneViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.chat_item_search_phone, parent, false),
                onCountryClickListener, onSearchListener, onClearClickListener
            )
        } else {
            // The view is inflated without a parent, so layout params are set by hand to fill both
            // width and height.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_search, null)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            SearchContactViewHolder(view, viewType, onSearchListener, onClearClickListener)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = data[position]
        if (holder is SearchContactViewHolder) {
            holder.bindData(viewType)
        } else if (holder is SearchPhoneViewHolder) {
            holder.bindData(viewType)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is inspected, and any later ones are ignored.
        if (payloads.isNotEmpty()) {
            val any = payloads.first()
            if (any is CountryModel && holder is SearchPhoneViewHolder) {
                holder.changeSelectCountry(any)
            } else if (any is String && any == PAYLOAD_CLEAR_TEXT) {
                if (holder is IClearText) {
                    holder.onClearText()
                }
            }
        } else {
            // With no payloads, the call falls through to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return data[position]
    }

    fun setCountryClickListener(l: View.OnClickListener) {
        this.onCountryClickListener = l
    }

    fun setOnSearchListener(onSearchListener: (type: String, countryModel: CountryModel?) -> Unit) {
        this.onSearchListener = onSearchListener
    }

    /**
     * 改变国家选项
     */
    fun changeSelectCountry(countryModel: CountryModel) {
        // The payload targets the first position holding type 3, which is the phone row.
        notifyItemChanged(data.indexOf(3), countryModel)
    }

    /**
     * 清除文本
     */
    fun clearText(index: Int) {
        // The row clears its text only if its holder implements IClearText.
        notifyItemChanged(index, PAYLOAD_CLEAR_TEXT)
    }
}
