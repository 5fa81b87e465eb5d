/*
 * A RecyclerView adapter base over a list of T, where subclasses supply the item view, its holder
 * and the binding by position; the item count follows the held list, and the data methods replace
 * or extend it and redraw.
 */
package com.evretra.bls.uilib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    public List<T> mList;
    public LayoutInflater mLayoutInflater;

    public BaseRvAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public BaseRvAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(parent, viewType);
        return createViewHolder(view, viewType);
    }

    public abstract View createView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    public abstract void bindData(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // A null list, as the one-argument constructor leaves it, counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public void refreshData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Appends in place to the held list, so a list that accepts addAll must already be set.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        // Unlike refreshData, this does not call notifyDataSetChanged, so the caller must notify
        // the adapter.
        mList = list;
    }

    public List<T> getDatas() {
        return mList;
    }
}
