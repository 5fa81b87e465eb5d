/*
 * Fetches one page of the signed-in user's comments through VideoApi and reports the outcome to
 * the presenter. A response counts as success only when its sub-code equals the string compared
 * here and its body parses into MineCommentReturnBean; the parsed page list then goes to
 * m2pGetDataSuccess. Any other sub-code, a body that parses to null, or a request error goes to
 * m2pGetDataFailed along with the server or error message.
 */
package com.evretra.bls.video.minecomment.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.video.minecomment.entity.MineCommentReturnBean;
import com.evretra.bls.video.minecomment.interfaces.MineCommentMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpMineCommentModel implements MineCommentMVP.IModel {
    private final MineCommentMVP.IPresenter iPresenter;

    public ImpMineCommentModel(MineCommentMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetDetailList(int pageIndex, int pageSize) {
        VideoApi.getMineComment(pageIndex, pageSize, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel data) {
                if (TextUtils.equals(data.getSubCode(), "1000000")) {
                    MineCommentReturnBean commentListReturnBean = BLJsonUtils.fromJson(data.getBodyMessage(), MineCommentReturnBean.class);
                    if (commentListReturnBean != null) {
                        iPresenter.m2pGetDataSuccess(commentListReturnBean.getPageDatas());
                    } else {
                        // A body that parses to null is reported the same way as a rejected
                        // sub-code, with true as the first argument.
                        iPresenter.m2pGetDataFailed(true, data.getMessage());
                    }
                } else {
                    iPresenter.m2pGetDataFailed(true, data.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                // Transport and request errors forward their network flag as the first argument,
                // unlike the two failure paths above.
                iPresenter.m2pGetDataFailed(isNetError, msg);
            }
        });
    }
}
