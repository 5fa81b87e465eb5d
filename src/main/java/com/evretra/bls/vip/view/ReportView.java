/*
 * Shows a short list of research reports for one category and keeps their read state. setData
 * builds the state layout and a non-scrolling adapter once; getServerData then shows a single
 * loading row and requests reports for aboutId. On success the page data replaces beanList.
 * showData switches to one row per report while parseData looks up stored reports in ReportDao off
 * the UI thread and marks them read. Tapping a row opens its detail page, marks it read, stores it
 * in ReportDao and redraws that row.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.uilib.module.vip.db.ReportDao;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 研报
 */
public class ReportView extends ForbidVerticalRecycleView {



    private List<ReportBean> beanList;

    private StateLayout stateLayout;

    private ReportAdapter adapter;


    /**
     * 0 means one loading row and 1 means one row per report; getItemViewType returns this value
     * directly, so it is also the row type.
     */
    private int state = 0;

    public ReportView(Context context) {
        this(context, null);
    }

    public ReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }


    /**
     * Category ids for setData(int); aboutId starts at ID_FOREX and is the first argument of the
     * report request.
     */
    public static final int ID_FOREX = 1;
    public static final int ID_METAL = 2;
    public static final int ID_OIL = 3;
    private int aboutId = ID_FOREX;

    public void setData(int id) {
        aboutId = id;
        setData();
    }

    /**
     * Creates the state layout and adapter only on the first call, and every call then reloads.
     * Retry in the state layout reruns getServerData.
     */
    public void setData() {
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(v -> getServerData())
                    .create();
        }
        if (adapter == null) {

            LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    // Always false, so the list never scrolls vertically by itself.
                    return false;
                }
            };

            setLayoutManager(manager);
            adapter = new ReportAdapter();
            setAdapter(adapter);
        }
        getServerData();
    }

    /**
     * 显示错误
     */
    private void showError(boolean netWork) {
        stateLayout.showNoNetwork(netWork);
    }

    /**
     * 显示加载
     */
    private void showLoading() {
        stateLayout.showContent();
        state = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示空数据
     */
    private void showEmpty() {
        stateLayout.showEmptyData();
    }

    /**
     * 展示数据
     */
    private synchronized void showData() {
        // A null or empty list shows the empty view and leaves state at 0. Otherwise parseData
        // only starts its lookup, so the rows are drawn first with their read flags as parsed and
        // redrawn when the lookup posts back.
        if (beanList == null || beanList.size() < 1) {
            showEmpty();
            return;
        }
        parseData();
        stateLayout.showContent();
        state = 1;
        adapter.notifyDataSetChanged();
    }

    private void initData() {
    }

    class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(getContext()).inflate(com.evretra.bls.vip.R.layout.uilib_layout_state_loading, parent, false);

                return new LoadingHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(com.evretra.bls.vip.R.layout.vip_item_vip_report, parent, false);
                return new ReportHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ReportHolder) {
                ((ReportHolder) holder).bindData(position);
            } else {
                ((LoadingHolder) holder).bindData();
            }
        }

        @Override
        public int getItemCount() {
            // state becomes 1 only in showData after the non-empty check, and showLoading resets
            // it to 0 before each reload, so beanList is non-null whenever its size is read here.
            return state == 0 ? 1 : beanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return state;
        }
    }


    static class LoadingHolder extends RecyclerView.ViewHolder {
        private LottieAnimationView animationView;

        public LoadingHolder(View itemView) {
            super(itemView);
            animationView = itemView.findViewById(R.id.lottie_animation);

        }

        public void bindData() {
            animationView.playAnimation();
            animationView.setOnClickListener(v -> {
            });
        }
    }

    private class ReportHolder extends RecyclerView.ViewHolder {
        private ImageView ivSurface, ivTag;
        private TextView tvContent, tvTime, tvCategory;
        private View line;
        private ConstraintLayout clContain;

        public ReportHolder(View itemView) {
            super(itemView);
            ivSurface = itemView.findViewById(com.evretra.bls.vip.R.id.iv_surface);
            tvContent = itemView.findViewById(com.evretra.bls.vip.R.id.tv_content);
            tvTime = itemView.findViewById(com.evretra.bls.vip.R.id.tv_time);
            clContain = itemView.findViewById(com.evretra.bls.vip.R.id.cl_contain);
            line = itemView.findViewById(com.evretra.bls.vip.R.id.view_line);
            ivTag = itemView.findViewById(com.evretra.bls.vip.R.id.iv_tag);
            tvCategory = itemView.findViewById(com.evretra.bls.vip.R.id.tv_category);

        }

        public void bindData(int position) {
            ReportBean bean = beanList.get(position);
            // Marks the report read, stores it if it is not stored yet, and rebinds this row
            // through getAdapterPosition so its title switches to the read color.
            clContain.setOnClickListener(v -> {
                PageJumpUtil.startReportDetail(bean.getId());
                bean.setRead(true);
                saveRead(bean);
                adapter.notifyItemChanged(getAdapterPosition());
            });
            tvContent.setText(bean.getTitle());
            // Read titles use font_3, unread ones font_1.
            if (bean.isRead()) {
                tvContent.setTextColor(BLResUtils.getColor(com.evretra.bls.vip.R.color.font_3));
            } else {
                tvContent.setTextColor(BLResUtils.getColor(com.evretra.bls.vip.R.color.font_1));
            }
            // publishTime is multiplied by 1000 before formatting, so 90 becomes 90000; the long
            // literal keeps the product from overflowing int.
            tvTime.setText(DateUtils.getStr(bean.getPublishTime() * 1000L));
            // Without an image both the cover and the tag are hidden and no image load starts.
            ivSurface.setVisibility(TextUtils.isEmpty(bean.getImage()) ? GONE : VISIBLE);
            ivTag.setVisibility(TextUtils.isEmpty(bean.getImage()) ? GONE : VISIBLE);
            if (!TextUtils.isEmpty(bean.getImage())) {
                ImageLoadUtils.showNetRoundImage(ivSurface.getContext(), bean.getImage(), ivSurface, 2.0f,
                        com.evretra.bls.vip.R.drawable.common_img_def_h4w7);
            }
            // The divider line is hidden on the last row; with 4 reports, position 3 has none.
            line.setVisibility(position == beanList.size() - 1 ? GONE : VISIBLE);
            tvCategory.setText(bean.getCategory());
        }
    }

    /**
     * Marks as read every report whose id is already stored in ReportDao. The lookup runs off the
     * UI thread and returns early when none are stored; flags are set and the list redrawn on the
     * UI thread.
     */
    private void parseData() {
        // Captures the current list; a reload assigns a new list object to beanList, and the check
        // after the lookup detects that.
        final List<ReportBean> data = beanList;
        SimpleTask.runInBackground(() -> {
            List<Integer> index = new ArrayList<>();
            for (ReportBean bean : data) {
                index.add(bean.getId());
            }
            List<ReportBean> beans = ReportDao.findData(index);
            // With no stored reports nothing is posted, and the rows keep their parsed flags.
            if (beans == null || beans.size() < 1) {
                return;
            }
            post(() -> {
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < beans.size(); j++) {
                        // A report is marked read if any stored entry has its id; the inner loop
                        // stops at the first match.
                        if (beans.get(j).getId() == data.get(i).getId()) {
                            data.get(i).setRead(true);
                            break;
                        }
                    }
                }
                // Redraws only if no reload has replaced beanList in the meantime and the adapter
                // exists.
                if (data == beanList && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        });
    }

    private void saveRead(ReportBean bean) {
        // Saves only when no entry with this id exists, so repeated taps on one report store it
        // once.
        ReportBean reportBean = ReportDao.findData(bean.getId());
        if (reportBean == null) {
            ReportDao.save(bean);
        }
    }

    /***************接口返回数据************************/

    private void getServerData() {
        // Swaps the rows for the loading row before the request. subCode "1000000" leads to
        // parsing and showData; any other subCode shows the error view with true, and a failed
        // call passes isNetError through.
        showLoading();
        VipApi.getResearchReportList(aboutId, 1, 4, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    ReportRetrunBean reportRetrunBean = BLJsonUtils.fromJson(model.getBodyMessage(), ReportRetrunBean.class);
                    // Replaces beanList with the parsed page list; showData treats a null list as
                    // empty.
                    beanList = reportRetrunBean.getPageData();
                    showData();
                } else {
                    showError(true);
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String errorMessage) {
                showError(isNetError);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
