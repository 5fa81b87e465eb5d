/*
 * Keeps its own list of ScheduleBean rows and shows them in a RecyclerView. setNewData and clear
 * replace the whole list and then redraw every row. onCreateViewHolder inflates one view binding
 * per row and keeps it in a ScheduleHolder, and onBindViewHolder copies one bean's time and text
 * into that binding. The caller's list is copied, so later changes to it only show after another
 * setNewData call.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.macrodata.databinding.MacrodataItemScheduleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of the chosen calendar day under BankCalendarView: each row shows the time (or
 * date range) and the event text.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder> {

    /**
     * Final, so the adapter always reads this one list object and only its contents change;
     * getItemCount and onBindViewHolder both depend on that.
     */
    private final List<ScheduleBean> datas = new ArrayList<>();

    /**
     * A null list counts as empty: the old rows are dropped and none are added.
     * notifyDataSetChanged redraws every row, so no per-item animation runs.
     */
    public void setNewData(List<ScheduleBean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the RecyclerView, and
        // false leaves attaching the row to the RecyclerView; attaching it here as well would make
        // the RecyclerView throw.
        return new ScheduleHolder(MacrodataItemScheduleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the index is in range as
        // long as datas changes only through setNewData or clear, which both notify.
        ScheduleBean bean = datas.get(position);
        // The time or date range goes into the title view and the event text into the content
        // view, so the time reads as the heading of each row.
        holder.binding.tvTitle.setText(bean.getTime());
        holder.binding.tvContent.setText(bean.getEvents());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches the row's views without a findViewById call on
     * each bind.
     */
    static class ScheduleHolder extends RecyclerView.ViewHolder {
        final MacrodataItemScheduleBinding binding;

        ScheduleHolder(MacrodataItemScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One event of a day: its text and the time ("HH:mm") or date range ("MM-dd-MM-dd").
     */
    public static class ScheduleBean {
        private final String events;
        private final String time;

        public ScheduleBean(String events, String time) {
            this.events = events;
            this.time = time;
        }

        public String getEvents() {
            return events;
        }

        public String getTime() {
            return time;
        }
    }
}
