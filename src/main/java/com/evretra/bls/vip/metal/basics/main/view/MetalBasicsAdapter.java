/*
 * Shows a precious-metals basics screen as a RecyclerView of six fixed sections, each with its own
 * layout and ViewHolder. itemBeans decides which sections appear and in what order:
 * getItemViewType returns an entry's type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder calls that holder's bindData. Every holder reads the adapter's shared state
 * (basicBeans, referIdBean, currencyPairBeans, context) when it binds, so the data on screen is
 * whatever those fields hold at bind time. The news and hot sections can remove their own entries
 * through callbacks, and notifyData puts all six back. Sections with a picker keep their dialog
 * list and chosen index inside the holder instance, so the choice lasts across rebinds of that
 * holder.
 */
package com.evretra.bls.vip.metal.basics.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.chart.BankPurchaseBean;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.chart.PendingChartPanel;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.chart.TradingActivityBean;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.metal.basics.goldoutput.view.GoldOutputActivity;
import com.evretra.bls.vip.metal.basics.metaltrade.view.MetalTradeActivity;
import com.evretra.bls.vip.metal.basics.supplydemand.view.SupplyDemandActivity;
import com.evretra.bls.vip.view.ItemBean;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.VipMarketView;
import com.evretra.bls.vip.view.VipNewsView;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Sections of the precious-metal basics list; each item's view type is its ItemBean type:
//   0=要闻     1=热点关注   2=期权数据
//   3=持仓报告 4=供需报告   5=贵金属矿产
public class MetalBasicsAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BasicBean> {

    /**
     * Each type value is used three ways: as the RecyclerView view type, as the ItemBean type, and
     * as the index into itemsTitle. The values 0 to 5 therefore have to stay in step with the
     * order of the title array.
     */
    private static final int TYPE_NEWS   = 0;
    private static final int TYPE_HOT    = 1;
    private static final int TYPE_OPTION = 2;
    private static final int TYPE_HOLD   = 3;
    private static final int TYPE_SUPPLY = 4;
    private static final int TYPE_METAL  = 5;

    /**
     * One entry per section, held in final fields. The removal callbacks and notifyData then pass
     * these same objects to itemBeans instead of building new ones.
     */
    private final ItemBean typeNews   = new ItemBean(TYPE_NEWS);
    private final ItemBean typeHot    = new ItemBean(TYPE_HOT);
    private final ItemBean typeOption = new ItemBean(TYPE_OPTION);
    private final ItemBean typeHold   = new ItemBean(TYPE_HOLD);
    private final ItemBean typeSupply = new ItemBean(TYPE_SUPPLY);
    private final ItemBean typeMetal  = new ItemBean(TYPE_METAL);

    /**
     * Entries for the sections currently shown, in display order. getItemCount and getItemViewType
     * read it directly, so removing an entry shifts every later position down by one while each
     * type stays the same.
     */
    private List<ItemBean> itemBeans = ItemBean.create(typeNews, typeHot, typeOption, typeHold, typeSupply, typeMetal);

    private final Context context;
    private BasicBean basicBeans;
    private final ReferIdBean referIdBean;
    List<CurrencyPairBean> currencyPairBeans;
    /**
     * Section titles, indexed by section type. getItemTitles reads indexes up to 5, so the array
     * needs at least six entries.
     */
    private final String[] itemsTitle = BLResUtils.getStringArray(R.array.vip_metal_basics_title);

    public MetalBasicsAdapter(Context context, BasicBean basicBeans, ReferIdBean referIdBean,
                              List<CurrencyPairBean> currencyPairBeans) {
        this.context = context;
        this.basicBeans = basicBeans;
        this.referIdBean = referIdBean;
        this.currencyPairBeans = currencyPairBeans;
    }

    /**
     * Replaces the shared bean and does nothing else. Rows already on screen keep their content
     * until the next bind. In HoldHolder the combined and multi-line chart panels are filled only
     * when first created, so a holder that has already bound keeps its first data for those two
     * charts.
     */
    public void setBasicBean(BasicBean basicBean) {
        this.basicBeans = basicBean;
    }

    /**
     * Clears the list, refills it with all six sections in default order (bringing back news or
     * hot if they were removed), then redraws every row.
     */
    public void notifyData() {
        itemBeans.clear();
        itemBeans.addAll(ItemBean.create(typeNews, typeHot, typeOption, typeHold, typeSupply, typeMetal));
        notifyDataSetChanged();
    }

    /**
     * Builds the titles from the entries present right now. For example, after the news section
     * has removed itself there are five entries, and titles[0] is itemsTitle[1], the hot title.
     */
    public String[] getItemTitles() {
        String[] titles = new String[itemBeans.size()];
        for (int i = 0; i < itemBeans.size(); i++) {
            titles[i] = itemsTitle[itemBeans.get(i).type];
        }
        return titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_news, parent, false);
            return new NewsHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_basics_market_news, parent, false);
            return new HotHolder(view);
        } else if (viewType == TYPE_OPTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_option_table, parent, false);
            return new OptionHolder(view);
        } else if (viewType == TYPE_HOLD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_hold, parent, false);
            return new HoldHolder(view);
        } else if (viewType == TYPE_SUPPLY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_supply, parent, false);
            return new SupplyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_precious_metals, parent, false);
            return new MetalHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bindData();
        } else if (holder instanceof HotHolder) {
            ((HotHolder) holder).bindData();
        } else if (holder instanceof OptionHolder) {
            ((OptionHolder) holder).bindData();
        } else if (holder instanceof HoldHolder) {
            ((HoldHolder) holder).bindData();
        } else if (holder instanceof SupplyHolder) {
            ((SupplyHolder) holder).bindData();
        } else if (holder instanceof MetalHolder) {
            ((MetalHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entry, not the position, so the right holder is still
        // chosen after entries have been removed.
        return itemBeans.get(position).type;
    }

    // 要闻
    class NewsHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the news section. It binds only when referIdBean is present. Otherwise the
         * view is left as it is.
         */
        private final VipNewsView newsView;

        public NewsHolder(View itemView) {
            super(itemView);
            newsView = itemView.findViewById(R.id.newsView);
        }

        public void bindData() {
            if (referIdBean != null) {
                // The news view gets the reference id and a callback. When called, that callback
                // removes typeNews from the list.
                newsView.setData(referIdBean.getId(), () -> {
                    // The callback given to the news view removes this section by its own entry
                    // and redraws the whole list.
                    if (itemBeans.remove(typeNews)) {
                        // notifyDataSetChanged runs only if remove returned true, so calling the
                        // callback again after the section is gone does nothing.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    // 热点关注
    class HotHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the hot-topics section. Its header is set on every bind, and it removes
         * itself in the same way as the news holder.
         */
        private final ItemTopView topView;
        private final VipMarketView marketView;

        public HotHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            marketView = itemView.findViewById(R.id.market_view);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_metal_hot_attention));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_hot);
            if (referIdBean != null) {
                // Same pattern as the news section, except this callback removes the typeHot
                // entry.
                marketView.setData(referIdBean.getId(), () -> {
                    if (itemBeans.remove(typeHot)) {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    // 期权数据
    class OptionHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        private final TableChartTitleView tableChartTitleView;
        private final TableView tableView;
        /**
         * Labels for the picker dialog, built once per holder on the first bind that has
         * referIdBean. selectIndex is the picked position. It is also used as the index into
         * optionsBeans, and it survives rebinds.
         */
        private List<ListDialogBean> listDialogBeans;
        private int selectIndex = 0;
        /**
         * Table contents. The titles are the four header cells. data is flat and row-major, four
         * cells per row, and is refilled on every selection.
         */
        List<String> titles = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<BasicBean.OptionsBean.OptionModelsBean> optionModelsBeanList = new ArrayList<>();
        List<BasicBean.OptionsBean> optionsBeans = new ArrayList<>();

        public OptionHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            tableView = itemView.findViewById(R.id.table_view);
        }

        /**
         * The header text and the four column titles are rebuilt on every bind. clear() comes
         * first so repeated binds do not add the columns twice.
         */
        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_metal_options_data));
            topView.setDrawable(R.drawable.vip_ic_metal_basics_option);
            topView.showMore(false);
            tableChartTitleView.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_metals_budget));
            tableChartTitleView.showTableChartMore(false);
            titles.clear();
            titles.add(BLResUtils.getString(R.string.vip_table_options_period));
            titles.add(BLResUtils.getString(R.string.vip_table_price));
            titles.add(BLResUtils.getString(R.string.vip_table_options));
            titles.add(BLResUtils.getString(R.string.vip_table_volatility));
            // This block runs only while listDialogBeans is still null. If basicBeans is null on
            // that pass, the method returns right after creating the empty list. Later binds then
            // skip this block, and optionsBeans keeps the value it had.
            if (listDialogBeans == null && referIdBean != null) {
                listDialogBeans = new ArrayList<>();
                if (basicBeans == null) return;
                optionsBeans = basicBeans.getOptions();
                List<CurrencyBean> currencyBeans = referIdBean.getList();
                // A currency gets one dialog entry for each option group whose metalId equals its
                // secondaryId. Currencies with no matching group get none, and a currency that
                // matches two groups appears twice.
                for (CurrencyBean currencyBean : currencyBeans) {
                    ListDialogBean listDialogBean = new ListDialogBean(currencyBean.getSecondaryName());
                    for (int i = 0; i < optionsBeans.size(); i++) {
                        if (currencyBean.getSecondaryId() == optionsBeans.get(i).getMetalId()) {
                            listDialogBeans.add(listDialogBean);
                        }
                    }
                }
                // The first dialog entry is shown as the current choice. This matches selectIndex
                // starting at 0.
                if (!listDialogBeans.isEmpty()) {
                    tableChartTitleView.showType(listDialogBeans.get(0).getName());
                }
            }
            // The click listener reads selectIndex when the user clicks, so the dialog opens with
            // the current choice highlighted.
            tableChartTitleView.showVTitleType(true, v -> showSelectDialog(selectIndex));
            // Every bind fills the table for selectIndex, the entry the dialog shows.
            initTableData(selectIndex);
        }

        /**
         * Refills data for the given option group, then pushes the header and data to the table.
         * When the index is out of range, the table receives an empty data list.
         */
        private void initTableData(int optionsIndex) {
            clickSelectShowTableData(optionsIndex);
            tableView.setData(titles, data);
        }

        /**
         * Requires optionsIndex < size; otherwise data stays empty. At most the first five models
         * are shown, each as expiry, strike, option value and volatility. For example, 7 models
         * give 5 rows and 20 cells, and 3 models give 3 rows and 12 cells.
         */
        private void clickSelectShowTableData(int optionsIndex) {
            optionModelsBeanList.clear();
            data.clear();
            if (optionsBeans != null && optionsBeans.size() >= optionsIndex + 1) {
                optionModelsBeanList.addAll(optionsBeans.get(optionsIndex).getOptionModels());
                if (optionModelsBeanList != null) {
                    if (optionModelsBeanList.size() < 5) {
                        for (int i = 0; i < optionModelsBeanList.size(); i++) {
                            data.add(optionModelsBeanList.get(i).getExpiryTime());
                            data.add(optionModelsBeanList.get(i).getStrike());
                            data.add(optionModelsBeanList.get(i).getOptionValue());
                            data.add(optionModelsBeanList.get(i).getVolatilityDelta());
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            data.add(optionModelsBeanList.get(i).getExpiryTime());
                            data.add(optionModelsBeanList.get(i).getStrike());
                            data.add(optionModelsBeanList.get(i).getOptionValue());
                            data.add(optionModelsBeanList.get(i).getVolatilityDelta());
                        }
                    }
                } else {
                    data.add(null);
                }
            }
        }

        /**
         * Opens the picker just below the title icon, offset by 6dp and 15dp. The icon stays
         * rotated while the dialog is open and goes back on dismiss. Picking an item stores the
         * position, so later binds keep it, updates the label and refills the table at once.
         */
        private void showSelectDialog(int index) {
            tableChartTitleView.showIconRotation();
            new ListWithArrowDialog(context).builder()
                    .setDependViewWithOffset(tableChartTitleView.getIcon(), ScreenUtil.dp2px(6), ScreenUtil.dp2px(15))
                    .setData(listDialogBeans, index, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView.showIcon();
                        }
                        @Override
                        public void clickItem(int position, ListDialogBean bean) {
                            selectIndex = position;
                            tableChartTitleView.showType(bean.getName());
                            initTableData(position);
                        }
                    }).show();
        }
    }

    // 持仓报告
    class HoldHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the positions report. It holds five blocks: a CME table, an ETF table, a
         * pending-order bar chart, a trading-activity combined chart with a legend, and
         * central-bank purchases shown as a slide table and a line chart.
         */
        private final ItemTopView topView;
        private final TableView tableView1;
        private final TableChartTitleView tableChartTitleView1;
        private final TableView tableView2;
        private final TableChartTitleView tableChartTitleView2;
        private final TableChartTitleView tableChartTitleView3;
        private final HorizontalBarChart barChart;
        private final TableChartTitleView tableChartTitleView4;
        private final CombinedChart combinedChart;
        private final ChartBottomView chartBottomView;
        private final TableChartTitleView tableChartTitleView5;
        private final TextView tableChartTitleView6;
        private final SlideTableView slideTableView;
        private final LineChart lineChart;
        /**
         * Chart panels are created lazily and kept for the life of the holder. The combined and
         * multi-line panels receive data only at creation, while the pending panel receives data
         * on every bind.
         */
        private CombinedChartPanel combinedChartPanel;
        private PendingChartPanel chartPanel;
        private MultiLineChartPanel multiLineChartPanel;

        /**
         * State for the CME table: the dialog labels (one per currency), the chosen index into
         * latestCmeModels, the header, and flat row data with four cells per row.
         */
        private List<ListDialogBean> listDialogBeans;
        private int selectIndex = 0;
        List<String> titles = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<BasicBean.LatestCmeModelsBean> latestCmeModelsBeans = new ArrayList<>();
        List<BasicBean.LatestCmeModelsBean.CmeModelsBean> cmeModelsBeanList = new ArrayList<>();

        /**
         * State for the ETF table. It has the same shape as the CME group, but its dialog always
         * has two entries.
         */
        private List<ListDialogBean> listDialogBeans2;
        private int selectIndex2 = 0;
        List<String> titles2 = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        List<BasicBean.LatestEtfModelsBean> latestEtfModelsBeans = new ArrayList<>();
        List<BasicBean.LatestEtfModelsBean.EtfModelsBean> etfModelsBeanList = new ArrayList<>();

        List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans = new ArrayList<>();
        List<TradingActivityBean.TradingActivityModelsBean.ActivitiesBean> activitiesBeans = new ArrayList<>();

        /**
         * State for the purchases slide table. titles3 and data3 are the fixed time column.
         * titles4 and data4 are the scrolling country columns, row-major.
         */
        List<String> titles3 = new ArrayList<>();
        List<String> titles4 = new ArrayList<>();
        List<String> data3 = new ArrayList<>();
        List<String> data4 = new ArrayList<>();

        public HoldHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableView1 = itemView.findViewById(R.id.table_view1);
            tableChartTitleView1 = itemView.findViewById(R.id.table_title_view1);
            tableView2 = itemView.findViewById(R.id.table_view2);
            tableChartTitleView2 = itemView.findViewById(R.id.table_title_view2);
            tableChartTitleView3 = itemView.findViewById(R.id.table_title_view3);
            barChart = itemView.findViewById(R.id.bar_chart);
            tableChartTitleView4 = itemView.findViewById(R.id.table_title_view4);
            combinedChart = itemView.findViewById(R.id.combined_chart_view);
            chartBottomView = itemView.findViewById(R.id.chartBottomView);
            tableChartTitleView5 = itemView.findViewById(R.id.table_title_view5);
            tableChartTitleView6 = itemView.findViewById(R.id.table_title_view6);
            slideTableView = itemView.findViewById(R.id.slide_table_view);
            lineChart = itemView.findViewById(R.id.multi_line_chart_view);
        }

        /**
         * The three table/chart blocks are filled first, and each handles a null basicBeans
         * itself. The code after the two early returns needs both basicBeans and its trading
         * activity. When either is missing, the combined chart, its legend and the purchases block
         * are left as they were.
         */
        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_metal_position_report));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_hold);

            initCmeData();
            initEtfData();
            initPendingOrderData();

            String combinedChartTitle = BLResUtils.getString(R.string.vip_metal_hold_metal);
            tableChartTitleView4.setTableChartTitle(combinedChartTitle);
            tableChartTitleView4.showVTitleType(false);
            if (basicBeans == null) return;
            if (basicBeans.getTradingActivity() == null) return;
            tradingActivityModelsBeans = basicBeans.getTradingActivity().getTradingActivityModels();
            List<TradingActivityBean.TradingActivityModelsBean> dataBeans = new ArrayList<>();
            // Only the latest twelve models are charted. For example, with 15 models the loop
            // takes indices 3 to 14. With 12 or fewer, the whole list is used.
            if (tradingActivityModelsBeans.size() >= 12) {
                for (int i = tradingActivityModelsBeans.size() - 12; i < tradingActivityModelsBeans.size(); i++) {
                    dataBeans.add(tradingActivityModelsBeans.get(i));
                }
            } else {
                dataBeans.addAll(tradingActivityModelsBeans);
            }
            if (combinedChartPanel == null) {
                combinedChartPanel = new CombinedChartPanel(combinedChart, context);
                combinedChartPanel.setData(dataBeans);
            }
            // While the chart is zoomed in, it asks the parent not to intercept touches, so
            // horizontal drags pan the chart instead of scrolling the list. Returning false leaves
            // normal touch handling to the chart.
            combinedChart.setOnTouchListener((v, event) -> {
                combinedChart.requestDisallowInterceptTouchEvent(!combinedChart.isFullyZoomedOut());
                return false;
            });
            // The "more" action passes the full trading-activity list, not the twelve-item slice
            // shown in the chart.
            tableChartTitleView4.showTableChartMore(true, v -> {
                MetalTradeActivity.openSelf(context, tradingActivityModelsBeans);
            });
            initChartBottomViewData();

            String slideTableTitle1 = BLResUtils.getString(R.string.vip_metal_global_purchases);
            String slideTableTitle2 = BLResUtils.getString(R.string.vip_metal_major_central_banks);
            tableChartTitleView5.setTableChartTitle(slideTableTitle1);
            tableChartTitleView6.setText(slideTableTitle2);
            tableChartTitleView5.showVTitleType(false);
            tableChartTitleView5.showTableChartMore(false);
            initTableData3();
            if (multiLineChartPanel == null) {
                multiLineChartPanel = new MultiLineChartPanel(lineChart, context);
                multiLineChartPanel.setBuyMetal(basicBeans.getBankPurchase());
            }
            lineChart.setOnTouchListener((v, event) -> {
                lineChart.requestDisallowInterceptTouchEvent(!lineChart.isFullyZoomedOut());
                return false;
            });
        }

        /**
         * Called only after bindData has checked basicBeans and its trading activity. Each model
         * overwrites the legend with its activity names, so after the loop the legend shows the
         * last model's names. The loop stops at the first model whose activities are null.
         */
        private void initChartBottomViewData() {
            if (basicBeans.getTradingActivity().getTradingActivityModels() == null) return;
            for (int j = 0; j < basicBeans.getTradingActivity().getTradingActivityModels().size(); j++) {
                activitiesBeans = basicBeans.getTradingActivity().getTradingActivityModels().get(j).getActivities();
                if (activitiesBeans == null) return;
                String[] marketMetal = new String[activitiesBeans.size()];
                for (int i = 0; i < activitiesBeans.size(); i++) {
                    marketMetal[i] = activitiesBeans.get(i).getName();
                }
                chartBottomView.setChartBottomView(marketMetal, 3);
            }
        }

        /**
         * The bar chart and its title are shown only when a pending-order model exists; otherwise
         * both are GONE. The title gets the gold suffix when any known currency pair has the same
         * pair id as that model. The "more" action passes that pair id to ZmqHelper.
         */
        private void initPendingOrderData() {
            String pendsTitle = BLResUtils.getString(R.string.uilib_share_pending);
            String goldTitle = BLResUtils.getString(R.string.common_gold);
            PendingOrderBean pendingOrderBean = basicBeans != null ? basicBeans.getPendingOrderModel() : null;
            if (pendingOrderBean != null) {
                barChart.setVisibility(View.VISIBLE);
                tableChartTitleView3.setVisibility(View.VISIBLE);
                tableChartTitleView3.setTableChartTitle(pendsTitle);
                tableChartTitleView3.showVTitleType(false);
                if (!BLCollectionUtils.isEmpty(currencyPairBeans)) {
                    for (CurrencyPairBean currencyPairBean : currencyPairBeans) {
                        if (currencyPairBean.getPairId() == pendingOrderBean.getPairId()) {
                            tableChartTitleView3.setTableChartTitle(String.format("%s(%s)", pendsTitle, goldTitle));
                        }
                    }
                }
                tableChartTitleView3.showTableChartMore(true, v -> {
                    ZmqHelper.getInstance().startPendAndPosition(pendingOrderBean.getPairId());
                });
                if (chartPanel == null) {
                    chartPanel = new PendingChartPanel(barChart, context);
                }
                chartPanel.setData(pendingOrderBean);
                barChart.setOnTouchListener((v, event) -> {
                    barChart.requestDisallowInterceptTouchEvent(!barChart.isFullyZoomedOut());
                    return false;
                });
            } else {
                barChart.setVisibility(View.GONE);
                tableChartTitleView3.setVisibility(View.GONE);
            }
        }

        /**
         * The ETF header and both listeners are set on every bind. The "more" action reads
         * selectIndex2 when clicked.
         */
        private void initEtfData() {
            String tableTitle2 = BLResUtils.getString(R.string.vip_metal_hold_etf);
            titles2.clear();
            data2.clear();
            titles2.add(BLResUtils.getString(R.string.macrodata_data_organization_tab1));
            titles2.add(BLResUtils.getString(R.string.vip_table_total_inventory));
            titles2.add(BLResUtils.getString(R.string.vip_table_increase_decrease));
            titles2.add(BLResUtils.getString(R.string.vip_table_total_value));
            tableChartTitleView2.setTableChartTitle(tableTitle2);
            tableChartTitleView2.showVTitleType(true, v -> showSelectDialog2(selectIndex2));
            tableChartTitleView2.showTableChartMore(true, v -> {
                ZmqHelper.getInstance().startReport(3, 0, selectIndex2);
            });
            // Dialog labels come from the first two reference currencies only, so
            // referIdBean.getList() needs at least two entries.
            if (listDialogBeans2 == null && referIdBean != null) {
                listDialogBeans2 = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    ListDialogBean listDialogBean = new ListDialogBean(referIdBean.getList().get(i).getSecondaryName());
                    listDialogBeans2.add(listDialogBean);
                }
                tableChartTitleView2.showType(listDialogBeans2.get(0).getName());
            }
            initTableData2(selectIndex2);
        }

        /**
         * The header and the picker listener are set before the guards, so the column titles exist
         * even without data. If basicBeans or its CME list is null, the method returns before
         * calling tableView1.setData. The get(selectIndex) call needs selectIndex to be within the
         * CME list.
         */
        private void initCmeData() {
            String tableTitle1 = BLResUtils.getString(R.string.vip_metal_hold_cme);
            titles.clear();
            data.clear();
            titles.add(BLResUtils.getString(R.string.vip_table_type));
            titles.add(BLResUtils.getString(R.string.vip_table_trading_contract));
            titles.add(BLResUtils.getString(R.string.vip_table_volume));
            titles.add(BLResUtils.getString(R.string.vip_table_open_interest));
            tableChartTitleView1.setTableChartTitle(tableTitle1);
            tableChartTitleView1.showVTitleType(true, v -> showSelectDialog(selectIndex));
            if (basicBeans == null) return;
            if (basicBeans.getLatestCmeModels() == null) return;
            if (basicBeans.getLatestCmeModels().get(selectIndex) == null) return;
            // The lambda reads selectIndex and the CME list when clicked, so the report follows
            // the latest dialog choice.
            tableChartTitleView1.showTableChartMore(true, v -> {
                ZmqHelper.getInstance().startReport(1, 0, basicBeans.getLatestCmeModels().get(selectIndex).getCommodityId());
            });
            // Built once, with one label per reference currency. Dialog position n therefore
            // selects CME model n. The first label needs the currency list to be non-empty.
            if (listDialogBeans == null && referIdBean != null) {
                listDialogBeans = new ArrayList<>();
                List<CurrencyBean> currencyBeans = referIdBean.getList();
                for (CurrencyBean currencyBean : currencyBeans) {
                    ListDialogBean listDialogBean = new ListDialogBean(currencyBean.getSecondaryName());
                    listDialogBeans.add(listDialogBean);
                }
                tableChartTitleView1.showType(listDialogBeans.get(0).getName());
            }
            initTableData(selectIndex);
        }

        /**
         * Fetches the CME list again from basicBeans on every call, so a picker choice reads the
         * current bean, then pushes the header and rows to the table.
         */
        private void initTableData(int cmeIndex) {
            if (basicBeans != null) {
                latestCmeModelsBeans = basicBeans.getLatestCmeModels();
                clickSelectShowTableData(cmeIndex);
            }
            tableView1.setData(titles, data);
        }

        /**
         * Each row is a type label, electronic contracts, volume and open interest. The label for
         * row i comes from vip_cme_types[i], so that array needs at least as many entries as the
         * chosen model has rows. If the index is out of range, data stays empty.
         */
        private void clickSelectShowTableData(int cmeIndex) {
            String[] types = BLResUtils.getStringArray(R.array.vip_cme_types);
            cmeModelsBeanList.clear();
            data.clear();
            if (latestCmeModelsBeans != null && latestCmeModelsBeans.size() >= cmeIndex + 1) {
                cmeModelsBeanList.addAll(latestCmeModelsBeans.get(cmeIndex).getCmeModels());
                if (cmeModelsBeanList != null) {
                    for (int i = 0; i < cmeModelsBeanList.size(); i++) {
                        data.add(types[i]);
                        data.add(Integer.toString(cmeModelsBeanList.get(i).getElectronicContract()));
                        data.add(Integer.toString(cmeModelsBeanList.get(i).getVolume()));
                        data.add(Integer.toString(cmeModelsBeanList.get(i).getOpenInterest()));
                    }
                } else {
                    data.add(null);
                }
            }
        }

        /**
         * Same picker flow as the options section, bound to the CME title view. A pick updates
         * selectIndex, the label and the CME table.
         */
        private void showSelectDialog(int index) {
            tableChartTitleView1.showIconRotation();
            new ListWithArrowDialog(context).builder()
                    .setDependViewWithOffset(tableChartTitleView1.getIcon(), ScreenUtil.dp2px(6), ScreenUtil.dp2px(15))
                    .setData(listDialogBeans, index, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView1.showIcon();
                        }
                        @Override
                        public void clickItem(int position, ListDialogBean bean) {
                            selectIndex = position;
                            tableChartTitleView1.showType(bean.getName());
                            initTableData(position);
                        }
                    }).show();
        }

        /**
         * Fetches the ETF list again and refills the data, then always pushes the header to the
         * table, even when basicBeans is null.
         */
        private void initTableData2(int etfIndex) {
            if (basicBeans != null) {
                latestEtfModelsBeans = basicBeans.getLatestEtfModels();
                clickSelectShowTableData2(etfIndex);
            }
            tableView2.setData(titles2, data2);
        }

        /**
         * One row per ETF model: date, total stock, weight and formatted total value. If the index
         * is out of range, data2 stays empty.
         */
        private void clickSelectShowTableData2(int etfIndex) {
            etfModelsBeanList.clear();
            data2.clear();
            if (latestEtfModelsBeans != null && latestEtfModelsBeans.size() >= etfIndex + 1) {
                etfModelsBeanList.addAll(latestEtfModelsBeans.get(etfIndex).getEtfModels());
                if (etfModelsBeanList != null) {
                    for (int i = 0; i < etfModelsBeanList.size(); i++) {
                        // The date string is in seconds and is scaled to milliseconds. For
                        // example, 1700000000 becomes 1700000000000. It is parsed outside the try,
                        // so a non-numeric date throws out of this method.
                        long date = Long.parseLong(etfModelsBeanList.get(i).getDate()) * 1000L;
                        String marketValue = etfModelsBeanList.get(i).getTotalValue();
                        String value = "";
                        try {
                            // The string from getFormatStr is kept as it is when it equals the
                            // default placeholder. Otherwise it is shown with two decimals and a
                            // unit chosen from the raw market value. If anything throws, value
                            // keeps the last string assigned to it, either "" or the getFormatStr
                            // result.
                            value = GlobalUnitFormatUtils.getFormatStr(marketValue);
                            if (!value.equals(BLResUtils.getString(R.string.market_value_default))) {
                                value = GlobalUnitFormatUtils.getFormatValue(Double.parseDouble(value), 2)
                                        + GlobalUnitFormatUtils.getCurrentUnitFormat().getUnit(Double.parseDouble(marketValue));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data2.add(DateUtils.date2Str(date, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
                        data2.add(etfModelsBeanList.get(i).getTotalStock());
                        data2.add(etfModelsBeanList.get(i).getWeight());
                        data2.add(value);
                    }
                } else {
                    data2.add(null);
                }
            }
        }

        /**
         * Picker for the ETF table. A pick stores selectIndex2, which the "more" report also
         * reads, and refills the ETF rows.
         */
        private void showSelectDialog2(int index) {
            tableChartTitleView2.showIconRotation();
            new ListWithArrowDialog(context).builder()
                    .setDependViewWithOffset(tableChartTitleView2.getIcon(), ScreenUtil.dp2px(6), ScreenUtil.dp2px(15))
                    .setData(listDialogBeans2, index, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView2.showIcon();
                        }
                        @Override
                        public void clickItem(int position, ListDialogBean bean) {
                            selectIndex2 = position;
                            tableChartTitleView2.showType(bean.getName());
                            initTableData2(position);
                        }
                    }).show();
        }

        /**
         * Every publish time becomes one cell in the fixed time column. Every non-null purchasing
         * volume is added to data4 in row order, so a row with a null volume has fewer cells than
         * there are country headers. getBankPurchase() is used without a null check.
         */
        private void initTableData3() {
            titles3.clear();
            titles4.clear();
            data3.clear();
            data4.clear();
            if (basicBeans != null) {
                List<BankPurchaseBean.BankPurchaseModelsBean> bankPurchaseModels = basicBeans.getBankPurchase().getBankPurchaseModels();
                List<BankPurchaseBean.BankPurchaseModelsBean.BankPurchasesBean> bankPurchases = new ArrayList<>();
                for (int i = 0; i < bankPurchaseModels.size(); i++) {
                    data3.add(bankPurchaseModels.get(i).getPublishTime());
                    bankPurchases = basicBeans.getBankPurchase().getBankPurchaseModels().get(i).getBankPurchases();
                    if (bankPurchases != null) {
                        for (int j = 0; j < bankPurchases.size(); j++) {
                            if (bankPurchases.get(j).getPurchasingVolume() != null) {
                                data4.add(bankPurchases.get(j).getPurchasingVolume());
                            }
                        }
                    }
                }
                // Country headers come from the last model's purchase list
                for (int i = 0; i < (bankPurchases != null ? bankPurchases.size() : 0); i++) {
                    titles4.add(bankPurchases.get(i).getCountry());
                }
            }
            titles3.add(BLResUtils.getString(R.string.vip_table_time));
            slideTableView.setData(titles3, data3, titles4, data4);
        }
    }

    // 供需报告
    public class SupplyHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for the supply/demand report. One slide table has a fixed year column and
         * scrolling supply-then-demand columns, and a picker chooses which metal's report is
         * shown.
         */
        private final TableChartTitleView tableChartTitleView;
        private final SlideTableView slideTableView;
        private final ItemTopView topView;
        /**
         * Labels are metal names from supplyDemands, in list order, so dialog position n selects
         * supplyDemands entry n.
         */
        private List<ListDialogBean> listDialogBeans;
        private int selectIndex = 0;
        List<String> titles = new ArrayList<>();
        List<String> subtitles = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<String> titles2 = new ArrayList<>();
        List<String> subtitles2 = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        List<BasicBean.SupplyDemandsBean> supplyDemandsBeans = new ArrayList<>();
        List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyModelsBeans = new ArrayList<>();
        List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();
        List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandModelsBeans = new ArrayList<>();
        List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandsBeanList = new ArrayList<>();

        public SupplyHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            slideTableView = itemView.findViewById(R.id.slide_table_view);
        }

        /**
         * The dialog list is built only once, and only when both referIdBean and basicBeans are
         * present. The "more" lambda reads basicBeans when clicked, so it opens the current bean.
         */
        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_metal_supply_demand));
            if (listDialogBeans == null && referIdBean != null && basicBeans != null) {
                listDialogBeans = new ArrayList<>();
                for (BasicBean.SupplyDemandsBean supplyDemandsBean : basicBeans.getSupplyDemands()) {
                    ListDialogBean listDialogBean = new ListDialogBean(supplyDemandsBean.getMetalName());
                    listDialogBeans.add(listDialogBean);
                }
                if (listDialogBeans.size() > 0) {
                    tableChartTitleView.showType(listDialogBeans.get(0).getName());
                }
            }
            topView.setDrawable(R.drawable.vip_ic_metal_basics_supply);
            topView.showMore(false);
            tableChartTitleView.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_supply_demand_detail));
            tableChartTitleView.showVTitleType(true, v -> showSelectDialog(selectIndex));
            tableChartTitleView.showTableChartMore(true, v -> {
                SupplyDemandActivity.openSelf(context, basicBeans);
            });
            initTableData(basicBeans, selectIndex);
        }

        /**
         * When the bean is null, nothing is recomputed and the slide table keeps its previous
         * contents.
         */
        private void initTableData(BasicBean basicBean, int supplyIndex) {
            if (basicBean != null) {
                supplyDemandsBeans = basicBean.getSupplyDemands();
                clickSelectShowTableData(supplyIndex);
                slideTableView.setData(titles, subtitles, data, titles2, subtitles2, data2);
            }
        }

        /**
         * All twelve lists are cleared first, so a new pick never adds to the previous table. The
         * fixed column's header (a null title and a time subtitle) is added before the range
         * check. An out-of-range index leaves only that header.
         */
        private void clickSelectShowTableData(int supplyIndex) {
            data.clear();
            data2.clear();
            titles.clear();
            titles2.clear();
            subtitles.clear();
            subtitles2.clear();
            supplyModelsBeans.clear();
            demandModelsBeans.clear();
            if (supplyDemandsBeans != null) {
                titles.add(null);
                subtitles.add(BLResUtils.getString(R.string.vip_table_field_time));
                if (supplyIndex >= supplyDemandsBeans.size()) {
                    return;
                }
                supplyModelsBeans.addAll(supplyDemandsBeans.get(supplyIndex).getGoldSupplyModels());
                demandModelsBeans.addAll(supplyDemandsBeans.get(supplyIndex).getGoldDemandModels());
                LogUtil.d("首页ModelsBeans", supplyModelsBeans.size() + "====" + demandModelsBeans.size());
                if (supplyModelsBeans != null) {
                    // At most eight years are shown. Demand model i is read for each supply row i,
                    // so there must be at least as many demand models as the rows shown.
                    int count = Math.min(supplyModelsBeans.size(), 8);
                    for (int i = 0; i < count; i++) {
                        data.add(supplyModelsBeans.get(i).getYear());
                        suppliesBeanList = supplyModelsBeans.get(i).getSupplies();
                        demandsBeanList = demandModelsBeans.get(i).getSupplies();
                        // Each year's row is its supply values followed by its demand values. A
                        // year whose supply or demand list is null adds a year cell but no value
                        // cells.
                        if (suppliesBeanList != null && demandsBeanList != null) {
                            for (int j = 0; j < suppliesBeanList.size(); j++) {
                                data2.add(suppliesBeanList.get(j).getValue());
                            }
                            for (int j = 0; j < demandsBeanList.size(); j++) {
                                data2.add(demandsBeanList.get(j).getValue());
                            }
                        }
                    }
                    LogUtil.d("数据长度1", String.valueOf(data.size()));
                    LogUtil.d("数据长度2", String.valueOf(data2.size()));
                    LogUtil.d("长度1", String.valueOf(suppliesBeanList == null || demandsBeanList == null ? 0 : suppliesBeanList.size() + demandsBeanList.size()));
                    // The group and column headers come from the lists of the last year read. For
                    // example, 3 supplies and 2 demands give titles2 = [supply, null, null,
                    // demand, null], and subtitles2 holds the five names in the same order.
                    if (suppliesBeanList != null && demandsBeanList != null) {
                        // Group headers: "supply" over the first supply column, "demand" over the first demand column
                        for (int i = 0; i < suppliesBeanList.size() + demandsBeanList.size(); i++) {
                            if (i == 0) {
                                titles2.add(i, BLResUtils.getString(R.string.vip_table_supply));
                            } else if (i == suppliesBeanList.size()) {
                                titles2.add(i, BLResUtils.getString(R.string.vip_table_demand));
                            } else {
                                titles2.add(i, null);
                            }
                        }
                        LogUtil.d("标题长度1", String.valueOf(titles2.size()));
                        LogUtil.d("长度2", String.valueOf(suppliesBeanList.size()));
                        for (int i = 0; i < suppliesBeanList.size(); i++) {
                            subtitles2.add(suppliesBeanList.get(i).getName());
                        }
                        LogUtil.d("标题长度2", String.valueOf(subtitles2.size()));
                        LogUtil.d("长度3", String.valueOf(demandsBeanList.size()));
                        for (int i = 0; i < demandsBeanList.size(); i++) {
                            subtitles2.add(demandsBeanList.get(i).getName());
                        }
                        LogUtil.d("标题长度3", String.valueOf(subtitles2.size()));
                    }
                }
            }
        }

        /**
         * Picker for the supply/demand table. A pick stores selectIndex and rebuilds the table
         * from the current basicBeans.
         */
        private void showSelectDialog(int index) {
            tableChartTitleView.showIconRotation();
            new ListWithArrowDialog(context).builder()
                    .setDependViewWithOffset(tableChartTitleView.getIcon(), ScreenUtil.dp2px(6), ScreenUtil.dp2px(15))
                    .setData(listDialogBeans, index, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView.showIcon();
                        }
                        @Override
                        public void clickItem(int position, ListDialogBean bean) {
                            selectIndex = position;
                            tableChartTitleView.showType(bean.getName());
                            initTableData(basicBeans, position);
                        }
                    }).show();
        }
    }

    // 贵金属矿产
    class MetalHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for global metal production. It shows one slide table whose first column is
         * fixed, with a picker over the reference currencies.
         */
        private final TableChartTitleView tableChartTitleView1;
        private final ItemTopView topView;
        private final SlideTableView slideTableView;
        private List<ListDialogBean> listDialogBeans;
        private int selectIndex = 0;
        List<String> titles = new ArrayList<>();
        List<String> titles2 = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> appGlobalProductionBeans = new ArrayList<>();
        /**
         * Work lists: lists holds the raw rows of the chosen entry, list1 holds the first eight
         * rows flattened, and list2 holds the raw header row.
         */
        List<List<String>> lists = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();

        public MetalHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableChartTitleView1 = itemView.findViewById(R.id.table_title_view1);
            slideTableView = itemView.findViewById(R.id.slide_table_view);
        }

        /**
         * The "more" lambda reads basicBeans when clicked. The picker labels come from every
         * reference currency, and position n selects production entry n.
         */
        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_metal_mineral));
            topView.setDrawable(R.drawable.vip_ic_metal_basics_metal);
            String tableTitle1 = BLResUtils.getString(R.string.vip_metal_global_production);
            if (listDialogBeans == null && referIdBean != null) {
                listDialogBeans = new ArrayList<>();
                List<CurrencyBean> currencyBeans = referIdBean.getList();
                for (CurrencyBean currencyBean : currencyBeans) {
                    ListDialogBean listDialogBean = new ListDialogBean(currencyBean.getSecondaryName());
                    listDialogBeans.add(listDialogBean);
                }
                if (!listDialogBeans.isEmpty()) {
                    tableChartTitleView1.showType(listDialogBeans.get(0).getName());
                }
            }
            tableChartTitleView1.setTableChartTitle(tableTitle1);
            tableChartTitleView1.showVTitleType(true, v -> {
                showSelectDialog(selectIndex);
            });
            tableChartTitleView1.showTableChartMore(true, v -> {
                GoldOutputActivity.openSelf(context, basicBeans);
            });
            // Every bind fills the table for selectIndex, the entry the dialog shows.
            initTableData(selectIndex);
        }

        /**
         * getGlobalProduction() is used without a null check. The table is always pushed, and when
         * basicBeans is null it gets the lists left from the last fill.
         */
        private void initTableData(int index) {
            if (basicBeans != null) {
                appGlobalProductionBeans = basicBeans.getGlobalProduction().getAppGlobalProduction();
                clickSelectShowTableData(index);
            }
            slideTableView.setData(titles, data, titles2, data2);
        }

        /**
         * Returns with all lists empty when the index is out of range. The first header cell
         * becomes the fixed column's title, and the remaining cells become the scrolling headers.
         */
        private void clickSelectShowTableData(int index) {
            titles.clear();
            titles2.clear();
            data.clear();
            data2.clear();
            lists.clear();
            list1.clear();
            list2.clear();
            if (appGlobalProductionBeans.size() <= index) return;
            if (appGlobalProductionBeans.get(index) != null) {
                list2.addAll(appGlobalProductionBeans.get(index).getTitle());
                titles.add(list2.get(0));
                for (int i = 0; i < list2.size(); i++) {
                    if (i != 0) {
                        titles2.addAll(Collections.singleton(list2.get(i)));
                    }
                }
                lists.addAll(appGlobalProductionBeans.get(index).getData());
                // Exactly the first eight rows are read, so the data needs at least eight rows.
                // Each row's first cell goes into the fixed column.
                for (int i = 0; i < 8; i++) {
                    data.addAll(Collections.singleton(lists.get(i).get(0)));
                    list1.addAll(lists.get(i));
                }
                // Skip the first cell of every row; it is already shown in the fixed column
                for (int i = 0; i < list1.size(); i++) {
                    // Row width is list1.size() / 8. For example, eight rows of 4 cells give 32
                    // cells and a width of 4, so indices 0, 4, …, 28 are skipped and 24 cells are
                    // added to data2.
                    if (i % (list1.size() / 8) != 0) {
                        data2.addAll(Collections.singleton(list1.get(i)));
                    }
                }
            }
        }

        /**
         * Picker for the production table. A pick stores selectIndex, updates the shown label and
         * refills the slide table.
         */
        private void showSelectDialog(int index) {
            tableChartTitleView1.showIconRotation();
            new ListWithArrowDialog(context).builder()
                    .setDependViewWithOffset(tableChartTitleView1.getIcon(), ScreenUtil.dp2px(6), ScreenUtil.dp2px(15))
                    .setData(listDialogBeans, index, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView1.showIcon();
                        }
                        @Override
                        public void clickItem(int position, ListDialogBean bean) {
                            selectIndex = position;
                            tableChartTitleView1.showType(bean.getName());
                            initTableData(position);
                        }
                    }).show();
        }
    }
}
