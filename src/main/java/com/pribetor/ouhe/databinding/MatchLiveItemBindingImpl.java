/*
 * Binds one live-match list item: fields of a MatchLiveModel, plus an integer match type, are
 * turned into text, colours, drawables and visibility flags on the card's views. The setters store
 * a variable, set a dirty bit and request a rebind. executeBindings later takes and clears those
 * bits under a lock, recomputes only the values that depend on the dirty inputs, and writes them
 * to the views. Bit 0x1 stands for the item, 0x4 for the match type and 0x8 for a full rebind.
 * Higher bits are set inside executeBindings to record which branch each derived value took.
 */
package com.pribetor.ouhe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.models.MatchLiveModel;
import com.pribetor.ouhe.transfer.CommunityTransfer;
import com.pribetor.ouhe.transfer.GlobalTransfer;
import com.pribetor.ouhe.transfer.MatchTransfer;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps one field per bound view that has no id-based field in MatchLiveItemBinding. All
 * dirty-flag state lives in mDirtyFlags, and every access to it is guarded by synchronizing on
 * this instance.
 */
public class MatchLiveItemBindingImpl extends MatchLiveItemBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 37 to 42. These views are looked up by id rather
        // than by binding tag, and each of these slots is handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_barrier, 37);
        sViewsWithIds.put(R.id.live_state_container, 38);
        sViewsWithIds.put(R.id.living, 39);
        sViewsWithIds.put(R.id.focus, 40);
        sViewsWithIds.put(R.id.ai_img, 41);
        sViewsWithIds.put(R.id.dxq_img, 42);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Each mboundView field is the view stored in the bindings array at the index in its name; for
     * example, mboundView11 comes from bindings[11]. These fields are only read in
     * executeBindings.
     */
    @NonNull
    private final CardView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final CardView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final CardView mboundView2;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final LinearLayout mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final ImageView mboundView30;
    @NonNull
    private final LinearLayout mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final ImageView mboundView36;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final CardView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public MatchLiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the size of the bindings array, slots 0 to 42, which covers the highest index used
        // here (42).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private MatchLiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observed local fields. Nothing is observed, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[25]
            , (ImageView) bindings[41]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[35]
            , (ConstraintLayout) bindings[31]
            , (ImageView) bindings[42]
            , (FrameLayout) bindings[40]
            , (ImageView) bindings[22]
            , (Barrier) bindings[37]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[38]
            , (ImageView) bindings[39]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        // Clearing each view's tag after mapping removes the binding markers mapBindings used to
        // find the views. It leaves the tags free for other uses.
        this.aiContainer.setTag(null);
        this.aiLock.setTag(null);
        this.awayName.setTag(null);
        this.bigSmallLock.setTag(null);
        this.bottomContainer.setTag(null);
        this.focusImg.setTag(null);
        this.homeName.setTag(null);
        this.leagueName.setTag(null);
        this.matchScore.setTag(null);
        this.matchTime.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (CardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noteContainer.setTag(null);
        this.ouF.setTag(null);
        this.ouP.setTag(null);
        this.ouS.setTag(null);
        this.typeNumber.setTag(null);
        this.yaEnd.setTag(null);
        this.yaHandicap.setTag(null);
        this.yaStart.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask tested in executeBindings (0x9, 0xc, 0xd)
                // contains it, so one pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending, including the -1L start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable ids 9, 29 and 13. An unknown id returns false so the
        // caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.MatchLiveModel) variable);
        }
        else if (29 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setMatchType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.MatchLiveModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing 0x1 keeps any bits already pending from other setters. notifyPropertyChanged
            // then informs observers of property 9 before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
    }
    @Override
    public void setMatchType(@Nullable java.lang.Integer MatchType) {
        this.mMatchType = MatchType;
        synchronized(this) {
            // 0x4 marks only the match-type-dependent values (home name, odds, type number) for
            // recomputation. The item-derived block guarded by 0x9 is skipped when only this bit
            // is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchLiveModel item = mItem;
        Integer matchType = mMatchType;
        boolean matchNotStarted = false;
        String awayTeam = null;
        String recommendTeam = null;
        Drawable hitDrawable = null;
        Drawable hitBigSmallDrawable = null;
        String matchStateShow = null;
        String awayRedCardText = null;
        boolean awayRedCardGone = false;
        boolean matchNotLive = false;
        boolean noPermission = false;
        String minute = null;
        boolean isHalfTime = false;
        String handicapBigSmallText = null;
        boolean homeRedCardGone = false;
        String recommendBigSmallText = null;
        String matchNoteCountText = null;
        boolean noRecommendBs = false;
        String matchNumberLabel = null;
        boolean noNotes = false;
        boolean noPermissionBigSmall = false;
        boolean isLive = false;
        int matchStateValue = 0;
        boolean noRecommendOptions = false;
        Map<String, String> asianOdds = null;
        int leagueColorValue = 0;
        boolean notDc = false;
        String homeRedCardText = null;
        String oddsDraw = null;
        String homeNameText = null;
        boolean hasPermissionValue = false;
        boolean typeNumberGone = false;
        String league = null;
        String oddsWin = null;
        String oddsLose = null;
        Drawable collectDraw = null;
        List<String> recommendOptions = null;
        boolean noAsianOdds = false;
        boolean hasPermissionBigSmallValue = false;
        boolean noRecommend = false;
        String matchTimeText = null;
        // 0xd is item, match type or full rebind. When none of these is dirty, every derived value
        // stays at its default and only the branch bookkeeping below runs.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                Integer homeRedCard = null;
                Integer awayRedCard = null;
                Integer matchState = null;
                Boolean hasPermission = null;
                Integer dc = null;
                Boolean hasPermissionBigSmall = null;
                Boolean recommend = null;
                Boolean recommendBs = null;
                Integer hit = null;
                Integer hitBigSmall = null;
                String recommendBigSmall = null;
                Long matchTime = null;
                String leagueColor = null;
                Integer matchNoteCount = null;
                String handicapBigSmall = null;
                Boolean focus = null;
                // With a null item, every model value stays null, and the safeUnbox calls below
                // turn those nulls into 0 or false.
                if (item != null) {
                    homeRedCard = item.getHomeRedCard();
                    asianOdds = item.getAsianOdds();
                    recommendBigSmall = item.getRecommendBigSmall();
                    league = item.getLeague();
                    awayRedCard = item.getAwayRedCard();
                    matchState = item.getMatchState();
                    recommendOptions = item.getRecommendOptions();
                    awayTeam = item.getAwayTeam();
                    matchTime = item.getMatchTime();
                    leagueColor = item.getLeagueColor();
                    hasPermission = item.getHasPermission();
                    matchNoteCount = item.getMatchNoteCount();
                    dc = item.getDc();
                    recommendTeam = item.getRecommendTeam();
                    handicapBigSmall = item.getHandicapBigSmall();
                    focus = item.getFocus();
                    hasPermissionBigSmall = item.getHasPermissionBigSmall();
                    recommend = item.getRecommend();
                    recommendBs = item.getRecommendBs();
                    matchStateShow = item.getMatchStateShow();
                    hit = item.getHit();
                    hitBigSmall = item.getHitBigSmall();
                    minute = item.getMinute();
                }
                // safeUnbox maps a null red-card count to 0, which later makes homeRedCardGone
                // true and the text "0".
                int homeRedCardValue = ViewDataBinding.safeUnbox(homeRedCard);
                noAsianOdds = asianOdds == null;
                // Java string concatenation turns a null recommendBigSmall into the text "null"
                // after the fixed prefix. The same applies to matchNoteCountText and
                // handicapBigSmallLabel.
                recommendBigSmallText = "\u63a8\u8350\uff1a" + recommendBigSmall;
                int awayRedCardValue = ViewDataBinding.safeUnbox(awayRedCard);
                matchStateValue = ViewDataBinding.safeUnbox(matchState);
                noRecommendOptions = recommendOptions == null;
                matchTimeText = GlobalTransfer.formatTime(matchTime, "MM-dd HH:mm");
                leagueColorValue = GlobalTransfer.getColor(leagueColor);
                hasPermissionValue = ViewDataBinding.safeUnbox(hasPermission);
                matchNoteCountText = "" + matchNoteCount;
                int matchNoteCountValue = ViewDataBinding.safeUnbox(matchNoteCount);
                int dcValue = ViewDataBinding.safeUnbox(dc);
                String handicapBigSmallLabel = "\u76d8\u53e3\uff1a" + handicapBigSmall;
                // Reduces the nullable focus Boolean to 1 or 0. That number selects the collect
                // drawable and the focus branch bit.
                int focusValue = ViewDataBinding.safeUnbox(focus) ? 1 : 0;
                hasPermissionBigSmallValue = ViewDataBinding.safeUnbox(hasPermissionBigSmall);
                boolean recommendValue = ViewDataBinding.safeUnbox(recommend);
                boolean recommendBsValue = ViewDataBinding.safeUnbox(recommendBs);
                hitDrawable = GlobalTransfer.getMatchLiveHitDraw(hit);
                hitBigSmallDrawable = GlobalTransfer.getMatchLiveHitDraw(hitBigSmall);
                // isHalfTime is true only when minute equals this fixed text. A null minute gives
                // false because equals is called on the literal.
                isHalfTime = "\u4e2d\u573a".equals(minute);
                if ((dirtyFlags & 0x9L) != 0) {
                    // Records which odds branch applies. With no odds map, bits 0x800, 0x20000 and
                    // 0x80000 are set. Otherwise bits 0x400, 0x10000 and 0x40000 are set, and
                    // those bits later gate the reads of nowOddsDown, nowOddsUp and handicap.
                    if (noAsianOdds) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // Bit 0x40 is set only when options exist, and it gates the StringUtils.join
                    // call further down.
                    if (noRecommendOptions) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= focusValue != 0 ? 0x800000L : 0x400000L;
                }
                // Worked example: matchState 1 gives isLive true, matchNotLive false and
                // matchNotStarted false. matchState 0 gives matchNotStarted true and isLive false.
                // A null state unboxes to 0 and counts as not started.
                homeRedCardGone = homeRedCardValue == 0;
                homeRedCardText = String.valueOf(homeRedCardValue);
                awayRedCardText = String.valueOf(awayRedCardValue);
                awayRedCardGone = awayRedCardValue == 0;
                matchNotLive = matchStateValue != 1;
                isLive = matchStateValue == 1;
                matchNotStarted = matchStateValue == 0;
                boolean noPermissionValue = !hasPermissionValue;
                noNotes = matchNoteCountValue == 0;
                // notDc is true for any dc other than 1, including a null dc, which unboxes to 0.
                notDc = dcValue != 1;
                // Pads the handicap label with four trailing spaces before it is shown in
                // mboundView33.
                handicapBigSmallText = handicapBigSmallLabel + "    ";
                boolean noPermissionBigSmallValue = !hasPermissionBigSmallValue;
                boolean noRecommendValue = !recommendValue;
                boolean noRecommendBsValue = !recommendBsValue;
                if ((dirtyFlags & 0x100000L) != 0) {
                    dirtyFlags |= isLive ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // Bit 0x100 (not live) lets showScore be computed from matchStateValue == 2.
                    // For a live match that test is skipped, and showScore is set to true
                    // directly.
                    if (isLive) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // Bit 0x100000 (started) makes matchStateShowGone follow isLive. For a match
                    // that has not started, it is later forced to true instead.
                    if (matchNotStarted) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Wrapping in Boolean.valueOf and unboxing again returns the same primitive value.
                noPermission = ViewDataBinding.safeUnbox(Boolean.valueOf(noPermissionValue));
                collectDraw = CommunityTransfer.getCollectDraw(focusValue);
                noPermissionBigSmall = ViewDataBinding.safeUnbox(Boolean.valueOf(noPermissionBigSmallValue));
                noRecommend = ViewDataBinding.safeUnbox(Boolean.valueOf(noRecommendValue));
                noRecommendBs = ViewDataBinding.safeUnbox(Boolean.valueOf(noRecommendBsValue));
            }
            String homeTeam = null;
            String matchNo = null;
            // homeTeam and matchNo are read outside the item-only block, so they are refreshed on
            // a match-type change as well as on an item change.
            if (item != null) {
                homeTeam = item.getHomeTeam();
                matchNo = item.getMatchNo();
            }
            // A null match type unboxes to 0. That value is passed to MatchTransfer and also
            // decides typeNumberGone.
            int matchTypeValue = ViewDataBinding.safeUnbox(matchType);
            matchNumberLabel = GlobalTransfer.getMatchNumberLabel(matchType, matchNo);
            // The keys "0", "3" and "1" pick three odds values from the item. They are shown in
            // ouF, ouS and ouP respectively.
            oddsLose = MatchTransfer.getMatchLiveOddsByMatchType(matchTypeValue, item, "0");
            oddsWin = MatchTransfer.getMatchLiveOddsByMatchType(matchTypeValue, item, "3");
            oddsDraw = MatchTransfer.getMatchLiveOddsByMatchType(matchTypeValue, item, "1");
            String matchLiveHandicap = MatchTransfer.getMatchLiveHandicap(matchTypeValue, item);
            // home team name followed by the handicap
            if (homeTeam != null) {
                homeNameText = homeTeam.concat(matchLiveHandicap);
            }
            // typeNumberGone is refreshed only for a match-type change or a full rebind. Example:
            // a match type of null or 0 makes it true.
            if ((dirtyFlags & 0xcL) != 0) {
                typeNumberGone = matchTypeValue == 0;
            }
        }
        // the score is shown for match state 1 or 2, otherwise "VS"
        boolean showScore = (dirtyFlags & 0x100L) != 0 && matchStateValue == 2;
        // the state text is hidden before kick-off and while the match is running
        boolean matchStateShowGone = (dirtyFlags & 0x100000L) != 0 ? isLive : false;
        String handicap = null;
        // Each odds value is read only if its branch bit was set above, which happens only when
        // the odds map is non-null.
        if ((dirtyFlags & 0x40000L) != 0 && asianOdds != null) {
            handicap = asianOdds.get("handicap");
        }
        String nowOddsDown = null;
        if ((dirtyFlags & 0x400L) != 0 && asianOdds != null) {
            nowOddsDown = asianOdds.get("nowOddsDown");
        }
        String nowOddsUp = null;
        if ((dirtyFlags & 0x10000L) != 0 && asianOdds != null) {
            nowOddsUp = asianOdds.get("nowOddsUp");
        }
        // Joins the options with "/"; for example, ["A", "B"] gives "A/B". It is computed only
        // when bit 0x40 shows the list is non-null.
        String recommendOptionsText = (dirtyFlags & 0x40L) != 0 ? StringUtils.join(recommendOptions, "/") : null;
        // Applies the branch overrides only when item-derived values were recomputed. Example: a
        // live match forces showScore true, and missing odds clear all three odds texts.
        if ((dirtyFlags & 0x9L) != 0) {
            if (noRecommendOptions) {
                recommendOptionsText = null;
            }
            if (isLive) {
                showScore = true;
            }
            if (noAsianOdds) {
                nowOddsDown = null;
                nowOddsUp = null;
                handicap = null;
            }
            if (matchNotStarted) {
                matchStateShowGone = true;
            }
            if (showScore) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            nowOddsDown = null;
            recommendOptionsText = null;
            handicap = null;
            nowOddsUp = null;
            matchStateShowGone = false;
            showScore = false;
        }
        String score = null;
        boolean scoreMissing = false;
        // The model score is fetched only when the score will be shown. A null score sets bit
        // 0x2000 and is replaced by "VS", so the score view never receives null in that case.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (item != null) {
                score = item.getScore();
            }
            scoreMissing = score == null;
            dirtyFlags |= scoreMissing ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (scoreMissing) {
                score = "VS";
            }
        } else {
            score = null;
        }
        // Worked example: matchState 2 with score "2-1" shows "2-1". matchState 0 shows "VS". Any
        // state where showScore is true but the score is null also shows "VS".
        String matchScoreText = (dirtyFlags & 0x9L) != 0 ? (showScore ? score : "VS") : null;
        // Writes every item-derived value in one block, so all item views are refreshed together
        // on an item change or full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindIsGone(this.aiContainer, noRecommend);
            // The lock icons receive the permission flag itself, while the recommendation
            // containers (mboundView26, mboundView32) receive its negation.
            BindingAdapters.bindIsGone(this.aiLock, hasPermissionValue);
            TextViewBindingAdapter.setText(this.awayName, awayTeam);
            BindingAdapters.bindIsGone(this.bigSmallLock, hasPermissionBigSmallValue);
            BindingAdapters.bindIsGone(this.bottomContainer, noRecommendBs);
            ImageViewBindingAdapter.setImageDrawable(this.focusImg, collectDraw);
            this.leagueName.setTextColor(leagueColorValue);
            TextViewBindingAdapter.setText(this.leagueName, league);
            TextViewBindingAdapter.setText(this.matchScore, matchScoreText);
            TextViewBindingAdapter.setText(this.matchTime, matchTimeText);
            BindingAdapters.bindIsGone(this.mboundView11, homeRedCardGone);
            TextViewBindingAdapter.setText(this.mboundView12, homeRedCardText);
            BindingAdapters.bindIsGone(this.mboundView14, awayRedCardGone);
            TextViewBindingAdapter.setText(this.mboundView15, awayRedCardText);
            BindingAdapters.bindIsGone(this.mboundView2, notDc);
            TextViewBindingAdapter.setText(this.mboundView24, matchNoteCountText);
            BindingAdapters.bindIsGone(this.mboundView26, noPermission);
            TextViewBindingAdapter.setText(this.mboundView27, recommendTeam);
            TextViewBindingAdapter.setText(this.mboundView28, recommendOptionsText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, hitDrawable);
            BindingAdapters.bindIsGone(this.mboundView32, noPermissionBigSmall);
            TextViewBindingAdapter.setText(this.mboundView33, handicapBigSmallText);
            TextViewBindingAdapter.setText(this.mboundView34, recommendBigSmallText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView36, hitBigSmallDrawable);
            TextViewBindingAdapter.setText(this.mboundView6, matchStateShow);
            // mboundView6 receives both its state text and its visibility flag in the same pass.
            BindingAdapters.bindIsGone(this.mboundView6, matchStateShowGone);
            BindingAdapters.bindIsGone(this.mboundView7, matchNotLive);
            BindingAdapters.bindIsGone(this.mboundView8, isHalfTime);
            TextViewBindingAdapter.setText(this.mboundView9, minute);
            BindingAdapters.bindIsGone(this.noteContainer, noNotes);
            TextViewBindingAdapter.setText(this.yaEnd, nowOddsDown);
            TextViewBindingAdapter.setText(this.yaHandicap, handicap);
            TextViewBindingAdapter.setText(this.yaStart, nowOddsUp);
        }
        // The home name, odds and type-number texts depend on both the item and the match type, so
        // they are written when either one is dirty.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.homeName, homeNameText);
            TextViewBindingAdapter.setText(this.ouF, oddsLose);
            TextViewBindingAdapter.setText(this.ouP, oddsDraw);
            TextViewBindingAdapter.setText(this.ouS, oddsWin);
            TextViewBindingAdapter.setText(this.typeNumber, matchNumberLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // typeNumber visibility depends only on the match type, so an item-only change leaves
            // it as it was.
            BindingAdapters.bindIsGone(this.typeNumber, typeNumberGone);
        }
    }
    // dirty flag; -1L marks every binding as pending
    private  long mDirtyFlags = -1L;
}
