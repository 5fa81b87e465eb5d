/*
 * Adapter for one flat list that mixes group headers (CalendarCountryHeadBean, a subclass of
 * CalendarCountryBean) with country rows. It also exposes that list to the sticky-header layout
 * manager. Each checkbox is tagged with its bean and each header count view with its type bean, so
 * refreshData can find and update visible rows by tag instead of rebinding them. Clicks and
 * checkbox changes are passed to the presenter, which owns the selection state.
 */
package com.evretra.bls.news.calendarcountry.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryBean;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryHeadBean;
import com.evretra.bls.news.calendarcountry.interfaces.CalendarCountryMVP;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.uilib.widget.stickyheaders.AdapterDataProvider;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 功能简介： 国家列表
 */
public class CalendarCountryAdapter extends ListDataAdapter<RecyclerView.ViewHolder, CalendarCountryBean> implements AdapterDataProvider {
    private final CalendarCountryMVP.IPresenter iPresenter;

    CalendarCountryAdapter(CalendarCountryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows use view type 0 and country rows type 1; onCreateViewHolder inflates a
        // layout for each type.
        if (datas.get(position) instanceof CalendarCountryHeadBean) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View contextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_country_title, parent, false);
            return new TitleViewHolder(contextView);
        } else {
            View contextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_calendar_country_list, parent, false);
            return new ItemViewHolder(contextView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            CalendarCountryBean itemBean = datas.get(position);
            ((ItemViewHolder) holder).bindData(itemBean);
        } else {
            CalendarCountryHeadBean headBean = (CalendarCountryHeadBean) datas.get(position);
            ((TitleViewHolder) holder).bindData(headBean);
        }
    }

    @Override
    public List<?> getAdapterData() {
        // The sticky-header manager reads this same list to decide which rows pin as headers.
        return datas;
    }

    /**
     * findViewWithTag matches by equals and only searches attached views, so rows scrolled off
     * screen are untouched here and get their state when next bound. A sum of 0 hides the count; a
     * sum of 3 shows the selectedCount text with "3".
     */
    void refreshData(ViewGroup parent, CalendarCountryHeadBean dataBean, List<CalendarCountryBean> data) {
        Object tag = dataBean.getTypeBean();
        View view = parent.findViewWithTag(tag);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if(dataBean.getSum() == 0){
                tv.setVisibility(View.GONE);
            }else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(BLResUtils.getString(R.string.market_calendarArea_selectedCount,String.valueOf(dataBean.getSum())));
            }
        }

        // 全选->分组标题
        handleChecked(parent, dataBean);

        // 单个数据
        for (CalendarCountryBean bean : data) {
            handleChecked(parent, bean);
        }
    }

    private void handleChecked(ViewGroup parent, CalendarCountryBean itemBean) {
        // Nothing happens when the bean's row is not on screen or the tagged view is not a
        // CheckBox.
        View view = parent.findViewWithTag(itemBean);
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(itemBean.isChecked());
        }
    }

    /**
     * 标题
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitleNum = null;
        TextView tvTitle = null;
        ImageView ivArrow = null;
        CheckBox vCheck = null;
        CalendarCountryHeadBean dataBean;

        TitleViewHolder(View view) {
            super(view);
            bindView(view);
            // A tap on the header row goes to the presenter; the arrow rotation in bindData
            // reflects the type bean's expand flag.
            view.setOnClickListener(v -> iPresenter.v2pOnClickGroup(dataBean));
            vCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Fires only when the new state differs from the bean's, so setChecked calls that
                // merely match the bean do not call back into the presenter.
                if (dataBean.isChecked() == isChecked) {
                    return;
                }
                iPresenter.v2pOnClickGroupChecked(dataBean, isChecked);
            });
        }

        protected void bindView(View v) {
            tvTitleNum = v.findViewById(R.id.tv_item_num);
            tvTitle = v.findViewById(R.id.tv_item);
            ivArrow = v.findViewById(R.id.iv_arrow);
            vCheck = v.findViewById(R.id.v_check);
        }

        public void bindData(CalendarCountryHeadBean dataBean) {
            this.dataBean = dataBean;
            // Tagged with the type bean so refreshData can find this count view later.
            tvTitleNum.setTag(dataBean.getTypeBean());
            if(dataBean.getSum() == 0){
                tvTitleNum.setVisibility(View.GONE);
            }else {
                tvTitleNum.setVisibility(View.VISIBLE);
                tvTitleNum.setText(BLResUtils.getString(R.string.market_calendarArea_selectedCount,String.valueOf(dataBean.getSum())));
            }
            tvTitle.setText(this.dataBean.getName());
            if (this.dataBean.getTypeBean().isExpand()) {
                ivArrow.setRotation(180);
            } else {
                ivArrow.setRotation(0);
            }
            // Tagged with the header bean so handleChecked can locate this checkbox.
            vCheck.setTag(dataBean);
            vCheck.setChecked(this.dataBean.getTypeBean().isSelectAll());
        }
    }

    /**
     * 子数据
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox vCheck;
        ConstraintLayout clContain;

        protected void bindView(View v) {
            tvTitle = v.findViewById(R.id.tv_item);
            vCheck = v.findViewById(R.id.v_check);
            clContain = v.findViewById(R.id.cl_contain);
        }

        ItemViewHolder(View view) {
            super(view);
            bindView(view);
        }

        public void bindData(CalendarCountryBean itemBean) {
            tvTitle.setText(itemBean.getName());
            vCheck.setTag(itemBean);
            vCheck.setChecked(itemBean.isChecked());
            // Set again on every bind so a recycled holder acts on its current bean. The checkbox
            // is toggled first for instant feedback; both lines use the same negated value because
            // the bean is not changed between them.
            clContain.setOnClickListener(v -> {
                vCheck.setChecked(!itemBean.isChecked());
                iPresenter.v2pOnClickItemCheck(itemBean, !itemBean.isChecked());
            });
        }
    }


}
