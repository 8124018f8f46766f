/*
 * Builds the match screen with a three-tab pager of MatchFragmentViewPage pages, a banner carousel
 * and a count badge on the third tab. The fragments array is the shared state: the pager adapter
 * fills it lazily, and the tab listener and lifecycle callbacks use it to refresh pages. Only page
 * 0 gets a repeating refresh. It is started when tab 0 is selected or the fragment resumes on it,
 * and stopped when tab 0 is left or the fragment stops. favorateMatchesCount is -1 until
 * fetchFavoriteData gets an answer. addFavoriteCount changes the badge only after the count is
 * known.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.banners.BannersApi;
import com.pribetor.ouhe.apis.banners.BannersApiRequest;
import com.pribetor.ouhe.apis.myMatchFocus.MyMatchFocusApi;
import com.pribetor.ouhe.apis.myMatchFocus.MyMatchFocusApiRequest;
import com.pribetor.ouhe.models.Banner;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;
import com.pribetor.ouhe.services.MatchTabLayoutService;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchFragmentContext extends Fragment {
    private View view;
    private LinearLayout dotLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager bannersViewPager;
    private RelativeLayout bannerLayout;
    private ImageView[] bannerDots;
    private LinearLayout bannerIndicator;
    private int currentTabPosition = 0;
    private int tabPosClicked = 0;
    /**
     * A value of -1 means the favorites count is unknown, either not loaded yet or failed; the
     * badge stays hidden then.
     */
    private int favorateMatchesCount = -1;
    /**
     * One slot per tab, filled by MatchFragmentAdapter.getItem only when the pager first asks for
     * that page. Every use therefore checks for null.
     */
    private MatchFragmentViewPage[] fragments = new MatchFragmentViewPage[3];

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_content, container, false);

        bannerLayout = view.findViewById(R.id.match_banner_container);
        bannersViewPager = view.findViewById(R.id.match_banner_slider);

        tabLayout = view.findViewById(R.id.match_tab_layout);
        viewPager = view.findViewById(R.id.match_view_pager);

        viewPager.setAdapter(new MatchFragmentAdapter(getChildFragmentManager()));
        // Tabs are created from the adapter's three pages here, so this must come before the loop
        // that customizes them.
        tabLayout.setupWithViewPager(viewPager);



        for (int i=0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // The custom layout holds both the title and the top-right badge TextView that the
            // favorite methods later look up on tab 2.
            tab.setCustomView(R.layout.fragment_match_tab_item);
            // Selecting each tab happens before the listener below is attached, so it fires no
            // fetch or refresh.
            tab.select();
            TextView tabView = tab.getCustomView().findViewById(R.id.match_tab_item_title);
            TextView tabFavoriteCount = tab.getCustomView().findViewById(R.id.match_tab_item_title_up_right);

            if (i == 0) {
                tabView.setText("即时");
                tabFavoriteCount.setVisibility(View.INVISIBLE);
            } else if (i == 1) {
                tabView.setText("完场");
            } else if (i == 2) {
                tabView.setText("我的关注");
            }


            // Every badge starts hidden; only a favorites response makes tab 2's badge visible.
            tabFavoriteCount.setVisibility(View.INVISIBLE);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is read from tabLayout rather than from the tab argument, so it is
                // the currently selected index.
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                // Null when the pager has not yet created that page.
                if (fragments[selectedTabPosition] != null) {
                    fragments[selectedTabPosition].fetchData();

                    if (selectedTabPosition == 0) {
                        fragments[selectedTabPosition].startLoopRefreshMatch();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving tab 0 stops its repeating refresh so it does not keep running in the
                // background.
                if (tab.getPosition() == 0 && fragments[0] != null) {
                    fragments[0].stopLoopRefreshMatch();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting behaves the same as selecting: the page reloads and tab 0 restarts
                // its loop.
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (fragments[selectedTabPosition] != null) {
                    fragments[selectedTabPosition].fetchData();
                    if (selectedTabPosition == 0) {
                        fragments[selectedTabPosition].startLoopRefreshMatch();
                    }
                }
            }
        });

        // MatchTabLayoutService.getPosition() must return 0 to 2, or getTabAt returns null. The
        // listener is attached now, so this selection, or reselection of the already selected tab,
        // refreshes that page if it exists.
        tabLayout.getTabAt(MatchTabLayoutService.getPosition()).select();

        // Both requests are asynchronous; their callbacks update the banner area and the tab-2
        // badge later.
        fetchBannerData();
        fetchFavoriteData();

        return view;
    }

    private class MatchFragmentAdapter extends FragmentPagerAdapter {

        public MatchFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("alpha_ball_match_fragment_para_type", position);
            if (fragments[position] == null) {
                fragments[position] = new MatchFragmentViewPage();
                fragments[position].setArguments(bundle);
                return fragments[position];
            }

            return fragments[position];
        }

        @Override
        public int getCount() {
            // Must match the length of fragments and the three titles set in onCreateView.
            return 3;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fragments[0] != null) {
            fragments[0].stopLoopRefreshMatch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the selected page is refreshed through matchRefresh rather than fetchData.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if (fragments[selectedTabPosition] != null) {
            fragments[selectedTabPosition].matchRefresh();
            if (selectedTabPosition == 0) {
                fragments[selectedTabPosition].startLoopRefreshMatch();
            }
        }
    }

    /**
     * Adds num to the known count and shows the result, for example 5 plus 1 shows 6. While the
     * count is -1, num is discarded and the badge stays hidden.
     */
    public  void addFavoriteCount(int num) {
        TextView tabFavoriteCount = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.match_tab_item_title_up_right);
        if (favorateMatchesCount == -1) {
            tabFavoriteCount.setVisibility(View.INVISIBLE);
            return ;
        }
        favorateMatchesCount += num;
        tabFavoriteCount.setText(String.valueOf(favorateMatchesCount));
        tabFavoriteCount.setVisibility(View.VISIBLE);
    }


    private void fetchFavoriteData() {
        MyMatchFocusApiRequest request = new MyMatchFocusApiRequest();

        // The badge view is looked up before the request; this relies on the custom tab views
        // built in onCreateView.
        TextView tabFavoriteCount = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.match_tab_item_title_up_right);

        MyMatchFocusApi.request(request, new ApiCallback<MatchLiveListApiResponseModel>() {
            @Override
            public void successCallback(MatchLiveListApiResponseModel response) {
                // The count is the size of the returned list, so getList() must not return null.
                favorateMatchesCount = response.getList().size();
                tabFavoriteCount.setText(String.valueOf(favorateMatchesCount));
                tabFavoriteCount.setVisibility(View.VISIBLE);
            }

            @Override
            public void failedCallback(String errCode, String msg) {
                // A failure callback that carries the API success code is treated as zero
                // favorites and shown. Any other failure resets the count to unknown and hides the
                // badge.
                if (errCode != null && errCode.equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                    favorateMatchesCount = 0;
                    tabFavoriteCount.setText(String.valueOf(favorateMatchesCount));
                    tabFavoriteCount.setVisibility(View.VISIBLE);
                } else {
                    favorateMatchesCount = -1;
                    tabFavoriteCount.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void fetchBannerData() {
        BannersApi.request(
                new BannersApiRequest(1),
                new ApiCallback<List<Banner>>() {
                    @Override
                    public void successCallback(List<Banner> response) {
                        showBanners(response);
                    }

                    @Override
                    public void failedCallback(String errCode, String msg) {
                        NetworkUtil.dealFailedNetwork(errCode, msg, bannerLayout);
                    }
                }
        );
    }

    private void showBanners(List<Banner> banners) {
        // An empty list leaves bannerLayout's visibility unchanged.
        if (banners.size() == 0) {
            return;
        }

        bannerLayout.setVisibility(View.VISIBLE);

        BannersViewPageAdapter adapter = new BannersViewPageAdapter(getActivity(), banners);
        bannersViewPager.setAdapter(adapter);
        // Each call adds another page-change listener to the same pager.
        bannersViewPager.addOnPageChangeListener(new BannerOnPageChangeListener());
    }

    private class BannerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            setBannerDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    private class BannersViewPageAdapter extends PagerAdapter {
        private List<Banner> banners;
        private Context context;
        LayoutInflater layoutInflater;

        public BannersViewPageAdapter(Context context, List<Banner> banners) {
            this.banners = banners;
            this.context = context;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.banner_item, container, false);

            final ImageView imageView = view.findViewById(R.id.banner_item_image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerClicked(banners.get(position));
                }
            });

            String imageUrl = banners.get(position).getImgUrl();
            Picasso.get().load(imageUrl).into(imageView);

            // Under the PagerAdapter contract the view is added to the container and returned as
            // the page key. isViewFromObject then matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Marks the dot at pos active and all others inactive. It does nothing until
     * setBannerIndicator has built bannerDots.
     */
    private void setBannerDots(int pos) {
        if (bannerDots == null) {
            return;
        }

        for (int i = 0; i < bannerDots.length; i++) {
            if (i == pos) {
                bannerDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.banner_active));
            } else {
                bannerDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.banner_inactive));
            }
        }
    }

    /**
     * Rebuilds count dots with the one at pos active, removing previous dots first. A count of 0
     * leaves existing dots alone.
     */
    private void setBannerIndicator(int count, int pos) {
        if (count == 0) {
            return;
        }

        bannerDots = new ImageView[count];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each dot has 8 px on its left and right.
        params.setMargins(8, 0, 8, 0);
        bannerIndicator.removeAllViews();
        for (int i = 0; i < bannerDots.length; i++) {
            // While the fragment has no context, no dot is created for that slot.
            if (getContext() == null) {
                continue;
            }
            if (i == pos) {
                bannerDots[i] = new ImageView(getActivity());
                bannerDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.banner_active));
            } else {
                bannerDots[i] = new ImageView(getActivity());
                bannerDots[i].setImageDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.banner_inactive));
            }

            bannerIndicator.addView(bannerDots[i], params);
        }
    }

    private void bannerClicked(Banner banner) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Bundle bundle = new Bundle();
        // getPassProps() must be non-null. A blank target URL means the click does nothing.
        String targetUrl = banner.getPassProps().getUrl();

        if (StringUtil.isBlank(targetUrl)) {
            return ;
        }

        // WebActivity receives the address under the extra key targetUrl.
        bundle.putString("targetUrl", targetUrl);
        intent.putExtras(bundle);

        startActivity(intent);
    }
}
