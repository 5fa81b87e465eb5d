/*
 * Builds the crude-oil market screen as a RecyclerView of up to five fixed sections (news, hot
 * attention, positions, production and shipping), each drawn by its own holder class from one
 * shared OilBasicBean plus a reference id and a list of currency pairs. Row count and order come
 * from itemBeans: getItemViewType returns an entry's type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder's class to its bindData, which
 * reads the adapter's current fields rather than the position. The news and hot rows can drop
 * themselves from itemBeans through view callbacks, and notifyData puts all five back and
 * refreshes. The production and shipping holders keep their own list buffers and selected indexes,
 * and their option dialogs rebuild one table or chart in place when an item is picked.
 */
package com.evretra.bls.vip.crudeoil.basics.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.chart.MajorCountryModelsBean;
import com.evretra.bls.uilib.chart.PendingChartPanel;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.view.OilFloatActivity;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.view.OilrigPriceActivity;
import com.evretra.bls.vip.crudeoil.basics.oiltransport.view.OilTransportActivity;
import com.evretra.bls.vip.crudeoil.basics.opecsurvey.view.OpecSurveyActivity;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.view.ItemBean;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.evretra.bls.vip.view.VipMarketView;
import com.evretra.bls.vip.view.VipNewsView;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 原油看市
 */
public class OilBasicsAdapter extends ListDataAdapter<RecyclerView.ViewHolder, OilBasicBean> {
    /**
     * These constants serve both as RecyclerView view types and as indexes into itemsTitle, so
     * their values 0 to 4 must follow the order of the vip_oil_basics_title array.
     */
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_HOLD = 2;
    private static final int TYPE_PRODUCTION = 3;
    private static final int TYPE_SHIPPING = 4;
    /**
     * One ItemBean per section is kept as a field so the hot and news callbacks can remove their
     * own entry by identity, and notifyData can hand the same instances back to ItemBean.create.
     */
    private final ItemBean typeNews = new ItemBean(TYPE_NEWS);
    private final ItemBean typeHot = new ItemBean(TYPE_HOT);
    private final ItemBean typeHold = new ItemBean(TYPE_HOLD);
    private final ItemBean typeProduction = new ItemBean(TYPE_PRODUCTION);
    private final ItemBean typeShipping = new ItemBean(TYPE_SHIPPING);
    /**
     * Current rows in display order. getItemCount and getItemViewType read only this list, so
     * taking an entry out hides that whole section. It starts with all five sections.
     */
    private final List<ItemBean> itemBeans = ItemBean.create(typeNews, typeHot, typeHold, typeProduction, typeShipping);
    /**
     * Loaded once when the adapter is built. getItemTitles indexes it by ItemBean.type, so it
     * needs at least five entries.
     */
    private final String[] itemsTitle = BLResUtils.getStringArray(R.array.vip_oil_basics_title);


    /**
     * Used to open the option dialogs and to start the detail activities from the "more" buttons.
     */
    private Context context;
    /**
     * Shared data source for every holder. The production and shipping holders check it for null
     * before reading it.
     */
    private OilBasicBean basicBean;
    /**
     * The news and hot rows load their views only when this is non-null.
     */
    private ReferIdBean referIdBean;
    /**
     * Searched by the position row to find the display name of the pending-order pair.
     */
    private List<CurrencyPairBean> currencyPairBeans;

    public OilBasicsAdapter(Context context, OilBasicBean basicBean, ReferIdBean referIdBean, List<CurrencyPairBean> currencyPairBeans) {
        this.context = context;
        this.basicBean = basicBean;
        this.referIdBean = referIdBean;
        this.currencyPairBeans = currencyPairBeans;
    }

    /**
     * Only swaps the reference. Nothing is redrawn until notifyData or another notify call makes
     * the holders bind again and read the new bean.
     */
    public void setBasicBean(OilBasicBean basicBean) {
        this.basicBean = basicBean;
    }

    /**
     * Rebuilds the row list with all five sections, which restores rows the hot or news callbacks
     * removed, then rebinds every row so each holder reads the current basicBean.
     */
    public void notifyData() {
        itemBeans.clear();
        itemBeans.addAll(ItemBean.create(typeNews, typeHot, typeHold, typeProduction, typeShipping));
        notifyDataSetChanged();
    }

    /**
     * Returns one title per row now shown, in display order. Example: after the hot row is
     * removed, the types are 0, 2, 3, 4, so the result holds four strings taken from itemsTitle at
     * those indexes.
     */
    public String[] getItemTitles() {
        String[] ss = new String[itemBeans.size()];
        for (int i = 0; i < itemBeans.size(); i++) {
            ss[i] = itemsTitle[itemBeans.get(i).type];
        }
        return ss;
    }

    /**
     * Each view type gets its own layout and holder class. The final else catches TYPE_SHIPPING
     * and any other value, so an unknown type still yields a shipping row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_NEWS) {
            // The parent is passed so layout params resolve, but attachToRoot is false because
            // RecyclerView attaches the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_item_news, viewGroup, false);
            return new NewsHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_item_forex_basics_market_news, viewGroup, false);
            return new HotHolder(view);
        } else if (viewType == TYPE_HOLD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_item_oil_basics_hold, viewGroup, false);
            return new HoldHolder(view);
        } else if (viewType == TYPE_PRODUCTION) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_item_oil_basics_production, viewGroup, false);
            return new ProductionHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_item_oil_basics_shipping, viewGroup, false);
            return new ShippingHolder(view);
        }
    }

    /**
     * The position is not used: each section appears at most once and its bindData reads the
     * adapter's fields directly. A holder that matches none of the classes is left as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bindData();
        } else if (holder instanceof HotHolder) {
            ((HotHolder) holder).bindData();
        } else if (holder instanceof HoldHolder) {
            ((HoldHolder) holder).bindData();
        } else if (holder instanceof ProductionHolder) {
            ((ProductionHolder) holder).bindData();
        } else if (holder instanceof ShippingHolder) {
            ((ShippingHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the current row list, so any change to itemBeans must be followed by
        // a notify call to keep this in step with getItemCount.
        return itemBeans.get(position).type;
    }

    //产量
    class ProductionHolder extends RecyclerView.ViewHolder {
        /**
         * Three tables: the OPEC survey in a slide table (a fixed country column plus scrolling
         * columns), the top producers with an OPEC / non-OPEC switch, and the rig counts.
         */
        private ItemTopView topView;
        private TextView tvTitleExplanation;
        private TableChartTitleView tableTitleView1;
        private TableChartTitleView tableTitleView2;
        private TableChartTitleView tableTitleView3;
        private SlideTableView tableView1;
        private TableView tableView2;
        private TableView tableView3;
        /**
         * Options for the top-five dialog, built once per holder on the first bind.
         */
        private List<ListDialogBean> listDialogBeans;
        /**
         * Position last picked in the top-five dialog. It is passed to the dialog so that option
         * shows as selected when the dialog opens again.
         */
        private int selectIndex = 0;
        /**
         * Header and cell buffers reused on every bind. Each one is cleared before it is filled so
         * rows are not appended twice.
         */
        List<String> titles = new ArrayList<>();
        List<String> titles2 = new ArrayList<>();
        List<String> titles3 = new ArrayList<>();
        List<String> titles4 = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        List<String> data3 = new ArrayList<>();
        List<String> data4 = new ArrayList<>();
        /**
         * These are replaced by the bean's own lists during binding. The empty lists only cover
         * the time before the first bind.
         */
        List<OilBasicBean.CrudeOilProductionBean.YieldReqsBean> yieldReqsBeans = new ArrayList<>();
        List<OilBasicBean.CrudeOilProductionBean.YieldRankModelsBean> yieldRankModelsBeans = new ArrayList<>();
        List<OilBasicBean.CrudeOilProductionBean.YieldRankModelsBean.YieldRanksBean> yieldRanksBeans = new ArrayList<>();
        List<OilBasicBean.CrudeOilProductionBean.RigPriceModelsBean> rigPriceModelsBeans = new ArrayList<>();

        public ProductionHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tvTitleExplanation = itemView.findViewById(R.id.tv_title_explanation);
            tableTitleView1 = itemView.findViewById(R.id.table_title_view1);
            tableTitleView2 = itemView.findViewById(R.id.table_title_view2);
            tableTitleView3 = itemView.findViewById(R.id.table_title_view3);
            tableView1 = itemView.findViewById(R.id.table_view1);
            tableView2 = itemView.findViewById(R.id.table_view2);
            tableView3 = itemView.findViewById(R.id.table_view3);
        }

        /**
         * Fills the three sections in order: the survey table, then the top-five table reset to
         * the first option, then the rig table.
         */
        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_crude_oil_output));
            topView.setDrawable(R.drawable.vip_ic_crudeoil_basics_production);
            //OPEC主要成员国原油生产情况
            tableTitleView1.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_opec_survey));
            tableTitleView1.showVTitleType(false);
            // The "more" button opens the full survey screen with the whole bean.
            tableTitleView1.showTableChartMore(true, v -> {
                OpecSurveyActivity.openSelf(context, basicBean);
            });
            titles.clear();
            titles2.clear();
                data.clear();
                data2.clear();
                // When there is no production data, or the survey list is empty, the survey table
                // receives no new data in this bind.
                if (basicBean != null && basicBean.getCrudeOilProduction() != null) {
                    //OPEC报表数据
                    yieldReqsBeans = basicBean.getCrudeOilProduction().getYieldReqs();
                    if (!BLCollectionUtils.isEmpty(yieldReqsBeans)) {
                        titles.add(BLResUtils.getString(R.string.vip_table_country_region));
                        // The first scrolling header is the publish time of the first entry; it
                        // labels the latest-value column.
                        titles2.add(yieldReqsBeans.get(0).getPublishTime());
                        titles2.add(BLResUtils.getString(R.string.news_previous_str));
                        titles2.add(BLResUtils.getString(R.string.vip_table_production_base));
                        titles2.add(BLResUtils.getString(R.string.vip_table_promised_production_cuts));
                        titles2.add(BLResUtils.getString(R.string.vip_table_reduced_production_achieved));
                        titles2.add(BLResUtils.getString(R.string.vip_table_compllance));
                        titles2.add(BLResUtils.getString(R.string.vip_table_implled_target));
                        // This reads at most the first five entries. Each row adds one country
                        // cell to data and seven cells to data2, in the same order as titles2,
                        // giving up to 5 × 7 = 35 cells.
                        for (int i = 0; i < Math.min(5, yieldReqsBeans.size()); i++) {
                            data.add(yieldReqsBeans.get(i).getCountry());
                            data2.add(yieldReqsBeans.get(i).getLatest());
                            data2.add(yieldReqsBeans.get(i).getPrevious());
                            data2.add(yieldReqsBeans.get(i).getCutProduction());
                            data2.add(yieldReqsBeans.get(i).getPromiseProduction());
                            data2.add(yieldReqsBeans.get(i).getRealizeProduction());
                            data2.add(yieldReqsBeans.get(i).getCompllance());
                            data2.add(yieldReqsBeans.get(i).getMplledTarget());
                        }
                        // titles holds the single fixed header and data its cells; titles2 and
                        // data2 are the seven scrolling columns, seven cells per row.
                        tableView1.setData(titles, data, titles2, data2);
                    }
                }
            //原油产量前五
            tableTitleView2.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_the_top_five));
            // Tapping the type selector opens the dialog with selectIndex preselected.
            tableTitleView2.showVTitleType(true, v -> {
                showSelectDialog(selectIndex);
            });
            tableTitleView2.showTableChartMore(false);
            tvTitleExplanation.setText(BLResUtils.getString(R.string.vip_crude_oil_data_include_oil));
            // Option order matters: position 0 is OPEC and 1 is non-OPEC, and the chosen position
            // is used directly as an index into the yield rank models.
            if (listDialogBeans == null) {
                listDialogBeans = new ArrayList<>();
                listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_opec)));
                listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_not_opec)));
            }
            // Every bind shows the first option's name and table, and sets the explanation text
            // that belongs to position 0.
            tableTitleView2.showType(listDialogBeans.get(0).getName());
            initTableData(0);
            //原油钻井数
            tableTitleView3.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_crude_rig_count_detail));
            tableTitleView3.showVTitleType(false);
            // The "more" button opens the rig count screen.
            tableTitleView3.showTableChartMore(true, v -> {
                OilrigPriceActivity.openSelf(context);
            });
            titles4.clear();
            data4.clear();
            // Three columns: period, US oil rigs and WTI price. data4 gets three cells per model,
            // and every model is listed, unlike the five-row cap of the survey table.
            titles4.add(BLResUtils.getString(R.string.vip_table_period_of_time));
            titles4.add(BLResUtils.getString(R.string.vip_table_American_oil_rig));
            titles4.add(BLResUtils.getString(R.string.vip_table_wti_oil));
            if (basicBean != null && basicBean.getCrudeOilProduction() != null
                    && basicBean.getCrudeOilProduction().getRigPriceModels() != null) {
                rigPriceModelsBeans = basicBean.getCrudeOilProduction().getRigPriceModels();
                if (rigPriceModelsBeans != null) {
                    for (int i = 0; i < rigPriceModelsBeans.size(); i++) {
                        data4.add(rigPriceModelsBeans.get(i).getTimeSpan());
                        data4.add(rigPriceModelsBeans.get(i).getOilRig());
                        data4.add(rigPriceModelsBeans.get(i).getWtiCrude());
                    }
                }
            }
            // Called even when data4 is empty, in which case the table shows only its headers.
            tableView3.setData(titles4, data4);

        }

        /**
         * Fills data3 first through clickSelectShowTableData, then builds the headers, which
         * number three or four depending on whether a publish time is available.
         */
        private void initTableData(int selectIndex) {
            if (basicBean != null && basicBean.getCrudeOilProduction() != null) {
                yieldRankModelsBeans = basicBean.getCrudeOilProduction().getYieldRankModels();
                // Must run after yieldRankModelsBeans is refreshed on the line above, because it
                // indexes that list.
                clickSelectShowTableData(selectIndex);

                titles3.clear();
                titles3.add(BLResUtils.getString(R.string.vip_table_rank));
                titles3.add(BLResUtils.getString(R.string.vip_table_country_region));
                // The date header always comes from the first model's first rank, whatever option
                // is selected. When it is missing, the header row has three cells while each data
                // row still has four.
                if (!BLCollectionUtils.isEmpty(yieldRankModelsBeans) && !BLCollectionUtils.isEmpty(yieldRankModelsBeans.get(0).getYieldRanks())) {
                    titles3.add(yieldRankModelsBeans.get(0).getYieldRanks().get(0).getPublishTime() + BLResUtils.getString(R.string.vip_table_millions_of_barrels_per_day));
                }
                titles3.add(BLResUtils.getString(R.string.vip_table_percentage_of_Opec_production));
            }
            // When there is no production data, titles3 and data3 still hold what the previous
            // call left, and that is passed to the table again.
            tableView2.setData(titles3, data3);
        }

        /**
         * Builds four cells per rank: rank, country, latest value and percentage.
         */
        private void clickSelectShowTableData(int selectIndex) {
            //获取每个表格的数据
            yieldRanksBeans.clear();
            data3.clear();
            // A missing list or an index past the available models leaves data3 empty, so the
            // table shows only headers.
            if (yieldRankModelsBeans == null || yieldRankModelsBeans.size() <= selectIndex) {
                return;
            }
            if (yieldRankModelsBeans.get(selectIndex).getYieldRanks() != null) {
                yieldRanksBeans.addAll(yieldRankModelsBeans.get(selectIndex).getYieldRanks());

                for (int i = 0; i < yieldRanksBeans.size(); i++) {
                    // A ranking of 0 gives a null first cell. Example: ranks 1 and 0 give eight
                    // cells, and the fifth one is null.
                    if (yieldRanksBeans.get(i).getRanking() != 0L) {
                        data3.add(String.valueOf(yieldRanksBeans.get(i).getRanking()));
                        data3.add(yieldRanksBeans.get(i).getCountry());
                        data3.add(yieldRanksBeans.get(i).getLatest());
                        data3.add(yieldRanksBeans.get(i).getPercentage());
                    } else {
                        data3.add(null);
                        data3.add(yieldRanksBeans.get(i).getCountry());
                        data3.add(yieldRanksBeans.get(i).getLatest());
                        data3.add(yieldRanksBeans.get(i).getPercentage());
                    }

                }
            } else {
                // A model with no rank list yields one null cell instead of rows.
                data3.add(null);
            }
        }

        /**
         * 选择框
         *
         * @param selectIndex
         */
        private void showSelectDialog(int selectIndex) {
            // The icon stays rotated while the dialog is open; dismiss turns it back.
            tableTitleView2.showIconRotation();
            //选择框
            new ListWithArrowDialog(context).builder()
                    .setDependView(tableTitleView2.getIcon())
                    .setData(listDialogBeans, selectIndex, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableTitleView2.showIcon();
                        }

                        @Override
                        public void clickItem(int position, ListDialogBean item) {
                            // Stored so the next opening preselects this option.
                            ProductionHolder.this.selectIndex = position;
                            // Position 0 (OPEC) shows the include-oil note; any other position
                            // shows the general explanation.
                            if (position == 0) {
                                tvTitleExplanation.setText(BLResUtils.getString(R.string.vip_crude_oil_data_include_oil));
                            } else {
                                tvTitleExplanation.setText(BLResUtils.getString(R.string.vip_crude_oil_data_title_explanation));
                            }
                            tableTitleView2.showType(item.getName());
                            // Rebuilds the top-five table for the model at the chosen index.
                            initTableData(position);

                        }
                    })
                    .show();
        }
    }


    //持仓
    class HoldHolder extends RecyclerView.ViewHolder {
        /**
         * Two parts: a bar chart of pending orders for one currency pair, and a table of CME
         * trading and position figures.
         */
        private ItemTopView topView;
        private TableChartTitleView tableTitleView;
        private SecondItemTopView secondItemTopView;
        private HorizontalBarChart barChart;
        private TableView tableView;

        List<String> titles = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<OilBasicBean.PositionReportBean.LatestOilModelsBean> latestOilModelsBeans = new ArrayList<>();
        List<OilBasicBean.PositionReportBean.LatestOilModelsBean.CmeModelsBean> cmeModelsBeans = new ArrayList<>();

        /**
         * Created on the first bind that has a pending-order model, then kept for the life of this
         * holder.
         */
        private PendingChartPanel chartPanel;

        public HoldHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableTitleView = itemView.findViewById(R.id.table_title_view);
            secondItemTopView = itemView.findViewById(R.id.sec_top_view_cash);
            tableView = itemView.findViewById(R.id.table_view);
            barChart = itemView.findViewById(R.id.bar_chart);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_metal_position_report));
            secondItemTopView.setTitle(BLResUtils.getString(R.string.uilib_share_pending));
            topView.setDrawable(R.drawable.vip_ic_forex_basics_hold);
            //交易报表持仓情况 最新数据
            tableTitleView.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_hold_cme));
            // With no position report, the method returns after setting titles, so the chart and
            // table keep the visibility the last bind gave them.
            if (basicBean.getPositionReport() == null) {
                return;
            }
            PendingOrderBean pendingOrderBean = basicBean.getPositionReport().getPendingOrderModel();
            if (pendingOrderBean != null) {
                secondItemTopView.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.VISIBLE);
                // The header gets the pair name whose id matches. The loop does not stop, so the
                // last match wins; with no match the plain title set above stays.
                if (!BLCollectionUtils.isEmpty(currencyPairBeans)) {
                    for (CurrencyPairBean pairBean : currencyPairBeans) {
                        if (pairBean.getPairId() == pendingOrderBean.getPairId()) {
                            secondItemTopView.setTitle(String.format("%s(%s)", BLResUtils.getString(R.string.uilib_share_pending), pairBean.getPairName()));
                        }
                    }
                }
                secondItemTopView.showMore(true, v -> {
                    // The "more" button opens the pending-order and position view for this pair
                    // id.
                    ZmqHelper.getInstance().startPendAndPosition(pendingOrderBean.getPairId());
                });
                // The panel and its data are set only once. Later binds keep the chart as first
                // drawn.
                if (chartPanel == null) {
                    chartPanel = new PendingChartPanel(barChart, context);
                    chartPanel.setData(pendingOrderBean);
                }
                // While the chart is zoomed in, the parent views are asked not to intercept
                // touches, so a drag pans the chart instead of scrolling the list. Returning false
                // lets the chart still handle the event.
                barChart.setOnTouchListener((v, event) -> {
                    barChart.requestDisallowInterceptTouchEvent(!barChart.isFullyZoomedOut());
                    return false;
                });
            } else {
                // Without a pending-order model, the chart and its header are hidden.
                secondItemTopView.setVisibility(View.GONE);
                barChart.setVisibility(View.GONE);
            }

            latestOilModelsBeans = basicBean.getPositionReport().getLatestOilModels();
            // A null list hides the table and its title and ends the bind.
            if (latestOilModelsBeans == null) {
                tableView.setVisibility(View.GONE);
                tableTitleView.setVisibility(View.GONE);
                return;
            }
            // Merges the CME models of every latest-oil model into one list for a single table,
            // skipping models whose list is null.
            cmeModelsBeans.clear();
            for (int i = 0; i < latestOilModelsBeans.size(); i++) {
                if (latestOilModelsBeans.get(i).getCmeModels() != null) {
                    cmeModelsBeans.addAll(latestOilModelsBeans.get(i).getCmeModels());
                }
            }
            if (cmeModelsBeans != null) {
                tableView.setVisibility(View.VISIBLE);
                tableTitleView.setVisibility(View.VISIBLE);
                tableTitleView.showVTitleType(false);
                // The "more" button opens the report for the first model's commodity id, if there
                // is one.
                tableTitleView.showTableChartMore(true, v -> {
                    if (!BLCollectionUtils.isEmpty(latestOilModelsBeans)) {
                        ZmqHelper.getInstance().startReport(1, 1, latestOilModelsBeans.get(0).getCommodityId());
                    }
                });
                titles.clear();
                data.clear();
                titles.add(BLResUtils.getString(R.string.vip_table_type));
                titles.add(BLResUtils.getString(R.string.vip_table_trading_contract));
                titles.add(BLResUtils.getString(R.string.vip_table_volume));
                titles.add(BLResUtils.getString(R.string.vip_table_open_interest));
                // Type labels are matched to rows by index. A row past the end of the array gets
                // three cells instead of four. Example: two labels and three rows give 4 + 4 + 3 =
                // 11 cells.
                String[] types = BLResUtils.getStringArray(R.array.vip_cme_types);
                for (int i = 0; i < cmeModelsBeans.size(); i++) {
                    if (types.length > i) {
                        data.add(types[i]);
                    }
                    data.add(Integer.toString(cmeModelsBeans.get(i).getElectronicContract()));
                    data.add(Integer.toString(cmeModelsBeans.get(i).getVolume()));
                    data.add(Integer.toString(cmeModelsBeans.get(i).getOpenInterest()));
                }
                tableView.setData(titles, data);
            } else {
                tableView.setVisibility(View.GONE);
                tableTitleView.setVisibility(View.GONE);
            }

        }
    }

    //船运
    class ShippingHolder extends RecyclerView.ViewHolder {
        /**
         * Two parts: a stacked bar chart of crude transport with a region selector, and a slide
         * table of floating-storage tankers with a tanker-type selector.
         */
        private ItemTopView topView;
        private TableChartTitleView tableTitleView1;
        private TableChartTitleView tableTitleView2;
        private BarChart barChart;
        private SlideTableView slideTableView;
        private ChartBottomView chartBottomView;
        /**
         * Region options and tanker-type options. Each list is built once, on the first bind.
         */
        private List<ListDialogBean> listDialogBeans1;
        private List<ListDialogBean> listDialogBeans2;
        /**
         * selectIndex is the picked tanker type and selectIndex1 the picked region. Both persist
         * across binds of this holder.
         */
        private int selectIndex = 0;
        private int selectIndex1 = 0;
        List<String> titles = new ArrayList<>();
        List<String> titles2 = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<String> data2 = new ArrayList<>();
        List<MajorCountryModelsBean.MajorCountriesBean> majorCountriesBeans = new ArrayList<>();
        List<MajorCountryModelsBean.MajorCountriesBean.YearTrafficsBean> yearTrafficsBeans = new ArrayList<>();
        List<OilBasicBean.CrudeOilShippingBean.TankerFloatingModelsBean> tankerFloatingModelsBeans = new ArrayList<>();
        List<OilBasicBean.CrudeOilShippingBean.TankerFloatingModelsBean.TankerFloatingsBean> tankerFloatingsBeans = new ArrayList<>();


        public ShippingHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableTitleView1 = itemView.findViewById(R.id.table_title_view1);
            tableTitleView2 = itemView.findViewById(R.id.table_title_view2);
            barChart = itemView.findViewById(R.id.barChart);
            slideTableView = itemView.findViewById(R.id.slide_table_view);
            chartBottomView = itemView.findViewById(R.id.chartBottomView);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_crude_oil_shipping));
            topView.setDrawable(R.drawable.vip_ic_crudeoil_basics_shipping);
            //原油运输数据
            tableTitleView1.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_transport));
            // Tapping the region selector opens the region dialog with selectIndex1 preselected.
            tableTitleView1.showVTitleType(true, v -> {
                showSelectDialog1(selectIndex1);
            });
            tableTitleView1.showTableChartMore(true, v -> {
                // The "more" button opens the transport screen with the whole bean.
                OilTransportActivity.openSelf(context, basicBean);
            });
            // The chart is redrawn for the last picked region on every bind.
            initChartData(selectIndex1);
            //地区选择弹框
            if (listDialogBeans1 == null) {
                listDialogBeans1 = new ArrayList<>();
                if (basicBean != null) {
                    if (basicBean.getCrudeOilShipping() != null) {
                        if (!BLCollectionUtils.isEmpty(basicBean.getCrudeOilShipping().getMajorCountryModels())) {
                            for (int i = 0; i < basicBean.getCrudeOilShipping().getMajorCountryModels().size(); i++) {
                                if (basicBean.getCrudeOilShipping().getMajorCountryModels().get(i) != null) {
                                    ListDialogBean listDialogBean = new ListDialogBean(basicBean.getCrudeOilShipping().getMajorCountryModels().get(i).getRegion());
                                    listDialogBeans1.add(listDialogBean);
                                    if (listDialogBeans1 != null && listDialogBeans1.get(0) != null) {
                                        // Runs each time an option is added but always reads index
                                        // 0, so the header ends up showing the first region.
                                        tableTitleView1.showType(listDialogBeans1.get(0).getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //油轮浮仓
            tableTitleView2.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_tanker_float));
            tableTitleView2.showVTitleType(true, v -> {
                showSelectDialog2(selectIndex);
            });
            // The "more" button opens the floating-storage screen.
            tableTitleView2.showTableChartMore(true, v -> {
                OilFloatActivity.openSelf(context);
            });
            // Three fixed tanker types. The picked type's name is also written into every row's
            // ship-type column.
            if (listDialogBeans2 == null) {
                listDialogBeans2 = new ArrayList<>();
                listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_large_oil_tankers)));
                listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_the_suez_type)));
                listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_Fus_type)));
            }
            // The header and the table both follow selectIndex, so a rebind keeps the last picked
            // type.
            tableTitleView2.showType(listDialogBeans2.get(selectIndex).getName());
            initTableData(selectIndex);

        }

        /**
         * A new StackedBarChartPanel is created each time a region is picked. An selectIndex1 past
         * the major-country models leaves the chart as it was.
         */
        private void initChartData(int selectIndex1) {
            if (basicBean != null) {
                if (basicBean.getCrudeOilShipping() != null) {
                    if (basicBean.getCrudeOilShipping().getMajorCountryModels() != null) {
                        if (basicBean.getCrudeOilShipping().getMajorCountryModels().size() > selectIndex1
                                && basicBean.getCrudeOilShipping().getMajorCountryModels().get(selectIndex1) != null) {
                            StackedBarChartPanel stackedBarChartPanel = new StackedBarChartPanel(barChart, context);
                            stackedBarChartPanel.setData(basicBean.getCrudeOilShipping().getMajorCountryModels().get(selectIndex1));
                            initChartBottomViewData(basicBean.getCrudeOilShipping().getMajorCountryModels().get(selectIndex1));

                        }
                    }
                }
            }
            // Same touch rule as the position chart: while zoomed in, the list is kept from taking
            // the drag. The listener is set again on every call.
            barChart.setOnTouchListener((v, event) -> {
                barChart.requestDisallowInterceptTouchEvent(!barChart.isFullyZoomedOut());
                return false;
            });
        }

        /**
         * Writes each country's year-traffic zones to the bottom labels. Because
         * setGridChartBottomView runs after each zone, the view ends with the last country's full
         * list. Example: countries [X, Y] and [Z] end with [Z].
         */
        private void initChartBottomViewData(MajorCountryModelsBean selectedInitData) {
            // 截取数据
            String[] strings1;
            if (selectedInitData == null) {
                return;
            }
            majorCountriesBeans = selectedInitData.getMajorCountries();
            if (BLCollectionUtils.isEmpty(majorCountriesBeans)) {
                return;
            }

            for (int i = 0; i < majorCountriesBeans.size(); i++) {
                MajorCountryModelsBean.MajorCountriesBean majorCountriesBean = majorCountriesBeans.get(i);
                // A null country, a null traffic entry or an empty traffic list ends the whole
                // method, leaving whatever labels the previous call wrote.
                if (majorCountriesBean == null) {
                    return;
                }
                yearTrafficsBeans = majorCountriesBeans.get(i).getYearTraffics();
                // A new array sized to this country's traffic count, so each country replaces the
                // labels rather than adding to them.
                strings1 = new String[yearTrafficsBeans == null ? 0 : yearTrafficsBeans.size()];
                if (BLCollectionUtils.isEmpty(yearTrafficsBeans)) {
                    return;
                }
                for (int k = 0; k < yearTrafficsBeans.size(); k++) {
                    if (yearTrafficsBeans.get(k) == null) {
                        return;
                    }
                    // A null or blank zone is shown as the text "null".
                    if (yearTrafficsBeans.get(k).getZone() != null && !"".equals(yearTrafficsBeans.get(k).getZone())) {
                        strings1[k] = yearTrafficsBeans.get(k).getZone();
                        } else {
                            strings1[k] = "null";
                        }
                    // Called inside the zone loop, so calls made before the last one pass an array
                    // whose later slots are still null.
                    chartBottomView.setGridChartBottomView(strings1, 3);
                    }
                }

            }

        /**
         * Row data is refilled only when tanker models exist; otherwise data and data2 keep their
         * previous contents. The headers are always rebuilt: ship number as the fixed column and
         * seven scrolling columns.
         */
        private void initTableData(int selectIndex) {
                if (basicBean != null) {
                    if (basicBean.getCrudeOilShipping() != null) {
                        if (basicBean.getCrudeOilShipping().getTankerFloatingModels() != null) {
                            tankerFloatingModelsBeans = basicBean.getCrudeOilShipping().getTankerFloatingModels();
                            clickSelectShowTableData(selectIndex);
                        }
                    }
                }
                titles.clear();
                titles2.clear();
                titles.add(BLResUtils.getString(R.string.vip_table_ship_number));
                titles2.add(BLResUtils.getString(R.string.vip_table_ships_name));
                titles2.add(BLResUtils.getString(R.string.vip_table_ships_type));
                titles2.add(BLResUtils.getString(R.string.vip_table_weight_tonnage));
                titles2.add(BLResUtils.getString(R.string.vip_table_full_tonnage));
                titles2.add(BLResUtils.getString(R.string.vip_table_start_time));
                titles2.add(BLResUtils.getString(R.string.vip_table_end_of_time));
                titles2.add(BLResUtils.getString(R.string.vip_table_time_of_duration));
                slideTableView.setData(titles, data, titles2, data2);
            }

            /**
             * Per ship: one ship-number cell in data and seven cells in data2, in header order.
             * Example: two ships give 2 and 14 cells. An index past the models leaves both lists
             * empty.
             */
            private void clickSelectShowTableData(int selectIndex) {
                tankerFloatingsBeans.clear();
                data.clear();
                data2.clear();
                if (tankerFloatingModelsBeans.size() > selectIndex) {
                    tankerFloatingsBeans.addAll(tankerFloatingModelsBeans.get(selectIndex).getTankerFloatings());
                    if (tankerFloatingsBeans != null) {
                        for (int i = 0; i < tankerFloatingsBeans.size(); i++) {
                            data.add(tankerFloatingsBeans.get(i).getShipNumber());
                            data2.add(tankerFloatingsBeans.get(i).getName());
                            // The ship-type cell is the selected option's name, not a field of the
                            // ship.
                            data2.add(listDialogBeans2.get(selectIndex).getName());
                            data2.add(tankerFloatingsBeans.get(i).getLoadTonnage());
                            data2.add(tankerFloatingsBeans.get(i).getCarryingCapacity());
                            data2.add(tankerFloatingsBeans.get(i).getDepartureTime());
                            // An empty last-position time is replaced by the default placeholder
                            // string, so the row still has seven cells.
                            if (TextUtils.isEmpty(tankerFloatingsBeans.get(i).getLastPositionTime())) {
                                data2.add(BLResUtils.getString(R.string.market_value_default));
                            } else {
                                data2.add(tankerFloatingsBeans.get(i).getLastPositionTime());
                            }
                            data2.add(tankerFloatingsBeans.get(i).getDays());
                        }
                    }
                }
            }

            /**
             * 选择框
             *
             * @param selectIndex
             */
            private void showSelectDialog2 ( int selectIndex){
                // Same dialog pattern as the region selector, anchored on this header's icon.
                tableTitleView2.showIconRotation();
                //选择框
                new ListWithArrowDialog(context).builder()
                        .setDependView(tableTitleView2.getIcon())
                        .setData(listDialogBeans2, selectIndex, new ListDialogListener() {
                            @Override
                            public void dismiss() {
                                tableTitleView2.showIcon();
                            }

                            @Override
                            public void clickItem(int position, ListDialogBean item) {
                                // Stores the pick so the next opening and rebinds use it, then
                                // rebuilds the table for that tanker type.
                                ShippingHolder.this.selectIndex = position;
                                tableTitleView2.showType(item.getName());
                                initTableData(position);
                            }
                        })
                        .show();
            }

            private void showSelectDialog1 ( int selectIndex1){
                tableTitleView1.showIconRotation();
                //选择框
                new ListWithArrowDialog(context).builder()
                        .setDependView(tableTitleView1.getIcon())
                        .setData(listDialogBeans1, selectIndex1, new ListDialogListener() {
                            @Override
                            public void dismiss() {
                                tableTitleView1.showIcon();
                            }

                            @Override
                            public void clickItem(int position, ListDialogBean item) {

                                // The dialog position is used directly as the index into the
                                // major-country models when the chart is redrawn.
                                ShippingHolder.this.selectIndex1 = position;
                                tableTitleView1.showType(item.getName());
                                LogUtil.d("initChartData", "initChartData:" + position);
                                initChartData(position);
                            }
                        })
                        .show();
            }
        }

        /**
         * Hot-attention row: the market view loads by the reference id.
         */
        class HotHolder extends RecyclerView.ViewHolder {
            private ItemTopView topView;
            private VipMarketView marketView;

            public HotHolder(@NonNull View itemView) {
                super(itemView);
                topView = itemView.findViewById(R.id.top_view);
                marketView = itemView.findViewById(R.id.market_view);
            }

            public void bindData() {
                topView.setTitle(BLResUtils.getString(R.string.vip_metal_hot_attention));
                topView.setDrawable(R.drawable.vip_ic_forex_basics_hot);
                // Without a reference id, the market view is left unloaded and the row stays in
                // the list.
                if (referIdBean != null) {
                    marketView.setData(referIdBean.getId(), () -> {
                        // remove returns false when the row is already gone, which skips a second
                        // refresh. Once removed, getItemTitles also returns one title fewer.
                        if (itemBeans.remove(typeHot)) {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }


        /**
         * News row: the news view loads by the reference id.
         */
        class NewsHolder extends RecyclerView.ViewHolder {
            private VipNewsView newsView;

            public NewsHolder(@NonNull View itemView) {
                super(itemView);
                newsView = itemView.findViewById(R.id.newsView);
            }

            public void bindData() {
                // Without a reference id, the news view is left unloaded and the row stays.
                if (referIdBean != null) {
                    // Same as the hot row: the callback removes the news row by its own entry,
                    // and notifyData brings it back.
                    newsView.setData(referIdBean.getId(), () -> {
                        if (itemBeans.remove(typeNews)) {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }
