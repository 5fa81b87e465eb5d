/*
 * Draws a horizontal price bar for one trading signal: a round icon at each end, a gray track
 * between them, an entry-price dot with its labels, and a colored segment from the entry dot
 * toward the current or closing price. bindData stores the SignalBean, works out direction,
 * trading state and prices, then invalidates. onDraw rebuilds all geometry from the measured width
 * on every pass. When both take-profit and stop-loss exist, prices become x positions through
 * getUnitPriceHasPix; otherwise positions use the bar center and fixed quarter-bar offsets. In
 * right-to-left layouts the min and max ends swap sides.
 */
package com.evretra.bls.vip.signal.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.SignalBean;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

/**
 * All three constructors only call init(), so any XML attributes are passed to View and never read
 * here.
 */
public class SignalStockAnalystBarView extends View {

    /**
     * 进度条画笔大小
     */
    private static final int STROKE_WIDTH = 3;

    /**
     * Label text size in dp, turned into pixels through dp2px by drawEndText and drawCompleteTag.
     */
    private static final int ORIGIN_TEXT = 12;

    /**
     * Always 0, so every "width - paddingHorizontal" term equals the full view width.
     */
    private final float paddingHorizontal = 0;

    /**
     * 实际开多价格
     */
    private Double entryPrice;
    /**
     * 实际平多价格
     */
    private Double endPrice;
    /**
     * 起始点的X坐标
     */
    private float entryPointX;
    /**
     * 开始点的Y坐标
     */
    private float progressY;
    /**
     * 起点的做坐标
     */
    private float leftIconX;
    /**
     * 终点的坐标
     */
    private float rightIconX;

    /**
     * 进度条两端图标半径
     */
    private float iconRadius;

    /**
     * Measured width in pixels, saved in onMeasure and used by onDraw, limit and drawCompleteTag
     * to place both bar ends and any right-aligned text.
     */
    private int width;


    private Paint progressPaint;
    private Paint textPaint;

    /**
     * 进度条最小位置
     */
    private float progressMinX;
    /**
     * 进度条最大位置
     */
    private float progressMaxX;

    private int profitColor;//获利颜色

    private int stopLossColor;//止损颜色

    private int defaultColor;

    /**
     * When null, onDraw draws only the centered entry dot with "- -" placeholders and returns
     * before the result segment.
     */
    private SignalBean infoBean;

    private boolean isBuy;

    /**
     * Current price while the signal is trading; bindData falls back to the open price when the
     * bean has no close price.
     */
    private Double closePrice;

    private float entryTextMargin;

    private float originRadius;

    private int defaultTextColor;

    /**
     * True while the bean's action type is 1; autoEnding can set it to false during a draw once a
     * target price is reached.
     */
    private boolean isTrading;

    private boolean isProfit;

    private double startPrice;


    public SignalStockAnalystBarView(Context context) {
        super(context);
        init();
    }

    public SignalStockAnalystBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignalStockAnalystBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates both paints once and resolves colors and dp sizes up front, so onDraw only changes
     * paint colors and widths.
     */
    private void init() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(dp2px(STROKE_WIDTH));
        progressPaint.setColor(Color.parseColor("#e1e1e6"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setTextSize(80);
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(5);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);

        int colorId = Color.parseColor("#000000");

        // In edit mode (layout preview) the three result colors fall back to black instead of
        // asking UpDownColorHelper.
        profitColor = isInEditMode() ? colorId : UpDownColorHelper.getInstance().getUpColor();

        stopLossColor = isInEditMode() ? colorId : UpDownColorHelper.getInstance().getDownColor();

        defaultColor = isInEditMode() ? colorId : UpDownColorHelper.getInstance().getDefaultColor();

        defaultTextColor = BLResUtils.getColor(R.color.main_c3);

        iconRadius = dp2px(10);

        entryTextMargin = dp2px(28);

        originRadius = dp2px(4);

    }

    /**
     * 是否为从右到左布局
     */
    private boolean isRtl() {
        // In edit mode the direction comes from ScreenUtil; at runtime it comes from
        // LanguageUtil.isAr().
        return isInEditMode() ? ScreenUtil.isRtl() : LanguageUtil.isAr();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes both sizes straight from the specs whatever their mode; the vertical layout does
        // not depend on the height.
        width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The bar's center line sits a fixed 42dp from the top, and every label and icon is offset
        // from it.
        progressY = dp2px(42);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A quarter of the bar length in pixels, used only by the fallback branches that have no
        // price scale; it differs from getUnitPriceHasPix(), which is pixels per unit of price.
        float unitPriceHasPix = 0;

        // Example at width 400 and iconRadius 30: LTR gives icons at 30 and 370 with the track
        // from 60 to 340; RTL gives leftIconX 370, rightIconX 30, progressMinX 340 and
        // progressMaxX 60, so "min" is on the right.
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

        if (isRtl()) {
            // Both branches yield a positive length; with the example above, 280 / 4 = 70.
            unitPriceHasPix = (progressMinX - progressMaxX) / 4;
        } else {
            unitPriceHasPix = (progressMaxX - progressMinX) / 4;
        }

        // rightIconX always sits beside progressMaxX, the higher-price end, so a buy shows its
        // check icon there and its cross at the low end, and a sell the other way round.
        if (isBuy) {
            drawIcon(canvas, false, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, true, rightIconX, Color.parseColor("#e1e1e6"));
        } else {
            drawIcon(canvas, true, leftIconX, Color.parseColor("#e1e1e6"));
            drawIcon(canvas, false, rightIconX, Color.parseColor("#e1e1e6"));
        }

        // drawIcon leaves progressPaint white with a 1dp stroke, so color and width must be reset
        // before the track is drawn.
        progressPaint.setColor(Color.parseColor("#e1e1e6"));
        progressPaint.setStrokeWidth(dp2px(STROKE_WIDTH));
        //绘制从左到右灰色的进度
        canvas.drawLine(progressMinX, progressY, progressMaxX, progressY, progressPaint);

        float unitPrice;
        if (infoBean == null) {
            //入场点居中
            if (isRtl()) {
                entryPointX = progressMaxX + (progressMinX - progressMaxX) / 2;
            } else {
                entryPointX = progressMinX + (progressMaxX - progressMinX) / 2;
            }
        } else {
            if (infoBean.getTakeProfit() == null || infoBean.getStopLoss() == null) {
                if (isRtl()) {
                    entryPointX = progressMaxX + (progressMinX - progressMaxX) / 2;
                } else {
                    entryPointX = progressMinX + (progressMaxX - progressMinX) / 2;
                }
            } else {
                // The lower of the two targets maps to progressMinX. Example: TP 110, SL 90, entry
                // 100 over a 280px track gives 14px per unit, so the offset is 10 * 14 = 140 and
                // the LTR entry dot sits at 60 + 140 = 200.
                Double stopLoss = Math.min(infoBean.getTakeProfit(), infoBean.getStopLoss());
                unitPrice = (float) ((entryPrice - stopLoss) * getUnitPriceHasPix());
                if (isRtl()) {
                    entryPointX = progressMinX - unitPrice;
                    // The dot is kept at least originRadius inside both track ends so it never
                    // overlaps an end icon; with originRadius 12 in the example, the range is 72
                    // to 328.
                    if (entryPointX > progressMinX - originRadius) {
                        entryPointX = progressMinX - originRadius;
                    }
                    if (entryPointX < progressMaxX + originRadius) {
                        entryPointX = progressMaxX + originRadius;
                    }
                } else {
                    entryPointX = progressMinX + unitPrice;
                    if (entryPointX < progressMinX + originRadius) {
                        entryPointX = progressMinX + originRadius;
                    }
                    if (entryPointX > progressMaxX - originRadius) {
                        entryPointX = progressMaxX - originRadius;
                    }
                }
            }

        }

        drawOriginCircle(canvas, entryPointX, Color.parseColor("#e1e1e6"));

        String title = getString(com.evretra.bls.vip.R.string.news_for_analyst_admission_price);

        String near;

        String far;

        String startPriceText;

        // Without a bean the TP and SL labels show only their prefix plus "- -", and the price
        // under the dot shows "- -".
        if (infoBean == null) {
            near = getString(com.evretra.bls.vip.R.string.subscribe_strategy_tp) + "- -";
            far = getString(com.evretra.bls.vip.R.string.subscribe_strategy_sp) + "- -";
            startPriceText = "- -";
        } else {
            near = ShowTextUtils.getTPSPText(true, infoBean.getTakeProfit(), infoBean.getDigits());
            far = ShowTextUtils.getTPSPText(false, infoBean.getStopLoss(), infoBean.getDigits());
            startPriceText = NumberUtils.formatStrict(entryPrice, infoBean.getDigits());
        }

        textPaint.setTextSize(dp2px(12));
        textPaint.setColor(defaultColor);
        // The price baseline sits 10dp below the dot's bottom edge, and the title below uses
        // entryTextMargin instead; both are centered on entryPointX.
        canvas.drawText(startPriceText, entryPointX - textPaint.measureText(startPriceText) / 2, progressY + originRadius + dp2px(10) + textPaint.getTextSize(), textPaint);

        textPaint.setColor(defaultTextColor);
        canvas.drawText(title, entryPointX - textPaint.measureText(title) / 2, progressY + originRadius + entryTextMargin + textPaint.getTextSize(), textPaint);

        float nearX = 0;

        float farX = 0;
        // Both labels start at x 0, and one is moved to the right edge. The TP label always lands
        // over the check icon's end and the SL label over the cross's end, in either layout
        // direction.
        if (isBuy) {
            if (isRtl()) {
                farX = width - paddingHorizontal - textPaint.measureText(far);
            } else {
                nearX = width - paddingHorizontal - textPaint.measureText(near);
            }
        } else {
            if (isRtl()) {
                nearX = width - paddingHorizontal - textPaint.measureText(near);
            } else {
                farX = width - paddingHorizontal - textPaint.measureText(far);
            }
        }

        canvas.drawText(near, nearX, progressY - dp2px(17), textPaint);

        canvas.drawText(far, farX, progressY - dp2px(17), textPaint);

        textPaint.setColor(BLResUtils.getColor(com.evretra.bls.vip.R.color.main_c1));
        textPaint.setTextSize(dp2px(12));

        // Without a bean there is no price to show, so only the gray bar, dot and placeholders are
        // drawn.
        if (infoBean == null) {
            return;
        }

        float x = 0;

        if (isTrading) {

            float abs;
            // With no price scale, a live price only moves the segment end half a quarter-bar
            // toward the side the price moved to, or leaves it on the dot when unchanged.
            if (infoBean.getTakeProfit() == null || infoBean.getStopLoss() == null) {
                if (isRtl()) {
                    if (closePrice > entryPrice) {
                        x = entryPointX - unitPriceHasPix / 2;
                    } else if (closePrice < entryPrice) {
                        x = entryPointX + unitPriceHasPix / 2;
                    } else {
                        x = entryPointX;
                    }
                } else {
                    if (closePrice > entryPrice) {
                        x = entryPointX + unitPriceHasPix / 2;
                    } else if (closePrice < entryPrice) {
                        x = entryPointX - unitPriceHasPix / 2;
                    } else {
                        x = entryPointX;
                    }
                }
            } else {
                // An exact Double match with a target ends the signal: autoEnding mutates the
                // bound bean and switches to closed state, and the redraw it asks for takes the
                // closed branch instead of drawing now.
                if (closePrice.equals(infoBean.getTakeProfit()) || closePrice.equals(infoBean.getStopLoss())) {
                    autoEnding(closePrice);
                    invalidate();
                    return;
                }

                // Same scale as the entry dot. Example: close 105 with entry 100 at 14px per unit
                // gives 70, so the LTR end sits at 270.
                abs = (float) ((closePrice - entryPrice) * getUnitPriceHasPix());
                if (isRtl()) {
                    x = entryPointX - abs;
                } else {
                    x = entryPointX + abs;
                }

            }
        } else {
            //平仓

            if (endPrice == null) {
                // x is still 0, so drawResult clamps it to whichever track end is nearest the
                // view's left edge.
                drawResult(canvas, x);
                return;
            }

            // With at most one target the closed segment moves a full quarter-bar from the dot,
            // unless the known target was hit.
            if (infoBean.getTakeProfit() == null || infoBean.getStopLoss() == null) {
                if (infoBean.getTakeProfit() != null) {
                    // Only one target is known and it was hit, so the segment runs to a full bar
                    // end. In either direction, for a buy or a sell, a higher close goes to
                    // progressMaxX.
                    if (endPrice.equals(infoBean.getTakeProfit())) {
                        x = endPrice > entryPrice ? progressMaxX : endPrice < entryPrice ? progressMinX : entryPointX;
                    } else {
                        if (isRtl()) {
                            if (endPrice > entryPrice) {
                                x = entryPointX - unitPriceHasPix;
                            } else if (endPrice < entryPrice) {
                                x = entryPointX + unitPriceHasPix;
                            } else {
                                x = entryPointX;
                            }
                        } else {
                            if (endPrice > entryPrice) {
                                x = entryPointX + unitPriceHasPix;
                            } else if (endPrice < entryPrice) {
                                x = entryPointX - unitPriceHasPix;
                            } else {
                                x = entryPointX;
                            }
                        }
                    }
                } else if (infoBean.getStopLoss() != null) {
                    if (endPrice.equals(infoBean.getStopLoss())) {
                        x = endPrice > entryPrice ? progressMaxX : endPrice < entryPrice ? progressMinX : entryPointX;
                    } else {
                        if (isRtl()) {
                            if (endPrice > entryPrice) {
                                x = entryPointX - unitPriceHasPix;
                            } else if (endPrice < entryPrice) {
                                x = entryPointX + unitPriceHasPix;
                            } else {
                                x = entryPointX;
                            }
                        } else {
                            if (endPrice > entryPrice) {
                                x = entryPointX + unitPriceHasPix;
                            } else if (endPrice < entryPrice) {
                                x = entryPointX - unitPriceHasPix;
                            } else {
                                x = entryPointX;
                            }
                        }
                    }
                } else {
                    if (isRtl()) {

                        if (endPrice > entryPrice) {
                            x = entryPointX - unitPriceHasPix;
                        } else if (endPrice < entryPrice) {
                            x = entryPointX + unitPriceHasPix;
                        } else {
                            x = entryPointX;
                        }

                    } else {

                        if (endPrice > entryPrice) {
                            x = entryPointX + unitPriceHasPix;
                        } else if (endPrice < entryPrice) {
                            x = entryPointX - unitPriceHasPix;
                        } else {
                            x = entryPointX;
                        }

                    }
                }

            } else {
                // The same mapping as the live price is used; positions past the track are clamped
                // later in drawResult.
                float abs = (float) ((endPrice - entryPrice) * getUnitPriceHasPix());
                if (isRtl()) {
                    x = entryPointX - abs;
                } else {
                    x = entryPointX + abs;
                }
            }

        }
        // Every path that reaches here has a non-null bean, which drawResult needs for
        // getActionType().
        drawResult(canvas, x);
    }


    /**
     * In edit mode strings come straight from the Context; at runtime BLStringUtils resolves them.
     */
    private String getString(int resId) {
        if (isInEditMode()) {
            return getContext().getString(resId);
        }
        return BLStringUtils.getString(resId);
    }

    /**
     * 最近触碰的是TP或者SL
     */
    public void autoEnding(Double currentClosePrice) {
        // Marks the bean as finished (action type 2) and freezes the given price as endPrice; it
        // does nothing when no bean is bound.
        if (infoBean != null) {
            infoBean.setActionType(2);
            isTrading = false;
            endPrice = currentClosePrice;
        }
    }

    /**
     * 每单位价格对应的像素长度
     */
    public float getUnitPriceHasPix() {

        // It reads progressMinX and progressMaxX, so it is only meaningful after onDraw has set
        // them for the current width.
        if (infoBean == null) {
            return 0;
        }

        // Unboxes both targets, so it expects both to be non-null; every call in onDraw sits in a
        // branch that has checked this.
        float absPix = (float) Math.abs(infoBean.getTakeProfit().doubleValue() - infoBean.getStopLoss().doubleValue());

        float horizontalLength;

        if (isRtl()) {
            horizontalLength = (progressMinX - progressMaxX) ;
        } else {
            horizontalLength = (progressMaxX - progressMinX) ;
        }
        // Pixels per unit of price across the whole track. Example: 280px over |110 - 90| = 20
        // gives 14.
        return horizontalLength / absPix;
    }

    /**
     * 绘制触碰到TP or SL的点的价格显示
     */
    private void drawEndText(Canvas canvas, float x) {

        // Draws the end price and a close-price label, each centered on x but clamped by limit so
        // it stays inside the view.
        String price = NumberUtils.formatStrict(endPrice, infoBean.getDigits());

        float priceWidth = textPaint.measureText(price);

        canvas.drawText(price, limit(x - priceWidth / 2, priceWidth), progressY + originRadius + dp2px(10) + textPaint.getTextSize(), textPaint);

        textPaint.setColor(defaultColor);
        textPaint.setTextSize(dp2px(ORIGIN_TEXT));

        String closePriceText = getString(com.evretra.bls.vip.R.string.vip_strategy_signals_close_price);

        float textWidth = textPaint.measureText(closePriceText);

        canvas.drawText(closePriceText, limit(x - textWidth / 2, textWidth), progressY + originRadius + entryTextMargin + textPaint.getTextSize(), textPaint);

    }

    /**
     * 根据控件的最大显示区域内显示x限制值,防止x坐标超出左右边框
     */
    private float limit(float x, float width) {
        // Clamps a text's left edge to between 0 and the width minus the text width. Example:
        // width 400, text 60, x -10 gives 0; x 360 gives 340.
        float maxWidth = this.width - paddingHorizontal - width;
        float minWidth = 0;

        return Math.min(Math.max(x, minWidth), maxWidth);
    }


    /**
     * A filled circle in the given color with a white mark on top: a check when isCheck, otherwise
     * a cross. It leaves progressPaint white with a 1dp stroke.
     */
    private void drawIcon(Canvas canvas, boolean isCheck, float x, int colorAnchovy) {
        if (isCheck) {
            float bottomY = progressY + dp2px(3);
            progressPaint.setColor(colorAnchovy);
            canvas.drawCircle(x, progressY, iconRadius, progressPaint);

            progressPaint.setStrokeWidth(dp2px(1));
            progressPaint.setColor(Color.WHITE);
            float baseX = x - dp2px(1);
            canvas.drawLine(baseX - dp2px(3), progressY, baseX, bottomY, progressPaint);
            canvas.drawLine(baseX, bottomY, baseX + dp2px(6), bottomY - dp2px(6), progressPaint);


        } else {
            // Half the size of the cross arms; each stroke runs corner to corner across a 7dp
            // square centered on x.
            int check = dp2px(3.5f);
            progressPaint.setColor(colorAnchovy);
            canvas.drawCircle(x, progressY, iconRadius, progressPaint);

            progressPaint.setStrokeWidth(dp2px(1));
            progressPaint.setColor(Color.WHITE);
            canvas.drawLine(x - check, progressY - check, x + check, progressY + check, progressPaint);
            canvas.drawLine(x - check, progressY + check, x + check, progressY - check, progressPaint);
        }
    }

    private int dp2px(float dpVal) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating. Example: 3.5dp at density
        // 2.75 gives 9.625 + 0.5, which truncates to 10.
        return (int) (dpVal * scale + 0.5f);
    }

    private void drawResult(Canvas canvas, float x) {
        //限制在进度条范围内
        float rightBoundary;
        float leftBoundary;
        if (isRtl()) {
            // Clamps x into the track in both directions; rightBoundary ends up as the clamped end
            // of the segment, whichever side it lies on.
            leftBoundary = x >= progressMinX ? progressMinX : x;
            rightBoundary = leftBoundary <= progressMaxX ? progressMaxX : leftBoundary;
        } else {
            leftBoundary = x <= progressMinX ? progressMinX : x;
            rightBoundary = leftBoundary >= progressMaxX ? progressMaxX : leftBoundary;
        }

        // An end within originRadius of the dot would be hidden under it, so it is pushed
        // originRadius + 10px past the dot; an end exactly on the dot stays there.
        if (Math.abs(rightBoundary - entryPointX) < originRadius) {
            //已经到了触点
            if (rightBoundary < entryPointX) {
                rightBoundary = entryPointX - originRadius - 10;
            }

            if (rightBoundary > entryPointX) {
                rightBoundary = entryPointX + originRadius + 10;
            }
        }

        // The sign is taken in price direction, so in RTL a segment going left counts as a rise.
        if (isRtl()) {
            getPaintColor(entryPointX - rightBoundary);
        } else {
            getPaintColor(rightBoundary - entryPointX);
        }

        progressPaint.setStrokeWidth(dp2px(STROKE_WIDTH));

        canvas.drawLine(entryPointX, progressY, rightBoundary, progressY, progressPaint);

        // drawOriginCircle leaves progressPaint in the given color, so getColor() still returns
        // the segment color for the second dot.
        drawOriginCircle(canvas, entryPointX, progressPaint.getColor());

        if (!isTrading) {
            // A closed result gets an end dot unless it sits exactly on a track end, where an icon
            // marks it.
            if (rightBoundary != progressMinX && rightBoundary != progressMaxX) {
                drawOriginCircle(canvas, rightBoundary, progressPaint.getColor());
            }
        }

        // For a finished signal a track-end hit recolors that end's icon in the profit or loss
        // color, and a stop inside the track gets a colored dot.
        if (infoBean.getActionType() == 2) {
            if (isRtl()) {
                if (rightBoundary == progressMaxX) {
                    if (isBuy) {
                        drawIcon(canvas, true, rightIconX, profitColor);
                    } else {
                        drawIcon(canvas, false, rightIconX, stopLossColor);
                    }

                } else if (rightBoundary == progressMinX) {
                    if (isBuy) {
                        drawIcon(canvas, false, leftIconX, stopLossColor);
                    } else {
                        drawIcon(canvas, true, leftIconX, profitColor);
                    }
                } else {
                    // In RTL a higher price lies to the left, so a buy stopping right of the dot
                    // is a loss and takes stopLossColor.
                    if (isBuy) {
                        if (rightBoundary > entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, stopLossColor);
                        } else if (rightBoundary < entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, profitColor);
                        }

                    } else {
                        if (rightBoundary < entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, stopLossColor);
                        } else if (rightBoundary > entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, profitColor);
                        }
                    }
                }
            } else {
                if (rightBoundary == progressMaxX) {
                    if (isBuy) {
                        drawIcon(canvas, true, rightIconX, profitColor);
                    } else {
                        drawIcon(canvas, false, rightIconX, stopLossColor);
                    }

                } else if (rightBoundary == progressMinX) {
                    if (isBuy) {
                        drawIcon(canvas, false, leftIconX, stopLossColor);
                    } else {
                        drawIcon(canvas, true, leftIconX, profitColor);
                    }
                } else {
                    if (isBuy) {
                        if (rightBoundary > entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, profitColor);
                        } else if (rightBoundary < entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, stopLossColor);
                        }

                    } else {
                        if (rightBoundary < entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, profitColor);
                        } else if (rightBoundary > entryPointX) {
                            drawOriginCircle(canvas, rightBoundary, stopLossColor);
                        }
                    }
                }
            }
        }

    }

    /**
     * 绘制一个完成目标区间标记
     */
    public void drawCompleteTag(Canvas canvas, boolean isComplete) {

        String txt;
        // Draws a rounded tag with white text below the bar, filled in the result color from
        // getPaintColor.
        if (isComplete) {
            txt = getString(com.evretra.bls.vip.R.string.news_for_analyst_order_complete_target);
        } else {
            txt = getString(com.evretra.bls.vip.R.string.news_for_analyst_order_un_complete_target);
        }
        int padding = dp2px(4);
        int paddingVertical = dp2px(1);

        textPaint.setTextSize(dp2px(ORIGIN_TEXT));

        float tagTextX = 0;

        // A completed buy or an unmet sell goes at the right edge; otherwise it goes at the left
        // edge, inset by padding.
        if (isBuy) {
            if (isComplete) {
                tagTextX = width - paddingHorizontal - textPaint.measureText(txt) - padding;
            } else {
                tagTextX = paddingHorizontal + padding;
            }
        } else {
            if (isComplete) {
                tagTextX = paddingHorizontal + padding;
            } else {
                tagTextX = width - paddingHorizontal - textPaint.measureText(txt) - padding;
            }
        }

        int textMiniX = (int) tagTextX;

        RectF rectF;

        // The box spans 55dp to 72dp below the bar line, padded by 4dp on each side and 1dp above
        // and below the text.
        rectF = new RectF(textMiniX - padding, progressY + dp2px(55) - paddingVertical, textMiniX + textPaint.measureText(txt) + padding, progressY + dp2px(72) + paddingVertical);

        // When either price is missing the difference counts as 0, which gives the gray tag color.
        this.getPaintColor(endPrice == null || entryPrice == null ? 0 : (float) (endPrice - entryPrice));

        //绘制文本下边一个背景
        canvas.drawRoundRect(rectF, originRadius, originRadius, progressPaint);

        //绘制文本
        textPaint.setColor(Color.WHITE);

        canvas.drawText(txt, textMiniX, progressY + dp2px(68), textPaint);

    }



    /**
     * Sets progressPaint from the sign of a move in price direction: a rise is profit for a buy
     * and loss for a sell, a fall the reverse, and zero gives the gray resource color.
     */
    private void getPaintColor(float x) {
        if (x > 0) {
            if (isBuy) {
                progressPaint.setColor(profitColor);
            } else {
                progressPaint.setColor(stopLossColor);
            }
        } else if (x < 0) {
            if (isBuy) {
                progressPaint.setColor(stopLossColor);
            } else {
                progressPaint.setColor(profitColor);
            }
        } else {
            progressPaint.setColor(BLResUtils.getColor(com.evretra.bls.vip.R.color.color_e1e1e6));
        }
    }

    /**
     * 绘制原点
     */
    private void drawOriginCircle(Canvas canvas, float graduateStartX, int colorAnchovy) {
        // The white disk followed by a disk 0.5dp smaller leaves a thin white ring around the
        // colored dot.
        progressPaint.setColor(Color.WHITE);
        canvas.drawCircle(graduateStartX, progressY, originRadius, progressPaint);

        progressPaint.setColor(colorAnchovy);

        canvas.drawCircle(graduateStartX, progressY, originRadius - dp2px(0.5f), progressPaint);
    }

    /**
     * ticketType 为 0 表示买入
     */
    public void bindData(SignalBean signalBean) {

        // Passing null clears only the bean; the other fields keep their old values, but onDraw
        // ignores them once infoBean is null.
        this.infoBean = signalBean;

        if (signalBean != null) {
            this.isBuy = signalBean.getTicketType() == 0;
            this.isTrading = signalBean.getActionType() == 1;
            this.closePrice = signalBean.getClosePrice();

            // The live price falls back to the open price, while endPrice keeps the raw close
            // price and so stays null for an open signal.
            if (this.closePrice == null) {
                this.closePrice = signalBean.getOpenPrice();
            }

            this.endPrice = signalBean.getClosePrice();
            this.entryPrice = signalBean.getOpenPrice();
        }

        invalidate();
    }
}
