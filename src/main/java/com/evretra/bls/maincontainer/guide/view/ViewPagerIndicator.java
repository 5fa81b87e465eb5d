/*
 * Draws a centred row of dots, one per page of a ViewPager, with the dot of the selected page in
 * the highlight colour. setViewPager reads the page count and current page once, then updates the
 * current page from page change events and redraws.
 */
package com.evretra.bls.maincontainer.guide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.maincontainer.R;

/**
 * Guide page indicator: one dot per page of the ViewPager, the current page's dot highlighted.
 */
public class ViewPagerIndicator extends View {

  private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final float spacing;

  private int count = 0;
  private int current = 0;

  public ViewPagerIndicator(Context context) {
    this(context, null);
  }

  public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Radius and gap are given in dp and converted to px. At density 2, that is 6 px and 16 px.
    float density = getResources().getDisplayMetrics().density;
    radius = 3 * density;
    spacing = 8 * density;
    normalPaint.setColor(ContextCompat.getColor(context, R.color.font_4_40));
    selectedPaint.setColor(ContextCompat.getColor(context, R.color.green_a0));
  }

  /**
   * Takes the page count from the pager's adapter (set it first) and follows page changes.
   */
  public void setViewPager(@NonNull ViewPager viewPager) {
    PagerAdapter adapter = viewPager.getAdapter();
    // With no adapter the count is 0 and onDraw draws nothing. The count is read only here, so a
    // later change in the page count is not shown until this is called again.
    count = adapter == null ? 0 : adapter.getCount();
    current = viewPager.getCurrentItem();
    // Every call adds another listener to the pager.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        current = position;
        invalidate();
      }
    });
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (count <= 0) {
      return;
    }
    // The dots are centred as a row in the view.
    float width = count * radius * 2 + (count - 1) * spacing;
    // Leftmost centre. For 3 dots with radius 6 and gap 16, the row is 36 + 32 = 68 px wide, so in
    // a 200 px view the first dot is centred at 66 + 6 = 72.
    float x = (getWidth() - width) / 2f + radius;
    float y = getHeight() / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(x, y, radius, i == current ? selectedPaint : normalPaint);
      x += radius * 2 + spacing;
    }
  }
}
