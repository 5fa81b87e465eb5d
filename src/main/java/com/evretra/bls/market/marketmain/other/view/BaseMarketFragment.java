/*
 * Base for lazily loaded market fragments that stores a custom tag and asks its parent
 * MarketMainFragment whether this page is valid in the pager.
 */
package com.evretra.bls.market.marketmain.other.view;

import com.evretra.bls.market.marketmain.main.view.MarketMainFragment;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;

public abstract class BaseMarketFragment extends StatisticsBaseLazyFragment {

    /**
     * Defaults to empty, so getCustomTag returns null only if setTag was given null.
     */
    public String customTag = "";

    public void setTag(String customTag) {
        this.customTag = customTag;
    }

    public String getCustomTag() {
        return customTag;
    }

    public boolean isValidInViewpager() {
        if (null != getParentFragment() && getParentFragment() instanceof MarketMainFragment) {
            return ((MarketMainFragment) getParentFragment()).isValidFragment(this);
        }
        return false;
    }
}
