/*
 * Extends the base input presenter. When an expression is inserted, it posts a comment event on
 * the default EventBus carrying the expression and the view's current text, then lets the base
 * insert run. After an image picker returns, it sends the first chosen file's path to the view.
 */
package com.evretra.bls.video.commentinput.presenter;

import android.content.Intent;

import com.evretra.bls.uilib.widget.expression.chatinput.presenter.ImpBaseInputPresenter;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionInsertEvent;
import com.evretra.bls.video.commentinput.event.CommentInputEvent;
import com.evretra.bls.video.commentinput.interfaces.CommentInputMVP;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpCommentInputPresenter extends ImpBaseInputPresenter implements CommentInputMVP.IPresenter {

    private final CommentInputMVP.IView iView;

    public ImpCommentInputPresenter(CommentInputMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void insert(BlExpressionInsertEvent event) {

        // Built from the expression, so the event is marked as sent and as a big expression; its
        // text comes from the view's current input.
        CommentInputEvent e = new CommentInputEvent(event.getBean());
        e.setStr(iView.p2vGetLocalData());
        EventBus.getDefault().post(e);

        // The base insert runs only after the event has been posted.
        super.insert(event);
    }

    @Override
    public void v2pSelectImage(int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK
        if (resultCode != -1) {
            return;
        }
        // 图片、视频、音频选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        // An empty result is ignored; when several files are chosen, only the first is used.
        if (selectList.size() < 1) {
            return;
        }

        LocalMedia localMedia = selectList.get(0);
        iView.p2vAddImage(localMedia.getPath());
    }
}
