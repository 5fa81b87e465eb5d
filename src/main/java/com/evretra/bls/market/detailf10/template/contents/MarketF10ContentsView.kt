/*
 * Shows a section title and, below it, one sub-module view for each child route of the given route
 * bean, each built by MarketF10Helper from the stock id and that child. A route with no children
 * shows only the empty placeholder.
 */
package com.evretra.bls.market.detailf10.template.contents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evretra.bls.market.databinding.MarketViewF10ContentsBinding
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper

//子模块容器；在这个页面下添加子view
class MarketF10ContentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewF10ContentsBinding = MarketViewF10ContentsBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * isVisibleTitle only toggles the title's visibility; the label text is set either way.
     */
    fun initData(stockId: String, routeBean: MarketF10RouteBean, isVisibleTitle: Boolean) {
        binding.tvMainTitle.visibility = if (isVisibleTitle) View.VISIBLE else View.GONE
        binding.tvMainTitle.text = routeBean.labelName
        // Null or empty children show the empty placeholder and return before any view is added.
        if (routeBean.children.isNullOrEmpty()) {
            binding.vEmpty.visibility = View.VISIBLE
            return
        }
        binding.vEmpty.visibility = View.GONE


        // Views are appended without removing earlier ones, so each call adds one more set of
        // children.
        routeBean.children.forEach {
            //创建不同的子模块view
            val view: View? = MarketF10Helper.getView(context, stockId, it, false)
            binding.root.addView(view)
        }


    }


}
