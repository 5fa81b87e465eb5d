/*
 * Shows a string in one TextView cut to a maximum length, plus a second "dot" TextView that is
 * visible only when the string given to setText is longer than that maximum. Both constructors
 * inflate the same layout and then call initView, which finds the two children and installs a
 * length filter on the content view. The XML constructor also reads text, dot text, color, size
 * and max length from attributes. The full string is kept separately so getText returns it uncut,
 * and the styling setters change both views together.
 */
package com.evretra.bls.uilib.widget.autonewsline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;

/**
 * 文本加省略号
 *
 */

public class TextDotView extends ConstraintLayout {


    private TextView tvContent;
    private TextView tvDot;
    private int mMaxLength;
    private String mContent;
    /**
     * Set only by the attribute constructor and recycled right after initView, so it must not be
     * read later.
     */
    private TypedArray mTypedArray;

    public TextDotView(Context context, int maxLength) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_textdotview,
                this, true);
        // Must be set before initView, which builds the length filter from it; this path reads no
        // attributes.
        this.mMaxLength = maxLength;
        initView();
    }

    public TextDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_textdotview,
                this, true);
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextDotView);
        initView();
        mTypedArray.recycle();

    }



    private void initView() {

        tvContent = findViewById(R.id.textdotview_tv_content);
        tvDot = findViewById(R.id.textdotview_tv_content_dot);

        if (mTypedArray != null) {
            String content = mTypedArray.getString(R.styleable.TextDotView_android_text);
            String dot = mTypedArray.getString(R.styleable.TextDotView_textDot);
            // A color resource id, resolved by getColor below.
            int textColor = mTypedArray.getResourceId(R.styleable.TextDotView_android_textColor, R.color.system_1);
            // Pixels; the default is 10sp converted.
            float textSize = mTypedArray.getDimensionPixelSize(R.styleable.TextDotView_android_textSize, ScreenUtil.sp2px(10));
            mMaxLength = mTypedArray.getInt(R.styleable.TextDotView_android_maxLength, 10);

            if (!TextUtils.isEmpty(content))
                tvContent.setText(content);
            if (!TextUtils.isEmpty(dot))
                tvDot.setText(dot);

            tvContent.setTextColor(getResources().getColor(textColor));
            tvDot.setTextColor(getResources().getColor(textColor));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // TextView applies this on every setText, so with max 10 a 12-character string shows only
        // its first 10 characters.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(mMaxLength)};
        tvContent.setFilters(inputFilters);

    }


    public void setText(String text) {
        this.mContent = text;
        tvContent.setText(text);
        // Text must be non-null; a string of exactly 10 with max 10 hides the dot.
        tvDot.setVisibility(text.length() > mMaxLength ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a resolved color value, not a resource id.
     */
    public void setTextColor(int colorId){
        tvDot.setTextColor(colorId);
        tvContent.setTextColor(colorId);
    }

    public void setTextSize(float size){
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tvDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public String  getText() {
        // The uncut string, or null before setText is called.
        return mContent;
    }


    public void setTypeface(Typeface typeface){
        tvContent.setTypeface(typeface);
        tvDot.setTypeface(typeface);
    }



}
