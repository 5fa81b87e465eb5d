/*
 * Draws a rounded tag label in front of the first line of text. setTagAndText gets the label text
 * and colours from TagHelper and measures the label. It then prefixes the content with enough
 * spaces to leave room for the label before the text starts. onDraw paints the rectangle, outlined
 * or filled, and the label text on the first line. The label sits at the start padding, or at the
 * right edge when LanguageUtil reports Arabic. setContentText switches the label off and shows
 * plain text.
 */
package com.evretra.bls.uilib.widget.news;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLAndroidUtils;

public class AppendTagTextView extends GoogleTextView {
    private boolean showTag;
    private String tag = "标签";

    private Paint tagPaint;
    private RectF strokeRect;

    private float tagMarginStart;//左边距
    private float tagStrokeWidth;//矩形边框粗细
    private float tagPaddingHorizontal;//水平内边距
    private float tagPaddingVertical;//垂直内边距
    private float tagRadius;

    private int tagSolidColor;
    private int tagStrokeColor;//矩形边框颜色
    private int tagTextColor;

    private float tagTextWidth;

    private boolean hasEnter;//是否已经换行

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 3, 0.5dp gives 1.5 +
     * 0.5 = 2px.
     */
    private int dp2px(float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }


    public AppendTagTextView(Context context) {
        super(context);
        init();
    }

    public AppendTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppendTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Resets hasEnter and puts tagPaint back to the 10dp fill style in the tag text colour. The
     * layout figures read here stay local to this method.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        hasEnter = false;
        Layout layout = getLayout();
        int layoutMeasureHeight = layout.getHeight();
        int lineCount = layout.getLineCount();
        int lineHeight = layoutMeasureHeight / lineCount;

        int lastLinePosition = lineCount - 1;
        float lastLineWidth = layout.getLineWidth(lastLinePosition);//最后一行文字宽度

        tagPaint.setTextSize(dp2px(10));
        tagPaint.setStyle(Paint.Style.FILL);
        tagPaint.setColor(tagTextColor);


        int endPoint = layout.getLineEnd(lastLinePosition);//最后一行文字的结束位置

        float lastPointX = layout.getSecondaryHorizontal(endPoint);//获取最后一个文字后面
    }

    private void init() {
        tagPaint = new Paint();
        tagPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        tagPaint.setTextSize(dp2px(10));
        tagPaint.setTypeface(Typeface.DEFAULT_BOLD);
        tagPaint.setColor(Color.RED);
        tagPaint.setStyle(Paint.Style.STROKE);
        // The asset typeface is only loaded at runtime, not in the layout editor preview.
        if (!isInEditMode()) {
            tagPaint.setTypeface(Typeface.createFromAsset(BLAndroidUtils.app().getAssets(),"GoogleSans-denkuan-Bold.ttf"));
        }

        tagMarginStart = dp2px(5);
        tagPaddingHorizontal = dp2px(8);
        tagPaddingVertical = dp2px(2);
        tagStrokeWidth = dp2px(0.5f);
        tagRadius = dp2px(8.8f);

        tagStrokeColor = Color.parseColor("#e1e1e6");
        tagTextColor = Color.parseColor("#e1e1e6");

        strokeRect = new RectF(0, 0, 0, 0);

        // 去掉文字上下留白
        setIncludeFontPadding(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.font_29));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getLayout() == null) return;

        int lastLinePosition = getLayout().getLineCount() - 1;
        float lastLineWidth = getLayout().getLineWidth(lastLinePosition);

        // Full tag width including the stroke on both sides, used to place the tag against the
        // right edge. At density 3 with a 40px label: 40 + 24 * 2 + 2 * 2 = 92px.
        float tagWidth = tagTextWidth + tagPaddingHorizontal * 2 + tagStrokeWidth * 2;

        float tagTextHeightOffset = 2;
        // Shifts the tag baseline up by the difference in text sizes. For example, 42px body text
        // and a 30px tag give 2 + 12 / 4 = 5px.
        tagTextHeightOffset += (getTextSize() - tagPaint.getTextSize()) / 4;//estimate how much start point need to move

        if (showTag) {
            float left = getPaddingStart();
            if (LanguageUtil.isAr()) {
                left = getWidth() - tagWidth - getPaddingStart();
            } else {
                left = getPaddingStart();
            }
            // top is the tag text baseline: the first line's baseline, moved by the top padding
            // and the offset. The rectangle then spans from textSize + paddingVertical above it to
            // offset + paddingVertical below it.
            float top = getLayout().getLineBaseline(0) + getPaddingTop();
            top -= tagTextHeightOffset;

            // A solid colour of -1 means outline only. Because -1 is also opaque white as an ARGB
            // int, a white fill cannot be requested this way.
            if (tagSolidColor == -1) {//描边
                tagPaint.setStyle(Paint.Style.STROKE);
                tagPaint.setStrokeWidth(tagStrokeWidth);
                tagPaint.setColor(tagStrokeColor);

                // The stroke straddles the path, so moving right by half its width keeps the outer
                // edge at the start position.
                left += tagStrokeWidth / 2;//坐标修正
            } else {//纯色填充
                tagPaint.setStyle(Paint.Style.FILL);
                tagPaint.setColor(tagSolidColor);
            }

            strokeRect.set(left, top - tagPaint.getTextSize() - tagPaddingVertical,
                    left + tagTextWidth + tagPaddingHorizontal * 2,
                    top + tagTextHeightOffset + tagPaddingVertical);

            canvas.drawRoundRect(strokeRect, tagRadius, tagRadius, tagPaint);

            // The paint is switched back to fill after the rectangle so the label text is drawn
            // solid, inset by the horizontal padding.
            tagPaint.setStyle(Paint.Style.FILL);
            tagPaint.setColor(tagTextColor);
            canvas.drawText(tag, left + tagPaddingHorizontal, top, tagPaint);
        }
    }


    /**
     * The colour and text fields are set before setText so the redraw that follows uses them. The
     * number of leading spaces is the tag width plus a 3dp gap, divided by the width of one space
     * in the body font. The loop rounds that up: 101px / 10px = 10.1 gives 11 spaces. Null content
     * yields only the spaces.
     */
    public void setTagAndText(CharSequence content, int tagEntry, int tagType, int points) {
        tag = TagHelper.getTagText(tagEntry, tagType, points);
        tagTextColor = TagHelper.getTagTextColor(tagEntry, tagType);
        tagSolidColor = TagHelper.getTagSolidColor(tagEntry, tagType);
        tagStrokeColor = TagHelper.getStrokeColor(tagEntry, tagType);
        showTag = true;

        float spaceTextWidth = getPaint().measureText(" ");
        tagTextWidth = tagPaint.measureText(tag);
        float tagWidth = tagTextWidth + tagPaddingHorizontal * 2 + tagStrokeWidth * 2 + ScreenUtil.dp2px(3f);

        float space = tagWidth / spaceTextWidth;

        //build the paddingStart text
        StringBuilder stringBuilder;
        if (content == null) {
            stringBuilder = new StringBuilder();
        } else {
            stringBuilder = new StringBuilder(content);
        }
        for (int i = 0; i < space; i++) {
            stringBuilder.insert(0, " ");
        }
        setText(stringBuilder.toString());
    }

    /**
     * Hides the tag and sets the text without any leading spaces.
     */
    public void setContentText(String content) {
        showTag = false;
        setText(content);
    }
}
