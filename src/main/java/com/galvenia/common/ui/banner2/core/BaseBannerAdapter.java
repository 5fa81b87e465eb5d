/*
 * RecyclerView adapter for the looping banner. It reports two extra pages when there is more than
 * one item and maps each adapter position back to a data index through
 * LoopScroller.getRealPosition. Holder creation and binding go to the subclass's IViewHolder
 * methods. While mItemCallback is non-null, each bound page gets a click listener carrying its
 * real index.
 */
package com.galvenia.common.ui.banner2.core;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.banner2.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner2.scroller.LoopScroller;

import java.util.List;

/**
 *@desc banner轮播图
 */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements IViewHolder<VH, T> {
    /**
     * The two extra pages used for looping.
     */
    private static final int COUNT = 2;

    /**
     * 数据集合
     */
    private List<T> mDataList;
    /**
     * 条目点击回调
     */
    OnBannerItemCallback mItemCallback;

    public BaseBannerAdapter(List<T> mDataList, OnBannerItemCallback mItemCallback) {
        this.mDataList = mDataList;
        this.mItemCallback = mItemCallback;
    }

    public BaseBannerAdapter(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    public BaseBannerAdapter() {
    }

    public void setItemCallback(OnBannerItemCallback mItemCallback) {
        this.mItemCallback = mItemCallback;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        int realPosition = LoopScroller.getRealPosition(position, getRealCount());
        // The subclass receives the mapped index and the real count, never the padded adapter
        // position.
        onBindHolder(holder, mDataList.get(realPosition), realPosition, getRealCount());
        if (mItemCallback != null) {
            holder.itemView.setOnClickListener(new BaseBannerAdapter$1(this, realPosition));
        }
    }

    /**
     * 这里是关键点：
     * 1-实际条目数不大于1时，实际的条目数和RecyclerView显示的条目数量是相等的
     * 2-实际条目数大于1时，RecyclerView显示的要比实际的多两个，用于首尾循环滑动
     */
    @Override
    public int getItemCount() {
        // Example: 3 items give 5 pages, 1 item gives 1 page, and 0 items or a null list give 0,
        // so a lone item is shown without loop pages.
        return (getRealCount() > 1) ? getRealCount() + COUNT : getRealCount();
    }

    public int getRealCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the pager to show it.
     */
    public void setDataList(List<T> dataList) {
        this.mDataList = dataList;
    }

}
