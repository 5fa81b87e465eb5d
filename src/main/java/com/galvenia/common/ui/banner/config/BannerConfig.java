package com.galvenia.common.ui.banner.config;

import android.content.Context;
import android.view.View;

import com.galvenia.common.ui.banner.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner.core.source.ImageSource;
import com.galvenia.common.ui.banner.core.transformer.BasePageTransformer;

/**
 * Settings of STLBanner: the items, how one is shown (image loader), page animation, auto play
 * and click callback. Made with the Builder.
 */
public class BannerConfig {

    /**
     * Makes and fills the view of one banner page.
     */
    public interface ImageLoader {
        /** The view for data, or null for a plain ImageView. */
        View getImageView(Context context, Object data);

        /** Shows data in view. */
        void loadImage(Context context, Object data, View view);
    }

    private ImageSource imageSource;
    private ImageLoader imageLoader;
    private BasePageTransformer pageTransformer;
    private OnBannerItemCallback onBannerItemCallback;
    private boolean isAutoLoop;
    /** Pause between automatic page changes, in milliseconds. */
    private int delayTime = 3000;

    public ImageSource getImageSource() {
        return imageSource;
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Null uses the plain slide. */
    public BasePageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public OnBannerItemCallback getOnBannerItemCallback() {
        return onBannerItemCallback;
    }

    public boolean isAutoLoop() {
        return isAutoLoop;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public static class Builder {
        private final BannerConfig config = new BannerConfig();

        public Builder imageSource(ImageSource imageSource) {
            config.imageSource = imageSource;
            return this;
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder pageTransformer(BasePageTransformer pageTransformer) {
            config.pageTransformer = pageTransformer;
            return this;
        }

        public Builder itemClickCallback(OnBannerItemCallback callback) {
            config.onBannerItemCallback = callback;
            return this;
        }

        public Builder isAutoLoop(boolean autoLoop) {
            config.isAutoLoop = autoLoop;
            return this;
        }

        public Builder delayTime(int delayTime) {
            config.delayTime = delayTime;
            return this;
        }

        public BannerConfig build() {
            return config;
        }
    }
}
