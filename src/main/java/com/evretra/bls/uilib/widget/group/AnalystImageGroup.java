/*
 * Shows a cover image with an optional trade-direction label and symbol label, laid over a
 * ConstraintLayout that inflates its own children. setData fills all three views, and setShowType
 * can later change the two labels' visibility regardless of what setData chose. getBinding hands
 * callers the inflated views.
 */
package com.evretra.bls.uilib.widget.group;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.databinding.GroupAnalystImageBinding;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.utils.ImageLoadUtils;

public class AnalystImageGroup extends ConstraintLayout {

    private GroupAnalystImageBinding binding;

    public AnalystImageGroup(@NonNull Context context) {
        super(context);
        init();
    }

    public AnalystImageGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalystImageGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnalystImageGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout's children to this group, and bind then
        // looks those children up by id.
        binding = GroupAnalystImageBinding
                .bind(LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.group_analyst_image, this, true));
    }

    public void setData(Integer tradeDirection, String ivCoverUrl, String tvSymbolStr) {
        // A null or empty URL skips loading, so whatever the cover currently shows stays in place.
        if (!TextUtils.isEmpty(ivCoverUrl))
            ImageLoadUtils.showImageView(binding.ivCover.getContext(), ivCoverUrl, binding.ivCover);
        int bgColor;
        // A null direction hides both labels; any non-null value shows them and colors the
        // direction text.
        if (tradeDirection != null) {
            binding.tvTradeDirection.setVisibility(VISIBLE);
            binding.tvSymbol.setVisibility(VISIBLE);
            // Only the value 1 is treated as Buy with the up color; every other non-null value,
            // such as 0 or 2, falls to Sell with the down color.
            if (tradeDirection == 1) {
                bgColor = UpDownColorHelper.getInstance().getUpColor();
                binding.tvTradeDirection.setText("Buy");
            } else {
                bgColor = UpDownColorHelper.getInstance().getDownColor();
                binding.tvTradeDirection.setText("Sell");
            }
            binding.tvTradeDirection.setTextColor(bgColor);
        } else {
            binding.tvTradeDirection.setVisibility(GONE);
            binding.tvSymbol.setVisibility(GONE);
        }
        // The symbol text is set even when the labels were just hidden, and an empty string keeps
        // the previous text.
        if (!TextUtils.isEmpty(tvSymbolStr)) {
            binding.tvSymbol.setText(tvSymbolStr);
        }
    }

    /**
     * Only type 2 shows the labels. For example, setData(1, url, sym) followed by setShowType(0)
     * hides the Buy label that setData made visible.
     */
    public void setShowType(int type) {
        if (type == 2) {
            binding.tvTradeDirection.setVisibility(VISIBLE);
            binding.tvSymbol.setVisibility(VISIBLE);
        } else {
            binding.tvTradeDirection.setVisibility(GONE);
            binding.tvSymbol.setVisibility(GONE);
        }

    }

    /**
     * Gives callers direct access to the inflated child views.
     */
    public GroupAnalystImageBinding getBinding() {
        return binding;
    }

}
