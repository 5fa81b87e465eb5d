/*
 * Fills the rows of a strategy chart marker with a label on the left and a signed, colored figure
 * on the right, both taken from the same index of two parallel lists. onBindViewHolder picks rise
 * and fall colors from the K-line color setting, formats the value according to the row position,
 * then colors it by the sign of the parsed value. Rows from index 2 on treat the value as a ratio
 * shown as a percentage, row 0 may drop a leading market-value marker, and row 1 is shown as
 * given.
 */
package com.evretra.bls.uilib.widget.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

/**
 * 自定义策略 收益率、回撤、最大收益率
 */
public class PloyChartMarkViewAdapter extends RecyclerView.Adapter<PloyChartMarkViewAdapter.ViewHolder> {

    private final List<MarkViewItemBean> leftItemBeans;
    private final List<MarkViewItemBean> rightItemBeans;

    public PloyChartMarkViewAdapter(List<MarkViewItemBean> leftItemBeans, List<MarkViewItemBean> rightItemBeans) {
        this.leftItemBeans = leftItemBeans;
        this.rightItemBeans = rightItemBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.vip_rv_item_chart_mark_view_left, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarkViewItemBean itemBean1 = leftItemBeans.get(position);
        MarkViewItemBean itemBean2 = rightItemBeans.get(position);
        // These hold color resource ids, not resolved colors; color2 is used for positive values
        // and color3 for negative ones. A K-line setting of 0 maps positive to font_6, and any
        // other setting swaps the pair.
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
        // Example: content 0.0523 becomes about 5.23 after the multiplication, is formatted with
        // the % unit and, being above zero, gets a leading '+'. A negative ratio keeps whatever
        // sign the formatter gives it, and zero gets no prefix.
        if (position > 1) {
            // 当前算合计收益率*100、回撤、最大收益率
            numStr = Float.parseFloat(itemBean2.getContent()) > 0
                    ? "+" + GlobalUnitFormatUtils.getFormatStrWithUnit(String.valueOf(Float.parseFloat(itemBean2.getContent()) * 100), "%", false)
                    : GlobalUnitFormatUtils.getFormatStrWithUnit(String.valueOf(Float.parseFloat(itemBean2.getContent()) * 100), "%", false);
        } else if (position == 0) {
            // 去除默认市值前缀符号
            String value = itemBean2.getContent();
            // When the value contains the market_value_default string, its first character is cut
            // off and written back into the bean. The color check below therefore parses the
            // shortened text, and the list keeps the change for later binds.
            if (value.contains(BLResUtils.getString(R.string.market_value_default))) {
                value = value.substring(1);
                itemBean2.setContent(value);
                numStr = itemBean2.getContent();
            } else {
                numStr = itemBean2.getContent();
            }
        } else {
            numStr = itemBean2.getContent();
        }
        holder.tvContent1.setText(numStr);

        // The color is chosen from the stored content on every row, so rows 0 and 1 must also hold
        // plain numbers by this point; otherwise parseFloat throws NumberFormatException.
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
        holder.tvContent.setText(itemBean1.getContent());
        // Forced left-to-right so a leading '+' or '-' stays in front of the digits.
        holder.tvContent1.setTextDirection(TextView.TEXT_DIRECTION_LTR);
    }

    @Override
    public int getItemCount() {
        return leftItemBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvContent1;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content_left);
            tvContent1 = view.findViewById(R.id.tv_content_right);
        }
    }
}
