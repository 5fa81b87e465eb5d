/*
 * Shows the records as a table in a RecyclerView: position 0 is a header row and each later
 * position is one record, so adapter position p shows data index p - 1. Each header and row has
 * its own horizontal scroll view, and all of them, plus any title view registered through
 * setTitleScrollerView, are kept in one static set. When any member scrolls, its listener scrolls
 * every other member to the same offset so the columns stay aligned. clear empties that set.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransport.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;
import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OilTranFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so the set is shared by every instance of this adapter; holders add themselves in
     * their constructors, and entries leave only through clear.
     */
    private static final HashSet<XHorizontalScrollView> views = new HashSet<>();
    private List<MajorCountryDetailBean.TrafficBaseModelsBean> datas = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_form_title, parent, false);
            return new FormTitleHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_form_content, parent, false);
            return new FormContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FormTitleHolder) {
            FormTitleHolder formTitleHolder = (FormTitleHolder) holder;
            formTitleHolder.bindData();
            // Each bind replaces the listener; the loop skips the view that scrolled, so scrolling
            // the header moves every row and the title view but not the header itself.
            formTitleHolder.scrollView.setXOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                for (XHorizontalScrollView next : views) {
                    if (next == ((FormTitleHolder) holder).scrollView) {
                        continue;
                    }
                    next.scrollTo(scrollX, scrollY);
                }
            });
        } else if (holder instanceof FormContentHolder) {
            FormContentHolder formContentHolder = (FormContentHolder) holder;
            // Shift by one for the header: adapter position 3 shows datas index 2.
            formContentHolder.bindData(position - 1);
            formContentHolder.scrollView.setXOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                for (XHorizontalScrollView next : views) {
                    if (next == ((FormContentHolder) holder).scrollView) {
                        continue;
                    }
                    next.scrollTo(scrollX, scrollY);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the header; three records give four items.
        return datas.size() == 0 ? 0 : datas.size() + 1;
    }

    public void addMoreData(List<MajorCountryDetailBean.TrafficBaseModelsBean> list) {
        int start = datas.size();
        datas.addAll(list);
        // Growing from empty also brings in the header, so the whole range from 0 is inserted (5
        // new records insert 6 items at 0); otherwise new rows start after the header, so with 5
        // existing records and 3 new ones, items 6 to 8 are inserted.
        if (start == 0) {
            notifyItemRangeInserted(0, getItemCount());
        } else {
            notifyItemRangeInserted(start + 1, list.size());
        }
    }

    public void setFirstData(List<MajorCountryDetailBean.TrafficBaseModelsBean> list) {
        // Keeps the passed list itself, so later addMoreData calls append into the caller's list.
        datas = list;
        notifyDataSetChanged();
    }

    public void setTitleScrollerView(XHorizontalScrollView view) {
        views.add(view);
        // Registers a scroll view that lives outside the list, so it both follows and drives the
        // rows' scrolling.
        view.setXOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            for (XHorizontalScrollView next : views) {
                if (next == view) {
                    continue;
                }
                next.scrollTo(scrollX, scrollY);
            }
        });
    }

    public void clear() {
        // Only the shared scroll view set is emptied; the data list is untouched.
        views.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type, matching the branch in onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    static class FormTitleHolder extends RecyclerView.ViewHolder {
        private XHorizontalScrollView scrollView;
        private TextView tvTitle1;
        private TextView tvTitle2;
        private TextView tvTitle3;
        private TextView tvTitle4;
        private TextView tvTitle5;

        public FormTitleHolder(View itemView) {
            super(itemView);
            scrollView = itemView.findViewById(R.id.hsv);
            // Joining the set at creation means a recycled holder stays synced without being added
            // again.
            views.add(scrollView);
            tvTitle1 = itemView.findViewById(R.id.tv_title1);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvTitle3 = itemView.findViewById(R.id.tv_title3);
            tvTitle4 = itemView.findViewById(R.id.tv_title4);
            tvTitle5 = itemView.findViewById(R.id.tv_title5);
        }

        public void bindData() {
            tvTitle1.setText(BLResUtils.getString(R.string.vip_table_time));
            tvTitle2.setText(BLResUtils.getString(R.string.vip_table_country));
            tvTitle3.setText(BLResUtils.getString(R.string.vip_table_region));
            tvTitle4.setText(BLResUtils.getString(R.string.vip_table_transport));
            tvTitle5.setText(BLResUtils.getString(R.string.vip_table_unit));
        }
    }

    private class FormContentHolder extends RecyclerView.ViewHolder {
        private XHorizontalScrollView scrollView;
        private LinearLayout llContain;
        private TextView tvContent1;
        private TextView tvContent2;
        private TextView tvContent3;
        private TextView tvContent4;
        private TextView tvContent5;

        public FormContentHolder(View itemView) {
            super(itemView);
            scrollView = itemView.findViewById(R.id.hsv);
            views.add(scrollView);
            llContain = itemView.findViewById(R.id.ll_contain);
            tvContent1 = itemView.findViewById(R.id.tv_content1);
            tvContent2 = itemView.findViewById(R.id.tv_content2);
            tvContent3 = itemView.findViewById(R.id.tv_content3);
            tvContent4 = itemView.findViewById(R.id.tv_content4);
            tvContent5 = itemView.findViewById(R.id.tv_content5);
        }

        public void bindData(int position) {
            // Background alternates by data index: index 0 gets grey_6, index 1 font_4, index 2
            // grey_6 again.
            if (position % 2 == 0) {
                llContain.setBackgroundResource(R.color.grey_6);
            } else {
                llContain.setBackgroundResource(R.color.font_4);
            }
            MajorCountryDetailBean.TrafficBaseModelsBean item = datas.get(position);
            tvContent1.setText(item.getPublishTime());
            tvContent2.setText(item.getCountry());
            tvContent3.setText(item.getZone());
            tvContent4.setText(item.getTraffic());
            tvContent5.setText(item.getUnit());
        }
    }
}
