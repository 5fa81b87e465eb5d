/*
 * A text button styled for dialogs: init centers the text and applies the font_5 color and a blue
 * stroked background. The setters can replace the color, background and boldness later.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 在弹窗中使用的button
 */
public class DialogButton extends FontTextView {
    public DialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setGravity(Gravity.CENTER);
        this.setTextColor(BLResUtils.getColor(R.color.font_5));
        this.setBackground(BLResUtils.getDrawable(R.drawable.uilib_shape_btn_with_skroke_3_blue));
    }

    /**
     * res goes straight to TextView.setTextColor, so it must be a color value, not a resource id.
     */
    public void setFont(int res) {
        setTextColor(res);
    }

    public void setBackgroundById(int backgroundId) {
        setBackground(BLResUtils.getDrawable(backgroundId));
    }

    /**
     * The fake-bold helpers are inherited from FontTextView.
     */
    public void setBold(boolean bold) {
        if (bold) {
            setTextFakeBold();
        } else {
            cancelTextFakeBold();
        }
    }
}
