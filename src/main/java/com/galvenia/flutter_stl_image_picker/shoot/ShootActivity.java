/*
 * Carries a camera request to a capture screen and back. launch starts this activity in a new
 * task. onCreate immediately opens the capture activity for a result. onActivityResult turns the
 * returned photo or video into an STLShootResultInfo and hands it to
 * FlutterStlImagePickerPlugin.onPickSystemCameraResult. The activity then finishes whatever the
 * outcome. For videos, duration and size are read through a short-lived MediaPlayer.
 */
package com.galvenia.flutter_stl_image_picker.shoot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.valrizo.capture.activity.CaptureImageVideoActivity;
import com.valrizo.capture.activity.VideoCameraActivity;
import com.galvenia.flutter_stl_image_picker.FlutterStlImagePickerPlugin;
import com.galvenia.flutter_stl_image_picker.model.STLShootResultInfo;

import java.io.File;

import photo.utils.PhotoUtil;
import photo.utils.ValidateTool;

public class ShootActivity extends Activity {



    static String PARAMS_PATH_NAME = "pathName";
    /**
     * 0x0800 is 2048; onActivityResult does not check requestCode against it.
     */
    public static final int REQUIRE_CODE_SHOOT = 0x0800;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when startActivity is called
     * from a context that is not an Activity.
     */
    public static void launch(final Context context, String pathName) {
        final Intent intent = new Intent();
        intent.putExtra(PARAMS_PATH_NAME, pathName);
        intent.setClass(context, ShootActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    String path = "";
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        path = getIntent().getStringExtra(PARAMS_PATH_NAME);

        openSystemCamera(path );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled capture just finishes with no callback. data is
        // dereferenced without a null check.
        if (resultCode == Activity.RESULT_OK){

            // A missing "isPhoto" extra defaults to false, so the result is treated as a video.
            boolean isPhoto = data.getBooleanExtra("isPhoto", false);

            STLShootResultInfo shootResultInfo = new STLShootResultInfo();

            String videoPath = "";

            if (!isPhoto) {
                videoPath = data.getStringExtra("videoPath");
                long duration = 0;
                int height = 0;
                int width = 0;
                // Metadata and type 1 are set only when checkNull rejects the path; otherwise the
                // info keeps its default type.
                if (!ValidateTool.getInstance().checkNull(videoPath)) {
                    MediaPlayer mediaPlayer = getVideoMediaPlayer(new File(videoPath));

                    // getDuration is in milliseconds; if the player could not be created, all
                    // three values stay 0.
                    duration = (mediaPlayer == null) ? 0 : mediaPlayer.getDuration();
                    height = (mediaPlayer == null) ? 0 : mediaPlayer.getVideoHeight();
                    width = (mediaPlayer == null) ? 0 : mediaPlayer.getVideoWidth();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    shootResultInfo.setDuration(duration);
                    shootResultInfo.setHeight(height);
                    shootResultInfo.setWidth(width);
                    shootResultInfo.setType(1);
                }
            }
            else {
                // Type 0 marks a photo and type 1 a video, matching the shoot code's convention.
                videoPath = data.getStringExtra("imageUrl");
                shootResultInfo.setType(0);
            }

            Log.e("ICamera", " --- video path " + videoPath);
            // The path is stored via setAudioLocalPath for both photos and videos.
            if (videoPath != null) {
                PhotoUtil.scanFile(this, videoPath);
                shootResultInfo.setAudioLocalPath(videoPath);

                // 获取文件名
                int sepIdx = videoPath.lastIndexOf(File.separatorChar);
                // For "/sdcard/DCIM/a.mp4" the last separator is at index 12, giving "a.mp4"; with
                // no separator the whole path is used.
                String fileName = (sepIdx >= 0) ? videoPath.substring(sepIdx + 1) : videoPath;
                shootResultInfo.setDisplayName(fileName);

                FlutterStlImagePickerPlugin.onPickSystemCameraResult(shootResultInfo);

            }
        }
        // Runs for every result code, so the activity never stays open after capture.
        finish();
    }

    /**
     * MediaPlayer.create returns null on failure, and any exception is caught and printed. Callers
     * therefore only ever see a player or null.
     */
    private MediaPlayer getVideoMediaPlayer(File videoFile) {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    /**
     * 打开系统的照相或录像
     */
    private void openSystemCamera(String path ) {
        // API 21 and above use VideoCameraActivity, older versions use CaptureImageVideoActivity;
        // both report back under the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent imageVideoIntent = new Intent(this, VideoCameraActivity.class);
            this.startActivityForResult(imageVideoIntent, REQUIRE_CODE_SHOOT);
        } else {
            Intent mImageVideoIntent = new Intent();
            mImageVideoIntent.setClass(this, CaptureImageVideoActivity.class);
            this.startActivityForResult(mImageVideoIntent, REQUIRE_CODE_SHOOT);
        }
    }
}
