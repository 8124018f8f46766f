/*
 * Renders a TriangleModel into the triangle tab: three "option - number" rows coloured by option,
 * a hit badge, and a result card. setModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings derives every value when either bit is set. It sets extra bits in a local copy
 * of the flags to record which side of each branch it took, and later steps use them to decide
 * whether the "lose" check must run. A null model, a short distribution list or missing map keys
 * lead to defaults rather than exceptions in this class.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.transfer.GlobalTransfer;

public class MatchAnalysisTabPredictionTabTriangleBindingImpl extends MatchAnalysisTabPredictionTabTriangleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives slots 7–10 of the bindings array to views looked up by id only; slots 0–6 hold the
        // other views.
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.desc_label, 8);
        sViewsWithIds.put(R.id.triangle_desc_text, 9);
        sViewsWithIds.put(R.id.result_label, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MatchAnalysisTabPredictionTabTriangleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, matching the highest slot index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatchAnalysisTabPredictionTabTriangleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NetworkStateLayout, which is also the root here; slots 4–6 are the result
        // card, hit badge and result text.
        super(bindingComponent, root, 0
            , (com.pribetor.ouhe.views.TriangleChart) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.pribetor.ouhe.views.NetworkStateLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clears binding tags from every view this class writes to.
        this.networkStateLayout.setTag(null);
        this.triangleHit.setTag(null);
        this.triangleLayoutResult.setTag(null);
        this.triangleResult.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views never show unbound layout text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything changed"; with 0x1 it makes up the 0x3 mask that
                // gates every view update.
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
        // Variable id 14 is the generated BR id for model; any other id returns false.
        if (14 == variableId) {
            setModel((com.pribetor.ouhe.models.TriangleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribetor.ouhe.models.TriangleModel Model) {
        // Stores the model before setting the flag, so the scheduled rebind reads the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under a lock, so a setModel during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.TriangleModel model = mModel;
        java.lang.String modelResult = null;
        java.lang.Integer modelHit = null;
        int modelHitV = 0;
        java.util.List<java.util.Map<java.lang.String, java.lang.String>> modelDistribution = null;
        java.util.Map<java.lang.String,java.lang.String> modelDistributionGetMap0 = null;
        java.util.Map<java.lang.String,java.lang.String> modelDistributionGetMap1 = null;
        java.util.Map<java.lang.String,java.lang.String> modelDistributionGetMap2 = null;
        java.lang.String modelDistributionGetMap0TrianglePrefixOption = null;
        java.lang.String modelDistributionGetMap0TrianglePrefixNumber = null;
        java.lang.String modelDistributionGetMap1TrianglePrefixOption = null;
        java.lang.String modelDistributionGetMap1TrianglePrefixNumber = null;
        java.lang.String modelDistributionGetMap2TrianglePrefixOption = null;
        java.lang.String modelDistributionGetMap2TrianglePrefixNumber = null;
        java.lang.String textModelDistributionGetMap0 = null;
        java.lang.String textModelDistributionGetMap1 = null;
        java.lang.String textModelDistributionGetMap2 = null;
        int distributionColor0 = 0;
        int distributionColor1 = 0;
        int distributionColor2 = 0;
        boolean isHit = false;
        boolean modelResultIsNull = false;
        boolean modelResultEqualsWin = false;
        boolean modelResultEqualsLose = false;
        boolean isGone = false;
        android.graphics.drawable.Drawable isHitBackground = null;
        java.lang.String isHitLabel = null;
        int textColorValue = 0;
        java.lang.String modelResultLoseLabel = null;
        java.lang.String triangleResultText = null;

        // Every derived value is recomputed when the model changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.result
                    modelResult = model.getResult();
                    // read model.hit
                    modelHit = model.getHit();
                    // read model.distribution
                    modelDistribution = model.getDistribution();
                }
            // read model.result == null
            modelResultIsNull = (modelResult) == (null);
            // read "胜".equals(model.result)
            modelResultEqualsWin = "胜".equals(modelResult);
            modelHitV = androidx.databinding.ViewDataBinding.safeUnbox(modelHit);
            // Bits 0x2000 and 0x1000 live only in this local copy; 0x1000 ("not win") is what
            // allows the "负" check below to run.
            if (modelResultEqualsWin) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }

            // getFromList returns null when the index is past the end, so a two-element list
            // leaves the third row's map null.
            if (modelDistribution != null) {
                // read model.distribution.get(2)
                modelDistributionGetMap2 = getFromList(modelDistribution, 2);
                // read model.distribution.get(0)
                modelDistributionGetMap0 = getFromList(modelDistribution, 0);
                // read model.distribution.get(1)
                modelDistributionGetMap1 = getFromList(modelDistribution, 1);
            }
            // read model.hit == 1
            isHit = modelHitV == 1;
            if (isHit) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
            }
            else {
                    // These branch bits record the not-hit path; of them, 0x100 is read when
                    // computing isGone below.
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
            }

            if (modelDistributionGetMap2 != null) {
                // read model.distribution.get(2).get("number")
                modelDistributionGetMap2TrianglePrefixNumber = modelDistributionGetMap2.get("number");
                // read model.distribution.get(2).get("option")
                modelDistributionGetMap2TrianglePrefixOption = modelDistributionGetMap2.get("option");
            }

            if (modelDistributionGetMap0 != null) {
                // read model.distribution.get(0).get("option")
                modelDistributionGetMap0TrianglePrefixOption = modelDistributionGetMap0.get("option");
                // read model.distribution.get(0).get("number")
                modelDistributionGetMap0TrianglePrefixNumber = modelDistributionGetMap0.get("number");
            }

            if (modelDistributionGetMap1 != null) {
                // read model.distribution.get(1).get("option")
                modelDistributionGetMap1TrianglePrefixOption = modelDistributionGetMap1.get("option");
                // read model.distribution.get(1).get("number")
                modelDistributionGetMap1TrianglePrefixNumber = modelDistributionGetMap1.get("number");
            }
            // read AppCompatResources.getDrawable(triangleHit.getContext(), isHit ? R.drawable.note_return_background : R.drawable.pointer_unhit)
            isHitBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(triangleHit.getContext(), isHit ? R.drawable.note_return_background : R.drawable.pointer_unhit);
            // read isHit ? "荐中" : "未中"
            isHitLabel = isHit ? "荐中" : "未中";
            // read isHit ? colorWhite : colorTextLight
            textColorValue = isHit ? getColorFromResource(triangleHit, R.color.colorWhite) : getColorFromResource(triangleHit, R.color.colorTextLight);
            // read GlobalTransfer.getDistributionColor(distribution2.option)
            distributionColor2 = GlobalTransfer.getDistributionColor(modelDistributionGetMap2TrianglePrefixOption);
            // read GlobalTransfer.getDistributionColor(distribution0.option)
            distributionColor0 = GlobalTransfer.getDistributionColor(modelDistributionGetMap0TrianglePrefixOption);
            // read GlobalTransfer.getDistributionColor(distribution1.option)
            distributionColor1 = GlobalTransfer.getDistributionColor(modelDistributionGetMap1TrianglePrefixOption);
            // read distribution2.option + " - " + distribution2.number
            textModelDistributionGetMap2 = modelDistributionGetMap2TrianglePrefixOption + " - " + modelDistributionGetMap2TrianglePrefixNumber;
            // read distribution0.option + " - " + distribution0.number
            textModelDistributionGetMap0 = modelDistributionGetMap0TrianglePrefixOption + " - " + modelDistributionGetMap0TrianglePrefixNumber;
            // read distribution1.option + " - " + distribution1.number
            textModelDistributionGetMap1 = modelDistributionGetMap1TrianglePrefixOption + " - " + modelDistributionGetMap1TrianglePrefixNumber;
        }
        // This runs only when the result is not "胜", so a winning result never checks for "负".
        if ((dirtyFlags & 0x1000L) != 0) {
            if (model != null) {
                // read model.result
                modelResult = model.getResult();
            }
            // read "负".equals(model.result)
            modelResultEqualsLose = "负".equals(modelResult);
            if (modelResultEqualsLose) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read !(isHit || model.hit == 2)
            isGone = !((isHit) ? (true) : (((dirtyFlags & 0x100L) != 0) && modelHitV == 2));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // read "负".equals(model.result) ? "客胜" : model.result
            modelResultLoseLabel = (modelResultEqualsLose) ? ("客胜") : (modelResult);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read "胜".equals(model.result) ? "主胜" : ("负".equals(model.result) ? "客胜" : model.result)
            triangleResultText = (modelResultEqualsWin) ? ("主胜") : (modelResultLoseLabel);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Rows one to three show distribution entries 0, 1 and 2 in list order, each with its
            // own colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textModelDistributionGetMap0);
            this.mboundView1.setTextColor(distributionColor0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textModelDistributionGetMap1);
            this.mboundView2.setTextColor(distributionColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textModelDistributionGetMap2);
            this.mboundView3.setTextColor(distributionColor2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.triangleHit, isHitLabel);
            this.triangleHit.setTextColor(textColorValue);
            // Visibility is set with the text and colour, so a hidden badge still holds current
            // values when it reappears.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.triangleHit, isGone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.triangleHit, isHitBackground);
            // The result card disappears whenever the result is null, including when the model
            // itself is null.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.triangleLayoutResult, modelResultIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.triangleResult, triangleResultText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
