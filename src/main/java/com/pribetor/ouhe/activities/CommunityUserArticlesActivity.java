/*
 * Shows one community user's profile page. The user id comes from the launching intent, and a view
 * model built for that id supplies the user info. A four-tab pager of post lists is created with
 * placeholder counts. Each time the user info changes, the observer rewrites the tab titles with
 * real counts and makes the header button either edit your own profile or toggle following. It
 * shows the more-actions button only when a logged-in viewer looks at someone else's page, and it
 * may load a portrait into the header background; actionStart launches the page and refuses blank
 * ids.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CommunityFollowApiRequest;
import com.pribetor.ouhe.databinding.CommunityUserArticlesBinding;
import com.pribetor.ouhe.fragments.CommunityUserArticlesFocus;
import com.pribetor.ouhe.fragments.CommunityUserArticlesMain;
import com.pribetor.ouhe.fragments.CommunityUserArticlesNote;
import com.pribetor.ouhe.fragments.CommunityUserArticlesReply;
import com.pribetor.ouhe.listener.UserAtcionMoreListenter;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.viewmodel.CommunityUserViewModel;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

/*
判断获取其他用户页信息
*/
public class CommunityUserArticlesActivity extends BaseActivity {


    /**
     * Assigned inside onCreate from the factory below; its user info drives the header, the follow
     * button and the tab titles.
     */
    CommunityUserViewModel mViewModel;

    private String mUserId;
    /**
     * Set at the end of setupViewPager; the user-info observer reads it, so setupViewPager must
     * run before the observer is registered.
     */
    private Adapter adapter;

    private FrameLayout actionMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommunityUserArticlesBinding T = DataBindingUtil.setContentView(this, R.layout.community_user_articles);
        T.setLifecycleOwner(this);

        baseTitleImmersive();

        NewStatusBarUtil.darkMode(this, false);

        // Read before the view model is created, because the factory below captures mUserId when
        // the provider first builds the model.
        mUserId = getIntent().getStringExtra("userId");

        actionMore = findViewById(R.id.action_more);

        // A custom factory is needed because CommunityUserViewModel takes the user id in its
        // constructor; the unchecked cast to T relies on the requested class being
        // CommunityUserViewModel.
        T.setViewModel(mViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CommunityUserViewModel(mUserId);
            }
        }).get(CommunityUserViewModel.class));

        //按头布局测量出的高度生成默认背景图
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the header's natural height before layout, so the
        // default background image can be sized to match it.
        T.headContainer.measure(w, h);
        ImageView imageView = new ImageView(CommunityUserArticlesActivity.this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                T.headContainer.getMeasuredHeight()));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.community_user_default);
        // Inserted at index 0 so the observer can later fetch it with getChildAt(0) and replace
        // its image with the portrait.
        T.headBackground.addView(imageView, 0);

        setupViewPager(T.communityUserArticlesViewPager);
        T.communityUserArticlesTabLayout.setViewPager(T.communityUserArticlesViewPager);

        mViewModel.getUserInfo().observe(this, (data) -> {

            // On a null value the tabs keep their placeholder counts of 0 and the header is left
            // as it was.
            if (data == null) return;

            // Index order matches the order fragments were added in setupViewPager: 0 main posts,
            // 1 replies, 2 notes, 3 following; for example, a getContent() of 12 makes tab 0 read
            // the main-post label, two spaces and 12.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (i == 0) {
                    adapter.setPageTitle(0, "主贴  " + data.getContent());
                } else if (i == 1) {
                    adapter.setPageTitle(1, "回贴  " + data.getContentReply());
                } else if (i == 2) {
                    adapter.setPageTitle(2, "笔记  " + data.getMatchNoteCount());
                } else if (i == 3) {
                    adapter.setPageTitle(3, "关注  " + data.getFollowing());
                }
            }

            // The tab strip caches its titles, so it is told to redraw after the adapter's titles
            // change.
            T.communityUserArticlesTabLayout.notifyDataSetChanged();

            User user = UserService.getUserInstance();
            // Viewing one's own page: the button opens profile editing and the more-actions button
            // is hidden.
            if (user != null && user.getUserId().equals(mUserId)) {
                mViewModel.setEditName("编辑资料");
                T.otherUserInfoEdit.setOnClickListener((item) -> {
                    startActivity(new Intent(CommunityUserArticlesActivity.this, PersonalInfoActivity.class));
                });
                actionMore.setVisibility(View.GONE);

            } else {
                // An isFollow of 0 means not followed; any other value is shown as followed.
                if (data.getIsFollow() == 0) {
                    mViewModel.setEditName("+关注");
                } else {
                    mViewModel.setEditName("已关注");
                }

                // The listener captures this emission's data object, and each new emission
                // installs a fresh listener, so the toggle uses the latest follow state.
                T.otherUserInfoEdit.setOnClickListener((item) -> {
                    if (UserService.isLoggedIn()) {
                        // Requests the opposite state: a current isFollow of 0 sends 1, anything
                        // else sends 0; a logged-out user is sent to login instead.
                        HttpClient.request(Community.Api.follow, new CommunityFollowApiRequest(mUserId, data.getIsFollow() == 0 ? 1 : 0), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
                            @Override
                            public void successCallback(JSONObject payload) {
                                // The server's status and follower count overwrite the local
                                // object, which is then handed back through setUserInfo; on
                                // failure nothing changes.
                                data.setIsFollow(payload.getIntValue("status"));
                                data.setFollowers(payload.getIntValue("followers"));
                                mViewModel.setUserInfo(data);
                            }

                            @Override
                            public void failedCallback(String code, String message) {
                            }
                        }, null));
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                });

                // The more-actions menu receives the user-info source and the id, and it is
                // offered only when someone is logged in.
                if (user != null) {
                    actionMore.setOnClickListener(new UserAtcionMoreListenter(this, mViewModel.getUserInfo(), mUserId));
                    actionMore.setVisibility(View.VISIBLE);
                } else {
                    actionMore.setVisibility(View.GONE);
                }

            }

            // With portrait type 1, the portrait replaces the default header image. The URL gets a
            // resize width of 50dp in pixels (if dip2px returns 150, the suffix ends in w_150),
            // and the same value is used as the corner radius. potrait_0 is loaded if the request
            // fails.
            if (data.getNewPortraitType() == 1) {
                ImageView imageView1 = (ImageView) T.headBackground.getChildAt(0);
                Glide.with(imageView1.getContext())
                        .load(data.getNewPortrait() + "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(imageView1.getContext(), 50))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(imageView1.getContext(), 50))))
                        .error(Glide.with(imageView1.getContext()).load(R.drawable.potrait_0)).into(imageView1);
            }


        });


    }


    private void setupViewPager(ViewPager viewPager) {

        // This local adapter is copied into the field at the end of the method.
        Adapter adapter = new Adapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        // The same Bundle instance, holding only userId, is set as the arguments of all four
        // fragments.
        bundle.putString("userId", mUserId);

        //笔记
        CommunityUserArticlesNote communityUserArticlesNote = new CommunityUserArticlesNote();
        communityUserArticlesNote.setArguments(bundle);

        //主帖
        CommunityUserArticlesMain communityUserArticlesMain = new CommunityUserArticlesMain();
        communityUserArticlesMain.setArguments(bundle);

        //回贴
        CommunityUserArticlesReply communityUserArticlesReply = new CommunityUserArticlesReply();
        communityUserArticlesReply.setArguments(bundle);

        //关注
        CommunityUserArticlesFocus communityUserArticlesFocus = new CommunityUserArticlesFocus();
        communityUserArticlesFocus.setArguments(bundle);

        // The order of adding fixes the tab indices; every title starts with a count of 0 until
        // user info arrives.
        adapter.addFragment(communityUserArticlesMain, "主贴  " + 0);
        adapter.addFragment(communityUserArticlesReply, "回贴  " + 0);
        adapter.addFragment(communityUserArticlesNote, "笔记  " + 0);
        adapter.addFragment(communityUserArticlesFocus, "关注  " + 0);
        viewPager.setAdapter(adapter);

        this.adapter = adapter;

    }


    /**
     * Does nothing when userId is null, empty or whitespace, so pages started here always carry a
     * usable id.
     */
    public static void actionStart(Context context, String userId) {
        if (StringUtils.isNotBlank(userId)) {
            Intent intent = new Intent(context, CommunityUserArticlesActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

}
