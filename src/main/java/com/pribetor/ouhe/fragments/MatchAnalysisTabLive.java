/*
 * Shows a match's live events in a RecyclerView with pull-to-refresh and polls the backend while
 * the match is in progress. fetchData requests the matchLive API for the current match id.
 * getMatchEventList wraps the result with a status row of type -99 at the top and a row of type
 * -98 at the bottom. Between onStart and onStop, a Handler loop refetches every 5000 ms for as
 * long as needRefreshData is set; getMatchStatus turns that flag on when the match state is 1.
 * Initial and pulled loads always replace the rows, while polls replace them only when the events
 * differ.
 */
package com.pribetor.ouhe.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchLiveApiRequest;
import com.pribetor.ouhe.models.MatchEventModel;
import com.pribetor.ouhe.services.MatchService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MatchAnalysisTabLive extends BaseFragment {

    private View view;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<MatchEventModel> matchEventAdapter;
    private Handler handler = new Handler();
    /**
     * Only getMatchStatus sets this, when the state is 1, and only stopLoopRefreshData clears it;
     * the polling loop ends at the first tick that finds it false.
     */
    private boolean needRefreshData = false;
    /**
     * The rows currently shown, including the two status rows, kept so that a poll can tell
     * whether its result differs.
     */
    private List<MatchEventModel> eventData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.view = inflater.inflate(R.layout.match_analysis_tab_live,
                container, false);
        mRefreshLayout = this.view.findViewById(R.id.swipeToLoadLayout);
        // A pull-to-refresh is fetched as an initial load, so its result always replaces the rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            fetchData(true);
        });
        matchEventAdapter = new BaseRecyclerAdapter<MatchEventModel>(R.layout.match_analysis_live_event) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MatchEventModel data, int position) {
                LinearLayout endLayout = holder.findViewById(R.id.match_live_end_layout);
                LinearLayout matchStartLayout = holder.findViewById(R.id.match_live_start_layout);
                LinearLayout matchEventLayout = holder.findViewById(R.id.match_event_layout);
                // All three layouts are hidden first because holders are recycled; one is then
                // shown according to the row type.
                endLayout.setVisibility(View.GONE);
                matchStartLayout.setVisibility(View.GONE);
                matchEventLayout.setVisibility(View.GONE);
                // Type -99 is the status row from getMatchEventList, with the status text in its
                // happenTime; type -98 is the row that getMatchEventList appends at the end.
                if (data.getType() == -99) {
                    TextView endText = holder.findViewById(R.id.match_live_end_text);
                    endText.setText(data.getHappenTime());
                    endLayout.setVisibility(View.VISIBLE);
                } else if (data.getType() == -98) {
                    matchStartLayout.setVisibility(View.VISIBLE);
                } else {
                    TextView timeText = holder.findViewById(R.id.match_live_event_time);
                    timeText.setText(data.getHappenTime());
                    CardView awayEvent = holder.findViewById(R.id.match_live_away_event);
                    ImageView awayArrow = holder.findViewById(R.id.match_live_away_arrow);
                    CardView homeEvent = holder.findViewById(R.id.match_live_home_event);
                    ImageView homeArrow = holder.findViewById(R.id.match_live_home_arrow);
                    // isHome 1 fills the home card and isHome 0 fills the away card. Null or any
                    // other value hides both cards.
                    if(data.getIsHome() != null && data.getIsHome() == 1){
                        homeEvent.setVisibility(View.VISIBLE);
                        homeArrow.setVisibility(View.VISIBLE);
                        awayEvent.setVisibility(View.GONE);
                        awayArrow.setVisibility(View.GONE);
                        TextView homeText = holder.findViewById(R.id.match_live_home_event_text);
                        // An assist name goes on a second line. If both player fields are blank,
                        // the text is cleared.
                        if (StringUtils.isNotBlank(data.getAssistPlayer())) {
                            homeText.setText(data.getPlayer() + "\n" + data.getAssistPlayer());
                        } else if (StringUtils.isNotBlank(data.getPlayer())) {
                            String player = data.getPlayer();
                            // Without an assist field, an assist named inside the player text is
                            // split onto its own line: "A(助攻B)" loses its parentheses and becomes
                            // "A" and "助攻B" on two lines.
                            if(player.contains("助攻")){
                                player = player.replace("(","").replace(")","");
                                homeText.setText(player.replace("助攻","\n助攻"));
                            }else {
                                homeText.setText(player);
                            }
                        }else {
                            homeText.setText("");
                        }
                        ImageView homeImg = holder.findViewById(R.id
                                .match_live_home_event_img);
                        // getEventDraw returns null for unlisted types, which leaves this icon
                        // empty.
                        homeImg.setImageDrawable(getEventDraw(data.getType()));

                    }else if(data.getIsHome() != null && data.getIsHome() == 0){
                        awayEvent.setVisibility(View.VISIBLE);
                        awayArrow.setVisibility(View.VISIBLE);
                        homeEvent.setVisibility(View.GONE);
                        homeArrow.setVisibility(View.GONE);
                        TextView awayText = holder.findViewById(R.id.match_live_away_event_text);
                        if(StringUtils.isNotBlank(data.getAssistPlayer())){
                            awayText.setText(data.getPlayer() + "\n" + data.getAssistPlayer());
                        }else if (StringUtils.isNotBlank(data.getPlayer())) {
                            String player = data.getPlayer();
                            if(player.contains("助攻")){
                                player = player.replace("(","").replace(")","");
                                awayText.setText(player.replace("助攻","\n助攻"));
                            }else {
                                awayText.setText(player);
                            }
                        }else {
                            awayText.setText("");
                        }
                        ImageView awayImg = holder.findViewById(R.id.match_live_away_event_img);
                        awayImg.setImageDrawable(getEventDraw(data.getType()));
                    }else {
                        homeEvent.setVisibility(View.GONE);
                        homeArrow.setVisibility(View.GONE);
                        awayEvent.setVisibility(View.GONE);
                        awayArrow.setVisibility(View.GONE);
                    }
                    matchEventLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView = view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(matchEventAdapter);
        // The first load runs as soon as the view is created, before onStart begins the polling
        // loop.
        fetchData(true);
        return view;
    }

    /**
     * initFlag true marks an initial or pulled load that always replaces the rows; false marks a
     * poll that replaces them only when the data changed.
     */
    private void fetchData(boolean initFlag){
        final Integer matchId = MatchService.getMatchModel().getMatchId();
        HttpClient.request(
                Backend.Api.matchLive,
                new MatchLiveApiRequest(matchId),
                new LifefulApiCallBack(new ApiCallback<List<MatchEventModel>>() {
                    @Override
                    public void successCallback(List<MatchEventModel> matchEventList) {
                        mRefreshLayout.finishRefresh();
                        // A poll that returns an empty list leaves the screen unchanged.
                        if(!initFlag){
                            if(!matchEventList.isEmpty()){
                                matchEventList = getMatchEventList(matchEventList);
                                // Rows are compared by position using happenTime, type and player.
                                // For example, three shown rows against four new ones differ in
                                // size and are replaced at once. Equal sizes are checked pair by
                                // pair until one signature differs. The status row's signature
                                // carries the status text, so a status change alone also counts as
                                // a difference.
                                boolean same = (matchEventList.size() == eventData.size());
                                if(same){
                                    for(int i=0;i<matchEventList.size();i++){
                                        MatchEventModel self = matchEventList.get(i);
                                        MatchEventModel old = eventData.get(i);
                                        String s_signature = self.getHappenTime() + "_" + self.getType() + "_" + self.getPlayer();
                                        String o_signature = old.getHappenTime() + "_" + old.getType()+ "_" + old.getPlayer();
                                        if(!s_signature.equals(o_signature)){
                                            same = false;
                                            break;
                                        }
                                    }
                                }
                                if(!same){
                                    eventData = matchEventList;
                                    matchEventAdapter.refresh(eventData);
                                }
                            }
                        }else {
                            // Initial loads always replace the rows; getMatchEventList adds the
                            // two status rows to the list it is given.
                            eventData = getMatchEventList(matchEventList);
                            matchEventAdapter.refresh(eventData);
                        }

                    }

                    @Override
                    public void failedCallback(String code, String msg) {
                        // Only an initial load falls back to the two status rows; a failed poll
                        // keeps the rows on screen.
                        if(initFlag){
                            // An empty list produces just the status row and the type -98 row.
                            eventData = getMatchEventList(new ArrayList<>());
                            matchEventAdapter.refresh(eventData);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, this)
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling runs only while the fragment is started; onStop below clears the flag and any
        // pending tick.
        startLoopRefreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLoopRefreshData();
    }

    /**
     * The first tick runs 5000 ms later. Each tick that finds needRefreshData set fetches a poll
     * and reposts itself for another 5000 ms. A tick that finds it cleared does not repost, so the
     * loop stays stopped until the next onStart, even if the flag is set again later.
     */
    private void startLoopRefreshData(){
        // Restores the flag cleared by onStop while the match is still in progress.
        getMatchStatus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!needRefreshData) return;
                fetchData(false);
                handler.postDelayed(this, 5000);
            }
        }, 5000);
    }

    /**
     * This clears the flag and removes any tick already posted.
     */
    private void stopLoopRefreshData(){
        needRefreshData = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Besides returning the status text, this sets needRefreshData when the state is 1 and never
     * clears it, so every call, including those made from getMatchEventList, can switch polling
     * on. States outside 1 to 6 get the fallback text.
     */
    public String getMatchStatus(){
        int state = MatchService.getMatchModel().getMatchState();
        String stateText;
        if (state == 1) {
            needRefreshData = true;
            stateText ="比赛进行中";
        } else if (state == 2) {
            stateText ="比赛结束";
        } else if (state == 3) {
            stateText ="延期";
        } else if (state == 4) {
            stateText ="腰斩";
        } else if (state == 5) {
            stateText ="中断";
        } else if (state == 6) {
            stateText ="取消";
        } else {
            stateText = "未知比赛状态";
        }
        return stateText;
    }

    /**
     * Changes and returns the list passed in, so that list must accept additions. The status row
     * goes to index 0 and the type -98 row to the end; three events give five rows.
     */
    public List<MatchEventModel> getMatchEventList(List<MatchEventModel> dataList){
        MatchEventModel startModel = new MatchEventModel();
        startModel.setHappenTime(getMatchStatus());
        startModel.setType(-99);
        MatchEventModel endModel = new MatchEventModel();
        endModel.setType(-98);
        dataList.add(endModel);
        dataList.add(0,startModel);
        return dataList;
    }

    /**
     * Returns null for any type not listed, such as 4 or 10, and a new Drawable is loaded on each
     * call.
     */
    public Drawable getEventDraw(int type){
        Drawable drawable = null;
        switch (type){
            case 1:
                drawable = getResources().getDrawable(R.drawable.image_score);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.image_red_card);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.image_yellow_card);
                break;
            case 7:
                drawable = getResources().getDrawable(R.drawable.image_penalty);
                break;
            case 8:
                drawable = getResources().getDrawable(R.drawable.image_own_goal);
                break;
            case 9:
                drawable = getResources().getDrawable(R.drawable.image_yellow_and_red_cards);
                break;
            case 11:
                drawable = getResources().getDrawable(R.drawable.image_swap);
                break;
        }
        return drawable;
    }
}
