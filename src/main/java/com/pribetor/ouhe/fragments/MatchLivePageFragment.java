/*
 * Shows one tab of a paged list of live matches; the tab kind comes from the TYPE_KEY argument and
 * must be 1, 2 or 3. onCreate builds the list request from the filter dialog's current match type
 * plus either leagues or the handicaps held in the parent fragment's MatchLiveViewModel, and hands
 * that request to a paged repository inside this fragment's own view model. A data-binding paged
 * adapter binds each row and wires its lock, follow and note buttons to network calls that patch
 * the row in place. When the parent reports a filter change, the request is rebuilt and the list
 * refreshed, and the totals for the visible tab are pushed back to the parent. For tabs 1 and 3, a
 * LiveEvent polls in-progress matches every five seconds while the fragment is started.
 */
package com.pribetor.ouhe.fragments;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.AppExecutors;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchFocusApiRequest;
import com.pribetor.ouhe.api.request.MatchLiveIdsRequest;
import com.pribetor.ouhe.api.request.MatchLiveListApiRequest;
import com.pribetor.ouhe.databinding.MatchLiveItemBinding;
import com.pribetor.ouhe.listener.LockImageListener;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;
import com.pribetor.ouhe.models.MatchLiveModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedPositionObjectRepository;
import com.pribetor.ouhe.transfer.CommunityTransfer;
import com.pribetor.ouhe.utils.CopyPropertiesUtil;
import com.pribetor.ouhe.viewmodel.MatchLiveViewModel;
import com.pribetor.ouhe.viewmodel.PagedPositionObjectViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * All setup lives in onCreate, because onCreateView and initData rely on the view model, adapter
 * and observers already existing; this fragment is also passed to the adapter constructor, and
 * onItemClick opens the analysis screen for the clicked row.
 */
public class MatchLivePageFragment extends LazyAndOnceFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Argument key for the tab kind. A missing key reads as -1, which onCreate rejects along with
     * any value other than 1, 2 or 3.
     */
    public final static String TYPE_KEY = "LIVE_TYPE_KEY";

    private static final String TAG = MatchLivePageFragment.class.getSimpleName();

    /**
     * Scoped to this fragment, so each tab instance keeps its own repository, paged list and load
     * states.
     */
    private PagedPositionObjectViewModel<MatchLiveModel, MatchLiveListApiResponseModel> mThisViewModel;

    /**
     * Scoped to the parent fragment, so every tab under one parent shares this instance:
     * handicaps, filter-change events, the selected tab type and the totals shown for it.
     */
    private MatchLiveViewModel mParentViewModel;

    /**
     * Tab kind: 1 and 3 get live polling, and setParentInfo never publishes totals for 3.
     */
    int type;

    AbstractBindingPagedAdapter<MatchLiveModel, MatchLiveItemBinding> mAdapter;

    /**
     * Stays null for tab 2, which turns off both registering live rows during binding and clearing
     * them on refresh.
     */
    LiveEvent mLiveEvent;

    /**
     * Both callbacks report every pair as different items with different contents, so each
     * submitted list rebinds all of its rows.
     */
    private final static DiffUtil.ItemCallback<MatchLiveModel> DIFF_UTIL =
            new DiffUtil.ItemCallback<MatchLiveModel>() {
                @Override
                public boolean areItemsTheSame(MatchLiveModel oldItem, MatchLiveModel newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(MatchLiveModel oldItem, MatchLiveModel newItem) {
                    return false;
                }
            };


    // 列表请求参数，筛选变化时更新
    private MatchLiveListApiRequest apiRequest;

    /**
     * Total from the latest model response. It is reset to 0 when a refresh ends with NO_MORE_DATA
     * and is forwarded to the parent by setParentInfo.
     */
    private int total;

    /**
     * Hidden count from the response's disable field. It follows the same updates as total and is
     * forwarded through setCurrentHideTotal.
     */
    private int disable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        type = bundle.getInt(TYPE_KEY, -1);

        if (type != 1 &&
                type != 2 &&
                type != 3) {
            throw new IllegalArgumentException();
        }

        mThisViewModel = ViewModelProviders.of(this).get(PagedPositionObjectViewModel.class);

        // 父级的viewModel，共享筛选参数并统计赛事数量
        mParentViewModel = ViewModelProviders.of(getParentFragment()).get(MatchLiveViewModel.class);

        // The repository below receives this same object. The filter observer later changes it in
        // place and calls refresh, rather than building a new request.
        apiRequest = new MatchLiveListApiRequest(MatchLiveFilterDialogFragment.getCurrentType(), type);

        // Exactly one filter is kept: with no handicaps in the parent, the dialog's league filter
        // for the current match type is sent and handicaps are cleared; otherwise handicaps are
        // sent and leagues are nulled.
        if (mParentViewModel.getHandicaps() == null) {
            apiRequest.setLeagues(MatchLiveFilterDialogFragment.getFilterCondition(MatchLiveFilterDialogFragment.getCurrentType()));
            apiRequest.setHandicaps(null);
        } else {
            apiRequest.setHandicaps(mParentViewModel.getHandicaps());
            apiRequest.setLeagues(null);
        }

        PagedPositionObjectRepository repository
                = new PagedPositionObjectRepository<>(Backend.Api.matchLiveList, apiRequest);

        mThisViewModel.setRepository(repository);

        // bindOtherVariable runs for each bound row. The position it receives is captured by the
        // live map and by every click closure below, so those act on the position the row had when
        // it was bound.
        mAdapter = new AbstractBindingPagedAdapter<MatchLiveModel, MatchLiveItemBinding>(R.layout.match_live_item, mThisViewModel.getRetryCallback(),
                this, DIFF_UTIL) {
            @Override
            public void bindOtherVariable(MatchLiveItemBinding binding, MatchLiveModel item, int adapterPosition) {
                // Each row receives both the tab type and the current match type, so the layout's
                // bindings can vary by either.
                binding.setType(type);
                binding.setMatchType(MatchLiveFilterDialogFragment.getCurrentType());
                if (mLiveEvent != null) {
                    // 把赛事添加到即将要刷新的set里
                    if (item.getMatchState() == 1) {
                        // Keyed by position, so rebinding a position overwrites its earlier id.
                        // For example, an in-progress match with id 900 bound at position 4 stores
                        // 4→900 for the next poll.
                        mLiveEvent.mLiveMatch.put(adapterPosition, item.getMatchId());
                        Glide.with(getContext()).asGif().load(R.drawable.living).into(binding.living);
                    }
                }
                // 没有权限
                if (item.getHasPermission() == null || !item.getHasPermission()) {

                    // The lock payload is type 1 with the match id as key, while the big/small
                    // lock below uses type 6. Both listeners get a callback that refetches just
                    // this one match.
                    JSONObject data = new JSONObject();

                    data.put("type", 1);

                    data.put("key", item.getMatchId());

                    binding.aiLock.setOnClickListener(new LockImageListener(view.getContext(), data, () -> {
                        // 刷新页面通知adapter
                        HttpClient.request(Backend.Api.matchLiveIds, new MatchLiveIdsRequest(new int[]{item.getMatchId()}, MatchLiveFilterDialogFragment.getCurrentType()), new LifefulApiCallBack<>(new ApiCallback<List<MatchLiveModel>>() {
                            @Override
                            public void successCallback(List<MatchLiveModel> response) {

                                // An empty reply leaves the row untouched.
                                if (response == null || response.isEmpty()) {
                                    return;
                                }

                                try {
                                    // The fresh values are copied into the existing item object
                                    // instead of replacing it, so the paged list keeps the same
                                    // instance and a notifyItemChanged is enough. A copy failure
                                    // is only printed.
                                    CopyPropertiesUtil.copyProperties(response.get(0), item);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Notification is skipped when the current list has shrunk below
                                // the captured position since binding, for example after a refresh
                                // returned fewer rows.
                                if (mAdapter.getCurrentList() != null && mAdapter.getCurrentList().size() > adapterPosition) {
                                    mAdapter.notifyItemChanged(adapterPosition);
                                }

                            }

                            @Override
                            public void failedCallback(@Nullable String errorCode, String errorMessage) {

                            }
                        }, MatchLivePageFragment.this));
                    }));

                }

                // Optional.orElse(false) treats a null flag as false, so this lock is wired only
                // when a big/small recommendation exists and its permission is not granted.
                if (Optional.ofNullable(item.getRecommendBs()).orElse(false) && !Optional.ofNullable(item.getHasPermissionBigSmall()).orElse(false)) {
                    JSONObject data = new JSONObject();

                    data.put("type", 6);

                    data.put("key", item.getMatchId());

                    binding.bigSmallLock.setOnClickListener(new LockImageListener(view.getContext(), data, () -> {
                        // 刷新页面通知adapter
                        HttpClient.request(Backend.Api.matchLiveIds, new MatchLiveIdsRequest(new int[]{item.getMatchId()}, MatchLiveFilterDialogFragment.getCurrentType()), new LifefulApiCallBack<>(new ApiCallback<List<MatchLiveModel>>() {
                            @Override
                            public void successCallback(List<MatchLiveModel> response) {

                                if (response == null || response.isEmpty()) {
                                    return;
                                }

                                try {
                                    CopyPropertiesUtil.copyProperties(response.get(0), item);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (mAdapter.getCurrentList() != null && mAdapter.getCurrentList().size() > adapterPosition) {
                                    mAdapter.notifyItemChanged(adapterPosition);
                                }

                            }

                            @Override
                            public void failedCallback(@Nullable String errorCode, String errorMessage) {

                            }
                        }, MatchLivePageFragment.this));
                    }));
                }

                binding.focus.setOnClickListener(v -> {
                    // 反转
                    int focusType = item.getFocus() ? 2 : 1;
                    HttpClient.request(Backend.Api.matchFocus, new MatchFocusApiRequest(item.getMatchId(), focusType), new LifefulApiCallBack<>(new ApiCallback<Object>() {

                        @Override
                        public void successCallback(Object response) {

                            // The icon and the item's flag change only after the server accepts,
                            // so a failed request leaves the row as it was.
                            if (focusType == 1) {
                                binding.focusImg.setImageDrawable(CommunityTransfer.getCollectDraw(1));
                                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.like_animator);
                                set.setTarget(binding.focus);
                                set.start();
                            } else {
                                binding.focusImg.setImageDrawable(CommunityTransfer.getCollectDraw(0));
                            }
                            item.setFocus(!item.getFocus());
                        }

                        @Override
                        public void failedCallback(@Nullable String errorCode, String errorMessage) {
                            // Only the not-logged-in error code reacts, by opening the login
                            // screen; every other failure is ignored.
                            if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }, MatchLivePageFragment.this));
                });

                // Opens analysis using the same match-id key as onItemClick, plus the second-type
                // extra set to the notes label. The match is read from the adapter at click time,
                // not at bind time.
                binding.noteContainer.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("alpha_ball_match_no_para_type",
                            mAdapter.get(adapterPosition).getMatchId());
                    mBundle.putString("alpha_ball_match_no_para_second_type",
                            "笔记");
                    intent.putExtras(mBundle);
                    startActivity(intent);
                });
            }
        };

        // Every model response refreshes the cached counts and offers them to the parent.
        mThisViewModel.getModel().observe(this, data -> {
            total = data.getTotal();
            disable = data.getDisable();
            setParentInfo();
        });

        // 父级响应，切换类型
        mParentViewModel.getCurrentType()
                .observe(this, type -> {
                    // Lets the newly selected tab publish the counts it has already cached,
                    // without reloading.
                    setParentInfo();
                });

        mParentViewModel.getFilterChange()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // 筛选条件变化时更新请求参数并刷新
                        apiRequest.setMatchType(MatchLiveFilterDialogFragment.getCurrentType());
                        // Repeats the one-filter choice made in onCreate, because the dialog's
                        // match type or its filters may have changed since then.
                        if (mParentViewModel.getHandicaps() == null) {
                            apiRequest.setLeagues(MatchLiveFilterDialogFragment.getFilterCondition(MatchLiveFilterDialogFragment.getCurrentType()));
                            apiRequest.setHandicaps(null);
                        } else {
                            apiRequest.setHandicaps(mParentViewModel.getHandicaps());
                            apiRequest.setLeagues(null);
                        }
                        // The refresh reloads the list with the mutated request.
                        mThisViewModel.refresh();
                    }
                });

        // Created last. Its constructor registers it with the fragment lifecycle, so polling
        // begins at ON_START and ends at ON_STOP.
        if (type == 1 || type == 3) {
            mLiveEvent = new LiveEvent();
        }
    }

    private void setParentInfo() {
        // Only the tab matching the parent's selected type writes, and tab 3 never does. For
        // example, with the parent on type 2 and this tab 2 holding total 40, the current total
        // becomes 40. getValue() is unboxed here, so the parent's type must hold a value.
        if (mParentViewModel.getCurrentType().getValue() == type && type != 3) {
            mParentViewModel.setCurrentTotal(total);
            mParentViewModel.setCurrentHideTotal(disable);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is kept across view recreation, so inflation and the observers below are set up
        // once and a returning fragment reuses them instead of adding duplicate observers.
        if (view == null) {
            view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false);
            NetworkStateLayout networkStateLayout = (NetworkStateLayout) view.findViewById(R.id.networkStateLayout);

            mThisViewModel.getNetworkState().observe(this, item -> {
                // Paging load state goes to the adapter, while refresh state drives the full-page
                // layout below.
                mAdapter.setNetworkState(item);
            });

            networkStateLayout.setOnRetryListener((v) -> {
                // Retrying from the error layout and pulling to refresh both restart the list from
                // the first page.
                mThisViewModel.refresh();
            });

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A zero change duration lets notifyItemChanged calls from the poll swap rows without
            // a cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0L);
            recyclerView.setAdapter(mAdapter);

            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

            refreshLayout.setOnRefreshListener((v) -> {
                mThisViewModel.refresh();
            });

            mThisViewModel.getRefreshState().observe(this, item -> {

                networkStateLayout.setState(item);

                // Every state except LOADING ends the pull-to-refresh spinner, errors included.
                if (NetworkState.LOADING != item) {
                    refreshLayout.finishRefresh();
                }

                // 刷新开始清理set
                if (NetworkState.LOADING == item && mLiveEvent != null) {
                    mLiveEvent.mLiveMatch.clear();
                }
                // 空数据的时候把总共的数量统计为0
                if (NetworkState.NO_MORE_DATA == item) {
                    total = 0;
                    disable = 0;
                    setParentInfo();
                }
            });
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected void initData() {
        // Observed with the fragment lifecycle, and each new paged list is handed to the adapter,
        // which diffs it through DIFF_UTIL.
        mThisViewModel.getPagedList().observe(MatchLivePageFragment.this, pagedList -> {
            mAdapter.submitList(pagedList);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
        Bundle mBundle = new Bundle();
        // Unlike the note button, this sends only the match id, without the second-type extra.
        mBundle.putInt("alpha_ball_match_no_para_type", mAdapter.get(position).getMatchId());
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * 直播
     */
    class LiveEvent implements LifecycleObserver {

        private static final String TAG = "LiveEvent";

        /**
         * Created in onCreate, so it posts to the main looper. The poll, its rescheduling, the
         * minute scan and the row notifications all run through it, which lets stop cancel all of
         * them at once.
         */
        private Handler mHandler = new Handler();

        // key：列表位置，值：赛事id
        SparseIntArray mLiveMatch = new SparseIntArray();

        /**
         * Each run gathers the ids of every registered position, requests them together, and
         * schedules the next run five seconds after the reply. When nothing is registered, it only
         * reschedules.
         */
        private Runnable mLiveLoop = new Runnable() {

            @Override
            public void run() {
                // 没有直播中的赛事，就不用请求了
                if (mLiveMatch.size() == 0) {
                    mHandler.postDelayed(this, 5 * 1000L);
                    return;
                }
                // 获取所有正在直播的赛事id
                int[] ids = new int[mLiveMatch.size()];
                // Ids follow key order; entries {2→900, 7→905} give [900, 905].
                for (int i = 0; i < mLiveMatch.size(); i++) {
                    ids[i] = mLiveMatch.valueAt(i);
                }
                HttpClient.request(Backend.Api.matchLiveIds, new MatchLiveIdsRequest(ids, MatchLiveFilterDialogFragment.getCurrentType()), new LifefulApiCallBack<>(new ApiCallback<List<MatchLiveModel>>() {
                    @Override
                    public void successCallback(List<MatchLiveModel> response) {
                        // 没有数据，说明都结束了
                        if (response == null || response.isEmpty()) {
                            // An empty reply clears every entry, so polling stays idle until
                            // binding or the minute scan registers matches again.
                            mLiveMatch.clear();
                            if (isStarted()) mHandler.postDelayed(mLiveLoop, 5 * 1000L);
                            return;
                        }
                        // Matching runs on the main thread through mHandler, as does
                        // notifyItemChanged.
                        mHandler.post(() -> {
                            for (MatchLiveModel item : response) {
                                // indexOfValue returns the first position holding that id, so a
                                // match registered twice is matched only at its first position.
                                int index = mLiveMatch.indexOfValue(item.getMatchId());
                                if (index >= 0 && mAdapter.getCurrentList() != null) {

                                    int listPos = mLiveMatch.keyAt(index);
                                    // 防止异常，因为主线程也会刷新数据，异构的话可能会出现这个条不一致的情况
                                    if (mAdapter.getCurrentList().size() > listPos && mAdapter.get(listPos).getMatchId().equals(item.getMatchId())) {
                                        MatchLiveModel model = mAdapter.get(listPos);
                                        // 不在直播中的删除掉
                                        if (model.getMatchState() != 1) {
                                            mLiveMatch.delete(listPos);
                                        }
                                        // 没有变化不通知了
                                        if (!model.equals(item)) {
                                            try {
                                                CopyPropertiesUtil.copyProperties(item, model);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            mHandler.post(() -> {
                                                mAdapter.notifyItemChanged(listPos);
                                            });
                                        }
                                    }
                                }
                            }
                            // Rescheduled only after every returned item is processed, and only
                            // while started.
                            if (isStarted()) mHandler.postDelayed(mLiveLoop, 5 * 1000L);
                        });
                    }

                    @Override
                    public void failedCallback(@Nullable String errorCode, String errorMessage) {
                        // A failed request still reschedules while started, so one error does not
                        // end polling.
                        if (isStarted()) mHandler.postDelayed(mLiveLoop, 5 * 1000L);
                    }
                }, MatchLivePageFragment.this));
            }
        };


        LiveEvent() {
            // Runs in onCreate, before the fragment starts, so ON_START arrives later and
            // schedules the first poll.
            getLifecycle().addObserver(this);
        }

        /** Replies arriving after ON_STOP must not reschedule the poll; ON_START schedules it again. */
        private boolean isStarted() {
            // True in STARTED and RESUMED, so replies that arrive after ON_STOP do not reschedule.
            return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void start() {
            // The first poll is scheduled five seconds out, and a separate scan every sixty
            // seconds registers matches that have started since they were bound.
            mHandler.postDelayed(mLiveLoop, 5 * 1000L);
            // 没有在直播中的视图的，每个一段时间计算一下是否有开始了的，开始后维护到直播set中
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(() -> {
                        PagedList<MatchLiveModel> items = mAdapter.getCurrentList();

                        if (items != null && !items.isEmpty()) {

                            // A match qualifies when its state is 0, 3 or 5 and its start time has
                            // passed. For example, with now at 1,000,000 and matchTime at 999,000,
                            // a match in state 0 is registered.
                            long now = System.currentTimeMillis();

                            // 取快照读数据
                            List<MatchLiveModel> infoModelList = items.snapshot();
                            for (int i = 0; i < infoModelList.size(); i++) {
                                MatchLiveModel item = infoModelList.get(i);
                                // 比赛状态
                                Integer matchState = item.getMatchState();
                                Long matchTime = item.getMatchTime();
                                // 满足开赛的条件点
                                if (matchState != null
                                        && matchTime != null
                                        && (matchState == 0
                                        || matchState == 3
                                        || matchState == 5)
                                        && now >= matchTime) {
                                    // Keys are snapshot indexes, which match the adapter positions
                                    // used by the bind path.
                                    mLiveMatch.put(i, item.getMatchId());
                                }
                            }
                        }
                        // Inside this lambda, `this` is the enclosing Runnable, so the scan
                        // reposts itself every sixty seconds.
                        mHandler.postDelayed(this, 60 * 1000L);
                    });
                }
            }, 60 * 1000L);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void stop() {
            // A null token removes every pending message: both loops and any queued notifications.
            // Requests already in flight are stopped from rescheduling by the isStarted checks.
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}
