/*
 * Adapts a call through the InvokeMethod interface onto a static ImageSaveUtils save-image method;
 * the target argument is ignored.
 */
package com.luck.picture.transferee;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImageSaveUtils$Invokec6ad4cff7f1313d717c0d3d21166861e implements InvokeMethod {
    public ImageSaveUtils$Invokec6ad4cff7f1313d717c0d3d21166861e() {
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        // args[0] becomes a String via Conversions, and args[1] is cast to the save callback.
        ImageSaveUtils.saveImageFilePre$$1ec0e6dc791869fcf1dd0963e876296e$$AndroidAOP(Conversions.stringValue(args[0]), (ImageSaveUtils.ImageSaveCallback)args[1]);
        return null;
    }
}
