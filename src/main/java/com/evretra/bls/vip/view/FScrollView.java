/*
 * Horizontal scroll view that takes over a touch stream only when a move step is mostly
 * horizontal, leaving vertical moves to its children. It keeps the last touch position between
 * calls to measure each step's delta.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class FScrollView extends HorizontalScrollView {

   private float mLastXIntercept = 0;
   private float mLastYIntercept = 0;

   public FScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {

      float x = ev.getX();
      float y = ev.getY();
      boolean intercepted = false;
      switch (ev.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN:
            // Lets HorizontalScrollView record the down event for its own drag handling.
            super.onInterceptTouchEvent(ev);
            intercepted = false;
            break;
         case MotionEvent.ACTION_MOVE:
            final float deltaX = x - mLastXIntercept;
            final float deltaY = y - mLastYIntercept;
            // Intercepts only when this step is more horizontal than vertical. A tie counts as
            // vertical.
            if (Math.abs(deltaX) > Math.abs(deltaY))
               intercepted = true;
            else
               intercepted = false;
            break;
         // Up, and any action not listed here, such as cancel, returns false.
         case MotionEvent.ACTION_UP:
            intercepted = false;
      }

      // Updated on every event, so the first move delta is measured from the down point.
      mLastXIntercept = x;
      mLastYIntercept = y;
      return intercepted;
   }
}
