/*
 * Loads the device's images and videos from MediaStore on a background task, groups them by bucket
 * ID into ImageFloder albums, and hands the result to one registered OnGetAlbumeListener. init
 * stores the Application and creates the singleton; the constructor starts a load and registers a
 * screenshot listener that clears the state and reloads. The task reads video thumbnails and
 * videos first, then image thumbnails and images, and uses one thumbnail map keyed by media ID for
 * both. Rows are published in batches of at most 1000, and after every batch the static dataList
 * and an "all" album, placed first, are rebuilt. Static filters then trim a folder list in place
 * by media type or GIF suffix.
 */
package photo.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvenia.flutter_stl_image_picker.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photo.ScreenShotListenManager;
import photo.data.ImageFloder;
import photo.data.ImageItem;

/**
 * 相册模块：单例，获取系统相册资源
 */
public class AlbumHelper {

    /**
     * Every query reads the content resolver through this static field, and so does the
     * constructor, so init must run before getHelper creates the instance.
     */
    public static Application mApplication;
    public static Context app() {
        return mApplication;
    }
    /**
     * The instance is created only once: later calls replace the stored Application but do not
     * reload or re-register listeners.
     */
    public static void init(Application app) {
        mApplication = app;
        if (instance == null) {
            instance = new AlbumHelper();
        }
    }


    /**
     * 图片实体
     */
    public static ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();

    private AlbumHelper() {
        initData();
        StartScreenShotListen();
    }

    private static AlbumHelper instance;

    /**
     * Creates the singleton lazily, which starts a load at once. With mApplication still null, the
     * constructor fails.
     */
    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }


    /**
     * Cancels a running task before starting a new one. Each task has its own bucket map, so every
     * reload rebuilds the albums from empty rather than adding to an earlier result.
     */
    public void initData()//加载图片
    {
        if (loadLocalImageAsynTask != null && !loadLocalImageAsynTask.isCancelled()) {
            loadLocalImageAsynTask.cancel(true);
        }
        loadLocalImageAsynTask = new LoadLocalImageAsynTask(this);
        loadLocalImageAsynTask.execute(0);
    }

    /**
     * 加载本地图片和视频的异步任务
     */
    static class LoadLocalImageAsynTask extends AsyncTask<Integer, List<ImageItemWrap>, Integer> {

        /**
         * A weak reference, so a running task does not keep the helper alive. notifyDataChange
         * does nothing once the helper has been collected.
         */
        WeakReference<AlbumHelper> albumHelperWeakReference;

        LoadLocalImageAsynTask(AlbumHelper model) {
            albumHelperWeakReference = new WeakReference<>(model);
        }

        /**
         * Batch size for publishProgress: a list is handed to the UI thread when it reaches this
         * many rows, and the remainder goes after the cursor ends.
         */
        int refreshThreshold = 1000;
        /**
         * Maps a media ID, as a string, to its thumbnail path. It is filled from both the video
         * and image thumbnail tables before each matching media query.
         */
        private HashMap<String, String> tempThumbnailList = new HashMap<>();
        /**
         * Grows across every published batch and is only touched in onProgressUpdate, which
         * AsyncTask runs on the main thread.
         */
        private final HashMap<String, ImageFloder> tempBucketList = new HashMap<>();

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Videos go first, so the items of a bucket that has both arrive in its list with
            // videos ahead of images.
            screeningVideo();
            screeningPicture();

            return -1;
        }

        private void screeningPicture() {
            // The calling identity is cleared so the queries run as this process, and it is
            // restored in finally, even when the query throws.
            long identity = Binder.clearCallingIdentity();
            try {

                String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                getThumbnail();
                ContentResolver mContentResolver = app().getApplicationContext().getContentResolver();
                Cursor mCursor = mContentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");

                // parseCur closes the cursor itself, including when a row fails.
                parseCur(mCursor);
            } catch (Exception e) {
                e.printStackTrace();
            }catch (OutOfMemoryError error) {
                error.printStackTrace();
            }finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        private void screeningVideo() {
            String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION};
            getVedioThumbnail();
            long identity = Binder.clearCallingIdentity();
            try {
                ContentResolver mContentResolver = app().getApplicationContext().getContentResolver();
                Cursor mCursor = mContentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        MediaStore.Video.Media.DATE_ADDED + " DESC ");

                parseCur(mCursor);
            } catch (Exception e) {
                e.printStackTrace();
            }catch (OutOfMemoryError error) {
                error.printStackTrace();
            }finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        /**
         * Uses the Images column constants for both cursors. The ID, data, bucket ID and bucket
         * name columns have the same names in the video table, so one parser serves both queries.
         */
        private void parseCur(Cursor cursor) {

            if (cursor != null) {
                try {
                if (cursor.moveToFirst()) {
                    // Column indexes are looked up once before the loop. A missing column throws
                    // here, and the outer try only closes the cursor, so the exception reaches
                    // screeningPicture or screeningVideo, which log it.
                    int photoIDIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int photoPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int photoNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int brokerIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    List<ImageItemWrap> tempImageItems = new ArrayList<>();
                    do {
                        try {
                        String _id = cursor.getString(photoIDIndex);
                        String path = cursor.getString(photoPathIndex);
                        String name = cursor.getString(photoNameIndex);
                        String brokerId = cursor.getString(brokerIdIndex);

                        // DATE_ADDED is in seconds. The comparator later orders all items by this
                        // value.
                        long timeIn = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));

                        ImageItem imageItem = new ImageItem();
                        imageItem.imageId = _id;
                        imageItem.imagePath = path;
                        imageItem.time = timeIn;

                        imageItem.thumbnailPath = tempThumbnailList.get(_id);
                        // Video status comes from the file extension, not from which table the row
                        // came from. Only then is the DURATION column read and formatted.
                        imageItem.isVedio = checkIsVideo(path);
                        if (imageItem.isVedio) {
                            imageItem.duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                            imageItem.videoDuration = DateUtil.timeParse(imageItem.duration);
                        }
                        ImageItemWrap imageItemWrap = new ImageItemWrap(brokerId, name, imageItem);
                        File file = new File(path);
                        // Rows whose file is missing or empty are dropped, though they still
                        // counted as cursor rows.
                        if (file.exists() && file.length() > 0) {
                            tempImageItems.add(imageItemWrap);
                        }

                        // 分片提交
                        if (tempImageItems.size() >= refreshThreshold) {
                            publishProgress(tempImageItems);
                            // A fresh list is started after publishing, because publishProgress
                            // hands this same list object to the UI thread, which may read it
                            // later.
                            tempImageItems = new ArrayList<>();
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                    // 分片提交
                    publishProgress(tempImageItems);
                }
                } finally {
                    cursor.close();
                }
            }

        }

        /**
         * Case-insensitive suffix test against seven video extensions: "Clip.MP4" gives true, a
         * null path gives false.
         */
        public boolean checkIsVideo(String imgPath) {
            return imgPath != null && (imgPath.toLowerCase().endsWith(".mp4") || imgPath.toLowerCase().endsWith(".3gp") || imgPath.toLowerCase().endsWith(".avi") || imgPath.toLowerCase().endsWith(".flv") || imgPath.toLowerCase().endsWith(".mov") || imgPath.toLowerCase().endsWith(".webm") || imgPath.toLowerCase().endsWith(".mkv"));
        }

        private void getThumbnail() {
            String[] projection = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
            long identity = Binder.clearCallingIdentity();
            try {
                ContentResolver thumbnailResolver = mApplication.getApplicationContext().getContentResolver();
                Cursor thumBlailCursor = thumbnailResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Thumbnails.IMAGE_ID + " DESC");
                if (thumBlailCursor != null) {
                    if (thumBlailCursor.moveToFirst()) {
                        int image_id;
                        String image_path;
                        // The thumbnail IMAGE_ID is stored as a string so it matches the _id
                        // string read in parseCur.
                        int image_idColumn = thumBlailCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                        int dataColumn = thumBlailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                        do {
                            // Get the field values
                            image_id = thumBlailCursor.getInt(image_idColumn);
                            image_path = thumBlailCursor.getString(dataColumn);
                            tempThumbnailList.put("" + image_id, image_path);
                        } while (thumBlailCursor.moveToNext());
                    }
                    thumBlailCursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        private void getVedioThumbnail() {
            String[] projection = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
            long identity = Binder.clearCallingIdentity();
            try {
                ContentResolver thumbnailResolver = mApplication.getApplicationContext().getContentResolver();
                // The video thumbnail IDs go into the same map as the image ones, so an image
                // thumbnail with the same ID replaces a video entry.
                Cursor thumBlailCursor = thumbnailResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Thumbnails.VIDEO_ID + " DESC");
                if (thumBlailCursor != null) {
                    if (thumBlailCursor.moveToFirst()) {
                        int image_id;
                        String image_path;
                        int image_idColumn = thumBlailCursor.getColumnIndex(MediaStore.Video.Thumbnails.VIDEO_ID);
                        int dataColumn = thumBlailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA);
                        do {
                            // Get the field values
                            image_id = thumBlailCursor.getInt(image_idColumn);
                            image_path = thumBlailCursor.getString(dataColumn);
                            tempThumbnailList.put("" + image_id, image_path);
                        } while (thumBlailCursor.moveToNext());
                    }
                    thumBlailCursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        @Override
        protected void onProgressUpdate(List<ImageItemWrap>... values) {
            super.onProgressUpdate(values);
            if (values != null && values.length > 0) {
                List<ImageItemWrap> imageItemWraps = values[0];
                for (int i = 0; i < imageItemWraps.size(); i++) {
                    ImageItemWrap imageItemWrap = imageItemWraps.get(i);
                    ImageFloder bucket = tempBucketList.get(imageItemWrap.brokerId);
                    if (bucket == null) {
                        bucket = new ImageFloder();
                        tempBucketList.put(imageItemWrap.brokerId, bucket);
                        bucket.imageList = new ArrayList<>();
                        bucket.bucketName = imageItemWrap.brokerName;
                    }
                    bucket.count++;
                    bucket.imageList.add(imageItemWrap.imageItem);
                }
                notifyDataChange(false);
            }

        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            notifyDataChange(true);
        }

        /**
         * Rebuilds the full album list from every bucket gathered so far and pushes it to the
         * helper and its listener.
         */
        private void notifyDataChange(boolean isConmplete) {
            if (albumHelperWeakReference != null && albumHelperWeakReference.get() != null) {
                List<ImageFloder> tempLicaiAlbumFolderList = new ArrayList<>();
                for (Map.Entry<String, ImageFloder> entry : tempBucketList.entrySet()) {
                    // Empty buckets are left out. A bucket's cover is the first item appended to
                    // it, not necessarily its newest.
                    if (entry.getValue().getImageList().size() > 0) {
                        entry.getValue().setFirstImagePath(entry.getValue().getImageList().get(0).getImagePath());

                        tempLicaiAlbumFolderList.add(entry.getValue());
                    }
                }
                // dataList is cleared and refilled from the bucket lists, so it holds every item
                // once, then is sorted newest first.
                dataList.clear();

                for (int i = 0; i < tempLicaiAlbumFolderList.size(); i++) {
                    dataList.addAll(tempLicaiAlbumFolderList.get(i).imageList);
                }
                try {
                    // A comparator failure is logged and the unsorted list is kept.
                    Collections.sort(dataList, albumHelperWeakReference.get().getComparator());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImageFloder allAlbum = new ImageFloder();
                allAlbum.setCount(dataList.size());
                allAlbum.setBucketName(app().getString(R.string.photo_all_album));
                allAlbum.setFirstImagePath(dataList.size() > 0 ? dataList.get(0).getImagePath() : "");
                // The "all" album holds the static dataList itself, so later changes to that list
                // show up in this album too.
                allAlbum.setImageList(dataList);

                // Inserted at index 0 so the combined album always comes before the per-bucket
                // albums.
                tempLicaiAlbumFolderList.add(0, allAlbum);

                // The helper's list reference is replaced, not changed in place, so a list given
                // to a listener earlier keeps its old contents.
                albumHelperWeakReference.get().licaiAlbumFolderList = tempLicaiAlbumFolderList;

                albumHelperWeakReference.get().bucketList.clear();
                albumHelperWeakReference.get().bucketList.putAll(tempBucketList);
                if (albumHelperWeakReference.get().mOnGetAlbumeListener != null) {
                    albumHelperWeakReference.get().mOnGetAlbumeListener.showAlbumDatas(albumHelperWeakReference.get().licaiAlbumFolderList);
                }
            }

        }

    }


    /**
     * 缩略图列表需要实现的接口
     */
    public interface OnGetAlbumeListener {
        void showAlbumDatas(List<ImageFloder> imageFloderList);
    }

    /**
     * 监听截图
     * */
    private ScreenShotListenManager.OnScreenShotListener onScreenShotListener = new ScreenShotListenManager.OnScreenShotListener() {
        // On each screenshot the bucket map and flag are reset and a full reload starts, which
        // cancels any load still running.
        @Override
        public void onShot(String imagePath) {
            //清空并重新加载数据
            clear();
            initData();
        }

    };
    /**
     * 监听截图
     * */
    private void StartScreenShotListen() {
        // Posting to the main looper makes the screenshot manager set up on the main thread,
        // whatever thread built the helper.
        Handler handler=new Handler(mApplication.getApplicationContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ScreenShotListenManager manager = ScreenShotListenManager.newInstance(mApplication);
                manager.add(onScreenShotListener);
                manager.startListen();

            }
        });

    }

    /**
     * Resets only the bucket map and the flag. dataList and the last album list stay until the
     * next batch replaces them.
     */
    public void clear() {
        bucketList.clear();
        hasBuildImagesBucketList = false;
    }

    private List<ImageFloder> licaiAlbumFolderList;
    private LoadLocalImageAsynTask loadLocalImageAsynTask;
    private OnGetAlbumeListener mOnGetAlbumeListener;

    public List<ImageFloder> getLicaiAlbumFolderList() {
        return licaiAlbumFolderList;
    }

    public static ArrayList<ImageItem> getDataList(){
        return dataList;
    }
    /**
     * Remembered so reset can tell whether a detach request comes from the caller that registered
     * the current listener.
     */
    private String requestCode = "";

    /**
     * Replaces the static reference. An "all" album built earlier keeps pointing at the old list.
     */
    public static void setDataList(ArrayList<ImageItem> dataList) {
        AlbumHelper.dataList = dataList;
    }

    /**
     * Registers the listener and either returns the cached albums at once, when the flag is set,
     * or starts a load whose batches reach the listener. A null listener changes nothing but the
     * stored values.
     */
    public void showAlbumData(String requestCode, OnGetAlbumeListener onGetAlbumListener) {
        this.requestCode = requestCode;
        this.mOnGetAlbumeListener = onGetAlbumListener;
        if (onGetAlbumListener != null) {
            if (hasBuildImagesBucketList) {
                onGetAlbumListener.showAlbumDatas(licaiAlbumFolderList);
            } else {
                initData();
            }
        }
    }

    /**
     * Sorts by descending time: for lhs.time 100 and rhs.time 200 it returns 1, so the item added
     * at 200 comes first.
     */
    private Comparator<ImageItem> getComparator() {
        return new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem lhs, ImageItem rhs) {
                if (lhs.time < rhs.time) {
                    return 1;
                } else if (lhs.time > rhs.time) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
    }

    /**
     * A copy of the task's bucket map, refreshed after every batch.
     */
    private final HashMap<String, ImageFloder> bucketList = new HashMap<>();
    private boolean hasBuildImagesBucketList = false;

    /**
     * The listener is detached only if both the request code and the listener instance match, so
     * an older caller cannot clear a newer caller's registration.
     */
    public void reset(String callback, OnGetAlbumeListener onGetAlbumeListener) {
        if (TextUtils.equals(callback, requestCode) && mOnGetAlbumeListener == onGetAlbumeListener) {
            mOnGetAlbumeListener = null;
        }
    }

    /**
     * 根据文件后缀类型过滤出来视频和图片
     *
     */
    public static void filtDataByType(List<ImageFloder> mFloders, boolean is_vedio) {
        for (int i = 0; i < mFloders.size(); i++) {
            List<ImageItem> mHuduList = mFloders.get(i).getImageList();
            if (mHuduList == null) {
                mFloders.remove(i);
                // Stepping the index back after a removal re-checks the element that shifted into
                // this slot.
                i--;
            } else {
                for (int j = 0; j < mHuduList.size(); j++) {
                    if (is_vedio == mHuduList.get(j).isVedio) {
                        mHuduList.remove(j);
                        j--;
                    }
                }
                // A folder left empty is removed. Otherwise its count is set to the size after
                // filtering.
                if (mHuduList.size() == 0) {
                    mFloders.remove(i);
                    i--;
                } else {
                    mFloders.get(i).setCount(mHuduList.size());
                }
            }
        }
    }

    /**
     * 根据文件后缀类型过滤gif图片
     *
     */
    public static void filtGif(List<ImageFloder> mFloders) {
        for (int i = 0; i < mFloders.size(); i++) {
            List<ImageItem> mHuduList = mFloders.get(i).getImageList();
            if (mHuduList == null) {
                mFloders.remove(i);
                i--;
            } else {
                for (int j = 0; j < mHuduList.size(); j++) {
                    String ms = mHuduList.get(j).imagePath;
                    // With no dot, lastIndexOf gives -1 and the whole path is compared. The test
                    // is case-sensitive, so "a.GIF" is kept.
                    ms = ms.substring(ms.lastIndexOf(".") + 1);
                    if (ms.equals("gif")) {
                        mHuduList.remove(j);
                        j--;
                    }
                }
                if (mHuduList.size() == 0) {
                    mFloders.remove(i);
                    i--;
                } else {
                    mFloders.get(i).setCount(mHuduList.size());
                }
            }
        }
    }

    /**
     * 封装 图片 wrap
     */
    static class ImageItemWrap {
        /**
         * Bucket ID and name travel with each item so onProgressUpdate can group items on the main
         * thread without the cursor.
         */
        String brokerId;
        String brokerName;
        ImageItem imageItem;

        ImageItemWrap(String brokerId, String brokerName, ImageItem imageItem) {
            this.brokerId = brokerId;
            this.brokerName = brokerName;
            this.imageItem = imageItem;
        }
    }
}
