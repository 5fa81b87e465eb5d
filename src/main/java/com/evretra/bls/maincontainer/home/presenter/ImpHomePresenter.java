/*
 * Drives the home screen. It runs the app update check, shows a notification-permission prompt on
 * the first entry to home, and releases the feature guide once that prompt is settled and the news
 * tab is showing. It also relays event-bus events for the drawer, avatar, login, VIP share pop and
 * chat unread count to the view. The update check goes from v2pCheckUpdate to the model and comes
 * back through m2pGetUpdateSuccess or m2pGetUpdateFailure; both offer the bind-email prompt. For
 * an optional update, a background request reads the server file size and compares it with a
 * cached APK before the dialog is posted to the main thread.
 */
package com.evretra.bls.maincontainer.home.presenter;

import android.app.Activity;
import android.content.Context;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.home.interfaces.HomeMVP;
import com.evretra.bls.maincontainer.home.model.ImpHomeModel;
import com.evretra.bls.uilib.api.FastBullCommonApi;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.chat.event.TotalUnreadCountChangeEvent;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.guideview.CanShowGuideEvent;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.module.common.event.HeadImageChangeEvent;
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.BindEmailUtils;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.ShowShareToGetVipPopEvent;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.SettingUtils;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.sp.BLSpUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpHomePresenter extends ImpBaseEventBusPresenter implements HomeMVP.IPresenter {

    private final HomeMVP.IModel iModel;
    private HomeMVP.IView iView;


    private AppUpdateBean updateBean;


    /**
     * Update check state: 0 not started, 1 request in flight, 2 succeeded, 3 failed.
     */
    private int getUpdateStatus = 0;


    public ImpHomePresenter(HomeMVP.IView iView) {
        super(iView);
        this.iView = iView;
        iModel = new ImpHomeModel(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerEvent(HomeOpenDrawerEvent openDrawerEvent) {
        if (openDrawerEvent.open) {
            iView.p2vOpenDrawer();
        } else {
            iView.p2vCloseDrawer();
        }
    }

    @Override
    public void v2pCheckUpdate() {

        // Only states 1 and 2 block a new request, so after a failure (3) the next call asks the
        // server again.
        if (getUpdateStatus == 1 || getUpdateStatus == 2) {
            return;
        }
        getUpdateStatus = 1;
        iModel.p2mGetUpdate(AppInfoUtils.getVersionCode(iView.p2vGetContext()));
    }


    @Override
    public void m2pGetUpdateSuccess(AppUpdateBean updateBean) {
        // If the view has detached, nothing is stored and the state stays 1, so later calls to
        // v2pCheckUpdate are skipped too.
        if (!isAttach()) {
            return;
        }
        this.updateBean = updateBean;
        getUpdateStatus = 2;
        // The bind-email prompt is offered whether or not an update exists.
        showBindEmail();
        if (updateBean == null) {
            //不提示更新
            return;
        }
        // Example: server version 120 against installed 120 (or 118) stops here, while 121 goes on
        // to the dialog checks.
        if (updateBean.getAppVersionNumber() <= AppInfoUtils.getVersionCode(iView.p2vGetContext())) {
            //版本一致，不提示更新
            return;
        }
        // A forced update shows the dialog on every successful check and skips the
        // already-prompted and cached-APK checks below.
        if (updateBean.getAppForced() == 1) {
            //强制更新
            iView.p2vShowUpdateDialog(updateBean);
        } else {
            if (AppSetUtil.getUpdateAppVersion() == updateBean.getAppVersionNumber()) {
                //当前版本已经提示过更新了
                return;
            }
            // The network request runs off the main thread; only the dialog is posted back.
            SimpleTask.runInBackground(() -> {
                try {
                    HttpURLConnection conn = getHttpURLConnection(updateBean);
                    // getContentLength returns -1 when no length is sent. That never equals an
                    // existing file's length, so the dialog is then shown.
                    long fileSize = conn.getContentLength();
                    // Only the response headers are used; the body is never read.
                    conn.disconnect();
                    File apkDir = new File(FileConstant.BASE_DIR);
                    // Example: appVersion "2.3.1" gives bls_2.3.1.apk under FileConstant.BASE_DIR.
                    // A cached file counts only if both its name and its byte size match.
                    String fileName = String.format("bls_%s.apk", updateBean.getAppVersion());
                    File apkFile = new File(apkDir, fileName);
                    if (apkFile.exists() && apkFile.length() == fileSize) {
                        //有缓存的apk，不提示更新
                        return;
                    }
                    SimpleTask.post2MainUIThread(() -> {
                        // This is checked again because the view may have detached while the size
                        // request ran.
                        if (!isAttach()) {
                            return;
                        }
                        iView.p2vShowUpdateDialog(updateBean);
                    });
                } catch (Exception e) {
                    // Any failure, such as a bad URL or a timeout, is only logged, and no dialog
                    // appears.
                    LogUtil.printException(e);
                }
            });
        }
    }

    /**
     * Opens a GET to the update URL with a 10 s connect timeout and a 120000 ms (2 minute) read
     * timeout. connect() sends the request so the caller can read the response headers.
     */
    private static HttpURLConnection getHttpURLConnection(AppUpdateBean updateBean) throws IOException {
        URL url = new URL(updateBean.getAppUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setDoOutput(false);
        conn.setConnectTimeout(10000);
        //设置读取时间
        conn.setReadTimeout(60000 * 2);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
        conn.connect();
        return conn;
    }


    private void showBindEmail() {
        // This is reached from update success, update failure and the end of the notification
        // step, so the view may be asked more than once.
        if (!BindEmailUtils.needShow()) {
            return;
        }
        iView.p2vShowBindEmail();
    }

    @Override
    public void m2pGetUpdateFailure() {
        if (!isAttach()) {
            return;
        }
        showBindEmail();
        getUpdateStatus = 3;
    }

    @Override
    public void v2pCheckNotificationPermission() {
        checkNotificationPermission();
    }

    private void checkNotificationPermission() {
        Context context = iView.p2vGetContext();
        // Only the first entry to home can show the prompt. The flag is cleared before the dialog,
        // so leaving during the dialog does not bring it back.
        if (!AppSetUtil.getFirstEnterHome()) {
            checkNotificationFinish();
            return;
        }
        AppSetUtil.saveFirstEnterHome(false);
        // If notifications are already on, the flow goes straight to the guide and bind email,
        // with no dialog and no upload.
        if (SettingUtils.isNotificationEnabled(context)) {
            checkNotificationFinish();
            return;
        }
        // The dialog cannot be closed by tapping outside it or pressing back, so one of its two
        // buttons must settle it.
        new BlsAlertDialog(context, 3).builder()
                .setTitle(context.getString(R.string.maincontainer_permission_require_dialog_notification_title))
                .setMsg(context.getString(R.string.maincontainer_permission_require_dialog_notification_msg))
                .setNegativeButton(context.getString(R.string.maincontainer_permission_require_dialog_notification_cancel), v -> {
                    // Cancel finishes the flow at once and uploads the permission state as it is
                    // now.
                    checkNotificationFinish();
                    uploadNoticeStatus();
                }).setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(context.getString(R.string.maincontainer_permission_require_dialog_notification_sure), v -> {
                    // Opens the system settings with request code 1001. The flow finishes only
                    // when v2pOnActivityResult receives that code.
                    SettingUtils.goNotificationSetting2(((Activity)iView.p2vGetContext()), 1001);
                    // The upload runs on the tap, before the user comes back from settings, so it
                    // records the state at that moment.
                    uploadNoticeStatus();
                }).show();
    }


    /**
     * Must match the 1001 passed to goNotificationSetting2.
     */
    private final int requestCode = 1001;

    private void checkNotificationFinish() {
        // The flag is set first so v2pCheckGuideView can post the guide now, or later when the
        // view calls it again on the news tab.
        needShowGuide = true;
        v2pCheckGuideView();
        showBindEmail();
    }

    private void uploadNoticeStatus() {

        boolean isSet = SettingUtils.isNotificationEnabled(iView.p2vGetContext());
        NotificationSetBean notificationSetBean = new NotificationSetBean();
        notificationSetBean.setRegId(PushUtils.getPushId());
        notificationSetBean.setQuietTimezone(FastBullCommonApi.getTimeZone());
        notificationSetBean.setNotifyValue(isSet);
        // With quiet mode on, the window is sent as "start-end", defaulting to "22:00-07:00"; with
        // it off, null is sent.
        if (BLSpUtils.getInstance().getBoolean("quietMode_enable")) {
            notificationSetBean.setQuietFromTo(BLSpUtils.getInstance().getDefFileString("quietMode_startTime", "22:00") + "-" + BLSpUtils.getInstance().getDefFileString("quietMode_endTime", "07:00"));
        } else {
            notificationSetBean.setQuietFromTo(null);
        }
        iModel.p2mSetNotification(notificationSetBean);
    }

    /**
     * Set when the notification step finishes and consumed by the first v2pCheckGuideView on the
     * news tab, so each finish posts the guide event at most once.
     */
    private boolean needShowGuide = false;

    @Override
    public void v2pCheckGuideView() {
        if (needShowGuide && iView.p2vIsNewsTab()) {
            needShowGuide = false;
            // The post is sticky, so a subscriber that registers later still receives it.
            EventBusUtil.postSticky(new CanShowGuideEvent());
        }
    }

    @Override
    public void v2pOnActivityResult(int requestCode) {

        // Any other request code is ignored.
        if (requestCode == this.requestCode) {
            checkNotificationFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHeadImageEvent(HeadImageChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        // The head image is read again from LoginUtil, not from the event.
        iView.showHeadImage(LoginUtil.getHeadImage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        // A login change can also change the avatar, so the same refresh runs here.
        iView.showHeadImage(LoginUtil.getHeadImage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReceiveVip(ShowShareToGetVipPopEvent event) {
        if(!isAttach()){
            return;
        }
         iView.p2vShowGetMemberDialog(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnreadCountChange(TotalUnreadCountChangeEvent event){
        if(!isAttach()){
            return;
        }
        iView.p2vChangeChatUnreadCount(event.getUnreadCount());
    }


    @Override
    public void v2pOnClickUser() {
        // The drawer opens through the event bus, so onDrawerEvent and any other
        // HomeOpenDrawerEvent subscriber receive it.
        EventBus.getDefault().post(new HomeOpenDrawerEvent(true));
    }


}
