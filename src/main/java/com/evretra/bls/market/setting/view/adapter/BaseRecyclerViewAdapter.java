/*
 * Template for the setting lists. onCreateViewHolder inflates through createView and then wraps
 * the view with createViewHolder, and onBindViewHolder hands off to setData, so subclasses supply
 * only those three steps.
 */
package com.evretra.bls.market.setting.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public because RsiSettingActivity reads and edits the rows directly. getItemCount reads its
     * size, so the list must not be null.
     */
    public List<T> mList;
    LayoutInflater mLayoutInflater;

    BaseRecyclerViewAdapter(Context context, List<T> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(createView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps the list reference and redraws every row, with no per-item change detection.
     */
    public void refreshData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public abstract View createView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void setData(RecyclerView.ViewHolder holder, int position);
}
