/*
 * Holds the viewer's settings, built by the nested Builder, together with a list of source
 * ImageViews kept in the same order as the urls. The Builder collects placeholders, flags,
 * indicators, the loader and the long-press listener. create copies these into a new config;
 * bindImageView and bindRecyclerView call create and then fill originImageList. nowThumbnailIndex
 * is the only value the Builder does not set, so it stays 0 until setNowThumbnailIndex is called.
 */
package com.luck.picture.transferee.transfer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.transferee.GlideImageLoader;
import com.luck.picture.transferee.style.index.NumberIndexIndicator;
import com.luck.picture.transferee.style.progress.ProgressPieIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * What the image viewer shows: the image urls, the page it opens at, the views the images come
 * from, placeholders, indicators, the loader and the long-press action.
 */
public class TransferConfig {
    private int nowThumbnailIndex;
    private int missPlaceHolder;
    private int errorPlaceHolder;
    private boolean justLoadHitPage;
    private boolean enableDragClose;
    /**
     * Both lists start empty, so their getters never return null even when no urls or views are
     * given.
     */
    private List<String> sourceUrlList = new ArrayList<>();
    private List<ImageView> originImageList = new ArrayList<>();
    private ProgressPieIndicator progressIndicator;
    private NumberIndexIndicator indexIndicator;
    private GlideImageLoader imageLoader;
    private Transferee.OnTransfereeLongClickListener longClickListener;

    public static Builder build() {
        return new Builder();
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public int getMissPlaceHolder() {
        return missPlaceHolder;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public boolean isJustLoadHitPage() {
        return justLoadHitPage;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public List<String> getSourceUrlList() {
        return sourceUrlList;
    }

    /**
     * The views the images are shown in on the calling screen, in image order.
     */
    public List<ImageView> getOriginImageList() {
        // Returns the live list; a null entry marks an image whose view was not found when
        // binding.
        return originImageList;
    }

    public ProgressPieIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public NumberIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    public GlideImageLoader getImageLoader() {
        return imageLoader;
    }

    public Transferee.OnTransfereeLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public static class Builder {
        private int missPlaceHolder;
        private int errorPlaceHolder;
        private boolean justLoadHitPage;
        private boolean enableDragClose;
        private List<String> sourceUrlList;
        private ProgressPieIndicator progressIndicator;
        private NumberIndexIndicator indexIndicator;
        private GlideImageLoader imageLoader;
        private Transferee.OnTransfereeLongClickListener longClickListener;

        public Builder setMissPlaceHolder(int resId) {
            this.missPlaceHolder = resId;
            return this;
        }

        public Builder setErrorPlaceHolder(int resId) {
            this.errorPlaceHolder = resId;
            return this;
        }

        public Builder setProgressIndicator(ProgressPieIndicator indicator) {
            this.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            this.indexIndicator = indicator;
            return this;
        }

        public Builder enableJustLoadHitPage(boolean enable) {
            this.justLoadHitPage = enable;
            return this;
        }

        public Builder enableDragClose(boolean enable) {
            this.enableDragClose = enable;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader loader) {
            this.imageLoader = loader;
            return this;
        }

        public Builder setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) {
            this.longClickListener = listener;
            return this;
        }

        public Builder setSourceUrlList(List<String> list) {
            this.sourceUrlList = list;
            return this;
        }

        public TransferConfig create() {
            TransferConfig config = new TransferConfig();
            config.missPlaceHolder = missPlaceHolder;
            config.errorPlaceHolder = errorPlaceHolder;
            config.justLoadHitPage = justLoadHitPage;
            config.enableDragClose = enableDragClose;
            // The urls are copied, so later changes to the caller's list do not reach this config;
            // a null list leaves it empty.
            if (sourceUrlList != null) {
                config.sourceUrlList = new ArrayList<>(sourceUrlList);
            }
            config.progressIndicator = progressIndicator;
            config.indexIndicator = indexIndicator;
            config.imageLoader = imageLoader;
            config.longClickListener = longClickListener;
            // Indicators, loader and listener are shared by reference, not copied.
            return config;
        }

        /**
         * One image, shown from the given view (which may be null).
         */
        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            // Replaces any list given through setSourceUrlList with this single url.
            List<String> urls = new ArrayList<>();
            urls.add(sourceUrl);
            sourceUrlList = urls;
            TransferConfig config = create();
            // A null view leaves originImageList empty while the url is still kept.
            if (imageView != null) {
                config.originImageList.add(imageView);
            }
            return config;
        }

        /**
         * The images of a list: the view with imageId in each visible item, in adapter order.
         */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            TransferConfig config = create();
            if (recyclerView != null) {
                // Children come in layout order and cover only the items on screen, so each one is
                // placed by its adapter position rather than its child index.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // With GridImageAdapter and R.id.iv_select_thumbnail, the add cell carries
                    // that id as well, so its view is stored at index list.size() whenever it is
                    // on screen.
                    View image = child.findViewById(imageId);
                    int position = recyclerView.getChildAdapterPosition(child);
                    // Children that report NO_POSITION, such as views being removed, are skipped,
                    // as are items with no ImageView under imageId.
                    if (position != RecyclerView.NO_POSITION && image instanceof ImageView) {
                        // Pads with nulls up to the position: if items 3 to 5 are visible, the
                        // list ends up as null, null, null, v3, v4, v5, and items after the last
                        // visible one have no entry.
                        while (config.originImageList.size() <= position) {
                            config.originImageList.add(null);
                        }
                        config.originImageList.set(position, (ImageView) image);
                    }
                }
            }
            return config;
        }
    }
}
