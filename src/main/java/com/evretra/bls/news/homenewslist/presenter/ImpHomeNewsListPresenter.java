/*
 * Presenter for a paged market-news list that forwards view actions to a model and passes model
 * results back to the view only while it is attached. v2pGetData asks for page 1. v2pGetMore asks
 * for page currentIndex + 1, using the timestamp and news id taken from the last raw item of the
 * latest non-empty page. Page 1 is run through Helper.filter with the ids from the headline list;
 * later pages go through Helper.deduplication with the previous last id. attachView registers on
 * EventBus and detachView unregisters. A calendar share renders a detached layout into a JPEG and
 * hands it to the share utility.
 */
package com.evretra.bls.news.homenewslist.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.databinding.NewsActivityFlashDetailBinding;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.homenewslist.interfaces.HomeNewsListMVP;
import com.evretra.bls.news.homenewslist.model.ImpHomeNewsListModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.event.CancelCollectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.module.news.entity.SearchNewsByTimeBean;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 市场要闻
 */
public class ImpHomeNewsListPresenter extends ImpBasePresenter implements HomeNewsListMVP.IPresenter {

    /**
     * The model gets this presenter as its callback target, so results come back through the m2p
     * and getTopNewsPage methods below.
     */
    private final HomeNewsListMVP.IModel iModel = new ImpHomeNewsListModel(this);
    private final HomeNewsListMVP.IView iView;
    /**
     * Stays -1 until the first non-empty page arrives. p2mGetDataFailure uses -1 to decide whether
     * to show the full error state.
     */
    private int currentIndex = -1;
    /**
     * Paging cursor, written only from the last item of a non-empty raw result and sent with every
     * page after the first.
     */
    private long timestamp;
    private String lastNewsId = "";
    /**
     * The last bean passed to v2pAddCollect, or null. v2pOnDestroy reads it.
     */
    private MarketNewsBean bean;
    /**
     * Replaced on each headline load and applied only to page 1 results.
     */
    private List<String> topNewsFilter = new ArrayList<>();
    /**
     * Copied into every request. Values 2 and 5 also drop first images on page 1.
     */
    public int showNewsType = 0;
    /**
     * 二维码Bitmap
     */
    public Bitmap QRbitmap;

    public ImpHomeNewsListPresenter(HomeNewsListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    /**
     * The bean is stored before the null check, so a null call clears the remembered bean. True
     * adds a favourite and false removes it. The answer arrives through m2pAdd* or m2pDelete*.
     */
    @Override
    @BLFastClickLimit
    public void v2pAddCollect(boolean isCollect, MarketNewsBean bean) {
        this.bean = bean;
        if (bean == null) {
            return;
        }
        if (isCollect) {
            iModel.p2mAddCollect(bean.getNewsId());
        } else {
            iModel.p2mCancelCollect(bean.getNewsId());
        }

    }

    /**
     * The collect icon of a row was tapped: asks for the opposite of the row's current favour
     * state. The row is redrawn from p2vCancelCollection once the server answers.
     */
    @Override
    public void v2pOnItemChange(MarketNewsBean bean) {
        if (bean == null) {
            return;
        }
        // Example: favourStatus 1 gives false, so the favourite is cancelled; 0 or any other value
        // gives true, so it is added.
        v2pAddCollect(bean.getFavourStatus() != 1, bean);
    }

    @Override
    public void v2pOnClickShare(MarketNewsBean bean, String content) {
        if (bean == null) {
            return;
        }
        // Type 2 uses the analyst share builder; every other type uses the market-news builder.
        if (bean.getShowNewsType() == 2) {
            iView.p2vShowShareDialog(ShareHelper.createAnalystNewsShare(bean));
        } else {
            iView.p2vShowShareDialog(ShareHelper.createMarketNewsShare(bean));
        }
    }

    @Override
    public void m2pAddFailure(String msg) {
        // Each model callback checks attachment first, so a response that arrives after detach
        // never touches the view.
        if (!isAttach()) {
            return;
        }
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pAddSuccess(String newsId) {
        if (!isAttach()) {
            return;
        }
        // The true flag marks the news as now collected, and the view redraws the matching row.
        iView.p2vCancelCollection(new CollectionOptionEvent(newsId, true));
    }

    @Override
    public void m2pDeleteFailure(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pDeleteSuccess(String newsId) {
        if (!isAttach()) {
            return;
        }
        iView.p2vCancelCollection(new CollectionOptionEvent(newsId, false));
    }

    @Override
    public void v2pOnDestroy(boolean isHome) {
        // Nothing is posted unless v2pAddCollect has seen a non-null bean. Outside the home
        // screen, a CancelCollectEvent for that bean's id goes to other subscribers.
        if (bean == null) {
            return;
        }
        if (!isHome) {
            LogUtil.debug("share====", "post====" + bean.getNewsId());
            EventBus.getDefault().post(new CancelCollectEvent(bean.getNewsId()));
        }
    }

    @Override
    public void v2pOnItemClick(MarketNewsBean bean) {
        iModel.p2mSaveReadRecord(bean);
    }

    @Override
    public void v2pChangeFollow(SubscriptionNewsColumnModel bean) {
        iModel.p2mFollowAuthor(bean);
    }

    /**
     * 点击日历分享
     *
     * @param flashBean 日历信息
     */
    @Override
    public void v2pOnCalenderClickShare(FlashBean flashBean) {
        if (!isAttach()) return;
        // Runs on the main thread because it inflates, measures and draws views. The millisecond
        // suffix gives each share its own file. If the save fails, GetShareImgUrlEvent(true) is
        // posted instead of sharing.
        SimpleTask.post2MainUIThread(() -> {
            View shareView = setShareViewAndData(flashBean);
            Bitmap bitmap = createBitmap(shareView);
            String shareImgPath = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() + ".jpeg";
            if (ImageUtil.saveBitmap(bitmap, shareImgPath)) {
                ShareBean shareBean = ShareHelper.createFlashDetail(shareImgPath);
                AndroidShareUtils.Share(iView.p2vGetContext(), shareBean.getType(), false, true, false, shareView, shareBean, true);
            } else {
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
        });
    }

    /**
     * 设置数据
     */
    private View setShareViewAndData(FlashBean flashBean) {

        // Inflated with no parent, so the view is never shown on screen. For en, tw and ar the QR
        // code and its tip become INVISIBLE, which keeps their space, and the store badges are
        // shown instead.
        View view = LayoutInflater.from(iView.p2vGetContext()).inflate(R.layout.news_activity_flash_detail, null, false);
        if (LanguageUtil.isEn() || LanguageUtil.isTw() || LanguageUtil.isAr()) {
            // 英盘布局
            view.findViewById(R.id.iv_qrcode).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.iv_apple).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_google).setVisibility(View.VISIBLE);
            view.findViewById(R.id.qrcodeTip).setVisibility(View.INVISIBLE);

        }
        if (LanguageUtil.isAr()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        NewsActivityFlashDetailBinding binding = NewsActivityFlashDetailBinding.bind(view);
        // Loads the QR bitmap here if the background load after a page has not set it yet.
        if (QRbitmap == null) {
            QRbitmap = ShareBitmapFactory.getQrcodeBitmap();
        }
        binding.ivQrcode.setImageBitmap(QRbitmap);
        // The flash section is hidden, and CalendarDataHolder binds the FlashBean, wrapped as
        // calendar data, into the same view.
        binding.llFlash.getRoot().setVisibility(View.GONE);
        CalendarDataHolder holder = new CalendarDataHolder(view);
        CalendarDataBean calendarDataBean = new CalendarDataBean(flashBean);
        holder.bindData(calendarDataBean);
        return view;
    }

    private Bitmap createBitmap(View view) {
        // 隐藏查看详情按钮
        view.findViewById(R.id.tv_link).setVisibility(View.GONE);
        int width = ScreenUtil.getWidth();
        int height = ScreenUtil.getHeight();
        // Width is fixed to the screen and height is unspecified, so the bitmap takes the full
        // content height. Example: a 1080 px screen with 2400 px of content gives a 1080x2400
        // bitmap, taller than the screen.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Laying out at the origin makes getWidth and getHeight equal the measured size used for
        // the bitmap.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int width1 = view.getWidth();
        int height1 = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setColor(Color.WHITE);
        // The white strip over the bottom 20 px is drawn first, so the view paints over it
        // wherever it draws. RGB_565 has no alpha, so unpainted areas stay opaque.
        canvas.drawRect(0, height1 - 20, width1, height1, paint);
        view.draw(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    @Override
    public void v2pGetData() {
        // For page 1 getData ignores this time, so no timestamp is sent.
        getData(1, DateUtils.getMills());
    }

    private void getData(int index, long timestamp) {
        SearchNewsByTimeBean bean = new SearchNewsByTimeBean();
        // Example: with type 0, page 1 sets only the type; page 3 sets timestamp, type and
        // hasFirstImage 0. Types 2 and 5 also get hasFirstImage 0 on page 1.
        if (index != 1) {
            bean.setTimestamp(timestamp);
        }
        bean.setShowNewsType(showNewsType);
        if (index != 1 || showNewsType == 2 || showNewsType == 5) {
            bean.setHasFirstImage(0);
        }
        iModel.p2mGetData(index, bean);
    }

    @Override
    public void v2pGetMore() {
        // The page number is derived from the last non-empty page, so after an empty result the
        // next call asks for the same page again.
        int index = currentIndex + 1;
        getData(index, timestamp);
    }

    @Override
    public void m2pGetDataSuccess(List<MarketNewsBean> list, int index) {
        if (!isAttach()) {
            return;
        }
        if (BLCollectionUtils.isEmpty(list)) {
            // An empty page 1 shows the empty state. An empty later page sends an empty list with
            // the not-first-page flag, and the index and cursor stay unchanged.
            if (index == 1) {
                iView.p2vShowEmpty();
            } else {
                iView.p2vShowData(new ArrayList<>(), false);
            }
            return;
        }
        // The index advances only here, on a non-empty result.
        currentIndex = index;
        List<MarketNewsBean> showList;
        if (currentIndex == 1) {
            showList = Helper.filter(list, topNewsFilter);
        } else {
            showList = Helper.deduplication(list, lastNewsId);
        }
        Helper.syncReadStatus(showList);
        iView.p2vShowData(showList, currentIndex == 1);
        // 分页游标取自服务端返回的原始列表
        int lastIndex = list.size() - 1;
        // Because the cursor comes from the raw list, an item removed by filtering still moves the
        // paging position forward.
        timestamp = list.get(lastIndex).getPubTime();
        lastNewsId = list.get(lastIndex).getNewsId();
        // Refreshes the cached QR bitmap off the main thread after each non-empty page.
        SimpleTask.runInBackground(() -> {
            QRbitmap = ShareBitmapFactory.getQrcodeBitmap();
        });
    }

    @Override
    public void p2mGetDataFailure(int index, boolean isHttpError, String msg) {
        if (!isAttach()) {
            return;
        }
        // The full error state appears only before any page has loaded. Later failures show just
        // the message and keep the list.
        if (currentIndex == -1) {
            iView.p2vShowError(isHttpError);
        }
        iView.p2vShowMessage(msg);
    }


    /**
     * Delivered on the main thread, and only between attachView and detachView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollection(CollectionOptionEvent event) {
        if (!isAttach()) {
            return;
        }
        if (event == null) {
            return;
        }
        iView.p2vCancelCollection(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String market) {
        iView.onMarketSettingChangeEvent(market);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering after the base detach means no event handler runs once the view is gone.
        EventBusUtil.unregister(this);
    }

    @Override
    public void attachView(IBaseView baseView) {
        super.attachView(baseView);
        EventBusUtil.register(this);
    }

    @Override
    public void v2pOnCalendarClickItem(CalendarDataBean calendarDataBean) {
        // The source type is set to 0 before the detail screen opens.
        calendarDataBean.setFromType(0);
        iView.p2vOpenDetail(calendarDataBean);
    }

    @Override
    public void getTopNewsPage() {
        iModel.getTopNews();
    }

    @Override
    public void getTopNewsPageSuccess(List<MarketNewsBean> imgList) {
        // The new filter affects only the next page 1 result. A page already shown is not filtered
        // again.
        topNewsFilter.clear();
        topNewsFilter = Helper.getFilter(imgList);
        iView.showHeadline(imgList);
    }

    @Override
    public void getTopNewsPageFail(boolean isNetError, String msg) {

    }

    /**
     * 点击平台
     *
     * @param itemData 日历item数据
     */
    @Override
    public void v2pOnClickPlat(CalendarVarietiesBean itemData) {
        // The model looks up platforms by the item's calendarId, and the view gets both the
        // platforms and the item.
        iView.p2vOpenPlatSelect(iModel.p2mGetPlat(itemData.getCalendarId()), itemData);
    }
}
