package com.evretra.bls.uilib.widget.listdataview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a ListDataView: holds the rows in datas, one row per element.
 */
public abstract class ListDataAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> datas = new ArrayList<>();

    public List<T> getDatas() {
        return datas;
    }

    /**
     * The same list as getDatas(): the rows shown, one per element.
     */
    public List<T> getItems() {
        return datas;
    }

    /**
     * Replaces the rows with the given list (null means no rows) and redraws.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
