/*
 * A presenter for a flash news list that requests pages from a model by timestamp, merges each
 * result into the shared flashBeans list and pushes the result to the view. v2pInitData loads from
 * the network, or from the database when offline, and builds a QR bitmap in the background.
 * v2pGetFirst and v2pGetNext share the isLoading guard, which m2pGetSuccess and m2pGetNetError
 * clear. A response whose timestamp equals firstLoadTimeStamp replaces or merges the head of the
 * list; any other response is appended. EventBus subscribers insert pushed items, reload on tag or
 * importance changes, and save the head of the list when the app goes to the background; sharing
 * either renders shareView to a JPEG, or uploads an image and then shares the returned URL.
 */
package com.evretra.bls.news.flashlist.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashlist.FlashHelper;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashlist.model.ImpFlashListModel;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.entity.NewsUnscrambleModelBean;
import com.evretra.bls.uilib.event.NewsTagChangeEvent;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.voice.VoiceEvent;
import com.evretra.bls.uilib.widget.share.IShare;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.NetWorkUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpFlashListPresenter extends ImpBaseEventBusPresenter implements FlashListMVP.IPresenter {
    /**
     * The tag filter sent with every page request and checked against the tags of each pushed
     * item.
     */
    protected String tagList;

    protected FlashListMVP.IModel iModel;
    protected FlashListMVP.IView iView;

    /**
     * When true, requests ask for important items only, and pushed items not marked important are
     * dropped.
     */
    protected boolean isImportant;

    protected View shareView;

    /**
     * The list the view shows; getSuccess may replace it with a new ArrayList, so the view
     * receives it again on each first-page update.
     */
    protected List<FlashBean> flashBeans = new ArrayList<>();

    /**
     * Set when a request starts and cleared by either model callback, so only one page request is
     * in flight at a time.
     */
    protected boolean isLoading;

    /**
     * When true, a first page is merged with the current list and the view gets the count of new
     * items instead of a full replacement.
     */
    protected boolean needShowNewMsgNum;

    /**
     * The timestamp of the latest first-page request; getSuccess compares it with the response
     * timestamp to tell a first page from a next page.
     */
    protected long firstLoadTimeStamp;

    /**
     * Set by refreshByChangeData so that the next matching first-page response replaces the whole
     * list.
     */
    protected boolean needClearOldData;

    protected IShare iShare;

    /**
     * Blocks repeated share taps until the posted render task finishes.
     */
    protected boolean isSharing;
    protected String shareImagePath;

    /**
     * Blocks a second upload until m2pUploadImgSuccess or m2pUploadImgFailure arrives.
     */
    private boolean isFxchatSharing;

    /**
     * Stays true until the first successful response, so the radio config is requested along with
     * each first page until then.
     */
    protected boolean isFirst = true;

    /**
     * Assigned on the main thread by buildQrcode and polled by showQrcode.
     */
    private Bitmap qrCode;

    private String SUFFIX = "";
    /**
     * Radio is allowed until the model reports a config that disables it.
     */
    private boolean enableRadio = true;
    public ImpFlashListPresenter(FlashListMVP.IView iView) {
        super(iView);
        this.iView = iView;
        // createModel is overridable and runs inside the constructor, so an override runs before
        // any subclass field initializers.
        this.iModel = createModel();
    }


    protected FlashListMVP.IModel createModel() {
        return new ImpFlashListModel(this);
    }


    @Override
    public void setTags(String tvTagListText) {
        tagList = tvTagListText;
    }

    @Override
    public void v2pInitData() {
        // The important filter is read from the model before the first load so that both the
        // network and database paths use it.
        isImportant = iModel.p2mIsImpotant();
        iView.p2vShowContentLoading();
        if (NetWorkUtil.isNetConnected(BLAndroidUtils.app().getApplicationContext())) {
            v2pGetFirst(false);
        } else {
            // Offline path: cached items are wrapped in a page stamped with firstLoadTimeStamp, so
            // getSuccess treats them as a first page, and fromDb=true keeps them from being saved
            // again.
            List<FlashBean> list = iModel.p2mGetByDb(isImportant);
            if (list != null && !list.isEmpty()) {
                needShowNewMsgNum = false;
                PageByTimeReturnBean t = new PageByTimeReturnBean();
                t.setTimestamp(firstLoadTimeStamp);
                t.setPageSize(list.size());
                t.setPageData(new ArrayList<>(list));
                getSuccess(t, true);
            } else {
                iView.p2vUpdateNetFailure(false);
            }
        }
        // The QR bitmap is built on both paths so it is ready before any share dialog asks for it.
        buildQrcode();
    }

    @Override
    public void v2pGetFirst(boolean needShowNewMsgNum) {

        // A call made while a request is in flight is dropped, not queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The same stamp is sent to the model and stored, so the response can be recognized as
        // this first page.
        firstLoadTimeStamp = DateUtils.getMills();
        this.needShowNewMsgNum = needShowNewMsgNum;
        iModel.p2mGetData(isImportant, NewsSpUtil.pushCalendarEnable(), tagList, firstLoadTimeStamp);
        if(isFirst){
            iModel.p2mGetRadioConfig();
        }
    }

    @Override
    public void v2pGetNext() {

        if (isLoading) {
            return;
        }
        isLoading = true;
        long timestamp;

        // The next page is keyed by the release date of the last item; with an empty list the
        // current time is used, which makes it behave like a first page without matching
        // firstLoadTimeStamp.
        if (flashBeans != null && flashBeans.size() > 0) {
            timestamp = flashBeans.get(flashBeans.size() - 1).getReleasedDate();
        } else {
            timestamp = DateUtils.getMills();
        }
        iModel.p2mGetData(isImportant, NewsSpUtil.pushCalendarEnable(), tagList, timestamp);
    }

    @Override
    public void m2pGetSuccess(PageByTimeReturnBean<FlashBean> bean) {
        iView.p2vHideLoading();
        getSuccess(bean, false);

        if (isFirst){
            isFirst = false;
        }
    }

    /**
     * Handles both network and database pages: it clears isLoading, checks attachment, then either
     * merges a first page at the head of flashBeans or appends a next page.
     */
    private void getSuccess(PageByTimeReturnBean<FlashBean> bean, boolean fromDb) {

        isLoading = false;
        if (!isAttach()) return;
        List<FlashBean> datas = bean.getPageData();
        // This flag is set by refreshByChangeData. A next page that was already in flight is
        // dropped and the first page is requested again; otherwise the next response clears it.
        if (needClearOldData && firstLoadTimeStamp != bean.getTimestamp()) {
            iView.p2vFinishLoad(null);
            iView.p2vShowLoading();
            v2pGetFirst(false);
            return;
        }
        // Reached only by the first-page response that matches firstLoadTimeStamp, so the old
        // items are dropped exactly once per change.
        if (needClearOldData) {
            flashBeans.clear();
            needClearOldData = false;
        }
        // Worked example of the merge: the list is [A,B,C] and the response is [X,Y,A]. A is at
        // index 2 of the response, so position is 2. The last response item A is at index 0 of the
        // list, so the list becomes [B,C]. Prepending gives [X,Y,A,B,C], and the view is told
        // there are 2 new items. Items are matched with FlashBean.equals.
        if (firstLoadTimeStamp == bean.getTimestamp()) {
            int position = -1;
            if (needShowNewMsgNum) {
                if (flashBeans.size() > 0) {
                    if ((position = datas.indexOf(flashBeans.get(0))) == -1) {
                        // The old head is not in the response, so the gap cannot be closed; every
                        // response item counts as new and the old list is discarded.
                        position = datas.size();
                        flashBeans.clear();
                    } else {
                        int idx = flashBeans.indexOf(datas.get(datas.size() - 1));
                        if (idx == -1) {
                            flashBeans.clear();
                        } else {
                            flashBeans = new ArrayList<>(flashBeans.subList(idx + 1, flashBeans.size()));
                        }
                    }
                }
            } else {
                // Without the new-message count the response simply replaces the list, and
                // position stays -1.
                flashBeans.clear();
            }

            flashBeans.addAll(0, datas);
            iView.p2vUpdateFirstList(position, flashBeans);
            // Only network results are written to the database.
            if (!fromDb)
                iModel.p2mSaveNews(isImportant, datas);
        } else {

            // Drops items already shown from the response list in place; i is decremented after
            // each removal so that the element shifted into slot i is still checked.
            for (int i = 0; i < datas.size(); ++i) {
                if (flashBeans.contains(datas.get(i))) {
                    datas.remove(i);
                    --i;
                }
            }
            iView.p2vUpdateMoreList(datas);
        }
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String msg) {

        iView.p2vHideLoading();
        isLoading = false;
        if (!isAttach()) return;
        // After a filter change the old items are about to be discarded, so the full failure state
        // is shown even when items are on screen.
        if (needClearOldData) {
            iView.p2vUpdateNetFailure(isNetError);
        } else {
            // With no items the full failure state is shown; otherwise the loading indicator stops
            // and a message appears only for network errors.
            if (flashBeans.size() == 0) {
                iView.p2vUpdateNetFailure(isNetError);
            } else {
                iView.p2vFinishLoad(msg);
                if (isNetError)
                    iView.p2vShowMessage(msg);
            }
        }
        needClearOldData = false;
    }

    /**
     * Renders shareView to a JPEG and opens the share sheet; v2pGetShareView must have supplied
     * shareView first.
     */
    @Override
    public void v2pOnClickShare(FlashBean realFlashBean) {
        if (!isAttach()) {
            return;
        }
        if (isSharing) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_toast_share_please_wait));
            return;
        }
        isSharing = true;
        // The view is measured and drawn inside a task posted to the main UI thread; isSharing is
        // reset only at the end of that task.
        SimpleTask.post2MainUIThread(() -> {
            if (LanguageUtil.isAr()) {
                shareView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            Bitmap bitmap = createBitmap(shareView);
            String path = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() + ".jpeg";
            if (ImageUtil.saveBitmap(bitmap, path)) {
                ShareBean shareBean = ShareHelper.createFlashDetail(path);
                AndroidShareUtils.Share(iView.p2vGetContext(),shareBean.getType(),false,true,false, shareView,shareBean,true);
            } else {
                // If saving fails, an error GetShareImgUrlEvent is posted, which
                // onGetImageUrlEvent turns into the out-of-memory message.
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
            isSharing = false;
        });
    }

    /**
     * Both a refused and a forbidden storage permission lead to the same settings dialog.
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        new PermissionHelper(iView.p2vGetContext()).openSettingDialog(BLResUtils.getString(R.string.uilib_permission_storage));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int requestCode) {
        requestPermissionRefuse(requestCode);
    }


    @Override
    public void v2pChangeImportant(boolean isImportant) {
        this.isImportant = isImportant;
        refreshByChangeData();
        // The event carries this instance's hashCode so that other presenters refresh while this
        // one, which has already refreshed, ignores it.
        EventBusUtil.post(new ChangeImportantEvent(hashCode()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImportantEvent(ChangeImportantEvent event) {
        if (event.getHash() != hashCode()) {
            refreshByChangeData();
        }
    }

    /**
     * The flag is set even while detached, so the next matching first-page response still replaces
     * the list.
     */
    private void refreshByChangeData() {
        needClearOldData = true;
        if (!isAttach()) {
            return;
        }
        iView.p2vShowLoading();
        v2pGetFirst(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsTagChangeEvent(NewsTagChangeEvent event) {
        refreshByChangeData();
    }


    /**
     * Pushed items must pass the tag filter and the important filter. News items are always
     * inserted; calendar items are inserted only when marked for the flash list and calendar push
     * is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDataInThreadEvent(FlashBean flashBean) {
        // This runs on the main thread. Pushed items are ignored until the first page has
        // loaded.
        if (!isAttach() || flashBeans.size() == 0) return;
        if (!FlashHelper.checkTag(tagList, flashBean.getTags())) return;
        if (isImportant && !flashBean.isImportant()) {
            return;
        }
        if (flashBean.isNews()) {
            NewsHelper.getInstance().addModel(flashBeans, flashBean);
            iView.p2vRefreshData();
        } else if (flashBean.getCalendarModel() != null && flashBean.getCalendarModel().isShowInFlashList() && NewsSpUtil.pushCalendarEnable()) {
            NewsHelper.getInstance().addModel(flashBeans, flashBean);
            iView.p2vRefreshData();
        }
    }

    /**
     * Status 3 removes the interpretation from each matching item; any other status attaches it.
     * The last matching item is then passed to NewsHelper.addModel with the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDataInThreadEvent(NewsUnscrambleModelBean newsUnscrambleModelBean) {
        if (!isAttach() || flashBeans.size() == 0) return;
        if (newsUnscrambleModelBean == null) return;
        FlashBean target = null;
        for (FlashBean flashBean : flashBeans) {
            if (flashBean.getNewsId().equals(newsUnscrambleModelBean.getNewsId())) {
                if (isImportant && !flashBean.isImportant()) {
                    continue;
                }
                if (newsUnscrambleModelBean.getStatus() == 3) {
                    flashBean.setNewsUnscrambleModelBean(null);
                } else {
                    flashBean.setNewsUnscrambleModelBean(newsUnscrambleModelBean);
                }
                target = flashBean;
            }
        }
        if (target != null) {
            NewsHelper.getInstance().addModel(flashBeans, target);
            iView.p2vRefreshData();
        }
    }

    /**
     * Runs on a background thread. When the news connection succeeds, the first page is requested
     * again, but only if items are already shown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent entity) {
        if (!entity.getType().equals("TYPE_NEWS") || !entity.getConnType().equals("CONNECTION_SUCCESS"))
            return;
        if (!isAttach() || flashBeans.size() == 0) return;
        v2pGetFirst(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlatChangeEvent(PlatSelectEvent event) {
        if (!isAttach() || flashBeans.size() == 0) return;
        iView.p2vRefreshDataByIndex(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceStateEvent(VoiceEvent event) {
        if (!isAttach() || flashBeans.size() == 0) return;
        iView.p2vRefreshData();
    }

    /**
     * On going to the background, the head of the list is saved. For example, with 35 items the
     * first 20 are saved, and with 12 items all 12 are saved. The flag is copied so that the
     * background save uses the value current at this moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String from) {
        if ("APP_FOROUND_TO_BACKGROUND".equals(from)) {
            if (!isAttach() || flashBeans.size() == 0) return;
            // At most the first 20 items are saved when the app goes to the background.
            // They are copied on the main thread before the background save.
            List<FlashBean> saveData = new ArrayList<>(flashBeans.size() < 20 ? flashBeans : flashBeans.subList(0, 20));
            boolean important = isImportant;
            SimpleTask.runInBackground(() -> {
                iModel.p2mSaveNews(important, saveData);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChange event) {
        if (!isAttach() || flashBeans.size() == 0) return;
        iView.p2vRefreshData();
    }

    @Override
    public void v2pSearch(String keyword) {
        // Keywords longer than 20 characters are cut to their first 20; for example, 25 characters
        // become 20.
        iView.p2vSearch(keyword.length() > 20 ? keyword.substring(0, 20) : keyword);
    }

    @Override
    public void v2pOnClickRadio() {
        if (!enableRadio){
            return;
        }
        iView.p2vOpenRadio();
    }

    /**
     * The result is ignored when detached; otherwise it both gates v2pOnClickRadio and updates the
     * view.
     */
    @Override
    public void m2pGetRadioConfigSuccess(boolean enableRadio) {
        if(!isAttach()){
            return;
        }
        this.enableRadio = enableRadio;
        iView.p2vSetRadioConfig(enableRadio);
    }

    protected FlashBean bean;

    /**
     * Handles a finished share image. The first delivery is remembered and processed. A later
     * delivery of the same path within 1000 ms is ignored. For example, path P at 0 ms and again
     * at 600 ms is processed once, but a third delivery at 1700 ms is processed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImageUrlEvent(GetShareImgUrlEvent event) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        if (TextUtils.isEmpty(preImagePath)) {
            preImagePath = event.getImagePath();
            preTime = System.currentTimeMillis();
        } else {
            // Ignore the same image delivered again within one second
            String imagePath = event.getImagePath();
            long time = System.currentTimeMillis();
            boolean isRefresh = time - preTime < 1000;
            isRefresh &= preImagePath.equals(imagePath);
            preImagePath = imagePath;
            preTime = time;
            if (isRefresh) return;
        }
        if (event.isErr()) {
            iShare = null;
            iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.news.R.string.uilib_out_of_memory));
        }

        // Any delivered path, even on an error event, starts the upload through share().
        if (event.getImagePath() != null) {
            shareImagePath = event.getImagePath();
            share();
        }
    }

    /**
     * Resets the per-share state, then shows the image-news layout for type 0 or the flash layout
     * for type 1; any other type gets only the QR code.
     */
    @Override
    public void v2pGetShareType(FlashBean bean) {
        if (bean == null) return;
        this.bean = bean;
        iShare = null;
        shareImagePath = null;

        if (!isAttach()) return;
        if (bean.getNewsType() == 0) {
            iView.p2vShowNewsWithImage(bean);
        } else if (bean.getNewsType() == 1) {
            iView.p2vShowFlash(bean);
        }
        showQrcode();
    }

    /**
     * These fields are static, so the duplicate check spans every presenter instance.
     */
    public static long preTime;
    public static String preImagePath;


    /**
     * The uploaded URL is set on a ShareBean built from the local image path, and that bean is
     * shared.
     */
    @Override
    public void m2pUploadImgSuccess(String url) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        isFxchatSharing = false;
        ShareBean shareBean = new ShareBean(shareImagePath);
        shareBean.setImageUrl(url);
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }

    @Override
    public void m2pUploadImgFailure(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        isFxchatSharing = false;
        iShare = null;
    }


    @Override
    public void v2pGetShareView(View mShareLayout) {
        shareView = mShareLayout;
    }


    @Override
    public void v2pOnClickItem(CalendarDataBean calendarDataBean) {
        // Detail pages opened from this list are tagged with from-type 0.
        calendarDataBean.setFromType(0);
        iView.p2vOpenDetail(calendarDataBean);
    }

    @Override
    public void v2pCopyToClipboard(String content) {
        iView.v2pCopyToClipboard(content + getSUFFIX());
    }

    /**
     * The suffix appended to copied text is chosen by build flavor on every call.
     */
    private String getSUFFIX() {

        if(ProjectFlavorUtils.isFBCJ()){
            SUFFIX = "(NewsDemoAPP)";
        }else {
            SUFFIX = "(NewsDemo)";
        }
        return SUFFIX;
    }


    /**
     * Retries every 1000 ms on the main thread until buildQrcode has set qrCode.
     */
    private void showQrcode() {
        if (qrCode != null) {
            iView.p2vShowQrcode(qrCode);
        } else {
            SimpleTask.postDelayed2MainUIThread(this::showQrcode, 1000);
        }
    }

    /**
     * The bitmap is built off the main thread and assigned back on it, so showQrcode reads qrCode
     * on the same thread that writes it.
     */
    private void buildQrcode() {
        SimpleTask.runInBackground(() -> {
            Bitmap bitmap = ShareBitmapFactory.getQrcodeBitmap();
            SimpleTask.post2MainUIThread(() -> qrCode = bitmap);
        });
    }

    /**
     * Shows loading and a notice, then uploads the share image; m2pUploadImgSuccess and
     * m2pUploadImgFailure release the guard.
     */
    private void share() {
        if (isFxchatSharing) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_toast_share_please_wait));
            return;
        }
        iView.p2vShowLoading();
        isFxchatSharing = true;
        iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.news.R.string.uilib_toast_share_upload_image));
        iModel.p2mUploadImg(shareImagePath);
    }

    /**
     * Hides tv_link, which stays hidden afterwards. The view is measured at exactly the screen
     * width with an unspecified height, so it takes its full content height. It is then drawn into
     * an RGB_565 bitmap at 2 bytes per pixel; for example, 1080 by 3000 needs 6,480,000 bytes.
     */
    private Bitmap createBitmap(View view) {
        view.findViewById(com.evretra.bls.news.R.id.tv_link).setVisibility(View.GONE);
        int w_s = ScreenUtil.getWidth();
        int h_s = ScreenUtil.getHeight();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w_s, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h_s, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setColor(Color.WHITE);
        // A 20-pixel white strip is painted along the bottom before the view is drawn over it.
        c.drawRect(0, h - 20, w, h, paint);
        view.draw(c);
        c.save();
        c.restore();
        return bmp;
    }

}
