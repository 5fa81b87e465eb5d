/*
 * Binds one area row, showing the name and the code text with the search keyword highlighted, and
 * hides the code view when asked.
 */
package com.galvenia.common.ui.areaselector.holder;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.areaselector.bean.STLAreaInfo;
import com.galvenia.common.ui.databinding.StlUiItemAreaContentBinding;
import com.galvenia.common.utils.BLTextHighLightUtils;

import java.util.List;

public class AreaHolder extends RecyclerView.ViewHolder {
    private StlUiItemAreaContentBinding binding;
    private int highLightColor;


    public AreaHolder(@NonNull View itemView) {
        super(itemView);
        binding=StlUiItemAreaContentBinding.bind(itemView);
        // Parsed once per holder rather than on every bind.
        highLightColor= Color.parseColor("#fe743d");
    }

    public void bindData(int position,List<STLAreaInfo> data,String keyword,boolean areaCodeVisibility){
        STLAreaInfo areaInfo = data.get(position);
        // The highlight helper takes an array of keywords, so the single keyword is wrapped; the
        // code text is set even while its view is GONE.
        String[] keywords = {keyword};
        binding.tvAreaName.setText(BLTextHighLightUtils.highLightText(areaInfo.getAreaName(),keywords,highLightColor));

        binding.tvCode.setVisibility(areaCodeVisibility?View.VISIBLE:View.GONE);
        binding.tvCode.setText(BLTextHighLightUtils.highLightText(areaInfo.getAreaCodeText(),keywords,highLightColor));
    }
}
