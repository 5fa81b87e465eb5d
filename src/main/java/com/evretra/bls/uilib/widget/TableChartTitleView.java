/*
 * Inflates a title bar layout into this ConstraintLayout and exposes setters for its title text, a
 * type group (type text, arrow icon, two mark labels) and a "more" label. The first two
 * constructors chain to the three-argument one, which calls initView, so every child field is
 * found before any public method can run. Show methods switch children between VISIBLE and GONE.
 * Click listeners are attached only when showing with a non-null listener.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;

public class TableChartTitleView extends ConstraintLayout {
    private TextView tvTableChartTitle;
    private TextView tvTableChartMore;
    private LinearLayout vTitleType;
    private TextView tvTitleType;
    private ImageView ivTitleType;
    private TextView tvMarkLeft;
    private TextView tvMarkRight;

    public TableChartTitleView(Context context) {
        this(context, null);
    }

    public TableChartTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableChartTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Because attachToRoot is true, the layout's children are added under this view and the
        // returned view is this view, so the findViewById calls below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_view_table_chart_title, this, true);
        tvTableChartTitle = view.findViewById(R.id.tv_table_chart_title);
        tvTableChartMore = view.findViewById(R.id.tv_table_chart_more);
        vTitleType = view.findViewById(R.id.v_title_type);
        tvTitleType = view.findViewById(R.id.tv_title_type);
        ivTitleType = view.findViewById(R.id.iv_title_type);
        tvMarkLeft = view.findViewById(R.id.tv_left_sign);
        tvMarkRight = view.findViewById(R.id.tv_right_sign);
        // Padding is converted from dp, so the 15dp top and 10dp bottom keep the same physical
        // size at any screen density.
        setPadding(0, ScreenUtil.dp2px(15.0F), 0, ScreenUtil.dp2px(10.0F));
        setBackgroundColor(ContextCompat.getColor(context, R.color.font_4));
    }

    public void setTableChartTitle(String title) {
        tvTableChartTitle.setText(title);
    }

    public void showVTitleType(boolean show) {
        vTitleType.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Hiding or passing null leaves any earlier listener on vTitleType attached. Showing with a
     * listener also resets the icon rotation to 0 through showIcon.
     */
    public void showVTitleType(boolean show, OnClickListener onClickListener) {
        showVTitleType(show);
        if (show && onClickListener != null) {
            vTitleType.setOnClickListener(onClickListener);
            showIcon();
        }
    }

    /**
     * SRC_IN paints iconColor over the icon's opaque pixels and keeps its transparency. textColor
     * goes to both mark labels but not to tvTitleType.
     */
    public void setTitleTypeColor(int textColor, int iconColor) {
        tvMarkRight.setTextColor(textColor);
        tvMarkLeft.setTextColor(textColor);
        ivTitleType.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }

    public void showTableChartMore(boolean show) {
        tvTableChartMore.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A listener set earlier stays attached when this is called to hide, or with null.
     */
    public void showTableChartMore(boolean show, OnClickListener onClickListener) {
        showTableChartMore(show);
        if (show && onClickListener != null) {
            tvTableChartMore.setOnClickListener(onClickListener);
        }
    }

    public void showType(String type) {
        tvTitleType.setText(type);
    }

    public TextView getTitleView() {
        return tvTableChartTitle;
    }

    public TextView getTypeView() {
        return tvTitleType;
    }

    public void showIcon() {
        ivTitleType.setRotation(0);
    }

    /**
     * The rotation is set absolutely to 180 degrees, not added, and showIcon sets it back to 0, so
     * alternating calls never pile up rotation.
     */
    public void showIconRotation() {
        ivTitleType.setRotation(180);
    }

    /**
     * Returns the type group's LinearLayout container, the same view that receives the click
     * listener, not ivTitleType.
     */
    public LinearLayout getIcon() {
        return vTitleType;
    }
}
