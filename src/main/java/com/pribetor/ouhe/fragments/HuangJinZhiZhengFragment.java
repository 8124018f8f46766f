/*
 * Shows one paged list of triangle matches for the type given in its arguments, drawn from
 * Backend.Api.triangleList through a PagedPositionViewModel and a BasePagePageRepository built in
 * onCreate. The repository config builds each request from the type field and filters every
 * returned page through matchIdSet, so a match id already in the set is dropped. The pull-down,
 * retry and unlock paths each clear the set before calling refresh(). onCreateView builds the view
 * and wires the refresh and network-state observers once, onViewCreated feeds each paged list to
 * the adapter, and onItemClick opens MatchAnalysisActivity for the tapped match.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.request.HuangJinZhiZhenApiRequest;
import com.pribetor.ouhe.databinding.HuangjinzhizhenItemBinding;
import com.pribetor.ouhe.listener.LockImageListener;
import com.pribetor.ouhe.models.DistributionModel;
import com.pribetor.ouhe.models.TriangleMatchModel;
import com.pribetor.ouhe.repository.BasePageConfig;
import com.pribetor.ouhe.repository.BasePagePageRepository;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.viewmodel.PagedPositionObjectViewModel;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HuangJinZhiZhengFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Starts at 2 and is replaced in onCreateView by the argument value. The request builders read
     * this field each time a request is made, so requests after onCreateView use the argument
     * value.
     */
    private int type = 2;
    private View view;
    private RefreshLayout mRefreshLayout;

    private PagedPositionViewModel<TriangleMatchModel> mThisViewModel;

    private AbstractBindingPagedAdapter<TriangleMatchModel, HuangjinzhizhenItemBinding> mAdapter;

    /**
     * Puts type into the arguments bundle, where getType reads it back. Fragment arguments are
     * restored when the fragment is recreated.
     */
    public static HuangJinZhiZhengFragment newInstance(final int type) {
        HuangJinZhiZhengFragment fragment = new HuangJinZhiZhengFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return this.getArguments().getInt("type");
    }

    /**
     * Match ids already shown since the last pull-down. Used to drop repeats across pages, and
     * cleared before each refresh of the list.
     */
    private HashSet<Integer> matchIdSet = new HashSet<>();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment. The repository and adapter are built here, so
        // both exist before onCreateView attaches the adapter and observes the view model.
        mThisViewModel = ViewModelProviders.of(this)
                .get(PagedPositionObjectViewModel.class);
        BasePagePageRepository<TriangleMatchModel> mPageRepository = new BasePagePageRepository<TriangleMatchModel>(
                Backend.Api.triangleList, new BasePageConfig<Integer, TriangleMatchModel>() {
            @Override
            public ApiRequest getApiRequest(final Integer key, final int pageSize) {
                return new HuangJinZhiZhenApiRequest(type, key, pageSize);
            }

            @Override
            public ApiRequest getLoadBeforeApiRequest(final Integer key, final int pageSize) {
                return null;
            }

            @Override
            public Integer getKey(final TriangleMatchModel model) {
                return null;
            }

            @Override
            public ApiRequest getInitApiRequest(final Integer key, final int pageSize) {
                return new HuangJinZhiZhenApiRequest(type, key, pageSize);
            }

            @Override
            public List<TriangleMatchModel> hanlderData(final List<TriangleMatchModel> data) {
                List<TriangleMatchModel> removeList = new ArrayList<>();
                for (TriangleMatchModel model : data) {
                    if (matchIdSet.contains(model.getMatchId())) {
                        removeList.add(model);
                    } else {
                        matchIdSet.add(model.getMatchId());
                    }
                }
                data.removeAll(removeList);
                return data;
            }
        });
        mThisViewModel.setPageRepository(mPageRepository);
        // The adapter is given the view model's retry callback, this fragment and DIFF_UTIL.
        // bindOtherVariable sets the row's views in code on each bind.
        mAdapter = new AbstractBindingPagedAdapter<TriangleMatchModel, HuangjinzhizhenItemBinding>(
                R.layout.huangjinzhizhen_item, mThisViewModel.getRetryCallback(), this,
                DIFF_UTIL) {

            @Override
            public void bindOtherVariable(final HuangjinzhizhenItemBinding binding,
                                          final TriangleMatchModel triangleMatchModel, int position) {
                View superView = binding.getRoot();
                TextView textView = superView.findViewById(R.id.huangjinzhizhen_item_league);
                ImageView lockImage = superView.findViewById(R.id.huangjinzhizhen_item_lock);
                ImageView recommend = superView.findViewById(R.id.huangjinzhizhen_item_recommend_img);
                TextView strength = superView.findViewById(R.id.huangjinzhizhen_strength);
                TextView common = superView.findViewById(R.id.huangjinzhizhen_common);
                TextView week = superView.findViewById(R.id.huangjinzhizhen_week);
                // Set to true only when the distribution table is filled; later it decides between
                // showing the rate table and showing the lock image.
                boolean hasDistributionFlag = false;
                TextView vs = superView.findViewById(R.id.huangjinzhizhen_item_vs);
                if (StringUtils.isNotBlank(triangleMatchModel.getLeagueColor())) {
                    textView.setTextColor(Color.parseColor(triangleMatchModel.getLeagueColor()));
                }
                // Needs at least three distribution entries. The first three fill the strength,
                // common and week cells in that order as "option • number", each coloured by
                // getDistributionColor, and any further entries are ignored.
                if (triangleMatchModel.getDistribution() != null && triangleMatchModel.getDistribution().size() >= 3) {
                    List<DistributionModel> distributionModels = triangleMatchModel.getDistribution();
                    strength.setText(distributionModels.get(0).getOption() + " • " + distributionModels.get(0).getNumber());
                    strength.setTextColor(getDistributionColor(distributionModels.get(0).getOption()));
                    common.setText(distributionModels.get(1).getOption() + " • " + distributionModels.get(1).getNumber());
                    common.setTextColor(getDistributionColor(distributionModels.get(1).getOption()));
                    week.setText(distributionModels.get(2).getOption() + " • " + distributionModels.get(2).getNumber());
                    week.setTextColor(getDistributionColor(distributionModels.get(2).getOption()));
                    hasDistributionFlag = true;
                }
                TextView vh = superView.findViewById(R.id.huangjinzhizhen_item_home_team_score);
                TextView va = superView.findViewById(R.id.huangjinzhizhen_item_away_team_score);
                // Only the home score is checked. When it is blank, both score cells are cleared
                // so a reused row does not keep earlier scores.
                if (StringUtils.isNotBlank(triangleMatchModel.getHomeScore())){
                    vh.setText(triangleMatchModel.getHomeScore());
                    va.setText(triangleMatchModel.getAwayScore());
                } else {
                    vh.setText("");
                    va.setText("");
                }

                // The recommend image replaces the vs label only when stateType is 0 and doubleHit
                // is non-null and non-zero. doubleHit 1 shows jianzhong and any other non-zero
                // value shows weizhong. Both visibilities are set in each branch because rows are
                // reused.
                if (triangleMatchModel.getStateType() != null && triangleMatchModel.getStateType() == 0
                        && triangleMatchModel.getDoubleHit() != null && triangleMatchModel.getDoubleHit() != 0) {
                    vs.setVisibility(View.GONE);
                    recommend.setVisibility(View.VISIBLE);
                    if (triangleMatchModel.getDoubleHit() != null && triangleMatchModel.getDoubleHit() == 1) {
                        recommend.setImageDrawable(superView.getContext().getResources().getDrawable(R.mipmap.jianzhong));
                    } else {
                        recommend.setImageDrawable(superView.getContext().getResources().getDrawable(R.mipmap.weizhong));
                    }
                } else {
                    recommend.setVisibility(View.GONE);
                    vs.setVisibility(View.VISIBLE);
                }

                // Without a distribution, the rate table is hidden and the lock image shown. Its
                // listener gets a JSON context with type 4 and a callback that clears matchIdSet
                // before refreshing, so the reloaded pages are not filtered out as repeats.
                if (hasDistributionFlag) {
                    superView.findViewById(R.id.huangjinzhizhen_item_rate_table).setVisibility(View.VISIBLE);
                    lockImage.setVisibility(View.GONE);
                } else {
                    JSONObject contextJson = new JSONObject();
                    contextJson.put("type", 4);
                    superView.findViewById(R.id.huangjinzhizhen_item_rate_table).setVisibility(View.GONE);
                    lockImage.setVisibility(View.VISIBLE);
                    lockImage.setOnClickListener(new LockImageListener(superView.getContext(), contextJson,
                            () -> {
                                matchIdSet.clear();
                                mThisViewModel.refresh();
                            }));
                }
            }

        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The view is built once and reused on later onCreateView calls, so the listeners and
        // observers in this block are registered only once.
        if (view == null) {
            type = getType();
            view = inflater.inflate(R.layout.fragment_huangjinzhizhen_view_page, container, false);
            mRefreshLayout = view.findViewById(R.id.swipeToLoadLayout);
            recyclerView = view.findViewById(R.id.swipe_target);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // DIFF_UTIL reports every kept item as changed, so rows are rebound whenever a new
            // list arrives. A zero change duration stops each of those rebinds from running a
            // change animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.setAdapter(mAdapter);
            NetworkStateLayout networkStateLayout = view.findViewById(R.id.networkStateLayout);
            mThisViewModel.getNetworkState()
                    .observe(this, mAdapter::setNetworkState);
            networkStateLayout.setOnRetryListener(v -> {
                matchIdSet.clear();
                mThisViewModel.refresh();
            });
            mThisViewModel.getRefreshState()
                    .observe(this, refreshState -> {
                        // A loading state reaches the network layout only while the list is empty,
                        // so refreshing over existing rows keeps them visible. Every other state
                        // is passed on.
                        if (!NetworkState.LOADING.equals(refreshState) || mAdapter.getItemCount() == 0) {
                            networkStateLayout.setState(refreshState);
                        }
                    });

            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                matchIdSet.clear();
                mThisViewModel.refresh();
                // The pull-down indicator is closed as soon as refresh() returns; it does not
                // follow the refresh state observed above.
                mRefreshLayout.finishRefresh();

            });

        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs each time onCreateView returns the view, so the paged list is observed with the
        // view lifecycle as owner; it is removed in onDestroyView, leaving one observer at a time.
        mThisViewModel.getPagedList()
                .observe(getViewLifecycleOwner(), mAdapter::submitList);

    }

    /**
     * Items are matched by the int value of their match id, so equal ids match even when their
     * Integer objects differ. areContentsTheSame returns false, so every matched item is rebound
     * whenever a new list is submitted.
     */
    private static final DiffUtil.ItemCallback<TriangleMatchModel> DIFF_UTIL = new DiffUtil.ItemCallback<TriangleMatchModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull final TriangleMatchModel oldItem,
                                       @NonNull final TriangleMatchModel newItem) {
            return oldItem.getMatchId().intValue() == newItem.getMatchId().intValue();
        }

        @Override
        public boolean areContentsTheSame(@NonNull final TriangleMatchModel oldItem,
                                          @NonNull final TriangleMatchModel newItem) {
            return false;
        }
    };

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // Opens the analysis screen for the tapped row. It passes the match id as a long, together
        // with the fixed "独家" label and inside index 1.
        Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("alpha_ball_match_no_para_type",
                mAdapter.get(position).getMatchId());
        bundle.putString("alpha_ball_match_no_para_second_type", "独家");
        bundle.putInt("alpha_ball_match_inside_index", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * "胜" maps to the win colour and "负" to the lose colour. Any other option, including null,
     * falls through to the draw colour.
     */
    private int getDistributionColor(String option) {
        if ("胜".equals(option)) {
            return App.getContext().getResources().getColor(R.color.colorMatchAnalysisWin);
        } else if ("负".equals(option)) {
            return App.getContext().getResources().getColor(R.color.colorMatchAnalysisLose);
        }
        return App.getContext().getResources().getColor(R.color.colorMatchAnalysisDraw);
    }
}
