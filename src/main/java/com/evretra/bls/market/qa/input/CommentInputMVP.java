/*
 * Interfaces for a comment input view and its presenter, extending the shared chat input contracts
 * with the path that hands a picked image back to the view.
 */
package com.evretra.bls.market.qa.input;

import android.content.Intent;

import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP;
import com.luck.picture.lib.entity.LocalMedia;

public interface CommentInputMVP {
    interface IView extends BaseInputMVP.IView {
        /**
         * Has an empty default body, so a view that does not override it ignores picked images.
         */
        default void p2vAddImage(LocalMedia localMedia) {
        }

    }

    interface IPresenter extends BaseInputMVP.IPresenter {

        void v2pSelectImage(int requestCode, Intent data);

    }
}
