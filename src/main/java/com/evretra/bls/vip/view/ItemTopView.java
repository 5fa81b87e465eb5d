/*
 * Section header row: inflates a layout holding a title, a small label, a "more" link and a
 * subtitle. Its setters change the title text and icon and switch each extra view between VISIBLE
 * and GONE.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.vip.R;
import com.evretra.commonlib.utils.ScreenUtil;

public class ItemTopView extends ConstraintLayout {

    private TextView tvTitle, tvSmall, tvMore, tvSubtitle;

    public ItemTopView(Context context) {
        this(context, null);
    }

    public ItemTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_view_item_top, this, false);
        tvTitle = view.findViewById(R.id.tv_item_top);
        tvSmall = view.findViewById(R.id.tv_small);
        tvMore = view.findViewById(R.id.tv_more);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
        addView(view);
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    /**
     * Puts the drawable on the start side of the title, which is the right side in RTL layouts.
     */
    public void setDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

    }

    public void showElusive(boolean show) {
        tvSmall.setVisibility(show ? VISIBLE : GONE);
    }


    public void showMore(boolean show) {
        tvMore.setVisibility(show ? VISIBLE : GONE);
    }

    public void showMore(boolean show, @Nullable OnClickListener listener) {
        showMore(show);
        // A listener is attached only when showing with a non-null listener; hiding does not
        // remove one set earlier.
        if (show && listener != null) {
            tvMore.setOnClickListener(listener);
        }
    }

    public void showSubtitle(boolean show) {
        tvSubtitle.setVisibility(show ? VISIBLE : GONE);

        // Measuring with UNSPECIFIED gives the subtitle's full text width, with no limit from the
        // parent.
        int size = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        tvSubtitle.measure(size, size);

        // shrink the subtitle when it would take more than about half the screen
        if (tvSubtitle.getMeasuredWidth() > ScreenUtil.getWidth() / 2 - ScreenUtil.dp2px(30)) {
            // Size 10 is in sp, and nothing here restores the larger size once it has been shrunk.
            // For example, a 1080 px screen at density 3 gives a threshold of 540 - 90 = 450 px.
            tvSubtitle.setTextSize(10);
        }
    }
}
