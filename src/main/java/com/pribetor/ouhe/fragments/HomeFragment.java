/*
 * Builds and feeds the home screen: a banner carousel, a carousel of match cards, an announcement
 * flipper, a community feed, a paged list of focus matches, and shortcut buttons to other screens.
 * The first onViewCreated on the cached root view wires the adapters and the pull-to-refresh
 * listener, then triggers a refresh that resets paging and fires all five fetches; each response
 * rebuilds its own section. Further focus pages load as the scroll view nears its bottom, gated by
 * isLoading and isTodayFocusAll, while the shared matchIds set drops matches already shown on
 * earlier pages. One Handler advances both carousels every five seconds; it is started in onStart
 * and after the match cards load, and cleared in onStop and on refresh. The fragment also restores
 * the saved system UI visibility when it returns and, once permission request 101 is fully
 * granted, downloads an .apk file on a worker thread.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.BroadStrengthActivity;
import com.pribetor.ouhe.activities.Calculator1Activity;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.activities.HuangJinZhiZHen;
import com.pribetor.ouhe.activities.LeagueCenterListActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.activities.NoteActivity;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.activities.PeiLvXueTang;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.adapter.BasePagerAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.BannersApiRequest;
import com.pribetor.ouhe.api.request.TodayFocusRequest;
import com.pribetor.ouhe.databinding.HomeFocusItemBinding;
import com.pribetor.ouhe.listener.AppVersionCheckListener;
import com.pribetor.ouhe.models.Banner;
import com.pribetor.ouhe.models.DistributionModel;
import com.pribetor.ouhe.models.PrivacyAgreementDialog;
import com.pribetor.ouhe.models.TodayFocusModel;
import com.pribetor.ouhe.models.TriangleMatchModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.transfer.GlobalTransfer;
import com.pribetor.ouhe.transfer.MatchTransfer;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.utils.PortraitUtil;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.pribetor.ouhe.utils.ScalePageTransformer;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.TimeUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

import org.apache.commons.lang3.StringUtils;

public class HomeFragment extends StatisticalFragment {
    /**
     * Adapter for the banner pager. It is created once in onViewCreated, and fetchBanner replaces
     * its data list. mBannerLoop reads it to decide whether there is anything to rotate.
     */
    private BasePagerAdapter<Banner> bannerPagerAdapter;
    private BasePagerAdapter<TriangleMatchModel> triangleMatchModelPagerAdapter;
    private ViewPager mBannerViewPager, homeTriangleViewPager;
    private CircleIndicator mIndicator, homeTriangleIndicator;
    private LinearLayout homeFocusLineLayout, homeCommunityLayout;
    private AppVersionCheckListener appVersionCheckListener;
    private RefreshLayout refreshLayout;
    /**
     * Handler on the thread that creates the fragment. It schedules mBannerLoop, and refresh and
     * onStop drop every pending post with removeCallbacksAndMessages(null).
     */
    private Handler mHandler = new Handler();
    private int colorMatchAnalysisBg;
    /**
     * Set on the first onViewCreated, so adapters, listeners and the first autoRefresh are set up
     * only once, even when the cached view is handed back again.
     */
    private boolean isLoad;
    /**
     * Root view, inflated once and reused by onCreateView. The fetch callbacks also look up
     * sections through this field.
     */
    private View view;
    private NestedScrollView nestedScrollView;
    /**
     * Match ids already rendered in the focus list, used to skip duplicates that reappear on later
     * pages. It is cleared only when page 0 arrives.
     */
    private Set<Integer> matchIds = new HashSet<>();
    /**
     * Paging state for the focus list. Refresh resets its page to 0, a scroll near the bottom
     * increments it, and a failed load may step it back by one.
     */
    private TodayFocusRequest todayFocusRequest = new TodayFocusRequest(0,10);
    /**
     * True once a page comes back null or empty, or the failure callback reports the success code.
     * It stops further scroll-triggered page loads until the next refresh clears it.
     */
    private boolean isTodayFocusAll = false;
    /**
     * Set when a focus request starts and cleared by its callbacks, so scroll events during a
     * request do not fire a second page load.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewStatusBarUtil.darkMode(getActivity(), false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call and returns the same view afterwards, so the views and
        // fields found here stay valid across later calls.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            // Read once and reused as the text colour of every focus-item label built in
            // addTodayFocusItem.
            colorMatchAnalysisBg = view.getResources().getColor(R.color.colorMatchAnalysisBg);
            NewStatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.toolbar));
            NewStatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.title_text_bar));
            homeFocusLineLayout = view.findViewById(R.id.home_focus_layout);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The privacy flag decides the first-run path: without agreement a dialog is shown, and
        // the version check runs only when agreement is already stored.
        boolean isAgreePrivacy = PreferenceUtils.getBoolean(getContext(), "pref_is_agree_privacy");

        // The remaining setup runs only on the first call, because the view and isLoad survive
        // later calls to onCreateView.
        if(!isLoad) {
            isLoad = true;
            if(!isAgreePrivacy){
                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(getContext());
                dialog.show();
            } else{
                appVersionCheckListener = new AppVersionCheckListener(HomeFragment.this, getContext());
                appVersionCheckListener.checkVersion();
            }
            initFunctionNavigation(view);
            homeCommunityLayout = view.findViewById(R.id.home_community_layout);
            refreshLayout = view.findViewById(R.id.smart_refresh_layout);
            // A refresh returns the focus list to page 0 and clears the end-of-list flag before
            // fetching, so page 0's response replaces the list. It also drops pending carousel
            // posts; fetchTrianle posts the loop again when its response arrives.
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                this.todayFocusRequest.setPage(0);
                this.isTodayFocusAll = false;
                mHandler.removeCallbacksAndMessages(null);
                fetchAnnouncementList();
                fetchCommunity();
                fetchBanner();
                fetchTrianle();
                fetchTodayFocus();
            });

            // Each banner page is a full-size ImageView loaded with Glide from the banner's image
            // URL. The view is added to the container and returned as the page key.
            bannerPagerAdapter = new BasePagerAdapter<Banner>() {
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                    ImageView view = new ImageView(getContext());
                    view.setLayoutParams(lp);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);

                    // FIT_XY is set just above, so the image is stretched to fill the page
                    // whatever its aspect ratio.
                    Glide.with(container.getContext())
                            .load(getDataList().get(position).getImgUrl())
                            .into(view);

                    container.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this page's position, so a click looks up the
                            // banner at that index when the click happens and hands it to
                            // bannerClicked.
                            bannerClicked(getDataList().get(position));
                        }
                    });
                    return view;
                }
            };

            // Each match card is inflated from home_triangle_item, filled from the model at this
            // position, and added to the container before being returned.
            triangleMatchModelPagerAdapter = new BasePagerAdapter<TriangleMatchModel>() {
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    getLayoutInflater();
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_triangle_item, null);
                    container.addView(itemView);
                    TriangleMatchModel triangleMatchModel = getDataList().get(position);
                    TextView homeTriangleLeague = itemView.findViewById(R.id.home_triangle_league);
                    homeTriangleLeague.setText(triangleMatchModel.getLeague());
                    TextView homeTriangleMatchTime = itemView.findViewById(R.id.home_triangle_match_time);
                    homeTriangleMatchTime.setText(MatchTransfer.getMatchTime(triangleMatchModel.getMatchTime()));
                    TextView homeTriangleHomeText = itemView.findViewById(R.id.home_triangle_home_text);
                    homeTriangleHomeText.setText(triangleMatchModel.getHomeTeam());
                    ImageView homeTriangleHomeLogo = itemView.findViewById(R.id.home_triangle_home_logo);
                    // A logo is loaded only when its URL is not blank, with rounded corners of
                    // 30dp in pixels. If Glide fails, it falls back to the bundled home or away
                    // mipmap.
                    if(StringUtils.isNotBlank(triangleMatchModel.getHomeLogo())){
                        Glide.with(homeTriangleHomeLogo.getContext()).load(triangleMatchModel.getHomeLogo())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(homeTriangleHomeLogo.getContext(), 30f)))).error(Glide.with(homeTriangleHomeLogo.getContext()).load(R.mipmap.home_logo))
                                .into(homeTriangleHomeLogo);
                    }
                    TextView homeTriangleAwayText = itemView.findViewById(R.id.home_triangle_away_text);
                    homeTriangleAwayText.setText(triangleMatchModel.getAwayTeam());
                    ImageView homeTriangleAwayLogo = itemView.findViewById(R.id.home_triangle_away_logo);
                    if(StringUtils.isNotBlank(triangleMatchModel.getAwayLogo())){
                        Glide.with(homeTriangleAwayLogo.getContext()).load(triangleMatchModel.getAwayLogo())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(homeTriangleAwayLogo.getContext(), 30f)))).error(Glide.with(homeTriangleAwayLogo.getContext()).load(R.mipmap.away_logo))
                                .into(homeTriangleAwayLogo);
                    }
                    ImageView homeTriangleWinImage = itemView.findViewById(R.id.home_triangle_win_image);
                    ImageView homeTriangleDrawImage = itemView.findViewById(R.id.home_triangle_draw_image);
                    ImageView homeTriangleLoseImage = itemView.findViewById(R.id.home_triangle_lose_image);
                    List<DistributionModel> distributionModelList = triangleMatchModel.getDistribution();
                    // With at least three distribution entries, entries 0, 1 and 2 get the pai, ci
                    // and shou drawables, each on the image its option names. For example, if
                    // entry 0's option is 平 the draw image shows pai. With fewer than three
                    // entries, none of the three images is set here.
                    if(distributionModelList.size() >= 3) {
                        setDistribution(distributionModelList.get(0).getOption(), homeTriangleWinImage, homeTriangleDrawImage, homeTriangleLoseImage, getResources().getDrawable(R.mipmap.home_triangle_pai));
                        setDistribution(distributionModelList.get(1).getOption(), homeTriangleWinImage, homeTriangleDrawImage, homeTriangleLoseImage, getResources().getDrawable(R.mipmap.home_triangle_ci));
                        setDistribution(distributionModelList.get(2).getOption(), homeTriangleWinImage, homeTriangleDrawImage, homeTriangleLoseImage, getResources().getDrawable(R.mipmap.home_triangle_shou));
                    }
                    // A card click opens match analysis with the match id, the second type 独家 and
                    // an inside index of 1.
                    itemView.setOnClickListener(view1 -> {
                        Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("alpha_ball_match_no_para_type", triangleMatchModel.getMatchId().intValue());
                        bundle.putString("alpha_ball_match_no_para_second_type", "独家");
                        bundle.putInt("alpha_ball_match_inside_index", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });

                    // The more button on every card opens the same screen, whichever match it
                    // belongs to.
                    itemView.findViewById(R.id.home_triangle_more)
                            .setOnClickListener(view1 -> {
                                Intent intent = new Intent(getActivity(), HuangJinZhiZHen.class);
                                startActivity(intent);
                            });
                    return itemView;
                }
            };

            mBannerViewPager = view.findViewById(R.id.banner_view_pager);
            mIndicator = view.findViewById(R.id.banner_indicator);
            mBannerViewPager.setAdapter(bannerPagerAdapter);

            homeTriangleViewPager = view.findViewById(R.id.home_triangle_view_pager);
            homeTriangleIndicator = view.findViewById(R.id.home_triangle_indicator);
            homeTriangleViewPager.setAdapter(triangleMatchModelPagerAdapter);
            homeTriangleViewPager.setPageTransformer(true,new ScalePageTransformer());

            // autoRefresh starts the refresh, so the listener above performs the first load of
            // every section.
            refreshLayout.autoRefresh();
            nestedScrollView = view.findViewById(R.id.nestedScrollView);
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Loads the next focus page when the scroll position comes within 150px of the
                    // bottom. For example, with content 2000px tall in an 800px viewport the
                    // maximum scrollY is 1200, so loading starts once scrollY reaches 1050.
                    int offset = 150;
                    if(scrollY + offset >= nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                        // Both flags must be clear: isLoading stops a second request while one is
                        // open, and isTodayFocusAll stops paging once the server has run out.
                        if(!HomeFragment.this.isTodayFocusAll && !HomeFragment.this.isLoading) {
                            todayFocusRequest.setPage(todayFocusRequest.getPage() + 1);
                            fetchTodayFocus();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the match cards. The whole card section is shown only when data arrives and is
     * hidden on an empty list or on failure. Both outcomes post the carousel loop again, five
     * seconds later.
     */
    private void fetchTrianle() {
        HttpClient.request(Backend.Api.triangleHomeList, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<List<TriangleMatchModel>>() {
            @Override
            public void successCallback(List<TriangleMatchModel> apiData) {
                // The indicator is bound after the adapter gets its data, so it sees the new page
                // count.
                if (apiData != null && !apiData.isEmpty()) {
                    view.findViewById(R.id.home_triangle_layout).setVisibility(View.VISIBLE);
                    triangleMatchModelPagerAdapter.setDataList(apiData);
                    homeTriangleIndicator.setViewPager(homeTriangleViewPager);
                } else {
                    view.findViewById(R.id.home_triangle_layout).setVisibility(View.GONE);
                }
                mHandler.postDelayed(mBannerLoop, 5000);
            }

            @Override
            public void failedCallback(String code, String failedMessage) {
                view.findViewById(R.id.home_triangle_layout).setVisibility(View.GONE);
                mHandler.postDelayed(mBannerLoop, 5000);
            }
        }, this));
    }

    /**
     * Requests the current focus page and appends its items. The page number is captured before
     * the call so the response can be matched to the request that produced it.
     */
    private void fetchTodayFocus() {
        this.isLoading = true;
        final int page = this.todayFocusRequest.getPage();
        HttpClient.request(Backend.Api.todayFocus, this.todayFocusRequest, new LifefulApiCallBack(new ApiCallback<List<TodayFocusModel>>() {
            @Override
            public void successCallback(List<TodayFocusModel> apiData) {
                // If a refresh or a later scroll changed the page while this request was open, the
                // response belongs to a stale page and is discarded.
                if(page != HomeFragment.this.todayFocusRequest.getPage()) {
                    return;
                }
                // Page 0 starts a fresh list, so the old rows and the duplicate set are cleared
                // before the new items are added.
                if(page == 0) {
                    homeFocusLineLayout.removeAllViews();
                    HomeFragment.this.matchIds.clear();
                }
                if(apiData != null) {
                    for(TodayFocusModel todayFocusModel: apiData) {
                        // A match already shown on an earlier page is skipped. For example, if
                        // page 1 repeats a match id from page 0, that item is not added a second
                        // time.
                        if(HomeFragment.this.matchIds.contains(todayFocusModel.getMatchId())) {
                            continue;
                        }
                        HomeFragment.this.matchIds.add(todayFocusModel.getMatchId());
                        addTodayFocusItem(todayFocusModel);
                    }
                }
                // A null or empty page marks the list as complete, which the scroll listener
                // checks before loading more.
                if(apiData == null || apiData.isEmpty()) {
                    HomeFragment.this.isTodayFocusAll = true;
                }
                HomeFragment.this.isLoading = false;
            }

            @Override
            public void failedCallback(String code, String failedMessage) {
                // A failure carrying the API success code is treated as the end of the data, not
                // as an error, so paging stops and a toast says everything has been shown.
                if(AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    HomeFragment.this.isTodayFocusAll = true;
                    Toast.makeText(getContext(), "已经全部展示", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), failedMessage, Toast.LENGTH_SHORT).show();
                    // On a real failure the page counter steps back, so the next scroll requests
                    // the same page again. For example, a failed page 3 resets the counter to 2,
                    // and the next scroll asks for 3 again. Page 0 is never stepped back, and the
                    // counter is left alone if it has already moved on.
                    if(page > 0 && page == HomeFragment.this.todayFocusRequest.getPage()) {
                        HomeFragment.this.todayFocusRequest.setPage(page - 1);
                    }
                }
                HomeFragment.this.isLoading = false;
            }
        }, this));
    }

    /**
     * Places the drawable on the image that matches the option: 胜 goes to the win image, 平 to the
     * draw image, and any other value, including null, to the lose image.
     */
    public void setDistribution(String option, ImageView homeTriangleWinImage, ImageView homeTriangleDrawImage, ImageView homeTriangleLoseImage, Drawable drawable) {
        if("胜".equals(option)) {
            homeTriangleWinImage.setImageDrawable(drawable);
        } else if("平".equals(option)) {
            homeTriangleDrawImage.setImageDrawable(drawable);
        } else {
            homeTriangleLoseImage.setImageDrawable(drawable);
        }
    }

    /**
     * Advances both carousels by one page, wrapping to the first page after the last, then posts
     * itself again five seconds later. It keeps running until the handler's callbacks are removed.
     */
    private Runnable mBannerLoop = new Runnable() {
        @Override
        public void run() {
            if(HomeFragment.this.bannerPagerAdapter  != null
                    && !HomeFragment.this.bannerPagerAdapter.getDataList().isEmpty()) {
                // Wrap-around step: with three banners and current item 2, the next index is 3,
                // which is at least the size, so it goes back to 0.
                final int index = ((mBannerViewPager.getCurrentItem() + 1) >= bannerPagerAdapter.getDataList().size() ? 0
                        : (mBannerViewPager.getCurrentItem() + 1));
                HomeFragment.this.mBannerViewPager.setCurrentItem(index, true);
            }

            // The match-card pager advances the same way, independent of the banners, and is
            // skipped while its list is empty.
            if(HomeFragment.this.triangleMatchModelPagerAdapter  != null
                    && !HomeFragment.this.triangleMatchModelPagerAdapter.getDataList().isEmpty()) {
                final int index = ((homeTriangleViewPager.getCurrentItem() + 1) >= triangleMatchModelPagerAdapter.getDataList().size() ? 0
                        : (homeTriangleViewPager.getCurrentItem() + 1));
                HomeFragment.this.homeTriangleViewPager.setCurrentItem(index, true);
            }

            mHandler.postDelayed(this, 1000 * 5);
        }
    };

    /**
     * Restarts the carousel loop each time the fragment becomes visible again, after onStop
     * removed it.
     */
    @Override
    public void onStart() {
        super.onStart();
        mHandler.postDelayed(mBannerLoop, 1000 * 5);
        // -1 means onPause has not stored a value yet, so the system UI flags are restored only
        // after at least one pause.
        if (mSystemUiVisibility != -1) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing every callback stops the self-posting carousel loop while the fragment is not
        // visible.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Rebuilds the community feed from JSON items, one inflated row per item. This fetch is the
     * one that ends the pull-to-refresh animation, on both success and failure.
     */
    private void fetchCommunity() {
        HttpClient.request(Backend.Api.noteAndTieBa, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<List<JSONObject>>() {
            @Override
            public void successCallback(List<JSONObject> apiData) {
                homeCommunityLayout.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(HomeFragment.this.getContext());
                for (JSONObject item : apiData) {
                    View view = layoutInflater.inflate(R.layout.home_community_item, null);
                    cummunityBind(view, item);
                    HomeFragment.this.homeCommunityLayout.addView(view);
                    // The row was inflated without a parent, so it only has LinearLayout params
                    // after addView. The top margin must therefore be set after adding it, or the
                    // cast would fail.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.topMargin = DensityUtil.dip2px(HomeFragment.this.getContext(), 5);
                    view.setLayoutParams(layoutParams);
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void failedCallback(String code, String failedMessage) {
                refreshLayout.finishRefresh();
            }
        }, this));
    }

    /**
     * Holds the system UI visibility flags saved in onPause. The initial -1 tells onStart there is
     * nothing to restore yet.
     */
    private int mSystemUiVisibility = -1;

    @Override
    public void onPause() {
        super.onPause();
        // the toolbar sytem status_bar padding use and this is save and reset status bar ui value
        mSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
    }

    /**
     * Loads the banner list. The adapter's data is replaced only when the list is non-empty, so an
     * empty response or a failure keeps the banners already shown.
     */
    private void fetchBanner() {
        BannersApiRequest apiRequest = new BannersApiRequest(2);
        HttpClient.request(Backend.Api.banner, apiRequest, new LifefulApiCallBack(new ApiCallback<List<Banner>>() {

            @Override
            public void successCallback(List<Banner> apiData) {
                if (apiData != null && !apiData.isEmpty()) {
                    mIndicator.setViewPager(mBannerViewPager);
                    bannerPagerAdapter.setDataList(apiData);
                }
            }

            @Override
            public void failedCallback(String code, String failedMessage) {
            }
        }, this));

    }

    /**
     * Handles only request code 101. A download is started only when at least one result came back
     * and none of them was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                // An empty result array means the request was cancelled, so it is treated like a
                // denial.
                if (grantResults.length == 0) {
                    Toast.makeText(getContext(), "权限不足安装失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int grantResult: grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(getContext(), "权限不足安装失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //下载apk,并更新
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            // Runs on a new thread so the download does not block the main thread.
                            // Any exception is only printed, so the user gets no message when the
                            // download fails.
                            HomeFragment.this.appVersionCheckListener.getFileFromServer(HomeFragment.this.appVersionCheckListener.address, "aibozuqiu.apk");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
        }
    }

    /**
     * Builds one single-line, vertically centred announcement row that fills its parent, for the
     * ViewFlipper.
     */
    private View getNewsItemView(String content) {
        TextView itemTextView = new TextView(getContext());
        itemTextView.setText(content);
        itemTextView.setTextSize(13f);
        itemTextView.setGravity(Gravity.CENTER_VERTICAL);
        itemTextView.setSingleLine();
        itemTextView.setTextColor(getResources().getColor(R.color.colorHomeText));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        itemTextView.setLayoutParams(lp);
        return itemTextView;
    }

    /**
     * Only banners whose target equals route.ContentPage and whose props carry a non-blank URL
     * open the web screen with that URL. Any other banner does nothing when clicked.
     */
    private void bannerClicked(Banner bannerModel) {
        String targetType = "route.ContentPage";
        if(targetType.equals(bannerModel.getTarget())
            && StringUtils.isNotBlank(bannerModel.getPassProps().getUrl())) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", bannerModel.getPassProps().getUrl());
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
    }

    /**
     * Inflates one focus card through data binding, binds the model, and adds the card to the end
     * of the focus list with a 5dp top margin.
     */
    public void addTodayFocusItem(TodayFocusModel todayFocusModel) {
        HomeFocusItemBinding bindingHomeFocusItem = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.home_focus_item, null, false);
        View view = bindingHomeFocusItem.getRoot();
        bindingHomeFocusItem.setItem(todayFocusModel);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(0, DensityUtil.dip2px(this.getContext(), 5), 0, 0);
        view.setLayoutParams(linearLayoutLayoutParams);
        TextView homeFocusLeague = view.findViewById(R.id.home_focus_league);
        // parseColor needs a valid colour string such as #RRGGBB; a malformed or null value makes
        // it throw.
        homeFocusLeague.setTextColor(Color.parseColor(todayFocusModel.getLeagueColor()));

        LinearLayout linearLayout = view.findViewById(R.id.home_focus_feature);
        // Each JSON entry in the model's data becomes one horizontal row: a padded label on a
        // background image, followed by a feature text with weight 1.
        List<JSONObject> jsonObjects = todayFocusModel.getData();
        linearLayout.removeAllViews();
        LinearLayout.LayoutParams lParamsLineW = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lParamsFeatureTextView = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        for(JSONObject jsonObject : jsonObjects) { // full fill the label and feature
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            //创建一个LinearLayout.LayoutParams布局管理器，宽度和高度都是wrap_content
            LinearLayout.LayoutParams lParamsLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置布局管理器
            line.setLayoutParams(lParamsLine);
            // lParamsLine is the same object already set on the row, so changing its margins here
            // still adds the 4.5dp bottom gap.
            lParamsLine.setMargins(0, 0,0, DensityUtil.dip2px(this.getContext(), 4.5f));
            line.setGravity(Gravity.CENTER_VERTICAL);
            TextView labelTextView = TextViewUtil.creatTextView(getContext(), jsonObject.getString("label"), lParamsLineW, Gravity.CENTER);
            labelTextView.setPadding(DensityUtil.dip2px(this.getContext(), 7f), DensityUtil.dip2px(this.getContext(), 5f), DensityUtil.dip2px(this.getContext(), 7f), DensityUtil.dip2px(this.getContext(), 5f));
            labelTextView.setBackground(getResources().getDrawable(R.mipmap.match_analysis_ai_lable));
            labelTextView.setTextColor(colorMatchAnalysisBg);
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            TextView featureTextView = TextViewUtil.creatTextView(getContext(), jsonObject.getString("feature"), lParamsFeatureTextView, Gravity.LEFT);
            featureTextView.setPadding( DensityUtil.dip2px(this.getContext(), 7f),0, 0,0);
            TextViewUtil.setLayout(featureTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            featureTextView.setTextColor(getResources().getColor(R.color.colorTextDark));
            featureTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            line.addView(labelTextView);
            line.addView(featureTextView);
            linearLayout.addView(line);
        }

        // Only the inner home_focus_layout view reacts to clicks. It opens match analysis with the
        // match id and the second type 对阵, without the inside index that the match cards send.
        view.findViewById(R.id.home_focus_layout).setOnClickListener(view1 -> {
            Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("alpha_ball_match_no_para_type", todayFocusModel.getMatchId().intValue());
            bundle.putString("alpha_ball_match_no_para_second_type", "对阵");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        this.homeFocusLineLayout.addView(view);
    }

    /**
     * Picasso transformation giving community thumbnails 3dp rounded corners, not an oval. It is
     * built once and shared by every row.
     */
    Transformation imgTransformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(3f)
            .oval(false)
            .build();

    /**
     * Fills one community row from its JSON object and wires its clicks. The same view is returned
     * after the fields are set.
     */
    private View cummunityBind(View view, JSONObject jsonObject) {
        ImageView portraitImage = (ImageView) view.findViewById(R.id.home_community_portrait);
        // Portrait type 0 means the portrait names a bundled resource found through PortraitUtil.
        // Any other type treats it as a URL and loads it with Glide.
        if(jsonObject.getIntValue("newPortraitType") == 0) {
            portraitImage.setImageDrawable(getContext().getResources().getDrawable(PortraitUtil.getPortraitResourceId(jsonObject.getString("newPortrait"))));
        } else {
            // A resize query is appended to the URL, asking for an image width of 50dp in pixels,
            // and the image is rounded with the same radius. If the load fails, potrait_0 is
            // shown.
            Glide.with(portraitImage.getContext()).load(jsonObject.getString("newPortrait") +
                    "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(portraitImage.getContext(), 50f))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(portraitImage.getContext(), 50f)))).error(Glide.with(portraitImage.getContext()).load(R.drawable.potrait_0))
                    .into(portraitImage);
        }
        portraitImage.setOnClickListener((obj) -> {
            //点击进入其他用户的头像
            CommunityUserArticlesActivity.actionStart(getContext(), jsonObject.getString("userId"));
        });

        TextView nickNameText = view.findViewById(R.id.home_community_nickname);
        TextViewUtil.setText(nickNameText, jsonObject.getString("nickName"));
        TextView homeCommunityTime = view.findViewById(R.id.home_community_time);
        TextViewUtil.setText(homeCommunityTime, TimeUtil.getShowTime(jsonObject.getLong("time")));
        TextView homeCommunityContentTitle = view.findViewById(R.id.home_community_content_title);
        TextViewUtil.setText(homeCommunityContentTitle, jsonObject.getString("title"));
        //设置用户的等级图标
        ImageView communityLevelImage = view.findViewById(R.id.home_community_title);
        // The level icon is shown only when the level string is not blank, converts to a number,
        // and maps to a resource. Otherwise the icon is hidden.
        if(StringUtils.isNotBlank(jsonObject.getString("level"))){
            Integer lv = GlobalTransfer.fetchLvInteger(jsonObject.getString("level"));
            if(lv != null && PortraitUtil.getLevelResourceId(lv) != null){
                communityLevelImage.setVisibility(View.VISIBLE);
                communityLevelImage.setImageResource(PortraitUtil.getLevelResourceId(lv));
            }else{
                communityLevelImage.setVisibility(View.GONE);
            }
        }else{
            communityLevelImage.setVisibility(View.GONE);
        }

        TextView homeCommunityContent = view.findViewById(R.id.home_community_content);
        TextViewUtil.setText(homeCommunityContent, jsonObject.getString("content"));

        // With a content image the thumbnail is shown, resized to 90dp in pixels, fit and
        // centre-cropped. Without one the thumbnail is hidden and the text is limited to two
        // lines.
        if(StringUtils.isNotBlank(jsonObject.getString("contentImgUrl"))) {
            ImageView thumbnailImg = (ImageView) view.findViewById(R.id.home_community_thumbnail);
            thumbnailImg.setVisibility(View.VISIBLE);
            String imgUrl = jsonObject.getString("contentImgUrl") + "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(this.getContext(), 90);
            Picasso
                    .get()
                    .load(imgUrl)
                    .error(R.drawable.image_default)
                    .fit()
                    .centerCrop()
                    .transform(this.imgTransformation)
                    .into(thumbnailImg);
        } else{
            view.findViewById(R.id.home_community_thumbnail).setVisibility(View.GONE);
            homeCommunityContent.setMaxLines(2);
        }


        JSONArray matchs = jsonObject.getJSONArray("matchIds");

        if(matchs != null && matchs.size() > 0) {
            ViewGroup homeCommunityMatchsContainer = view.findViewById(R.id.home_community_matchs_container);
            TextView homeMatchTextView = homeCommunityMatchsContainer.findViewById(R.id.home_match_text);
            String matchString = "";
            // Each linked match adds a #HomeVSAway； segment. For example, two matches give
            // "#AVSB；#CVSD；".
            for(int i = 0; i < matchs.size(); i++) {
                JSONObject matchJsonObject = matchs.getJSONObject(i);
                matchString += "#".concat(matchJsonObject.getString("homeTeam"))
                        .concat("VS").concat(matchJsonObject.getString("awayTeam")) +  "；";
            }
            homeMatchTextView.setText(matchString);
            homeCommunityMatchsContainer.setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.home_community_matchs_container).setVisibility(View.GONE);
        }

        // A missing note flag is treated as false. The null check also avoids an exception when
        // the Boolean is unboxed.
        if(jsonObject.getBoolean("note") != null && jsonObject.getBoolean("note")) {
            view.findViewById(R.id.is_note).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.is_note).setVisibility(View.GONE);
        }
        // Note rows open the note detail screen and all other rows open the full article, both
        // with the item's integer id.
        view.setOnClickListener(obj -> {
            if(jsonObject.getBoolean("note") != null && jsonObject.getBoolean("note")) {
                startNoteActivity(jsonObject.getInteger("id"));
            } else {
                startArticleActivity(jsonObject.getInteger("id"));
            }
        });

        return view;
    }

    /**
     * Rebuilds the announcement flipper. The old items are removed even when the new list is
     * empty, but a failed request leaves them in place.
     */
    private void fetchAnnouncementList() {
        HttpClient.request(Backend.Api.announcementList, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<List<String>>() {
            @Override
            public void successCallback(List<String> apiData) {
                ViewFlipper viewFlipper = view.findViewById(R.id.home_news_container);
                viewFlipper.removeAllViews();
                if (apiData == null || apiData.isEmpty()) {
                    return;
                }
                for (String content : apiData) {
                    // The local view shadows the field for one announcement row; the flipper
                    // itself was found through the field above.
                    View view = getNewsItemView(content);
                    viewFlipper.addView(view);
                }
            }

            @Override
            public void failedCallback(String code, String failedMessage) {
            }
        }, this));
    }

    /**
     * Binds the five shortcut buttons, each opening its activity through goToActivity.
     */
    private void initFunctionNavigation(View view) {
        view.findViewById(R.id.jishiguangshi).setOnClickListener(obj -> goToActivity(BroadStrengthActivity.class));
        view.findViewById(R.id.league_center).setOnClickListener(obj -> goToActivity(LeagueCenterListActivity.class));
        view.findViewById(R.id.peilvxuetang).setOnClickListener(obj -> goToActivity(PeiLvXueTang.class));
        view.findViewById(R.id.note).setOnClickListener(obj -> goToActivity(NoteActivity.class));
        view.findViewById(R.id.calculator).setOnClickListener(obj -> goToActivity(Calculator1Activity.class));
    }
    private void goToActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * The id is unboxed into putLong, so a null id throws before the article screen starts.
     */
    private void startArticleActivity(Integer articleId) {
        Intent intent = new Intent(getContext(), CommunityArticleFullActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("community_article_id", articleId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Uses the same id unboxing as startArticleActivity, but sends it under the note key to the
     * note detail screen.
     */
    private void startNoteActivity(Integer articleId) {
        Intent intent = new Intent(getContext(), NoteDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("note_id_para_key", articleId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
