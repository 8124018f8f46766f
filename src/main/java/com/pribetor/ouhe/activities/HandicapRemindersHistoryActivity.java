/*
 * Shows a paged list of past recommendations in a pull-to-refresh RecyclerView and opens match
 * analysis when a row is tapped. onCreate wires the back button, the title and the swipe layout's
 * refresh and load-more listeners, then asks for the first page. Each fetch writes rows into
 * RecommendHistoryItemService: setHistory replaces them and addHistory appends. The adapter is
 * built once over the list from getHistory(), and later fetches call notifyDataSetChanged on it.
 * Paging state is kept in currentPage and noMoreRecommendHistory, and all three fetch methods
 * update it.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.recommendHistory.RecommendHistoryApi;
import com.pribetor.ouhe.apis.recommendHistory.RecommendHistoryApiRequest;
import com.pribetor.ouhe.models.RecommendHistoryItemModel;
import com.pribetor.ouhe.services.HandicapReminderServices;
import com.pribetor.ouhe.services.RecommendHistoryItemService;
import com.pribetor.ouhe.utils.HandicapUtils;
import com.pribetor.ouhe.utils.RecommandHistoryUtil;
import com.pribetor.ouhe.utils.RecommendHitEnum;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HandicapRemindersHistoryActivity extends AppCompatActivity {

    private ImageView backView;
    private TextView pageNameView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView handicapReminderRecyclerView;
    private HandicapReminderHistoryAdapter handicapReminderAdapter;

    /**
     * Set once a page comes back with fewer than 10 rows. While it is true, load-more shows a
     * toast and sends no request. Only the refresh path can set it back to false.
     */
    private boolean noMoreRecommendHistory = false;

    /**
     * Zero-based index of the last page asked for. The initial load and refresh always use page 0,
     * and refresh resets this to 0, so the first load-more asks for page 1.
     */
    private int currentPage = 0;

    /**
     * One rounded-corner transformation shared by every row for both team logos: 30dp corners, not
     * oval.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(30)
            .oval(false)
            .build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.activity_handicap_reminders_history);

        backView = findViewById(R.id.back);
        backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("提点历史");

        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        // Pull-down reloads page 0 and pull-up appends the next page. Both listeners are inner
        // classes so they can reach the fetch methods and swipeToLoadLayout.
        swipeToLoadLayout.setOnRefreshListener(new HandicapRemindersHistoryActivity.SwipeToLoadOnRefreshListener());
        swipeToLoadLayout.setOnLoadMoreListener(new HandicapRemindersHistoryActivity.SwipeToLoadOnLoadMoreListener());

        handicapReminderRecyclerView = findViewById(R.id.swipe_target);

        // The adapter is only built once a request succeeds. If this first one fails, the list has
        // no adapter until a later refresh or load-more succeeds.
        fetchHandicapReminders();
    }


    /**
     * Requests page 0 with size 10 and stores the rows in RecommendHistoryItemService before
     * building the adapter over them. A failure shows the error message.
     */
    private void fetchHandicapReminders() {
        RecommendHistoryApi.request(new RecommendHistoryApiRequest(0, 10), new ApiCallback<List<RecommendHistoryItemModel>>() {
            @Override
            public void successCallback(List<RecommendHistoryItemModel> data) {
                // A short first page, for example 7 of the 10 requested, means there is nothing
                // more to load, so later load-more calls stop at the toast.
                if (data.size() < 10) {
                    HandicapRemindersHistoryActivity.this.noMoreRecommendHistory = true;
                }
                RecommendHistoryItemService.setHistory(data);
                // Builds the adapter over the rows just stored in the service.
                initHandicapReminder();
            }

            @Override
            public void failedCallback(String code, String message) {
                Toast.makeText(HandicapRemindersHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refresh path: asks again for page 0 of size 10 and replaces the stored rows. Unlike the
     * initial fetch, it sets the no-more flag both ways, so a refresh that returns a full page
     * turns load-more back on. If the first load failed and no adapter exists yet, the adapter is
     * built here; otherwise the existing one is notified.
     */
    private void fetcNewHandicapReminders() {
        RecommendHistoryApi.request(new RecommendHistoryApiRequest(0, 10), new ApiCallback<List<RecommendHistoryItemModel>>() {
            @Override
            public void successCallback(List<RecommendHistoryItemModel> data) {
                // Refresh restarts paging from the first page
                HandicapRemindersHistoryActivity.this.currentPage = 0;
                HandicapRemindersHistoryActivity.this.noMoreRecommendHistory = data.size() < 10;

                RecommendHistoryItemService.setHistory(data);
                // The adapter is null only while no earlier request has succeeded.
                if (handicapReminderAdapter == null) {
                    initHandicapReminder();
                } else {
                    handicapReminderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                if (HandicapRemindersHistoryActivity.this != null) {
                    Toast.makeText(HandicapRemindersHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void fetchMoreHandicapReminders(int size) {
        int page = size / 10, offset = size % 10;
        // Once the end is reached, only the toast is shown: currentPage is left as it is and no
        // request is sent.
        if (noMoreRecommendHistory) {
            Toast.makeText(this, "到底啦", Toast.LENGTH_SHORT).show();
            return;
        }
        // Advanced before the request is sent and rolled back on failure, so a retry after a
        // failure asks for the same page again.
        currentPage++;
        // Example: after a full first page, currentPage goes from 0 to 1 and page 1 is requested.
        // If it returns 4 rows, the flag is set and the next pull-up stops at the toast.
        RecommendHistoryApi.request(new RecommendHistoryApiRequest(currentPage, 10), new ApiCallback<List<RecommendHistoryItemModel>>() {
            @Override
            public void successCallback(List<RecommendHistoryItemModel> data) {
                if (data.size() < 10) {
                    HandicapRemindersHistoryActivity.this.noMoreRecommendHistory = true;
                }

                // Appends to the rows already held rather than replacing them.
                RecommendHistoryItemService.addHistory(data);
                if (handicapReminderAdapter == null) {
                    initHandicapReminder();
                } else {
                    handicapReminderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // Undoes the increment made before the request. For example, a failed page 2
                // leaves currentPage at 1, so the next pull-up asks for page 2 again.
                HandicapRemindersHistoryActivity.this.currentPage--;
                if (HandicapRemindersHistoryActivity.this != null) {
                    Toast.makeText(HandicapRemindersHistoryActivity.this, "没数据啦", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sets up the list: a vertical divider between rows, a vertical LinearLayoutManager and a new
     * adapter over the service's current rows. The initial fetch calls this on each success;
     * refresh and load-more call it only when no adapter exists.
     */
    private void initHandicapReminder() {
        // 创建分隔符
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this,
                        DividerItemDecoration.VERTICAL);
        handicapReminderRecyclerView.addItemDecoration(dividerItemDecoration);

        // 创建LinearLayoutManager
        handicapReminderRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        handicapReminderAdapter = new HandicapReminderHistoryAdapter(RecommendHistoryItemService.getHistory());
        handicapReminderRecyclerView.setAdapter(handicapReminderAdapter);
    }

    /**
     * Passes the row's match number to MatchAnalysisActivity in a bundle under the key
     * "alpha_ball_match_no_para_type".
     */
    private void handicapReminderClicked(String matchNo) {
        Intent intent = new Intent(this, MatchAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("alpha_ball_match_no_para_type", matchNo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Fills a row's tag strip. The old tag views are removed first because row views are recycled.
     * A null or empty tag list hides the strip with GONE, so it takes no space.
     */
    private void handicapReminderAddTags(ViewGroup tagContainer, RecommendHistoryItemModel itemModel) {
        tagContainer.removeAllViews();
        if (itemModel.getTags() == null || itemModel.getTags().size() == 0) {
            tagContainer.setVisibility(View.GONE);
            return;
        }
        tagContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < itemModel.getTags().size(); i++) {
            // The loop stops at i == 4, so at most four tags are shown: with six tags, only the
            // first four appear.
            if (i > 3) {
                break;
            }
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.handicap_reminder_tag, tagContainer, false);
            textView.setText(itemModel.getTags().get(i));
            tagContainer.addView(textView);
        }
    }

    /**
     * Shows the given list, so getItemCount follows that list as it changes.
     */
    private class HandicapReminderHistoryAdapter extends RecyclerView.Adapter<HandicapViewHistoryHolder> {
        private List<RecommendHistoryItemModel> itemModels;

        public HandicapReminderHistoryAdapter(List<RecommendHistoryItemModel> itemModels) {
            this.itemModels = itemModels;
        }

        @NonNull
        @Override
        public HandicapViewHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(HandicapRemindersHistoryActivity.this);
            return new HandicapViewHistoryHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull HandicapViewHistoryHolder holder, int indexClicked) {
            holder.bind(itemModels.get(indexClicked));
            // A new listener is set on each bind, so a recycled row view opens the match of the
            // row it now shows.
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handicapReminderClicked(itemModels.get(indexClicked).getMatchNo());
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            return itemModels.size();
        }
    }

    /**
     * Holds one inflated row. bind finds its child views again on each call.
     */
    private class HandicapViewHistoryHolder extends RecyclerView.ViewHolder {
        private RecommendHistoryItemModel itemModel;

        public HandicapViewHistoryHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.handicap_reminder_item_history, parent, false));
        }

        /**
         * Fills every view of the row from the model. Views whose content depends on the model are
         * reset first, so nothing carries over from the row this view showed before.
         */
        public void bind(RecommendHistoryItemModel itemModel) {
            this.itemModel = itemModel;

            TextView hostView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_matcher_host);
            TextView guestView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_matcher_guest);
            TextView matchNameView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_match_name);
            TextView timeReminderView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_time_reminder);
            TextView weekView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_week);
            TextView predictedMatcherView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_predicted_matcher);
            TextView predictedResultView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_predicted_result);
            TextView matchNumberView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_match_number);
            TextView hostScore = (TextView) itemView.findViewById(R.id.handicap_reminder_item_host_score);
            TextView guestScore = (TextView) itemView.findViewById(R.id.handicap_reminder_item_guest_score);

            // Expects a score like "2:1", which gives host "2" and guest "1". A non-null score
            // without a colon shows "-" in both score views.
            if (itemModel.getScore() != null) {
                String[] scores = itemModel.getScore().split(":");
                if (scores.length > 1) {
                    hostScore.setText(scores[0]);
                    guestScore.setText(scores[1]);
                } else {
                    hostScore.setText("-");
                    guestScore.setText("-");
                }
            } else {
                hostScore.setText("-");
                guestScore.setText("-");
            }

            String matchNo = itemModel.getMatchNo();
            if (!StringUtil.isBlank(matchNo)) {
                // Shows the match number from its ninth character on. The first eight characters
                // are read below as a yyyyMMdd date. A blank number leaves this view's text as it
                // was.
                matchNumberView.setText(matchNo.substring(8));
            }


            ViewGroup tagContainer = (ViewGroup) itemView.findViewById(R.id.handicap_reminder_item_tag_container);
            handicapReminderAddTags(tagContainer, itemModel);

            // Cleared before the recommend check, so a row with no recommended team shows empty
            // prediction text.
            predictedMatcherView.setText("");
            predictedResultView.setText("");

            String recommendTeam = itemModel.getRecommendTeam();
            ImageView lockView = (ImageView) itemView.findViewById(R.id.handicap_reminder_item_lock);
            TextView lockTextView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_lock_text);
            // Both lock views are always hidden in this list.
            lockView.setVisibility(View.INVISIBLE);
            lockTextView.setVisibility(View.INVISIBLE);

            // When there is no recommended team, visibility is left as it was and only the cleared
            // text shows.
            if (recommendTeam != null) {
                predictedMatcherView.setVisibility(View.VISIBLE);
                predictedResultView.setVisibility(View.VISIBLE);

                predictedMatcherView.setText(recommendTeam);
                predictedMatcherView.setText(recommendTeam);
                List<String> recommendOptions = itemModel.getRecommendOptions();
                if (recommendOptions != null) {
                    // Joins the options with line breaks, so ["A", "B"] is shown as "A\nB" on two
                    // lines. A null option list leaves the result text empty.
                    StringBuilder predictedResultBuilder = new StringBuilder();
                    for (int i = 0; i < recommendOptions.size(); i++) {
                        if (i != 0) {
                            predictedResultBuilder
                                    .append("\n")
                                    .append(itemModel.getRecommendOptions().get(i));
                        } else {
                            predictedResultBuilder.append(itemModel.getRecommendOptions().get(i));
                        }
                    }
                    predictedResultView.setText(predictedResultBuilder.toString());
                }
            }

            TextView handicapNumberView = (TextView) itemView.findViewById(R.id.handicap_reminder_item_handicap_number);

            hostView.setText(itemModel.getHomeTeam());
            guestView.setText(itemModel.getAwayTeam());
            matchNameView.setText(itemModel.getLeagueName());

            Drawable drawable = getResources().getDrawable(R.drawable.league_background);
            // Tints the league background with the model's colour string, read by
            // Color.parseColor.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(itemModel.getLeagueColor()), PorterDuff.Mode.SRC));
            matchNameView.setBackground(drawable);

            // SimpleDateFormat将毫秒转为MM-dd HH:mm
            DateFormat dayFormat = new SimpleDateFormat("EEEE");
            DateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
            DateFormat format = new SimpleDateFormat("yyyyMMdd");

            // Any failure here, including a null or short match number, skips both the time and
            // the weekday. Both are then cleared.
            try {
                // The match time is read as epoch milliseconds and shown as month-day and
                // hour:minute.
                String timeReminder = dateFormat.format(new Date(itemModel.getMatchTime()));
                String week = dayFormat.format(format.parse(itemModel.getMatchNo().substring(0, 8)));
                timeReminderView.setText(timeReminder);
                weekView.setText(week);
            } catch (Exception e) {
                timeReminderView.setText("");
                weekView.setText("");
            }


            // Reset to "-" before HandicapUtils.setText handles the model's handicap value.
            handicapNumberView.setText("-");
            HandicapUtils.setText(handicapNumberView, itemModel.getHandicap());

            ImageView hostLogo = (ImageView) itemView.findViewById(R.id.handicap_reminder_item_host_logo);
            ImageView guestLogo = (ImageView) itemView.findViewById(R.id.handicap_reminder_item_guest_logo);

            // A blank logo URL shows the default image straight away. A URL that fails to load
            // shows the same image through error(). fit() sizes the image to the view before the
            // rounded corners are applied.
            if (!StringUtil.isBlank(itemModel.getHomeLogo())) {
                Picasso.get()
                        .load(itemModel.getHomeLogo())
                        .error(R.drawable.image_default)
                        .fit()
                        .transform(transformation)
                        .into(hostLogo);
            } else {
                hostLogo.setImageDrawable(HandicapRemindersHistoryActivity.this.getResources().getDrawable(R.drawable.image_default));
            }

            if (!StringUtil.isBlank(itemModel.getAwayLogo())) {
                Picasso.get().load(itemModel.getAwayLogo())
                        .error(R.drawable.image_default)
                        .fit()
                        .transform(transformation)
                        .into(guestLogo);
            } else {
                guestLogo.setImageDrawable(HandicapRemindersHistoryActivity.this.getResources().getDrawable(R.drawable.image_default));
            }

            ViewGroup recommendContainer = itemView.findViewById(R.id.handicap_reminder_item_recommend_container);
            // A null hit value hides the result badge with INVISIBLE, so the row layout keeps its
            // space. Otherwise the value is mapped through RecommendHitEnum and
            // RecommandHistoryUtil draws it.
            if (itemModel.getHit() != null) {
                recommendContainer.setVisibility(View.VISIBLE);
                RecommandHistoryUtil.setHitView(recommendContainer, RecommendHitEnum.getFromValue(itemModel.getHit()));
            } else {
                recommendContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    private class SwipeToLoadOnRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh() {
            // Stops the spinner at once rather than when the response arrives. Results show up
            // through the adapter.
            swipeToLoadLayout.setRefreshing(false);
            // Reload the first page from the server
            fetcNewHandicapReminders();
        }
    }

    private class SwipeToLoadOnLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            // Stops the load-more spinner at once, then passes the size of
            // HandicapReminderServices' list as the argument.
            swipeToLoadLayout.setLoadingMore(false);
            fetchMoreHandicapReminders(HandicapReminderServices.getHandicapReminders().size());
        }
    }

}
