/*
 * Hosts the app's five bottom-tab screens in one frame and switches between them by detaching the
 * current fragment and adding or reattaching the chosen one. The nested enum maps each menu id to
 * a fragment class and caches one instance per tab; because enum constants are static, those
 * instances outlive the activity until onDestroy clears them. On each resume it reports an
 * activation event until a success is recorded in preferences, and the back key needs two presses
 * within two seconds to finish.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.OnNavigationSelectedListener;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.UserBehaviorApiRequest;
import com.pribetor.ouhe.fragments.CommunityFragment;
import com.pribetor.ouhe.fragments.HomeFragment;
import com.pribetor.ouhe.fragments.MatchLiveFragment;
import com.pribetor.ouhe.fragments.PersonalCenterFragment;
import com.pribetor.ouhe.fragments.ServiceFragment;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity implements OnNavigationSelectedListener {
    private BottomNavigationView bottomNavigationView;
    private long clickTime = 0;
    /**
     * Each constant pairs a navigation menu id with the fragment class shown for it.
     */
    private enum NavigationFragment {
        home(R.id.nav_home, HomeFragment.class),
        match_live(R.id.nav_match, MatchLiveFragment.class),
        community(R.id.nav_community, CommunityFragment.class),
        new_service(R.id.nav_new_service, ServiceFragment.class),
        me(R.id.nav_me, PersonalCenterFragment.class);
        private final int menuId;
        private final Class<? extends Fragment> cls;
        private Fragment fragment;

        NavigationFragment(int menu, Class<? extends Fragment> cls) {
            this.menuId = menu;
            this.cls = cls;
        }

        /**
         * Created lazily by reflection on first use and reused afterwards; if instantiation
         * throws, an empty Fragment is cached instead, so callers never get null.
         */
        public Fragment fragment() {
            if(fragment==null) {
                try {
                    fragment = cls.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment = new Fragment();
                }
            }
            return fragment;
        }

        /**
         * Unknown ids resolve to home rather than null.
         */
        public static NavigationFragment from(int id) {
            for(NavigationFragment item: NavigationFragment.values()) {
                if(item.menuId==id) {
                    return item;
                }
            }
            return home;
        }

        /**
         * Drops every cached fragment so a new activity instance creates fresh ones.
         */
        public static void onDestroy() {
            for(NavigationFragment item: NavigationFragment.values()) {
                item.fragment=null;
            }
        }
    }
    /**
     * Tracks the shown tab; it starts at home, which onCreate adds to the frame.
     */
    private NavigationFragment mCurrent = NavigationFragment.home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NewStatusBarUtil.immersive(this);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        /* 设置底部图标的点击事件  避免变色*/
        bottomNavigationView.setItemIconTintList(null);
        // Returning true lets the navigation view mark the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switchFragment(mCurrent, NavigationFragment.from(item.getItemId()));
            return true;
        });
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.main_frame, mCurrent.fragment())
                .commit();
    }

    @Override
    public void select(int position) {
        // Turns a position into that menu item's id; selecting by id goes through the same
        // listener, so switchFragment does the actual swap.
        bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(position).getItemId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activateApp();
    }

    private void activateApp() {
        try {
            // Only a stored value of 0 triggers the request; success stores 1, so later resumes
            // skip it.
            int isActivated = PreferenceUtils.getInt(this, "user_behavior_activate");
            if(isActivated==0) {
                HttpClient.request(Backend.Api.userBehavior, new UserBehaviorApiRequest(0), new LifefulApiCallBack(new ApiCallback<Object>() {
                            @Override
                            public void successCallback(Object results) {
                                PreferenceUtils.saveInt(MainActivity.this, "user_behavior_activate", 1);
                            }
                            @Override
                            public void failedCallback(String code, String message) {

                            }
                        }, MainActivity.this)
                );
            }
        } catch (Exception e) {
            // If reading the preference throws, the request is sent anyway with the same success
            // handling.
            HttpClient.request(Backend.Api.userBehavior, new UserBehaviorApiRequest(0), new LifefulApiCallBack(new ApiCallback<Object>() {
                        @Override
                        public void successCallback(Object results) {
                            PreferenceUtils.saveInt(MainActivity.this, "user_behavior_activate", 1);
                        }
                        @Override
                        public void failedCallback(String code, String message) {

                        }
                    }, MainActivity.this)
            );
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routes the back key through onBackPressed so both paths share the double-press
            // check.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: with clickTime 0, a press at 10000 ms gives a gap over 2000, so the toast shows
        // and clickTime becomes 10000; a second press at 11500 gives 1500 and finishes.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(MainActivity.this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NavigationFragment.onDestroy();
    }

    /**
     * Does nothing when the target is already current. A fragment that was never added and is not
     * detached is added to the frame; otherwise it was detached earlier and is reattached.
     * commitAllowingStateLoss lets the switch go through even after state has been saved.
     */
    public void switchFragment(NavigationFragment fromFragment, NavigationFragment toFragment) {
        if(mCurrent!=toFragment) {
            mCurrent = toFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if(!toFragment.fragment().isAdded() && !toFragment.fragment().isDetached()) {
                transaction.detach(fromFragment.fragment()).add(R.id.main_frame, toFragment.fragment()).commitAllowingStateLoss();
            } else {
                transaction.detach(fromFragment.fragment()).attach(toFragment.fragment()).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
