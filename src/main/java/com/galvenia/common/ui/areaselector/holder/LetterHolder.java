/*
 * Binds one index letter, marking the row selected and coloring the text white when selected or in
 * the highlight color otherwise.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.databinding.StlUiItemAreaLetterBinding;

public class LetterHolder extends RecyclerView.ViewHolder{
    private StlUiItemAreaLetterBinding binding;
    public LetterHolder(@NonNull View itemView) {
        super(itemView);
        binding=StlUiItemAreaLetterBinding.bind(itemView);
    }
    public void bindData(String data,boolean isSelected){
        binding.tvLetter.setText(data);
        binding.getRoot().setSelected(isSelected);
        onSelectChangeListener(isSelected);
    }
    /**
     * Reads back the displayed letter, so it reflects the last bindData call.
     */
    public String getLetter(){
        return binding.tvLetter.getText().toString();
    }


    /**
     * Sets only the text color; bindData sets the row's selected state separately.
     */
    public void onSelectChangeListener(boolean isSelected) {
        binding.tvLetter.setTextColor(isSelected? Color.WHITE:Color.parseColor("#fe743d"));

    }
}
