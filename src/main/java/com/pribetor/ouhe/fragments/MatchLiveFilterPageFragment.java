/*
 * Shows one category's leagues in a three-column grid, where tapping a league toggles it in a
 * RecyclerViewSelectionTracker. The league list and any previously chosen keys arrive as fragment
 * arguments in onCreate. onCreateView builds the grid and the tracker once and collects the keys
 * of five named leagues. The public methods let the host select all, invert, restrict the
 * selection to those five leagues or read the chosen keys; until data has been bound they do
 * nothing or return null.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.adapter.GridSpacingItemDecoration;
import com.pribetor.ouhe.bean.LeagueListItem;
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchLiveFilterPageFragment extends LazyAndOnceFragment {
    public static final List<String> OU_5 = Arrays.asList(
        "英超",
        "西甲",
        "德甲",
        "法甲",
        "意甲"
    );
    private Adapter mAdapter;
    /**
     * Keys of the items whose league is in OU_5, filled by filter5; empty until the grid is built.
     */
    protected List<Integer> ou5Ids = new ArrayList<>();
    private RecyclerViewSelectionTracker<Integer, LeagueListItem> mTracker;
    public static final String DATAS = "DATAS";
    public static final String CONDITIONS = "CONDITIONS";
    /**
     * Both come from the arguments; a null conditionList means there was no earlier choice.
     */
    protected List<LeagueListItem> datas;
    protected List<Integer> conditionList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            conditionList = bundle.getIntegerArrayList(CONDITIONS);
            // Unchecked cast, so DATAS must hold a serializable List of LeagueListItem.
            datas = (List<LeagueListItem>) bundle.getSerializable(DATAS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // The inherited view is kept across calls, so the grid, adapter and tracker are created
        // only the first time.
        if (view == null) {
            view =
                inflater.inflate(
                    R.layout.match_live_filter_fragment,
                    container,
                    false
                );
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(
                    3,
                    ScreenSizeUtil.dp2px(getContext(), 10),
                    true
                )
            );
            recyclerView.setHasFixedSize(true);
            // With no leagues, neither an adapter nor a tracker exists.
            if (datas != null && !datas.isEmpty()) {
                recyclerView.setAdapter(mAdapter = new Adapter(datas));
                // A zero change duration makes a toggled item switch state at once instead of
                // cross-fading when it is rebound.
                recyclerView.getItemAnimator().setChangeDuration(0);
                // Without saved conditions every league starts selected; otherwise the tracker is
                // seeded with the saved keys.
                if (conditionList == null) {
                    mTracker =
                        new RecyclerViewSelectionTracker<>(mAdapter, datas);
                    mTracker.selectAll();
                } else {
                    mTracker =
                        new RecyclerViewSelectionTracker<>(
                            mAdapter,
                            datas,
                            conditionList
                        );
                }
                filter5(datas);
            }
        }
        return view;
    }

    public void selectAll() {
        if (mTracker != null) {
            mTracker.selectAll();
        }
    }

    public void reverse() {
        if (mTracker != null) {
            mTracker.reverse();
        }
    }

    public void on5() {
        if (mTracker != null) {
            mTracker.filter(ou5Ids);
            // The whole list is rebound because filter may change the state of many items.
            mAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<Integer> getSection() {
        if (mTracker != null) {
            return mTracker.getSelectionKey();
        }
        return null;
    }

    private void filter5(List<LeagueListItem> datas) {
        // Keeps list order; for example, a list whose only OU_5 leagues have keys 8 and 36 gives
        // [8, 36], and every other league is left out.
        ou5Ids =
            Stream
                .of(datas)
                .filter(i -> MatchLiveFilterPageFragment.OU_5.indexOf(i.getLeague()) != -1)
                .map(LeagueListItem::getKey)
                .collect(Collectors.toList());
    }

    private class Adapter extends BaseRecyclerAdapter<LeagueListItem> {

        Adapter(List<LeagueListItem> datas) {
            super(datas, R.layout.match_live_filter_item);
        }

        @Override
        protected void onBindViewHolder(
            BaseViewHolder holder,
            LeagueListItem leagueListItem,
            int position
        ) {
            // The label is the league name followed by getCount in parentheses; for example, a
            // count of 12 shows as "name(12)".
            TextView leagueName = (TextView) holder.findViewById(R.id.league_name);
            leagueName.setText(
                leagueListItem.getLeague() +
                "(" +
                leagueListItem.getCount() +
                ")"
            );
            // The click passes the position captured at bind time to the tracker, and activated
            // shows whether the tracker has that position selected.
            leagueName.setOnClickListener(v -> {
                    MatchLiveFilterPageFragment.this.mTracker.click(position);
                }
            );
            leagueName.setActivated(
                MatchLiveFilterPageFragment.this.mTracker.isSelected(position)
            );
        }
    }
}
