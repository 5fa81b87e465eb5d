/*
 * Click listener for the OK button that sends each click through the fast-click limit aspect, as
 * the cancel button does. If the aspect proceeds, handleOkClick crops the image through the
 * activity's clip. With no output path, the crop is put in a Bundle under "bitmap", which goes
 * into the result intent under "bundle". Otherwise it goes through the permission-checked save
 * method that matches the SDK level.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkClickListener implements View.OnClickListener {
    /**
     * Join point description for onClick, built once when the class loads and shared by all
     * instances.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final ImageCropActivity imageCropActivity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImageCropActivity.java", OkClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.imagescrop.view.OkClickListener",
                "android.view.View", "v", "", "void"), 154);
    }

    OkClickListener(ImageCropActivity activity) {
        this.imageCropActivity = activity;
    }

    /**
     * Reached only through OkClickClosure. clip can return null; on the file branch saveOutput
     * turns that into a toast.
     */
    static final void handleOkClick(OkClickListener listener, View v, JoinPoint joinPoint) {
        ImageCropActivity imageCropActivity = listener.imageCropActivity;
        if (TextUtils.isEmpty(imageCropActivity.outPath)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bitmap", imageCropActivity.clip());
            intent.putExtra("bundle", bundle);
            imageCropActivity.setResult(Activity.RESULT_OK, intent);
        } else {
            // From API 33 on, the READ_MEDIA_IMAGES variant is called; older releases go through
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imageCropActivity.saveOutputPreApi33(imageCropActivity.clip());
            }else {
                imageCropActivity.saveOutputPre(imageCropActivity.clip());
            }
        }
    }

    // Routes the click through the fast-click limiting aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            Object[] state = {this, v, joinPoint};
            clickLimit.aroundJoinPoint(new OkClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable leave onClick unchanged without being wrapped or
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
