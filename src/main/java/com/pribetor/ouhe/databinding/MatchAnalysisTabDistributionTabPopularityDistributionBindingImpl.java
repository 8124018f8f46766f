/*
 * Fills a match popularity view tree from one PopularityDistributionModel. The constructor finds
 * every view, setPopularityDistribution stores the model and marks it dirty, and executeBindings
 * later turns the model's odds strings and integer rates into texts, differences, colors and
 * visibility. Two groups are shown, spf and rqspf, each with entries 3, 1 and 0 that carry a bet
 * rate, a vote rate, an odds string and a vote-minus-bet difference. The only shared state is
 * mDirtyFlags, read and written inside synchronized blocks so that a setter and a binding pass
 * never lose each other's flag updates.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class MatchAnalysisTabDistributionTabPopularityDistributionBindingImpl extends MatchAnalysisTabDistributionTabPopularityDistributionBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives no include data.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 28 to 42 of the bindings array; these views are found by id rather
     * than by binding tag and are passed on to the parent constructor, while slots 1 to 27 become
     * the private fields below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 28);
        sViewsWithIds.put(R.id.spf_bet_win, 29);
        sViewsWithIds.put(R.id.spf_vote_win, 30);
        sViewsWithIds.put(R.id.spf_bet_draw, 31);
        sViewsWithIds.put(R.id.spf_vote_draw, 32);
        sViewsWithIds.put(R.id.spf_bet_lose, 33);
        sViewsWithIds.put(R.id.spf_vote_lose, 34);
        sViewsWithIds.put(R.id.rqspf_bet_win, 35);
        sViewsWithIds.put(R.id.rqspf_vote_win, 36);
        sViewsWithIds.put(R.id.rqspf_bet_draw, 37);
        sViewsWithIds.put(R.id.rqspf_vote_draw, 38);
        sViewsWithIds.put(R.id.rqspf_bet_lose, 39);
        sViewsWithIds.put(R.id.rqspf_vote_lose, 40);
        sViewsWithIds.put(R.id.match_analysis_feature_layout, 41);
        sViewsWithIds.put(R.id.match_analysis_feature_content, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Fields mboundView2 to mboundView13 receive the spf group's bet, vote, odds and difference
     * texts, and mboundView15 to mboundView27 receive the handicap title and the rqspf group's
     * texts; the exact pairing is fixed in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Passed to bindIsGone with rqspf0OddsBlank, just as mboundView1 is passed spf0OddsBlank.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root once and fills an array of 43 slots, which the private
     * constructor then reads by index.
     */
    public MatchAnalysisTabDistributionTabPopularityDistributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the highest slot used, 42, plus one; a slot added to sViewsWithIds beyond that
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 tells the parent that this binding observes no fields, which is
     * why onFieldChange never has work to do.
     */
    private MatchAnalysisTabDistributionTabPopularityDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (com.pribetor.ouhe.views.NetworkStateLayout) bindings[0]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[30]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate this view, so the tag
        // no longer takes up the view's tag slot.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Slot 0 is the root itself, typed as NetworkStateLayout, and its tag is cleared the same
        // way.
        this.networkStateLayout.setTag(null);
        // Links the root view to this binding so that a later bind call on the same view can find
        // this instance.
        setRootTag(root);
        // Schedules a first pass even before any model is set, so the views are filled with the
        // null-model values described in executeBindings.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) and requests a rebind; because executeBindings reacts to either bit in
     * 0x3, this forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough here, since any set bit leads to the same
            // full recomputation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit remains, that is, between a setter or invalidateAll call and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 16, so a caller can tell the variable was not taken; a
     * non-model object passed with id 16 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: popularityDistribution
        if (16 == variableId) {
            setPopularityDistribution((com.pribetor.ouhe.models.PopularityDistributionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopularityDistribution(@Nullable com.pribetor.ouhe.models.PopularityDistributionModel PopularityDistribution) {
        // The field is written before flag 0 is set; executeBindings reads the field only after
        // clearing the flags, so a model set during a pass still leaves its bit for the next pass.
        this.mPopularityDistribution = PopularityDistribution;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 16, then asks for a rebind that will run
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can ever mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, computes every display value from the current model, and
     * then writes all of them to the views in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a bit set right after this block survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.PopularityDistributionModel popularityDistribution = mPopularityDistribution;
        // These defaults never reach a view: when neither bit in 0x3 is set, both blocks below are
        // skipped and no view is touched.
        boolean spf0OddsBlank = false;
        boolean rqspf0OddsBlank = false;
        java.lang.String handicapTitle = null;
        java.lang.String spf3OddsText = null;
        java.lang.String spf1OddsText = null;
        java.lang.String spf0OddsText = null;
        java.lang.String rqspf3OddsText = null;
        java.lang.String rqspf1OddsText = null;
        java.lang.String rqspf0OddsText = null;
        java.lang.String spf3BetText = null;
        java.lang.String spf1BetText = null;
        java.lang.String spf0BetText = null;
        java.lang.String rqspf3BetText = null;
        java.lang.String rqspf1BetText = null;
        java.lang.String rqspf0BetText = null;
        java.lang.String spf3VoteText = null;
        java.lang.String spf1VoteText = null;
        java.lang.String spf0VoteText = null;
        java.lang.String rqspf3VoteText = null;
        java.lang.String rqspf1VoteText = null;
        java.lang.String rqspf0VoteText = null;
        java.lang.String spf3DiffText = null;
        java.lang.String spf1DiffText = null;
        java.lang.String spf0DiffText = null;
        java.lang.String rqspf3DiffText = null;
        java.lang.String rqspf1DiffText = null;
        java.lang.String rqspf0DiffText = null;
        int spf3DiffColor = 0;
        int spf1DiffColor = 0;
        int spf0DiffColor = 0;
        int rqspf3DiffColor = 0;
        int rqspf1DiffColor = 0;
        int rqspf0DiffColor = 0;

        // Every value depends on the single model, so any dirty bit recomputes all of them instead
        // of only the changed parts.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Integer rqspf0BetRate = null;
                java.lang.Integer spf0VoteRate = null;
                java.lang.String handicap = null;
                java.lang.Integer rqspf1BetRate = null;
                java.lang.Integer spf1VoteRate = null;
                java.lang.String spf3Odds = null;
                java.lang.Integer rqspf0VoteRate = null;
                java.lang.String spf0Odds = null;
                java.lang.Integer rqspf1VoteRate = null;
                java.lang.String spf1Odds = null;
                java.lang.Integer spf3VoteRate = null;
                java.lang.Integer rqspf3VoteRate = null;
                java.lang.Integer spf1BetRate = null;
                java.lang.String rqspf3Odds = null;
                java.lang.String rqspf0Odds = null;
                java.lang.Integer spf0BetRate = null;
                java.lang.String rqspf1Odds = null;
                java.lang.Integer rqspf3BetRate = null;
                java.lang.Integer spf3BetRate = null;

                // With a null model every raw value stays null, and the code below turns these
                // into zeros and blank odds.
                if (popularityDistribution != null) {
                    // read popularityDistribution.rqspf0BetRate
                    rqspf0BetRate = popularityDistribution.getRqspf0BetRate();
                    // read popularityDistribution.spf0VoteRate
                    spf0VoteRate = popularityDistribution.getSpf0VoteRate();
                    // read popularityDistribution.handicap
                    handicap = popularityDistribution.getHandicap();
                    // read popularityDistribution.rqspf1BetRate
                    rqspf1BetRate = popularityDistribution.getRqspf1BetRate();
                    // read popularityDistribution.spf1VoteRate
                    spf1VoteRate = popularityDistribution.getSpf1VoteRate();
                    // read popularityDistribution.spf3Odds
                    spf3Odds = popularityDistribution.getSpf3Odds();
                    // read popularityDistribution.rqspf0VoteRate
                    rqspf0VoteRate = popularityDistribution.getRqspf0VoteRate();
                    // read popularityDistribution.spf0Odds
                    spf0Odds = popularityDistribution.getSpf0Odds();
                    // read popularityDistribution.rqspf1VoteRate
                    rqspf1VoteRate = popularityDistribution.getRqspf1VoteRate();
                    // read popularityDistribution.spf1Odds
                    spf1Odds = popularityDistribution.getSpf1Odds();
                    // read popularityDistribution.spf3VoteRate
                    spf3VoteRate = popularityDistribution.getSpf3VoteRate();
                    // read popularityDistribution.rqspf3VoteRate
                    rqspf3VoteRate = popularityDistribution.getRqspf3VoteRate();
                    // read popularityDistribution.spf1BetRate
                    spf1BetRate = popularityDistribution.getSpf1BetRate();
                    // read popularityDistribution.rqspf3Odds
                    rqspf3Odds = popularityDistribution.getRqspf3Odds();
                    // read popularityDistribution.rqspf0Odds
                    rqspf0Odds = popularityDistribution.getRqspf0Odds();
                    // read popularityDistribution.spf0BetRate
                    spf0BetRate = popularityDistribution.getSpf0BetRate();
                    // read popularityDistribution.rqspf1Odds
                    rqspf1Odds = popularityDistribution.getRqspf1Odds();
                    // read popularityDistribution.rqspf3BetRate
                    rqspf3BetRate = popularityDistribution.getRqspf3BetRate();
                    // read popularityDistribution.spf3BetRate
                    spf3BetRate = popularityDistribution.getSpf3BetRate();
                }

                // safeUnbox maps a null Integer to 0, so a missing rate counts as 0 in both the
                // text and the difference. Odds strings are not unboxed: they are joined after a
                // fixed prefix, so a null odds value appears as the word null, while isBlank is
                // true for null, empty or whitespace-only spf0Odds and rqspf0Odds.
                int rqspf0BetRateValue = androidx.databinding.ViewDataBinding.safeUnbox(rqspf0BetRate);
                int spf0VoteRateValue = androidx.databinding.ViewDataBinding.safeUnbox(spf0VoteRate);
                int rqspf1BetRateValue = androidx.databinding.ViewDataBinding.safeUnbox(rqspf1BetRate);
                int spf1VoteRateValue = androidx.databinding.ViewDataBinding.safeUnbox(spf1VoteRate);
                int rqspf0VoteRateValue = androidx.databinding.ViewDataBinding.safeUnbox(rqspf0VoteRate);
                int rqspf1VoteRateValue = androidx.databinding.ViewDataBinding.safeUnbox(rqspf1VoteRate);
                int spf3VoteRateValue = androidx.databinding.ViewDataBinding.safeUnbox(spf3VoteRate);
                int rqspf3VoteRateValue = androidx.databinding.ViewDataBinding.safeUnbox(rqspf3VoteRate);
                int spf1BetRateValue = androidx.databinding.ViewDataBinding.safeUnbox(spf1BetRate);
                int spf0BetRateValue = androidx.databinding.ViewDataBinding.safeUnbox(spf0BetRate);
                int rqspf3BetRateValue = androidx.databinding.ViewDataBinding.safeUnbox(rqspf3BetRate);
                int spf3BetRateValue = androidx.databinding.ViewDataBinding.safeUnbox(spf3BetRate);

                // read "让球(" + handicap + ")胜平负"
                handicapTitle = ("让球(") + (handicap) + (")胜平负");
                // read "胜 " + spf3Odds
                spf3OddsText = ("胜 ") + (spf3Odds);
                // read "平 " + spf1Odds
                spf1OddsText = ("平 ") + (spf1Odds);
                // read "负 " + spf0Odds
                spf0OddsText = ("负 ") + (spf0Odds);
                // read StringUtils.isBlank(spf0Odds)
                spf0OddsBlank = org.apache.commons.lang3.StringUtils.isBlank(spf0Odds);
                // read "让胜 " + rqspf3Odds
                rqspf3OddsText = ("让胜 ") + (rqspf3Odds);
                // read "让平 " + rqspf1Odds
                rqspf1OddsText = ("让平 ") + (rqspf1Odds);
                // read "让负 " + rqspf0Odds
                rqspf0OddsText = ("让负 ") + (rqspf0Odds);
                // read StringUtils.isBlank(rqspf0Odds)
                rqspf0OddsBlank = org.apache.commons.lang3.StringUtils.isBlank(rqspf0Odds);

                // Rates are shown as plain integers with no suffix; a missing rate shows as "0".
                spf3BetText = java.lang.String.valueOf(spf3BetRateValue);
                spf1BetText = java.lang.String.valueOf(spf1BetRateValue);
                spf0BetText = java.lang.String.valueOf(spf0BetRateValue);
                rqspf3BetText = java.lang.String.valueOf(rqspf3BetRateValue);
                rqspf1BetText = java.lang.String.valueOf(rqspf1BetRateValue);
                rqspf0BetText = java.lang.String.valueOf(rqspf0BetRateValue);
                spf3VoteText = java.lang.String.valueOf(spf3VoteRateValue);
                spf1VoteText = java.lang.String.valueOf(spf1VoteRateValue);
                spf0VoteText = java.lang.String.valueOf(spf0VoteRateValue);
                rqspf3VoteText = java.lang.String.valueOf(rqspf3VoteRateValue);
                rqspf1VoteText = java.lang.String.valueOf(rqspf1VoteRateValue);
                rqspf0VoteText = java.lang.String.valueOf(rqspf0VoteRateValue);

                // difference between vote rate and bet rate
                int spf3Diff = spf3VoteRateValue - spf3BetRateValue;
                // Each difference is vote minus bet: vote 45 and bet 30 give 15, while vote 20 and
                // bet 35 give -15. The int subtraction cannot overflow for rates in any everyday
                // range.
                int spf1Diff = spf1VoteRateValue - spf1BetRateValue;
                int spf0Diff = spf0VoteRateValue - spf0BetRateValue;
                int rqspf3Diff = rqspf3VoteRateValue - rqspf3BetRateValue;
                int rqspf1Diff = rqspf1VoteRateValue - rqspf1BetRateValue;
                int rqspf0Diff = rqspf0VoteRateValue - rqspf0BetRateValue;

                // The text and the color come from the same signed difference, so
                // getPopularityColor receives negative values too, for example -15.
                spf3DiffText = java.lang.String.valueOf(spf3Diff);
                spf3DiffColor = com.pribetor.ouhe.transfer.MatchTransfer.getPopularityColor(spf3Diff);
                spf1DiffText = java.lang.String.valueOf(spf1Diff);
                spf1DiffColor = com.pribetor.ouhe.transfer.MatchTransfer.getPopularityColor(spf1Diff);
                spf0DiffText = java.lang.String.valueOf(spf0Diff);
                spf0DiffColor = com.pribetor.ouhe.transfer.MatchTransfer.getPopularityColor(spf0Diff);
                rqspf3DiffText = java.lang.String.valueOf(rqspf3Diff);
                rqspf3DiffColor = com.pribetor.ouhe.transfer.MatchTransfer.getPopularityColor(rqspf3Diff);
                rqspf1DiffText = java.lang.String.valueOf(rqspf1Diff);
                rqspf1DiffColor = com.pribetor.ouhe.transfer.MatchTransfer.getPopularityColor(rqspf1Diff);
                rqspf0DiffText = java.lang.String.valueOf(rqspf0Diff);
                rqspf0DiffColor = com.pribetor.ouhe.transfer.MatchTransfer.getPopularityColor(rqspf0Diff);
        }

        // Uses the same mask as the computation, so views are written only when fresh values
        // exist.
        if ((dirtyFlags & 0x3L) != 0) {
                // Visibility depends only on each group's entry-0 odds; blank odds for entries 3
                // or 1 do not change it.
                com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView1, spf0OddsBlank);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, spf0OddsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, spf3DiffText);
                // The color is set directly on the view right after its text, from the matching
                // difference computed above.
                this.mboundView11.setTextColor(spf3DiffColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, spf1DiffText);
                this.mboundView12.setTextColor(spf1DiffColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, spf0DiffText);
                this.mboundView13.setTextColor(spf0DiffColor);
                com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView14, rqspf0OddsBlank);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, handicapTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, rqspf3BetText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, rqspf3VoteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, rqspf3OddsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, rqspf1BetText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spf3BetText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, rqspf1VoteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, rqspf1OddsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, rqspf0BetText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, rqspf0VoteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, rqspf0OddsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, rqspf3DiffText);
                this.mboundView25.setTextColor(rqspf3DiffColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, rqspf1DiffText);
                this.mboundView26.setTextColor(rqspf1DiffColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, rqspf0DiffText);
                this.mboundView27.setTextColor(rqspf0DiffColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, spf3VoteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, spf3OddsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, spf1BetText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, spf1VoteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, spf1OddsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, spf0BetText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, spf0VoteText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popularityDistribution
        flag 1 (0x2L): null
    flag mapping end*/
}
