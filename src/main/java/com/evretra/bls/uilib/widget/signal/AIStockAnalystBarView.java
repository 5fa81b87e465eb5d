/*
 * Draws an Android bar for one trade signal: a grey track between a check icon and a cross icon, a
 * dot at the entry price, price values and titles around it, and a colored line from the dot to
 * the current or closing price. bindData stores the prices, direction and status, then
 * invalidates. onDraw recomputes every x position from the measured width on each pass and calls
 * private helpers that share entryPointX, progressY and the track and icon ends. In Arabic layout
 * all x positions are mirrored. When the entry label would collide with the end labels, onDraw
 * sets a flag and requests layout, and onMeasure makes the view taller.
 */
package com.evretra.bls.uilib.widget.signal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.vip.AiSignalDetailBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class AIStockAnalystBarView extends View {
    private String entryPriceTitle;
    private String targetPriceTitle;
    private String stopLossPriceTitle;
    /**
     * Measured width in pixels, written by onMeasure; every x coordinate in onDraw and the label
     * helpers is derived from it.
     */
    private int width;
    /**
     * In left-to-right layout start is the left end of the track; in Arabic layout start lies to
     * the right of end, so subtractions and comparisons using them flip sign.
     */
    private float progressStartX, progressEndX;
    private final float paddingHorizontal = 0;
    /**
     * End icons are centered one radius in from each edge, and the track stops at their inner
     * edge.
     */
    private final float iconRadius = dp2px(10);
    private final float originRadius = dp2px(4);
    /**
     * A quarter of the track length, used as a fixed offset for the result line when the signal
     * has no take-profit and stop-loss range to scale against.
     */
    float segmentWidth;
    /**
     * Recomputed in onDraw before any helper that reads it, including drawOriginCircle, drawResult
     * and isNeedChangePlace.
     */
    private float entryPointX;

    /**
     * 入场价格
     */
    private double entryPrice;

    /**
     * 交易状态
     */
    private int tradeStatus = 0;

    /**
     * 收盘价格
     */
    private Double closePrice;

    /**
     * Price mapped toward rightIconX: take profit for a buy, stop loss for a sell; stays zero
     * until bindData receives both levels.
     */
    private double endPrice;
    /**
     * Price mapped toward leftIconX: stop loss for a buy, take profit for a sell; when zero, both
     * end values are shown as "- -".
     */
    private double startPrice;
    /**
     * In Arabic layout leftIconX is placed at the right edge and rightIconX at the left, so these
     * name the start and end icons rather than screen sides.
     */
    private float leftIconX;
    private float rightIconX;
    private String completeText;
    private String unCompleteText;

    /**
     * 买入 和 卖出
     */
    private boolean isBuy = true;

    /**
     * 是否需要改变绘制信息的位置
     */
    private boolean needChangeHeight;
    private Paint progressPaint;
    private Paint textPaint;
    /**
     * Vertical center of the track and icons, set by onMeasure: 12dp normally, 30dp once
     * needChangeHeight leaves room above the track.
     */
    private float progressY;
    /**
     * Decimal digits handed to the price formatter; null until bindData runs.
     */
    private Integer precision;


    /**
     * 盈利颜色
     */
    private int profitColor;
    /**
     * 亏损颜色
     */
    private int stopLossColor;

    /**
     * 默认颜色
     */
    private int defaultColor;

    public AIStockAnalystBarView(Context context) {
        super(context);

        init();
    }

    public AIStockAnalystBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AIStockAnalystBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds both paints and loads strings and colors once; the text size and color set here are
     * replaced before each text draw in onDraw and the helpers.
     */
    private void init() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(dp2px(3));
        progressPaint.setColor(Color.parseColor("#e1e1e6"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        /**
         * 文本Paint
         */
        textPaint = new Paint();
        //设置文字大小
        textPaint.setTextSize(80);
        //设置文字颜色
        textPaint.setColor(Color.RED);
        //设置文字对齐方式，取值：align.CENTER、align.LEFT或align.RIGHT
        textPaint.setTextAlign(Paint.Align.LEFT);
        //设置填充
        textPaint.setStyle(Paint.Style.FILL);
        //设置笔刷宽度
        textPaint.setStrokeWidth(5);
        //抗锯齿
        textPaint.setAntiAlias(true);


        entryPriceTitle = getString(R.string.signal_detail_buy_price);
        targetPriceTitle = getString(R.string.signal_detail_stop_profit_price);
        stopLossPriceTitle = getString(R.string.signal_detail_stop_loss_price);

        completeText = getString(R.string.news_for_analyst_order_complete_target);
        unCompleteText = getString(R.string.news_for_analyst_order_un_complete_target);

        // Profit and loss colors come from the shared market UI helper's up and down colors.
        profitColor = MarketUiHelper.getInstance().getUpColor();
        stopLossColor = MarketUiHelper.getInstance().getDownColor();
        defaultColor=BLResUtils.getColor(R.color.main_c3);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The taller 76.5dp layout moves the track from 12dp to 30dp down, opening space for the
        // entry title and value that onDraw draws about 15dp above it.
        if (needChangeHeight) {
            setMeasuredDimension(width, dp2px(76.5f));
            progressY = dp2px(30);
        } else {
            setMeasuredDimension(width, dp2px(56));
            progressY = dp2px(12);
        }

    }

    /**
     * Layout preview always uses left-to-right layout and skips the language lookup.
     */
    private boolean isAr() {
        if (isInEditMode()) {
            return false;
        }
        return LanguageUtil.isAr();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons sit one iconRadius in from each edge and the track runs between their inner edges.
        // Example: width 1000px and iconRadius 30px give icons at 30 and 970 and a track from 60
        // to 940; in Arabic layout start is 940 and end 60.
        if (isAr()) {
            rightIconX = 0 + paddingHorizontal + iconRadius;
            leftIconX = width - paddingHorizontal - iconRadius;
            progressStartX = leftIconX - iconRadius;
            progressEndX = rightIconX + iconRadius;

        } else {
            leftIconX = 0 + paddingHorizontal + iconRadius;
            rightIconX = width - paddingHorizontal - iconRadius;
            progressStartX = leftIconX + iconRadius;
            progressEndX = rightIconX - iconRadius;
        }

        float singleListWidth;
        // Price span covered by the track, the absolute difference of the two end prices.
        singleListWidth = (float) (Math.max(endPrice, startPrice) - Math.min(endPrice, startPrice));


        // Pixels per price unit along the track; the Arabic branch subtracts in the other order so
        // the sign matches. Example: an 880px track over prices 90..110 gives 44px per unit. It is
        // only used where both end prices are non-zero.
        float uint;
        if (isAr()) {
            uint = (progressStartX - progressEndX) / singleListWidth;
        } else {
            uint = (progressEndX - progressStartX) / singleListWidth;
        }


        // This follows ScreenUtil.isRtl rather than isAr, so the sign of the step depends on the
        // layout direction that helper reports.
        if (ScreenUtil.isRtl()) {
            segmentWidth = (progressStartX - progressEndX) / 4;
        } else {
            segmentWidth = (progressEndX - progressStartX) / 4;
        }

        // Icons start grey: a buy puts the cross at the start side and the check at the end side,
        // a sell swaps them. A finished trade may repaint one in color later in drawResult.
        if (isBuy) {
            drawIcon(canvas, false, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, true, rightIconX, Color.parseColor("#e1e1e6"));
        } else {
            drawIcon(canvas, true, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, false, rightIconX, Color.parseColor("#e1e1e6"));

        }

        // drawIcon leaves the paint white with a 1dp stroke, so color and width are restored
        // before the grey track is drawn.
        progressPaint.setColor(Color.parseColor("#e1e1e6"));
        progressPaint.setStrokeWidth(dp2px(3));
        canvas.drawLine(progressStartX, progressY, progressEndX, progressY, progressPaint);

        /**
         * 中间的点儿和线
         */
        if (entryPrice != 0 && endPrice != 0 && startPrice != 0) {
            // Distance of the entry price from the lower end price, in pixels. Example: entry 100,
            // lower end 90 and 44px per unit give 440, putting the dot at 60 + 440 = 500 in
            // left-to-right layout.
            float centerToLeft = (float) ((entryPrice - Math.min(endPrice, startPrice)) * uint);

            if (isAr()) {

                entryPointX = progressStartX - centerToLeft;
                // Keeps the dot at least 4dp inside both track ends so it never lands on an end
                // icon; in Arabic layout the bounds are reversed because start is the larger x.
                if(entryPointX > (progressStartX - dp2px(4))){
                    entryPointX =  progressStartX - dp2px(4);
                }
                if (entryPointX < (progressEndX + dp2px(4))) {
                    entryPointX = progressEndX + dp2px(4);
                }

            } else {

                entryPointX = progressStartX + centerToLeft;
                if(entryPointX <(progressStartX + dp2px(4))){
                    entryPointX =  progressStartX + dp2px(4);
                }
                if (entryPointX > (progressEndX - dp2px(4))) {
                    entryPointX = progressEndX - dp2px(4);
                }

            }

        } else {
            //画到中间
            if (isAr()) {
                // Without an entry price or without both end prices, the dot is placed at the
                // track midpoint.
                entryPointX = progressStartX - (progressStartX - progressEndX) / 2;
            } else {
                entryPointX = progressStartX + (progressEndX - progressStartX) / 2;
            }
        }

        /*キー ポイント*/
        drawOriginCircle(canvas, defaultColor);
        // End titles are drawn on every pass, even before data is bound; the values, entry label
        // and result line below need a non-zero entry price.
        setCompleteUnderTextVisible(canvas,true,true);
        if (entryPrice != 0) {
            String entryPriceFormatValue = GlobalUnitFormatUtils.getFormatValue(false, entryPrice, precision);
            String stopLossPriceFormatValue ;
            // When the start price is zero, both end values show "- -" instead of a formatted
            // price.
            if(startPrice==0){
                stopLossPriceFormatValue = "- -";
            }else{
                stopLossPriceFormatValue= GlobalUnitFormatUtils.getFormatValue(false, startPrice, precision);
            }
            String targetPriceFormatValue;
            if(startPrice==0){
                targetPriceFormatValue = "- -";
            }else{
                targetPriceFormatValue = GlobalUnitFormatUtils.getFormatValue(false, endPrice, precision);
            }



            float startPriceW = textPaint.measureText(entryPriceTitle);
            float startValueW = textPaint.measureText(entryPriceFormatValue);
            float maxW = Math.max(startPriceW, startValueW);

            float startLeft = entryPointX - maxW / 2 - dp2px(11);
            float startTop = progressY + dp2px(2);

            if (startLeft < 0) {
                startLeft = Math.abs(startLeft);
            }

            /*底部 文本信息 这里*/
            textPaint.setTextSize(dp2px(12));
            textPaint.setColor(BLResUtils.getColor(R.color.main_c1));

            if (isAr()) {

                float rtlTargetW = textPaint.measureText(stopLossPriceFormatValue);
                // In Arabic layout the start-side value is right-aligned to the right edge and the
                // end-side value starts at x=0, matching the mirrored icons.
                canvas.drawText(stopLossPriceFormatValue, width - paddingHorizontal - rtlTargetW, progressY + dp2px(27), textPaint);

                canvas.drawText(targetPriceFormatValue, 0 + paddingHorizontal, progressY + dp2px(27), textPaint);

            } else {
                float startPriceFormatValueW = textPaint.measureText(stopLossPriceFormatValue);
                float lastValueFormatValueW = textPaint.measureText(targetPriceFormatValue);


                // Each end value is centered under its icon, then clamped so it starts at or after
                // x=0 and ends at or before the view width.
                canvas.drawText(stopLossPriceFormatValue, Math.max(leftIconX - startPriceFormatValueW / 2, 0 + paddingHorizontal), progressY + dp2px(27), textPaint);

                canvas.drawText(targetPriceFormatValue, Math.min(rightIconX - lastValueFormatValueW / 2, width - paddingHorizontal - lastValueFormatValueW), progressY + dp2px(27), textPaint);


            }

            // The first time labels would overlap, the flag is set and layout requested so
            // onMeasure enlarges the view. Nothing in this class clears the flag, so the taller
            // layout persists for later bindings.
            if (isNeedChangePlace() && !needChangeHeight) {
                needChangeHeight = true;
                requestLayout();
            }

            if (needChangeHeight) {
                // Title (10dp) and value (12dp) are set side by side with a 2dp gap, centered on
                // the dot and pushed inward at either edge. Example: width 1000, block 200 and dot
                // at 950 give a left edge of 800.
                float elementSpace = dp2px(2f);
                textPaint.setTextSize(dp2px(10f));

                float entryPriceTitleW = textPaint.measureText(entryPriceTitle);
                textPaint.setTextSize(dp2px(12f));

                float entryPriceFormatValueW = textPaint.measureText(entryPriceFormatValue);

                float widgetAllW = entryPriceTitleW + entryPriceFormatValueW + elementSpace;

                float widgetLeft;
                if (entryPointX + widgetAllW / 2 > width - paddingHorizontal) {
                    //靠近右侧
                    widgetLeft = width - widgetAllW - paddingHorizontal;
                } else if (entryPointX - widgetAllW / 2 < 0) {
                    //靠近最左侧
                    widgetLeft = 0;
                } else {
                    widgetLeft = entryPointX - (widgetAllW / 2);
                }



                // Arabic puts the value first and the title after it; this check calls
                // LanguageUtil directly, so edit mode does not bypass it.
                if (LanguageUtil.isAr()) {
                    textPaint.setTextSize(dp2px(12f));
                    textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
                    canvas.drawText(entryPriceFormatValue, widgetLeft, progressY - dp2px(15f), textPaint);


                    textPaint.setTextSize(dp2px(10f));
                    textPaint.setColor(BLResUtils.getColor(R.color.main_c3));
                    canvas.drawText(entryPriceTitle, widgetLeft + entryPriceFormatValueW + elementSpace, progressY - dp2px(14f), textPaint);
                } else {
                    textPaint.setTextSize(dp2px(10f));
                    textPaint.setColor(BLResUtils.getColor(R.color.main_c3));
                    canvas.drawText(entryPriceTitle, widgetLeft, progressY - dp2px(15f), textPaint);

                    textPaint.setTextSize(dp2px(12f));
                    textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
                    canvas.drawText(entryPriceFormatValue, widgetLeft + entryPriceTitleW + elementSpace, progressY - dp2px(14f), textPaint);
                }
            } else {

                // The below-track layout shares rows with the end labels: value 27dp and title
                // 42dp under the track, both centered on the dot.
                textPaint.setTextSize(dp2px(10));
                textPaint.setColor(BLResUtils.getColor(R.color.main_c3));
                float entryPriceTitleW = textPaint.measureText(entryPriceTitle);

                canvas.drawText(entryPriceTitle, entryPointX - entryPriceTitleW / 2, progressY + dp2px(42), textPaint);

                textPaint.setTextSize(dp2px(12));
                textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
                float entryPriceFormatValueW = textPaint.measureText(entryPriceFormatValue);
                canvas.drawText(entryPriceFormatValue, entryPointX - entryPriceFormatValueW / 2, progressY + dp2px(27), textPaint);

            }

            // A null close price means no result line or end icon is drawn.
            if (closePrice != null) {
                if (endPrice != 0 && startPrice != 0) {
                    // With a price range, the line length scales with the price move. Example:
                    // close 105, entry 100 and 44px per unit give 220px, ending at 720 for a dot
                    // at 500.
                    float centerToRight = (float) ((closePrice - entryPrice) * uint);
                    if (isAr()) {
                        drawResult(canvas, (entryPointX - centerToRight));
                    } else {
                        drawResult(canvas, (entryPointX + centerToRight));
                    }
                } else {
                    //这里存在新闻类型的数据，也就是买立即 更高 卖立即更低
                    if (isBuy) {
                        // Without a range the line has a fixed quarter-track length; in
                        // left-to-right layout it points toward the check icon when the trade is
                        // ahead and toward the cross when behind, and an unchanged price draws
                        // nothing.
                        if (closePrice > entryPrice) {
                            if (isAr()) {
                                drawResult(canvas, (entryPointX - segmentWidth));
                            } else {
                                drawResult(canvas, (entryPointX + segmentWidth));
                            }
                        } else if (closePrice < entryPrice) {
                            if (isAr()) {
                                drawResult(canvas, (entryPointX + segmentWidth));
                            } else {
                                drawResult(canvas, (entryPointX - segmentWidth));
                            }
                        }
                    } else {
                        if (closePrice < entryPrice) {
                            if (isAr()) {
                                drawResult(canvas, (entryPointX + segmentWidth));
                            } else {
                                drawResult(canvas, (entryPointX - segmentWidth));
                            }
                        } else if (closePrice > entryPrice) {
                            if (isAr()) {
                                drawResult(canvas, (entryPointX - segmentWidth));
                            } else {
                                drawResult(canvas, (entryPointX + segmentWidth));
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Predicts whether the below-track entry label would overlap the end columns. Each column is
     * as wide as the wider of its title (10dp) and value (12dp), with the left column flush at x=0
     * and the right flush at the view width. Example: width 1000, left column 150 and a 200px
     * entry block centered at 220 give a left edge of 120 ≤ 150, so it returns true.
     */
    private boolean isNeedChangePlace() {
        String entryPriceFormatValue = GlobalUnitFormatUtils.getFormatValue(false, entryPrice, precision);
        String startPriceFormatValue = GlobalUnitFormatUtils.getFormatValue(false, startPrice, precision);
        String endPriceFormatValue = GlobalUnitFormatUtils.getFormatValue(false, endPrice, precision);
        // Changes the shared text size, so callers set it again before drawing; it also reads
        // entryPointX, which onDraw must compute first.
        textPaint.setTextSize(dp2px(10f));
        float entryPriceTitleW = textPaint.measureText(entryPriceTitle);
        float stopTitleW = textPaint.measureText(stopLossPriceTitle);
        float stopProftW = textPaint.measureText(targetPriceTitle);
        textPaint.setTextSize(dp2px(12f));
        float entryPriceFormatValueW = textPaint.measureText(entryPriceFormatValue);
        float startPriceFormatValueW = textPaint.measureText(startPriceFormatValue);
        float endPriceFormatValueW = textPaint.measureText(endPriceFormatValue);
        float stopTitleX = Math.max(stopTitleW, startPriceFormatValueW);
        float stopProftX = Math.max(stopProftW, endPriceFormatValueW);
        //使用未改变的前提下的数据看是否可以容纳EntryPriceTitle
        float entryPriceAllText = Math.max(entryPriceTitleW, entryPriceFormatValueW);

        float leftLine = width - stopProftX;
        float rightLine = stopTitleX;

        float entryLeft = entryPointX - entryPriceAllText / 2;
        float entryRight = entryPointX + entryPriceAllText / 2;
        return entryLeft <= rightLine || entryRight >= leftLine;
    }

    /**
     * 画止盈（对勾）或止损（叉号）图标
     */
    private void drawIcon(Canvas canvas, boolean isProfit, float cX, int circleColor) {

        // Both shapes are a filled circle in circleColor with white 1dp strokes on top; the paint
        // is left in that state for callers to reset.
        if (isProfit) {
            //盈利
            float newCX = cX - dp2px(1);
            // The check's short stroke runs from 3dp left of center down to 3dp below the track,
            // and the long stroke rises 6dp up and right; the center is shifted 1dp left.
            float iconLeftY = progressY + dp2px(3);
            progressPaint.setColor(circleColor);
            canvas.drawCircle(cX, progressY, iconRadius, progressPaint);
            progressPaint.setStrokeWidth(dp2px(1));
            progressPaint.setColor(Color.WHITE);
            canvas.drawLine(newCX - dp2px(3), (progressY), newCX, (iconLeftY), progressPaint);
            canvas.drawLine(newCX, (iconLeftY), newCX + dp2px(6), (iconLeftY - dp2px(6)), progressPaint);
        } else {
            // The cross is two diagonals reaching 3.5dp from the center in each direction.
            int newStopLossRadius = dp2px(3.5f);
            progressPaint.setColor(circleColor);
            canvas.drawCircle(cX, progressY, iconRadius, progressPaint);
            progressPaint.setStrokeWidth(dp2px(1));
            progressPaint.setColor(Color.WHITE);
            canvas.drawLine(cX - newStopLossRadius, (progressY - newStopLossRadius), cX + newStopLossRadius, (progressY + newStopLossRadius), progressPaint);
            canvas.drawLine(cX - newStopLossRadius, (progressY + newStopLossRadius), cX + newStopLossRadius, (progressY - newStopLossRadius), progressPaint);
        }
    }

    /**
     * dp 转换为像素
     */
    private int dp2px(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. Example: density 2.75 and
        // 10dp give 27.5 + 0.5 = 28.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 画一个到达某个点的线
     */
    private void drawResult(Canvas canvas, float stopX) {


        // An end point closer to the dot than originRadius + iconRadius is pushed out to that
        // distance so its icon does not cover the dot; an end point exactly on the dot is left
        // there.
        if (Math.abs(stopX - entryPointX) < (originRadius + iconRadius)) {
            if (stopX < entryPointX) {
                stopX = entryPointX - (originRadius + iconRadius);
            }
            if (stopX > entryPointX) {
                stopX = entryPointX + (originRadius + iconRadius);
            }
        }

        // Then the end point is clamped into the track, so a price beyond either end price stops
        // at that end's inner icon edge.
        if (isAr()) {

            if (stopX > progressStartX) {
                stopX = progressStartX;
            }
            if (stopX < progressEndX) {
                stopX = progressEndX;
            }

        } else {
            if (stopX < progressStartX) {
                stopX = progressStartX;
            }
            if (stopX > progressEndX) {
                stopX = progressEndX;
            }
        }

        // Signed distance along the track direction: positive means toward the end-side icon,
        // which is profit for a buy and loss for a sell.
        if (isAr()) {
            getPaintColor(entryPointX - stopX);
        } else {
            getPaintColor(stopX - entryPointX);
        }


        // drawIcon reuses progressPaint and may have thinned it, so the width is reset and the dot
        // recolored to match the line.
        progressPaint.setStrokeWidth(dp2px(3));
        drawOriginCircle(canvas,progressPaint.getColor());
        canvas.drawLine(entryPointX, progressY, stopX, progressY, progressPaint);

        /**
         * 如果已经成功了  就需要画末端部分
         */
        if (tradeStatus == 3) {
            // Status 3 comes from position type 2 in bindData; only then is a colored icon drawn
            // at the line's end.
            if (startPrice != 0 && endPrice != 0) {
                // Reaching the end price recolors the end-side icon and reaching the start price
                // the start-side icon; the icon color comes from drawIcon's circleColor argument.
                if (closePrice >= endPrice) {
                    if (isBuy) {
                        progressPaint.setColor(profitColor);
                    } else {
                        progressPaint.setColor(stopLossColor);
                    }

                    if (isBuy) {
                        drawIcon(canvas, true, rightIconX, profitColor);
                    } else {
                        drawIcon(canvas, false, rightIconX, stopLossColor);
                    }

                } else if (closePrice <= startPrice) {
                    if (isBuy) {
                        progressPaint.setColor(stopLossColor);
                    } else {
                        progressPaint.setColor(profitColor);
                    }

                    if (isBuy) {
                        drawIcon(canvas, false, leftIconX, stopLossColor);
                    } else {
                        drawIcon(canvas, true, leftIconX, profitColor);
                    }
                } else {
                    // Between the end prices the icon goes at the line's end, chosen by which side
                    // of the dot it falls on, mirrored in Arabic layout.
                    float newStopX = stopX;
                    if (isAr()) {

                        if (newStopX > entryPointX) {
                            if (isBuy) {
                                drawIcon(canvas, false, stopX, stopLossColor);
                            } else {
                                drawIcon(canvas, true, stopX, profitColor);
                            }
                        } else if (newStopX < entryPointX) {
                            if (isBuy) {
                                drawIcon(canvas, true, stopX, profitColor);
                            } else {
                                drawIcon(canvas, false, stopX, stopLossColor);
                            }
                        } else if (newStopX == entryPointX) {
                            drawZeroProfitStyle(canvas, stopX);
                        }



                    } else {
                        if (newStopX > entryPointX) {
                            if (isBuy) {
                                drawIcon(canvas, true, stopX, profitColor);
                            } else {
                                drawIcon(canvas, false, stopX, stopLossColor);
                            }
                        } else if (newStopX < entryPointX) {
                            if (isBuy) {
                                drawIcon(canvas, false, stopX, stopLossColor);
                            } else {
                                drawIcon(canvas, true, stopX, profitColor);
                            }
                        } else if (newStopX == entryPointX) {
                            drawZeroProfitStyle(canvas, stopX);
                        }


                    }


                }

            } else {
                // Without a range the icon depends only on close versus entry, and an unchanged
                // price counts as profit for either direction.
                if (isBuy) {
                    if (closePrice >= entryPrice) {
                        //盈利
                        drawIcon(canvas, true, stopX, profitColor);
                    } else {
                        drawIcon(canvas, false, stopX, stopLossColor);
                    }
                } else {
                    if (closePrice <= entryPrice) {
                        //盈利
                        drawIcon(canvas, true, stopX, profitColor);
                    } else {
                        drawIcon(canvas, false, stopX, stopLossColor);
                    }
                }

            }
        }
    }

    /**
     * Draws a grey check shifted one icon radius right for a buy or left for a sell, then redraws
     * the dot grey on top of it.
     */
    private void drawZeroProfitStyle(Canvas canvas, float stopX) {
        if (isBuy) {
            drawIcon(canvas, true, stopX + iconRadius, Color.parseColor("#8A8F99"));
        } else {

            drawIcon(canvas, true, stopX - iconRadius, Color.parseColor("#8A8F99"));
        }
        drawOriginCircle(canvas, Color.parseColor("#8A8F99"));

    }

    /**
     * Sets progressPaint's color and returns nothing: a positive distance gives the profit color
     * for a buy and the loss color for a sell, a negative one the reverse, and zero the default
     * color.
     */
    private void getPaintColor(float newStopX) {
        if (newStopX > 0) {
            //盈利
            if (isBuy) {
                progressPaint.setColor(profitColor);
            } else {
                progressPaint.setColor(stopLossColor);
            }
        } else if (newStopX < 0) {
            //损失
            if (isBuy) {
                progressPaint.setColor(stopLossColor);
            } else {
                progressPaint.setColor(profitColor);
            }
        }else{
            progressPaint.setColor(defaultColor);
        }


    }

    /**
     * A white disc of originRadius under a disc 0.5dp smaller in circleColor leaves a thin white
     * ring around the dot.
     */
    private void drawOriginCircle(Canvas canvas, int circleColor) {
        progressPaint.setColor(Color.WHITE);
        canvas.drawCircle(entryPointX, progressY, originRadius, progressPaint);
        progressPaint.setColor(circleColor);
        canvas.drawCircle(entryPointX, progressY, originRadius - dp2px(0.5f), progressPaint);
    }

    /**
     * Draws the end titles 42dp below the track. The start side shows the stop-loss title for a
     * buy and the take-profit title for a sell, the end side the opposite, matching how bindData
     * assigns startPrice and endPrice.
     */
    private void setCompleteUnderTextVisible(Canvas canvas,boolean isShowStopLoss, boolean isShowTarget) {

        /*底部文本*/
        textPaint.setTextSize(dp2px(10));
        textPaint.setColor(BLResUtils.getColor(R.color.main_c3));

        if (isShowStopLoss) {
            String stopLossTitleStr;
            if (isBuy) {
                stopLossTitleStr = stopLossPriceTitle;
            } else {
                stopLossTitleStr = targetPriceTitle;
            }
            if (isAr()) {
                float rtlTargetW = textPaint.measureText(stopLossTitleStr);
                canvas.drawText(stopLossTitleStr, width - paddingHorizontal - rtlTargetW, progressY + dp2px(42), textPaint);

            } else {
                float targetTitleW = textPaint.measureText(stopLossTitleStr);
                // Centered under the start icon but never starting left of x=0; the end title is
                // clamped the same way at the right edge.
                canvas.drawText(stopLossTitleStr, Math.max(leftIconX - targetTitleW / 2, 0), progressY + dp2px(42), textPaint);
            }
        }

        if (isShowTarget) {


            String targetTitle;


            if (isBuy) {
                targetTitle = targetPriceTitle;
            } else {
                targetTitle = stopLossPriceTitle;
            }
            if (isAr()) {
                canvas.drawText(targetTitle, 0 + paddingHorizontal, progressY + dp2px(42), textPaint);

            } else {
                float rtlStopProftW = textPaint.measureText(targetTitle);

                canvas.drawText(targetTitle, Math.min(rightIconX - rtlStopProftW / 2, width - paddingHorizontal - rtlStopProftW), progressY + dp2px(42), textPaint);
            }

        }
    }


    /**
     * Ticket type 0 means buy. Position type 1 takes the current price as the close price; other
     * types use the recorded close price.
     */
    public void bindData(AiSignalDetailBean aiSignalDetailBean) {
        isBuy = aiSignalDetailBean.getTicketType() == 0;
        if(aiSignalDetailBean.getPositionType()==1){
            this.closePrice = aiSignalDetailBean.getCurrentPrice();
        }else{
            this.closePrice = aiSignalDetailBean.getClosePrice();
        }




        // End prices change only when both levels are present; otherwise earlier values stay (zero
        // on a new view), which sends onDraw down its no-range paths.
        if (aiSignalDetailBean.getTakeProfit() != null && aiSignalDetailBean.getStopLoss() != null) {

            if (isBuy) {
                this.endPrice = aiSignalDetailBean.getTakeProfit();
                this.startPrice = aiSignalDetailBean.getStopLoss();
            } else {
                this.endPrice = aiSignalDetailBean.getStopLoss();
                this.startPrice = aiSignalDetailBean.getTakeProfit();
            }
        }

        this.precision = aiSignalDetailBean.getDigits();
        this.entryPrice = aiSignalDetailBean.getOpenPrice();

        // Position type 1 maps to status 2 and type 2 to status 3; any other type keeps the
        // previous status.
        if (aiSignalDetailBean.getPositionType() == 1) {
            tradeStatus = 2;
        } else if (aiSignalDetailBean.getPositionType() == 2) {
            tradeStatus = 3;

        }

        // Only requests a redraw; onDraw handles any height change through requestLayout.
        invalidate();


    }

    /**
     * In layout preview the context's resources are used directly instead of BLStringUtils.
     */
    private String getString(int resId) {

        if (isInEditMode()) {
            return getContext().getString(resId);
        }

        return BLStringUtils.getString(resId);
    }

}
