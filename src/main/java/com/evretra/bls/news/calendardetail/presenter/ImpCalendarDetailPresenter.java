/*
 * Drives a detail screen for one calendar data item: it loads the item's explanation, queries its
 * history between two user-chosen dates, rescales the history values, and works out padded chart
 * bounds for display. It also builds a share image and share text. Calls go one way in a loop: the
 * view calls the v2p methods, the presenter forwards requests to iModel, the model answers through
 * the m2p callbacks, and the presenter pushes results back with the p2v calls. v2pInitData must
 * run first, because queries and the share image read calendarDataBean. The startTime and endTime
 * fields, and the isFirst flag, tie the date pickers to the first successful query.
 */
package com.evretra.bls.news.calendardetail.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetailchart.presenter.ImpCalendarDetailChartPresenter;
import com.evretra.bls.news.calendardetail.interfaces.CalendarDetailMVP;
import com.evretra.bls.news.calendardetail.model.ImpCalendarDetailModel;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.dialog.NormalMessageDialog;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.scichart.charting.visuals.SciChartSurface;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpCalendarDetailPresenter extends ImpBasePresenter implements CalendarDetailMVP.IPresenter {

    private final CalendarDetailMVP.IView iView;
    /**
     * The model receives this presenter so it can report results through the m2p callbacks.
     */
    private final CalendarDetailMVP.IModel iModel = new ImpCalendarDetailModel(this);

    /**
     * 0 means "not chosen yet"; calculateStartAndEndTime fills it from the first successful
     * result.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * Filled only by v2pShareText and read by v2pOnClickShare; each stays null until the view
     * supplies it.
     */
    private String actual;
    private String previous;
    private String consensus;

    /**
     * Holds the last non-empty history list; calculateUnit rewrites the value strings of these
     * same row objects in place.
     */
    private List<CalendarHistoryBean> dataBean = new ArrayList<>();

    private CalendarDataBean calendarDataBean;
    private CalendarExplainBean detailBean;

    /**
     * Chart axis bounds, recomputed from scratch on every successful query; Long.MAX_VALUE serves
     * as the "no minimum yet" sentinel.
     */
    private float max = 0f;
    private float min = Long.MAX_VALUE;

    /**
     * Stays true until the first non-empty query result, so default dates and header data are set
     * only once and page errors show only before that.
     */
    private boolean isFirst = true;

    public ImpCalendarDetailPresenter(CalendarDetailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData(CalendarDataBean bean) {

        // A null bean is ignored, leaving calendarDataBean null, so later queries and sharing do
        // nothing or show a wait message.
        if (null == bean) {
            return;
        }
        calendarDataBean = bean;
        // Without explanation data the title and header come from m2pGetExplainSuccess; otherwise
        // only the title is shown here and the header waits for the first history result.
        if (!calendarDataBean.containerExplainData()) {
            v2pGetExplain();
        } else {
            iView.p2vShowTitle(calendarDataBean.getTitle());
        }
    }

    private void p2vShowData() {
        iView.p2vShowData(calendarDataBean);
    }

    @Override
    public boolean v2pStartTimeValid(long mills) {
        // The candidate start is rejected, with the start-limit message, when
        // DateUtils.isBeforeDay(endTime, mills) holds; while endTime is still 0 the outcome
        // depends on that helper.
        boolean beforeDay = DateUtils.isBeforeDay(endTime, mills);

        if (beforeDay) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void v2pSetStartDate(long mills) {
        // An unchanged date returns early, so picking the same day again does not fire a duplicate
        // query.
        if (startTime == mills) {
            return;
        }
        startTime = mills;
        iView.p2vShowStartDate(DateUtils.date2Str(mills , BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
        // Every accepted start-date change queries again with the new range.
        v2pQueryData();
    }

    @Override
    public boolean v2pEndTimeValid(long mills) {
        // Mirrors v2pStartTimeValid with the arguments reversed: the candidate end is rejected
        // when it falls on a day before startTime.
        boolean beforeDay = DateUtils.isBeforeDay(mills, startTime);
        if (beforeDay) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_end_time_limit_str));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void v2pSetEndDate(long mills) {
        if (endTime == mills) {
            return;
        }

        endTime = mills;
        iView.p2vShowEndDate(DateUtils.date2Str(mills ,BlsDateFormat.getFORMAT_yyyy_MMM_dd()));

        v2pQueryData();
    }

    @Override
    public void v2pQueryData() {
        // No query runs until v2pInitData has stored a bean; before the first result, startTime
        // and endTime may still be 0 when passed to the model.
        if (null == calendarDataBean) {
            return;
        }

        iModel.p2vQueryData(startTime, endTime, calendarDataBean.getWebsite(), calendarDataBean.getUnscrambleId());
    }

    @Override
    public void v2pShareText(String actual, String previous, String consensus) {
        this.actual = actual;
        this.previous = previous;
        this.consensus = consensus;
    }

    @Override
    public void m2pQuerySuccess(List<CalendarHistoryBean> list) {

        // Results arriving after the view detached are dropped.
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        // An empty or null list ends the query with the empty state, and the previous dataBean and
        // axis bounds are kept.
        if (BLCollectionUtils.isEmpty(list)) {
            iView.p2vQueryEmptyData();
            return;
        }

        // The list work is posted to the main thread because it ends in view calls.
        SimpleTask.post2MainUIThread(() -> {
            dataBean = list;

            List<Long> xValues = new ArrayList<>();
            for (int i = 0; i < dataBean.size(); i++) {
                xValues.add(dataBean.get(i).getReleasedDate());
            }

            // xValues holds the release dates in the reverse order of the list, while the rows
            // themselves keep their original order.
            Collections.reverse(xValues);

            if (isFirst) {
                // The defaults need dataBean.get(0), which is safe here because the list was
                // checked to be non-empty.
                calculateStartAndEndTime();
                p2vShowData();
                isFirst = false;
            }

            calculateMaxAndMin(dataBean, xValues);
        });

    }

    private void calculateMaxAndMin(List<CalendarHistoryBean> list, List<Long> xValues) {

        // Each row's four values are parsed again per row; the float values here only feed the
        // bounds, while the display strings change later in calculateUnit.
        float revisedMaxFloat;

        float actualMax;
        float consensusMax;
        float previousMax;

        float minValue = Long.MAX_VALUE;
        max = 0f;
        min = Long.MAX_VALUE;

        for (int i = 0; i < list.size(); i++) {
            CalendarHistoryBean calendarHistoryBean = list.get(i);

            // Empty fields count as 0, so they still take part in the max below. A non-empty field
            // must be numeric text, or Float.parseFloat throws NumberFormatException inside the
            // posted task.
            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getActual()))
                actualMax = 0;
            else
                actualMax = Float.parseFloat(calendarHistoryBean.getActual());

            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getPrevious()))
                previousMax = 0;
            else
                previousMax = Float.parseFloat(calendarHistoryBean.getPrevious());

            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getConsensus()))
                consensusMax = 0;
            else
                consensusMax = Float.parseFloat(calendarHistoryBean.getConsensus());

            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getRevised()))
                revisedMaxFloat = 0;
            else
                revisedMaxFloat = Float.parseFloat(calendarHistoryBean.getRevised());

            // The row maximum includes fields counted as 0, and max starts at 0, so max never
            // drops below 0; for example, rows with only -3 and -1 give max 0 and min -3.
            float maxValue = Math.max(Math.max(Math.max(actualMax, previousMax), consensusMax), revisedMaxFloat);

            // 0 表示无数据，不参与最小值计算
            if (actualMax != 0) {
                minValue = Math.min(minValue, actualMax);
            }

            if (previousMax != 0) {
                minValue = Math.min(minValue, previousMax);
            }

            if (consensusMax != 0) {
                minValue = Math.min(minValue, consensusMax);
            }

            if (revisedMaxFloat != 0) {
                minValue = Math.min(minValue, revisedMaxFloat);
            }

            // max and min are fields that keep the widest values seen across the rows of this
            // query; they are reset at the start of each call.
            max = Math.max(maxValue, max);
            min = Math.min(minValue, min);

        }

        // When every field in every row is empty or 0, min still holds the sentinel and is reset
        // to 0.
        if (min == Long.MAX_VALUE) {
            min = 0;
        }

        // This must run after the loop, because it divides max and min by the scale and overwrites
        // the row strings the loop just parsed.
        String unit = calculateUnit(list);

        // This pads the bounds in order: min first, then max, using the already lowered min. With
        // max 10 and min 2, min becomes 2 - 8*0.25 = 0 and max becomes 10 + 10*0.5 = 15.
        min -= Math.abs(max - min) * 0.25f;

        max += Math.abs(max - min) * 0.5f;

        LogUtil.debug(ImpCalendarDetailChartPresenter.class, ">>>>" + max + ">>>>" + min);

        // The view receives the same row objects, now holding scaled value strings and units.
        iView.p2vQuerySuccess(list, xValues, max, min, unit);

    }

    private String calculateUnit(List<CalendarHistoryBean> list) {

        // Each value is divided by this scale and rounded to 3 decimals. With scale 1000, an
        // actual of "12500" becomes 12.5 before UnitUtil.getFormat formats it.
        Double scale = CalendarDataHelper.getScale(calendarDataBean);
        max = (float) CalculateUtils.getFloatValue(max / scale, 3);
        min = (float) CalculateUtils.getFloatValue(min / scale, 3);

        double actualValue;
        double previousValue;
        double consensusValue;
        double revisedValue;

        for (int i = 0; i < list.size(); i++) {
            CalendarHistoryBean calendarHistoryBean = list.get(i);
            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getActual()))
                actualValue = 0;
            else
                actualValue = Double.parseDouble(calendarHistoryBean.getActual());

            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getPrevious()))
                previousValue = 0;
            else
                previousValue = Double.parseDouble(calendarHistoryBean.getPrevious());

            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getConsensus()))
                consensusValue = 0;
            else
                consensusValue = Double.parseDouble(calendarHistoryBean.getConsensus());

            if (NewsHelper.getInstance().checkEmpty(calendarHistoryBean.getRevised()))
                revisedValue = 0;
            else
                revisedValue = Double.parseDouble(calendarHistoryBean.getRevised());

            // A value that is 0 or empty keeps its original string; only non-zero values are
            // replaced with the scaled, formatted text.
            if (actualValue != 0) {
                calendarHistoryBean.setActual(UnitUtil.getFormat(CalculateUtils.getFloatValue(actualValue / scale, 3)));
            }

            if (consensusValue != 0) {
                calendarHistoryBean.setConsensus(UnitUtil.getFormat(CalculateUtils.getFloatValue(consensusValue / scale, 3)));
            }

            if (previousValue != 0) {
                calendarHistoryBean.setPrevious(UnitUtil.getFormat(CalculateUtils.getFloatValue(previousValue / scale, 3)));
            }

            if (revisedValue != 0) {
                calendarHistoryBean.setRevised(UnitUtil.getFormat(CalculateUtils.getFloatValue(revisedValue / scale, 3)));
            }

            // Every row gets the same unit, derived only from the scale, which is also what this
            // method returns.
            calendarHistoryBean.setUnit(UnitUtil.getUnitByScale(scale));
        }


        return UnitUtil.getUnitByScale(scale);
    }

    @Override
    public void m2pQueryFailure(boolean isNetError) {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        iView.p2vQueryFailure(isNetError);

        // The full-page error appears only if no query has yet succeeded; later failures show only
        // the p2vQueryFailure feedback.
        if (isFirst) {
            iView.p2vShowPageError(isNetError);
        }
    }

    @Override
    public void v2pGetExplain() {
        // Explanation status codes used here: 0 loading, 1 shown, 2 failed, 3 network failure or
        // empty answer. A stored detailBean is shown again without a new request.
        if (detailBean != null) {
            iView.p2vExplainSetData(detailBean);
            iView.p2vExplainSetStatus(1);
        } else {
            iView.p2vExplainSetStatus(0);
            iModel.p2mGetExplain(calendarDataBean);
        }
    }

    @Override
    public void m2pGetExplainSuccess(CalendarExplainBean bean) {

        // A null answer is reported with status 3, the same code as a network failure.
        if (null == bean) {
            iView.p2vExplainSetStatus(3);
            return;
        }

        CalendarExplainBean.CalenderDetailModelBean calenderDetailModel = bean.getCalenderDetailModel();

        // Copies the explanation's figures, date, title, unit and up/down entries into
        // calendarDataBean, so the header and share text use the fetched values.
        calendarDataBean.setActual(calenderDetailModel.getActual());
        calendarDataBean.setConsensus(calenderDetailModel.getConsensus());
        calendarDataBean.setPrevious(calenderDetailModel.getPrevious());
        calendarDataBean.setReleasedDate(calenderDetailModel.getReleasedDate());
        calendarDataBean.setTitle(calenderDetailModel.getTitle());
        calendarDataBean.setUnit(bean.getUnit());
        calendarDataBean.setRevised(calenderDetailModel.getRevised());
        calendarDataBean.setUpDowns(bean.getUpDowns());

        p2vShowData();

        iView.p2vExplainSetData(bean);
        iView.p2vExplainSetStatus(1);
    }

    @Override
    public void m2pGetExplainFailure(boolean isNetError) {
        iView.p2vExplainSetStatus(isNetError ? 3 : 2);
    }

    private void calculateStartAndEndTime() {

        // Only dates still unset are defaulted: the start comes from the first row's release date
        // and the end from the current time. The fields are assigned directly, so no further query
        // is triggered.
        if (startTime == 0) {
            startTime = dataBean.get(0).getReleasedDate();
            iView.p2vShowStartDate(DateUtils.date2Str(startTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
        }
        if (endTime == 0) {
            endTime = DateUtils.getMills();
            iView.p2vShowEndDate(DateUtils.date2Str(endTime,BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
        }
    }

    @Override
    public List<CalendarHistoryBean> v2pGetData() {
        return dataBean;
    }

    @Override
    public void v2pOnClickEndTime() {
        // The dialog opens on the current end date, which is 0 until one is set.
        iView.p2vOpenEndTimeDialog(endTime);
    }

    @Override
    public void v2pOnClickStartTime() {
        iView.p2vOpenStartTimeDialog(startTime);
    }

    @Override
    public void v2pOnClickImage(View topView, Fragment bottomFragment, ShareBean shareBean) {
        try {
            // The share dialog is shown before the image is built; any exception in the steps
            // below posts GetShareImgUrlEvent(true) on EventBus.
            iView.v2pShowShareImageDialog(shareBean);
            Bitmap surfaceBitmap = null;
            if (bottomFragment != null && bottomFragment.getView() != null) {
                // Searches the bottom fragment's view tree for the chart surface; if none is
                // found, surfaceBitmap stays null and only the top view is captured.
                SciChartSurface surface = getSci((ViewGroup) bottomFragment.getView());
                if (surface != null) {
                    try {
                        surfaceBitmap = surface.exportToBitmap();
                    } catch (Exception e) {
                        // If exporting the chart throws, an empty-state layout bitmap the width of
                        // the screen and 300dp tall replaces it.
                        surfaceBitmap = ViewUtils.getBitmapByLayout(bottomFragment.getContext(), R.layout.uilib_layout_state_empty_small, ScreenUtil.getWidth(), ScreenUtil.dp2px(300));
                    }
                }
            }
            Bitmap bitmap = createBitmap(topView, surfaceBitmap);
            ShareBitmapFactory.saveShareBitmapWithTopUserInfo(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new GetShareImgUrlEvent(true));
        }
    }

    @Override
    public void v2pOnClickShare() {
        if (calendarDataBean == null) {
            // Sharing needs the bean's title, id and website, so it waits until v2pInitData has
            // run.
            iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_toast_please_wait));
        } else {
            // The website is joined with "" to pass it as a string; actual, previous and consensus
            // are whatever v2pShareText last stored, possibly null.
            iView.p2vShowShareDialog(ShareHelper.createCalendarDetailShare(calendarDataBean.getTitle(), calendarDataBean.getCalendarId(), calendarDataBean.getWebsite() + "", actual, previous, consensus));
        }
    }

    @Override
    public void v2pOnClickNotice() {
        // The notice dialog needs a FragmentManager, so nothing is shown when the view's context
        // is not a FragmentActivity.
        if (iView.p2vGetContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) iView.p2vGetContext();
            DialogFragmentController controller = new DialogFragmentController();
            controller.setTitle(BLStringUtils.getString(R.string.common_probability_way));
            controller.setContent(BLStringUtils.getString(R.string.common_probability_message));
            controller.setPositiveTips(BLStringUtils.getString(R.string.uilib_i_known));
            controller.setPositiveTvColor(BLResUtils.getColor(R.color.system_1));
            controller.setRadius(12);
            NormalMessageDialog.newInstance(controller).show(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void m2pGetUpDownInfoSuccess(CalendarUpDowns calendarUpDowns) {
        if (!isAttach()) {
            return;
        }

        // A non-null result replaces any earlier up/down entries with a one-element list and sets
        // the symbol to show. The view is not refreshed here; the data is read the next time the
        // bean is displayed or shared.
        if (calendarUpDowns != null) {
            calendarDataBean.setShowSymbol(calendarUpDowns.getSymbolName());
            List<CalendarUpDowns> upDownsList = new ArrayList<>();
            upDownsList.add(calendarUpDowns);
            calendarDataBean.setUpDowns(upDownsList);
        }
    }

    @Override
    public void m2pGetUpDownInfoFailure(boolean isNetError) {

    }

    /**
     * Depth-first, pre-order search that returns the first SciChartSurface found among the
     * descendants, or null if there is none.
     */
    private SciChartSurface getSci(ViewGroup viewGroup) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof SciChartSurface) {
                return (SciChartSurface) viewGroup.getChildAt(i);
            } else {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    SciChartSurface sci = getSci((ViewGroup) viewGroup.getChildAt(i));
                    if (sci != null) {
                        return sci;
                    }
                }
            }
        }
        return null;
    }

    private Bitmap createBitmap(View view, Bitmap blsTvChartViewBitmap) {
        //创建了一个长宽等于控件的图片
        int w = view.getWidth();
        // Both sizes come from the laid-out view; a view that has not been measured yet reports 0.
        int h = view.getHeight();

        //拿到这个图片的Bitmap对象
        Bitmap mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

        //然后创建画布并绑定到 图片上，这样画布就可以再图片上进行画制
        Canvas c = new Canvas(mBitmap);

        /**
         * new 一个抗锯齿、文字加粗的画笔
         */
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        p.setColor(Color.WHITE);
        // RGB_565 has no alpha channel, so the canvas is filled white first to give transparent
        // parts of the view a white background.
        c.drawRect(0, 0, w, h, p);
        //把控件的内容绘制在上面
        view.draw(c);

        if (blsTvChartViewBitmap != null) {
            // The bottom 307dp strip of the captured view is whited out, and the chart bitmap is
            // drawn over it with a 16dp left inset.
            c.drawRect(0, h - ScreenUtil.dp2px(307), w, h, p);
            c.drawBitmap(blsTvChartViewBitmap, ScreenUtil.dp2px(16), h - ScreenUtil.dp2px(307), p);
        }

        c.save();

        c.restore();

        // Reserves a 44dp title band above the captured content. The final bitmap adds 10dp more
        // at the bottom, so at 3x density a 2000px-tall view gives 2000 + 132 + 30 = 2162px.
        int statusBarHeight = ScreenUtil.dp2px(44);
        int width = w;
        int height = h + statusBarHeight;

        //创建分享图，上方标题栏，下方内容
        Bitmap shareBitmap = Bitmap.createBitmap(width, height + ScreenUtil.dp2px(10), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(shareBitmap);

        //描背景
        p.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height + ScreenUtil.dp2px(10), p);

        //画导航栏
        p.setColor(ActivityCompat.getColor(BLAndroidUtils.app(), R.color.font_1));
        p.setTextSize(ScreenUtil.sp2px(18));
        Rect bounds = new Rect();
        String title = calendarDataBean.getTitle();
        // Titles longer than 8 characters are cut: "ABCDEFGHIJ" becomes "ABCDEFGH...".
        if (title.length() > 8){
            title = title.substring(0,8) + "...";
        }
        p.getTextBounds(title, 0, title.length(), bounds);
        // The title is centered horizontally (>> 1 halves the spare width), and its baseline sits
        // 8dp below the text's own height.
        canvas.drawText(title, (width - bounds.width()) >> 1, (bounds.height() + ScreenUtil.dp2px(8)), p);

        //画底部数据
        p.setColor(Color.WHITE);
        // The captured content is drawn below the 44dp title band.
        canvas.drawBitmap(mBitmap, 0, statusBarHeight, p);

        return shareBitmap;
    }
}
