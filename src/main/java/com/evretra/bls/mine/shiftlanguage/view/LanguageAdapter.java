/*
 * Shows the languages as a single-choice list and keeps the pending choice in languageType, which
 * the activity reads back through getLanguageType when saving. Each row shows its name and shows
 * the check icon only when its type equals languageType. Tapping a row title replaces languageType
 * and redraws every row, so the check moves to the tapped row.
 */
package com.evretra.bls.mine.shiftlanguage.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    private List<LanguageBean> languageBeans; // 语言列表
    private int languageType;                 // 当前选择的语言

    public LanguageAdapter(List<LanguageBean> languageBeans, int languageType) {
        this.languageBeans = languageBeans;
        this.languageType = languageType;
    }

    public int getLanguageType() {
        return languageType;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(View.inflate(parent.getContext(), R.layout.mine_item_plat_select, null));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return languageBeans == null ? 0 : languageBeans.size();
    }

    class LanguageHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivOk;

        public LanguageHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivOk = itemView.findViewById(R.id.iv_ok);
            ArabicUtils.setFixedWidthTextDirection(tvTitle);
        }

        public void bindData(int position) {
            LanguageBean item = languageBeans.get(position);
            tvTitle.setText(item.getName());
            // Types are compared as plain ints, so two entries with the same type would both show
            // the check.
            ivOk.setVisibility(item.getType() == languageType? View.VISIBLE : View.GONE);
            tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
            tvTitle.setOnClickListener(view -> {
                // Tapping the row that is already selected changes nothing and skips the redraw.
                if (languageType != item.getType()) {
                    languageType = item.getType();
                    // The whole list is redrawn because both the old and the new row must update
                    // their check icon.
                    notifyDataSetChanged();
                }
            });

        }
    }

}
