/*
 * Drives the side-drawer profile screen as the view half of an MVP pair. The presenter, created in
 * a field, calls back through the p2v methods to switch between the logged-out and logged-in
 * headers, fill the menu list and show the current trading account card, while the view forwards
 * clicks and lifecycle changes back through v2p calls. EventBus subscribers keep the account
 * card's equity and profit in step with pushed updates, and they connect or disconnect the account
 * stream as the drawer opens and closes. Login-gated and click-limited actions go through AspectJ:
 * each public method wraps its static Body method in a numbered AjcClosure and hands it to an
 * aspect, which decides whether the Body runs. A lifecycle callback and a pause timestamp let
 * onResume recheck login and reload personal info only when needed.
 */
package com.evretra.bls.mine.minemain.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.databinding.MineFragmentMainBinding;
import com.evretra.bls.mine.databinding.MineFragmentMainMergeLoginBinding;
import com.evretra.bls.mine.event.AccountRemoveApplyingEvent;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.mine.login.onekeylogin.OneKeyLoginActivity;
import com.evretra.bls.mine.minecollectlist.MineCollectListActivity;
import com.evretra.bls.mine.minefeedback.view.MineFeedbackActivity;
import com.evretra.bls.mine.minemain.adapter.MineCenterAdapter;
import com.evretra.bls.mine.minemain.entity.PersonalMsgBean;
import com.evretra.bls.mine.minemain.interfaces.MineMainMVP;
import com.evretra.bls.mine.minemain.presenter.ImpMineMainPresenter;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.onekeylogin.OneKeyLoginManager;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper;
import com.evretra.bls.uilib.dialog.vipdialog.ShareGetVipHelper;
import com.evretra.bls.uilib.event.DrawerCloseEvent;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.flutter.BlsFlutterRouter;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.joincommunity.AddGroupAdapter;
import com.evretra.bls.uilib.joincommunity.ProfileAddGroupDialog;
import com.evretra.bls.uilib.joincommunity.SocialMediaDTO;
import com.evretra.bls.uilib.joincommunity.SocialMediaHelper;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent;
import com.evretra.bls.uilib.module.common.event.MainDrawerOpenEvent;
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.module.niu.order.AccountOrderEvent;
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4;
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager;
import com.evretra.bls.uilib.module.niu.order.AccountOrderRefreshEvent;
import com.evretra.bls.uilib.module.niu.order.AccountOrderSelectEvent;
import com.evretra.bls.uilib.module.niu.order.AccountOrderZmqBean;
import com.evretra.bls.uilib.opactivity.ActivityListBean;
import com.evretra.bls.uilib.push.trade.UpdateAccountOrder;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.DrawableUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.push.event.HaveFocusRedPointEvent;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ActivityLifecycleUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*******************************************************
 * Package: com.evretra.bls.mine.minemain.view
 * ClassName: MineMainFragment
 * Description: 内侧栏
 ********************************************************/
@SimpleRouterClassRegister(key = "MINE_MAIN_FRAGMENT_KEY", type = 1)
public class MineMainFragment extends BaseLazyFragment implements MineMainMVP.IView {

    // Cached annotations of the advised methods, looked up on first call
    private static Annotation openAlarmAnnotation;
    private static Annotation clickSignUpAnnotation;
    private static Annotation selectAccountAnnotation;
    private static Annotation qrCodePageAnnotation;
    private static Annotation addTradeAccountAnnotation;
    private static Annotation createTradeAccountAnnotation;
    private static Annotation collectListAnnotation;
    private static Annotation followListAnnotation;
    private static Annotation openMyVipAnnotation;
    private static Annotation openTradeAccountAnnotation;

    /**
     * Static join-point descriptions, one per advised method, built once in the static block and
     * passed to Factory.makeJP on every call of that method.
     */
    private static final JoinPoint.StaticPart OPEN_ALARM_PART;
    private static final JoinPoint.StaticPart CLICK_SIGN_UP_PART;
    private static final JoinPoint.StaticPart SELECT_ACCOUNT_PART;
    private static final JoinPoint.StaticPart QR_CODE_PAGE_PART;
    private static final JoinPoint.StaticPart ADD_TRADE_ACCOUNT_PART;
    private static final JoinPoint.StaticPart CREATE_TRADE_ACCOUNT_PART;
    private static final JoinPoint.StaticPart COLLECT_LIST_PART;
    private static final JoinPoint.StaticPart FOLLOW_LIST_PART;
    private static final JoinPoint.StaticPart OPEN_MY_VIP_PART;
    private static final JoinPoint.StaticPart OPEN_TRADE_ACCOUNT_PART;

    static {
        // Each makeMethodSig describes the advised method: modifier string "1" (public), its name,
        // this class as declaring type, empty parameter, name and exception lists, and a void
        // return; makeSJP marks it as a method-execution join point.
        Factory factory = new Factory("MineMainFragment.java", MineMainFragment.class);
        OPEN_ALARM_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenAlarm", "com.evretra.bls.mine.minemain.view.MineMainFragment", "", "",
                        "", "void"), 307);
        CLICK_SIGN_UP_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clickSignUp", "com.evretra.bls.mine.minemain.view.MineMainFragment", "", "",
                        "", "void"), 334);
        SELECT_ACCOUNT_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "selectAccount", "com.evretra.bls.mine.minemain.view.MineMainFragment", "",
                        "", "", "void"), 396);
        QR_CODE_PAGE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "jumpToMyQRCodePage", "com.evretra.bls.mine.minemain.view.MineMainFragment",
                        "", "", "", "void"), 401);
        ADD_TRADE_ACCOUNT_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "jumpToAddTradeAccount",
                        "com.evretra.bls.mine.minemain.view.MineMainFragment", "", "", "", "void"), 406);
        CREATE_TRADE_ACCOUNT_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createTradeAccount", "com.evretra.bls.mine.minemain.view.MineMainFragment",
                        "", "", "", "void"), 411);
        COLLECT_LIST_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vToCollectList", "com.evretra.bls.mine.minemain.view.MineMainFragment", "",
                        "", "", "void"), 496);
        FOLLOW_LIST_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vToFollowList", "com.evretra.bls.mine.minemain.view.MineMainFragment", "",
                        "", "", "void"), 502);
        OPEN_MY_VIP_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenMyVip", "com.evretra.bls.mine.minemain.view.MineMainFragment", "", "",
                        "", "void"), 508);
        OPEN_TRADE_ACCOUNT_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenTradeAccount", "com.evretra.bls.mine.minemain.view.MineMainFragment",
                        "", "", "", "void"), 514);
    }

    /**
     * Built in a field initializer with this fragment as its view, so it exists before any
     * lifecycle callback; attachPresenter hands the same instance to the base class.
     */
    private final MineMainMVP.IPresenter iPresenter = new ImpMineMainPresenter(this);

    /**
     * Both bindings wrap the same root view: one for the merged login header, one for the main
     * layout with the account and VIP cards.
     */
    private MineFragmentMainMergeLoginBinding mergeLoginBinding;
    private MineFragmentMainBinding binding;

    private RecyclerView mAddGroupList;
    private ConstraintLayout socialGroup;
    private TextView explainWord;

    /**
     * These three views are looked up in bindView and toggled by p2vShowUnLogin, p2vShowLogin and
     * p2vShowList.
     */
    ConstraintLayout clUnLogin;
    ConstraintLayout clPersonal;
    RecyclerView personalList;
    private MineCenterAdapter adapter;
    /**
     * Mirrors the drawer state from MainDrawerOpenEvent; onResume, onPause and p2vShowAccountInfo
     * touch the account stream only while it is true.
     */
    boolean isOpen = false;
    /**
     * Set by the lifecycle callback when a login activity is created, then consumed once in
     * onResume to recheck login status.
     */
    private boolean needCheckLoginStatus = false;
    /**
     * Last activity-list result parsed in getActivityList; it is null when the response body is
     * empty, the request fails or parsing yields null.
     */
    private ActivityListBean activityListBean;

    @Override
    protected void bindView(Object viewBindingHolder, View rootView) {
        // Pads the top of the content by the status bar height so it starts below the bar.
        rootView.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        mergeLoginBinding = MineFragmentMainMergeLoginBinding.bind(rootView);
        binding = MineFragmentMainBinding.bind(rootView);

        clPersonal = rootView.findViewById(R.id.cl_login);
        clUnLogin = rootView.findViewById(R.id.cl_un_login);
        personalList = rootView.findViewById(R.id.recycle_mine_list);
        socialGroup = rootView.findViewById(R.id.socialGroup);
        explainWord = rootView.findViewById(R.id.explainWord);
        mAddGroupList = rootView.findViewById(R.id.rv_icons);

        // The header and un-login areas, close and customer-service buttons go straight to local
        // methods or the presenter; the QR, add-account, create and account-selection clicks below
        // call the aspect-wrapped methods, so a login check runs first.
        rootView.findViewById(R.id.cl_login).setOnClickListener(v -> onHeadGroupClick());
        rootView.findViewById(R.id.cl_un_login).setOnClickListener(view -> p2vToLogin());
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> onClickClose());
        rootView.findViewById(R.id.iv_customer_service).setOnClickListener(v -> iPresenter.v2pStartCustomerService());

        mergeLoginBinding.ivQr.setOnClickListener(v -> jumpToMyQRCodePage());
        mergeLoginBinding.ivAddAccount.setOnClickListener(v -> jumpToAddTradeAccount());
        binding.vAccountAdd.stvAdd.setOnClickListener(v -> jumpToAddTradeAccount());
        binding.vAccountAdd.stvCreate.setOnClickListener(v -> createTradeAccount());
        // Closing the add-account card swaps it for the small add icon, the reverse of
        // p2vShowAccountAdd.
        binding.vAccountAdd.ivClose.setOnClickListener(v -> {
            binding.vAccountAdd.getRoot().setVisibility(View.GONE);
            mergeLoginBinding.ivAddAccount.setVisibility(View.VISIBLE);
        });
        binding.vAccountInfo.tvAccountNum.setOnClickListener(v -> selectAccount());
        binding.vAccountInfo.ivSelectAccount.setOnClickListener(v -> selectAccount());

        binding.ivSetting.setOnClickListener(v -> p2vOpenSetting());
        // The theme icon is picked once at bind time from the current mode.
        binding.ivThemeSetting.setImageResource(ThemeHelper.isDark() ? R.drawable.ic_theme_dark : R.drawable.ic_theme_light);
        binding.ivThemeSetting.setOnClickListener(v -> ThemeHelper.INSTANCE.switchThemeMode());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the callback only flags login screens
        // opened while this fragment exists.
        ActivityLifecycleUtils.getInstance().addActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityLifecycleUtils.getInstance().removeActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order on view creation: the activity toast, then the login check, the ad request, and
        // finally the account info load.
        super.onViewCreated(view, savedInstanceState);

        //获取弹窗
        getActivityToast();

        //检查是否登录
        iPresenter.v2pCheckLogStatus();

        //处理广告
        iPresenter.m2pGetAd();

        resetClVipMargins();

        iPresenter.v2pGetAccountInfo();
    }

    @Override
    public void getActivityToast() {
        // When the app is not on its first open the toast is always requested; on first open it is
        // requested only if arguments exist and isNewsFirstTab is false, so missing arguments mean
        // no toast.
        if (!AdvertisementHelper.INSTANCE.isAppFirstOpen()) {
            ShareGetVipHelper.INSTANCE.getActivityToast();
        } else {
            Bundle bd = getArguments();
            if (bd != null && !bd.getBoolean("isNewsFirstTab")) {
                ShareGetVipHelper.INSTANCE.getActivityToast();
            }
        }
    }

    public void onClickClose() {
        iPresenter.v2pCloseDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects the account stream only while the drawer is open; onPause disconnects it
        // under the same condition.
        if (isOpen) {
            AccountOrderManager.INSTANCE.connectCurrentAccount();
        }
        //国内一键登录
        if (LanguageUtil.isChinese()) {
            // Logged in with the manager initialised: destroy it. Not initialised (logged in or
            // not): initialise with the agreement and privacy URLs. Initialised but logged out:
            // run the environment check once until isEnvChecked reports true. Outside Chinese, any
            // initialised manager is destroyed.
            if (LoginUtil.isLogin() && OneKeyLoginManager.INSTANCE.isInit()) {
                OneKeyLoginManager.INSTANCE.destroy();
            } else if (!OneKeyLoginManager.INSTANCE.isInit()) {
                OneKeyLoginManager.INSTANCE.init(new OneKeyLoginManager.OneKeyLoginHelper(requireActivity())
                        .setAgreementUrl(H5Api.getUserAgreemend())
                        .setPrivacyUrl(H5Api.getPrivacyPolicy()));
            } else if (!OneKeyLoginManager.INSTANCE.isEnvChecked()) {
                OneKeyLoginManager.INSTANCE.checkEnvAvailable();
            }
        } else {
            if (OneKeyLoginManager.INSTANCE.isInit()) {
                OneKeyLoginManager.INSTANCE.destroy();
            }
        }

        //如果启动掉过一键登录或登录页面
        if (needCheckLoginStatus) {
            // Cleared before the check so a later resume does not recheck unless another login
            // activity is created.
            needCheckLoginStatus = false;
            iPresenter.v2pCheckLogStatus();
        }
        // Reloads personal info only after a pause longer than 3000 ms; since pauseTime starts at
        // 0, the first resume always reloads, and a resume 2 s after a pause does not.
        if (System.currentTimeMillis() - pauseTime > 3000) {
            iPresenter.v2pReloadPersonalInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records when the fragment paused, for the 3000 ms check in onResume.
        pauseTime = System.currentTimeMillis();
        if (isOpen) {
            AccountOrderManager.INSTANCE.disConnectAll();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Fetches social info only while the group is hidden and the social feature is on; once
        // setSocialData shows the group, later lazy loads skip the request.
        if (socialGroup.getVisibility() == View.GONE && SocialMediaHelper.isOpenSocial()) {
            SocialMediaHelper.getSocialInfo(this::setSocialData);
        }
    }

    private void setSocialData(SocialMediaDTO socialMediaBean) {
        // Called back with the fetched social data: shows the group, sets its explanation text,
        // and binds the link icons so that tapping one opens its URL.
        socialGroup.setVisibility(View.VISIBLE);
        explainWord.setText(socialMediaBean.getSecondExplainWord());
        // The horizontal layout manager is installed once, but a new adapter replaces the old one
        // on each call.
        if (mAddGroupList.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAddGroupList.setLayoutManager(layoutManager);
        }
        AddGroupAdapter addGroupAdapter = new AddGroupAdapter(mActivity, socialMediaBean.getSocialMediaLinkDTOList());
        addGroupAdapter.setOnItemClickListener(bean -> {
            SocialMediaHelper.openUrl(mActivity, bean.getLinkUrl());
        });
        mAddGroupList.setAdapter(addGroupAdapter);
    }

    // 意见反馈
    @Override
    public void p2vOpenFeedBack() {
        Activity activity = getActivity();
        if (activity == null) return;

        MineFeedbackActivity.openSelf(activity);
    }

    @Override
    public void p2vGoScore() {
        // Opens the store listing for this package via the market scheme; the new-task flag starts
        // it in its own task.
        Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can handle the market scheme; nothing is opened.
        }
    }

    /**
     * Runs only when AopCheckLogin proceeds through AjcClosure1; it does nothing when the fragment
     * has no activity.
     */
    static final void p2vOpenAlarmBody(MineMainFragment fragment, JoinPoint point) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        PageJumpUtil.startMarketRemind();
    }

    // 开启行情提醒
    // The login check runs in AopCheckLogin; the body is reached through the closure
    @CheckLogin
    @Override
    public void p2vOpenAlarm() {
        // Every advised method follows this pattern: build a join point with this fragment as both
        // this and target, wrap the fragment and join point in the matching closure, link it with
        // the fixed flag value the closures share, and pass it with the method's annotation to the
        // aspect, which may or may not run the Body.
        try {
            JoinPoint point = Factory.makeJP(OPEN_ALARM_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openAlarmAnnotation;
            if (annotation == null) {
                // Reflection runs only on the first call; the annotation is then kept in the
                // static field for later calls.
                annotation = MineMainFragment.class.getDeclaredMethod("p2vOpenAlarm").getAnnotation(CheckLogin.class);
                openAlarmAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keeps the compiler satisfied while any checked
            // exception from the advice propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void p2vOpenSetting() {
        Activity activity = getActivity();
        if (activity == null) return;
        MineSetActivity.openSelf(activity);
    }

    public void onHeadGroupClick() {
        iPresenter.v2pEnterPersonal();
    }

    /**
     * Reached only when AopFastClickLimit lets the click through AjcClosure3.
     */
    static final void clickSignUpBody(MineMainFragment fragment, JoinPoint point) {
        PageJumpUtil.startSignUpPage();
    }

    // 注册
    @BLFastClickLimit
    public void clickSignUp() {
        // Same wrapping as p2vOpenAlarm, but with AopFastClickLimit and its aroundJoinPointMethod
        // entry point.
        try {
            JoinPoint point = Factory.makeJP(CLICK_SIGN_UP_PART, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickSignUpAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("clickSignUp")
                        .getAnnotation(BLFastClickLimit.class);
                clickSignUpAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(joinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ActivityListBean p2vGetActivityListBean() {
        return activityListBean;
    }

    @Override
    public void p2vShowAccountInfo(AccountAndOrderBean accountAndOrderBean) {
        // The card click opens the account owner's personal home with the bean's user id, account
        // number and serial number.
        binding.vAccountInfo.getRoot().setOnClickListener(v -> {
            if (accountAndOrderBean != null) {
                BlsFlutterRouter.openPersonalHome(accountAndOrderBean.getUserId(), null, accountAndOrderBean.getAccountNum(), accountAndOrderBean.getSerialNumber(), true, null);
            }
        });
        binding.vAccountInfo.getRoot().setVisibility(View.VISIBLE);
        binding.vAccountAdd.getRoot().setVisibility(View.GONE);
        mergeLoginBinding.ivAddAccount.setVisibility(View.VISIBLE);
        // The account number is turned into text by concatenating it with an empty string; the
        // serial number is shown with a leading "#".
        binding.vAccountInfo.tvName.setText(accountAndOrderBean.getAccountNum() + "");
        binding.vAccountInfo.tvAccountNum.setText("#" + accountAndOrderBean.getSerialNumber());
        // Account type 3 shows the fixed ic_type_broker_contest drawable; every other type loads
        // the broker icon URL.
        if (accountAndOrderBean.getAccountType() == 3) {
            binding.vAccountInfo.ivAvatar.setImageResource(R.drawable.ic_type_broker_contest);
        } else {
            ImageLoadUtils.showImageView(mActivity, accountAndOrderBean.getBrokerIconUrl(), binding.vAccountInfo.ivAvatar);
        }
        // Connects the stream for the newly shown account only while the drawer is open.
        if (isOpen) {
            AccountOrderManager.INSTANCE.connectCurrentAccount();
        }

        updateEquityAndPosition(accountAndOrderBean);
    }

    /**
     * Fills the equity and profit texts. Equity shows the formatted value, a space and the
     * currency. Profit above zero uses the up colour and a "+" prefix (12.5 gives "+" followed by
     * the formatted 12.5); exactly zero uses the default colour and the literal "0.00"; below zero
     * uses the down colour and the formatter's output unchanged.
     */
    private void updateEquityAndPosition(AccountAndOrderBean bean) {
        double equity = bean.getEquity();
        String equityShow = NumberUtils.formatWithMillenniums2(equity, 2);
        binding.vAccountInfo.tvEquity.setText(equityShow + " " + bean.getCurrency());
        String profit;
        int color;
        if (bean.getProfit() > 0) {
            color = UpDownColorHelper.getInstance().getUpColor();
            profit = "+" + NumberUtils.formatWithMillenniums2(bean.getProfit(), 2);
        } else if (bean.getProfit() == 0) {
            color = UpDownColorHelper.getInstance().getDefaultColor();
            profit = "0.00";
        } else {
            color = UpDownColorHelper.getInstance().getDownColor();
            profit = NumberUtils.formatWithMillenniums2(bean.getProfit(), 2);
        }
        binding.vAccountInfo.tvProfit.setTextColor(color);
        binding.vAccountInfo.tvProfit.setText(profit);
    }

    @Override
    public void p2vShowAccountAdd() {
        // Shows the add-account card and hides the small add icon, so the two are not visible
        // together.
        binding.vAccountAdd.getRoot().setVisibility(View.VISIBLE);
        mergeLoginBinding.ivAddAccount.setVisibility(View.GONE);
    }

    static final void selectAccountBody(MineMainFragment fragment, JoinPoint point) {
        // Reached only after AopCheckLogin proceeds; account selection is delegated to
        // AccountOrderManager with the host activity.
        AccountOrderManager.INSTANCE.selectAccount(fragment.mActivity);
    }

    @CheckLogin
    public void selectAccount() {
        try {
            JoinPoint point = Factory.makeJP(SELECT_ACCOUNT_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = selectAccountAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("selectAccount").getAnnotation(CheckLogin.class);
                selectAccountAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void jumpToMyQRCodePageBody(MineMainFragment fragment, JoinPoint point) {
        // Opens the Flutter route for the user's QR code page once the login check passes.
        BlsFlutter.openFlutterActivity("/common/MyQRCodePage");
    }

    @CheckLogin
    public void jumpToMyQRCodePage() {
        try {
            JoinPoint point = Factory.makeJP(QR_CODE_PAGE_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure7(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = qrCodePageAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("jumpToMyQRCodePage")
                        .getAnnotation(CheckLogin.class);
                qrCodePageAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void jumpToAddTradeAccountBody(MineMainFragment fragment, JoinPoint point) {
        // Opens the Flutter add-account route once the login check passes.
        BlsFlutter.openFlutterActivity("/niu/addAccount");
    }

    @CheckLogin
    public void jumpToAddTradeAccount() {
        try {
            JoinPoint point = Factory.makeJP(ADD_TRADE_ACCOUNT_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure9(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = addTradeAccountAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("jumpToAddTradeAccount")
                        .getAnnotation(CheckLogin.class);
                addTradeAccountAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void createTradeAccountBody(MineMainFragment fragment, JoinPoint point) {
        // Starts the trade account creation screen once the login check passes.
        PageJumpUtil.startTradeAccountCreateActivity();
    }

    @CheckLogin
    public void createTradeAccount() {
        try {
            JoinPoint point = Factory.makeJP(CREATE_TRADE_ACCOUNT_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure11(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = createTradeAccountAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("createTradeAccount")
                        .getAnnotation(CheckLogin.class);
                createTradeAccountAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void p2vShowUnLogin() {
        // Logged-out state: swaps the headers, requests social info for the group, clears the
        // account-removal notice and resets the VIP card with null.
        clUnLogin.setVisibility(View.VISIBLE);
        clPersonal.setVisibility(View.GONE);
        SocialMediaHelper.getSocialInfo(this::setSocialData);
        p2vRemoveAccountStatus(false);
        binding.vVipCard.setData(null);
    }

    @Override
    public void p2vShowLogin() {
        // Logged-in state: swaps the headers and fills the avatar, nickname and VIP tag from
        // LoginUtil.
        clUnLogin.setVisibility(View.GONE);
        clPersonal.setVisibility(View.VISIBLE);
        p2vShowHeadImage(LoginUtil.getHeadImage());
        mergeLoginBinding.tvMinePersonalName.setText(LoginUtil.getNickName());
        refreshTagVip();
    }

    @Override
    public void p2vShowList(List<PersonalMsgBean> list) {
        // The first call creates the layout manager and an adapter over this list, then fetches
        // the activity list without jumping. Later calls only notify and ignore their argument, so
        // updates must reach the list instance passed first.
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    // Vertical scrolling is turned off for this list.
                    return false;
                }
            };
            personalList.setLayoutManager(linearLayoutManager);
            adapter = new MineCenterAdapter(list, iPresenter);
            personalList.setAdapter(adapter);
            getActivityList(false);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void p2vRefreshUnReadMsg(int position) {
        // Assumes p2vShowList has already created the adapter; when logged out, no refresh is
        // made.
        if (LoginUtil.isLogin()) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void p2vToLogin() {
        // Without a view, the login page is not started.
        if (getView() == null) return;
        PageJumpUtil.startLogin(1);
    }

    @Override
    public void p2vToPersonalDetail() {
        // Opens the personal home page only when both the UIA mode and its fxchat model are
        // present; otherwise nothing happens.
        if (LoginUtil.getUiaMode() != null && LoginUtil.getUiaMode().getFxchatModel() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", LoginUtil.getUiaMode().getFxchatModel().getFxchatUid());
            BlsFlutter.openFlutterActivity("/mine/PersonalHomePage", map);
        }
    }

    @Override
    public void p2vToMineNotice() {
        PageJumpUtil.jumpNotificationActivity();
    }

    @Override
    public void p2vToComment() {
        PageJumpUtil.startMineComment();
    }

    @Override
    public void p2vToSubscription() {
        PageJumpUtil.startVipSubscription();
    }

    static final void p2vToCollectListBody(MineMainFragment fragment, JoinPoint point) {
        // Opens the collect list with requireActivity, which throws if the fragment is detached.
        MineCollectListActivity.openSelf(fragment.requireActivity());
    }

    @CheckLogin
    @Override
    public void p2vToCollectList() {
        try {
            JoinPoint point = Factory.makeJP(COLLECT_LIST_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure13(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = collectListAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("p2vToCollectList")
                        .getAnnotation(CheckLogin.class);
                collectListAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void p2vToFollowListBody(MineMainFragment fragment, JoinPoint point) {
        // Starts the news follow list once the login check passes.
        PageJumpUtil.startNewsFollowList();
    }

    @CheckLogin
    @Override
    public void p2vToFollowList() {
        try {
            JoinPoint point = Factory.makeJP(FOLLOW_LIST_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure15(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = followListAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("p2vToFollowList").getAnnotation(CheckLogin.class);
                followListAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void p2vOpenMyVipBody(MineMainFragment fragment, JoinPoint point) {
        // Starts the member page once the login check passes.
        PageJumpUtil.startMyMember();
    }

    @CheckLogin
    @Override
    public void p2vOpenMyVip() {
        try {
            JoinPoint point = Factory.makeJP(OPEN_MY_VIP_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure17(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openMyVipAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("p2vOpenMyVip").getAnnotation(CheckLogin.class);
                openMyVipAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void p2vOpenTradeAccountBody(MineMainFragment fragment, JoinPoint point) {
        // Starts the trade account list once the login check passes.
        PageJumpUtil.startTradeAccountListActivity();
    }

    @CheckLogin
    @Override
    public void p2vOpenTradeAccount() {
        try {
            JoinPoint point = Factory.makeJP(OPEN_TRADE_ACCOUNT_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint joinPoint = new MineMainFragment$AjcClosure19(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openTradeAccountAnnotation;
            if (annotation == null) {
                annotation = MineMainFragment.class.getDeclaredMethod("p2vOpenTradeAccount")
                        .getAnnotation(CheckLogin.class);
                openTradeAccountAnnotation = annotation;
            }
            aspect.aroundJoinPoint(joinPoint, (CheckLogin) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void p2vOrderDetails() {
        PageJumpUtil.startOrderDetails();
    }

    @Override
    public void p2vShareBls() {
        // Sharing first refetches the activity list with isJump true; the callback then opens the
        // activity page or falls back to the plain app share.
        getActivityList(true);
    }

    @Override
    public void p2vShowHeadImage(String headImage) {
        // With no head image, the first character of the initial nickname is drawn on a circle in
        // the stored background colour (a nickname "abc" shows "a"). If parseColor fails on a
        // missing or malformed colour, the catch draws the same circle in cyan instead.
        if (StringUtil.isEmpty(headImage)) {
            String avatarBg = LoginUtil.getAvatarBackground();
            String alias = LoginUtil.getInitNickName();
            String aliasSub = TextUtils.isEmpty(alias) ? "" : String.valueOf(alias.charAt(0));
            mergeLoginBinding.tvMineHeadImageName.setVisibility(View.VISIBLE);
            mergeLoginBinding.tvMineHeadImageName.setText(aliasSub);
            try {
                GradientDrawable drawable = DrawableUtils.createSolidDrawable(Color.parseColor(avatarBg), ScreenUtil.dp2px(100));
                mergeLoginBinding.ivMinePersonalHead.setImageDrawable(drawable);
            } catch (Exception e) {
                GradientDrawable drawable = DrawableUtils.createSolidDrawable(Color.CYAN, ScreenUtil.dp2px(100));
                mergeLoginBinding.ivMinePersonalHead.setImageDrawable(drawable);
            }
        } else {
            // With a real image, the initial text is cleared and hidden before the image loads.
            mergeLoginBinding.tvMineHeadImageName.setVisibility(View.GONE);
            mergeLoginBinding.tvMineHeadImageName.setText(null);
            ImageLoadUtils.showUserHead(getContext(), headImage, mergeLoginBinding.ivMinePersonalHead);
        }
    }

    public void getActivityList(final boolean isJump) {
        // On success, a non-empty body is parsed; when jumping, a parsed bean opens the activity
        // and a null one shares the app. An empty body clears the bean and, when jumping, shares
        // the app. On error the bean is cleared and, when jumping, only a toast is shown. Every
        // path ends by refreshing the share row.
        CommonApi.getActivityList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                String bodyMessage = model.getBodyMessage();
                if (!TextUtils.isEmpty(bodyMessage)) {
                    activityListBean = BLJsonUtils.fromJson(bodyMessage, ActivityListBean.class);
                    if (isJump) {
                        if (activityListBean != null) {
                            goActivity();
                        } else {
                            goShare();
                        }
                    }
                } else {
                    activityListBean = null;
                    if (isJump) {
                        goShare();
                    }
                }

                refreshShareItem();

            }

            @Override
            public void onError(boolean canceled, int errorCode, String errorMsg) {
                if (isJump) {
                    ToastUtil.show(errorMsg);
                }
                activityListBean = null;
                refreshShareItem();
            }
        });
    }

    private void refreshShareItem() {
        // Assumes the adapter exists. It finds the first row whose text equals the share-app
        // string and sets its extra text from the bean, or null when there is none; if no row
        // matches, pos stays 0 and row 0 is refreshed unchanged.
        List<PersonalMsgBean> dataList = adapter.getData();
        int pos = 0;
        for (int i = 0; i < dataList.size(); i++) {
            PersonalMsgBean bean = dataList.get(i);
            if (bean.getContext().equals(BLResUtils.getString(R.string.mine_main_share_app))) {
                pos = i;
                bean.setExtraText(activityListBean == null ? null : activityListBean.getAppEntranceDesc());
                break;
            }
        }
        adapter.notifyItemChanged(pos);
    }

    private void goShare() {
        // Shares the app with a share bean built by ShareHelper.
        ShareBean shareBean = ShareHelper.createShareApp();
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }

    private void goActivity() {
        if (activityListBean != null) {
            // Opens the operations web page for the cached activity with an empty first argument.
            PageJumpUtil.startWebForOperate("", activityListBean);
        }
    }

    @Override
    public void p2vRefreshNickname(String alias) {
        mergeLoginBinding.tvMinePersonalName.setText(alias);
    }

    @Override
    public void getPersonalInfoSuccess(PersonalInfo personalInfo) {
        // Feeds the membership expiry into the VIP card, then re-picks the VIP tag icon.
        binding.vVipCard.setData(personalInfo.getMemberExpireTime());
        refreshTagVip();
    }

    @Override
    public void p2vShowShareDialog(ShareBean shareBean) {
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // The presenter receives the visibility, the inverse of the hidden flag.
        iPresenter.v2pOnHiddenChange(!hide);
    }

    @Override
    public void p2vRemoveAccountStatus(boolean isApplying) {
        // While a removal is being applied, the notice shows and the VIP tag and card are hidden;
        // clearing it shows the tag again but leaves the card's visibility as it was.
        if (isApplying) {
            mergeLoginBinding.clAccountRemove.setVisibility(View.VISIBLE);
            mergeLoginBinding.ivTagVip.setVisibility(View.GONE);
            binding.vVipCard.setVisibility(View.GONE);
        } else {
            mergeLoginBinding.clAccountRemove.setVisibility(View.GONE);
            mergeLoginBinding.ivTagVip.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTagVip() {
        // VIP users get the gold tag; others get a gray tag chosen by the current theme.
        if (LoginUtil.isVip()) {
            mergeLoginBinding.ivTagVip.setImageResource(R.drawable.mine_ic_vip_gold);
        } else {
            if (ThemeHelper.isDark()) {
                mergeLoginBinding.ivTagVip.setImageResource(R.drawable.mine_ic_vip_gray_dark);
            } else {
                mergeLoginBinding.ivTagVip.setImageResource(R.drawable.mine_ic_vip_gray);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountRemoveApplyingEvent(AccountRemoveApplyingEvent event) {
        p2vRemoveAccountStatus(event.isApplying);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPushRedEvent(HaveFocusRedPointEvent event) {
        // Marks every row whose text equals the follow-column string with a red point and
        // refreshes that row; assumes the adapter exists.
        List<PersonalMsgBean> dataList = adapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            PersonalMsgBean bean = dataList.get(i);
            if (bean.getContext().equals(BLResUtils.getString(R.string.column_mine_follow))) {
                bean.setRedPoint(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceviceOpenDrawerEvent(HomeOpenDrawerEvent event) {
        // Each drawer open refreshes the activity list. When the profile social state is 1, the
        // social info is fetched and showAddGroup shows the dialog and sets the state to 3, so
        // later opens skip it until the state is 1 again.
        if (event.open) {
            getActivityList(false);
            if (SocialMediaHelper.getProfileSocialState() == 1) {
                SocialMediaHelper.getSocialInfo(this::showAddGroup);
            }
        }
    }

    private void showAddGroup(SocialMediaDTO bean) {
        new ProfileAddGroupDialog(mActivity).showGroup(bean);
        SocialMediaHelper.updateProfileSocialState(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderRefresh(AccountOrderRefreshEvent event) {
        // With no current account, the add card replaces the account card and the small add icon
        // is hidden; otherwise the account card is redrawn.
        AccountAndOrderBean bean = AccountOrderManager.INSTANCE.getCurrentAccount();
        if (bean == null) {
            binding.vAccountInfo.getRoot().setVisibility(View.GONE);
            binding.vAccountAdd.getRoot().setVisibility(View.VISIBLE);
            mergeLoginBinding.ivAddAccount.setVisibility(View.GONE);
        } else {
            p2vShowAccountInfo(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderSelect(AccountOrderSelectEvent event) {
        p2vShowAccountInfo(event.getBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderZmq(AccountOrderEvent event) {
        // Only the first entry of a non-empty list is applied, and only when its account id
        // matches the current account; equity and profit are written into the current bean before
        // redrawing.
        AccountAndOrderBean bean = AccountOrderManager.INSTANCE.getCurrentAccount();
        if (bean == null) {
            return;
        }
        if (event.getBeanList().isEmpty()) {
            return;
        }
        AccountOrderZmqBean zmqBean = event.getBeanList().get(0);
        if (bean.getAccountId() == zmqBean.getAccountId()) {
            bean.setEquity(zmqBean.getEquity());
            bean.setProfit(zmqBean.getProfit());

            updateEquityAndPosition(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderCT4(AccountOrderEventCT4 event) {
        // Ignores the event until the adapter and a current account exist or when it has no
        // account id. For the matching CT4 account, a null net worth or position keeps the bean's
        // previous value.
        AccountAndOrderBean bean = AccountOrderManager.INSTANCE.getCurrentAccount();
        if (adapter == null || bean == null) {
            return;
        }
        UpdateAccountOrder data = event.getData();
        Long accountId = data.getAccountId();
        if (accountId == null) {
            return;
        }
        if (bean.getCt4AccountId() == accountId.longValue()) {
            //账户
            if (data.getNetWorth() != null) {
                bean.setEquity(data.getNetWorth().doubleValue());
            }
            if (data.getPosition() != null) {
                bean.setProfit(data.getPosition().doubleValue());
            }
            updateEquityAndPosition(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDrawerOpenCloseEvent(MainDrawerOpenEvent event) {
        // Opening connects the current account's stream; closing disconnects all streams and
        // announces the close with DrawerCloseEvent.
        isOpen = event.isOpen();
        if (event.isOpen()) {
            AccountOrderManager.INSTANCE.connectCurrentAccount();
        } else {
            AccountOrderManager.INSTANCE.disConnectAll();
            EventBusUtil.post(new DrawerCloseEvent());
        }
    }

    private void resetClVipMargins() {
    }

    // Rethrows any throwable unchecked, as the woven advice may throw checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call sites, so any
        // throwable, checked or not, is thrown as it is without wrapping.
        throw (T) thrown;
    }

    ActivityLifecycleUtils.XActivityLifecycleCallbacks callbacks = new ActivityLifecycleUtils.XActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creation of either login activity makes the next onResume recheck login status.
            if (activity instanceof OneKeyLoginActivity || activity instanceof LoginActivity) {
                needCheckLoginStatus = true;
            }
        }
    };
    /**
     * Starts at 0, so the first onResume always passes the 3000 ms reload check.
     */
    private long pauseTime = 0;

}
