/*
 * Lists location entries by name and indexes them by each entry's pinYin so a letter index can
 * jump to a group. submitData stores the items, then rebuilds letters and letterMap, and
 * getLetterToPosition maps a position in letters to that group's first row.
 */
package com.evretra.bls.chat.personal.info.location

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.chat.databinding.ChatItemPersonalInfoTradeTypeBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import java.util.Locale

class PersonalLocationAdapter : BindingAdapter<PersonalLocationBean, ChatItemPersonalInfoTradeTypeBinding>() {

    /**
     * Distinct pinYin values in first-seen item order; positions given to getLetterToPosition
     * index this list.
     */
    var letters: List<String> = emptyList()

    private val letterMap: MutableMap<String, Int> = mutableMapOf()


    override fun binding(parent: ViewGroup): ChatItemPersonalInfoTradeTypeBinding =
        ChatItemPersonalInfoTradeTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(
        holder: BindingViewHolder<ChatItemPersonalInfoTradeTypeBinding>,
        position: Int,
        item: PersonalLocationBean,
        payloads: List<Any>
    ) {
        holder.binding.tvTypeTitle.text = item.name
    }

    override fun submitData(data: List<PersonalLocationBean>) {
        super.submitData(data)
        // Runs after super so the index is built from the new items.
        initLetterMap()
    }

    /**
     * Example: pinYin A, A, B gives letters [A, B] and map {A=0, B=2}, so position 1 returns 2; a
     * letter absent from the map uses the previous letter.
     */
    fun getLetterToPosition(position: Int): Int {
        if (position <= 0) {
            return 0
        }
        val newPosition: Int = if (!letterMap.containsKey(letters[position])) {
            position - 1
        } else {
            position
        }
        return letterMap.getOrDefault(letters[newPosition], 0)
    }

    private fun initLetterMap() {
        val allLetters: MutableList<String> = mutableListOf()
        for (b: PersonalLocationBean in items) {
            if (!allLetters.contains(b.pinYin)) {
                allLetters.add(b.pinYin)
            }
        }
        letters = allLetters

        for (letter: String in allLetters) {
            var index: Int = -1
            for (i: Int in items.indices) {
                val b: PersonalLocationBean = items[i]
                if (b.pinYin.uppercase(Locale.getDefault())[0] == letter[0]) {
                    index = i
                    break
                }
            }

            if (index != -1) {
                letterMap[letter] = index
            }
        }
    }
}
