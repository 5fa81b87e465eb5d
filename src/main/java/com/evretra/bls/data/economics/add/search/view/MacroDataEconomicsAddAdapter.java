/*
 * RecyclerView adapter for the search results. Each row shows the metric name with the query
 * highlighted and an added or not-added status read from MacroDataHelper. A click on the status
 * area toggles the selection through v2pOnOptionClick, and a click elsewhere on the row opens the
 * detail screen. The data, searchContent and ikAnalyzeSearchTerms come from BaseSearchAdapter and
 * are set by the activity.
 */
package com.evretra.bls.data.economics.add.search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.add.search.interfaces.BaseEconomicsAddMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.galvenia.common.utils.BLResUtils;

public class MacroDataEconomicsAddAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, EconomicDataBean> {
    private final BaseEconomicsAddMVP.IPresenter iPresenter;

    public MacroDataEconomicsAddAdapter(BaseEconomicsAddMVP.IPresenter iPresenter) {

        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_add_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AddHolder rows are bound; any other holder type is left as it is.
        if (holder instanceof AddHolder)
            ((AddHolder) holder).bindData(position);
    }

    class AddHolder extends RecyclerView.ViewHolder {
        TextView tvItem, tvStatus;
        ImageView ivStatus;
        View llContain;

        AddHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // Both listeners are set once and read bean when clicked, so a recycled holder always
            // acts on the bean it last bound.
            llContain.setOnClickListener(v -> iPresenter.v2pOnOptionClick(bean));
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
        }

        protected void bindView(View rootView) {
            tvItem = rootView.findViewById(R.id.tv_item);
            ivStatus = rootView.findViewById(R.id.iv_status);
            tvStatus = rootView.findViewById(R.id.tv_add_status);
            llContain = rootView.findViewById(R.id.ll_status_contain);
        }
        /**
         * Stays null until bindData runs for this holder.
         */
        private EconomicDataBean bean;
        public void bindData(int position) {
            bean = datas.get(position);
            // Analyzer terms take priority when the search returned them; otherwise the raw query
            // is highlighted.
            if(ikAnalyzeSearchTerms == null)
                tvItem.setText(TextHighLight.matcherSearchContent(bean.getMetricsName(), searchContent));
            else
                tvItem.setText(TextHighLight.matcherSearchContent(bean.getMetricsName(), ikAnalyzeSearchTerms));
            // The status is read again on every bind, so a notifyItemChanged from p2vRefresh shows
            // the new added state.
            showStatus(MacroDataHelper.getInstance().checkAddEconomic(bean));
        }

        void showStatus(boolean isAdd) {
            if (isAdd) {
                ivStatus.setImageResource(R.drawable.macro_ic_add_selection_selected);
                tvStatus.setTextColor(BLResUtils.getColor(R.color.font_5));
                tvStatus.setText(R.string.macrodata_added);
            } else {
                tvStatus.setTextColor(BLResUtils.getColor(R.color.font_1));
                ivStatus.setImageResource(R.drawable.macro_ic_add_selection_normal);
                tvStatus.setText(R.string.macrodata_add_economic);
            }
        }
    }
}
