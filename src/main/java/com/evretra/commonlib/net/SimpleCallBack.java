/*
 * Lets subclasses implement only success and error; completion is ignored.
 */
package com.evretra.commonlib.net;

public abstract class SimpleCallBack implements CallBack {

    @Override
    public void onCompleted() {
    }
}
