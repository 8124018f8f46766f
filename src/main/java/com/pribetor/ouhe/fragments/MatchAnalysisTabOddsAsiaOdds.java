/*
 * Shows Asian handicap odds for the current match in three child pages (table, chart and
 * horizontal table), switched by a segmented tab bar, with a company plan drop-down beside them.
 * It fetches the odds when data loading starts, caches the model in MatchAnalysisOddsService, and
 * keeps the full row list. Only the two table pages receive rows filtered by the selected plan's
 * company ids; the chart gets the unfiltered win rate and change data. The selected plan lives in
 * the activity-scoped view model shared with MatchAnalysisTabOdds. Observing that plan filters the
 * rows, updates the label and stores the plan id under the per-user preference key. Returning from
 * plan editing with a change posts the view model's change flag, so the parent reloads the plan
 * list.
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

import androidx.annotation.NonNull;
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
import com.pribetor.ouhe.api.request.AsiaOddsRequest;
import com.pribetor.ouhe.bean.OddsCompanyPlan;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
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

public class MatchAnalysisTabOddsAsiaOdds extends LazyAndOnceFragment {

    private static final String TAG = "对阵0-指数-亚指";

    /**
     * Held as Fragment and cast to the concrete page type at each use.
     */
    private Fragment matchAnalysisTabOddsAsiaOddsTable;
    private Fragment matchAnalysisTabOddsAsiaOddsChart;
    private Fragment matchAnalysisTabOddsAsiaOddsHorizontalTable;

    private LinearLayout companySelect;

    /**
     * Full, unfiltered rows from the last successful fetch; filterData reads this list and does
     * nothing while it is null.
     */
    private List<MatchAnalysisOddsAsiaModel.Odds> oddsList;

    private TextView currentCompanyView;

    private OddsSelectCompanyPlanViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(OddsSelectCompanyPlanViewModel.class);
        // LiveData calls this observer only while the fragment is started, which comes after
        // onCreateView has set currentCompanyView.
        viewModel.getCurrentPlan().observe(this,plan -> {
            SharedPreferences.Editor edit = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
            if(plan == null){
                filterData(null);
                currentCompanyView.setText("全部公司");
                // A null plan means all companies, and -1 is stored so that later loads treat no
                // plan as chosen.
                edit.putInt(MatchAnalysisTabOdds.getCurrentPlanKey(),-1);
                edit.apply();
            }else{
                // The plan's JSON array is parsed into company models, and only their cid values
                // are kept. Example: a plan listing companies with cid 3 and 8 yields [3, 8].
                filterData(Stream.of(JSONObject.parseArray(plan.getPlan(), OddsCompanyModel.class)).map(OddsCompanyModel::getCid).collect(Collectors.toList()));
                currentCompanyView.setText(plan.getPlanName());
                //保存当前方案
                edit.putInt(MatchAnalysisTabOdds.getCurrentPlanKey(),plan.getOddsCompanyPlanId());
                edit.apply();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the inflated layout, so the child pages are created once and the fields cast
        // elsewhere keep pointing at them.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds, container, false);

        SegmentTabLayout segmentTabLayout = view.findViewById(R.id.asia_odds_tab_layout);
        Log.d(TAG, "onCreateView: ");
        //初始化子fragment
        ArrayList<Fragment> objects = new ArrayList<>();

        matchAnalysisTabOddsAsiaOddsTable = new MatchAnalysisTabOddsAsiaOddsTable();
        matchAnalysisTabOddsAsiaOddsChart = new MatchAnalysisTabOddsAsiaOddsChart();
        matchAnalysisTabOddsAsiaOddsHorizontalTable = new MatchAnalysisTabOddsAsiaOddsHorizontalTable();

        objects.add(matchAnalysisTabOddsAsiaOddsTable);
        objects.add(matchAnalysisTabOddsAsiaOddsChart);
        objects.add(matchAnalysisTabOddsAsiaOddsHorizontalTable);

        companySelect = view.findViewById(R.id.compnay_select);

        // This overload takes the fragment list and a container id, so the tab bar itself swaps
        // the three pages, in title order, into the frame layout.
        segmentTabLayout.setTabData(new String[]{"亚指", "图解", "横排"}, getActivity(), R.id.asia_odds_frame_layout, objects);

        currentCompanyView = view.findViewById(R.id.current_company);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The chart page (index 1) shows unfiltered data, so the selector is hidden there.
                // The other pages show it only when there are rows to filter.
                if (position == 1) {
                    //图解隐藏
                    companySelect.setVisibility(View.GONE);
                } else {
                    if (oddsList != null && !oddsList.isEmpty()) {
                        //显示公司选择
                        companySelect.setVisibility(View.VISIBLE);
                    } else {
                        companySelect.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        companySelect.setOnClickListener(v -> showPopupWindow(v));
        return view;
    }

    /**
     * Builds the plan picker each time it opens, from the current contents of the view model.
     */
    private void showPopupWindow(View anchor) {
        View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.match_analysis_odds_select_company_layout, (ViewGroup) view, false);
        // This is null or empty when the parent's plan request has not returned or failed; the
        // popup then offers only the all-companies and settings entries.
        List<OddsCompanyPlan> plans = viewModel.getSharedData().getValue();

        // The final true makes the popup focusable, so the back key or a touch outside dismisses
        // it and runs the listener below.
        final PopupWindow popupWindow =
                new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 使用style
        popupWindow.setAnimationStyle(R.style.FadeInOut);
        // Raises the window alpha from 0.8 back to 1 over 100 ms, undoing the dimming applied when
        // the popup is shown.
        popupWindow.setOnDismissListener(() -> {
            final WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f, 1f);
            valueAnimator.setDuration(100);
            valueAnimator.addUpdateListener(animation -> {
                attributes.alpha = (float) animation.getAnimatedValue();
                getActivity().getWindow().setAttributes(attributes);
            });
            valueAnimator.start();
        });
        if (plans != null && !plans.isEmpty()) {
            //显示方案
            ViewGroup container = popupView.findViewById(R.id.container);

            for (OddsCompanyPlan plan : plans) {
                View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.match_analysis_odds_select_company_item_layout, container, false);
                TextView viewById = inflate.findViewById(R.id.item);
                viewById.setText(plan.getPlanName());
                // Posting the plan triggers the observer in onCreate, which filters the rows,
                // relabels the selector and saves the plan id.
                inflate.setOnClickListener(v -> {
                    viewModel.getCurrentPlan().postValue(plan);
                    popupWindow.dismiss();
                });
                container.addView(inflate);
            }
        }
        // Shared by both fixed entries. The all-companies entry posts null. The settings entry
        // opens login when logged out, and otherwise opens plan editing with request code 99,
        // which onActivityResult checks. Both entries then dismiss the popup.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.all:
                    viewModel.getCurrentPlan().postValue(null);
                    break;
                case R.id.settings:
                    if (!UserService.isLoggedIn()) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivityForResult(new Intent(getContext(), CompanyCustomActivity.class), 99);
                    }
                    break;
                default:
            }
            popupWindow.dismiss();
        };
        popupView.findViewById(R.id.all).setOnClickListener(listener);
        popupView.findViewById(R.id.settings).setOnClickListener(listener);

        // Drops the popup below the selector, 5 dp lower.
        popupWindow.showAsDropDown(anchor, 0, ScreenSizeUtil.dp2px(getContext(), 5));

        // Dims the activity window to 80% alpha while the popup is open; the dismiss listener
        // reverses this.
        final WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.8f);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            attributes.alpha = (float) animation.getAnimatedValue();
            getActivity().getWindow().setAttributes(attributes);
        });
        valueAnimator.start();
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
        // The match id comes from the model currently held by MatchService.
        String matchId = String.valueOf(MatchService.getMatchModel().getMatchId());
        AsiaOddsRequest oddsRequest = new AsiaOddsRequest(matchId);
        HttpClient.request(Backend.Api.asiaOdds, oddsRequest, new LifefulApiCallBack<MatchAnalysisOddsAsiaModel>(new ApiCallback<MatchAnalysisOddsAsiaModel>() {
            @Override
            public void successCallback(MatchAnalysisOddsAsiaModel result) {
                // Without a result, all three pages are shown empty and the selector is hidden.
                if (result == null) {
                    ((MatchAnalysisTabOddsAsiaOddsTable) matchAnalysisTabOddsAsiaOddsTable).showData(null);
                    ((MatchAnalysisTabOddsAsiaOddsChart) matchAnalysisTabOddsAsiaOddsChart).showData(null, null);
                    ((MatchAnalysisTabOddsAsiaOddsHorizontalTable) matchAnalysisTabOddsAsiaOddsHorizontalTable).showData(null);
                    companySelect.setVisibility(View.GONE);
                } else {
                    // Cached for other readers; onDestroy clears it again.
                    MatchAnalysisOddsService.setAsiaModel(result);
                    oddsList = result.getOddsList();
                    // With no rows there is nothing to filter, so the selector is hidden.
                    if (oddsList == null || oddsList.isEmpty()) {
                        companySelect.setVisibility(View.GONE);
                    }
                    ((MatchAnalysisTabOddsAsiaOddsChart) matchAnalysisTabOddsAsiaOddsChart).showData(result.getWinRate(), result.getChange());
                    //判断该用户是否已经选中方案，没有则显示全部公司
                    List<Integer> list = null;
                    SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
                    int currentPlanId = preferences.getInt(MatchAnalysisTabOdds.getCurrentPlanKey(),-1);
                    // The stored id is resolved against the plan list already in the view model.
                    // If that list has not arrived, or the id is missing from it, the list stays
                    // null and all companies are shown, with the label left as it is.
                    if(currentPlanId != -1){
                        List<OddsCompanyPlan> plans = viewModel.getSharedData().getValue();
                        if(plans != null && !plans.isEmpty()){
                            for (OddsCompanyPlan plan : plans) {
                                if(plan.getOddsCompanyPlanId() == currentPlanId){
                                    list = Stream.of(JSONObject.parseArray(plan.getPlan(), OddsCompanyModel.class)).map(OddsCompanyModel::getCid).collect(Collectors.toList());
                                    currentCompanyView.setText(plan.getPlanName());
                                }
                            }
                        }
                    }
                    // Applied after oddsList is assigned; a plan posted before the fetch returned
                    // had no rows to filter.
                    filterData(list);
                }
            }

            @Override
            public void failedCallback(String code, String msg) {
                ((MatchAnalysisTabOddsAsiaOddsTable) matchAnalysisTabOddsAsiaOddsTable).showData(null);
                ((MatchAnalysisTabOddsAsiaOddsChart) matchAnalysisTabOddsAsiaOddsChart).showData(null, null);
                ((MatchAnalysisTabOddsAsiaOddsHorizontalTable) matchAnalysisTabOddsAsiaOddsHorizontalTable).showData(null);
                companySelect.setVisibility(View.GONE);
            }
        }, this));

    }

    /**
     * A null id list passes all rows through unchanged, while an empty list yields empty tables.
     * Otherwise rows whose cid is in the list are kept in their original order. Example: ids [3,
     * 8] and rows with cid 1, 3, 8 keep the rows for 3 and 8.
     */
    private void filterData(List<Integer> oddsCompanyPlan) {
        List<MatchAnalysisOddsAsiaModel.Odds> filterData;
        if (oddsList != null) {
            if (oddsCompanyPlan == null) {
                filterData = oddsList;
            } else {
                filterData = new ArrayList<>();
                for (MatchAnalysisOddsAsiaModel.Odds odds : oddsList) {
                    if (oddsCompanyPlan.contains(odds.getCid())) {
                        filterData.add(odds);
                    }
                }
            }
            ((MatchAnalysisTabOddsAsiaOddsTable) matchAnalysisTabOddsAsiaOddsTable).showData(filterData);
            ((MatchAnalysisTabOddsAsiaOddsHorizontalTable) matchAnalysisTabOddsAsiaOddsHorizontalTable).showData(filterData);
        }
    }

    @Override
    public void onDestroy() {
        // The cached model is cleared only when this fragment is destroyed.
        super.onDestroy();
        //清空对象
        MatchAnalysisOddsService.setAsiaModel(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the plan editing request (code 99) when it returns RESULT_OK.
        if(requestCode == 99 && resultCode == Activity.RESULT_OK){
            // The "isChange" extra defaults to false when absent.
            boolean aBoolean = data.getBooleanExtra("isChange",false);
            // Posting true makes the parent fetch the plans again, then re-resolve the stored plan
            // or clear it.
            if(aBoolean){
                // 标识改变了
                // 重新请求下已有数据 并且切换但前的方案
                viewModel.isChange().postValue(true);
            }
        }
    }
}
