/*
 * Wraps Glide to load remote URLs, local files and drawable resources into an ImageView. Most
 * methods follow one pattern: when ValidateTool's checkNull returns true for the path, a fallback
 * resource is shown through showRes; otherwise a Glide bitmap request is built with caching and
 * sizing options. A holder id of 0 stands for R.mipmap.default_img. Every method except
 * showImgOrGif catches Exception and OutOfMemoryError, directly or through the method it calls,
 * and only prints the stack trace, so load failures never reach the caller.
 */
package photo.data;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvenia.flutter_stl_image_picker.R;

import java.io.File;

import photo.utils.ValidateTool;

public class ImgTools {

    /**
     * Fixes the crop size at 200 pixels square.
     */
    public static void showImgForCenterSquare(Context cxt, String url, ImageView iv, int holderImgId) {
        showImgForCenterSquare(cxt, url, iv, holderImgId, 200);
    }

    /**
     * 中心剪切*（如果宽高大于imageview宽高的话，会中心剪切，变成宽高相同的正方形）
     *
     * @param cxt        上下文
     * @param url        图片Url
     * @param iv         iv
     * @param holderImgId 默认图片id（适用于错误、没有数据时显示）
     */
    public static void showImgForCenterSquare(Context cxt, String url, ImageView iv, int holderImgId, int centerSquareSize) {
        try {
            // When checkNull accepts the url, no request for it is made and only the fallback
            // resource is loaded.
            if (ValidateTool.getInstance().checkNull(url)) {
                showRes(cxt, holderImgId == 0 ? R.mipmap.default_img : holderImgId, iv);
            } else {
                // The placeholder shows while the image loads, and DATA caches the fetched source
                // bytes on disk. override plus centerCrop produce a bitmap centerSquareSize pixels
                // on each side, so 200 gives a 200x200 bitmap cropped from the middle.
                Glide.with(cxt)
                        .asBitmap()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                .placeholder(holderImgId==0 ? R.mipmap.default_img : holderImgId)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .centerCrop()
                                .override(centerSquareSize, centerSquareSize)
                                .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地资源图片
     *
     * @param cxt 上下文
     * @param resId  资源ID
     * @param iv  iv
     */
    public static void showRes(Context cxt, int resId, ImageView iv) {
        try {
            // No RequestOptions are applied here, unlike the other loaders.
            Glide.with(cxt)
                    .asBitmap()
                    .load(resId)
                    .into(iv);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地图片，中心剪切
     *
     * @param cxt        上下文
     * @param locUrl      本地Path
     * @param iv         iv
     * @param holderImgId 默认图片（适用于错误、没有数据时显示）
     */
    public static void showLocImgForCenter(Context cxt, String locUrl, ImageView iv, int holderImgId) {
        try {
            if (ValidateTool.getInstance().checkNull(locUrl)) {
                showRes(cxt, holderImgId == 0 ? R.mipmap.default_img : holderImgId, iv);
            } else {
                // Local paths are wrapped in a File and use error rather than placeholder, so the
                // holder image appears only if loading the file fails, not while it loads.
                Glide.with(cxt)
                        .asBitmap()
                        .load(new File(locUrl))
                        .apply(
                                new RequestOptions()
                                .error(holderImgId == 0 ? R.mipmap.default_img : holderImgId)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .centerCrop()
                                .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地图片，中心剪切，固定200x200大小
     *
     * @param cxt        上下文
     * @param locUrl      本地路径
     * @param iv         iv
     * @param holderImgId 默认图片id（适用于没有数据时显示）
     */
    public static void showLocImgForCenterSquare(Context cxt, String locUrl, ImageView iv, int holderImgId) {
        try {
            if (ValidateTool.getInstance().checkNull(locUrl)) {
                showRes(cxt, holderImgId == 0 ? R.mipmap.default_img : holderImgId, iv);
            } else {
                // error always uses R.mipmap.default_img here, so holderImgId matters only on the
                // checkNull branch. override(200, 200) with centerCrop gives a 200x200 square.
                Glide.with(cxt)
                        .asBitmap()
                        .load(new File(locUrl))
                        .apply(
                                new RequestOptions()
                                        .error(R.mipmap.default_img)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .override(200, 200)
                                        .centerCrop()
                                        .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地图片，不做大小处理
     *
     * @param cxt        上下文
     * @param locUrl      本地路径
     * @param iv         iv
     * @param holderImgId 默认图片id（适用于错误、没有数据时显示）
     */
    public static void showLocImg(Context cxt, String locUrl, ImageView iv, int holderImgId) {
        try {
            if (ValidateTool.getInstance().checkNull(locUrl)) {
                showRes(cxt, holderImgId == 0 ? R.mipmap.default_img : holderImgId, iv);
            } else {
                // With no override or centerCrop, the decode size and fit are left to Glide and
                // the view's scale type.
                Glide.with(cxt)
                        .asBitmap()
                        .load(new File(locUrl))
                        .apply(
                                new RequestOptions()
                                        .error(holderImgId==0 ? R.mipmap.default_img : holderImgId)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充图片
     *
     * @param cxt       上下文
     * @param url        图片Url
     * @param iv         iv
     * @param holderImgId 默认图片id（适用于错误、没有数据时显示）
     */
    public static void showImg(Context cxt, String url, ImageView iv, int holderImgId) {
        try {
            if (ValidateTool.getInstance().checkNull(url)) {
                showRes(cxt, holderImgId==0 ? R.mipmap.default_img : holderImgId, iv);
            } else {
                // Loads a remote URL with the holder as placeholder during loading; no
                // transformation is set, so the fit is left to Glide and the view's scale type.
                Glide.with(cxt)
                        .asBitmap()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .placeholder(holderImgId==0 ? R.mipmap.default_img : holderImgId)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充图片
     *
     * @param cxt             上下文
     * @param url             图片Url
     * @param iv              iv
     * @param holderImgId     默认图片id（适用于没有数据时显示）
     * @param placeholderImgId 默认图片id（适用于占位）
     */
    public static void showImg(Context cxt, String url, ImageView iv, int holderImgId, int placeholderImgId) {
        try {
            if (ValidateTool.getInstance().checkNull(url)) {
                showRes(cxt, holderImgId == 0 ? R.mipmap.default_img : holderImgId, iv);
            } else {
                // The two ids have separate roles: holderImgId is shown when checkNull accepts the
                // url, and placeholderImgId shows while the remote load runs. Either one falls
                // back to R.mipmap.default_img when it is 0.
                Glide.with(cxt)
                        .asBitmap()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .placeholder(placeholderImgId==0 ? R.mipmap.default_img : placeholderImgId)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络png图片和gif动态
     *
     * @param cxt             上下文
     * @param imgOrGifUrl     imgOrGifUrl
     * @param iv              iv
     * @param placeholderImgId 默认图片id（适用于占位）
     */
    public static void showImgOrGif(Context cxt, String imgOrGifUrl, ImageView iv, int placeholderImgId) {
        // Leaves out asBitmap so Glide can return an animated GIF drawable. There is no checkNull
        // test and no try/catch, and placeholderImgId is passed as it is, so 0 does not map to the
        // default image.
        Glide.with(cxt)
                .load(imgOrGifUrl)
                .apply(
                        new RequestOptions()
                                .placeholder(placeholderImgId)
                )
                .into(iv);
    }

    /**
     * 填充图片中部
     *
     * @param cxt       上下文
     * @param url        图片Url
     * @param iv         iv
     * @param holderImgId 默认图片id（适用于错误、没有数据时显示）
     */
    public static void showImgForCenter(Context cxt, String url, ImageView iv, int holderImgId) {
        try {
            if (ValidateTool.getInstance().checkNull(url)) {
                // Unlike the other methods, the fallback resource is loaded here with centerCrop
                // instead of through showRes, so it fills the view the way the remote image would.
                Glide.with(cxt)
                        .asBitmap()
                        .load(holderImgId==0 ? R.mipmap.default_img : holderImgId)
                        .apply(new RequestOptions().centerCrop())
                        .into(iv);
            } else {
                Glide.with(cxt)
                        .asBitmap()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .placeholder(holderImgId==0 ? R.mipmap.default_img : holderImgId)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .centerCrop()
                                        .dontAnimate()
                        )
                        .into(iv);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
