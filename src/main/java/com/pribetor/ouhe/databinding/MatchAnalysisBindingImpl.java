/*
 * Implements the match analysis header binding: setMatchInfo stores the model, sets a dirty bit
 * and schedules a rebind, and executeBindings reads the model once and writes team names, logos,
 * full and half scores, status text and match time into the header views. Views that show model
 * values are found by tag at indices 0 to 12, while views used only from code are found by id
 * through sViewsWithIds at indices 13 to 21. The dirty flags are shared between the setter and
 * executeBindings and guarded by a lock on this instance.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class MatchAnalysisBindingImpl extends MatchAnalysisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 13 to 21 hold views that no
        // expression writes to, so mapBindings finds them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 14);
        sViewsWithIds.put(R.id.match_analysis_match_vs, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.toolbar_layout, 17);
        sViewsWithIds.put(R.id.toolbar_back_img, 18);
        sViewsWithIds.put(R.id.app_text, 19);
        sViewsWithIds.put(R.id.match_analysis_tab_layout, 20);
        sViewsWithIds.put(R.id.match_analysis_view_pager, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MatchAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MatchAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor: for example awayText comes from slot 12
        // and homeText from slot 11, while the home logo is slot 1 and the away logo slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[20]
            , (com.pribetor.ouhe.utils.NoScrollViewPager) bindings[21]
            , (com.pribetor.ouhe.views.TitleBar) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Only views written by executeBindings have their tags cleared, here and for the three
        // private views below.
        this.awayText.setTag(null);
        this.homeText.setTag(null);
        this.matchAnalysisAwayLogo.setTag(null);
        this.matchAnalysisHomeLogo.setTag(null);
        this.matchAnalysisMatchAwayHalfScore.setTag(null);
        this.matchAnalysisMatchAwayScore.setTag(null);
        this.matchAnalysisMatchHomeHalfScore.setTag(null);
        this.matchAnalysisMatchHomeScore.setTag(null);
        this.matchAnalysisMatchStatus.setTag(null);
        this.matchAnalysisMatchTime.setTag(null);
        // The root and two extra team-name views have no public field; executeBindings writes the
        // home team into slot 2 and the away team into slot 4, mirroring homeText and awayText.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty so the header is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so a full invalidate reruns every read and
                // write, just as a new model does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so generic callers can tell this layout does not declare
        // that variable.
        if (12 == variableId) {
            setMatchInfo((com.pribetor.ouhe.models.MatchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchInfo(@Nullable com.pribetor.ouhe.models.MatchModel MatchInfo) {
        this.mMatchInfo = MatchInfo;
        synchronized(this) {
            // Setting 0x1 is enough because a single mask covers every view; no finer refresh
            // exists here.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable dispatches on, so property observers see the change.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a setMatchInfo during this pass
            // schedules a fresh pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.MatchModel matchInfo = mMatchInfo;
        java.lang.String matchTimeVar = null;
        java.lang.String matchInfoMatchStateShow = null;
        java.lang.String matchInfoMatchScoreTrue = null;
        java.lang.String matchInfoMatchHalfScoreTrue = null;
        java.lang.String matchInfoAwayTeam = null;
        java.lang.String matchInfoHomeTeam = null;
        java.lang.Integer matchInfoMatchState = null;
        java.lang.String matchInfoMatchScoreFalse = null;
        java.lang.Long matchInfoMatchTime = null;
        java.lang.String matchInfoHomeLogo = null;
        java.lang.String matchInfoMatchHalfScoreFalse = null;
        java.lang.String matchInfoScore = null;
        java.lang.String matchInfoAwayLogo = null;
        java.lang.String matchInfoHalfScore = null;

        // 0x3 is true for a new model (0x1) or a full invalidate (0x2), so both cases recompute
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // When matchInfo is null every local stays null, and the MatchTransfer helpers
                // below are still called with null arguments.
                if (matchInfo != null) {
                    // read matchInfo.homeLogo
                    matchInfoHomeLogo = matchInfo.getHomeLogo();
                    // read matchInfo.matchStateShow
                    matchInfoMatchStateShow = matchInfo.getMatchStateShow();
                    // read matchInfo.awayLogo
                    matchInfoAwayLogo = matchInfo.getAwayLogo();
                    // read matchInfo.awayTeam
                    matchInfoAwayTeam = matchInfo.getAwayTeam();
                    // read matchInfo.homeTeam
                    matchInfoHomeTeam = matchInfo.getHomeTeam();
                    // read matchInfo.score
                    matchInfoScore = matchInfo.getScore();
                    // read matchInfo.matchTime
                    matchInfoMatchTime = matchInfo.getMatchTime();
                    // read matchInfo.matchState
                    matchInfoMatchState = matchInfo.getMatchState();
                    // read matchInfo.halfScore
                    matchInfoHalfScore = matchInfo.getHalfScore();
                }


                // read MatchTransfer.getMatchTime(matchInfo.matchTime)
                matchTimeVar = com.pribetor.ouhe.transfer.MatchTransfer.getMatchTime(matchInfoMatchTime);
                // read MatchTransfer.getMatchScore(matchInfo.matchState,matchInfo.score,true)
                matchInfoMatchScoreTrue = com.pribetor.ouhe.transfer.MatchTransfer.getMatchScore(matchInfoMatchState,matchInfoScore,true);
                // read MatchTransfer.getMatchScore(matchInfo.matchState,matchInfo.score,false)
                matchInfoMatchScoreFalse = com.pribetor.ouhe.transfer.MatchTransfer.getMatchScore(matchInfoMatchState,matchInfoScore,false);
                // read MatchTransfer.getMatchHalfScore(matchInfo.matchState,matchInfo.halfScore,true)
                matchInfoMatchHalfScoreTrue = com.pribetor.ouhe.transfer.MatchTransfer.getMatchHalfScore(matchInfoMatchState,matchInfoHalfScore,true);
                // read MatchTransfer.getMatchHalfScore(matchInfo.matchState,matchInfo.halfScore,false)
                matchInfoMatchHalfScoreFalse = com.pribetor.ouhe.transfer.MatchTransfer.getMatchHalfScore(matchInfoMatchState,matchInfoHalfScore,false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayText, matchInfoAwayTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeText, matchInfoHomeTeam);
            // Both logos load at size 30; the final boolean is false for the away logo and true
            // for the home logo.
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.matchAnalysisAwayLogo, matchInfoAwayLogo, 30, false);
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.matchAnalysisHomeLogo, matchInfoHomeLogo, 30, true);
            // getMatchScore and getMatchHalfScore each get the same state and score strings twice;
            // the result computed with true goes to the home score views and the one computed with
            // false to the away score views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnalysisMatchAwayHalfScore, matchInfoMatchHalfScoreFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnalysisMatchAwayScore, matchInfoMatchScoreFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnalysisMatchHomeHalfScore, matchInfoMatchHalfScoreTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnalysisMatchHomeScore, matchInfoMatchScoreTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnalysisMatchStatus, matchInfoMatchStateShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchAnalysisMatchTime, matchTimeVar);
            // Each team name is written twice, once to its public view and once to a private view
            // (slot 2 for home, slot 4 for away), so one model value updates both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, matchInfoHomeTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, matchInfoAwayTeam);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
