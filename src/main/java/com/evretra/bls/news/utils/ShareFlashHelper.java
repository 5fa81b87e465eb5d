/*
 * Renders a flash news item into an offscreen copy of the detail layout and shares it as a JPEG
 * image. init inflates that layout once, looks up its views and starts building the QR code bitmap
 * in the background, so it must run before share. share stores the item, binds the content, shows
 * the QR code and then queues a main-thread job. That job measures the view at screen width, draws
 * it into a bitmap, saves the bitmap under the share directory and opens the share sheet. The QR
 * bitmap is written and read only on the main thread, and the isSharing flag blocks a second share
 * while one is still queued.
 */
package com.evretra.bls.news.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.flashlist.interfaces.IFlashImgPresenter;
import com.evretra.bls.news.flashlist.view.FlashContentHolder;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import org.greenrobot.eventbus.EventBus;

public class ShareFlashHelper implements IShare<FlashBean> {
    public static String preImagePath;
    public static long preTime;
    protected LinearLayout llFlash;
    protected TextView imageText;

    protected TextView tvStockContent;
    protected TextView tvLink;
    protected TextView tvActual;
    protected ConstraintLayout clNewsInterpretation; // 新闻解读
    protected TextView tvNewsInterpretation; // 新闻解读
    protected RecyclerView vImage;
    protected View shareView;
    protected ImageView ivQrCode;
    protected ImageView ivGoogle;
    protected ImageView ivApple;
    protected TextView tvDes;
    protected TextView tvInfo;
    protected TextView dateText;
    protected TextView timeText;
    protected View typeCalendar;
    /**
     * Item from the latest non-null share call; showNewsWithImage and its search callback read it
     * from here.
     */
    private FlashBean flashBean;
    private String shareImagePath;
    /**
     * 用于防止重复点击分享
     */
    protected boolean isSharing;

    /**
     * Every view field stays null until this runs. The layout is inflated with no parent, so it is
     * never attached to a window and is laid out by hand in createBitmap.
     */
    public void init(Context mContext) {
        shareView = LayoutInflater.from(mContext).inflate(R.layout.news_activity_flash_detail, null, false);
        if (LanguageUtil.isAr()) {
            shareView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        ivQrCode = shareView.findViewById(R.id.iv_qrcode);
        ivGoogle = shareView.findViewById(R.id.iv_google);
        ivApple = shareView.findViewById(R.id.iv_apple);
        tvDes = shareView.findViewById(R.id.tv_des);
        tvInfo = shareView.findViewById(R.id.tv_info);
        dateText = shareView.findViewById(R.id.tv_news_share_date);
        timeText = shareView.findViewById(R.id.tv_news_share_time);
        typeCalendar = shareView.findViewById(R.id.v_calendar);
        llFlash = shareView.findViewById(R.id.ll_flash);
        imageText = shareView.findViewById(R.id.tv_news_share_image_text);
        vImage = shareView.findViewById(R.id.v_image);
        tvActual = shareView.findViewById(R.id.tv_actual);
        clNewsInterpretation = shareView.findViewById(R.id.cl_news_interpretation);
        tvNewsInterpretation = shareView.findViewById(R.id.tv_news_interpretation);
        tvStockContent = shareView.findViewById(R.id.tv_stock_content);
        tvLink = shareView.findViewById(R.id.tv_link);
        imageText = shareView.findViewById(R.id.tv_news_share_image_text);

        // For the En, Tw and Ar languages, the store badges replace the QR code and its tip.
        // INVISIBLE keeps their space, so the layout height does not change.
        if (LanguageUtil.isEn() || LanguageUtil.isTw() || LanguageUtil.isAr()) {
            ivQrCode.setVisibility(View.INVISIBLE);
            ivApple.setVisibility(View.VISIBLE);
            ivGoogle.setVisibility(View.VISIBLE);
            shareView.findViewById(R.id.qrcodeTip).setVisibility(View.INVISIBLE);
        }
        // Only starts the background build. showQrcode waits for the result.
        buildQrcode();
    }

    @Override
    public void share(FlashBean flashBean) {
        // A null item does nothing: there is no render, no share, and isSharing is left unchanged.
        if (flashBean == null) {
            return;
        }
        this.flashBean = flashBean;
        shareImagePath = null;
        int newsType = flashBean.getNewsType();
        // Type 0 is the only value that binds content here.
        if (newsType == 0) {
            showNewsWithImage();
        } else if (newsType == 1) {

        }
        showQrcode();
        toShare();
    }

    /**
     * Hides the calendar block, shows the flash block and hands text, images, interpretation,
     * stock and link binding to FlashContentHolder.
     */
    private void showNewsWithImage() {
        typeCalendar.setVisibility(View.GONE);
        llFlash.setVisibility(View.VISIBLE);
        new FlashContentHolder(new IFlashImgPresenter() {
            @Override
            public void v2pSearch(String key) {
                // Search keys are capped at 20 characters, so a 25-character key searches with its
                // first 20.
                PageJumpUtil.startSearch(0, key.length() > 20 ? key.substring(0, 20) : key);
            }
        }, imageText, vImage, clNewsInterpretation, tvNewsInterpretation, tvStockContent, tvLink, ScreenUtil.dp2px(72f))
                .bindData(flashBean, false);
        setDateAndTitle(flashBean);

    }

    /**
     * Both texts come from the same release date: the date uses the app's year-month-day format
     * and the time is 24-hour with seconds.
     */
    private void setDateAndTitle(FlashBean flashBean) {
        dateText.setText(DateUtils.date2Str(flashBean.getReleasedDate(), BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
        timeText.setText(DateUtils.date2Str(flashBean.getReleasedDate(), "HH:mm:ss"));
    }

    private Bitmap qrCode;

    /**
     * If buildQrcode has not delivered yet, this reschedules itself on the main thread every 1000
     * ms, with no retry limit, until qrCode is set.
     */
    private void showQrcode() {
        if (qrCode != null) {
            ivQrCode.setImageBitmap(qrCode);
        } else {
            SimpleTask.postDelayed2MainUIThread(this::showQrcode, 1000);
        }
    }

    /**
     * The bitmap is made off the main thread, and the field assignment is posted back so
     * showQrcode, which runs on the main thread, reads it there.
     */
    private void buildQrcode() {
        SimpleTask.runInBackground(() -> {
            Bitmap qrcodeBitmap = ShareBitmapFactory.getQrcodeBitmap();
            SimpleTask.post2MainUIThread(() -> {
                qrCode = qrcodeBitmap;
            });
        });
    }

    /**
     * The flag is set here and cleared only inside the posted job, so a share requested while a
     * job is still queued gets a wait toast and is dropped.
     */
    private void toShare() {
        if (isSharing) {
            ToastUtil.show(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_toast_share_please_wait));
            return;
        }
        isSharing = true;

        SimpleTask.post2MainUIThread(() -> {

            Bitmap bitmap = createBitmap(shareView);
            // The file name is unique per millisecond, in the form share_<millis>.jpeg inside the
            // share directory.
            String tempFilePath = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() + ".jpeg";
            if (ImageUtil.saveBitmap(bitmap, tempFilePath)) {
                ShareBean shareBean = ShareHelper.createFlashDetail(tempFilePath);
                AndroidShareUtils.Share(shareBean.getType(), false, true, false, shareView, shareBean, true);
            } else {
                // If saving fails, a GetShareImgUrlEvent(true) is posted in place of the share
                // sheet.
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
            // The flag is cleared on both paths so the next share can go ahead.
            isSharing = false;
        });
    }

    /**
     * The link view is hidden before measuring and stays gone afterwards. Width is exactly the
     * screen width; height is UNSPECIFIED, so the bitmap takes the full content height, which can
     * exceed the screen height.
     */
    private Bitmap createBitmap(View view) {
        view.findViewById(R.id.tv_link).setVisibility(View.GONE);
        int w = ScreenUtil.getWidth();
        int h = ScreenUtil.getHeight();
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasure, heightMeasure);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int width = view.getWidth();
        int height = view.getHeight();
        // RGB_565 has no alpha channel, so a fresh bitmap starts black wherever nothing is drawn.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setColor(Color.WHITE); // 设置白色
        // A white 20-pixel band is painted along the bottom before the view is drawn, so that
        // strip shows white wherever the view leaves it transparent.
        canvas.drawRect(0, height - 20, width, height, paint); //padding height 20
        view.draw(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

}
