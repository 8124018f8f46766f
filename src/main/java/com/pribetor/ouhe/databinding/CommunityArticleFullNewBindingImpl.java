/*
 * Binds an article's detail model and a reply sort string to the views of a full article screen.
 * The constructor takes every view from one array built by mapBindings, clears the tags of the
 * views that receive values, and marks everything dirty. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the view groups whose bits are set. Bit 0x1 tracks the
 * model, 0x2 the sort string and 0x4 a full invalidation.
 */
package com.pribetor.ouhe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;

/**
 * Fills the abstract view fields of CommunityArticleFullNewBinding and supplies the binding logic
 * for its two inherited variables, mContentDetail and mSortDesc.
 */
public class CommunityArticleFullNewBindingImpl extends CommunityArticleFullNewBinding  {

    /**
     * Stays null, so mapBindings is told there are no included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that receive no values to slots 17 to 41 of the bindings array. Slots
     * 0 to 16 are the views whose tags the constructor clears, so the array needs 42 entries,
     * which is the count the public constructor passes to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 17);
        sViewsWithIds.put(R.id.community_share, 18);
        sViewsWithIds.put(R.id.community_delete, 19);
        sViewsWithIds.put(R.id.app_bar_layout, 20);
        sViewsWithIds.put(R.id.community_content_layout, 21);
        sViewsWithIds.put(R.id.community_match_linear_layout, 22);
        sViewsWithIds.put(R.id.community_img_linear_layout, 23);
        sViewsWithIds.put(R.id.community_vote_linear_layout, 24);
        sViewsWithIds.put(R.id.community_vote_total_number, 25);
        sViewsWithIds.put(R.id.community_vote_btn, 26);
        sViewsWithIds.put(R.id.community_reward_layout, 27);
        sViewsWithIds.put(R.id.community_reward_btn, 28);
        sViewsWithIds.put(R.id.community_reward_text, 29);
        sViewsWithIds.put(R.id.collect_layout, 30);
        sViewsWithIds.put(R.id.like_layout, 31);
        sViewsWithIds.put(R.id.reply_all_layout, 32);
        sViewsWithIds.put(R.id.community_reply_tabs, 33);
        sViewsWithIds.put(R.id.reply_time_layout, 34);
        sViewsWithIds.put(R.id.community_reply_pager, 35);
        sViewsWithIds.put(R.id.community_edit_layout, 36);
        sViewsWithIds.put(R.id.community_edit, 37);
        sViewsWithIds.put(R.id.community_edit_btn, 38);
        sViewsWithIds.put(R.id.community_reply_add_other, 39);
        sViewsWithIds.put(R.id.community_reply_add_img, 40);
        sViewsWithIds.put(R.id.community_reply_guanzhu, 41);
    }
    /**
     * Slots 8, 9, 11, 12, 13, 15 and 16 of the bindings array receive values but have no field in
     * the superclass, so they are held privately here.
     */
    @Nullable
    private final android.widget.TextView mboundView11;
    @Nullable
    private final android.widget.TextView mboundView12;
    @Nullable
    private final android.widget.TextView mboundView13;
    @Nullable
    private final android.widget.TextView mboundView15;
    @Nullable
    private final android.widget.ImageView mboundView16;
    @Nullable
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view tree and returns the 42-slot array indexed as in
     * sViewsWithIds, which the private constructor unpacks.
     */
    public CommunityArticleFullNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The index and cast for each argument must match the superclass constructor's parameter order
     * exactly; a wrong index either throws ClassCastException or stores the wrong view. The 0
     * passed to super is the number of observable local fields, which is why onFieldChange has
     * nothing to handle.
     */
    private CommunityArticleFullNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pribetor.ouhe.views.TitleBar) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of each bound view once the superclass has stored it in a field; this can
        // only follow the super call.
        this.collectImg.setTag(null);
        this.createTime.setTag(null);
        this.fineView.setTag(null);
        this.followView.setTag(null);
        this.likeImg.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nickName.setTag(null);
        this.rootLayout.setTag(null);
        this.userImage.setTag(null);
        this.userTitle.setTag(null);
        this.voteLableView.setTag(null);
        // Links the root view to this binding. invalidateAll then replaces the all-ones initial
        // value of mDirtyFlags with 0x4, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in. Because 0x4 is in both masks used by executeBindings
     * (0x5 and 0x6), that bit alone refreshes both view groups, so the earlier bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or invalidateAll until
     * executeBindings clears the flags.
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
     * Routes the generic setter by id; 5 and 22 are the ids the two setters pass to
     * notifyPropertyChanged. An unknown id changes nothing and returns false, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setContentDetail((com.pribetor.ouhe.models.CommunityArticleFullModel) variable);
        }
        else if (22 == variableId) {
            setSortDesc((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1, so the next pass refreshes the model-driven views and
     * leaves the rotation alone. A null model is accepted; every value read from it then stays
     * null before the CommunityTransfer conversions.
     */
    @Override
    public void setContentDetail(@Nullable com.pribetor.ouhe.models.CommunityArticleFullModel ContentDetail) {
        this.mContentDetail = ContentDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the sort string and sets bit 0x2. For example, with flags 0x2 the model block is
     * skipped (0x2 & 0x5 is 0) and only the rotation is updated (0x2 & 0x6 is 2).
     */
    @Override
    public void setSortDesc(@Nullable java.lang.String SortDesc) {
        this.mSortDesc = SortDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The field count given to super is 0, so no observable field is ever registered and there is
     * no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every view value into locals first and applies them afterwards. Each stage is gated
     * by the same masks: 0x5 for a new model or a full refresh, and 0x6 for a new sort string or a
     * full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock. A setter that runs during binding then
        // sets fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works on one model and one sort string
        // even if a setter replaces them meanwhile.
        com.pribetor.ouhe.models.CommunityArticleFullModel contentDetail = mContentDetail;
        java.lang.String nickName = null;
        java.lang.Integer browseNumber = null;
        boolean fine = false;
        int likeDrawColor = 0;
        java.lang.Long subTime = null;
        java.lang.Long createTime = null;
        java.lang.String newPortrait = null;
        android.graphics.drawable.Drawable likeDraw = null;
        java.lang.Integer newPortraitType = null;
        int replySortInt = 0;
        java.lang.Integer isLike = null;
        java.lang.Integer likeNumber = null;
        java.lang.String likeNumberStr = null;
        java.lang.String collectNumberStr = null;
        boolean contentVotesNull = false;
        java.lang.Integer collectNumber = null;
        java.lang.Integer isCollect = null;
        android.graphics.drawable.Drawable collectDraw = null;
        java.lang.String isFollowText = null;
        java.lang.Integer commentNumber = null;
        java.lang.Integer isFollow = null;
        java.lang.Integer isFine = null;
        int collectDrawColor = 0;
        java.lang.String userTitle = null;
        java.lang.String commentNumberStr = null;
        java.lang.String sortDesc = mSortDesc;
        com.alibaba.fastjson.JSONArray contentVotes = null;
        java.lang.String title = null;
        java.lang.String content = null;
        java.lang.String browseNumberStr = null;

        // When the model is null its getters are skipped and every read value stays null, but the
        // CommunityTransfer conversions below still run, with null arguments.
        if ((dirtyFlags & 0x5L) != 0) {



                if (contentDetail != null) {
                    // read contentDetail.isCollect
                    isCollect = contentDetail.getIsCollect();
                    // read contentDetail.browseNumber
                    browseNumber = contentDetail.getBrowseNumber();
                    // read contentDetail.newPortrait
                    newPortrait = contentDetail.getNewPortrait();
                    // read contentDetail.isLike
                    isLike = contentDetail.getIsLike();
                    // read contentDetail.commentNumber
                    commentNumber = contentDetail.getCommentNumber();
                    // read contentDetail.isFollow
                    isFollow = contentDetail.getIsFollow();
                    // read contentDetail.isFine
                    isFine = contentDetail.getIsFine();
                    // read contentDetail.likeNumber
                    likeNumber = contentDetail.getLikeNumber();
                    // read contentDetail.title
                    title = contentDetail.getTitle();
                    // read contentDetail.contentVotes
                    contentVotes = contentDetail.getContentVotes();
                    // read contentDetail.collectNumber
                    collectNumber = contentDetail.getCollectNumber();
                    // read contentDetail.content
                    content = contentDetail.getContent();
                    // read contentDetail.subTime
                    subTime = contentDetail.getSubTime();
                    // read contentDetail.createTime
                    createTime = contentDetail.getCreateTime();
                    // read contentDetail.newPortraitType
                    newPortraitType = contentDetail.getNewPortraitType();
                    // read contentDetail.userTitle
                    userTitle = contentDetail.getUserTitle();
                    // read contentDetail.nickName
                    nickName = contentDetail.getNickName();
                }


                // read CommunityTransfer.getCollectDraw(isCollect)
                collectDraw = com.pribetor.ouhe.transfer.CommunityTransfer.getCollectDraw(isCollect);
                // read CommunityTransfer.getCollectDrawColor(isCollect)
                collectDrawColor = com.pribetor.ouhe.transfer.CommunityTransfer.getCollectDrawColor(isCollect);
                // read CommunityTransfer.getNumberStr(browseNumber,"阅读量")
                browseNumberStr = com.pribetor.ouhe.transfer.CommunityTransfer.getNumberStr(browseNumber, "阅读量");
                // read CommunityTransfer.getLikeDrawColor(isLike)
                likeDrawColor = com.pribetor.ouhe.transfer.CommunityTransfer.getLikeDrawColor(isLike);
                // read CommunityTransfer.getLikeDraw(isLike)
                likeDraw = com.pribetor.ouhe.transfer.CommunityTransfer.getLikeDraw(isLike);
                // read CommunityTransfer.getNumberStr(commentNumber,"评论")
                commentNumberStr = com.pribetor.ouhe.transfer.CommunityTransfer.getNumberStr(commentNumber, "评论");
                // read CommunityTransfer.getFollowText(isFollow)
                isFollowText = com.pribetor.ouhe.transfer.CommunityTransfer.getFollowText(isFollow);
                // read CommunityTransfer.isFine(isFine)
                fine = com.pribetor.ouhe.transfer.CommunityTransfer.isFine(isFine);
                // read CommunityTransfer.getNumberStr(likeNumber,"点赞")
                likeNumberStr = com.pribetor.ouhe.transfer.CommunityTransfer.getNumberStr(likeNumber, "点赞");
                // the vote label is hidden when the article has no votes
                contentVotesNull = contentVotes == null;
                // read CommunityTransfer.getNumberStr(collectNumber,"收藏")
                collectNumberStr = com.pribetor.ouhe.transfer.CommunityTransfer.getNumberStr(collectNumber, "收藏");
        }

        // Converts the sort string into the int that becomes the rotation of mboundView16, in
        // degrees.
        if ((dirtyFlags & 0x6L) != 0) {

                // read CommunityTransfer.getReplySort(sortDesc)
                replySortInt = com.pribetor.ouhe.transfer.CommunityTransfer.getReplySort(sortDesc);
        }
        // Applies the model values. safeUnbox turns a null subTime or createTime into 0 before
        // bindCreatTime receives them along with the date pattern. fineView gets the negation of
        // fine as its gone flag, and the vote label gets true whenever contentVotes is null,
        // including when there is no model.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectImg, collectDraw);
            com.pribetor.ouhe.adapter.BindingAdapters.bindCreatTime(this.createTime, androidx.databinding.ViewDataBinding.safeUnbox(subTime), androidx.databinding.ViewDataBinding.safeUnbox(createTime), "yyyy-MM-dd HH:mm");
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.fineView, !fine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followView, isFollowText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeImg, likeDraw);
            // The collect and like counters also take the text colours derived from the collect
            // and like states.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, collectNumberStr);
                this.mboundView11.setTextColor(collectDrawColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, browseNumberStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, commentNumberStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, likeNumberStr);
                this.mboundView15.setTextColor(likeDrawColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, nickName);
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.userImage, newPortraitType, newPortrait, 18);
            com.pribetor.ouhe.adapter.BindingAdapters.bindUserTitle(this.userTitle, userTitle);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.voteLableView, contentVotesNull);
        }
        // Runs only for a new sort string or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            // View.setRotation exists only from API level 11, so on older builds the view is left
            // unrotated.
            if (getBuildSdkInt() >= 11) { mboundView16.setRotation(replySortInt);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
