/*
 * Shows a dialog pinned to the bottom of the screen that lists strings in a RecyclerView and
 * reports which row was tapped. Builder inflates the layout and wires the title bar's close
 * action. setData installs a non-scrolling linear layout manager and an adapter over the array.
 * show sizes the window and displays it. Builder must run before setData and show, because both
 * use the views and dialog it creates. Tapping a row dismisses the dialog and then passes the
 * row's adapter position to OnMethodClickListener.onSelect.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;

public class ListItemDialog {
    /**
     * Receives the index, within the array given to setData, of the row the user tapped.
     */
    public static interface OnMethodClickListener {
        void onSelect(int pos);
    }

    private Context mContext;
    private Dialog mDialog;
    private String[] data;

    private RecyclerView rvItem;

    private OnMethodClickListener clickListener;

    public ListItemDialog(Context context, OnMethodClickListener onMethodClickListener) {
        this.mContext = context;
        this.clickListener = onMethodClickListener;
    }

    public ListItemDialog Builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.uilib_dialog_pic_select, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        DialogTitleBar titleBar = view.findViewById(R.id.v_titlebar);
        titleBar.setCloseListener(v -> mDialog.dismiss());


        rvItem = view.findViewById(R.id.rv_item);
        return this;
    }

    /**
     * 填充数据
     *
     * @param data String[]
     */
    public ListItemDialog setData(String[] data) {
        this.data = data;
        // Vertical scrolling is turned off, so rows that don't fit inside the wrap-content dialog
        // can't be scrolled into view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvItem.setLayoutManager(layoutManager);
        // The adapter reads the outer data field each time it binds, so it always shows the array
        // assigned last.
        ItemAdapter itemAdapter = new ItemAdapter();
        rvItem.setAdapter(itemAdapter);
        return this;
    }

    public ListItemDialog show() {
        setLayout();
        mDialog.show();
        return this;
    }

    /**
     * 设置弹窗宽高及位置
     */
    private void setLayout() {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 设置位置 gravity
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度
        window.setAttributes(lp);
    }


    class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View holderView = LayoutInflater.from(mContext).inflate(R.layout.uilib_dialog_list_item, parent, false);
            return new ItemHolder(holderView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            // A null array gives an empty list instead of failing.
            return data == null ? 0 : data.length;
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tvItem;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
        }

        public void bindData(int position) {
            tvItem.setText(data[position]);
            // The position is read when the row is clicked, not when it was bound, so it matches
            // the row's current place. It can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            tvItem.setOnClickListener(v -> {
                mDialog.dismiss();
                clickListener.onSelect(getAdapterPosition());
            });
        }
    }

}
