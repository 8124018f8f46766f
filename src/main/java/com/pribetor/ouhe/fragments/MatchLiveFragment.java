/*
 * Hosts the live-scores screen: a three-page ViewPager of MatchLivePageFragment instances tied to
 * a tab strip, plus a drop-down popup that opens either a match-type filter dialog or a handicap
 * filter activity. All filter state goes into the fragment-scoped MatchLiveViewModel, which the
 * binding also receives, and both filter paths end by storing the new value and calling
 * onFilterChange. The ViewModel must exist before onCreateView runs, because view setup hands it
 * to the binding and seeds its current type and match type. Page changes set the current type from
 * the page's LIVE_TYPE_KEY argument and resize the tab titles.
 */
package com.pribetor.ouhe.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchLiveHandicapFilterActivity;
import com.pribetor.ouhe.databinding.FragmentMatchLiveBinding;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.viewmodel.MatchLiveViewModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 即时比分
 */

public class MatchLiveFragment extends StatisticalFragment {
    private MatchLiveViewModel mViewModel;
    private FragmentMatchLiveBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the instance is kept across configuration changes while the
        // fragment lives; onCreateView depends on it being set here.
        mViewModel = ViewModelProviders.of(this).get(MatchLiveViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built once and kept in a field; when the view is created again the same
        // root is returned, so the pager, tabs and popup are not wired a second time.
        if(mBinding==null){
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_live, container, false);
            mBinding.setLifecycleOwner(this);
            mBinding.setViewModel(mViewModel);
            NewStatusBarUtil.setPaddingSmart(getContext(),mBinding.headContainer);
            // The pager gets its adapter first so the tab strip has pages to mirror when it is
            // bound on the next line.
            setupViewPager(mBinding.viewPager);
            mBinding.tabLayout.setViewPager(mBinding.viewPager);
            // The starting label comes from the static choice held by
            // MatchLiveFilterDialogFragment, and type 1 equals the LIVE_TYPE_KEY of the first
            // page, which the pager shows first.
            mViewModel.setCurrentMatchType(getCurrentTypeString());
            mViewModel.setCurrentType(1);
            initPopupWindow();
        }
        return mBinding.getRoot();
    }

    private void initPopupWindow() {
        // The root is passed only to resolve layout params; attachToRoot is false so the view
        // belongs to the popup alone.
        View filter = LayoutInflater.from(getContext()).inflate(R.layout.match_live_filter_type_layout, (ViewGroup) mBinding.getRoot(),false);
        PopupWindow popupWindow = new PopupWindow(filter,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.FadeInOut);
        mBinding.filterContainer.setOnClickListener(v->{
            // Drops below the filter button shifted 20 dp left, then fades the activity window
            // from 1.0 to 0.7 alpha over 100 ms; the same params object is changed each frame and
            // written back with setAttributes, since editing it alone does not update the window.
            popupWindow.showAsDropDown(v,-ScreenSizeUtil.dp2px(getContext(),20),0);
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f,0.7f);
            animator.setDuration(100);
            animator.addUpdateListener(animation -> {
                params.alpha = (float) animation.getAnimatedValue();
                getActivity().getWindow().setAttributes(params);
            });
            animator.start();
        });
        // Runs the opposite fade, 0.7 back to 1 over 100 ms, on every dismiss, whether a menu item
        // closed the popup or it was closed another way, so the window is restored each time.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            ValueAnimator animator = ValueAnimator.ofFloat(0.7f,1f);
            animator.setDuration(100);
            animator.addUpdateListener(animation -> {
                params.alpha = (float) animation.getAnimatedValue();
                getActivity().getWindow().setAttributes(params);
            });
            animator.start();
        });
        View.OnClickListener onClickListener = v->{
            switch (v.getId()){
                case R.id.match_filter:
                    // Called when the dialog reports a new choice: the label is read again from
                    // the dialog's static state and handicaps are cleared, so a match-type change
                    // starts with no handicap condition before the list refreshes.
                    MatchLiveFilterDialogFragment.DialogListener listener = () -> {
                        mViewModel.setCurrentMatchType(getCurrentTypeString());
                        mViewModel.setHandicaps(null);
                        mViewModel.onFilterChange();
                    };
                    MatchLiveFilterDialogFragment fragment = new MatchLiveFilterDialogFragment();
                    Bundle bundle = new Bundle();
                    // The callback reaches the dialog through its arguments Bundle as a
                    // Serializable, with the current page type alongside it.
                    bundle.putSerializable("listener", listener);
                    bundle.putInt("type", mViewModel.getCurrentType().getValue());
                    fragment.setArguments(bundle);
                    fragment.show(getChildFragmentManager(), "1");
                    break;
                case R.id.handicap_filter:
                    Intent intent = new Intent(getContext(),MatchLiveHandicapFilterActivity.class);
                    // The current handicap condition, which may be null, goes to the activity;
                    // request code 0 is the value onActivityResult checks.
                    intent.putExtra("condition", (Serializable) mViewModel.getHandicaps());
                    startActivityForResult(intent,0);
                    break;
            }
            // Reached after either menu item, so the popup closes once an item is tapped.
            popupWindow.dismiss();
        };
        filter.findViewById(R.id.match_filter).setOnClickListener(onClickListener);
        filter.findViewById(R.id.handicap_filter).setOnClickListener(onClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the handicap activity is applied; a cancelled one leaves
        // handicaps and match type unchanged, and unlike the dialog path the match type is not
        // re-read here.
        if(requestCode==0&&resultCode== Activity.RESULT_OK){
            ArrayList<String> handicaps = data.getStringArrayListExtra("result");
            mViewModel.setHandicaps(handicaps);
            mViewModel.onFilterChange();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, not only the first, so coming back to this fragment re-applies the
        // status bar mode and the 18 sp title size that onPageSelected gives the current tab.
        NewStatusBarUtil.darkMode(getActivity(),false);
        mBinding.tabLayout.getTitleView(mBinding.tabLayout.getCurrentTab()).setTextSize(18);
    }

    private void setupViewPager(ViewPager vp) {
        // The three pages share one fragment class and differ only in LIVE_TYPE_KEY, 1, 2 and 3,
        // added in the tab order live, end, focus.
        Adapter adapter = new Adapter(getChildFragmentManager());

        Bundle bundle0 = new Bundle();
        bundle0.putInt("LIVE_TYPE_KEY", 1);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("LIVE_TYPE_KEY", 2);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("LIVE_TYPE_KEY", 3);

        MatchLivePageFragment fragment0 = new MatchLivePageFragment();
        fragment0.setArguments(bundle0);
        MatchLivePageFragment fragment1 = new MatchLivePageFragment();
        fragment1.setArguments(bundle1);
        MatchLivePageFragment fragment2 = new MatchLivePageFragment();
        fragment2.setArguments(bundle2);

        adapter.addFragment(fragment0, getString(R.string.match_live_tab_live));
        adapter.addFragment(fragment1, getString(R.string.match_live_tab_end));
        adapter.addFragment(fragment2, getString(R.string.match_live_tab_focus));

        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
            @Override
            public void onPageSelected(int position) {
                // The selected title grows to 18 and every other title shrinks to 15, so exactly
                // one tab stands out after any page change.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    if (i == position) {
                        mBinding.tabLayout.getTitleView(i).setTextSize(18);
                    } else {
                        mBinding.tabLayout.getTitleView(i).setTextSize(15);
                    }
                }
                // The type is read back from the page's own arguments rather than computed from
                // position; with the current order, position 2 gives type 3.
                mViewModel.setCurrentType(adapter.getItem(position).getArguments().getInt("LIVE_TYPE_KEY"));
            }
        });
    }

    /**
     * Maps the dialog's static index 0 to 3 onto the all, jc, bd and sfc labels; any other index
     * yields null, which callers then store as the match type.
     */
    private String getCurrentTypeString() {
        switch (MatchLiveFilterDialogFragment.getCurrentType()) {
            case 0:
                return getString(R.string.match_live_all);
            case 1:
                return getString(R.string.match_live_jc);
            case 2:
                return getString(R.string.match_live_bd);
            case 3:
                return getString(R.string.match_live_sfc);
        }
        return null;
    }
}
