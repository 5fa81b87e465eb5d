/*
 * Flutter plugin that gives Dart access to the device photo library and camera over two channels.
 * A basic message channel carries maps whose code field picks an action: listing album groups,
 * paging media within a group, taking a photo, recording through ShootActivity, or saving images
 * and videos to the gallery. Each of these replies with a Gson-serialized
 * STLImagePickerResultInfo. A method channel serves byte requests for thumbnails, original files
 * and video frames; these load off the main thread with RxJava, push their bytes on a caller-named
 * channel through the engine messenger, and use the method result only to signal success. Album
 * paging depends on the group list cached by the last group request. Camera and shoot replies are
 * held in fields until an activity result or onPickSystemCameraResult arrives.
 */
package com.galvenia.flutter_stl_image_picker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.galvenia.flutter_stl_image_picker.model.STLImagePickCodeType;
import com.google.gson.Gson;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.flutter_stl_image_picker.loader.AlbumLoader;
import com.galvenia.flutter_stl_image_picker.loader.AlbumMediaLoader;
import com.galvenia.flutter_stl_image_picker.model.PageParam;
import com.galvenia.flutter_stl_image_picker.model.STLAsset;
import com.galvenia.flutter_stl_image_picker.model.STLAssetCollection;
import com.galvenia.flutter_stl_image_picker.model.STLImagePickerParam;
import com.galvenia.flutter_stl_image_picker.model.STLImagePickerResultInfo;
import com.galvenia.flutter_stl_image_picker.model.STLShootResultInfo;
import com.galvenia.flutter_stl_image_picker.shoot.ShootActivity;
import com.galvenia.flutter_stl_image_picker.utils.StlImagePickerFileUtils;

import io.flutter.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photo.utils.FileUtils;
import photo.utils.PhotoUtil;
import photo.utils.SingleLineUtil;

/**
 * FlutterStlImagePickerPlugin
 */
public class FlutterStlImagePickerPlugin implements FlutterPlugin, BasicMessageChannel.MessageHandler, ActivityAware, BinaryMessenger, PluginRegistry.ActivityResultListener, MethodChannel.MethodCallHandler {

    /**
     * Name of the basic message channel that carries coded picker requests; the method channel
     * registered at attach uses a different name.
     */
    protected static final String CHANNEL_NAME = "flutter_stl_image_picker_plugin";
    /**
     * Static, and replaced on every activity attach so it follows recreated activities; the weak
     * reference lets a finished activity be collected, after which get() returns null.
     */
    private static WeakReference<Activity> activity;
    private static MethodChannel methodChannel;
    private BasicMessageChannel<Object> mMessageChannel;
    /**
     * Album groups from the latest group request, in cursor order; list requests turn their index
     * into a bucket id through this list, so its order must match what Dart last received.
     */
    private List<STLAssetCollection> mStlAssetCollectionList;
    /**
     * Application context kept statically so the static, loader and background paths can use it
     * without the binding.
     */
    private static Context context;
    /**
     * Engine messenger that every byte request uses to push its result on the channel name chosen
     * by the caller.
     */
    private static BinaryMessenger messenger;
    /**
     * Request and reply of a pending camera capture, kept until onActivityResult sees request code
     * 104.
     */
    private STLImagePickerParam takePhotoModel;
    private BasicMessageChannel.Reply takePhotoReply;
    /**
     * Reply of a pending shoot request; it is static because the static onPickSystemCameraResult
     * completes it.
     */
    private static BasicMessageChannel.Reply pickReply;
    /**
     * Used to reach the application context from the thumbnail and byte loaders; cleared on engine
     * detach.
     */
    private FlutterPluginBinding pluginBinding;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        context = flutterPluginBinding.getApplicationContext();
        // The cast requires the application context to be an Application instance, which is how
        // Android supplies it.
        BLAndroidUtils.init((Application) flutterPluginBinding.getApplicationContext());
        pluginBinding = flutterPluginBinding;

        messenger = flutterPluginBinding.getBinaryMessenger();
        methodChannel = new MethodChannel(messenger, "flutter_stl_image_picker");
        methodChannel.setMethodCallHandler(this);
        Log.e("FlutterStlImagePickerPlugin", "onAttachedToEngine:");
        // StandardMessageCodec decodes Dart maps into Java Map objects, which is the form
        // onMessage casts to.
        mMessageChannel = new BasicMessageChannel<>(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME, StandardMessageCodec.INSTANCE);
        mMessageChannel.setMessageHandler(this);
    }

    @Override
    public void onMessage(@Nullable Object message, @NonNull BasicMessageChannel.Reply reply) {
        // The message is cast to Map without a check, so any other message type throws here.
        Map data = (Map) message;
        Gson gson = new Gson();
        // Round-trips the map through JSON so Gson can bind it to STLImagePickerParam; numbers
        // inside untyped data come back as Double, which is why later handlers cast to double.
        STLImagePickerParam stlImagePickerParam = gson.fromJson(gson.toJson(data), STLImagePickerParam.class);
        // Dispatch on the request code; the path variants of the group and list codes reuse the
        // same handlers as the plain codes.
        if (stlImagePickerParam.getCode() == STLImagePickCodeType.getPhotoAlbumGroupData) {
            getPhotoAlbumGroupData(stlImagePickerParam, reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.getPhotoAlbumListData) {
            getPhotoAlbumListData(stlImagePickerParam, reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.openCameraGetAvatar || stlImagePickerParam.getCode() == STLImagePickCodeType.openPhotoAlbumGetAvatar) {

        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.getPhotoAlbumPathListData) {
            getPhotoAlbumListData(stlImagePickerParam, reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.getPhotoAlbumGroupPathData) { //获取分组列表
            getPhotoAlbumGroupData(stlImagePickerParam, reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.openCameraGetAsset) { //打开相机获取asset
            openCameraGetAsset(stlImagePickerParam, reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.savePhotoToAlbum) { //相机保存图片到相册
            // The raw bytes are read from the original map rather than from the Gson-bound param.
            savePhotoToAlbum((byte[]) data.get("data"), reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.saveVideoToAlbum) { //相机保存视频到相册
            saveVideoToAlbum((String) stlImagePickerParam.getData(), reply);
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.shoot) {
            // The reply is parked until the shoot screen reports back through
            // onPickSystemCameraResult; a newer shoot request replaces it.
            pickReply = reply;
            // The recording goes to files/temp under the app's files dir, named by the current
            // millisecond time so that successive recordings get distinct names.
            ShootActivity.launch(context, context.getFilesDir().getPath() + File.separator + "temp" + File.separator + System.currentTimeMillis() + ".mp4");
        } else if (stlImagePickerParam.getCode() == STLImagePickCodeType.saveImageToAlbumFromPath) { //拍照保存到照片列表
            String path = (String) stlImagePickerParam.getData();
            saveImageToAlbumFromPath(path, reply);
        }
    }

    /**
     * Completes the pending shoot reply with code 200 and the given result, then clears it, so a
     * later call without a new shoot request does nothing.
     */
    public static void onPickSystemCameraResult(STLShootResultInfo stlAsset) {
        if (pickReply != null) {
            STLImagePickerResultInfo info = new STLImagePickerResultInfo();
            info.setCode(200);
            info.setMessage("");
            info.setData(stlAsset);

            pickReply.reply(new Gson().toJson(info));
        }
        pickReply = null;
    }

    /**
     * 打开相机回来后通知到flutter
     */
    private void openCameraGetAsset(STLImagePickerParam stlImagePickerParam, BasicMessageChannel.Reply reply) {
        // The camera is launched with request code 104, which onActivityResult matches; model and
        // reply are stored only when an activity is present.
        if (activity.get() != null) {
            PhotoUtil.takephotos(activity.get(), 104);
            this.takePhotoModel = stlImagePickerParam;
            takePhotoReply = reply;
        }
    }


    //保存图片到相册
    private void savePhotoToAlbum(byte[] data, BasicMessageChannel.Reply reply) {
        // Writes the bytes to the gallery, asks the media scanner to index the new file and
        // replies with code 200; any exception on the way replies null instead, so Dart still gets
        // an answer.
        Gson gson = new Gson();
        try {
            STLAsset stlAsset = FileUtils.saveToGalleryFromBytes(activity.get(), data);
            PhotoUtil.scanFile(context, stlAsset.getImagePath());
            STLImagePickerResultInfo info = new STLImagePickerResultInfo();
            info.setCode(200);
            info.setMessage("");
            // The asset is serialized on its own, so data is a JSON string nested inside the outer
            // JSON reply.
            info.setData(stlAsset != null ? gson.toJson(stlAsset) : null);

            reply.reply(gson.toJson(info));
        } catch (Exception e) {
            reply.reply(null);
        }
    }


    //保存图片到系统相册
    private void saveImageToAlbumFromPath(String path, BasicMessageChannel.Reply reply) {
        try {
            // Follows the same flow as savePhotoToAlbum but starts from a file path, serializes
            // with BLJsonUtils and makes no media scan call here.
            STLAsset stlAsset = FileUtils.saveToGalleryFromPath(activity.get(), path);
            STLImagePickerResultInfo info = new STLImagePickerResultInfo();
            info.setCode(200);
            info.setMessage("");
            info.setData(stlAsset != null ? BLJsonUtils.toJson(stlAsset) : null);

            reply.reply(BLJsonUtils.toJson(info));
        } catch (Exception e) {
            reply.reply(null);
        }
    }

    //保存视频到相册
    private void saveVideoToAlbum(String path, BasicMessageChannel.Reply reply) {
        Gson gson = new Gson();
        try {
            // Copies the video at the given path into the gallery; as with images, the asset
            // becomes a nested JSON string and any exception replies null.
            STLAsset stlAsset = FileUtils.saveVideoToGalleryFromPath(activity.get(), path);
            STLImagePickerResultInfo info = new STLImagePickerResultInfo();
            info.setCode(200);
            info.setMessage("");
            info.setData(stlAsset != null ? gson.toJson(stlAsset) : null);

            reply.reply(gson.toJson(info));
        } catch (Exception e) {
            reply.reply(null);
        }
    }

    /**
     * 获取相册列表
     */
    private void getPhotoAlbumListData(STLImagePickerParam model, BasicMessageChannel.Reply reply) {
        Gson gson = new Gson();
        // The data field is re-bound through JSON into PageParam, which supplies page, page size,
        // group index and media type.
        PageParam pageParama = gson.fromJson(gson.toJson(model.getData()), PageParam.class);
        // Dart sends 1-based pages while the loader takes 0-based ones, so page 1 becomes 0 and
        // page 3 becomes 2.
        int page = pageParama.getPage() - 1;
        int pageSize = pageParama.getPageSize();
        // Defaults to all media; an index selects a bucket only when a group request has already
        // filled the cache and the index is in range, e.g. index 2 with 5 cached groups picks the
        // third group's bucket id, while index 5 falls back to all media.
        String albumId = STLAssetCollection.ALBUM_ID_ALL;
        if (mStlAssetCollectionList != null && mStlAssetCollectionList.size() > pageParama.getIndex()) {
            albumId = mStlAssetCollectionList.get(pageParama.getIndex()).getBucketId();
        }
        CursorLoader loader = AlbumMediaLoader.newInstance(context, albumId, page, pageSize, pageParama.getStlalbumtype());
        // The listener is registered before startLoading so that the result of this load is
        // caught.
        loader.registerListener(loader.getId(), new Loader.OnLoadCompleteListener<Cursor>() {
            @Override
            public void onLoadComplete(@NonNull Loader<Cursor> loader, @Nullable Cursor data) {
                // A null cursor ends the callback without sending a reply.
                if (data == null) {
                    return;
                }
                // Each row becomes an STLAsset serialized to its own JSON string, so data is a
                // list of strings rather than a list of objects.
                List<String> list = new ArrayList();
                if (data.moveToFirst()) {
                    do {
                        list.add(BLJsonUtils.toJson(STLAsset.valueOf(data)));
                    } while (data.moveToNext());
                }

                STLImagePickerResultInfo info = new STLImagePickerResultInfo();
                // Echoes the request's code and message back instead of a fixed 200.
                info.setCode(model.getCode());
                info.setMessage(model.getMessage());
                info.setData(list);
                String mes = gson.toJson(info);
                reply.reply(mes);
                // Resetting after the reply stops the loader and releases its cursor, so it does
                // not deliver again.
                loader.reset();
            }
        });
        loader.startLoading();
    }

    /**
     * 获取相册分组列表回调
     */
    private void getPhotoAlbumGroupData(STLImagePickerParam model, BasicMessageChannel.Reply reply) {
        // Reading stlalbumtype relies on the data field being a Map after the Gson round-trip.
        Map map = (Map) model.getData();
        // The value arrives as a Double after the Gson round-trip, so it is unboxed as double and
        // then narrowed, e.g. 2.0 becomes 2; an Integer here would throw ClassCastException.
        double mediaType = (double) map.get("stlalbumtype");
        CursorLoader loader = AlbumLoader.newInstance(context, (int) mediaType);
        loader.registerListener(loader.getId(), new Loader.OnLoadCompleteListener<Cursor>() {
            @Override
            public void onLoadComplete(@NonNull Loader<Cursor> loader, @Nullable Cursor data) {
                if (data == null) {
                    return;
                }

                if (mStlAssetCollectionList == null) {
                    mStlAssetCollectionList = new ArrayList();
                }
                // The cache is cleared and refilled in cursor order, so later list requests index
                // the same groups Dart has just received.
                mStlAssetCollectionList.clear();
                List<String> list = new ArrayList();
                if (data.moveToFirst()) {
                    do {
                        STLAssetCollection stlAssetCollection = STLAssetCollection.valueOf(data);
                        list.add(BLJsonUtils.toJson(stlAssetCollection));
                        mStlAssetCollectionList.add(stlAssetCollection);
                    } while (data.moveToNext());
                }
                STLImagePickerResultInfo info = new STLImagePickerResultInfo();
                info.setCode(model.getCode());
                info.setMessage(model.getMessage());
                info.setData(list);
                Gson gson = new Gson();
                String mes = gson.toJson(info);
                reply.reply(mes);
                loader.reset();
            }
        });
        loader.startLoading();
    }


    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Only message-channel delivery is stopped here; the static channel, messenger and context
        // fields keep their values.
        mMessageChannel.setMessageHandler(null);
        pluginBinding = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = new WeakReference<>(binding.getActivity());
        // Registers for activity results so that camera captures with request code 104 come back
        // through onActivityResult.
        binding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // After a configuration change, this stores the new activity and registers the result
        // listener on the new binding.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 104 is processed, and the photo URI comes from
        // PhotoUtil rather than from the returned intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            // Path resolution and the media scan run on the single-thread executor from
            // SingleLineUtil, off the main thread.
            SingleLineUtil.getInstance().getSingle().execute(new Runnable() {
                @Override
                public void run() {
                    //相机回调
                    if (takePhotoModel != null && takePhotoReply != null) {
                        Uri uri = PhotoUtil.getPhotoUri();
                        final STLAsset stlAsset = new STLAsset();
                        // Resolves the content URI to a file path for imagePath, while the
                        // identifier keeps the URI string itself.
                        String path = StlImagePickerFileUtils.getRealPathFromUriAboveApiAndroidK(context, uri);
                        stlAsset.setIdentifier(uri.toString());
                        stlAsset.setImagePath(path);
                        stlAsset.setVideo(false);
                        STLImagePickerResultInfo info = new STLImagePickerResultInfo();
                        info.setCode(200);
                        info.setMessage(takePhotoModel.getMessage());
                        info.setData(new Gson().toJson(stlAsset));

                        Gson gson = new Gson();

                        String mes = gson.toJson(info);

                        // Scanning makes the new photo visible to later album queries.
                        PhotoUtil.scanFile(context, path);
                        // Flutter channel replies belong on the platform main thread, hence the
                        // hop back to the UI thread.
                        activity.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                takePhotoReply.reply(mes);
                            }
                        });
                    }
                }
            });
        } else if (requestCode == 104 && takePhotoReply != null) {
            // A cancelled or failed capture replies null and clears the reply so it cannot be
            // answered twice.
            takePhotoReply.reply(null);
            takePhotoReply = null;
        }
        // Returning false leaves the result unclaimed for any other registered listeners.
        return false;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            // Answers with the SDK level as an integer, not a version string.
            result.success(android.os.Build.VERSION.SDK_INT);
        } else if (call.method.equals("requestThumbnail")) {
            // The byte requests below answer the result with a boolean only; their data goes out
            // separately on the messengerChannel argument.
            loadThumbnail(call, result);
        } else if (call.method.equals("requestOriginBytesData")) {
            requestDataByUri(call, result);
        } else if (call.method.equals("requestNetWorkThumbnail")) {
            loadNetWorkThumbnail(call, result);
        } else if (call.method.equals("requestVideoFrameBytesData")) {
            requestVideoFrameBytesData(call, result);
        }
    }

    /**
     * 加载普通缩略图
     */
    private void loadThumbnail(@NonNull MethodCall call, @NonNull MethodChannel.Result result2) {
        // Caller-chosen channel name on which the JPEG bytes are sent.
        String messengerChannel = call.argument("messengerChannel");
        final String uriStr = call.argument("identifier");
        // These are unboxed from Integer arguments, so quality, width and height must arrive from
        // Dart as ints; a missing one throws on unboxing.
        int quality = call.argument("quality");
        int width = call.argument("width");
        int height = call.argument("height");
        // Formatting with pattern 0 turns either an Integer or a Double argument into whole-number
        // text before parsing, e.g. 1.0 gives 1.
        DecimalFormat df = new DecimalFormat("0");
        final int stlAssetType = Integer.parseInt(df.format(call.argument("stlalbumtype")));

        android.util.Log.i("aaaa", "loadThumbnail: " + uriStr);

        Observable.create(new ObservableOnSubscribe<ByteBuffer>() {
            @Override
            public void subscribe(ObservableEmitter<ByteBuffer> emitter) throws Exception {
                Bitmap bm = null;
                Uri uri = Uri.parse(uriStr);
                // For type 1, Glide decodes the frame at time 0 at the requested size; get()
                // blocks, which is acceptable here because this code runs on the io scheduler.
                if (stlAssetType == 1) {
                    FutureTarget<Bitmap> load = Glide.with(pluginBinding.getApplicationContext()).setDefaultRequestOptions(new RequestOptions().frame(0)).asBitmap().load(uri).submit(width, height);
                    bm = load.get();
                } else {
                    //获取封面图，androidQ以上使用原生方法获取
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bm = pluginBinding.getApplicationContext().getContentResolver().loadThumbnail(uri, new Size(width, height), null);
                    } else {
                        bm = Glide.with(pluginBinding.getApplicationContext()).asBitmap().load(uri).submit(width, height).get();
                    }
                }
                byte[] datas = null;
                if (bm != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Compresses to JPEG using the caller's quality, which Bitmap.compress takes
                    // in the range 0 to 100.
                    bm.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    datas = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                }
                if (datas != null) {
                    // A direct buffer is allocated because Flutter's binary messenger expects
                    // direct ByteBuffers.
                    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(datas.length);
                    byteBuffer.put(datas);
                    emitter.onNext(byteBuffer);
                } else {
                    emitter.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<ByteBuffer>() {
            @Override
            public void accept(ByteBuffer byteBuffer) throws Exception {
                // The bytes go out first on the named channel, and only then does the method
                // result report whether any were produced.
                messenger.send(messengerChannel, byteBuffer);
                if (byteBuffer != null) {
                    result2.success(true);
                } else {
                    result2.success(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors such as a failed decode report false; this path sends nothing on the
                // channel.
                result2.success(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 加载网络缩略图
     */
    private void loadNetWorkThumbnail(@NonNull MethodCall call, @NonNull MethodChannel.Result result2) {
        String messengerChannel = call.argument("messengerChannel");
        final String link = call.argument("link");
        int quality = call.argument("quality");
        int width = call.argument("width");
        int height = call.argument("height");
        DecimalFormat df = new DecimalFormat("0");
        final int stlAssetType = Integer.parseInt(df.format(call.argument("stlalbumtype")));

        Observable.create(new ObservableOnSubscribe<ByteBuffer>() {
            @Override
            public void subscribe(ObservableEmitter<ByteBuffer> emitter) {
                // Exceptions are caught and passed to onError, so the error consumer below runs
                // instead of the stream breaking silently.
                try {
                    Log.e("accept", "loadNetWorkThumbnail:" + link);
                    Bitmap bm = null;
                    if (stlAssetType == 1) {
                        // For type 1, the frame at time 0 is requested, kept out of the memory
                        // cache and cached on disk as both source and decoded data.
                        RequestOptions requestOptions = new RequestOptions().frame(0).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
                        FutureTarget<Bitmap> load = Glide.with(pluginBinding.getApplicationContext()).setDefaultRequestOptions(requestOptions).asBitmap().load(link).submit(width, height);
                        bm = load.get();
                    } else {
                        // Other types decode the link as an image at the requested size, with
                        // Glide's default caching.
                        bm = Glide.with(pluginBinding.getApplicationContext()).asBitmap().load(link).submit(width, height).get();
                    }
                    Log.e("accept", "loadNetWorkThumbnail:" + link + "1");
                    byte[] datas = null;
                    if (bm != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                        datas = byteArrayOutputStream.toByteArray();
                        byteArrayOutputStream.close();
                    }
                    if (datas != null) {
                        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(datas.length);
                        byteBuffer.put(datas);
                        emitter.onNext(byteBuffer);
                    } else {
                        Log.e("accept", "loadNetWorkThumbnail:" + link + "2");
                        emitter.onNext(null);
                    }
                } catch (Exception e) {
                    Log.e("accept", "loadNetWorkThumbnail:" + link + "3");
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<ByteBuffer>() {
            @Override
            public void accept(ByteBuffer byteBuffer) {
                messenger.send(messengerChannel, byteBuffer);
                if (byteBuffer != null) {
                    result2.success(true);
                } else {
                    result2.success(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Unlike the local loaders, this error path also sends null on the named channel
                // before reporting false.
                messenger.send(messengerChannel, null);
                result2.success(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取原图的bytes数据
     */
    private void requestDataByUri(@NonNull MethodCall call, @NonNull MethodChannel.Result result2) {
        String messengerChannel = call.argument("messengerChannel");
        final String uriStr = call.argument("identifier");

        Observable.create(new ObservableOnSubscribe<ByteBuffer>() {
            @Override
            public void subscribe(ObservableEmitter<ByteBuffer> emitter) throws Exception {
                Uri uri = Uri.parse(uriStr);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // try-with-resources closes the stream; if the resolver returns null, the first
                // read throws and the error consumer reports false.
                try (InputStream inputStream = pluginBinding.getApplicationContext().getContentResolver().openInputStream(uri)) {
                    // Copies the whole source in 4 KiB chunks, so the full original is held in
                    // memory before it is sent.
                    byte[] buf = new byte[1024 * 4];
                    int len = 0;
                    while (-1 != (len = inputStream.read(buf))) {
                        bos.write(buf, 0, len);
                    }
                }
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bos.toByteArray().length);
                byteBuffer.put(bos.toByteArray());
                emitter.onNext(byteBuffer);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<ByteBuffer>() {
            @Override
            public void accept(ByteBuffer byteBuffer) throws Exception {
                messenger.send(messengerChannel, byteBuffer);
                if (byteBuffer != null) {
                    result2.success(true);
                } else {
                    result2.success(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result2.success(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取视频指定帧
     */
    private void requestVideoFrameBytesData(@NonNull MethodCall call, @NonNull MethodChannel.Result result2) {
        String messengerChannel = call.argument("messengerChannel");
        final String uriStr = call.argument("identifier");
        int frameTime = call.argument("frameTime");
        int quality = call.argument("quality");
        // Unlike loadThumbnail, width and height are read as Double here, so Dart must send them
        // as doubles.
        double width = call.argument("width");
        double height = call.argument("height");

        Observable.create(new ObservableOnSubscribe<ByteBuffer>() {
            @Override
            public void subscribe(ObservableEmitter<ByteBuffer> emitter) throws Exception {
                Bitmap bm = null;
                Uri uri = Uri.parse(uriStr);
                // If either dimension is 0, no size is passed, and Glide decodes at the source's
                // original size.
                if (width != 0 && height != 0) {
                    // Uses the static application context and asks for the frame at time 0 at the
                    // given size, truncated to whole pixels.
                    bm = Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(0)).asBitmap().load(uri).submit((int) width, (int) height).get();
                } else {
                    bm = Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(0)).asBitmap().load(uri).submit().get();
                }
                byte[] datas = null;
                if (bm != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    datas = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                }
                if (datas != null) {
                    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(datas.length);
                    byteBuffer.put(datas);
                    emitter.onNext(byteBuffer);
                } else {
                    emitter.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<ByteBuffer>() {
            @Override
            public void accept(ByteBuffer byteBuffer) throws Exception {
                messenger.send(messengerChannel, byteBuffer);
                if (byteBuffer != null) {
                    result2.success(true);
                } else {
                    result2.success(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result2.success(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The plugin's own BinaryMessenger methods are empty; outgoing bytes go through the engine
     * messenger saved at attach.
     */
    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message) {

    }

    /**
     * Empty as well; replies to sends are never delivered through this object.
     */
    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback) {
    }

    /**
     * Empty; handlers are set on the channels created in onAttachedToEngine instead.
     */
    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler) {

    }
}
