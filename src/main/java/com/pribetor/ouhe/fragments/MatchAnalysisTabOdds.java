/*
 * Hosts the four odds sub-pages in a ViewPager under a segmented tab bar, and keeps the pager and
 * the tab bar in step in both directions. It also loads the list of odds company plans into a view
 * model scoped to the activity, which it shares with the sub-pages. On creation it fetches the
 * plan list once, publishes it, and republishes the plan whose id is stored in the activity's
 * private preferences under a per-user key. Whenever the view model's change flag is posted, it
 * fetches the list again. Unlike the first load, this reload clears the current plan when the
 * stored id is absent or no longer in the list.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.bean.CompanyListWebBean;
import com.pribetor.ouhe.bean.OddsCompanyPlan;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.MatchUtil;
import com.pribetor.ouhe.viewmodel.OddsSelectCompanyPlanViewModel;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

public class MatchAnalysisTabOdds extends LazyAndOnceFragment {

    private static final String TAG = "对阵0-指数";
    private String[] titles = {"欧指", "让球", "亚指", "大小球"};
    private List<Fragment> fragments;
    OddsSelectCompanyPlanViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than to this fragment, so sibling pages such as the Asian
        // odds page observe the same plan list and current plan.
        viewModel = ViewModelProviders.of(getActivity()).get(OddsSelectCompanyPlanViewModel.class);
        HttpClient.request(Backend.Api.companyListWeb, ApiRequestService.getApiRequest(), new LifefulApiCallBack<CompanyListWebBean>(new ApiCallback<CompanyListWebBean>() {

            @Override
            public void successCallback(CompanyListWebBean result) {
                if (result != null && result.getOddsCompanyPlan() != null) {
                    // postValue can be called from any thread, and observers receive the list
                    // later on the main thread.
                    viewModel.getSharedData().postValue(result.getOddsCompanyPlan());
                    //判断当前是否有选中的计划
                    SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
                    // A value of -1 means no plan has been saved for this key.
                    int currentPlanId = preferences.getInt(getCurrentPlanKey(),-1);
                    // On this first load, a missing id leaves the current plan untouched instead
                    // of posting null.
                    if(currentPlanId != -1){
                        for (OddsCompanyPlan oddsCompanyPlan : result.getOddsCompanyPlan()) {
                            if(oddsCompanyPlan.getOddsCompanyPlanId() == currentPlanId){
                                viewModel.getCurrentPlan().postValue(oddsCompanyPlan);
                            }
                        }
                    }
                }
            }

            @Override
            public void failedCallback(String code, String msg) {

            }
        }, this));


        // The posted Boolean is ignored: any post to the flag triggers a fresh request, for as
        // long as this fragment is at least started.
        viewModel.isChange().observe(this,aBoolean -> {
            //重新请求一次
            HttpClient.request(Backend.Api.companyListWeb, ApiRequestService.getApiRequest(), new LifefulApiCallBack<CompanyListWebBean>(new ApiCallback<CompanyListWebBean>() {

                @Override
                public void successCallback(CompanyListWebBean result) {
                    if (result != null && result.getOddsCompanyPlan() != null) {
                        viewModel.getSharedData().postValue(result.getOddsCompanyPlan());
                        //判断当前是否有选中的计划 > 方案改了之后还需要把选中的计划置空
                        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
                        int currentPlanId = preferences.getInt(getCurrentPlanKey(),-1);
                        if(currentPlanId != -1){
                            boolean hasDataSame = false;
                            for (OddsCompanyPlan oddsCompanyPlan : result.getOddsCompanyPlan()) {
                                if(oddsCompanyPlan.getOddsCompanyPlanId() == currentPlanId){
                                    hasDataSame = true;
                                    viewModel.getCurrentPlan().postValue(oddsCompanyPlan);
                                }
                            }
                            // Example: the stored id 7 was deleted on the plan editing screen, so
                            // no plan matches, and null is posted. The Asian odds page then shows
                            // all companies and stores -1.
                            if(!hasDataSame){
                                //并且置空取消
                                viewModel.getCurrentPlan().postValue(null);
                            }
                        }else{
                            // Also clears the current plan when nothing was stored.
                            viewModel.getCurrentPlan().postValue(null);
                        }
                    }
                }

                @Override
                public void failedCallback(String code, String msg) {

                }
            }, this));

        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the layout inflated earlier, so a recreated view keeps the same pager and tabs.
        if(view != null){
            return view;
        }
        Log.d(TAG, "onCreateView: ");
        view = inflater.inflate(R.layout.match_analysis_tab_odds, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        init();
    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData: ");

        SegmentTabLayout segmentTabLayout = view.findViewById(R.id.match_analysis_odds_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.match_analysis_odds_view_pager);
        // The order must match the titles array, because the pager position, the tab index and
        // titles[position] all refer to the same index 0 to 3.
        fragments = Arrays.asList(
                new MatchAnalysisTabOddsEuroOdds(),
                new MatchAnalysisTabOddsConcede(),
                new MatchAnalysisTabOddsAsiaOdds(),
                new MatchAnalysisTabOddsBigSmall());
        // The child fragment manager makes the pages owned by this fragment.
        MatchOddsAdapter matchOddsAdapter = new MatchOddsAdapter(getChildFragmentManager());
        viewPager.setAdapter(matchOddsAdapter);
        segmentTabLayout.setTabData(titles);
        // A tab tap moves the pager, and the page listener below moves the tab back, so swipes and
        // taps stay in step.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 跳转到参数指定的子tab
        Bundle arguments = getArguments();
        // The requested sub-tab comes from the fragment arguments. Any value of -1 or lower means
        // no target, and 0 to 3 select a title index.
        int insidePara = MatchUtil.getInsidePara(arguments);
        if(insidePara > -1){
            segmentTabLayout.setCurrentTab(insidePara);
            viewPager.setCurrentItem(insidePara);  //  0 1 2 3
        }
    }

    /**
     * Serves the fixed fragments list, which initData must assign before the pager asks for its
     * count or items.
     */
    private class MatchOddsAdapter extends FragmentPagerAdapter {

        public MatchOddsAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * One key per account: for user id 42 the key is "CURRENT_PLAN_ID_42". When nobody is logged
     * in, the key is null.
     */
    public static String getCurrentPlanKey() {
        return UserService.isLoggedIn() && UserService.getUserInstance() != null ? "CURRENT_PLAN_ID_" + UserService.getUserInstance().getUserId() : null;
    }
}
