/*
 * Shows one prediction note. onCreate wires the views, reads the note id from the intent and
 * observes a DataViewModel LiveData. Each onResume, countdown refetch message or diamond purchase
 * calls fetchData again. Every value the LiveData delivers goes through updateUIView, which
 * redraws the page via showNoteDetail only when viewpoints, content, review or state changed, and
 * otherwise just rebinds the model and the collect and reward handlers. The field note holds the
 * last rendered model and is read by the show methods and click handlers. Owners and states 0 to 3
 * see full content; other non-owners get a blurred excerpt, and in states 4 and 5 also a countdown
 * and a pay bar.
 */
package com.pribetor.ouhe.activities;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CommunityFollowApiRequest;
import com.pribetor.ouhe.api.request.DiamondPayApiRequest;
import com.pribetor.ouhe.api.request.NoteDetailApiRequest;
import com.pribetor.ouhe.api.request.NoteHandleRequest;
import com.pribetor.ouhe.api.request.NoteUserListApiRequest;
import com.pribetor.ouhe.bean.UserReward;
import com.pribetor.ouhe.databinding.ActivityNoteDetailBinding;
import com.pribetor.ouhe.models.NoteDetailImageModel;
import com.pribetor.ouhe.models.NoteDetailModel;
import com.pribetor.ouhe.models.NoteMatch;
import com.pribetor.ouhe.models.NoteMatchTheory;
import com.pribetor.ouhe.models.NoteMatchViewpoint;
import com.pribetor.ouhe.models.NoteMatchViewpoints;
import com.pribetor.ouhe.models.NoteOptionModel;
import com.pribetor.ouhe.models.NoteShortModel;
import com.pribetor.ouhe.models.NoteTeam;
import com.pribetor.ouhe.models.NoteUserAchievement;
import com.pribetor.ouhe.models.NoteUserHits;
import com.pribetor.ouhe.models.Status;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.TimeUtil;
import com.pribetor.ouhe.utils.UserUtil;
import com.pribetor.ouhe.viewmodel.DataViewModel;
import com.pribetor.ouhe.views.CounterDownTimer;
import com.pribetor.ouhe.views.TitleBar;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends BaseActivity and overrides its updateUserInfoCallBack hook below to open either the
 * reward screen or the purchase dialog.
 */
public class NoteDetailActivity extends BaseActivity {

    LinearLayout matchInfoLayout;
    LinearLayout boughtListLayout;
    LinearLayout viewPointLayout;
    LinearLayout viewPointRqLayout;
    LinearLayout viewPointsAisaLayout;
    TextView boughtList;
    TextView homeNameView;
    TextView awayNameView;
    TextView contentTeamView;
    TextView theoryHandicapView;
    TextView theorySecView;
    TextView theoryLevelView;

    /**
     * Containers of the win/draw/lose options; selectOption paints their background and initOption
     * clears it.
     */
    ViewGroup winViewGroup;
    ViewGroup drawViewGroup;
    ViewGroup loseViewGroup;

    /**
     * The same three containers for the handicap (rq) row.
     */
    ViewGroup rqWinViewGroup;
    ViewGroup rqDrawViewGroup;
    ViewGroup rqLoseViewGroup;

    /**
     * Asian home/away option layouts; their divider lines show while a side is unselected and are
     * hidden once selectAsiaOption marks it.
     */
    ConstraintLayout asiaHomeLayout;
    ConstraintLayout asiaAwayLayout;
    View asiaHomeLine;
    View asiaAwayLine;

    TextView asiaHome;
    TextView asiaAway;
    TextView asiaBet;

    TextView winView;
    TextView drawView;
    TextView loseView;

    TextView rqWinView;
    TextView rqDrawView;
    TextView rqLoseView;
    TextView rqHolderView;
    TextView rqView;

    TextView followView;

    /**
     * Hit markers. selectOption sets their image, and showViewPoints makes one visible only when
     * the matching option reports a hit.
     */
    ImageView winHitView;
    ImageView drawHitView;
    ImageView loseHitView;
    ImageView rqWinHitView;
    ImageView rqDrawHitView;
    ImageView rqLoseHitView;
    ImageView asiaHomeView;
    ImageView asiaAwayView;

    /**
     * Single stamp image for the note's outcome, chosen in showHit and hidden until then.
     */
    ImageView hitLayout;
    TextView contView;
    TextView hisHitView;
    TextView contentView;
    TextView moneyView;
    TextView payView;
    LinearLayout payLayout;
    TextView matchScore;
    LinearLayout countDownLayout;
    TextView noteCountCownHour;
    TextView noteCountCownMinute;
    TextView noteCountCownSecond;
    LinearLayout moreNotesLayout;
    LinearLayout moreNotesTitleLayout;
    TextView moreNotesTitleView;
    TextView reviewView;
    TextView reviewTitleLayout;
    /**
     * Toolbar menu item reused as an owner action. It is hidden at start, then turned into a
     * review or an edit entry by showNoteHeader.
     */
    MenuItem rightName;

    CardView notice1View;
    LinearLayout notice2Layout;

    /**
     * This LiveData receives both server results and the locally edited model posted after a
     * collect or uncollect, so both paths end in updateUIView.
     */
    private MutableLiveData<NoteDetailModel> noteDetailModelLiveData;
    private DataViewModel<NoteDetailModel> noteDetail;

    /**
     * Purchase dialog built in updateUserInfoCallBack. It is kept so showTotalContent and
     * diamondPay can dismiss it once the note is readable.
     */
    AlertDialog dialog;

    ActivityNoteDetailBinding bind;

    /**
     * Countdown started by showCountDown for notes still on sale. Its handler either updates the
     * three time fields or refetches the note, and onDestroy tears it down.
     */
    CounterDownTimer CDTimer;
    /**
     * Last model rendered. It is null until the first non-null LiveData value and is compared
     * against each new value in updateUIView.
     */
    private NoteDetailModel note;
    /**
     * Id read from the intent extra note_id_para_key; null when the extra is missing. It is sent
     * with the detail, diamond-pay and pay-record requests.
     */
    private Long noteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; bind.setNoteDetail later feeds each model to its
        // bindings.
        bind = DataBindingUtil.setContentView(this, R.layout.activity_note_detail);
        baseTitleImmersive();
        // Views must be looked up before any LiveData value can arrive, since updateUIView writes
        // to them straight away.
        initUIItems();
        noteId = getNoteId();
        // The view model is scoped to this activity, so it outlives configuration changes and
        // keeps the last loaded note.
        noteDetail = ViewModelProviders.of(this).get(DataViewModel.class);
        noteDetailModelLiveData = noteDetail.getInitRepoResult();
        // 刷新UIView.
        noteDetailModelLiveData.observe(this, this::updateUIView);
        // A no-argument Handler binds to the looper of the creating thread, here the main thread,
        // so handleMessage may touch views directly.
        CDTimer = new CounterDownTimer(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // One message code carries the remaining time as a Long in obj, split by
                // TimeUtil.dateSting into hour, minute and second strings at indices 0, 1 and 2.
                // The other code triggers a refetch so the page reflects the current server state.
                if (20190001 == msg.what) {
                    List<String> times = TimeUtil.dateSting((Long) msg.obj);
                    noteCountCownHour.setText(times.get(0));
                    noteCountCownMinute.setText(times.get(1));
                    noteCountCownSecond.setText(times.get(2));
                } else if (20190002 == msg.what) {
                    fetchData();
                }
            }
        });
    }
    /**
     * Null values are ignored. A full redraw through showNoteDetail runs only for the first note
     * or when viewpoints, content, review or state differ, because a redraw also reissues the
     * more-notes request and rewires the listeners. A collect toggle changes only collect fields,
     * so it reaches just the binding and the two handlers.
     */
    public void updateUIView(NoteDetailModel note){
        if (note == null) {
            return;
        }
        if (this.note == null
                || !Objects.equals(note.getViewpoints(), this.note.getViewpoints())
                || !Objects.equals(note.getContent(), this.note.getContent())
                || !Objects.equals(note.getReview(), this.note.getReview())
                || !Objects.equals(note.getState(), this.note.getState())) {
            // Assigned before showNoteDetail because every show method reads the field, not this
            // argument.
            this.note = note;
            showNoteDetail();
        }

        // Reassigned on both paths, so handlers and the next comparison see the latest model even
        // when no redraw happened.
        this.note = note;
        bind.setNoteDetail(note);
        handleCollect(note);
        handleReward(note);
    }
    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the countdown created in onCreate; the null check covers a destroy that comes
        // before the timer was assigned.
        if (CDTimer != null) {

            CDTimer.destroy();
        }
    }

    /**
     * Caches view references and sets the starting visibility. The bought list, all three
     * viewpoint layouts, the hit stamp, the review and the more-notes section start hidden and
     * appear only when a show method finds data; both notices start visible.
     */
    private void initUIItems() {
        matchInfoLayout = findViewById(R.id.note_match_info_layout);
        boughtListLayout = (LinearLayout) findViewById(R.id.note_detail_bought_list);
        boughtListLayout.setVisibility(View.GONE);
        viewPointLayout = findViewById(R.id.note_viewpoint_layout);
        viewPointLayout.setVisibility(View.GONE);
        viewPointRqLayout = findViewById(R.id.note_viewpoint_rq_layout);
        viewPointRqLayout.setVisibility(View.GONE);
        viewPointsAisaLayout = findViewById(R.id.note_viewpoint_asia_layout);
        viewPointsAisaLayout.setVisibility(View.GONE);
        TitleBar toolbar = (TitleBar) findViewById(R.id.title_bar_note_detail);
        // The menu must be inflated before findItem can return the rightName item.
        toolbar.inflateMenu(R.menu.note_detail_items);

        rightName = toolbar.getMenu().findItem(R.id.right_name);
        rightName.setVisible(false);

        contView = (TextView) findViewById(R.id.note_continuances);
        hisHitView = (TextView) findViewById(R.id.note_hit_number);

        boughtList = (TextView) findViewById(R.id.note_detail_bought_text);
        contentTeamView = (TextView) findViewById(R.id.note_content_team);
        matchScore = findViewById(R.id.note_vs);
        homeNameView = (TextView) findViewById(R.id.note_home_team_name);
        awayNameView = (TextView) findViewById(R.id.note_away_team_name);
        theorySecView = (TextView) findViewById(R.id.note_match_theory_section);
        theoryHandicapView = (TextView) findViewById(R.id.note_match_theory_handicap);
        theoryLevelView = (TextView) findViewById(R.id.note_match_theory_level);
        winViewGroup = (ViewGroup) findViewById(R.id.note_viewpoint_win_container);
        drawViewGroup = (ViewGroup) findViewById(R.id.note_viewpoint_draw_container);
        loseViewGroup = (ViewGroup) findViewById(R.id.note_viewpoint_lose_container);
        rqWinViewGroup = (ViewGroup) findViewById(R.id.note_viewpoint_rq_win_container);
        rqDrawViewGroup = (ViewGroup) findViewById(R.id.note_viewpoint_rq_draw_container);
        rqLoseViewGroup = (ViewGroup) findViewById(R.id.note_viewpoint_rq_lose_container);
        asiaHomeLayout = findViewById(R.id.note_viewpoint_asia_home_layout);
        asiaAwayLayout = findViewById(R.id.note_viewpoint_asia_away_layout);
        asiaHomeLine = findViewById(R.id.note_asia_home_line);
        asiaAwayLine = findViewById(R.id.note_asia_away_line);
        asiaHome = findViewById(R.id.note_asia_home);
        asiaAway = findViewById(R.id.note_asia_away);
        asiaBet = findViewById(R.id.note_asia_bet);
        winView = (TextView) findViewById(R.id.note_viewpoint_win);
        drawView = (TextView) findViewById(R.id.note_viewpoint_draw);
        loseView = (TextView) findViewById(R.id.note_viewpoint_lose);
        rqWinView = (TextView) findViewById(R.id.note_viewpoint_rq_win);
        rqDrawView = (TextView) findViewById(R.id.note_viewpoint_rq_draw);
        rqLoseView = (TextView) findViewById(R.id.note_viewpoint_rq_lose);
        rqView = (TextView) findViewById(R.id.note_viewpoint_rq);
        rqHolderView = (TextView) findViewById(R.id.note_viewpoint_rq_holder);
        winHitView = (ImageView) findViewById(R.id.note_viewpoint_win_hit);
        drawHitView = (ImageView) findViewById(R.id.note_viewpoint_draw_hit);
        loseHitView = (ImageView) findViewById(R.id.note_viewpoint_lose_hit);
        rqWinHitView = (ImageView) findViewById(R.id.note_viewpoint_rq_win_hit);
        rqDrawHitView = (ImageView) findViewById(R.id.note_viewpoint_rq_draw_hit);
        rqLoseHitView = (ImageView) findViewById(R.id.note_viewpoint_rq_lose_hit);
        asiaHomeView = (ImageView) findViewById(R.id.note_asia_home_img);
        asiaAwayView = (ImageView) findViewById(R.id.note_asia_away_img);
        hitLayout = (ImageView) findViewById(R.id.note_hit_container);
        hitLayout.setVisibility(View.GONE);
        contentView = (TextView) findViewById(R.id.note_content);
        // Content starts empty until showContent either writes it in full or blurs an excerpt.
        contentView.setText("");
        reviewTitleLayout = findViewById(R.id.note_review_title);
        reviewTitleLayout.setVisibility(View.GONE);
        reviewView = findViewById(R.id.note_review_content);
        reviewView.setVisibility(View.GONE);
        countDownLayout = findViewById(R.id.note_count_down_layout);
        noteCountCownHour = findViewById(R.id.note_count_down_hour);
        noteCountCownMinute = findViewById(R.id.note_count_down_minute);
        noteCountCownSecond = findViewById(R.id.note_count_down_second);
        moreNotesLayout = findViewById(R.id.note_more_notes_layout);
        moreNotesLayout.setVisibility(View.GONE);
        moreNotesTitleLayout = findViewById(R.id.note_more_notes_title_layout);
        moreNotesTitleView = findViewById(R.id.note_more_notes_title);
        moreNotesTitleLayout.setVisibility(View.GONE);
        notice1View = findViewById(R.id.note_notice1);
        notice2Layout = findViewById(R.id.note_notice2_layout);
        notice1View.setVisibility(View.VISIBLE);
        notice2Layout.setVisibility(View.VISIBLE);
        payLayout = findViewById(R.id.note_pay_layout);
        moneyView = (TextView) findViewById(R.id.note_pay_money);
        payView = (TextView) findViewById(R.id.note_pay_button);
    }

    /**
     * Asks the view model to load the note detail for noteId, passing this activity along; the
     * page is redrawn from whatever the observed LiveData then delivers.
     */
    private void fetchData() {
        noteDetail.getBackendRepoResult(Backend.Api.noteDetail,
                new NoteDetailApiRequest(noteId), this);
    }

    /**
     * Reinstalls the click listener on every updateUIView call, so the listener captures the
     * latest model. The layout is disabled while a request is in flight and re-enabled in both
     * callbacks, so a second tap cannot send a duplicate request.
     */
    private void handleCollect(NoteDetailModel noteDetailModel) {
        LinearLayout collectLayout = (LinearLayout) findViewById(R.id.collect_layout);

        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectLayout.setEnabled(false);
                // A null flag counts as not collected. Null or exactly 0 leads to the collect
                // call; any other value leads to the cancel call.
                boolean canCollect = noteDetailModel.getIsCollect() == null || noteDetailModel.getIsCollect() == 0;
                if (canCollect) {
                    HttpClient.request(Backend.Api.noteHandle,
                            new NoteHandleRequest(noteDetailModel.getNoteId(), 1),
                            new LifefulApiCallBack(new ApiCallback() {
                                @Override
                                public void successCallback(Object object) {
                                    collectLayout.setEnabled(true);
                                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(NoteDetailActivity.this, R.animator.like_animator);

                                    set.setTarget(NoteDetailActivity.this.findViewById(R.id.collect_img));
                                    set.start();
                                    // Updates the model locally instead of refetching; for
                                    // example, collectNumber 4 becomes 5. Posting the same model
                                    // reruns updateUIView, which finds the compared fields
                                    // unchanged and only refreshes the binding.
                                    noteDetailModel.setIsCollect(1);
                                    noteDetailModel.setCollectNumber(noteDetailModel.getCollectNumber() + 1);
                                    noteDetailModelLiveData.postValue(noteDetailModel);
                                }

                                @Override
                                public void failedCallback(String errorCode, String responseMessage) {
                                    collectLayout.setEnabled(true);
                                    // A not-logged-in code opens the login screen; any other
                                    // failure shows the server message.
                                    if ((errorCode != null) && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                        Intent intent = new Intent(NoteDetailActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(NoteDetailActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }, NoteDetailActivity.this));
                } else {
                    HttpClient.request(Backend.Api.noteHandleCancel,
                            new NoteHandleRequest(noteDetailModel.getNoteId(), 1),
                            new LifefulApiCallBack(new ApiCallback() {
                                @Override
                                public void successCallback(Object object) {
                                    collectLayout.setEnabled(true);
                                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(NoteDetailActivity.this, R.animator.like_animator);
                                    set.setTarget(NoteDetailActivity.this.findViewById(R.id.collect_img));
                                    set.start();
                                    // Mirror of the collect path: the flag goes to 0 and
                                    // collectNumber drops by one, for example from 5 to 4.
                                    noteDetailModel.setIsCollect(0);
                                    noteDetailModel.setCollectNumber(noteDetailModel.getCollectNumber() - 1);
                                    noteDetailModelLiveData.postValue(noteDetailModel);
                                }

                                @Override
                                public void failedCallback(String errorCode, String responseMessage) {
                                    collectLayout.setEnabled(true);
                                    if ((errorCode != null) && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                                        Intent intent = new Intent(NoteDetailActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(NoteDetailActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, NoteDetailActivity.this));
                }
            }
        });
    }

    /**
     * The reward entry appears only when the note is open to this viewer (owner, or state 0 to 3)
     * and the model's isReward flag equals 1; a null flag hides it. Tapping refreshes user info
     * through UserUtil, the same call payNote makes.
     */
    private void handleReward(NoteDetailModel model) {
        LinearLayout reward = (LinearLayout)findViewById(R.id.note_reward_layout);
        int state = note.getState().getValue();
        boolean hasReward = note.getIsOwner()
                || state == 0
                || state == 1
                || state == 2
                || state == 3;

        boolean canReward = model.getIsReward() != null && model.getIsReward() == 1;
        if (!(hasReward && canReward)) {
            reward.setVisibility(View.GONE);
        } else {
            reward.setVisibility(View.VISIBLE);
            reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    User user = UserService.getUserInstance();
                    UserUtil.updateUserInfo(user, NoteDetailActivity.this);
                }
            });
        }
    }
    /**
     * Each step reads the field note, which updateUIView assigns before calling this.
     * showNoteContent covers viewpoints, content, countdown, hit stamp and review.
     */
    private void showNoteDetail() {

        showNoteHeader();
        showNoteMatch();
        showNoteContent();
        showNotePurchasedList();
        showMoreNotes();
        showNotePayOption();
    }

    /**
     * Wires the follow label, the avatar and the owner menu item, and fills the author's streak
     * labels.
     */
    private void showNoteHeader() {
        followView = (TextView) findViewById(R.id.note_follow_view);
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current label decides the direction. '+关注' means not yet following, so the
                // request sends 1; any other label sends 0 to unfollow. The label flips only after
                // the server succeeds.
                String followText = followView.getText().toString();
                final boolean isFollow = followText.equals("+关注");
                HttpClient.request(Community.Api.follow,
                        new CommunityFollowApiRequest(note.getUser().getId(), isFollow ? 1 : 0), new LifefulApiCallBack(new ApiCallback() {
                            @Override
                            public void successCallback(Object o) {
                                if (isFollow == false) {
                                    TextViewUtil.setText(followView, "+关注");
                                } else {
                                    TextViewUtil.setText(followView, "已关注");
                                }
                            }

                            @Override
                            public void failedCallback(String errorCode, String responseMessage) {
                                Toast.makeText(v.getContext(), responseMessage, Toast.LENGTH_SHORT).show();
                            }
                        }, NoteDetailActivity.this));
            }
        });

        // Captured for the anonymous listener, where this would refer to the listener instead of
        // the activity.
        NoteDetailActivity context = this;
        findViewById(R.id.note_user_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityUserArticlesActivity.actionStart(context, note.getUser().getId());
            }
        });

        NoteUserAchievement achievement = note.getUser().getAchievement();

        if (achievement != null) {

            List<NoteUserHits> hits = achievement.getContinuances();

            if ((hits == null) || hits.size() == 0) {
                contView.setVisibility(View.GONE);
            } else {
                // Only the first entry is shown; for example, near 10 and hitCount 7 give '近10中7'.
                NoteUserHits userHits = hits.get(0);
                TextViewUtil.setText(contView, "近" + userHits.getNear() + "中" + userHits.getHitCount());
                contView.setVisibility(View.VISIBLE);
            }
            Integer maxHit = achievement.getMaxContinuance();
            // Null and 0 both hide the label; a value of 5 shows '5连红'.
            if ((maxHit == null) || maxHit == 0) {
                hisHitView.setVisibility(View.GONE);
            } else {
                TextViewUtil.setText(hisHitView, maxHit + "连红");
                hisHitView.setVisibility(View.VISIBLE);
            }
        } else {
            contView.setVisibility(View.GONE);
            hisHitView.setVisibility(View.GONE);
        }

        // Owner-only menu. A finished match (state 2) without a review offers the review screen. A
        // note that is not open and whose match is in state 0 or 3 offers editing. For an open,
        // unfinished match the item keeps whatever visibility it already had.
        if (note.getIsOwner()) {
            int matchState = note.getMatch().getState().getValue();
            if (matchState == 2) {
                if (StringUtils.isBlank(note.getReview())) {
                    rightName.setVisible(true);
                    // Html.fromHtml colours the title, since a menu title accepts a styled
                    // CharSequence.
                    rightName.setTitle(Html.fromHtml("<font color='#FF1B58C5'>" + "复盘" + "</font>"));
                    rightName.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            Intent intent = new Intent(getBaseContext(), NoteReplayActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole note travels as a Serializable extra, so NoteDetailModel
                            // has to remain serializable.
                            bundle.putSerializable("noteDetail", note);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Returning false leaves the click unconsumed, so other menu handling
                            // still receives it.
                            return false;
                        }
                    });
                } else {
                    rightName.setVisible(false);
                }
            } else if (!note.getIsOpen()) {
                if ((matchState == 0) || (3 == matchState)) {
                    rightName.setVisible(true);
                    rightName.setTitle(Html.fromHtml("<font color='#FF1B58C5'>" + "编辑" + "</font>"));
                    rightName.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            Intent intent = new Intent(getBaseContext(), NoteEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("noteDetail", note);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            return false;
                        }
                    });
                } else {

                    rightName.setVisible(false);
                }
            }
        }
    }

    /**
     * Only paid notes touch this section. Owners see the buyer count, with null treated as 0. The
     * detail button and the click into MatchNotePayRecordActivity appear only with at least one
     * buyer. For non-owners the text is hidden and the layout stays hidden from initUIItems.
     */
    private void showNotePurchasedList() {
        if (!note.getIsFree()) {
            Integer boughtNumbers = note.getPurchasedNumber();
            if (note.getIsOwner()) {
                boughtListLayout.setVisibility(View.VISIBLE);
                if (boughtNumbers == null || boughtNumbers == 0) {
                    boughtList.setText(Html.fromHtml("笔记购买人数：" + "<font color='#fe3535'>0人</font>"));
                    findViewById(R.id.note_detail_bought_btn).setVisibility(View.GONE);
                } else {
                    boughtList.setText(Html.fromHtml("笔记购买人数：" + "<font color='#fe3535'>" + boughtNumbers + "人" + "</font>"));
                    findViewById(R.id.note_detail_bought_btn).setVisibility(View.VISIBLE);
                    boughtListLayout.setOnClickListener(v -> {
                        MatchNotePayRecordActivity.actionStart(this, noteId);
                    });
                }
            } else {
                boughtList.setVisibility(View.GONE);
            }
        }
    }

    private void showNoteMatch() {
        NoteMatch match = note.getMatch();
        // Writes a score line such as '2  :  1'. It is skipped when the match or score is null,
        // which leaves the layout's text in place.
        if (note.getMatch() != null && note.getMatch().getScore() != null) {
            matchScore.setText(note.getMatch().getScore().getHome() + "  :  " + note.getMatch().getScore().getAway());
        }
        NoteTeam homeTeam = match.getHomeTeam();
        // A known total rank goes on the outer side of each name: home as '[3]Name', away as
        // 'Name[5]'.
        if ((homeTeam.getRank() != null) && (homeTeam.getRank().getTotal() != null)) {
            TextViewUtil.setText(homeNameView, "[" + homeTeam.getRank().getTotal() + "]" + homeTeam.getName());
        } else {
            TextViewUtil.setText(homeNameView, homeTeam.getName());
        }

        NoteTeam awayTeam = match.getAwayTeam();
        if ((awayTeam.getRank() != null) && (awayTeam.getRank().getTotal() != null)) {
            TextViewUtil.setText(awayNameView, awayTeam.getName() + "[" + awayTeam.getRank().getTotal() + "]");
        } else {
            TextViewUtil.setText(awayNameView, awayTeam.getName());
        }

        NoteMatchTheory theory = match.getTheory();
        if (theory != null) {
            // Each theory field is written only when non-blank; blank ones keep the layout's text.
            if (StringUtils.isNotBlank(theory.getSection())) {
                String section = theory.getSection();
                // A leading minus marks the away side: '-1.5' becomes '理论区间: 客1.5区', while '1.5'
                // gives '理论区间: 1.5区'.
                if (section.startsWith("-")) {
                    String newSection = section.substring(1);
                    TextViewUtil.setText(theorySecView, "理论区间: " + "客" + newSection + "区");
                } else {
                    TextViewUtil.setText(theorySecView, "理论区间: " + section + "区");
                }
            }
            if (StringUtils.isNotBlank(theory.getHandicap())) {
                String handicap = theory.getHandicap();
                TextViewUtil.setText(theoryHandicapView, "理论盘口: " + handicap);
            }
            if (StringUtils.isNotBlank(theory.getWaterLevel())) {
                String waterLevel = theory.getWaterLevel();
                TextViewUtil.setText(theoryLevelView, "理论水位: " + waterLevel);
            }
        }

        matchInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MatchAnalysisActivity.class);
                Bundle data = new Bundle();
                // The match id is narrowed to int for the extra the analysis screen reads.
                data.putInt("alpha_ball_match_no_para_type", note.getMatch().getId().intValue());
                data.putString("alpha_ball_match_no_para_second_type", "对阵");
                intent.putExtras(data);
                v.getContext().startActivity(intent);
            }
        });
    }

    private void showNoteContent() {

        showViewPoint();
        showContent();
        showCountDown();
        showHit();
        showReview();
    }

    /**
     * Viewpoints are hidden for non-owners unless the note state is 0 to 3. showContent,
     * handleReward and updateUserInfoCallBack use the same test; for example, state 5 hides them
     * for a non-owner.
     */
    private void showViewPoint() {
        int state = note.getState().getValue();
        if (!note.getIsOwner() && state != 0 && state != 1 && state != 2 && state != 3) {
            hideViewPoints();
        } else {
            showViewPoints();
        }
    }

    private void hideViewPoints() {
        viewPointLayout.setVisibility(View.GONE);
        viewPointRqLayout.setVisibility(View.GONE);
        viewPointsAisaLayout.setVisibility(View.GONE);
    }

    /**
     * Draws the chosen options by note type. Type 1 uses the Asian home/away pair and type 0 uses
     * the win/draw/lose and handicap rows; any other type draws nothing. A null viewpoints object
     * leaves every viewpoint layout as it was.
     */
    private void showViewPoints() {

        NoteMatchViewpoints viewpoints = note.getViewpoints();
        if (viewpoints == null) {
            return;
        }
        NoteMatch match = note.getMatch();
        // A missing Asian result becomes -1, which matches neither result branch below, so no
        // result image is changed.
        int asianResult = match.getAsianResult() == null ? -1 : match.getAsianResult();
        JSONObject asianOdds = match.getAsianOdds();

        List<NoteMatchViewpoint> viewpointList = viewpoints.getSpf();
        List<NoteMatchViewpoint> rqViewpointList = viewpoints.getRqspf();

        int type = note.getType();
        if (type == 1) {
            //亚
            asiaBet.setText(asianOdds.getString("nowBet"));

            // Both sides are reset first so a redraw starts from the unselected look; only then
            // are the chosen sides painted.
            initAsiaOption(asiaHomeLayout, asiaHome, asiaHomeLine, asiaHomeView);
            initAsiaOption(asiaAwayLayout, asiaAway, asiaAwayLine, asiaAwayView);

            if (viewpointList != null) {
                for (int i = 0; i < viewpointList.size(); i++) {
                    String result = viewpointList.get(i).getViewpoint();
                    // Code '3' selects home and '0' selects away; other codes are ignored. A list
                    // holding both codes selects both sides.
                    switch (result) {
                        case "3":
                            selectAsiaOption(asiaHomeLayout, R.drawable.rectangle_note_win_option, asiaHome, asiaHomeLine, asiaHomeView);
                            break;
                        case "0":
                            selectAsiaOption(asiaAwayLayout, R.drawable.rectangle_note_draw_option, asiaAway, asiaAwayLine, asiaAwayView);
                            break;
                        default:
                            break;
                    }
                }
            }

            // The result reveals the image on the away side for 0 and on the home side for 3.
            if (asianResult == 0) {
                asiaAwayView.setVisibility(View.VISIBLE);
            } else if (asianResult == 3) {
                asiaHomeView.setVisibility(View.VISIBLE);
            }
            // Two-line labels with the current odds read from asianOdds by key.
            asiaHome.setText("主队\n" + asianOdds.getString("nowOddsUp"));
            asiaAway.setText("客队\n" + asianOdds.getString("nowOddsDown"));

            viewPointsAisaLayout.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            //欧//胜平负
            initOption(winView, winViewGroup, winHitView);
            // All six options are reset before painting so a redraw drops an earlier selection.
            // initOption leaves the hit markers untouched.
            initOption(drawView, drawViewGroup, drawHitView);
            initOption(loseView, loseViewGroup, loseHitView);

            //让球
            initOption(rqWinView, rqWinViewGroup, rqWinHitView);
            initOption(rqDrawView, rqDrawViewGroup, rqDrawHitView);
            initOption(rqLoseView, rqLoseViewGroup, rqLoseHitView);
            if (viewpointList != null && !viewpointList.isEmpty()) {
                for (int i = 0; i < viewpointList.size(); i++) {
                    String result = viewpointList.get(i).getViewpoint();

                    // Viewpoint codes: '3' win, '1' draw, '0' lose. The list may hold several
                    // entries, so more than one option can end up selected.
                    switch (result) {
                        case "3":
                            selectOption(winView, winViewGroup, R.drawable.rectangle_note_win_option, winHitView);
                            break;
                        case "1":
                            selectOption(drawView, drawViewGroup, R.drawable.rectangle_note_draw_option, drawHitView);
                            break;
                        case "0":
                            selectOption(loseView, loseViewGroup, R.drawable.rectangle_note_lose_option, loseHitView);
                            break;
                        default:
                            break;
                    }

                }
            }

            //让球
            if (rqViewpointList != null && !rqViewpointList.isEmpty()) {
                for (int i = 0; i < rqViewpointList.size(); i++) {
                    String result = rqViewpointList.get(i).getViewpoint();
                    // The same code mapping applied to the handicap row.
                    switch (result) {
                        case "3":
                            selectOption(rqWinView, rqWinViewGroup, R.drawable.rectangle_note_win_option, rqWinHitView);
                            break;
                        case "1":
                            selectOption(rqDrawView, rqDrawViewGroup, R.drawable.rectangle_note_draw_option, rqDrawHitView);
                            break;
                        case "0":
                            selectOption(rqLoseView, rqLoseViewGroup, R.drawable.rectangle_note_lose_option, rqLoseHitView);
                            break;
                        default:
                            break;
                    }
                }
            }

            // A non-zero handicap relabels the row and shows its value, and the first character
            // picks the colour: '-1' gives the home colour, '+1' the away colour, and an unsigned
            // '1' falls back to the home colour. Null or '0' hides the handicap holder instead.
            if (note.getMatch().getRq() != null && !note.getMatch().getRq().equalsIgnoreCase("0")) {
                rqWinView.setText("让胜");
                rqDrawView.setText("让平");
                rqLoseView.setText("让负");

                rqView.setText(note.getMatch().getRq());

                if ('-' == note.getMatch().getRq().charAt(0)) {
                    rqView.setBackgroundColor(getResources().getColor(R.color.colorNoteHandicapHome));
                } else if ('+' == note.getMatch().getRq().charAt(0)) {
                    rqView.setBackgroundColor(getResources().getColor(R.color.colorNoteHandicapAway));
                } else {
                    rqView.setBackgroundColor(getResources().getColor(R.color.colorNoteHandicapHome));
                }
            } else {
                rqHolderView.setVisibility(View.GONE);
            }

            // Odds and hit flags come from the match options. Any exception in this block, for
            // example from absent options, is caught and logged; rows painted so far stay, and
            // their layouts keep their previous visibility.
            try {
                List<NoteOptionModel> spf = note.getMatch().getOptions().getSpf();

                if (spf != null && !spf.isEmpty()) {
                    for (int i = 0; i < spf.size(); i++) {
                        NoteOptionModel noteOptionModel = spf.get(i);
                        String option = noteOptionModel.getOption();

                        // Each option rewrites its label with the odds on a second line, for
                        // example '胜' then '1.85'. A hit of true shows its marker; null counts as
                        // no hit.
                        switch (option) {
                            case "3":
                                TextViewUtil.setText(winView, "胜\n" + noteOptionModel.getOdds());
                                if ((noteOptionModel.getHit() != null) && noteOptionModel.getHit()) {
                                    winHitView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "1":
                                TextViewUtil.setText(drawView, "平\n" + noteOptionModel.getOdds());
                                if ((noteOptionModel.getHit() != null) && noteOptionModel.getHit()) {
                                    drawHitView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "0":
                                TextViewUtil.setText(loseView, "负\n" + noteOptionModel.getOdds());
                                if ((noteOptionModel.getHit() != null) && noteOptionModel.getHit()) {
                                    loseHitView.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // The row becomes visible only when its option list is non-empty.
                    viewPointLayout.setVisibility(View.VISIBLE);
                }

                List<NoteOptionModel> rqspf = note.getMatch().getOptions().getRqspf();
                if (rqspf != null && !rqspf.isEmpty()) {
                    for (int i = 0; i < rqspf.size(); i++) {
                        NoteOptionModel noteOptionModel = rqspf.get(i);
                        String option = noteOptionModel.getOption();

                        switch (option) {
                            case "3":
                                TextViewUtil.setText(rqWinView, "让胜\n" + noteOptionModel.getOdds());
                                if ((noteOptionModel.getHit() != null) && noteOptionModel.getHit()) {
                                    rqWinHitView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "1":
                                TextViewUtil.setText(rqDrawView, "让平\n" + noteOptionModel.getOdds());
                                if ((noteOptionModel.getHit() != null) && noteOptionModel.getHit()) {
                                    rqDrawHitView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "0":
                                TextViewUtil.setText(rqLoseView, "让负\n" + noteOptionModel.getOdds());
                                if ((noteOptionModel.getHit() != null) && noteOptionModel.getHit()) {
                                    rqLoseHitView.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Same rule for the handicap row.
                    viewPointRqLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

                Log.e("NoteDetail", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Selected look: drawable background, white text, divider hidden and the check image set.
     * Whether that image is visible is decided separately in showViewPoints.
     */
    private void selectAsiaOption(ConstraintLayout layout, int res, TextView textView, View line, ImageView asiaImg) {
        layout.setBackground(getResources().getDrawable(res));
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        line.setVisibility(View.GONE);
        asiaImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_xuanzhong));
    }

    /**
     * Unselected look: no background, light text, divider shown. The image drawable is left as it
     * was.
     */
    private void initAsiaOption(ConstraintLayout layout, TextView textView, View line, ImageView asiaImg) {
        layout.setBackground(null);
        textView.setTextColor(getResources().getColor(R.color.colorTextLight));
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Selected look for a European option: white text, the given drawable as background and the
     * check image on its hit marker.
     */
    private void selectOption(TextView textView, ViewGroup noteOptionLayout, int res, ImageView hit) {
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        noteOptionLayout.setBackground(getResources().getDrawable(res));
        hit.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_xuanzhong));
    }

    private void initOption(TextView textView, ViewGroup noteOptionLayout, ImageView hit) {
        textView.setTextColor(getResources().getColor(R.color.colorTextLight));
        noteOptionLayout.setBackground(null);
    }

    /**
     * Same access test as showViewPoint: non-owners outside states 0 to 3 get the blurred excerpt,
     * everyone else gets the full text and images.
     */
    private void showContent() {
        int status = note.getState().getValue();

        if (!note.getIsOwner() && status != 0 && status != 1 && status != 2 && status != 3) {
            showAbstractContent();
        } else {
            showTotalContent();
        }
    }

    /**
     * hitState 4 takes precedence and shows its own stamp. Otherwise a stamp appears only once the
     * match reaches state 2. Type 0 notes use the viewpoints' Boolean hit, where null shows
     * nothing; type 1 notes use hitState. Any other combination leaves the stamp unchanged.
     */
    private void showHit() {

        NoteMatch match = note.getMatch();
        Status matchStatus = match.getState();
        int hitState = match.getHitState();

        if (hitState == 4) {
            hitLayout.setVisibility(View.VISIBLE);
            hitLayout.setImageResource(R.drawable.ic_note_liupan);
            return;
        }

        if (matchStatus.getValue() == 2) {
            int type = note.getType();
            if (type == 0) {
                NoteMatchViewpoints viewpoints = note.getViewpoints();
                if (viewpoints != null && viewpoints.getHit() != null) {
                    hitLayout.setVisibility(View.VISIBLE);
                    if (viewpoints.getHit()) {
                        hitLayout.setImageResource(R.drawable.ic_note_jianzhong);
                    } else {
                        hitLayout.setImageResource(R.drawable.ic_note_weizhong);
                    }
                }

            } else if (type == 1) {
                // 亚盘的命中状态以match的hitState为准: 1命中，2未命中，3走水，4流盘
                if (hitState == 1) {
                    hitLayout.setVisibility(View.VISIBLE);
                    hitLayout.setImageResource(R.drawable.ic_note_jianzhong);
                } else if (hitState == 2) {
                    hitLayout.setVisibility(View.VISIBLE);
                    hitLayout.setImageResource(R.drawable.ic_note_weizhong);
                } else if (hitState == 3) {
                    hitLayout.setVisibility(View.VISIBLE);
                    hitLayout.setImageResource(R.drawable.ic_note_zoushui);
                }
            }
        }
    }

    /**
     * Review text shows only when non-blank. Review images are added through showImages, which
     * skips a container that already has children.
     */
    private void showReview() {
        if (StringUtils.isNotBlank(note.getReview())) {
            reviewTitleLayout.setVisibility(View.VISIBLE);
            reviewView.setText(note.getReview());
            reviewView.setVisibility(View.VISIBLE);
        } else {
            reviewTitleLayout.setVisibility(View.GONE);
            reviewView.setVisibility(View.GONE);
        }

        if (note.getImages() != null && note.getImages().getReview() != null) {
            List<NoteDetailImageModel> imageModels = note.getImages().getReview();
            LinearLayout targetLayout = (LinearLayout) findViewById(R.id.note_detail_review_image_container);
            List<String> imageUrls = new ArrayList<>();
            for (NoteDetailImageModel imageModel : imageModels) {
                imageUrls.add(imageModel.getUrl());
            }
            showImages(targetLayout, imageUrls);
        }
    }

    private void showTotalContent() {
        // Dismisses any purchase dialog still open, since this path runs once the viewer may read
        // the full note, for example after diamondPay's refetch.
        if (dialog != null) {
            dialog.dismiss();
        }
        // A blank content shows '-' rather than an empty area.
        if (StringUtil.isBlank(note.getContent())) {
            TextViewUtil.setText(contentView, "-");
        } else {
            TextViewUtil.setText(contentView, note.getContent());
            contentView.setText(note.getContent());
        }
        NoteMatch match = note.getMatch();
        // Header in the form '【Home VS Away】' above the content.
        contentTeamView.setText("【" + match.getHomeTeam().getName() + "VS" + match.getAwayTeam().getName() + "】");
        contentTeamView.setVisibility(View.VISIBLE);

        // Undoes the software layer and blur that showAbstractContent may have set on the same
        // view, so content unlocked after a purchase renders sharp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            contentView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        contentView.getPaint().setMaskFilter(null);

        if (note.getImages() != null && note.getImages().getContent() != null) {
            List<NoteDetailImageModel> imageModels = note.getImages().getContent();
            LinearLayout targetLayout = (LinearLayout) findViewById(R.id.note_detail_image_container);
            List<String> imageUrls = new ArrayList<>();
            for (NoteDetailImageModel imageModel : imageModels) {
                imageUrls.add(imageModel.getUrl());
            }
            showImages(targetLayout, imageUrls);
        }
    }

    /**
     * Adds one ImageView per URL only when the container is empty, so repeated full redraws do not
     * stack duplicate images.
     */
    private void showImages(ViewGroup target, List<String> imageUrls) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width in pixels sizes each request; a width of 1080 appends
        // '?x-oss-process=image/resize,w_1080' to the URL. FIT_CENTER together with
        // adjustViewBounds keeps each image's aspect ratio.
        wm.getDefaultDisplay().getMetrics(dm);

        if (target.getChildCount() == 0) {
            for (String image : imageUrls) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(param);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 按屏幕宽度加载图片
                Glide.with((Context) this).load(image + "?x-oss-process=image/resize,w_" + dm.widthPixels).into(imageView);
                // Padding of 6dp on the sides and 2dp above and below, converted to pixels by
                // DensityUtil.
                imageView.setPadding(DensityUtil.dip2px(this, 6), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 6), DensityUtil.dip2px(this, 2));
                target.addView(imageView);
            }
            target.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows at most the first 20 characters and then blurs them. A 35-character text is cut to 20,
     * a 12-character text is kept whole, and blank content shows '-'.
     */
    private void showAbstractContent() {
        if (StringUtil.isBlank(note.getContent())) {
            TextViewUtil.setText(contentView, "-");
        } else {
            // 截取前20位
            int lenth = note.getContent().length() <= 20 ? note.getContent().length() : 20;
            TextViewUtil.setText(contentView, note.getContent().substring(0, lenth));
        }

        // BlurMaskFilter is not drawn under hardware acceleration, so the view switches to a
        // software layer before the filter is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The blur radius scales with the text size; 42px text gives a radius of 14.
        float radius = contentView.getTextSize() / 3;
        BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        contentView.getPaint().setMaskFilter(filter);
    }

    private void showCountDown() {
        // The label follows the note type: 0 picks the Euro label, any other type the Asian one.
        ImageView type = findViewById(R.id.euro_asia_label);
        if (note.getType() == 0) {
            type.setImageDrawable(getResources().getDrawable(R.drawable.note_ou_label));
        } else {
            type.setImageDrawable(getResources().getDrawable(R.drawable.note_ya_label));
        }


        int status = note.getState().getValue();
        // Only non-owners see the countdown, and only in states 5 and 4. The click listener buys
        // only in state 5, so a tap in state 4 does nothing.
        if ((status == 5
                || status == 4) && !note.getIsOwner()) {

            countDownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status == 5) {
                        payNote();
                    }
                }
            });

            // State 4 replaces the time with a closed message.
            if (status == 4) {
                findViewById(R.id.note_count_down_time).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.note_count_down_text)).setText("- 购买已截止 -");
            } else if (note.getClosingExpire() != null) {
                // State 5 with a closing time starts the timer; its messages go to the handler
                // built in onCreate. Without a closing time the layout shows but nothing counts
                // down.
                CDTimer.setExpire(note.getClosingExpire());
                CDTimer.start();
            }
            countDownLayout.setVisibility(View.VISIBLE);
        } else {
            countDownLayout.setVisibility(View.GONE);
        }
    }

    private void showMoreNotes() {
        // Cleared first because every full redraw calls this again and would otherwise append
        // duplicates.
        moreNotesLayout.removeAllViews();
        // Asks for 3 of the author's notes. The success callback shows at most 2 that are not the
        // current note: results [current, A, B] give A and B, and [A, B, C] also give A and B.
        NoteUserListApiRequest apiRequest = new NoteUserListApiRequest(0L, 3, note.getUser().getId());
        HttpClient.request(Backend.Api.noteUserList, apiRequest, new LifefulApiCallBack(new ApiCallback<List<NoteShortModel>>() {
            @Override
            public void successCallback(List<NoteShortModel> result) {
                final int max = 2;
                int added = 0;
                for (int i = 0; i < result.size(); i++) {
                    if (added >= max) {
                        break;
                    }
                    NoteShortModel note = result.get(i);

                    // Both ids are unboxed and compared as long values, so equal ids match even as
                    // distinct Long objects.
                    if (note.getNoteId().longValue() == NoteDetailActivity.this.note.getNoteId()){
                        continue;
                    }
                    added++;
                    View noteShort = LayoutInflater.from(moreNotesLayout.getContext()).inflate(R.layout.note_short_user,
                            moreNotesLayout, false);
                    showNoteShortUser(noteShort, note);
                    noteShort.findViewById(R.id.more_note_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), NoteDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // Uses the same extra key that getNoteId reads, so the tapped note
                            // opens in a new instance of this activity.
                            bundle.putLong("note_id_para_key", note.getNoteId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    moreNotesLayout.addView(noteShort);
                    moreNotesLayout.setVisibility(View.VISIBLE);

                }
                if(added > 0){
                    // Here note is the field again, since the loop variable is out of scope, so
                    // the title names the current note's author. The title appears only when at
                    // least one note was added.
                    moreNotesTitleView.setText(note.getUser().getNickname() + "其他笔记");
                    moreNotesTitleLayout.setVisibility(View.VISIBLE);
                }
            }

            // Failures are silently ignored and the section keeps its current state.
            @Override
            public void failedCallback(String errorCode, String responseMessage) {

            }
        }, this));
    }

    /**
     * The pay bar is only for non-owners in states 5 and 4. State 5 shows the price, stored in
     * hundredths, with no decimals: 1800 displays '需要支付: 18红钻'. Tapping pay goes through payNote.
     */
    private void showNotePayOption() {
        int status = note.getState().getValue();
        if (note.getIsOwner() ||
                (status != 5 &&
                        status != 4)) {
            payLayout.setVisibility(View.GONE);
        } else {
            if (status == 5) {
                moneyView.setText("需要支付: " + String.format("%.0f", note.getPrice() / 100.0) + "红钻");
                payView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payNote();
                    }
                });
            } else if (status == 4) {
                // State 4 shows a greyed closed message and removes the pay button.
                moneyView.setText("比赛进行中, 购买已截止");
                payView.setVisibility(View.GONE);
                moneyView.setTextColor(Color.parseColor("#6c6c6c"));
                moneyView.setBackgroundColor(Color.parseColor("#cccccc"));
            }
            payLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one inflated more-notes row from a short model.
     */
    private void showNoteShortUser(View noteShort, NoteShortModel note) {
        TextView publishView = noteShort.findViewById(R.id.note_user_publish_time);
        publishView.setText(TimeUtil.getShowTime(note.getPublishTime(), note.getPublishTime(), false));
        TextView priceView = noteShort.findViewById(R.id.note_user_price);
        // Price label order: a note that is not open shows '仅对自己可见' whatever its price. Otherwise
        // a price of 0 or less shows '免费', and any other price shows price/100 without decimals,
        // for example 500 as '5红钻'.
        if (!note.getIsOpen()) {
            priceView.setText("仅对自己可见");
        } else if (note.getPrice() <= 0) {
            priceView.setText("免费");
        } else {
            priceView.setText(String.format("%.0f", note.getPrice() / 100.0) + "红钻");
        }
        TextView titleView = noteShort.findViewById(R.id.note_user_short_title);
        titleView.setText(note.getTitle());
        TextView matchView = noteShort.findViewById(R.id.note_user_match);
        NoteMatch match = note.getMatch();
        if (match != null) {
            // Match line: the date formatted with the pattern '#MM-dd', then the league, then
            // 'HomevsAway'. A null match hides the line.
            matchView.setText(DateTimeUtil.parseDateToString(new Date(match.getTime()), "#MM-dd") + "  " + match.getLeague().getName() +
                    "  " + match.getHomeTeam().getName() + "vs" + match.getAwayTeam().getName());
        } else {
            matchView.setVisibility(View.GONE);
        }
    }

    private Long getNoteId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.isEmpty() || !bundle.containsKey("note_id_para_key")) {
            return null;
        }
        // Concatenating with an empty string lets the extra arrive either as a Long or as a
        // numeric String before parsing. A missing key returns null earlier.
        return Long.parseLong(bundle.get("note_id_para_key") + "");
    }

    private void payNote() {
        // Refreshes the current user's info through UserUtil with this activity; the purchase
        // dialog itself is built in updateUserInfoCallBack, not here.
        User user = UserService.getUserInstance();
        UserUtil.updateUserInfo(user, this);
    }



    /**
     * Opens RewardActivity with a UserReward describing this note: type 2, the note id as source,
     * the author's portrait, nickname and reward count, plus the viewer's diamond balance. It does
     * nothing before a note has loaded.
     */
    public void reward() {
        if (note != null){
            User user = UserService.getUserInstance();
            Intent intent = new Intent(this, RewardActivity.class);
            Bundle data = new Bundle();
            UserReward userReward = new UserReward();
            userReward.setSourceId(note.getNoteId());
            userReward.setType(2);
            userReward.setNewPortrait(note.getUser().getNewPortrait());
            userReward.setRewardNumber(note.getRewardNumber());
            userReward.setNewPortraitType(note.getUser().getNewPortraitType());
            userReward.setNickName(note.getUser().getNickname());
            userReward.setDiamond(user.getDiamond());
            data.putSerializable("userReward",userReward);
            intent.putExtras(data);
            startActivity(intent);
        }
    }

    @Override
    public void updateUserInfoCallBack() {
        User user = UserService.getUserInstance();
        int status = note.getState().getValue();
        // Open notes (owner, or state 0 to 3) go to the reward screen. Any other state opens the
        // purchase dialog, which offers paying with diamonds or picking another pay channel.
        if (note.getIsOwner() || status == 0 || status == 1 || status == 2 || status == 3) {
            reward();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.dialog_note_pay); //自定义dialog
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);//使除触摸dialog外取消
            dialog.show();

            TextView noteDiamond = dialog.findViewById(R.id.note_price);
            // The price is divided by 100 to show it in diamonds, the same scale as the pay bar.
            String priceText = "" + note.getPrice() / 100;
            noteDiamond.setText(priceText);

            dialog.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button diamondBtn = dialog.findViewById(R.id.handicap_reminder_buying_cancel);
            Button moneyBtn = dialog.findViewById(R.id.handicap_reminder_buying_confirm);

            // Balance and price are compared in hundredths. A balance of 5 against a price of 800
            // gives 500 < 800, so the diamond button is disabled with a shortage note; a balance
            // of 8 gives 800, which passes and enables it.
            if (user.getDiamond() * 100L < note.getPrice()) {
                String diamondText = "红钻支付\n余额" + user.getDiamond() + "个 余额不足";
                SpannableString spannableString = new SpannableString(diamondText);
                // The 9dp span starts at the first '余额', so only the first line '红钻支付' keeps the
                // button's own text size.
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this, 9)), diamondText.indexOf("余额"), diamondText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                diamondBtn.setText(spannableString);
                diamondBtn.setEnabled(false);
            } else {
                String diamondText = "红钻支付\n余额" + user.getDiamond() + "个";
                diamondBtn.setTextColor(getResources().getColor(R.color.colorNoteDrawOption));
                SpannableString spannableString = new SpannableString(diamondText);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this, 9)), diamondText.indexOf("余额"), diamondText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                diamondBtn.setText(spannableString);
                diamondBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_white));
                diamondBtn.setShadowLayer(0,0,1, Color.parseColor("#7535b0fe"));
                diamondBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        diamondPay(dialog);
                    }
                });
            }

            moneyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The other pay channel is wired whatever the balance, carrying the note id
                    // and the raw price.
                    SelectPayChannelActivity.actionStart(NoteDetailActivity.this, noteId, note.getPrice());
                }
            });
        }
    }

    /**
     * On success, refetches so the page reflects the purchase and then closes the dialog. On
     * failure, a not-logged-in code opens login, a missing-diamond code opens the pay-channel
     * screen with the raw price, and anything else shows the server message.
     */
    public void diamondPay(Dialog dialog) {
        HttpClient.request(Backend.Api.diamondPay, new DiamondPayApiRequest(noteId), new LifefulApiCallBack(new ApiCallback<Object>() {
            @Override
            public void successCallback(Object result) {
                Toast.makeText(NoteDetailActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

                fetchData();
                dialog.dismiss();
            }

            @Override
            public void failedCallback(String errorCode, String responseMessage) {
                if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(errorCode)) {
                    Intent intent = new Intent(NoteDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (AlphaBallConstants.API_ERROR_CODE_DIAMOND_MISS.equals(errorCode)) {
                    SelectPayChannelActivity.actionStart(NoteDetailActivity.this, noteId, note.getPrice());
                } else {
                    Toast.makeText(NoteDetailActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, this));
    }
}
