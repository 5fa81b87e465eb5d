/*
 * A card view that shows one analyst stock signal from a MarketNewsBean.StockInfo: name, live
 * price and change, trade status, buy/sell badge, deadline, a gain/loss points badge, and a small
 * line chart of values. Each constructor runs init, which inflates the layout and configures the
 * chart with one empty dataset. bindData fills the fixed fields and calls refreshMarketData once
 * with isActiveUpdate false. Later calls with true recolor the price by comparing it with the last
 * close kept in oldClose. For trade status 2, the points are computed from entry and ask/bid
 * prices and written back into the StockInfo through setPoint and setSuccessStatus.
 * setKLineChartData swaps the values of the chart's first dataset.
 */
package com.evretra.bls.uilib.widget.signal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.databinding.LayoutNewsAnalystStockinfoBinding;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.module.ai.AiSignalHelper;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class StockInfoView extends ConstraintLayout {
    private LayoutNewsAnalystStockinfoBinding binding;
    private LineChart chart;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * available here and the color exists before init.
     */
    private final int defaultGreyColor = ContextCompat.getColor(getContext(), R.color.color_8A8F99);

    public StockInfoView(@NonNull Context context) {
        super(context);
        init();
    }

    public StockInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * binding and chart stay null until this runs, so every constructor must call it before any
     * other method is used.
     */
    private void init() {
        binding = LayoutNewsAnalystStockinfoBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.layout_news_analyst_stockinfo, this, true));
        initChart();
    }

    public void bindData(MarketNewsBean.StockInfo data) {
        if (data == null) {
            return;
        }
        binding.stockName.setText(data.getStockName());
        // This runs before the text measurement below, so the measured widths come from the price
        // and change strings it has just set.
        refreshMarketData(data, false);
        // Width is zero before the first layout pass, which is why the max width is applied only
        // when width > 0.
        float width = (getRight()-getLeft()) - getPaddingStart() - getPaddingEnd();

        Paint paint = new Paint();
        paint.setTextSize(ScreenUtil.sp2px(10));
        float stockRateWidth = paint.measureText(binding.tvStockPrice.getText().toString());
        float stockFiledWidth = paint.measureText(binding.tvStockUpDown.getText().toString());
        float leftMargin = ScreenUtil.dp2px(5);
        float rightMargin = ScreenUtil.dp2px(12);
        float imgWH = ScreenUtil.dp2px(40);
        // The name gets whatever remains after the price text, the change text, the two spacings
        // and the image size. For example, width 300 with texts measuring 40 and 60 leaves 200
        // minus the three converted dp sizes. The result can go negative on a narrow card.
        float maxStockNameWidth = width - stockRateWidth - stockFiledWidth - leftMargin - rightMargin - imgWH;
        if (width > 0) {
            binding.stockName.setMaxWidth((int) maxStockNameWidth);
        }
        binding.tvTradeStatus.setText(data.getTradeStatusText());

        // Statuses 1 and 4 are grey, 2 uses the theme color and 3 uses the font color. Any other
        // value leaves the previous text color in place.
        switch (data.getTradeStatusX()) {
            case 1:
            case 4:
                binding.tvTradeStatus.setTextColor(defaultGreyColor);
                break;
            case 2:
                binding.tvTradeStatus.setTextColor(BLResUtils.getColor(R.color.theme_c0));
                break;
            case 3:
                binding.tvTradeStatus.setTextColor(BLResUtils.getColor(R.color.font_6));
                break;
        }
        // Only direction 1 is shown as buy; every other value is shown as sell. The badge fill is
        // the same up/down color at 20% alpha.
        if (data.getTradeDirection() == 1) {
            binding.tvTradeDirection.setText(BLStringUtils.getString(R.string.news_Buy));
            binding.tvTradeDirection.setTextColor(MarketUiHelper.getInstance().getUpColor());
            binding.tvTradeDirection.setSolidColor(getColorWithAlpha(0.2f, MarketUiHelper.getInstance().getUpColor()));
        } else {
            binding.tvTradeDirection.setText(BLStringUtils.getString(R.string.news_Sell));
            binding.tvTradeDirection.setTextColor(MarketUiHelper.getInstance().getDownColor());
            binding.tvTradeDirection.setSolidColor(getColorWithAlpha(0.2f, MarketUiHelper.getInstance().getDownColor()));
        }

        // Status 3 swaps the deadline title for a different string resource from the other
        // statuses.
        String le = data.getTradeStatusX() == 3 ? BLStringUtils.getString(R.string.news_for_analyst_valid_until_end) : BLStringUtils.getString(R.string.news_for_analyst_valid_until);
        binding.tvDeadLineTitle.setText(le);
        // A null end time shows the market default placeholder instead of a date.
        String dateTime = data.getEndTime() != null ? DateUtils.date2StrInternational(data.getEndTime(), BlsDateFormat.getFORMAT_MM_ddHHmm()) : BLResUtils.getString(R.string.market_value_default);
        binding.tvDeadLine.setText(dateTime);

        binding.stockAnalystBarView.bindData(data);

        // The lambda captures this data instance, so a later bindData replaces the listener with
        // one for the new stock.
        binding.stockClickArea.setOnClickListener(v -> {
            PageJumpUtil.startMarketDetail(data.getStockId(), data.getSymbol(), "", data.getMarketType());
        });
    }

    /**
     * Sets up a static sparkline with no touch, no axes, no legend and zero viewport offsets, so
     * the curve fills the whole view.
     */
    private void initChart() {
        chart = binding.chart;
        binding.chart.getDescription().setEnabled(false);
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setBackgroundColor(Color.TRANSPARENT);
        // no description text
        chart.getDescription().setEnabled(false);

        // disable touch gestures
        chart.setTouchEnabled(false);

        // disable scaling and dragging
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);


        XAxis x = chart.getXAxis();
        x.setEnabled(false);

        YAxis y = chart.getAxisLeft();
        y.setLabelCount(6, false);
        y.setTextColor(Color.WHITE);
        y.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.WHITE);
        y.setEnabled(false);

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);   // Hide the legend


        // create a dataset and give it a type
        ArrayList<Entry> values = new ArrayList<Entry>();

        // This empty dataset is the one setKLineChartData looks up at index 0 and refills.
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setCircleRadius(4f);
        set1.setHighLightColor(Color.RED);
        set1.setColor(Color.parseColor("#2e8ae6"));
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });


        // The fill line is the left axis minimum, so the area beneath the curve is shaded down to
        // the lowest axis value.
        set1.setDrawFilled(true);
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        // set the filled area
        // set color of filled area
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setValueTextSize(9f);
        data.setDrawValues(false);

        // set data
        chart.setData(data);
    }

    /**
     * Each close value becomes an Entry with its list index as x. Null or empty input sets an
     * empty list, which clears the line.
     */
    public void setKLineChartData(HistoryReturnBean data) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        if (data != null && BLCollectionUtils.isNotEmpty(data.getC())) {
            for (int i = 0; i < data.getC().size(); i++) {
                values.add(new Entry(i, data.getC().get(i).floatValue()));
            }
        }

        // The dataset is changed in place, and both the data and the chart are notified so the
        // axis range is recalculated before redraw.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        chart.invalidate();
    }

    /**
     * The sign of ps picks the style: positive is gain and up color, negative is loss and down
     * color, zero is neutral grey. pc supplies the magnitude, shown as abs(pc) with an explicit
     * sign. The chosen state is written to info as 1, -1 or 0, and status 3 later reads that
     * stored value back as ps.
     */
    private void setStockStatus(double ps, Integer pc, MarketNewsBean.StockInfo info) {
        binding.pointGroup.setVisibility(VISIBLE);
        binding.tvStatus.setVisibility(GONE);
        String value = "- -";
        // With no point value, the badge shows a dash placeholder in grey. tvPoints is not updated
        // on this path.
        if (pc == null) {
            binding.tvSuccessStatus.setText("- -");
            setStatusColorStyle(defaultGreyColor);
        } else {
            if (ps > 0) {
                info.setSuccessStatus(1);
                setStatusColorStyle(MarketUiHelper.getInstance().getUpColor());
                value = GlobalUnitFormatUtils.resetNumberPN("+" + AiSignalHelper.INSTANCE.pointValue(Math.abs(pc)));
                binding.tvSuccessStatus.setText(BLStringUtils.getString(R.string.uilib_chart_pending_price_gain));
            } else if (ps < 0) {
                info.setSuccessStatus(-1);
                setStatusColorStyle(MarketUiHelper.getInstance().getDownColor());
                value = GlobalUnitFormatUtils.resetNumberPN("-" + AiSignalHelper.INSTANCE.pointValue(Math.abs(pc)));
                binding.tvSuccessStatus.setText(BLStringUtils.getString(R.string.uilib_chart_pending_price_loss));
            } else {
                info.setSuccessStatus(0);
                setStatusColorStyle(defaultGreyColor);
                value = AiSignalHelper.INSTANCE.pointValue(Math.abs(pc));
                binding.tvSuccessStatus.setText(BLStringUtils.getString(R.string.web_vip_strategy_close_price));
            }
            binding.tvPoints.setText(AiSignalHelper.INSTANCE.pointSingularAndPlural(pc));
        }
        binding.tvStockStatusPrice.setText(value);
    }

    private void setStatusColorStyle(int color) {
        binding.tvStockStatusPrice.setTextColor(color);
        binding.tvPoints.setTextColor(color);
        binding.tvSuccessStatus.setTextColor(color);
        binding.statusBg.setStrokeColor(color);
    }

    /**
     * Starts at 0 and is updated on every non-empty refresh. An active update therefore compares
     * against the close from the previous bind or refresh.
     */
    private double oldClose;

    public void refreshMarketData(MarketNewsBean.StockInfo quoteInfo, boolean isActiveUpdate) {
        if(quoteInfo.isEmpty()){
            return;
        }
        // A null precision falls back to 1 decimal place here and in the change value below.
        binding.tvStockPrice.setText(GlobalUnitFormatUtils.getFormatValue(false, quoteInfo.getClose(), quoteInfo.getPrecision() == null ? 1 : quoteInfo.getPrecision()));
        if (isActiveUpdate) {
            // The comparison is strict, so an unchanged close is colored with the down color.
            if (quoteInfo.getClose() - oldClose > 0) {
                binding.tvStockPrice.setTextColor(MarketUiHelper.getInstance().getUpColor());
            } else {
                binding.tvStockPrice.setTextColor(MarketUiHelper.getInstance().getDownColor());
            }
        } else {
            binding.tvStockPrice.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
        }
        oldClose = quoteInfo.getClose();

        String stockRate;
        // The change rate is a fraction multiplied by 100. For example, 0.0123 gives "+1.23%".
        // Zero and negative rates get no plus sign and use the down color.
        if (quoteInfo.getChangeRate() > 0) {
            binding.tvStockUpDown.setTextColor(MarketUiHelper.getInstance().getUpColor());
            stockRate = String.format(Locale.ENGLISH, "+%.2f%%", quoteInfo.getChangeRate() * 100);
        } else {
            binding.tvStockUpDown.setTextColor(MarketUiHelper.getInstance().getDownColor());
            stockRate = String.format(Locale.ENGLISH, "%.2f%%", quoteInfo.getChangeRate() * 100);
        }
        stockRate = GlobalUnitFormatUtils.resetNumberPN(stockRate);
        // The absolute change only gets a "+" prefix when positive. Negative values are expected
        // to carry their own sign from the formatter.
        String stockFiled = GlobalUnitFormatUtils.getFormatValue(false, quoteInfo.getChange(), quoteInfo.getPrecision() == null ? 1 : quoteInfo.getPrecision());
        if (quoteInfo.getChange() > 0) {
            stockFiled = "+" + stockFiled;
        }
        stockFiled = GlobalUnitFormatUtils.resetNumberPN(stockFiled);
        String value = stockRate + "  " + stockFiled;
        binding.tvStockUpDown.setText(value);

        switch (quoteInfo.getTradeStatusX()) {
            case 2:
                // bindData already binds the bar view, so it is only rebound here on live updates.
                if (isActiveUpdate) {
                    binding.stockAnalystBarView.bindData(quoteInfo);
                }
                // Without precision the price cannot be scaled to points, so the badge shows the
                // placeholder.
                if (quoteInfo.getPrecision() == null) {
                    setStockStatus(0, null, quoteInfo);
                    break;
                }
                // prices scaled to integer points by the quote precision
                int entryPoint = BigDecimal.valueOf(quoteInfo.getEntryPrice())
                        .multiply(BigDecimal.valueOf(Math.pow(10,quoteInfo.getPrecision())))
                        .intValue();
                // For example, with precision 2 and entry 10.50, entryPoint is 1050. A buy with
                // ask 10.62 gives 1062 − 1050 = 12. A sell uses entry minus bid. Any other
                // direction stays 0. intValue truncates any fraction left after scaling.
                int point = 0;
                if (quoteInfo.getTradeDirection() == 1) {
                    point = BigDecimal.valueOf(quoteInfo.getAskPrice())
                            .multiply(BigDecimal.valueOf(Math.pow(10,quoteInfo.getPrecision())))
                    .intValue()
                            - entryPoint;
                } else if (quoteInfo.getTradeDirection() == 2) {
                    point = entryPoint - BigDecimal.valueOf(quoteInfo.getBidPrice())
                            .multiply(BigDecimal.valueOf(Math.pow(10,quoteInfo.getPrecision())))
                    .intValue();
                }
                    // The point itself is passed as ps, so its sign decides gain or loss, and the
                    // stored value is what status 3 reads later.
                    quoteInfo.setPoint(point);
                setStockStatus(point, quoteInfo.getPoint(),quoteInfo);
                break;
            // For status 3, the stored success status and point are replayed instead of being
            // recomputed from live prices.
            case 3:
                setStockStatus(quoteInfo.getSuccessStatus(), quoteInfo.getPoint(),quoteInfo);
                break;
            // Statuses 1 and 4 hide the points badge and show the status text instead. Other
            // statuses leave the badge as it was.
            case 1:
            case 4:
                binding.pointGroup.setVisibility(GONE);
                binding.tvStatus.setVisibility(VISIBLE);
                binding.tvStatus.setText(quoteInfo.getTradeStatusText());
                break;

        }
    }

    /**
     * 根据Alpha(透明度) 来得到一个新的颜色值
     *
     * @param alpha 透明度取值范围为 0.0 到 1.0
     * @param color 颜色值
     * @return 带有透明度的颜色
     */
    public int getColorWithAlpha(float alpha, int color) {
        // The alpha is clamped to 0–1, scaled to 0–255, and written into the top byte in place of
        // the color's own alpha. For example, 0.2 gives 51, which is 0x33.
        alpha = Math.min(1.0f, Math.max(0f, alpha));
        alpha *= 255.0f;
        return Math.min(255, Math.max(0, (int) (alpha))) << 24 | (color & 0x00ffffff);
    }
}
