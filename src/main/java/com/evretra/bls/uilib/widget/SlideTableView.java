/*
 * A view that pairs a left and a right TableView, both taken from the inflated layout along with a
 * HorizontalScrollView and a shadow view. Colour, mode and data calls are passed on to both
 * tables, or to one table for the side-specific setters, and the data lists are kept in fields. A
 * scroll listener shows the shadow once the scroller leaves its start edge. Under RTL the scroller
 * is moved to its right end during construction and, when asked, again after new data is set.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.TabScrollUtils;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SlideTableView extends RelativeLayout {
   
    /**
     * Hold the lists last given to setData by reference, not as copies; they start empty, and the
     * subtitle lists change only through the six-list overloads.
     */
    List<String> titles = new ArrayList<>();
    List<String> subtitles = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> subtitles2 = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    /**
     * Widths read back from the tables at the end of the four-list setData; they are zero if that
     * call comes before layout, and the six-list overloads leave them as they were.
     */
    int leftTableViewWidth;
    int rightTableViewWidth;

    public SlideTableView(Context context) {
        this(context, null);
    }

    public SlideTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.vip_view_slide_table, this);
        leftTableView = findViewById(R.id.left_table_view);
        rightTableView = findViewById(R.id.right_table_view);
        hsvContent = findViewById(R.id.hsv_content);
        ivShadow = findViewById(R.id.iv_shadow);
        new TabScrollUtils(leftTableView, rightTableView).initScroll();
        // The shadow starts hidden; only the scroll listener below can show it.
        ivShadow.setVisibility(GONE);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the shadow
        // stays hidden for good.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hsvContent.setOnScrollChangeListener((OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Within the first 10 px of scroll from the start the shadow stays hidden, so a tiny
                // drag doesn't flash it. In RTL the start is the right end.
                int offset = scrollX;
                if (ScreenUtil.isRtl()) {
                    // Scroll range is the child's width minus the room inside the padding, floored
                    // at zero; e.g. an 800 px child in an unpadded 400 px scroller gives 400, so
                    // at the RTL start (scrollX 400) the offset is 0 and the shadow stays hidden.
                    int range = Math.max(0, hsvContent.getChildAt(0).getWidth()
                            - (hsvContent.getWidth() - hsvContent.getPaddingLeft() - hsvContent.getPaddingRight()));
                    offset = range - scrollX;
                }
                if (offset < 10) {
                    ivShadow.setVisibility(GONE);
                } else {
                    ivShadow.setVisibility(VISIBLE);
                }
            });
        }
        if (ScreenUtil.isRtl()) {
            // Under RTL the start edge is the right end, so the scroller is moved there first.
            hsvContent.fullScroll(FOCUS_RIGHT);
        }
    }

    private TableView leftTableView;
    private TableView rightTableView;
    private HorizontalScrollView hsvContent;
    private View ivShadow;

    public void setTableBg(int bgColor) {
        leftTableView.setTableBackground(bgColor);
        rightTableView.setTableBackground(bgColor);
    }

    public void setTableTextColor(int color) {
        leftTableView.setTexColor(color);
        rightTableView.setTexColor(color);
    }

    /**
     * 设置刻度、数值为白色，没咩事别用.
     */
    public void setWhiteMode() {
        leftTableView.setWhiteMode();
        rightTableView.setWhiteMode();
    }


    public void setTableLeftBg(int bgColor) {
        leftTableView.setTableBackground(bgColor);
    }

    public void setTableRightBg(int bgColor) {
        rightTableView.setTableBackground(bgColor);
    }

    public void setData(List<String> titles, List<String> data, List<String> titles2, List<String> data2) {
        this.titles = titles;
        this.titles2 = titles2;
        this.data = data;
        this.data2 = data2;
        leftTableView.setData(titles, data);
        rightTableView.setData(titles2, data2);
        // getWidth() gives the laid-out width at this moment, not a width worked out from the new
        // data.
        leftTableViewWidth = leftTableView.getWidth();
        rightTableViewWidth = rightTableView.getWidth();
    }


    public void setData(List<String> titles, List<String> data, List<String> titles2, List<String> data2,
                        boolean isScrollToLast) {
        setData(titles, data, titles2, data2);
        // Only RTL layouts scroll here; in LTR the flag has no effect.
        if (isScrollToLast && ScreenUtil.isRtl()) {
            //滚动到右边
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                boolean smoothScrollingEnabled = hsvContent.isSmoothScrollingEnabled();
                // Smooth scrolling is turned off so fullScroll jumps at once, then the caller's
                // earlier setting is restored.
                hsvContent.setSmoothScrollingEnabled(false);
                hsvContent.fullScroll(FOCUS_RIGHT);
                hsvContent.setSmoothScrollingEnabled(smoothScrollingEnabled);
            }, 10);
        }
    }

    public void setData(List<String> titles, List<String> subtitles, List<String> data, List<String> titles2,
                        List<String> subtitles2, List<String> data2) {
        this.titles = titles;
        this.titles2 = titles2;
        this.subtitles = subtitles;
        this.subtitles2 = subtitles2;
        this.data = data;
        this.data2 = data2;
        leftTableView.setData(titles, subtitles, data);
        rightTableView.setData(titles2, subtitles2, data2);

    }

    public void setData(List<String> titles, List<String> subtitles, List<String> data, List<String> titles2,
                        List<String> subtitles2, List<String> data2,boolean isScrollToLast) {
        setData(titles, subtitles, data, titles2, subtitles2, data2);

        // Same delayed, RTL-only jump to the right end as the four-list overload with the flag.
        if (isScrollToLast && ScreenUtil.isRtl()) {
            //滚动到右边
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                boolean smoothScrollingEnabled = hsvContent.isSmoothScrollingEnabled();
                hsvContent.setSmoothScrollingEnabled(false);
                hsvContent.fullScroll(FOCUS_RIGHT);
                hsvContent.setSmoothScrollingEnabled(smoothScrollingEnabled);
            }, 10);
        }

    }


    public void setSingleLine(boolean isSingleLine) {
        // Only the left table gets this setting.
        leftTableView.setSingleLine(isSingleLine);
    }

    public HorizontalScrollView getHsvContent() {
        return hsvContent;
    }


    public TableView getLeftTableView() {
        return leftTableView;
    }

    public TableView getRightTableView() {
        return rightTableView;
    }

    public int getLeftTableViewWidth() {
        return leftTableViewWidth;
    }

    public int getRightTableViewWidth() {
        return rightTableViewWidth;
    }

    public void setClipPaddingEnd(int paddingEnd){
        // With clipping off, content can draw into the end padding; the padding is relative, so it
        // falls on the left under RTL.
        hsvContent.setClipToPadding(false);
        hsvContent.setPaddingRelative(0,0,paddingEnd,0);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Passes the flag to the two tables only; super isn't called, so this view's own
        // nested-scrolling flag stays unchanged.
        leftTableView.setNestedScrollingEnabled(enabled);
        rightTableView.setNestedScrollingEnabled(enabled);
    }
}
