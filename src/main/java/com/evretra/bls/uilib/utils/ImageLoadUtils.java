/*
 * Loads images into ImageViews through Glide, with each public method choosing placeholder and
 * error drawables, cropping, rounding, animation and thumbnail scale in a RequestOptions. Most
 * network loaders end in showNetImg, which rewrites obsolete image hosts with replaceImgUrl and
 * then chooses GlideApp for SVG URLs or plain Glide for the rest; loadBitmap and preLoadImg also
 * rewrite the URL, while showLocalImage and the showImage overloads load their source unchanged.
 * When no avatar URL is given, the avatar is painted locally as a colored background with the
 * nickname's first character drawn on it.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.svg.GlideApp;
import com.evretra.commonlib.task.SimpleTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.galvenia.common.utils.BLUrlInfoUtils;

import java.io.File;

public class ImageLoadUtils {

    /**
     * Default placeholder and error image for the three-argument showImageView, the
     * showNetRoundImage overload without defId, showLocalImage and showImage(Context, ...).
     */
    public static final int DEFAULT_IMAGE_ID = R.drawable.common_img_def_h6w8;
    public static final int DEFAULT_IMAGE_ID_BANNER = R.drawable.common_img_def_h211w375;
    public static final int DEFAULT_IMAGE_ID_VIDEO = R.drawable.common_img_def_h4w7;

    public static final int DEFAULT_IMAGE_ID_SQUARE = R.drawable.common_img_def_square;

    /**
     * Placeholder and error image for showImageViewCenter and for the circle-cropped branch of
     * showUserHead.
     */
    public static final int DEFAULT_HEAD_ID = R.drawable.common_ic_avatar_def;

    private static final String OLD_IMAGE_UP_LOAD = "imgs";
    private static final String OLD_IMAGE_DOWN_LOAD = "img";

    /**
     * replaceImgUrl rewrites these hosts, matching each one with contains against the URL's prefix
     * plus host; the fourth includes a scheme, so it matches only when the prefix supplies that
     * scheme.
     */
    private static final String IMAGE_OBSOLETE_HOST_1 = "img.obsolete1.example";
    private static final String IMAGE_OBSOLETE_HOST_2 = "img.obsolete2.example";
    private static final String IMAGE_OBSOLETE_HOST_3 = "img.obsolete3.example";
    private static final String IMAGE_OBSOLETE_HOST_4 = "https://img.obsolete4.example";

    public static void showImageView(Context context, String imgUrl, ImageView imageView) {
        showImageView(context, imgUrl, imageView, DEFAULT_IMAGE_ID);
    }

    public static void showImageView(Context context, String imgUrl, ImageView imageView, int defId) {
        // dontAnimate also keeps animated images static; defId serves as both the placeholder and
        // the error image.
        RequestOptions options = new RequestOptions()
                .placeholder(defId)
                .dontAnimate()
                .error(defId);

        showNetImg(context, imgUrl, imageView, options, 1.0f);
    }

    /**
     * Loads without any transition; the picture already shown stays as the placeholder until the
     * new one arrives, so a refresh does not flash. defId is the placeholder when nothing is shown
     * yet, and the error image.
     */
    public static void loadImageWithoutAnimation(Context context, String imgUrl, ImageView imageView, int defId) {
        RequestOptions options = imageView.getDrawable() != null
                ? new RequestOptions().placeholder(imageView.getDrawable())
                : new RequestOptions().placeholder(defId);
        options = options.dontAnimate().error(defId);
        showNetImg(context, imgUrl, imageView, options, 1.0f);
    }

    public static void showImageViewAdapterGif(Context context, String imgUrl, ImageView imageView, int defId) {
        // dontAnimate is left out here, so an animated GIF can play, unlike in the other
        // showImageView variants.
        RequestOptions options = new RequestOptions()
                .placeholder(defId)
                .error(defId);

        showNetImg(context, imgUrl, imageView, options, 1.0f);
    }

    public static void showImageView(Context context, String imgUrl, ImageView imageView, int defId, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(defId)
                .dontAnimate()
                .error(error);

        showNetImg(context, imgUrl, imageView, options, 1.0f);
    }

    public static void showImageViewCenter(Context context, String url, ImageView imageView) {
        // Crops to fill the view without a circle mask and falls back to the default avatar as
        // both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(DEFAULT_HEAD_ID)
                .dontAnimate()
                .error(DEFAULT_HEAD_ID);

        showNetImg(context, url, imageView, options, 1.0f);
    }

    /**
     * 显示头像
     *
     * @param imageView 显示头像控件
     * @param headUrl   头像地址
     */
    public static void showAvatar(ImageView imageView, String headUrl) {
        showImageViewCenter(imageView.getContext(), headUrl, imageView);
    }

    /**
     * 显示当前登陆着的头像
     *
     * @param context   {@link Context}
     * @param url       头像地址
     * @param imageView 显示头像控件
     */
    public static void showUserHead(Context context, String url, ImageView imageView) {
        // Only a logged-in user gets the nickname-letter fallback for an empty URL; otherwise an
        // empty URL simply ends in the default avatar through showImageViewCenter.
        if (LoginUtil.isLogin()) {
            showUserHead(context, url, LoginUtil.getNickName(), imageView);
        } else {
            showImageViewCenter(context, url, imageView);
        }
    }

    /**
     * 显示头像
     *
     * @param context   {@link Context}
     * @param url       头像url
     * @param nickName  头像替代文字，没有头像时用户名的第一个字做头像文字
     * @param imageView 显示的控件
     */
    public static void showUserHead(Context context, String url, String nickName, ImageView imageView) {
        if (StringUtil.isEmpty(url)) {
            String headColor = LoginUtil.getAvatarBackground();
            // Takes only the first char of the nickname; a null or empty nickname gives an empty
            // string, so only the colored background shows.
            String s = TextUtils.isEmpty(nickName) ? "" : String.valueOf(nickName.charAt(0));
            // Color.parseColor throws on a null or malformed color string, and any such exception
            // falls back to cyan.
            try {
                imageView.setImageDrawable(DrawableUtils.createSolidDrawable(Color.parseColor(headColor), 100f));
            } catch (Exception e) {
                imageView.setImageDrawable(DrawableUtils.createSolidDrawable(Color.CYAN, 100f));
            }

            // Posted so that it runs after layout, when the drawing cache holds the solid
            // background at the view's size; that bitmap is then replaced by a copy with the
            // letter drawn on it. A null drawing cache makes drawTextOnBitmap return null, which
            // clears the image.
            imageView.post(() -> {
                imageView.setDrawingCacheEnabled(true);
                imageView.setImageBitmap(drawTextOnBitmap(imageView.getDrawingCache(false), s));
            });

        } else {

            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(DEFAULT_HEAD_ID)
                    .error(DEFAULT_HEAD_ID)
                    .dontAnimate();

            showNetImg(context, url, imageView, options, 1.0f);

        }
    }

    private static Bitmap drawTextOnBitmap(final Bitmap bitmap, final String text) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return bitmap;
        }
        // Text height is a third of the bitmap height, for example 40 px for a 120 px avatar.
        int fontSize = bitmapHeight / 3;

        // Copies the bitmap into a mutable ARGB_8888 bitmap so that a Canvas can draw on it.
        Bitmap withTextOverlay = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Prepare canvas
        Canvas canvas = new Canvas(withTextOverlay);

        Rect bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);

        // Set up paint, font, and stroke
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setDither(true);
        textPaint.setStrokeWidth(3f);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.WHITE);

        // Draw text to the Canvas center
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centers the text box vertically: fontMetrics.top is negative, so with a height of 120,
        // top -42 and bottom 11, the baseline is (120 + 0 - 11 + 42) / 2 = 75. Horizontal
        // centering comes from Align.CENTER at centerX.
        int baseline = (bounds.bottom + bounds.top
                - fontMetrics.bottom - fontMetrics.top) / 2;

        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);

        return withTextOverlay;
    }

    /**
     * 显示网络圆角图片
     */
    public static void showNetRoundImage(Context context, String url, ImageView imageView, float round) {
        showNetRoundImage(context, url, imageView, round, DEFAULT_IMAGE_ID);
    }

    /**
     * 显示网络圆角图片
     */
    public static void showNetRoundImage(Context context, String url, ImageView imageView, float round, int defId) {
        // bitmapTransform makes GlideRoundedCornersTransform the only transformation, so it
        // center-crops and rounds all corners by round dp; the 0.2 thumbnail multiplier first
        // loads a fifth-size version.
        RequestOptions options = RequestOptions.bitmapTransform(
                        new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.ALL))
                .placeholder(defId)
                .dontAnimate()
                .error(defId);

        showNetImg(context, url, imageView, options, 0.2f);
    }

    /**
     * 显示网络圆角图片
     */
    public static void showNetRoundImageNoScale(Context context, String url, ImageView imageView, float round, int defId) {
        RequestOptions options = RequestOptions.bitmapTransform(
                        new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.ALL))
                .placeholder(defId)
                .dontAnimate()
                .error(defId);

        showNetImg(context, url, imageView, options, 1.0f);
    }

    /**
     * 显示网络圆角图片
     */
    public static void showNetRoundImageNoScale(Context context, String url, ImageView imageView, int defId) {
        RequestOptions options;
        // The placeholder is set only when the view shows nothing yet; DiskCacheStrategy.DATA
        // keeps the fetched source data on disk rather than the transformed result.
        if (imageView.getDrawable() != null) {
            options = RequestOptions.bitmapTransform(new RoundTransformation()).
                    diskCacheStrategy(DiskCacheStrategy.DATA).
                    error(defId);
        } else {
            options = RequestOptions.bitmapTransform(new RoundTransformation()).
                    placeholder(defId).
                    diskCacheStrategy(DiskCacheStrategy.DATA).
                    error(defId);
        }


        showNetImg(context, url, imageView, options, 1.0f);
    }

    /**
     * 显示本地图片
     */
    public static void showLocalImage(Context context, String localUrl, ImageView imageView) {
        // Rounds all corners by 3 dp and loads the path as a file Uri, without passing it through
        // replaceImgUrl.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(3, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(context).load(Uri.fromFile(new File(localUrl)))
                .placeholder(DEFAULT_IMAGE_ID).dontAnimate().apply(options).error(DEFAULT_IMAGE_ID)
                .thumbnail(0.2f).into(imageView);

    }

    /**
     * 显示网络图片
     */
    public static void showNetImg(Context context, String url, ImageView imageView, RequestOptions options, float thumbnail) {
        // A null or empty url becomes "", so the contains check below never sees null.
        String imgUrl = replaceImgUrl(url);
        // Any URL containing ".svg" anywhere, including in its query, is loaded through GlideApp
        // instead of plain Glide.
        if (imgUrl.contains(".svg")) {
            GlideApp.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .thumbnail(thumbnail)
                    .into(imageView);
        } else {

            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .thumbnail(thumbnail)
                    .into(imageView);
        }
    }

    public static void loadBitmap(Context context, String imgUrl, RequestOptions options, CustomTarget<Bitmap> customTarget) {
        String url = replaceImgUrl(imgUrl);
        // Decodes to a Bitmap that is delivered to the caller's CustomTarget, with no thumbnail
        // and no ImageView.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(customTarget);
    }

    /**
     * 将已废弃的图片域名替换为当前的图片下载域名
     */
    public static String replaceImgUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        String prefix = BLUrlInfoUtils.getUrlPrefix(imageUrl);

        String srcHost = BLUrlInfoUtils.getHost(imageUrl);
        srcHost = prefix + srcHost;


        boolean isOldUrl = srcHost.contains(IMAGE_OBSOLETE_HOST_1) || srcHost.contains(IMAGE_OBSOLETE_HOST_2)
                || srcHost.contains(IMAGE_OBSOLETE_HOST_3) || srcHost.contains(IMAGE_OBSOLETE_HOST_4);

        if (isOldUrl) {
            String dstHost = CurLocales.instance().API.getCurHost().ImgDownLoadHost;

            // Every occurrence of srcHost is swapped for the current locale's ImgDownLoadHost, so
            // the prefix is replaced together with the host, leaving ImgDownLoadHost followed by
            // the rest of the URL.
            String replaceUrl = imageUrl.replace(srcHost, dstHost);

            return replaceUrl;
        }

        return imageUrl;
    }

    // 预加载图像：提前加载下次要显示的图片
    public static void preLoadImg(Context context, String imageUrl) {
        RequestOptions options2 = new RequestOptions().dontAnimate();

        // Called off the main thread, Glide.with binds the request to the application rather than
        // to an Activity lifecycle; preload fetches into Glide's caches without a target view.
        SimpleTask.runInBackground(new Runnable() {
            @Override
            public void run() {
                Glide.with(context)
                        .load(replaceImgUrl(imageUrl)) // 预加载的下一个图片url
                        .apply(options2)
                        .preload();
            }
        });
    }


    public static void showImage(ImageView imageView, String url, int width, int height) {
        // Unlike showNetImg, the showImage overloads load the url as given, without replaceImgUrl
        // or SVG routing; override fixes the decode size.
        Glide.with(imageView)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    public static void showImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .placeholder(ImageLoadUtils.DEFAULT_IMAGE_ID)
                .error(ImageLoadUtils.DEFAULT_IMAGE_ID)
                .into(imageView);
    }

    public static void showImage(ImageView imageView, Object source,
                                 Integer placeholderResourceId,
                                 Integer errorResourceId,
                                 Integer overrideWidth, Integer overrideHeight) {
        // Each option is applied only when its argument is non-null, and override only when both
        // width and height are given; source is anything that Glide's load(Object) accepts.
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).asDrawable().load(source);
        if (overrideWidth != null && overrideHeight != null) {
            requestBuilder.override(overrideWidth, overrideHeight);
        }
        if (placeholderResourceId != null) {
            requestBuilder.placeholder(placeholderResourceId);
        }
        if (errorResourceId != null) {
            requestBuilder.error(errorResourceId);
        }
        requestBuilder.into(imageView);
    }
}
