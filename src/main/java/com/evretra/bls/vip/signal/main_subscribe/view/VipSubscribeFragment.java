/*
 * Shows a subscription summary header and a list of strategy items, and reloads them through the
 * presenter on resume, pull to refresh, retry, login change and payment success. The presenter
 * reports back through p2vShowData and the p2vSet…Visible methods, and fillData binds the header
 * and list. Clicking an item stores it in mDate and calls checkSubscribe, which runs through a
 * lazily built AndroidAOP join point carrying the CheckLogin aspect. The checkSubscribe body calls
 * doSubscribe(mDate), which runs through a second join point carrying the fast click limit aspect
 * before opening the VIP page. A LoginEvent whose LoginState.actionTag matches 12 resumes
 * doSubscribe with the stored item.
 */
package com.evretra.bls.vip.signal.main_subscribe.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.login.LoginEvent;
import com.evretra.bls.uilib.login.LoginState;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.SignalMainFragmentSubscribeBinding;
import com.evretra.bls.vip.signal.main_subscribe.event.SubscribePaySuccessEvent;
import com.evretra.bls.vip.signal.main_subscribe.interfaces.VipSubscribeMVP;
import com.evretra.bls.vip.signal.main_subscribe.presenter.ImpVipSubscribePresenter;
import com.evretra.bls.vip.vipmain.entity.SignalSelectTabEvent;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.google.android.gms.common.util.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "SIGNA_MAIN_FRAGMENT_SUBSCRIPTION", type = 1)
public class VipSubscribeFragment extends StatisticsBaseFragment implements VipSubscribeMVP.IView {
    private final VipSubscribeMVP.IPresenter iPresenter = new ImpVipSubscribePresenter(this);
    private SignalMainFragmentSubscribeBinding binding;
    /**
     * Built on first use by checkSubscribe under a lock; volatile so another thread never sees a
     * half built point.
     */
    private volatile AndroidAopJoinPoint checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOPField;
    private volatile AndroidAopJoinPoint doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOPField;
    /**
     * Last clicked item, null until the first click; read by the checkSubscribe body and by
     * receiveLoginState, because the join points carry it rather than the click.
     */
    private MainSubscribeBean.StrategyList mDate;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signal_main_fragment_subscribe;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = SignalMainFragmentSubscribeBinding.bind(view);
        view.findViewById(R.id.loginBtn).setOnClickListener(v -> PageJumpUtil.startLogin(0));

        binding.recycler.showList();
        binding.root.setRefreshHeader(new BlsRefreshHeader(p2vGetContext()));
        // Only pull to refresh reloads; load more does nothing here.
        binding.root.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                iPresenter.getData();
            }
        });
        binding.recycler.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }

            // Retry from the list's error state, shown by p2vShowData on a failed first load,
            // reloads the same data.
            @Override
            public void onRetry() {
                iPresenter.getData();
            }
        });
        SignalSubscribeAdapter adapter = new SignalSubscribeAdapter();
        adapter.setOnItemClickListener(data -> {
            // Stored before the call because checkSubscribe takes no argument; its body reads this
            // field.
            mDate = data;
            checkSubscribe();
        });
        // Auto refresh is turned off on the list view, so reloads come from the outer layout's
        // refresh listener above.
        binding.recycler.setConfig(binding.recycler.getConfig().setAutoEnableRefresh(false));
        binding.recycler.getRecyclerView().setFocusable(false);
        // Vertical scrolling is turned off on the list itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.setAdapter(adapter);
        // Logged in only hides the logged out group; loginMsgGroup is left to the presenter via
        // p2vSetLoginGroupVisible.
        if (!LoginUtil.isLogin()) {
            binding.loginMsgGroup.setVisibility(View.GONE);
            binding.unLoginMsgGroup.setVisibility(View.VISIBLE);
        } else {
            binding.unLoginMsgGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the login or VIP page shows fresh data.
        iPresenter.getData();
    }

    @AopKeep
    public final void checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOP() {
        doSubscribe(mDate);
    }

    @AopKeep
    public final void doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOP(MainSubscribeBean.StrategyList data) {
        PageJumpUtil.startGetVip();
    }

    @Override
    public void p2vShowData(HttpStatusBean status, MainSubscribeBean data) {
        if (status.isSuccess) {
            binding.headerConstraint.setVisibility(View.VISIBLE);
            // Right to left layouts use a separate percent view; getTotalYieldPercentView makes
            // the same isRtl choice, so fillData writes to the view shown here.
            if (ScreenUtil.isRtl()) {
                binding.totalYieldPercentRtl.setVisibility(View.VISIBLE);
                binding.totalYieldPercent.setVisibility(View.GONE);
            }
            fillData(data);
        } else {
            // On failure, rows already on screen are kept and only the message is shown; with no
            // rows the header is hidden and the list shows its error state, whose retry reloads.
            if (binding.recycler.getAdapter() != null && !CollectionUtils.isEmpty(binding.recycler.getAdapter().getDatas())) {
                p2vShowMessage(status.msg);
            } else {
                binding.headerConstraint.setVisibility(View.GONE);
                binding.recycler.showError();
            }
        }
        // Both spinners are stopped on success and failure alike.
        binding.recycler.finishLoad();
        binding.root.finishRefresh();
    }

    private TextView getTotalYieldPercentView() {
        if (ScreenUtil.isRtl()) {
            return binding.totalYieldPercentRtl;
        } else {
            return binding.totalYieldPercent;
        }
    }

    @Override
    public void p2vSetSubscribeGroupVisible(boolean showGroup) {
        binding.unsubscibeGroup.setVisibility(showGroup ? View.VISIBLE : View.GONE);
    }

    @Override
    public void p2vSetLoginGroupVisible(boolean showGroup) {
        binding.loginMsgGroup.setVisibility(showGroup ? View.VISIBLE : View.GONE);
    }

    private void fillData(MainSubscribeBean entity) {

        if (LoginUtil.isLogin()) {
            // A null count shows "- -"; for example a count of 7 shows "7".
            String totalYieldStr = entity.getCount() == null ? "- -" : String.valueOf(entity.getCount());
            binding.tvSignalTime.setText(totalYieldStr);

            // The total yield is scaled by 100 before formatting, so 0.125 becomes 12.5; the "%"
            // sign is set in its own view below, not in this text.
            String yieldRate = entity.getTotalYield() == null ? ShowTextUtils.getYieldText(null, false) :
                    ShowTextUtils.getYieldText(entity.getTotalYield().floatValue() * 100f, false);
            binding.tvTotalYield.setText(yieldRate);
            binding.tvTotalYield.setTextColor(UpDownColorHelper.getInstance().getValueColor(entity.getTotalYield()));
            // With no yield the percent sign is hidden, leaving only the null text from
            // getYieldText.
            if (entity.getTotalYield() == null) {
                getTotalYieldPercentView().setVisibility(View.GONE);
            } else {
                getTotalYieldPercentView().setText("%");
                getTotalYieldPercentView().setVisibility(View.VISIBLE);
                getTotalYieldPercentView().setTextColor(UpDownColorHelper.getInstance().getValueColor(entity.getTotalYield()));
            }
            // Logged in, "look more" shows only when the first item's itemType is 1; an empty or
            // null list hides it. Logged out, it is always shown.
            if (BLCollectionUtils.isNotEmpty(entity.getStrategyList()) && entity.getStrategyList().get(0).getItemType() == 1) {
                binding.lookMoreGroup.setVisibility(View.VISIBLE);
            } else {
                binding.lookMoreGroup.setVisibility(View.GONE);
            }

        } else {
            binding.lookMoreGroup.setVisibility(View.VISIBLE);
        }
        // Both buttons post the same tab event with 1; the listeners are set again on each fill,
        // replacing the earlier ones.
        binding.tvLookMore.setOnClickListener(v -> {
            EventBusUtil.post(new SignalSelectTabEvent(1));
        });
        binding.stvSubscribe.setOnClickListener(v -> {
            EventBusUtil.post(new SignalSelectTabEvent(1));
        });
        // Replaces the list rows with the strategy list from this response.
        binding.recycler.setFirstData(entity.getStrategyList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        // Logged in, both message groups are hidden until the presenter shows loginMsgGroup again;
        // logged out, the subscribe group is hidden as well, then data is reloaded for the new
        // state.
        if (LoginUtil.isLogin()) {
            binding.loginMsgGroup.setVisibility(View.GONE);
            binding.unLoginMsgGroup.setVisibility(View.GONE);
        } else {
            binding.loginMsgGroup.setVisibility(View.GONE);
            binding.unLoginMsgGroup.setVisibility(View.VISIBLE);
            p2vSetSubscribeGroupVisible(false);
        }
        iPresenter.getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(SubscribePaySuccessEvent event) {
        // A successful payment reloads, so the header and list reflect the new subscription.
        iPresenter.getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginState(LoginEvent event) {
        // 12 is the same tag given to @CheckLogin on checkSubscribe, so only a login tied to that
        // check resumes the subscribe, using the item kept in mDate.
        if (event.isLogin() && LoginState.actionTag == 12) {
            doSubscribe(mDate);
        }
    }

    // Runs through the AndroidAOP join point so the login check aspect is applied.
    @CheckLogin(actionTag = 12)
    @AopKeep
    private void checkSubscribe() {
        try {
            // Double checked locking: the point is built once per fragment, and the second null
            // check stops two threads that passed the first check from both building it.
            if (checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOPField == null) {
                synchronized (this) {
                    if (checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_signal_main_subscribe_view_VipSubscribeFragment$Invoke4696bfce4b40084c93f4506ae148cdf1",
                                VipSubscribeFragment.class, "checkSubscribe",
                                "checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOP", false, this);
                        // No parameters and a void return describe the checkSubscribe body to the
                        // join point.
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new VipSubscribeFragment$Invoke4696bfce4b40084c93f4506ae148cdf1(), false);
                        checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOPField = point;
                    }
                }
            }
            // No argument array, since the body reads mDate itself.
            checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the join point leave this method without declaring
            // it.
            throw rethrow$(undeclared$);
        }
    }

    // Runs through the AndroidAOP join point so the fast click limit aspect is applied.
    @AopKeep
    @BLFastClickLimit
    private void doSubscribe(MainSubscribeBean.StrategyList data) {
        try {
            if (doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOPField == null) {
                synchronized (this) {
                    if (doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_signal_main_subscribe_view_VipSubscribeFragment$Invoke1edb3d08b8f765a1745b6dbabcdf5c54",
                                VipSubscribeFragment.class, "doSubscribe",
                                "doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // The single parameter is described by class and name so the join point
                        // can pass it on.
                        point.setArgClasses(new Class[]{MainSubscribeBean.StrategyList.class});
                        point.setParamNames(new String[]{"data"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new VipSubscribeFragment$Invoke1edb3d08b8f765a1745b6dbabcdf5c54(), false);
                        doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOPField = point;
                    }
                }
            }
            // The item is wrapped as the only element; the Invoke1edb… adapter casts args[0] back
            // to StrategyList.
            doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOPField.joinPointExecute(new Object[]{data}, null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }

}
