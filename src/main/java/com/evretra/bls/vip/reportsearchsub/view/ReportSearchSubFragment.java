/*
 * Fragment for the research report tab of a sub-search screen, built on BaseSubSearchFragment. It
 * parses the tab's JSON into report items in getBeans and hands that list to its presenter for
 * paging. Load-more requests go to the presenter with the adapter's search text. On the
 * presenter's callbacks it redraws the adapter or opens a report's detail page by id.
 */
package com.evretra.bls.vip.reportsearchsub.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.reportsearch.view.ReportSearchAdapter;
import com.evretra.bls.vip.reportsearchsub.interfaces.ReportSearchSubMVP;
import com.evretra.bls.vip.reportsearchsub.presenter.ImpReportSearchSubPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * The router key is the same string that getTab returns.
 */
@SimpleRouterClassRegister(key = "REPORT_SEARCH_FRAGMENT_SUB_KEY", type = 1)
public class ReportSearchSubFragment extends BaseSubSearchFragment implements ReportSearchSubMVP.IView {
    private final ReportSearchSubMVP.IPresenter iPresenter;

    public ReportSearchSubFragment() {
        // The presenter is built with this fragment as its view before any lifecycle call, and
        // attachPresenter returns this one instance.
        iPresenter = new ImpReportSearchSubPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZmqHelper.getInstance().init();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * 获得Adapter实例
     */
    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, ReportBean> getAdapter() {
        return new ReportSearchAdapter(iPresenter);
    }

    /**
     * 获得此类型的数据列表
     *
     * @return 有数据的列表
     */
    @Override
    protected List<ReportBean> getBeans(String json) {
        // The parsed list object goes to the presenter unchanged. The presenter resets paging to
        // page 1 and later appends further pages into this same list.
        List<ReportBean> reportBeans = BLJsonUtils.fromJsonToList(json, ReportBean.class);
        iPresenter.v2pResetData(reportBeans);
        return reportBeans;
    }

    /**
     * 获得该类型的标题
     *
     * @return 标题字符串
     */
    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.common_research_report);
    }

    /**
     * 该类型需要加载更多的数据了
     */
    @Override
    public void searchLoadMore() {
        // The text the adapter currently holds as the search is the query for the next page.
        iPresenter.v2pLoadMore(adapter.getSearchContent());
    }

    /**
     * 打开研报详情界面
     */
    @Override
    public void p2vOpenShare(ReportBean reportBean) {
        // Opens the report detail page, passing only the report's id.
        PageJumpUtil.startReportDetail(reportBean.getId());
    }

    /**
     * 刷新数据
     */
    @Override
    public void p2vRefreshData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 对应的Tab标识
     */
    @Override
    protected String getTab() {
        return "REPORT_SEARCH_FRAGMENT_SUB_KEY";
    }
}
