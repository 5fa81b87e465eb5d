/*
 * Turns push messages into app actions along three paths. A notification click arrives as JSON in
 * messageOpen or as an object in pushClick; if checkAppStatus reports the app not running, the
 * message is handed to the home start; otherwise jumpPage picks a destination by attachUrl or type
 * and falls back to openPageById, which reads an id from the data JSON. Pass-through payloads go
 * to disposeCustom, which reads attach.type and attach.data and then posts bus events, changes
 * login or VIP state, or opens pages. notifyArrived passes the type of arriving notifications to
 * NoticeHelper. The offline flag links disposeCustom, which sets it, to getOffline, which reads
 * and clears it.
 */
package com.evretra.bls.uilib.utils.push.business;

import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.db.subscribe.SubscribeStatusBean;
import com.evretra.bls.uilib.db.subscribe.SubscribeStatusDao;
import com.evretra.bls.uilib.entity.SignalBean;
import com.evretra.bls.uilib.entity.vip.AiSignalPushBean;
import com.evretra.bls.uilib.event.SubscribedChangeEvent;
import com.evretra.bls.uilib.helper.NoticeHelper;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipPayStatusEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.push.ActivityUtils;
import com.evretra.bls.uilib.utils.push.BlsNotificationMsg;
import com.evretra.bls.uilib.utils.push.event.AiSignalChangeEvent;
import com.evretra.bls.uilib.utils.push.event.HaveFocusRedPointEvent;
import com.evretra.bls.uilib.utils.push.event.HaveSubscribeRedPointEvent;
import com.evretra.bls.uilib.utils.push.event.NewSignalEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveOfferEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveOfflineEvent;
import com.evretra.bls.uilib.utils.push.event.ReceivePloyIdEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveRaidoTopicEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveVipInviteEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveVipPloyAskEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveVipPloyRenewEvent;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.json.BvGsonParse;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.spush.core.bean.SNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送处理
 */
public class MessageDisposeHelper {
    private static final String TAG = "MessageDisposeHelper";
    public static boolean showOffline = false;
    /** Set when the account was logged out elsewhere: after logging in again the app returns to home. */
    public static boolean loginAgainToHome = false;
    /**
     * Set by disposeCustom when an OFFLINE push arrives for a logged-in user while the app status
     * is 2, and cleared by the next getOffline call, so a background logout is reported once.
     */
    private static boolean offline = false;

    /**
     * Parses the JSON with the shared Gson instance and then handles the result as a click;
     * malformed JSON makes Gson throw to the caller, and a null result is ignored by jumpPage.
     */
    public static void messageOpen(String om) {
        pushClick(BvGsonParse.getGSON().fromJson(om, BlsNotificationMsg.class));
    }

    /**
     * jumpPage runs only when checkAppStatus returns false (status 1, status 2 or any unhandled
     * code); when it returns true, the home start has already received the message.
     */
    public static void pushClick(BlsNotificationMsg notificationMsg) {
        if (checkAppStatus(notificationMsg)) {
            return;
        }
        jumpPage(notificationMsg);
    }

    /**
     * 跳转页面
     */
    public static void jumpPage(BlsNotificationMsg notificationMsg) {
        // A null message, for example from messageOpen, opens nothing.
        if (notificationMsg == null) {
            return;
        }
        // A non-empty attachUrl takes priority over the type: any message that carries one opens
        // the common web page, whatever its type.
        if (!TextUtils.isEmpty(notificationMsg.getAttachUrl())) {
            PageJumpUtil.startCommonWeb(notificationMsg.getAttachUrl());
            return;
        }
        LogUtil.debug("fast_bull_push", "jumpPage>>>" + notificationMsg);

        // Types with a fixed destination are routed here; every other type, including the id-based
        // ones, falls to openPageById.
        switch (notificationMsg.getType()) {
            case BlsPushPlatType.ACTIVITY_OPERATION:
            case BlsPushPlatType.OFFICIAL:
            case BlsPushPlatType.SYSTEM:
                PageJumpUtil.jumpSystemNotificationActivity();
                break;
            // CERTIFICATION and BANNED open the same system notification page as the group above.
            case BlsPushPlatType.CERTIFICATION:
            case BlsPushPlatType.BANNED:
                PageJumpUtil.jumpSystemNotificationActivity();
                break;
            case BlsPushPlatType.COMMENT:
                PageJumpUtil.jumpCommentReplyActivity(1);
                break;
            case BlsPushPlatType.VIP_PAY_FAIL:
                PageJumpUtil.startGetVip();
                break;
            case BlsPushPlatType.CHAT:
                PageJumpUtil.openChatActivity(notificationMsg);
                break;
            case BlsPushPlatType.PLOY_V2_SUBSCRIBED:
                // createSignalModel must run before getSignalModel is read; any exception from
                // parsing or building the model is caught and printed, and the click then opens
                // nothing.
                try {
                    AiSignalPushBean bean = BLJsonUtils.fromJson(notificationMsg.getData(), AiSignalPushBean.class);
                    bean.createSignalModel();
                    if (bean.getSignalModel() != null) {
                        PageJumpUtil.toSignalDetailsV2(bean.getSignalModel().getSignalId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                openPageById(notificationMsg);
                break;
        }
    }


    /**
     * 检验app运行状态，未运行时先启动首页并返回true
     */
    private static boolean checkAppStatus(BlsNotificationMsg pushEvent) {
        // Status 1 and 2 only log and return false; status 0 passes the message to startHome and
        // returns true so pushClick stops; any other code also returns false.
        switch (ActivityUtils.getAppStatus()) {
            case 1:
                LogUtil.debug("bls_push", "app前台");
                break;
            case 2:
                LogUtil.debug("bls_push", "app后台");
                break;
            case 0:
                LogUtil.debug("bls_push", "app未运行");
                PageJumpUtil.startHome(0, pushEvent);
                return true;
        }
        return false;
    }

    /**
     * 按type和id进页面
     */
    private static void openPageById(BlsNotificationMsg notificationMsg) {
        // Without data, only INVITE and VIP_INVITE_SUCCESS still navigate, to the member page;
        // every other type stops here.
        if (StringUtil.isEmpty(notificationMsg.getData())) {
            LogUtil.debug("fast_bull_push", "data empty>>>");
            if (notificationMsg.getType() == BlsPushPlatType.INVITE ||
                    notificationMsg.getType() == BlsPushPlatType.VIP_INVITE_SUCCESS) {
                PageJumpUtil.startMyMember();
            }
            return;
        }
        try {
            // getString throws JSONException when the id key is missing, and that ends in the
            // open-failure toast below; for example, data {"name":"x"} shows the toast and opens
            // nothing.
            JSONObject object = new JSONObject(notificationMsg.getData());
            String id = object.getString("id");
            LogUtil.debug("fast_bull_push", "id>>>" + id);
            if (StringUtil.isEmpty(id)) {
                return;
            }
            switch (notificationMsg.getType()) {
                case BlsPushPlatType.NEWS:
                    //新闻  消息实体
                    PageJumpUtil.startNewsShare(id);
                    break;
                case BlsPushPlatType.OFFER:
                    //热点报价   消息实体
                    PageJumpUtil.startMarketDetail(id);
                    break;
                case BlsPushPlatType.REPORT:
                    //报告提醒 消息实体
                    int reportId = Integer.parseInt(id);
                    PageJumpUtil.startReportDetail(reportId);
                    break;
                case BlsPushPlatType.FOCUS:
                    //关注 消息实体
                    JSONObject fo = new JSONObject(notificationMsg.getData());
                    int showNewsType = fo.getInt("showNewsType");
                    if (showNewsType == 1) {
                        PageJumpUtil.startMarketNews(id);
                    } else {
                        PageJumpUtil.startMarketAnalystNews(id);
                    }
                    break;
                case BlsPushPlatType.MARKETNEWS:
                    //新闻快讯 消息实体
                    PageJumpUtil.startMarketNews(id);
                    break;
                case BlsPushPlatType.NEWS_ANAYLYSE:
                    //财经分析 消息实体
                    PageJumpUtil.startMarketAnalystNews(id);
                    break;
                case BlsPushPlatType.PLOY_ASK:
                case BlsPushPlatType.PLOY:
                    //策略问答、策略推送  消息实体
                    JSONObject po1 = new JSONObject(notificationMsg.getData());
                    String strategyType = po1.getString("type");
                    int type = Integer.parseInt(strategyType);
                    if (type == 1) {
                        PageJumpUtil.startPloyDetail(id);
                    } else {
                        PageJumpUtil.startBullPloyDetail(id);
                    }
                    break;
                case BlsPushPlatType.VIDEO:
                    //视频资讯
                    PageJumpUtil.startVideoDetail(id);
                    break;
                case BlsPushPlatType.RADIO:
                    //电台
                    PageJumpUtil.startRadioProgram(id);
                    break;
                //活动
                case BlsPushPlatType.ACTIVITY_OPERATION:
                    if (!StringUtil.isEmpty(notificationMsg.getAttachUrl())) {
                        PageJumpUtil.startWeb(notificationMsg.getAttachUrl());
                    }
                    break;
                case BlsPushPlatType.EXPERT_REPLY:
                    PageJumpUtil.startExpertReplyActivity();
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_open_fail));
            e.printStackTrace();
        }
    }

    /**
     * Read-and-clear: each time the flag is set, at most one call returns true; later calls return
     * false until disposeCustom sets it again.
     */
    public static boolean getOffline() {
        boolean isOffline = offline;
        offline = false;
        return isOffline;
    }

    /**
     * Handles pass-through payloads: age is the raw JSON whose attach object holds type and data.
     * The PLOY, PLOY_ASK and invite branches forward title, and only the PLOY and PLOY_ASK
     * branches forward message.
     */
    public static void disposeCustom(String age, String message, String title) {
        LogUtil.i(TAG, "disposeCustom 透传消息：" + age);
        // The unread-change event is posted on every call, before the empty check, so subscribers
        // receive it even when the payload is empty.
        EventBusUtil.post(new UnReadChangeMsg());
        if (TextUtils.isEmpty(age)) {
            return;
        }
        // Layout read here: attach.type selects the branch and attach.data carries that branch's
        // fields as a nested string; the ACCOUNT_REMOVED and ACTIVITY_OPERATION branches read
        // top-level keys of age instead.
        String data = BLJsonUtils.getValuefromJson(age, "attach");
        String dataObject = BLJsonUtils.getValuefromJson(data, "data");
        // -1 (UNDEFINE) stays when the type is missing or not numeric; parseInt of null also
        // throws, so such payloads land in the default branch and do nothing.
        int type = -1;
        try {
            type = Integer.parseInt(BLJsonUtils.getValuefromJson(data, "type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1: 前台 2: 后台
        int appStatus = ActivityUtils.getAppStatus();
        switch (type) {
            case BlsPushPlatType.OFFER:
                // 报价
                LogUtil.i("============", "来了报价提醒");
                // Quote events are raised only in the foreground (status 1) and with data present;
                // in any other state the quote push is dropped.
                if (appStatus == 1 && dataObject != null) {
                    String id = BLJsonUtils.getValuefromJson(dataObject, "id");
                    String ms = BLJsonUtils.getValuefromJson(dataObject, "content");
                    //来了报价
                    EventBusUtil.post(new ReceiveOfferEvent(id, ms));
                }
                break;
            case BlsPushPlatType.OFFLINE:
                //账号下线
                if (LoginUtil.isLogin()) {
                    if (appStatus == 1) {
                        EventBusUtil.post(new ReceiveOfflineEvent());
                    } else if (appStatus == 2) {
                        offline = true;
                    }
                }
                break;
            case BlsPushPlatType.PLOY:
                //策略推送
                String id = BLJsonUtils.getValuefromJson(dataObject, "strategyId");
                String strategyUpdateTime = BLJsonUtils.getValuefromJson(dataObject, "updateTime");
                String strategyTimeZone = BLJsonUtils.getValuefromJson(dataObject, "timeZone");
                String strategyType = BLJsonUtils.getValuefromJson(dataObject, "type");

                String advice = BLJsonUtils.getValuefromJson(dataObject, "advice");
                SignalBean signalBean = BLJsonUtils.fromJson(BLJsonUtils.getValuefromJson(dataObject, "signal"), SignalBean.class);

                EventBusUtil.post(new ReceivePloyIdEvent(id, strategyUpdateTime, strategyTimeZone));
                //vip推送
               if (LoginUtil.isVip()) {
                    EventBusUtil.post(new ReceiveVipPloyRenewEvent(id, title, message, strategyType));
                }
                EventBusUtil.postSticky(new HaveSubscribeRedPointEvent(""));
                EventBusUtil.postSticky(new NewSignalEvent(id, strategyUpdateTime, strategyTimeZone, strategyType, advice, signalBean));
                LogUtil.i("推送的策略ID", id);
                break;
            case BlsPushPlatType.PLOY_ASK:
                // The type field here is a session type, forwarded as-is with title and message.
                String idVipChat = BLJsonUtils.getValuefromJson(dataObject, "id");
                String sessionType = BLJsonUtils.getValuefromJson(dataObject, "type");
                LogUtil.i("策略问答的推送", "id：" + idVipChat + "--title：" + title + "--message：" + message + "--strategyType：" + sessionType);
                EventBusUtil.post(new ReceiveVipPloyAskEvent(idVipChat, title, message, sessionType));
                break;
            case BlsPushPlatType.INVITE:
            case BlsPushPlatType.VIP_INVITE_SUCCESS:
                String content = BLJsonUtils.getValuefromJson(dataObject, "content");
                LogUtil.d("MessageDisposeHelper", "会员邀请=" + content);
                // An empty content string posts no invite event.
                if (!TextUtils.isEmpty(content)) {
                    EventBusUtil.post(new ReceiveVipInviteEvent(content, title));
                }
                break;
            case BlsPushPlatType.FOCUS:
                //关注红点
                try {
                    // A missing or non-numeric columnType is caught and printed, and no red-point
                    // event is posted.
                    int columnType = Integer.parseInt(BLJsonUtils.getValuefromJson(dataObject, "columnType"));
                    EventBusUtil.postSticky(new HaveFocusRedPointEvent(columnType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BlsPushPlatType.ACCOUNT_REMOVED:
                //账号被移除
                ToastUtil.show(BLJsonUtils.getValuefromJson(age,"pushcontent"));
                LoginUtil.logOut();
                break;
            case BlsPushPlatType.CUSTOM:
                // The data string is forwarded as-is; a null value still posts an event, carrying
                // null.
                if (dataObject == null) {
                    LogUtil.debug("bls_push", "====电台话题====" + "null");
                    EventBusUtil.post(new ReceiveRaidoTopicEvent(null));
                } else {
                    LogUtil.debug("bls_push", "====电台话题====" + dataObject);
                    EventBusUtil.post(new ReceiveRaidoTopicEvent(dataObject));
                }
                break;
            case BlsPushPlatType.VIPSTATUS:
                //会员状态变化
                Log.d(TAG, "会员状态变化  old=" + LoginUtil.isVip());
                EventBusUtil.post(new VipPayStatusEvent());
                // This branch only ever turns the VIP flag on: a user who is already VIP is left
                // unchanged, and a push never clears it.
                if (!LoginUtil.isVip()){
                    //只有不是vip就改为是
                    LoginUtil.saveVipStatus(true);
                }
                break;
            case BlsPushPlatType.TAB_CONFIG_CHANGE:
                // The tabList value is taken as a string from the data and handed to
                // TabConfigManager unchanged.
                TabConfigManager.receiveConfig(BLJsonUtils.getValuefromJson(dataObject,"tabList"));
                break;
            case BlsPushPlatType.ACTIVITY_OPERATION:
                // The URL is read from the top level of age, and the web page opens directly from
                // the pass-through message.
                String actUrl = BLJsonUtils.getValuefromJson(age, "attachUrl");
                if (!StringUtil.isEmpty(actUrl)) {
                    PageJumpUtil.startWeb(actUrl);
                }
                break;
            case BlsPushPlatType.PLOY_V2_ALL:   // 策略信号推送
            case BlsPushPlatType.PLOY_V2_SUBSCRIBED:
                // type is reassigned inside the try above, so the anonymous Runnable cannot
                // capture it; this copy can.
                int finalType = type;
                // Parsing, the database lookup and the event post all run inside the background
                // task, and any exception there is caught and printed.
                SimpleTask.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AiSignalPushBean bean = BLJsonUtils.fromJson(dataObject, AiSignalPushBean.class);
                            bean.createSignalModel();
                            // 获取本地订阅状态，刷新一次策略信号
                            if (bean.getStrategyId() != null && bean.getSignalModel() != null) {
                                // A locally stored subscribe row, when found, replaces the signal
                                // model's subscribe flag; with no row, the model keeps the flag
                                // built from the payload.
                                SubscribeStatusBean statusBean = SubscribeStatusDao.INSTANCE.findById(bean.getStrategyId());
                                if (statusBean != null) {
                                    bean.getSignalModel().setSubscribe(statusBean.isSubscribe());
                                }
                            }
                            // The second event argument is true only for PLOY_V2_SUBSCRIBED and
                            // false for PLOY_V2_ALL.
                            EventBusUtil.post(new AiSignalChangeEvent(bean, finalType == BlsPushPlatType.PLOY_V2_SUBSCRIBED));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case BlsPushPlatType.PLOY_V2_SUBSCRIBE:
                try {
                    // Only a logged-in user whose id equals userId reacts, and only when
                    // strategyId is non-empty; status 1 means subscribed and any other value
                    // unsubscribed; a missing key or bad JSON is caught and ignored.
                    JSONObject subscribeJson = new JSONObject(dataObject);
                    int userId = subscribeJson.getInt("userId");
                    if (LoginUtil.isLogin() && LoginUtil.getUserId() == userId) {
                        String strategyId = subscribeJson.getString("strategyId");
                        if (!TextUtils.isEmpty(strategyId)) {
                            EventBusUtil.post(new SubscribedChangeEvent(strategyId, subscribeJson.getInt("status") == 1, true));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通知到达时按type通知NoticeHelper
     */
    public static void notifyArrived(SNotificationMessage sNotificationMessage) {
        // The arrival is ignored when extras are empty or their type is not a number; a missing
        // type makes parseInt throw NumberFormatException on null, and the method returns.
        if (TextUtils.isEmpty(sNotificationMessage.getExtras())) {
            return;
        }
        int type;
        try {
            type = Integer.parseInt(BLJsonUtils.getValuefromJson(sNotificationMessage.getExtras(), "type"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        // Each listed type is passed to receiveNotice with its own value, COMMENT goes to
        // receiveCommon, and every other type, such as CHAT or PLOY, leaves NoticeHelper
        // untouched.
        switch (type) {
            case BlsPushPlatType.SYSTEM:
            case BlsPushPlatType.OFFICIAL:
            case BlsPushPlatType.MARKETNEWS:
            case BlsPushPlatType.NEWS_ANAYLYSE:
            case BlsPushPlatType.VIDEO:
            case BlsPushPlatType.ACTIVITY_OPERATION:
            case BlsPushPlatType.CERTIFICATION:
            case BlsPushPlatType.BANNED:
                NoticeHelper.getInstance().receiveNotice(type);
                break;
            case BlsPushPlatType.COMMENT:
                NoticeHelper.getInstance().receiveCommon();
                break;
            default:
        }
    }
}
