/*
 * Shows one note model as a card, filling text, drawables, portrait and the visibility of several
 * labels. The constructor maps the inflated tree into a 17-slot array, passes most views to the
 * superclass, keeps five private ones, and schedules a first bind. setItem stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the dirty flags under the
 * object lock, derives every value from the model, its user, achievement and match, and writes
 * them to the views. Bit 0x2, set by invalidateAll, also attaches the portrait click listener,
 * which routes clicks back to _internalCallbackOnClick.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

/**
 * Implements the generated OnClickListener.Listener so mCallback1 can forward portrait clicks to
 * _internalCallbackOnClick.
 */
public class NoteBuyRecordItemBindingImpl extends NoteBuyRecordItemBinding implements com.pribetor.ouhe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;

        // Views that have an id but no binding expression get slots 13 to 16, which are the
        // indices the private constructor passes to the superclass for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_container, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.cardView4, 15);
        sViewsWithIds.put(R.id.view8, 16);
    }

    /**
     * Built once in the constructor; the 1 given there comes back as sourceId on each click.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidate; the constructor's
     * invalidateAll replaces this -1 with 0x2. Bits 0x4 to 0x20 are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final androidx.cardview.widget.CardView rootCardView;
    private final TextView informationView;
    private final ImageView hitLabelView;
    private final TextView nicknameView;
    private final TextView matchInfoView;

    public NoteBuyRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, 1 to 12 are views with binding expressions, 13 to 16 the id-only
        // views, giving 17 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private NoteBuyRecordItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, which is why onFieldChange
        // never has work to do.
        super(
                bindingComponent,
                root,
                0,
                (androidx.cardview.widget.CardView) bindings[15],
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (android.widget.ImageView) bindings[11],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[7],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8],
                (android.view.View) bindings[16]
        );
        // Clears the tags mapBindings used to locate these views, so the tag slots are free once
        // the views are mapped.
        this.certifiedExpert.setTag(null);
        this.imageView9.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.informationView = (android.widget.TextView) bindings[10];
        this.informationView.setTag(null);
        this.hitLabelView = (android.widget.ImageView) bindings[12];
        this.hitLabelView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.matchInfoView = (android.widget.TextView) bindings[9];
        this.matchInfoView.setTag(null);
        this.noteHitContinuance.setTag(null);
        this.noteHitStatistics.setTag(null);
        this.notePrice.setTag(null);
        this.noteUserImage.setTag(null);
        this.returnLabel.setTag(null);
        this.textView20.setTag(null);
        // Associates this binding with the root view so later lookups by view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pribetor.ouhe.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with bit 0x2, so the first pass binds everything and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, and 0x2 alone still passes the 0x3 mask, so every model
            // value is rebound and the listener is attached again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after setItem or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id this binding uses for the item variable; any other id is ignored and
        // reported as false.
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.models.NoteShortModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pribetor.ouhe.models.NoteShortModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Only the flag update is locked; mItem is written before it, so executeBindings reads
            // whatever item is current when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a setItem arriving during the view writes
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribetor.ouhe.models.NoteShortModel Item = mItem;
        java.lang.String publishTimeText = null;
        com.pribetor.ouhe.models.NoteUserHits hit = null;
        // hide the continuance label
        boolean hideContinuance = false;
        // hide the hit statistics label
        boolean hideHitStatus = false;
        // hide the expert badge
        boolean hideExpert = false;
        java.lang.String matchInfo = null;
        java.lang.String priceText = null;
        java.lang.String title = null;
        // drawable ouya label
        android.graphics.drawable.Drawable olb = null;
        // drawable hit label
        android.graphics.drawable.Drawable hlb = null;
        java.lang.String name = null;
        java.lang.String portraitUrl = null;
        java.lang.Integer portraitType = null;
        // hide the return label
        boolean hideReturn = false;
        java.lang.Integer maxContinuances = null;
        // Values are derived only when the item changed or after a full invalidate; otherwise they
        // stay null or false, and the view writes below use the same mask, so nothing is
        // overwritten.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pribetor.ouhe.models.NoteUser user = null;
            int payback = 0;
            com.pribetor.ouhe.models.NoteMatch match = null;
            java.lang.Long publishTime = null;
            int type = 0;
            java.lang.Integer price = null;
            com.pribetor.ouhe.models.NoteUserAchievement achievement = null;
            java.lang.Boolean isExpert = null;
            com.pribetor.ouhe.models.NoteTeam awayTeam = null;
            com.pribetor.ouhe.models.NoteTeam homeTeam = null;
            java.lang.Long matchTime = null;
            int hitState = 0;
            com.pribetor.ouhe.models.NoteLeague league = null;
            java.util.List<com.pribetor.ouhe.models.NoteUserHits> hitHistory = null;
            java.lang.String awayTeamName = null;
            java.lang.String homeTeamName = null;
            java.lang.String leagueName = null;

            // A null item leaves every read at its default. Payback 0 hides the return label, and
            // a null price unboxes to 0, giving "0红钻".
            if (Item != null) {
                // read Item.user
                user = Item.getUser();
                // read Item.payback
                payback = Item.getPayback();
                // read Item.match
                match = Item.getMatch();
                // read Item.title
                title = Item.getTitle();
                // read Item.publishTime
                publishTime = Item.getPublishTime();
                // read Item.type
                type = Item.getType();
                // read Item.price
                price = Item.getPrice();
            }


            if (user != null) {
                // read Item.user.portraitUrl
                portraitUrl = user.getNewPortrait();
                // read Item.user.achievement
                achievement = user.getAchievement();
                // read Item.user.name
                name = user.getNickname();
                // read Item.user.portraitType
                portraitType = user.getNewPortraitType();
                // read Item.user.isExpert
                isExpert = user.getIsExpert();
            }


            // read (Item.payback) != (1)
            hideReturn = payback != 1;


            // read safeUnbox(Item.publishTime)
            long _publishTime = androidx.databinding.ViewDataBinding.safeUnbox(publishTime);
            // read getOuYaLabel(Item.type)
            olb = com.pribetor.ouhe.transfer.GlobalTransfer.getOuYaLabel(type);
            // read safeUnbox(Item.price)
            int intPrice = androidx.databinding.ViewDataBinding.safeUnbox(price);

            if (match != null) {
                // read Item.match.awayTeam
                awayTeam = match.getAwayTeam();
                // read Item.match.homeTeam
                homeTeam = match.getHomeTeam();
                // read Item.match.time
                matchTime = match.getTime();
                // read Item.match.hitState
                hitState = match.getHitState();
                // read Item.match.league
                league = match.getLeague();
            }


            if (achievement != null) {
                // read Item.user.achievement.continuances
                hitHistory = achievement.getContinuances();
                // read Item.user.achievement.maxContinuance
                maxContinuances = achievement.getMaxContinuance();
            }


            // read safeUnbox(Item.user.isExpert)
            boolean expert = androidx.databinding.ViewDataBinding.safeUnbox(isExpert);

            com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(_publishTime, _publishTime, "yyyy-MM-dd HH:mm");
            // read format(safeUnbox(Item.publishTime),"yyyy-MM-dd HH:mm")
            publishTimeText = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(_publishTime, _publishTime, "yyyy-MM-dd HH:mm");
            // read Item.price / 100
            int redDiamonds = intPrice / 100;
            // read safeUnbox(Item.match.time)
            long _matchTime = androidx.databinding.ViewDataBinding.safeUnbox(matchTime);
            // read getHitLabel(Item.match.hitState)
            hlb = com.pribetor.ouhe.transfer.GlobalTransfer.getHitLabel(hitState);

            if (awayTeam != null) {
                // read Item.match.awayTeam.name
                awayTeamName = awayTeam.getName();
            }
            if (homeTeam != null) {
                // read Item.match.homeTeam.name
                homeTeamName = homeTeam.getName();
            }
            if (league != null) {
                // read Item.match.league.name
                leagueName = league.getName();
            }


            // getFromList returns null for an index outside the list, so an empty continuance list
            // leaves hit null and hides the statistics label.
            if (hitHistory != null) {
                // read Item.user.achievement.continuances.get(0)
                hit = getFromList(hitHistory, 0);
            }


            // read Item.user.achievement.maxContinuance == null
            hideContinuance = maxContinuances == null;
            // read !(safeUnbox(Item.user.isExpert))
            boolean notExpert = !expert;


            // read (Item.price / 100) + "红钻"
            priceText = redDiamonds + "红钻";
            // read getNoteMatchInfo(safeUnbox(Item.match.time),Item.match.league.name,Item.match.homeTeam.name,Item.match.awayTeam.name)
            matchInfo = com.pribetor.ouhe.transfer.GlobalTransfer.getNoteMatchInfo(_matchTime, leagueName, homeTeamName, awayTeamName);

            // Sets local bit 0x10 when the continuance text will be shown and 0x20 when it won't;
            // only 0x10 builds the "连红" string below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideContinuance) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read Item.user.achievement.continuances.get(0) == null
            hideHitStatus = hit == null;

            // read safeUnbox(!(safeUnbox(Item.user.isExpert)))
            hideExpert = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notExpert));
            // Bit 0x4 gates building the statistics text and 0x8 skips it, mirroring the 0x10/0x20
            // pair above.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideHitStatus) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String hitStatisticsText = null;
        // With near 10 and hitCount 7 this builds "近10中7"; it runs only when hit is non-null,
        // through bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.Integer near = null;
            java.lang.Integer hitCount = null;
            if (hit != null) {
                // read Item.user.achievement.continuances.get(0).near
                near = hit.getNear();
                // read Item.user.achievement.continuances.get(0).hitCount
                hitCount = hit.getHitCount();
            }


            // read "近" + Item.user.achievement.continuances.get(0).near
            java.lang.String nearText = "近" + near;
            // read "近" + Item.user.achievement.continuances.get(0).near + "中"
            java.lang.String nearHitText = nearText + "中";
            // read "近" + Item.user.achievement.continuances.get(0).near + "中" + Item.user.achievement.continuances.get(0).hitCount
            hitStatisticsText = nearHitText + hitCount;
        }
        // read Item.user.achievement.maxContinuance + "连红"
        java.lang.String continuanceText = (dirtyFlags & 0x10L) != 0 ? maxContinuances + "连红" : null;
        java.lang.String continuance = null;
        java.lang.String hitStatistics = null;
        // Hidden labels get "" instead of null, so a recycled view never keeps the previous item's
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Item.user.achievement.maxContinuance == null ? "" : Item.user.achievement.maxContinuance + "连红"
            continuance = hideContinuance ? "" : continuanceText;
            // read Item.user.achievement.continuances.get(0) == null ? "" : "近" + Item.user.achievement.continuances.get(0).near + "中" + Item.user.achievement.continuances.get(0).hitCount
            hitStatistics = hideHitStatus ? "" : hitStatisticsText;
        }
        // Every view write is grouped under the same mask as the derivation, so the labels and
        // their visibility always come from one consistent snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.certifiedExpert, hideExpert);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView9, olb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationView, publishTimeText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hitLabelView, hlb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchInfoView, matchInfo);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteHitContinuance, hideContinuance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteHitContinuance, continuance);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteHitStatistics, hideHitStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteHitStatistics, hitStatistics);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notePrice, priceText);
            // Passes the portrait type, URL and the constant 18 to the app's portrait adapter.
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.noteUserImage, portraitType, portraitUrl, 18);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.returnLabel, hideReturn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, title);
        }
        // Only a full invalidate reattaches the listener; setItem alone sets bit 0x1 and leaves
        // the listener already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.noteUserImage.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reached from mCallback1 with sourceId 1, the only callback, so the id is not checked. It
     * reads mItem at click time, does nothing when the item or its user is null, and otherwise
     * passes the clicked view and the user's id to gotoCommunityUser.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        com.pribetor.ouhe.models.NoteShortModel Item = mItem;
        // Item.user
        com.pribetor.ouhe.models.NoteUser user = null;
        // Item.user != null
        boolean Item_userJavaLangObjectNull = false;


        Item_userJavaLangObjectNull = (Item) != (null);
        if (Item_userJavaLangObjectNull) {


            user = Item.getUser();

            Item_userJavaLangObjectNull = (user) != (null);
            if (Item_userJavaLangObjectNull) {


                com.pribetor.ouhe.transfer.GlobalTransfer.gotoCommunityUser(callbackArg_0, user.getId());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

}
