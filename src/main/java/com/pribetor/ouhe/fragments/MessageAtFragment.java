/*
 * Shows a paged list of at-mention records with each mention's characters colored, and lets the
 * hosting MessageCenterActivity switch the list into a multi-select delete mode. onCreate builds
 * the fragment-scoped view model, its repository and the adapter. onCreateView and onViewCreated
 * then attach these to the list and its observers, so onCreate has to run first. Two flags,
 * deleteFold and allSelect, are written by handleDelete, updateSelect and onItemClick, and are
 * read again on every row bind. Leaving delete mode posts the marked record ids to the server and
 * reloads the list on success.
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.MessageCenterActivity;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MessageCenterAtDeleteApiRequest;
import com.pribetor.ouhe.api.request.MessageCenterListApiRequest;
import com.pribetor.ouhe.api.response.UserAtRecordResponse;
import com.pribetor.ouhe.bean.UserAtRecord;
import com.pribetor.ouhe.databinding.MessageCenterAtItemBinding;
import com.pribetor.ouhe.repository.PagedPositionObjectRepository;
import com.pribetor.ouhe.viewmodel.PagedPositionObjectViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class MessageAtFragment extends BaseFragment  implements AdapterView.OnItemClickListener {

    private RecyclerView mRecyclerView;

    private PagedPositionObjectViewModel<UserAtRecord, UserAtRecordResponse.Model> mThisViewModel;

    private AbstractBindingPagedAdapter<UserAtRecord, MessageCenterAtItemBinding> mAdapter;

    /**
     * Root view kept for the fragment's lifetime; once it is set, later onCreateView calls return
     * it without inflating again or adding observers.
     */
    private View view;

    private NetworkStateLayout mNetworkStateLayout;

    /**
     * True while rows show their select marks; copied into each record's fold mark on bind, and
     * when it flips to false handleDelete submits the marked ids.
     */
    private boolean deleteFold = false;


    /**
     * True when every loaded record is marked; while it is set, any unmarked record gets marked
     * when its row is bound.
     */
    private boolean allSelect = false;

    /**
     * Reports no two records as the same item or the same content, so each submitted list is
     * treated as entirely new rather than matched against the previous one.
     */
    private final static DiffUtil.ItemCallback<UserAtRecord> DIFF_UTIL = new DiffUtil.ItemCallback<UserAtRecord>() {
        @Override
        public boolean areItemsTheSame(@NonNull UserAtRecord userNoteItem, @NonNull UserAtRecord t1) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserAtRecord userNoteItem, @NonNull UserAtRecord t1) {
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, listeners and the refresh-state observer are set up only on the first call;
        // later calls return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message_at, container, false);
            mNetworkStateLayout = view.findViewById(R.id.networkStateLayout);
            mNetworkStateLayout.setOnRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View retryView) {
                    // Retry asks the view model to load the list again from the start.
                    mThisViewModel.refresh();
                }
            });
            mRecyclerView = view.findViewById(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            // A zero change duration makes rebinds from notifyItemChanged, such as toggling a
            // mark, redraw without the change animation.
            animator.setChangeDuration(0);
            mRecyclerView.setAdapter(mAdapter);
            // Refresh state is forwarded to the network state layout, with the fragment rather
            // than its view as the lifecycle owner.
            mThisViewModel.getRefreshState().observe(this, mNetworkStateLayout::setState);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its repository survive view
        // recreation.
        mThisViewModel = ViewModelProviders.of(this).get(PagedPositionObjectViewModel.class);
        // Pages are fetched from the at-record list endpoint with a new list request.
        PagedPositionObjectRepository<UserAtRecord, UserAtRecordResponse.Model> repository = new PagedPositionObjectRepository<>(Backend.Api.userAtRecordList, new MessageCenterListApiRequest());
        mThisViewModel.setRepository(repository);
        // The adapter gets the view model's retry callback for failed page loads and this fragment
        // as the receiver of row clicks.
        mAdapter = new AbstractBindingPagedAdapter<UserAtRecord, MessageCenterAtItemBinding>(R.layout.message_center_at_item, mThisViewModel.getRetryCallback(), this, DIFF_UTIL) {
            @Override
            public void bindOtherVariable(MessageCenterAtItemBinding mBinding, UserAtRecord obj, int position) {
                //这里设置是否显示多选键
                obj.setFoldMark(deleteFold);
                // Marks are only added here and never cleared: with allSelect set an unmarked
                // record becomes marked, while clearing is left to updateSelect and onItemClick.
                if (!obj.isDeleteMark()) {
                    if (allSelect) {
                        obj.setDeleteMark(true);
                    }
                }


                View view = mBinding.getRoot();

                if(obj.getContent() != null){
                    TextView textView = (TextView)view.findViewById(R.id.user_at_content);
                    SpannableString spannableString = new SpannableString(obj.getContent());

                    // Each atConfig entry gives the start and length of one mention in the
                    // content, and all entries get the same follow color.
                    if(obj.getAtConfig() != null && !obj.getAtConfig().isEmpty()){
                        for(int i = 0; i < obj.getAtConfig().size();i++){
                            JSONObject jsonObject = obj.getAtConfig().getJSONObject(i);
                            // getIntValue returns 0 for a missing key, so an entry without a
                            // length adds an empty span.
                            int index = jsonObject.getIntValue("index");
                            int length = jsonObject.getIntValue("length");
                            // A negative start is used by its absolute value: index -3 with length
                            // 4 colors characters 3 to 6, with end 7 exclusive.
                            if(index < 0){
                                index =  -index;
                            }

                            int end = index + length;
                            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the
                            // color and text inserted at its end does not.
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGuanzhu)),
                                    index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    textView.setText(spannableString);
                }

            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed;
        // each new paged list replaces the adapter's current one.
        mThisViewModel.getPagedList().observe(getViewLifecycleOwner(), mAdapter::submitList);
        mThisViewModel.getNetworkState().observe(getViewLifecycleOwner(), mAdapter::setNetworkState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // In delete mode a click toggles the record's mark instead of opening its target screen.
        if (deleteFold) {
            //进入多选模式
            mAdapter.get(i).setDeleteMark(!mAdapter.get(i).isDeleteMark());
            // Only the clicked row is rebound, so only its mark redraws.
            mAdapter.notifyItemChanged(i);
            // Unmarking any record while allSelect is set clears the flag and tells the host,
            // which must be a MessageCenterActivity or the cast throws.
            if (!mAdapter.get(i).isDeleteMark() && allSelect) {
                allSelect = false;
                ((MessageCenterActivity) getActivity()).handlerAllSelect(allSelect);
            } else {
                // Otherwise allSelect is recomputed as true only when every loaded record is
                // marked (3 of 3 marked gives true, 2 of 3 gives false), and the host is told the
                // result either way.
                List<UserAtRecord> list = mAdapter.getCurrentList();
                if (list != null) {
                    boolean select = true;
                    for (UserAtRecord userNote : list) {
                        select = select && userNote.isDeleteMark();
                    }
                    allSelect = select;
                    ((MessageCenterActivity) getActivity()).handlerAllSelect(allSelect);
                }
            }
        } else {
            // Outside delete mode the record's activity string picks the target screen and its
            // extra JSON string supplies the id; any other name does nothing.
            if (mAdapter.get(i).getActivity() != null) {
                String activity = mAdapter.get(i).getActivity();
                if("com.pribetor.ouhe.activities.CommunityArticleFullActivity".equals(activity)){
                    Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
                    // The extra is parsed on each click, and the id is passed on under the same
                    // key it was read from.
                    int communityArticleId = JSONObject.parseObject(mAdapter.get(i).getExtra()).getIntValue("community_article_id");
                    intent.putExtra("community_article_id", communityArticleId);
                    startActivity(intent);
                }

                if("com.pribetor.ouhe.activities.NoteDetailActivity".equals(activity)){
                    Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                    // The note id is read as a long, so ids beyond the int range survive.
                    long noteId = JSONObject.parseObject(mAdapter.get(i).getExtra()).getLongValue("note_id_para_key");
                    intent.putExtra("note_id_para_key", noteId);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Called by the host to enter (true) or leave (false) delete mode. The flag is stored even for
     * an empty or missing list, but then nothing is redrawn or sent.
     */
    public void handleDelete(boolean deleteFold) {
        List<UserAtRecord> list = mAdapter.getCurrentList();
        this.deleteFold = deleteFold;
        if (list != null && !list.isEmpty()) {
            if (this.deleteFold) {
                // Entering only rebinds all rows, so each one picks up the new fold mark.
                mAdapter.notifyDataSetChanged();
            } else {
                // Leaving always drops select-all before the marked ids are collected.
                allSelect = false;
                JSONArray ids = new JSONArray();
                for (UserAtRecord userNote : list) {
                    if (userNote.isDeleteMark()) {

                        ids.add(userNote.getId());
                    }
                }
                // Only a non-empty id set reaches the server; otherwise the rows are just rebound
                // so the marks disappear.
                if (!ids.isEmpty()) {
                    MessageCenterAtDeleteApiRequest request = new MessageCenterAtDeleteApiRequest(ids);
                    // The callback is wrapped together with this fragment. Success shows a toast
                    // and reloads the list, while failure shows the server's message and leaves
                    // the list as it was.
                    HttpClient.request(Backend.Api.deleteUserAtRecord, request, new LifefulApiCallBack<>(new ApiCallback<Object>() {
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
     * Backs the host's select-all control: it sets every loaded record's mark to the given value
     * and rebinds all rows, and later binds keep marking new rows while the value is true.
     */
    public void updateSelect(boolean allSelect) {
        this.allSelect = allSelect;
        List<UserAtRecord> list = mAdapter.getCurrentList();
        if (list != null) {

            for (UserAtRecord userNote : list) {
                userNote.setDeleteMark(this.allSelect);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
