/*
 * RecyclerView adapter that mixes group title rows with item rows, based on each bean's title
 * flag. Each holder remembers the bean it last showed. Taps go to the ItemCallback as a group
 * click or an item click. Expanding and collapsing are left to the callback's owner, which is
 * expected to update the data and refresh; the title row then redraws its arrow and colours from
 * isExpand.
 */
package com.evretra.bls.data.economics.detai.main.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.MetricsListsBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

public class EconomicsDetailContentAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MetricsListsBean> {

    /**
     * Despite its name, this holds the callback that receives row clicks.
     */
    private ItemCallback iPresenter;

    public EconomicsDetailContentAdapter(ItemCallback itemCallback) {
        this.iPresenter = itemCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows use view type 0 and all other rows use 1. onCreateViewHolder relies on this
        // mapping to pick a layout.
        return !datas.get(position).isIstittle() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_detail_content_tittle, parent, false);
            viewHolder = new TitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_economics_detail_content_new, parent, false);
            viewHolder = new ItemViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows from the view type, so any holder that is not an item row is a
        // title row.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(datas.get(position));
        } else {
            ((TitleViewHolder) holder).bindData(datas.get(position));
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDes;

        /**
         * This is updated on every bind, so the click listener set once in the constructor always
         * reports the row currently shown, even after the holder is recycled.
         */
        MetricsListsBean dataBean;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_des);

            itemView.setOnClickListener(v -> iPresenter.onClickItem(dataBean));
        }

        public void bindData(MetricsListsBean metricsListsBean) {
            this.dataBean = metricsListsBean;
            tvTitle.setText(metricsListsBean.getName());
            String dec = metricsListsBean.getDescription();
            // VISIBLE is set again in the other branch because a recycled holder may still be
            // hidden from an earlier row with no description.
            if (TextUtils.isEmpty(dec)) {
                tvDes.setVisibility(View.GONE);
            } else {
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(dec);
            }
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView ivArrow;
        MetricsListsBean dataBean;

        TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item);
            ivArrow = itemView.findViewById(R.id.iv_arrow);


            itemView.setOnClickListener(v -> iPresenter.onClickGroup(dataBean));
        }

        public void bindData(MetricsListsBean metricsListsBean) {
            this.dataBean = metricsListsBean;
            tvTitle.setText(metricsListsBean.getName());
            // The arrow turns 180 degrees when the group is expanded.
            ivArrow.setRotation(metricsListsBean.isExpand() ? 180 : 0);
            // The colour and background are set in both branches so a recycled holder does not
            // keep the highlight of the group it showed before.
            if (metricsListsBean.isExpand()) {
                tvTitle.setTextColor(BLResUtils.getColor(R.color.color_01E0AF));
                itemView.setBackgroundResource(R.drawable.uilib_ripple_bg_green);
            } else {
                tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
                itemView.setBackgroundResource(R.drawable.uilib_ripple_bg);
            }
        }
    }

    /**
     * The adapter only reports clicks. Any change to the list or to the expand state has to be
     * made by the implementer, followed by a refresh.
     */
    public interface ItemCallback {
        void onClickGroup(MetricsListsBean dataBean);

        void onClickItem(MetricsListsBean dataBean);
    }
}
