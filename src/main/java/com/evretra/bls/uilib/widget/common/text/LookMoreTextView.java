/*
 * Text view styled as a "see more" link. Every constructor runs init after the superclass has
 * applied any XML attributes, so init's 14sp size, font color and arrow icon replace values set in
 * a layout. The arrow sits at the right end, except when LanguageUtil.isAr() is true; then a
 * mirrored copy is placed at the left so it points the other way.
 */
package com.evretra.bls.uilib.widget.common.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.image.AyDrawableUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * 查看更多View
 */
public class LookMoreTextView extends AppCompatTextView {

    public LookMoreTextView(Context context) {
        super(context);
        init();
    }

    public LookMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LookMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(BLResUtils.getColor(R.color.font_3));
        Drawable drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_right_arrow);
        if (LanguageUtil.isAr()) {
            setCompoundDrawablesWithIntrinsicBounds(AyDrawableUtils.drawableMirror(drawable, getResources()), null, null, null);
        }else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // Gap between the text and the arrow, on whichever side the arrow is.
        setCompoundDrawablePadding(ScreenUtil.dp2px(3));
    }
}
