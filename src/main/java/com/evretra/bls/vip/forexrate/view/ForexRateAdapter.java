/*
 * Inflates a rate-table row for each item and binds it with the bean at the same index of the base
 * class's datas list, passing the position so RateHolder can shade alternate rows.
 */
package com.evretra.bls.vip.forexrate.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.ForexRateBean;

public class ForexRateAdapter extends ListDataAdapter<RateHolder, ForexRateBean> {

    @Override
    public RateHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.vip_view_rate_table, viewGroup, false);
        return new RateHolder(view);
    }

    @Override
    public void onBindViewHolder(RateHolder rateHolder, int position) {
        rateHolder.bindData(datas.get(position), position);
    }
}
