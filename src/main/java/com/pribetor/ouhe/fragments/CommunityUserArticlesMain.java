/*
 * Shows a user's community posts as a paged list loaded from otherContentList, and lets the
 * signed-in author delete their own posts. onCreate validates the userId argument, builds the
 * repository, the fragment-scoped view model and the adapter, and pipes the paged list and network
 * state into the adapter. onCreateView inflates the layout once and maps refresh state onto a
 * NetworkStateLayout; initData then attaches the adapter. Tapping a row opens the full article.
 * Deleting goes through Presenter, a confirmation dialog and a static listener, which finds this
 * fragment again as the dialog's target and, on success, refreshes both the list and the
 * activity-scoped CommunityUserViewModel.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.DeleteContentApiRequest;
import com.pribetor.ouhe.api.request.MyContentListApiRequest;
import com.pribetor.ouhe.databinding.CommunityUserCenterContentItemBinding;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedKeyRepository;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.viewmodel.CommunityUserViewModel;
import com.pribetor.ouhe.viewmodel.PagedKeyViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.apache.commons.lang3.StringUtils;

public class CommunityUserArticlesMain extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {

    /**
     * Rows are matched by content id and redrawn only when equals reports a change, so an edited
     * post keeps its row rather than being removed and reinserted.
     */
    private static final DiffUtil.ItemCallback<ArticleShortModel> DIFF = new DiffUtil.ItemCallback<ArticleShortModel>() {
        @Override
        public boolean areItemsTheSame(ArticleShortModel articleShortModel, ArticleShortModel t1) {
            return articleShortModel.getContentId().equals(t1.getContentId());
        }

        @Override
        public boolean areContentsTheSame(ArticleShortModel articleShortModel, ArticleShortModel t1) {
            return articleShortModel.equals(t1);
        }
    };
    private NetworkStateLayout mNetworkStateLayout;
    private PagedKeyViewModel<Long, ArticleShortModel> mViewModel;
    private RecyclerView mRecyclerView;
    private AbstractBindingPagedAdapter<ArticleShortModel, CommunityUserCenterContentItemBinding> mAdapter;
    private CommunityUserViewModel mParentViewModel;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getArguments().getString("userId");
        // A missing, empty or whitespace-only userId throws at creation, because the list request
        // is built from it.
        if (StringUtils.isBlank(userId)) {
            throw new IllegalArgumentException();
        }
        PagedKeyRepository<Long, ArticleShortModel> pagedKeyRepository = new PagedKeyRepository(Community.Api.otherContentList,
                new MyContentListApiRequest(userId));
        mViewModel = ViewModelProviders.of(this).get(PagedKeyViewModel.class);
        mParentViewModel = ViewModelProviders.of(getActivity()).get(CommunityUserViewModel.class);
        mViewModel.setRepository(pagedKeyRepository);
        // The fragment itself is handed to the adapter as the AdapterView.OnItemClickListener that
        // onItemClick implements.
        mAdapter = new AbstractBindingPagedAdapter<ArticleShortModel, CommunityUserCenterContentItemBinding>(R.layout.community_user_center_content_item, mViewModel.getRetryCallback(), this, DIFF) {
            @Override
            public void bindOtherVariable(CommunityUserCenterContentItemBinding dataBinding, ArticleShortModel item, int position) {
                // Only the logged-in author of the post gets a visible delete button and a
                // Presenter bound to the post's id; for anyone else the button is hidden and no
                // new presenter is set.
                if (UserService.isLoggedIn() && UserService.getUserInstance().getUserId().equals(item.getUserId())) {
                    dataBinding.deleteButton.setVisibility(View.VISIBLE);
                    dataBinding.setPresenter(new Presenter(item.getContentId()));
                } else {
                    dataBinding.deleteButton.setVisibility(View.GONE);
                }
                // The red dot marks posts with unread replies: a count of 2 shows it and 0 hides
                // it. Both branches set the visibility explicitly because rows are reused for
                // other items.
                if (item.getUnreadReply() > 0) {
                    dataBinding.getRoot().findViewById(R.id.red_point).setVisibility(View.VISIBLE);
                } else {
                    dataBinding.getRoot().findViewById(R.id.red_point).setVisibility(View.GONE);
                }
            }
        };
        mViewModel.getNetworkState().observe(this, mAdapter::setNetworkState);
        mViewModel.getPagedList().observe(this, mAdapter::submitList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and then reused, which also keeps the refresh-state observer
        // from being registered twice.
        if (view == null) {
            view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false);
            mNetworkStateLayout = (NetworkStateLayout) view.findViewById(R.id.networkStateLayout);
            mNetworkStateLayout.setOnRetryListener(v -> mViewModel.refresh());
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            // Pull-to-refresh is switched off; here the list is reloaded from the retry button or
            // after a delete.
            refreshLayout.setEnableRefresh(false);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mViewModel.getRefreshState().observe(this, s -> {
                // While rows are already shown, a LOADING refresh state is skipped so the state
                // layout does not cover them; with an empty adapter the loading state is shown,
                // and every other state is passed on.
                if (NetworkState.LOADING.equals(s) && mAdapter.getItemCount() != 0) {
                    return;
                }
                mNetworkStateLayout.setState(s);
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.init();
    }

    @Override
    protected void initData() {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The unread marker on the tapped row is hidden at once, before the article screen opens.
        view.findViewById(R.id.red_point).setVisibility(View.GONE);
        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
        intent.putExtra("community_article_id", mAdapter.get(position).getContentId());
        getContext().startActivity(intent);
    }

    /**
     * Static, so the returned listener captures no fragment instance. It is stored as a
     * Serializable in the dialog's arguments and reaches the fragment only at click time, through
     * the dialog's target fragment.
     */
    private static CommunityDeleteDialogFragment.DialogListener contentDeleteListener(long contentId) {
        return new CommunityDeleteDialogFragment.DialogListener() {
            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {
                CommunityUserArticlesMain fragment = (CommunityUserArticlesMain) dialog.getTargetFragment();
                HttpClient.request(Community.Api.deleteContent, new DeleteContentApiRequest(contentId)
                        , new LifefulApiCallBack<>(new ApiCallback<Object>() {
                            @Override
                            public void successCallback(Object result) {
                                // On success, the dialog closes, refreshByModify receives the
                                // current adapter and layout manager to update the list, and the
                                // shared user model is asked to refreshInfo.
                                Toast.makeText(fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                fragment.mViewModel.refreshByModify(fragment.mAdapter, fragment.mLayoutManager);
                                fragment.mParentViewModel.refreshInfo();
                            }

                            @Override
                            public void failedCallback(String errMsgCode, String errMsg) {
                                // On failure the dialog stays open and the server's error message
                                // is shown.
                                Toast.makeText(fragment.getContext(), errMsg, Toast.LENGTH_SHORT).show();
                            }
                        }, null));
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Bound only to rows owned by the logged-in user; it holds the id of the post that its delete
     * button acts on.
     */
    public class Presenter {
        long contentId;

        Presenter(long contentId) {
            this.contentId = contentId;
        }


        public void onItemDelete() {
            CommunityDeleteDialogFragment.DialogListener listener = contentDeleteListener(contentId);
            CommunityDeleteDialogFragment dialogFragment = new CommunityDeleteDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listener", listener);
            dialogFragment.setArguments(bundle);
            // This target fragment is what the static listener reads back to reach this fragment's
            // view models, adapter and layout manager.
            dialogFragment.setTargetFragment(CommunityUserArticlesMain.this, 0);
            dialogFragment.show(getFragmentManager(), "1");
        }
    }
}
