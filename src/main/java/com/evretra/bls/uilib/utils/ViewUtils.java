/*
 * Static view helpers. They set layout params, measure text with Paint or StaticLayout, draw views
 * into bitmaps, and clear a FragmentManager's fragment lists by reflection.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Represents a utility class that is responsible for manipulating views
 */
public class ViewUtils {

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params lack margins are left unchanged. requestLayout is needed
        // because editing the params in place does not trigger a new layout.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * textsp is converted to pixels with ScreenUtil.sp2px. getTextBounds gives the tight ink box
     * of the glyphs, which can be narrower than the advance width that getTextWidth returns.
     */
    public static int[] getTextWidthAndHeight(String textStr, int textsp, boolean isbold) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(ScreenUtil.sp2px(textsp));
        textPaint.setFakeBoldText(isbold);
        Rect bounds = new Rect();
        int len = 0;
        if (textStr != null) {
            len = textStr.length();
        }
        textPaint.getTextBounds(textStr, 0, len, bounds);

        return new int[]{bounds.width(), bounds.height()};
    }

    // 获取文本宽度
    @SuppressWarnings(value = {"deprecation"})
    public static float getTextWidth(Context context, String text, int textSize, boolean isBold) {
        TextView textView = new TextView(context);
        textView.setTextSize(textSize);
        textView.setText(text);
        if (isBold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return Layout.getDesiredWidth(text, 0, text.length(), textView.getPaint());
    }

    public static int getTvLineCount(Context context, String content, int shellMargins, float textSize) {
        StaticLayout layout = getTvLayout(context, content, shellMargins, textSize);
        // Null content or no WindowManager counts as 0 lines.
        return layout == null ? 0 : layout.getLineCount();
    }

    /**
     * The wrap width is the full display width minus shellMargins. textSize goes straight to
     * TextPaint, so it is in pixels. Spacing is 1x with no extra and no font padding.
     */
    public static StaticLayout getTvLayout(Context context, String content, int shellMargins, float textSize) {
        if (content == null) {
            return null;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);

        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        if (wm == null) {
            return null;
        }
        int scrWidth = wm.getDefaultDisplay().getWidth();
        int maxLabelSize = scrWidth - shellMargins;
        @SuppressWarnings(value = {"deprecation"})
        StaticLayout layout = new StaticLayout(content, paint, maxLabelSize, Layout.Alignment.ALIGN_NORMAL, 1F, 0, false);
        return layout;
    }


    /**
     * Lays the text out as the given TextView would at the given width (its paint, line spacing
     * and font padding). Null text gives null.
     */
    public static StaticLayout getStaticLayout(TextView textView, int width, String text) {
        if (text == null) {
            return null;
        }
        @SuppressWarnings(value = {"deprecation"})
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout;
    }

    // 用于设置点击或者切换时候的按钮变化
    public static void setViewSelectDrawable(View v) {
        v.setBackground(BLResUtils.getDrawable(R.drawable.uilib_ripple_bg));
    }


    /**
     * 清除FragmentPagerAdapter的缓存
     */
    public static void clearFragmentCache(FragmentManager fm, List<Fragment> list) {
        if (list != null && list.size() > 0) {
            Class clz = fm.getClass();
            try {
                Field addedField = clz.getDeclaredField("mAdded");
                addedField.setAccessible(true);
                List<Fragment> baseFrag = (List<Fragment>) addedField.get(fm);
                baseFrag.clear();

                Field activeField = clz.getDeclaredField("mActive");
                activeField.setAccessible(true);
                if (activeField.get(fm) instanceof SparseArray) {
                    SparseArray<Fragment> sparseArray = (SparseArray<Fragment>) activeField.get(fm);
                    sparseArray.clear();
                } else if (activeField.get(fm) instanceof Map) {
                    Map<String, Fragment> map = (Map<String, Fragment>) activeField.get(fm);
                    map.clear();
                }

                list.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * The view must already have a non-zero size, since createBitmap rejects zero dimensions.
     * RGB_565 has no alpha, so the main_c5 fill is drawn first to show through transparent parts
     * of the view instead of black.
     */
    public static Bitmap getBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bm);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        p.setColor(BLResUtils.getColor(R.color.main_c5));
        c.drawRect(0, 0, w, h, p);
        v.draw(c);
        c.save();
        c.restore();
        return bm;
    }

    public static Bitmap getBitmapByLayout(Context context, int resId, int w, int h) {
        // Inflating with a null parent means the root's layout_ attributes in the XML are not
        // applied.
        View v = View.inflate(context, resId, null);
        return getBitmapByView(v, w, h);
    }

    public static Bitmap getBitmapByView(View v, int w, int h) {
        // The width is forced to w, but the height spec is UNSPECIFIED, so the bitmap takes the
        // view's measured height rather than h.
        v.measure(View.MeasureSpec.makeMeasureSpec(w,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h,
                View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return getBitmap(v);
    }

    /**
     * A null view is ignored. The view must already have layout params, and setLayoutParams makes
     * it lay out again at the new size.
     */
    public static void setViewSize(final View mainContainer, int width, int height) {
        if (mainContainer == null) return;
        ViewGroup.LayoutParams layoutParams = mainContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mainContainer.setLayoutParams(layoutParams);
    }


    /**
     * Same as setViewSize but leaves the width unchanged.
     */
    public static void setViewHeight(final View mainContainer, int height) {
        if (mainContainer == null) return;
        ViewGroup.LayoutParams layoutParams = mainContainer.getLayoutParams();
        layoutParams.height = height;
        mainContainer.setLayoutParams(layoutParams);
    }

}
