/*
 * Contract that adds image picking to the base input MVP: the presenter receives the picker result
 * and the view receives the chosen path.
 */
package com.evretra.bls.video.commentinput.interfaces;

import android.content.Intent;

import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP;

public interface CommentInputMVP {

    interface IView extends BaseInputMVP.IView {
        void p2vAddImage(String headImagePath);
    }


    interface IPresenter extends BaseInputMVP.IPresenter {

        void v2pSelectImage(int resultCode, Intent data);
    }
}
