/*
 * Shows a five-column ranking table built from a BasicBean passed in the launching Intent.
 * openSelf puts the bean into the Intent as an extra. onCreate builds the action bar, looks up the
 * table and refresh layout, then fills the table. initTable is the only data path: it rereads the
 * extra, turns each production rank entry into five strings and passes them to the TableView with
 * the header row. Pull-to-refresh calls initTable again, so a refresh rebuilds the same table from
 * the same Intent.
 */
package com.evretra.bls.vip.metal.basics.toptendetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.metal.basics.toptendetail.interfaces.TopTenDetailMVP;
import com.evretra.bls.vip.metal.basics.toptendetail.presenter.ImpTopTenDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 前十大黄金矿业公司详情 展示Activity
 */
public class TopTenDetailActivity extends BaseSwipeBackActivity implements TopTenDetailMVP.IView {
    private TableView tableView;
    /**
     * Created when the fields are initialised, with this activity as its view; attachPresenter
     * returns this same instance to the base activity.
     */
    private final TopTenDetailMVP.IPresenter iPresenter = new ImpTopTenDetailPresenter(this);
    List<String> titles = new ArrayList<>();
    /**
     * Flat cell list holding five strings per row, in the same order as titles; it is cleared at
     * the start of every initTable call.
     */
    List<String> data = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    public BasicBean basicBeans;

    public static void openSelf(Context context, BasicBean basicBean) {
        Intent intent = new Intent(context, TopTenDetailActivity.class);
        // The bean travels as a Serializable extra under "action_tag", the key initTable reads
        // back.
        intent.putExtra("action_tag", basicBean);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_top_ten_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initTable, because initTable uses tableView and refreshLayout.
        initTitle();
        initView();
        initTable();
    }

    private void initTable() {
        // Stops any running refresh animation, since this method is also the refresh callback.
        // Clearing both lists keeps repeated refreshes from appending duplicate rows and header
        // titles.
        refreshLayout.finishRefresh();
        titles.clear();
        data.clear();

        basicBeans=(BasicBean) getIntent().getSerializableExtra("action_tag");

        int leng;
        List<BasicBean.ProductionRankModelsBean> productionRankModels;
        if(basicBeans!=null){
            productionRankModels = basicBeans.getProductionRankModels();
        }else {
            productionRankModels=null;
        }

        // A missing bean or a null list gives leng 0, so the table shows only the header row.
        if(productionRankModels!=null){
            leng=productionRankModels.size();
        }else {
            leng=0;
        }
        for (int m = 0; m < leng; m++) {
            // Rank is the 1-based position. With two entries, the list ends up holding 10 strings:
            // the rank 1 row, then the rank 2 row.
            data.add(String.valueOf(m + 1));
            data.add(productionRankModels.get(m).getMineName());
            data.add(productionRankModels.get(m).getProduction());
            data.add(productionRankModels.get(m).getCountry());
            data.add(productionRankModels.get(m).getMayorShareholder());
        }


        titles.add(BLResUtils.getString(R.string.vip_table_rank));
        titles.add(BLResUtils.getString(R.string.vip_table_mine_name));
        titles.add(BLResUtils.getString(R.string.vip_table_production));
        titles.add(BLResUtils.getString(R.string.vip_table_country));
        titles.add(BLResUtils.getString(R.string.vip_table_major_shareholders));
        tableView.setData(titles, data);
    }

    private void initView() {
        tableView = (TableView) findViewById(R.id.table_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        initRefreshLayout();
    }


    private void initRefreshLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);//启用刷新
        // Load-more is switched off, so a pull-down refresh (onRefresh) is the gesture that
        // rebuilds the table here.
        refreshLayout.setEnableLoadMore(false);//是否启用加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initTable();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initTable();
            }
        });
    }

    private void initTitle() {
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(BLResUtils.getString(R.string.vip_metal_top_gold_mines))
                .showLine()
                .create();
    }


}
