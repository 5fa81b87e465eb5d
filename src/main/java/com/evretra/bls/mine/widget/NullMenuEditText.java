/*
 * An edit text that shuts off every text action menu. init runs from each of the three
 * constructors. It installs one callback that refuses to create the selection and insertion action
 * modes, and it turns off long click. onTextContextMenuItem rejects every context menu id.
 */
package com.evretra.bls.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field without the copy / paste / select menu, so the password cannot be copied out.
 */
public class NullMenuEditText extends AppCompatEditText {

    public NullMenuEditText(Context context) {
        super(context);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Returning false from onCreateActionMode makes the framework abandon the action mode, so
        // no floating toolbar appears.
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        // Insertion mode is the paste bubble shown at the cursor, and it needs its own callback
        // apart from selection.
        setCustomInsertionActionModeCallback(noMenu);
        // Without long click, a long press does not start a selection in the first place.
        setLongClickable(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // No cut, copy or paste reaches the field.
        return false;
    }
}
