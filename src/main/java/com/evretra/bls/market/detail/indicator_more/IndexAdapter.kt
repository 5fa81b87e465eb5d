/*
 * Fills a list of OscillatorInfoBean rows: each item gets a market_technical_form_item view, and
 * binding is left to IndexViewHolder.
 */
package com.evretra.bls.market.detail.indicator_more

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.R
import com.evretra.bls.market.detail.indicator.bean.OscillatorInfoBean
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

class IndexAdapter : ListDataAdapter<IndexViewHolder, OscillatorInfoBean>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.market_technical_form_item, parent, false)
        return IndexViewHolder(view)
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        val bean = datas[position]
        // The position is passed on because the holder draws row 0 as the header instead of using
        // the bean.
        holder.bindData(bean,position)
    }
}
