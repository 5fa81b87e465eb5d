/*
 * Drives the personal page: it builds the menu rows from a login-dependent string array, appends
 * banner ad rows, maps row taps to view actions, and syncs cached login data with personal-info
 * responses. View calls (v2p…) start model requests (p2m…), whose results return through m2p…
 * callbacks that update LoginUtil, PersonaInfoUtil, EventBus and the view. EventBus subscribers
 * rerun these paths on login, avatar, payment and subscription events. The two tap handlers go
 * through the AopFastClickLimit around advice by way of a closure that calls a static body method.
 * Shared state is the row list, the ad rows and the isRequire flag that stops duplicate
 * personal-info requests.
 */
package com.evretra.bls.mine.minemain.presenter;

import android.content.res.Resources;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.minemain.entity.PersonalMsgBean;
import com.evretra.bls.mine.minemain.entity.SubscribeUpdateBean;
import com.evretra.bls.mine.minemain.interfaces.MineMainMVP;
import com.evretra.bls.mine.minemain.model.ImpMineMainModel;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.chat.helper.FXUserHelper;
import com.evretra.bls.uilib.module.common.event.HeadImageChangeEvent;
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager;
import com.evretra.bls.uilib.module.vip.event.VipPayStatusEvent;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.bls.uilib.utils.push.event.HaveSubscribeRedPointEvent;
import com.evretra.bls.uilib.utils.push.event.RefreshPersonalInfoEvent;
import com.evretra.bls.uilib.utils.push.event.RefreshSubscribeRedPointEvent;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLStringUtils;
import com.galvenia.sim.base.constant.SIMSessionType;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 个人信息
 */
public class ImpMineMainPresenter extends ImpBaseEventBusPresenter implements MineMainMVP.IPresenter {

    //防快速点击切面所需的注解与连接点
    private static Annotation enterPersonalAnnotation;
    /**
     * Cached fast-click annotation for v2pOnclickFunction, filled by reflection on the first tap
     * and reused afterwards.
     */
    private static Annotation onclickFunctionAnnotation;
    /**
     * Join point descriptors built once in the static initializer; each call to a tap handler
     * builds its runtime join point from one of these.
     */
    private static JoinPoint.StaticPart enterPersonalPart = null;
    private static JoinPoint.StaticPart onclickFunctionPart = null;

    /**
     * The view this presenter reports to; every m2p and event path goes through it, which is why
     * most of them first check isAttach().
     */
    private final MineMainMVP.IView iView;
    /**
     * The model receives this presenter so it can deliver its results through the m2p callbacks.
     */
    private final MineMainMVP.IModel iModel = new ImpMineMainModel(this);
    /**
     * True while a personal-info request started by checkPersonalInfo is pending. The success and
     * failure callbacks clear it.
     */
    private boolean isRequire = false;
    /**
     * Created once and then only cleared and refilled, so showList and addAdItem always work on
     * the same list object.
     */
    private List<PersonalMsgBean> personalMsgBeans;
    /**
     * Set by showList to the follow entry's position in the string array. It matches the row
     * position only if no earlier array entry was skipped.
     */
    private int focusIndex = 4;
    /**
     * Ad rows from the last non-empty banner response. They are kept so that addAdItem can remove
     * them and showList can re-append them.
     */
    private List<PersonalMsgBean> adList = null;

    static {
        // Builds the join point descriptors before any tap handler can run, because the handlers
        // pass them to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each descriptor names a method-execution join point together with its signature:
        // v2pEnterPersonal takes no parameters, and v2pOnclickFunction takes one PersonalMsgBean
        // named bean.
        Factory factory = new Factory("ImpMineMainPresenter.java", ImpMineMainPresenter.class);
        enterPersonalPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pEnterPersonal",
                "com.evretra.bls.mine.minemain.presenter.ImpMineMainPresenter", "", "", "", "void"), 140);
        onclickFunctionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnclickFunction",
                "com.evretra.bls.mine.minemain.presenter.ImpMineMainPresenter",
                "com.evretra.bls.mine.minemain.entity.PersonalMsgBean", "bean", "", "void"), 149);
    }


    public ImpMineMainPresenter(MineMainMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    /**
     * 关闭抽屉
     */
    @Override
    public void v2pCloseDrawer() {
        EventBus.getDefault().post(new HomeOpenDrawerEvent(false));
    }

    /**
     * 检查登录状态
     */
    @Override
    public void v2pCheckLogStatus() {
        // Switches the header between the logged-in and logged-out state. The list and the
        // personal info are refreshed after that whatever the login state.
        if (LoginUtil.isLogin()) {
            iView.p2vShowLogin();
        } else {
            iView.p2vShowUnLogin();
        }
        iModel.p2mGetVoucherStatus();
        showList();
        checkPersonalInfo();
    }

    /**
     * 展示列表
     */
    private void showList() {
        Resources resources = iView.p2vGetContext().getResources();
        // The string array chosen here decides which menu rows exist and in what order. Entries
        // that match none of the branches below add no row.
        String[] listStr = resources.getStringArray(LoginUtil.isLogin() ? R.array.mine_personal_list_login : R.array.mine_personal_list_un_login);
        List<PersonalMsgBean> personalMsgBeans;
        // Clears and reuses the list instead of replacing it, because addAdItem edits this same
        // field through removeAll and addAll.
        if (this.personalMsgBeans == null) {
            this.personalMsgBeans = new ArrayList<>();
        } else {
            this.personalMsgBeans.clear();
        }
        personalMsgBeans = this.personalMsgBeans;
        for (int i = 0; i < listStr.length; i++) {
            String listName = listStr[i];
            if (listName.equals(resources.getString(R.string.mine_main_comment))) {
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.mine_ic_personal_comment, listName, false));
            } else if (listName.equals(resources.getString(R.string.mine_main_follow))) {
                // For example, in array {comment, follow, …} this sets focusIndex to 1.
                focusIndex = i;
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.mine_ic_personal_focus_on, listName, false));
            } else if (listName.equals(resources.getString(R.string.mine_main_collect))) {
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.mine_ic_collect, listName, false));
            } else if (listName.equals(resources.getString(R.string.mine_main_price_notice))) {
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.mine_ic_personal_price_notice, listName, false));
            } else if (listName.equals(resources.getString(R.string.mine_main_share_app))) {
                PersonalMsgBean bean = new PersonalMsgBean(R.drawable.mine_ic_personal_share_app, listName, false);
                // The share row shows the entrance text only when the view supplies an activity
                // bean.
                if (iView.p2vGetActivityListBean() != null) {
                    bean.setExtraText(iView.p2vGetActivityListBean().getAppEntranceDesc());
                }
                personalMsgBeans.add(bean);
            } else if (listName.equals(resources.getString(R.string.mine_main_set))) {
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.mine_ic_personal_set, listName, false));
            } else if (listName.equals(resources.getString(R.string.mine_main_orders)) && !ProjectFlavorUtils.isFBCJ()) {
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.icon_mine_order, listName, false));
            } else if (listName.equals(resources.getString(R.string.fb_niu_transaction_account))) {
                personalMsgBeans.add(new PersonalMsgBean(R.drawable.mine_ic_trade_account, listName, false));
            }
        }
        // Ad rows from an earlier banner response are put back after the menu rows, so a login
        // refresh does not drop them.
        if (adList != null) {
            this.personalMsgBeans.addAll(adList);
        }
        iView.p2vShowList(this.personalMsgBeans);
    }

    static final void enterPersonalBody(ImpMineMainPresenter presenter, JoinPoint point) {
        // Returns without acting if the view is already detached by the time the aspect lets the
        // call through.
        if (!presenter.isAttach()) return;
        presenter.iView.p2vToPersonalDetail();
    }

    /**
     * 进入个人信息
     */
    @BLFastClickLimit
    @Override
    public void v2pEnterPersonal() {
        try {
            // Builds this call's join point, with the presenter as both this and target. The
            // closure carries it on to the body method.
            JoinPoint point = Factory.makeJP(enterPersonalPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order here must match the state indexes the closure reads: presenter first, then
            // the join point.
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new ImpMineMainPresenter$EnterPersonalClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = enterPersonalAnnotation;
            // The annotation is looked up by reflection only while the cache is empty, and the
            // result is stored for later taps.
            if (annotation == null) {
                annotation = ImpMineMainPresenter.class.getDeclaredMethod("v2pEnterPersonal")
                        .getAnnotation(BLFastClickLimit.class);
                enterPersonalAnnotation = annotation;
            }
            // The aspect decides whether the closure runs. If it does not proceed, the tap has no
            // effect.
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the reflection lookup threw, checked exceptions
            // included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    static final void onclickFunctionBody(ImpMineMainPresenter presenter, PersonalMsgBean bean, JoinPoint point) {
        if (!presenter.isAttach()) return;
        // The row text must not be null, since it is matched against each menu string resource in
        // turn. The first match decides which view action runs.
        String content = bean.getContext();
        Resources resources = presenter.iView.p2vGetContext().getResources();
        if (content.equals(resources.getString(R.string.mine_main_price_notice))) {
            presenter.iView.p2vOpenAlarm();
        } else if (content.equals(resources.getString(R.string.mine_main_share_app))) {
            presenter.iView.p2vShareBls();
        } else if (content.equals(resources.getString(R.string.mine_main_set))) {
            presenter.iView.p2vOpenSetting();
        } else if (content.equals(resources.getString(R.string.mine_main_msg))) {
            presenter.iView.p2vToMineNotice();
        } else if (content.equals(resources.getString(R.string.mine_main_comment))) {
            presenter.iView.p2vToComment();
        } else if (content.equals(resources.getString(R.string.mine_main_follow))) {
            presenter.iView.p2vToFollowList();
        } else if (content.equals(resources.getString(R.string.mine_main_collect))) {
            presenter.iView.p2vToCollectList();
        } else if (content.equals(resources.getString(R.string.mine_main_orders))) {
            presenter.iView.p2vOrderDetails();
        } else if (content.equals(resources.getString(R.string.fb_niu_transaction_account))) {
            presenter.iView.p2vOpenTradeAccount();
        }
        //广告项跳转
        if (bean.type == 1) {
            BannerJumpUtils.bannerJump(Objects.requireNonNull(bean.bannerBean));
        }
    }

    /**
     * 列表点击事件
     *
     * @param bean
     */
    @BLFastClickLimit
    @Override
    public void v2pOnclickFunction(PersonalMsgBean bean) {
        try {
            // Same pattern as v2pEnterPersonal, except that the tapped bean is also recorded in
            // the join point and placed at state[1] for the closure.
            JoinPoint point = Factory.makeJP(onclickFunctionPart, this, this, bean);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {this, bean, point};
            ProceedingJoinPoint proceedingPoint = new ImpMineMainPresenter$OnclickFunctionClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onclickFunctionAnnotation;
            if (annotation == null) {
                annotation = ImpMineMainPresenter.class.getDeclaredMethod("v2pOnclickFunction", PersonalMsgBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                onclickFunctionAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 个人信息获取成功
     *
     * @param res
     */
    @Override
    public void m2pGetPersonalInfoSuccess(PersonalInfo res) {
        if (!isAttach()) return;
        // Clears the pending flag so the next checkPersonalInfo can send a new request.
        isRequire = false;
        //会员状态
        if (!StringUtil.isEquals(String.valueOf(res.getMemberStatus() == 1), String.valueOf(LoginUtil.isVip()))) {
            LoginUtil.saveVipStatus(res.getMemberStatus());
            EventBusUtil.post(new VipStatusChange(LoginUtil.isVip()));
        }
        //头像
        String headImg = res.getUserHeadImage();
        String avatarBackground = res.getAvatarBackground();
        // The avatar background is saved only together with a changed head image. A change of
        // background alone is not stored here.
        if (!StringUtil.isEquals(headImg, LoginUtil.getHeadImage())) {
            LoginUtil.saveHeadImage(headImg);
            LoginUtil.saveAvatarBackground(avatarBackground);
            EventBus.getDefault().post(new HeadImageChangeEvent());
        }
        //昵称
        if (!StringUtil.isEquals(res.getNickName(), LoginUtil.getNickName())) {
            // The view is refreshed only when the nickname differs from the one LoginUtil holds.
            iView.p2vRefreshNickname(res.getNickName());
        }
        //缓存个人信息
        if (!res.equals(PersonaInfoUtil.getUserInfo())) {
            LogUtil.debug(ImpMineMainPresenter.class, "个人信息变化");
            PersonaInfoUtil.savePersonalInfo(res);
        }

        iView.getPersonalInfoSuccess(res);
    }

    /**
     * 获取订阅未读消息成功
     *
     * @param res
     */
    @Override
    public void m2pGetSubMsgSuccess(List<SubscribeUpdateBean> res) {
    }

    /**
     * 获取订阅消息 失败
     *
     * @param msg 消息
     */
    @Override
    public void m2pGetSubMsgFail(String msg) {
        if (!isAttach()) return;
        // The failure message from the model is shown as a toast as it stands.
        ToastUtil.show(msg);
    }


    @Override
    public void m2pRemoveAccountStatus(boolean status) {
        // Unlike the other callbacks, this one passes the result to the view without an isAttach()
        // check.
        iView.p2vRemoveAccountStatus(status);
    }

    @Override
    public void m2pGetAd() {
        // Asks the model for the pop-up box and for the banner items for this page, each under its
        // own id. The banner result comes back through addAdItem.
        iModel.p2mFindActivityPopUpBox(11);
        iModel.p2mGetMineBannerItem(10);
    }

    //获取广告数据
    @Override
    public void addAdItem(BannerReturnBean res) {
        // A null or empty response changes nothing, so ad rows already shown stay in the list.
        if (res != null && !CollectionUtils.isEmpty(res.getSlideList())) {
            if (adList != null) {
                // Takes the old ad rows out of the shared list before rebuilding them, so repeated
                // responses do not add duplicate rows. This requires showList to have run already,
                // because personalMsgBeans is null before that.
                personalMsgBeans.removeAll(adList);
                adList.clear();
            }
            for (BannerBean item : res.getSlideList()) {
                String imgUrl = item.getImageModel().getUrl();
                String title = item.getAdTitle();
                // Ad rows get icon resource 0 and are drawn from imageUrl instead. type 1 is what
                // makes onclickFunctionBody do the banner jump.
                PersonalMsgBean bean = new PersonalMsgBean(0, title, false);
                bean.imageUrl = imgUrl;
                bean.type = 1;
                bean.bannerBean = item;
                if (adList == null) {
                    adList = new ArrayList<>();
                }
                adList.add(bean);
            }
            if (!CollectionUtils.isEmpty(adList)) {
                personalMsgBeans.addAll(adList);
            }
            iView.p2vShowList(personalMsgBeans);
        }
    }

    @Override
    public void v2pGetAccountInfo() {
        // The subscriber is registered on every call, before any login check.
        AccountOrderManager.INSTANCE.registerSubscriber();
        if (!LoginUtil.isLogin()) {
            iView.p2vShowAccountAdd();
            return;
        }
        // If the user is logged in to the app but not in FXUserHelper, or is a visitor there,
        // nothing is shown and the account area keeps its current state.
        if (!FXUserHelper.INSTANCE.isLogin() || FXUserHelper.INSTANCE.isVisitor()) {
            return;
        }
        // On success the first account in the list is shown, and an empty or null list falls back
        // to the add prompt. Both callbacks skip the view once it has detached.
        AccountOrderManager.INSTANCE.getAccountAndTicketList(() -> {
            List<AccountAndOrderBean> accountList = AccountOrderManager.INSTANCE.getAccountList();
            if (isAttach()) {
                if (accountList == null || accountList.isEmpty()) {
                    iView.p2vShowAccountAdd();
                } else {
                    iView.p2vShowAccountInfo(accountList.get(0));
                }
            }
            return null;
        }, (throwable) -> {
            if (isAttach()) {
                iView.p2vShowAccountAdd();
            }
            return null;
        });
    }

    /**
     * 获取个人信息失败
     *
     * @param msg
     */
    @Override
    public void m2pGetPersonalInfoFailure(String msg) {
        if (!isAttach()) return;
        // Clears the pending flag so the next visibility change or refresh event can try again.
        isRequire = false;
    }

    //开启在线客服
    @Override
    public void v2pStartCustomerService() {
        iModel.p2mGetCustomerService();
    }

    //在线客服
    @Override
    public void m2pGetCustomerServiceSuccess(String account, String name) {
        // Opens a one-to-one (P2P) chat with the service account returned by the model.
        PageJumpUtil.openCustomChatActivity(account, SIMSessionType.P2P, name);
    }

    //在线客服
    @Override
    public void m2pGetCustomerServiceFail() {
        iView.p2vShowMessage(BLStringUtils.getString(R.string.uilib_no_data));
    }

    /**
     * 个人信息变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personalInfoChange(PersonalChangeEvent event) {
        if (!isAttach()) return;
        //昵称变化
        if (event.getType() == 0) {
            iView.p2vRefreshNickname(LoginUtil.getNickName());
        }
    }

    /**
     * 登录变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        if (!isAttach()) return;
        // Rebuilds the header, list and personal info for the new login state.
        v2pCheckLogStatus();
        iView.getActivityToast();
    }

    /**
     * 头像变了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headImageChange(HeadImageChangeEvent event) {
        if (!isAttach()) return;
        iView.p2vShowHeadImage(LoginUtil.getHeadImage());
    }

    /**
     * 检查个人信息
     */
    private void checkPersonalInfo() {
        // Skips the request when logged out or while a request is still pending. All four model
        // requests below share this gate.
        if (!LoginUtil.isLogin() || isRequire) return;
        isRequire = true;
        iModel.p2mGetPersonalInfo(LoginUtil.getUserId());
        //消息条数
        iModel.p2mGetUnReadMsg(LoginUtil.getUserId());
        //订阅消息
        iModel.p2mGetUnReadSub(LoginUtil.getUserId(), "");
        //获取注销状态
        iModel.p2mGetRemoveAccountStatus();
    }

    /**
     * 刷新页面个人信息
     */
    @Override
    public void v2pReloadPersonalInfo() {
        // Sends only the personal-info request and does not set isRequire, so it never blocks a
        // later checkPersonalInfo.
        if (!LoginUtil.isLogin() || isRequire) return;
        iModel.p2mGetPersonalInfo(LoginUtil.getUserId());
    }

    /**
     * 页面展示变化
     *
     * @param hidden
     */
    @Override
    public void v2pOnHiddenChange(boolean hidden) {
        // The caller passes the visible flag (!hide), so the refresh runs only when the page
        // becomes visible; hiding returns here.
        if (!hidden) {
            return;
        }

        // Uses the same login and pending-request gate as every other refresh path.
        checkPersonalInfo();
    }


    /**
     * 红点订阅消息
     *
     * @param event 红点对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscribeMessage(HaveSubscribeRedPointEvent event) {
        if (!isAttach()) return;
        if (event == null) {
            return;
        }
        LogUtil.i("接收订阅", String.valueOf(event.getStrategyId()));
        // The strategy id from the event is passed through, where checkPersonalInfo and
        // refreshSubscribeMessage pass an empty id.
        iModel.p2mGetUnReadSub(LoginUtil.getUserId(), event.getStrategyId());
    }


    /**
     * 刷新订阅红点
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshSubscribeMessage(RefreshSubscribeRedPointEvent event) {
        if (!isAttach()) return;
        if (event == null) {
            return;
        }
        // Unread subscription counts are requested only for logged-in VIP users.
        if (!LoginUtil.isLogin() || !LoginUtil.isVip()) {
            return;
        }
        iModel.p2mGetUnReadSub(LoginUtil.getUserId(), "");
    }


    /**
     * 刷新个人中心数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonalInfo(RefreshPersonalInfoEvent event) {
        // Has no isAttach() check; it relies on checkPersonalInfo's login and pending-request
        // gate.
        checkPersonalInfo();
    }

    /**
     * 支付状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipPayStatus(VipPayStatusEvent event) {
        // Requests the personal info after any payment status event, without the login or
        // pending-request checks, so the new VIP state comes back through
        // m2pGetPersonalInfoSuccess.
        iModel.p2mGetPersonalInfo(LoginUtil.getUserId());
    }

    //不经声明重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast has no effect at
        // runtime, so the original throwable propagates unchanged and the method never returns.
        throw (T) thrown;
    }
}
