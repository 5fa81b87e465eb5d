/*
 * Shows a pull-to-refresh list of metal basics sections with a tab indicator that tracks them,
 * acting as the view of an MVP pair. The presenter is created in the constructor; onViewCreated
 * finds the views, binds a first set of indicator titles and asks the presenter for both data
 * requests, and refresh or retry repeat both. Results come back through the p2v methods: currency
 * pairs are only stored, while the first basic data result builds a MetalBasicsAdapter and rebinds
 * the indicator to the adapter's titles, and later results only swap in the new bean. EventBus
 * events rebind the indicator titles or scroll the list.
 */
package com.evretra.bls.vip.metal.basics.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.event.ScrollEvent;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ShowNoHotEvent;
import com.evretra.bls.vip.forex.basics.view.VipScrollLocationHelper;
import com.evretra.bls.vip.metal.basics.main.interfaces.BasicsMVP;
import com.evretra.bls.vip.metal.basics.main.presenter.ImpbasicsPresenter;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MetalBasicsFragment extends BaseFragment implements BasicsMVP.IView {
    private BlsDataListView dataListView;
    private MagicIndicator indicator;
    private List<CurrencyPairBean> currencyPairBeans;
    private MetalBasicsAdapter metalBasicsAdapter;
    /**
     * Created once in the constructor and returned by attachPresenter, so it lives as long as the
     * fragment instance rather than its view.
     */
    private final BasicsMVP.IPresenter iPresenter;
    /**
     * The only helper kept in a field; this one is rebound to the adapter's titles, while initView
     * and showNoHotEvent bind separate local instances.
     */
    VipScrollLocationHelper scrollLocationHelper = new VipScrollLocationHelper();

    public MetalBasicsFragment() {
        iPresenter = new ImpbasicsPresenter(this);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_metal_basics;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    private void initView(View view) {
        dataListView = view.findViewById(R.id.recycle);
        // Clearing the adapter on each view creation makes the next successful load build a new
        // adapter for the new RecyclerView instead of updating one tied to an old view.
        metalBasicsAdapter = null;
        indicator = view.findViewById(R.id.indicator);
        String[] titles = new String[]
                {BLResUtils.getString(R.string.vip_forex_sample_flash),
                        BLResUtils.getString(R.string.vip_metal_hot_attention),
                        BLResUtils.getString(R.string.vip_metal_options_data),
                        BLResUtils.getString(R.string.vip_metal_position_report),
                        BLResUtils.getString(R.string.vip_metal_supply_demand),
                        BLResUtils.getString(R.string.vip_metal_mineral)};
        // Six fixed titles are bound until p2vShowDataSuccess rebinds the indicator to the
        // adapter's own titles.
        VipScrollLocationHelper vipScrollLocationHelper = new VipScrollLocationHelper();
        vipScrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, titles, 0);
        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);
        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and refresh both repeat the two requests made in initData.
                iPresenter.v2pGetData();
                iPresenter.v2pGetBasicData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
                iPresenter.v2pGetBasicData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Runs on the main thread; when showNoHot is true the hot attention title is left out, giving
     * five titles instead of six.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoHotEvent(ShowNoHotEvent event){
        String[] titles = null;
        if(!event.showNoHot){
            titles = new String[]
                    {BLResUtils.getString(R.string.vip_forex_sample_flash),
                            BLResUtils.getString(R.string.vip_metal_hot_attention),
                            BLResUtils.getString(R.string.vip_metal_options_data),
                            BLResUtils.getString(R.string.vip_metal_position_report),
                            BLResUtils.getString(R.string.vip_metal_supply_demand),
                            BLResUtils.getString(R.string.vip_metal_mineral)};
        }else{
            titles = new String[]
                    {BLResUtils.getString(R.string.vip_forex_sample_flash),
                            BLResUtils.getString(R.string.vip_metal_options_data),
                            BLResUtils.getString(R.string.vip_metal_position_report),
                            BLResUtils.getString(R.string.vip_metal_supply_demand),
                            BLResUtils.getString(R.string.vip_metal_mineral)};
        }
        VipScrollLocationHelper vipScrollLocationHelper = new VipScrollLocationHelper();
        vipScrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, titles, 0);
    }

    private void initData() {
        dataListView.showLoading();
        iPresenter.v2pGetData();
        iPresenter.v2pGetBasicData();

        initEventBus();
    }

    private void initEventBus() {
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, and initData runs on every view creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void p2vShowData() {
    }

    @Override
    public void p2vShowDataSuccess(BasicBean basicBeans) {


        // Without arguments the method returns before showList and finishRefresh, so the list
        // stays in its loading or refreshing state.
        if(getArguments() == null){
            return;
        }
        // The cast expects the action_tag argument to hold a ReferIdBean or null.
        ReferIdBean referIdBean = (ReferIdBean) this.getArguments().getSerializable("action_tag");
        dataListView.showList();
        dataListView.finishRefresh();
        // The adapter is created once per view. Later results replace only the BasicBean, so
        // referIdBean and currencyPairBeans keep the values they had at creation, which can still
        // be null if the currency pairs arrive after the first data.
        if(metalBasicsAdapter == null){
            metalBasicsAdapter = new MetalBasicsAdapter(getContext(),basicBeans,referIdBean,currencyPairBeans);
            // Binds the indicator to the adapter's titles now, and the observer below binds it
            // again after every full data change so the tabs follow the sections.
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, metalBasicsAdapter.getItemTitles(), 0);
            metalBasicsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, metalBasicsAdapter.getItemTitles(), 0);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            dataListView.setLayoutManager(linearLayoutManager);
            dataListView.setAdapter(metalBasicsAdapter);
        }else{
            // Updates the existing adapter in place; an indicator rebind follows only through the
            // observer above, if notifyData reports a full change.
            metalBasicsAdapter.setBasicBean(basicBeans);
            metalBasicsAdapter.notifyData();
        }


    }

    @Override
    public void p2vShowFail(boolean show) {
        // Passes the presenter's flag straight to the list's error view.
        dataListView.showError(show);
    }

    @Override
    public void p2vShowCurrencyPair(List<CurrencyPairBean> currencyPairBeans) {
        // Stored without redrawing; the list sees it only through the adapter constructor.
        this.currencyPairBeans = currencyPairBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scroll(ScrollEvent event) {
        // Scrolls the list vertically by the event's offset, on the main thread that view changes
        // require.
        dataListView.getRecyclerView().scrollBy(0, event.scrollY);

    }
}
