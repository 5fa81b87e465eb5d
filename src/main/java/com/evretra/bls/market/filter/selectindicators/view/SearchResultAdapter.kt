/*
 * Shows search results as rows, with the child text highlighted by the current keyword and the
 * parent text on a second line when present. setSearchResult stores the keyword, replaces the
 * whole list and redraws every row, so each bind reads the same keyword. A tap on a row hands its
 * SearchResultBean to the listener from setOnSelectListener, if one is set.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemSearchResultBinding
import com.evretra.bls.market.filter.selectindicators.entity.SearchResultBean
import com.evretra.bls.market.filter.selectindicators.util.SpannnableStringUtil

/**
 **搜索出来的结果
 */
class SearchResultAdapter(private val ctx: Context) :
    RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    private val dates = mutableListOf<SearchResultBean>()
    private var mOnSelectListener: OnSelectListener? = null
    /**
     * Empty means no highlighting; rows then show the plain child text.
     */
    private var mKeyWord:String= ""

    interface OnSelectListener {
        fun onSelect(bean: SearchResultBean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(
            MarketItemSearchResultBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        )
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val bean = dates[position]

        if(TextUtils.isEmpty(mKeyWord)){
            holder.binding.tvContent1.text =bean.childStr
        }else{
            // Passes the highlight color, the child text and the keyword to matcherSearchTitle and
            // shows whatever text it returns.
            val ss =SpannnableStringUtil.matcherSearchTitle(ContextCompat.getColor(ctx, R.color.color_00C89C),bean.childStr ,mKeyWord)
            holder.binding.tvContent1.text = ss
        }

        // Visibility is set in both branches because holders are reused: a row hidden for one bean
        // must be shown again for the next.
        if (TextUtils.isEmpty(bean.parentStr)) {
            holder.binding.tvContent2.visibility = View.GONE
        } else {
            holder.binding.tvContent2.visibility = View.VISIBLE
            holder.binding.tvContent2.text = bean.parentStr
        }
        holder.binding.clRoot.setOnClickListener {
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set the tap does nothing.
            mOnSelectListener?.onSelect(bean)
        }
    }

    override fun getItemCount(): Int = dates.size


    /**
     * 设置搜索结果
     * @param beans List<SearchResultBean>
     */
    fun setSearchResult(beans: List<SearchResultBean>, keyword: String) {
        mKeyWord=keyword
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    fun setOnSelectListener(onSelectListener: SearchResultAdapter.OnSelectListener) {
        mOnSelectListener = onSelectListener
    }


    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemSearchResultBinding.bind(itemView)
    }
}
