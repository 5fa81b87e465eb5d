/*
 * Closure handed to the permission aspect for the older save; run casts the activity, bitmap and
 * join point back out of state, in the order saveOutputPre stored them, and calls
 * runSaveOutputPre.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.graphics.Bitmap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveOutputPreClosure extends AroundClosure {
    public SaveOutputPreClosure (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageCropActivity.runSaveOutputPre((ImageCropActivity)state[0], (Bitmap)state[1], (JoinPoint)state[2]);
        return null;
    }
}
