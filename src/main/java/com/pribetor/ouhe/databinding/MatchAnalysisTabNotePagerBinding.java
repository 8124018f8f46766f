/*
 * Declares the view references and bindable values for the match_analysis_tab_note_pager layout,
 * along with the static entry points that inflate or bind that layout. A concrete subclass
 * implements setSummary, setSummary2 and setHandicap, and the getters here only return the
 * protected fields those setters assign. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which work from the layout id.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Each public view field is final and set once in the constructor, so the views a binding refers
 * to cannot change after it is created.
 */
public abstract class MatchAnalysisTabNotePagerBinding extends ViewDataBinding {
    
        @NonNull
        public final android.view.View drawCircle;
        @NonNull
        public final androidx.cardview.widget.CardView drawLeft;
        @NonNull
        public final android.view.View drawLine;
        @NonNull
        public final androidx.cardview.widget.CardView drawRight;
        @NonNull
        public final android.widget.TextView left;
        @NonNull
        public final android.view.View line;
        @NonNull
        public final androidx.cardview.widget.CardView lose;
        @NonNull
        public final android.view.View loseCircle;
        @NonNull
        public final android.view.View loseLine;
        @NonNull
        public final android.widget.TextView summary2Left;
        @NonNull
        public final android.view.View summary2Line;
        @NonNull
        public final androidx.cardview.widget.CardView summary2Lose;
        @NonNull
        public final android.view.View summary2LoseCircle;
        @NonNull
        public final android.view.View summary2LoseLine;
        @NonNull
        public final androidx.cardview.widget.CardView summary2Taidu;
        @NonNull
        public final androidx.cardview.widget.CardView summary2Win;
        @NonNull
        public final android.view.View summary2WinCircle;
        @NonNull
        public final android.view.View summary2WinLine;
        @NonNull
        public final androidx.cardview.widget.CardView taidu;
        @NonNull
        public final androidx.cardview.widget.CardView win;
        @NonNull
        public final android.view.View winCircle;
        @NonNull
        public final android.view.View winLine;
    @Bindable
    protected com.pribetor.ouhe.bean.MatchNoteSummary mSummary;
    /**
     * Same contract as mSummary, paired with setSummary2 and getSummary2.
     */
    @Bindable
    protected com.pribetor.ouhe.bean.MatchNoteSummary mSummary2;
    /**
     * Holds the last value given to setHandicap; it stays null until that setter runs.
     */
    @Bindable
    protected java.lang.String mHandicap;

    /**
     * Stores the view references supplied by the subclass; _localFieldCount tells the base class
     * how many observable fields that subclass tracks.
     */
    protected MatchAnalysisTabNotePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View drawCircle
        , androidx.cardview.widget.CardView drawLeft
        , android.view.View drawLine
        , androidx.cardview.widget.CardView drawRight
        , android.widget.TextView left
        , android.view.View line
        , androidx.cardview.widget.CardView lose
        , android.view.View loseCircle
        , android.view.View loseLine
        , android.widget.TextView summary2Left
        , android.view.View summary2Line
        , androidx.cardview.widget.CardView summary2Lose
        , android.view.View summary2LoseCircle
        , android.view.View summary2LoseLine
        , androidx.cardview.widget.CardView summary2Taidu
        , androidx.cardview.widget.CardView summary2Win
        , android.view.View summary2WinCircle
        , android.view.View summary2WinLine
        , androidx.cardview.widget.CardView taidu
        , androidx.cardview.widget.CardView win
        , android.view.View winCircle
        , android.view.View winLine
    ) {
        // The super call must come first, before any field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawCircle = drawCircle;
        this.drawLeft = drawLeft;
        this.drawLine = drawLine;
        this.drawRight = drawRight;
        this.left = left;
        this.line = line;
        this.lose = lose;
        this.loseCircle = loseCircle;
        this.loseLine = loseLine;
        this.summary2Left = summary2Left;
        this.summary2Line = summary2Line;
        this.summary2Lose = summary2Lose;
        this.summary2LoseCircle = summary2LoseCircle;
        this.summary2LoseLine = summary2LoseLine;
        this.summary2Taidu = summary2Taidu;
        this.summary2Win = summary2Win;
        this.summary2WinCircle = summary2WinCircle;
        this.summary2WinLine = summary2WinLine;
        this.taidu = taidu;
        this.win = win;
        this.winCircle = winCircle;
        this.winLine = winLine;
    }

    /**
     * The subclass decides how storing the value marks the binding dirty and triggers a rebind.
     */
    public abstract void setSummary(@Nullable com.pribetor.ouhe.bean.MatchNoteSummary summary);
    /**
     * Returns only the stored field, so it reflects the last set value even before any binding
     * pass has run.
     */
    public com.pribetor.ouhe.bean.MatchNoteSummary getSummary() {
        return mSummary;
    }
    public abstract void setSummary2(@Nullable com.pribetor.ouhe.bean.MatchNoteSummary summary2);
    public com.pribetor.ouhe.bean.MatchNoteSummary getSummary2() {
        return mSummary2;
    }
    public abstract void setHandicap(@Nullable java.lang.String handicap);
    public java.lang.String getHandicap() {
        return mHandicap;
    }

    /**
     * Uses the default component and keeps the caller's choice of parent and attach flag.
     */
    @NonNull
    public static MatchAnalysisTabNotePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MatchAnalysisTabNotePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the base class with this layout id, and the result is typed to
        // this binding.
        return ViewDataBinding.<MatchAnalysisTabNotePagerBinding>inflateInternal(inflater, com.pribetor.ouhe.R.layout.match_analysis_tab_note_pager, root, attachToRoot, component);
    }
    /**
     * For use with no parent: forwards with a null root and attachToRoot false.
     */
    @NonNull
    public static MatchAnalysisTabNotePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MatchAnalysisTabNotePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MatchAnalysisTabNotePagerBinding>inflateInternal(inflater, com.pribetor.ouhe.R.layout.match_analysis_tab_note_pager, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component.
     */
    public static MatchAnalysisTabNotePagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MatchAnalysisTabNotePagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given the layout id and returns a general binding type, which is cast
        // to this type here.
        return (MatchAnalysisTabNotePagerBinding)bind(component, view, com.pribetor.ouhe.R.layout.match_analysis_tab_note_pager);
    }
}
