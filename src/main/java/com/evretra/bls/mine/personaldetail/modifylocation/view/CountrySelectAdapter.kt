/*
 * Shows a list of CountryModel rows in a RecyclerView, each with its name highlighted against the
 * current search text and a check mark on the selected country. submitData preselects the country
 * whose code matches PersonaInfoUtil.getCountryCode, and clicking a row moves the selection and
 * passes the country to the registered listener. refreshData swaps the list, redraws it and
 * rebuilds the index data. initFirstLetters collects the distinct pinYin values into mLetters, and
 * initLetterMap maps each one to the first row whose uppercased pinYin starts with the same
 * character, which getLetterToPosition reads to turn an index position into a row position.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineItemCountrySelectBinding
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.widget.textlink.TextHighLight
import com.galvenia.common.utils.BLResUtils
import java.util.Locale

class CountrySelectAdapter(var items: List<CountryModel> = emptyList()) : RecyclerView.Adapter<CountrySelectAdapter.DefaultViewHolder>() {

    class DefaultViewHolder(val binding: MineItemCountrySelectBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var itemClick: ((CountryModel) -> Unit)? = null
    private var selected: CountryModel? = null

    /**
     * Index entries in the order their pinYin first appears in items; null until initLetterMap
     * runs, and getLetters returns an empty array until then.
     */
    private var mLetters: Array<String>? = null

    private val mLetterMap: MutableMap<String, Int> = mutableMapOf()//首个字母--对应第一个位置的映射

    private var searchContent: String = ""

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        val binding =
            MineItemCountrySelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        val country = items[position]
        holder.binding.tvCountry.text =
            TextHighLight.matcherSearchContent(country.name, searchContent)
        holder.binding.ivSelected.visibility =
            if (country.code == selected?.code) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            selected = country
            itemClick?.invoke(country)
        }
    }

    fun submitData(data: List<CountryModel>) {
        items = data
        selected = items.find {
            it.code == PersonaInfoUtil.getCountryCode()
        }
    }

    fun setOnItemClickListener(itemClick: ((CountryModel) -> Unit)?) {
        this.itemClick = itemClick
    }

    fun getLetterToPosition(position: Int): Int {
        if (position <= 0) return 0

        var p = position
        // If the entry at this index has no row in mLetterMap, the previous entry is used instead;
        // e.g. with letters [A, B, C] and no row for B, position 1 resolves through A.
        if (!mLetterMap.containsKey(mLetters!![position])) {
            p = position - 1
        }

        // If the fallback entry is missing too, the result is 0, the top row.
        return try {
            mLetterMap[mLetters!![p]]!!
        } catch (exception: Exception) {
            0
        }
    }

    fun initLetterMap() {
        initFirstLetters()

        for (element in mLetters!!) {
            val index = items.indexOfFirst { content ->
                (content.pinYin.uppercase(Locale.getDefault()))[0] == element[0]
            }
            if (index != -1) mLetterMap[element] = index
        }
    }

    private fun initFirstLetters() {
        val yines = mutableListOf<String>()

        for (index in items.indices) {
            val item = items[index]
            val pinYin = item.pinYin
            if (!yines.contains(pinYin)) {
                yines.add(pinYin)
            }
        }
        // A trailing entry equal to the asterisk string resource is dropped from the index.
        if(yines.isNotEmpty() && BLResUtils.getString(R.string.uilib_symbol_asterisk) == yines[yines.size-1]) {
            yines.remove(yines[yines.size-1])
        }
        mLetters = yines.toTypedArray()
    }

    fun getLetters(): Array<String> {
        return if (null == mLetters) emptyArray() else mLetters!!
    }

    fun setSearchContent(searchContent: String) {
        this.searchContent = searchContent
    }

    fun refreshData(list: List<CountryModel>) {
        items = list
        notifyDataSetChanged()
        initLetterMap()
    }
}
