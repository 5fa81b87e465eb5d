/*
 * Builds and manages a SciChart custom annotation that shows indicator values as a row of small
 * coloured labels plus one separate text view. The Builder collects colours and an optional
 * position. create() inflates the view, adds one TextView per colour and wraps the view in an
 * annotation anchored top-left in relative coordinates. show() and hide() add or remove that
 * annotation on the surface, and the showText overloads fill the labels. reversionChange shifts
 * the single text view to leave room for the price-adjustment label. Labels follow the colour list
 * order, and text and colour lists passed later are matched to labels by index.
 */
package com.evretra.bls.market.utils.sci;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationCoordinateMode;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint;
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint;
import com.scichart.extensions.builders.AnnotationBuilder;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SciTextMark {


    private final CustomAnnotation marker;

    private final Builder builder;

    private LinearLayout llTvList;

    private TextView tv;



    private final SciChartSurface surface;

    private boolean isLand;


    private SciTextMark(SciChartBuilder sciChartBuilder,
                        SciChartSurface sciChartSurface, Builder builder, boolean isLand ) {
        this.surface = sciChartSurface;
        this.builder = builder;
        this.isLand = isLand;
        final Context context = sciChartSurface.getContext();

        // getMarkView runs here, so llTvList and tv are assigned before the constructor returns
        // and exist for every later call.
        AnnotationBuilder.CustomAnnotationBuilder annotationBuilder = sciChartBuilder.newCustomAnnotation()
                .withContent(getMarkView(context));

        // Explicit x1/y1 are applied only in non-Chinese portrait mode; in the Chinese or
        // landscape case the annotation is built without them, and reversionChange moves the text
        // instead.
        if (!LanguageUtil.isZh() && !isLand) {
            annotationBuilder = annotationBuilder.withX1(builder.x1).withY1(builder.y1);

        }

        // Relative mode makes x1/y1 fractions of the surface rather than data values, and the
        // view's top-left corner sits at that point.
        marker = annotationBuilder.withCoordinateMode(AnnotationCoordinateMode.Relative)
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Left)
                .withVerticalAnchorPoint(VerticalAnchorPoint.Top)
                .build();
    }


    private View getMarkView(Context context) {
        View view = View.inflate(context, R.layout.market_include_sci_txt_mark, null);
        llTvList = view.findViewById(R.id.ll_sci_tv_list);
        tv = view.findViewById(R.id.tv);

        // One label is made per colorList entry, so the colour count fixes how many values
        // showText fills; each entry is a colour resource id resolved through the context.
        for (int i = 0; i < builder.colorList.size(); i++) {
            int color = builder.colorList.get(i);
            TextView textView = new TextView(context);
            // Forces left-to-right text so numbers read the same in right-to-left locales.
            textView.setTextDirection(View.TEXT_DIRECTION_LTR);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // The 5dp end margin separates neighbouring labels.
            layoutParams.setMargins(0, 0,
                    ScreenUtil.dp2px(5), 0);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(0, 0, 0, 0);
            textView.setTextSize(9);
            textView.setTextColor(context.getResources().getColor(color));

            llTvList.addView(textView);
        }

        // A colour of 0 means none was set, so the single text view keeps its layout colour.
        if (builder.color != 0) {
            tv.setTextColor(context.getResources().getColor(builder.color));
        }

        return view;
    }

    public void show() {
        // Checking first avoids adding the same annotation twice when show() is called repeatedly.
        if (!surface.getAnnotations().contains(marker)) {
            Collections.addAll(surface.getAnnotations(), marker);
        }
    }

    public void hide() {
        surface.getAnnotations().remove(marker);

    }

    /**
     * 是否显示多条本品数据
     *
     * @param show
     */
    public void showDuotaData(boolean show) {
        // INVISIBLE rather than GONE keeps the row's space, so surrounding views do not shift.
        if (show) {
            llTvList.setVisibility(View.VISIBLE);
        } else {
            llTvList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示指标相关数据
     *
     * @param texts 文本内容
     */
    public void showText(String... texts) {
        List<TextView> tvList = getTvList();

        // Indexes texts by label position, so texts must have at least as many entries as there
        // are labels; extra entries are ignored.
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setText(texts[i]);
        }

    }

    /**
     * 设置子类text颜色
     *
     * @param textsColor 文本颜色
     */
    public void setSubTextColor(List<Integer> textsColor) {
        List<TextView> tvList = getTvList();
        // These are colour values, not resource ids; a list shorter than the label count is
        // ignored entirely rather than applied in part.
        if (textsColor.size() >= tvList.size()) {
            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setTextColor(textsColor.get(i));
            }
        }
    }


    /**
     * 显示指标相关数据
     *
     * @param texts 文本内容
     */
    public void showText(List<String> texts) {
        List<TextView> tvList = getTvList();

        // Same rule as the varargs version: the list must cover every label.
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setText(texts.get(i));
        }

    }

    private List<TextView> getTvList() {
        List<TextView> tvList = new ArrayList<>();
        // Rebuilds the list from the container's children on each call and casts each one, so the
        // container must hold only TextViews.
        for (int i = 0; i < llTvList.getChildCount(); i++) {
            tvList.add(((TextView) llTvList.getChildAt(i)));
        }
        return tvList;

    }

    /**
     * 显示指标相关数据
     *
     * @param text 文本内容
     */
    public void showText(String text) {
        tv.setText(text);
    }


    /**
     * 复权改变时候  需要carry位置信息
     *
     * @param exStatus
     */
    public void reversionChange(boolean exStatus) {
        //只有在中文或横屏的时候才走逻辑
        if (!LanguageUtil.isZh() && !isLand) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
        String status = "";
        // Without adjust status the label stays empty; stored reversion 0, 1 or 2 picks the no,
        // forward or backward adjust string, and any other value also leaves it empty.
        if (exStatus) {
            int reversion = MarketSpUtil.getCurrentReversion();
            if (reversion == 0) {
                status = BLResUtils.getString(R.string.forex_fq_not);
            } else if (reversion == 1) {
                //前复权
                status = BLResUtils.getString(R.string.forex_fq_pre);
            } else if (reversion == 2) {
                status = BLResUtils.getString(R.string.forex_fq_post);
            }
        }


        // Width is measured at text size 10.
        int exStatusWidth = (int) ViewUtils.getTextWidth(tv.getContext(), status, 10, false);


        // Start margin is the measured label width plus 12dp; for example, a 30px label with 12dp
        // at density 3 (36px) gives 66px.
        layoutParams.setMarginStart(exStatusWidth + ScreenUtil.dp2px(12));
        tv.setLayoutParams(layoutParams);
    }

    public static class Builder {


        /**
         * Colour resource id for the single text view; 0 leaves it unchanged.
         */
        private int color;

        /**
         * Used only in non-Chinese portrait mode, as relative coordinates.
         */
        private Comparable x1;
        private Comparable y1;

        /**
         * setColorList replaces this list with the caller's list itself, not a copy.
         */
        private List<Integer> colorList = new ArrayList<>();


        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorList(List<Integer> colorList) {
            this.colorList = colorList;
            return this;
        }


        public Builder setX1(Comparable x1) {
            this.x1 = x1;
            return this;
        }

        public Builder setY1(Comparable y1) {
            this.y1 = y1;
            return this;
        }

        /**
         * Builds the mark at once from the builder's current values; setter calls made afterwards
         * do not rebuild its views.
         */
        public SciTextMark create(SciChartBuilder sciChartBuilder, SciChartSurface sciChartSurface,
                                  boolean isLand) {

            return new SciTextMark(sciChartBuilder, sciChartSurface, this, isLand);
        }
    }
}
