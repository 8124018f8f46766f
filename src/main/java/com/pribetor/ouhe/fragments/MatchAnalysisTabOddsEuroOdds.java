/*
 * Shows the European odds for the current match in four child fragments (odds table, Kelly, chart
 * and horizontal table) and lets the user narrow the rows to a saved company plan. fetchData keeps
 * the full odds list and firstOpenCompany, sends the trans and change data straight to the chart,
 * then restores the plan id saved in the activity preferences. It looks that id up in the
 * activity-scoped view model's plan list and passes the plan's company ids to filterData. Picking
 * a plan in the popup posts it to the view model's current plan. The observer registered in
 * onCreate then refilters and saves the new id, with -1 meaning all companies.
 */
package com.pribetor.ouhe.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CompanyCustomActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.EuroOddsRequest;
import com.pribetor.ouhe.bean.OddsCompanyPlan;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.services.MatchService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.viewmodel.OddsSelectCompanyPlanViewModel;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisTabOddsEuroOdds extends LazyAndOnceFragment {
    private static final String TAG = "对阵0-指数-欧指";
    /**
     * Unfiltered rows from the last successful response. filterData always filters from this full
     * list, so switching to a wider plan brings rows back. While it is null, filterData does
     * nothing.
     */
    private List<MatchAnalysisOddsEuroModel.Odds> oddsList;
    private LinearLayout companySelect;
    private TextView currentCompanyView;
    private OddsSelectCompanyPlanViewModel viewModel;
    /**
     * The value is passed along with the filtered rows to the odds table and the horizontal table.
     */
    private Long firstOpenCompany;
    private ArrayList<Fragment> fragments;
    private Fragment matchAnalysisTabOddsEuroOddsOdds;
    private Fragment matchAnalysisTabOddsEuroOddsKelly;
    private Fragment matchAnalysisTabOddsEuroOddsChart;
    private Fragment matchAnalysisTabOddsEuroOddsHorizontalTable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to the activity shares the current plan, the plan list and the
        // change flag with any other fragment of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(OddsSelectCompanyPlanViewModel.class);
        // LiveData only delivers while this fragment is at least started, which comes after
        // onCreateView has set currentCompanyView. A null plan means all companies, and its id is
        // saved as -1.
        viewModel.getCurrentPlan().observe(this, plan -> {
            SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
            if (plan == null) {
                filterData(null);
                currentCompanyView.setText("全部公司");
                editor.putInt(MatchAnalysisTabOdds.getCurrentPlanKey(), -1);
                editor.apply();
            } else {
                // The plan string is parsed as a JSON array of companies, and only their cids are
                // kept. For example, a plan whose companies have cid 3 and 8 gives cids [3, 8],
                // and filterData then keeps only the rows with those cids.
                List<OddsCompanyModel> list = JSONObject.parseArray(plan.getPlan(), OddsCompanyModel.class);
                List<Integer> cids = Stream.of(list).map(OddsCompanyModel::getCid).collect(Collectors.toList());
                filterData(cids);
                currentCompanyView.setText(plan.getPlanName());
                editor.putInt(MatchAnalysisTabOdds.getCurrentPlanKey(), plan.getOddsCompanyPlanId());
                editor.apply();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            return view;
        }

        Log.d(TAG, "onCreateView: ");

        // The list order must match the tab titles below. Index 2 is the chart, which onTabSelect
        // treats specially.
        fragments = new ArrayList<>();
        matchAnalysisTabOddsEuroOddsOdds = new MatchAnalysisTabOddsEuroOddsTable();
        matchAnalysisTabOddsEuroOddsKelly = new MatchAnalysisTabOddsEuroOddsKelly();
        matchAnalysisTabOddsEuroOddsChart = new MatchAnalysisTabOddsEuroOddsChart();
        matchAnalysisTabOddsEuroOddsHorizontalTable = new MatchAnalysisTabOddsEuroOddsHorizontalTable();
        fragments.add(matchAnalysisTabOddsEuroOddsOdds);
        fragments.add(matchAnalysisTabOddsEuroOddsKelly);
        fragments.add(matchAnalysisTabOddsEuroOddsChart);
        fragments.add(matchAnalysisTabOddsEuroOddsHorizontalTable);

        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_euro_odds, container, false);
        SegmentTabLayout tabLayout = view.findViewById(R.id.odds_tab_layout);
        String[] tabs = {"欧指", "凯利", "图解", "横排"};
        tabLayout.setTabData(tabs, getActivity(), R.id.odds_frame_layout, fragments);

        companySelect = view.findViewById(R.id.compnay_select);
        currentCompanyView = view.findViewById(R.id.current_company);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The company selector is hidden on the chart tab, because the chart receives
                // unfiltered data and filterData never updates it. It is also hidden when there
                // are no odds rows to filter.
                if (position == 2 || oddsList == null || oddsList.isEmpty()) {
                    companySelect.setVisibility(View.GONE);
                } else {
                    companySelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The clicked selector view becomes the popup's anchor.
        companySelect.setOnClickListener(this::showPopupWindow);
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
        fetchData();
    }

    private void fetchData() {
        String matchId = String.valueOf(MatchService.getMatchModel().getMatchId());

        HttpClient.request(Backend.Api.euroOdds, new EuroOddsRequest(matchId), new LifefulApiCallBack<>(new ApiCallback<MatchAnalysisOddsEuroModel>() {
            @Override
            public void successCallback(MatchAnalysisOddsEuroModel res) {
                // A null result clears all four children and hides the company selector.
                if (res == null) {
                    ((MatchAnalysisTabOddsEuroOddsTable)matchAnalysisTabOddsEuroOddsOdds).showData(null, null);
                    ((MatchAnalysisTabOddsEuroOddsKelly)matchAnalysisTabOddsEuroOddsKelly).showData(null);
                    ((MatchAnalysisTabOddsEuroOddsChart)matchAnalysisTabOddsEuroOddsChart).showData(null, null);
                    ((MatchAnalysisTabOddsEuroOddsHorizontalTable)matchAnalysisTabOddsEuroOddsHorizontalTable).showData(null, null);
                    companySelect.setVisibility(View.GONE);
                } else {
                    oddsList = res.getOddsList();
                    firstOpenCompany = res.getFirstOpenCompany();
                    // An empty list only hides the selector. The chart and plan restore below
                    // still run.
                    if (oddsList == null || oddsList.isEmpty()) {
                        companySelect.setVisibility(View.GONE);
                    }

                    ((MatchAnalysisTabOddsEuroOddsChart)matchAnalysisTabOddsEuroOddsChart).showData(res.getTrans(), res.getChange());
                    // The chart has already been fed unfiltered data. Restoring the saved plan now
                    // affects only the three list fragments.
                    SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
                    // If no plan has been saved, the default -1 leaves cids null, and all
                    // companies are shown.
                    int currentPlanId = prefs.getInt(MatchAnalysisTabOdds.getCurrentPlanKey(), -1);
                    List<Integer> cids = null;
                    if (currentPlanId != -1) {
                        // The lookup depends on the plan list already being loaded into the view
                        // model. If the list is missing or no id matches, cids stays null and the
                        // label is not changed.
                        List<OddsCompanyPlan> plans = viewModel.getSharedData().getValue();
                        if (plans != null && !plans.isEmpty()) {
                            for (OddsCompanyPlan plan : plans) {
                                if (plan.getOddsCompanyPlanId() == currentPlanId) {
                                    List<OddsCompanyModel> list = JSONObject.parseArray(plan.getPlan(), OddsCompanyModel.class);
                                    cids = Stream.of(list).map(OddsCompanyModel::getCid).collect(Collectors.toList());
                                    currentCompanyView.setText(plan.getPlanName());
                                }
                            }
                        }
                    }
                    // This runs on every successful response, so a new fetch reapplies the
                    // restored plan instead of showing all rows.
                    filterData(cids);
                }
            }

            @Override
            public void failedCallback(String errCode, String msg) {
                ((MatchAnalysisTabOddsEuroOddsTable)matchAnalysisTabOddsEuroOddsOdds).showData(null, null);
                ((MatchAnalysisTabOddsEuroOddsHorizontalTable)matchAnalysisTabOddsEuroOddsHorizontalTable).showData(null, null);
                ((MatchAnalysisTabOddsEuroOddsKelly)matchAnalysisTabOddsEuroOddsKelly).showData(null);
                ((MatchAnalysisTabOddsEuroOddsChart)matchAnalysisTabOddsEuroOddsChart).showData(null, null);
                companySelect.setVisibility(View.GONE);
            }
        }, this));
    }

    /**
     * A null cids pushes the full list itself. A non-null list, even an empty one, builds a new
     * list of only the matching rows, so an empty plan gives empty tables. Only the table, Kelly
     * and horizontal fragments are refreshed here.
     */
    private void filterData(List<Integer> cids) {
        if (oddsList != null) {
            List<MatchAnalysisOddsEuroModel.Odds> list = oddsList;
            if (cids != null) {
                list = new ArrayList<>();
                for (MatchAnalysisOddsEuroModel.Odds odds : oddsList) {
                    if (cids.contains(odds.getCid())) {
                        list.add(odds);
                    }
                }
            }
            ((MatchAnalysisTabOddsEuroOddsTable)matchAnalysisTabOddsEuroOddsOdds).showData(list, firstOpenCompany);
            ((MatchAnalysisTabOddsEuroOddsKelly)matchAnalysisTabOddsEuroOddsKelly).showData(list);
            ((MatchAnalysisTabOddsEuroOddsHorizontalTable)matchAnalysisTabOddsEuroOddsHorizontalTable).showData(list, firstOpenCompany);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放数据
        MatchAnalysisOddsService.setEuroModel(null);
    }

    private void showPopupWindow(View view) {
        // The parameter view is the anchor and shadows the field, so this.view is the fragment
        // root used for layout params. With attachToRoot false, the content is not added to it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.match_analysis_odds_select_company_layout, (ViewGroup)this.view, false);
        List<OddsCompanyPlan> plans = viewModel.getSharedData().getValue();
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.FadeInOut);
        // On dismiss, the activity window's alpha animates from 0.8 back to 1.0 over 100 ms,
        // undoing the dimming started after showAsDropDown.
        window.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1.0f);
            animator.setDuration(100);
            animator.addUpdateListener(valueAnimator -> {
                attributes.alpha = (float) valueAnimator.getAnimatedValue();
                getActivity().getWindow().setAttributes(attributes);
            });
            animator.start();
        });
        // One row is added for each saved plan. Tapping a row posts that plan to the current plan,
        // whose observer in onCreate refilters, relabels and saves the choice.
        if (plans != null && !plans.isEmpty()) {
            ViewGroup container = contentView.findViewById(R.id.container);
            for (OddsCompanyPlan plan : plans) {
                View item = LayoutInflater.from(container.getContext()).inflate(R.layout.match_analysis_odds_select_company_item_layout, container, false);
                TextView textView = item.findViewById(R.id.item);
                textView.setText(plan.getPlanName());
                item.setOnClickListener(v -> {
                    viewModel.getCurrentPlan().postValue(plan);
                    window.dismiss();
                });
                container.addView(item);
            }
        }
        // Tapping "all" posts null, which the observer handles as all companies. Settings sends a
        // logged-out user to login and otherwise opens CompanyCustomActivity with request code 99.
        // The popup is dismissed either way.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.all:
                    viewModel.getCurrentPlan().postValue(null);
                    break;
                case R.id.settings:
                    if (!UserService.isLoggedIn()) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), CompanyCustomActivity.class);
                        startActivityForResult(intent, 99);
                    }
                    break;
                default:
                    break;
            }
            window.dismiss();
        };
        contentView.findViewById(R.id.all).setOnClickListener(listener);
        contentView.findViewById(R.id.settings).setOnClickListener(listener);
        // The popup drops below the anchor, offset 5 dp converted to pixels.
        window.showAsDropDown(view, 0, ScreenSizeUtil.dp2px(getContext(), 5));
        // While the popup is showing, the activity window dims from alpha 1.0 to 0.8 over 100 ms.
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.8f);
        animator.setDuration(100);
        animator.addUpdateListener(valueAnimator -> {
            attributes.alpha = (float) valueAnimator.getAnimatedValue();
            getActivity().getWindow().setAttributes(attributes);
        });
        animator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only for request code 99 with RESULT_OK. Only when the isChange
        // extra is true (it defaults to false) is true posted to the shared isChange LiveData.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("isChange", false)) {
                viewModel.isChange().postValue(true);
            }
        }
    }
}
