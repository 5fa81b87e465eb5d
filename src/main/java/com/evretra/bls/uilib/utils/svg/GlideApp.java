package com.evretra.bls.uilib.utils.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.util.Collections;

/**
 * Entry to the app's Glide requests that can also load SVG files: the first call adds the SVG
 * decoder (InputStream to SVG) and the transcoder (SVG to PictureDrawable) to Glide's registry.
 * The requests live as long as the application, like Glide.with(applicationContext).
 */
public final class GlideApp {

    private static volatile GlideRequests requests;

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        if (requests == null) {
            synchronized (GlideApp.class) {
                if (requests == null) {
                    Context app = context.getApplicationContext();
                    Glide glide = Glide.get(app);
                    glide.getRegistry()
                            .register(SVG.class, PictureDrawable.class, new SVGDrawableTranscoder())
                            .append(InputStream.class, SVG.class, new SVGDecoder());
                    Lifecycle lifecycle = new Lifecycle() {
                        @Override
                        public void addListener(@NonNull LifecycleListener listener) {
                            listener.onStart();
                        }

                        @Override
                        public void removeListener(@NonNull LifecycleListener listener) {
                        }
                    };
                    RequestManagerTreeNode treeNode = Collections::emptySet;
                    requests = new GlideRequests(glide, lifecycle, treeNode, app);
                }
            }
        }
        return requests;
    }
}
