/*
 * Shows the user's saved position and a searchable country list grouped by letter, with an index
 * side bar beside it. On create it builds a StateLayout over cl_content and shows loading, then
 * asks the presenter for the saved location and for the country list. The presenter answers
 * through the p2v callbacks and showCountryList. Search box edits are debounced through handler
 * and sent to v2pSearch. The outcome comes back as a match, no-match or cleared-search callback,
 * which swaps the list, side bar and empty tips. The adapter's letters array drives the item
 * decoration, the side bar labels and the jump-to-letter scroll.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.view.BaseModifyPersonalActivity;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.LocationBean;
import com.evretra.bls.mine.personaldetail.modifylocation.interfaces.ModifyLocationMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.view.ModifyCountryActivity;
import com.evretra.bls.mine.personaldetail.modifylocation.presenter.ImpModifyLocationPresenter;
import com.evretra.bls.uilib.adapter.CountrySelectDecoration;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.utils.MyHandler;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import java.util.List;

public class ModifyLocationActivity extends BaseModifyPersonalActivity implements ModifyLocationMVP.IView, MyHandler.OnHandle {

    TextView position;

    RecyclerView rvCountry;
    SideBar sideBarCountry;
    TextView tvLetter;
    ClearEditTextView etSearch;

    CountrySelectAdapter adapter;
    private StateLayout stateLayout;

    /**
     * Built when the activity is constructed, with this activity as its view, so it already exists
     * when onCreate runs.
     */
    private final ModifyLocationMVP.IPresenter iPresenter = new ImpModifyLocationPresenter(this);

    /**
     * Starts this screen with no extras, since all data is loaded by the presenter.
     */
    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ModifyLocationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_modify_location;
    }

    public void onClickCountry() {
        iPresenter.v2pOnclickLocation();
    }

    public void onClickProvince() {
        iPresenter.v2pOnclickPosition();
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object dataBinding, View view) {
        position = view.findViewById(R.id.tv_mine_position);
        rvCountry = view.findViewById(R.id.rv_country);
        sideBarCountry = view.findViewById(R.id.side_bar_country);
        tvLetter = view.findViewById(R.id.tv_letter);
        etSearch = view.findViewById(R.id.searchEt);
        // Tapping the position text forwards to the presenter's position click.
        view.findViewById(R.id.tv_mine_position).setOnClickListener(v -> onClickProvince());
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Needs rvCountry and the other views from bindView to be set already. The retry action
     * reloads only the country list, not the saved location. The item listener returns null
     * because its type requires a return value.
     */
    private void initView() {
        stateLayout = new StateLayout.Builder(findViewById(R.id.cl_content))
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.getCountryList();
                })
                .create();

        adapter = new CountrySelectAdapter();
        rvCountry.setAdapter(adapter);
        // Loading stays on screen until showCountryList calls showContent or p2vShowNetErr
        // switches to the no-network view.
        stateLayout.showLoadingData();
        iPresenter.v2pGetLocation();

        iPresenter.getCountryList();
        adapter.setOnItemClickListener((CountryModel model) -> {
            iPresenter.v2pClickItem(model);
            return null;
        });
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_personal_location);
    }

    @Override
    public void p2vToCountrySelect() {
        ModifyCountryActivity.openSelf(this);
    }

    @Override
    public void p2vShowLocationSuccess(LocationBean locationBean) {
        position.setText(locationBean.getPosition());
    }

    @Override
    public void p2vRefreshLocation(String position) {
    }

    @Override
    public String p2vGetEditContext() {
        return null;
    }

    @Override
    public void p2vShowNetErr(boolean isShow) {
        stateLayout.showNoNetwork(isShow);
    }

    /**
     * Attaches the search watcher, then fills the adapter and builds its letter table. The letter
     * table must be built before the decoration is created, because the decoration starts from the
     * first entry of getLetters.
     */
    @Override
    public void showCountryList(List<CountryModel> countryModels) {
        stateLayout.showContent();
        etSearch.addTextChangedListener(getWatcher());

        adapter.submitData(countryModels);
        adapter.initLetterMap();

        final CountrySelectDecoration decoration = new CountrySelectDecoration(
                this, adapter.getLetters()[0], new CountrySelectDecoration.DecorationCallback() {

            @Override
            public String getGroupLabel(int position) {
                if (position >= 0 && position < adapter.getItems().size()) {
                    String letter = adapter.getItems().get(position).getPinYin();
                    RecyclerView.LayoutManager manager = rvCountry.getLayoutManager();
                    if (manager != null) {
                        int p = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                        if (p >= 0 && p < adapter.getItems().size()) {
                            String currLetter = adapter.getItems().get(p).getPinYin();
                            if (currLetter.equals(letter)) {
                                sideBarCountry.setSelectLetter(letter);
                            }
                        }
                    }
                    return letter;
                }
                return null;
            }

            @Override
            public boolean isShowLocation() {
                return false;
            }
        });
        rvCountry.addItemDecoration(decoration);
        adapter.notifyDataSetChanged();
        showSideBar(decoration);
    }

    /**
     * Fills the side bar from the adapter's letters. Touching the letter at index which jumps the
     * list to that group's first row and shows the tvLetter bubble, which onActionUp hides again.
     */
    private void showSideBar(CountrySelectDecoration decoration) {
        sideBarCountry.setTextSize(ScreenUtil.sp2px(10.0F));
        sideBarCountry.setTextColor(ContextCompat.getColor(this, R.color.font_1));
        sideBarCountry.setChangeSelectLetterColor(true);

        sideBarCountry.setShowString(adapter.getLetters());
        sideBarCountry.invalidate();
        sideBarCountry.setOnLetterTouchListener(new SideBar.OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int which) {
                setLetterPosition(which);
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                // Checks that the letters array is not empty before indexing it with which.
                if (adapter.getLetters().length > 0) decoration.setSelectLetter(adapter.getLetters()[which]);
                // An offset of 0 puts the group's first row at the top of the list.
                RecyclerView.LayoutManager layoutManager = rvCountry.getLayoutManager();
                if (layoutManager != null) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(adapter.getLetterToPosition(which), 0);
                }
            }

            @Override
            public void onActionUp() {
                tvLetter.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The top margin in dp is (what + 1) * 15 - 15, which is 15 dp per side bar index: what = 0
     * gives 0 dp and what = 2 gives 30 dp.
     */
    private void setLetterPosition(int what) {
        ConstraintLayout rootLayout = findViewById(R.id.cl_content);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        // move the letter bubble next to the touched side bar entry
        constraintSet.setMargin(R.id.tv_letter, ConstraintSet.TOP, ScreenUtil.dp2px((what + 1) * 15 - 12.0F - 3.0F));
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Each edit cancels any pending message 0 and schedules a new one 200 ms later. Typing "fra"
     * quickly therefore starts one search, 200 ms after the last key.
     */
    private TextWatcher getWatcher() {
        return new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 200);
            }
        };
    }

    /**
     * Takes this activity as its callback, so the queued message ends up in handMsg.
     */
    private final MyHandler handler = new MyHandler(this);

    /**
     * Runs on the debounced message. A null text becomes an empty key and surrounding spaces are
     * trimmed, so "  de " searches "de".
     */
    @Override
    public void handMsg(Message msg) {
        String key = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
        iPresenter.v2pSearch(key);
    }

    /**
     * Shows the list and side bar and hides the tips. The filtered data goes to the adapter before
     * the key, and the side bar letters are rebuilt from the filtered set.
     */
    @Override
    public void p2vShowSearchResult(String key, List<CountryModel> countryModels) {
        setViewVisibility(View.VISIBLE, View.GONE);
        adapter.refreshData(countryModels);
        adapter.setSearchContent(key);
        sideBarCountry.setShowString(adapter.getLetters());
        sideBarCountry.invalidate();
    }

    /**
     * Hides the list and side bar, then shows the no-match tip with the searched text placed into
     * the string resource.
     */
    @Override
    public void p2vShowSearchNoResult(String content) {
        setViewVisibility(View.GONE, View.VISIBLE);
        GoogleTextView tv = findViewById(R.id.tv_search_country_no1);
        tv.setText(getResources().getString(R.string.search_plate_tips_one, content));
    }

    /**
     * Restores the given list once the search is cleared. Here the search content is reset before
     * the data is refreshed, the reverse of the match case.
     */
    @Override
    public void p2vShowSearchEmpty(List<CountryModel> countryModels) {
        setViewVisibility(View.VISIBLE, View.GONE);
        adapter.setSearchContent("");
        adapter.refreshData(countryModels);
        sideBarCountry.setShowString(adapter.getLetters());
        sideBarCountry.invalidate();
    }

    /**
     * t applies to the list and side bar, g to the empty-tips view. Each caller passes one VISIBLE
     * and one GONE, so the list and the tips never show together.
     */
    private void setViewVisibility(int t, int g) {
        rvCountry.setVisibility(t);
        sideBarCountry.setVisibility(t);
        findViewById(R.id.search_empty_tips).setVisibility(g);
    }
}
