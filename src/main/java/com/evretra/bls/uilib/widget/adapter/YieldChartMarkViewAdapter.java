/*
 * Fills the rows of a yield chart marker with a label from the left list and a value from the
 * right list at the same index. When changeColor is set, onBindViewHolder treats each value as a
 * ratio, shows it as a percentage and colors it by sign, using rise and fall colors chosen from
 * the K-line color setting. The row whose label equals the vip_strategy_max_draw_down string shows
 * only its magnitude, with no sign. When changeColor is clear, the value text is shown as given
 * and its color is left untouched.
 */
package com.evretra.bls.uilib.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.MarkViewItemBean;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

/**
 * 收益率
 */
public class YieldChartMarkViewAdapter
        extends RecyclerView.Adapter<YieldChartMarkViewAdapter.ViewHolder> {

    private List<MarkViewItemBean> leftItemBeans;
    private List<MarkViewItemBean> rightItemBeans;
    /**
     * Set once at construction; it chooses between percentage formatting with sign colors and
     * plain text, and the choice applies to every row.
     */
    boolean changeColor;

    public YieldChartMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans, boolean changeColor) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;
        this.changeColor = changeColor;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vip_rv_item_chart_mark_view_left,
                        parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarkViewItemBean itemBean1 = leftItemBeans.get(position);
        MarkViewItemBean itemBean2 = rightItemBeans.get(position);
        // Resource ids for positive values (color2) and negative values (color3). A K-line setting
        // of 0 maps positive to font_6, and any other setting swaps them.
        int color2 = 0;
        int color3 = 0;
        // 按K线颜色设置选择涨跌颜色
        if (AppSetUtil.getKlineColor() == 0) {
            color2 = R.color.font_6;
            color3 = R.color.font_7;
        } else {
            color2 = R.color.font_7;
            color3 = R.color.font_6;
        }
        // 设置Num值及文字颜色
        String numStr = "";
        if (changeColor) {
            // The drawdown row is found by comparing its label text with the string resource, so a
            // label that differs in any character takes the signed branch instead. Example: -0.12
            // becomes abs(-12), that is 12, which is then formatted with %.
            if (itemBean1.getContent().equals(BLStringUtils.getString(R.string.vip_strategy_max_draw_down))) {
                //  回撤
                numStr = GlobalUnitFormatUtils.getFormatStrWithUnit(String.valueOf(Math.abs(
                        Float.parseFloat(itemBean2.getContent()) * 100)), "%", false);
            } else {
                // A positive value gets a '+' before the formatted percentage, and a negative
                // value keeps the formatter's sign. Exactly zero shows the literal 0.00% without
                // calling the formatter. Example: 0.045 becomes about 4.5, which is then given the
                // '+' prefix.
                numStr = Float.parseFloat(itemBean2.getContent()) > 0
                        ? "+" + GlobalUnitFormatUtils.getFormatStrWithUnit(String.valueOf(Float.parseFloat(itemBean2.getContent()) * 100), "%", false)
                        : Float.parseFloat(itemBean2.getContent()) < 0 ? (GlobalUnitFormatUtils
                        .getFormatStrWithUnit(String.valueOf(Float.parseFloat(itemBean2.getContent()) * 100), "%", false))
                        : "0.00%";
            }

            holder.tvContent1.setText(numStr);
            // The sign color applies to the drawdown row too, so a negative drawdown still gets
            // the fall color even though its text shows no minus sign.
            if (Float.parseFloat(itemBean2.getContent()) > 0) {
                //收益率大于0，涨色
                holder.tvContent1.setTextColor(BLResUtils.getColor(color2));
            } else if (Float.parseFloat(itemBean2.getContent()) < 0) {
                //收益率小于0，跌色
                holder.tvContent1.setTextColor(BLResUtils.getColor(color3));
            } else {
                //收益率等于0
                holder.tvContent1.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
        } else {
            // No parsing happens in this branch, so this mode accepts non-numeric values.
            numStr = itemBean2.getContent();
            holder.tvContent1.setText(numStr);

        }
        holder.tvContent.setText(itemBean1.getContent());
        // Left-to-right direction keeps a '+' or '-' in front of the digits.
        holder.tvContent1.setTextDirection(TextView.TEXT_DIRECTION_LTR);

    }

    @Override
    public int getItemCount() {
        return leftItemBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        TextView tvContent1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content_left);
            tvContent1 = itemView.findViewById(R.id.tv_content_right);
        }
    }

}
