/*
 * Binds one short community-article card to its views. An ArticleShortModel supplies text, images
 * and visibility, four LiveData<Integer> values supply like and collect counts and states, and a
 * CommunityHomePresenter receives clicks. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind, and LiveData changes set the same bits through onFieldChange.
 * executeBindings then takes and clears the flags under the object's lock and updates only the
 * view groups whose inputs changed. Six click listeners route back through
 * _internalCallbackOnClick by source id. The constructor tags views and creates listeners before
 * invalidateAll asks for the first full bind.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

public class CommunityArticleShortNewBindingImpl extends CommunityArticleShortNewBinding implements com.pribetor.ouhe.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views that mapBindings finds by id; slots
     * 23 and 24 become the two plain View fields and slot 25 an ImageView passed to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set in the static block so that every instance shares one lookup table instead of
        // building it per inflation.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.imageView4, 25);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Each mboundViewN holds the view stored at index N of the bindings array; these views are
     * written in executeBindings but kept only in this class.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView22;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each mCallbackN wraps this binding with source id N. The ids are 1 for the portrait, 2 to 4
     * for the three content images, 5 for shoucanButton and 6 for likeButton, matching the cases
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point: mapBindings walks the root's view tree into an array of 26 slots,
     * indices 0 to 25, which the private constructor then unpacks.
     */
    public CommunityArticleShortNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must exceed the highest index used below, which is 25, or the array reads
        // would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CommunityArticleShortNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the LiveData registration slots
        // 0 to 3 used by the setters and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        // Clearing each view's tag drops the marker that mapBindings used to locate it, leaving
        // the tag free for other use.
        this.cardView.setTag(null);
        this.collectImg.setTag(null);
        this.imageView7.setTag(null);
        this.imgs.setTag(null);
        this.likeButton.setTag(null);
        this.likeImg.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.portrait.setTag(null);
        this.shoucanButton.setTag(null);
        this.textView15.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.time.setTag(null);
        // Links this binding to its root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 3);
        // Called last, after every field is assigned, because the bind it requests reads all views
        // and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x80 is contained in every mask tested in executeBindings
                // (for example 0x90 & 0x80 = 0x80), so this one bit makes each view group refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, that is between a setter or LiveData change and the next
     * executeBindings, which zeroes the flags.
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
     * Maps integer variable ids to setters: 9 item, 18 presenter, 11 likeNumber, 8 isLike, 17
     * position, 4 collectNumber, 7 isCollect. It returns false for any other id. A value of the
     * wrong type throws ClassCastException, and a null value for id 17 throws NullPointerException
     * on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.ArticleShortModel) variable);
        }
        else if (18 == variableId) {
            setPresenter((com.pribetor.ouhe.presenter.CommunityHomePresenter) variable);
        }
        else if (11 == variableId) {
            setLikeNumber((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (8 == variableId) {
            setIsLike((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (17 == variableId) {
            setPosition((int) variable);
        }
        else if (4 == variableId) {
            setCollectNumber((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (7 == variableId) {
            setIsCollect((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x10 (checked through mask 0x90), notifies property 9 and
     * schedules executeBindings; the item's fields are read only during that later pass.
     */
    public void setItem(@Nullable com.pribetor.ouhe.models.ArticleShortModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is set, but the presenter only matters at click time because the handlers read
     * mPresenter directly.
     */
    public void setPresenter(@Nullable com.pribetor.ouhe.presenter.CommunityHomePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Registration in slot 0 comes before the field is stored; it drops observation of any
     * previous LiveData in that slot and observes the new one, and the slot must match case 0 of
     * onFieldChange.
     */
    public void setLikeNumber(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> LikeNumber) {
        updateLiveDataRegistration(0, LikeNumber);
        this.mLikeNumber = LikeNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Same pattern as setLikeNumber, using slot 1 and bit 0x2.
     */
    public void setIsLike(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> IsLike) {
        updateLiveDataRegistration(1, IsLike);
        this.mIsLike = IsLike;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so setting it alone
     * refreshes no view.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * Same pattern using slot 2 and bit 0x4.
     */
    public void setCollectNumber(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> CollectNumber) {
        updateLiveDataRegistration(2, CollectNumber);
        this.mCollectNumber = CollectNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same pattern using slot 3 and bit 0x8.
     */
    public void setIsCollect(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> IsCollect) {
        updateLiveDataRegistration(3, IsCollect);
        this.mIsCollect = IsCollect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes; a true result makes the
     * binding schedule a rebind. Unknown slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLikeNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIsLike((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCollectNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeIsCollect((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole value; for example likeNumber posting 5 arrives here
     * and sets bit 0x1, so the next pass refreshes only the groups masked with 0x81.
     */
    private boolean onChangeLikeNumber(androidx.lifecycle.LiveData<java.lang.Integer> LikeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler; sets bit 0x2 so only the like icon and like text color are refreshed.
     */
    private boolean onChangeIsLike(androidx.lifecycle.LiveData<java.lang.Integer> IsLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler; sets bit 0x4 so only the collect count text is refreshed.
     */
    private boolean onChangeCollectNumber(androidx.lifecycle.LiveData<java.lang.Integer> CollectNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler; sets bit 0x8 so only the collect icon and its text color are refreshed.
     */
    private boolean onChangeIsCollect(androidx.lifecycle.LiveData<java.lang.Integer> IsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Flags and variables are captured first, then values are computed per
     * group, then views are written. The low bits come from the setters, while bits from 0x100
     * upward are added locally to record which branch of a text choice is needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals lets the whole pass work with one set of variables even if
        // a setter runs concurrently.
        com.pribetor.ouhe.models.ArticleShortModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.Integer> likeNumber = mLikeNumber;
        androidx.lifecycle.LiveData<java.lang.Integer> isLike = mIsLike;
        androidx.lifecycle.LiveData<java.lang.Integer> collectNumber = mCollectNumber;
        androidx.lifecycle.LiveData<java.lang.Integer> isCollect = mIsCollect;
        // These defaults stand when item or a LiveData is null: boxed values stay null, and
        // safeUnbox turns them into 0 or false.
        java.lang.Integer itemIsFine = null;
        java.lang.Integer itemBrowseNumber = null;
        java.lang.String itemUserTitle = null;
        java.lang.String itemTitle = null;
        java.lang.Long itemCreateTime = null;
        java.lang.String itemNickName = null;
        java.lang.Integer itemCommentNumber = null;
        java.lang.Integer itemMultipleChoice = null;
        java.util.List<com.pribetor.ouhe.models.CommunityMatchModel> itemMatchIds = null;
        java.lang.String itemContent = null;
        java.lang.Long itemSubTime = null;
        java.lang.String newPortrait = null;
        java.lang.Integer newPortraitType = null;
        java.util.List<java.lang.String> itemContentImgUrl = null;
        int itemBrowseNumberInt = 0;
        int itemCommentNumberInt = 0;
        boolean itemBrowseHidden = false;
        boolean itemCommentHidden = false;
        boolean itemIsFineZero = false;
        boolean itemMultipleChoiceNone = false;
        boolean itemMatchIdsJavaLangObjectNull = false;
        boolean itemContentImgUrlJavaLangObjectNull = false;
        boolean itemContentImgUrlItemIdOneJavaLangObjectNull = false;
        boolean itemContentImgUrlItemIdTwoJavaLangObjectNull = false;
        java.lang.String itemContentImgUrlItemIdZero = null;
        java.lang.String itemContentImgUrlItemIdOne = null;
        java.lang.String itemContentImgUrlItemIdTwo = null;
        java.lang.String itemMatchString = null;
        java.lang.String itemPublishTime = null;
        int valueOfLikeNumber = 0;
        boolean valueOfLikeNumberZero = false;
        android.graphics.drawable.Drawable likeDraw = null;
        int likeTextColor = 0;
        int valueOfCollectNumber = 0;
        boolean valueOfCollectNumberZero = false;
        android.graphics.drawable.Drawable collectDraw = null;
        int collectTextColor = 0;
        java.lang.String stringValueOfCollectNumber = null;
        java.lang.String stringValueOfLikeNumber = null;
        java.lang.String stringValueOfItemCommentNumber = null;
        java.lang.String stringValueOfItemBrowseNumber = null;
        java.lang.String collectText = null;
        java.lang.String likeText = null;
        java.lang.String commentText = null;
        java.lang.String browseText = null;

        // Mask 0x90 means the item changed (0x10) or a full bind was requested (0x80).
        if ((dirtyFlags & 0x90L) != 0) {

                // With a null item no getter runs, so every count unboxes to 0: the fine mark and
                // counts take their zero branches, multipleChoice 0 is not -1, and matchIds and
                // contentImgUrl both test as null.
                if (item != null) {
                    // read item.isFine
                    itemIsFine = item.getIsFine();
                    // read item.browseNumber
                    itemBrowseNumber = item.getBrowseNumber();
                    // read item.userTitle
                    itemUserTitle = item.getUserTitle();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.nickName
                    itemNickName = item.getNickName();
                    // read item.commentNumber
                    itemCommentNumber = item.getCommentNumber();
                    // read item.multipleChoice
                    itemMultipleChoice = item.getMultipleChoice();
                    // read item.matchIds
                    itemMatchIds = item.getMatchIds();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.subTime
                    itemSubTime = item.getSubTime();
                    // read item.newPortrait
                    newPortrait = item.getNewPortrait();
                    // read item.newPortraitType
                    newPortraitType = item.getNewPortraitType();
                    // read item.contentImgUrl
                    itemContentImgUrl = item.getContentImgUrl();
                }

                // read safeUnbox(item.isFine)
                int itemIsFineInt = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFine);
                // read safeUnbox(item.browseNumber)
                itemBrowseNumberInt = androidx.databinding.ViewDataBinding.safeUnbox(itemBrowseNumber);
                // read safeUnbox(item.createTime)
                long itemCreateTimeLong = androidx.databinding.ViewDataBinding.safeUnbox(itemCreateTime);
                // read safeUnbox(item.commentNumber)
                itemCommentNumberInt = androidx.databinding.ViewDataBinding.safeUnbox(itemCommentNumber);
                // read safeUnbox(item.multipleChoice)
                int itemMultipleChoiceInt = androidx.databinding.ViewDataBinding.safeUnbox(itemMultipleChoice);
                // read item.matchIds == null
                itemMatchIdsJavaLangObjectNull = (itemMatchIds) == (null);
                // read CommunityHomeTransfer.getMatchString(item.matchIds)
                itemMatchString = com.pribetor.ouhe.transfer.CommunityHomeTransfer.getMatchString(itemMatchIds);
                // read safeUnbox(item.subTime)
                long itemSubTimeLong = androidx.databinding.ViewDataBinding.safeUnbox(itemSubTime);
                // read item.contentImgUrl == null
                itemContentImgUrlJavaLangObjectNull = (itemContentImgUrl) == (null);
                // getFromList yields null for an index past the end of the list; with two URLs,
                // slot 2 is null, so the third image view is hidden and gets a null image.
                if (itemContentImgUrl != null) {
                    // read item.contentImgUrl[(0)]
                    itemContentImgUrlItemIdZero = getFromList(itemContentImgUrl, 0);
                    // read item.contentImgUrl[(2)]
                    itemContentImgUrlItemIdTwo = getFromList(itemContentImgUrl, 2);
                    // read item.contentImgUrl[(1)]
                    itemContentImgUrlItemIdOne = getFromList(itemContentImgUrl, 1);
                }

                // read safeUnbox(item.isFine) == 0
                itemIsFineZero = (itemIsFineInt) == (0);
                // read safeUnbox(item.browseNumber) == 0
                itemBrowseHidden = (itemBrowseNumberInt) == (0);
                // read safeUnbox(item.commentNumber) == 0
                itemCommentHidden = (itemCommentNumberInt) == (0);
                // read safeUnbox(item.multipleChoice) == -1
                itemMultipleChoiceNone = (itemMultipleChoiceInt) == (-1);
                // read GlobalTransfer.publishTimeFormat(safeUnbox(item.subTime), safeUnbox(item.createTime), "yyyy-MM-dd HH:mm")
                itemPublishTime = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(itemSubTimeLong, itemCreateTimeLong, "yyyy-MM-dd HH:mm");
                // read item.contentImgUrl[(2)] == null
                itemContentImgUrlItemIdTwoJavaLangObjectNull = (itemContentImgUrlItemIdTwo) == (null);
                // read item.contentImgUrl[(1)] == null
                itemContentImgUrlItemIdOneJavaLangObjectNull = (itemContentImgUrlItemIdOne) == (null);
                // Records which browse text is needed: 0x20000 when the count is 0 and a label is
                // shown, 0x10000 otherwise so the number is formatted below. The inner test
                // repeats the outer mask and holds here.
                if((dirtyFlags & 0x90L) != 0) {
                    if(itemBrowseHidden) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Same choice for comments: 0x8000 for the label when the count is 0, 0x4000 when
                // the number must be formatted.
                if((dirtyFlags & 0x90L) != 0) {
                    if(itemCommentHidden) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Mask 0x81 means likeNumber changed or a full bind; a null LiveData or a null value both
        // unbox to 0.
        if ((dirtyFlags & 0x81L) != 0) {

                // read safeUnbox(likeNumber.getValue())
                valueOfLikeNumber = androidx.databinding.ViewDataBinding.safeUnbox((likeNumber != null) ? (likeNumber.getValue()) : (null));
                // read safeUnbox(likeNumber.getValue()) == 0
                valueOfLikeNumberZero = (valueOfLikeNumber) == (0);
        // 0x2000 selects the like label and 0x1000 the numeric text; only 0x1000 gates the
        // String.valueOf step below.
        if((dirtyFlags & 0x81L) != 0) {
            if(valueOfLikeNumberZero) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        }
        // Mask 0x82 covers isLike changes and full binds; the icon and text color are computed
        // from the same value.
        if ((dirtyFlags & 0x82L) != 0) {
                java.lang.Integer valueOfIsLike = null;

                // A null LiveData leaves valueOfIsLike null, which is passed as is to getLikeDraw
                // and unboxes to 0, choosing the default like color.
                if (isLike != null) {
                    // read isLike.getValue()
                    valueOfIsLike = isLike.getValue();
                }

                // read CommunityTransfer.getLikeDraw(isLike.getValue())
                likeDraw = com.pribetor.ouhe.transfer.CommunityTransfer.getLikeDraw(valueOfIsLike);
                // read safeUnbox(isLike.getValue()) == 0
                boolean valueOfIsLikeZero = (androidx.databinding.ViewDataBinding.safeUnbox(valueOfIsLike)) == (0);
        if((dirtyFlags & 0x82L) != 0) {
            if(valueOfIsLikeZero) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // read getColorFromResource(mboundView22, safeUnbox(isLike.getValue()) == 0 ? R.color.colorCommunnityLikeDefault:R.color.colorCommunityLike)
                likeTextColor = getColorFromResource(mboundView22, (valueOfIsLikeZero) ? (R.color.colorCommunnityLikeDefault) : (R.color.colorCommunityLike));
        }
        // Mask 0x84 covers collectNumber changes and full binds; null unboxes to 0, giving the
        // label branch.
        if ((dirtyFlags & 0x84L) != 0) {

                // read safeUnbox(collectNumber.getValue())
                valueOfCollectNumber = androidx.databinding.ViewDataBinding.safeUnbox((collectNumber != null) ? (collectNumber.getValue()) : (null));
                // read safeUnbox(collectNumber.getValue()) == 0
                valueOfCollectNumberZero = (valueOfCollectNumber) == (0);
        // 0x800 selects the collect label and 0x400 the numeric text that is formatted below.
        if((dirtyFlags & 0x84L) != 0) {
            if(valueOfCollectNumberZero) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        }
        // Mask 0x88 covers isCollect changes and full binds; the collect icon and the mboundView17
        // text color come from this value.
        if ((dirtyFlags & 0x88L) != 0) {
                java.lang.Integer valueOfIsCollect = null;

                // A null LiveData leaves valueOfIsCollect null, so safeUnbox gives 0 and the
                // default color is chosen.
                if (isCollect != null) {
                    // read isCollect.getValue()
                    valueOfIsCollect = isCollect.getValue();
                }

                // read CommunityTransfer.getCollectDraw(isCollect.getValue())
                collectDraw = com.pribetor.ouhe.transfer.CommunityTransfer.getCollectDraw(valueOfIsCollect);
                // read safeUnbox(isCollect.getValue()) == 0
                boolean valueOfIsCollectZero = (androidx.databinding.ViewDataBinding.safeUnbox(valueOfIsCollect)) == (0);
        if((dirtyFlags & 0x88L) != 0) {
            if(valueOfIsCollectZero) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
                // read getColorFromResource(mboundView17, safeUnbox(isCollect.getValue()) == 0 ? R.color.colorCommunnityLikeDefault:R.color.colorCommunnityCollect)
                collectTextColor = getColorFromResource(mboundView17, (valueOfIsCollectZero) ? (R.color.colorCommunnityLikeDefault) : (R.color.colorCommunnityCollect));
        }

        // counts are only formatted when they are not replaced by a label
        if ((dirtyFlags & 0x400L) != 0) {
                // read String.valueOf(safeUnbox(collectNumber.getValue()))
                stringValueOfCollectNumber = java.lang.String.valueOf(valueOfCollectNumber);
        }
        // Set only for a nonzero like count: 12 likes set 0x1000 and format "12", while 0 likes
        // set 0x2000 and skip this step.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read String.valueOf(safeUnbox(likeNumber.getValue()))
                stringValueOfLikeNumber = java.lang.String.valueOf(valueOfLikeNumber);
        }
        // Formats the comment count only when 0x4000 was chosen, that is when the count is
        // nonzero.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read String.valueOf(safeUnbox(item.commentNumber))
                stringValueOfItemCommentNumber = java.lang.String.valueOf(itemCommentNumberInt);
        }
        // Formats the browse count only when 0x10000 was chosen, that is when the count is
        // nonzero.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read String.valueOf(safeUnbox(item.browseNumber))
                stringValueOfItemBrowseNumber = java.lang.String.valueOf(itemBrowseNumberInt);
        }

        // A zero count shows the community_collect string from mboundView17's resources; otherwise
        // the number formatted above is used.
        if ((dirtyFlags & 0x84L) != 0) {
                // read safeUnbox(collectNumber.getValue()) == 0 ? @string/community_collect : String.valueOf(...)
                collectText = (valueOfCollectNumberZero) ? (mboundView17.getResources().getString(R.string.community_collect)) : (stringValueOfCollectNumber);
        }
        // A zero count shows the community_like string from mboundView22's resources; otherwise
        // the formatted number is used.
        if ((dirtyFlags & 0x81L) != 0) {
                // read safeUnbox(likeNumber.getValue()) == 0 ? @string/community_like : String.valueOf(...)
                likeText = (valueOfLikeNumberZero) ? (mboundView22.getResources().getString(R.string.community_like)) : (stringValueOfLikeNumber);
        }
        // Comment and browse texts both depend only on the item, so they share the 0x90 mask; each
        // falls back to its resource label at 0.
        if ((dirtyFlags & 0x90L) != 0) {
                // read safeUnbox(item.commentNumber) == 0 ? @string/community_comment_count : String.valueOf(...)
                commentText = (itemCommentHidden) ? (textView18.getResources().getString(R.string.community_comment_count)) : (stringValueOfItemCommentNumber);
                // read safeUnbox(item.browseNumber) == 0 ? @string/community_browse_count : String.valueOf(...)
                browseText = (itemBrowseHidden) ? (textView19.getResources().getString(R.string.community_browse_count)) : (stringValueOfItemBrowseNumber);
        }

        // Writes every item-derived view: the null and zero tests computed above go to bindIsGone,
        // and image URLs, portrait data and strings go to their adapters.
        if ((dirtyFlags & 0x90L) != 0) {
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.cardView, itemMatchIdsJavaLangObjectNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindUserTitle(this.imageView7, itemUserTitle);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.imgs, itemContentImgUrlJavaLangObjectNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindNetworkImg(this.mboundView10, itemContentImgUrlItemIdZero);
            // For the second and third images the visibility test is applied before the URL for
            // the same view, and both come from one list lookup.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView11, itemContentImgUrlItemIdOneJavaLangObjectNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindNetworkImg(this.mboundView11, itemContentImgUrlItemIdOne);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView12, itemContentImgUrlItemIdTwoJavaLangObjectNull);
            com.pribetor.ouhe.adapter.BindingAdapters.bindNetworkImg(this.mboundView12, itemContentImgUrlItemIdTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemMatchString);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.mboundView2, itemIsFineZero);
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.portrait, newPortraitType, newPortrait, 18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, commentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, browseText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, itemNickName);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.textView8, itemMultipleChoiceNone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemPublishTime);
        }
        // Collect icon and its text color change together whenever isCollect or a full bind is
        // flagged.
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectImg, collectDraw);
            this.mboundView17.setTextColor(collectTextColor);
        }
        // Listeners are set only on a full bind; they never change, so an item or LiveData update
        // skips this block.
        if ((dirtyFlags & 0x80L) != 0) {
            this.likeButton.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback4);
            this.portrait.setOnClickListener(mCallback1);
            this.shoucanButton.setOnClickListener(mCallback5);
        }
        // Like icon and like text color change together under mask 0x82.
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeImg, likeDraw);
            this.mboundView22.setTextColor(likeTextColor);
        }
        // The collect text is written separately from its color because the count (0x4) and the
        // state (0x8) are flagged apart.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, collectText);
        }
        // The like text follows likeNumber (0x1), separately from the like state handled under
        // 0x82.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, likeText);
        }
    }

    /**
     * Receives the source id of the clicked listener and reads mItem and mPresenter at click time,
     * so a click uses the latest variables even before a rebind. When a required variable is null,
     * the case does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.pribetor.ouhe.models.ArticleShortModel item = mItem;



                // Despite its name, the flag is true when an item is present.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // Passes the clicked view and the item's user id to the community user
                    // navigation.
                    com.pribetor.ouhe.transfer.GlobalTransfer.gotoCommunityUser(callbackArg_0, item.getUserId());
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // presenter
                com.pribetor.ouhe.presenter.CommunityHomePresenter presenter = mPresenter;
                // item
                com.pribetor.ouhe.models.ArticleShortModel item = mItem;



                // Both presenter and item must be present; the click then passes image index 0 and
                // the item's whole URL list.
                presenterJavaLangObjectNull = (presenter) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((presenterJavaLangObjectNull) && (itemJavaLangObjectNull)) {



                    // Index 0 matches mboundView10, which shows list slot 0.
                    presenter.onImgClick(callbackArg_0, 0, item.getContentImgUrl());
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // presenter
                com.pribetor.ouhe.presenter.CommunityHomePresenter presenter = mPresenter;
                // item
                com.pribetor.ouhe.models.ArticleShortModel item = mItem;



                // Same checks as case 2, for the second image view.
                presenterJavaLangObjectNull = (presenter) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((presenterJavaLangObjectNull) && (itemJavaLangObjectNull)) {



                    // Index 1 matches mboundView11, which shows list slot 1.
                    presenter.onImgClick(callbackArg_0, 1, item.getContentImgUrl());
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // presenter
                com.pribetor.ouhe.presenter.CommunityHomePresenter presenter = mPresenter;
                // item
                com.pribetor.ouhe.models.ArticleShortModel item = mItem;



                // Same checks as case 2, for the third image view.
                presenterJavaLangObjectNull = (presenter) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if ((presenterJavaLangObjectNull) && (itemJavaLangObjectNull)) {



                    // Index 2 matches mboundView12, which shows list slot 2.
                    presenter.onImgClick(callbackArg_0, 2, item.getContentImgUrl());
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pribetor.ouhe.presenter.CommunityHomePresenter presenter = mPresenter;


                // The collect click needs only the presenter; no item data is passed, just the
                // clicked view.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Fired from shoucanButton through mCallback5.
                    presenter.onCollectClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pribetor.ouhe.presenter.CommunityHomePresenter presenter = mPresenter;


                // The like click likewise needs only the presenter and passes just the clicked
                // view.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Fired from likeButton through mCallback6.
                    presenter.onLikeClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1 likeNumber, 0x2 isLike, 0x4 collectNumber, 0x8 isCollect, 0x10 item, 0x20 presenter, 0x80 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
