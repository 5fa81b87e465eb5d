/*
 * Holds one entry for DialogManage: a plain Dialog, a DialogFragment with its FragmentManager, or
 * a Context plus Intent for an activity shown as a dialog, together with a priority and the
 * window's decor view. The three type checks each test whether their own field is non-null, and
 * DialogManage branches on them to decide how to show and hide the entry.
 */
package com.galvenia.common.dialog.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogBean {
    private Context context;
    private Intent intent;
    private Activity dialogActivity;
    private Dialog dialog;
    /**
     * Decor view of the dialog window, which DialogManage sets VISIBLE or INVISIBLE to hide an
     * entry without dismissing it; for a fragment it stays null until the fragment's Dialog
     * exists.
     */
    private View dialogView;
    private DialogFragment dialogFragment;
    private FragmentManager manager;
    /**
     * A lower number means higher priority in DialogManage, and the value also keys its hidden and
     * opened activity maps.
     */
    private int priority;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivityIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getActivityIntent() {
        return intent;
    }

    public void setActivity(Activity dialogActivity) {
        this.dialogActivity = dialogActivity;
    }

    public Activity getDialogActivity() {
        return dialogActivity;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public View getDialogView() {
        return dialogView;
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public FragmentManager getManager() {
        return manager;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }


    /**
     * Each check looks only at its own field, so a bean with several fields set answers true to
     * more than one; DialogManage tests the fragment type first, then the activity type.
     */
    public boolean isDialogType() {
        return getDialog() != null;
    }

    public boolean isDialogFragmentType() {
        return getDialogFragment() != null;
    }

    public boolean isActivityType() {
        return getActivityIntent() != null;
    }

}
