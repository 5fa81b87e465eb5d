/*
 * Shares a ShareBean to Line through STLAnySDK with platform code 2, after checking that Line is
 * installed; if it is not, only the uninstall tip is shown. Type 0 sends an image share built from
 * the image URL. Any other type sends a text share carrying the title and link URL. The two
 * builders only fill a parameter object, and shareData does the send.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.STLAppCheckUtils;

public class LineShare implements IShare{
    @Override
    public void shareData(Context context, ShareBean entity) {
        //判断line是否安装
        if (!STLAppCheckUtils.checkLine(context)) {
            ToastUtil.show(R.string.common_uninstall_tips);
            return;
        }
        if (entity.getType() == 0) {
            STLAnySDK.getInstance().share(2, getImageShare(entity));
        } else {
            STLAnySDK.getInstance().share(2, getTextShare(entity));
        }
    }

    /**
     * Used for every type except 0; the title is passed unchanged, whereas LinkedIn appends a line
     * break to it.
     */
    private STLAnyShareParam getTextShare(ShareBean info) {
        STLAnyShareParam param = new STLAnyShareParam();
        param.setTitle(info.getTitle());
        param.setUrl(info.getLinkUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_TEXT);
        return param;
    }

    private STLAnyShareParam getImageShare(ShareBean info) {
        STLAnyShareParam param = new STLAnyShareParam();
        param.setImageUrl(info.getImageUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_IMAGE);
        return param;
    }
}
