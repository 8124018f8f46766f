/*
 * Fills a note card from a NoteShortModel. setItem stores the model and marks it dirty, and the
 * data binding runtime later calls executeBindings. That pass reads the model, its user, the
 * user's achievement and the match, then turns them into strings, drawables, a colour and gone
 * flags and writes them into the views. A long bit mask, guarded by this object's lock, records
 * what must be rebound: 0x1 for a new item and 0x2 for a full invalidation. Higher bits are chosen
 * during the pass to decide which optional texts get built. A click on the user portrait reads the
 * current item at click time and passes its user's id to GlobalTransfer.gotoCommunityUser.
 */
package com.pribetor.ouhe.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.models.NoteMatch;
import com.pribetor.ouhe.models.NoteShortModel;
import com.pribetor.ouhe.models.NoteTeam;
import com.pribetor.ouhe.models.NoteUser;
import com.pribetor.ouhe.models.NoteUserAchievement;
import com.pribetor.ouhe.models.NoteUserHits;
import com.pribetor.ouhe.transfer.CommunityTransfer;
import com.pribetor.ouhe.transfer.GlobalTransfer;
import com.pribetor.ouhe.transfer.NoteTransfer;

import java.util.List;

public class NoteShortBindingImpl extends NoteShortBinding implements com.pribetor.ouhe.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * collect_button is the only view located by resource id. It fills slot 20 of the 21-slot
     * bindings array and gets no bound values here; slots 0 to 19 are matched from their layout
     * tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collect_button, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Receives the note_ou_label or note_ya_label drawable, chosen from item.type.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the user's nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the note title.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the note content.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Collects the root's 21 views into an array and hands it to the private constructor. The one
     * id-only view comes through sViewsWithIds.
     */
    public NoteShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type in the exact order of the superclass constructor's
     * parameters, so a slot index and its parameter position must stay in step. The 0 is the
     * number of observed local fields, which is why onFieldChange has nothing to handle.
     */
    private NoteShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tag left on each mapped view; mboundView0 to mboundView8 are assigned
        // and cleared in the same way.
        this.certifiedExpert.setTag(null);
        this.collectImg.setTag(null);
        this.collectNumber.setTag(null);
        this.freeLabel.setTag(null);
        this.homeVsAway.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noteHitContainer.setTag(null);
        this.noteHitContinuance.setTag(null);
        this.noteHitOdd.setTag(null);
        this.noteHitStatistics.setTag(null);
        this.notePayback.setTag(null);
        this.notePaybackContainer.setTag(null);
        this.notePrice.setTag(null);
        this.noteUserImage.setTag(null);
        this.returnLabel.setTag(null);
        this.showTime.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 1);
        // The callback above carries source id 1 back to _internalCallbackOnClick. invalidateAll
        // then schedules the first full pass, and that pass is what attaches the callback to the
        // portrait.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2 instead of OR-ing into it. 0x2 lies inside the 0x3 mask, so
     * every view is rewritten, and it is the only bit that attaches the portrait listener. The
     * field starts at -1, so hasPendingBindings already reports true before this first call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setItem or invalidateAll until the next executeBindings clears the mask.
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
     * Id 9 is the same id setItem announces through notifyPropertyChanged. Any other id changes
     * nothing and returns false, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((NoteShortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1 so the pending pass reads the new value, then
     * notifies id 9 and requests a rebind. A null model is accepted, and every value read from it
     * stays at its default.
     */
    @Override
    public void setItem(@Nullable NoteShortModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Returns false because no fields are observed. Changes made inside the model appear only
     * after another setItem or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs in two stages: first compute every value and choose the optional-text bits, then write
     * all the views in one block guarded by the same 0x3 test.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A setItem that arrives during the pass
        // sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteShortModel item = mItem;
        NoteUser itemUser = null;
        int paybackInt = 0;
        NoteMatch itemUserMatch = null;
        String articleTitle = null;
        int articleTypeNumber = 0;
        Integer articlePrice = null;
        int articleCollectInt = 0;
        int articleCollectNumber = 0;
        String articleContent = null;
        Long articlePublishTime = null;
        boolean itemIsShowFree = false;
        String itemNoteState = null;
        String userNickname = null;
        Integer userNewPortraitType = null;
        Boolean userIsExpert = null;
        String userNewPortrait = null;
        NoteUserAchievement itemUserAchievement = null;
        List<NoteUserHits> continuances = null;
        Double achievementMaxHits = null;
        Integer achievementMaxContinuance = null;
        Double achievementPaybackRate = null;
        NoteTeam matchAwayTeam = null;
        NoteTeam matchHomeTeam = null;
        String matchAwayTeamName = null;
        String matchHomeTeamName = null;
        NoteUserHits hits = null;
        boolean returnLabelGone = false;
        boolean articleTypeBoolean = false;
        boolean collectNumberIsZero = false;
        boolean userNotExpert = false;
        boolean freeLabelGone = false;
        boolean maxHitsIsNull = false;
        boolean maxContinuanceIsNull = false;
        boolean paybackRateIsNull = false;
        boolean hitsIsNull = false;
        int articlePriceInt = 0;
        long articlePublishTimeLong = 0;
        Drawable collectIconDraw = null;
        int collectColor = 0;
        Drawable articleTypeBooleanDraw = null;
        String articlePublishTimeExt = null;
        String articlePriceText = null;
        String homeVsAwayText = null;
        String maxHitsText = null;
        String hitsRate = null;
        String hitsNear = null;
        String collectNumberText = null;
        String achievementContinuance = null;
        String paybackRateText = null;

        // This block runs when the item changed (0x1) or on a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item these stay at their defaults: null references, and 0 for
                // payback, type, collect flag and collect count.
                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.payback
                    paybackInt = item.getPayback();
                    // read item.match
                    itemUserMatch = item.getMatch();
                    // read item.title
                    articleTitle = item.getTitle();
                    // read item.type
                    articleTypeNumber = item.getType();
                    // read item.price
                    articlePrice = item.getPrice();
                    // read item.isCollect
                    articleCollectInt = item.getIsCollect();
                    // read item.collectNumber
                    articleCollectNumber = item.getCollectNumber();
                    // read item.content
                    articleContent = item.getContent();
                    // read item.publishTime
                    articlePublishTime = item.getPublishTime();
                }

                // read item.isShowFree
                itemIsShowFree = NoteTransfer.isShowFree(item);
                // read item.noteState
                itemNoteState = NoteTransfer.getNoteState(item);

                // When the model has no user, the nickname, portrait fields, expert flag and
                // achievement stay null.
                if (itemUser != null) {
                    // read itemUser.nickname
                    userNickname = itemUser.getNickname();
                    // read itemUser.newPortraitType
                    userNewPortraitType = itemUser.getNewPortraitType();
                    // read itemUser.isExpert
                    userIsExpert = itemUser.getIsExpert();
                    // read itemUser.newPortrait
                    userNewPortrait = itemUser.getNewPortrait();
                    // read itemUser.achievement
                    itemUserAchievement = itemUser.getAchievement();
                }

                // read item.payback != 1
                returnLabelGone = paybackInt != 1;
                // read item.type == 0
                articleTypeBoolean = articleTypeNumber == 0;
                // safeUnbox turns a null price into 0, so the price text then reads 0红钻.
                articlePriceInt = ViewDataBinding.safeUnbox(articlePrice);
                // read item.isCollect
                collectIconDraw = CommunityTransfer.getCollectDraw(articleCollectInt);
                // The icon and the text colour both come from the same isCollect value.
                collectColor = CommunityTransfer.getCollectDrawColor(articleCollectInt);
                // read item.collectNumber == 0
                collectNumberIsZero = articleCollectNumber == 0;
                // A null publish time becomes 0 before it is formatted.
                articlePublishTimeLong = ViewDataBinding.safeUnbox(articlePublishTime);
                // freeLabel gets the negation of the flag that notePrice gets at the end, so
                // exactly one of the two receives a gone flag of true.
                freeLabelGone = !itemIsShowFree;
            if((dirtyFlags & 0x3L) != 0) {
                if(articleTypeBoolean) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // A nonzero collect count sets 0x40, which later builds the count text from the number
            // itself.
            if((dirtyFlags & 0x3L) != 0) {
                if(collectNumberIsZero) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

                // If the match is missing, both team names stay null.
                if (itemUserMatch != null) {
                    // read item.match.awayTeam
                    matchAwayTeam = itemUserMatch.getAwayTeam();
                    // read item.match.homeTeam
                    matchHomeTeam = itemUserMatch.getHomeTeam();
                }
                // read !item.user.isExpert
                userNotExpert = !ViewDataBinding.safeUnbox(userIsExpert);
                // read item.type == 0 ? R.drawable.note_ou_label : R.drawable.note_ya_label
                articleTypeBooleanDraw = AppCompatResources.getDrawable(mboundView1.getContext(), articleTypeBoolean ? R.drawable.note_ou_label : R.drawable.note_ya_label);
                // read item.publishTime formatted as "yyyy-MM-dd HH:mm"
                GlobalTransfer.publishTimeFormat(articlePublishTimeLong, articlePublishTimeLong, "yyyy-MM-dd HH:mm");
                // Formats the publish time, or 0 if it was null, with the pattern yyyy-MM-dd
                // HH:mm, passing the same value as both of the first two arguments.
                articlePublishTimeExt = GlobalTransfer.publishTimeFormat(articlePublishTimeLong, articlePublishTimeLong, "yyyy-MM-dd HH:mm");
            // If there is no achievement, all four values stay null, so all four null flags below
            // become true.
            if (itemUserAchievement != null) {
                // read itemUserAchievement.continuances
                continuances = itemUserAchievement.getContinuances();
                // read itemUserAchievement.maxHits
                achievementMaxHits = itemUserAchievement.getMaxHits();
                // read itemUserAchievement.maxContinuance
                achievementMaxContinuance = itemUserAchievement.getMaxContinuance();
                // read itemUserAchievement.paybackRate
                achievementPaybackRate = itemUserAchievement.getPaybackRate();
            }
                // A team without a name object yields a null name.
                matchAwayTeamName = (matchAwayTeam != null) ? matchAwayTeam.getName() : null;
                matchHomeTeamName = (matchHomeTeam != null) ? matchHomeTeam.getName() : null;
                // read item.price / 100
                articlePriceText = (articlePriceInt / 100) + ("红钻");
                // The price above is divided by 100 with integer division: 1250 becomes 12红钻 and
                // 99 becomes 0红钻. The null flags set here drive both the text choices and the gone
                // flags.
                maxHitsIsNull = achievementMaxHits == null;
                maxContinuanceIsNull = achievementMaxContinuance == null;
                paybackRateIsNull = achievementPaybackRate == null;
            // Each present value picks a low bit that switches on its text-building block below:
            // 0x4 for max hits, 0x10 for max continuance, 0x1000 for payback rate. A missing value
            // picks the higher bit instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(maxHitsIsNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(maxContinuanceIsNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paybackRateIsNull) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

                // first entry of the continuances, or null
                hits = (continuances != null) ? getFromList(continuances, 0) : null;
                // getFromList also returns null for an empty list, so both a missing list and an
                // empty one set hitsIsNull. A first entry that exists sets 0x100.
                hitsIsNull = hits == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(hitsIsNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
                // String concatenation prints a missing name as null, and no spaces are added:
                // home A and away B give #AvsB, and a missing away team gives #Avsnull.
                homeVsAwayText = ((("#") + (matchHomeTeamName)) + ("vs")) + (matchAwayTeamName);
        }

        // Truncates rather than rounds: maxHits 0.756 gives 75.6, which is cast to 75 and shown as
        // 75%.
        if ((dirtyFlags & 0x4L) != 0) {
            // read maxHits as percentage
            maxHitsText = ((int) (ViewDataBinding.safeUnbox(achievementMaxHits) * 100.0)) + ("%");
        }
        // hits is non-null when 0x100 is set, but near or hitCount may still be null and then
        // print as null. Near 10 with hitCount 7 gives 近10中7.
        if ((dirtyFlags & 0x100L) != 0) {
            Integer hitsNearCount = null;
            Integer hitsHitCount = null;
            if (hits != null) {
                hitsNearCount = hits.getNear();
                hitsHitCount = hits.getHitCount();
            }
            hitsNear = ((("近") + (hitsNearCount)) + ("中")) + (hitsHitCount);
        }
        // Used only when the count is nonzero; a zero count is replaced by a string resource
        // below.
        if ((dirtyFlags & 0x40L) != 0) {
            collectNumberText = String.valueOf(articleCollectNumber);
        }
        // A max continuance of 5 gives 5连红.
        if ((dirtyFlags & 0x10L) != 0) {
            achievementContinuance = (achievementMaxContinuance) + ("连红");
        }
        // The same truncation as max hits applies: a payback rate of 0.5 shows as 50%.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read paybackRate as percentage
            paybackRateText = ((int) (ViewDataBinding.safeUnbox(achievementPaybackRate) * 100.0)) + ("%");
        }

        // Blanks out the texts whose source value was null, then writes every view. Each null flag
        // is also passed to bindIsGone for the matching view, so a blank text and its container's
        // gone flag always agree.
        if ((dirtyFlags & 0x3L) != 0) {
            hitsRate = maxHitsIsNull ? "" : maxHitsText;
            if (maxContinuanceIsNull) {
                achievementContinuance = "";
            }
            if (collectNumberIsZero) {
                // A zero collect count shows the community_collect string instead of 0.
                collectNumberText = this.collectNumber.getResources().getString(R.string.community_collect);
            }
            if (hitsIsNull) {
                hitsNear = "";
            }
            if (paybackRateIsNull) {
                paybackRateText = "";
            }

            BindingAdapters.bindIsGone(this.certifiedExpert, userNotExpert);
            ImageViewBindingAdapter.setImageDrawable(this.collectImg, collectIconDraw);
            this.collectNumber.setTextColor(collectColor);
            TextViewBindingAdapter.setText(this.collectNumber, collectNumberText);
            TextViewBindingAdapter.setText(this.freeLabel, itemNoteState);
            BindingAdapters.bindIsGone(this.freeLabel, freeLabelGone);
            TextViewBindingAdapter.setText(this.homeVsAway, homeVsAwayText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, articleTypeBooleanDraw);
            TextViewBindingAdapter.setText(this.mboundView4, userNickname);
            TextViewBindingAdapter.setText(this.mboundView7, articleTitle);
            TextViewBindingAdapter.setText(this.mboundView8, articleContent);
            BindingAdapters.bindIsGone(this.noteHitContainer, maxHitsIsNull);
            BindingAdapters.bindIsGone(this.noteHitContinuance, maxContinuanceIsNull);
            TextViewBindingAdapter.setText(this.noteHitContinuance, achievementContinuance);
            TextViewBindingAdapter.setText(this.noteHitOdd, hitsRate);
            BindingAdapters.bindIsGone(this.noteHitStatistics, hitsIsNull);
            TextViewBindingAdapter.setText(this.noteHitStatistics, hitsNear);
            TextViewBindingAdapter.setText(this.notePayback, paybackRateText);
            BindingAdapters.bindIsGone(this.notePaybackContainer, paybackRateIsNull);
            TextViewBindingAdapter.setText(this.notePrice, articlePriceText);
            // notePrice takes itemIsShowFree directly as its gone flag, the opposite of freeLabel.
            BindingAdapters.bindIsGone(this.notePrice, itemIsShowFree);
            // When the item has no user, the portrait type and portrait value are both null here.
            BindingAdapters.bindPortrait(this.noteUserImage, userNewPortraitType, userNewPortrait, 18);
            BindingAdapters.bindIsGone(this.returnLabel, returnLabelGone);
            TextViewBindingAdapter.setText(this.showTime, articlePublishTimeExt);
        }
        // Only a full invalidation attaches the listener, and setItem alone does not reattach it.
        // The listener does not need reattaching, because it reads mItem at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.noteUserImage.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.pribetor.ouhe.models.NoteShortModel item = mItem;
        // item.user
        com.pribetor.ouhe.models.NoteUser itemUser = null;

        // Nothing happens when there is no item or the item has no user. Otherwise the clicked
        // view and the current user's id go to GlobalTransfer.gotoCommunityUser.
        if (item != null) {
            itemUser = item.getUser();

            if (itemUser != null) {
                com.pribetor.ouhe.transfer.GlobalTransfer.gotoCommunityUser(view, itemUser.getId());
            }
        }
    }
}
