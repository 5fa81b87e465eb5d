/*
 * Keeps a static registry of IFloatDialogCreate instances keyed by their getType value and
 * dispatches a CreateFloatDialogEvent to the matching creator on the activity's UI thread.
 */
package com.evretra.bls.uilib.widget.dialog.floatdialog;

import android.app.Activity;

import java.util.HashMap;

public class GlobalDialogFactory {

    private static HashMap<Integer, IFloatDialogCreate> iFloatDialogCreateHashMap =  new HashMap<>();

    public static void addIFloatDialogCreate(IFloatDialogCreate iFloatDialogCreate){
        // A second creator with the same type replaces the first.
        iFloatDialogCreateHashMap.put(iFloatDialogCreate.getType(), iFloatDialogCreate);
    }

    public static void showDialog(Activity activity, CreateFloatDialogEvent createFloatDialogEvent){
        activity.runOnUiThread(()->{
            // Lookup happens inside the posted task, and an event whose type has no creator is
            // dropped silently.
            IFloatDialogCreate iFloatDialogCreate = iFloatDialogCreateHashMap.get(createFloatDialogEvent.getType());
            if(iFloatDialogCreate != null){
                iFloatDialogCreate.show(activity, createFloatDialogEvent.getData());
            }
        });
    }
}
