/*
 * Loads the hot-match history in pages of ten and shows it in a RecyclerView through
 * DaRenBaoJingAdapter, with pull-to-refresh and load-more from the swipe layout. Every fetch goes
 * through fetchData, which keeps an ordered list of match ids and a map from id to model, so a
 * repeated match is updated in place and keeps its first position. currentPage selects the page:
 * setUserVisibleHint and refresh reset it to 0, and load-more derives it from how many ids are
 * held.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchHotHistoryListApiRequest;
import com.pribetor.ouhe.models.DaRenBaoJingAdapter;
import com.pribetor.ouhe.models.MatchHotModel;
import com.pribetor.ouhe.utils.SwipeToLoadCallback;
import com.pribetor.ouhe.utils.SwipeToLoadLayoutUtil;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaRenBaoJingHistoryFragment extends BaseFragment {


    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private DaRenBaoJingAdapter daRenBaoJingAdapter;
    private NestedScrollView noDataLayout;
    /**
     * Page index for the next request, set just before each fetchData call.
     */
    private int currentPage = 0;
    /**
     * Set when a page comes back with fewer than ten items; load-more then only shows a toast.
     */
    private boolean noMoreContent = false;

    /**
     * dataList keeps the display order of match ids and dataMap the latest model for each id; a
     * refresh replaces both.
     */
    Map<Integer, MatchHotModel> dataMap = new HashMap<>();
    List<Integer> dataList = new ArrayList<>();
    private View view;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_darenbaojing_view_page, container, false);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        SwipeToLoadLayoutUtil.setup(swipeToLoadLayout, new SwipeToLoadCallback() {
            @Override
            public void refreshCallback() {
                // Refresh starts again at page 0 and drops every buffered item only once that page
                // arrives, so a failed refresh keeps the loaded rows. It updates the existing
                // adapter, or creates one if no earlier load has done so.
                currentPage = 0;
                fetchData(false);
            }

            @Override
            public void loadMoreCallback() {
                if (noMoreContent) {
                    swipeToLoadLayout.setLoadingMore(false);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "已经全部展示", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The next page is the number of held ids divided by ten, rounded up. With 25
                    // ids, 25 / 10 is 2 and the remainder bumps it to 3; with 20 ids it stays 2.
                    // An empty list keeps page 0.
                    currentPage = 0;
                    if (dataList != null && !dataList.isEmpty()) {
                        currentPage = dataList.size() / 10;
                        currentPage = dataList.size() % 10 != 0 ? currentPage += 1 : currentPage;
                    }

                    fetchData(false);
                }
            }
        });

        recyclerView = view.findViewById(R.id.swipe_target);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        return view;
    }

    private void fetchData(boolean initFlag) {
        // Only a refresh asks for page 0 without initFlag; the load when the tab becomes visible
        // merges instead.
        final boolean clearData = !initFlag && currentPage == 0;
        HttpClient.request(Backend.Api.matchHotListHistory, new MatchHotHistoryListApiRequest(currentPage), new LifefulApiCallBack<List<MatchHotModel>>(new ApiCallback<List<MatchHotModel>>() {
            @Override
            public void successCallback(List<MatchHotModel> model) {
                // Both spinners stop whichever request this was, and a page of fewer than ten
                // items marks the end of the data.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                noDataLayout.setVisibility(View.GONE);
                if (model.size() < 10) {
                    noMoreContent = true;
                } else {
                    noMoreContent = false;
                }
                if (clearData) {
                    dataList = new ArrayList<>();
                    dataMap = new HashMap<>();
                }
                // A new id is appended to the order list; an id already held keeps its place, and
                // only its model is replaced.
                for (MatchHotModel item : model) {
                    if (!dataMap.containsKey(item.getMatchId())) {
                        dataList.add(item.getMatchId());
                    }
                    dataMap.put(item.getMatchId(), item);
                }
                // The display list is rebuilt in id order, and an empty result shows the no-data
                // layout.
                List<MatchHotModel> clientData = new ArrayList<>();
                for (Integer id : dataList) {
                    if (dataMap.get(id) != null) {
                        clientData.add(dataMap.get(id));
                    }
                }

                if (clientData.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

                // initFlag true, or no adapter yet, builds a new adapter from the merged list.
                // Otherwise the data is only swapped into the current adapter.
                if (initFlag || daRenBaoJingAdapter == null) {
                    initHandicapReminder(clientData);
                } else {
                    daRenBaoJingAdapter.setItemModels(clientData);
                    daRenBaoJingAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void failedCallback(String code, String message) {
                // On failure the spinners stop and the message is toasted, while the buffered rows
                // are left untouched.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }, this));
    }

    /**
     * Creates a fresh adapter over the list and installs it with a new layout manager, replacing
     * any earlier adapter.
     */
    private void initHandicapReminder(List<MatchHotModel> matchHotModels) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        daRenBaoJingAdapter = new DaRenBaoJingAdapter(matchHotModels, getContext());

        recyclerView.setAdapter(daRenBaoJingAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            currentPage = 0;
            fetchData(true);
        }
    }

}
