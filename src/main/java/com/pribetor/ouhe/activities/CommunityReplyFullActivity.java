/*
 * Shows one reply of a community post in full: a header card for that reply, a paged list of the
 * replies beneath it, and a box for answering either the header or any row. The header model
 * arrives as a serializable intent extra. It is pushed into a LiveData from DataViewModel that the
 * data-binding layout observes, and it is changed in place and re-posted whenever its likes or
 * comment count change. The list comes from a BaseItemPageRepository driven by
 * PagedPositionViewModel, whose PagedList feeds a BindingPagedAdapter that wires each row's like,
 * delete and tap-to-reply handlers. The replyId field decides whom the next post answers, and the
 * result intent built in onCreate is updated so the calling screen learns of new replies or a
 * deletion.
 */
package com.pribetor.ouhe.activities;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CancelLikeApiRequest;
import com.pribetor.ouhe.api.request.ContentReplyDetailListApiRequest;
import com.pribetor.ouhe.api.request.HandleContentApiRequest;
import com.pribetor.ouhe.api.request.PostContentReplyApiRequest;
import com.pribetor.ouhe.databinding.CommunityReplyFullBinding;
import com.pribetor.ouhe.listener.CommunityReplyHandlerListenter;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;
import com.pribetor.ouhe.repository.BaseItemPageRepository;
import com.pribetor.ouhe.repository.BasePageConfig;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.viewmodel.DataViewModel;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.pribetor.ouhe.views.TitleBar;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityReplyFullActivity extends BaseActivity {
    RecyclerView recyclerView;
    BindingPagedAdapter<CommunityArticleReplyModel> mAdapter;
    private PagedPositionViewModel<CommunityArticleReplyModel> mThisViewModel;
    private BaseItemPageRepository<Long, CommunityArticleReplyModel> repository;
    private NetworkStateLayout mNetworkStateLayout;
    /**
     * Read once from the intent extras; when true, the composer, the header tap and row taps all
     * stop before doing anything.
     */
    private boolean disableReply;
    /**
     * Sort order sent with normal and initial page requests; load-before requests always send the
     * opposite value.
     */
    private String replyOrderByAsc = "asc";

    InputMethodManager imm;
    EditText edit;
    TextView editBtn;
    Bundle bundle;
    /**
     * Adapter position of the row last tapped for replying; the layout-change listener scrolls
     * back to it when the list shrinks, and 0 means no scroll.
     */
    private int cellPositionSelected = 0;

    /**
     * 回复目标的ID，如果是回复层主则是层的ID，如果是回复某条回复则是该回复的ID
     */
    private Long replyId = null;
    /**
     * 回答的是哪层帖子
     */
    private long layerId;

    /**
     * Holds the header reply model; the header layout is bound to it, and the like, post and
     * delete callbacks mutate the same object and re-post it.
     */
    MutableLiveData<CommunityArticleReplyModel> replyModelMutableLiveData;

    /**
     * Kept as a field because refreshByModify asks it for the first visible row to choose a
     * refresh anchor.
     */
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

    /**
     * Rows count as the same item when their contentReplyId values are equal, so a reloaded page
     * keeps matching rows in place; whether a matching row is rebound depends on the model's
     * equals.
     */
    public static DiffUtil.ItemCallback<CommunityArticleReplyModel> diffCallBack = new DiffUtil.ItemCallback<CommunityArticleReplyModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CommunityArticleReplyModel oldItem, @NonNull CommunityArticleReplyModel newItem) {
            return oldItem.getContentReplyId().equals(newItem.getContentReplyId());
        }

        @Override
        public boolean areContentsTheSame(CommunityArticleReplyModel oldItem, CommunityArticleReplyModel newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Result intent reused for every setResult call, so its extras always mirror the latest state
     * of the shared bundle.
     */
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar();

        CommunityReplyFullBinding binding =
                DataBindingUtil.setContentView(this, R.layout.community_reply_full);

        // Every postValue on this LiveData re-runs the observer below, which rebinds the header
        // card through data binding.
        DataViewModel dataViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        replyModelMutableLiveData = dataViewModel.getInitRepoResult();
        replyModelMutableLiveData.observe(this, cellModel -> {
            binding.setReplyModel(cellModel);
        });

        bundle = getIntent().getExtras();
        CommunityArticleReplyModel replyModel = (CommunityArticleReplyModel) bundle.getSerializable("community_reply_model_key");
        disableReply = bundle.getBoolean("community_disableReply");
        // The result is set before anything else, so even a plain back press returns RESULT_OK
        // with the original model and community_handler 0; posting a reply later replaces the
        // model, and deleting the header sets community_handler to 1.
        bundle.putInt("community_handler", 0);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        replyModelMutableLiveData.postValue(replyModel);

        // Until the user taps a row, a posted reply answers the header reply itself.
        replyId = replyModel.getContentReplyId();

        // The author label appears only when getAuthor is exactly 1; a null value hides it like
        // any other value.
        if (replyModel.getAuthor() != null && replyModel.getAuthor() == 1) {
            findViewById(R.id.louzhu_lable).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.louzhu_lable).setVisibility(View.GONE);

        }

        TitleBar titleBar = findViewById(R.id.community_reply_full_title_bar);
        // Title is the layer number with a fixed suffix, e.g. layer 3 shows "3" followed by the
        // suffix.
        titleBar.setTitle(replyModel.getLayer() + "楼的回复");

        // Every page request below is scoped to this id, which is the header's own contentReplyId.
        layerId = replyModel.getContentReplyId();
        mThisViewModel = ViewModelProviders.of(this)
                .get(PagedPositionViewModel.class);
        // Repository config: getKey decides the paging key, and the three request builders decide
        // what the server is asked for initially, after a key, and before a key.
        repository =
                new BaseItemPageRepository<>(
                        Community.Api.contentReplyDetailList,
                        new BasePageConfig<Long, CommunityArticleReplyModel>() {
                            @Override
                            public Long getKey(CommunityArticleReplyModel item) {
                                // Paging key is the reply id, so the next page is requested
                                // relative to the id of the last loaded row.
                                return item.getContentReplyId();
                            }

                            @Override
                            public ApiRequest getApiRequest(Long id, int pageSize) {
                                // Forward loads keep the screen's sort order and start from the
                                // given key.
                                return new ContentReplyDetailListApiRequest(layerId, replyOrderByAsc, id, pageSize);
                            }

                            @Override
                            public ApiRequest getLoadBeforeApiRequest(Long key, int pageSize) {
                                // Loads before a key flip the order so the server walks backwards
                                // from it; with replyOrderByAsc "asc" this request sends "desc",
                                // and with "desc" it sends "asc".
                                return new ContentReplyDetailListApiRequest((layerId), "desc".equals(replyOrderByAsc) ? "asc" : "desc", key, pageSize);
                            }

                            @Override
                            public ApiRequest getInitApiRequest(Long id, int pageSize) {
                                // Reads the list currently held by the view model, if any, to
                                // decide whether the initial load may start from a key.
                                PagedList<CommunityArticleReplyModel> pagedList = mThisViewModel.getPagedList() == null ? null : mThisViewModel.getPagedList().getValue();
                                // A key is used only if at least one full page of 10 is already
                                // loaded; for example, with 7 rows shown the id becomes null and
                                // loading restarts from the beginning, while with 25 rows it
                                // resumes from the given id.
                                if (pagedList == null || pagedList.size() < 10) {
                                    id = null;
                                }
                                return new ContentReplyDetailListApiRequest((layerId), replyOrderByAsc, id, pageSize);
                            }

                            @Override
                            public void setPageSize(int pageSize) {
                                // The requested size is ignored and 10 is always stored, which
                                // matches the threshold used in getInitApiRequest.
                                super.setPageSize(10);
                            }
                        }
                );
        recyclerView = findViewById(R.id.swipe_target);

        // Hands the repository to the view model, which then serves paging, refresh and retry for
        // the adapter and observers below.
        mThisViewModel.setItemRepository(repository);

        mNetworkStateLayout = findViewById(R.id.networkStateLayout);
        // A retry from the full-screen error view reloads the list from scratch.
        mNetworkStateLayout.setOnRetryListener(v ->
                mThisViewModel.refresh()
        );

        // LOADING is ignored once rows are shown so the state view does not cover an existing
        // list, and NO_MORE_DATA is never shown there; every other state is passed to the state
        // layout.
        mThisViewModel.getRefreshState().observe(this, it -> {
            if (NetworkState.LOADING.equals(it)) {
                if (mAdapter.getItemCount() != 0) {
                    return;
                }
            }
            if (NetworkState.NO_MORE_DATA.equals(it)) {
                return;
            }
            mNetworkStateLayout.setState(it);
        });

        // 附加图片
        LinearLayout reply_img_linear_layout = findViewById(R.id.reply_img_linear_layout);
        // Attached images of the header reply are rebuilt as stacked ImageViews; with none, the
        // container is hidden.
        List<String> contentImgUrl = replyModel.getContentImgUrl();
        if (contentImgUrl != null && !contentImgUrl.isEmpty()) {
            reply_img_linear_layout.removeAllViews();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            for (String imgUrl : contentImgUrl) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The URL carries a resize parameter set to the screen width; on a 1080-pixel-wide
                // screen it ends with "w_1080", so the host returns an image as wide as the
                // display.
                Glide.with(imageView.getContext())
                        .load(imgUrl + "?x-oss-process=image/resize,w_" + metrics.widthPixels)
                        .apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(imageView.getContext(), 5))))
                        .into(imageView);
                imageView.setPadding(0, DensityUtil.dip2px(CommunityReplyFullActivity.this, 2), 0, DensityUtil.dip2px(CommunityReplyFullActivity.this, 2));
                reply_img_linear_layout.addView(imageView);
                // Tapping an image opens the viewer with a one-element list holding only that
                // image, at position 0, with hideCount set to 1.
                imageView.setOnClickListener(v -> {
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(imgUrl);
                    Intent intent = new Intent(this, ContentImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgUrls", imgUrls);
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", 0);
                    intent.putExtra("hideCount", 1);
                    startActivity(intent);
                });
            }
            reply_img_linear_layout.setVisibility(View.VISIBLE);
        } else {
            reply_img_linear_layout.setVisibility(View.GONE);
        }

        // Each row uses community_reply_item and the view model's retry callback;
        // bindOtherVariable adds the behaviour that data binding alone does not cover.
        mAdapter = new BindingPagedAdapter<CommunityArticleReplyModel>(
                R.layout.community_reply_item,
                mThisViewModel.getRetryCallback(), diffCallBack
        ) {
            @Override
            public void bindOtherVariable(ViewDataBinding binding, CommunityArticleReplyModel model, int position) {
                View root = binding.getRoot();

                // When replyModelFinishBack holds a reply with this row's id, its content is
                // copied into the row model and the field is cleared so it is applied only once.
                if (replyModelFinishBack != null && replyModelFinishBack.getContentReplyId().longValue() == model.getContentReplyId().longValue()) {
                    model.setContent(replyModelFinishBack.getContent());
                    replyModelFinishBack = null;
                }

                // A row with blank content is collapsed to a zero-size view rather than removed,
                // so positions in the paged list stay the same.
                if (StringUtils.isBlank(model.getContent())) {
                    LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(0, 0);
                    root.setLayoutParams(emptyParams);
                    return;
                }
                // Recycled views may still carry the zero size from a blank row, so full width and
                // wrapped height are restored before showing real content.
                if (root.getLayoutParams() != null && root.getLayoutParams().width == 0 && root.getLayoutParams().height == 0) {
                    root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                View userPortrait = root.findViewById(R.id.community_article_user_portrait);
                userPortrait.setOnClickListener(v -> {
                    // Tapping the portrait opens that user's articles screen.
                    CommunityUserArticlesActivity.actionStart(CommunityReplyFullActivity.this, model.getUserId());
                });

                TextView contentView = root.findViewById(R.id.community_article_reply_content);
                // A row whose parent is another sub-reply, rather than the header, is shown as a
                // reply to that parent's nickname; rows that answer the header show their content
                // alone.
                if (model.getContentReplyIdParent() != null && model.getContentReplyIdParent().longValue() != replyModel.getContentReplyId().longValue()) {
                    // Content and nickname are HTML-escaped before being wrapped in font tags, and
                    // newlines become <br/> so line breaks survive fromHtml; "a\nb" becomes
                    // "a<br/>b".
                    String convertedContent = Html.escapeHtml(model.getContent()).replaceAll("\n", "<br/>");
                    String text =
                            "<font color='#6C6C6C'>回复</font>" +
                                    "<font color='#054394'>" + Html.escapeHtml(String.valueOf(model.getNickNameParent())) + "：</font>" +
                                    "<font color='#6C6C6C'>" + convertedContent + "</font>";
                    contentView.setText(Html.fromHtml(text));
                } else {
                    // The empty Spanned concatenated with the content yields a plain String, so
                    // the content is shown as literal text without HTML parsing.
                    contentView.setText(Html.fromHtml("") + model.getContent());
                }

                // Like and delete handlers are re-attached on every bind because recycled views
                // would otherwise keep listeners for a previous row.
                handleLike(binding, model);
                handleDelete(binding, model, position);

                // Tapping anywhere on a row makes that row the reply target.
                root.setOnClickListener(v -> {
                    handlerPost(model, position);
                });

                if (model.getAuthor() != null && model.getAuthor() == 1) {
                    root.findViewById(R.id.louzhu_lable).setVisibility(View.VISIBLE);
                } else {
                    root.findViewById(R.id.louzhu_lable).setVisibility(View.GONE);

                }
            }
        };
        // Every new PagedList from the view model goes to the adapter, which diffs it against the
        // current one using diffCallBack.
        mThisViewModel.getPagedList()
                .observe(this, mAdapter::submitList);
        // Paging network state is passed to the adapter, which can show loading or retry feedback
        // alongside the rows.
        mThisViewModel.getNetworkState()
                .observe(this, it -> {
                    mAdapter.setNetworkState(it);
                });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            // The list's bottom edge moving up, as when the soft keyboard opens, scrolls back to
            // the tapped row after 100 ms so it stays visible above the keyboard; position 0 is
            // skipped.
            if (bottom < oldBottom) {
                if (cellPositionSelected == 0) {
                    return;
                }
                new Handler().postDelayed(() -> {
                    recyclerView.smoothScrollToPosition(cellPositionSelected);
                }, 100);
            }
        });

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        edit = findViewById(R.id.community_edit);
        editBtn = findViewById(R.id.community_edit_btn);
        // The composer starts unfocused; focus and keyboard come only from tapping the header or a
        // row.
        edit.clearFocus();
        // With replies closed, the button and input are disabled and restyled, and the hint says
        // comments are closed.
        if (disableReply) {
            editBtn.setEnabled(false);
            editBtn.setBackground(getResources().getDrawable(R.drawable.label_community_btn_disable_bg));
            editBtn.setTextColor(getResources().getColor(R.color.colorTextLight));
            edit.setEnabled(false);
            edit.setHint("  该贴子已关闭评论功能");
        }

        // Tapping the header content switches the reply target back to the header and opens the
        // keyboard.
        findViewById(R.id.community_content_layout)
                .setOnClickListener(v -> {
                    if (disableReply) {
                        return;
                    }
                    edit.requestFocus();
                    edit.setHint(" 说说你的看法（回复层主）");
                    replyId = replyModel.getContentReplyId();
                    imm.showSoftInput(edit, 2);
                });

        editBtn.setOnClickListener(view -> {
            if (disableReply) {
                return;
            }
            // The button stays disabled while the request is in flight so a second tap cannot post
            // twice; each exit path below re-enables it.
            editBtn.setEnabled(false);

            // Surrounding whitespace is trimmed, so input of only spaces or newlines counts as
            // blank and is rejected with a toast.
            String replyContent = edit.getText().toString().trim();
            if (StringUtils.isBlank(replyContent)) {
                Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                editBtn.setEnabled(true);
                return;
            }

            // The reply goes to the header's content with replyId as the target and an empty JSON
            // array, so no images are attached.
            HttpClient.request(
                    Community.Api.postContentReply,
                    new PostContentReplyApiRequest(replyContent, replyModel.getContentId(), replyId, new JSONArray()),
                    new LifefulApiCallBack(
                            new ApiCallback() {
                                @Override
                                public void successCallback(Object data) {
                                    editBtn.setEnabled(true);

                                    // The header's comment count is bumped locally and re-posted
                                    // so the header updates without reloading it.
                                    CommunityArticleReplyModel replyModel = replyModelMutableLiveData.getValue();
                                    replyModel.setCommentNumber(replyModel.getCommentNumber() + 1);
                                    replyModelMutableLiveData.postValue(replyModel);

                                    // The list is reloaded from scratch so the new reply appears
                                    // in it.
                                    fetchRefresh();

                                    imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //强制隐藏键盘
                                    edit.setText("");
                                    Toast.makeText(CommunityReplyFullActivity.this, "发表回复成功", Toast.LENGTH_SHORT).show();
                                    // The updated header model replaces the one in the result
                                    // bundle, so the caller can show the new comment count.
                                    bundle.putSerializable("community_reply_model_key", replyModel);
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                }

                                @Override
                                public void failedCallback(String errorCode, String message) {
                                    editBtn.setEnabled(true);
                                    // A not-logged-in error opens the login screen; any other
                                    // error shows the server message.
                                    if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                        Intent intent = new Intent(CommunityReplyFullActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(CommunityReplyFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                    imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //强制隐藏键盘
                                }
                            },
                            this));
        });
        //点赞
        LinearLayout like_layout = findViewById(R.id.like_layout);
        // Header like toggle; the layout is disabled until the request returns so repeated taps
        // cannot send overlapping requests.
        like_layout.setOnClickListener((view) -> {
            like_layout.setEnabled(false);

            CommunityArticleReplyModel replyModelItem = replyModelMutableLiveData.getValue();
            // A null or 0 isLike counts as not liked and sends a like; any other value sends a
            // cancel.
            if (replyModelItem.getIsLike() == null || replyModelItem.getIsLike() == 0) {
                HttpClient.request(
                        Community.Api.handleContent,
                        new HandleContentApiRequest(replyModelItem.getContentReplyId(), 2, null),
                        new LifefulApiCallBack(
                                new ApiCallback() {
                                    @Override
                                    public void successCallback(Object data) {
                                        like_layout.setEnabled(true);
                                        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityReplyFullActivity.this,
                                                R.animator.like_animator);
                                        animatorSet.setTarget(findViewById(R.id.like_img));
                                        animatorSet.start();
                                        // The header model is updated only after the server
                                        // confirms, then re-posted so the bound header shows the
                                        // new state and count.
                                        replyModelItem.setIsLike(1);
                                        replyModelItem.setLikeNumber(replyModelItem.getLikeNumber() + 1);
                                        replyModelMutableLiveData.postValue(replyModelItem);
                                    }

                                    @Override
                                    public void failedCallback(String errorCode, String message) {
                                        like_layout.setEnabled(true);
                                        if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                            Intent intent = new Intent(CommunityReplyFullActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(CommunityReplyFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                this));
            } else {
                HttpClient.request(
                        Community.Api.cancelLike,
                        new CancelLikeApiRequest(replyModelItem.getContentReplyId(), 2),
                        new LifefulApiCallBack(
                                new ApiCallback() {
                                    @Override
                                    public void successCallback(Object data) {
                                        like_layout.setEnabled(true);
                                        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityReplyFullActivity.this,
                                                R.animator.like_animator);
                                        animatorSet.setTarget(findViewById(R.id.like_img));
                                        animatorSet.start();
                                        replyModelItem.setIsLike(0);
                                        replyModelItem.setLikeNumber(replyModelItem.getLikeNumber() - 1);
                                        replyModelMutableLiveData.postValue(replyModelItem);
                                    }

                                    @Override
                                    public void failedCallback(String errorCode, String message) {
                                        like_layout.setEnabled(true);
                                        if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                            Intent intent = new Intent(CommunityReplyFullActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(CommunityReplyFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                this));
            }
        });

        // Only the header reply's own author gets the more menu; a successful action through it
        // sets community_handler to 1 in the result and closes the screen.
        if (replyModel.getIsMyself() != null && replyModel.getIsMyself() == 1) {
            LinearLayout moreBtn = findViewById(R.id.community_article_reply_action_more);
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setOnClickListener(new CommunityReplyHandlerListenter(this, replyModel) {
                @Override
                public void successHandler() {
                    super.successHandler();
                    bundle.putInt("community_handler", 1);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Same like/cancel flow as the header, but for one row: the row's model is mutated and the
     * adapter is told to rebind that row.
     */
    private void handleLike(ViewDataBinding binding, CommunityArticleReplyModel model) {
        LinearLayout like_layout = binding.getRoot().findViewById(R.id.like_layout);
        like_layout.setOnClickListener((view) -> {
            like_layout.setEnabled(false);
            // A null or 0 isLike sends a like; any other value sends a cancel.
            if (model.getIsLike() == null || model.getIsLike() == 0) {
                HttpClient.request(Community.Api.handleContent,
                        new HandleContentApiRequest(model.getContentReplyId(), 2, null),
                        new LifefulApiCallBack(new ApiCallback() {
                            @Override
                            public void successCallback(Object data) {
                                like_layout.setEnabled(true);
                                AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityReplyFullActivity.this,
                                        R.animator.like_animator);
                                animatorSet.setTarget(binding.getRoot().findViewById(R.id.like_img));
                                animatorSet.start();
                                model.setIsLike(1);
                                model.setLikeNumber(model.getLikeNumber() + 1);
                                // The position is looked up from the row's view when the response
                                // arrives, not taken from bind time, and the model is passed as
                                // the change payload.
                                mAdapter.notifyItemChanged(recyclerView.getChildAdapterPosition(binding.getRoot()), model);
                            }

                            @Override
                            public void failedCallback(String errorCode, String message) {
                                like_layout.setEnabled(true);
                                if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                    Intent intent = new Intent(CommunityReplyFullActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(CommunityReplyFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, this));
            } else {
                HttpClient.request(Community.Api.cancelLike,
                        new CancelLikeApiRequest(model.getContentReplyId(), 2),
                        new LifefulApiCallBack(new ApiCallback() {
                            @Override
                            public void successCallback(Object data) {
                                like_layout.setEnabled(true);
                                AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityReplyFullActivity.this,
                                        R.animator.like_animator);
                                animatorSet.setTarget(binding.getRoot().findViewById(R.id.like_img));
                                animatorSet.start();
                                model.setIsLike(0);
                                model.setLikeNumber(model.getLikeNumber() - 1);
                                mAdapter.notifyItemChanged(recyclerView.getChildAdapterPosition(binding.getRoot()), model);
                            }

                            @Override
                            public void failedCallback(String errorCode, String message) {
                                like_layout.setEnabled(true);
                                if (errorCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                    Intent intent = new Intent(CommunityReplyFullActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(CommunityReplyFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, this));
            }
        });
    }

    /**
     * Shows the more menu only on the user's own rows; the visibility is set in both branches
     * because views are recycled between rows.
     */
    private void handleDelete(ViewDataBinding binding, CommunityArticleReplyModel contentReplyItem, int cell) {
        LinearLayout moreBtn = binding.getRoot().findViewById(R.id.community_article_reply_action_more);
        if (contentReplyItem.getIsMyself() != null && contentReplyItem.getIsMyself() == 1) {
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setOnClickListener(new CommunityReplyHandlerListenter(this, contentReplyItem) {
                @Override
                public void successHandler() {
                    super.successHandler();
                    edit.setHint(" 说说你的看法（回复层主）");
                    // After a deletion the reply target falls back to the header, since the
                    // deleted row may have been the current target.
                    replyId = layerId;
                    CommunityArticleReplyModel replyModel = replyModelMutableLiveData.getValue();
                    // The header's comment count drops by one locally before the list is reloaded.
                    replyModel.setCommentNumber(replyModel.getCommentNumber() - 1);
                    replyModelMutableLiveData.postValue(replyModel);
                    refreshByModify();
                }
            });
        } else {
            moreBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Full reload of the sub-reply list through the view model.
     */
    public void fetchRefresh() {
        mThisViewModel.refresh();
    }

    public void handlerPost(CommunityArticleReplyModel model, int cell) {
        // The tapped position is stored even when replies are disabled, before the early return.
        cellPositionSelected = cell;
        if (disableReply) {
            return;
        }
        replyId = model.getContentReplyId();
        // The hint quotes at most the first 15 characters of the row; a 20-character reply shows
        // only its first 15.
        edit.setHint(" 回复 " + model.getNickName() + "：" + (model.getContent().length() > 15 ? model.getContent().substring(0, 15) : model.getContent()));
        edit.requestFocus();
        imm.showSoftInput(edit, 2);
    }

    public void refreshByModify() {
        // Reloads around the current view instead of from the top: with row 5 first visible, it
        // refreshes keyed on row 4's id; with row 0 first, or no row visible, it does a full
        // refresh.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstPosition > 0) {
            mThisViewModel.refresh(mAdapter.get(firstPosition - 1).getContentReplyId());
        } else {
            mThisViewModel.refresh();
        }
    }

    /**
     * Reply whose content is applied to the matching row at its next bind; bindOtherVariable
     * compares it by contentReplyId and resets it to null after use.
     */
    private CommunityArticleReplyModel replyModelFinishBack;
}
