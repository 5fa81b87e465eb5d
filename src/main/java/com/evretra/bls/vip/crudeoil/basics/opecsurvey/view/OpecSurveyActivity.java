/*
 * Shows a two-part sliding table of crude oil production per country, built from a bean passed in
 * through the launching intent. openSelf puts the bean into the intent. onCreate sets up the
 * action bar, looks up the table and refresh views, then fills the table. Each pull-to-refresh
 * reruns that fill, which reads the intent again, so it redraws the same data and ends the refresh
 * animation.
 */
package com.evretra.bls.vip.crudeoil.basics.opecsurvey.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.opecsurvey.interfaces.OpecSurveyMVP;
import com.evretra.bls.vip.crudeoil.basics.opecsurvey.presenter.ImpOpecSurveyPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

@SimpleRouterClassRegister(key = "OPEC_SURVEY_ACTIVITY", type = 0)
public class OpecSurveyActivity extends BaseActivity implements OpecSurveyMVP.IView {

    public OilBasicBean basicBeans;
    private SlideTableView slideTableView;
    List<String> titles = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    List<OilBasicBean.CrudeOilProductionBean.YieldReqsBean> yieldReqsBeans = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;

    /**
     * The bean is stored under "action_tag", the key initTable reads back with
     * getSerializableExtra.
     */
    public static void openSelf(Context context, OilBasicBean oilBasicBeans) {
        Intent intent = new Intent(context, OpecSurveyActivity.class);
        intent.putExtra("action_tag", oilBasicBeans);
        context.startActivity(intent);
    }

    private final OpecSurveyMVP.IPresenter iPresenter = new ImpOpecSurveyPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_opec_survey_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // initView must run before initTable, because initTable calls finishRefresh on the refresh
        // layout and fills the table view that initView assigns.
        initView();
        initTable();
    }

    private void initTable() {
        // Ends any running refresh animation first, so a refresh ends even when there are no rows
        // to show.
        refreshLayout.finishRefresh();
        // All four lists are cleared because each refresh refills them from scratch; without this,
        // rows would repeat.
        titles.clear();
        titles2.clear();
        data.clear();
        data2.clear();
        basicBeans = (OilBasicBean) getIntent().getSerializableExtra("action_tag");
        // Null when no bean was passed or the production list is null, and the table is then left
        // untouched.
        yieldReqsBeans = basicBeans != null ? basicBeans.getCrudeOilProduction().getYieldReqs() : null;
        if (yieldReqsBeans != null && !yieldReqsBeans.isEmpty()) {
            // titles holds the single fixed column header and titles2 the seven sliding headers;
            // the first sliding header is the first record's publish time rather than a fixed
            // label.
            titles.add(BLResUtils.getString(R.string.vip_table_country_region));
            titles2.add(yieldReqsBeans.get(0).getPublishTime());
            titles2.add(BLResUtils.getString(R.string.news_previous_str));
            titles2.add(BLResUtils.getString(R.string.vip_table_production_base));
            titles2.add(BLResUtils.getString(R.string.vip_table_promised_production_cuts));
            titles2.add(BLResUtils.getString(R.string.vip_table_reduced_production_achieved));
            titles2.add(BLResUtils.getString(R.string.vip_table_compllance));
            titles2.add(BLResUtils.getString(R.string.vip_table_implled_target));
            // Rows are flattened: data gets one country per record and data2 gets seven values per
            // record, in titles2 order, so three records give 3 entries in data and 21 in data2.
            for (int i = 0; i < yieldReqsBeans.size(); i++) {
                data.add(yieldReqsBeans.get(i).getCountry());
                data2.add(yieldReqsBeans.get(i).getLatest());
                data2.add(yieldReqsBeans.get(i).getPrevious());
                data2.add(yieldReqsBeans.get(i).getCutProduction());
                data2.add(yieldReqsBeans.get(i).getPromiseProduction());
                data2.add(yieldReqsBeans.get(i).getRealizeProduction());
                data2.add(yieldReqsBeans.get(i).getCompllance());
                data2.add(yieldReqsBeans.get(i).getMplledTarget());
            }
            // Only reached when at least one record exists; with an empty or missing list, the
            // table keeps whatever it showed before.
            slideTableView.setData(titles, data, titles2, data2);
        }
    }

    private void initView() {
        slideTableView = (SlideTableView) findViewById(R.id.slide_table_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        BlsRefreshHeader refreshHeader = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);
        // Load-more is switched off, which leaves pull-to-refresh as the gesture that reaches
        // initTable through this listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initTable();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initTable();
            }
        });
    }

    private void initTitle() {
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar)).
                setTitle(BLResUtils.getString(R.string.vip_crude_oil_opec_survey))
                .showLine()
                .create();
    }
}
