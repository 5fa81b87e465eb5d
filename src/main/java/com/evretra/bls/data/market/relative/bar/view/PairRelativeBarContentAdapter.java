/*
 * Renders one row per item with seven correlation cells, one for each time frame. Each cell shows
 * its value as a percentage on a background chosen from seven level drawables by the value's
 * strength and sign. The drawable order depends on the market colour setting, which is read when
 * the adapter is attached to a RecyclerView. Rows come from the datas list inherited from
 * ListDataAdapter, which the fragment fills.
 */
package com.evretra.bls.data.market.relative.bar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class PairRelativeBarContentAdapter extends ListDataAdapter<RecyclerView.ViewHolder, PairRelativeValueBean> {


    /**
     * Indexed by getLevel, from 0 for the strongest positive value to 6 for the strongest
     * negative. This default order matches the red-up-green-down branch below.
     */
    private int[] bgRas = {R.drawable.macro_bg_relative_level1,
            R.drawable.macro_bg_relative_level2,
            R.drawable.macro_bg_relative_level3,
            R.drawable.macro_bg_relative_level4,
            R.drawable.macro_bg_relative_level5,
            R.drawable.macro_bg_relative_level6,
            R.drawable.macro_bg_relative_level7};

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The colour setting is read only here, so a change made after attaching takes effect only
        // when the adapter is attached again.
        if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
            bgRas = new int[]{R.drawable.macro_bg_relative_level1,
                    R.drawable.macro_bg_relative_level2,
                    R.drawable.macro_bg_relative_level3,
                    R.drawable.macro_bg_relative_level4,
                    R.drawable.macro_bg_relative_level5,
                    R.drawable.macro_bg_relative_level6,
                    R.drawable.macro_bg_relative_level7};
        } else {
            // Reversed order: level 0 now maps to the level7 drawable and level 6 to level1, which
            // swaps the colours used for positive and negative values.
            bgRas = new int[]{R.drawable.macro_bg_relative_level7,
                    R.drawable.macro_bg_relative_level6,
                    R.drawable.macro_bg_relative_level5,
                    R.drawable.macro_bg_relative_level4,
                    R.drawable.macro_bg_relative_level3,
                    R.drawable.macro_bg_relative_level2,
                    R.drawable.macro_bg_relative_level1,};
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.macrodata_item_pair_relative_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvM5;
        TextView tvM15;
        TextView tvH1;
        TextView tvH4;
        TextView tvD1;
        TextView tvW1;
        TextView tvMonth1;

        ContentHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        protected void bindView(View view) {
            tvM5 = view.findViewById(R.id.tv_m5);
            tvM15 = view.findViewById(R.id.tv_m15);
            tvH1 = view.findViewById(R.id.tv_h1);
            tvH4 = view.findViewById(R.id.tv_h4);
            tvD1 = view.findViewById(R.id.tv_d1);
            tvW1 = view.findViewById(R.id.tv_w1);
            tvMonth1 = view.findViewById(R.id.tv_month1);
        }

        void bindData(int position) {
            // Cells are filled by time frame, independent of the order of the calls. Each getter
            // returns a fraction between roughly -1 and 1.
            PairRelativeValueBean bean = datas.get(position);
            showData(tvH1, bean.getRh1());
            showData(tvH4, bean.getRh4());
            showData(tvM5, bean.getRm5());
            showData(tvM15, bean.getRm15());
            showData(tvD1, bean.getRd1());
            showData(tvW1, bean.getRw1());
            showData(tvMonth1, bean.getRmon1());
        }

        /**
         * The value is multiplied by 100 and formatted with two decimals and a percent sign, so
         * 0.4567 shows as 45.67% on the level 2 background.
         */
        void showData(TextView textView, double value) {
            textView.setBackgroundResource(bgRas[getLevel(value)]);
            textView.setText(BlsFormat.format("%.2f%%", value * 100));
        }

        /**
         * Bands are: 0.75 and up gives 0; 0.5 up to 0.75 gives 1; 0.25 up to 0.5 gives 2; between
         * -0.25 and 0.25 exclusive gives 3; -0.5 exclusive to -0.25 gives 4; -0.75 exclusive to
         * -0.5 gives 5; anything lower gives 6. For example, -0.5 gives 5. NaN fails every
         * comparison and lands on 6, so the index always stays within bgRas.
         */
        private int getLevel(double value) {
            return value >= 0.75 ? 0
                    : value >= 0.5 ? 1
                    : value >= 0.25 ? 2
                    : value > -0.25 ? 3
                    : value > -0.5 ? 4
                    : value > -0.75 ? 5
                    : 6;
        }
    }
}
