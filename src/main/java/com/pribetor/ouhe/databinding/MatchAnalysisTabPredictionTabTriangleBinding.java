/*
 * Declares the binding for the prediction tab's triangle layout: a chart, three distribution rows,
 * a hit badge and a result card inside a NetworkStateLayout. The generated subclass takes the
 * views from the inflated layout and stores them in these fields. Callers then supply a
 * TriangleModel through setModel. The static inflate and bind factories are the only ways to get
 * an instance.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.TriangleModel;
import com.pribetor.ouhe.views.NetworkStateLayout;
import com.pribetor.ouhe.views.TriangleChart;

public abstract class MatchAnalysisTabPredictionTabTriangleBinding extends ViewDataBinding {

    @NonNull
    public final TriangleChart chart;

    @NonNull
    public final TextView descLabel;

    @NonNull
    public final NetworkStateLayout networkStateLayout;

    @NonNull
    public final TextView resultLabel;

    @NonNull
    public final TextView triangleDescText;

    @NonNull
    public final TextView triangleHit;

    @NonNull
    public final CardView triangleLayoutResult;

    @NonNull
    public final TextView triangleResult;

    /**
     * Holds the model to display; it may be null, and the subclass then shows empty text and hides
     * the result card.
     */
    @Bindable
    protected TriangleModel mModel;

    /**
     * Only the subclass calls this, with views taken from the inflated layout; the final fields
     * keep those views for the binding's lifetime.
     */
    protected MatchAnalysisTabPredictionTabTriangleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TriangleChart chart, TextView descLabel, NetworkStateLayout networkStateLayout, TextView resultLabel,
        TextView triangleDescText, TextView triangleHit, CardView triangleLayoutResult, TextView triangleResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.descLabel = descLabel;
        this.networkStateLayout = networkStateLayout;
        this.resultLabel = resultLabel;
        this.triangleDescText = triangleDescText;
        this.triangleHit = triangleHit;
        this.triangleLayoutResult = triangleLayoutResult;
        this.triangleResult = triangleResult;
    }

    @Nullable
    public TriangleModel getModel() {
        return mModel;
    }

    /**
     * Left abstract so the subclass can mark the model dirty and schedule a rebind.
     */
    public abstract void setModel(@Nullable TriangleModel model);

    /**
     * Uses the default binding component; root only supplies layout parameters unless attachToRoot
     * is true.
     */
    @NonNull
    public static MatchAnalysisTabPredictionTabTriangleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchAnalysisTabPredictionTabTriangleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed triangle layout and returns the binding the runtime
        // creates for it.
        return ViewDataBinding.<MatchAnalysisTabPredictionTabTriangleBinding>inflateInternal(inflater, R.layout.match_analysis_tab_prediction_tab_triangle, root, attachToRoot, component);
    }

    @NonNull
    public static MatchAnalysisTabPredictionTabTriangleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchAnalysisTabPredictionTabTriangleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MatchAnalysisTabPredictionTabTriangleBinding>inflateInternal(inflater, R.layout.match_analysis_tab_prediction_tab_triangle, null, false, component);
    }

    @NonNull
    public static MatchAnalysisTabPredictionTabTriangleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatchAnalysisTabPredictionTabTriangleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this same layout resource, or the cast to this binding type
        // will not hold.
        return (MatchAnalysisTabPredictionTabTriangleBinding)bind(component, view, R.layout.match_analysis_tab_prediction_tab_triangle);
    }
}
