/*
 * Drop-down screen with three linked lists for picking an organization, then a type, then
 * optionally a commodity. Each time it is shown, it reads an OrganzationTempTypeBean from its
 * arguments, hands it to the presenter and slides the content panel in. The presenter answers
 * through the p2v methods, which fill the adapters and size the second and third lists. A final
 * choice, or a tap on the dim area below, plays the hide animation. When that ends, the screen
 * posts an OrganizationTypeCloseEvent with the three indexes over EventBus.
 */
package com.evretra.bls.data.organization.type.view;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.organization.type.entity.OrganizationTypeCloseEvent;
import com.evretra.bls.data.organization.type.entity.OrganzationTempTypeBean;
import com.evretra.bls.data.organization.type.entity.OrganzationTypeUiBean;
import com.evretra.bls.data.organization.type.interfaces.OrganizationTypeMVP;
import com.evretra.bls.data.organization.type.presenter.ImpOrganizationTypePresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganizationTypeFragment extends BaseFragment implements OrganizationTypeMVP.IView {

    /**
     * Created with the fragment itself as the view, so presenter callbacks land in the p2v methods
     * below.
     */
    private final OrganizationTypeMVP.IPresenter iPresenter = new ImpOrganizationTypePresenter(this);
    View vBottom;
    RecyclerView rv1;
    RecyclerView rv2;
    RecyclerView rv3;
    LinearLayout vContent;

    private OrganizationTypeAdapter adapter1;
    private OrganizationTypeAdapter adapter2;
    private OrganizationTypeAdapter adapter3;


    @Override
    protected void bindView(Object o, View view) {
        vBottom = view.findViewById(R.id.v_bottom);
        rv1 = view.findViewById(R.id.rv1);
        rv2 = view.findViewById(R.id.rv2);
        rv3 = view.findViewById(R.id.rv3);
        vContent = view.findViewById(R.id.v_content);
        view.findViewById(R.id.v_content);
        view.setOnClickListener(v -> onClickContent());
        // Tapping the dim area closes without a choice, posting -1 for all three indexes.
        vBottom.setOnClickListener(v -> onClicBottom());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_organization_type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because showWithAnim asks the presenter for data, and its
        // callbacks write to the adapters that initView creates.
        initView();
        showWithAnim();
    }

    private void initView() {
        rv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter1 = new OrganizationTypeAdapter(iPresenter, 0);
        adapter1.setStyle(OrganizationTypeAdapter.STYLE_BG_CHANGE);
        rv1.setAdapter(adapter1);

        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter2 = new OrganizationTypeAdapter(iPresenter, 1);
        adapter2.setStyle(OrganizationTypeAdapter.STYLE_TEXT_CHANGE);
        rv2.setAdapter(adapter2);

        rv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter3 = new OrganizationTypeAdapter(iPresenter, 2);
        adapter3.setStyle(OrganizationTypeAdapter.STYLE_YES_CHANGE);
        rv3.setAdapter(adapter3);
    }

    public void onClickContent() {

    }

    public void onClicBottom() {
        hideWithAnim(-1, -1, -1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing again rereads the arguments, resetting the presenter's tree and selections to
        // whatever they hold.
        if (!isHidden()) {
            showWithAnim();
        }
    }

    private void showWithAnim() {
        // vBottom is null until bindView runs, and without arguments there is no tree to show, so
        // both cases skip loading and animation.
        if (vBottom != null && getArguments() != null) {
            OrganzationTempTypeBean temp = (OrganzationTempTypeBean) getArguments().getSerializable("action_tag");
            // Loading runs before the animations start; v2pInitData calls p2vShowData directly, so
            // the panel slides in already filled.
            iPresenter.v2pSetInitData(temp);
            iPresenter.v2pInitData();

            AlphaAnimation alpha = new AlphaAnimation(0F, 1F);
            alpha.setDuration(300); // 设置动画显示时间
            vBottom.startAnimation(alpha);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            // Moves from one own height above its place (y = -1) down to it, while fading in over
            // 300 ms.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, -1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(animation);
            animationSet.setDuration(300);

            vContent.startAnimation(animationSet);
        }
    }

    /**
     * The three values go into the close event unchanged, -1 included.
     */
    public void hideWithAnim(int select1, int select2, int select3) {
        if (vBottom != null) {
            AlphaAnimation alpha = new AlphaAnimation(1F, 0F);
            alpha.setDuration(200); // 设置动画显示时间
            vBottom.startAnimation(alpha);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            // Reverse of the show motion: slides up one own height and fades out in 200 ms.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, -1);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(animation);
            animationSet.setDuration(200);

            vContent.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posting waits for the slide-out to end, so the close is reported after the
                    // panel has animated away.
                    EventBus.getDefault().post(new OrganizationTypeCloseEvent(select1, select2, select3));

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void p2vShowData(List<OrganzationTypeUiBean> tab1Data, int select1, List<OrganzationTypeUiBean> tab2Data, int select2, List<OrganzationTypeUiBean> tab3Data, String selectId) {
        showAdapter(tab1Data, select1, adapter1);
        // An empty third list means the selected type is the last level, so the second list takes
        // the check-mark style and receives selectId; otherwise the mark moves to the third list.
        if (tab3Data.size() == 0) {
            adapter2.setStyle(OrganizationTypeAdapter.STYLE_YES_CHANGE);
            adapter2.setSelectId(selectId);
            adapter3.setSelectId(null);
        } else {
            adapter2.setStyle(OrganizationTypeAdapter.STYLE_TEXT_CHANGE);
            adapter2.setSelectId(null);
            adapter3.setSelectId(selectId);
        }
        showAdapter(tab2Data, select2, adapter2);
        showTab3(tab3Data);
    }

    /**
     * Generic helper despite its parameter names; it serves all three adapters.
     */
    private void showAdapter(List<OrganzationTypeUiBean> tab1Data, int select1, OrganizationTypeAdapter adapter1) {
        adapter1.setDatas(tab1Data);
        adapter1.setSelect(select1);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void p2vShowChangeTab1(int select1, List<OrganzationTypeUiBean> tab2Data, List<OrganzationTypeUiBean> tab3Data) {
        adapter1.setSelect(select1);
        adapter1.notifyDataSetChanged();

        // The second-list selection resets to 0 to match the presenter, and its style depends on
        // whether type 0 has commodities.
        adapter2.setStyle(tab3Data.size() == 0 ? OrganizationTypeAdapter.STYLE_YES_CHANGE : OrganizationTypeAdapter.STYLE_TEXT_CHANGE);
        showAdapter(tab2Data, 0, adapter2);
        showTab3(tab3Data);
    }

    @Override
    public void p2vShowChangeTab2(int select2, List<OrganzationTypeUiBean> tab3Data) {
        adapter2.setSelect(select2);
        adapter2.notifyDataSetChanged();
        showTab3(tab3Data);
    }

    private void showTab3(List<OrganzationTypeUiBean> tab3Data) {
        // rv2 and rv3 share the row by layout weight: without a third list rv2 gets weight 275,
        // otherwise 126 beside rv3.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv2.getLayoutParams();
        if (tab3Data.size() == 0) {
            layoutParams.weight = 275;
            rv2.setLayoutParams(layoutParams);
            rv3.setVisibility(View.GONE);
        } else {
            layoutParams.weight = 126;
            rv2.setLayoutParams(layoutParams);
            rv3.setVisibility(View.VISIBLE);
            // -1 matches no position; the third list marks its row by key instead.
            showAdapter(tab3Data, -1, adapter3);
        }
    }

    @Override
    public void p2vShowChangeTab2(int select1, int select2, int select3) {
        // Reached for a type without commodities: the selection is shown, then the screen closes
        // with these indexes.
        adapter2.setSelect(select2);
        adapter2.notifyDataSetChanged();
        hideWithAnim(select1, select2, select3);
    }

    @Override
    public void p2vShowChangeTab3(int select1, int select2, int select3) {
        // A commodity tap is always final, so after marking it the screen closes with all three
        // indexes.
        adapter3.setSelect(select3);
        adapter3.notifyDataSetChanged();
        hideWithAnim(select1, select2, select3);
    }

}
