/*
 * Shows a popup for a touched chart point, listing the time and, for each checked series, its
 * description and value at that point. The panel passes in its own series list, so checked changes
 * made there are seen here. refreshData sizes the popup's root view from the widest title, value
 * and time text and the number of checked series, and must run again whenever the checked set
 * changes. refreshContent fills the rows for each touched entry.
 */
package com.evretra.bls.data.chart.markview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataChartMarkView extends MarkerView {

    private LinearLayout llContent;
    private TextView tvTime;
    private List<LineDataBean> dataBeans = new ArrayList<>();
    private boolean showPercent;
    /**
     * Passed as the panel's isDutou flag; it raises the popup's minimum width from 100 dp to 140
     * dp.
     */
    private boolean showDuotou;

    public DataChartMarkView(Context context, int layoutResource, boolean showPercent, boolean showDuotou) {
        super(context, layoutResource);
        this.showPercent = showPercent;
        this.showDuotou = showDuotou;
        tvTime = findViewById(R.id.tv_time);
        llContent = findViewById(R.id.ll_content);
        if (ScreenUtil.isRtl()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Stores the list by reference, not as a copy, and then resizes the popup for the new series.
     */
    public void setDataBeans(List<LineDataBean> dataBeans) {
        this.dataBeans = dataBeans;
        refreshData();
    }

    // 设置数据内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data is the LineBean that the panel attached when it built the entry.
        LineBean lineBean = (LineBean) e.getData();
        if (BLCollectionUtils.isEmpty(dataBeans)) return;

        List<LineBean> lineBeans = dataBeans.get(0).getBeans();
        if (BLCollectionUtils.isEmpty(lineBeans)) {
            return;
        }

        // The touched time is looked up in the first series to get an index shared by all series.
        // If no time matches, the index stays 0.
        int index = 0;
        for (int i = 0; i < lineBeans.size(); i++) {
            if (lineBean.getTime() == lineBeans.get(i).getTime()) {
                index = i;
                break;
            }
        }

        // Rows are rebuilt on every touch, one per checked series, so the popup always matches the
        // current checked set.
        llContent.removeAllViews();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isChecked()) {
                LayoutInflater.from(getContext()).inflate(R.layout.macrodata_item_mark, llContent, true);
                View child = llContent.getChildAt(llContent.getChildCount() - 1);
                TextView tvTitle = child.findViewById(R.id.tv_title);
                TextView tvValue = child.findViewById(R.id.tv_value);
                tvTitle.setText(dataBeans.get(i).getDes());

                List<LineBean> dataBeanBeans = dataBeans.get(i).getBeans();
                // Skips the value for a series shorter than the first one, leaving its row with
                // only a title.
                if (!BLCollectionUtils.isEmpty(dataBeanBeans) && index < dataBeanBeans.size()) {
                    LineBean lineBeanValue = dataBeanBeans.get(index);

                    // A preformatted value string takes priority over the float, which is
                    // formatted by getValue instead.
                    if (lineBeanValue.getValueStr() != null) {
                        String value = lineBeanValue.getValueStr();
                        String unit = GlobalUnitFormatUtils.getUnit(value);
                        tvValue.setText(GlobalUnitFormatUtils.getFormatStr(value) + unit);
                        // In right-to-left layouts, values with no unit or a percent unit are laid
                        // out left to right and aligned to the end.
                        if (ScreenUtil.isRtl()) {
                            if (TextUtils.isEmpty(unit) || unit.contains("%")) {
                                tvValue.setTextDirection(View.TEXT_DIRECTION_LTR);
                                tvValue.setGravity(Gravity.END);
                            }
                        }
                    } else {
                        String value = getValue(dataBeanBeans.get(index).getValue());
                        String unit = GlobalUnitFormatUtils.getUnit(value);
                        tvValue.setText(GlobalUnitFormatUtils.getFormatStr(value) + unit);
                        if (ScreenUtil.isRtl()) {
                            if (TextUtils.isEmpty(unit) || unit.contains("%")) {
                                tvValue.setTextDirection(View.TEXT_DIRECTION_LTR);
                                tvValue.setGravity(Gravity.END);
                            }
                        }
                    }
                }
            }
        }

        String formatTime = showPercent ? BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm() : BlsDateFormat.getFORMAT_yyyy_MM_dd();
        String date = DateUtils.date2Str(lineBean.getTime(), formatTime);
        tvTime.setText(date);

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Places the popup 10 dp right and 10 dp below the touched point.
        return new MPPointF(ScreenUtil.dp2px(10), ScreenUtil.dp2px(10));
    }

    private String getValue(float value) {
        // With percent on, a value of 12.3 becomes "12.30%"; otherwise the float's plain string is
        // used.
        return showPercent ? BlsFormat.format("%.2f%%", value) : String.valueOf(value);
    }

    /**
     * Popup width is the largest of: the title width plus the widest value, plus 25 dp; a 100 or
     * 140 dp minimum; and a sample time string plus 30 dp. The widest value is chosen by character
     * count, not by measured width.
     */
    public void refreshData() {
        try {
            List<LineBean> lineBeans = new ArrayList<>();
            int maxValueWidth = 0;
            for (int i = 0; i < dataBeans.size(); i++) {
                LineDataBean kLineBean = dataBeans.get(i);
                if (kLineBean.isChecked()) {
                    List<LineBean> beans = kLineBean.getBeans();
                    if (!BLCollectionUtils.isEmpty(beans)) {
                        // The width of the first entry's description stands in for the whole
                        // series' title width.
                        LineBean lineBean = beans.get(0);
                        int textWidth = (int) ViewUtils.getTextWidth(getContext(), lineBean.getDes(), 10, true);
                        String maxValue = "";
                        for (int j = 0; j < beans.size(); j++) {
                            LineBean currentLineBean = beans.get(j);
                            String value;
                            if (currentLineBean.getValueStr() != null) {
                                value = currentLineBean.getValueStr();
                            } else {
                                value = getValue(currentLineBean.getValue());
                            }
                            value = GlobalUnitFormatUtils.getFormatStr(value) + GlobalUnitFormatUtils.getUnit(value);
                            if (maxValue.length() < value.length()) {
                                maxValue = value;
                            }
                        }

                        int maxTextWidth = textWidth + (int) ViewUtils.getTextWidth(getContext(), "_" + maxValue, 12, false);
                        maxValueWidth = Math.max(maxValueWidth, maxTextWidth);

                        lineBeans.add(lineBean);
                    }
                }
            }

            int minWidth = showDuotou ? 140 : 100;
            int minDefaultWidth = ScreenUtil.dp2px(minWidth);
            maxValueWidth += ScreenUtil.dp2px(25);
            maxValueWidth = Math.max(maxValueWidth, minDefaultWidth);

            // Measures today's date in the same format as the popup's time line, with a tag added,
            // only to size the popup.
            String time = DateUtils.date2Str(new Date(), showPercent ? BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm() : BlsDateFormat.getFORMAT_yyyy_MM_dd());
            time += BLResUtils.getString(R.string.macrodata_data_panel_market_tag);

            maxValueWidth = Math.max(maxValueWidth, (int) ViewUtils.getTextWidth(getContext(), time, 10, true) + ScreenUtil.dp2px(30));

            // Height is 22 dp per checked series plus 57 dp, so two checked series give 101 dp.
            int height = ScreenUtil.dp2px(22 * lineBeans.size() + 57);
            View rootView = findViewById(R.id.v_root);
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(maxValueWidth, height));
            // Measures and lays out the root view at once so the popup has its new size before the
            // chart next draws it.
            rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
