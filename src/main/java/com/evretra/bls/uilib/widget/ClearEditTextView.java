/*
 * Adds a clear button to an edit text. Whenever the text is non-empty, a close icon is drawn at
 * the right end, or at the left when LanguageUtil.isAr() is true, and a tap released over it
 * empties the field and notifies an optional listener. A TextWatcher calls setDrawable after every
 * edit, so the icon vanishes once the text is cleared and returns as soon as anything is typed.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;

public class ClearEditTextView extends GoogleEditText {

    private Context mContext;
    /**
     * Loaded once in init from the initial drawable. onTouchEvent only null-checks it to decide
     * whether to handle taps; the icon actually drawn is reloaded in setDrawable.
     */
    private Drawable imageRightIcon;
    private boolean isChangeImg;
    private int intDrawable = R.drawable.uilib_ic_clearedittext_close;
    private RightPicOnclickListener mRightPicOnclickListener;

    /**
     * Takes effect at the next setDrawable call, which is the next edit; the icon already drawn is
     * not refreshed.
     */
    public void setChangeDelImg(boolean isChange) {
        isChangeImg = isChange;
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ClearEditTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        imageRightIcon = ContextCompat.getDrawable(mContext, intDrawable);

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                setDrawable();
            }
        });

        setDrawable();
    }

    /**
     * Replaces all four compound drawables, so any set from XML or elsewhere are dropped. With
     * empty text none remain; otherwise only the chosen close icon remains, on one side.
     */
    public void setDrawable() {

        int len = this.length();
        if (len < 1) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            if (isChangeImg) {
                intDrawable = R.drawable.uilib_ic_del_login;
            } else {
                intDrawable = R.drawable.uilib_ic_clearedittext_close;
            }
            boolean ar = LanguageUtil.isAr();
            if (ar) {
                setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, intDrawable), null, null, null);
            } else {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, intDrawable), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (imageRightIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                boolean ar = LanguageUtil.isAr();
                if (ar) {
                    // Arabic hit zone is the left compound area inside the padding.
                    if (getPaddingLeft() < event.getX() &&
                            getCompoundPaddingLeft() > event.getX()) {
                        setText("");
                        if (mRightPicOnclickListener != null) {
                            mRightPicOnclickListener.rightPicClick();
                        }
                    } else {
                        this.setFocusableInTouchMode(true);
                        this.setFocusable(true);
                    }
                } else {

                    // The hit zone is the drawable plus its padding, inside the view's padding.
                    // For example, a width of 300, paddingRight 10 and compound padding right 50
                    // give 250 < x < 290.
                    if (getWidth() - getCompoundPaddingRight() < event.getX() && getWidth() - getPaddingRight() > event.getX()) {
                        // setText fires the TextWatcher, which removes the icon. The event still
                        // goes on to super.onTouchEvent.
                        setText("");
                        if (mRightPicOnclickListener != null) {
                            mRightPicOnclickListener.rightPicClick();
                        }
                    } else {
                        this.setFocusableInTouchMode(true);
                        this.setFocusable(true);
                    }
                }
            }
        }


        return super.onTouchEvent(event);
    }


    public void setRightPicOnclickListener(ClearEditTextView.RightPicOnclickListener oc) {
        mRightPicOnclickListener = oc;
    }

    public interface RightPicOnclickListener {
        void rightPicClick();
    }
}
