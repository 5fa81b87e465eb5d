/*
 * An AspectJ around-closure: when the permission aspect proceeds, run takes the dialog and join
 * point that saveImage stored in state and calls ShareDialog.doSaveImage.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveImageClosure extends AroundClosure {
    public SaveImageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ShareDialog.doSaveImage((ShareDialog) closureState[0], (JoinPoint) closureState[1]);
        return null;
    }
}
