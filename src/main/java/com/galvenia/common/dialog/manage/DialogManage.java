/*
 * Singleton that stacks dialogs, dialog fragments and activity-style dialogs so that the one with
 * the lowest priority number is the visible one. Each add wraps its target in a DialogBean and
 * passes it to show, which either displays it above the current top, hiding that top, or parks it
 * in a waiting list. mCurrentDialogList is a stack whose last element is on top and whose lower
 * entries stay hidden, while mDialogList holds entries never shown yet; nextDialog picks what to
 * show when the top goes away. Plain dialogs report dismissal through a listener set here, whereas
 * fragment and activity entries leave the stack only through removeDialogFromManage. The lists and
 * maps are plain collections without locking.
 */
package com.galvenia.common.dialog.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogManage {

    private static final String TAG = "DialogManage";
    /**
     * Entries waiting to be shown, in insertion order; nextDialog takes the lowest priority number
     * among them.
     */
    private List<DialogBean> mDialogList = new ArrayList<>();

    /**
     * Entries that have been shown; the last element is the top, and lower entries are kept while
     * hidden so they can reappear when the top is removed.
     */
    private List<DialogBean> mCurrentDialogList = new ArrayList<>();
    /**
     * Activity instances keyed by priority from addActivityToDialogManage; hideDialog finishes the
     * one matching the bean's priority.
     */
    private Map<Integer, Activity> mOpenedActivityMap = new HashMap<>();
    /**
     * Priorities of activity entries marked hidden by hideDialog; showDialog relaunches an
     * activity only when its key is here and removes the key as it does.
     */
    private Map<Integer, Boolean> mIsHideMap = new HashMap<>();
    private int mMinPriority = 100;

    private DialogManage() {
    }

    public void setMinPriority(int mMinPriority) {
        this.mMinPriority = mMinPriority;
    }

    public int getMinPriority() {
        return this.mMinPriority;
    }


    private static volatile DialogManage sDialogManage;

    /**
     * The volatile field plus the second null check inside the lock ensure a single instance is
     * created and fully published across threads.
     */
    public static DialogManage getInstance() {
        if (sDialogManage == null) {
            synchronized (DialogManage.class) {
                if (sDialogManage == null) {
                    sDialogManage = new DialogManage();
                }
            }
        }
        return sDialogManage;
    }

    /**
     * @param dialog 加入管理的dialog，使用默认优先级
     */

    public void addDialog (Dialog dialog) {
        addDialog(dialog, mMinPriority);
    }

    public void addDialog (Dialog dialog, int priority) {
        if (dialog != null) {
            DialogBean dialogBean = new DialogBean();
            dialogBean.setDialog(dialog);
            // The decor view is stored so hideDialog can make the window invisible without
            // dismissing the dialog.
            dialogBean.setDialogView(dialog.getWindow().getDecorView());
            dialogBean.setPriority(priority);
            Log.d(TAG, "add dialog, priority is = " + priority);
            show(dialogBean);
        }
    }

    public void addDialog (DialogFragment dialog, FragmentManager manager) {
        addDialog(dialog, manager, mMinPriority);
    }

    public void addDialog (DialogFragment dialog, FragmentManager manager, int priority) {
        if (dialog != null && manager != null) {
            DialogBean dialogBean = new DialogBean();
            // The fragment's Dialog may not exist yet; its decor view is then taken once it does.
            if (dialog.getDialog() != null) {
                dialogBean.setDialogView(dialog.getDialog().getWindow().getDecorView());
            }
            dialogBean.setPriority(priority);
            dialogBean.setDialogFragment(dialog);
            dialogBean.setManager(manager);
            Log.d(TAG, "add dialog fragment, priority is = " + priority);
            show(dialogBean);
        }
    }

    public void addDialog (Context context, Intent intent) {
        addDialog(context, intent, mMinPriority);
    }

    public void addDialog (Context context, Intent intent, int priority) {
        if (context != null && intent != null) {
            DialogBean dialogBean = new DialogBean();
            dialogBean.setContext(context);
            dialogBean.setActivityIntent(intent);
            dialogBean.setPriority(priority);
            Log.d(TAG, "add dialog activity, priority is = " + priority);
            show(dialogBean);
        }
    }

    /**
     * hideDialog finishes the activity found under this priority, so an activity entry has to be
     * registered with the same priority it was added with.
     */
    public void addActivityToDialogManage (int priority, Activity activity) {
        mOpenedActivityMap.put(priority, activity);
    }

    /**
     * @param priority 判断当前dialog的优先级是否存在于mDialogList和 mCurrentDialogList
     */
    public boolean isAdded (int priority) {
        // Priority 0 is never reported as added, so several entries with priority 0 can coexist.
        if (priority != 0) {
            for (DialogBean dialogBean : mDialogList) {
                if (dialogBean.getPriority() == priority) {
                    return true;
                }
            }
            for (DialogBean dialogBean : mCurrentDialogList) {
                if (dialogBean.getPriority() == priority) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示dialog，如果currentDialog为空：将dialog显示出来；
     * 如果currentDialog 不为空，且newDialog优先级「高」,隐藏currentDialog并弹出新的dialog
     * 如果currentDialog 不为空，且newDialog优先级「低」,将newDialog装进DialogList，隐藏newDialog
     * DialogList会在前面的dialog消失时弹出
     */

    private void show (final DialogBean newDialog) {
        // Duplicate non-zero priorities are rejected, so each such priority names at most one
        // waiting or current entry.
        if (isAdded(newDialog.getPriority())) {
            Log.e(TAG, "Add failed! there is already a Dialog of the same priority.");
            return;
        }
        if (newDialog.getDialog() != null) {
            // Only plain dialogs get this listener: on dismissal the bean leaves the stack and
            // nextDialog picks a successor. It replaces any dismiss listener already set on the
            // dialog.
            newDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss (DialogInterface dialog) {
                    mCurrentDialogList.remove(newDialog);
                    nextDialog();
                }
            });
        }

        int currentDialogSize = mCurrentDialogList.size();
        if (currentDialogSize == 0) {
            mCurrentDialogList.add(newDialog);
            showDialog(newDialog);
        } else {
            DialogBean last = mCurrentDialogList.get(currentDialogSize - 1);
            // Example: top has 100 and the new entry 50, so the top is hidden but kept on the
            // stack and the new one is shown above it; an equal number, possible only for 0, goes
            // to the waiting list.
            if (newDialog.getPriority() < last.getPriority()) {
                hideDialog(last);
                mCurrentDialogList.add(newDialog);
                showDialog(newDialog);
            } else {
                // A waiting fragment or activity is also hidden; for an activity this marks its
                // priority so showDialog launches it later.
                mDialogList.add(newDialog);
                if (!newDialog.isDialogType()) {
                    hideDialog(newDialog);
                }
            }
        }
    }


    /**
     * Shows the waiting entry with the lowest number if the stack is empty or that number beats
     * the current top, otherwise re-shows the top; ties keep the earliest-added waiting entry
     * since only a strictly smaller number replaces the candidate.
     */
    private void nextDialog () {
        int currentDialogSize = mCurrentDialogList.size();
        if (mDialogList.size() == 0) {
            if (currentDialogSize > 0) {
                showDialog(mCurrentDialogList.get(currentDialogSize - 1));
            }
        } else {
            if (currentDialogSize > 0) {
                DialogBean lastCurrentDialog = mCurrentDialogList.get(currentDialogSize - 1);
                DialogBean highestDialog = mDialogList.get(0);
                for (int i = 0; i < mDialogList.size(); i++) {
                    if (highestDialog.getPriority() > mDialogList.get(i).getPriority()) {
                        highestDialog = mDialogList.get(i);
                    }
                }
                // Example: top 80 with waiting 90 and 30 moves 30 onto the stack and shows it;
                // with only 90 waiting, 80 is shown again.
                if (lastCurrentDialog.getPriority() > highestDialog.getPriority()) {
                    mCurrentDialogList.add(highestDialog);
                    mDialogList.remove(highestDialog);
                    showDialog(highestDialog);
                } else {
                    showDialog(mCurrentDialogList.get(currentDialogSize - 1));
                }
            } else {
                DialogBean dialogBean = mDialogList.get(0);
                for (int i = 0; i < mDialogList.size(); i++) {
                    if (dialogBean.getPriority() > mDialogList.get(i).getPriority()) {
                        dialogBean = mDialogList.get(i);
                    }
                }
                mCurrentDialogList.add(dialogBean);
                mDialogList.remove(dialogBean);
                showDialog(dialogBean);
            }
        }
    }

    private void showDialog (DialogBean dialogBean) {
        if (dialogBean.isDialogFragmentType()) {
            Log.d(TAG, "show Dialog fragment");
            // An added fragment was shown before and only hidden, so restoring its decor view is
            // enough.
            if (dialogBean.getDialogFragment().isAdded()) {
                View view = getFragmentDialogView(dialogBean);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {

                // When isStateSaved is true the add is committed with commitAllowingStateLoss,
                // which unlike the commit used by show does not throw on saved state.
                if (dialogBean.getDialogFragment().isStateSaved()) {
                    Log.d(TAG, "showDialog: isStateSaved");
                    FragmentTransaction f = dialogBean.getManager().beginTransaction();
                    // Every fragment gets this class's simple name as its tag.
                    f.add(dialogBean.getDialogFragment(), getClass().getSimpleName());
                    f.commitAllowingStateLoss();
                    return;
                } else {
                    Log.d(TAG, "showDialog: isNotStateSaved");
                }
                dialogBean.getDialogFragment().show(dialogBean.getManager(), getClass().getSimpleName());
            }
        } else if (dialogBean.isActivityType()) {
            Log.d(TAG, "show Dialog activity");
            // An activity is launched only when hideDialog marked its priority earlier, so a first
            // show launches nothing.
            if (mIsHideMap.containsKey(dialogBean.getPriority())) {
                mIsHideMap.remove(dialogBean.getPriority());
                dialogBean.getContext().startActivity(dialogBean.getActivityIntent());
            }
        } else {
            Log.d(TAG, "show Dialog");
            // For a dialog that is still showing but was hidden, Dialog.show makes its decor view
            // visible again.
            if (dialogBean.getDialogView() != null) {
                dialogBean.getDialog().show();
            }
        }
    }

    /**
     * Hides without touching the lists: activities are finished and marked for relaunch, fragments
     * and plain dialogs get their decor view set INVISIBLE.
     */
    private void hideDialog (DialogBean dialogBean) {
        if (dialogBean.isActivityType()) {
            mIsHideMap.put(dialogBean.getPriority(), true);
            mOpenedActivityMap.get(dialogBean.getPriority()).finish();
            Log.d(TAG, "hide activity dialog");
        } else if (dialogBean.isDialogFragmentType()) {
            // The fragment's view may be unknown until its Dialog exists, in which case nothing is
            // hidden.
            if (getFragmentDialogView(dialogBean) != null) {
                dialogBean.getDialogView().setVisibility(View.INVISIBLE);
                Log.d(TAG, "hide dialog fragment");
            }

        } else {
            dialogBean.getDialogView().setVisibility(View.INVISIBLE);
            Log.d(TAG, "hide dialog");
        }
    }

    /**
     * Caches the fragment Dialog's decor view in the bean the first time it exists, then returns
     * the cached view, which may still be null.
     */
    private View getFragmentDialogView (DialogBean dialogBean) {
        Dialog dialog = dialogBean.getDialogFragment().getDialog();
        if (dialogBean.getDialogView() == null && dialog != null) {
            dialogBean.setDialogView(dialog.getWindow().getDecorView());
        }
        return dialogBean.getDialogView();
    }

    /**
     * 从mCurrentDialogList中移除最后一个dialog，然后显示下一个dialog
     * 若该优先级的activity dialog已被隐藏则不处理
     *
     * @param priority 要移除的dialog的优先级
     */
    public void removeDialogFromManage (int priority) {
        Log.d(TAG, "removeDialogFromManage: priority = " + priority);
        if (mOpenedActivityMap.get(priority) != null) {
            mOpenedActivityMap.remove(priority);
        }

        if (mCurrentDialogList.size() > 0) {
            // A hidden activity that was finished reports here too; it sits below the top, so
            // nothing is popped.
            if (mIsHideMap.containsKey(priority)) {
                Log.d(TAG, "removeDialogFromManage: is activity dialog, and is hided");
            } else {
                // The top is popped whatever priority was passed: with a stack of 100 then 50, a
                // call with 100 still removes 50.
                DialogBean dialogBean = mCurrentDialogList.get(mCurrentDialogList.size() - 1);
                mCurrentDialogList.remove(dialogBean);
                nextDialog();
            }
        }
    }


    /**
     * 清除DialogList和CurrentDialogList
     */
    public void clearData () {
        // Only the two lists are cleared; both maps and the minimum priority keep their values,
        // and nothing on screen is dismissed or hidden.
        if (!mDialogList.isEmpty()) {
            mDialogList.clear();
        }
        if (!mCurrentDialogList.isEmpty()) {
            mCurrentDialogList.clear();
        }
    }

}
