/*
 * Lists news items for a market detail page in a RecyclerView, with an optional no-more footer
 * after the last item. Item clicks go to the IItemPresenter with that row's bean. A partial update
 * with any payload only recolors the title by read state instead of rebinding all text.
 */
package com.evretra.bls.market.detail.main.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

import java.util.List;

public class MarketNewsAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MarketNewsBean> {
    private IItemPresenter<MarketNewsBean> iPresenter;
    private boolean isShowFinish;

    public MarketNewsAdapter(IItemPresenter<MarketNewsBean> iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void setShowFinish(boolean isShowFinish) {
        this.isShowFinish = isShowFinish;
    }

    @Override
    public int getItemCount() {
        // Rows: 0 when datas is null; otherwise one per item, plus one footer when isShowFinish is
        // set, so 10 items give 11 rows with the footer at position 10.
        return datas == null ? 0 : isShowFinish ? datas.size() + 1 : datas.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the footer position, which equals datas.size(); every other position is a
        // news item of type 1.
        return position == datas.size() ? 0 : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_detail_news, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_layout_bottom_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind; a payload on a news row only refreshes the title color,
        // and the footer has nothing to update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof ItemViewHolder){
            ((ItemViewHolder) holder).bindDataSpeed(position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvWebsite;
        TextView tvTime;
        private MarketNewsBean bean;

        protected void bindView(Object target, View source) {
            tvTitle = (TextView) source.findViewById(R.id.tv_title);
            tvWebsite = (TextView) source.findViewById(R.id.tv_website);
            tvTime = (TextView) source.findViewById(R.id.tv_time);
        }

        ItemViewHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
            // The listener reads the bean field at click time, so it reports whichever bean was
            // last bound to this holder.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
        }

        public void bindData(int position) {
            bean = datas.get(position);
            tvTitle.setText(bean.getTitle());
            tvTime.setText(DateUtils.getStr(bean.getPubTime()));
            // The source name is preferred, and the website is shown when the source is null or
            // empty.
            tvWebsite.setText(TextUtils.isEmpty(bean.getSource())?bean.getWebsite():bean.getSource());
            bindDataSpeed(position);
        }

        /**
         * Also reassigns bean, so after a payload-only bind the click still reports the item now
         * at this position.
         */
        void bindDataSpeed(int position) {
            bean = datas.get(position);
            // Read items get font_3 and unread items get font_1.
            if (bean.isRead()) {
                tvTitle.setTextColor(ActivityCompat.getColor(tvTitle.getContext(), R.color.font_3));
            } else {
                tvTitle.setTextColor(ActivityCompat.getColor(tvTitle.getContext(), R.color.font_1));
            }
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
