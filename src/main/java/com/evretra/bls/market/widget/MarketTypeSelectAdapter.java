/*
 * Adapter for the type-selection dialog's grid. It writes each MarketStockBaseBean's stock name
 * into a text cell and passes a tap on that cell to the OnDialogListener with the bean. The cell
 * whose position equals the select index given at construction gets the selected background, theme
 * colour and fake bold; the index is fixed for the adapter's life and tapping does not change it.
 */
package com.evretra.bls.market.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

public class MarketTypeSelectAdapter extends ListDataAdapter<MarketTypeSelectAdapter.TypeHolder, MarketStockBaseBean> {
    private MarketTypeSelectDialog.OnDialogListener listener;
    /**
     * A position in the data list, not a stock id; a value matching no position highlights no
     * cell.
     */
    private int select;

    public MarketTypeSelectAdapter(MarketTypeSelectDialog.OnDialogListener listener, int select) {
        this.listener = listener;
        this.select = select;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.market_item_calendar_type, viewGroup, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder viewHolder, int i) {
        viewHolder.bindData(i);
    }

    class TypeHolder extends RecyclerView.ViewHolder {
        private final TextView tvWeb;

        TypeHolder(View item) {
            super(item);
            tvWeb = item.findViewById(R.id.tv_web);
        }

        void bindData(int index) {
            MarketStockBaseBean bean = datas.get(index);
            tvWeb.setText(datas.get(index).getStockName());
            if (index == select) {
                tvWeb.setBackgroundResource(R.drawable.uilib_bg_item_select);
                tvWeb.setTextColor(BLResUtils.getColor(R.color.theme_c3));
                // Each branch sets background, colour and boldness because holders are reused; a
                // recycled cell would otherwise keep the highlight of its previous position.
                tvWeb.getPaint().setFakeBoldText(true);
            } else {
                tvWeb.setBackgroundResource(R.drawable.uilib_bg_item_unselect);
                tvWeb.setTextColor(BLResUtils.getColor(R.color.main_c1));
                tvWeb.getPaint().setFakeBoldText(false);
            }
            // The click is passed on with the bean captured for this bind, so a reused holder
            // reports the item it currently shows.
            tvWeb.setOnClickListener(view -> listener.clickItem(bean));
        }
    }
}
