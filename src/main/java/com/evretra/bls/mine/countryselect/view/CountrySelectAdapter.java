/*
 * Backs the country list: an optional location row at adapter position 0, then one row per
 * CountryModel, with search matches highlighted. It also builds the letter index the activity's
 * side bar uses: mLetters holds each distinct pinyin group in list order, and mLetterMap maps each
 * group to its first row in mList. Row taps go to the presenter; country rows pass first through
 * the AopFastClickLimit aspect by way of OnClickClosure, whose run calls handleClick.
 */
package com.evretra.bls.mine.countryselect.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.countryselect.interfaces.CountrySelectMVP;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CountrySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Join point describing DefaultViewHolder#onClick, passed to the fast-click limit aspect
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        // Built once when the class loads and shared by the clicks of every holder.
        Factory factory = new Factory("CountrySelectAdapter.java", DefaultViewHolder.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.evretra.bls.mine.countryselect.view.CountrySelectAdapter$DefaultViewHolder",
                        "android.view.View", "v", "", "void"), 139);
    }

    /**
     * Null until the activity calls setLocation; until then the location row shows a placeholder
     * string.
     */
    private CountryModel mLocation;

    /**
     * Package-visible because the activity's decoration callback reads it directly; it must be set
     * before getItemCount runs.
     */
    List<CountryModel> mList;
    private String[] mLetters;
    /**
     * Entries are only ever added or overwritten, never removed.
     */
    private Map<String, Integer> mLetterMap = new HashMap<>();
    private String searchContent = "";
    private CountrySelectMVP.IPresenter iPresenter;

    /**
     * Starts true, but the activity sets it false before each data update.
     */
    private boolean showLocation = true;

    CountrySelectAdapter(CountrySelectMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void setmList(List<CountryModel> mList) {
        this.mList = mList;
    }

    void setLocation(CountryModel location) {
        this.mLocation = location;
        notifyDataSetChanged();
    }

    String[] getmLetters() {
        return mLetters;
    }

    void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    private void bindData(@NonNull RecyclerView.ViewHolder holder, int position) {
        DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
        CountryModel brokers = mList.get(position);
        // Both the name and the dial code are highlighted against the current search text.
        defaultViewHolder.tvBroker.setText(TextHighLight.matcherSearchContent(brokers.getName(), new String[]{searchContent}));
        // Drops the first two characters of the region code and adds a plus, so "0086" shows as
        // "+86"; a code shorter than two characters throws.
        String countryCode = String.format("+%s", brokers.getRegionCode().substring(2));
        defaultViewHolder.tvCountryCode.setText(TextHighLight.matcherSearchContent(countryCode, new String[]{searchContent}));
        // Stores the mList index, already shifted past the location row, for handleClick to read
        // back.
        defaultViewHolder.tvBroker.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_adapter_country_select_location, parent, false);
            return new LocationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_adapter_country_select, parent, false);
            return new DefaultViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            locationViewHolder.tvLocation.setText(mLocation == null ? BLResUtils.getString(R.string.mine_in_location) : mLocation.getName());
        } else {
            // Shifts past the location row so that mList is indexed from 0.
            bindData(holder, showLocation ? position - 1 : position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the location when it is shown.
        return showLocation ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showLocation)
            return 0;
        else
            return 1;
    }

    public void setShowLocation(boolean isShow) {
        this.showLocation = isShow;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    public Map<String, Integer> getmLetterMap() {
        return mLetterMap;
    }

    void refreshData(List<CountryModel> list) {
        this.mList = list;
        notifyDataSetChanged();
        initLetterMap();
    }

    public CountryModel getLocation() {
        return mLocation;
    }

    /**
     * Returns the list position of the letter at the given index
     */
    int getLetterToPosition(int position) {
        // Index 0 and below always scroll to the top.
        if (position <= 0) {
            return 0;
        }
        // If the letter has no first row, it falls back to the previous letter's, so a missing
        // mLetters[3] uses mLetters[2]'s row; any lookup that throws, including unboxing a missing
        // entry, gives 0.
        if (!mLetterMap.containsKey(mLetters[position])) {
            position -= 1;
        }
        try {
            if (position > -1) {
                return mLetterMap.get(mLetters[position]);
            } else {
                return mList.size() - 1;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds the letter list and maps each letter to its first position in the data
     */
    void initLetterMap() {
        // Replaces mLetters first, then records, for each letter, the first row whose pinyin
        // starts with its first character.
        getFirstLetters();
        for (String letter : mLetters) {
            int position = getPositionForSelection(letter.charAt(0), mList);
            if (position != -1) {
                mLetterMap.put(letter, position);
            }
        }
    }

    /**
     * Collects the distinct first letters of all countries
     */
    private void getFirstLetters() {
        // Letters keep their order of first appearance and duplicates are dropped, so mList should
        // already be sorted by pinyin. An empty mList gives an empty letter list.
        List<String> letterList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String letters = mList.get(i).getPinYin();
            if (!letterList.contains(letters)) {
                letterList.add(letters);
            }
        }
        // A trailing asterisk group, taken from a string resource, is left off the side bar,
        // though its rows stay in the list.
        if (!letterList.isEmpty() && BLResUtils.getString(R.string.uilib_symbol_asterisk).equals(letterList.get(letterList.size() - 1))) {
            letterList.remove(letterList.get(letterList.size() - 1));
        }
        mLetters = new String[letterList.size()];
        letterList.toArray(mLetters);
    }

    /**
     * Get the position of the letter in the data
     */
    private int getPositionForSelection(int i, List<CountryModel> mBasicCityBeans) {
        for (int j = 0; j < mBasicCityBeans.size(); j++) {
            // Linear scan comparing each uppercased pinyin's first character with the given char
            // code; returns the first match or -1.
            char firstChar = mBasicCityBeans.get(j).getPinYin().toUpperCase().charAt(0);
            if (firstChar == i) {
                return j;
            }
        }
        return -1;
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvBroker;
        private final TextView tvCountryCode;

        DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBroker = itemView.findViewById(R.id.tv_country);
            tvCountryCode = itemView.findViewById(R.id.tv_country_code);
            tvBroker.setOnClickListener(this);
        }

        void handleClick(View v, JoinPoint joinPoint) {
            // Reads back the mList index the last bind stored on the name view.
            int tag = (Integer) tvBroker.getTag();
            iPresenter.v2pOnClickLocation(mList.get(tag));
        }

        @Override
        public void onClick(View v) {
            // Runs the click through the fast-click limit aspect
            try {
                // Builds this call's join point and hands the aspect a closure holding holder,
                // view and join point, in the order OnClickClosure reads them.
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
                AopFastClickLimit.aspectOf().aroundJoinPoint(
                        new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Throws whatever escaped the aspect unchanged, checked or not, without a throws
                // clause on onClick.
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private class LocationViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLocation;

        LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvLocation.setOnClickListener(v -> {
                // Sends mLocation as it is when tapped, which may be null.
                iPresenter.v2pOnClickLocation(mLocation);
            });
        }
    }
}
