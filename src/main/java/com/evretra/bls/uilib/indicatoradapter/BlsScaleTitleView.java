/*
 * A single-line TextView tab title for the MagicIndicator navigator that marks the current tab by
 * colour and fake bold. The navigator drives it through selection callbacks and swipe progress.
 * Bold is applied once a tab is more than half entered and removed once it is more than half left,
 * so the weight flips at the midpoint of a swipe. The four content getters report where the text
 * itself sits inside the tab, which a measurable indicator can use to size and place itself.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.galvenia.common.utils.BLResUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class BlsScaleTitleView extends TextView implements IMeasurablePagerTitleView {
    private Context mContext;
    protected int colorNormal;
    private int colorSelect;
    private int TEXT_SIZE_SELECTED;
    private int TEXT_SIZE_NORMAL;
    /**
     * Titles align to the bottom by default; setTabGravity replaces it.
     */
    private int gravity = Gravity.BOTTOM;

    public BlsScaleTitleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        this.setGravity(gravity);
        colorNormal = BLResUtils.getColor(R.color.font_1);
        // Both colours start as font_1, so selection shows no colour change until the setters are
        // called.
        colorSelect = BLResUtils.getColor(R.color.font_1);
        setSingleLine();
    }


    public void setTabGravity(int gravity) {
        this.setGravity(gravity);
    }

    public void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public void setColorSelect(int colorSelect) {
        this.colorSelect = colorSelect;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (enterPercent > 0.5) {
            TextViewUtils.setTextFakeBold(this);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The colour check skips applying colour and fake bold again when the title already shows
        // the selected colour; onDeselected resets both unconditionally.
        if (getCurrentTextColor() != colorSelect) {
            setTextColor(colorSelect);
            TextViewUtils.setTextFakeBold(this);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(colorNormal);
        TextViewUtils.cancelTextFakeBold(this);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (leavePercent > 0.5) {
            TextViewUtils.cancelTextFakeBold(this);
        }
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        TextPaint paint = this.getPaint();
        paint.getTextBounds(this.getText().toString(), 0, this.getText().length(), bound);
        int contentWidth = bound.width();
        // The horizontal extent is the measured text width centred in the view and offset by
        // getLeft(); with left 100, width 80 and a 41px text, the content spans 120 to 160,
        // because integer division drops the odd pixel.
        return this.getLeft() + this.getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        TextPaint paint = this.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // The vertical extent uses the font's full top-to-bottom height rather than the glyph
        // bounds, centred in the view's own height.
        return (int) (this.getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        TextPaint paint = this.getPaint();
        paint.getTextBounds(this.getText().toString(), 0, this.getText().length(), bound);
        int contentWidth = bound.width();
        return this.getLeft() + this.getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        TextPaint paint = this.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (this.getHeight() / 2 + contentHeight / 2);
    }


    public void setTextStyle(boolean isLargeStyle) {
        if (isLargeStyle) {
            TEXT_SIZE_NORMAL = 12;
            TEXT_SIZE_SELECTED = 18;
        } else {
            TEXT_SIZE_NORMAL = 14;
            TEXT_SIZE_SELECTED = 24;
        }
        // Only the selected size is applied here, in sp: 18sp for the large style and 24sp
        // otherwise.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SELECTED);
    }

    public void setSelectTextSize(int unSelectTextSize, int selectTextSize) {
        TEXT_SIZE_NORMAL = unSelectTextSize;
        TEXT_SIZE_SELECTED = selectTextSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SELECTED);
    }
}
