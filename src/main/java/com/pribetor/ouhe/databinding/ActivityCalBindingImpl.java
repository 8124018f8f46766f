/*
 * Builds the binding for the activity_cal layout by locating every id-bearing view once and
 * handing them to ActivityCalBinding. A static table assigns each view id a slot in the array that
 * mapBindings fills, with slot 0 left for the root ConstraintLayout, and the private constructor
 * casts each slot to its field's type. No variables are stored and no fields are observed, so the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a
 * single flag.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.views.CalMultipleView;
import com.pribetor.ouhe.views.TitleBar;

public class ActivityCalBindingImpl extends ActivityCalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so mapBindings receives no included-layout information.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slots run from 1 to 44,
        // leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.btn_layout, 2);
        sViewsWithIds.put(R.id.spf_btn, 3);
        sViewsWithIds.put(R.id.bf_btn, 4);
        sViewsWithIds.put(R.id.zjq_btn, 5);
        sViewsWithIds.put(R.id.bqc_btn, 6);
        sViewsWithIds.put(R.id.match_list, 7);
        sViewsWithIds.put(R.id.play_type_panel, 8);
        sViewsWithIds.put(R.id.chuan_1_card, 9);
        sViewsWithIds.put(R.id.chuan_1, 10);
        sViewsWithIds.put(R.id.chuan_2_card, 11);
        sViewsWithIds.put(R.id.chuan_2, 12);
        sViewsWithIds.put(R.id.chuan_3_card, 13);
        sViewsWithIds.put(R.id.chuan_3, 14);
        sViewsWithIds.put(R.id.chuan_4_card, 15);
        sViewsWithIds.put(R.id.chuan_4, 16);
        sViewsWithIds.put(R.id.chuan_5_card, 17);
        sViewsWithIds.put(R.id.chuan_5, 18);
        sViewsWithIds.put(R.id.chuan_6_card, 19);
        sViewsWithIds.put(R.id.chuan_6, 20);
        sViewsWithIds.put(R.id.chuan_7_card, 21);
        sViewsWithIds.put(R.id.chuan_7, 22);
        sViewsWithIds.put(R.id.chuan_8_card, 23);
        sViewsWithIds.put(R.id.chuan_8, 24);
        sViewsWithIds.put(R.id.cal_panel, 25);
        sViewsWithIds.put(R.id.choose_card, 26);
        sViewsWithIds.put(R.id.choose, 27);
        sViewsWithIds.put(R.id.choose_num, 28);
        sViewsWithIds.put(R.id.play_type_card, 29);
        sViewsWithIds.put(R.id.play_type_str, 30);
        sViewsWithIds.put(R.id.clean_card, 31);
        sViewsWithIds.put(R.id.clean, 32);
        sViewsWithIds.put(R.id.beishu_card, 33);
        sViewsWithIds.put(R.id.beishu, 34);
        sViewsWithIds.put(R.id.money_panel, 35);
        sViewsWithIds.put(R.id.money_str, 36);
        sViewsWithIds.put(R.id.money, 37);
        sViewsWithIds.put(R.id.money_str2, 38);
        sViewsWithIds.put(R.id.bonus_str, 39);
        sViewsWithIds.put(R.id.bonus, 40);
        sViewsWithIds.put(R.id.bonus_str2, 41);
        sViewsWithIds.put(R.id.submit_card, 42);
        sViewsWithIds.put(R.id.submit, 43);
        // 44 is the last slot, which is why mapBindings is asked for 45 entries.
        sViewsWithIds.put(R.id.cal_beishu, 44);
    }
    /**
     * The root layout has no id entry; it is read from slot 0 and kept private rather than exposed
     * as a field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 45-slot array using sViewsWithIds, so
        // the view with R.id.beishu lands in slot 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityCalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches sViewsWithIds, for example beishu at slot 34, beishuCard at 33
        // and titleBar at 1, and the argument order mirrors the superclass parameters; passing 0
        // observed fields agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.pribetor.ouhe.views.CalMultipleView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ExpandableListView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (com.pribetor.ouhe.views.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag registers this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it marks everything as stale.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, after the flag is already visible to
        // hasPendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so resetting the flags under the lock is the whole
            // pass, and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
