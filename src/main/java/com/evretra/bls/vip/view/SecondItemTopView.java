/*
 * A header row for a list section: the constructor reads the android:text attribute from the
 * SecondItemTop styleable, inflates a layout holding a title, an image and a "more" text, and adds
 * it as a child. After construction, callers change the title and toggle the visibility and click
 * handlers of the image and the "more" text through the public setters.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;

public class SecondItemTopView extends ConstraintLayout {

    private TextView tvTitle;
    private ImageView imageView;
    private TextView tvMore;

    public SecondItemTopView(Context context) {
        this(context, null);
    }

    public SecondItemTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondItemTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled before init, since only the title string is needed; title is
        // null when no text attribute is set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SecondItemTop);
        String title = ta.getString(R.styleable.SecondItemTop_android_text);
        ta.recycle();
        init(context, title);
    }

    private void init(Context context, String title){
        // Inflated with attachToRoot false and then added with addView, so the inflated root
        // becomes one child of this layout.
        View root = LayoutInflater.from(context).inflate(R.layout.vip_view_second_item_top, this, false);
        tvTitle = root.findViewById(R.id.tv_item);
        imageView = root.findViewById(R.id.iv_notice);
        tvMore = root.findViewById(R.id.tv_more);

        tvTitle.setText(title);

        addView(root);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }


    /**
     * Visibility is set first, then the drawable and listener are replaced; a null listener clears
     * any earlier click handler.
     */
    public void showImage(boolean show, int res, OnClickListener onClickListener){
        showImage(show);
        imageView.setImageDrawable(BLResUtils.getDrawable(res));
        imageView.setOnClickListener(onClickListener);
    }

    public void showImage(boolean show){
        imageView.setVisibility(show ? VISIBLE : GONE);
    }


    public void showMore(boolean show){
        tvMore.setVisibility(show ? VISIBLE : GONE);
    }
    /**
     * Unlike showImage, the listener is only replaced when showing with a non-null listener, so
     * hiding keeps the earlier listener attached.
     */
    public void showMore(boolean show, OnClickListener onClickListener){
        showMore(show);
        if (show && onClickListener!=null){
            tvMore.setOnClickListener(onClickListener);
        }
    }
}
