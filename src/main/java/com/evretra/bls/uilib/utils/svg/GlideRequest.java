/*
 * Subclasses Glide's RequestBuilder so that every chained option call returns a GlideRequest of
 * the same transcode type rather than the base type, and callers can keep chaining without casts.
 * Each override calls the base method and narrows its result with a cast; no option is stored or
 * changed here. Instances come from the two package-private constructors: one starts a fresh
 * request for a Glide, a RequestManager, a transcode class and a Context, and the other copies
 * another builder under a new transcode class. The download-only path and clone also yield
 * GlideRequest instances, so the casts match the object actually returned.
 */
package com.evretra.bls.uilib.utils.svg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
          implements Cloneable {
    
    /**
     * Builds on another builder's state under a new transcode class; getDownloadOnlyRequest uses
     * it to switch the result type to File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }
    
    /**
     * Starts a new request bound to the given Glide, RequestManager and Context; GlideRequests.as
     * calls this for every typed request.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    
    /**
     * Makes the download-only builder a GlideRequest<File>: it copies this builder with File as
     * the result type, then applies the inherited DOWNLOAD_ONLY_OPTIONS on top.
     */
    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
    
    /**
     * @see RequestBuilder#sizeMultiplier(float)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(
              @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The cast holds because the base returns this builder or a clone of it, and a clone keeps
        // the GlideRequest class. The multiplier belongs in 0 to 1: 0.5 on a 200 by 100 target
        // requests 100 by 50.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }
    
    /**
     * @see RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
              boolean useUnlimitedSourceThreadPool) {
        // The flag is forwarded as is; like the other options here, it is recorded on the builder
        // and acts only once the request is started.
        return (GlideRequest<TranscodeType>)
                  super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceThreadPool);
    }
    
    /**
     * @see RequestBuilder#useAnimationPool(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        // A later call with another value overwrites this one, because the option is a single flag
        // on the builder.
        return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }
    
    /**
     * @see RequestBuilder#onlyRetrieveFromCache(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // With true, a cache miss ends in the error path instead of a fetch from the source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }
    
    /**
     * @see RequestBuilder#diskCacheStrategy(DiskCacheStrategy)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy must not be null; pass DiskCacheStrategy.NONE to skip disk caching.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }
    
    /**
     * @see RequestBuilder#priority(Priority)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Priority orders this load against other pending loads; it does not change what is
        // loaded.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }
    
    /**
     * @see RequestBuilder#placeholder(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // The drawable may be null per its annotation; the int overload below takes a resource id
        // instead.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }
    
    /**
     * @see RequestBuilder#placeholder(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Expects a drawable resource id, as the annotation marks.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }
    
    /**
     * @see RequestBuilder#fallback(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // The fallback is shown when the model is null, unlike error, which covers loads that
        // fail.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }
    
    /**
     * @see RequestBuilder#fallback(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Resource-id form of the fallback, with the same null-model rule as the drawable overload
        // above.
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }
    
    /**
     * @see RequestBuilder#error(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        // Shown when the load fails; a null drawable is allowed by the annotation.
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }
    
    /**
     * @see RequestBuilder#error(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // Resource-id form of the error image; the id must name a drawable resource.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }
    
    /**
     * @see RequestBuilder#theme(Resources.Theme)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving drawable resources for this request; null is accepted
        // per the annotation.
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }
    
    /**
     * @see RequestBuilder#skipMemoryCache(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // With true, the result stays out of the in-memory cache for this request; disk caching is
        // set separately by diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }
    
    /**
     * @see RequestBuilder#override(int, int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height are in pixels: override(300, 200) asks for a 300 by 200 result instead
        // of the target's measured size.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }
    
    /**
     * @see RequestBuilder#override(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        // Square shortcut: override(100) asks for the same size as override(100, 100).
        return (GlideRequest<TranscodeType>) super.override(size);
    }
    
    /**
     * @see RequestBuilder#signature(Key)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache key, so giving a new key value forces a fresh load
        // instead of a cached hit.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }
    
    /**
     * @see RequestBuilder#set(Option, Object)
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
                                               @NonNull Y value) {
        // Generic over Y, so the value must match the option's type at compile time; neither the
        // option nor the value may be null.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }
    
    /**
     * @see RequestBuilder#decode(Class)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Restricts decoding to resources of resourceClass, such as Bitmap, before they are
        // transcoded to TranscodeType.
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }
    
    /**
     * @see RequestBuilder#encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Sets the format used when transformed bitmaps are encoded for the disk cache; for
        // example, PNG keeps transparency.
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }
    
    /**
     * @see RequestBuilder#encodeQuality(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(
              @IntRange(from = 0, to = 100) int quality) {
        // Quality runs from 0 to 100 per the annotation; 90 keeps more detail than 50 at a larger
        // encoded size.
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }
    
    /**
     * @see RequestBuilder#frame(long)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds and must be 0 or more: 2000000 picks the video frame at two
        // seconds.
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }
    
    /**
     * @see RequestBuilder#format(DecodeFormat)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // Sets the bitmap decode format; for example, DecodeFormat.PREFER_RGB_565 asks for two
        // bytes per pixel instead of four.
        return (GlideRequest<TranscodeType>) super.format(format);
    }
    
    /**
     * @see RequestBuilder#disallowHardwareConfig()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware config, so software code can still read their
        // pixels.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }
    
    /**
     * @see RequestBuilder#downsample(DownsampleStrategy)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // The strategy decides how a source larger than the target is scaled down during decoding.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }
    
    /**
     * @see RequestBuilder#timeout(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        // The timeout is an int of 0 or more, in milliseconds, and applies to network sources.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }
    
    /**
     * @see RequestBuilder#optionalCenterCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // This optional variant does not fail for resource types that lack a matching
        // transformation; it skips them instead.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }
    
    /**
     * @see RequestBuilder#centerCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image to fill the target and trims the overflow: a 400 by 200 image in a 100
        // by 100 target keeps the middle 200 by 200, scaled to half.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }
    
    /**
     * @see RequestBuilder#optionalFitCenter()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        // Optional fit-center, skipped for resource types that have no matching transformation.
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }
    
    /**
     * @see RequestBuilder#fitCenter()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        // Scales the whole image to fit inside the target and keeps its aspect ratio: 400 by 200
        // in a 100 by 100 target becomes 100 by 50.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }
    
    /**
     * @see RequestBuilder#optionalCenterInside()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        // Optional center-inside, applied only where the resource type has a matching
        // transformation.
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }
    
    /**
     * @see RequestBuilder#centerInside()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        // Like fitCenter, but never enlarges: a 50 by 50 image in a 100 by 100 target stays 50 by
        // 50.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }
    
    /**
     * @see RequestBuilder#optionalCircleCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        // Optional circle crop, skipped where no matching transformation exists.
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }
    
    /**
     * @see RequestBuilder#circleCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops to a centered circle and leaves the corners transparent.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }
    
    /**
     * @see RequestBuilder#transform(Transformation)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // A single Bitmap transformation, which replaces any transform set earlier on this
        // builder.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }
    
    /**
     * @see RequestBuilder#transform(Transformation[])
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> transform(
              @NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are combined and run in the order given; the varargs warning is
        // suppressed because the array is only passed on to the base method.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }
    
    /**
     * @see RequestBuilder#transforms(Transformation[])
     */
    @Deprecated
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> transforms(
              @NonNull Transformation<Bitmap>... transformations) {
        // Deprecated form; transform(Transformation...) above takes the same arguments.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }
    
    /**
     * @see RequestBuilder#optionalTransform(Transformation)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
              @NonNull Transformation<Bitmap> transformation) {
        // Optional Bitmap transformation: it does not fail when the decoded resource type has no
        // match.
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }
    
    /**
     * @see RequestBuilder#optionalTransform(Class, Transformation)
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
              @NonNull Class<Y> resourceClass,
              @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources of resourceClass and leaves other decoded
        // types untouched.
        return (GlideRequest<TranscodeType>)
                  super.optionalTransform(resourceClass, transformation);
    }
    
    /**
     * @see RequestBuilder#transform(Class, Transformation)
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        // Required class-bound form: Y ties resourceClass to its transformation, so a mismatch
        // fails at compile time.
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }
    
    /**
     * @see RequestBuilder#dontTransform()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes the transformations set so far on this builder.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }
    
    /**
     * @see RequestBuilder#dontAnimate()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off animation for this load's result.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }
    
    /**
     * @see RequestBuilder#apply(BaseRequestOptions)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options onto this builder; for any setting both define, the options
        // passed here win.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }
    
    /**
     * @see RequestBuilder#transition(TransitionOptions)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?,
              ? super TranscodeType> transitionOptions) {
        // The bound ? super TranscodeType lets a transition written for a supertype of the result
        // serve this request.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }
    
    /**
     * @see RequestBuilder#listener(RequestListener)
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(
              @Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners added before; unlike most overrides here, it carries no NonNull
        // annotation on its result.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }
    
    /**
     * @see RequestBuilder#addListener(RequestListener)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds to the listeners instead of replacing them, so two calls register two listeners.
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }
    
    
    /**
     * @see RequestBuilder#error(RequestBuilder)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorRequestBuilder) {
        // Runs the given builder as a second load when this one fails; null is accepted per the
        // annotation.
        return (GlideRequest<TranscodeType>) super.error(errorRequestBuilder);
    }
    
    /**
     * @see RequestBuilder#error(Object)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Object model) {
        // Error request built from a bare model; a null model is accepted per the annotation.
        return (GlideRequest<TranscodeType>) super.error(model);
    }
    
    /**
     * @see RequestBuilder#thumbnail(RequestBuilder)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail request runs alongside the full load and is shown until the full load
        // finishes.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }
    
    /**
     * @see RequestBuilder#thumbnail(RequestBuilder[])
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("varargs")
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // This method is final because Java allows SafeVarargs only on methods that cannot be
        // overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }
    
    /**
     * @see RequestBuilder#thumbnail(List)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
        // List form of the thumbnail requests; a null list is accepted per the annotation.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }
    
    /**
     * @see RequestBuilder#thumbnail(float)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Thumbnail from the same model at a fraction of the size: 0.25 on a 400 by 400 target
        // first loads 100 by 100.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }
    
    /**
     * @see RequestBuilder#load(Object)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type, which the registered model loaders interpret; null is allowed
        // and routes to the fallback image.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    
    /**
     * @see RequestBuilder#load(Bitmap)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // The bitmap itself is the model, so nothing has to be fetched.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }
    
    /**
     * @see RequestBuilder#load(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        // The drawable itself is the model, and nothing is fetched.
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }
    
    /**
     * @see RequestBuilder#load(String)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // The string may be a URL, a file path or a content URI; its form decides which loader
        // handles it.
        return (GlideRequest<TranscodeType>) super.load(string);
    }
    
    /**
     * @see RequestBuilder#load(Uri)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // URI model, such as a content URI or a file URI.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }
    
    /**
     * @see RequestBuilder#load(File)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        // File model, read from local storage.
        return (GlideRequest<TranscodeType>) super.load(file);
    }
    
    /**
     * @see RequestBuilder#load(Integer)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // The id may name a raw or a drawable resource per the annotations; a null Integer is
        // allowed.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }
    
    /**
     * @see RequestBuilder#load(URL)
     */
    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        // Deprecated URL form; load(String) accepts the same address as text.
        return (GlideRequest<TranscodeType>) super.load(url);
    }
    
    /**
     * @see RequestBuilder#load(byte[])
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // Byte-array model, decoded from memory without any fetch.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    
    /**
     * Returns an independent copy, so one configured builder can start several requests;
     * Object.clone keeps the runtime class, so the narrowing cast matches.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
