package com.galvenia.common.ui.utils;

import android.content.res.ColorStateList;

/**
 * Text colour lists for views that change colour when selected.
 */
public class ColorStateListUtils {

    private ColorStateListUtils() {
    }

    /**
     * @param normalColor   ARGB colour when not selected
     * @param selectedColor ARGB colour when selected (or pressed)
     */
    public static ColorStateList setColor(int normalColor, int selectedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{selectedColor, selectedColor, normalColor});
    }
}
