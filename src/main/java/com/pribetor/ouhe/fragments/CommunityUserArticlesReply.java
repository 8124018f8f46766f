/*
 * Shows the replies a user has posted in the community as a paged list from otherContentReplyList.
 * Mentions inside each reply are highlighted, and the signed-in author can delete their own
 * replies. onCreate validates userId, builds the repository, the fragment-scoped view model and
 * the adapter, and feeds the paged list and network state into the adapter. onCreateView inflates
 * the layout once and routes refresh state to the NetworkStateLayout, and initData attaches the
 * adapter. Tapping a reply opens the post it belongs to; deleting goes through Presenter, a
 * confirmation dialog and a static listener that finds the fragment again as the dialog's target
 * and, on success, refreshes the list and the activity-scoped CommunityUserViewModel.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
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
import com.pribetor.ouhe.api.request.DeleteContentReplyApiRequest;
import com.pribetor.ouhe.api.request.MyContentReplyListApiRequest;
import com.pribetor.ouhe.bean.OtherContentReplyItem;
import com.pribetor.ouhe.databinding.CommunityUserCenterReplyItemBinding;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.PagedKeyRepository;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.viewmodel.CommunityUserViewModel;
import com.pribetor.ouhe.viewmodel.PagedKeyViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.apache.commons.lang3.StringUtils;

public class CommunityUserArticlesReply extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {

    private static final DiffUtil.ItemCallback<OtherContentReplyItem> DIFF = new DiffUtil.ItemCallback<OtherContentReplyItem>() {
        @Override
        public boolean areItemsTheSame(OtherContentReplyItem oldItem, OtherContentReplyItem newItem) {
            // Rows are matched by reply id; equals decides whether a matched row has to be
            // redrawn.
            return oldItem.getContentReplyId() == newItem.getContentReplyId();
        }

        @Override
        public boolean areContentsTheSame(OtherContentReplyItem oldItem, OtherContentReplyItem newItem) {
            return oldItem.equals(newItem);
        }
    };
    private NetworkStateLayout mNetworkStateLayout;
    private PagedKeyViewModel<Long, OtherContentReplyItem> mModel;
    private RecyclerView mRecyclerView;
    private AbstractBindingPagedAdapter<OtherContentReplyItem, CommunityUserCenterReplyItemBinding> mAdapter;
    private CommunityUserViewModel mParentViewModel;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getArguments().getString("userId");
        // A missing or blank userId throws at creation, because the reply list request is built
        // from it.
        if (StringUtils.isBlank(userId)) {
            throw new IllegalArgumentException();
        }
        MyContentReplyListApiRequest request = new MyContentReplyListApiRequest(userId);
        PagedKeyRepository<Long, OtherContentReplyItem> pagedKeyRepository = new PagedKeyRepository<>(Community.Api.otherContentReplyList, request);
        mModel = ViewModelProviders.of(this).get(PagedKeyViewModel.class);
        mParentViewModel = ViewModelProviders.of(getActivity()).get(CommunityUserViewModel.class);
        mModel.setRepository(pagedKeyRepository);
        mAdapter = new AbstractBindingPagedAdapter<OtherContentReplyItem, CommunityUserCenterReplyItemBinding>(R.layout.community_user_center_reply_item, mModel.getRetryCallback(), this, DIFF) {
            @Override
            public void bindOtherVariable(CommunityUserCenterReplyItemBinding dataBinding, OtherContentReplyItem item, int position) {
                View root = dataBinding.getRoot();
                if (item.getContent() != null) {
                    TextView contentView = root.findViewById(R.id.content);
                    // A SpannableString is used so that mention ranges can be colored without
                    // changing the text.
                    SpannableString text = new SpannableString(item.getContent());
                    // Each atConfig entry gives an index and a length; the range they describe is
                    // painted with colorGuanzhu.
                    if (item.getAtConfig() != null && !item.getAtConfig().isEmpty()) {
                        for (int i = 0; i < item.getAtConfig().size(); i++) {
                            JSONObject currentCfg = item.getAtConfig().getJSONObject(i);
                            int atIndex = currentCfg.getIntValue("index");
                            int beginIndex = currentCfg.getIntValue("index");
                            // A negative index is used by its absolute value. For example, index
                            // -3 with length 4 gives begin 3 and end 7, so characters 3 to 6 are
                            // colored.
                            beginIndex = atIndex < 0 ? -beginIndex : beginIndex;
                            int endIndex = beginIndex + currentCfg.getIntValue("length");
                            // SPAN_INCLUSIVE_EXCLUSIVE gives the color to text inserted at the
                            // start of the range but not to text inserted at its end.
                            text.setSpan(
                                    new ForegroundColorSpan(getResources().getColor(R.color.colorGuanzhu)),
                                    beginIndex,
                                    endIndex,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    contentView.setText(text);
                }
                // Only the logged-in author sees the delete button, and only that author's rows
                // get a Presenter holding the reply id.
                if (UserService.isLoggedIn() && UserService.getUserInstance().getUserId().equals(item.getUserId())) {
                    dataBinding.deleteButton.setVisibility(View.VISIBLE);
                    dataBinding.setPresenter(new Presenter(item.getContentReplyId()));
                } else {
                    dataBinding.deleteButton.setVisibility(View.GONE);
                }
            }
        };
        mModel.getNetworkState().observe(this, mAdapter::setNetworkState);
        mModel.getPagedList().observe(this, mAdapter::submitList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, so the refresh-state observer is registered only
        // on the first pass.
        if (view == null) {
            view = inflater.inflate(R.layout.common_refresh_recycler_view_layout, container, false);
            mNetworkStateLayout = (NetworkStateLayout) view.findViewById(R.id.networkStateLayout);
            mNetworkStateLayout.setOnRetryListener(v -> mModel.refresh());
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            // Pull-to-refresh is disabled; the list reloads from the retry button or after a
            // delete.
            refreshLayout.setEnableRefresh(false);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mModel.getRefreshState().observe(this, s -> {
                // While rows are already shown, a LOADING state is skipped so the state layout
                // does not cover them; on an empty list, loading is shown as usual.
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
        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
        // Opens the post the reply belongs to, using its content id rather than the reply id.
        intent.putExtra("community_article_id", mAdapter.get(position).getContentId());
        getContext().startActivity(intent);
    }

    /**
     * Static, so the listener holds no reference to a fragment instance. It is stored as a
     * Serializable in the dialog arguments and finds the fragment at click time through the
     * dialog's target fragment.
     */
    private static CommunityDeleteDialogFragment.DialogListener replyDeleteListener(long replayId) {
        return new CommunityDeleteDialogFragment.DialogListener() {
            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {
                CommunityUserArticlesReply fragment = (CommunityUserArticlesReply) dialog.getTargetFragment();
                HttpClient.request(Community.Api.deleteContentReply, new DeleteContentReplyApiRequest(replayId)
                        , new LifefulApiCallBack<>(new ApiCallback<Object>() {
                            @Override
                            public void successCallback(Object result) {
                                // On success, the dialog closes, refreshByModify receives the
                                // adapter and layout manager to update the list, and the shared
                                // user model is told to refreshInfo.
                                Toast.makeText(fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                fragment.mModel.refreshByModify(fragment.mAdapter, fragment.mLayoutManager);
                                fragment.mParentViewModel.refreshInfo();
                            }

                            @Override
                            public void failedCallback(String errMsgCode, String errMsg) {
                                // On failure the dialog stays open and the server's message is
                                // shown.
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
     * Bound only to rows owned by the logged-in user; holds the id of the reply that the delete
     * button removes.
     */
    public class Presenter {
        long replayId;

        Presenter(long replayId) {
            this.replayId = replayId;
        }


        public void onItemDelete() {
            CommunityDeleteDialogFragment.DialogListener listener = replyDeleteListener(replayId);
            CommunityDeleteDialogFragment dialogFragment = new CommunityDeleteDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listener", listener);
            dialogFragment.setArguments(bundle);
            // The static listener reads this target back to reach the fragment's model, adapter
            // and layout manager.
            dialogFragment.setTargetFragment(CommunityUserArticlesReply.this, 0);
            dialogFragment.show(getFragmentManager(), "1");
        }
    }
}
