/*
 * Shows one row per SelectBean with a checkbox. Tapping a row toggles that bean's selection in
 * place and keeps a running count of selected rows. The last selected row cannot be deselected; a
 * toast naming the notice text is shown instead. After each real change, the new count goes to the
 * callback. The bean list is the one the presenter holds, so toggles here are what the presenter
 * reads on save.
 */
package com.evretra.bls.news.calendardateandproperty.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardateandproperty.entity.SelectBean;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

import java.util.List;

public class DateAndPropertySelectAdapter extends ListDataAdapter<DateAndPropertySelectAdapter.SelectHolder, SelectBean> {

    private ItemSelectCallback callback;
    /**
     * Counted from the initial selections in the constructor, then adjusted on every toggle.
     */
    private int selectCount;
    private String notice;

    public DateAndPropertySelectAdapter(List<SelectBean> datas,
                                        ItemSelectCallback callback,
                                        String notice) {
        super();
        // The list is kept as given, not copied, so selection changes are visible to whoever owns
        // it.
        this.datas = datas;
        this.callback = callback;
        this.notice = notice;
        for (SelectBean selectBean : this.datas) {
            if (selectBean.isSelect()) selectCount++;
        }
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.news_item_calendar_date_property, parent, false);
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class SelectHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        CheckBox checkBox;
        ConstraintLayout clContain;

        /**
         * Called from the constructor to look up the row's views once for each holder.
         */
        protected void bindView(Object bindParams, View itemView) {
            tvName = itemView.findViewById(R.id.tv_item_name);
            checkBox = itemView.findViewById(R.id.v_check);
            clContain = itemView.findViewById(R.id.cl_contain);
        }

        public SelectHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        public void bindData(int position) {
            SelectBean data = datas.get(position);
            tvName.setText(data.getName());
            // The listener is on the whole row and captures this position's bean. It is replaced
            // each time the holder is rebound.
            clContain.setOnClickListener(v -> calculateSelect(data));
            checkBox.setChecked(data.isSelect());
        }

        private void calculateSelect(SelectBean data) {
            if (data.isSelect()) {
                // For example, with two rows selected, deselecting one leaves a count of 1.
                // Tapping the last selected row then shows the toast, leaves it selected and skips
                // the callback.
                if (selectCount <= 1) {
                    ToastUtil.show(String.format(tvName.getContext().getResources().getString(R.string.news_calendar_filter_at_least), notice));
                    return;
                }
                data.setSelect(false);
                checkBox.setChecked(false);
                selectCount--;
            } else {
                data.setSelect(true);
                checkBox.setChecked(true);
                selectCount++;
            }
            // Reached only when a selection actually changed.
            callback.onChange(selectCount);
        }
    }

    /**
     * Implemented by the activity to keep the save button's label and enabled state in step with
     * the count.
     */
    interface ItemSelectCallback {
        void onChange(int count);
    }
}
