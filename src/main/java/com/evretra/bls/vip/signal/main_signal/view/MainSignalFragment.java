/*
 * Shows the signal screen as a recycler list fed by ImpMainSignalPresenter, which hands back the
 * whole banner-plus-items list on each update through p2vShowData. Refresh, retry and every resume
 * ask for page 1, and load-more asks for the next page. Tapping an item stores it in mData and
 * passes through two join points: checkSubscribe, marked for a login check, then doSubscribe,
 * marked for a fast-click limit. After both, the body calls PageJumpUtil.startGetVip. A LoginEvent
 * with action tag 11 resumes the same step.
 */
package com.evretra.bls.vip.signal.main_signal.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.login.LoginEvent;
import com.evretra.bls.uilib.login.LoginState;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.SignalFragmentMainSignalBinding;
import com.evretra.bls.vip.signal.main_signal.entity.SignalBannerListBean;
import com.evretra.bls.vip.signal.main_signal.interfaces.MainSignalMVP;
import com.evretra.bls.vip.signal.main_signal.presenter.ImpMainSignalPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "SIGNAL_MAIN_FRAGMENT_SIGNAL", type = 1)
public class MainSignalFragment extends StatisticsBaseFragment implements MainSignalMVP.IView {
    private SignalFragmentMainSignalBinding binding;
    private SignalMainAdapter adapter;
    /**
     * Join points cached on first use; they are volatile so the double-checked locking in
     * checkSubscribe and doSubscribe hands other threads a fully built point.
     */
    private volatile AndroidAopJoinPoint checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOPField;
    private volatile AndroidAopJoinPoint doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOPField;
    /**
     * The item picked last; it is set before checkSubscribe and read again when a login completes,
     * so a login prompt does not lose the choice.
     */
    private MainSubscribeBean.StrategyList mData;
    private final MainSignalMVP.IPresenter iPresenter = new ImpMainSignalPresenter(this);

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signal_fragment_main_signal;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = SignalFragmentMainSignalBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);

        binding.recycler.showList();
        binding.recycler.initConfig(mActivity);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new SignalMainAdapter();
        // The lambda parameter shadows the field, hence the explicit this.
        adapter.setOnItemClickListener(mData -> {
            this.mData = mData;
            checkSubscribe();
        });
        // Load-more stays off until a first page arrives; p2vShowData then turns it on.
        binding.recycler.setEnableLoadMore(false);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.getData(true);
            }

            @Override
            public void onLoadMore() {
                iPresenter.getData(false);
            }

            @Override
            public void onRefresh() {
                iPresenter.getData(true);
            }
        });
    }

    // Routed through the AOP join point so the login check aspect runs first
    @CheckLogin(actionTag = 11)
    @AopKeep
    private void checkSubscribe() {
        try {
            // Built once under the lock. The join point names the invoke class and the original
            // and body method names, and it declares no arguments and a void return to match the
            // call below with null arguments.
            if (checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOPField == null) {
                synchronized (this) {
                    if (checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_signal_main_signal_view_MainSignalFragment$Invokee7ee23b65d959fb6fc705c513bbb4949",
                                MainSignalFragment.class, "checkSubscribe",
                                "checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new MainSignalFragment$Invokee7ee23b65d959fb6fc705c513bbb4949(), false);
                        checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOPField = point;
                    }
                }
            }
            // joinPointExecute runs the aspect chain, which can reach the body method below
            // through its invoke class.
            checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @AopKeep
    public final void checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOP() {
        // Passes the stored item on, so doSubscribe gets its own fast-click check.
        doSubscribe(mData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; the presenter queues this if a list request is still out.
        iPresenter.getData(true);
    }

    @Override
    public void p2vShowData(HttpStatusBean httpStatusBean, List<SignalBannerListBean> listBeans) {
        if (httpStatusBean.isSuccess) {
            // The presenter always sends the whole accumulated list, so later pages also replace
            // the data rather than append to it.
            if (httpStatusBean.page == 1) {
                binding.recycler.setFirstData(listBeans);
                binding.recycler.setEnableLoadMore(true);
            } else {
                binding.recycler.setFirstData(listBeans);
            }
            // Checked after the page 1 branch, so a single-page result ends with load-more off.
            if (httpStatusBean.noMoreData) {
                binding.recycler.setEnableLoadMore(false);
            }
        } else {
            // With rows already shown, a failure is only a message and the content stays; with
            // none, the error state with its retry shows.
            if (binding.recycler.getAdapter() != null && !CollectionUtils.isEmpty(binding.recycler.getAdapter().getDatas())) {
                p2vShowMessage(httpStatusBean.msg);
            } else {
                binding.recycler.showError();
            }
        }
        // Stops the refresh and load-more indicators whatever the outcome.
        binding.recycler.finishLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginState(LoginEvent event) {
        // Tag 11 is the one given to @CheckLogin on checkSubscribe, so this continues that step
        // with the stored mData once a login succeeds.
        if (event.isLogin() && LoginState.actionTag == 11) {
            doSubscribe(mData);
        }
    }

    // Routed through the AOP join point so the fast click aspect runs first
    @BLFastClickLimit
    @AopKeep
    private void doSubscribe(MainSubscribeBean.StrategyList data) {
        try {
            // Same lazy build as checkSubscribe, but it declares one StrategyList argument named
            // data, which the invoke class casts back from params[0].
            if (doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOPField == null) {
                synchronized (this) {
                    if (doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_signal_main_signal_view_MainSignalFragment$Invokebbd6505eebb3ba1d2b543fb0b495dfdd",
                                MainSignalFragment.class, "doSubscribe",
                                "doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{MainSubscribeBean.StrategyList.class});
                        point.setParamNames(new String[]{"data"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new MainSignalFragment$Invokebbd6505eebb3ba1d2b543fb0b495dfdd(), false);
                        doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOPField = point;
                    }
                }
            }
            doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOPField.joinPointExecute(new Object[]{data}, null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @AopKeep
    public final void doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOP(MainSubscribeBean.StrategyList data) {
        PageJumpUtil.startGetVip();
    }

    /**
     * Throws any Throwable without a throws clause: the unchecked cast to T hides checked types,
     * and the RuntimeException return type lets callers write throw rethrow$(...) as a terminating
     * statement. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
