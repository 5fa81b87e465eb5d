/*
 * Backs the time-zone list, where each row shows a zone string and a check icon when it equals
 * curSelectTimeZone. The selection is a public field that ShiftTimeZoneActivity reads both to
 * scroll on open and to save. Tapping a title sets the selection to that row's zone and redraws
 * all rows.
 */
package com.evretra.bls.mine.shifttimezone.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder> {

    private final List<String> zones;                            // 时区列表
    public String curSelectTimeZone;                              // 当前选择的时区

    public TimeZoneAdapter(List<String> zones, String curTimeZone) {
        this.zones = zones;
        // A null or empty caller zone falls back to the stored calendar-list zone, so the list
        // opens with a selection even when no event was passed.
        if (null == curTimeZone || curTimeZone.isEmpty()) {
            curSelectTimeZone = BlsTimestampUtil.getInstance().getCalendarListTimeZone();
        } else {
            curSelectTimeZone = curTimeZone;
        }
    }

    @Override
    public TimeZoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeZoneHolder(View.inflate(parent.getContext(), R.layout.mine_item_plat_select, null));
    }

    @Override
    public void onBindViewHolder(TimeZoneHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // zones is used without a null check, so the caller must pass a list.
        return zones.size();
    }

    class TimeZoneHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final ImageView ivOk;

        public TimeZoneHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivOk = itemView.findViewById(R.id.iv_ok);
        }

        public void bindData(int position) {
            tvTitle.setText(zones.get(position));
            // Matching is exact string equality, so a stored zone spelled differently from every
            // array entry shows no check.
            boolean select = zones.get(position).equals(curSelectTimeZone);
            ivOk.setVisibility(select ? View.VISIBLE : View.GONE);
            tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
            tvTitle.setOnClickListener(view -> {
                // Unlike the language list, tapping the selected row again still redraws
                // everything.
                curSelectTimeZone = zones.get(position);
                notifyDataSetChanged();
            });

        }
    }

}
