/*
 * Shows the replies to one article as a cursor-paged RecyclerView list. Each reply is bound with
 * highlighted mentions, images, nested replies, and like and delete actions. onCreateView builds
 * one ContentReplyListApiRequest and the adapter, then calls fetchData to load the first page; the
 * scroll listener loads later pages. The request's contentReplyId is the cursor, and null means
 * "start from the top and replace the list". The isLoading and isAllShow flags are shared by the
 * fetch callbacks, the scroll listener and the binder. The list may end with a footer item whose
 * id is null, or hold only a placeholder whose id is -1.
 */
package com.pribetor.ouhe.fragments;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.CommunityReplyFullActivity;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.activities.ContentImageActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CancelLikeApiRequest;
import com.pribetor.ouhe.api.request.ContentReplyDetailApiRequest;
import com.pribetor.ouhe.api.request.ContentReplyListApiRequest;
import com.pribetor.ouhe.api.request.HandleContentApiRequest;
import com.pribetor.ouhe.listener.CommunityReplyHandlerListenter;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.ContextUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.apache.commons.lang3.StringUtils;

public class CommunityArticleReply extends BaseFragment {

    /**
     * Reply id taken from the arguments when the screen was opened from a reply. It is passed to
     * the first request as its starting cursor; otherwise it stays null and the list starts at the
     * top.
     */
    private Long initContentReply = null;
    /**
     * 回复类型
     */
    private int replyType;
    private long articleId;
    /**
     * Sort order sent to the server, "asc" or "desc". fetchRefreshByOrder flips it and
     * postRelyHandle reads it.
     */
    private String replyOrderByAsc = "asc";
    /**
     * Binding of the row the user last tapped; the layout listener scrolls back to it when the
     * list area shrinks.
     */
    private ViewDataBinding currentBinding = null;

    /**
     * True once the server has no more replies. It stops the scroll listener from paging and makes
     * a null-id item render as the "no more data" footer.
     */
    private boolean isAllShow = false;
    //正在拉取数据
    private boolean isLoading = false;
    /**
     * Stays true until the first onResume, so setUserVisibleHint does not start a reload alongside
     * the fetch that onCreateView already started.
     */
    private boolean initLoad = true;

    /**
     * Lets other code read and set the paging lock that fetchData and the scroll listener use.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    /**
     * Set when a row is tapped and cleared after one scroll, so only a shrink that follows a tap
     * moves the list.
     */
    private boolean clickBtnScorllFlag = false;
    private View view;

    RecyclerView recyclerView;
    private ViewDataBinding currentMoreBinding = null;
    /**
     * Fresh copy of a reply from updateItem. The binder copies its counts, like state and nested
     * replies into the item with the same id once, then clears it.
     */
    private CommunityArticleReplyModel replyModelFinishBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold the reply type, article id and sort order; getArguments() is
        // used here without a null check.
        view = inflater.inflate(R.layout.community_article_reply, container, false);
        replyType = getArguments().getInt("community_reply_type_key");
        articleId = getArguments().getLong("community_article_id");
        replyOrderByAsc = getArguments().getString("community_reply_order_by_key");
        //如果用户点击回复进入，打开固定的内容回复
        if (getArguments().containsKey("community_reply_id")) {
            initContentReply = getArguments().getLong("community_reply_id");
        }
        recyclerView = view.findViewById(R.id.swipe_target);
        // One request object is reused for every page; fetchData and the refresh methods change
        // its cursor and size between calls instead of building a new one.
        contentReplyListApiRequest = new ContentReplyListApiRequest(
                articleId, replyType, replyOrderByAsc, initContentReply, pageSize
        );
        mAdapter = new BaseBindingRecyclerAdapter<CommunityArticleReplyModel>(
                R.layout.community_article_reply_item) {
            @Override
            public void bindOtherVariable(ViewDataBinding binding, CommunityArticleReplyModel item, int position) {
                View root = binding.getRoot();
                // Rows for blank replies are shrunk to 0x0 further down. Views are recycled, so a
                // 0x0 root is set back to full width and wrap height before another item is bound
                // into it.
                if (root.getLayoutParams() != null && root.getLayoutParams().width == 0 && root.getLayoutParams().height == 0) {
                    root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                if (item.getContent() != null) {
                    TextView t = root.findViewById(R.id.community_article_reply_content);
                    SpannableString spannableString = new SpannableString(item.getContent());
                    if (item.getAtConfig() != null && !item.getAtConfig().isEmpty()) {
                        for (int i = 0; i < item.getAtConfig().size(); i++) {
                            JSONObject jsonObject = item.getAtConfig().getJSONObject(i);
                            // Mention offsets: a negative index is made positive, then the span
                            // covers the given length. For example, index -3 and length 4 give
                            // start 3 and end 7, colouring characters 3 to 6.
                            int execStart = jsonObject.getIntValue("index");
                            int start = jsonObject.getIntValue("index");
                            if (execStart < 0) {
                                start = -start;
                            }
                            int end = start + jsonObject.getIntValue("length");
                            spannableString.setSpan(new ForegroundColorSpan(
                                    getResources().getColor(R.color.colorGuanzhu)
                            ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    t.setText(spannableString);
                }

                //1.已经显示完毕
                if (isAllShow && item.getContentReplyId() == null) {
                    root.findViewById(R.id.no_more_data).setVisibility(View.VISIBLE);
                    root.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                } else {
                    root.findViewById(R.id.no_more_data).setVisibility(View.GONE);
                    //2.需要显示异常信息
                    if (item.getContentReplyId().longValue() == -1L) {
                        //显示异常信息
                        root.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                        if (StringUtils.isNotBlank(item.getContent())) {
                            TextView t = root.findViewById(R.id.error_message);
                            t.setText(item.getContent());
                        }
                    } else {
                        root.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                        //3.内容
                        if (replyModelFinishBack != null
                                && replyModelFinishBack.getContentReplyId().longValue() == item.getContentReplyId().longValue()) {
                            item.setCommentNumber(replyModelFinishBack.getCommentNumber());
                            item.setLikeNumber(replyModelFinishBack.getLikeNumber());
                            item.setIsLike(replyModelFinishBack.getIsLike());
                            item.setLayerList(replyModelFinishBack.getLayerList());
                            replyModelFinishBack = null;
                        }

                        //排版问题：
                        if (StringUtils.isBlank(item.getContent())) {
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 0);
                            root.setLayoutParams(param);
                        } else {
                            root.findViewById(R.id.community_article_user_portrait).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the avatar opens the article list of the reply's
                                    // user.
                                    CommunityUserArticlesActivity.actionStart(getContext(), item.getUserId());
                                }
                            });
                            //like
                            handleLike(binding, item);
                            //delete
                            handleDelete(binding, item);
                            //more
                            handleMoreContent(binding, item);

                            // Stores the tapped row and sets the scroll flag around the activity's
                            // handlerPost call, so the layout listener can bring this row into
                            // view once the list area shrinks.
                            root.setOnClickListener(v -> {
                                currentBinding = binding;
                                ((CommunityArticleFullActivity) getActivity()).handlerPost(item, binding);
                                clickBtnScorllFlag = true;
                            });

                            //设置楼主
                            if (item.getAuthor() != null && item.getAuthor().intValue() == 1) {
                                root.findViewById(R.id.louzhu_lable).setVisibility(View.VISIBLE);
                            } else {
                                root.findViewById(R.id.louzhu_lable).setVisibility(View.GONE);
                            }

                            //图片加载
                            LinearLayout replyImgLinearLayout = root.findViewById(R.id.reply_img_linear_layout);
                            List<String> contentImgUrl = item.getContentImgUrl();
                            if (contentImgUrl != null && !contentImgUrl.isEmpty()) {
                                // The image container is recycled with the row, so old images are
                                // cleared before the current reply's images are added.
                                replyImgLinearLayout.removeAllViews(); // 清空内部相片
                                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                                DisplayMetrics metric = new DisplayMetrics();
                                wm.getDefaultDisplay().getMetrics(metric);
                                for (String imgUrl : contentImgUrl) {
                                    ImageView imageView = new ImageView(getContext());
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    imageView.setAdjustViewBounds(true);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                    // Each URL gets a resize query whose width is the screen width
                                    // in pixels, for example w_1080 on a 1080-pixel-wide screen.
                                    // Glide keeps the returned size and rounds the corners by 5dp.
                                    Glide.with(imageView.getContext())
                                            .load(imgUrl + "?x-oss-process=image/resize,w_" + metric.widthPixels)
                                            .apply(
                                                    new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                            )
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners
                                                    (DensityUtil.dip2px(imageView.getContext(), 5))))
                                            .into(imageView);
                                    imageView.setPadding(0,
                                            DensityUtil.dip2px(getContext(), 2),
                                            0,
                                            DensityUtil.dip2px(getContext(), 2));
                                    replyImgLinearLayout.addView(imageView);

                                    // Opens the image viewer with only this image in its list, at
                                    // position 0, with hideCount set to 1.
                                    imageView.setOnClickListener(v -> {
                                        ArrayList<String> imgUrls = new ArrayList<>();
                                        imgUrls.add(imgUrl);
                                        Intent intent = new Intent(getContext(), ContentImageActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putStringArrayList("imgUrls", imgUrls);
                                        intent.putExtras(bundle);
                                        intent.putExtra("currentPosition", 0);
                                        intent.putExtra("hideCount", 1);
                                        startActivity(intent);
                                    });
                                }
                                replyImgLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                replyImgLinearLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list lost height. The row's position is read now, and
                // after 100ms the list scrolls to it, but only if a tap set clickBtnScorllFlag.
                // The flag is then cleared so this happens once per tap.
                if (bottom < oldBottom) {
                    if (null != currentBinding) {
                        int childAdapterPosition = recyclerView.getChildAdapterPosition(currentBinding.getRoot());
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(() -> {
                            if (clickBtnScorllFlag && recyclerView != null) {
                                recyclerView.smoothScrollToPosition(childAdapterPosition);
                                clickBtnScorllFlag = false;
                            }
                        }, 100);
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Counts are read when the scroll state changes and checked 100ms later. A page is
                // fetched when the last visible row is within five of the end: with 10 items,
                // position 5 triggers and position 4 does not. No fetch starts while one is
                // loading or after the end.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                Handler mHandler = new Handler();
                mHandler.postDelayed(() -> {
                    if (lastVisibleItem >= (totalItemCount - 5)
                            && childCount > 0
                            && !isAllShow
                            && !isLoading) {
                        isLoading = true;
                        fetchData();
                    }
                }, 100);
            }
        });
        // Rows slide in from the left when they are added.
        recyclerView.setItemAnimator(new SlideInLeftAnimator());
        fetchData();
        return view;
    }

    private ContentReplyListApiRequest contentReplyListApiRequest = null;
    BaseBindingRecyclerAdapter<CommunityArticleReplyModel> mAdapter;

    /**
     * Flips the sort order and restarts from the top with a page size of 1. The success callback
     * sees the size below pageSize, restores it to 10 and fetches again after that first item, so
     * the list is rebuilt from one item plus a full page.
     */
    public void fetchRefreshByOrder() {
        if ("desc".equals(replyOrderByAsc)) {
            replyOrderByAsc = "asc";
        } else {
            replyOrderByAsc = "desc";
        }
        contentReplyListApiRequest.setSort(replyOrderByAsc);
        contentReplyListApiRequest.setContentReplyId(null);
        contentReplyListApiRequest.setSize(1);
        fetchData();
    }

    /**
     * Clears initLoad so later visibility changes may reload the list.
     */
    public void onResume() {
        super.onResume();
        initLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            if (mAdapter != null && !initLoad) {
                contentReplyListApiRequest.setContentReplyId(null);
                fetchData();
            }
        }
    }

    /**
     * In descending order a new reply belongs at the top, so the list is reloaded from the start.
     * In ascending order the next page is fetched from the current cursor and appended.
     */
    public void postRelyHandle() {
        if ("desc".equals(replyOrderByAsc)) {
            contentReplyListApiRequest.setContentReplyId(null);
        }
        fetchData();
    }

    private int pageSize = 10;

    /**
     * Sets isLoading before the request and the callbacks clear it, except when the size-1
     * follow-up starts another fetch. The host activity is cast to Lifeful, so it must implement
     * that interface.
     */
    public void fetchData() {
        isLoading = true;
        HttpClient.request(Community.Api.contentReplyList, contentReplyListApiRequest,
                new LifefulApiCallBack(new ApiCallback<List<CommunityArticleReplyModel>>() {
                    @Override
                    public void successCallback(List<CommunityArticleReplyModel> array) {
                        // A null cursor means a first page, which replaces the whole list and
                        // resets isAllShow. Otherwise the page is appended, and if the end had
                        // been reached the last item, the footer, is removed first.
                        if (contentReplyListApiRequest.getContentReplyId() == null) {
                            isAllShow = false;
                            mAdapter.refresh(array);
                        } else {
                            if (isAllShow) {
                                mAdapter.removeSize(mAdapter.getItemCount() - 1);
                            }
                            mAdapter.loadMore(array);
                        }
                        //是否所有的内容都显示完毕
                        if (array == null || array.isEmpty()) {
                            isAllShow = true;
                            if (contentReplyListApiRequest.getContentReplyId() == null) {
                                CommunityArticleReplyModel communityArticleReplyModel = new CommunityArticleReplyModel();
                                communityArticleReplyModel.setContentReplyId(-1L);
                                mAdapter.refresh(communityArticleReplyModel);
                            } else {
                                mAdapter.loadData(new CommunityArticleReplyModel());
                            }
                        } else {
                            // A page shorter than the requested size is the last one, for example
                            // 7 of 10 rows, so isAllShow is set and the footer is added. The
                            // cursor moves to the id of the last returned reply, so the next call
                            // continues after it.
                            if (array.size() < contentReplyListApiRequest.getSize()) {
                                isAllShow = true;
                                mAdapter.loadData(new CommunityArticleReplyModel());
                            }
                            contentReplyListApiRequest.setContentReplyId(array.get(array.size() - 1).getContentReplyId());
                        }
                        // Only the size-1 request from fetchRefreshByOrder is below pageSize. Its
                        // size is raised back to pageSize and a second fetch follows, keeping
                        // isLoading true across both requests.
                        if (contentReplyListApiRequest.getSize() < pageSize) {
                            contentReplyListApiRequest.setSize(pageSize);
                            fetchData();
                        } else {
                            isLoading = false;
                        }
                    }

                    @Override
                    public void failedCallback(String result, String errorMessage) {
                        // The size is reset here too, so a failed size-1 request does not leave
                        // later pages at one item.
                        contentReplyListApiRequest.setSize(pageSize);
                        // A failure reported with the success code shows the empty placeholder,
                        // but only for a first page. Any other code replaces the list with a
                        // placeholder carrying the error message. Both paths end paging and
                        // release the loading lock.
                        if (AlphaBallConstants.API_SUCCESS_CODE.equals(result)) {
                            if (contentReplyListApiRequest.getContentReplyId() == null) {
                                CommunityArticleReplyModel communityArticleReplyModel = new CommunityArticleReplyModel();
                                communityArticleReplyModel.setContentReplyId(-1L);
                                mAdapter.refresh(communityArticleReplyModel);
                            }
                        } else {
                            CommunityArticleReplyModel communityArticleReplyModel = new CommunityArticleReplyModel();
                            communityArticleReplyModel.setContentReplyId(-1L);
                            communityArticleReplyModel.setContent(errorMessage);
                            mAdapter.refresh(communityArticleReplyModel);
                        }
                        isAllShow = true;
                        isLoading = false;
                    }
                }, (Lifeful) ContextUtil.getActivity(getContext())));
    }


    /**
     * Toggles the like on a reply. The button is disabled until the server answers, and both
     * requests send the reply id with type 2.
     */
    private void handleLike(ViewDataBinding binding, CommunityArticleReplyModel item) {
        LinearLayout handleLike = binding.getRoot().findViewById(R.id.like_layout);
        handleLike.setOnClickListener(v -> {
            handleLike.setEnabled(false);
            //未点赞，需要点赞
            if (item.getIsLike() == null || item.getIsLike().intValue() == 0) {
                HttpClient.request(Community.Api.handleContent,
                        new HandleContentApiRequest(
                                item.getContentReplyId(),
                                2,
                                null),
                        new LifefulApiCallBack(new ApiCallback() {
                            @Override
                            public void successCallback(Object object) {
                                handleLike.setEnabled(true);
                                AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.like_animator);
                                animator.setTarget(binding.getRoot().findViewById(R.id.like_img));
                                animator.start();
                                item.setIsLike(1);
                                // For example, likeNumber 4 becomes 5 with isLike 1; the row at
                                // the binding's position is then redrawn with the item as payload.
                                // The cancel branch does the reverse.
                                item.setLikeNumber(item.getLikeNumber() + 1);
                                mAdapter.notifyItemChanged(recyclerView.getChildAdapterPosition(binding.getRoot()), item);
                            }

                            @Override
                            public void failedCallback(String result, String errorMessage) {
                                handleLike.setEnabled(true);
                                // A not-logged-in error opens the login screen; other errors show
                                // the server message as a toast. The button is re-enabled either
                                // way.
                                if (result != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(result)) {
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, this));
            } else {
                //已点赞，需要取消点赞
                HttpClient.request(Community.Api.cancelLike,
                        new CancelLikeApiRequest(
                                item.getContentReplyId(),
                                2),
                        new LifefulApiCallBack(new ApiCallback() {
                            @Override
                            public void successCallback(Object object) {
                                handleLike.setEnabled(true);
                                AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.like_animator);
                                animator.setTarget(binding.getRoot().findViewById(R.id.like_img));
                                animator.start();
                                item.setIsLike(0);
                                item.setLikeNumber(item.getLikeNumber() - 1);
                                mAdapter.notifyItemChanged(recyclerView.getChildAdapterPosition(binding.getRoot()), item);
                            }

                            @Override
                            public void failedCallback(String result, String errorMessage) {
                                handleLike.setEnabled(true);
                                if (result != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(result)) {
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, this));
            }
        });
    }

    /**
     * Only replies with isMyself equal to 1 show the action button. After the listener's own
     * success handling, the reply is removed from the list and the activity is told through
     * deleteInitEdit.
     */
    private void handleDelete(ViewDataBinding binding, CommunityArticleReplyModel item) {
        LinearLayout actionMore = binding.getRoot().findViewById(R.id.community_article_reply_action_more);
        if (item.getIsMyself() != null && item.getIsMyself().intValue() == 1) {
            actionMore.setVisibility(View.VISIBLE);
            actionMore.setOnClickListener(new CommunityReplyHandlerListenter(getContext(), item) {
                @Override
                public void successHandler() {
                    super.successHandler();
                    ((CommunityArticleFullActivity) getActivity()).deleteInitEdit();
                    mAdapter.getmList().remove(item);
                    mAdapter.notifyItemRemoved(recyclerView.getChildAdapterPosition(binding.getRoot()));
                    // If the only item left is a null-id footer, it is replaced by the -1
                    // placeholder so the empty state shows.
                    if (mAdapter.getItemCount() == 1 && mAdapter.get(0).getContentReplyId() == null) {
                        CommunityArticleReplyModel model = new CommunityArticleReplyModel();
                        model.setContentReplyId(-1L);
                        mAdapter.refresh(model);
                    }
                }
            });
        } else {
            actionMore.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the nested replies from the item's layer list under the reply, and hides the section
     * when that list is null or empty.
     */
    private void handleMoreContent(ViewDataBinding binding, CommunityArticleReplyModel item) {
        View root = binding.getRoot();
        List<CommunityArticleReplyModel> reply = item.getLayerList();
        LinearLayout layout = root.findViewById(R.id.community_article_reply_reply_layout);
        if (reply == null || reply.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);

            LinearLayout replyContainer = root.findViewById(R.id.community_article_reply_reply_container);

            LinearLayout hasMoreLayout = root.findViewById(R.id.community_article_reply_reply_has_more_layout);

            TextView hasMore = root.findViewById(R.id.community_article_reply_reply_has_more);

            // More than two comments shows a "view all N comments" link. The link needs a login
            // and opens the full reply thread for result with request code 1, storing this row in
            // currentMoreBinding for finishBack.
            if (item.getCommentNumber() > 2) {
                hasMoreLayout.setVisibility(View.VISIBLE);
                hasMore.setText("查看全部" + item.getCommentNumber() + "条评论");
                hasMoreLayout.setOnClickListener(cv -> {
                    if (UserService.isLoggedIn()) {
                        Intent intent = new Intent(getContext(), CommunityReplyFullActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("community_reply_model_key", item);
                        // Passes on whether the host activity disables replying.
                        bundle.putBoolean("community_disableReply", (
                                (CommunityArticleFullActivity) getActivity()).isDisableReply());
                        intent.putExtras(bundle);
                        currentMoreBinding = binding;
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                hasMoreLayout.setVisibility(View.GONE);
            }

            // The container is recycled, so old nested-reply views are cleared before one TextView
            // per nested reply is built.
            replyContainer.removeAllViews();
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            for (CommunityArticleReplyModel re : reply) {
                TextView t = new TextView(root.getContext());
                t.setLayoutParams(params1);
                // Content and nickname are HTML-escaped before going into the coloured markup, so
                // any < or & in them shows as text. Newlines become <br> because Html.fromHtml
                // collapses plain line breaks, and String.valueOf shows a null nickname as "null".
                String replyContent = TextUtils.htmlEncode(re.getContent()).replaceAll("\n", "<br>");
                String nickName = TextUtils.htmlEncode(String.valueOf(re.getNickName()));
                Spanned sp = Html.fromHtml("<font color='#054394'>" + nickName + "：</font><font color='#6C6C6C'>"
                        + replyContent + "</font>");
                t.setText(sp);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                replyContainer.addView(t);
            }
        }
    }

    /**
     * Handles the result from the full reply thread. A community_handler value of 1 reloads the
     * whole list from the top; otherwise the returned reply is refreshed on the row saved in
     * currentMoreBinding.
     */
    public void finishBack(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle.getInt("community_handler") == 1) {
            contentReplyListApiRequest.setContentReplyId(null);
            fetchData();
        } else {
            CommunityArticleReplyModel model = (CommunityArticleReplyModel) bundle.getSerializable("community_reply_model_key");
            updateItem(currentMoreBinding, model);
        }
    }

    /**
     * Fetches the reply's current detail, stores it in replyModelFinishBack and redraws the row at
     * the binding's position so the binder copies the fresh values. With a null binding the result
     * only waits for the next bind of that item; failures are ignored.
     */
    public void updateItem(ViewDataBinding binding, CommunityArticleReplyModel item) {
        HttpClient.request(Community.Api.contentReplyDetail, new ContentReplyDetailApiRequest(item.getContentReplyId()), new LifefulApiCallBack(new ApiCallback<CommunityArticleReplyModel>() {

            @Override
            public void successCallback(CommunityArticleReplyModel result) {
                replyModelFinishBack = result;
                if (binding != null) {
                    mAdapter.notifyItemChanged(recyclerView.getChildAdapterPosition(binding.getRoot()), replyModelFinishBack);
                }
            }

            @Override
            public void failedCallback(String result, String errorMessage) {

            }
        }, (Lifeful) ContextUtil.getActivity(getContext())));
    }
}
