/*
 * Declares the binding for the note pager item layout, which shows a note's title, content,
 * publish time and hit label twice, once in a "me" container and once in an "other" container,
 * plus a user row. The generated subclass fills the public view fields from the inflated layout,
 * and callers reach it only through the static inflate and bind factories. Callers push data in
 * with setItem and setPosition and read it back with the getters. The subclass then reflects those
 * values into the views on its next rebind pass.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.NoteShortModel;

public abstract class MatchAnalysisTabNotePagerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView content1;

    @NonNull
    public final ImageView hitImg;

    @NonNull
    public final ImageView hitImg1;

    @NonNull
    public final TextView jjzj;

    @NonNull
    public final TextView lianhong;

    @NonNull
    public final ConstraintLayout meContainer;

    @NonNull
    public final ConstraintLayout otherContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView price1;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView time1;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title1;

    @NonNull
    public final LinearLayout userContainer;

    /**
     * Backing field for the position variable, read by getPosition; the subclass setter writes it.
     */
    @Bindable
    protected int mPosition;

    /**
     * Backing field for the note being shown; it may be null, and the subclass treats null as "no
     * data" rather than failing.
     */
    @Bindable
    protected NoteShortModel mItem;

    /**
     * Only the subclass calls this, passing views it has pulled from the inflated hierarchy; each
     * view is stored once and the fields are final, so they stay fixed for the binding's lifetime.
     */
    protected MatchAnalysisTabNotePagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content, TextView content1, ImageView hitImg, ImageView hitImg1, TextView jjzj, TextView lianhong,
        ConstraintLayout meContainer, ConstraintLayout otherContainer, TextView price, TextView price1, TextView time,
        TextView time1, TextView title, TextView title1, LinearLayout userContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.content1 = content1;
        this.hitImg = hitImg;
        this.hitImg1 = hitImg1;
        this.jjzj = jjzj;
        this.lianhong = lianhong;
        this.meContainer = meContainer;
        this.otherContainer = otherContainer;
        this.price = price;
        this.price1 = price1;
        this.time = time;
        this.time1 = time1;
        this.title = title;
        this.title1 = title1;
        this.userContainer = userContainer;
    }

    /**
     * Left abstract so the subclass decides whether a new position triggers a rebind.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @Nullable
    public NoteShortModel getItem() {
        return mItem;
    }

    /**
     * Left abstract because the subclass must mark its item flag dirty and schedule a rebind, not
     * just store the value.
     */
    public abstract void setItem(@Nullable NoteShortModel item);

    /**
     * Uses the app-wide default binding component; if attachToRoot is true the new hierarchy is
     * added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static MatchAnalysisTabNotePagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchAnalysisTabNotePagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns the binding the data
        // binding runtime creates for it, cast to this type.
        return ViewDataBinding.<MatchAnalysisTabNotePagerItemBinding>inflateInternal(inflater, R.layout.match_analysis_tab_note_pager_item, root, attachToRoot, component);
    }

    @NonNull
    public static MatchAnalysisTabNotePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached until the caller adds it
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchAnalysisTabNotePagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MatchAnalysisTabNotePagerItemBinding>inflateInternal(inflater, R.layout.match_analysis_tab_note_pager_item, null, false, component);
    }

    @NonNull
    public static MatchAnalysisTabNotePagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatchAnalysisTabNotePagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view; the view must come from this same layout resource, or
        // the cast and view lookup will not match.
        return (MatchAnalysisTabNotePagerItemBinding)bind(component, view, R.layout.match_analysis_tab_note_pager_item);
    }
}
