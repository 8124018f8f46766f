/*
 * Shows one community article in full, with its replies in two tabs and a reply box under them,
 * and lets the user like, collect, share, follow, reward and vote on it. A DataViewModel's
 * LiveData holds the article model; every new value rebinds the layout and re-attaches the action
 * listeners, and each action's success callback edits that same model and pushes it back into the
 * LiveData so the screen redraws. Reply state is kept in fields shared by the listeners: replyId
 * chooses between replying to the article and replying to a reply, and atConfig holds the
 * @-mentions typed in the box. Image replies and mention picking go through other activities, and
 * their results come back in onActivityResult.
 */
package com.pribetor.ouhe.activities;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CancelLikeApiRequest;
import com.pribetor.ouhe.api.request.CommunityFollowApiRequest;
import com.pribetor.ouhe.api.request.ContentDetailApiRequest;
import com.pribetor.ouhe.api.request.ContentVoteReplyApiRequest;
import com.pribetor.ouhe.api.request.HandleContentApiRequest;
import com.pribetor.ouhe.api.request.PostContentReplyApiRequest;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.bean.UserReward;
import com.pribetor.ouhe.components.ImageCenterSpan;
import com.pribetor.ouhe.components.LabelDrawable;
import com.pribetor.ouhe.databinding.CommunityArticleFullNewBinding;
import com.pribetor.ouhe.fragments.CommunityArticleReply;
import com.pribetor.ouhe.listener.CommunityHandlerListenter;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.models.CommunityArticleFullModel;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;
import com.pribetor.ouhe.models.CommunityMatchModel;
import com.pribetor.ouhe.models.OssModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.ImageViewUtil;
import com.pribetor.ouhe.utils.UploadImage;
import com.pribetor.ouhe.utils.UserUtil;
import com.pribetor.ouhe.viewmodel.DataViewModel;
import com.pribetor.ouhe.views.GifSizeFilter;
import com.pribetor.ouhe.views.GlideLoadEngine;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Also listens for layout changes of its own root view, which is how it tells that the soft
 * keyboard was shown or hidden.
 */
public class CommunityArticleFullActivity extends BaseActivity implements View.OnLayoutChangeListener {

    /**
     * Id of the reply being answered; null means the box posts a reply to the article itself, and
     * several listeners check this before doing anything.
     */
    private Long replyId = null;
    /**
     * Binding of the reply item chosen in handlerPost, handed back to the fragment when an edited
     * reply is redrawn; it is not the page binding created in onCreate.
     */
    private ViewDataBinding viewDataBinding = null;
    /**
     * Reply chosen in handlerPost, used together with the binding above to update that item after
     * a successful post.
     */
    private CommunityArticleReplyModel currentReply = null;

    /**
     * Reply list fragments: the first gets type key 0 (all replies) and the second type key 1
     * (only the author's replies).
     */
    private CommunityArticleReply fragment1 = new CommunityArticleReply();
    private CommunityArticleReply fragment2 = new CommunityArticleReply();

    /**
     * Optional reply id from the launching intent, passed only to the first tab's fragment.
     */
    private Long contentReplyId = null;

    /**
     * The keyboard is treated as shown or hidden when the root view's bottom moves by more than
     * keyHeight, which is a third of the screen height.
     */
    private int screenHeight = 0;//获取屏幕的高度
    private int keyHeight = 0; //键盘弹出判断阈值
    private InputMethodManager imm;
    private LinearLayout communityReplyAddOther;
    private LinearLayout communityEditLayout;

    /**
     * View model that loads the article detail; its LiveData is the single source for everything
     * drawn here.
     */
    private DataViewModel<CommunityArticleFullModel> contentDetail;
    /**
     * Read by isDisableReply and the success callbacks; onResume replaces it with the result of
     * getRepoResult.
     */
    MutableLiveData<CommunityArticleFullModel> contentDetailLiveData;
    private LinearLayout communityReplyGuanzhu;
    private LinearLayout communityReplyAddImg;
    private Long articleId;
    private static final int REQUEST_CODE_REPLY_POST = 22;
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_GUANZHU = 24;
    private OssModel ossModel;
    private EditText edit;
    private View activityRootView;
    private CardView contentVicew;

    private Drawable radioBoxUnCheck;
    private Drawable radioBoxCheck;
    private Drawable checkBoxCheck;
    private Drawable checkBoxUnCheck;
    private TextView editBtn;
    /**
     * One JSON object per @-mention in the box, with name, userId, index (start in the text),
     * length (nickname length plus 2, for "@" and the trailing comma) and an optional action flag;
     * sent with the reply and kept in step with edits by the TextWatcher.
     */
    private JSONArray atConfig = new JSONArray();
    /**
     * Set to 1 once the article model allows mentions; passed on to the image reply screen.
     */
    private int atPermission = 0;

    /**
     * Reads the article id, builds the page binding, the reply tabs and the reply box, and starts
     * loading the upload settings; the article itself is requested in onResume. Views used by the
     * observer (edit, editBtn) are only assigned further down, which works because the LiveData
     * delivers nothing until the activity is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Goes through toString so the extra can be any type whose text is a number, for example a
        // String "123" or a Long 123 both give 123L.
        articleId = Long.valueOf(extras.get("community_article_id").toString());
        // Checked with containsKey because getLong would return 0 for a missing key, which could
        // not be told apart from a real id.
        if (extras.containsKey("community_reply_id")) {
            contentReplyId = extras.getLong("community_reply_id");
        }

        setStatusBar();

        CommunityArticleFullNewBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.community_article_full_new);

        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        contentDetail = ViewModelProviders.of(this).get(DataViewModel.class);

        // Loaded once and kept in fields because the vote options decide checked or unchecked by
        // comparing the ImageView's drawable to these exact objects.
        radioBoxUnCheck = this.getResources().getDrawable(R.drawable.radiobutton_background_unchecked);
        radioBoxCheck = this.getResources().getDrawable(R.drawable.radio_item_checked);
        checkBoxCheck = this.getResources().getDrawable(R.drawable.checkbutton_background_checked);
        checkBoxUnCheck = this.getResources().getDrawable(R.drawable.checkbutton_background_unchecked);

        communityReplyGuanzhu = findViewById(R.id.community_reply_guanzhu);
        contentDetailLiveData = contentDetail.getInitRepoResult();
        // Runs on each new article value: binds the data, redraws the dynamic parts and
        // re-attaches every action listener with the new model, so the listeners always edit the
        // current object.
        contentDetailLiveData.observe(this, model -> {
            // A value without a content id is treated as nothing loaded yet and ignored.
            if (null == model || null == model.getContentId()) {
                return;
            }
            // 赋值
            viewDataBinding.setContentDetail(model);

            //更新界面
            updateUIView(model);

            //分享
            share(model);

            handleLike(model);

            // 收藏
            handleCollect(model);

            //删除
            findViewById(R.id.community_delete).setOnClickListener(new CommunityHandlerListenter(this, contentDetailLiveData));

            //跳转到用户文章列表
            findViewById(R.id.user_image).setOnClickListener(v -> {
                CommunityUserArticlesActivity.actionStart(this, model.getUserId());
            });

            handleReward(model);

            // The mention button shows only when atPermission is exactly 1; a null or any other
            // value hides it. The field is set to 1 here but never set back to 0.
            if (model.getAtPermission() != null && model.getAtPermission() == 1) {
                communityReplyGuanzhu.setVisibility(View.VISIBLE);
                this.atPermission = 1;
            } else {
                communityReplyGuanzhu.setVisibility(View.GONE);
            }
        });

        SlidingTabLayout tabLayout = findViewById(R.id.community_reply_tabs);
        ViewPager viewPager = findViewById(R.id.community_reply_pager);


        // Both tabs share one adapter; the titles given to addFragment are the tab labels.
        Adapter adapter = new Adapter(getSupportFragmentManager());

        // Only the first tab receives the reply id from the intent.
        Bundle bundlel = new Bundle();
        bundlel.putInt("community_reply_type_key", 0);
        bundlel.putLong("community_article_id", articleId);
        if (null != contentReplyId) {
            bundlel.putLong("community_reply_id", contentReplyId);
        }
        fragment1.setArguments(bundlel);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("community_reply_type_key", 1);
        bundle2.putLong("community_article_id", articleId);
        fragment2.setArguments(bundle2);


        adapter.addFragment(fragment1, "查看全部");
        adapter.addFragment(fragment2, "只看楼主");
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // 时间倒序，正序的点击监听
        findViewById(R.id.reply_time_layout).setOnClickListener( v -> {

            // Ignores taps while either tab is still loading, so the order cannot flip twice
            // before a refresh ends.
            if (fragment1.isLoading() || fragment2.isLoading()) {
                return ;
            }

            // Both fragments are flagged as loading before the refresh starts; clearing the flag
            // is left to the fragments.
            fragment1.setLoading(true);
            fragment2.setLoading(true);
            // Toggles the order held on the binding: "desc" becomes "asc", and any other value,
            // including the first null, becomes "desc". Both tabs then reload in the new order.
            if ("desc".equals(viewDataBinding.getSortDesc())) {
                viewDataBinding.setSortDesc("asc");

            } else {
                viewDataBinding.setSortDesc("desc");

            }
            fragment1.fetchRefreshByOrder();
            fragment2.fetchRefreshByOrder();
        });

        // 回复输入区域
        {

            //获取Activity的RootView
            activityRootView = findViewById(R.id.root_layout);
            // Height in pixels from the default display; with 1920 the threshold below is 640.
            screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕的高度
            keyHeight = screenHeight / 3;

            communityReplyAddOther = findViewById(R.id.community_reply_add_other);
            communityReplyAddImg = findViewById(R.id.community_reply_add_img);
            communityEditLayout = findViewById(R.id.community_edit_layout);

            // Opens the follow list for picking users to mention, passing the user ids already in
            // atConfig; the choice comes back under REQUEST_CODE_GUANZHU.
            communityReplyGuanzhu.setOnClickListener(v -> {
                if (!UserService.isLoggedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(this, CommunityGuanzhuActivity.class);
                Bundle bundle = new Bundle();
                // Copies each mention's userId into a String array, keeping the order of atConfig.
                String[] strings = new String[atConfig.size()];
                for (int i = 0 ; i < atConfig.size(); i++) {
                    JSONObject jsonObject = atConfig.getJSONObject(i);
                    strings[i] = jsonObject.getString("userId");
                }
                bundle.putStringArray("atConfig", strings);
                intent.putExtras(bundle);

                startActivityForResult(intent, REQUEST_CODE_GUANZHU);
            });


            // 上传图片
            communityReplyAddImg.setOnClickListener(v -> {
                // The upload settings from queryOssModel are required, so a missing OssModel is
                // handled the same way as not being logged in and opens the login screen.
                if (!UserService.isLoggedIn() || null == ossModel) {
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivity(i);
                    return;
                }


                // Image replies are only offered for replies to the article, and never when
                // replies are closed.
                if (null == replyId && !isDisableReply()) {

                    // Without storage permission only the permission prompt is shown, and the user
                    // has to tap again after granting it.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CHOOSE);
                    } else {
                        //选择图片
                        imm.hideSoftInputFromWindow(this.edit.getWindowToken(), 0); //强制隐藏键盘

                        // Picker allows one JPEG, PNG, BMP or GIF, with camera capture, portrait
                        // only, and a GIF limit of 5 * 1024 * 1024 = 5,242,880 bytes; the result
                        // arrives in onActivityResult with REQUEST_CODE_CHOOSE.
                        Matisse.from(this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.GIF))
                                .countable(true)
                                .maxSelectable(1)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "aibozuqiu.apk.fileProvider"))
                                .theme(R.style.Matisse_Zhihu)
                                .addFilter(new GifSizeFilter(5 * 1024 * 1024))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.87f)
                                .imageEngine(new GlideLoadEngine())
                                .forResult(REQUEST_CODE_CHOOSE);

                    }
                }



            });

            // The image click listener above uses imm, but it can only fire after onCreate has
            // assigned it here.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Removed again in onDestroy.
            activityRootView.addOnLayoutChangeListener(this);

            // 输入框
            edit = findViewById(R.id.community_edit);
            editBtn = findViewById(R.id.community_edit_btn);
            // Keeps the box from taking focus, so the keyboard does not open when the page
            // appears.
            edit.clearFocus();


            contentVicew = findViewById(R.id.community_content_layout);
            // Tapping the article body switches the box back to replying to the article, drops any
            // mentions and opens the keyboard.
            contentVicew.setOnClickListener(v -> {
                if (isDisableReply()) {
                    return ;
                }
                edit.requestFocus();
                edit.setHint(" 说说你的看法（回复主贴）");
                replyId = null;
                atConfig = new JSONArray();
                imm.showSoftInput(edit, 0);

            });

            // Keeps the start index of each mention in line with edits, and deletes a whole
            // mention when its last character is removed. onTextChanged gets start, before
            // (characters replaced) and count (characters inserted).
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Mentions are only tracked while replying to the article.
                    if (null != replyId) {
                        return;
                    }
                    // 输入
                    if (atConfig.size() > 0) {
                        // Entries are copied to newArray with adjusted indexes; the one to remove
                        // as a whole is remembered in delIndex.
                        JSONArray newArray = new JSONArray();
                        int delIndex = -1;
                        for (int i = 0; i < atConfig.size(); i++) {
                            JSONObject jsonObject = atConfig.getJSONObject(i);

                            int index = jsonObject.getIntValue("index");
                            int length = jsonObject.getIntValue("length");
                            String action = jsonObject.getString("action");

                            // count == 0 means characters were only removed. Example: a mention at
                            // index 2 with length 5 covers 2..6; deleting the comma at 6 gives
                            // start 6 == 2 + 5 - 1, so that mention is marked for removal, and
                            // mentions starting after 6 move left by before.
                            if (count == 0) {
                                //删除
                                if (index+length - 1 == start) {
                                    // 删除对象
                                    delIndex = i;
                                } else if (index > start) {
                                    // Only mentions that start after the edit move; those before
                                    // it stay put.
                                    jsonObject.put("index", index - before);
                                    newArray.add(jsonObject);
                                } else {
                                    newArray.add(jsonObject);
                                }
                            } else {
                                // 选择
                                if ("init".equals(action)) {
                                    // Entries marked "init" were just written by onActivityResult,
                                    // whose setText reports the whole text as replaced from 0, so
                                    // they are not shifted; only the flag is cleared.
                                    jsonObject.put("action", "");
                                } else {
                                    // Text typed at or before a mention's start pushes it by count
                                    // - before, for example a mention at 5 with one character
                                    // typed at 3 moves to 6.
                                    if (index >= start) {
                                        jsonObject.put("index", index + count - before);
                                    }
                                }

                                newArray.add(jsonObject);
                            }
                        }

                        // The emptied-out mention is read from the old array before atConfig is
                        // swapped.
                        if (delIndex > -1) {
                            // del
                            JSONObject jsonObject = atConfig.getJSONObject(delIndex);
                            // atConfig is replaced before the delete below, because that delete
                            // fires this watcher again, which then shifts the remaining mentions
                            // using the new array.
                            atConfig = newArray;

                            // edit
                            int index = jsonObject.getIntValue("index");
                            int length = jsonObject.getIntValue("length");
                            // Removes the rest of the mention, from its index up to but not
                            // including its last character, which the user already deleted; for
                            // index 2 and length 5 that is delete(2, 6).
                            edit.getText().delete(index, length + index - 1);
                        } else {
                            atConfig = newArray;
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Sends the reply; the button stays disabled until the request ends, which blocks
            // double posts.
            editBtn.setOnClickListener(v -> {
                if (isDisableReply()) {
                    return ;
                }
                // 提交
                editBtn.setEnabled(false);
                // The text is trimmed, so spaces only count as empty.
                String text = edit.getText().toString().trim();

                if (StringUtils.isBlank(text)) {

                    Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                    editBtn.setEnabled(true);
                    return;
                }


                // replyId null posts to the article, otherwise to that reply; the mention list
                // goes along in both cases.
                PostContentReplyApiRequest request = new PostContentReplyApiRequest(text, articleId, replyId, atConfig);

                HttpClient.request(
                        Community.Api.postContentReply,
                        request,
                        new LifefulApiCallBack(
                                new ApiCallback<Object>() {
                                    @Override
                                    public void successCallback(Object o) {
                                        // A new reply to the article refreshes the list on the
                                        // visible tab; a reply to a reply only redraws the item
                                        // chosen in handlerPost. The fragment whose menu is
                                        // visible is taken to be the tab on screen.
                                        editBtn.setEnabled(true);
                                        // update view model

                                        if (null == replyId) {
                                            // Mentions belong to the sent text, so they are
                                            // dropped before the box is cleared.
                                            atConfig = new JSONArray();
                                            // new add
                                            if (fragment1.isMenuVisible()) {
                                                fragment1.postRelyHandle();
                                            } else {
                                                fragment2.postRelyHandle();
                                            }
                                        } else {
                                            // modify
                                            if (fragment1.isMenuVisible()) {
                                                fragment1.updateItem(CommunityArticleFullActivity.this.viewDataBinding, currentReply);
                                            } else {
                                                fragment2.updateItem(CommunityArticleFullActivity.this.viewDataBinding, currentReply);
                                            }
                                        }

                                        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //强制隐藏键盘
                                        edit.setText("");

                                        // Raises the comment count by one on the current model and
                                        // posts it, which redraws the page through the observer.
                                        CommunityArticleFullModel contentDetailLiveDataValue = contentDetailLiveData.getValue();
                                        contentDetailLiveDataValue.setCommentNumber(contentDetailLiveDataValue.getCommentNumber() + 1);
                                        contentDetailLiveData.postValue(contentDetailLiveDataValue);

                                        Toast.makeText(CommunityArticleFullActivity.this, "发表回复成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void failedCallback(String code, String message) {

                                        editBtn.setEnabled(true);
                                        // The not-logged-in error code opens the login screen; any
                                        // other failure shows the server message.
                                        if (null != code && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                            Intent i = new Intent(CommunityArticleFullActivity.this, LoginActivity.class);
                                            startActivity(i);
                                        } else {
                                            Toast.makeText(CommunityArticleFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }

                                        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //强制隐藏键盘
                                    }
                                },
                                this));

            });
        }

        queryOssModel();
    }

    /**
     * Fetches the upload settings used by image replies. A failure is ignored and ossModel stays
     * null, so the image button sends the user to login and onResume asks again.
     */
    private void queryOssModel() {
        HttpClient.request(
                Community.Api.oss,
                ApiRequestService.getApiRequest(),
                new LifefulApiCallBack(
                        new ApiCallback<OssModel>() {
                            @Override
                            public void successCallback(OssModel object) {
                                ossModel = object;
                            }

                            @Override
                            public void failedCallback(String code, String message) {

                            }
                        },
                        this)
        );
    }


    /**
     * The article is requested again on every resume, so changes made on other screens show when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Later reads of contentDetailLiveData (isDisableReply, the reply counters) use the object
        // returned here.
        contentDetailLiveData = contentDetail.getRepoResult(Community.Api.contentDetail, new ContentDetailApiRequest(articleId), this);
        // Retried only while the settings are still missing.
        if (null == ossModel) {
            queryOssModel();
        }
    }

    /**
     * Switches the box to replying to the given reply, when replies are open; the binding is
     * stored before the disabled check, so it is updated even when the method returns early.
     */
    public void handlerPost(CommunityArticleReplyModel model, ViewDataBinding viewDataBinding) {
        this.viewDataBinding = viewDataBinding;

        if (isDisableReply()) {
            return ;
        }

        // Kept so that a successful post can update this reply's item.
        this.currentReply = model;
        // reply
        replyId = model.getContentReplyId();

        // The hint quotes at most 15 characters of the reply; a 20-character reply shows only its
        // first 15.
        edit.setHint(" 回复 " + model.getNickName() + "：" + (model.getContent().length() > 15 ? model.getContent().substring(0, 15) : model.getContent()));
        atConfig = new JSONArray();
        edit.requestFocus();
        imm.showSoftInput(edit, 0);

        // Image and mention buttons are hidden because they only apply to replies to the article.
        communityReplyAddOther.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) communityEditLayout.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        communityEditLayout.setLayoutParams(params);
    }

    /**
     * True only when a model is loaded and its disableReply is exactly 1; a missing model or a
     * null flag counts as open.
     */
    public boolean isDisableReply() {
        CommunityArticleFullModel contentDetailLiveDataValue = contentDetailLiveData.getValue();
        return null != contentDetailLiveDataValue && null != contentDetailLiveDataValue.getDisableReply() && 1 == contentDetailLiveDataValue.getDisableReply();
    }

    /**
     * Shows the reward strip only when isReward is exactly 1, with the current count of rewards.
     */
    private void handleReward(CommunityArticleFullModel value) {
        LinearLayout communityRewardLayout = findViewById(R.id.community_reward_layout);

        if (null != value.getIsReward() && 1 == value.getIsReward()) {

            communityRewardLayout.setVisibility(View.VISIBLE);
            TextView communityRewardText = findViewById(R.id.community_reward_text);
            communityRewardText.setText("— 已有" + value.getRewardNumber() + "次打赏 —");

            // Tapping refreshes the user info first; updateUserInfoCallBack, overridden further
            // down, opens the reward screen.
            communityRewardLayout.setOnClickListener(v -> {
                UserUtil.updateUserInfo(UserService.getUserInstance(), this);
            });

        } else {
            communityRewardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles results from the mention picker, the image picker, the image reply screen and, for
     * any other OK result, the visible reply tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Appends the chosen users to the box as "@name," labels and records each one in atConfig.
        if (requestCode == REQUEST_CODE_GUANZHU && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Local list of chosen users; it shadows the field, which is reached through
            // this.atConfig.
            List<MyFocusOrFansItem> atConfig = (List<MyFocusOrFansItem>)bundle.getSerializable("atConfig");

            // Each mention starts at the current text length. Example: text "hi" and user "Tom"
            // give index 2 and length 5, and the text becomes "hi@Tom,".
            String content = edit.getText().toString();
            for (MyFocusOrFansItem model : atConfig) {
                JSONObject object = new JSONObject();
                object.put("name", model.getNickName());
                object.put("userId", model.getUserId());
                object.put("index", content.length());
                // The 2 counts the "@" in front and the comma after the name.
                object.put("length", model.getNickName().length() + 2);
                content = content + "@" + model.getNickName() + ",";

                this.atConfig.add(object);
            }

            // Rebuilds the whole text as a SpannableString so that every mention, old and new,
            // gets a label span again.
            SpannableString spannableString = new SpannableString(content);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(this.getResources().getColor(R.color.colorGuanzhu));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(42);
            // Each mention is flagged "init" so the setText below, which the TextWatcher sees as a
            // full replacement from 0, does not shift its index.
            for (int i = 0 ; i < this.atConfig.size(); i++) {
                JSONObject jsonObject = this.atConfig.getJSONObject(i);
                jsonObject.put("action", "init");
                // A negative stored index is used as its absolute value.
                int index = jsonObject.getIntValue("index") < 0 ? -jsonObject.getIntValue("index") : jsonObject.getIntValue("index");
                int lastIndex = index + jsonObject.getIntValue("length");
                // The span covers exactly the "@name," characters; for index 2 and length 5 that
                // is "@Tom,".
                String text = content.substring(index, lastIndex);
                LabelDrawable drawable = new LabelDrawable(text, textPaint);

                spannableString.setSpan(new ImageCenterSpan(drawable), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Setting the text moves the cursor, so it is put back at the end on the next line.
            edit.setText(spannableString);
            edit.setSelection(edit.getText().length());

        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Uploads the chosen image with the OSS settings, then opens the image reply screen
            // with the box text, mentions and image paths.
            if (null != ossModel) {
                List<String> result = Matisse.obtainPathResult(data);

                // Only the first chosen path is used, matching the picker limit of one.
                new UploadImage(this, ossModel, result.get(0), ((url, path, realPath) -> {
                    Intent i = new Intent(this, CommunityReplyPostActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putString("content", edit.getText().toString());
                    bundle.putLong("articleId", articleId);
                    bundle.putInt("atPermission", atPermission);
                    bundle.putString("imagePath", realPath);
                    // The picker's local path is passed as fileUrl, while realPath from the upload
                    // callback goes in as imagePath.
                    bundle.putString("fileUrl", result.get(0));
                    bundle.putSerializable("atConfig", atConfig);

                    i.putExtras(bundle);
                    startActivityForResult(i, REQUEST_CODE_REPLY_POST);

                })).execute();

            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REPLY_POST) {
            // Reads postSuccess, treating a missing value as 0.
            Bundle extras = data.getExtras();
            int postSuccess = extras.getInt("postSuccess", 0);
            // Only a confirmed post made while replying to the article is handled; anything else
            // leaves the box as it is.
            if (null != replyId || postSuccess != 1) {
                return;
            }

            // Refreshes the visible tab so the new reply appears.
            if (fragment1.isMenuVisible()) {
                fragment1.postRelyHandle();
            } else {
                fragment2.postRelyHandle();
            }

            // Shows a success dialog that can be dismissed by touching outside it and closes
            // itself after 2000 ms if still open.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
            localBuilder.setView(R.layout.dialog_warn);
            AlertDialog dialog = localBuilder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            atConfig = new JSONArray();
            edit.setText("");
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //强制隐藏键盘


            // The comment count is raised on the model object in place, without posting a new
            // value.
            CommunityArticleFullModel contentDetailLiveDataValue = contentDetailLiveData.getValue();
            contentDetailLiveDataValue.setCommentNumber(contentDetailLiveDataValue.getCommentNumber() + 1);

            TextView dialogText = dialog.findViewById(R.id.dialog_text);
            ImageView dialogImg = dialog.findViewById(R.id.dialog_img);
            dialogImg.setImageDrawable(this.getResources().getDrawable(R.mipmap.bule_success));
            dialogText.setText("回复发布成功");
            // The delayed task checks isShowing, since the user may already have closed the
            // dialog.
            new Handler().postDelayed(()->{
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 2000);


        } else if (resultCode == RESULT_OK) {
            // Any other OK result is passed to the visible tab's finishBack.
            if (fragment1.isMenuVisible()) {
                fragment1.finishBack(data);
            } else {
                fragment2.finishBack(data);
            }
        }
    }

    /**
     * Toggles the like on the article: a non-null, non-zero isLike sends cancelLike, otherwise
     * handleContent, both with type 1. The layout is disabled until the request ends, so a second
     * tap cannot start another request.
     */
    private void handleLike(CommunityArticleFullModel communityArticleFullModel) {
        LinearLayout likeLayout = findViewById(R.id.like_layout);

        likeLayout.setOnClickListener(v -> {
            //点赞
            likeLayout.setEnabled(false);

            // A null isLike counts as not liked.
            if (null != communityArticleFullModel.getIsLike() && 0 != communityArticleFullModel.getIsLike()) {
                //like true 则取消点赞 likeNumber -1

                HttpClient.request(
                        Community.Api.cancelLike,
                        new CancelLikeApiRequest(communityArticleFullModel.getContentId(), 1),
                        new LifefulApiCallBack(
                                new ApiCallback<Object>() {
                                    @Override
                                    public void successCallback(Object o) {
                                        likeLayout.setEnabled(true);
                                        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityArticleFullActivity.this, R.animator.like_animator);
                                        animator.setTarget(findViewById(R.id.like_img));
                                        animator.start();

                                        communityArticleFullModel.setIsLike(0);
                                        // On success the flag and count are changed on the model
                                        // and it is posted, which redraws the page and rebinds
                                        // this listener with the updated state.
                                        communityArticleFullModel.setLikeNumber(communityArticleFullModel.getLikeNumber() - 1);

                                        contentDetailLiveData.postValue(communityArticleFullModel);
                                    }

                                    @Override
                                    public void failedCallback(String code, String message) {
                                        likeLayout.setEnabled(true);
                                        if (null != code && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                            Intent i = new Intent(CommunityArticleFullActivity.this, LoginActivity.class);
                                            startActivity(i);
                                        } else {
                                            Toast.makeText(CommunityArticleFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                this));

            } else {
                //like false 则点赞 like +1
                HttpClient.request(
                        Community.Api.handleContent,
                        new HandleContentApiRequest(communityArticleFullModel.getContentId(), 1, null),
                        new LifefulApiCallBack(
                                new ApiCallback<Object>() {
                                    @Override
                                    public void successCallback(Object o) {
                                        likeLayout.setEnabled(true);
                                        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityArticleFullActivity.this, R.animator.like_animator);
                                        animator.setTarget(findViewById(R.id.like_img));
                                        animator.start();

                                        // Mirror of the cancel path: flag to 1 and count up by
                                        // one.
                                        communityArticleFullModel.setIsLike(1);
                                        communityArticleFullModel.setLikeNumber(communityArticleFullModel.getLikeNumber() + 1);

                                        contentDetailLiveData.postValue(communityArticleFullModel);
                                    }

                                    @Override
                                    public void failedCallback(String code, String message) {
                                        likeLayout.setEnabled(true);
                                        if (null != code && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                            Intent i = new Intent(CommunityArticleFullActivity.this, LoginActivity.class);
                                            startActivity(i);
                                        } else {
                                            Toast.makeText(CommunityArticleFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                this));

            }

        });
    }

    /**
     * Builds a share description from the model, but only the link, which carries the article id,
     * is sent, as plain text through the system chooser titled with the article title.
     */
    private void share(CommunityArticleFullModel value) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        jsonObject.put("articleId", articleId);
        jsonObject.put("title", value.getTitle());
        jsonObject.put("desc", value.getContent());
        jsonObject.put("link", "http://www.sportsforum.example/3g/html/tieba/content.html?source=client&contentId=" + articleId);

        // Uses the first content image when there is one, otherwise a fixed logo image.
        if (null != value.getContentImgUrl() && !value.getContentImgUrl().isEmpty()) {
            jsonObject.put("imgUrl", value.getContentImgUrl().get(0));
        } else {
            jsonObject.put("imgUrl", "http://www.sportsforum.example/assets/images/logo.png");
        }


        findViewById(R.id.community_share).setOnClickListener(view -> {
            // On API 18 and above a fresh default VM policy is set before sharing.
            if(Build.VERSION.SDK_INT>=18)
            {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
            }
            // ACTION_SEND with text/plain lets any app that accepts text receive the link.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, jsonObject.getString("link"));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, value.getTitle()));
        });
    }

    /**
     * Redraws the parts of the page that the binding does not cover: reply lock, follow button,
     * match list, images and votes.
     */
    private void updateUIView(CommunityArticleFullModel communityArticleFullModel) {

        // Closed replies disable both the button and the box, and the hint says comments are
        // closed.
        if (isDisableReply()) {
            editBtn.setEnabled(false);
            editBtn.setBackground(this.getResources().getDrawable((R.drawable.label_community_btn_disable_bg)));
            editBtn.setTextColor(this.getResources().getColor(R.color.colorTextLight));
            edit.setEnabled(false);
            edit.setHint("  该贴子已关闭评论功能");
        }

        // 关注判断
        TextView followView = findViewById(R.id.follow_view);

        // The follow button is hidden on the user's own article.
        if (null != communityArticleFullModel.getIsMyself() && communityArticleFullModel.getIsMyself() == 1) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
            followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends 1 (follow) when isFollow is null or 0, otherwise 0, and disables the
                    // button until the request ends.
                    followView.setEnabled(false);
                    // 关注
                    HttpClient.request(
                            Community.Api.follow,
                            new CommunityFollowApiRequest(
                                    communityArticleFullModel.getUserId(),
                                    (null == communityArticleFullModel.getIsFollow() || 0 == communityArticleFullModel.getIsFollow()) ? 1 : 0),
                            new LifefulApiCallBack(
                                    new ApiCallback<JSONObject>() {
                                        @Override
                                        public void successCallback(JSONObject jsonObject) {
                                            followView.setEnabled(true);
                                            /**
                                             * 是否关注，"1"已关注，0"未关注"
                                             */
                                            int i = jsonObject.getIntValue("status");
                                            // Any status other than 0 counts as following.
                                            int isFollow = i == 0 ? 0 : 1;
                                            communityArticleFullModel.setIsFollow(isFollow);

                                            // Uses setValue rather than postValue; both push the
                                            // model back to the observer.
                                            contentDetailLiveData.setValue(communityArticleFullModel);
                                        }

                                        @Override
                                        public void failedCallback(String code, String message) {
                                            followView.setEnabled(true);

                                            if (null != code && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                                Intent i = new Intent(CommunityArticleFullActivity.this, LoginActivity.class);
                                                startActivity(i);
                                            } else {
                                                Toast.makeText(CommunityArticleFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    },
                                    CommunityArticleFullActivity.this));
                }
            });

        }


        //view match
        List<CommunityMatchModel> matchIds = communityArticleFullModel.getMatchIds();
        LinearLayout linearLayout = findViewById(R.id.community_match_linear_layout);
        // Match cards are built only while the container is empty, so later LiveData updates do
        // not add them twice.
        if (null != matchIds && !matchIds.isEmpty() && linearLayout.getChildCount() == 0) {
            // The height given here, 24 dp, is replaced by 50 dp two lines below; the top margin
            // is 7 dp.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 24));
            param.topMargin = DensityUtil.dip2px(this, 7);
            param.height = DensityUtil.dip2px(this, 50);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            for (CommunityMatchModel model : matchIds) {
                View inflate = layoutInflater.inflate(R.layout.community_full_match_item, null, false);
                TextView homeTeamName = inflate.findViewById(R.id.home_team_name);
                TextView awayTeamName = inflate.findViewById(R.id.away_team_name);
                TextView league = inflate.findViewById(R.id.league);
                homeTeamName.setText(model.getHomeTeam());
                awayTeamName.setText(model.getAwayTeam());

                // League name, then the match time formatted as "MM-dd HH:mm", for example "03-15
                // 19:30".
                league.setText(model.getLeague() + "\n" +
                        DateTimeUtil.parseDateToString(new Date(model.getMatchTime()), "MM-dd HH:mm"));

                JSONObject obj = new JSONObject();
                obj.put("matchNo", model.getMatchNo());
                obj.put("matchId", model.getMatchId());
                obj.put("homeTeam", model.getHomeTeam());
                obj.put("awayTeam", model.getAwayTeam());
                obj.put("leagueId", model.getLeagueId());
                // Opens match analysis with the match id.
                inflate.setOnClickListener(e -> {
                    Intent i = new Intent(e.getContext(), MatchAnalysisActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("alpha_ball_match_no_para_type", model.getMatchId());
                    b.putString("alpha_ball_match_no_para_second_type", "对阵");
                    i.putExtras(b);
                    startActivity(i);
                });
                inflate.setLayoutParams(param);

                linearLayout.addView(inflate);
            }
            linearLayout.setVisibility(View.VISIBLE);
        }

        // image
        LinearLayout imgLinearLayout = findViewById(R.id.community_img_linear_layout);
        List<String> imageUrls = communityArticleFullModel.getContentImgUrl();
        // Images are also added only once, while the container is empty.
        if (null != imageUrls && !imageUrls.isEmpty() && imgLinearLayout.getChildCount() == 0) {
            WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);


            for (int i = 0 ; i < imageUrls.size() ; i ++) {
                String url = imageUrls.get(i);

                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Asks for each image resized to the screen width in pixels, for example w_1080 on
                // a 1080-pixel-wide screen.
                ImageViewUtil.loadImage(Glide.with(this), url + "?x-oss-process=image/resize,w_" + dm.widthPixels, imageView);

                imageView.setPadding(0, DensityUtil.dip2px(this, 2), 0, DensityUtil.dip2px(this, 2));

                imgLinearLayout.addView(imageView);

                // Copies the loop index into an effectively final variable so the click lambda can
                // capture it.
                int position = i;
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, ContentImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgUrls", new ArrayList<>(imageUrls));
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("hideCount", 0);// 统一隐藏底部分页文字
                    startActivity(intent);
                });
            }

            imgLinearLayout.setVisibility(View.VISIBLE);
        }


        // vote
        JSONArray contentVotes = communityArticleFullModel.getContentVotes();

        // Votes are rebuilt on every update: old rows are removed first so the view can switch
        // from choosing to showing results.
        if (null != contentVotes && !contentVotes.isEmpty()) {
            LinearLayout linearLayoutVote = findViewById(R.id.community_vote_linear_layout);
            linearLayoutVote.removeAllViews();
            Button communityVoteBtn = findViewById(R.id.community_vote_btn);
            // The user has voted when myVote is non-null and non-empty; then the button turns into
            // a disabled "voted" label and the total number of voters is shown.
            boolean isVote = null != communityArticleFullModel.getMyVote() && !communityArticleFullModel.getMyVote().isEmpty();

            // Ids of the options this user chose, used to tick them in the results.
            Set<Integer> votedSet = new HashSet<>();

            if (isVote) {
                // 判断是否已经投票
                // set list
                for (int i = 0; i < communityArticleFullModel.getMyVote().size(); i++) {
                    JSONObject jsonObject = communityArticleFullModel.getMyVote().getJSONObject(i);
                    votedSet.add(jsonObject.getIntValue("contentVoteId"));
                }

                TextView totalTextView = findViewById(R.id.community_vote_total_number);
                totalTextView.setText("已有投票人数：" + communityArticleFullModel.getVoteNumber());
                totalTextView.setVisibility(View.VISIBLE);

                communityVoteBtn.setBackground(this.getResources().getDrawable(R.drawable.label_community_vote));
                communityVoteBtn.setText("已投票");
                communityVoteBtn.setEnabled(false);
            }

            communityVoteBtn.setVisibility(View.VISIBLE);

            // Option ids picked before submitting, and the option icons that single choice clears.
            List<Integer> selectedList = new ArrayList<>();
            List<ImageView> imageViews = new ArrayList<>();

            // Sums voteNumber over all options to get the base for percentages; the float values
            // are added to an int.
            int totalNumber = 0;
            for (int i = 0; i < contentVotes.size(); i++) {
                JSONObject voteObj = contentVotes.getJSONObject(i);
                // Options 3, 5 and 0 give a total of 8.
                totalNumber += voteObj.getFloatValue("voteNumber");
            }

            Display display = getWindowManager().getDefaultDisplay();
            int width  = display.getWidth();

            // Each option row is 44 dp high with a 1 dp gap below it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(linearLayoutVote.getContext(), 44));
            params.bottomMargin = DensityUtil.dip2px(linearLayoutVote.getContext(), 1);

            for (int i = 0; i < contentVotes.size(); i++) {
                JSONObject voteObj = contentVotes.getJSONObject(i);
                View inflate = LayoutInflater.from(linearLayoutVote.getContext()).inflate(R.layout.community_vote_item, null);

                inflate.setLayoutParams(params);
                ImageView imageView = inflate.findViewById(R.id.vote_select_btn);
                TextView textView = inflate.findViewById(R.id.vote_item_text);
                FrameLayout voteFrameLayout = inflate.findViewById(R.id.vote_frame_layout);
                TextView voteRateLine = inflate.findViewById(R.id.vote_rate_line);
                TextView voteRateText = inflate.findViewById(R.id.vote_rate_text);



                // Before voting each row shows an icon to select it; after voting it shows the
                // count, percentage and bar.
                if (!isVote) {
                    // multipleChoice 0 uses radio icons; any other value uses check boxes here,
                    // while the click handler below only treats 1 as multiple choice.
                    if (communityArticleFullModel.getMultipleChoice() == 0) {
                        imageView.setImageDrawable(radioBoxUnCheck);
                    } else {
                        imageView.setImageDrawable(checkBoxUnCheck);
                    }
                    imageViews.add(imageView);
                    textView.setText(voteObj.getString("optionName"));
                    imageView.setVisibility(View.VISIBLE);

                    // Effectively final copies, needed for use inside the anonymous listener.
                    boolean tmpIsVote = isVote;
                    List<ImageView> tmpImageViews = imageViews;
                    JSONObject finalVoteObj = voteObj;
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (tmpIsVote) {
                                return ;
                            }
                            // The option id, which selectedList holds and the vote request sends.
                            Integer objectId = finalVoteObj.getIntValue("contentVoteId") ;

                            // 判断 单选还是多选
                            if (communityArticleFullModel.getMultipleChoice() == 1) {
                                // 多选

                                if (imageView.getDrawable() == checkBoxCheck) {
                                    // Multiple choice: tapping a checked box unticks it and
                                    // removes its id; tapping an unchecked one ticks it and adds
                                    // the id.
                                    imageView.setImageDrawable(checkBoxUnCheck);
                                    if (selectedList.contains(objectId)) {
                                        selectedList.remove(objectId);
                                    }
                                } else {
                                    imageView.setImageDrawable(checkBoxCheck);
                                    selectedList.add(objectId);
                                }
                            } else {
                                // 单选
                                selectedList.clear();
                                // Single choice: the list is cleared first, so at most one id is
                                // left; tapping the picked option clears the choice, any other tap
                                // unticks all icons and picks this one.
                                if (imageView.getDrawable() == radioBoxCheck) {
                                    imageView.setImageDrawable(radioBoxUnCheck);
                                } else {
                                    // Resets every option's icon so only the tapped one is shown
                                    // as checked.
                                    for (ImageView imageView1 : tmpImageViews) {
                                        imageView1.setImageDrawable(radioBoxUnCheck);
                                    }

                                    imageView.setImageDrawable(radioBoxCheck);
                                    selectedList.add(objectId);
                                }
                            }
                        }
                    });
                } else {
                    // Results view: the user's own options get a check mark in front of their
                    // name.
                    imageView.setVisibility(View.GONE);
                    if (votedSet.contains(voteObj.getIntValue("contentVoteId"))) {
                        // 标注勾号
                        textView.setText("\u2714 \ufe0f" + voteObj.getString("optionName"));
                    } else {
                        textView.setText(voteObj.getString("optionName"));
                    }

                    // Shows the count and share with two decimals; with 3 of 8 votes the text is
                    // "3(37.50%)".
                    voteRateText.setText(
                            voteObj.getIntValue("voteNumber")
                                    +
                                    "(" + String.format("%.2f", ( voteObj.getIntValue("voteNumber") * 1.0 ) / totalNumber  * 100) +"%)");

                    voteRateText.setVisibility(View.VISIBLE);

                    // The bar area is 70 % of the display width; 1080 pixels gives 756.
                    ViewGroup.LayoutParams layoutParams = voteFrameLayout.getLayoutParams();
                    layoutParams.width = (int) (width * 0.7 * 1.0);

                    // The bar width is that area times the share: with a rate of 3/8 the bar is
                    // (int)(1080 * 0.7 * 0.375) = 283 pixels. A share of 0 or less hides the bar.
                    float rate = (voteObj.getFloatValue("voteNumber")) / totalNumber;

                    if (rate > 0) {
                        ViewGroup.LayoutParams layoutParams1 = voteRateLine.getLayoutParams();
                        layoutParams1.width = (int) (width * 0.7 * rate);
                        voteRateLine.setVisibility(View.VISIBLE);
                    } else {
                        voteRateLine.setVisibility(View.GONE);
                    }

                }

                linearLayoutVote.addView(inflate);
            }

            linearLayoutVote.setVisibility(View.VISIBLE);

            // The submit listener is set only before voting; after voting the button stays
            // disabled.
            if (!isVote) {
                JSONArray finalContentVotes = contentVotes;
                communityVoteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled at once to block double submits; it is enabled again for an
                        // empty choice or a failure, and left disabled after success, when the
                        // redraw shows the results.
                        communityVoteBtn.setEnabled(false);
                        if (isVote) {
                            return ;
                        }
                        // At least one option must be picked.
                        if(selectedList.isEmpty()){
                            Toast.makeText(CommunityArticleFullActivity.this.getBaseContext(), "投票项不能为空", Toast.LENGTH_SHORT).show();
                            communityVoteBtn.setEnabled(true);
                            return;
                        }

                        HttpClient.request(
                                Community.Api.contentVoteReply,
                                new ContentVoteReplyApiRequest(communityArticleFullModel.getContentId(), selectedList),
                                new LifefulApiCallBack(
                                        new ApiCallback<JSONObject>() {
                                            @Override
                                            public void successCallback(JSONObject object) {
                                                // Adds one to voteNumber of each chosen option
                                                // locally and keeps those entries as myVote, so the
                                                // redraw shows results without another request.
                                                JSONArray array = new JSONArray();
                                                for (int i = 0; i < finalContentVotes.size(); i++) {
                                                    JSONObject jsonObject = finalContentVotes.getJSONObject(i);
                                                    if (selectedList.contains(jsonObject.getIntValue("contentVoteId"))) {
                                                        jsonObject.put("voteNumber", jsonObject.getIntValue("voteNumber") + 1);
                                                        finalContentVotes.set(i, jsonObject);
                                                        array.add(jsonObject);
                                                    }
                                                }
                                                // A non-empty myVote makes the next redraw take the
                                                // results path.
                                                communityArticleFullModel.setMyVote(array);
                                                communityArticleFullModel.setVoteNumber(communityArticleFullModel.getVoteNumber() + 1);

                                                contentDetailLiveData.postValue(communityArticleFullModel);

                                            }

                                            @Override
                                            public void failedCallback(String code, String message) {
                                                communityVoteBtn.setEnabled(true);
                                                if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                                    Intent i = new Intent(CommunityArticleFullActivity.this.getBaseContext(), LoginActivity.class);
                                                    startActivity(i);
                                                } else {
                                                    Toast.makeText(CommunityArticleFullActivity.this.getBaseContext(), message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        },
                                        CommunityArticleFullActivity.this));
                    }
                });
            }


        }
    }

    /**
     * Public reset of the box to replying to the article; atConfig is left as it is.
     */
    public void deleteInitEdit() {
        edit.setHint(" 说说你的看法（回复主贴）");
        replyId = null;
    }

    /**
     * Same pattern as handleLike for collecting: cancelLike or handleContent with type 6, chosen
     * by isCollect, and the collect count changed by one on success.
     */
    private void handleCollect(CommunityArticleFullModel communityArticleFullModel) {
        LinearLayout collectLayout = findViewById(R.id.collect_layout);

        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectLayout.setEnabled(false);
                // A null isCollect counts as not collected.
                if (null != communityArticleFullModel.getIsCollect() && 0 != communityArticleFullModel.getIsCollect()) {

                    // 已收藏
                    HttpClient.request(
                            Community.Api.cancelLike,
                            new CancelLikeApiRequest(communityArticleFullModel.getContentId(), 6),
                            new LifefulApiCallBack(
                                    new ApiCallback<Object>() {
                                        @Override
                                        public void successCallback(Object o) {

                                            collectLayout.setEnabled(true);
                                            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityArticleFullActivity.this, R.animator.like_animator);
                                            animator.setTarget(findViewById(R.id.collect_img));
                                            animator.start();

                                            communityArticleFullModel.setIsCollect(0);
                                            communityArticleFullModel.setCollectNumber(communityArticleFullModel.getCollectNumber() - 1);

                                            contentDetailLiveData.postValue(communityArticleFullModel);
                                        }

                                        @Override
                                        public void failedCallback(String code, String message) {

                                            collectLayout.setEnabled(true);

                                            if (null != code && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                                Intent i = new Intent(CommunityArticleFullActivity.this, LoginActivity.class);
                                                startActivity(i);
                                            } else {
                                                Toast.makeText(CommunityArticleFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    },
                                    CommunityArticleFullActivity.this));
                } else {
                    // 未收藏
                    HttpClient.request(
                            Community.Api.handleContent,
                            new HandleContentApiRequest(communityArticleFullModel.getContentId(), 6, null),
                            new LifefulApiCallBack(
                                    new ApiCallback<Object>() {
                                        @Override
                                        public void successCallback(Object o) {

                                            collectLayout.setEnabled(true);
                                            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(CommunityArticleFullActivity.this, R.animator.like_animator);
                                            animator.setTarget(findViewById(R.id.collect_img));
                                            animator.start();

                                            communityArticleFullModel.setIsCollect(1);
                                            communityArticleFullModel.setCollectNumber(communityArticleFullModel.getCollectNumber() + 1);

                                            contentDetailLiveData.postValue(communityArticleFullModel);
                                        }

                                        @Override
                                        public void failedCallback(String code, String message) {

                                            collectLayout.setEnabled(true);

                                            if (null != code && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                                Intent i = new Intent(CommunityArticleFullActivity.this, LoginActivity.class);
                                                startActivity(i);
                                            } else {
                                                Toast.makeText(CommunityArticleFullActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    },
                                    CommunityArticleFullActivity.this));
                }
            }
        });
    }

    /**
     * Opens the reward screen for the loaded article, with its author details and reward count and
     * the current user's diamond balance; it does nothing when no article is loaded.
     */
    @Override
    public void updateUserInfoCallBack() {
        CommunityArticleFullModel value = contentDetailLiveData.getValue();
        if (null != value) {
            User user = UserService.getUserInstance();
            Intent intent = new Intent(this, RewardActivity.class);
            Bundle extras = new Bundle();
            UserReward userReward = new UserReward();
            userReward.setSourceId(value.getContentId());
            // Type 1 marks the source as an article.
            userReward.setType(1); // 文章为 1
            userReward.setNewPortrait(value.getNewPortrait());
            userReward.setRewardNumber(value.getRewardNumber());
            userReward.setNewPortraitType(value.getNewPortraitType());
            userReward.setNickName(value.getNickName());
            userReward.setDiamond(user.getDiamond());
            extras.putSerializable("userReward", userReward);

            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * Tells keyboard show from hide by how far the root view's bottom moved and sizes the reply
     * area to match.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Zero bottoms are skipped, since they come from the first layout pass. With keyHeight
        // 640, a bottom going from 1800 to 1000 (a shrink of 800) means the keyboard opened: image
        // and mention buttons show only when replying to the article with replies open. Growth of
        // more than 640 means it closed and the buttons are hidden.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            //键盘显示
            if (null == replyId && !isDisableReply()) {
                communityReplyAddOther.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) communityEditLayout.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                communityEditLayout.setLayoutParams(params);
            } else {
                communityReplyAddOther.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) communityEditLayout.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                communityEditLayout.setLayoutParams(params);
            }

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            //键盘隐藏
            communityReplyAddOther.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) communityEditLayout.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            communityEditLayout.setLayoutParams(params);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener added in onCreate.
        activityRootView.removeOnLayoutChangeListener(this);
    }
}
