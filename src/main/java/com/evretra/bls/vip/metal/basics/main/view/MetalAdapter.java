/*
 * Feeds a two-row RecyclerView from one BasicBean: row 0 shows a global production table whose
 * category is picked from a dropdown, and row 1 shows the first five entries of a production
 * ranking. Both holders read the adapter's BasicBean and ReferIdBean directly through
 * MetalAdapter.this, so the adapter holds the data and each holder holds only its views and
 * selection state. In the production row, a pick in the dialog sets selectIndex and redraws the
 * table through initTableData and clickSelectShowTableData, which refill shared list buffers
 * before handing them to the SlideTableView. Each row's more button opens a detail activity with
 * the whole BasicBean.
 */
package com.evretra.bls.vip.metal.basics.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.metal.basics.goldoutput.view.GoldOutputActivity;
import com.evretra.bls.vip.metal.basics.toptendetail.view.TopTenDetailActivity;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetalAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BasicBean> {

    private Context context;
    /**
     * View type of the production row; getItemViewType returns the literal 1 for the ranking row.
     */
    private final int type_output = 0;
    private BasicBean basicBeans;
    private ReferIdBean referIdBean;

    public MetalAdapter(Context context,BasicBean basicBean,ReferIdBean referIdBean) {
        this.context = context;
        this.basicBeans = basicBean;
        this.referIdBean = referIdBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only two types exist, so any type other than type_output inflates the ranking layout.
        if(viewType == type_output){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_metal_item, parent, false);
            return new OutputHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_basics_hold_item,parent,false);
            return new TopTenHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than position, because each holder reads its data from
        // the adapter fields and needs no position.
        if(holder instanceof OutputHolder){
            ((OutputHolder) holder).bindData();
        }else if(holder instanceof TopTenHolder){
            ((TopTenHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows even when basicBeans is null; both holders then bind without data
        // rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the production table, and every other position (only 1 here) is the
        // ranking.
        if(position == 0){
            return type_output;
        }
        return 1;
    }

    /**
     * The selected category index and the list buffers are fields, so every redraw clears and
     * refills the same list objects.
     */
    class OutputHolder extends RecyclerView.ViewHolder {

        private TableChartTitleView tableChartTitleView;
        private SlideTableView slideTableView;
        /**
         * Index into both appGlobalProductionBeans and listDialogBeans, kept across bindData calls
         * on this holder.
         */
        private int selectIndex = 0;
        /**
         * titles, titles2, data and data2 are the four lists passed, in that order, to
         * slideTableView.setData: first-column header, other headers, first cell of each row, and
         * all other cells in row order.
         */
        List<String> titles = new ArrayList<>();
        List<String> titles2 = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<String> data2 = new ArrayList<>();

        List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> appGlobalProductionBeans = new ArrayList<>();  //列表
        /**
         * lists is the raw rows of the chosen category, list2 its header row, and list1 all rows
         * flattened into one list, used to split off the first column.
         */
        List<List<String>> lists = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();

        public OutputHolder(@NonNull View itemView) {
            super(itemView);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            slideTableView = itemView.findViewById(R.id.slide_table_view);
        }
        /**
         * Picker entries, one per CurrencyBean in the referIdBean list; null until the first bind
         * with a non-null referIdBean.
         */
        private List<ListDialogBean> listDialogBeans;
        public void bindData() {

            String title = BLResUtils.getString(R.string.vip_metal_global_production);
            // The picker entries are built only once per holder. The first entry is shown only
            // when the referIdBean list is not empty.
            if(listDialogBeans == null && MetalAdapter.this.referIdBean != null){
                listDialogBeans =new ArrayList<>();
                for (CurrencyBean dataBean:MetalAdapter.this.referIdBean.getList()) {
                    ListDialogBean listDialogBean = new ListDialogBean(dataBean.getSecondaryName());
                    listDialogBeans.add(listDialogBean);
                }
                //初始化,选取第一个
                if(!listDialogBeans.isEmpty()){
                    tableChartTitleView.showType(listDialogBeans.get(0).getName());
                }
            }
            tableChartTitleView.setTableChartTitle(title);
            tableChartTitleView.showVTitleType(true,view -> {
                //选择产量
               showSelectDialog(selectIndex);
            });
            // The more button passes the whole BasicBean, not only the category shown in the
            // table.
            tableChartTitleView.showTableChartMore(true,view -> {
            GoldOutputActivity.openSelf(context,MetalAdapter.this.basicBeans);
            });

            // Every bind redraws the category in selectIndex, which is also the one the dialog
            // shows.
            initTableData(selectIndex);//初始化表格,0为默认第一个类别
        }

        /**
         * Reads the category list from the adapter's bean again on every call before filling the
         * buffers for the given position.
         */
        private void initTableData(int position) {
            if(MetalAdapter.this.basicBeans!=null){
                appGlobalProductionBeans = MetalAdapter.this.basicBeans.getGlobalProduction().getAppGlobalProduction();
                clickSelectShowTableData(position);
            }

            // Runs even when basicBeans is null; the buffers are then not cleared and keep what
            // the last redraw put in them, which is nothing before the first one.
            slideTableView.setData(titles, data, titles2, data2);
        }

        //用户根据点击的position显示表格数据
        private void clickSelectShowTableData(int position) {
            // Every buffer is cleared first so that a category switch never mixes in cells from
            // the previously shown category.
            titles.clear();
            titles2.clear();
            data.clear();
            data2.clear();
            lists.clear();
            list1.clear();
            list2.clear();
            if(appGlobalProductionBeans != null && appGlobalProductionBeans.get(position)!=null){
                list2.addAll(appGlobalProductionBeans.get(position).getTitle());   //设置表格列表顶部标题
                // The first header goes to the fixed column and the rest go to titles2; headers
                // [Name, A, B] give titles [Name] and titles2 [A, B].
                titles.add(list2.get(0));
                for (int i = 0; i < list2.size(); i++) {
                    if(i != 0){
                        titles2.addAll(Collections.singleton(list2.get(i)));
                    }
                }
                lists.addAll(appGlobalProductionBeans.get(position).getData());            //data list
                for (int i = 0; i < lists.size(); i++){
                    // Each row's first cell becomes its fixed-column value, and the whole row is
                    // appended to list1 for the split below.
                    data.addAll(Collections.singleton(lists.get(i).get(0)));
                    list1.addAll(lists.get(i));
                }
                // Row width is list1.size() / lists.size(), so rows are expected to have equal
                // length; cells at multiples of that width start a row and are skipped. Example: 3
                // rows of 4 cells give 12 cells and width 4, so indices 0, 4 and 8 are dropped and
                // data2 gets 9 cells. With no rows list1 is empty and the division never runs.
                for (int i = 0; i < list1.size(); i++) {
                    if(i%(list1.size()/lists.size())!=0){   //跳过每行第一列,其余作为右侧表格数据
                        data2.addAll(Collections.singleton(list1.get(i)));
                    }
                }
            }

        }
        /**
         * The parameter shadows the field, so the click handler writes the field through
         * OutputHolder.this; the arrow is rotated while the dialog is open and restored in
         * dismiss.
         */
        private void showSelectDialog(int selectIndex) {
            //出现下箭头
            tableChartTitleView.showIconRotation();

            ListWithArrowDialog listWithArrowDialog = new ListWithArrowDialog(context).builder()
                    .setDependView(tableChartTitleView.getIcon())
                    .setData(listDialogBeans,selectIndex,new ListDialogListener() {
                        @Override
                        public void dismiss() {
                            //关闭恢复箭头
                            tableChartTitleView.showIcon();
                        }

                        @Override
                        public void clickItem(int position, ListDialogBean bean) {
                            // Storing the pick keeps the next bindData and the next dialog on the
                            // category the table now shows.
                            OutputHolder.this.selectIndex = position;
                            tableChartTitleView.showType(bean.getName());    //设置显示的产量名称
                            initTableData(position);
                        }
                    });
            listWithArrowDialog.show();
        }
    }


    /**
     * Keeps no state between binds; the title and cell lists are rebuilt on each bindData.
     */
    class TopTenHolder extends RecyclerView.ViewHolder {

        private TableChartTitleView tableChartTitleView;
        private TableView tableView;

        public TopTenHolder(@NonNull View itemView) {
            super(itemView);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            tableView = itemView.findViewById(R.id.table_view);
        }

        public void bindData() {

            String title = BLResUtils.getString(R.string.vip_metal_metal_gold_top_ten);
            List<String> titles = new ArrayList<>();
            List<String> data = new ArrayList<>();
            if(MetalAdapter.this.basicBeans != null){
                List<BasicBean.ProductionRankModelsBean> productionRankModelsBeans = MetalAdapter.this.basicBeans.getProductionRankModels();
                        if(productionRankModelsBeans != null ) {
                            // Cells are added row by row, five per entry, in the same order as the
                            // five headers below, so the table reads the flat list in rows of
                            // five. With 8 ranking entries only the first 5 are used, giving 25
                            // cells; with 3 entries there are 15. The rank cell is the 1-based
                            // loop index, not a value from the bean.
                            for (int i = 0; i < 5 && i < productionRankModelsBeans.size(); i++) {
                                data.add(String.valueOf(i + 1));
                                data.add(productionRankModelsBeans.get(i).getMineName());
                                data.add(productionRankModelsBeans.get(i).getProduction());
                                data.add(productionRankModelsBeans.get(i).getCountry());
                                data.add(productionRankModelsBeans.get(i).getMayorShareholder());
                            }
                        }
            }

            titles.add(BLResUtils.getString(R.string.vip_table_rank));
            titles.add(BLResUtils.getString(R.string.vip_table_mine_name));
            titles.add(BLResUtils.getString(R.string.vip_table_production));
            titles.add(BLResUtils.getString(R.string.vip_table_country));
            titles.add(BLResUtils.getString(R.string.vip_table_major_shareholders));
            tableView.setData(titles,data);

            tableChartTitleView.setTableChartTitle(title);

            // The ranking has no category picker, so the title's selector is hidden.
            tableChartTitleView.showVTitleType(false);
            tableChartTitleView.showTableChartMore(true,view -> {
                // The detail screen gets the whole BasicBean rather than the five rows built here.
                TopTenDetailActivity.openSelf(context, MetalAdapter.this.basicBeans);
            });

        }
    }
}
