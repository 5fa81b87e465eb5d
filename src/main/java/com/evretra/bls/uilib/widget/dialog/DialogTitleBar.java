/*
 * Title bar for dialogs: a frame that inflates the action-bar layout into itself, sets the title
 * from the optional DialogTitleBar_title XML attribute, and forces right-to-left layout when
 * ScreenUtil.isRtl() is true. The close icon forwards clicks to the listener setCloseListener last
 * stored. The listener can therefore be set or replaced after construction, and clicks do nothing
 * while it is null.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;

public class DialogTitleBar extends FrameLayout {
    private View mRootView;

    private TextView tvTitle;
    private OnClickListener closeListener;
    public DialogTitleBar(Context context) {
        // This constructor delegates to the attribute-set constructor, which inflates the
        // layout and finds the views that setTitle and setDividerStyle use.
        this(context, null);
    }

    public DialogTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this frame itself, so lookups on mRootView
        // search the inflated children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_actionbar, this, true);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialogTitleBar);

        String title = typedArray.getString(R.styleable.DialogTitleBar_title);

        // The title is read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle();

        setTitle(title);
        if (ScreenUtil.isRtl()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    private void initView() {
        tvTitle = mRootView.findViewById(R.id.tv_title);
        // The selected state is what lets a marquee-ellipsized TextView scroll, if the layout uses
        // one.
        tvTitle.setSelected(true);
        ImageView cancel = mRootView.findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
    }

    public void setCloseListener(OnClickListener listener) {
        this.closeListener = listener;
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * height is in pixels; the parent of v_line must be a ConstraintLayout, since its layout
     * params are cast to that type.
     */
    public void setDividerStyle(int height, int color) {
        View v = mRootView.findViewById(R.id.v_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        layoutParams.height = height;
        v.setLayoutParams(layoutParams);
        v.setBackgroundColor(color);
    }

}
