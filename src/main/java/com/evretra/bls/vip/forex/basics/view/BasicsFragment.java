/*
 * Hosts the list screen. It asks the presenter for data, builds a BasicsAdapter on the first
 * result, updates it on later results, and keeps the section indicator in step with the adapter's
 * rows. Over EventBus it subscribes id lists when ZMQ connections report success, and it forwards
 * national and fixed-price pushes to the adapter. Clicks pass through the fast-click aspect, which
 * reaches onClickBody through OnClickClosure. Pair names reach the adapter only from the list held
 * when p2vShowData runs.
 */
package com.evretra.bls.vip.forex.basics.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.event.ScrollEvent;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ForexBasicMainBean;
import com.evretra.bls.vip.forex.basics.entity.ShowNoHotEvent;
import com.evretra.bls.vip.forex.basics.interfaces.BasicsMVP;
import com.evretra.bls.vip.forex.basics.presenter.ImpBasicsPresenter;
import com.evretra.bls.vip.zmq.fixprice.FixPriceZmqBean;
import com.evretra.bls.vip.zmq.fixprice.FixPriceZmqManager;
import com.evretra.bls.vip.zmq.national.NationalZmqBean;
import com.evretra.bls.vip.zmq.national.NationalZmqManager;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicsFragment extends BaseFragment implements BasicsMVP.IView, View.OnClickListener {

    // onClick 的连接点信息,交给防快速点击切面使用
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("BasicsFragment.java", BasicsFragment.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.vip.forex.basics.view.BasicsFragment",
                        "android.view.View", "v", "", "void"), 224);
    }

    /**
     * Created with this fragment as its view, so results come back through the p2v methods.
     */
    private final BasicsMVP.IPresenter iPresenter = new ImpBasicsPresenter(this);
    BlsDataListView dataListView;
    MagicIndicator indicator;
    private BasicsAdapter adapter;
    /**
     * Rebound with the adapter's current titles on every full adapter change, through the observer
     * registered in p2vShowData.
     */
    VipScrollLocationHelper scrollLocationHelper = new VipScrollLocationHelper();
    private List<CurrencyPairBean> currencyPairBeans;

    @Override
    protected void bindView(Object o, View view) {
        dataListView = view.findViewById(R.id.recycle);
        indicator = view.findViewById(R.id.indicator);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_forex_basics_and_tech;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must configure the list before initData shows loading and asks for data.
        initView();
        initData();
        // The two ZMQ managers are started on a background thread so their setup does not block
        // view creation.
        SimpleTask.runInBackground(() -> {
            NationalZmqManager.getInstance().init();
            FixPriceZmqManager.getInstance().init();
        });
    }

    private void initData() {
        initEventBus();
        dataListView.showLoading();
        iPresenter.v2pGetData();
    }

    private void initEventBus() {
        // EventBus throws when an object registers twice, so this check lets initData run more
        // than once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initView() {
        // Clearing the field makes the next p2vShowData build a fresh adapter and attach it to
        // this view's list.
        adapter = null;
        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);
        // Retry and pull-to-refresh both reload the whole data set. Load-more does nothing, and
        // automatic bottom loading is turned off.
        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


    @Override
    public void p2vShowData(ForexBasicMainBean bean, int currency) {
        dataListView.showList();
        dataListView.finishRefresh();
        // The first result creates the adapter, binds the indicator and registers the observer;
        // later results reuse all of these.
        if (adapter == null) {
            adapter = new BasicsAdapter(getContext(), bean, currency, currencyPairBeans);
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, adapter.getItemTitles(), 0);
            // Any full change, including rows removed by the news or hot callbacks, rebinds the
            // indicator with the adapter's current titles.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, adapter.getItemTitles(), 0);
                }

            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            dataListView.setLayoutManager(layoutManager);
            dataListView.setAdapter(adapter);
            adapter.setOnClickListener(this);
        } else {
            // setBasicMainBean notifies once with the new data. notifyData then restores removed
            // rows and notifies again, which also rebinds the indicator.
            adapter.setBasicMainBean(bean, currency, currencyPairBeans);
            adapter.notifyData();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZmqEvent(ZmqEvent zmqEvent) {
        // Runs on a background thread for every ZmqEvent and acts only on a successful connection
        // of type TYPE_DET. onZmqEvent2 does the same for TYPE_PRICE.
        if (zmqEvent.getType().equals("TYPE_DET") && zmqEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            LogUtil.e("ZMQ", "ZMQ 国债连接成功");
            List<String> list = new ArrayList<>();
            // Builds ten prefixes, one for each id from 203 to 212; for example, 203 gives
            // {"id":203, with the trailing comma kept.
            for (int i = 203; i < 213; i++) {
                String s = "{\"id\":" + i + ",";
                list.add(s);
            }
            ZmqHelper.getInstance().subNational(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoHotEvent(ShowNoHotEvent showNoHotEvent) {
        String[] forex_basics_title;
        // The no-hot title array is used when the event reports the hot row as absent.
        if (!showNoHotEvent.showNoHot) {
            forex_basics_title = BLResUtils.getStringArray(R.array.vip_forex_basics_title);
        } else {
            forex_basics_title = BLResUtils.getStringArray(R.array.vip_forex_basics_no_hot_title);
        }
        // The observer's rebind runs inside this call with the adapter's titles, so the bind
        // below, which uses the chosen array and a new helper, comes after it.
        adapter.notifyDataSetChanged();
        new VipScrollLocationHelper().bindView(dataListView.getRecyclerView(), indicator, forex_basics_title, 0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NationalZmqBean nationalZmqBean) {
        LogUtil.json("Event Bus", nationalZmqBean);
        // Pushes can arrive before the first data result has created the adapter; those pushes are
        // dropped.
        if (adapter != null){
            adapter.refreshNationalBean(nationalZmqBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZmqEvent2(ZmqEvent zmqEvent) {
        if (zmqEvent.getType().equals("TYPE_PRICE") && zmqEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            LogUtil.e("ZMQ", "ZMQ 定盘价连接成功");
            List<String> list = new ArrayList<>();
            // Builds thirteen prefixes for ids 213 to 225, in the same form as the national list.
            for (int i = 213; i < 226; i++) {
                String s = "{\"id\":" + i + ",";
                list.add(s);
            }
            ZmqHelper.getInstance().subFixPrice(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive2(FixPriceZmqBean bean) {
        LogUtil.json("Event Bus", bean);
        if (adapter != null){
            adapter.refreshFixPriceBean(bean);
        }
    }

    @Override
    public void p2vShowError(boolean b) {
        dataListView.showError(b);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tells the presenter the fragment is visible exactly when it is not hidden.
        iPresenter.v2pVisible(!hidden);
    }

    @Override
    public void p2vShowRefresh() {
        dataListView.showLoading();
    }

    @Override
    public void p2vShowCurrencyPair(List<CurrencyPairBean> currencyPairBeans) {
        this.currencyPairBeans = currencyPairBeans;
    }

    static void onClickBody(BasicsFragment fragment, View v, JoinPoint joinPoint) {
        // Only the more view reacts. It opens the economics country page with the country id and
        // name of the presenter's current currency.
        if (v.getId() == R.id.tv_more) {
            CurrencyBean currencyBean = fragment.iPresenter.v2pGetCurrencyBean();
            PageJumpUtil.startEconomicsCountry(1, currencyBean.getCountryId(), currencyBean.getCountryName());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击经由切面处理,限制快速重复点击
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            // The aspect decides whether the click goes ahead. If it does, it runs OnClickClosure,
            // which calls onClickBody.
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            // The order must match the indices OnClickClosure reads: fragment, view, join point.
            Object[] state = {this, v, joinPoint};
            clickLimit.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or unchecked, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scroll(ScrollEvent scrollEvent) {
        // Scrolls the list by the event's vertical offset in pixels.
        dataListView.getRecyclerView().scrollBy(0, scrollEvent.scrollY);
    }

    // 原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
