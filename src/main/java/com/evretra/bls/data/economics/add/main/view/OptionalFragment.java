/*
 * Shows the user's selected macroeconomic indicators and acts as the view for
 * ImpOptionalPresenter. bindView finds the views, onViewCreated configures the list, and
 * onLazyLoad requests the first data. A refresh, a retry and a successful collect toggle all call
 * v2pGetFirstDataList again. The presenter answers through the p2v methods, which pass lists,
 * empty states and error states on to the BlsDataListView. A tap on the add label or an add row
 * leads to the add screen, and a tap on an item opens the detail chart.
 */
package com.evretra.bls.data.economics.add.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.economics.add.main.interfaces.OptionalMVP;
import com.evretra.bls.data.economics.add.main.presenter.ImpOptionalPresenter;
import com.evretra.bls.data.economics.add.search.view.MacroDataEconomicsAddActivity;
import com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.util.List;
import java.util.Objects;

/**
 * 已选的宏观经济数据集列表
 */
public class OptionalFragment extends BaseLazyFragment implements OptionalMVP.IView {

    BlsDataListView blsDataListView;
    TextView tvAdd;
    /**
     * Created along with the fragment and given this fragment as its view; the adapter and every
     * row holder share this same presenter instance.
     */
    private final OptionalMVP.IPresenter iPresenter = new ImpOptionalPresenter(this);


    @Override
    protected void bindView(Object mView, View view) {
        blsDataListView = view.findViewById(R.id.blv_macro_economics_optional);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);
        // The add label's tap goes through onClickAdd, the same path the adapter's add row uses
        // via the presenter.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> onClickAdd());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_economics_optional;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses blsDataListView, so bindView must already have found it by this point, or
        // the list setup fails on a null reference.
        initView();
    }

    /**
     * 初始化列表
     */
    private void initView() {
        MacroEconomicsDetailAdapter macroDetailAdapter = new MacroEconomicsDetailAdapter(iPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        blsDataListView.setLayoutManager(layoutManager);
        blsDataListView.setAdapter(macroDetailAdapter);
        // The config is read, changed and written back, so header, footer and flags take effect
        // only after setConfig.
        ListDataConfig config = blsDataListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(getActivity()));
        // Load-more stays off and onLoadMore below is empty, so the list only ever holds the first
        // data set from the presenter.
        config.setAutoEnableLoadMore(false);
        config.setAutoShowBottom(false);
        blsDataListView.setConfig(config);
        blsDataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRetry() {
                // Shows the loading state before reloading, so the error view is replaced while
                // the request runs.
                blsDataListView.showLoading();
                iPresenter.v2pGetFirstDataList();
            }
        });
    }


    public void onClickAdd() {
        iPresenter.v2pOnClickAdd();
    }


    @Override
    protected void onLazyLoad() {
        // The first request waits for BaseLazyFragment's lazy-load trigger instead of firing in
        // onViewCreated.
        iPresenter.v2pGetFirstDataList();
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    @Override
    public void p2vGotFirstDatas(List<EconomicDataBean> list) {
        // Replaces the list contents with the presenter's result.
        blsDataListView.setFirstData(list);
    }


    /**
     * 跳转到指标详情页
     *
     * @param bean
     */
    @Override
    public void p2vOpenDetail(EconomicDataBean bean) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        EconomicDetailChartActivity.openSelf(Objects.requireNonNull(getActivity()), bean);
    }

    @Override
    public void p2vShowError(boolean isError) {
        blsDataListView.showError(isError);
    }


    /**
     * 空数据
     */
    @Override
    public void p2vShowEmptyData() {
        blsDataListView.showEmpty();
        // Reveals the add label when the list is empty; none of the methods here hide it again.
        tvAdd.setVisibility(View.VISIBLE);
    }


    /**
     * 打开添加自定义经济数据界面
     */
    @Override
    public void p2vOpenEconomicAdd() {
        MacroDataEconomicsAddActivity.openSelf(Objects.requireNonNull(getActivity()));
    }

    /**
     * 收藏/取消收藏状态
     *
     * @param isSuccess
     * @param bean
     * @param isCollected
     * @param msg
     */
    @Override
    public void p2vCollectStatus(boolean isSuccess, EconomicDataBean bean, boolean isCollected, String msg) {
        // After a successful toggle, the whole list is reloaded rather than one row being updated;
        // on failure, the list stays as it is and only the message is shown.
        if (isSuccess) {
            blsDataListView.showLoading();
            iPresenter.v2pGetFirstDataList();
        } else {
            ToastUtil.show(msg);
        }
    }
}
