/*
 * GridView that measures to its full content height, so it never scrolls itself and can sit inside
 * another scrolling container.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // - - - 禁止滑动
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置GridView的heightMeasureSpec为wrap_content,高度自适应
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size the MeasureSpec size bits can hold, which
        // lets AT_MOST grow to fit every row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
