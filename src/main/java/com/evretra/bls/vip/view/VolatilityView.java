/*
 * Shows a volatility table for one currency as a grid that does not scroll vertically: a header
 * row of titles and then one row of cells per symbol. getServerData first shows a single loading
 * cell and fetches rows through VipApi. On success, showData hands the rows to calculateVolatility
 * on a background task, which ranks each volatility column and posts flattened cells back so
 * refreshData can switch to a grid and redraw. The adapter and holders share the titles and datas
 * lists, and the state field decides whether the adapter shows the loading cell or the table.
 * setData or showData(List) must run first because they create the state layout, titles and
 * adapter that later steps use.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.utils.VolatilityUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class VolatilityView extends ForbidVerticalRecycleView {
    public static final String NAME_PM = "PM";
    public static final String NAME_OLL = "OIL";
    private String currency = NAME_PM;
    /**
     * Body cells in row-major order, four per symbol in the same column order as titles. It stays
     * null until the first calculation finishes, which is harmless because the adapter reads it
     * only when state is 1.
     */
    private List<VolatilityViewBean> datas;
    private List<String> titles;
    private VolAdapter adapter;
    /**
     * Gap width for the grid lines, 0.5dp converted to pixels once when the view is constructed.
     */
    private int decoratisize = ScreenUtil.dp2px(0.5f);
    private StateLayout stateLayout;
    /**
     * Server rows. calculateVolatility writes percentile fields into these beans in place, so
     * getBeanList returns them with percents set once that background work has run.
     */
    private List<VolViewBean> beanList;
    private int state = 0;//0暂未请求数据  1成功获取数据进行渲染

    public List<VolViewBean> getBeanList() {
        return beanList;
    }

    public VolatilityView(Context context) {
        this(context, null);
    }

    public VolatilityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VolatilityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        // This background shows through the item-decoration gaps and draws the table's grid lines.
        setBackgroundColor(BLResUtils.getColor(R.color.grey_3));
    }

    /**
     * Switches the requested currency and reloads; the value is passed unchanged to
     * VipApi.getVolatility.
     */
    public void setData(String currency) {
        this.currency = currency;
        setData();
    }

    /**
     * Lazily builds the state layout, whose retry reruns the request, and on first use builds the
     * titles and adapter. Every call then starts a fresh request. No layout manager is set here
     * because showLoading sets one synchronously.
     */
    public void setData() {
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(v -> getServerData())
                    .create();
        }
        if (adapter == null) {
            setTitleData();
            adapter = new VolAdapter();
            setAdapter(adapter);
        }
        getServerData();
    }

    private void showError(boolean isNetWork) {
        stateLayout.showNoNetwork(isNetWork);
    }

    /**
     * The loading cell lives inside the list, not in the state layout: state 0 makes the adapter
     * report one item of type 0. A LinearLayoutManager lets that single item span the full width
     * instead of one grid column.
     */
    private void showLoading() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        setLayoutManager(layoutManager);
        stateLayout.showContent();
        state = 0;
        adapter.notifyDataSetChanged();
    }

    private void showEmpty() {
        stateLayout.showEmptyData();
    }

    /**
     * For callers that already hold the rows: no request is made. When no adapter exists yet, the
     * grid layout and decoration are built here, and refreshData then sees a nonzero decoration
     * count and does not add a second one.
     */
    public void showData(List<VolViewBean> newBeans) {
        this.beanList = newBeans;
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(v -> getServerData())
                    .create();
        }
        if (adapter == null) {
            setTitleData();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                    // Header cells get no offsets. In body rows, the first column gets start, end
                    // and bottom gaps, and the other columns get only an end-side and bottom gap,
                    // mirrored in RTL. With four titles, position 5 is column 1 of the first body
                    // row, so in LTR it gets (0, 0, gap, gap).
                    int size = titles.size();
                    int position = parent.getLayoutManager().getPosition(view);
                    int column = position % size;
                    if (position >= size) {
                        if (column == 0) {
                            outRect.set(decoratisize, 0, decoratisize, decoratisize);
                        } else {
                            outRect.set(isRTL() ? decoratisize : 0, 0, isRTL() ? 0 : decoratisize, decoratisize);
                        }
                    }
                }
            });
            setLayoutManager(layoutManager);
            adapter = new VolAdapter();
            setAdapter(adapter);
        }
        showData();
    }

    /**
     * The headings follow the cell order built in calculateVolatility: variety, then 3-month,
     * 6-month and 1-year volatility from one format string taking a number and a unit. Its size
     * sets the grid span count and the row width used everywhere.
     */
    private void setTitleData() {
        titles = new ArrayList<>();
        titles.add(BLResUtils.getString(R.string.vip_table_varieties));
        titles.add(BLResUtils.getString(R.string.vip_forex_volatility_actual_format, 3,
                BLResUtils.getString(R.string.vip_forex_unit_month)));
        titles.add(BLResUtils.getString(R.string.vip_forex_volatility_actual_format, 6,
                BLResUtils.getString(R.string.vip_forex_unit_month)));
        titles.add(BLResUtils.getString(R.string.vip_forex_volatility_actual_format, 1,
                BLResUtils.getString(R.string.vip_forex_unit_year)));
    }

    /**
     * A null or empty list shows the empty state and never reaches the background work.
     */
    private void showData() {
        if (BLCollectionUtils.isEmpty(beanList)) {
            showEmpty();
            return;
        }
        // The adapter reads datas, so it is only cleared and refilled on the main thread once the
        // background work has finished.
        // Percentile work runs off the main thread; the results reach the UI by posting
        // refreshData.
        SimpleTask.runInBackground(this::calculateVolatility);
    }

    private boolean isRTL() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Runs on the main thread after datas is filled. Setting state to 1 before notifying switches
     * the adapter from the loading cell to header plus body cells. A new GridLayoutManager with
     * one span per title replaces the linear one from showLoading.
     */
    private void refreshData() {
        stateLayout.showContent();
        state = 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // only one grid-line decoration, otherwise offsets add up on every reload
        if (getItemDecorationCount() == 0) {
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                    int size = titles.size();
                    int position = parent.getLayoutManager().getPosition(view);
                    int column = position % size;
                    if (position >= size) {
                        if (column == 0) {
                            outRect.set(decoratisize, 0, decoratisize, decoratisize);
                        } else {
                            outRect.set(isRTL() ? decoratisize : 0, 0, isRTL() ? 0 : decoratisize, decoratisize);
                        }
                    }
                }
            });
        }
        setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on a background thread. For each of the three volatility columns, values for which
     * parseFloat returns null are left out of the ranking array, and the array goes through
     * VolatilityUtil.order. getPercent then computes each bean's percent against that array; beans
     * with missing values still get a row.
     */
    private void calculateVolatility() {
        List<Float> f12s = new ArrayList<>();
        List<Float> f3s = new ArrayList<>();
        List<Float> f6s = new ArrayList<>();
        for (int k = 0; k < beanList.size(); k++) {
            VolViewBean bean = beanList.get(k);
            Float f12 = VolatilityUtil.parseFloat(bean.getHv12());
            Float f6 = VolatilityUtil.parseFloat(bean.getHv6());
            Float f3 = VolatilityUtil.parseFloat(bean.getHv3());
            if (f12 != null) f12s.add(f12);
            if (f3 != null) f3s.add(f3);
            if (f6 != null) f6s.add(f6);
        }
        Float[] _12s = new Float[f12s.size()];
        f12s.toArray(_12s);
        Float[] _3s = new Float[f3s.size()];
        f3s.toArray(_3s);
        Float[] _6s = new Float[f6s.size()];
        f6s.toArray(_6s);
        VolatilityUtil.order(_12s);
        VolatilityUtil.order(_3s);
        VolatilityUtil.order(_6s);
        for (VolViewBean bean : beanList) {
            bean.setP1y(VolatilityUtil.getPercent(bean.getHv12(), _12s));
            bean.setP3m(VolatilityUtil.getPercent(bean.getHv3(), _3s));
            bean.setP6m(VolatilityUtil.getPercent(bean.getHv6(), _6s));
        }
        List<VolatilityViewBean> newDatas = new ArrayList<>();
        for (VolViewBean volViewBean : beanList) {
            // The symbol cell's percent of 1 never affects color, because VolHolder always gives
            // the first column grey_6.
            newDatas.add(new VolatilityViewBean(volViewBean.getSymbol(), 1));
            newDatas.add(new VolatilityViewBean(volViewBean.getHv3(), volViewBean.getP3m()));
            newDatas.add(new VolatilityViewBean(volViewBean.getHv6(), volViewBean.getP6m()));
            newDatas.add(new VolatilityViewBean(volViewBean.getHv12(), volViewBean.getP1y()));
        }
        post(() -> {
            if (datas == null) {
                datas = new ArrayList<>();
            } else {
                datas.clear();
            }
            datas.addAll(newDatas);
            refreshData();
        });
    }

    /**
     * Always resets to the loading cell first, then requests data for the current currency and the
     * logged-in user id.
     */
    private void getServerData() {
        showLoading();
        VipApi.getVolatility(currency, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // Only sub-code 1000000 counts as success; any other sub-code in a delivered
                // response is shown as a network-type error.
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    beanList = BLJsonUtils.fromJsonToList(result.getBodyMessage(), VolViewBean.class);
                    showData();
                } else {
                    showError(true);
                }
            }

            @Override
            public void onError(boolean isNetWork, int resultCode, String errorMessage) {
                showError(isNetWork);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    class VolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Type 0 is the loading cell, 1 a header cell and anything else a body cell, matching
            // getItemViewType.
            if (viewType == 0) {
                View view = inflater.inflate(R.layout.uilib_layout_state_loading
                        , parent, false);
                return new LoadingHolder(view);
            } else if (viewType == 1) {
                View view = inflater.inflate(R.layout.vip_view_table_title
                        , parent, false);
                return new TitleHolder(view);
            } else {
                View view = inflater.inflate(R.layout.vip_view_table
                        , parent, false);
                return new VolHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Body holders take an index into datas, so the header row is subtracted: with four
            // titles, adapter position 4 binds datas[0].
            if (holder instanceof VolHolder) {
                ((VolHolder) holder).bindData(position - titles.size());
            } else if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bindData(position);
            } else {
                ((LoadingHolder) holder).bindData();
            }
        }

        @Override
        public int getItemCount() {
            // Before the first render only the loading cell exists. Afterwards the count is header
            // cells plus body cells, and datas is non-null because refreshData runs only after
            // filling it.
            if (state == 0) {
                return 1;
            } else {
                return datas.size() + titles.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (state == 0) {
                return 0;
            } else {
                // The first titles.size() positions form the header row, and every later position
                // is a body cell.
                return position < titles.size() ? 1 : 2;
            }
        }
    }

    class VolHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;

        public VolHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        public void bindData(final int position) {
            VolatilityViewBean viewBean = datas.get(position);
            // Empty values fall back to the default market placeholder string.
            tvContent.setText(TextUtils.isEmpty(viewBean.getValue()) ? BLResUtils.getString(R.string.market_value_default) : viewBean.getValue());
            // The variety column is always grey_6. With three or fewer symbols (cells divided by
            // columns), nothing is highlighted, and a percent of -1 stays neutral. Otherwise above
            // 0.7 is red_1, below 0.3 is blue_2, and anything else, including exactly 0.7, is
            // font_4. With five symbols, percent 0.8 turns red_1 and 0.2 turns blue_2.
            int color = position % titles.size() == 0 ? R.color.grey_6 :
                    datas.size() / titles.size() <= 3 ? R.color.font_4 :
                            viewBean.getPercent() == -1 ? R.color.font_4 :
                                    viewBean.getPercent() > 0.7f ? R.color.red_1 :
                                            viewBean.getPercent() < 0.3f ? R.color.blue_2 :
                                                    R.color.font_4;
            tvContent.setBackgroundResource(color);
            tvContent.setOnClickListener(v -> {
            });
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void bindData(final int position) {
            // The position is used directly because header cells occupy adapter positions 0 to
            // titles.size() - 1.
            tvTitle.setText(titles.get(position));
            tvTitle.setOnClickListener(v -> {
            });
        }
    }

    static class LoadingHolder extends RecyclerView.ViewHolder {
        private LottieAnimationView animationView;

        public LoadingHolder(View itemView) {
            super(itemView);
            animationView = itemView.findViewById(com.evretra.bls.uilib.R.id.lottie_animation);
        }

        public void bindData() {
            // The Lottie animation restarts each time the loading cell is bound.
            animationView.playAnimation();
            animationView.setOnClickListener(v -> {
            });
        }
    }
}
