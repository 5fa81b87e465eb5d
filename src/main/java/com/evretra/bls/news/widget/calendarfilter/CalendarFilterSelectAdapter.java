/*
 * Displays the dialog's selector rows as labels with a direction-aware arrow and passes the
 * clicked label's text to the callback. The row whose label equals the time zone setting string
 * also shows the current timeZone value. The dialog writes timeZone directly; the value given at
 * construction is kept as originTimeZone, so isTimeZoneChange() tells whether it has moved since
 * the dialog opened.
 */
package com.evretra.bls.news.widget.calendarfilter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.image.AyDrawableUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.Objects;

public class CalendarFilterSelectAdapter extends RecyclerView.Adapter<CalendarFilterSelectAdapter.SelectHolder> {

    private String[] selects;
    private ItemClickCallback itemClickCallback;
    public String timeZone;
    private String originTimeZone;

    public boolean isTimeZoneChange() {
        // Objects.equals accepts null on either side; for example, an origin of "UTC+8" with a
        // timeZone of "UTC+8" gives false, meaning no change.
        return !Objects.equals(originTimeZone, timeZone);
    }

    interface ItemClickCallback{
        void onItemClick(String name);
    }
    public CalendarFilterSelectAdapter(String[] selects, String timeZone, ItemClickCallback itemClickCallback) {
        this.selects = selects;
        this.originTimeZone = timeZone;
        this.timeZone = timeZone;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_selec, parent, false);
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return selects.length;
    }

    public class SelectHolder extends RecyclerView.ViewHolder{
        private final TextView tvName;
        private final TextView extraText;

        public SelectHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_name);
            extraText = itemView.findViewById(R.id.extraText);
        }

        /**
         * For Arabic, the arrow is mirrored and placed at the start (left) of the text; for other
         * languages, it sits at the right.
         */
        public void bindData(int position) {
            tvName.setText(selects[position]);
            Drawable drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_right_arrow);
            if (LanguageUtil.isAr()) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(AyDrawableUtils.drawableMirror(drawable, tvName.getResources()), null, null, null);
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            // The lambda captures the bind-time position. The selects array never changes, so that
            // index still names the same label when clicked.
            tvName.setOnClickListener(view -> {
                itemClickCallback.onItemClick(selects[position]);
            });
            // Compares against the same string resource that the dialog matches in onItemClick, so
            // the time zone row is found by its text, not by its index.
            if (selects[position].equals(BLResUtils.getString(R.string.mine_set_timezone_set))) {
                extraText.setVisibility(View.VISIBLE);
                extraText.setText(timeZone);
            } else {
                extraText.setVisibility(View.GONE);
            }
        }
    }
}
