/*
 * Shows a list of groups handed in through the "action_tag" argument as a serializable list,
 * flattened into header rows followed by each expanded group's metrics. initView runs from
 * onViewCreated and sets up the list view and adapter. onLazyLoad later reads the arguments and
 * builds the first rows. Header taps toggle a group and rebuild showBeans in place, while metric
 * taps open the chart screen with the metric's country and id.
 */
package com.evretra.bls.data.economics.more.classifylist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity;
import com.evretra.bls.data.economics.detai.main.view.EconomicsDetailContentAdapter;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.entity.EconomicDataValueBean;
import com.evretra.bls.data.entity.MetricsListsBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：//经济数据——更多——分类列表
 */
public class ClassifyListFragment extends BaseLazyFragment implements EconomicsDetailContentAdapter.ItemCallback {

    BlsDataListView rvContent;
    private EconomicsDetailContentAdapter contentAdapter;
    /**
     * Flattened rows shown by the list; cleared and refilled by changeExpandData rather than
     * replaced.
     */
    private List<MetricsListsBean> showBeans = new ArrayList<>();
    /**
     * Source groups read from the arguments; null until onLazyLoad runs, and changeExpandData
     * reads it.
     */
    private List<EconomicDataValueBean> dataBeans;


    @Override
    protected void bindView(Object savedInstanceState, View view) {
        rvContent = view.findViewById(R.id.data_list_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_economics_more_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        ListDataConfig config = rvContent.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setAutoEnableRefresh(false);
        config.setAutoEnableLoadMore(false);
        config.setAutoShowBottom(false);
        rvContent.setConfig(config);

        rvContent.setLayoutManager(new LinearLayoutManager(p2vGetContext()));
        contentAdapter = new EconomicsDetailContentAdapter(this);
        rvContent.setAdapter(contentAdapter);
        // With no arguments the empty state is shown at once; onLazyLoad repeats the same check
        // before touching data.
        if (getArguments() == null) {
            rvContent.showEmpty();
        }
    }


    @Override
    public void onClickGroup(MetricsListsBean dataBean) {
        // The group is matched by name against each group's second title, so two groups with the
        // same second title toggle together.
        changeExpandData(dataBean.getName());
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(MetricsListsBean dataBean) {
        EconomicDataBean data = new EconomicDataBean();
        data.setCountryId(dataBean.getCountryId());
        data.setMetricsId(dataBean.getMetricsId());
        data.setMetricsName(dataBean.getName());
        // The cast requires the fragment's context to be an Activity.
        EconomicDetailChartActivity.openSelf((Activity) p2vGetContext(), data);
    }

    //更改为展开列表数据
    private void changeExpandData(String countryName) {
        // Rebuilds the rows from scratch. For example, with group A expanded (3 metrics) and B
        // collapsed (2 metrics), a click on B gives A's header, 3 metrics, B's header and 2
        // metrics, which is 7 rows.
        showBeans.clear();
        for (int i = 0; i < dataBeans.size(); i++) {
            // Groups with no metrics get no header row at all, so they can never be toggled.
            if (BLCollectionUtils.isEmpty(dataBeans.get(i).getMetricsLists())) continue;
            if (StringUtil.isEquals(dataBeans.get(i).getSecondTitle(), countryName))
                dataBeans.get(i).setExpand(!dataBeans.get(i).isExpand());
            showBeans.add(dataBeans.get(i).copyValueBean());
            if (dataBeans.get(i).isExpand())
                showBeans.addAll(dataBeans.get(i).getMetricsLists());
        }

    }

    @Override
    protected void onLazyLoad() {
        dataBeans = getArguments() == null ? null
                : (List<EconomicDataValueBean>) getArguments().getSerializable("action_tag");
        if (BLCollectionUtils.isEmpty(dataBeans)) {
            rvContent.showEmpty();
            return;
        }
        // Toggling the first group's second title opens it if its flag was false; if that group
        // has no metrics, nothing is toggled.
        changeExpandData(dataBeans.get(0).getSecondTitle());
        rvContent.setFirstData(showBeans);
    }


    @Override
    public IBasePresenter attachPresenter() {
        // The fragment works without a presenter, and all its logic stays in this class.
        return null;
    }
}
