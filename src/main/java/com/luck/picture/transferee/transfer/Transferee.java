/*
 * Shows the source URLs of an applied TransferConfig in a full-screen black dialog that holds a
 * ViewPager, one lazily built page per URL. apply() or applyWithCallback() must run before show(),
 * which does nothing without a config, with an empty URL list or while its dialog is still
 * showing. Each page gets a PhotoView, an optional progress view and placeholder, and a load
 * through the chosen loader. The page-count and page-selection callbacks keep the optional index
 * indicator in step. The dialog field is cleared by its own dismiss listener, so a later show()
 * can open a new viewer.
 */
package com.luck.picture.transferee.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.transferee.GlideImageLoader;

import java.util.List;

/**
 * Full-screen image viewer: the configured images on swipeable zoomable pages, opened at the
 * configured index. A tap closes it; a long press runs the configured action.
 */
public class Transferee {
    private final Context context;
    private TransferConfig config;
    /**
     * Non-null from show() until the dialog's dismiss listener runs; show() reads it so a second
     * dialog is not stacked on a visible one.
     */
    private Dialog dialog;

    /**
     * Run with the config just before it is applied, to adjust it.
     */
    public interface BeforeApplyConfigListener {
        void onConfig(TransferConfig config);
    }

    public interface OnTransfereeLongClickListener {
        /**
         * imageView is the page's PhotoView, imageUri that page's URL, and pos its index in the
         * source list.
         */
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }

    private Transferee(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, so nothing is shared between callers.
     */
    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    /**
     * Only the reference is stored; page callbacks read the field when they run, so a config
     * applied while the viewer is open is used by pages built afterwards.
     */
    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /**
     * The listener sees the config before it is stored; a null listener just applies it.
     */
    public Transferee applyWithCallback(TransferConfig config, BeforeApplyConfigListener listener) {
        if (listener != null) {
            listener.onConfig(config);
        }
        return apply(config);
    }

    public void show() {
        // && binds tighter than ||, so this returns when there is no config, or when a dialog
        // exists and is showing.
        if (config == null || dialog != null && dialog.isShowing()) {
            return;
        }
        final List<String> urls = config.getSourceUrlList();
        // Also guarantees urls.size() - 1 is at least 0 for the start-index clamp below.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // The loader is chosen once per show() and shared by every page.
        final GlideImageLoader loader = config.getImageLoader() != null ? config.getImageLoader() : GlideImageLoader.with(context);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attached after the pager, so the FrameLayout draws the indicator on top of the pages.
        if (config.getIndexIndicator() != null) {
            config.getIndexIndicator().attach(root);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own root view, so identity is the match test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(context);
                final PhotoView photoView = new PhotoView(context);
                page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // One progress view per page, attached before loading starts; null when no
                // indicator is configured.
                final View progress = config.getProgressIndicator() != null ? config.getProgressIndicator().attach(page) : null;
                // A resource id of 0 means no placeholder; otherwise it shows until the loader
                // sets the image.
                if (config.getMissPlaceHolder() != 0) {
                    photoView.setImageResource(config.getMissPlaceHolder());
                }
                final String url = urls.get(position);
                // The callback ignores success and finishes the progress view whatever the
                // outcome.
                loader.loadSource(url, photoView, config.getErrorPlaceHolder(), success -> {
                    if (config.getProgressIndicator() != null) {
                        config.getProgressIndicator().onFinish(progress);
                    }
                });
                photoView.setOnClickListener(v -> dismiss());
                // Returning false when no listener is set leaves the long press unconsumed.
                photoView.setOnLongClickListener(v -> {
                    if (config.getLongClickListener() != null) {
                        config.getLongClickListener().onLongClick(photoView, url, position);
                        return true;
                    }
                    return false;
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are dropped when off screen and rebuilt, with a new load, by
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (config.getIndexIndicator() != null) {
                    config.getIndexIndicator().onShow(position, urls.size());
                }
            }
        });
        // Clamps the configured index into range: index 7 with 3 URLs gives min(7, 2) = 2; index
        // -1 gives 0.
        int start = Math.max(0, Math.min(config.getNowThumbnailIndex(), urls.size() - 1));
        // false jumps with no scroll animation.
        pager.setCurrentItem(start, false);
        if (config.getIndexIndicator() != null) {
            // Needed because selecting the item the pager already shows, such as 0, does not reach
            // onPageSelected.
            config.getIndexIndicator().onShow(start, urls.size());
        }
        dialog.setContentView(root);
        // Clearing the field lets a later show() run; until then dismiss() still finds the dialog.
        dialog.setOnDismissListener(d -> dialog = null);
        dialog.show();
    }

    /**
     * A no-op when no viewer is open.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Clears the image caches.
     */
    public void clear() {
        // Uses a loader made from the context, not the one set in the config.
        GlideImageLoader.with(context).clearCache();
    }
}
