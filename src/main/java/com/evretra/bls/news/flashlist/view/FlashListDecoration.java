/*
 * Reserves a band above the first list item, fills it with the main color, and pins a date header
 * over the top of the list. getItemOffsets opens the band and onDraw paints it. onDrawOver asks
 * the callback for the time of the first visible item, reports that time back, writes the date
 * into the header and draws the header while the first visible position is below 20. The header
 * view is inflated and measured on its own without being attached, and its measured height sets
 * the band height.
 */
package com.evretra.bls.news.flashlist.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.freeform.FreeFormHelp;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 在列表顶部显示日期标题
 */
public class FlashListDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;

    private DecorationCallback mCallback;

    private TextView dataTag;
    protected LinearLayout llVipTips;
    private View mTopView;
    private int paddingTopHeight;

    /**
     * Assigned before init in the constructor because init reads it to show the settings icon.
     */
    private boolean single;

    FlashListDecoration(BaseActivity baseActivity, boolean single, DecorationCallback callback) {
        this.mCallback = callback;
        this.single = single;
        init(baseActivity);

        mPaint = new Paint();
        mPaint.setColor(BLResUtils.getColor(R.color.main_c5));
        // Read after init has measured the header; the band is exactly as tall as the header.
        paddingTopHeight = mTopView.getMeasuredHeight();// 计算的建议高度
    }

    private void init(BaseActivity baseActivity) {
        mTopView = View.inflate(baseActivity, R.layout.news_item_vip_top_single, null);
        // The background follows VIP state only at inflate time: transparent for VIP users, main
        // color otherwise.
        mTopView.setBackgroundColor(ContextCompat.getColor(baseActivity, LoginUtil.isVip() ? R.color.transparent : R.color.main_c5));
        dataTag = mTopView.findViewById(R.id.dataTag);
        llVipTips = mTopView.findViewById(R.id.ll_vip_tips);
        if (single) {
            mTopView.findViewById(R.id.iv_setting).setVisibility(View.VISIBLE);
        }
        llVipTips.setVisibility(View.GONE);

        changeLayout(baseActivity, mTopView);
    }

    /**
     * Re-inflates the header so its background, settings icon and width are recomputed, then
     * refreshes the band height from the new measurement.
     */
    public void reset(BaseActivity baseActivity) {
        init(baseActivity);
        paddingTopHeight = mTopView.getMeasuredHeight();
    }

    private void changeLayout(BaseActivity baseActivity, View layout) {
        ViewGroup.LayoutParams p = layout.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // 宽度铺满屏幕（小窗模式减去边距），高度按内容测量
        final int childHeightSpec = makeMeasureSpec(p.height, Integer.MAX_VALUE);
        int width = ScreenUtil.getWidth();
        // In a small free-form window the width loses 14dp, e.g. 1080px minus 42px when 14dp
        // converts to 42px.
        if (baseActivity.isShowFreeFormState() && FreeFormHelp.getFreeFormSize().isSmallWindow()) {
            width -= ScreenUtil.dp2px(14);
        }
        final int childWidthSpec = makeMeasureSpec(p.width, width);
        layout.measure(childWidthSpec, childHeightSpec);
        // Laying the view out at (0, 0) gives the unattached view real bounds, so getWidth and
        // getHeight return its size when onDrawOver draws it.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    /**
     * Turns a layout size and a limit into a measure spec: WRAP_CONTENT gives AT_MOST the limit,
     * MATCH_PARENT gives EXACTLY the limit, a positive size is exact, and any other value is
     * UNSPECIFIED.
     */
    private int makeMeasureSpec(int size, int icon) {
        switch (size) {
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.makeMeasureSpec(icon, View.MeasureSpec.AT_MOST);
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return View.MeasureSpec.makeMeasureSpec(icon, View.MeasureSpec.EXACTLY);
            default:
                if (size > 0) {
                    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
                } else {
                    return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        //找到position为0的可见view，在它上方绘制顶部区域
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);// 得到的是准确的position
            if (position == 0) { // 只绘制第一个
                // The rectangle spans the padded width and sits paddingTopHeight tall directly
                // above the first item, over the gap made by getItemOffsets.
                float top = child.getTop() - paddingTopHeight;
                float left = parent.getPaddingLeft();
                float bottom = child.getTop();
                float right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, top, right, bottom, mPaint);

                break;
            }
        }


    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            // Only adapter position 0 gets the extra top space, which onDraw then fills.
            outRect.top += paddingTopHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getLayoutManager() == null || !(parent.getLayoutManager() instanceof LinearLayoutManager))
            return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // This can be -1 when no item is visible; the callback still receives that value, and only
        // the drawing below is guarded.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(BlsTimestampUtil.getInstance().getZone());
        // The time is read in the configured zone, and changeTime receives the same instant that
        // the header shows.
        calendar.setTimeInMillis(mCallback.getTime(firstPosition));
        mCallback.changeTime(calendar.getTimeInMillis());
        dataTag.setText(BlsDateFormat.formatDate(calendar.getTimeInMillis(), BLDateFormat.getFormatMdE()));

        // The header is drawn only while the first visible position is 0 to 19, and a new bitmap
        // is built from it on each such frame.
        if (0 <= firstPosition && firstPosition < 20) {
            Bitmap bitmap = Bitmap.createBitmap(mTopView.getWidth(), mTopView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mTopView.draw(canvas);
            c.drawBitmap(bitmap, 0, 0, mPaint);
        }

    }

    /**
     * 顶部日期回调
     */
    public interface DecorationCallback {

        /**
         * Returns the time in milliseconds to show for an adapter position.
         */
        long getTime(int position);


        /**
         * Receives the time just written into the header.
         */
        void changeTime(long time);

    }
}
