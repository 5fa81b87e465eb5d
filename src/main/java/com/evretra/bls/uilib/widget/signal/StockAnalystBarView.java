/*
 * Draws a horizontal trade bar: a grey track between two end icons, a dot at the entry price
 * placed in proportion between two limit prices, and, once a close price is known, a coloured
 * segment from the entry to that price. bindData copies prices and statuses from a stock info
 * object and invalidates. onMeasure picks one of two fixed heights from needChangeHeight. onDraw
 * mirrors every x coordinate for Arabic layout, then draws icons, track, entry dot, captions,
 * prices and the result. The two paints are shared and mutated by every helper, so each drawing
 * step sets its own colour, size and stroke before use.
 */
package com.evretra.bls.uilib.widget.signal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class StockAnalystBarView extends View {
    /**
     * Vertical centre of the track, set only in onMeasure: 30dp in the tall layout and 12dp in the
     * short one, so the first frame needs a measure pass before drawing.
     */
    private float progressY;

    /**
     * Track and icon x positions are recomputed at the start of every onDraw, so a width change or
     * language switch takes effect on the next frame.
     */
    private float progressStartX;
    private float progressEndX;
    private float rightIconX;
    private float leftIconX;
    private Paint progressPaint;
    private Paint textPaint;

    /**
     * bindData puts the stop price here for long trades and the profit price for short ones;
     * whichever of startPrice and endPrice is smaller maps to progressStartX.
     */
    private double startPrice;  // 预测买入时对应为止损价
    private double endPrice;    // 预测买入时对应为止盈价
    private double entryPrice;  // 开单价
    /**
     * Null means no result segment or result icon is drawn; bindData clears it for any status
     * other than 2 or 3.
     */
    private Double closePrice;   // 平仓/当前价

    /**
     * Only the value 3 makes drawResult draw end or crossing icons over the result.
     */
    private int tradeStatus = 0;     //用户下单状态
    /**
     * Zero suppresses the coloured segment from entry to result and, with status 3, leaves the
     * entry dot grey.
     */
    private int successStatus;      //用户下单成功状态
    private boolean isBuy = true;

    private final float paddingHorizontal = 0f;
    /**
     * The constructor's super call has already attached the context, so dp2px can resolve density
     * here; the value is rounded to whole pixels.
     */
    private final float iconRadius= dp2px(10f);

    private String entryPriceTitle;
    private String stopLossPriceTitle;
    private String targetPriceTitle;
    /**
     * Stays null until bindData runs, but until then every price is zero, so onDraw never reaches
     * the formatting code that reads it.
     */
    private Integer precision;

    /**
     * Written in onDraw before drawOriginCircle, isNeedChangePlace and drawResult read it, so
     * those helpers must run after that step.
     */
    private float entryPointX;  //开段点的坐标
    /**
     * Taken from the measure spec size rather than the final measured width.
     */
    private int width;

    private int profitColor;  // 盈利颜色
    private int stopLossColor;  //亏损颜色
    private int defaultColor;   //  默认灰色颜色

    /**
     * Set only by onDraw, and no shown code resets it, so once a view switches to the tall layout
     * it stays there.
     */
    private boolean needChangeHeight;  //buyPrice价格是否影响到止赢止盈价格布局

    private String completeText;
    private String unCompleteText;

    /**
     * Each constructor ends in init, so paints, captions and colours exist before the first
     * measure or draw.
     */
    public StockAnalystBarView(Context context) {
        super(context);
        init();
    }

    public StockAnalystBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockAnalystBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Captions and colours are resolved once here, so a later language or theme change is not
     * picked up by an existing view.
     */
    private void init() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(dp2px(3));
        progressPaint.setColor(Color.parseColor("#e1e1e6"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setTextSize(80); //设置字体大小
        textPaint.setColor(Color.RED); //设置画笔颜色
        textPaint.setTextAlign(Paint.Align.LEFT); //设置文字位置
        textPaint.setStyle(Paint.Style.FILL); //设置填充样式
        textPaint.setStrokeWidth(5);
        textPaint.setAntiAlias(true);// 抗锯齿

        entryPriceTitle = getString(R.string.signal_detail_buy_price);
        targetPriceTitle = getString(R.string.signal_detail_stop_profit_price);
        stopLossPriceTitle = getString(R.string.signal_detail_stop_loss_price);

        completeText = getString(R.string.news_for_analyst_order_complete_target);
        unCompleteText = getString(R.string.news_for_analyst_order_un_complete_target);

        profitColor = MarketUiHelper.getInstance().getUpColor();
        stopLossColor = MarketUiHelper.getInstance().getDownColor();
        defaultColor = BLResUtils.getColor(R.color.main_c3);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: the view always takes one of two fixed heights, and width is
        // whatever size the parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The tall layout (76.5dp) leaves room for the entry label above the track; the short one
        // (56dp) keeps every label below it.
        if (needChangeHeight) {
            setMeasuredDimension(width, dp2px(76.5f));
            progressY = dp2px(30f);
        } else {
            setMeasuredDimension(width, dp2px(56f));
            progressY = dp2px(12f);
        }

    }

    private boolean isAr() {
        // Edit mode always counts as left-to-right, so the layout preview never calls
        // LanguageUtil.
        return !isInEditMode() && LanguageUtil.isAr();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置进度条的光标启示X坐标
        if (isAr()) {
            // In Arabic the track starts on the right. Example, width 300px and iconRadius 20px:
            // LTR gives start 40, end 260, icons at 20 and 280; Arabic gives start 260, end 40,
            // icons at 280 and 20.
            progressStartX = width - paddingHorizontal - iconRadius - iconRadius;
            progressEndX = paddingHorizontal + iconRadius + iconRadius;
            leftIconX = width - paddingHorizontal - iconRadius;
            rightIconX = paddingHorizontal + iconRadius;
        } else {
            progressStartX = paddingHorizontal + iconRadius + iconRadius;
            progressEndX = width - paddingHorizontal - iconRadius - iconRadius;
            leftIconX = paddingHorizontal + iconRadius;
            rightIconX = width - paddingHorizontal - iconRadius;
        }

        //获取进度条每一个价格展示的宽度
        float everyPricePx = (progressEndX - progressStartX) / (float) (Math.max(endPrice, startPrice) - Math.min(endPrice, startPrice));

        // With stop 90 and profit 110 the LTR scale is (260-40)/20 = 11px per unit; in Arabic end
        // minus start is negative, giving -11, and this negation restores 11 so the subtraction
        // below moves leftward.
        if (isAr()) {
            everyPricePx = -everyPricePx;
        }

        /*绘制光标*/
        if (isBuy) {
            drawIcon(canvas, false, leftIconX, Color.parseColor("#e1e1e6"));  //绘制做多左端点光标叉叉
            drawIcon(canvas, true, rightIconX, Color.parseColor("#e1e1e6")); //绘制做多右端点光标对勾
        } else {
            drawIcon(canvas, true, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, false, rightIconX, Color.parseColor("#e1e1e6"));

        }

        /*开始绘制线条*/
        progressPaint.setColor(Color.parseColor("#e1e1e6")); //设置默认进度条颜色
        progressPaint.setStrokeWidth(dp2px(3f));
        canvas.drawLine(progressStartX, progressY, progressEndX, progressY, progressPaint); //绘制默认进度条

        // Entry 100 in LTR gives (100-90)*11+40 = 150; the result is clamped 4dp inside each track
        // end (8px at density 2), so an entry beyond a limit still shows inside the bar.
        if (entryPrice != 0) {
            if (isAr()) {
                if ((entryPointX = progressStartX - (float) ((entryPrice - Math.min(endPrice, startPrice)) * everyPricePx)) > (progressStartX - dp2px(4f))) {
                    entryPointX = progressStartX - dp2px(4f);
                }
                if (entryPointX < (progressEndX + dp2px(4f))) {
                    entryPointX = progressEndX + dp2px(4f);
                }
            } else {
                if ((entryPointX = (float) ((entryPrice - Math.min(endPrice, startPrice)) * everyPricePx) + progressStartX) < (progressStartX + dp2px(4f))) {
                    entryPointX = progressStartX + dp2px(4f);
                }
                if (entryPointX > (progressEndX - dp2px(4f))) {
                    entryPointX = progressEndX - dp2px(4f);
                }

            }

        } else {
            // A zero entry price means no entry is known, and the dot sits at the track's
            // midpoint.
            if (isAr()) {
                entryPointX = progressStartX - (progressStartX - progressEndX) / 2f;
            } else {
                entryPointX = progressStartX + (progressEndX - progressStartX) / 2f;
            }
        }
        // Drawn grey first; drawResult may paint over it in the result colour.
        drawOriginCircle(canvas, defaultColor);  //绘制开仓点圆点
        // End captions are drawn even before any prices are bound.
        setCompleteUnderTextVisible(canvas, true, true);

        // Price text appears only when all three prices are non-zero; a zero limit price
        // suppresses every label and the result.
        if (entryPrice != 0 && endPrice != 0 && startPrice != 0) {
            String buyPriceText = GlobalUnitFormatUtils.getFormatValue(false, entryPrice, precision);
            String stopProfilePriceText = GlobalUnitFormatUtils.getFormatValue(false, startPrice, precision);
            String stopLossPriceText = GlobalUnitFormatUtils.getFormatValue(false, endPrice, precision);

            float entryPriceWidth = Math.max(textPaint.measureText(entryPriceTitle), textPaint.measureText(buyPriceText));
            float bottomHeight = dp2px(11f);
            float triWidth = dp2px(2f);
            float startPoint = entryPointX - entryPriceWidth / 2f - bottomHeight;
            if (startPoint < 0f) {
                startPoint = Math.abs(startPoint);
            }

            // End prices sit 27dp below the track. In LTR they are centred under their icons and
            // clamped to the view edges; in Arabic they are pinned to the edges.
            textPaint.setTextSize(dp2px(12f));
            textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
            if (isAr()) {
                canvas.drawText(stopProfilePriceText, width - paddingHorizontal - textPaint.measureText(stopProfilePriceText), progressY + dp2px(27f), textPaint);
                canvas.drawText(stopLossPriceText, paddingHorizontal, progressY + dp2px(27f), textPaint);
            } else {
                canvas.drawText(stopProfilePriceText, Math.max(leftIconX - textPaint.measureText(stopProfilePriceText) / 2f, 0f), progressY + dp2px(27f), textPaint);
                canvas.drawText(stopLossPriceText, Math.min(rightIconX - textPaint.measureText(stopLossPriceText) / 2f,
                        width - paddingHorizontal - textPaint.measureText(stopLossPriceText)), progressY + dp2px(27f), textPaint);
            }

            // When the entry label would overlap an end label, the layout switches to tall once
            // and asks for a new measure; this frame already takes the above-track branch with the
            // current progressY, and the new height applies after remeasuring.
            if (isNeedChangePlace() && !needChangeHeight) {
                needChangeHeight = true;
                requestLayout();
            }

            if (needChangeHeight) {
                float cutPoint = dp2px(2f);
                textPaint.setTextSize(dp2px(10f));
                float buyPriceTitleWidth = textPaint.measureText(entryPriceTitle);
                textPaint.setTextSize(dp2px(12f));
                float showLength = textPaint.measureText(buyPriceText) + buyPriceTitleWidth + cutPoint;
                float startShowLength;
                // The title and value are centred on the entry dot and pushed back inside the
                // view. Example, width 300, showLength 100: entry 280 gives 280+50 > 300, so the
                // text starts at 200; entry 150 gives 100.
                if (((entryPointX + showLength / 2f) > (width - paddingHorizontal))) {
                    startShowLength = width - showLength - paddingHorizontal;
                } else if ((entryPointX - showLength / 2f) < 0f) {
                    startShowLength = 0;
                } else {
                    startShowLength = entryPointX - showLength / 2f;
                }

                textPaint.setTextSize(dp2px(10f));
                textPaint.setColor(BLResUtils.getColor(R.color.main_c3));
                canvas.drawText(entryPriceTitle, startShowLength, progressY - dp2px(15f), textPaint);

                textPaint.setTextSize(dp2px(12f));
                textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
                // The value follows the title with a 2dp gap, and its baseline sits 1dp lower than
                // the title's because the text is larger.
                canvas.drawText(buyPriceText, startShowLength + buyPriceTitleWidth + cutPoint, progressY - dp2px(14f), textPaint);
            } else {
                // Short layout: the entry value and title share the end prices' rows at 27dp and
                // 42dp below the track, centred on the dot.
                textPaint.setTextSize(dp2px(10f));
                textPaint.setColor(BLResUtils.getColor(R.color.main_c3));
                canvas.drawText(entryPriceTitle, entryPointX - textPaint.measureText(entryPriceTitle) / 2f, progressY + dp2px(42f), textPaint);
                textPaint.setTextSize(dp2px(12f));
                textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
                canvas.drawText(buyPriceText, entryPointX - textPaint.measureText(buyPriceText) / 2f, progressY + dp2px(27f), textPaint);
            }
            // The result point is offset from the entry dot by the price difference. Example:
            // close 105, entry 100 at 11px per unit gives +55, so LTR draws at 205; Arabic
            // subtracts instead.
            if (closePrice != null) {
                float price = (float) ((closePrice - entryPrice) * everyPricePx);
                if (isAr()) {
                    drawResult(canvas, entryPointX - price); //绘制结果
                } else {
                    drawResult(canvas, entryPointX + price); //绘制结果
                }

            }
        }

    }


    /**
     * Reserves the wider of caption and value at each end, then reports whether the entry label,
     * centred on entryPointX, reaches either reserve. Example, width 300 with 60px reserved on
     * each side: a label 80px wide at 150 spans 110 to 190, which is clear; at 90 it starts at 50,
     * which is at most 60, so it collides.
     */
    private boolean isNeedChangePlace() {
        String buyPriceText = GlobalUnitFormatUtils.getFormatValue(false, entryPrice, precision);
        String stopProfilePriceText = GlobalUnitFormatUtils.getFormatValue(false, startPrice, precision);
        String stopLossPriceText = GlobalUnitFormatUtils.getFormatValue(false, endPrice, precision);

        // Captions are measured at 10dp and values at 12dp, the sizes onDraw uses; textPaint is
        // left at 12dp afterwards.
        textPaint.setTextSize(dp2px(10f));
        float buyPriceTitleWidth = textPaint.measureText(entryPriceTitle);
        float stopProfilePriceTitleWidth = textPaint.measureText(isBuy ? stopLossPriceTitle : targetPriceTitle);
        float stopLossPriceTitleWidth = textPaint.measureText(isBuy ? targetPriceTitle : stopLossPriceTitle);

        textPaint.setTextSize(dp2px(12f));
        float buyPriceTextWidth = textPaint.measureText(buyPriceText);
        float stopProfilePriceTextWidth = textPaint.measureText(stopProfilePriceText);
        float stopLossPriceTextWidth = textPaint.measureText(stopLossPriceText);

        float start = Math.max(stopProfilePriceTitleWidth, stopProfilePriceTextWidth);
        float end = width - Math.max(stopLossPriceTitleWidth, stopLossPriceTextWidth);

        float entryPriceLength = Math.max(buyPriceTitleWidth, buyPriceTextWidth);
        return (entryPointX - entryPriceLength / 2f) <= start || (entryPointX + entryPriceLength / 2f) >= (end);

    }

    /*绘制光标*/
    private void drawIcon(Canvas canvas, boolean isUpToDown, float startX, int bgColor) {
        // True draws two white strokes forming a tick inside the filled circle; false draws two
        // crossing diagonals 3.5dp from the centre.
        if (isUpToDown) {
            float startPoint = startX - dp2px(1f);
            float endPoint = progressY + dp2px(3f);

            progressPaint.setColor(bgColor);
            canvas.drawCircle(startX, progressY, iconRadius, progressPaint);
            // The stroke width is left at 1dp and the colour at white, so callers reset stroke and
            // colour before drawing the track or result segment.
            progressPaint.setStrokeWidth(dp2px(1f));
            progressPaint.setColor(Color.WHITE);
            canvas.drawLine(startPoint - dp2px(3f), progressY, startPoint, endPoint, progressPaint);
            canvas.drawLine(startPoint, endPoint, startPoint + dp2px(6f), endPoint - dp2px(6f), progressPaint);

        } else {
            int iconStartPoint = dp2px(3.5f);
            progressPaint.setColor(bgColor);
            canvas.drawCircle(startX, progressY, iconRadius, progressPaint);
            progressPaint.setStrokeWidth(dp2px(1f));
            progressPaint.setColor(Color.WHITE);
            canvas.drawLine(startX - iconStartPoint, progressY - iconStartPoint, startX + iconStartPoint, progressY + iconStartPoint, progressPaint);
            canvas.drawLine(startX - iconStartPoint, progressY + iconStartPoint, startX + iconStartPoint, progressY - iconStartPoint, progressPaint);
        }
    }

    private int dp2px(float dpVal) {
        // Rounds half up. Example: 3.5dp at density 3 gives 10.5 + 0.5 = 11px.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void drawResult(Canvas canvas, float resultX) {
        // The result point is clamped to the track first, so a close price beyond a limit stops at
        // the track end.
        if (isAr()) {

            if (resultX > progressStartX) {
                resultX = progressStartX;
            }
            if (resultX < progressEndX) {
                resultX = progressEndX;
            }
        } else {
            if (resultX < progressStartX) {
                resultX = progressStartX;
            }
            if (resultX > progressEndX) {
                resultX = progressEndX;
            }
        }

        // The sign of the distance is taken along the reading direction, so in both layouts a
        // positive value means the result lies toward the end icon.
        if (isAr()) {
            getPaintColor(entryPointX - resultX);
        } else {
            getPaintColor(resultX - entryPointX);
        }

        progressPaint.setStrokeWidth(dp2px(3f));
        // drawOriginCircle leaves the paint in the chosen colour, which the segment below reuses.
        drawOriginCircle(canvas, progressPaint.getColor()); //绘制开仓点圆点


        if (successStatus != 0) {
            canvas.drawLine(entryPointX, progressY, resultX, progressY, progressPaint);
        }
        // closePrice is non-null here because onDraw calls this method only inside its null check.
        if (tradeStatus == 3) {
            if (successStatus == 0) {
                drawOriginCircle(canvas, defaultColor);
            } else if (closePrice >= endPrice) { //到达区间上限
                if (isBuy) {
                    progressPaint.setColor(profitColor);
                } else {
                    progressPaint.setColor(stopLossColor);
                }

                if (isBuy) {
                    drawIcon(canvas, true, rightIconX, profitColor); //绘制做多右端点相同颜色的光标
                } else {
                    drawIcon(canvas, false, rightIconX, stopLossColor);
                }
            } else if (closePrice <= startPrice) { //到达区间下限
                if (isBuy) {
                    progressPaint.setColor(stopLossColor); //改变绘制画笔颜色
                } else {
                    progressPaint.setColor(profitColor);
                }

                if (isBuy) {
                    drawIcon(canvas, false, leftIconX, stopLossColor); //绘制做多左端点相同颜色的光标
                } else {
                    drawIcon(canvas, true, leftIconX, profitColor);
                }
            } else {
                // Between the limits, a coloured icon is drawn one radius beyond the result point
                // on the side away from the entry; a result exactly at the entry only redraws the
                // grey dot.
                if (isAr()) { //未到达区间两端
                    if (resultX > entryPointX) {
                        if (isBuy) {
                            drawIcon(canvas, false, resultX + iconRadius, stopLossColor); //改变交点光标的颜色
                        } else {
                            drawIcon(canvas, true, resultX + iconRadius, profitColor);
                        }
                    } else if (resultX < entryPointX) {
                        if (isBuy) {
                            drawIcon(canvas, true, resultX - iconRadius, profitColor); //改变交点光标的颜色
                        } else {
                            drawIcon(canvas, false, resultX - iconRadius, stopLossColor);
                        }
                    } else if (resultX == entryPointX) {
                        drawOriginCircle(canvas, defaultColor);
                    }
                } else {
                    if (resultX > entryPointX) {
                        if (isBuy) {
                            drawIcon(canvas, true, resultX + iconRadius, profitColor); //改变交点光标的颜色
                        } else {
                            drawIcon(canvas, false, resultX + iconRadius, stopLossColor);
                        }
                    } else if (resultX < entryPointX) {
                        if (isBuy) {
                            drawIcon(canvas, false, resultX - iconRadius, stopLossColor); //改变交点光标的颜色
                        } else {
                            drawIcon(canvas, true, resultX - iconRadius, profitColor);
                        }
                    } else if (resultX == entryPointX) {
                        drawOriginCircle(canvas, defaultColor);
                    }
                }
            }
        }
    }

    private void getPaintColor(float resultX) {

        // A positive distance is profit for long trades and loss for short ones; zero keeps the
        // default grey.
        if (resultX > 0) {
            if (isBuy) {
                progressPaint.setColor(profitColor);
            } else {
                progressPaint.setColor(stopLossColor);
            }
        } else if (resultX < 0) {
            if (isBuy) {
                progressPaint.setColor(stopLossColor); //改变绘制画笔颜色
            } else {
                progressPaint.setColor(profitColor);
            }
        } else {
            progressPaint.setColor(defaultColor);
        }

    }

    /*绘制开仓点圆点*/
    private void drawOriginCircle(Canvas canvas, int bgColor) {
        // The dot has a 4dp radius, and the paint keeps bgColor afterwards.
        progressPaint.setColor(bgColor);
        canvas.drawCircle(entryPointX, progressY, dp2px(4f), progressPaint);

    }

    private void setCompleteUnderTextVisible(Canvas canvas, boolean isLeftVisible, boolean isRightVisible) {
        // Captions sit 42dp below the track at 10dp in the secondary text colour, one row under
        // the end prices.
        textPaint.setTextSize(dp2px(10f));
        textPaint.setColor(BLResUtils.getColor(R.color.main_c3));
        if (isLeftVisible) {
            String leftText;
            // Long trades put the stop-loss caption on the left and the target caption on the
            // right; short trades swap them, matching how bindData swaps startPrice and endPrice.
            if (isBuy) {
                leftText = stopLossPriceTitle;
            } else {
                leftText = targetPriceTitle;
            }

            if (isAr()) {
                canvas.drawText(leftText, width - paddingHorizontal - textPaint.measureText(leftText), progressY + dp2px(42f), textPaint);
            } else {
                // In LTR each caption is centred under its icon and clamped inside the view; in
                // Arabic both are pinned to the opposite edges.
                canvas.drawText(leftText, Math.max(leftIconX - textPaint.measureText(leftText) / 2f, 0f), progressY + dp2px(42f), textPaint);
            }
        }

        if (isRightVisible) {
            String rightText;
            if (isBuy) {
                rightText = targetPriceTitle;
            } else {
                rightText = stopLossPriceTitle;
            }
            if (isAr()) {
                canvas.drawText(rightText, paddingHorizontal, progressY + dp2px(42f), textPaint);
            } else {
                canvas.drawText(rightText, Math.min(rightIconX - textPaint.measureText(rightText) / 2f,
                        width - paddingHorizontal - textPaint.measureText(rightText)), progressY + dp2px(42f), textPaint);
            }
        }

    }

    /*给控件赋值*/
    public void bindData(MarketNewsBean.StockInfo stockInfo) {
        // Direction 1 means a long trade; every other value is treated as short.
        isBuy = stockInfo.getTradeDirection() == 1;

        // closePrice is assigned only for status 2 or 3. Any other status clears it, and then no
        // result is drawn.
        if (stockInfo.getTradeStatusX() == 2) {
            // For status 2, long trades read the close price and short trades the bid price as the
            // current result.
            if (isBuy) {
                closePrice = stockInfo.getClose();
            } else {
                closePrice = stockInfo.getBidPrice();
            }

        } else if (stockInfo.getTradeStatusX() == 3) {
            closePrice = stockInfo.getEndPrice();
        } else {
            closePrice = null;
        }

        // The swap puts the profit price wherever onDraw draws the tick icon: at the end for long
        // trades and at the start for short ones.
        if (isBuy) {
            endPrice = stockInfo.getProfitPrice();
            startPrice = stockInfo.getStopPrice();
        } else {
            endPrice = stockInfo.getStopPrice();
            startPrice = stockInfo.getProfitPrice();
        }

        // A missing precision falls back to 1 for all price formatting.
        precision = stockInfo.getPrecision() != null ? stockInfo.getPrecision() : 1;
        entryPrice = stockInfo.getEntryPrice();

        tradeStatus = stockInfo.getTradeStatusX();
        successStatus = stockInfo.getSuccessStatus();

        // Only a redraw is requested; any height change comes from onDraw's overlap check, not
        // from here.
        invalidate();
    }

    private String getString(int strId) {
        // In edit mode strings come from the context's resources; at runtime they go through
        // BLStringUtils.
        return isInEditMode() ? getContext().getString(strId) : BLStringUtils.getString(strId);
    }
}
