/*
 * Fills the content item card from an ArticleShortModel and forwards delete clicks to the
 * presenter. Each setter stores its variable, sets a bit in mDirtyFlags (0x1 item, 0x2 presenter,
 * 0x4 full refresh from invalidateAll) and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the views that the set bits touch. The
 * presenter is read only at click time, through mCallback13 and _internalCallbackOnClick.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.generated.callback.OnClickListener;

public class CommunityUserCenterContentItemBindingImpl extends CommunityUserCenterContentItemBinding implements com.pribetor.ouhe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions go to slots 10 to 12 of the 13-slot array
        // that mapBindings fills. Slots 0 to 9 are the views the constructor reads as bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.red_point, 10);
        sViewsWithIds.put(R.id.barrier3, 11);
        sViewsWithIds.put(R.id.view10, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public CommunityUserCenterContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommunityUserCenterContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        // Each view's lookup tag is cleared once the view has been taken from the array.
        this.cardView.setTag(null);
        this.cardView5.setTag(null);
        this.deleteButton.setTag(null);
        this.imageView10.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Runs after mCallback13 is created, so the full refresh that attaches the listener never
        // sees it unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones starting value. 0x4 alone
                // passes both the 0x5 and the 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 9 and 18 are the ids the setters pass to notifyPropertyChanged. Any other id changes
        // nothing and returns false, so a caller can tell the variable was not taken.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.ArticleShortModel) variable);
        }
        else if (18 == variableId) {
            setPresenter((com.pribetor.ouhe.fragments.CommunityUserArticlesMain.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.ArticleShortModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pribetor.ouhe.fragments.CommunityUserArticlesMain.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested anywhere in executeBindings, so a presenter change alone
            // rewrites no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            // Copying and clearing under the lock means a setter that runs during binding adds
            // fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.ArticleShortModel item = mItem;
        com.pribetor.ouhe.fragments.CommunityUserArticlesMain.Presenter presenter = mPresenter;

        boolean itemMatchIdsIsNull = false;
        boolean itemImageUrlsIsNull = false;
        boolean itemMultipleChoiceIsMinusOne = false;
        java.lang.String matchString = null;
        java.lang.String publishTimeString = null;
        java.lang.String firstImageUrl = null;
        java.lang.Integer itemMultipleChoice = null;
        java.util.List<java.lang.String> itemImageUrls = null;
        java.lang.String itemTitle = null;
        java.util.List<com.pribetor.ouhe.models.CommunityMatchModel> itemMatchIds = null;
        java.lang.Long itemSubTime = null;
        java.lang.Long itemCreateTime = null;
        java.lang.String itemContent = null;

        // 0x5 covers an item change or a full refresh. With a null item every field stays null, so
        // both cards are hidden, the texts are cleared and both times unbox to 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemMultipleChoice = item.getMultipleChoice();
                itemTitle = item.getTitle();
                itemCreateTime = item.getCreateTime();
                itemSubTime = item.getSubTime();
                itemMatchIds = item.getMatchIds();
                itemImageUrls = item.getContentImgUrl();
                itemContent = item.getContent();
            }

            // Called even when itemMatchIds is null.
            matchString = com.pribetor.ouhe.transfer.CommunityHomeTransfer.getMatchString(itemMatchIds);
            // the match and image cards are hidden when their lists are missing
            itemMatchIdsIsNull = (itemMatchIds) == (null);
            itemImageUrlsIsNull = (itemImageUrls) == (null);
            if (itemImageUrls != null) {
                // getFromList returns null for an index out of range. An empty list therefore
                // shows the image card with no image, because only a null list hides it.
                firstImageUrl = getFromList(itemImageUrls, 0);
            }
            // safeUnbox turns a null choice into 0, so only an explicit -1 hides mboundView9.
            itemMultipleChoiceIsMinusOne = androidx.databinding.ViewDataBinding.safeUnbox(itemMultipleChoice) == -1;
            // A missing sub time or create time unboxes to 0 before formatting with the pattern.
            publishTimeString = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(androidx.databinding.ViewDataBinding.safeUnbox(itemSubTime), androidx.databinding.ViewDataBinding.safeUnbox(itemCreateTime), "yyyy-MM-dd HH:mm");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.cardView, itemMatchIdsIsNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.cardView5, itemImageUrlsIsNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindNetworkImg(this.imageView10, firstImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, matchString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, publishTimeString);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView9, itemMultipleChoiceIsMinusOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, itemContent);
        }
        // Set only on a full refresh. The listener never needs replacing because it calls back
        // into this binding, which reads the current presenter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pribetor.ouhe.fragments.CommunityUserArticlesMain.Presenter presenter = mPresenter;
        boolean presenterNotNull = false;


        // A null presenter makes a click do nothing. sourceId is not checked because this binding
        // has only one callback.
        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {


            presenter.onItemDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
