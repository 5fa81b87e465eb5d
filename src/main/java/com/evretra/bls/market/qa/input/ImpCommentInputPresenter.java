/*
 * Presenter for the comment input that adds image picking to the shared base input presenter. The
 * host passes a picker result to v2pSelectImage, and the first selected item is forwarded to the
 * view.
 */
package com.evretra.bls.market.qa.input;

import android.app.Activity;
import android.content.Intent;

import com.evretra.bls.uilib.widget.expression.chatinput.presenter.ImpBaseInputPresenter;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionInsertEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImpCommentInputPresenter extends ImpBaseInputPresenter implements CommentInputMVP.IPresenter {
    private final CommentInputMVP.IView iView;

    public ImpCommentInputPresenter(CommentInputMVP.IView view) {
        super(view);
        this.iView = view;
    }

    @Override
    public void insert(BlExpressionInsertEvent item) {
        super.insert(item);
    }


    @Override
    public void v2pSelectImage(int resultCode, Intent data) {
        // Any code other than Activity.RESULT_OK, including cancel, returns before the result
        // intent is read.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        // An empty selection is dropped; with several picks, only index 0 reaches the view.
        if(selectList.size() < 1){
            return;
        }

        iView.p2vAddImage(selectList.get(0));

    }
}
