/*
 * Hosts the community screen: a pull-to-refresh header list of top content above a four-tab pager
 * of child lists, plus two publish buttons and a sort popup. It owns the CommunityHomeViewModel
 * that the children fetch through their parent fragment. The pager writes the selected page into
 * it, the refresh layout sets its refreshing flag, and the popup sets its sort value. Children
 * respond by reloading, pushing top content back and clearing the refreshing flag, which finishes
 * the refresh animation here. The root view is built once, and system UI visibility is saved on
 * pause and restored on start.
 */
package com.pribetor.ouhe.fragments;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityAddArticleActivity;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter;
import com.pribetor.ouhe.databinding.FragmentCommunityBinding;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.viewmodel.CommunityHomeViewModel;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Its onItemClick serves the header list of top content.
 */
public class CommunityFragment extends StatisticalFragment implements AdapterView.OnItemClickListener {
    private List<Fragment> mFragments;
    private CommunityHomeViewModel mViewModel;
    private BaseBindingRecyclerAdapter<ArticleShortModel> mAdapter;
    private RefreshLayout mRefreshLayout;
    private View view;
    private PopupWindow mSortPopupWindow;
    /**
     * -1 means nothing has been saved yet, so onStart leaves the window flags alone until the
     * first pause.
     */
    private int mSystemUiVisibility = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(CommunityHomeViewModel.class);

        CommunityArticleShort articleShortFragmentFirst = new CommunityArticleShort();
        Bundle bundleAllTypeZero = new Bundle();
        bundleAllTypeZero.putInt("TYPE_KEY", 0);
        articleShortFragmentFirst.setArguments(bundleAllTypeZero);

        CommunityArticleShort articleShortFragmentSecond = new CommunityArticleShort();
        Bundle bundleAllTypeOne = new Bundle();
        bundleAllTypeOne.putInt("TYPE_KEY", 1);
        articleShortFragmentSecond.setArguments(bundleAllTypeOne);

        CommunityArticleShort articleShortFragmentFourth = new CommunityArticleShort();
        Bundle bundleAllTypeTwo = new Bundle();
        bundleAllTypeTwo.putInt("TYPE_KEY", 2);
        articleShortFragmentFourth.setArguments(bundleAllTypeTwo);
        // Order is fixed to match getPageTitle: type 0, type 1, the following tab, then type 2;
        // CommunityArticleShort relies on type 2 sitting at page 3 and the focus tab on page 2.
        mFragments = Arrays.asList(articleShortFragmentFirst, articleShortFragmentSecond, new CommunityArticleShortFocus(), articleShortFragmentFourth);

        mAdapter = new BaseBindingRecyclerAdapter<>(R.layout.community_top_item_layout, this);
        // Top content pushed up by the child lists replaces the header rows.
        mViewModel.getTopContent().observe(this, newData -> {
            mAdapter.refresh(newData);
        });
        // Only false finishes the refresh; children set it false once their refresh state leaves
        // LOADING.
        mViewModel.getRefreshing().observe(this, item -> {
            if (item != null && !item) {
                mRefreshLayout.finishRefresh();
            }
        });

        // 管理状态栏
        NewStatusBarUtil.darkMode(getActivity(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only while view is null, so the pager, adapters and popup are set up once per
        // fragment instance and reused.
        if (view == null) {
            FragmentCommunityBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false);
            // Giving the binding this lifecycle owner and the view model lets layout expressions
            // follow its LiveData.
            binding.setLifecycleOwner(this);
            binding.setViewModel(mViewModel);
            view = binding.getRoot();
            baseTitleImmersive(view);
            SlidingTabLayout slidingTabLayout = view.findViewById(R.id.community_tab_layout);
            ViewPager viewPager = view.findViewById(R.id.community_view_pager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Children compare against this index to decide whether a shared refresh is
                    // theirs.
                    mViewModel.setCurrentPage(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Uses the child fragment manager, so each tab's getParentFragment is this fragment,
            // which is how the tabs reach the shared view model.
            viewPager.setAdapter(new CommunityViewPagerAdapter(getChildFragmentManager()));
            slidingTabLayout.setViewPager(viewPager);

            // One listener serves both publish controls.
            View.OnClickListener listener = (v) -> {
                Intent intent = new Intent(getContext(), CommunityAddArticleActivity.class);
                startActivity(intent);
            };

            view.findViewById(R.id.community_add_article).setOnClickListener(listener);
            view.findViewById(R.id.publish_content).setOnClickListener(listener);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(mAdapter);
            mRefreshLayout = binding.refreshLayout;
            // Pull-to-refresh only raises the shared flag; the child on the current page does the
            // reload.
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                mViewModel.setRefreshing(true);
            });

            // popupWindow
            initSortPopupWindow();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSystemUiVisibility != -1) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the decor flags on each pause so onStart can write them back.
        mSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
    }

    private void initSortPopupWindow() {
        // Inflated with the root as parent for layout params but not attached; the popup is
        // created focusable and wraps its content.
        View popupContent = LayoutInflater.from(getContext()).inflate(R.layout.community_sort_select_layout, (ViewGroup) view, false);
        mSortPopupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSortPopupWindow.setAnimationStyle(R.style.FadeInOut);

        view.findViewById(R.id.community_sort_button).setOnClickListener(item -> {
            // Shows the popup 20 dp left of the sort button and fades the window alpha from 1 to
            // 0.7 over 100 ms, reusing one params object for every frame.
            mSortPopupWindow.showAsDropDown(item, -ScreenSizeUtil.dp2px(getContext(), 20), 0);
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.7f);
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(animation -> {
                params.alpha = (float) animation.getAnimatedValue();
                getActivity().getWindow().setAttributes(params);
            });
            valueAnimator.start();
        });
        // Every dismissal, cancel included, reverses the dim from 0.7 back to 1 over 100 ms.
        mSortPopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1);
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(animation -> {
                params.alpha = (float) animation.getAnimatedValue();
                getActivity().getWindow().setAttributes(params);
            });
            valueAnimator.start();
        });
        // Sets the sort only when it differs from the current one, so picking the active sort
        // again does not reload the all tab; cancel falls to default, and every branch ends by
        // dismissing the popup.
        View.OnClickListener onClickListener = inner -> {
            switch (inner.getId()) {
                case R.id.sort_publish_select:
                    if (mViewModel.getSort().getValue() != CommunityHomeViewModel.PUBLISH_SORT) {
                        mViewModel.setSort(CommunityHomeViewModel.PUBLISH_SORT);
                    }
                    break;
                case R.id.sort_reply_select:
                    if (CommunityHomeViewModel.REPLY_SORT != mViewModel.getSort().getValue()) {
                        mViewModel.setSort(CommunityHomeViewModel.REPLY_SORT);
                    }
                    break;
                default:
                    break;
            }
            mSortPopupWindow.dismiss();
        };
        popupContent.findViewById(R.id.sort_publish_select).setOnClickListener(onClickListener);
        popupContent.findViewById(R.id.sort_reply_select).setOnClickListener(onClickListener);
        popupContent.findViewById(R.id.sort_cancel).setOnClickListener(onClickListener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.get(position);
        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("community_article_id", mAdapter.get(position).getContentId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private class CommunityViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Serves the prebuilt mFragments list by position rather than creating new fragments.
         */
        CommunityViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the mFragments order; any position from 3 upward gets the last title.
            if (position == 0) {
                return "全部";
            } else if (position == 1) {
                return "精华";
            } else if (position == 2) {
                return "关注";
            } else {
                return "收藏";
            }
        }
    }
}
