/*
 * Builds the rows of a RecyclerView screen from one data bean: a news row, a hot market row, an
 * indicator table, a national rate list and holdings charts. Each row is one entry of itemBeans,
 * and its type is used both as the view type and as the index into the title array. The holders
 * read the adapter's shared basicMainBean, currency and currencyPairBeans, so a row shows whatever
 * those fields hold at the moment it is bound. The news and hot views can drop their own rows
 * through callbacks, and notifyData brings all five back. Push updates for the national row go
 * through refreshNationalBean and refreshFixPriceBean to the NationalAdapter made by the latest
 * NationalHolder bind.
 */
package com.evretra.bls.vip.forex.basics.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.chart.PendingChartPanel;
import com.evretra.bls.uilib.chart.PendingHistoryBean;
import com.evretra.bls.uilib.chart.PendingHistoryChartPanel;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.BasicBean;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ForexBasicMainBean;
import com.evretra.bls.vip.view.ItemBean;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.evretra.bls.vip.view.VipMarketView;
import com.evretra.bls.vip.view.VipNewsView;
import com.evretra.bls.vip.zmq.fixprice.FixPriceZmqBean;
import com.evretra.bls.vip.zmq.national.NationalZmqBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

class BasicsAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BasicBean> {

    /**
     * Each type is both the RecyclerView view type and the index into itemsTitle, so the title
     * array needs an entry for every value from 0 to 4.
     */
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_TARGET = 2;
    private static final int TYPE_NATIONAL = 3;
    private static final int TYPE_HOLD = 4;

    /**
     * The five entries are kept as fields so that a remove callback can take out its row by
     * identity wherever the row now sits, and notifyData can rebuild the list from the same
     * objects.
     */
    private final ItemBean typeNews = new ItemBean(TYPE_NEWS);
    private final ItemBean typeHot = new ItemBean(TYPE_HOT);
    private final ItemBean typeTarget = new ItemBean(TYPE_TARGET);
    private final ItemBean typeNational = new ItemBean(TYPE_NATIONAL);
    private final ItemBean typeHold = new ItemBean(TYPE_HOLD);
    /**
     * Holds the rows in display order. getItemCount, getItemViewType and getItemTitles all read
     * this list, so a removal changes the rows and the indicator titles together.
     */
    private final List<ItemBean> itemBeans = ItemBean.create(typeNews, typeHot, typeTarget, typeNational, typeHold);
    private final String[] itemsTitle = BLResUtils.getStringArray(R.array.vip_forex_basics_title);
    private View.OnClickListener onClickListener;
    private ForexBasicMainBean basicMainBean;
    private final Context context;
    private int currency;
    List<CurrencyPairBean> currencyPairBeans;
    /**
     * Set on each NationalHolder bind and null until the national row has been bound. While it is
     * null, the refresh methods drop pushes.
     */
    private NationalAdapter nationalAdapter;

    public BasicsAdapter(Context context, ForexBasicMainBean basicMainBean, int currency, List<CurrencyPairBean> currencyPairBeans) {
        this.context = context;
        this.basicMainBean = basicMainBean;
        this.currency = currency;
        this.currencyPairBeans = currencyPairBeans;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the data that every holder reads and rebinds all rows. It does not bring back rows
     * removed by callbacks; notifyData does that.
     */
    public void setBasicMainBean(ForexBasicMainBean basicMainBean, int currency, List<CurrencyPairBean> currencyPairBeans) {
        this.basicMainBean = basicMainBean;
        this.currency = currency;
        this.currencyPairBeans = currencyPairBeans;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds all five rows in their first order so that rows removed by empty views come back
     * for new data. Example: after the news row was dropped the list holds types 1 to 4, and after
     * this call it holds 0 to 4 again.
     */
    public void notifyData() {
        this.itemBeans.clear();
        this.itemBeans.addAll(ItemBean.create(typeNews, typeHot, typeTarget, typeNational, typeHold));
        notifyDataSetChanged();
    }

    /**
     * 获取Item标签名称
     */
    public String[] getItemTitles() {
        // Example: with the news row removed, itemBeans holds types 1, 2, 3 and 4, so the result
        // is itemsTitle[1] through itemsTitle[4], one title per visible row in the same order.
        String[] titles = new String[itemBeans.size()];
        for (int i = 0; i < itemBeans.size(); i++) {
            titles[i] = itemsTitle[itemBeans.get(i).type];
        }
        return titles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is an ItemBean type. Any value other than 0
        // to 3 falls through to the holdings layout.
        if (viewType == TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_news, parent, false);
            return new NewsHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_basics_market_news, parent, false);
            return new HotHolder(view);
        } else if (viewType == TYPE_TARGET) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_basics_table, parent, false);
            return new TargetHolder(view);
        } else if (viewType == TYPE_NATIONAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_basics_recycle, parent, false);
            return new NationalHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_basics_hold, parent, false);
            return new HoldHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is not used. Each holder reads the adapter's current fields, so rebinding
        // after setBasicMainBean picks up the new data.
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bindData();
        } else if (holder instanceof HotHolder) {
            ((HotHolder) holder).bindData();
        } else if (holder instanceof TargetHolder) {
            ((TargetHolder) holder).bindData();
        } else if (holder instanceof NationalHolder) {
            ((NationalHolder) holder).bindData();
        } else if (holder instanceof HoldHolder) {
            ((HoldHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemBeans.get(position).type;
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        private final VipNewsView newsView;

        public NewsHolder(@NonNull View itemView) {
            super(itemView);
            newsView = itemView.findViewById(R.id.newsView);
        }

        public void bindData() {
            newsView.setData(currency);
            // The callback removes this row when the view has nothing to show. The row is removed
            // by its own entry because earlier removals may have moved it. The
            // full change also reaches the fragment's observer, which rebinds the indicator
            // titles.
            newsView.setData(currency, () -> {
                itemBeans.remove(typeNews);
                BasicsAdapter.this.notifyDataSetChanged();
            });
        }

    }

    class HotHolder extends RecyclerView.ViewHolder {

        private final ItemTopView topView;
        private final VipMarketView marketView;

        public HotHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            marketView = itemView.findViewById(R.id.market_view);
        }

        public void bindData() {
            //设置Title
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_hot));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_hot);
            // When the market view calls back, the hot row is removed by identity. Later rows
            // shift up and getItemTitles loses the hot title.
            marketView.setData(currency, () -> {
                itemBeans.remove(typeHot);
                BasicsAdapter.this.notifyDataSetChanged();
            });

        }
    }

    class TargetHolder extends RecyclerView.ViewHolder {

        private final ItemTopView topView;
        private final TableView tableView;

        public TargetHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableView = itemView.findViewById(R.id.table_view);

        }

        public void bindData() {
            //设置Title
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_target));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_target);
            // Passes the listener the fragment sets on this adapter, so the fragment's onClick
            // handles this row's more link.
            topView.showMore(true, onClickListener);

            //开始填充数据
            List<String> list = new ArrayList<>();
            List<String> values = new ArrayList<>();
            // With no indicators the method returns before setData, so the table is not filled on
            // this bind.
            List<ForexBasicMainBean.IndicatorModelsBean> indicatorModels = basicMainBean.getIndicatorModels();
            if (indicatorModels == null || indicatorModels.size() < 1) {
                return;
            }
            // At most five indicators are shown, and each adds four cells in header order: name,
            // current, last, time. Example: three indicators give twelve values for the four
            // columns.
            int size = Math.min(indicatorModels.size(), 5);
            for (int i = 0; i < size; i++) {
                ForexBasicMainBean.IndicatorModelsBean indicatorModelsBean = indicatorModels.get(i);
                values.add(indicatorModelsBean.getName());
                // An empty current or last value shows the default placeholder string instead. A
                // non-empty value, or null, is added as it is.
                if ("".equals(indicatorModelsBean.getCurrent())) {
                    values.add(BLResUtils.getString(R.string.market_value_default));
                } else {
                    values.add(indicatorModelsBean.getCurrent());
                }
                if ("".equals(indicatorModelsBean.getLast())) {
                    values.add(BLResUtils.getString(R.string.market_value_default));
                } else {
                    values.add(indicatorModelsBean.getLast());
                }
                values.add(indicatorModelsBean.getCurrentTime());
            }

            // The header must stay four entries long and in this order to match the four cells
            // added per indicator above.
            list.add(BLResUtils.getString(R.string.vip_table_field_target_name));
            list.add(BLResUtils.getString(R.string.vip_table_field_last));
            list.add(BLResUtils.getString(R.string.news_previous_str));
            list.add(BLResUtils.getString(R.string.vip_table_field_time));
            tableView.setData(list, values);

        }
    }

    class NationalHolder extends RecyclerView.ViewHolder {

        private final ItemTopView topView;
        private final ForbidVerticalRecycleView recyclerView;

        public NationalHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            recyclerView = itemView.findViewById(R.id.recycle_item);

        }

        public void bindData() {
            //设置Title
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_nation));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_national);
            topView.showElusive(true);
            // Vertical scrolling is turned off in the nested list so that vertical gestures are
            // left to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            // A new NationalAdapter is made on every bind and replaces the field, so push
            // refreshes reach the adapter of the most recent bind.
            nationalAdapter = new NationalAdapter(basicMainBean.getTreasuryRateModel());
            // With no item animator, per-row refreshes from pushes redraw without change
            // animations.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(nationalAdapter);
        }
    }

    class HoldHolder extends RecyclerView.ViewHolder {

        private final ItemTopView topView;
        private final TableChartTitleView topPosition;
        private final SecondItemTopView topCash;
        private final HorizontalBarChart barChart;
        private final CombinedChart combinedChart;
        private final View line;
        /**
         * Each panel is created on the first bind that needs it and reused by later binds of the
         * same holder.
         */
        private PendingChartPanel chartPanel;
        private PendingHistoryChartPanel historyChartPanel;

        public HoldHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            topPosition = itemView.findViewById(R.id.sec_top_view_position);
            topCash = itemView.findViewById(R.id.sec_top_view_cash);
            barChart = itemView.findViewById(R.id.bar_chart);
            combinedChart = itemView.findViewById(R.id.combine_chart);
            line = itemView.findViewById(R.id.view_line);
        }

        public void bindData() {
            //设置Title
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_holder));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_hold);
            topPosition.setTableChartTitle(BLResUtils.getString(R.string.vip_forex_hold_position));
            topCash.setTitle(BLResUtils.getString(R.string.uilib_share_pending));
            // Without a position report, only the titles are set. Chart visibility stays as a
            // previous bind of this holder left it.
            if (basicMainBean.getPositionReport() == null){
                return;
            }
            //投机型持仓
            PendingHistoryBean mechanismBaseModel = basicMainBean.getPositionReport().getMechanismBaseModel();
            // A missing mechanism model hides its title, chart and divider line. A present one
            // shows them again, because a recycled holder may have hidden them earlier.
            if (mechanismBaseModel == null) {
                topPosition.setVisibility(View.GONE);
                combinedChart.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                topPosition.setVisibility(View.VISIBLE);
                combinedChart.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                if (historyChartPanel == null) {
                    historyChartPanel = new PendingHistoryChartPanel(combinedChart, context);
                }
                historyChartPanel.setData(mechanismBaseModel);
                topPosition.showVTitleType(false);
                topPosition.showTableChartMore(true, v -> ZmqHelper.getInstance().startReport(2));
            }
            //待成交
            PendingOrderBean pendingOrderModel = basicMainBean.getPositionReport().getPendingOrderModel();
            if (pendingOrderModel != null) {
                topCash.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.VISIBLE);
                // The pending title gets the matching pair's name in parentheses. If several pairs
                // share the id, the last one wins; with no match, the plain title set above stays.
                if (!BLCollectionUtils.isEmpty(currencyPairBeans)) {
                    for (CurrencyPairBean currencyPairBean : currencyPairBeans) {
                        if (currencyPairBean.getPairId() == pendingOrderModel.getPairId()) {
                            topCash.setTitle(String.format("%s(%s)",BLResUtils.getString(R.string.uilib_share_pending),currencyPairBean.getPairName()));
                        }
                    }
                }
                // The lambda captures this bind's pendingOrderModel, so the more link opens the
                // pair that is shown now.
                topCash.showMore(true, view -> ZmqHelper.getInstance().startPendAndPosition(pendingOrderModel.getPairId()));
                if (chartPanel == null) {
                    chartPanel = new PendingChartPanel(barChart, context);
                }
                chartPanel.setData(pendingOrderModel);
                // While the chart is zoomed in, its ancestors are asked not to intercept touches
                // so the chart can be panned. Returning false lets the chart still handle the
                // event. This listener is set again on every bind.
                barChart.setOnTouchListener((view, motionEvent) -> {
                    barChart.requestDisallowInterceptTouchEvent(!barChart.isFullyZoomedOut());
                    return false;
                });
            }else {
                topCash.setVisibility(View.GONE);
                barChart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards a national push to the national list. Pushes that arrive before that row has been
     * bound are dropped.
     */
    public void refreshNationalBean(NationalZmqBean nationalZmqBean) {
        if (nationalAdapter != null){
            nationalAdapter.refreshNationalDebt(nationalZmqBean);
        }
    }

    public void refreshFixPriceBean(FixPriceZmqBean bean) {
        if (nationalAdapter != null){
            nationalAdapter.refreshFixPrice(bean);
        }
    }
}
