/*
 * Shows category beans as tiles in a RecyclerView. setData swaps in the list and refreshes,
 * onCreateViewHolder inflates each tile and gives it a shadow background, and onBindViewHolder
 * hands the position to the holder, which reads its bean from the adapter's shared list. A tap on
 * a tile passes the holder's current bean to the presenter given to the constructor. Nothing is
 * shown until setData is called.
 */
package com.evretra.bls.data.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.category.interfaces.DataCategoryMVP;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLDisplayUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;

import java.util.List;

public class DataCategoryAdapter extends RecyclerView.Adapter<DataCategoryAdapter.DataCategoryViewHolder> {

    /**
     * Null until setData runs; getItemCount treats null as an empty list.
     */
    private List<ImportantDataBean> datas;
    private DataCategoryMVP.IPresenter iPresenter;

    public DataCategoryAdapter( DataCategoryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every visible tile;
     * passing null empties the grid.
     */
    public void setData(List<ImportantDataBean> categories) {
        datas = categories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataCategoryViewHolder holder = new DataCategoryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.macrodata_item_importance_recycle, parent, false)
        );
        // The shadow background is applied once per created view, so a recycled holder keeps it
        // and binding does not set it again.
        ShadowDrawable.setShadowDrawable(
                holder.itemView,
                BLResUtils.getColor(R.color.gray_gard),
                ScreenUtil.dp2px(8),
                BLResUtils.getColor(R.color.shadow_color),
                ScreenUtil.dp2px(8),
                ScreenUtil.dp2px(1),
                ScreenUtil.dp2px(2)
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataCategoryViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Guards the window before setData, when datas is still null, so the grid shows zero
        // tiles.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Declared as an inner, non-static class so each holder can read the adapter's datas and
     * iPresenter directly.
     */
    class DataCategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on every bind, so it always holds the bean this recycled view is showing
         * right now.
         */
        private ImportantDataBean bean;
        ImageView ivClose;
        ImageView ivItem;
        TextView tvItem;
        ConstraintLayout vRoot;


        protected void bindView(View convertView) {
            ivClose = convertView.findViewById(R.id.iv_close);
            ivItem = convertView.findViewById(R.id.iv_macro_importance_item);
            tvItem = convertView.findViewById(R.id.tv_macro_importance_item);
            vRoot = convertView.findViewById(R.id.cl_macro_import);

        }


        public DataCategoryViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // The listener is set once per holder and reads bean when the tap happens, not when
            // the listener is created, so a reused view reports the bean it currently shows.
            itemView.setOnClickListener(v -> {
                iPresenter.v2pOnClickItem(bean);
            });

        }


        private void resize() {
            int parentW = BLScreenInfoUtils.getScreenWidth(itemView.getContext()) - BLDisplayUtils.dip2px(48);
            int areaW = parentW / 3;
            int layoutHeight = (int) (areaW * 1.1009175f);
            ViewGroup.LayoutParams vRootLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , layoutHeight
            );
            vRoot.setLayoutParams(vRootLayoutParams);


            int itemIconW = (int) (areaW * 0.35779816f);
            int itemIconH = itemIconW;
            int paddingTop = (int) (areaW * 0.28440368f);
            ConstraintLayout.LayoutParams ivItemIconLayoutParams = (ConstraintLayout.LayoutParams) ivItem.getLayoutParams();
            ivItemIconLayoutParams.width = itemIconW;
            ivItemIconLayoutParams.height = itemIconH + paddingTop;
            ivItem.setPadding(
                    0
                    , paddingTop
                    , 0
                    , 0
            );
            ivItem.setLayoutParams(ivItemIconLayoutParams);

        }


        public void bindData(int index) {
            bean = datas.get(index);
            ivItem.setImageResource(bean.getIconResourceId());
            tvItem.setText(bean.getName());
            // The close icon is hidden on every bind, so these tiles never show it.
            ivClose.setVisibility(View.GONE);
        }
    }
}
