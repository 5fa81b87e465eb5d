/*
 * RecyclerView adapter used for each of the three picker lists; the lists differ only in the list
 * index they report and their highlight style. Each row shows a name, and a tap sends the
 * adapter's list index and the row's position to the presenter. The fragment sets style, select
 * and selectId, then refreshes the list. bindData reads those values to decide how each row looks:
 * by position for the first two styles, and by key for the check-mark style.
 */
package com.evretra.bls.data.organization.type.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.type.entity.OrganzationTypeUiBean;
import com.evretra.bls.data.organization.type.interfaces.OrganizationTypeMVP;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class OrganizationTypeAdapter extends ListDataAdapter<RecyclerView.ViewHolder, OrganzationTypeUiBean> {

    /**
     * STYLE_BG_CHANGE is 0, so an adapter whose setStyle is never called uses background
     * highlighting.
     */
    static final int STYLE_BG_CHANGE = 0;
    static final int STYLE_TEXT_CHANGE = 1;
    static final int STYLE_YES_CHANGE = 2;

    private OrganizationTypeMVP.IPresenter iPresenter;
    /**
     * Position highlighted by the background and text styles; ignored by the check-mark style.
     */
    private int select;
    private int type; //0：第一个列表; 1: 第二个； 2： 第三个
    /**
     * Key compared with each row's key in the check-mark style; null marks no row.
     */
    private String selectId;
    private int style;

    OrganizationTypeAdapter(OrganizationTypeMVP.IPresenter iPresenter, int type) {
        this.iPresenter = iPresenter;
        this.type = type;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.macrodata_item_organization_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView ivYes;
        private int position;

        ContentHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            ivYes = itemView.findViewById(R.id.iv_yes);

            // The listener is set once per holder, so it reads the position field that bindData
            // updates on each rebind.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(type, position));
        }

        void bindData(int position) {
            this.position = position;

            OrganzationTypeUiBean data = datas.get(position);
            tvItem.setText(data.getName());
            // Rows are recycled, so the check icon, typeface and fake bold are reset before the
            // chosen style applies its own look.
            ivYes.setVisibility(View.GONE);
            tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvItem.getPaint().setFakeBoldText(false);

            if (style == STYLE_BG_CHANGE) {
                if (select == position) {
                    itemView.setBackgroundColor(ActivityCompat.getColor(tvItem.getContext(), R.color.system_1));
                    tvItem.setTextColor(ActivityCompat.getColor(tvItem.getContext(), R.color.font_4));
                    tvItem.getPaint().setFakeBoldText(true);
                } else {
                    // Transparent background for unselected rows.
                    itemView.setBackgroundColor(0x00000000);
                    tvItem.setTextColor(ActivityCompat.getColor(tvItem.getContext(), R.color.font_2));
                    tvItem.getPaint().setFakeBoldText(false);
                }
            } else if (style == STYLE_TEXT_CHANGE) {
                if (select == position) {
                    tvItem.setTextColor(ActivityCompat.getColor(tvItem.getContext(), R.color.font_5));
                    tvItem.getPaint().setFakeBoldText(true);
                } else {
                    tvItem.setTextColor(ActivityCompat.getColor(tvItem.getContext(), R.color.font_2));
                    tvItem.getPaint().setFakeBoldText(false);
                }

            } else {
                // Matching by key rather than position means the mark follows the item when lists
                // are rebuilt; a null selectId never matches, because equals(null) is false.
                if (data.getKey().equals(selectId)) {
                    ivYes.setVisibility(View.VISIBLE);
                    tvItem.setTextColor(ActivityCompat.getColor(tvItem.getContext(), R.color.font_1));
                    tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvItem.setTextColor(ActivityCompat.getColor(tvItem.getContext(), R.color.font_2));
                    tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }
}
