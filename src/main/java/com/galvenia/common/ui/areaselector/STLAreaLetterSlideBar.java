package com.galvenia.common.ui.areaselector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.areaselector.holder.LetterAdapter;

import java.util.List;

/**
 * Vertical index of initials beside the area list. Touching or sliding over it reports the
 * letter under the finger.
 */
public class STLAreaLetterSlideBar extends RecyclerView {

    /** The letter under the finger changed (or was touched again). */
    public interface OnSelectChangeListener {
        void onChange(int position, String letter);
    }

    private final LetterAdapter letterAdapter = new LetterAdapter();

    public STLAreaLetterSlideBar(@NonNull Context context) {
        this(context, null);
    }

    public STLAreaLetterSlideBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(letterAdapter);
        addOnItemTouchListener(letterAdapter);
    }

    /**
     * @param selectedIndex letter drawn as selected
     */
    public void setLetters(List<String> letters, int selectedIndex) {
        letterAdapter.setData(letters, selectedIndex);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        letterAdapter.setOnSelectChangeListener(listener);
    }
}
