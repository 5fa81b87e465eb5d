/*
 * Keeps the full list of areas in allAreas and shows a subset through the adapter. setData copies
 * and sorts the areas, builds the letter index from them in list order, then calls filter(null) to
 * show them all. filter passes the subset and the keyword to the adapter and hides the index while
 * a keyword is set. A touch on the index calls scrollToLetter, which searches the subset the
 * adapter holds for the first area with that letter.
 */
package com.galvenia.common.ui.areaselector;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.areaselector.bean.STLAreaInfo;
import com.galvenia.common.ui.areaselector.holder.AreaAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Area (country/region) picker: the areas sorted by initials, a letter index on the right that
 * jumps to the first area of a letter, and a keyword filter that highlights what matched.
 */
public class STLAreaSelectorView extends FrameLayout {

    /** An area was picked. */
    public interface OnItemClickListener {
        void onItemClick(int position, STLAreaInfo areaInfo);
    }

    private final RecyclerView areaList;
    private final LinearLayoutManager areaLayoutManager;
    private final AreaAdapter areaAdapter = new AreaAdapter(true);
    private final STLAreaLetterSlideBar letterBar;
    private final List<STLAreaInfo> allAreas = new ArrayList<>();

    public STLAreaSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public STLAreaSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        areaList = new RecyclerView(context);
        areaLayoutManager = new LinearLayoutManager(context);
        areaList.setLayoutManager(areaLayoutManager);
        areaList.setAdapter(areaAdapter);
        addView(areaList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        letterBar = new STLAreaLetterSlideBar(context);
        // 24 dp turned into pixels: at density 2.0 the bar is 48 px wide.
        int barWidth = (int) (24 * getResources().getDisplayMetrics().density);
        addView(letterBar, new LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // The position is ignored; the area is found by matching the letter's text.
        letterBar.setOnSelectChangeListener((position, letter) -> scrollToLetter(letter));
    }

    /** The areas to pick from; they are shown sorted by initials. */
    public void setData(List<? extends STLAreaInfo> areas) {
        allAreas.clear();
        if (areas != null) {
            allAreas.addAll(areas);
        }
        // Sorting first makes the letters come out in list order and makes the first area of each
        // letter the one to jump to; the order is whatever STLAreaInfo's comparison gives.
        Collections.sort(allAreas);
        List<String> letters = new ArrayList<>();
        for (STLAreaInfo area : allAreas) {
            String initials = area.getInitials();
            // Initials "zg" give "Z"; null or empty initials are grouped under "#".
            String letter = TextUtils.isEmpty(initials) ? "#" : initials.substring(0, 1).toUpperCase(Locale.ROOT);
            // Duplicates are skipped, so each letter appears once, where its first area falls.
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        letterBar.setLetters(letters, 0);
        // Also makes the letter index visible again after an earlier search.
        filter(null);
    }

    /**
     * Shows only the areas whose name or code text contains keyword (any case); null or empty
     * shows all. The letter index is hidden while filtering.
     */
    public void filter(String keyword) {
        List<STLAreaInfo> shown = new ArrayList<>();
        boolean filtering = !TextUtils.isEmpty(keyword);
        // Both sides are lowercased with Locale.ROOT, so "CHI" matches "China".
        String lower = filtering ? keyword.toLowerCase(Locale.ROOT) : null;
        for (STLAreaInfo area : allAreas) {
            if (!filtering || contains(area.getAreaName(), lower) || contains(area.getAreaCodeText(), lower)) {
                shown.add(area);
            }
        }
        // The keyword goes to the adapter as given, null or empty included, for highlighting.
        areaAdapter.setData(shown, keyword);
        letterBar.setVisibility(filtering ? GONE : VISIBLE);
    }

    public void setAreaCodeVisibility(boolean visibility) {
        areaAdapter.setAreaCodeVisibility(visibility);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        areaAdapter.setOnItemClickListener(listener);
    }

    private static boolean contains(String text, String lowerKeyword) {
        // An area with no name or no code text never matches on that field.
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerKeyword);
    }

    private void scrollToLetter(String letter) {
        List<STLAreaInfo> shown = areaAdapter.getData();
        if (shown == null) return;
        for (int i = 0; i < shown.size(); i++) {
            String initials = shown.get(i).getInitials();
            // Must derive the letter exactly as setData does, or index letters would not match any
            // area.
            String first = TextUtils.isEmpty(initials) ? "#" : initials.substring(0, 1).toUpperCase(Locale.ROOT);
            if (first.equals(letter)) {
                // Offset 0 puts the area at the top of the list; a letter with no area leaves the
                // scroll as it is.
                areaLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
