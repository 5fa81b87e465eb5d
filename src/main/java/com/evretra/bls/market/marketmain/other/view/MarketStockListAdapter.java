/*
 * Adapts a flat list of MarketStockDataBean rows. Each bean's type picks among a group title, a
 * second title, a quote row, a bottom spacer and, for any other type, a grid cell. Full binds fill
 * every holder, while binds with payloads refresh only quote figures or the quote field. The quote
 * field is held here and pushed into each MarketItemViewHolder on every bind, so
 * notifyQuoteFieldChanged can switch what rows display with one full refresh. Clicks on rows,
 * titles and their more button go to the MVP presenter.
 */
package com.evretra.bls.market.marketmain.other.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketStockListMVP;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.uilib.widget.stickyheaders.AdapterDataProvider;

import java.util.List;

/**
 * 动态行情列表
 */

public class MarketStockListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MarketStockDataBean> implements AdapterDataProvider {


    /**
     * Payload that rebinds only MarketItemViewHolder rows with the current quote field; any other
     * payload takes the quote-refresh path.
     */
    public static final String PAYLOAD_FIELD = "QUOTE_FIELD_CHANGE";
    private final MarketStockListMVP.IPresenter iPresenter;
    /**
     * Default quote field handed to each MarketItemViewHolder; the three-argument constructor and
     * notifyQuoteFieldChanged replace it.
     */
    private int quoteField = 39;


    private boolean switchable = false;


    public MarketStockListAdapter(MarketStockListMVP.IPresenter iPresenter) {

        this.iPresenter = iPresenter;
    }

    public MarketStockListAdapter(MarketStockListMVP.IPresenter iPresenter, int quoteField, boolean switchable) {
        this.iPresenter = iPresenter;
        this.quoteField = quoteField;
        this.switchable = switchable;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == MarketStockDataBean.TYPE_TITLE) {

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_stock_list_title, parent, false);

            return new TitleViewHolder(view);

        }else if (viewType == MarketStockDataBean.TYPE_TITLE2){
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_panel_list_top2, parent, false);

            return new TitleViewHolder2(view);

        }else if (viewType == MarketStockDataBean.TYPE_LIST){

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_stock, parent, false);

            return new MarketItemViewHolder(iPresenter, view,quoteField, switchable);
        }else if (viewType == MarketStockDataBean.TYPE_BOTTOM){
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_bottom, parent, false);

            return new BottomHolder(view);
        }else {
            // Any type not matched above falls back to a grid-style ItemViewHolder.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_grid, parent, false);

            return new ItemViewHolder(iPresenter, view,true);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The divider flag is true for every row but the last; with 5 rows, positions 0 to 3 pass
        // true and position 4 passes false.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(datas.get(position), position != datas.size() - 1);
        }else if(holder instanceof TitleViewHolder){
            ((TitleViewHolder) holder).bindData(datas.get(position));
        }else if (holder instanceof TitleViewHolder2){
            ((TitleViewHolder2)holder).bindData();
        }else if (holder instanceof BottomHolder){
            ((BottomHolder) holder).bindData(datas.get(position));
        }else if (holder instanceof MarketItemViewHolder) {
            MarketItemViewHolder itemViewHolder = (MarketItemViewHolder) holder;
            // The quote field is set before binding because a recycled holder may still carry a
            // value from before notifyQuoteFieldChanged.
            itemViewHolder.setQuoteField(quoteField);
            itemViewHolder.bindData(datas.get(position), position != datas.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is inspected; an empty payload list is handed to the superclass,
        // as is any holder type not matched below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0).equals(PAYLOAD_FIELD)) {
            // A quote-field payload affects only MarketItemViewHolder; other holders are left
            // unchanged.
            if (holder instanceof MarketItemViewHolder) {
                MarketItemViewHolder itemViewHolder = (MarketItemViewHolder)holder;
                itemViewHolder.setQuoteField(quoteField);
                itemViewHolder.bindData(datas.get(position));
            }
        }else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindDataSpeed(datas.get(position));
        }else if (holder instanceof MarketItemViewHolder) {
            // For other payloads, an ItemViewHolder, checked first, refreshes only its quote
            // columns through bindDataSpeed, while MarketItemViewHolder rebinds with the current
            // quote field just as the field payload does.
            MarketItemViewHolder itemViewHolder = (MarketItemViewHolder)holder;
            itemViewHolder.setQuoteField(quoteField);
            itemViewHolder.bindData(datas.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * The second title row has a static layout with nothing to bind.
     */
    static class TitleViewHolder2 extends RecyclerView.ViewHolder{
        TitleViewHolder2(View itemView) {
            super(itemView);
        }

        public void bindData() {

        }

    }

    /**
     * Inner rather than static, because its click listeners call the adapter's presenter.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        ImageView ivArrow;

        View llMore;

        protected void bindView(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_item);
            ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
            llMore = view.findViewById(R.id.ll_more);
        }

        MarketStockDataBean dataBean;
        TitleViewHolder(final View itemView) {
            super(itemView);
            bindView(itemView);
            // Both listeners read dataBean when clicked, so they act on the bean from the latest
            // bindData.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickGroup(dataBean));
            llMore.setOnClickListener((v)->{
                iPresenter.v2pOnClickMore(dataBean);
            });
        }
        

        public void bindData(MarketStockDataBean bean) {

            this.dataBean = bean;

            tvTitle.setText(bean.getStockName());

            // The arrow turns 180 degrees for an expanded group, and the more button shows only
            // when the bean reports more entries.
            if (dataBean.isExpand()) {
                ivArrow.setRotation(180);
            } else {
                ivArrow.setRotation(0);
            }
            llMore.setVisibility(bean.hasMore() ? View.VISIBLE : View.GONE);
        }
    }

    static class BottomHolder extends RecyclerView.ViewHolder{

        View view;

        BottomHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.v_space);
        }

        public void bindData(MarketStockDataBean bean) {
            // Sets the spacer to full width and the bean's height, so the gap of each bottom row
            // comes from its bean.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,bean.getHeight()));
        }
    }



    @Override
    public List<?> getAdapterData() {
        // Returns the adapter's own list object, not a copy.
        return datas;
    }

    /**
     * Stores the new field and redraws every row; the full bind then pushes it into each
     * MarketItemViewHolder.
     */
    public void notifyQuoteFieldChanged(int newQuoteField) {
        quoteField = newQuoteField;
        notifyDataSetChanged();
    }
}
