/*
 * Shows each variety's type name in a row and, after every submit, derives the side bar's letter
 * labels. Each label is mapped to the first row whose uppercased pinYin starts with the label's
 * first character.
 */
package com.evretra.bls.chat.personal.info.varietysearch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.chat.databinding.ChatItemPersonalInfoTradeTypeBinding
import com.evretra.bls.chat.personal.info.varietysearch.model.PersonalInfoVarietySearchBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import java.util.Locale

class PersonalInfoVarietySearchAdapter : BindingAdapter<PersonalInfoVarietySearchBean, ChatItemPersonalInfoTradeTypeBinding>() {

    /**
     * Distinct pinYin values in first-appearance order, replaced on each submit.
     */
    var letters = listOf<String>()
    private val letterMap = mutableMapOf<String, Int>()

    override fun binding(parent: ViewGroup) = ChatItemPersonalInfoTradeTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(
        holder: BindingViewHolder<ChatItemPersonalInfoTradeTypeBinding>,
        position: Int,
        item: PersonalInfoVarietySearchBean,
        payloads: List<Any>
    ) {
        holder.binding.tvTypeTitle.text = item.typeName
    }

    override fun submitData(data: List<PersonalInfoVarietySearchBean>) {
        super.submitData(data)
        initLetterMap()
    }

    /**
     * p indexes letters and must be below its size. If letters[p] is unmapped, the previous
     * label's row is used. For example, letters A, B with A→0 and B→3, and p=1, gives 3.
     */
    fun getLetterToPosition(p: Int): Int {
        if (p <= 0) {
            return 0
        }
        val index = if (letterMap.containsKey(letters[p])) p else (p - 1)
        return letterMap.getOrDefault(letters[index], 0)
    }

    private fun initLetterMap() {
        val letters = mutableListOf<String>()
        items.forEach {
            if (!letters.contains(it.pinYin)) {
                letters.add(it.pinYin)
            }
        }
        this.letters = letters
        letters.forEach { letter ->
            val position = items.indexOfFirst { it.pinYin.uppercase(Locale.getDefault())[0] == letter[0] }
            if (position != -1) {
                letterMap[letter] = position
            }
        }
    }

}
