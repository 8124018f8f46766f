/*
 * Fills the note pager item's views from a NoteShortModel and routes a click on the user row to
 * the author's community page. setItem sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears those bits under a lock, reads the item once, and
 * pushes text, images and visibility into both the "me" and "other" copies of the views. The click
 * listener is attached only on a full invalidation. The callback reads mItem at click time, so a
 * later setItem changes where the next click goes.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.generated.callback.OnClickListener;
import com.pribetor.ouhe.transfer.GlobalTransfer;

public class MatchAnalysisTabNotePagerItemBindingImpl extends MatchAnalysisTabNotePagerItemBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13–19 of the bindings array, for views found only by id rather
        // than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.me_container, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.user_container, 15);
        sViewsWithIds.put(R.id.jjzj, 16);
        sViewsWithIds.put(R.id.lianhong, 17);
        sViewsWithIds.put(R.id.other_container, 18);
        sViewsWithIds.put(R.id.price1, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable frame that receives mCallback7; tapping it opens the note author's page.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Portrait image of the author, filled by bindPortrait.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Expert badge, hidden when the author is not flagged as an expert.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shows the author's nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public MatchAnalysisTabNotePagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots, one per bound or id-mapped view, which matches the highest index 19
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MatchAnalysisTabNotePagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each array slot to the matching abstract-class field; for example slot 1 becomes
        // title and slot 9 becomes title1, so the two copies of each text are different views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the binding tags so these views no longer carry the layout's marker tags after
        // binding.
        this.content.setTag(null);
        this.content1.setTag(null);
        this.hitImg.setTag(null);
        this.hitImg1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.time.setTag(null);
        this.time1.setTag(null);
        this.title.setTag(null);
        this.title1.setTag(null);
        // Marks the root so a later bind call on this view can find this existing binding.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Forces the first executeBindings to set every view and to attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "everything changed"; together with 0x1 it forms the 0x5 mask that
                // redraws the item views, and it alone attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 9 and 17 are the generated BR ids for item and position; any other id
        // leaves variableSet false so the caller can tell nothing matched.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.NoteShortModel) variable);
        }
        else if (17 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribetor.ouhe.models.NoteShortModel Item) {
        // The field is written before the flag so the rebind pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for property 9 before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mPosition, so a new position does not change the views.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked here (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under one lock, so a setItem that arrives
        // during binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemUserNewPortraitType = null;
        android.graphics.drawable.Drawable hitLabel = null;
        long itemPublishTimeV = 0;
        int hitStateV = 0;
        com.pribetor.ouhe.models.NoteMatch itemMatch = null;
        java.lang.String itemTime = null;
        java.lang.String itemUserNewPortrait = null;
        boolean notItemUserIsExpert = false;
        java.lang.String itemContent = null;
        com.pribetor.ouhe.models.NoteUser itemUser = null;
        java.lang.String itemUserNickname = null;
        java.lang.Boolean itemUserIsExpert = null;
        java.lang.String itemTitle = null;
        java.lang.Long itemPublishTime = null;
        java.lang.String itemTimeLabel = null;
        com.pribetor.ouhe.models.NoteShortModel item = mItem;

        // Runs when the item changed (0x1) or everything was invalidated (0x4); a plain
        // invalidation therefore also re-reads the current item.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default, so texts become null and the
                // numbers become 0.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.user
                    itemUser = item.getUser();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.publishTime
                    itemPublishTime = item.getPublishTime();
                    // read item.match
                    itemMatch = item.getMatch();
                }


                if (itemUser != null) {
                    // read item.user.nickname
                    itemUserNickname = itemUser.getNickname();
                    // read item.user.newPortrait
                    itemUserNewPortrait = itemUser.getNewPortrait();
                    // read item.user.newPortraitType
                    itemUserNewPortraitType = itemUser.getNewPortraitType();
                    // read item.user.isExpert
                    itemUserIsExpert = itemUser.getIsExpert();
                }
            // read item.publishTime
            itemPublishTimeV = androidx.databinding.ViewDataBinding.safeUnbox(itemPublishTime);

            // A missing match leaves hitStateV at 0, which getHitLabel then receives like any
            // other state.
            if (itemMatch != null) {
                // read item.match.hitState
                hitStateV = itemMatch.getHitState();
            }
            // read !item.user.isExpert
            notItemUserIsExpert = !androidx.databinding.ViewDataBinding.safeUnbox(itemUserIsExpert);
            // read GlobalTransfer.publishTimeFormat(item.publishTime, item.publishTime, "yyyy-MM-dd HH:mm")
            itemTime = GlobalTransfer.publishTimeFormat(itemPublishTimeV, itemPublishTimeV, "yyyy-MM-dd HH:mm");
            // read GlobalTransfer.getHitLabel(item.match.hitState)
            hitLabel = GlobalTransfer.getHitLabel(hitStateV);
            // read GlobalTransfer.publishTimeFormat(item.publishTime, item.publishTime, "yyyy-MM-dd HH:mm") + "发布"
            itemTimeLabel = itemTime + "发布";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applies the badge visibility first; each pair of views after it (content/content1,
            // hitImg/hitImg1, time/time1, title/title1) gets the same value.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView7, notItemUserIsExpert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content1, itemContent);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hitImg, hitLabel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hitImg1, hitLabel);
            // The final argument 16 goes to the app's bindPortrait adapter together with the
            // portrait type and URL.
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.mboundView6, itemUserNewPortraitType, itemUserNewPortrait, 16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time1, itemTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, itemTitle);
        }
        // The listener is set only on the 0x4 pass, so a later setItem does not reattach it; the
        // callback reads the current mItem itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView5.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pribetor.ouhe.models.NoteShortModel item = mItem;
        // item.user
        com.pribetor.ouhe.models.NoteUser itemUser = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.user != null
        boolean itemUserJavaLangObjectNull = false;



        // Copies mItem into a local first, so a concurrent setItem cannot switch the item between
        // the null check and the read.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemUser = item.getUser();

            itemUserJavaLangObjectNull = (itemUser) != (null);
            if (itemUserJavaLangObjectNull) {




                // Navigates only when both the item and its user exist; otherwise the click does
                // nothing.
                GlobalTransfer.gotoCommunityUser(callbackArg_0, itemUser.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
