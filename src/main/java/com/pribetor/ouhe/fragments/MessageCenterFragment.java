/*
 * Lists the user's notification notes page by page and, when a note is tapped, opens the screen it
 * points to. While the host MessageCenterActivity has delete mode on, taps instead mark notes for
 * bulk deletion. onCreate creates the fragment-scoped view model, repository and adapter, which
 * onCreateView and onViewCreated then attach to the list and its observers, so onCreate must come
 * first. The deleteFold and allSelect flags are shared by the host calls handleDelete and
 * updateSelect, by onItemClick and by every row bind. Turning delete mode off posts the marked
 * note ids and reloads the list on success.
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.AiRecommendActivity;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.DaReBaoJing;
import com.pribetor.ouhe.activities.MessageCenterActivity;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MessageCenterDeleteApiRequest;
import com.pribetor.ouhe.api.request.MessageCenterListApiRequest;
import com.pribetor.ouhe.api.response.UserNoteResponse;
import com.pribetor.ouhe.bean.UserNoteItem;
import com.pribetor.ouhe.databinding.MessageCenterItemNewBinding;
import com.pribetor.ouhe.repository.PagedPositionObjectRepository;
import com.pribetor.ouhe.viewmodel.PagedPositionObjectViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class MessageCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private RecyclerView mRecyclerView;

    private PagedPositionObjectViewModel<UserNoteItem, UserNoteResponse.Model> mThisViewModel;

    private AbstractBindingPagedAdapter<UserNoteItem, MessageCenterItemNewBinding> mAdapter;

    /**
     * Cached root view; after the first inflation, onCreateView hands it back unchanged.
     */
    private View view;

    private NetworkStateLayout mNetworkStateLayout;

    /**
     * Delete-mode flag pushed into each note's fold mark whenever a row binds.
     */
    private boolean deleteFold = false;


    /**
     * Select-all flag: while it is true, rows bound later also get marked.
     */
    private boolean allSelect = false;

    /**
     * Treats every pair of notes as different items with different contents, so no list submission
     * reuses earlier rows as unchanged.
     */
    private final static DiffUtil.ItemCallback<UserNoteItem> DIFF_UTIL = new DiffUtil.ItemCallback<UserNoteItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull UserNoteItem userNoteItem, @NonNull UserNoteItem t1) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserNoteItem userNoteItem, @NonNull UserNoteItem t1) {
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup happens once per fragment instance because the inflated view is kept in a field.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message_center, container, false);
            mNetworkStateLayout = view.findViewById(R.id.networkStateLayout);
            mNetworkStateLayout.setOnRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View retryView) {
                    mThisViewModel.refresh();
                }
            });
            mRecyclerView = view.findViewById(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            // Turning off the change animation lets a toggled mark show at once after
            // notifyItemChanged.
            animator.setChangeDuration(0);
            mRecyclerView.setAdapter(mAdapter);
            // Refresh state drives the network state layout, observed for the fragment's own
            // lifecycle.
            mThisViewModel.getRefreshState().observe(this, mNetworkStateLayout::setState);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the fragment keeps the view model and its paging across view recreation.
        mThisViewModel = ViewModelProviders.of(this).get(PagedPositionObjectViewModel.class);
        // The repository pages through the note list endpoint using a new list request.
        PagedPositionObjectRepository<UserNoteItem, UserNoteResponse.Model> repository = new PagedPositionObjectRepository<>(Backend.Api.userNoteList, new MessageCenterListApiRequest());
        mThisViewModel.setRepository(repository);
        // Row clicks come back to this fragment's onItemClick; failed page loads retry through the
        // view model's callback.
        mAdapter = new AbstractBindingPagedAdapter<UserNoteItem, MessageCenterItemNewBinding>(R.layout.message_center_item_new, mThisViewModel.getRetryCallback(), this, DIFF_UTIL) {
            @Override
            public void bindOtherVariable(MessageCenterItemNewBinding mBinding, UserNoteItem obj, int position) {
                //这里设置是否显示多选键
                obj.setFoldMark(deleteFold);
                // Binding can set a mark but never unset one; updateSelect and onItemClick are the
                // places that clear marks.
                if (!obj.getDeleteMark()) {
                    if (allSelect) {
                        obj.setDeleteMark(true);
                    }
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers follow the view lifecycle; each paged list and each network state goes
        // straight to the adapter.
        mThisViewModel.getPagedList().observe(getViewLifecycleOwner(), mAdapter::submitList);
        mThisViewModel.getNetworkState().observe(getViewLifecycleOwner(), mAdapter::setNetworkState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With delete mode on, a tap flips the note's mark rather than navigating.
        if (deleteFold) {
            //进入多选模式
            mAdapter.get(i).setDeleteMark(!mAdapter.get(i).getDeleteMark());
            // Rebinding just this position redraws its mark.
            mAdapter.notifyItemChanged(i);
            // Clearing a mark while select-all is on turns select-all off and informs the host,
            // which is cast to MessageCenterActivity.
            if (!mAdapter.get(i).getDeleteMark() && allSelect) {
                allSelect = false;
                ((MessageCenterActivity) getActivity()).handlerAllSelect(allSelect);
            } else {
                // Any other toggle re-derives select-all as true only if no loaded note is
                // unmarked (for example 4 marked of 4), and the host is informed of the result.
                List<UserNoteItem> list = mAdapter.getCurrentList();
                if (list != null) {
                    boolean select = true;
                    for (UserNoteItem userNote : list) {
                        select = select && userNote.getDeleteMark();
                    }
                    allSelect = select;
                    ((MessageCenterActivity) getActivity()).handlerAllSelect(allSelect);
                }
            }
        } else {
            // The note's activity string names the destination; the else-if chain opens at most
            // one screen, and a name that matches none of them is ignored.
            if (mAdapter.get(i).getActivity() != null) {
                String activity = mAdapter.get(i).getActivity();
                if("com.pribetor.ouhe.activities.CommunityArticleFullActivity".equals(activity)){
                    Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
                    // The article id is parsed from the note's extra JSON and forwarded under the
                    // same key.
                    int communityArticleId = JSONObject.parseObject(mAdapter.get(i).getExtra()).getIntValue("community_article_id");
                    intent.putExtra("community_article_id", communityArticleId);
                    startActivity(intent);
                }else if("com.pribetor.ouhe.activities.DaReBaoJing".equals(activity)){
                    // This screen gets an empty pageType.
                    goToActivity(DaReBaoJing.class,"");
                }else if("com.pribetor.ouhe.activities.NoteDetailActivity".equals(activity)){
                    Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                    // The note id is read as a long and passed under the same key it was read
                    // from.
                    long noteId = JSONObject.parseObject(mAdapter.get(i).getExtra()).getLongValue("note_id_para_key");
                    intent.putExtra("note_id_para_key", noteId);
                    startActivity(intent);
                }else if("com.pribetor.ouhe.activities.AiRecommendActivity".equals(activity)){
                    //区分是亚盘(pageType为asiaRecommend)还是足球(pageType为aituijian)
                    String pageType = JSONObject.parseObject(mAdapter.get(i).getExtra()).getString("pageType");
                    // Only an exact asiaRecommend value selects that page; any other value, or a
                    // missing one, falls back to aituijian.
                    if("asiaRecommend".equals(pageType)){
                        goToActivity(AiRecommendActivity.class,"asiaRecommend");
                    }else{
                        goToActivity(AiRecommendActivity.class,"aituijian");
                    }
                }


            }
        }
    }


    /**
     * Starts the given screen with pageType as its only string extra in a new bundle.
     */
    private void goToActivity(Class<?> activity,String pageType){
        Intent intent = new Intent(getContext(), activity);
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Host entry point for delete mode: true enters it and false leaves it and deletes the marked
     * notes. With no loaded notes only the flag changes.
     */
    public void handleDelete(boolean deleteFold) {
        List<UserNoteItem> list = mAdapter.getCurrentList();
        this.deleteFold = deleteFold;
        if (list != null && !list.isEmpty()) {
            // Entering only rebinds every row so the fold mark shows.
            if (this.deleteFold) {
                mAdapter.notifyDataSetChanged();
            } else {
                // Select-all is reset on leaving, whether or not anything gets deleted.
                allSelect = false;
                JSONArray ids = new JSONArray();
                for (UserNoteItem userNote : list) {
                    if (userNote.getDeleteMark()) {

                        ids.add(userNote.getUserNoteId());
                    }
                }
                // Without marked notes no request is made, and the rebind just hides the marks.
                if (!ids.isEmpty()) {
                    MessageCenterDeleteApiRequest request = new MessageCenterDeleteApiRequest(ids);
                    // Success toasts and reloads from the server so deleted notes vanish; failure
                    // toasts the returned message and keeps the current list.
                    HttpClient.request(Backend.Api.deleteUserNoteList, request, new LifefulApiCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void successCallback(Object o) {
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            mThisViewModel.refresh();
                        }

                        @Override
                        public void failedCallback(String errorType, String message) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }, this));
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Host's select-all toggle: writes the value into every loaded note's mark, then rebinds all
     * rows.
     */
    public void updateSelect(boolean allSelect) {
        this.allSelect = allSelect;
        List<UserNoteItem> list = mAdapter.getCurrentList();
        if (list != null) {

            for (UserNoteItem userNote : list) {
                userNote.setDeleteMark(this.allSelect);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
