/*
 * Shows a screen of match recommendations: a current list from one endpoint, then a paged history
 * list from another. The "pageType" extra picks the endpoints, texts and payment types;
 * "asiaRecommend" selects the over/under variant. refreshData resets the paging state and loads
 * the current list, and that callback then loads history, on success and on failure alike. So
 * history rows are always appended after the current rows have replaced the adapter content.
 * Marker rows with hit -99, -98 and -97 are built here to stand for the section title, the empty
 * text and the history title. The adapter's bind method picks a layout by that value and sends
 * real rows to bindAIRecommend.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.HandicapRemindersApiRequest;
import com.pribetor.ouhe.api.request.RecommendHistoryApiRequest;
import com.pribetor.ouhe.listener.LockImageListener;
import com.pribetor.ouhe.models.RecommendHistoryItemModel;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.Pageble;
import com.pribetor.ouhe.utils.PayCallback;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.views.TitleBar;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AiRecommendActivity extends BaseActivity {
    /**
     * Paging cursor shared by refresh and load-more; fetchHistoryData treats page 0 as the first
     * page after initStatus reset it.
     */
    private Pageble pageble;
    private RefreshLayout mRefreshLayout;
    private RecyclerView recommendHistoryView;
    private ImageView openVipImage;
    private BaseRecyclerAdapter<RecommendHistoryItemModel> adapter;
    /**
     * Loaded once in onCreate and reused as the badge background for hit values 1, 2 and 3.
     */
    private Drawable hitImage;
    private Drawable unHitImage;
    private Drawable unHitOtherImage;
    /**
     * Replaced in onCreate by the "pageType" extra; isAsia compares it to "asiaRecommend".
     */
    private String pageType="aituijian";//默认ai推荐
    /**
     * Ensures the history title row (-97) is added at most once per refresh; initStatus clears it.
     */
    private  boolean isLoadTitle = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_ai_recommend);
        TitleBar titleBar = findViewById(R.id.title_bar);
        baseTitleImmersive();
        Bundle bundle = getIntent().getExtras();
        // An absent key leaves pageType null, so isAsia is false and the default variant is used.
        pageType = bundle.getString("pageType");
        if (isAsia()) {
            titleBar.setTitle("大小球精选");
        }
        hitImage = getResources().getDrawable(R.drawable.ic_hit);
        unHitImage = getResources().getDrawable(R.drawable.ic_unhit);
        unHitOtherImage = getResources().getDrawable(R.drawable.ic_zoushui);
        openVipImage =findViewById(R.id.open_vip_image);
        openVipImage.setOnClickListener((v) -> {
            // Description type 6 is opened for the over/under variant, 3 otherwise.
            DescriptionActivity.actionStart(AiRecommendActivity.this,isAsia()? 6 :3 );
        });
        ImageView openVipIndexShouHui =  findViewById(R.id.open_vip_shouhui);
        ImageView openVipIndexGuanBi = findViewById(R.id.open_vip_guanbi);
        // Collapsing hides the banner and shows the restore button; the listener below reverses
        // both, so exactly one button is visible.
        openVipIndexGuanBi.setOnClickListener((v) -> {
            openVipIndexShouHui.setVisibility(View.VISIBLE);
            openVipIndexGuanBi.setVisibility(View.GONE);
            openVipImage.setVisibility(View.GONE);
        });
        openVipIndexShouHui.setOnClickListener((v) -> {
            openVipIndexShouHui.setVisibility(View.GONE);
            openVipIndexGuanBi.setVisibility(View.VISIBLE);
            openVipImage.setVisibility(View.VISIBLE);
        });
        // Page 0 with 8 items per history request; the same values feed
        // RecommendHistoryApiRequest.
        pageble = new Pageble(0, 8);
        mRefreshLayout = findViewById(R.id.swipeToLoadLayout);
        recommendHistoryView = findViewById(R.id.swipe_target);
        recommendHistoryView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<RecommendHistoryItemModel>(
                R.layout.handicap_reminder_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, RecommendHistoryItemModel data, int position) {
                // Rows are recycled, so all four sections are hidden first; otherwise a view that
                // last showed a title could keep it next to a match row.
                holder.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                holder.findViewById(R.id.recommend_title_layout).setVisibility(View.GONE);
                holder.findViewById(R.id.recommend_layout).setVisibility(View.GONE);
                holder.findViewById(R.id.recommend_history_title_layout).setVisibility(View.GONE);
                // getHit is a boxed value, so it is checked for null before the comparison; the
                // negative values are the marker rows, and anything else, including null, is a
                // real match.
                if (data.getHit() != null && data.getHit() == -99) {//显示推荐标题
                    LinearLayout titleLayout = holder.findViewById(R.id.recommend_title_layout);
                    TextView titleText = titleLayout.findViewById(R.id.recommend_title);
                    if (isAsia()) {
                        titleText.setText("大小球精选");
                    }
                    // The current pageType is passed on so the hit-ratio screen opens the same
                    // variant.
                    titleLayout.findViewById(R.id.ai_hit_ratio_button).setOnClickListener((v) -> {
                        //跳转命中战绩
                        Intent intent = new Intent(AiRecommendActivity.this, AiHitRatioActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("pageType",pageType);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                    titleLayout.setVisibility(View.VISIBLE);
                } else if (data.getHit() != null && data.getHit() == -98) {//显示没有数据文案
                    LinearLayout noDataLayout = holder.findViewById(R.id.no_data_layout);
                    TextView noDataText = noDataLayout.findViewById(R.id.no_data_text);
                    if(isAsia()){
                        noDataText.setText("如果有新的大小球精选推荐，我们会立即为您呈现～");
                    }
                    noDataLayout.setVisibility(View.VISIBLE);
                } else if (data.getHit() != null && data.getHit() == -97) {
                    holder.findViewById(R.id.recommend_history_title_layout).setVisibility(View.VISIBLE);
                } else {
                    holder.findViewById(R.id.recommend_layout).setVisibility(View.VISIBLE);
                    bindAIRecommend(data, holder);
                }
            }
        };
        recommendHistoryView.setAdapter(adapter);
        // Pull-to-refresh reloads both lists from the start; load-more below only fetches the next
        // history page.
        mRefreshLayout.setOnRefreshListener((r) -> {
            refreshData();
        });
        mRefreshLayout.setOnLoadMoreListener((v) -> {
            fetchHistoryData();
        });
        refreshData();
    }
    private void refreshData(){
        initStatus();
        fetchHandicapReminders();
    }
    private void fetchHandicapReminders() {
        HandicapRemindersApiRequest request = new HandicapRemindersApiRequest();
        // The endpoint is chosen per variant; LifefulApiCallBack receives this activity, which
        // implements Lifeful.
        HttpClient.request(isAsia() ? Backend.Api.bigSmallChoice : Backend.Api.aiRecommend, request, new LifefulApiCallBack<>(new ApiCallback<List<RecommendHistoryItemModel>>() {
            @Override
            public void successCallback(List<RecommendHistoryItemModel> data) {
                 // The list always starts with the title marker; for example, 3 items give 4 rows,
                 // and an empty or null result gives the title plus the -98 empty row.
                 List<RecommendHistoryItemModel> models = new ArrayList<>();
                 RecommendHistoryItemModel model = new RecommendHistoryItemModel();
                model .setHit( -99);
                 models.add(model );
                if(data == null || data.isEmpty()){
                    RecommendHistoryItemModel model2 = new RecommendHistoryItemModel();
                    model2.setHit(-98);
                    models.add(model2 );
                }else{
                    models.addAll(data);
                }
                // refresh replaces the whole adapter content before history is appended, so the
                // history of a previous refresh never stays below the new list.
                adapter.refresh(models);
                fetchHistoryData();
            }
            @Override
            public void failedCallback(String code, String message) {
                // A failure carrying the success code is treated as an empty result. Other
                // failures clear the existing list and still load history.
                if(AlphaBallConstants.API_SUCCESS_CODE.equals(code)){
                    List<RecommendHistoryItemModel> models = new ArrayList<>();
                    RecommendHistoryItemModel model = new RecommendHistoryItemModel();
                    model .setHit( -99);
                    RecommendHistoryItemModel model2 = new RecommendHistoryItemModel();
                    model2.setHit( -98);
                    models.add(model);
                    models.add(model2);
                    adapter.refresh(models );
                } else {
                    adapter.refresh(new ArrayList<>());
                }
                // History is loaded even after a failure, so the rest of the screen still fills.
                fetchHistoryData();
            }
        }, this));
    }
    private void fetchHistoryData() {
         //精选推荐历史
        RecommendHistoryApiRequest aiRequest = new RecommendHistoryApiRequest(pageble.getPage(), pageble.getSize());
        HttpClient.request(isAsia() ? Backend.Api.bigSmallChoiceHistory : Backend.Api.recommendHistory, aiRequest, new LifefulApiCallBack<>(new ApiCallback<List<RecommendHistoryItemModel>>() {
            @Override
            public void successCallback(List<RecommendHistoryItemModel> data) {
                // Page 0 means this response ends a refresh, so the refresh indicator is finished
                // rather than the load-more one.
                if (pageble.getPage() == 0) {
                    // The items are shown only when pageble.add returns true; otherwise the list
                    // is marked as having no more data.
                    if (pageble.add(data)) {
                        if(!isLoadTitle) {
                            RecommendHistoryItemModel model = new RecommendHistoryItemModel();
                            model.setHit(-97);
                            // The title marker goes to index 0 of the received page, so it lands
                            // directly after the current rows and before the first history row.
                            data.add(0, model);
                            isLoadTitle=true;
                        }
                        adapter.loadMore(data);
                        mRefreshLayout.finishRefresh();
                    } else {
                        // No title row is added in this case, so a refresh that yields no accepted
                        // items shows no history header.
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    if (pageble.add(data)) {
                        adapter.loadMore(data);
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void failedCallback(String resultCode, String info) {
                // A failure that carries the success code is read as an empty page (no more data);
                // any other code finishes the indicator as failed, so the user can try again.
                if (pageble.getPage() == 0) {
                    if (AlphaBallConstants.API_SUCCESS_CODE.equals(resultCode)) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh(false);
                    }
                } else {
                    if (AlphaBallConstants.API_SUCCESS_CODE.equals(resultCode)) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore(false);
                    }
                }
                // An empty history still gets its header once, appended after the current rows;
                // with isLoadTitle already set, a later empty page adds nothing.
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(resultCode)&&!isLoadTitle) {
                    isLoadTitle = true;
                    List<RecommendHistoryItemModel> models = new ArrayList<>();
                    RecommendHistoryItemModel model = new RecommendHistoryItemModel();
                    model.setHit(-97);
                    models.add(model);
                    adapter.loadMore(models);
                }
            }
        }, this));
    }
    /**
     * Recycled rows may hold tags from another match, so the container is cleared first; at most
     * four tags are added, for example 6 tags show the first 4, and none hides the container.
     */
    private void handicapReminderAddTags(ViewGroup tagContainer, RecommendHistoryItemModel data) {
        // 先删除所有标签
        tagContainer.removeAllViews();
        if(data.getTags() == null || data.getTags().size() == 0){
            tagContainer.setVisibility(View.GONE);
            return;
        }
        tagContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.getTags().size(); i++) {
            if (i > 3) {
                break;
            }
            TextView tag = (TextView) getLayoutInflater().inflate(R.layout.handicap_reminder_tag, tagContainer, false);
            tag.setText(data.getTags().get(i));
            tagContainer.addView(tag);
        }
    }
    /**
     * Opens match analysis for the row's match id; the over/under variant also passes a second
     * type and the inner index 3.
     */
    private void handicapReminderClicked(Integer id) {
        Intent intent = new Intent(this, MatchAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("alpha_ball_match_no_para_type", id);
        if (isAsia()) {
            bundle.putString("alpha_ball_match_no_para_second_type", "指数");
            bundle.putInt("alpha_ball_match_inside_index", 3);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Fills one match row; each view's text and visibility is set on every bind because rows are
     * recycled.
     */
    public void bindAIRecommend(RecommendHistoryItemModel data, BaseViewHolder holder) {
        TextView matcherHost = holder.findViewById(R.id.handicap_reminder_item_matcher_host);
        TextView matcherGuest = holder.findViewById(R.id.handicap_reminder_item_matcher_guest);
        TextView matchName = holder.findViewById(R.id.handicap_reminder_item_match_name);
        TextView matchTimeReminder = holder.findViewById(R.id.handicap_reminder_item_time_reminder);
        TextView predictedMatcher = holder.findViewById(R.id.handicap_reminder_item_predicted_matcher);
        TextView predictedResult = holder.findViewById(R.id.handicap_reminder_item_predicted_result);
        TextView matcherHostScore = holder.findViewById(R.id.handicap_reminder_item_host_score);
        TextView matcherGuestScore = holder.findViewById(R.id.handicap_reminder_item_guest_score);
        TextView matcherHit = holder.findViewById(R.id.handicap_reminder_item_hit_img);
        LinearLayout itemScoreLayout = holder.findViewById(R.id.handicap_reminder_item_score);
        LinearLayout itemLayout = holder.findViewById(R.id.handicap_reminder_item_layout);
        itemLayout.setOnClickListener((v) -> {
            handicapReminderClicked(data.getMatchId());
        });
        // "2:1" shows 2 and 1; a score with no colon, such as "2", keeps the score layout visible
        // but hides both numbers.
        if (StringUtils.isNotBlank(data.getScore())) {
            itemScoreLayout.setVisibility(View.VISIBLE);
            String[] split = data.getScore().split(":");
            if (split.length > 1) {
                matcherHostScore.setText(split[0]);
                matcherGuestScore.setText(split[1]);
                matcherHostScore.setVisibility(View.VISIBLE);
                matcherGuestScore.setVisibility(View.VISIBLE);
            } else {
                matcherHostScore.setVisibility(View.GONE);
                matcherGuestScore.setVisibility(View.GONE);
            }
        } else {
            matcherHostScore.setVisibility(View.GONE);
            matcherGuestScore.setVisibility(View.GONE);
            itemScoreLayout.setVisibility(View.GONE);
        }
        // Hit 1, 2 and 3 get a badge text and background; any other value or null hides the badge.
        if (data.getHit() != null) {
            matcherHit.setVisibility(View.VISIBLE);
            if (data.getHit() == 1) {
                matcherHit.setText("荐中");
                matcherHit.setBackground(hitImage);
            } else if (data.getHit() == 2) {
                matcherHit.setText("未中");
                matcherHit.setBackground(unHitImage);
            } else if (data.getHit() == 3) {
                matcherHit.setText("走盘");
                matcherHit.setBackground(unHitOtherImage);
            } else {
                matcherHit.setVisibility(View.GONE);
            }
        } else {
            matcherHit.setVisibility(View.GONE);
        }
        ViewGroup tagContainer = holder.findViewById(R.id.handicap_reminder_item_tag_container);
        handicapReminderAddTags(tagContainer, data);
        // Cleared before the lock check so a locked row never shows the prediction of the row it
        // was recycled from.
        predictedMatcher.setText("");
        predictedResult.setText("");
        //ai 推介
        String recommendTeam = data.getRecommendTeam();
        LinearLayout lockLayout = holder.findViewById(R.id.handicap_reminder_item_lock);
        if (StringUtils.isNotBlank(data.getJcMatchNo())) {
            //竞彩标签
            holder.findViewById(R.id.home_jcMatch).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.home_jcMatch).setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(data.getBjMatchNo())) {
            //北京单场标签
            holder.findViewById(R.id.home_bjMatch).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.home_bjMatch).setVisibility(View.GONE);
        }

        TextView matchHomeSection = holder.findViewById(R.id.handicap_reminder_item_host_section);
        // For "1.5+" the text before the first '+' is shown, followed by a '+' in the odds-up
        // color; for "-0.5" the part before '-' is empty, so only the colored '-' shows; text
        // without a sign is shown as is.
        if (StringUtils.isNotBlank(data.getHomeSection())) {
            String homeSection = data.getHomeSection();
            matchHomeSection.setVisibility(View.VISIBLE);
            if (homeSection.contains("+")) {
                TextViewUtil.setHtmlText(matchHomeSection, homeSection.split("\\+")[0] + "<font color='" + getResources().getColor(R.color.colorAsiaOddsUp) + "'>+</font>");
            } else if (homeSection.contains("-")) {
                TextViewUtil.setHtmlText(matchHomeSection, homeSection.split("-")[0] + "<font color='" + getResources().getColor(R.color.colorEuroOddsLose) + "'>-</font>");
            } else {
                matchHomeSection.setText(homeSection);
            }
        } else {
            matchHomeSection.setText("");
            matchHomeSection.setVisibility(View.GONE);
        }

        TextView matchAwaySection = holder.findViewById(R.id.handicap_reminder_item_guest_section);

        // Same rule as the home side, applied to the away section.
        if (StringUtils.isNotBlank(data.getAwaySection())) {
            String awaySection = data.getAwaySection();
            matchAwaySection.setVisibility(View.VISIBLE);
            if (awaySection.contains("+")) {
                TextViewUtil.setHtmlText(matchAwaySection, awaySection.split("\\+")[0] + "<font color='" + getResources().getColor(R.color.colorAsiaOddsUp) + "'>+</font>");
            } else if (awaySection.contains("-")) {
                TextViewUtil.setHtmlText(matchAwaySection, awaySection.split("-")[0] + "<font color='" + getResources().getColor(R.color.colorEuroOddsLose) + "'>-</font>");
            } else {
                matchAwaySection.setText(awaySection);
            }
        } else {
            matchAwaySection.setText("");
            matchAwaySection.setVisibility(View.GONE);
        }
        //比分不为空或者有权限都不用锁
        if (data.getScore() != null || (data.getHasPermission() != null && data.getHasPermission())) {
            lockLayout.setVisibility(View.GONE);
            if (recommendTeam != null) {
                predictedMatcher.setVisibility(View.VISIBLE);
                predictedResult.setVisibility(View.VISIBLE);
                predictedMatcher.setText(recommendTeam + " • ");
                List<String> recommendOptions = data.getRecommendOptions();
                if (recommendOptions != null) {
                    // The options are joined with "/", for example ["大","小"] gives "大/小"; without
                    // options the result text stays empty.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < recommendOptions.size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(data.getRecommendOptions().get(i));
                        } else {
                            stringBuilder.append("/");
                            stringBuilder.append(data.getRecommendOptions().get(i));
                        }
                    }
                    predictedResult.setText(stringBuilder.toString());
                }
            }
        } else {
            // The lock click sends type 6 for the over/under variant, or 1 otherwise, and the
            // match id as key; after payment, refreshData reloads both lists so this row binds
            // again unlocked.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", isAsia() ? 6 : 1);
            jsonObject.put("key", data.getMatchId());
            lockLayout.setVisibility(View.VISIBLE);
            lockLayout.setOnClickListener(new LockImageListener(this, jsonObject, new PayCallback() {
                @Override
                public void successCallback() {
                    refreshData();
                }
            }));
        }

        TextView handicapNumber = holder.findViewById(R.id.handicap_reminder_item_handicap_number);
        matcherHost.setText(data.getHomeTeam());
        matcherGuest.setText(data.getAwayTeam());
        matchName.setText(data.getLeagueName());
        // getMatchTime is passed to Date as milliseconds and shown as month-day hour:minute.
        matchTimeReminder.setText(DateTimeUtil.parseDateToString(new Date(data.getMatchTime()), "MM-dd HH:mm"));
        if (StringUtils.isNotBlank(data.getHandicap())) {
            handicapNumber.setText("(" + data.getHandicap() + ")");
        } else {
            handicapNumber.setText("");
        }
        ImageView homeLogo = holder.findViewById(R.id.handicap_reminder_item_host_logo);
        ImageView awayLogo = holder.findViewById(R.id.handicap_reminder_item_guest_logo);
        // Color.parseColor expects a value such as "#RRGGBB" and throws on text it cannot parse.
        if (StringUtils.isNotBlank(data.getLeagueColor())) {
            matchName.setTextColor(Color.parseColor(data.getLeagueColor()));
        }
        if (!StringUtil.isBlank(data.getHomeLogo())) {
            // Glide loads the logo URL and falls back to the bundled home logo on error; a blank
            // URL uses the bundled logo directly.
            Glide.with(this).load(data.getHomeLogo()).error(Glide.with(this).load(R.mipmap.home_logo)).into(homeLogo);
        } else {
            homeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.home_logo));
        }
        if (!StringUtil.isBlank(data.getAwayLogo())) {
            Glide.with(this).load(data.getAwayLogo()).error(Glide.with(this).load(R.mipmap.away_logo)).into(awayLogo);
        } else {
            awayLogo.setImageDrawable(getResources().getDrawable(R.mipmap.away_logo));
        }
    }
    /**
     * Called before each refresh so paging starts at page 0 and the history title can be added
     * again.
     */
    private void initStatus() {
        pageble.reset();
        isLoadTitle =false;
    }
    private boolean isAsia() {
        return "asiaRecommend".equals(pageType);
    }
}
