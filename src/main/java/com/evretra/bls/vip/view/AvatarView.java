/*
 * Avatar image view that can paint a coloured circle with a text initial over the loaded image.
 * When there is no head image, showUserHead takes the first character of the nickname and passes
 * it to showText. showText stores the text and background colour, then invalidates. onDraw then
 * paints the circle and the centred text after the normal image drawing.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.vip.R;
import com.bumptech.glide.request.RequestOptions;
import com.galvenia.common.utils.BLResUtils;

public class AvatarView extends androidx.appcompat.widget.AppCompatImageView {

    private int borderWidth = 10;
    private int radius = 10;
    //自定义控件的边框色，可修改
    private int borderColor = BLResUtils.getColor(R.color.main_c5);

    /**
     * Set by showText; onDraw draws the circle and text only while this is true.
     */
    private boolean isShowText;
    private int background;
    private String text;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the circle and text cover it.
        super.onDraw(canvas);
        if (isShowText){
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            Rect rect = new Rect(0, 0, width, height);
            // Text size is one third of the view height.
            int textSize = height / 3;
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setDither(true);
            paint2.setStrokeWidth(3);
            paint2.setTextSize(textSize);
            paint2.setColor(background);
            // 绘制圆形背景
            canvas.save();
            // The circle's radius is half the width, and it is centred in the view.
            canvas.drawCircle(width / 2f, height / 2f, width / 2f ,paint2);
            canvas.restore();
            // 绘制文字
            paint2.setColor(Color.WHITE);
            Paint.FontMetricsInt fontMetr = paint2.getFontMetricsInt();
            // Centres the text vertically. With height 90, top -28 and bottom 7, the baseline is
            // (90 - 7 + 28) / 2 = 55 in integer arithmetic.
            int baseLine = (rect.bottom + rect.top - fontMetr.bottom - fontMetr.top) / 2;
            paint2.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, rect.centerX(), baseLine, paint2);
        }
    }

    public void showText(String text) {
        isShowText = true;
        // Color.parseColor throws IllegalArgumentException if the stored background string is not
        // a valid colour.
        background = Color.parseColor(LoginUtil.getAvatarBackground());
        this.text = text;
        invalidate();
    }

    public void showUserHead() {
        //获取名字首字母
        if (StringUtil.isEmpty(LoginUtil.getHeadImage())) {
            // An empty nickname gives an empty initial, so only the circle shows.
            String firstWorld = TextUtils.isEmpty(LoginUtil.getNickName()) ? "" : String.valueOf(LoginUtil.getNickName().charAt(0));
            showText(firstWorld);
        }
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(ImageLoadUtils.DEFAULT_HEAD_ID)
                .error(ImageLoadUtils.DEFAULT_HEAD_ID)
                .dontAnimate();
        // This load runs even when the initial was shown. It uses a circle crop, with the default
        // head as both placeholder and error image.
        ImageLoadUtils.showNetImg(getContext(), LoginUtil.getHeadImage(), this, options, 1.0f);
    }
}
