/*
 * Binds ListDialogBean items to the rows of the plain list dialog. Each row shows an optional
 * icon, an optional name and a divider that is hidden on the last row. A row tap calls the
 * listener given to the constructor with that row's position and bean, read from the datas list
 * held by the ListDataAdapter base class.
 */
package com.evretra.bls.uilib.widget.dialog.list;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public class ListDialogAdapter extends ListDataAdapter<RecyclerView.ViewHolder, ListDialogBean> {
    private ListDialogListener listener;

    public ListDialogAdapter(ListDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uilib_item_dialog_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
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
            // An imgRes of 0 means no icon. Both branches set visibility explicitly because a
            // recycled view keeps the state of the item it showed before.
            if (bean.getImgRes() == 0) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(bean.getImgRes());
                if (bean.getImgTint() != 0) {
                    iv.setImageTintList(ColorStateList.valueOf(bean.getImgTint()));
                } else {
                    // Clearing the tint keeps a recycled view from keeping the previous row's
                    // color.
                    iv.setImageTintList(null);
                }
            }
            // A null or empty name hides the text view entirely.
            if (TextUtils.isEmpty(bean.getName())) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(bean.getName());
            }
        }
    }
}
