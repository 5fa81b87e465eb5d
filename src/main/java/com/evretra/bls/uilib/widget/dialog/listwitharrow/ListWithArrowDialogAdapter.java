/*
 * Binds ListDialogBean items to the rows of the anchored list popup. Each row shows an optional
 * icon, an optional name and a divider that is hidden on the last row. The row whose position
 * equals selectPosition gets a bold name in color_00C89C; all other names are regular weight in
 * font_1. A row tap calls the constructor's listener with that row's position and bean, read from
 * the datas list held by the ListDataAdapter base class.
 */
package com.evretra.bls.uilib.widget.dialog.listwitharrow;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class ListWithArrowDialogAdapter extends ListDataAdapter<RecyclerView.ViewHolder, ListDialogBean> {
    private ListDialogListener listener;
    /**
     * The default -1 matches no row, because positions start at 0.
     */
    private int selectPosition = -1;

    public ListWithArrowDialogAdapter(ListDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Rows that are already bound keep their look, because this calls no notify method; only later
     * binds use the new value.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uilib_item_dialog_list_with_arrow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private GoogleTextView tv;
        private ImageView iv;
        private View vLine;
        /**
         * Position from the most recent bind. The click handler reads it, so a recycled view
         * reports the item it currently shows.
         */
        private int position;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item);
            iv = itemView.findViewById(R.id.iv_item);
            vLine = itemView.findViewById(R.id.v_line);
            // The listener is set once per holder and reads position at tap time instead of
            // capturing it when the holder is created.
            itemView.setOnClickListener(v -> {
                listener.clickItem(position, datas.get(position));
            });
        }

        public void bindData(int position) {
            this.position = position;
            // Only the last row hides the divider. With 3 items, rows 0 and 1 show it and row 2
            // hides it.
            vLine.setVisibility(position == (datas.size() - 1) ? View.GONE : View.VISIBLE);
            ListDialogBean bean = datas.get(position);
            // An imgRes of 0 hides the icon. A tint of 0 clears any tint on the icon.
            if (bean.getImgRes() == 0) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(bean.getImgRes());
                if (bean.getImgTint() != 0) {
                    iv.setImageTintList(ColorStateList.valueOf(bean.getImgTint()));
                } else {
                    iv.setImageTintList(null);
                }
            }
            // A null or empty name hides the text, and then no selection style is applied.
            if (TextUtils.isEmpty(bean.getName())) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(bean.getName());

                // Both branches set the color and the weight, so a recycled row never keeps the
                // selected style from its previous item.
                if (selectPosition == position) {
                    tv.setTextColor(ActivityCompat.getColor(tv.getContext(), R.color.color_00C89C));
                    tv.setBold(true);
                } else {
                    tv.setTextColor(ActivityCompat.getColor(tv.getContext(), R.color.font_1));
                    tv.setBold(false);
                }
            }
        }
    }
}
