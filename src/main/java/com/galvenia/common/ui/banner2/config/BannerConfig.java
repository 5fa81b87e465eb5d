/*
 * Holds the banner's timing, auto-loop flag, click callback, adapter and page transformer, which
 * STLBanner reads in setConfig and in its attach, detach and touch handlers. The fields have no
 * setters, so values are fixed through the nested Builder, whose build() copies each of them into
 * a new instance. Defaults are a 2000 ms delay, a 1000 ms scroll, auto-loop off and an
 * AlphaPageTransformer.
 */
package com.galvenia.common.ui.banner2.config;

import com.galvenia.common.ui.banner2.core.BaseBannerAdapter;
import com.galvenia.common.ui.banner2.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner2.transformer.AlphaPageTransformer;
import com.galvenia.common.ui.banner2.transformer.BasePageTransformer;

/**
 * Function: 轮播配置
 */
public class BannerConfig {
    //轮播间隔时间（毫秒）
    private int delayTime = 2000;
    //滚动速度(毫秒)
    private int scrollTime = 1000;
    //是否自动播放
    private boolean isAutoLoop;
    //itemCallback
    private OnBannerItemCallback onBannerItemCallback;
    //adapter
    private BaseBannerAdapter adapter;
    //切换动画，类似的viewpager1中的切换动画
    private BasePageTransformer pageTransformer = new AlphaPageTransformer();

    /**
     * False unless the builder's isAutoLoop(true) was called; STLBanner checks it before each
     * start or stop.
     */
    public boolean isAutoLoop() {
        return isAutoLoop;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getScrollTime() {
        return scrollTime;
    }

    public OnBannerItemCallback getOnBannerItemCallback() {
        return onBannerItemCallback;
    }

    public BaseBannerAdapter getAdapter() {
        return adapter;
    }

    public BasePageTransformer getPageTransformer() {
        return pageTransformer;
    }

    /**
     * The setters store values without checks and return the builder for chaining, so zero or
     * negative times and a null transformer pass straight into the config.
     */
    public static class Builder {
        int delayTime = 2000;
        int scrollTime = 1000;
        boolean isAutoLoop;
        private OnBannerItemCallback onBannerItemCallback;
        private BaseBannerAdapter adapter;
        //切换动画，类似的viewpager1中的切换动画
        private BasePageTransformer pageTransformer = new AlphaPageTransformer();


        public Builder isAutoLoop(boolean autoLoop) {
            isAutoLoop = autoLoop;
            return this;
        }

        public Builder delayTime(int delayTime) {
            this.delayTime = delayTime;
            return this;
        }

        public Builder scrollTime(int scrollTime) {
            this.scrollTime = scrollTime;
            return this;
        }

        /**
         * Stored as the config's onBannerItemCallback; STLBanner pushes it into the adapter only
         * when both are non-null.
         */
        public Builder itemClickCallback(OnBannerItemCallback callback) {
            this.onBannerItemCallback = callback;
            return this;
        }

        public Builder pageTransformer(BasePageTransformer pageTransformer) {
            this.pageTransformer = pageTransformer;
            return this;
        }

        public Builder adapter(BaseBannerAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Every field is copied, set or not, so the builder's values replace the field
         * initializers: an unset delayTime, scrollTime or pageTransformer keeps the builder's
         * default, which matches the field initializer.
         */
        public BannerConfig build() {
            // Each call creates a new config but copies references, so configs built from one
            // builder share the same adapter, callback and transformer objects.
            BannerConfig config = new BannerConfig();
            config.delayTime = delayTime;
            config.scrollTime = scrollTime;
            config.isAutoLoop = isAutoLoop;
            config.onBannerItemCallback = onBannerItemCallback;
            config.adapter = adapter;
            config.pageTransformer = pageTransformer;
            return config;
        }
    }
}
