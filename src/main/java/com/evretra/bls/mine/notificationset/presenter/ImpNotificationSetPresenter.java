/*
 * Presenter for the notification settings screen: it checks whether the system allows
 * notifications, then builds a NotificationSetBean from the model for a signed-in user, or from
 * local flags plus the Flutter setting channel for a guest, and hands it to the view. Item clicks
 * read the flags already held in that shared setBean and send each change to local storage, the
 * Flutter channel, push tags or the model, depending on the item. Model callbacks and the tag-set
 * event return here; each checks the view is still attached, reverts a flag on failure and
 * refreshes the row saved in position. The permission row click passes through the fast-click
 * aspect before the system settings page opens.
 */
package com.evretra.bls.mine.notificationset.presenter;

import android.app.Activity;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.notificationset.interfaces.NotificationSetMVP;
import com.evretra.bls.mine.notificationset.model.ImpNotificationSetModel;
import com.evretra.bls.uilib.api.FastBullCommonApi;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.flutter.channels.SettingNoticeType;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.SettingUtils;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.bls.uilib.utils.push.TagsHelper;
import com.evretra.bls.uilib.utils.push.event.TagSetResultEvent;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.sp.BLSpUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpNotificationSetPresenter extends ImpBaseEventBusPresenter implements NotificationSetMVP.IPresenter {

    /**
     * The model gets this presenter as its callback target, so its m2p* results arrive in the
     * methods below.
     */
    private final NotificationSetMVP.IModel iModel = new ImpNotificationSetModel(this);
    private final NotificationSetMVP.IView iView;
    /**
     * Null until the first successful load; v2pClickItem, onTagSet and the failure handler read
     * it, so they assume a load has finished.
     */
    private NotificationSetBean setBean;
    /**
     * Last permission state seen; with isFirst, it lets v2pGetSet skip reloading when it is called
     * again and nothing changed.
     */
    private boolean isNotificationEnabled = false;
    /**
     * List index of the last clicked item, kept so the asynchronous callbacks know which flag to
     * restore and which row to refresh.
     */
    private int position;
    private boolean isFirst = true;

    public ImpNotificationSetPresenter(NotificationSetMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetSet() {
        boolean isNow = SettingUtils.isNotificationEnabled(iView.p2vGetContext());
        // Reloads only on the first call or when permission flipped, e.g. stored false and isNow
        // true after the user enabled notifications in system settings.
        if (isFirst || isNow != isNotificationEnabled) {
            iView.p2vShowStateLoading();
            isNotificationEnabled = isNow;
            if (isNotificationEnabled) {
                setLocalSet();
            } else {
                // Without permission no settings are fetched and setBean keeps whatever it held
                // before.
                iView.p2vShowNoPermission();
            }
            if (isFirst) {
                isFirst = false;
            }
        }
    }

    @Override
    public NotificationSetBean v2pGetSetBean() {
        return setBean;
    }


    private void setLocalSet() {
        if (LoginUtil.isLogin()) {
            // Result comes back through m2pGetNotificationSetSuccess or
            // m2pGetNotificationSetFailure.
            iModel.p2mGetNotificationSet(LoginUtil.getUserId());
        } else {
            // Guests have no server copy, so the bean is assembled from locally saved flags and
            // the map returned by the Flutter setting channel.
            BlsFlutter.getFlutterBoostBinding().getSettingChannel().getNoticeStatus(map -> {
                setBean = new NotificationSetBean();
                //AI话题开关
                setBean.setNoticeNews(AppSetUtil.getNewsNoticeStatus() ? 1 : 0);
                // Guests get -1 for quotes instead of 0 or 1.
                setBean.setNoticeQuotes(-1);
                //系统通知开关
                setBean.setNoticeSystem(AppSetUtil.getSystemNoticeStatus() ? 1 : 0);

                setBean.setMessageShowDetail(map.get(SettingNoticeType.messageShowDetail).booleanValue());

                setBean.setChatNotice(map.get(SettingNoticeType.chatNotice).booleanValue());
                setQuietParams(setBean);
                iView.showData(setBean);
                return null;
            });
        }
    }


    @Override
    public void v2pClickItem(int msgId, int index) {
        // Saved before branching so later callbacks refer to this item.
        position = index;
        // The AI item is kept only locally; saving it and resetting push tags is the whole update,
        // with no model call.
        if (msgId == R.string.mine_set_notification_ai) {
            boolean notice = setBean.getNoticeNews() != 0;
            AppSetUtil.saveNewsNoticeStatus(notice);
            PushUtils.reSetTags();
        } else if (msgId == R.string.mine_set_notification_chat) {
            // Chat, rank and message-detail items are sent to the Flutter channel as true only
            // when the bean value is exactly 1.
            boolean status = setBean.getChatNotice() == 1;
            BlsFlutter.getFlutterBoostBinding().getSettingChannel().setNoticeStatus(SettingNoticeType.chatNotice, status);
        } else if (msgId == R.string.mine_set_notification_niu) {
            boolean enabled = setBean.getNiuRankNotice() == 1;
            BlsFlutter.getFlutterBoostBinding().getSettingChannel().setNoticeStatus(SettingNoticeType.niuRankNotice, enabled);
        } else if (msgId == R.string.fxchat_mine_setting_message_notification_fxchat_no_open_show_message_details) {
            boolean showDetail = setBean.getMessageShowDetail() == 1;
            BlsFlutter.getFlutterBoostBinding().getSettingChannel().setNoticeStatus(SettingNoticeType.messageShowDetail, showDetail);
        } else {
            // Any other id lands here, including -1 from the activity's quiet-time changes; only
            // the system item also updates the local system flag.
            if (msgId == (R.string.mine_set_notification_system)) {
                boolean noticeSystem = setBean.getNoticeSystem() != 0;
                AppSetUtil.saveSystemNoticeStatus(noticeSystem);
            }
            if (LoginUtil.isLogin()) {
                // Signed-in users send the whole bean, so quiet window, timezone and push id go
                // along with the changed flag.
                iModel.p2mSetNotification(setBean);
                syncLocalSetting(setBean);
            } else {
                List<String> tagInfos = new ArrayList<>();
                tagInfos.add(TagsHelper.TAG_SYS);
                // Guests only sync the system item, as a push tag: TAG_SYS goes as the first
                // argument when enabled and as the second when disabled.
                if (msgId == (R.string.mine_set_notification_system)) {
                    if (AppSetUtil.getSystemNoticeStatus()) {
                        PushUtils.postTagInfo(tagInfos, null);
                    } else {
                        PushUtils.postTagInfo(null, tagInfos);
                    }
                }
            }

        }
    }

    /**
     * Runs on the main thread; position 0 is taken as the system row and any other position as the
     * AI row, each re-read from local storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagSet(TagSetResultEvent event) {
        if (!isAttach()) {
            return;
        }

        if (position == 0) {
            setBean.setNoticeSystem(AppSetUtil.getSystemNoticeStatus() ? 1 : 0);
        } else {
            setBean.setNoticeNews(AppSetUtil.getNewsNoticeStatus() ? 1 : 0);
        }
        iView.p2vHideLoading();
        iView.p2vRefreshList(position);
    }

    /**
     * Join-point descriptor built once in the static block; the annotation is looked up lazily and
     * cached.
     */
    private static JoinPoint.StaticPart onClickNotificationJoinPoint;
    private static Annotation onClickNotificationAnnotation;

    //经由防快速点击切面调用实际方法体
    @BLFastClickLimit
    @Override
    public void v2pOnClickNotification() {
        // Wraps the real body in OnClickNotificationClosure and passes it with the
        // BLFastClickLimit annotation to the aspect's around method, which decides whether the
        // body runs.
        try {
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new OnClickNotificationClosure(new Object[]{this, Factory.makeJP(onClickNotificationJoinPoint, this, this)}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickNotificationAnnotation;
            if (annotation == null) {
                // Reflection runs only on the first click; later clicks use the cached value.
                annotation = ImpNotificationSetPresenter.class.getDeclaredMethod("v2pOnClickNotification").getAnnotation(BLFastClickLimit.class);
                onClickNotificationAnnotation = annotation;
            }
            aspectOf.aroundJoinPointMethod(linkClosureAndJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable leave unchanged without being declared.
            throw rethrow(throwable);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ImpNotificationSetPresenter.java", ImpNotificationSetPresenter.class);
        onClickNotificationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "v2pOnClickNotification", "com.evretra.bls.mine.notificationset.presenter.ImpNotificationSetPresenter", "", "", "", "void"), 193);
    }

    static final void onClickNotificationBody(ImpNotificationSetPresenter impNotificationSetPresenter, JoinPoint joinPoint) {
        // Casts the view's context to Activity, so the view must be an Activity.
        SettingUtils.goNotificationSetting2((Activity) impNotificationSetPresenter.iView.p2vGetContext(), 1);
    }
    static {
        initStaticParts();
    }

    @Override
    public void m2pGetNotificationSetSuccess(NotificationSetBean bean) {
        if (!isAttach()) {
            return;
        }

        bean.setUid(LoginUtil.getUserId());
        setBean = bean;

        //需要更新一下本地保存的各部分开关值
        syncLocalSetting(bean);

        // The AI flag is overwritten with the local value because that item is saved only on the
        // device, never through the model.
        setBean.setNoticeNews(AppSetUtil.getNewsNoticeStatus() ? 1 : 0);

        setQuietParams(setBean);
        iView.showData(setBean);
    }

    private void syncLocalSetting(NotificationSetBean bean) {
        // Each server value counts as on only when it equals 1.
        AppSetUtil.saveNoticeSwitch("NOTICE_SWITCH_STRATEGY", bean.getNoticeStrategy() == 1);
        AppSetUtil.saveNoticeSwitch("NOTICE_SWITCH_AUTHOR", bean.getNoticeAuthor() == 1);
        AppSetUtil.saveNoticeSwitch("NOTICE_SWITCH_TOPICS", bean.getNoticeTopics() == 1);
    }

    private void setQuietParams(NotificationSetBean setBean) {
        if (BLSpUtils.getInstance().getBoolean("quietMode_enable")) {
            // With quiet mode on and no saved times, the window becomes "22:00-07:00"; when off,
            // it is an empty string.
            String startTime = BLSpUtils.getInstance().getDefFileString("quietMode_startTime", "22:00");
            String endTime = BLSpUtils.getInstance().getDefFileString("quietMode_endTime", "07:00");
            setBean.setQuietFromTo(startTime + "-" + endTime);
        } else {
            setBean.setQuietFromTo("");
        }
        setBean.setRegId(PushUtils.getPushId());
        setBean.setQuietTimezone(FastBullCommonApi.getTimeZone());
    }

    @Override
    public void m2pSetNotificationSuccess() {
        // Stored before the attach check, so the local system flag is kept even if the screen has
        // closed.
        AppSetUtil.saveSystemNoticeStatus(setBean.getNoticeSystem() == 1);
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
    }

    @Override
    public void m2pGetNotificationSetFailure(boolean isServerError, String msg) {
        if (!isAttach()) {
            return;
        }

        if (isServerError) {
            iView.p2vShowStateServerError();
        } else {
            iView.p2vShowStateNetError();
        }
    }

    @Override
    public void m2pSetNotificationFailure(String msg) {
        if (!isAttach()) {
            return;
        }

        // Reverts the clicked flag by flipping 0 and 1, e.g. noticeNews 1 becomes 0; other
        // positions leave the bean as is, and only position 0 also rewrites the local flag.
        switch (position) {
            case 1:
                int notice = setBean.getNoticeQuotes();
                setBean.setNoticeQuotes(notice == 0 ? 1 : 0);
                break;
            case 2:
                int notice1 = setBean.getNoticeNews();
                setBean.setNoticeNews(notice1 == 0 ? 1 : 0);
                break;
            case 0:
                int notice2 = setBean.getNoticeSystem();
                setBean.setNoticeSystem(notice2 == 0 ? 1 : 0);
                AppSetUtil.saveSystemNoticeStatus(setBean.getNoticeSystem() != 0);
                break;
        }

        iView.p2vShowMessage(msg);
        iView.p2vHideLoading();
        iView.p2vRefreshList(position);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
