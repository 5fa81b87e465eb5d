/*
 * Hosts the grouped country list screen and acts as the view for ImpEconomicsListPresenter. create
 * stores the list type under "action_tag". onCreate passes that type to the presenter.
 * onViewCreated builds the list and then asks the presenter for data, which comes back through
 * p2vShowData or p2vShowError. A tapped country opens the detail activity with the type and id the
 * presenter supplies.
 */
package com.evretra.bls.data.economics.more.countrylist.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evretra.bls.data.economics.detai.main.view.EconomicsDetaiNewActivity;
import com.evretra.bls.data.economics.more.countrylist.interfaces.EconomicsListMVP;
import com.evretra.bls.data.economics.more.countrylist.presenter.ImpEconomicsListPresenter;
import com.evretra.bls.data.entity.EconomicMetricsBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.uilib.widget.stickyheaders.StickyLinearLayoutManager;

import java.util.List;

/**
 * Description：//经济数据——更多界面-分类列表
 */
public class EconomicsCountryListFragment extends BaseFragment implements EconomicsListMVP.IView {
    /**
     * Created in the constructor, so it exists before arguments are read in onCreate.
     */
    private final EconomicsListMVP.IPresenter iPresenter;
    BlsDataListView mDatalistView;

    public EconomicsCountryListFragment() {
        iPresenter = new ImpEconomicsListPresenter(this);
    }

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        mDatalistView = view.findViewById(R.id.data_list_view);
    }


    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_economics_more_list;
    }

    public static Fragment create(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", type);
        Fragment fragment = new EconomicsCountryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the presenter keeps its default type 0 and still loads countries.
        if (getArguments() == null) return;
        iPresenter.v2pSetInitData(getArguments().getInt("action_tag"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must come first so the list view and adapter exist when data or an error
        // arrives.
        iPresenter.v2pInitData();
    }

    private void initView() {
        EconomicListAdapter adapter = new EconomicListAdapter(iPresenter);
        // The sticky layout manager is given the adapter so it can read the rows through
        // AdapterDataProvider.
        StickyLinearLayoutManager layoutManager = new StickyLinearLayoutManager(getActivity(), adapter);
        layoutManager.setOrientation(StickyLinearLayoutManager.VERTICAL);
        layoutManager.elevateHeaders(0);
        mDatalistView.setLayoutManager(layoutManager);
        mDatalistView.setAdapter(adapter);

        ListDataConfig config = mDatalistView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setAutoEnableRefresh(false);
        config.setAutoEnableLoadMore(false);

        mDatalistView.setConfig(config);
        mDatalistView.setListener(new OnListDataViewEventListener() {
            // Refresh and load-more are switched off in the config, so these callbacks are left
            // empty.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRetry() {
                // Retry shows the loading state and reruns the same initial request.
                mDatalistView.showLoading();
                iPresenter.v2pInitData();
            }

        });

    }

    @Override
    public void p2vShowData(List<EconomicMetricsBean> dataBeans) {
        // Each update replaces the list contents with the presenter's flattened rows.
        mDatalistView.setFirstData(dataBeans);
    }

    @Override
    public void p2vShowError(boolean isNetError) {
        mDatalistView.showError(isNetError);
    }

    @Override
    public void p2vOpenDetail(int type, int countryId, String country) {
        // requireActivity throws if the fragment is no longer attached.
        EconomicsDetaiNewActivity.openSelf(requireActivity(), type, countryId, country);
    }

}
