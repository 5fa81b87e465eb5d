/*
 * Starts one Glide request per call that loads a url into an ImageView and shows an error drawable
 * on failure. It reports the outcome to an optional callback. It can also clear Glide's caches.
 */
package com.luck.picture.transferee;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the viewer's images through Glide.
 */
public class GlideImageLoader {
    private final Context context;

    /**
     * Told when an image has loaded or failed.
     */
    public interface SourceCallback {
        void onDelivered(boolean success);
    }

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    /**
     * errorPlaceHolder is a drawable resource id; a null callback just skips the report.
     */
    public void loadSource(String url, ImageView imageView, int errorPlaceHolder, final SourceCallback callback) {
        Glide.with(context)
                .load(url)
                .error(errorPlaceHolder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onDelivered(false);
                        }
                        // Returning false lets Glide go on to put the error drawable into the
                        // view; the callback only observes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onDelivered(true);
                        }
                        // False again, so Glide itself sets the loaded drawable on the view after
                        // the callback runs.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Drops Glide's memory cache now and its disk cache in the background.
     */
    public void clearCache() {
        Glide.get(context).clearMemory();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the second call runs on a new thread.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
