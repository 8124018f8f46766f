/*
 * Binds a reply item to its row and forwards delete clicks to the presenter. setItem and
 * setPresenter record dirty bits and request a rebind. executeBindings then derives the quoted
 * title, the formatted time and the first image URL from the item, and hides the image card when
 * there is no image. On a full rebind it also attaches the single click listener to the delete
 * button. That listener calls back into _internalCallbackOnClick, which reads the current
 * presenter at click time, so a presenter change needs no view update.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

public class CommunityUserCenterReplyItemBindingImpl extends CommunityUserCenterReplyItemBinding implements com.pribetor.ouhe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views map to slots 6 to 9 of the 10-slot bindings array, matching the casts for
        // content, barrier3, cardView6 and view9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.barrier3, 7);
        sViewsWithIds.put(R.id.cardView6, 8);
        sViewsWithIds.put(R.id.view9, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public CommunityUserCenterReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunityUserCenterReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // The remaining views were found through tags in slots 0 to 5. Clearing those tags frees
        // them once mapping is done.
        this.cardView5.setTag(null);
        this.deleteButton.setTag(null);
        this.imageView10.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 1);
        // The listener has to exist before invalidateAll, because the full rebind it triggers is
        // the point where the listener is attached to deleteButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is part of the 0x5 mask for item values, and it
                // is the only bit that attaches the click listener.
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
        // Id 9 goes to setItem and id 18 goes to setPresenter, matching the ids each setter
        // notifies. Other ids return false.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.OtherContentReplyItem) variable);
        }
        else if (18 == variableId) {
            setPresenter((com.pribetor.ouhe.fragments.CommunityUserArticlesReply.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.bean.OtherContentReplyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pribetor.ouhe.fragments.CommunityUserArticlesReply.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is recorded, but executeBindings tests no mask that contains it, so the pass
            // triggered by a new presenter changes no view. Clicks still pick up the new
            // presenter, because the callback reads it each time.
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
            // The bits are copied and cleared under the lock, so changes made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.bean.OtherContentReplyItem item = mItem;
        com.pribetor.ouhe.fragments.CommunityUserArticlesReply.Presenter presenter = mPresenter;
        java.lang.String itemContentImgUrl0 = null;
        long itemCreateTime = 0;
        java.lang.String itemContentTitle = null;
        java.util.List<java.lang.String> itemContentImgUrl = null;
        boolean itemContentImgUrlNull = false;
        java.lang.String currentItemSubTimeToStringYyyyMmDdHhMm = null;
        java.lang.String stringItemContentTitle = null;
        long itemSubTime = 0;
        boolean booleanItemContentImgUrlSizeZero = false;
        boolean itemContentImgUrlNullBooleanItemContentImgUrlSizeZero = false;

        // 0x5 selects either the item bit or the full-rebind bit.
        long flag = dirtyFlags & 0x5L;
        if (flag != 0) {

                // A null item leaves both times at 0 and the title and image list null.
                if (item != null) {
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.subTime
                    itemSubTime = item.getSubTime();
                    // read item.contentTitle
                    itemContentTitle = item.getContentTitle();
                    // read item.contentImgUrl
                    itemContentImgUrl = item.getContentImgUrl();
                }
                // read GlobalTransfer.publishTimeFormat(item.subTime, item.createTime, "yyyy-MM-dd HH:mm")
                currentItemSubTimeToStringYyyyMmDdHhMm = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(itemSubTime, itemCreateTime, "yyyy-MM-dd HH:mm");
                // read "原贴：" + item.contentTitle
                stringItemContentTitle = "原贴：" + itemContentTitle;
                // read item.contentImgUrl == null
                itemContentImgUrlNull = (itemContentImgUrl) == (null);
                // 0x10 marks a null image list and 0x8 a list that is present. The list size is
                // read below only in the 0x8 case.
                if (flag != 0) {
                    if (itemContentImgUrlNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read item.contentImgUrl[0]
                if (itemContentImgUrl != null) {
                    // getFromList returns null for an index outside the list, so an empty list
                    // passes a null URL to bindNetworkImg.
                    itemContentImgUrl0 = getFromList(itemContentImgUrl, 0);
                }
        }
        // For example, a list of two URLs gives size 2 and the result false, while an empty list
        // gives size 0 and the result true.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read item.contentImgUrl == null ? 0 : item.contentImgUrl.size()
                    int itemContentImgUrlSize = ((itemContentImgUrl) == (null) ? (0) : (itemContentImgUrl.size()));
                    // read item.contentImgUrl.size() == 0
                    booleanItemContentImgUrlSizeZero = ((itemContentImgUrlSize) == (0));
        }

        // The card is gone when the list is null or empty. A null list short-circuits to true
        // without the size being read.
        if ((flag) != 0) {

            // read item.contentImgUrl == null ? true : item.contentImgUrl.size() == 0
            itemContentImgUrlNullBooleanItemContentImgUrlSizeZero = ((itemContentImgUrlNull) ? (true) : (booleanItemContentImgUrlSizeZero));
        }
        // These four views are refreshed together on an item change or a full rebind. The title
        // text is the fixed prefix joined to the content title, so a null title appears as the
        // text null.
        if ((flag) != 0) {

            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.cardView5, itemContentImgUrlNullBooleanItemContentImgUrlSizeZero);
            com.pribetor.ouhe.adapter.BindingAdapters.bindNetworkImg(this.imageView10, itemContentImgUrl0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringItemContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, currentItemSubTimeToStringYyyyMmDdHhMm);
        }
        // The listener is attached only on a full rebind. The callback is final and looks up the
        // presenter itself, so it never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteButton.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pribetor.ouhe.fragments.CommunityUserArticlesReply.Presenter presenter = mPresenter;
        // Only one callback exists, so sourceId is not checked. A click before any presenter is
        // set does nothing.
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);


        if (presenterJavaLangObjectNull) {



            presenter.onItemDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
