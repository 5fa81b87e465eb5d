package com.evretra.bls.vip.signal.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evretra.bls.uilib.entity.vip.SignalModelBean;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.vip.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

/**
 * Draws a horizontal trade bar for one signal. A track runs between two end icons, and an entry
 * dot is placed on it by price. A segment from the entry dot to a result point is colored by
 * profit or loss, and the take-profit, stop-loss, entry and close texts are drawn around the
 * track.
 */
public class AISignalStockAnalystBarView extends View {

    /**
     * Bound through bindData. While null, onDraw shows placeholder texts and centers the entry
     * dot.
     */
    private SignalModelBean infoBean;
    /**
     * True when the ticket type is 0. It swaps which end gets the check icon and which gets the
     * cross, and it flips the profit and loss coloring in getPaintColor.
     */
    private boolean isBuy;
    /**
     * True while the position type is 1. autoEnding clears it, which switches onDraw to the
     * closed-position path.
     */
    private boolean isTrading;
    private boolean isProfit;
    /**
     * Shared by the track, the icons, the dots and the result segment. Each step sets its own
     * color and stroke width first, because drawIcon leaves the paint at a 1dp width and white.
     */
    private Paint progressPaint;
    /**
     * Shared by all texts. Size and color are reset in sequence, so each drawText uses whatever
     * the step before it left.
     */
    private Paint textPaint;
    /**
     * Fixed at 42dp in onMeasure. It is the vertical reference for the track, the icons and every
     * text offset.
     */
    private float progressY;

    /**
     * In RTL progressMaxX is the left end of the track and progressMinX the right end. In LTR it
     * is the opposite, so "max" always means the end near rightIconX.
     */
    private float progressMaxX;
    private float progressMinX;
    /**
     * Recomputed on every onDraw. drawResult reads it to place and color the result segment.
     */
    private float entryPointX;


    private double startPrice;
    /**
     * Current price used while trading. bindData falls back to the open price when the bean has no
     * close price.
     */
    private Double closePrice;
    private Double entryPrice;
    /**
     * Raw close price, which may stay null. autoEnding also sets it when the price touches
     * take-profit or stop-loss.
     */
    private Double endPrice;

    // 盈利、止损、默认颜色
    private int profitColor, stopLossColor, defaultColor;
    // 默认字色
    private int defaultTextColor;
    // 图标半径、原点半径
    private float iconRadius, originRadius;
    // 文字间距
    private float entryTextMargin;
    // 当前控件的宽度、两个买卖图标的x值
    private int width;
    /**
     * Recomputed in each onDraw. In RTL leftIconX actually sits at the right edge, so these name
     * roles rather than screen sides.
     */
    private float leftIconX, rightIconX;
    // 横向间距
    private final float paddingHorizontal = 0;

    /**
     * All three constructors run init, so the paints, colors and radii exist before the first
     * draw.
     */
    public AISignalStockAnalystBarView(Context context) {
        super(context);
        init();
    }

    public AISignalStockAnalystBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AISignalStockAnalystBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        // The 3dp track width. drawIcon overrides it, so onDraw and drawResult set it again before
        // drawing lines.
        progressPaint.setStrokeWidth(dp2px(3));
        progressPaint.setColor(BLResUtils.getColor(R.color.main_c4));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        // These size and color values do not reach the screen from onDraw, which sets size and
        // color before drawing any text.
        textPaint.setTextSize(80);
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);//画笔属性是FILL
        textPaint.setStrokeWidth(5f);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);

        String zero = "#000000";
        // In the layout editor the helper singletons are skipped and a fixed parsed color is used
        // for profit, stop-loss and default instead. defaultTextColor has no such branch.
        profitColor = isInEditMode() ? Color.parseColor(zero) : UpDownColorHelper.getInstance().getUpColor();
        stopLossColor = isInEditMode() ? Color.parseColor(zero) : UpDownColorHelper.getInstance().getDownColor();
        defaultColor = isInEditMode() ? Color.parseColor(zero) : BLResUtils.getColor(R.color.main_c4);
        defaultTextColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.main_c3);

        // Icon radius 10dp and dot radius 4dp. The value text sits 10dp below the dot and the
        // label 28dp below it, which leaves room for one 12dp line between them.
        iconRadius = dp2px(10);
        entryTextMargin = dp2px(10 + 18);
        originRadius = dp2px(4);
    }

    private boolean isRtl() {
        // At runtime the direction follows LanguageUtil.isAr, not the view's layout direction.
        // Only the editor preview uses ScreenUtil.
        return isInEditMode() ? ScreenUtil.isRtl() : LanguageUtil.isAr();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as given, whatever the mode. The stored width drives every
        // horizontal position in onDraw.
        width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The track height does not depend on the measured height. A view shorter than about 42dp
        // plus the text lines clips the drawing.
        progressY = dp2px(42);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example at density 3 (iconRadius 30px) with width 360. LTR gives icons at 30 and 330 and
        // a track from 60 to 300. RTL gives leftIconX 330, rightIconX 30, progressMinX 300 and
        // progressMaxX 60. The track spans the inner edges of the icons.
        if (isRtl()) {
            leftIconX = width - paddingHorizontal - iconRadius;
            rightIconX = paddingHorizontal + iconRadius;
            progressMinX = leftIconX - iconRadius;
            progressMaxX = rightIconX + iconRadius;
        } else {
            leftIconX = paddingHorizontal + iconRadius;
            rightIconX = width - paddingHorizontal - iconRadius;
            progressMinX = leftIconX + iconRadius;
            progressMaxX = rightIconX - iconRadius;
        }

        // Subtracting in layout order keeps offset positive in both directions. With the numbers
        // above, LTR gives (300-60)/4 and RTL gives (300-60)/4, both 60px, a quarter of the track.
        float go, done;
        if (isRtl()) {
            go = progressMinX;
            done = progressMaxX;
        } else {
            go = progressMaxX;
            done = progressMinX;
        }
        // 取得四分之一宽度
        float offset = (go - done) / 4;

        // 绘制买卖图标
        if (isBuy) {
            // Neutral base icons. A buy shows the cross at leftIconX and the check at rightIconX,
            // and a sell swaps them. drawResult may paint a colored icon over one of them once
            // closed.
            drawIcon(canvas, false, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, true, rightIconX, Color.parseColor("#e1e1e6"));
        } else {
            drawIcon(canvas, true, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, false, rightIconX, Color.parseColor("#e1e1e6"));
        }

        // 绘制底部进度
        progressPaint.setColor(Color.parseColor("#e1e1e6"));
        // Restores the track width, because drawIcon just left the paint at 1dp.
        progressPaint.setStrokeWidth(dp2px(3));
        canvas.drawLine(progressMinX, progressY, progressMaxX, progressY, progressPaint);

        // 求取开单点x轴，初始进场默认为中间
        if (infoBean == null) {
            if (isRtl()) {
                entryPointX = progressMaxX + (progressMinX - progressMaxX) / 2;
            } else {
                entryPointX = progressMinX + (progressMaxX - progressMinX) / 2;
            }
        } else {
            //止盈止损为空的取中间值
            if (infoBean.getTakeProfit() == null || infoBean.getStopLoss() == null) {
                if (isRtl()) {
                    entryPointX = progressMaxX + (progressMinX - progressMaxX) / 2;
                } else {
                    entryPointX = progressMinX + (progressMaxX - progressMinX) / 2;
                }
            } else {
                // The lower of take-profit and stop-loss maps to progressMinX and the higher to
                // progressMaxX. Example: TP 110, SL 90 and entry 100 on the 60..300 track give
                // 12px per price unit and a 10-unit distance, so 120px. That puts the dot at 180,
                // reached as 60+120 in LTR and 300-120 in RTL. entryPrice is unboxed here, so it
                // must be set.
                double tpslMinValue = Math.min(infoBean.getTakeProfit(), infoBean.getStopLoss());
                double disValue = entryPrice - tpslMinValue;
                float disPx = (float) (getUnitPriceHasPix() * disValue);
                if (isRtl()) {
                    entryPointX = progressMinX - disPx;
                    // Keeps the whole dot on the track. Example: an entry of 85 with SL 90 gives
                    // -60px, so 300+60 = 360 in RTL, which is pulled back to 300-12 = 288.
                    if (entryPointX > progressMinX - originRadius) {
                        entryPointX = progressMinX - originRadius;
                    }
                    if (entryPointX < progressMaxX + originRadius) {
                        entryPointX = progressMaxX + originRadius;
                    }
                } else {
                    entryPointX = progressMinX + disPx;
                    // LTR version of the same clamp. An entry of 85 gives 60-60 = 0, which is
                    // raised to 60+12 = 72.
                    if (entryPointX < progressMinX + originRadius) {
                        entryPointX = progressMinX + originRadius;
                    }
                    if (entryPointX > progressMaxX - originRadius) {
                        entryPointX = progressMaxX - originRadius;
                    }
                }
            }
        }
        // 绘制原点
        drawOriginCircle(canvas, entryPointX, Color.parseColor("#e1e1e6"));

        // 读取数据，如果也切条为空，就显示成默认文案
        String entryPointText = getString(R.string.signal_detail_buy_price);
        // 开单价格
        String entryValueText = "- -";
        // 止盈值
        String tpText, tpValue;
        // 止损值
        String slText, slValue;
        // Placeholders when no signal is bound. Label and dash are joined with no space here,
        // while getTPSPText inserts one.
        if (infoBean == null) {
            tpText = getString(R.string.signal_detail_stop_profit_price);
            tpValue = "- -";
            tpText = tpText + tpValue;

            slText = getString(R.string.signal_detail_stop_loss_price);
            slValue = "- -";
            slText = slText + slValue;
        } else {
            // Each text is the label plus either the formatted price or the "not set" string when
            // that level is null.
            tpText = getTPSPText(true, infoBean.getTakeProfit(), infoBean.getDigits());
            slText = getTPSPText(false, infoBean.getStopLoss(), infoBean.getDigits());
            entryValueText = NumberUtils.formatStrict(entryPrice, infoBean.getDigits());
        }

        // 开单点文本
        textPaint.setTextSize(dp2px(12));
        textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
        float entryValueWidth = textPaint.measureText(entryValueText);
        // Centered on the entry dot. The baseline adds the text size, so the glyphs start 10dp
        // below the dot's bottom edge.
        canvas.drawText(entryValueText, entryPointX - entryValueWidth / 2, progressY + originRadius + dp2px(10) + textPaint.getTextSize(), textPaint);

        textPaint.setColor(defaultTextColor);
        float entryTvWidth = textPaint.measureText(entryPointText);
        // Second line under the entry dot, 28dp below it, in the default text color.
        canvas.drawText(entryPointText, entryPointX - entryTvWidth / 2, progressY + originRadius + entryTextMargin + textPaint.getTextSize(), textPaint);

        //止盈
        float tpWidth;
        //止损
        float slWidth;

        // The take-profit text goes to the side where the check icon sits and the stop-loss text
        // to the cross side. A width minus the text width right-aligns a text to the view edge,
        // and 0 or the padding left-aligns it. Both texts sit 17dp above the track.
        if (isBuy) {
            if (isRtl()) {
                tpWidth = 0;
                slWidth = width - paddingHorizontal - textPaint.measureText(slText);
            } else {
                tpWidth = width - paddingHorizontal - textPaint.measureText(tpText);
                slWidth = paddingHorizontal;
            }
        } else {
            if (isRtl()) {
                tpWidth = width - paddingHorizontal - textPaint.measureText(tpText);
                slWidth = 0;
            } else {
                tpWidth = paddingHorizontal;
                slWidth = width - paddingHorizontal - textPaint.measureText(slText);
            }
        }
        canvas.drawText(tpText, tpWidth, progressY - dp2px(17), textPaint);
        canvas.drawText(slText, slWidth, progressY - dp2px(17), textPaint);

        // Resets color and size for any later text drawing. drawResult itself only draws shapes.
        textPaint.setColor(BLResUtils.getColor(R.color.main_c1));
        textPaint.setTextSize(dp2px(12));

        //绘制进场-出场价格
        if (infoBean != null) {
            float stopX;
            // Open position. The result point follows the current price, and drawResult colors the
            // segment from the entry dot to it.
            if (isTrading) {
                //持仓中不存在止盈止损
                if (infoBean.getTakeProfit() == null || infoBean.getStopLoss() == null) {
                    // Without a price scale the marker only shows direction, moving an eighth of
                    // the track (offset/2, 30px in the sample) toward the higher-price end. That
                    // end is to the right in LTR and to the left in RTL. An unchanged price leaves
                    // it on the entry dot.
                    if (isRtl()) {
                        if (closePrice > entryPrice) {
                            stopX = entryPointX - offset / 2;
                            drawResult(canvas, stopX);
                        } else if (closePrice < entryPrice) {
                            stopX = entryPointX + offset / 2;
                            drawResult(canvas, stopX);
                        } else {
                            drawResult(canvas, entryPointX);
                        }
                    } else {
                        if (closePrice > entryPrice) {
                            stopX = entryPointX + offset / 2;
                            drawResult(canvas, stopX);
                        } else if (closePrice < entryPrice) {
                            stopX = entryPointX - offset / 2;
                            drawResult(canvas, stopX);
                        } else {
                            drawResult(canvas, entryPointX);
                        }
                    }
                } else {
                    // Exact Double equality. A price that touches either level closes the position
                    // through autoEnding. invalidate then schedules a new frame that takes the
                    // closed branch with that price, and returning stops this frame half drawn
                    // over the base layer.
                    if (closePrice.equals(infoBean.getTakeProfit()) || closePrice.equals(infoBean.getStopLoss())) {
                        //价格触及止盈或止损，按平仓处理后重绘
                        autoEnding(closePrice);
                        invalidate();
                        return;
                    }
                    // Same scale as the entry dot. In the sample, a close of 105 moves 5 × 12 =
                    // 60px, giving 240 in LTR and 120 in RTL. drawResult then clamps to the track.
                    double stopDis = closePrice - entryPrice;
                    float stopDisPx = (float) (getUnitPriceHasPix() * stopDis);
                    if (isRtl()) {
                        stopX = entryPointX - stopDisPx;
                    } else {
                        stopX = entryPointX + stopDisPx;
                    }
                    drawResult(canvas, stopX);
                }
            } else {
                // Closed with no end price. In drawResult, 0 is clamped to progressMinX in LTR
                // (60) and to progressMaxX in RTL (60), so the marker lands on the left end in
                // both.
                if (endPrice == null) {
                    stopX = 0;
                    drawResult(canvas, stopX);
                } else {
                    //与止盈价格相等，直接取结束点
                    if (infoBean.getTakeProfit() != null && infoBean.getStopLoss() != null) {
                        // An end exactly at a level jumps to that side's end of the track. For
                        // take-profit, a buy goes to progressMaxX (the check icon side) and a sell
                        // to progressMinX. Stop-loss mirrors this.
                        if (endPrice.equals(infoBean.getTakeProfit())) {
                            stopX = isBuy ? progressMaxX : progressMinX;
                            drawResult(canvas, stopX);
                        } else if (endPrice.equals(infoBean.getStopLoss())) {
                            stopX = isBuy ? progressMinX : progressMaxX;
                            drawResult(canvas, stopX);
                        } else {
                            // Otherwise the position is proportional, as in the open-position
                            // case.
                            double stopDis = endPrice - entryPrice;
                            float stopDisPx = (float) (getUnitPriceHasPix() * stopDis);
                            if (isRtl()) {
                                stopX = entryPointX - stopDisPx;
                            } else {
                                stopX = entryPointX + stopDisPx;
                            }
                            drawResult(canvas, stopX);
                        }
                    } else {
                        // Only take-profit is set, so there is no scale. Hitting it sends the
                        // marker to the track end for the price direction. progressMaxX is already
                        // direction-aware, so this branch needs no RTL split.
                        if (infoBean.getTakeProfit() != null) {
                            if (endPrice.equals(infoBean.getTakeProfit())) {
                                if (endPrice > entryPrice) {
                                    stopX = progressMaxX;
                                } else if (endPrice < entryPrice) {
                                    stopX = progressMinX;
                                } else {
                                    stopX = entryPointX;
                                }
                            } else {
                                // Not at the level: move a quarter track (60px in the sample) from
                                // the entry dot toward the higher-price end, which is leftward in
                                // RTL.
                                if (isRtl()) {
                                    if (endPrice > entryPrice) {
                                        stopX = entryPointX - offset;
                                    } else if (endPrice < entryPrice) {
                                        stopX = entryPointX + offset;
                                    } else {
                                        stopX = entryPointX;
                                    }
                                } else {
                                    if (endPrice > entryPrice) {
                                        stopX = entryPointX + offset;
                                    } else if (endPrice < entryPrice) {
                                        stopX = entryPointX - offset;
                                    } else {
                                        stopX = entryPointX;
                                    }
                                }
                            }
                            drawResult(canvas, stopX);
                        } else if (infoBean.getStopLoss() != null) {
                            if (endPrice.equals(infoBean.getStopLoss())) {
                                if (endPrice > entryPrice) {
                                    stopX = progressMaxX;
                                } else if (endPrice < entryPrice) {
                                    stopX = progressMinX;
                                } else {
                                    stopX = entryPointX;
                                }
                            } else {
                                if (isRtl()) {
                                    if (endPrice > entryPrice) {
                                        stopX = entryPointX - offset;
                                    } else if (endPrice < entryPrice) {
                                        stopX = entryPointX + offset;
                                    } else {
                                        stopX = entryPointX;
                                    }
                                } else {
                                    if (endPrice > entryPrice) {
                                        stopX = entryPointX + offset;
                                    } else if (endPrice < entryPrice) {
                                        stopX = entryPointX - offset;
                                    } else {
                                        stopX = entryPointX;
                                    }
                                }
                            }
                            drawResult(canvas, stopX);
                        } else {
                            // Neither level is set, so only the direction of the close relative to
                            // entry is shown, a quarter track away.
                            if (isRtl()) {
                                if (endPrice > entryPrice) {
                                    stopX = entryPointX - offset;
                                } else if (endPrice < entryPrice) {
                                    stopX = entryPointX + offset;
                                } else {
                                    stopX = entryPointX;
                                }
                            } else {
                                if (endPrice > entryPrice) {
                                    stopX = entryPointX + offset;
                                } else if (endPrice < entryPrice) {
                                    stopX = entryPointX - offset;
                                } else {
                                    stopX = entryPointX;
                                }
                            }
                            //开始处理位置与颜色
                            drawResult(canvas, stopX);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取字符串
     */
    private String getString(int strRes) {
        // The editor preview reads Android resources directly. At runtime strings come through
        // BLStringUtils.
        return isInEditMode() ? getContext().getString(strRes) : BLStringUtils.getString(strRes);
    }

    /**
     * 结束出场
     */
    public void autoEnding(Double endPrice) {
        // Without a bound signal nothing changes. Position type 2 makes drawResult draw the
        // outcome icons. This method does not redraw, so callers other than onDraw must
        // invalidate.
        if (infoBean == null)
            return;
        infoBean.setPositionType(2);
        isTrading = false;
        this.endPrice = endPrice;
    }

    /**
     * 获取单位价格对应的像素
     */
    public float getUnitPriceHasPix() {
        // Pixels per price unit across the whole track, or 0 without a bean or either level. It
        // reads the track ends set by onDraw, so before the first draw both are 0 and so is the
        // result.
        if (infoBean == null) {
            return 0;
        }

        float unitPriceIsPix = 0;
        if (infoBean.getTakeProfit() == null || infoBean.getStopLoss() == null) { //止盈或止损其中有一个为空
            unitPriceIsPix = 0;
        } else {
            // Example: TP 110 and SL 90 give priceDis 20. A 240px track gives 12 in both
            // directions, because the RTL branch subtracts in reverse. Callers apply the sign. If
            // TP equals SL the float division yields an infinite or NaN scale instead of throwing.
            float priceDis = (float) Math.abs(infoBean.getTakeProfit() - infoBean.getStopLoss());
            if (isRtl()) {
                unitPriceIsPix = (progressMinX - progressMaxX) / priceDis;
            } else {
                unitPriceIsPix = (progressMaxX - progressMinX) / priceDis;
            }
        }
        return unitPriceIsPix;
    }

    /**
     * Draws the close price and its label under the result point, both kept inside the view by
     * limit. It dereferences infoBean, so it needs a bound signal.
     */
    private void drawEndText(Canvas canvas, float finalX) {
        // 结束文本
        String endText = NumberUtils.formatStrict(endPrice, infoBean.getDigits());
        float endTvWidth = textPaint.measureText(endText);
        canvas.drawText(endText, limit(finalX - endTvWidth / 2, endTvWidth), progressY + originRadius + dp2px(10) + textPaint.getTextSize(), textPaint);

        // 关闭价格文本
        textPaint.setColor(defaultColor);
        textPaint.setTextSize(dp2px(12));
        String closeText = getString(R.string.vip_strategy_signals_close_price);
        float closeTvWidth = textPaint.measureText(closeText);
        canvas.drawText(closeText, limit(finalX - closeTvWidth / 2, closeTvWidth), progressY + originRadius + entryTextMargin + textPaint.getTextSize(), textPaint);
    }

    /**
     * x坐标限制，文本的x轴左边不能跑出view界面
     */
    private float limit(float finalX, float textWidth) {
        // Clamps a text's left x into [padding, width − textWidth]. Example: width 360 and text
        // width 80 turn -20 into 0 and 300 into 280. A text wider than the view gets a negative
        // limit, because min wins.
        float maxX = width - paddingHorizontal - textWidth;
        return Math.min(Math.max(finalX, paddingHorizontal), maxX);
    }

    private void drawIcon(Canvas canvas, boolean isCheck, float x, int color) {
        // Check icon: a filled circle with a two-stroke tick shifted 1dp left, whose corner sits
        // 3dp below the center.
        if (isCheck) {
            float smallerRadius = iconRadius;
            float paddingBottom = dp2px(3);

            progressPaint.setColor(color);
            canvas.drawCircle(x, progressY, smallerRadius, progressPaint);

            // Leaves progressPaint at 1dp and white. Every caller that draws lines next must
            // restore width and color.
            progressPaint.setStrokeWidth(dp2px(1));
            progressPaint.setColor(Color.WHITE);

            x = x - dp2px(1);
            float centerY = progressY + paddingBottom;
            canvas.drawLine(x - dp2px(3), progressY, x, centerY, progressPaint);
            canvas.drawLine(x, centerY, x + dp2px(6), centerY - dp2px(6), progressPaint);
        } else {
            // Half the length of each diagonal of the cross, so the cross spans 7dp.
            float crossSize = dp2px(3.5f);

            progressPaint.setColor(color);
            canvas.drawCircle(x, progressY, iconRadius, progressPaint);
            progressPaint.setStrokeWidth(dp2px(1));
            progressPaint.setColor(Color.WHITE);
            canvas.drawLine(x - crossSize, progressY - crossSize, x + crossSize, progressY + crossSize, progressPaint);
            canvas.drawLine(x - crossSize, progressY + crossSize, x + crossSize, progressY - crossSize, progressPaint);
        }
    }

    /**
     * dp转px
     */
    private int dp2px(float dip) {
        // Rounds to the nearest pixel by adding 0.5 and truncating. For example, 3.5dp at density
        // 3 is 10.5 + 0.5, which becomes 11.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    private void drawResult(Canvas canvas, float stopX) {
        // 处理result文本重叠情况，result点与进场点距离过近时，将result点进行调整
        if (Math.abs(stopX - entryPointX) < (originRadius + iconRadius)) {
            if (stopX < entryPointX) {
                stopX = entryPointX - (originRadius + iconRadius);
            }

            if (stopX > entryPointX) {
                stopX = entryPointX + (originRadius + iconRadius);
            }
        }

        // 处理result绘制出界问题
        if (isRtl()) {
            // Direction-aware clamp to the track. In RTL progressMinX is the right end, so values
            // at or above it are pulled in.
            if (stopX >= progressMinX) {
                stopX = progressMinX;
            }
            if (stopX <= progressMaxX) {
                stopX = progressMaxX;
            }
        } else {
            if (stopX <= progressMinX) {
                stopX = progressMinX;
            }
            if (stopX >= progressMaxX) {
                stopX = progressMaxX;
            }
        }

        // 根据开单点与result点差值，判断颜色
        if (isRtl()) {
            // The difference is signed so that moving toward progressMaxX is positive in both
            // directions. For a buy that gives the profit color, and for a sell the stop-loss
            // color.
            getPaintColor(entryPointX - stopX);
        } else {
            getPaintColor(stopX - entryPointX);
        }

        // 绘制进度
        progressPaint.setStrokeWidth(dp2px(3));
        canvas.drawLine(entryPointX, progressY, stopX, progressY, progressPaint);

        // 绘制进场点
        drawOriginCircle(canvas, entryPointX, progressPaint.getColor());

        if (!isTrading) {
            // At either end an icon is drawn in its place, so the end dot appears only for a
            // result inside the track.
            if (stopX != progressMinX && stopX != progressMaxX) {
                // 未到达两端时绘制结束点
                drawOriginCircle(canvas, stopX, progressPaint.getColor());
            }
        }

        // 仓位（1：持仓，2：平仓）
        if (infoBean.getPositionType() == 2) {//止盈图标，只有在平仓里面才显示盈利图标和亏损图标
            if (isRtl()) {
                if (stopX == progressMaxX) {
                    if (isBuy) {
                        drawIcon(canvas, true, rightIconX, profitColor);
                    } else {
                        drawIcon(canvas, false, rightIconX, stopLossColor);
                    }
                } else if (stopX == progressMinX) {
                    if (isBuy) {
                        drawIcon(canvas, false, leftIconX, stopLossColor);
                    } else {
                        drawIcon(canvas, true, leftIconX, profitColor);
                    }
                } else {
                    // 移动长度就是利润，根据开单点与result点差值（颜色）
                    if (isBuy) {
                        // In RTL a smaller x is nearer progressMaxX, so for a buy a result left of
                        // entry gets the profit check.
                        if (stopX > entryPointX) {
                            drawIcon(canvas, false, stopX, stopLossColor);
                        } else if (stopX < entryPointX) {
                            drawIcon(canvas, true, stopX, profitColor);
                        } else {
                            drawZeroProfitStyle(canvas, stopX);
                        }
                    } else {
                        if (stopX < entryPointX) {
                            drawIcon(canvas, false, stopX, stopLossColor);
                        } else if (stopX > entryPointX) {
                            drawIcon(canvas, true, stopX, profitColor);
                        } else {
                            drawZeroProfitStyle(canvas, stopX);
                        }
                    }
                }
            } else {
                if (stopX == progressMaxX) {
                    if (isBuy) {
                        drawIcon(canvas, true, rightIconX, profitColor);
                    } else {
                        drawIcon(canvas, false, rightIconX, stopLossColor);
                    }
                } else if (stopX == progressMinX) {
                    if (isBuy) {
                        drawIcon(canvas, false, leftIconX, stopLossColor);
                    } else {
                        drawIcon(canvas, true, leftIconX, profitColor);
                    }
                } else {
                    // 移动长度就是利润，根据开单点与result点差值（颜色）
                    if (isBuy) {
                        // In LTR a larger x is nearer progressMaxX, so for a buy a result right of
                        // entry gets the profit check. A sell mirrors this.
                        if (stopX > entryPointX) {
                            drawIcon(canvas, true, stopX, profitColor);
                        } else if (stopX < entryPointX) {
                            drawIcon(canvas, false, stopX, stopLossColor);
                        } else {
                            drawZeroProfitStyle(canvas, stopX);
                        }
                    } else {
                        if (stopX < entryPointX) {
                            drawIcon(canvas, true, stopX, profitColor);
                        } else if (stopX > entryPointX) {
                            drawIcon(canvas, false, stopX, stopLossColor);
                        } else {
                            drawZeroProfitStyle(canvas, stopX);
                        }
                    }
                }
            }
        }
    }

    private void drawZeroProfitStyle(Canvas canvas, float stopX) {
        if (isBuy) {
            // Zero-profit style: a check icon shifted one icon radius (right for a buy, left for a
            // sell) and a dot at the result, both in a fixed parsed gray.
            drawIcon(canvas, true, stopX + iconRadius, Color.parseColor("#8A8F99"));
        } else {
            drawIcon(canvas, true, stopX - iconRadius, Color.parseColor("#8A8F99"));
        }
        drawOriginCircle(canvas, stopX, Color.parseColor("#8A8F99"));
    }

    public void drawCompleteTag(Canvas canvas, boolean positive) {
        String tag;
        if (positive) {
            // A positive result picks the target-completed string, otherwise the not-completed
            // one.
            tag = getString(R.string.news_for_analyst_order_complete_target);
        } else {
            tag = getString(R.string.news_for_analyst_order_un_complete_target);
        }

        //红色或绿色背景里的左右距离
        int margin = dp2px(4);
        //偏移距离 控制红色框的大小
        int painStrokeWidth = dp2px(1);
        textPaint.setTextSize(dp2px(12));
        int bgLeft;
        // For a buy, a positive tag is right-aligned with a 4dp inset and a negative tag is
        // left-aligned. A sell mirrors this. These sides do not depend on RTL.
        if (isBuy) {
            if (positive) {
                bgLeft = (int) (width - paddingHorizontal - textPaint.measureText(tag) - margin);
            } else {
                bgLeft = (int) (paddingHorizontal + margin);
            }
        } else {
            if (!positive) {
                bgLeft = (int) (width - paddingHorizontal - textPaint.measureText(tag) - margin);
            } else {
                bgLeft = (int) (paddingHorizontal + margin);
            }
        }
        //矩形大小
        RectF rect = new RectF(bgLeft - margin, progressY + dp2px(55) - painStrokeWidth, bgLeft + textPaint.measureText(tag) + margin, progressY + dp2px(72) + painStrokeWidth);

        // The fill follows end minus entry, not the positive flag. A missing end or entry price
        // gives 0 and the neutral color.
        getPaintColor(endPrice == null || entryPrice == null ? 0 : (float) (endPrice - entryPrice));
        canvas.drawRoundRect(rect, originRadius, originRadius, progressPaint);

        textPaint.setColor(Color.WHITE);
        // Baseline 68dp below the track, inside the pill.
        canvas.drawText(tag, bgLeft, progressY + dp2px(68), textPaint);
    }

    /**
     * 根据差值设置画笔颜色：大于0、小于0按买卖方向取盈亏色，等于0取默认色
     */
    private void getPaintColor(float disPrice) {
        // Only the sign matters. Positive means toward progressMaxX or a higher end price: a buy
        // gets the profit color, a sell the stop-loss color. Exactly 0 uses the neutral color
        // resource.
        if (disPrice > 0) {
            if (isBuy) {
                progressPaint.setColor(profitColor);
            } else {
                progressPaint.setColor(stopLossColor);
            }
        } else if (disPrice < 0) {
            if (isBuy) {
                progressPaint.setColor(stopLossColor);
            } else {
                progressPaint.setColor(profitColor);
            }
        } else {
            progressPaint.setColor(BLResUtils.getColor(R.color.color_c2c5cc));
        }
    }

    /**
     * 绘制原点
     */
    private void drawOriginCircle(Canvas canvas, float pointX, int color) {
        // A white disc of full radius under a colored disc 0.5dp smaller leaves a thin white ring.
        // progressPaint keeps the given color afterwards.
        progressPaint.setColor(Color.WHITE);
        canvas.drawCircle(pointX, progressY, originRadius, progressPaint);
        progressPaint.setColor(color);
        canvas.drawCircle(pointX, progressY, originRadius - dp2px(0.5f), progressPaint);
    }

    /**
     * 更新颜色
     */
    private void updateColor() {
        // Replaces the colors from init with MarketUiHelper's, and defaultColor becomes main_c3.
        // It runs on each bindData, so later binds pick up color changes.
        profitColor = MarketUiHelper.getInstance().getUpColor();
        stopLossColor = MarketUiHelper.getInstance().getDownColor();
        defaultColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.main_c3);
    }

    /**
     * 绑定数据
     */
    public void bindData(SignalModelBean infoBean) {
        updateColor();
        this.infoBean = infoBean;
        // A null signal leaves the previous direction and prices in the fields, but onDraw checks
        // infoBean first and shows placeholders.
        if (infoBean != null) {
            isBuy = infoBean.getTicketType() == 0;//开单类型(0:买入)
            isTrading = infoBean.getPositionType() == 1;
            closePrice = infoBean.getClosePrice();
            // closePrice needs a value for the open-position comparisons. endPrice keeps the raw
            // close, so a closed signal without one takes the no-end-price path.
            if (closePrice == null)
                closePrice = infoBean.getOpenPrice();
            endPrice = infoBean.getClosePrice();
            entryPrice = infoBean.getOpenPrice();
        }
        // Only schedules a redraw. Positions are computed in onDraw, so they are not valid before
        // it runs.
        invalidate();
    }

    /**
     * 获取止盈止损文本
     */
    public static String getTPSPText(boolean isTP, Double value, Integer digits) {
        // Static so other views can build the same label: the take-profit or stop-loss label, a
        // space, then the value text.
        String modeText = isTP ? BLStringUtils.getString(R.string.signal_detail_stop_profit_price) + " " :
                BLStringUtils.getString(R.string.signal_detail_stop_loss_price) + " ";
        return modeText + getTPAndSLText(value, digits);
    }

    /**
     * 获取止盈/止损的文本
     */
    public static String getTPAndSLText(Double value, Integer digits) {
        // A missing level shows the "not set" string instead of a number. Otherwise the value is
        // formatted to the signal's digits.
        if (value == null) {
            return BLStringUtils.getString(com.evretra.bls.uilib.R.string.subscribe_strategy_sp_or_tp_not_set);
        }
        return NumberUtils.formatStrict(value, digits);
    }

}
