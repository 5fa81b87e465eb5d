/*
 * RecyclerView adapter for a search result list whose rows are either title rows or stock rows,
 * chosen by each bean's getType. Stock rows show two names highlighted against the search text
 * held in BaseSearchAdapter. When fromAddSelect is on, stock rows also show an added or not-added
 * status. A click on a row's status area or on the row itself sends the row's bean to the
 * presenter. Payload rebinds in add-select mode refresh only that status.
 */
package com.evretra.bls.market.addselection.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.addselection.interfaces.AddSelectionMVP;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.List;

public class MarketAddSelectionListAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, MarketStockDataBean> {

    MarketAddSelectionListAdapter(AddSelectionMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * Adapter-wide switch: when false, rows hide the status area and payload rebinds are handed to
     * the superclass.
     */
    private boolean fromAddSelect;

    AddSelectionMVP.IPresenter iPresenter;


    boolean isFromAddSelect() {
        return fromAddSelect;
    }

    void setFromAddSelect(boolean fromAddSelect) {
        this.fromAddSelect = fromAddSelect;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TITLE gets the stock row layout.
        if (viewType == MarketStockDataBean.TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_add_selection_title, parent, false));
        }
        return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_add_selection, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows get no binding, so they show only their inflated layout.
        if (holder instanceof MarketAddSelectionListAdapter.AddHolder) {
            ((MarketAddSelectionListAdapter.AddHolder) holder).bindData(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list in add-select mode means a partial update: stock rows refresh
        // only their status from isAdd and leave the names untouched, while everything else goes
        // to the superclass.
        if (payloads.isEmpty() || !fromAddSelect) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof AddHolder) {
                ((AddHolder) holder).showStatus(datas.get(position).isAdd());
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {

        TextView tvZh, tvEn,
                tvStatus;

        LinearLayout llContain;

        ImageView ivStatus;

        /**
         * bindData sets this on every bind, and the listeners built in the constructor read it
         * when clicked, so they target the item that is currently bound.
         */
        MarketStockDataBean bean;

        protected void bindView(View view) {
            tvZh = view.findViewById(R.id.tv_name_zh);
            tvEn = view.findViewById(R.id.tv_name_en);
            llContain = view.findViewById(R.id.ll_status_contain);
            ivStatus = view.findViewById(R.id.iv_status);
            tvStatus = view.findViewById(R.id.tv_add_status);
        }

        AddHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            // A click on the status area goes straight to the presenter's option handler and skips
            // the fast-click aspect.
            llContain.setOnClickListener(v -> iPresenter.v2pOnOptionClick(bean));
            // Item click goes through the fast-click limiting aspect
            itemView.setOnClickListener(new MarketAddSelectionListAdapter$AddHolder$1(this, MarketAddSelectionListAdapter.this));
        }

        public void bindData(int position) {
            bean = datas.get(position);


            // In add-select mode the status is redrawn on every bind, because a recycled holder
            // may still show the previous item's icon and text.
            if (fromAddSelect) {
                showStatus(bean.isAdd());
            } else
                llContain.setVisibility(View.GONE);
            // The symbol fills tvZh and the stock name fills tvEn, each highlighted against the
            // current search.
            showSearchName(searchContent, ikAnalyzeSearchTerms, bean.getBaseBean().getSymbol(), tvZh);

            showSearchName(searchContent, ikAnalyzeSearchTerms, bean.getBaseBean().getStockName(), tvEn);
        }

        /**
         * Empty text shows the default value string, and with no search text the raw text is
         * shown. Otherwise the split search terms drive the highlighting when they are present,
         * and the whole search string is used when they are null.
         */
        private void showSearchName(String searchContent, String[] ikAnalyzeSearchTerms, String symbol, TextView tv) {
            if (!TextUtils.isEmpty(symbol)) {
                if (TextUtils.isEmpty(searchContent)) {
                    tv.setText(symbol);
                } else {

                    if (ikAnalyzeSearchTerms == null) {
                        tv.setText(TextHighLight.matcherSearchContent(symbol, searchContent));
                    } else {
                        tv.setText(TextHighLight.matcherSearchContent(symbol, ikAnalyzeSearchTerms));
                    }

                }
            } else {
                tv.setText(R.string.market_value_default);
            }
        }

        /**
         * Sets the icon, text colour and label together from one flag, so the three always match.
         */
        void showStatus(boolean isAdd) {
            if (isAdd) {
                ivStatus.setImageResource(R.drawable.market_ic_add_selection_selected);
                tvStatus.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_5));
                tvStatus.setText(BLAndroidUtils.app().getResources().getString(R.string.market_add_selection_selected));
            } else {
                tvStatus.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_1));
                ivStatus.setImageResource(R.drawable.market_ic_add_selection_normal);
                tvStatus.setText(BLAndroidUtils.app().getResources().getString(R.string.market_add_selection_un_selected));
            }

        }
    }

}
