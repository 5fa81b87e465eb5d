/*
 * Wraps one stock row for a RecyclerView and hands all rendering to MarketItemViewHelper. It keeps
 * the last bound bean so that a row click passes that bean to the presenter. When switchable, a
 * click on the change column asks the presenter to switch the quote field.
 */
package com.evretra.bls.market.marketmain.other.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.entity.MarketStockDataBean
import com.evretra.bls.uilib.base.mvp.IItemPresenter

class MarketItemViewHolder : RecyclerView.ViewHolder {

    val iPresenter: IItemPresenter<MarketStockDataBean>
    private val helper: MarketItemViewHelper
    /**
     * Read on every bind, so a change only affects rows bound afterwards.
     */
    var quoteField: Int

    constructor(
        iPresenter: IItemPresenter<MarketStockDataBean>,
        view: View,
        quoteField: Int,
        switchable: Boolean = false
    ) : super(view) {
        helper = MarketItemViewHelper(view)
        this.iPresenter = iPresenter
        this.quoteField = quoteField
        view.setOnClickListener {
            this.iPresenter.v2pOnClickItem(dataBean)
        }
        if (switchable) {
            setFieldSwitchable()
        }
    }

    /**
     * Null until the first bind, and a click before then passes that null to v2pOnClickItem.
     */
    private var dataBean: MarketStockDataBean? = null

    fun bindData(
        bean: MarketStockDataBean,
        searchContent: String?,
        ikAnalyzeSearchTerms: Array<String>?,
        showBottomLine: Boolean,
    ) {
        this.dataBean = bean
        helper.bindData(bean, searchContent, ikAnalyzeSearchTerms, showBottomLine, quoteField)
    }

    fun bindData(bean: MarketStockDataBean, showBottomLine: Boolean) {
        this.dataBean = bean
        helper.bindData(bean, showBottomLine, quoteField)
    }

    fun bindData(bean: MarketStockDataBean) {
        this.dataBean = bean
        helper.bindData(bean, quoteField)
    }

    fun setFieldSwitchable() {
        helper.binding.tvOffPercent.setOnClickListener { iPresenter.switchQuoteFieldOnClick() }
    }
}
