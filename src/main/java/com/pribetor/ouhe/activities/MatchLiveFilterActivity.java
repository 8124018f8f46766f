/*
 * Lets the user pick leagues to filter live matches, with one tab per category. onCreate loads a
 * map from category key to league list. Only when that map is non-empty does it build four pages
 * in a ViewPager linked to a sliding tab strip, opening on the page index from the "type" extra.
 * The button handlers forward to whichever page is showing. onCommit returns that page index and
 * the chosen league ids as the activity result, and will not finish while nothing is chosen.
 */
package com.pribetor.ouhe.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.LeagueListRequest;
import com.pribetor.ouhe.bean.LeagueListItem;
import com.pribetor.ouhe.fragments.MatchLiveFilterDialogFragment;
import com.pribetor.ouhe.fragments.MatchLiveFilterPageFragment;
import com.pribetor.ouhe.fragments.MatchLiveGroupFilterPageFragment;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchLiveFilterActivity extends BaseActivity {
    /**
     * Keys for the result Intent: RESULT_TYPE holds the page index and RESULT_ARRAY the selected
     * ids.
     */
    public static final String RESULT_TYPE = "RESULT_TYPE";
    public static final String RESULT_ARRAY = "RESULT_ARRAY";


    private ViewPager mViewPager;

    /**
     * Maps a category key to its leagues. It stays null until the request succeeds with a
     * non-empty map, and it is not reset afterwards.
     */
    private Map<Integer,List<LeagueListItem>> data;

    /**
     * Returns null before the league list has loaded.
     */
    public Map<Integer, List<LeagueListItem>> getData() {
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live_filter);
        baseTitleImmersive();
        NewStatusBarUtil.darkMode(this,false);
        // The page index to open first, 0 by default. It is applied only after a successful load.
        int type = this.getIntent().getIntExtra("type",0);
        SlidingTabLayout tab = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.view_pager);
        NetworkStateLayout networkStateLayout = findViewById(R.id.networkStateLayout);
        // The loading state stays until one of the callbacks replaces it.
        networkStateLayout.setState(NetworkState.LOADING);
        HttpClient.request(Backend.Api.leagueList, new LeagueListRequest(0), new LifefulApiCallBack<Map<Integer,List<LeagueListItem>>>(new ApiCallback<Map<Integer,List<LeagueListItem>>>() {
            @Override
            public void successCallback(Map<Integer,List<LeagueListItem>> set) {
                // A null or empty map counts as no data: the error state shows a fixed message, no
                // pages are built and the pager gets no adapter.
                if (set != null && !set.isEmpty()) {
                    data = set;
                    // The order matters here. The adapter must exist before the tab strip is
                    // linked to the pager and before setCurrentItem can move to the requested
                    // page.
                    setupViewPager();
                    tab.setViewPager(mViewPager);
                    mViewPager.setCurrentItem(type);
                    networkStateLayout.setState(NetworkState.SUCCESS);
                } else {
                    networkStateLayout.setState(NetworkState.error(null, "暂无可筛选数据"));
                }
            }

            @Override
            public void failedCallback(String code, String msg) {
                networkStateLayout.setState(NetworkState.error(code, msg));
            }
        }, this));
    }

    /**
     * Builds one Bundle per category, holding its filter conditions under CONDITIONS and its
     * leagues under DATAS. A key missing from the map puts null under DATAS. The page order (全部,
     * 竞足, 北单, 14场) fixes the indexes 0 to 3 that onCommit reports.
     */
    private void setupViewPager() {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        Bundle all = new Bundle();
        all.putIntegerArrayList("CONDITIONS",MatchLiveFilterDialogFragment.getFilterCondition(MatchLiveFilterDialogFragment.TYPE_ALL));
        all.putSerializable("DATAS", (Serializable) data.get(MatchLiveFilterDialogFragment.TYPE_ALL));
        Bundle jcBundle = new Bundle();
        jcBundle.putIntegerArrayList("CONDITIONS",MatchLiveFilterDialogFragment.getFilterCondition(MatchLiveFilterDialogFragment.TYPE_JC));
        jcBundle.putSerializable("DATAS", (Serializable) data.get(MatchLiveFilterDialogFragment.TYPE_JC));
        Bundle bdBundle = new Bundle();
        bdBundle.putIntegerArrayList("CONDITIONS",MatchLiveFilterDialogFragment.getFilterCondition(MatchLiveFilterDialogFragment.TYPE_BD));
        bdBundle.putSerializable("DATAS", (Serializable) data.get(MatchLiveFilterDialogFragment.TYPE_BD));
        Bundle sfcBundle = new Bundle();
        sfcBundle.putIntegerArrayList("CONDITIONS",MatchLiveFilterDialogFragment.getFilterCondition(MatchLiveFilterDialogFragment.TYPE_SFC));
        sfcBundle.putSerializable("DATAS", (Serializable) data.get(MatchLiveFilterDialogFragment.TYPE_SFC));
        // The first page uses the group fragment. getCurrentFragment casts every page to
        // MatchLiveFilterPageFragment, so on page 0 the cast works only if the group fragment is
        // of that type.
        MatchLiveGroupFilterPageFragment allFragment = new MatchLiveGroupFilterPageFragment();
        allFragment.setArguments(all);
        MatchLiveFilterPageFragment jcFragment = new MatchLiveFilterPageFragment();
        jcFragment.setArguments(jcBundle);
        MatchLiveFilterPageFragment bdFragment = new MatchLiveFilterPageFragment();
        bdFragment.setArguments(bdBundle);
        MatchLiveFilterPageFragment sfcFragment = new MatchLiveFilterPageFragment();
        sfcFragment.setArguments(sfcBundle);
        adapter.addFragment(allFragment, "全部");
        adapter.addFragment(jcFragment, "竞足");
        adapter.addFragment(bdFragment, "北单");
        adapter.addFragment(sfcFragment, "14场");
        mViewPager.setAdapter(adapter);
    }

    /**
     * Public with a View parameter, the shape of a layout click handler. Like onReverse and on5,
     * it acts on the visible page and needs the adapter from a successful load.
     */
    public void onSelectAll(View view) {
        getCurrentFragment().selectAll();
    }

    public void onReverse(View view) {
        getCurrentFragment().reverse();
    }

    public void on5(View view) {
        getCurrentFragment().on5();
    }

    public void onCommit(View v) {
        // This is the visible page index, not a category key.
        int type = mViewPager.getCurrentItem();
        List<Integer> filterItems = getCurrentFragment().getSection();
        // Inside this method, this Intent hides the data field.
        Intent data = new Intent();
        data.putExtra(RESULT_TYPE, type);
        if (filterItems != null) {
            // Copied into an ArrayList because this extra only accepts that type.
            data.putIntegerArrayListExtra(RESULT_ARRAY, new ArrayList<>(filterItems));
        }
        // With a null or empty selection, a toast asks for at least one league and the screen
        // stays open with no result set.
        if (filterItems == null || filterItems.isEmpty()) {
            Toast.makeText(this, "至少选择一个联赛", Toast.LENGTH_SHORT).show();
        } else {
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }

    /**
     * Looks up the page at the current index through the Adapter and casts it.
     */
    private MatchLiveFilterPageFragment getCurrentFragment() {
        return (MatchLiveFilterPageFragment) ((Adapter) mViewPager
                .getAdapter()).getItem(mViewPager.getCurrentItem());
    }
}
