/*
 * Renders the metal holdings screen as five fixed RecyclerView rows built from one shared
 * BasicBean: a CME table, an ETF table, a pending-order bar chart, a trading-activity card and a
 * central-bank purchases table with a line chart. getItemViewType maps each position to a type
 * code, onCreateViewHolder inflates a layout and holder for that code, and onBindViewHolder calls
 * the holder's bindData. bindData reads basicBeans and referIdBean from the adapter rather than
 * from the position. The CME and ETF holders keep their own selection state and rebuild their
 * table when the user picks an entry from a dropdown dialog built from referIdBean.
 */
package com.evretra.bls.vip.metal.basics.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.chart.BankPurchaseBean;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.chart.PendingChartPanel;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class HoldAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BasicBean> {
    private Context context;
    /**
     * Shared by every holder; the ChangeHolder and BuyHolder bind paths dereference it without a
     * null check, so those rows need it to be non-null.
     */
    private BasicBean basicBeans;
    /**
     * Supplies the entry names for the CME and ETF dropdowns; when it is null, those rows show no
     * type selector entries.
     */
    private ReferIdBean referIdBean;

    /**
     * Type codes double as row positions 0 to 4, so the row order on screen is fixed by
     * getItemViewType.
     */
    private final int type_cme=0;
    private final int type_etf=1;
    private final int type_change=2;
    private final int type_trade=3;
    private final int type_buy=4;

    public HoldAdapter(Context context, BasicBean basicBeans, ReferIdBean referIdBean){
        this.context=context;
        this.basicBeans=basicBeans;
        this.referIdBean=referIdBean;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==type_cme){
            // The CME and ETF rows inflate the same table layout and differ only in their holder
            // class.
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_hold_item,parent,false);
            return new CmeHolder(view);
        }else if(viewType==type_etf){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_hold_item,parent,false);
            return new EtfHolder(view);
        }else if(viewType==type_change){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_change_item,parent,false);
            return new ChangeHolder(view);
        }else if(viewType==type_trade){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_trade_item,parent,false);
            return new TradeHolder(view);
        }else {
            // Any code not matched above, including type_buy, gets the central-bank purchases
            // layout.
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_buy_item,parent,false);
            return new BuyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The position is not used; each holder pulls its data from the adapter's shared fields.
       if(holder instanceof CmeHolder){
           ((CmeHolder) holder).bindData();
       }else if(holder instanceof EtfHolder){
           ((EtfHolder) holder).bindData();
       }else if(holder instanceof ChangeHolder){
           ((ChangeHolder) holder).bindData();
       }else if(holder instanceof TradeHolder){
          ((TradeHolder) holder).bindData();
       }else if(holder instanceof BuyHolder){
          ((BuyHolder) holder).bindData();
        }

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at five whatever the data holds, so every section is always laid
        // out.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return type_cme;
        }else if(position==1){
            return type_etf;
        }else if(position==2){
            return type_change;
        }else if(position==3){
            return type_trade;
        } else {
            // Position 4 and anything beyond it fall through to the buy row.
            return type_buy;
        }
    }
    /**
     * Shows CME type rows (type, contract, volume, open interest) for the reference entry chosen
     * in the dropdown.
     */
    class CmeHolder extends RecyclerView.ViewHolder{

        private TableView tableView;
        List<String> titles=new ArrayList<>();
        List<String> data=new ArrayList<>();
        /**
         * Replaced by the bean's list on each initTableData call; its index lines up with the
         * dropdown entries.
         */
        List<BasicBean.LatestCmeModelsBean> latestCmeModelsBeans=new ArrayList<>();
        List<BasicBean.LatestCmeModelsBean.CmeModelsBean> cmeModelsBeanList=new ArrayList<>();
        private List<ListDialogBean> listDialogBeans;
        /**
         * Remembers the last dropdown choice so the dialog reopens with that entry highlighted.
         */
        private int selectIndex=0;
        private TableChartTitleView tableChartTitleView;

        public CmeHolder(View itemView) {
            super(itemView);
            tableView=itemView.findViewById(R.id.table_view);
            tableChartTitleView=itemView.findViewById(R.id.table_title_view);
        }
        public void bindData(){
            String title= BLResUtils.getString(R.string.vip_metal_hold_cme);
            titles.add(BLResUtils.getString(R.string.vip_table_type));
            titles.add(BLResUtils.getString(R.string.vip_table_trading_contract));
            titles.add(BLResUtils.getString(R.string.vip_table_volume));
            titles.add(BLResUtils.getString(R.string.vip_table_open_interest));
            tableChartTitleView.setTableChartTitle(title);
            // The type selector opens the dropdown at the current selection.
            tableChartTitleView.showVTitleType(true,v -> showSelectDialog(selectIndex));
            tableChartTitleView.showTableChartMore(true,v -> {
                ZmqHelper.getInstance().startReport(1);
            });
            // The dropdown entries are built once per holder, one per referIdBean list entry;
            // get(0) below needs that list to have at least one entry.
            if(listDialogBeans==null && referIdBean!=null){
                listDialogBeans=new ArrayList<>();
                for(CurrencyBean currencyBean:referIdBean.getList()){
                    ListDialogBean listDialogBean=new ListDialogBean(currencyBean.getSecondaryName());
                    listDialogBeans.add(listDialogBean);
                }
                tableChartTitleView.showType(listDialogBeans.get(0).getName());
            }
            // Each bind draws the table for index 0, the first reference entry.
            initTableData(0);
        }

        private void initTableData(int index) {
            // With no basics data, the table is still set, using whatever the data list currently
            // holds.
            if(basicBeans!=null){
                latestCmeModelsBeans=basicBeans.getLatestCmeModels();
                clickSelectShowTableData(index);
            }

            tableView.setData(titles, data);
        }

        private void clickSelectShowTableData(int index) {
            // The row labels come from a string array indexed by row, so it needs at least as many
            // entries as there are CME models.
            String[] cmes=BLResUtils.getStringArray(R.array.vip_cme_types);
            // Both lists are cleared first, so switching selection replaces the rows instead of
            // appending.
            cmeModelsBeanList.clear();
            data.clear();
            if(latestCmeModelsBeans!=null){
                // index must be a valid position in latestCmeModels; it comes from the dropdown,
                // whose entries follow referIdBean's list.
                cmeModelsBeanList.addAll(latestCmeModelsBeans.get(index).getCmeModels());
                if(cmeModelsBeanList!=null){
                    // Cells are added row by row, four per model to match the four titles; for
                    // example, 3 models give 12 strings.
                    for (int i = 0; i < cmeModelsBeanList.size(); i++) {
                        data.add(cmes[i]);
                        data.add(Integer.toString(cmeModelsBeanList.get(i).getElectronicContract()));
                        data.add(Integer.toString(cmeModelsBeanList.get(i).getVolume()));
                        data.add(Integer.toString(cmeModelsBeanList.get(i).getOpenInterest()));

                    }
                }else {
                    data.add(null);
                }

            }
        }
        private void showSelectDialog(int position) {
            // The icon is rotated while the dialog is open and restored in dismiss.
            tableChartTitleView.showIconRotation();
            // The dialog is anchored to the title icon and highlights the entry at the given
            // position.
            new ListWithArrowDialog(context).builder()
                    .setDependView(tableChartTitleView.getIcon())
                    .setData(listDialogBeans, position, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView.showIcon();
                        }
                        @Override
                        public void clickItem(int index, ListDialogBean listDialogBean) {
                            // Saving the index keeps later dialogs and the ETF report call in step
                            // with what is shown.
                            selectIndex=index;
                            tableChartTitleView.showType(listDialogBean.getName());
                            // Redraws the table for the chosen entry without rebinding the whole
                            // row.
                            initTableData(index);
                        }
                    }).show();
        }
    }
    /**
     * Shows ETF holdings rows (date, total inventory, change, total value) for one of the first
     * two reference entries.
     */
    class EtfHolder extends RecyclerView.ViewHolder{

        private TableView tableView;
        List<String> titles=new ArrayList<>();
        List<String> data=new ArrayList<>();
        List<BasicBean.LatestEtfModelsBean> latestEtfModelsBeans=new ArrayList<>();
        List<BasicBean.LatestEtfModelsBean.EtfModelsBean> etfModelsBeanList=new ArrayList<>();
        private List<ListDialogBean> listDialogBeans;
        private int selectIndex=0;
        private TableChartTitleView tableChartTitleView;

        public EtfHolder(View itemView) {
            super(itemView);
            tableView=itemView.findViewById(R.id.table_view);
            tableChartTitleView=itemView.findViewById(R.id.table_title_view);
        }
        public void bindData(){
            String title= BLResUtils.getString(R.string.vip_metal_hold_etf);
            titles.add(BLResUtils.getString(R.string.vip_table_time));
            titles.add(BLResUtils.getString(R.string.vip_table_total_inventory));
            titles.add(BLResUtils.getString(R.string.vip_table_increase_decrease));
            titles.add(BLResUtils.getString(R.string.vip_table_total_value));
            tableChartTitleView.setTableChartTitle(title);
            tableChartTitleView.showVTitleType(true,v -> showSelectDialog(selectIndex));
            tableChartTitleView.showTableChartMore(true,v -> {
                // The report call is given the current dropdown selection.
                ZmqHelper.getInstance().startReport(3,0,selectIndex);
            });

            if(listDialogBeans==null && referIdBean!=null){
                listDialogBeans=new ArrayList<>();
                // Only the first two referIdBean entries are offered, so its list needs at least
                // two elements.
                for(int i=0;i<2;i++){
                    ListDialogBean listDialogBean=new ListDialogBean(referIdBean.getList().get(i).getSecondaryName());
                    listDialogBeans.add(listDialogBean);
                }
                tableChartTitleView.showType(listDialogBeans.get(0).getName());
            }
            initTableData(0);
        }

        private void initTableData(int index) {
            if(basicBeans!=null){
                latestEtfModelsBeans=basicBeans.getLatestEtfModels();
                clickSelectShowTableData(index);
            }
            tableView.setData(titles, data);
        }

        private void clickSelectShowTableData(int index) {
            etfModelsBeanList.clear();
            data.clear();
            if(latestEtfModelsBeans!=null) {
                // index selects the entry in latestEtfModels, so that list needs an entry for each
                // dropdown choice.
                etfModelsBeanList.addAll(latestEtfModelsBeans.get(index).getEtfModels());
                if(etfModelsBeanList!=null){
                    for (int i = 0; i < etfModelsBeanList.size(); i++) {
                        // The date string holds seconds and is scaled to milliseconds for
                        // formatting; for example, "1700000000" becomes 1700000000000.
                        long time= Long.parseLong(etfModelsBeanList.get(i).getDate())*1000;
                        // Both the date and the total value must be numeric strings, or the parse
                        // throws.
                        double vals=Double.parseDouble(etfModelsBeanList.get(i).getTotalValue());
                        data.add(DateUtils.date2Str(time,"yyyy-MM-dd"));
                        data.add(etfModelsBeanList.get(i).getTotalStock());
                        data.add(etfModelsBeanList.get(i).getWeight());
                        // The total value is truncated to a whole number before formatting; for
                        // example, 1234.9 becomes 1234.
                        data.add(CalculateUtils.formatPlayCount1((long) vals));
                    }
                }else {
                    data.add(null);
                }

            }
        }
        private void showSelectDialog(int position) {
            tableChartTitleView.showIconRotation();
            new ListWithArrowDialog(context).builder()
                    .setDependView(tableChartTitleView.getIcon())
                    .setData(listDialogBeans, position, new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            tableChartTitleView.showIcon();
                        }
                        @Override
                        public void clickItem(int index, ListDialogBean listDialogBean) {
                            selectIndex=index;
                            tableChartTitleView.showType(listDialogBean.getName());
                            initTableData(index);
                        }
                    }).show();
        }
    }
    /**
     * Shows the pending-order model as a horizontal bar chart, or hides the whole row when there
     * is none.
     */
    class ChangeHolder extends RecyclerView.ViewHolder{

        private HorizontalBarChart barChart;
        private TableChartTitleView tableChartTitleView;
        private PendingChartPanel chartPanel;

        public ChangeHolder(View itemView) {
            super(itemView);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            barChart=itemView.findViewById(R.id.bar_chart);
        }
        public void bindData(){
            String title=BLResUtils.getString(R.string.uilib_share_pending);
            // Reads the shared basics data directly, so this row needs basicBeans to be non-null.
            PendingOrderBean pendingOrderBean=basicBeans.getPendingOrderModel();
            if(pendingOrderBean!=null){
                barChart.setVisibility(View.VISIBLE);
                tableChartTitleView.setVisibility(View.VISIBLE);
                tableChartTitleView.setTableChartTitle(title);
                // This row has no type dropdown.
                tableChartTitleView.showVTitleType(false);
                tableChartTitleView.showTableChartMore(true,v -> {
                    // The more button opens the pending-order and position view for this model's
                    // pair id.
                    ZmqHelper.getInstance().startPendAndPosition(pendingOrderBean.getPairId());
                });
                // The chart panel is created once per holder and reused on later binds, which only
                // replace its data.
                if(chartPanel==null){
                    chartPanel = new PendingChartPanel(barChart,context);
                }
                chartPanel.setData(pendingOrderBean);
            }else {
                // Both views are set to GONE, not INVISIBLE, so the empty row takes up no space.
                barChart.setVisibility(View.GONE);
                tableChartTitleView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows the heading for the trading-activity row.
     */
    class TradeHolder extends RecyclerView.ViewHolder{

        private CombinedChart combinedChart;
        private TableChartTitleView tableChartTitleView;
        private CombinedChartPanel chartPanel;

        public TradeHolder(View itemView) {
            super(itemView);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            combinedChart=itemView.findViewById(R.id.combined_chart_view);
        }
        public void bindData(){
            String title=BLResUtils.getString(R.string.vip_metal_hold_metal);
            // The heading is set before the null check, so it appears even when no data has
            // loaded.
            tableChartTitleView.setTableChartTitle(title);
            tableChartTitleView.showVTitleType(false);
            if(basicBeans==null){
                return;
            }
            basicBeans.getTradingActivity();
        }
    }
    /**
     * Shows central-bank purchases as a slide table, with publish times as rows and countries as
     * columns, plus a multi-line chart of the same bean.
     */
    class BuyHolder extends RecyclerView.ViewHolder{
        List<String> titles=new ArrayList<>();
        List<String> titles2=new ArrayList<>();
        /**
         * Holds one publish time per purchase model; these become the row labels.
         */
        List<String> data=new ArrayList<>();
        /**
         * Holds every non-null purchasing volume from all models, flattened in model order.
         */
        List<String> data2=new ArrayList<>();
        private SlideTableView slideTableView;
        private TableChartTitleView tableChartTitleView;
        private TableChartTitleView tableChartTitleView1;
        private MultiLineChartPanel multiLineChartPanel;
        private LineChart lineChart;
        public BuyHolder(View itemView) {
            super(itemView);
            tableChartTitleView=itemView.findViewById(R.id.table_title_view) ;
            tableChartTitleView1 = itemView.findViewById(R.id.table_title_view1);
            slideTableView=itemView.findViewById(R.id.slide_table_view);
            lineChart=itemView.findViewById(R.id.multi_line_chart_view);
        }
        public void bindData() {
            String title1 = BLResUtils.getString(R.string.vip_metal_major_central_banks);
            String title = BLResUtils.getString(R.string.vip_metal_global_purchases);
            tableChartTitleView.setTableChartTitle(title1);
            tableChartTitleView1.setTableChartTitle(title);
            tableChartTitleView.showVTitleType(false);
            tableChartTitleView1.showVTitleType(false);
            // Neither section of this row has a more button.
            tableChartTitleView.showTableChartMore(false);
            tableChartTitleView1.showTableChartMore(false);
            initTableData();

            // The chart is created and given data only on the first bind of this holder; later
            // binds leave it as it is.
            if (multiLineChartPanel == null) {
                multiLineChartPanel = new MultiLineChartPanel(lineChart, context);
                // Unlike initTableData, this call has no null check on basicBeans.
                multiLineChartPanel.setData(basicBeans.getBankPurchase());
            }
        }

        private void initTableData() {
            // All four lists are cleared first, so a rebind does not duplicate rows or columns.
            titles.clear();
            titles2.clear();
            data.clear();
            data2.clear();

            if(basicBeans!=null){
                List<BankPurchaseBean.BankPurchaseModelsBean> bankPurchaseModelsBeans=basicBeans.getBankPurchase().getBankPurchaseModels();
                List<BankPurchaseBean.BankPurchaseModelsBean.BankPurchasesBean> bankPurchasesBeans =new ArrayList<>();
               // For example, 3 models with 4 banks each give 3 publish times and 12 volumes.
               for(int i=0;i<bankPurchaseModelsBeans.size();i++){
                   data.add(bankPurchaseModelsBeans.get(i).getPublishTime());
                   // After the loop, this variable still holds the last model's list, which the
                   // country column loop relies on.
                   bankPurchasesBeans = basicBeans.getBankPurchase().getBankPurchaseModels().get(i).getBankPurchases();
                   if(bankPurchasesBeans!=null){
                       for(int j=0;j<bankPurchasesBeans.size();j++){
                           // Null volumes are skipped rather than stored as empty cells.
                           if(bankPurchasesBeans.get(j).getPurchasingVolume()!=null){
                               data2.add(bankPurchasesBeans.get(j).getPurchasingVolume());
                           }
                       }
                    }
               }
               // Country column titles come from the last model's purchase list
               for(int i=0;i<(bankPurchasesBeans!=null?bankPurchasesBeans.size():0);i++){
                   titles2.add(bankPurchasesBeans.get(i).getCountry());
               }
            }

            // The fixed column has a single "time" title, added after the clear so it appears
            // exactly once.
            titles.add(BLResUtils.getString(R.string.vip_table_time));
            // The fixed titles, row labels, sliding column titles and cell values are handed to
            // the table together.
            slideTableView.setData(titles, data, titles2, data2);
        }
    }
}
