/*
 * Extends Glide's RequestManager so that every request it hands out is a GlideRequest and every
 * set of default options it stores is a GlideOptions. The as method is where requests are created;
 * the typed shortcuts and load overloads call the base versions and narrow their results by cast.
 * That cast holds only because those base versions obtain their builder through as. The
 * constructor passes the Glide instance, lifecycle, request tree node and context straight to the
 * base manager, which ties loads to that lifecycle.
 */
package com.evretra.bls.uilib.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    
    /**
     * Creates each typed builder from this manager's inherited glide and context fields; returning
     * a GlideRequest here is what makes the casts in the overrides below valid.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
              @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
    
    /**
     * @see RequestManager#applyDefaultRequestOptions(RequestOptions)
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
              @NonNull RequestOptions requestOptions) {
        // Merges with the existing defaults and stays synchronized like the base, so concurrent
        // changes to the defaults do not interleave.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }
    
    /**
     * @see RequestManager#setDefaultRequestOptions(RequestOptions)
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
              @NonNull RequestOptions requestOptions) {
        // Replaces the defaults outright, unlike applyDefaultRequestOptions above;
        // setRequestOptions below converts the argument to GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
    
    /**
     * @see RequestManager#addDefaultRequestListener(RequestListener)
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // The listener applies to every request this manager starts, alongside any listeners set
        // on a single request.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }
    
    
    /**
     * @see RequestManager#asBitmap()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // asBitmap, asGif and asDrawable each go through as with their resource class, so the cast
        // matches the builder returned.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }
    
    /**
     * @see RequestManager#asGif()
     */
    @NonNull @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    
    /**
     * @see RequestManager#asDrawable()
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
    
    /**
     * @see RequestManager#load(Bitmap)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Every load overload starts from asDrawable, which is why each one returns
        // GlideRequest<Drawable>.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }
    
    /**
     * @see RequestManager#load(Drawable)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }
    
    /**
     * @see RequestManager#load(String)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }
    
    /**
     * @see RequestManager#load(Uri)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }
    
    /**
     * @see RequestManager#load(File)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }
    
    /**
     * @see RequestManager#load(Integer)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }
    
    /**
     * @see RequestManager#load(URL)
     */
    @NonNull @CheckResult @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }
    
    /**
     * @see RequestManager#load(byte[])
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }
    
    /**
     * @see RequestManager#load(Object)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }
    
    /**
     * @see RequestManager#downloadOnly()
     */
    @NonNull @CheckResult @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly and download yield File results, the cached file of the model, rather than
        // a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }
    
    /**
     * @see RequestManager#download(Object)
     */
    @NonNull @CheckResult @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }
    
    /**
     * @see RequestManager#asFile()
     */
    @NonNull @CheckResult @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
    
    /**
     * @see RequestManager#setRequestOptions(RequestOptions)
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Keeps every stored set of defaults a GlideOptions: an instance already of that type is
        // stored as is, and any other is copied onto a new GlideOptions first, so later option
        // calls on the defaults keep the subclass type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
