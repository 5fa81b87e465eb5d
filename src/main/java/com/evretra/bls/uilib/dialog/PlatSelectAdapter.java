/*
 * Lists selectable strings and marks the one equal to the shared PlatSelectEvent's string with a
 * highlight colour and check icon. Tapping a different row updates that event, posts it and a
 * DialogDismissEvent on the EventBus, caches the choice under the bean's calendar id, and redraws.
 * The event field is the selection state that every holder reads and rewrites.
 */
package com.evretra.bls.uilib.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.module.vip.event.DialogDismissEvent;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

import org.greenrobot.eventbus.EventBus;

public class PlatSelectAdapter extends ListDataAdapter<PlatSelectAdapter.ItemHolder, String> {
    private PlatSelectEvent platSelectEvent;
    /**
     * Gives each rebuilt event its position and gives the cache its calendar id; bindData reads it
     * on every bind.
     */
    private CalendarVarietiesBean calendarVarietiesBean;

    public PlatSelectAdapter(PlatSelectEvent platSelectEvent) {
        this.platSelectEvent = platSelectEvent;
    }

    public PlatSelectAdapter(PlatSelectEvent platSelectEvent,CalendarVarietiesBean bean) {
        this.calendarVarietiesBean = bean;
        this.platSelectEvent = platSelectEvent;
    }

    /**
     * Returns the latest event instance, because bindData replaces the field; its string is the
     * current selection.
     */
    public PlatSelectEvent getPlatSelectEvent() {
        return platSelectEvent;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(View.inflate(parent.getContext(), R.layout.mine_item_plat_select, null));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bindData(position);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView ivOk;

        ItemHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivOk = itemView.findViewById(R.id.iv_ok);
        }

        void bindData(int pos) {
            String str = datas.get(pos);
            // Rebuilds the event on each bind, keeping the current selected string and taking the
            // position from the bean.
            platSelectEvent = new PlatSelectEvent(platSelectEvent.getStr(),calendarVarietiesBean.getPosition());
            tvTitle.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing. For example, with data
                // [A, B] and A selected, tapping B sets the string to B, posts both events, saves
                // B and redraws so the check moves to B.
                if (!StringUtil.isEquals(str, platSelectEvent.getStr())) {
                    platSelectEvent.setStr(str);
                    EventBus.getDefault().post(platSelectEvent);
                    EventBus.getDefault().post(new DialogDismissEvent());
                    CalendarVarietiesCacheDao.save(new CalendarVarietiesCacheBean(CalendarVarietiesCacheBean.getCalendarVarieties(calendarVarietiesBean.getCalendarId()),platSelectEvent.getStr()));
                    // Rebinds every row, not only the tapped one, so the old selection loses its
                    // highlight.
                    notifyDataSetChanged();
                }
            });

            tvTitle.setText(str);
            if(StringUtil.isEquals(str,platSelectEvent.getStr())){
                tvTitle.setTextColor(BLResUtils.getColor(R.color.font_5));
                ivOk.setVisibility(View.VISIBLE);
            }else {
                tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
                ivOk.setVisibility(View.GONE);
            }
        }
    }
}
