/*
 * A TextView that applies a chosen font through its paint. The attribute constructor reads
 * fontType from styled attributes (default HH_BOLD), and the plain constructor uses
 * FetteMittelschrift. initView stores the type in mType and either loads an asset typeface or
 * turns on fake bold. setTextFakeBold and cancelTextFakeBold later toggle fake bold only while
 * mType is HH_BOLD.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evretra.bls.uilib.R;

public class FontTextView extends TextView {

    /**
     * Both constructors overwrite this through initView; the value decides whether the bold
     * toggles have any effect.
     */
    private int mType = FontType.HH_BOLD;

    public FontTextView(Context context) {
        super(context);
        initFont(context);
        this.initView(FontType.FetteMittelschrift);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initFont(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int fontType = a.getInteger(R.styleable.FontTextView_fontType, FontType.HH_BOLD);
        this.initView(fontType);
        // The TypedArray is released after fontType is read and must not be used afterwards.
        a.recycle();
    }


    private void initView(int type) {
        mType = type;
        TextPaint paint = getPaint();
        // Types without a case, such as PF_HEAVY (2), leave the paint unchanged but are still
        // stored in mType.
        switch (type) {
            case FontType.FetteMittelschrift:
                // The typeface is loaded from assets again each time a view of this type is
                // constructed.
                paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fettemittelschriftregular.ttf"));
                break;
            case FontType.HH_BOLD:// 汉仪黑体粗体
                paint.setFakeBoldText(true);
                break;
        }
    }

    /**
     * 设置粗体
     */
    public void setTextFakeBold() {
        // For any other type the call does nothing, so a FetteMittelschrift view never gains fake
        // bold here.
        if (mType == FontType.HH_BOLD) {
            getPaint().setFakeBoldText(true);
        }
    }

    /**
     * 取消粗体
     */
    public void cancelTextFakeBold() {
        if (mType == FontType.HH_BOLD) {
            getPaint().setFakeBoldText(false);
        }
    }

    private interface FontType {
        int HH_BOLD = 1;//汉仪黑体粗体
        int PF_HEAVY = 2;//苹方粗体
        int FetteMittelschrift = 3;//Fette Mittelschrift
    }

    private void initFont(Context context) {
    }
}
