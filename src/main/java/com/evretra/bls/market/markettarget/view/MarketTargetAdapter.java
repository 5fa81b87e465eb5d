/*
 * Binds target settings into rows, each showing a model's display name, a help icon and a divider.
 * Tapping a row or its help icon sends the model at the holder's last bound position to the
 * presenter, which decides what to open. The divider is hidden where the next row switches between
 * main and other targets, which separates the two groups.
 */
package com.evretra.bls.market.markettarget.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.markettarget.interfaces.MarketTargetMVP;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;

public class MarketTargetAdapter extends ListDataAdapter<RecyclerView.ViewHolder, SciSettingModel> {

    private MarketTargetMVP.IPresenter iPresenter;

    MarketTargetAdapter(MarketTargetMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_market_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(position);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        private View vLine;

        /**
         * Set by the latest bindData. The click listeners read it at tap time, so a recycled
         * holder reports its current row.
         */
        private int mPosition;

        ItemHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            ImageView ivHelp = itemView.findViewById(R.id.iv_help);
            vLine = itemView.findViewById(R.id.v_line_title);
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(datas.get(mPosition)));
            ivHelp.setOnClickListener(v -> iPresenter.v2pOnClickHelp(datas.get(mPosition)));
        }

        void bindData(int p) {
            mPosition = p;
            // Caps the title width at the screen width minus 104dp.
            tvTitle.setMaxWidth(ScreenUtil.getWidth() - ScreenUtil.dp2px(104));
            tvTitle.setText(datas.get(p).getDesName());
            // For rows [main, main, other], row 1 hides its line because row 2 switches group,
            // while row 0 and the last row keep theirs visible.
            if (p + 1 < datas.size()) {
                if (datas.get(p).isMainTarget()
                        != datas.get(p + 1).isMainTarget()) {
                    vLine.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
