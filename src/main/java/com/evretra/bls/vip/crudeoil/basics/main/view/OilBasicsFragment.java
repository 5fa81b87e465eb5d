/*
 * Shows oil basics data in a scrolling list with a tab indicator tied to the scroll position. On
 * view creation it wires the list, requests data through the presenter and registers for EventBus
 * events. The presenter first stores the pair list and then delivers the basics bean. The first
 * basics result builds the adapter, and later ones update it. Refresh and retry both rerun the
 * whole request, and event handlers rebind the indicator titles or scroll the list.
 */
package com.evretra.bls.vip.crudeoil.basics.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.event.ScrollEvent;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.main.interfaces.BasicsMVP;
import com.evretra.bls.vip.crudeoil.basics.main.presenter.ImpBasicsPresenter;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ShowNoHotEvent;
import com.evretra.bls.vip.forex.basics.view.VipScrollLocationHelper;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilBasicsFragment extends BaseFragment implements BasicsMVP.IView {

    /**
     * Created in the constructor, so the presenter exists before any view does.
     */
    private final BasicsMVP.IPresenter iPresenter;

    private BlsDataListView dataListView;

    private OilBasicsAdapter oilBasicsAdapter;

    private MagicIndicator indicator;

    /**
     * Set only by p2vShowCurrencyPair and read only when the adapter is first built.
     */
    private List<CurrencyPairBean> currencyPairBeans;

    public OilBasicsFragment() {
        iPresenter = new ImpBasicsPresenter(this);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_oil_basics;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * This one helper is reused for adapter-driven title binding. initView and showNoHotEvent each
     * create their own new helper instead.
     */
    VipScrollLocationHelper scrollLocationHelper = new VipScrollLocationHelper();

    private void initView(View view) {
        dataListView = view.findViewById(R.id.recycle);
        // Cleared on each view creation so that a recreated view builds a fresh adapter for its
        // new RecyclerView.
        oilBasicsAdapter = null;
        indicator = view.findViewById(R.id.indicator);
        MagicIndicator magicIndicator = view.findViewById(R.id.indicator);
        // Binds the indicator to the fixed title array before any data arrives.
        new VipScrollLocationHelper().bindView(dataListView.getRecyclerView(),magicIndicator, BLResUtils.getStringArray(R.array.vip_oil_basics_title),0);
        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);
        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry reruns both requests, not just the one that failed.
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            // Load-more requests are ignored, because the whole data set comes from one request.
            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Runs on the main thread. When showNoHot is false it binds five titles, including the
     * hot-attention tab. When it is true it binds four titles, leaving that tab out. Either way a
     * new helper rebinds the indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoHotEvent(ShowNoHotEvent noHotEvent) {
        String[] stringArray;
        if(!noHotEvent.showNoHot){
            stringArray = new String[]{
                    BLResUtils.getString(R.string.vip_forex_sample_flash),
                    BLResUtils.getString(R.string.vip_metal_hot_attention),

                    BLResUtils.getString(R.string.vip_metal_position_report),
                    BLResUtils.getString(R.string.vip_crude_oil_output),
                    BLResUtils.getString(R.string.vip_crude_oil_shipping)
            };
        }else{
            stringArray = new String[]{
                    BLResUtils.getString(R.string.vip_forex_sample_flash),
                    BLResUtils.getString(R.string.vip_metal_position_report),
                    BLResUtils.getString(R.string.vip_crude_oil_output),
                    BLResUtils.getString(R.string.vip_crude_oil_shipping)
            };
        }
        new VipScrollLocationHelper().bindView(dataListView.getRecyclerView(), indicator,stringArray,0);
    }


    /**
     * The data request goes out before EventBus registration.
     */
    private void initData() {
        iPresenter.v2pGetData();
        initEventBus();
    }

    private void initEventBus() {
        // The guard stops a second register call when the view is recreated but this fragment
        // instance is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void p2vShowData(OilBasicBean oilBasicBean) {
        // Results are discarded when the fragment has no arguments, because the adapter needs the
        // ReferIdBean stored under "action_tag".
        if(getArguments()==null){
            return;
        }
        // getSerializable returns null if the key is absent, and that null is passed straight to
        // the adapter.
        ReferIdBean referIdBean = (ReferIdBean) getArguments().getSerializable("action_tag");
        dataListView.showList();
        dataListView.finishRefresh();
        // The adapter is created once per view. It takes whatever currencyPairBeans holds at that
        // moment, which is null if the pair list has not arrived yet. Later results hand over
        // their bean and call notifyData().
        if (oilBasicsAdapter == null) {
            oilBasicsAdapter = new OilBasicsAdapter(getContext(), oilBasicBean,referIdBean,currencyPairBeans);
            // The titles are bound once here and again on every onChanged through the observer, so
            // the indicator follows the adapter's current items.
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator,oilBasicsAdapter.getItemTitles(),0);
            oilBasicsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator,oilBasicsAdapter.getItemTitles(),0);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            dataListView.setLayoutManager(layoutManager);
            dataListView.setAdapter(oilBasicsAdapter);
        } else {
            // Only the basics bean is replaced here. currencyPairBeans is not handed to an adapter
            // that already exists.
            oilBasicsAdapter.setBasicBean(oilBasicBean);
            oilBasicsAdapter.notifyData();
        }
    }

    @Override
    public void p2vShowFail(boolean isShowError) {
        // Failures of either request land here.
        dataListView.showError(isShowError);
    }

    @Override
    public void p2vShowCurrencyPair(List<CurrencyPairBean> currencyPairBeans) {
        // Only stores the list. Nothing is redrawn until a basics result builds the adapter.
        this.currencyPairBeans = currencyPairBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scroll(ScrollEvent event) {
        // Scrolls vertically by event.scrollY, relative to the current position.
        dataListView.getRecyclerView().scrollBy(0, event.scrollY);
    }

}
