/*
 * Binds the flattened group rows, using a title layout for beans flagged as titles and a plain row
 * layout for the rest. Clicks go straight to the presenter: titles toggle their group and rows
 * open details. The adapter also exposes its data to the sticky header layout manager.
 */
package com.evretra.bls.data.economics.more.countrylist.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.more.countrylist.interfaces.EconomicsListMVP;
import com.evretra.bls.data.entity.EconomicMetricsBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.uilib.widget.stickyheaders.AdapterDataProvider;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * Description：//经济数据——分组列表ADPATER
 */
public class EconomicListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, EconomicMetricsBean> implements AdapterDataProvider {
    /**
     * Receives every click from both holder types.
     */
    private EconomicsListMVP.IPresenter iPresenter;

    EconomicListAdapter(EconomicsListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks a title row and 1 marks a metric row; onCreateViewHolder relies on the
        // same values.
        return datas.get(position).isTitle() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_list_title, parent, false));
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the view type, picks the binding, so the two must stay in step.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(datas.get(position));
        } else {
            ((TitleViewHolder) holder).bindData(datas.get(position));
        }
    }

    @Override
    public List<?> getAdapterData() {
        return datas;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        EconomicMetricsBean dataBean;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item);
            // The listener reads dataBean when the click happens, so a recycled holder reports
            // whichever bean it was last bound to.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(dataBean));
        }

        public void bindData(EconomicMetricsBean bean) {
            dataBean = bean;
            tvTitle.setText(bean.getMetricsName());
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivArrow;
        ImageView ivStar;
        EconomicMetricsBean dataBean;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            ivStar = itemView.findViewById(R.id.iv_star);
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickGroup(dataBean));
        }

        public void bindData(EconomicMetricsBean bean) {
            dataBean = bean;
            tvTitle.setText(bean.getMetricsName());
            // The arrow is turned 180 degrees while the group is expanded.
            ivArrow.setRotation(bean.isExpand() ? 180 : 0);
            // The star is shown only for a group named "G20" or one whose id is 0.
            if (TextUtils.equals("G20", bean.getMetricsName()) || bean.getMetricsId() == 0) {
                ivStar.setVisibility(View.VISIBLE);
            } else {
                ivStar.setVisibility(View.GONE);
            }
            // Expanded titles get the highlighted star, text color and green ripple; collapsed
            // ones get the normal set, so every bind resets all three.
            if (bean.isExpand()) {
                ivStar.setImageResource(R.drawable.macrodata_ic_star);
                tvTitle.setTextColor(BLResUtils.getColor(R.color.color_01E0AF));
                itemView.setBackgroundResource(R.drawable.uilib_ripple_bg_green);
            } else {
                ivStar.setImageResource(R.drawable.macrodata_ic_star_normal);
                tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
                itemView.setBackgroundResource(R.drawable.uilib_ripple_bg);
            }
        }
    }
}
