/*
 * A labelled checkbox row with a colour swatch, set from the sciName and sciColor XML attributes
 * or later through setView. If setCallback has been called, check changes go to the
 * ISciCheckCallback together with the stored index. Otherwise they are written into a SciCbBean
 * kept as the view's R.id.item_entity tag, if one is set. The typed attribute array is valid only
 * while the constructor runs.
 */
package com.evretra.bls.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciCbBean;
import com.evretra.bls.market.setting.interfaces.ISciCheckCallback;

public class SciCheckBox extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    private TextView tvName;
    private CheckBox mCheckBox;
    private View viewColor;
    private int mIndex;
    private ISciCheckCallback mCallback;
    private TypedArray mTypedArray;

    public SciCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.market_view_sci_checkbox, this, true);
        // 属性值
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SciCheckBox);
        initView();
        mTypedArray.recycle();
    }

    private void initView() {
        String name = mTypedArray.getString(R.styleable.SciCheckBox_sciName);
        // Without a sciColor attribute the swatch falls back to a fixed hex colour.
        int sciColor = mTypedArray.getColor(R.styleable.SciCheckBox_sciColor, Color.parseColor("#f6c800"));

        tvName = findViewById(R.id.item_tv_name);
        mCheckBox = findViewById(R.id.item_checkbox_cb);
        viewColor = findViewById(R.id.item_view_color);
        mCheckBox.setOnCheckedChangeListener(this);
        tvName.setText(name);
        // mutate() gives this view its own drawable state, so recolouring it does not change other
        // views inflated from the same background.
        GradientDrawable background = (GradientDrawable) viewColor.getBackground().mutate();
        background.setColor(sciColor);
    }

    public void setView(String name, @ColorRes int colorRes) {
        tvName.setText(name);
        // A colour resource of 0 means no colour: the swatch is removed from layout (GONE) rather
        // than left blank.
        if (colorRes == 0) {
           viewColor.setVisibility(GONE);
        } else {
            viewColor.setVisibility(VISIBLE);
            int color = ContextCompat.getColor(getContext(), colorRes);
            // This is the drawable already mutated in initView, so the new colour applies only to
            // this view.
            GradientDrawable background = (GradientDrawable) viewColor.getBackground();
            background.setColor(color);
        }
    }

    /**
     * CheckBox reports only real state changes, so a programmatic change also reaches the callback
     * or the tagged bean, and setting the current state again reports nothing.
     */
    public void setIsChecked(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mCallback != null) {
            mCallback.changeChecked(mIndex, isChecked);
        } else {
            if (getTag(R.id.item_entity) != null) {
                SciCbBean model = (SciCbBean) getTag(R.id.item_entity);
                model.setChecked(isChecked);
            }
        }
    }

    /**
     * The index identifies this box to the callback, which receives it with every change.
     */
    public void setCallback(int index, ISciCheckCallback callback) {
        mIndex = index;
        mCallback = callback;
    }


}
