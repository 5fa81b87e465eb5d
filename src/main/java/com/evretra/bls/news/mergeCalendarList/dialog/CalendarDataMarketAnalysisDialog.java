/*
 * Bottom sheet showing the release history of one economic calendar entry: header values from
 * setValue, a start/end date range, a value chart and a market chart. initView wires the controls,
 * adds the chart fragment and makes the first getData request with both dates at 0. A successful
 * reply is parsed into CalendarHistoryBean rows. m2pQuerySuccess processes them on a background
 * thread while calculateStartAndEndTime fills in any unset dates. The background work scales the
 * rows and derives padded axis bounds in the shared max and min fields, then posts to the main
 * thread to feed both charts. Each date change repeats the request.
 */
package com.evretra.bls.news.mergeCalendarList.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetailchart.presenter.ImpCalendarDetailChartPresenter;
import com.evretra.bls.news.calendardetail.calendardetailchart.view.CalendarDetailChartFragment;
import com.evretra.bls.news.databinding.NewsDialogCalendarDataMarketAnalysisBinding;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalendarDataMarketAnalysisDialog extends BottomSheetDialogFragment {
    /**
     * Used for inflation and the date pickers. When a picked date is rejected it is cast to
     * BaseActivity to show the message, so callers must pass a BaseActivity.
     */
    private final Context mContext;
    CalendarDataBean bean;
    NewsDialogCalendarDataMarketAnalysisBinding binding;
    private CalendarDetailChartFragment barChartFragment;
    /**
     * Range bounds in epoch milliseconds. A value of 0 means not yet chosen: the first request
     * sends it, and calculateStartAndEndTime later replaces it.
     */
    private long startTime;
    private long endTime;
    private float min;
    private float max;
    private int upDownColor;
    private String actualText;
    private String consensusText;
    private String preText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.news_dialog_calendar_data_market_analysis, null);
        binding = NewsDialogCalendarDataMarketAnalysisBinding.bind(view);
        int height = ScreenUtil.dp2px(645);
        view.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        height
                ));
        initView();
        return view;
    }

    public CalendarDataMarketAnalysisDialog(Context context, CalendarDataBean bean) {
        this.mContext = context;
        this.bean = bean;
    }

    /**
     * Must be called before the view is created, because initView copies these four values into
     * the header group only once. Returns this so it can be chained after the constructor.
     */
    public CalendarDataMarketAnalysisDialog setValue(int upDownColor, String actualText, String consensusText, String preText) {
        this.upDownColor = upDownColor;
        this.actualText = actualText;
        this.consensusText = consensusText;
        this.preText = preText;
        return this;
    }

    private void initView() {
        binding.ivCalendarFilterClose.setOnClickListener(v -> dismiss());
        binding.title.setText(bean.getTitle());
        /*公共数据*/
        binding.calendarValueGroup.setData(upDownColor, actualText, consensusText, preText);
        // The chosen start is checked against the current end before the date dialog accepts it.
        // An accepted pick updates the label and reloads the history for the new range.
        binding.historyStartTime.setOnClickListener(v -> new NewsSelectDateDialog(mContext).Builder()
                .setSelect(startTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        startTime = calendar.getTimeInMillis();
                        binding.historyStartTime.setText(DateUtils.date2Str(startTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
                        getData();
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        // Rejects the pick when DateUtils.isBeforeDay(endTime, picked) is true,
                        // leaving startTime and its label unchanged.
                        if (DateUtils.isBeforeDay(endTime, calendar.getTimeInMillis())) {
                            ((BaseActivity) mContext).p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
                            return false;
                        }
                        return true;
                    }
                })
                .show());

        binding.historyEndTime.setOnClickListener(v -> new NewsSelectDateDialog(mContext).Builder()
                .setSelect(endTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        endTime = calendar.getTimeInMillis();
                        binding.historyEndTime.setText(DateUtils.date2Str(endTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
                        getData();
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        // The end picker uses the mirrored check isBeforeDay(picked, startTime)
                        // and shows the same start-time limit message when it rejects a pick.
                        if (DateUtils.isBeforeDay(calendar.getTimeInMillis(),startTime)) {
                            ((BaseActivity) mContext).p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
                            return false;
                        }
                        return true;
                    }
                })
                .show());

        // The history chart is hosted as a child fragment in barChartFrame with an empty
        // action_tag argument. It is added before getData, so it is in place before any reply
        // arrives.
        barChartFragment = new CalendarDetailChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", "");
        barChartFragment.setArguments(bundle);
        if (!barChartFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.barChartFrame, barChartFragment, "barChartFrame")
                    .commit();
        }
        getData();
    }

    private void getData() {
        NewsApi.getNewsCalendarChart(bean.getUnscrambleId(), startTime, endTime, bean.getWebsite(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                // Only a sub-code equal to this literal is handled. Any other reply, an empty body
                // or an error callback leaves the dialog as it is.
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    String analyst = response.getBodyMessage();
                    if (TextUtils.isEmpty(analyst)) {
                        return;
                    }
                    String to = BLResUtils.getString(R.string.news_to);
                    // Every occurrence of the localised news_to string is removed from the raw
                    // body before it is parsed as a JSON list.
                    if(analyst.contains(to)){
                        analyst = analyst.replace(to, "");
                    }
                    List<CalendarHistoryBean> list = BLJsonUtils.fromJsonToList(analyst, CalendarHistoryBean.class);
                    m2pQuerySuccess(list);
                    calculateStartAndEndTime(list);
                }
            }
            @Override
            public void onError(boolean logout, int errorCode, String msg) {

            }
        });
    }

    private void calculateStartAndEndTime(List<CalendarHistoryBean> list) {
        if (!CollectionUtils.isEmpty(list)) {
            // Only fields still at zero are filled, so a date the user picked survives later
            // reloads. On the first load the start becomes the first row's release date and the
            // end becomes the current time. An empty list leaves both at 0.
            if (startTime == 0) {
                startTime = list.get(0).getReleasedDate();
                binding.historyStartTime.setText(DateUtils.date2Str(startTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
            }
            if (endTime == 0) {
                endTime = DateUtils.getMills();
                binding.historyEndTime.setText(DateUtils.date2Str(endTime, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
            }
        }
    }

    public void m2pQuerySuccess(List<CalendarHistoryBean> data) {
        if (BLCollectionUtils.isEmpty(data)) {
            return;
        }
        // Building the release times and the chart bounds runs off the main thread.
        // calculateMaxAndMin posts the chart update back itself, and it receives the times in the
        // reverse of the list's order.
        SimpleTask.runInBackground(() -> {
            List<Long> times = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                times.add(data.get(i).getReleasedDate());
            }
            Collections.reverse(times);
            calculateMaxAndMin(data, times);
        });
    }

    /**
     * Synchronized because overlapping replies can each start a background run, and every run
     * writes the shared max and min fields. Holding the lock keeps one run's scaling and padding
     * from interleaving with another's.
     */
    private synchronized void calculateMaxAndMin(List<CalendarHistoryBean> list, List<Long> times) {
        // Blank values count as 0. They can raise max but are kept out of min. Example: actual 2,
        // previous 4, consensus 3, blank revised gives localMax 4 and localMin 2.
        max = 0;
        // Long.MAX_VALUE marks that no non-zero value has been seen yet. A value equal to 0,
        // whether blank or not, never lowers min.
        min = Long.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            CalendarHistoryBean bean = list.get(i);
            float actual = NewsHelper.getInstance().checkEmpty(bean.getActual()) ? 0 : Float.parseFloat(bean.getActual());
            float previus = NewsHelper.getInstance().checkEmpty(bean.getPrevious()) ? 0 : Float.parseFloat(bean.getPrevious());
            float consensus = NewsHelper.getInstance().checkEmpty(bean.getConsensus()) ? 0 : Float.parseFloat(bean.getConsensus());
            float revised = NewsHelper.getInstance().checkEmpty(bean.getRevised()) ? 0 : Float.parseFloat(bean.getRevised());

            float localMax = Math.max(Math.max(Math.max(actual, previus), consensus), revised);
            float localMin = Long.MAX_VALUE;
            if(actual != 0){
                localMin = Math.min(localMin, actual);
            }
            if(previus != 0){
                localMin = Math.min(localMin, previus);
            }
            if(consensus != 0){
                localMin = Math.min(localMin, consensus);
            }
            if(revised != 0){
                localMin = Math.min(localMin, revised);
            }
            max = Math.max(localMax, max);
            min = Math.min(localMin, min);
        }
        // If every value was 0 or blank, the marker survives and min falls back to 0, so the
        // padding below works on a real range.
        if(min == Long.MAX_VALUE){
            min = 0;
        }
        // Must run before the padding. It divides max and min by the entry's scale and rewrites
        // each row's values in that same scale, so the bounds and the rows share units.
        String unit = calculateUnit(list);
        // Min drops by a quarter of the range, then max rises by half of the already widened
        // range. With scaled max 4 and min 2: min = 2 - 2 × 0.25 = 1.5, then max = 4 + 2.5 × 0.5 =
        // 5.25.
        min = min - Math.abs(max - min) * 0.25F;
        max = max + Math.abs(max - min) * 0.5F;
        LogUtil.debug(ImpCalendarDetailChartPresenter.class, ">>>>" + max +">>>>" + min);
        final float chartMax = max;
        final float chartMin = min;
        SimpleTask.post2MainUIThread(() ->{
            // The sheet may have been dismissed while the background work ran. Once it is no
            // longer added, both chart updates are skipped.
            if (!isAdded()) {
                return;
            }
            barChartFragment.setShowInCalendarDataDialog();
            barChartFragment.setChart(0);
            barChartFragment.setData(list, chartMax, chartMin, unit);

            // The market chart is built from the calendar id and the reversed release times. It is
            // added into marketChart only when the returned fragment is not already added.
            Fragment marketFragment = PageJumpUtil.getMarketCalendarDialogFragment(bean.getCalendarId(), times);
            if (!marketFragment.isAdded()){
                getChildFragmentManager().beginTransaction()
                        .add(R.id.marketChart, marketFragment)
                        .commit();
            }
        });
    }

    private String calculateUnit(List<CalendarHistoryBean> list) {
        // The scale comes from the calendar entry. Max and min are divided by it with precision
        // argument 3, before calculateMaxAndMin pads them.
        double scale = CalendarDataHelper.getScale(bean);
        max = (float) CalculateUtils.getFloatValue(max/scale, 3);
        min = (float) CalculateUtils.getFloatValue(min/scale,3);
        for (int i = 0; i < list.size(); i++) {
            CalendarHistoryBean bean = list.get(i);
            double actual = NewsHelper.getInstance().checkEmpty(bean.getActual()) ? 0 : Double.parseDouble(bean.getActual());
            double previus = NewsHelper.getInstance().checkEmpty(bean.getPrevious()) ? 0 : Double.parseDouble(bean.getPrevious());
            double consensus = NewsHelper.getInstance().checkEmpty(bean.getConsensus()) ? 0 : Double.parseDouble(bean.getConsensus());
            double revised = NewsHelper.getInstance().checkEmpty(bean.getRevised()) ? 0 : Double.parseDouble(bean.getRevised());
            // Only non-zero values are rewritten, so blank strings stay blank. Each replacement is
            // the original value divided by the scale: with scale 1000, "2500" becomes the
            // formatted form of 2.5. These edits change the list rows themselves, which setData
            // later receives.
            if (actual != 0) {
                bean.setActual(UnitUtil.getFormat(CalculateUtils.getFloatValue(actual/scale,3)));
            }
            if (consensus != 0) {
                bean.setConsensus(UnitUtil.getFormat(CalculateUtils.getFloatValue( consensus/scale, 3)));
            }
            if (previus != 0) {
               bean.setPrevious(UnitUtil.getFormat(CalculateUtils.getFloatValue(previus/scale, 3)));
            }
            if (revised != 0) {
                bean.setRevised(UnitUtil.getFormat(CalculateUtils.getFloatValue(revised/scale, 3)));
            }
            // Every row gets the unit text for the scale, and the same text is returned for the
            // chart.
            bean.setUnit(UnitUtil.getUnitByScale(scale));
        }
        return UnitUtil.getUnitByScale(scale);
    }
}
