/*
 * Adapts the list of market stock beans to rows and appends one extra footer row at the end, whose
 * clicks go to the presenter's v2pClickMore. Stock rows are ItemViewHolder instances. They get a
 * full bind normally, or a bindDataSpeed bind when a payload is present.
 */
package com.evretra.bls.market.vipbottommarket.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketmain.other.view.ItemViewHolder;
import com.evretra.bls.market.vipbottommarket.interfaces.VipBottomMarketMVP;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

import java.util.List;

class VipMarketAdapter extends ListDataAdapter<RecyclerView.ViewHolder, MarketStockDataBean> {
    private VipBottomMarketMVP.IPresenter iPresenter;

    public VipMarketAdapter(VipBottomMarketMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the footer and any other type is a stock row; getItemViewType decides
        // which.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_item_more, parent, false);
            return new MoreHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_stock_list, parent, false);
            return new ItemViewHolder(iPresenter, view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            vh.bindData(datas.get(position), true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which the superclass handles. A non-empty one,
        // such as the payload 1 from the fragment's single-row refresh, sends stock rows down the
        // lighter bindDataSpeed path.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindDataSpeed(datas.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        // One more than the data size, to leave room for the footer. With null data there is no
        // footer either.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With three beans the count is 4: positions 0 to 2 are
        // type 1 and position 3 is type 0.
        if (position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.cl_contain).setOnClickListener(v -> iPresenter.v2pClickMore());
        }
    }
}
