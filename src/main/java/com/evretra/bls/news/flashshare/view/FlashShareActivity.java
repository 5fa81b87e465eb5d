/*
 * Hosts the flash-share screen. The static openSelf methods start it with a FlashBean or an id in
 * the Intent. onCreate builds the action bar and a StateLayout that shows loading until the
 * presenter calls back, and the p2v methods then fill either the flash block or the calendar
 * block. Sharing hands the card view, constraint, to the presenter, which captures it as an image.
 */
package com.evretra.bls.news.flashshare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashlist.view.FlashContentHolder;
import com.evretra.bls.news.flashshare.interfaces.FlashShareMVP;
import com.evretra.bls.news.flashshare.presenter.ImpFlashSharePresenter;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.freeform.FreeFormHelp;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

/**
 * 新闻分享
 */
@SimpleRouterClassRegister(key = "FLASH_SHARE_KEY", type = 0)
public class FlashShareActivity extends BaseSwipeBackActivity implements FlashShareMVP.IView {
    FrameLayout llContainer;
    private StateLayout stateLayout;
    private final FlashShareMVP.IPresenter iPresenter = new ImpFlashSharePresenter(this);
    ImageView ivQrCode;
    ImageView ivGoogle, ivApple;

    TextView tvDes, tvInfo;
    TextView timeText;
    ConstraintLayout constraint;
    ConstraintLayout clNewsInterpretation;
    TextView tvActual;
    TextView imageText;
    RecyclerView vImage;
    TextView tvNewsInterpretation;
    TextView tvStockContent;
    TextView tvLink;
    TextView dateText;
    View typeCalendar;
    LinearLayout llFlash;

    /**
     * The bean goes in the action_tag extra, which the presenter reads before the id extra. isPush
     * changes the action bar that onCreate builds.
     */
    public static void openSelf(Context context, FlashBean bean, boolean isPush) {
        Intent intent = new Intent(context, FlashShareActivity.class);
        intent.putExtra("action_tag", bean);
        intent.putExtra("isPush", isPush);
        context.startActivity(intent);
    }

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is required.
     */
    public static void openSelfNewTask(FlashBean bean, boolean isPush) {
        Intent intent = new Intent(BLAndroidUtils.app(), FlashShareActivity.class);
        intent.putExtra("action_tag", bean);
        intent.putExtra("isPush", isPush);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BLAndroidUtils.app().startActivity(intent);
    }

    /**
     * Only the id is passed, so the presenter must fetch the item, and the loading state stays
     * until that request returns.
     */
    public static void openSelf(Activity activity, String id) {
        Intent intent = new Intent(activity, FlashShareActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    @Override
    protected void bindView(Object target, View view) {
        ivQrCode = view.findViewById(R.id.iv_qrcode);
        ivGoogle = view.findViewById(R.id.iv_google);
        ivApple = view.findViewById(R.id.iv_apple);
        tvDes = view.findViewById(R.id.tv_des);
        tvInfo = view.findViewById(R.id.tv_info);
        dateText = view.findViewById(R.id.tv_news_share_date);
        timeText = view.findViewById(R.id.tv_news_share_time);
        typeCalendar = view.findViewById(R.id.v_calendar);
        llFlash = view.findViewById(R.id.ll_flash);
        constraint = view.findViewById(R.id.cl_news_share_context);
        imageText = view.findViewById(R.id.tv_news_share_image_text);
        vImage = view.findViewById(R.id.v_image);
        llContainer = view.findViewById(R.id.ll_contain);
        tvActual = view.findViewById(R.id.tv_actual);
        clNewsInterpretation = view.findViewById(R.id.cl_news_interpretation);
        tvNewsInterpretation = view.findViewById(R.id.tv_news_interpretation);
        tvStockContent = view.findViewById(R.id.tv_stock_content);
        tvLink = view.findViewById(R.id.tv_link);
        // When LanguageUtil reports En, Tw or Ar, the QR code and its tip become INVISIBLE, which
        // keeps their space, and the two store icons are shown instead.
        if (LanguageUtil.isEn() || LanguageUtil.isTw()||LanguageUtil.isAr()) {
            ivQrCode.setVisibility(View.INVISIBLE);
            ivApple.setVisibility(View.VISIBLE);
            ivGoogle.setVisibility(View.VISIBLE);
            findViewById(R.id.qrcodeTip).setVisibility(View.INVISIBLE);
        }
        if(ScreenUtil.isRtl()){
            tvDes.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_share;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isPush = getIntent().getBooleanExtra("isPush", false);
        // Push launches get a close icon on the left. Their share button hides the link first, so
        // the presenter sees it as GONE, skips re-measuring and leaves it hidden after the
        // capture.
        if(isPush){
            new ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
                    .setTitle(R.string.news_detail_titile)
                    .setRightImg1(R.drawable.uilib_ic_top_small_share, v -> {
                        tvLink.setVisibility(View.GONE);
                        doShare();
                    })
                    .setLeftImg(R.drawable.uilib_ic_top_shutdown)
                    .create();
        }else {
            new ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
                    .setTitle(R.string.news_detail_titile)
                    .setRightImg1(R.drawable.uilib_ic_top_small_share, v -> doShare())
                    .create();
        }

        // Retry shows the loading state again and re-reads the launch Intent through initView.
        stateLayout = new StateLayout.Builder(llContainer)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    initView();
                })
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .create();
        stateLayout.showLoadingData();
        initView();
    }

    private void doShare() {
        // In a small freeform window, changeFreeFromState is called before the card is handed over
        // for capture.
        if (isShowFreeFormState() && FreeFormHelp.getFreeFormSize().isSmallWindow()) {
            changeFreeFromState();
        }
        // constraint is the card that gets captured, including its tv_link child, which the
        // presenter looks up by id.
        iPresenter.v2pOnClickShare(FlashShareActivity.this, constraint);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new Intent goes to the presenter directly. getIntent still returns the launch
        // Intent, and that is what a later retry re-reads.
        stateLayout.showLoadingData();
        iPresenter.v2pGetIntent(intent);
    }

    private void initView() {
        iPresenter.v2pGetIntent(getIntent());
    }

    @Override
    public void p2vShowNewsWithImage(FlashBean bean) {
        stateLayout.showContent();
        typeCalendar.setVisibility(View.GONE);
        llFlash.setVisibility(View.VISIBLE);
        // ScreenUtil.dp2px(72) converts 72dp to pixels for the holder, which binds text, images,
        // interpretation and stock content into the flash block.
        FlashContentHolder flashContentHolder = new FlashContentHolder(iPresenter,
                imageText, vImage, clNewsInterpretation, tvNewsInterpretation, tvStockContent,
                tvLink, ScreenUtil.dp2px(72));
        flashContentHolder.bindData(bean,false);
        setDateAndTitle(bean);
    }


    private void setDateAndTitle(FlashBean bean) {
        // Only the time line is set; the release date is formatted with BLDateFormat's MdHms
        // pattern.
        timeText.setText(BLDateFormat.getFormatTime(bean.getReleasedDate(),BLDateFormat.getFormatMdHms()));
    }
    /**
     * Indexed by month number minus one, so index 0 is January; "Sept" has four letters, unlike
     * the other entries.
     */
    private static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};

    /**
     * date替换为格式：May 19, 2019
     */
    private String replaceTime(String date){
        // Expects month/day/year. "5/19/2019" splits into 5, 19 and 2019, month 5 picks MONTHS[4],
        // and the result is "May 19, 2019". A month outside 1 to 12, or fewer than three parts,
        // throws an index exception, and a non-numeric month throws NumberFormatException.
        String[] split = date.split("/");
        int month = Integer.parseInt(split[0]);
        return MONTHS[month -1] + " " +split[1] +", " + split[2];
    }

    @Override
    public void p2vShowFlash(FlashBean bean) {
        stateLayout.showContent();
        // The calendar block replaces the flash block, and the holder below fills constraint from
        // a fresh CalendarDataBean.
        typeCalendar.setVisibility(View.VISIBLE);
        llFlash.setVisibility(View.GONE);
        CalendarDataBean dataBean = new CalendarDataBean(bean);
        String previous = dataBean.getPrevious();
        Double scale = CalendarDataHelper.getScale(dataBean);
        // Percent data uses a literal %, and otherwise the unit comes from the scale. An empty
        // result is replaced with an empty string before formatting.
        String mUnit = dataBean.isPercentUnit() ? "%" : String.format("%s", UnitUtil.getUnitByScale(scale.doubleValue()));
        if(StringUtil.isEmpty(mUnit)){
            mUnit = "";
        }
        // An empty actual value means the figure is not released yet, so the unpublished text is
        // shown. Otherwise the actual value is formatted together with previous and the unit.
        boolean isPublished = !NewsHelper.getInstance().checkEmpty(dataBean.getActual());
        tvActual.setText(isPublished ?
                String.format(BLResUtils.getString(R.string.news_actual_str), GlobalUnitFormatUtils.getFormatPublicStrWithUnit(previous, dataBean.getActual(), mUnit))
                : BLResUtils.getString(R.string.news_calendar_filter_un_publish));
        // Calendar cards never show the link, so the capture takes the no-link path.
        tvLink.setVisibility(View.GONE);
        CalendarDataHolder holder = new CalendarDataHolder(constraint);
        holder.bindData(new CalendarDataBean(bean));
        setDateAndTitle(bean);
    }

    @Override
    public void p2vShowQrCode(Bitmap bitmap) {
        ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void p2vShowError(boolean isNoNetWork) {
        // showNoNetwork takes isService: a server's answer shows the service-error state, no answer the no-network one.
        stateLayout.showNoNetwork(!isNoNetWork);
    }

    @Override
    public void finish() {
        // Leaving the screen clears the open id held by NewsHelper.
        NewsHelper.getInstance().clearOpenId();
        super.finish();
    }

    @Override
    protected boolean isInitSwipeBack() {
        // Swipe-back is turned off while in freeform state; otherwise the base class decides.
        if (isShowFreeFormState()) {
            return false;
        }
        return super.isInitSwipeBack();
    }

    @Override
    protected boolean canShowSmallWindow() {
        return true;
    }
}
