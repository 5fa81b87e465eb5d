/*
 * Fills a merged title cell that spans one group of table rows. It collects the first column of
 * each top row to find the group's kind name. It then counts the rows whose first column matches
 * that name and sizes the cell to cover that many rows.
 */
package com.evretra.bls.data.organization.cme.view.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.macrodata.R;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CmeContentTitleViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvKind;

    public CmeContentTitleViewHolder(View itemView) {
        super(itemView);
        tvKind = itemView.findViewById(R.id.tv_kind);
    }

    public void bindData(List<TableContent> items, int groupPosition){
        // contentList holds one kind per top row, in list order, so groupPosition indexes it
        // directly; a groupPosition at or past the number of top rows makes get throw.
        List<String> contentList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTopData()){
                contentList.add(items.get(i).getContent().get(0));
            }
        }

        tvKind.setText(contentList.get(groupPosition));

        // Every item whose first column equals the kind is counted, for example three rows
        // starting with "Gold" give count 3.
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            String content = items.get(i).getContent().get(0);
            if (contentList.get(groupPosition).equals(content)){
                count++;
            }
        }

        // stretch the kind cell over all rows of its group
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvKind.getLayoutParams();
        // A one-row group centers its text and is one row height minus 1 px. Larger groups keep
        // their text near the top with 18dp top padding. They take count row heights plus 2 px;
        // with a 40 px row dimension, 3 rows give 3 × 40 + 2 = 122.
        if (1 == count) {
            tvKind.setGravity(Gravity.CENTER);
            tvKind.setPadding(ScreenUtil.dp2px(2), ScreenUtil.dp2px(2), ScreenUtil.dp2px(2), ScreenUtil.dp2px(2));
            layoutParams.height = (int) (count * tvKind.getContext().getResources().getDimension(R.dimen.position_report_table_height) - 1);
        }else {
            tvKind.setGravity(Gravity.CENTER_HORIZONTAL);
            tvKind.setPadding(ScreenUtil.dp2px(2), ScreenUtil.dp2px(18), ScreenUtil.dp2px(2), ScreenUtil.dp2px(2));
            layoutParams.height = (int) (count * tvKind.getContext().getResources().getDimension(R.dimen.position_report_table_height) + 2);
        }
        tvKind.setLayoutParams(layoutParams);
        tvKind.invalidate();
    }

}
