/*
 * Routes pushed news-flash and calendar messages to the UI and to voice playback. receiveData
 * parses a JSON string, posts it on the EventBus for lists, and queues qualifying items in
 * popList, which checkAndPop drains one popup per 3 seconds. receiveVoiceData posts voice payloads
 * that onReceiveVoiceEvent turns into VoiceBean entries for VoiceUtils. init must run first: it
 * starts NewsZeroManager and VoiceUtils, registers a float-dialog creator whose type 1 matches the
 * type pushPop posts, and registers this object so its @Subscribe handlers receive events. Shared
 * state is the popup queue with its timing fields and the id of the last news opened from the
 * voice float view.
 */
package com.evretra.bls.news.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.NewsVoiceBean;
import com.evretra.bls.news.event.NewsSubEvent;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.widget.NewsCalendarMsgDialog;
import com.evretra.bls.news.widget.NewsMsgDialog;
import com.evretra.bls.uilib.base.freeform.FreeFormHelp;
import com.evretra.bls.uilib.dialog.VipMsgBean;
import com.evretra.bls.uilib.entity.CalendarModelBean;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.entity.NewsUnscrambleModelBean;
import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipNewsBean;
import com.evretra.bls.uilib.utils.ActivityUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.voice.VoiceBean;
import com.evretra.bls.uilib.voice.VoiceEvent;
import com.evretra.bls.uilib.voice.VoiceUtils;
import com.evretra.bls.uilib.voice.floatview.VoiceFloatViewClickEvent;
import com.evretra.bls.uilib.widget.dialog.floatdialog.CreateFloatDialogEvent;
import com.evretra.bls.uilib.widget.dialog.floatdialog.GlobalDialogFactory;
import com.evretra.bls.uilib.widget.dialog.floatdialog.IFloatDialogCreate;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.permission.BLPermissionUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsHelper {

    private static final String TAG = "NewsHelper";
    /**
     * Id of the news last opened from the voice float view; onClickFloatViewEvent compares against
     * it, and clearOpenId resets it to "".
     */
    private String id;

    /**
     * Lazily created on the first getInstance call and reused afterwards.
     */
    private static NewsHelper uniqueInstance;

    public static NewsHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new NewsHelper();
        }
        return uniqueInstance;
    }

    public void init() {
        NewsZeroManager.getInstance().init();
        VoiceUtils.getInstance().init();
        GlobalDialogFactory.addIFloatDialogCreate(new IFloatDialogCreate() {
            @Override
            public void show(Activity activity, Object obj) {
                if (obj instanceof FlashBean) {
                    FlashBean flashBean = (FlashBean) obj;
                    // A newsType of 1 gets the calendar dialog; every other value gets the plain
                    // flash dialog.
                    if (flashBean.getNewsType() == 1) {
                        NewsCalendarMsgDialog msgDialog = new NewsCalendarMsgDialog(activity);
                        msgDialog.setMsgDialogInfo(flashBean).show();
                    } else {
                        NewsMsgDialog msgDialog = new NewsMsgDialog(activity);
                        msgDialog.setMsgDialogInfo(flashBean).show();
                    }
                }
            }

            @Override
            public int getType() {
                return 1;
            }
        });

        // EventBus rejects registering the same subscriber twice, so the check lets init be called
        // again without failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Merges one pushed item into a displayed list, matching it through indexOf and therefore
     * FlashBean.equals. An empty list or a null model leaves the list unchanged. If no match is
     * found, the item is inserted at index 0 so the newest item comes first. If a match is found,
     * a delete removes it, an update copies only the title and importance onto the existing
     * object, and anything else replaces it.
     */
    public synchronized void addModel(List<FlashBean> list, FlashBean model) {
        if (BLCollectionUtils.isEmpty(list) || model == null) {
            return;
        }
        int index = list.indexOf(model);
        if (index < 0 || index >= list.size()) {
            // A delete or update for an item that is not in the list has nothing to act on, so it
            // is dropped rather than inserted.
            if (model.isDataDelete()) {
                return;
            }
            if (model.isDataUpdate()) {
                return;
            }
            list.add(0, model);
        } else {
            if (model.isDataDelete()) {
                list.remove(index);
            } else if (model.isDataUpdate()) {
                list.get(index).setNewsTitle(model.getNewsTitle());
                list.get(index).setImportant(model.getImportant());
            } else {
                list.set(index, model);
            }
        }
    }


    /**
     * 订阅或者去掉订阅语音
     */
    public void subVoice(boolean isSub) {
        // NewsZeroManager.onZeroSubEvent applies this to the live connection and ignores it while
        // no connection exists.
        EventBus.getDefault().post(new NewsSubEvent(ZeroMQNewsTask.getSubDataVoiceBeat(), isSub));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceEvent(VoiceEvent e) {
        // Only type-0 events that carry a news bean trigger a popup, and the popup shows the same
        // FlashBean that was queued for speech.
        if (e.getType() != 0)
            return;
        VoiceBean bean = e.getBean();
        if (bean == null)
            return;
        if (bean.getType() == VoiceBean.TYPE_NEWS) {
            // The data is cast to FlashBean because news VoiceBeans are built in
            // onReceiveVoiceEvent with a FlashBean as their data.
            pushPop((FlashBean) bean.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickFloatViewEvent(VoiceFloatViewClickEvent e) {
        if (e.getVoiceBean() == null)
            return;
        if (e.getVoiceBean().getType() == VoiceBean.TYPE_NEWS) {
            FlashBean back = (FlashBean) e.getVoiceBean().getData();
            // Tapping the float view again for the same news does not open a second screen until
            // clearOpenId resets the stored id.
            if (!StringUtil.isEquals(id, back.getNewsId())) {
                id = back.getNewsId();
                FlashShareActivity.openSelfNewTask(back, true);
            }
        }
    }

    public void clearOpenId() {
        this.id = "";
    }

    /**
     * 播放语音需要的条件
     */
    private boolean enablePushVoice() {
        // Voice is allowed only when the app is in the foreground, the voice setting is on, and
        // the float-view permission is granted.
        if (ActivityUtils.isBackground())
            return false;
        if (!NewsSpUtil.isPushVoice())
            return false;
        return BLPermissionUtils.hasFloatViewPermission(BLAndroidUtils.app());
    }

    private void pushPop(FlashBean result) {
        // A popup is dropped while the app is in the background or when the popup setting is off;
        // the popup setting defaults to on.
        if (ActivityUtils.isBackground())
            return;
        if (!NewsSpUtil.isPushPop())
            return;
        EventBus.getDefault().post(new CreateFloatDialogEvent(1, result));
    }

    public boolean checkEmpty(String value) {
        // Treats null or empty strings, "---", "-", the literal "null" and the market default
        // resource string as missing values.
        return TextUtils.isEmpty(value) || TextUtils.equals("---", value) || TextUtils.equals(BLResUtils.getString(R.string.market_value_default), value) || TextUtils.equals("-", value) || TextUtils.equals("null", value);
    }

    public String showValue(String value) {
        if (checkEmpty(value)) {
            // Missing values are replaced with the calendar placeholder string, so callers never
            // show the raw markers.
            return BLResUtils.getString(R.string.news_calendar_value_default);
        } else {
            return value;
        }
    }

    public String getSpeakId() {
        return VoiceUtils.getInstance().getSpeakId();
    }

    public void setNewMainShow(boolean show) {
        // Posted as plain strings, so every String subscriber receives them, including
        // onStringEvent here and NewsZeroManager.onZeroEvent, which ignore these values.
        EventBus.getDefault().post(show ? "NEWS_MAIN_VISIBLE" : "NEWS_MAIN_UN_VISIBLE");
    }

    /**
     * 根据用户设置停止语音播放
     */
    public void stopSpeechBySetting() {
        List<VoiceBean> list = VoiceUtils.getInstance().getVoiceBeans();
        // Acts only when something is queued and the user has turned voice off.
        if (list.size() > 0 && !NewsSpUtil.isPushVoice()) {
            // Reads the head entry before any removals, because removals shift which entry sits at
            // index 0.
            boolean isNeedStop = list.get(0).getType() == VoiceBean.TYPE_NEWS;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == VoiceBean.TYPE_NEWS) {
                    list.remove(i);
                    // Steps back so the element that shifted into slot i is also checked; for
                    // [news, news, other], both news entries are removed.
                    i--;
                }
            }
            if (isNeedStop) {
                VoiceUtils.getInstance().stopCurrentSpreak();
            }
        }
    }

    /**
     * Receives the NewsVoiceBean posted by receiveVoiceData, on a background thread, and drops it
     * if its tags are disabled or voice is off.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveVoiceEvent(NewsVoiceBean bean) {
        if (NewsTagsHelper.getInstance().isTagUnEnable(bean.getTags()))
            return;
        if (!NewsSpUtil.isPushVoice())
            return;
        FlashBean add = createByNewsVoiceBean(bean);
        // The FlashBean travels as the VoiceBean data, so onVoiceEvent and onClickFloatViewEvent
        // can cast it back.
        VoiceUtils.getInstance().addSpeak(new VoiceBean(add.getNewsId(), add.getVoiceUrl(), BLResUtils.getString(R.string.news_flash), VoiceBean.TYPE_NEWS, add));
    }


    /**
     * FIFO of flashes waiting to pop up; receiveData appends to it and checkAndPop removes from
     * its head.
     */
    private LinkedList<FlashBean> popList = new LinkedList<>();
    /**
     * True while the 3-second window of the last popup is open; oldPopTime holds when that popup
     * started.
     */
    private boolean isNewsPoping;
    private long oldPopTime;
    /**
     * Scheduled on the main thread 3 seconds after each pop; it closes the window and pops the
     * next queued item, so the queue keeps draining.
     */
    private Runnable popRun = new Runnable() {
        @Override
        public void run() {
            isNewsPoping = false;
            checkAndPop();
        }
    };

    public void receiveVoiceData(String result) {
        NewsVoiceBean bean = BLJsonUtils.fromJson(result, NewsVoiceBean.class);
        // Member-only voice items with memberAuthority 1 are skipped for non-VIP users, and items
        // without a voice URL are never posted.
        if (bean.getMemberAuthority() == 1 && !LoginUtil.isVip())
            return;
        if (bean.getVoiceUrl() != null) {
            EventBus.getDefault().post(bean);
        }
    }

    /**
     * Every non-null result is first parsed as a VipMsgBean and posted as a type-3 float-dialog
     * event, whether or not it is news. The rest of the method parses news as a FlashBean and
     * anything else as an unscramble model.
     */
    public void receiveData(String result, boolean isNews) {
        if (result == null) {
            return;
        }
        VipMsgBean vipMsgBean = BLJsonUtils.fromJson(result, VipMsgBean.class);
        EventBus.getDefault().post(new CreateFloatDialogEvent(3, vipMsgBean));
        if (isNews) {
            FlashBean bean = BLJsonUtils.fromJson(result, FlashBean.class);
            // The calendar news count grows for every added item, even when later checks keep it
            // from being shown.
            if (bean.isDataAdd()) {
                FreeFormHelp.addCalendarNewsCount();
            }
            if (!bean.isShowing()) {
                return;
            }
            // Selected items without an official detail are hidden from non-VIP users, but
            // deletions still pass so lists can remove them.
            if (!bean.isDataDelete() && bean.getSelectionStatus() == 1 && !LoginUtil.isVip() && bean.getHasOfficialDetail() == 0) {
                return;
            }
            if (bean.isDataAdd() || bean.isDataUpdate() || bean.isDataDelete()) {
                // Only newsType 0 items whose tags are not "-1001" are also posted as a
                // VipNewsBean.
                if (bean.getNewsType() == 0 && !bean.getTags().equals("-1001")) {
                    VipNewsBean newsBean = BLJsonUtils.fromJson(result, VipNewsBean.class);
                    EventBusUtil.post(newsBean);
                }
                bean.setMarketData(false);
                Log.d("NewsHelper", "标签选中1" + bean.getMarketData());
                EventBus.getDefault().post(bean);
                // Deletions stop here after updating lists; only additions and updates can pop up.
                if (bean.isDataAdd() || bean.isDataUpdate()) {
                    LogUtil.i(TAG, "快讯弹窗状态是快讯：" + bean.isNews() + "-后台勾选了推送：" + (!bean.isNewsNotice()) + "-用户勾选标签：" + NewsTagsHelper.getInstance().isTagUnEnable(bean.getTags()));
                    //校验快讯消息合法性
                    if (bean.isNews() && !bean.isNewsNotice()) {
                        return;
                    }
                    if (NewsTagsHelper.getInstance().isTagUnEnable(bean.getTags()))
                        return;
                    //校验日历消息合法性
                    if (!bean.isNews() && !bean.isImportant())
                        return;

                    if (!bean.isNews() && bean.getCalendarModel() != null && !bean.getCalendarModel().isShowPop())
                        return;
                    popList.add(bean);
                    // The item is queued first, and checkAndPop then shows it at once if no popup
                    // window is open.
                    checkAndPop();
                }
            }
        } else {
            NewsUnscrambleModelBean model = BLJsonUtils.fromJson(result, NewsUnscrambleModelBean.class);
            if (model.getContent() == null)
                return;
            EventBus.getDefault().post(model);
        }
    }

    /**
     * Pops the head of the queue when no window is open, or when more than 3000 ms have passed
     * since the last pop even though the flag is still set. For example, if A arrives at t=0 and B
     * at t=1000, A pops at 0, B waits, and popRun pops B at about 3000. The item is removed even
     * if pushPop then drops it.
     */
    private void checkAndPop() {
        if (popList.isEmpty())
            return;
        if (!isNewsPoping || DateUtils.getMills() - oldPopTime > 3000) {
            isNewsPoping = true;
            oldPopTime = DateUtils.getMills();
            FlashBean back = popList.removeFirst();
            pushPop(back);
            SimpleTask.postDelayed2MainUIThread(popRun, 3000);
        }
    }

    /**
     * Maps a voice payload onto a FlashBean: newsType 0 or 2 becomes 0 and any other value becomes
     * 1, while 2 or 3 mark it as voice. For example, 3 gives type 1 with voice set. Notice status
     * and importance are forced to 1, and the release date fills all three time fields.
     */
    private FlashBean createByNewsVoiceBean(NewsVoiceBean bean) {
        FlashBean model = new FlashBean();
        model.setNewsTitle(bean.getNewsTitle());
        model.setTypeName(BLResUtils.getString(R.string.news_flash));
        model.setNewsType(bean.getNewsType() == 0 || bean.getNewsType() == 2 ? 0 : 1);
        model.setVoice(bean.getNewsType() == 2 || bean.getNewsType() == 3);
        model.setNewsId(bean.getNewsId());
        model.setAddTime(bean.getReleasedDate());
        model.setCreateTime(bean.getReleasedDate());
        model.setReleasedDate(bean.getReleasedDate());
        model.setVoiceUrl(bean.getVoiceUrl());
        model.setNoticeStatus(1);
        model.setImportant(1);
        CalendarModelBean calendarModel = new CalendarModelBean();
        calendarModel.setActual(bean.getActual());
        calendarModel.setPrevious(bean.getPrevious());
        calendarModel.setRevised(bean.getRevised());
        calendarModel.setStar(bean.getStar());
        calendarModel.setConsensus(bean.getConsensus());
        calendarModel.setCountry(bean.getCountry());
        calendarModel.setCountryImg(bean.getCountryImg());
        calendarModel.setImpact(bean.getImpact());
        model.setCalendarModel(calendarModel);
        return model;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStringEvent(String event) {
        // Each time the app returns to the foreground, the stored calendar alarm records are
        // rechecked.
        if (TextUtils.equals(event, "APP_BACKGROUND_TO_FOROUND")) {
            CalendarAlarmHelper.getInstance().checkAndDelAlarmRecord();
        }
    }
}
