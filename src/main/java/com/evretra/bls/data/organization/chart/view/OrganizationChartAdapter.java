/*
 * Shows indicator rows, each with its bean's name and a square that takes a palette color chosen
 * by the bean's id when the bean is checked, and a grey tone when it is not. Each bind reads the
 * bean for that position from the inherited datas list and keeps it on the holder. A click hands
 * that bean to the item presenter, which decides what toggling means. The palette lookup is public
 * and static, so other code can get the same color for the same id.
 */
package com.evretra.bls.data.organization.chart.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.OrganzationChartValueBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class OrganizationChartAdapter extends ListDataAdapter<RecyclerView.ViewHolder, OrganzationChartValueBean> {
    private final IItemPresenter<OrganzationChartValueBean> iPresenter;
    /**
     * Holds 26 color resources in a fixed order; getColorBtPosition indexes into this array by the
     * id modulo its length.
     */
    private final static int[] LINE_COLORS = {
            R.color.chart_line_1,R.color.chart_line_2,R.color.chart_line_3,R.color.chart_line_4,R.color.chart_line_5,R.color.chart_line_6,R.color.chart_line_7,
            R.color.chart_line_8,R.color.chart_line_9,R.color.chart_line_10,R.color.chart_line_11,R.color.chart_line_12,R.color.chart_line_13,R.color.chart_line_14,
            R.color.chart_line_15,R.color.chart_line_16,R.color.chart_line_17,R.color.chart_line_18,R.color.chart_line_19,R.color.chart_line_21,
            R.color.chart_line_22,R.color.chart_line_23,R.color.chart_line_24,R.color.chart_line_25,R.color.chart_line_26,R.color.chart_line_27
    };

    private final static int NORMAL_COLOR = R.color.font_3_50;

    /**
     * Wraps any non-negative id onto the palette: with 26 entries, id 3 gives index 3 and id 27
     * gives index 1 (chart_line_2), so different ids can share a color.
     */
    public static int getColorBtPosition(int id){
        return BLResUtils.getColor(LINE_COLORS[id%(LINE_COLORS.length)]);
    }

    public OrganizationChartAdapter(IItemPresenter<OrganzationChartValueBean> iPresenter) {
        this.iPresenter = iPresenter;
    }

    /* 渲染UI
     * 指明使用自定义视图
     * 覆盖父类的方法 利用布局填充器将自定义的xml填充为view对象
     * 我们通过这一步就可以指定 Adapter 需要将哪一个布局项渲染成 View
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.macrodata_item_speculation_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView ivCb;
        View vSpace;

        private OrganzationChartValueBean bean;
        ContentHolder(View view) {
            super(view);
            // The lambda reads the bean field when the click happens, not when the listener is
            // set, so a recycled holder reports whichever bean was bound to it last.
            view.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
            tvItem = view.findViewById(R.id.tv_item);
            ivCb = view.findViewById(R.id.cb);
            vSpace = view.findViewById(R.id.v_space);
        }

        /**
         * 把数据绑定到View上
         */
        void bindData(int position) {
            // Storing the bean on the holder is what makes the click listener above send the right
            // item after recycling.
            bean = datas.get(position);
            tvItem.setText(bean.getName());
            // Sets a fixed 20dp left inset, converted to pixels, on every bind.
            vSpace.setPadding(ScreenUtil.dp2px(20), 0, 0, 0);
            showCb();
        }

        /**
         * 选中状态
         */
        private void showCb() {
            // Checked rows get their id's palette color and the stronger font, while unchecked
            // rows fall back to NORMAL_COLOR and font_3.
            if (bean.isChecked()) {
                // The id is narrowed to int before lookup, so a row's square matches whatever
                // getColorBtPosition returns for that id elsewhere.
                ivCb.setBackgroundColor(getColorBtPosition((int) bean.getId()));
                tvItem.setTextColor(BLResUtils.getColor(R.color.font_1));
            } else {
                ivCb.setBackgroundColor(BLResUtils.getColor(NORMAL_COLOR));
                tvItem.setTextColor(BLResUtils.getColor(R.color.font_3));
            }
        }
    }
}
