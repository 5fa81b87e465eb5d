/*
 * Shows a video's summary tab: title, introduction, publish time, play count, labels as chips, an
 * optional guest card, trading figures and the like and collect toggles. The presenter pushes
 * display data in through the p2v* callbacks. Taps, refreshes and lifecycle events go back to it
 * through v2p* calls. bindView must have run before any p2v* method, because it assigns every view
 * field those methods write to. Empty or null strings are shown as a shared placeholder by the
 * small helpers near the end.
 */
package com.evretra.bls.video.videodetail.videosummary.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videosummary.entity.DealDataBean;
import com.evretra.bls.video.videodetail.videosummary.interfaces.VideoSummaryMVP;
import com.evretra.bls.video.videodetail.videosummary.presenter.ImpVideoSummaryPresenter;
import com.evretra.bls.video.videolist.main.entity.GuestBean;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class VideoSummaryFragment extends BaseLazyFragment implements VideoSummaryMVP.IView {
    /**
     * Created with the fragment itself, so the presenter can call back into this view; it is final
     * and lives as long as the fragment object.
     */
    private final VideoSummaryMVP.IPresenter iPresenter = new ImpVideoSummaryPresenter(this);

    /**
     * The view fields below stay null until bindView looks them up in the inflated layout.
     */
    TextView tvVideoIntroduce;
    LinearLayout llGuestContain;
    ImageView ivGuestHead;
    TextView tvGuestName;
    TextView tvGuestLocation;
    TextView tvGuestExp;
    TextView tvGuestJob;
    TextView tvGuestHuiliao;
    TextView tvGuesttradingStyle;
    TextView tvGuestquotations;
    TextView tvProfitRate;
    TextView tvWinRate;
    TextView tvClosedPL;
    TextView tvRetractRate;
    TextView tvVideoTitle;
    TextView tvVideoTime;
    TextView tvVideoPlayCount;
    ImageView ivCollectStatus;
    ImageView ivLikeStatus;
    TextView tvLikeCount;
    FlexboxLayout flexLabel;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        tvVideoIntroduce = view.findViewById(R.id.tv_video_introduce);
        llGuestContain = view.findViewById(R.id.ll_guest);
        ivGuestHead = view.findViewById(R.id.iv_guest_head);
        tvGuestName = view.findViewById(R.id.tv_guest_name);
        tvGuestLocation = view.findViewById(R.id.tv_guest_location);
        tvGuestExp = view.findViewById(R.id.tv_guest_exp);
        tvGuestJob = view.findViewById(R.id.tv_guest_job);
        tvGuestHuiliao = view.findViewById(R.id.tv_guest_huiliao);
        tvGuesttradingStyle = view.findViewById(R.id.tv_guest_tradingStyle);
        tvGuestquotations = view.findViewById(R.id.tv_guest_quotations);
        tvProfitRate = view.findViewById(R.id.tv_profitRate);
        tvWinRate = view.findViewById(R.id.tv_winRate);
        tvClosedPL = view.findViewById(R.id.tv_closedPL);
        tvRetractRate = view.findViewById(R.id.tv_retractRate);
        tvVideoTitle = view.findViewById(R.id.tv_video_title);
        tvVideoTime = view.findViewById(R.id.tv_video_time);
        tvVideoPlayCount = view.findViewById(R.id.tv_video_play_count);
        ivCollectStatus = view.findViewById(R.id.iv_video_collect_status);
        ivLikeStatus = view.findViewById(R.id.iv_video_like_status);
        tvLikeCount = view.findViewById(R.id.tv_video_like_count);
        flexLabel = view.findViewById(R.id.list_label);

        // Both toggles only forward the tap to the presenter; the icon changes later, when the
        // presenter calls one of the p2vRefresh* methods.
        ivLikeStatus.setOnClickListener(v -> onClickLikeStatus());
        ivCollectStatus.setOnClickListener(v -> onClickCollectStatus());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    void onClickLikeStatus() {
        iPresenter.v2pClickLike();
    }

    void onClickCollectStatus() {
        iPresenter.v2pClickCollect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_detail_summary;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on bindView having already assigned llGuestContain. The guest card starts hidden
        // and only p2vShowGuestInfo with a non-null guest shows it.
        llGuestContain.setVisibility(View.GONE);
    }

    @Override
    public VideoDetailBean p2vGetArgumentsData() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments. The cast throws ClassCastException if "action_tag" holds another type, and
        // the result is null if the key is absent.
        Bundle arguments = requireArguments();
        return (VideoDetailBean) arguments.getSerializable("action_tag");
    }

    @Override
    public void p2vShowIntroduce(VideoDetailBean bean) {
        tvVideoIntroduce.setText(getAdjustStr(bean.getIntroduction()));
        tvVideoTitle.setText(bean.getName());
        // A publish time of 0 leaves tvVideoTime with whatever text it already had.
        if (bean.getPublishTime() != 0) {
            // In Arabic the format string gets an empty argument and the date is appended after
            // it. Other languages substitute the date into the string.
            if (LanguageUtil.isAr()) {
                String timeText = BLStringUtils.getString(R.string.video_detail_time, "")
                        + DateUtils.date2Str(bean.getPublishTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd_HH_mm());
                tvVideoTime.setText(timeText);
            }else {
                String timeText = BLStringUtils.getString(R.string.video_detail_time,
                        DateUtils.date2Str(bean.getPublishTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd_HH_mm()));
                tvVideoTime.setText(timeText);
            }
        }
        // The play count is turned into a string and passed through the shared unit formatter
        // before it is inserted into the label text.
        tvVideoPlayCount.setText(BLStringUtils.getString(R.string.video_detail_play_count,
                GlobalUnitFormatUtils.getCommonFormat(String.valueOf(bean.getPlayCount()))));
        showLabel(bean);
    }

    /**
     * Builds one chip per comma-separated label. For example, "news,gold" gives two chips, and
     * "a,,b" gives three, the middle one with empty text.
     */
    private void showLabel(VideoDetailBean bean) {
        // An empty or null label string returns here, leaving the layout's current visibility and
        // chips as they are.
        if (StringUtil.isEmpty(bean.getLabel())) {
            return;
        }
        String[] labels = bean.getLabel().split(",");
        if (labels.length < 1) {
            return;
        }
        flexLabel.setVisibility(View.VISIBLE);
        flexLabel.setFlexDirection(FlexDirection.ROW);
        flexLabel.setFlexWrap(FlexWrap.WRAP);
        flexLabel.setJustifyContent(JustifyContent.FLEX_START);
        // Clearing first keeps repeated calls, such as after refreshData, from stacking a second
        // set of chips.
        flexLabel.removeAllViews();
        for (String label : labels) {
            TextView tv = new TextView(flexLabel.getContext());
            tv.setBackgroundResource(R.drawable.video_bg_label);
            tv.setText(label);
            tv.setTextColor(BLResUtils.getColor(R.color.font_5_1));
            tv.setMaxLines(1);
            tv.setGravity(Gravity.CENTER);
            // Horizontal padding of 8dp with no vertical padding, because the chip's height is
            // fixed at 20dp below and its text is centred.
            tv.setPadding(ScreenUtil.dp2px(8), 0, ScreenUtil.dp2px(8), 0);
            tv.setTextSize(12);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            FlexboxLayout.LayoutParams layoutParams = new
                    FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ScreenUtil.dp2px(10);
            layoutParams.setMarginEnd(ScreenUtil.dp2px(10));
            layoutParams.height = ScreenUtil.dp2px(20);
            tv.setLayoutParams(layoutParams);
            flexLabel.addView(tv);
        }
    }

    @Override
    public void p2vShowGuestInfo(GuestBean bean) {
        // A null guest hides the whole card and leaves the old texts in the hidden views.
        if (bean == null) {
            llGuestContain.setVisibility(View.GONE);
            return;
        }
        llGuestContain.setVisibility(View.VISIBLE);
        ImageLoadUtils.showUserHead(getContext(), bean.getHeadImage(), bean.getNickName(), ivGuestHead);
        tvGuestName.setText(getAdjustStr(bean.getNickName()));
        tvGuestLocation.setText(getAdjustStr(bean.getArea()));
        tvGuestExp.setText(getSpannableColor(getResources().getString(R.string.video_guest_exp), getAdjustStr(bean.getExperience())));
        // Job, fxcode and trading style are passed raw, but getSpannableColor still swaps an empty
        // value for the placeholder.
        tvGuestJob.setText(getSpannableColor(getResources().getString(R.string.video_guest_job), (bean.getJob())));
        tvGuestHuiliao.setText(getSpannableColor(getResources().getString(R.string.video_guest_huiliao), (bean.getFxcode())));
        tvGuesttradingStyle.setText(getSpannableColor(getResources().getString(R.string.video_guest_trading_Style), (bean.getTradingStyle())));
        tvGuestquotations.setText(getAdjustStr(bean.getQuotations()));
    }

    @Override
    public void p2vShowDealData(DealDataBean bean) {
        // Each figure is a string from the bean. Rates get a "%" suffix and closed P/L a "$"
        // prefix, so "12.5" shows as "12.5%" and "300" as "$300".
        tvProfitRate.setText(getUnitPercent(bean.getProfitRate()));
        tvWinRate.setText(getUnitPercent(bean.getWinRate()));
        tvClosedPL.setText(getUnitMoney(bean.getClosedPL()));
        tvRetractRate.setText(getUnitPercent(bean.getRetractRate()));
    }

    @Override
    public void p2vRefreshCollectTrue() {
        ivCollectStatus.setImageResource(R.drawable.uilib_ic_top_inter_collect);
    }

    @Override
    public void p2vRefreshCollectFalse() {
        ivCollectStatus.setImageResource(R.drawable.uilib_ic_top_inter_uncollect);
    }

    @Override
    public void p2vRefreshLikeTrue(long likeCount) {
        ivLikeStatus.setImageResource(R.drawable.video_ic_video_like);
        // The liked state pairs the filled icon with colour font_5. The unliked state uses font_1.
        setLikeText(likeCount, BLResUtils.getColor(R.color.font_5));
    }

    /**
     * Shared by both like states so the count text and its colour are always updated together. A
     * count of 1234 is passed as the string "1234" to the common unit formatter.
     */
    private void setLikeText(long likeCount, int color) {
        tvLikeCount.setText(GlobalUnitFormatUtils.getCommonFormat(String.valueOf(likeCount)));
        tvLikeCount.setTextColor(color);
    }

    @Override
    public void p2vRefreshLikeFalse(long likeCount) {
        ivLikeStatus.setImageResource(R.drawable.video_ic_easy_un_like);
        setLikeText(likeCount, BLResUtils.getColor(R.color.font_1));
    }

    private SpannableString getSpannableColor(String label, String value) {
        // The value is passed through getAdjustStr first, so a null value shows the placeholder
        // after the label.
        return StringUtil.getSpannableColor(label, getAdjustStr(value), BLResUtils.getColor(R.color.font_2));
    }

    private String getAdjustStr(String originStr) {
        // Null and empty input both map to the shared placeholder string. Any other input is
        // returned unchanged.
        if (originStr == null || originStr.isEmpty()) return BLResUtils.getString(R.string.market_value_default);
        else return originStr;
    }

    private String getUnitPercent(String originStr) {
        if (originStr == null || originStr.isEmpty()) return BLResUtils.getString(R.string.market_value_default);
        else return originStr + "%";
    }

    private String getUnitMoney(String originStr) {
        if (originStr == null || originStr.isEmpty()) return BLResUtils.getString(R.string.market_value_default);
        else return "$" + originStr;
    }

    /**
     * Public entry point for code holding this fragment. It logs under the presenter's class tag
     * and hands the new bean to the presenter.
     */
    public void refreshData(VideoDetailBean bean) {
        LogUtil.debug(ImpVideoSummaryPresenter.class, "RefreshPage");
        iPresenter.v2pRefreshPage(bean);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to finish before the base class tears the view down, while the
        // view fields are still assigned.
        iPresenter.v2pFinish();
        super.onDestroyView();
    }

    @Override
    protected void onLazyLoad() {
        // Initial loading goes through the presenter only when the base class triggers the lazy
        // load, not when the view is created.
        iPresenter.v2pInitData();
    }
}
