/*
 * Lists ImportantDataBean search results as text rows with matched words highlighted and a divider
 * between rows. Each holder keeps the bean it last bound. Its click listener is set once at
 * creation and passes that current bean to the item presenter's v2pOnClickItem. The item list,
 * search text and terms come from BaseSearchAdapter.
 */
package com.evretra.bls.data.search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;

public class DataSearchListAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, ImportantDataBean> {

    private IItemPresenter<ImportantDataBean> iPresenter;

    DataSearchListAdapter(IItemPresenter<ImportantDataBean> iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, because RecyclerView attaches rows
        // itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImportantDataBean bean;

        private TextView tvItem;
        private View vLine;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            vLine = itemView.findViewById(R.id.v_line);
            // The bean field is read at click time, not when the listener is made, so a recycled
            // holder reports the bean it shows now.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
        }

        void bindData(int position) {
            // Only the last row hides its divider; with 5 items, position 4 hides it.
            vLine.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
            bean = datas.get(position);
            //有ik分词时按分词高亮，否则按搜索内容高亮
            if (ikAnalyzeSearchTerms == null) {
                tvItem.setText(TextHighLight.matcherSearchContent(bean.getName(), searchContent));
            }else {
                tvItem.setText(TextHighLight.matcherSearchContent(bean.getName(), ikAnalyzeSearchTerms));
            }
        }
    }


}
