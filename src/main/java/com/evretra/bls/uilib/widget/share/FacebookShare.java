/*
 * Shares a ShareBean to Facebook through STLAnySDK, using platform code 3 for every send. It first
 * checks that the app is installed; if not, it shows the uninstall tip and stops. Type 0 sends a
 * bitmap loaded from the local image path as an image share. Any other type, for example 1, sends
 * the link URL as a webpage share.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.utils.BLImageUtils;

public class FacebookShare implements IShare {
    @Override
    public void shareData(Context context, ShareBean entity) {
        //检查facebook是否安装
        if (!STLAppCheckUtils.checkFaceBook(context)) {
            ToastUtil.show(R.string.common_uninstall_tips);
            return;
        }

        if (entity.getType() == 0) {
            shareFacebookImage(entity);
        } else {
            shareFacebookWeb(entity);
        }
    }

    /**
     * 分享图片
     */
    private void shareFacebookImage(ShareBean shareInfo){
        STLAnyShareParam param = new STLAnyShareParam();
        param.setHashTag("Facebook分享图片");
        // The bitmap is read from the local path, whereas the Line and LinkedIn image shares pass
        // the image URL.
        param.setImageData(BLImageUtils.getBitmap(shareInfo.getImagePath()));
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_IMAGE);
        STLAnySDK.getInstance().share(3, param);
    }

    /**
     * 分享网页
     */
    private void shareFacebookWeb(ShareBean shareInfo){
        STLAnyShareParam param = new STLAnyShareParam();
        param.setQuote("Facebook分享链接");
        // The target link is logged before it is placed into the share parameters.
        LogUtil.d("分享地址 == ",shareInfo.getLinkUrl());
        param.setUrl(shareInfo.getLinkUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_WEBPAGE);
        STLAnySDK.getInstance().share(3, param);
    }
}
