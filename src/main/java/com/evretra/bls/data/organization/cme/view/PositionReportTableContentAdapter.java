/*
 * Draws a table of string rows in a RecyclerView, building each row's cells as text views at bind
 * time inside the item's vTable container. The cell in column 0 is the row label. Other cells are
 * reformatted as number plus unit, except the market_value_default placeholder, which is shown as
 * is. The last column is coloured by sign for types 2 and 3, and for type 4 only when
 * isChildAdapter is set. isChildAdapter also changes the label colour and the divider's left
 * margin.
 */
package com.evretra.bls.data.organization.cme.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class PositionReportTableContentAdapter extends ListDataAdapter<RecyclerView.ViewHolder, List<String>> {
    private static final int NORMAL_ITEM = 0;
    /**
     * Set only by setChildAdapter and never cleared. It changes the label colour, the last-column
     * colouring for type 4 and the divider inset.
     */
    private boolean isChildAdapter;
    private int type;

    public PositionReportTableContentAdapter(int type) {
        this.type = type;
    }

    void setChildAdapter() {
        isChildAdapter = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.macrodata_item_organization_cme2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    /**
     * Every row uses the same view type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return NORMAL_ITEM;
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        LinearLayout vTable;
        View vLine;

        /**
         * Called from the constructor so the holder keeps the table container and divider.
         */
        protected void bindView(Object o, View view) {
            vTable = (LinearLayout) view.findViewById(R.id.v_table);
            vLine = view.findViewById(R.id.v_line);
        }

        ContentHolder(@NonNull View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        void bindData(int position) {
            int dp2 = ScreenUtil.dp2px(2);
            List<String> tableContent = datas.get(position);
            // Holders are recycled, so the cells are rebuilt from scratch. Without removeAllViews,
            // cells from the previously bound row would remain.
            vTable.removeAllViews();
            GoogleTextView textView = new GoogleTextView(vTable.getContext(), 1);
            textView.setTextColor(isChildAdapter ? BLResUtils.getColor(R.color.font_9) : BLResUtils.getColor(R.color.font_1));
            // Reads index 0 without a check, so each row needs at least one entry.
            addTextView(0, dp2, textView, tableContent.get(0), 14);
            for (int i = 1; i < tableContent.size(); i++) {
                GoogleTextView tv1 = new GoogleTextView(vTable.getContext(), 1);
                tv1.setTextColor(ActivityCompat.getColor(vTable.getContext(), R.color.font_1));
                String str = tableContent.get(i);
                // For example, a value other than the placeholder is rebuilt from its formatted
                // number plus its unit and then passed through resetNumberPN. The placeholder is
                // shown unchanged.
                if(!BLResUtils.getString(R.string.market_value_default).equals(str)){
                    str = GlobalUnitFormatUtils.resetNumberPN(GlobalUnitFormatUtils.getFormatStr(str)
                            + GlobalUnitFormatUtils.getUnit(str));
                }

                addTextView(i, dp2, tv1, BLResUtils.getString(R.string.market_value_default).equals(tableContent.get(i)) ? BLResUtils.getString(R.string.market_value_default) : str, 14);
                // Colouring uses the raw value, not the formatted text, so showChange parses the
                // unformatted number.
                if (i == tableContent.size() - 1) {
                    boolean isNeedChangeColor = false;
                    if (type == 2 || type == 3) {
                        isNeedChangeColor = true;
                    } else if (type == 4 && isChildAdapter) {
                        isNeedChangeColor = true;
                    }
                    if (isNeedChangeColor) {
                        showChange(tv1, tableContent.get(i));
                    }
                }
            }
            // Child rows draw the divider from the left edge; other rows inset it by 20dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
            if (isChildAdapter) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = ScreenUtil.dp2px(20);
            }
        }

        private void showChange(TextView textView, String change) {
            try {
                // A positive value gets the up colour and a negative one the down colour. Zero
                // keeps the font_1 colour set earlier. Unparsable text, such as the placeholder,
                // falls back to font_1. For example, "-1.5" is shown in the down colour.
                double d = Double.parseDouble(change);
                if (d > 0) {
                    textView.setTextColor(MarketUiHelper.getInstance().getUpColor());
                } else if (d < 0) {
                    textView.setTextColor(MarketUiHelper.getInstance().getDownColor());
                }
            } catch (Exception e) {
                textView.setTextColor(ActivityCompat.getColor(vTable.getContext(), R.color.font_1));
            }
        }

        private void addTextView(int position, int dp2, TextView tv, String content, int textSize) {
            LinearLayout.LayoutParams layoutParams;
            // position is the column index, so column 1 gets the large width in every row. Other types
            // split the row equally by weight over a zero width.
            if (type == 2) {
                // For example, a type 2 row of four cells gets the normal width for columns 0, 2
                // and 3 and the large width for column 1.
                float width = BLResUtils.getDimensionPixelSize(position == 1 ? R.dimen.position_report_table_width_large : R.dimen.position_report_table_width);
                layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
            }
            tv.setPadding(dp2, 0, dp2, 0);
            tv.setGravity(Gravity.CENTER);
            tv.setText(content);
            tv.setTextSize(textSize);
            vTable.addView(tv, layoutParams);
        }
    }
}
