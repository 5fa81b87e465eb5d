/*
 * Shows the index letters of the area selector. When attached to a RecyclerView as an item touch
 * listener, it also turns touches and slides over that list into letter selections. Each touch
 * event finds the row under the finger, reports its adapter position and letter to the
 * select-change listener, and then recolors every visible row directly. Selections made by touch
 * change only the views and are not stored, so a rebind shows the initial index again.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.areaselector.STLAreaLetterSlideBar;

import java.util.ArrayList;
import java.util.List;

public class LetterAdapter extends RecyclerView.Adapter<LetterHolder> implements RecyclerView.OnItemTouchListener {
    private List<String> data;
    private STLAreaLetterSlideBar.OnSelectChangeListener onSelectChangeListener;
    /**
     * Any value outside 0..size-1 leaves every row unselected on bind.
     */
    private int initSelectedIndex;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data, int position) {
        if(this.data==null){
            this.data=new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        this.initSelectedIndex=position;

        notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(STLAreaLetterSlideBar.OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    @NonNull
    @Override
    public LetterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stl_ui_item_area_letter,parent,false);
        return new LetterHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull LetterHolder holder, int position) {
        holder.bindData(data.get(position),position==initSelectedIndex);
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        View childView = findChildViewUnder(rv,e);

        // The listener is told on every event that lands on a row, down and each move alike, so it
        // can fire repeatedly for the same letter.
        if(childView!=null && onSelectChangeListener!=null){
            int childAdapterPosition = rv.getChildAdapterPosition(childView);
            onSelectChangeListener.onChange(childAdapterPosition,data.get(childAdapterPosition));

        }

        // Runs even when no row is found, and then every visible row is shown unselected.
        changeSelectState(rv,childView);
        // Returning false never claims the gesture, so onTouchEvent is not called and the list
        // keeps its own touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {



    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Only the attached child views are updated; the colors must stay in step with
     * LetterHolder.onSelectChangeListener, which applies the same colors at bind time.
     */
    public void changeSelectState(RecyclerView recyclerView,View currentSlideView){
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);

            //check if the child view is selected
            boolean selected = itemView == currentSlideView;

            //update view selected state
            itemView.setSelected(selected);

            TextView letterTv = itemView.findViewById(R.id.tv_letter);
            letterTv.setTextColor(selected? Color.WHITE:Color.parseColor("#fe743d"));
        }
    }
    //get the item view under the slid touch point
    public View findChildViewUnder(RecyclerView recyclerView,MotionEvent e) {
        // Scans children from last to first and adds translationY, so rows that are mid-animation
        // are hit where they are drawn. Example: rows at 0..40 and 40..80; a touch at y=100 lies
        // below 80 and returns the last row, and a touch at y=-5 returns the first row, so sliding
        // past either end keeps the end letter. A point between rows that is past neither end
        // gives null.
        int childCount = recyclerView.getChildCount();
        // get the y-axis offset of the touch point
        final float touchedY = e.getY();
        // find the selected item
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = recyclerView.getChildAt(i);
            final float translationY = child.getTranslationY();
            // check the touched point whether on the item's region
            if(touchedY>=child.getTop()+translationY&&touchedY<=child.getBottom()+translationY){
                return child;
            }
        }

        if(childCount==0){
            return null;
        }
        //get the items which are now displayed at both ends
        View lastItemView = recyclerView.getChildAt(childCount - 1);
        View topItemView = recyclerView.getChildAt(0);

        float selectorTranslationY = lastItemView.getTranslationY();

        float topTranslationY = topItemView.getTranslationY();

        //get the now bottom of last item
        float bottomItemViewY = lastItemView.getBottom() + selectorTranslationY;

        float topItemY = topItemView.getBottom() + topTranslationY;
        //if slide to the bottom of the selector,treat as last  item selected
        if(touchedY>bottomItemViewY){
            return recyclerView.getChildAt(childCount-1);
        }else if(touchedY<topItemY){
            return recyclerView.getChildAt(0);
        }
        //treat as null
        return null;
    }
}
