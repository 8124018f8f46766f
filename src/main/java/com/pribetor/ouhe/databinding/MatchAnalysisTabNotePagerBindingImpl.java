/*
 * Fills an analysis pager from two MatchNoteSummary objects and a handicap string. The first
 * summary drives the win, draw and lose texts and an empty card, the second drives only a win and
 * lose pair, and the handicap decides which of two draw view pairs gets the gone flag. Setters
 * store a value, OR a bit into mDirtyFlags under a lock, notify by numeric property id and request
 * a rebind. executeBindings takes and clears the bits, works out only the values whose inputs
 * changed, and writes each view group only when its bits are set, with 0x4 forcing every group.
 */
package com.pribetor.ouhe.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.bean.MatchNoteSummary;

/**
 * Shows win, draw and lose percentages from a MatchNoteSummary, and uses the handicap string to
 * choose a left or right draw pair. Bit 0x1 marks the handicap, 0x2 the summary, 0x4 a full
 * refresh and 0x200 the second summary.
 */
public class MatchAnalysisTabNotePagerBindingImpl extends MatchAnalysisTabNotePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions. They fill slots 11 to 30, after the eleven
        // tagged views in slots 0 to 10.
        sViewsWithIds.put(R.id.left, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.win_circle, 13);
        sViewsWithIds.put(R.id.win_line, 14);
        sViewsWithIds.put(R.id.draw_circle, 15);
        sViewsWithIds.put(R.id.draw_line, 16);
        sViewsWithIds.put(R.id.lose_circle, 17);
        sViewsWithIds.put(R.id.lose_line, 18);
        sViewsWithIds.put(R.id.taidu, 19);
        sViewsWithIds.put(R.id.win, 20);
        sViewsWithIds.put(R.id.lose, 21);
        sViewsWithIds.put(R.id.summary2_left, 22);
        sViewsWithIds.put(R.id.summary2_line, 23);
        sViewsWithIds.put(R.id.summary2_lose, 24);
        sViewsWithIds.put(R.id.summary2_lose_circle, 25);
        sViewsWithIds.put(R.id.summary2_lose_line, 26);
        sViewsWithIds.put(R.id.summary2_taidu, 27);
        sViewsWithIds.put(R.id.summary2_win, 28);
        sViewsWithIds.put(R.id.summary2_win_circle, 29);
        sViewsWithIds.put(R.id.summary2_win_line, 30);
    }
    // views
    @NonNull
    private final TextView drawLeftText;
    @NonNull
    private final TextView drawRightText;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final CardView summaryCard;
    @NonNull
    private final TextView loseView;
    @NonNull
    private final TextView winView;
    @NonNull
    private final CardView emptyCard;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MatchAnalysisTabNotePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots means 11 tagged views plus 20 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private MatchAnalysisTabNotePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, which mixes
        // tagged and id-only slots. The fields kept here are the tagged views that have
        // expressions.
        super(bindingComponent, root, 0
                , (View) bindings[15]
                , (CardView) bindings[3]
                , (View) bindings[16]
                , (CardView) bindings[4]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (CardView) bindings[21]
                , (View) bindings[17]
                , (View) bindings[18]
                , (TextView) bindings[22]
                , (View) bindings[23]
                , (CardView) bindings[24]
                , (View) bindings[25]
                , (View) bindings[26]
                , (CardView) bindings[27]
                , (CardView) bindings[28]
                , (View) bindings[29]
                , (View) bindings[30]
                , (CardView) bindings[19]
                , (CardView) bindings[20]
                , (View) bindings[13]
                , (View) bindings[14]
        );
        this.drawLeft.setTag(null);
        this.drawRight.setTag(null);
        this.drawLeftText = (TextView) bindings[5];
        this.drawLeftText.setTag(null);
        this.drawRightText = (TextView) bindings[6];
        this.drawRightText.setTag(null);
        this.emptyCard = (CardView) bindings[1];
        this.emptyCard.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.loseView = (TextView) bindings[7];
        this.loseView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.summaryCard = (CardView) bindings[8];
        this.summaryCard.setTag(null);
        this.winView = (TextView) bindings[2];
        this.winView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone. Every block in executeBindings tests a mask that
            // holds 0x4, or a bit derived from one, so every view group is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25: handicap, 19: summary, 24: summary2
        if (25 == variableId) {
            setHandicap((String) variable);
        } else if (19 == variableId) {
            setSummary((MatchNoteSummary) variable);
        } else if (24 == variableId) {
            setSummary2((MatchNoteSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandicap(@Nullable String Handicap) {
        this.mHandicap = Handicap;
        synchronized (this) {
            // Bit 0x1 reruns only the star test and the four draw visibility calls. The percentage
            // texts are not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable MatchNoteSummary Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            // Bit 0x2 reruns the total test, the three percentages, the empty card and the four
            // texts, but not the draw visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSummary2(@Nullable MatchNoteSummary Summary2) {
        this.mSummary2 = Summary2;
        synchronized (this) {
            // Bit 0x200 is tested only by the second-card block at the end of executeBindings.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String winText = null;
        String loseText = null;
        String drawText = null;
        String handicap = mHandicap;
        MatchNoteSummary summary = mSummary;
        boolean handicapNoStar = false;
        boolean handicapHasStar = false;
        boolean summaryIsNull = false;
        boolean summaryTotalPositive = false;
        double summaryTotal = 0.0;

        if ((dirtyFlags & 0x5L) != 0) {
            // read handicap.indexOf("*")
            int handicapIndexOfStar = (handicap != null) ? (handicap.indexOf("*")) : 0;

            // read (handicap.indexOf("*")) == (-1)
            handicapNoStar = ((handicapIndexOfStar) == (-1));
            // read (handicap.indexOf("*")) != (-1)
            handicapHasStar = ((handicapIndexOfStar) != (-1));
        }
        // summaryIsNull feeds the empty card apart from the total test. A null summary leaves
        // summaryTotal at 0.0.
        if ((dirtyFlags & 0x6L) != 0) {
            // read summary == null
            summaryIsNull = (summary) == (null);

            // read summary.total
            if (summary != null) {
                summaryTotal = summary.getTotal();
            }

            // read summary.total > 0
            summaryTotalPositive = (summaryTotal) > (0);

            // Only a positive total sets 0x10, 0x40 and 0x100, the bits that gate the three
            // divisions below, so a zero or negative total never reaches a division. The other
            // three bits are not read.
            if (summaryTotalPositive) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read summary.draw / summary.total * 100
            double summaryDraw = (summary != null) ? summary.getDraw() : 0.0;
            // Example: draw 3 of total 10 gives 30.0, and the text ends in 30%. %.0f rounds, so
            // draw 2 of total 3 gives 66.67 and prints 67. String.format uses the default locale.
            double drawPercent = summaryDraw / summaryTotal * 100.0;
            drawText = "\u5e73" + String.format("%.0f", drawPercent) + "%";
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read summary.win / summary.total * 100
            double summaryWin = (summary != null) ? summary.getWin() : 0.0;
            double winPercent = summaryWin / summaryTotal * 100.0;
            // Example: win 6 of total 10 gives 60.0, and the text ends in 60%.
            winText = "\u80dc" + String.format("%.0f", winPercent) + "%";
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read summary.lose / summary.total * 100
            double summaryLose = (summary != null) ? summary.getLose() : 0.0;
            double losePercent = summaryLose / summaryTotal * 100.0;
            // Same formula with the lose count, for example lose 1 of total 10 gives 10%.
            loseText = "\u8d1f" + String.format("%.0f", losePercent) + "%";
        }
        // When the total is not positive, which includes a null summary, all three texts become
        // empty strings rather than staying null.
        if ((dirtyFlags & 0x6L) != 0) {
            // read summary.total > 0 ? text : ''
            if (!summaryTotalPositive) {
                winText = "";
                loseText = "";
                drawText = "";
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // handicapHasStar and handicapNoStar are always opposite, so the left draw pair and
            // the right draw pair always receive opposite gone flags.
            BindingAdapters.bindIsGone(this.drawLeft, handicapHasStar);
            BindingAdapters.bindIsGone(this.drawRight, handicapNoStar);
            BindingAdapters.bindIsGone(this.drawLeftText, handicapHasStar);
            BindingAdapters.bindIsGone(this.drawRightText, handicapNoStar);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These writes run only with bits 0x2 or 0x4. Both draw texts receive the same
            // drawText, and the handicap flags above decide between the two pairs.
            BindingAdapters.bindIsGone(this.emptyCard, summaryIsNull);
            TextViewBindingAdapter.setText(this.winView, winText);
            TextViewBindingAdapter.setText(this.drawLeftText, drawText);
            TextViewBindingAdapter.setText(this.drawRightText, drawText);
            TextViewBindingAdapter.setText(this.loseView, loseText);
        }
        // The second card (0x200, or a full refresh) carries only win and lose, shown as the first
        // card shows them and blank unless its total is positive.
        if ((dirtyFlags & 0x204L) != 0) {
            MatchNoteSummary summary2 = mSummary2;
            double summary2Total = (summary2 != null) ? summary2.getTotal() : 0.0;
            String summary2WinText = "";
            String summary2LoseText = "";
            // A positive total also proves that summary2 is non-null, because a null summary2
            // leaves the total at 0.0. The getters below rely on this.
            if (summary2Total > 0) {
                summary2WinText = "\u80dc" + String.format("%.0f", summary2.getWin() / summary2Total * 100.0) + "%";
                summary2LoseText = "\u8d1f" + String.format("%.0f", summary2.getLose() / summary2Total * 100.0) + "%";
            }
            // Both texts are written on every pass through this block, as empty strings when the
            // total is not positive.
            TextViewBindingAdapter.setText(this.mboundView9, summary2WinText);
            TextViewBindingAdapter.setText(this.mboundView10, summary2LoseText);
        }
    }
}
