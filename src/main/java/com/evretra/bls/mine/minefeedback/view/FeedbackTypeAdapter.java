/*
 * Shows feedback types as tappable text items where at most one is selected at a time. Tapping an
 * item stores its bean and rebinds every row. Each row then compares its id with the stored bean's
 * id to pick the selected or unselected style. The current choice is read through getSelect, which
 * returns null until the first tap.
 */
package com.evretra.bls.mine.minefeedback.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minefeedback.entity.FeedbackTypeBean;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.galvenia.common.utils.BLResUtils;

public class FeedbackTypeAdapter extends ListDataAdapter<FeedbackTypeAdapter.StatusHolder, FeedbackTypeBean> {
    /**
     * The single chosen bean, or null before any tap; rows match it by id rather than by
     * reference.
     */
    private FeedbackTypeBean selectBean = null;

    FeedbackTypeBean getSelect() {
        return selectBean;
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        holder.bindData(position);
    }


    class StatusHolder extends RecyclerView.ViewHolder {

        TextView tvItem;

        public StatusHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_type);
        }

        public void bindData(int position) {
            // Holders are recycled, so both branches below set all three attributes (background,
            // bold, colour); otherwise a reused view would keep the previous row's style.
            FeedbackTypeBean data = datas.get(position);
            tvItem.setText(data.getFeedbackType());

            tvItem.setOnClickListener(v -> {
                selectBean = data;
                // A full refresh is needed so the row that was highlighted before also rebinds and
                // loses its highlight.
                notifyDataSetChanged();
            });

            // TextUtils.equals treats two null ids as equal, so a selected bean with a null id
            // highlights every row whose id is also null.
            if (selectBean != null && TextUtils.equals(data.getId(), selectBean.getId())) {
                tvItem.setBackgroundResource(R.drawable.uilib_bg_item_select);
                tvItem.getPaint().setFakeBoldText(true);
                tvItem.setTextColor(BLResUtils.getColor(R.color.theme_c3));

            } else {
                tvItem.setBackgroundResource(R.drawable.uilib_bg_item_unselect);
                tvItem.getPaint().setFakeBoldText(false);
                tvItem.setTextColor(BLResUtils.getColor(R.color.main_c1));
            }
        }
    }

}
