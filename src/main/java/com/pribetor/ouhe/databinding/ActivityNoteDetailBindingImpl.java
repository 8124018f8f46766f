/*
 * Connects a note-detail screen's views to a NoteDetailModel. The constructor maps the inflated
 * layout into a 94-slot view array, hands those views to the superclass, clears their tags and
 * marks the whole binding dirty. setNoteDetail, or setVariable with id 15, stores the model,
 * raises dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the instance lock, reads the model and its nested match, team, league, user and follow
 * objects behind null checks, and pushes text, drawables, colours and visibility into the bound
 * views. No listeners are registered on the model (the local field count is 0 and onFieldChange
 * always returns false), so a change inside a model only shows after the model is set again or
 * invalidateAll runs.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;

/**
 * Holds the model reference through the superclass's mNoteDetail field and guards the mDirtyFlags
 * bit set with synchronized(this), because setters can run on a different thread from the rebind
 * pass.
 */
public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to the slot it takes in the bindings array. Slots 0 to 18 hold
     * views that expressions write to, and mapBindings finds those by tag. Slots 19 to 93 hold
     * views that are only exposed by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 19 is the title bar, which the constructor casts to TitleBar as the superclass's
        // last view argument.
        sViewsWithIds.put(R.id.mine_title, 19);
        sViewsWithIds.put(R.id.note_user_info_layout, 20);
        sViewsWithIds.put(R.id.note_continuances, 21);
        sViewsWithIds.put(R.id.note_hit_number, 22);
        sViewsWithIds.put(R.id.note_user_line, 23);
        sViewsWithIds.put(R.id.collect_layout, 24);
        sViewsWithIds.put(R.id.note_browse_number_icon, 25);
        sViewsWithIds.put(R.id.note_match_info_layout, 26);
        sViewsWithIds.put(R.id.note_home_team_name, 27);
        sViewsWithIds.put(R.id.note_match_league_layout, 28);
        sViewsWithIds.put(R.id.note_vs, 29);
        sViewsWithIds.put(R.id.note_away_team_name, 30);
        sViewsWithIds.put(R.id.note_match_theory_section, 31);
        sViewsWithIds.put(R.id.note_match_theory_handicap, 32);
        sViewsWithIds.put(R.id.note_match_theory_level, 33);
        sViewsWithIds.put(R.id.note_point_layout, 34);
        sViewsWithIds.put(R.id.note_viewpoint_asia_layout, 35);
        sViewsWithIds.put(R.id.note_viewpoint_asia_home_layout, 36);
        sViewsWithIds.put(R.id.note_asia_home, 37);
        sViewsWithIds.put(R.id.note_asia_home_img, 38);
        sViewsWithIds.put(R.id.note_asia_home_line, 39);
        sViewsWithIds.put(R.id.note_asia_bet, 40);
        sViewsWithIds.put(R.id.note_asia_away_line, 41);
        sViewsWithIds.put(R.id.note_viewpoint_asia_away_layout, 42);
        sViewsWithIds.put(R.id.note_asia_away, 43);
        sViewsWithIds.put(R.id.note_asia_away_img, 44);
        sViewsWithIds.put(R.id.note_viewpoint_layout, 45);
        sViewsWithIds.put(R.id.note_viewpoint_rq_holder, 46);
        sViewsWithIds.put(R.id.note_viewpoint_win_container, 47);
        sViewsWithIds.put(R.id.note_viewpoint_win, 48);
        sViewsWithIds.put(R.id.note_viewpoint_win_hit, 49);
        sViewsWithIds.put(R.id.note_viewpoint_draw_container, 50);
        sViewsWithIds.put(R.id.note_viewpoint_draw, 51);
        sViewsWithIds.put(R.id.note_viewpoint_draw_hit, 52);
        sViewsWithIds.put(R.id.note_viewpoint_lose_container, 53);
        sViewsWithIds.put(R.id.note_viewpoint_lose, 54);
        sViewsWithIds.put(R.id.note_viewpoint_lose_hit, 55);
        sViewsWithIds.put(R.id.note_viewpoint_rq_layout, 56);
        sViewsWithIds.put(R.id.note_viewpoint_rq, 57);
        sViewsWithIds.put(R.id.note_viewpoint_rq_win_container, 58);
        sViewsWithIds.put(R.id.note_viewpoint_rq_win, 59);
        sViewsWithIds.put(R.id.note_viewpoint_rq_win_hit, 60);
        sViewsWithIds.put(R.id.note_viewpoint_rq_draw_container, 61);
        sViewsWithIds.put(R.id.note_viewpoint_rq_draw, 62);
        sViewsWithIds.put(R.id.note_viewpoint_rq_draw_hit, 63);
        sViewsWithIds.put(R.id.note_viewpoint_rq_lose_container, 64);
        sViewsWithIds.put(R.id.note_viewpoint_rq_lose, 65);
        sViewsWithIds.put(R.id.note_viewpoint_rq_lose_hit, 66);
        sViewsWithIds.put(R.id.note_hit_container, 67);
        sViewsWithIds.put(R.id.note_content_team, 68);
        sViewsWithIds.put(R.id.note_content, 69);
        sViewsWithIds.put(R.id.note_detail_image_container, 70);
        sViewsWithIds.put(R.id.note_review_title, 71);
        sViewsWithIds.put(R.id.note_review_content, 72);
        sViewsWithIds.put(R.id.note_detail_review_image_container, 73);
        sViewsWithIds.put(R.id.note_detail_bought_list, 74);
        sViewsWithIds.put(R.id.note_detail_bought_text, 75);
        sViewsWithIds.put(R.id.note_detail_bought_btn, 76);
        sViewsWithIds.put(R.id.note_count_down_layout, 77);
        sViewsWithIds.put(R.id.note_count_down_text, 78);
        sViewsWithIds.put(R.id.note_count_down_time, 79);
        sViewsWithIds.put(R.id.note_count_down_hour, 80);
        sViewsWithIds.put(R.id.note_count_down_minute, 81);
        sViewsWithIds.put(R.id.note_count_down_second, 82);
        sViewsWithIds.put(R.id.euro_asia_label, 83);
        sViewsWithIds.put(R.id.note_reward_layout, 84);
        sViewsWithIds.put(R.id.note_reward_btn, 85);
        sViewsWithIds.put(R.id.note_more_notes_title_layout, 86);
        sViewsWithIds.put(R.id.note_more_notes_title, 87);
        sViewsWithIds.put(R.id.note_more_notes_layout, 88);
        sViewsWithIds.put(R.id.note_notice1, 89);
        sViewsWithIds.put(R.id.note_notice2_layout, 90);
        sViewsWithIds.put(R.id.note_pay_layout, 91);
        sViewsWithIds.put(R.id.note_pay_money, 92);
        // Slot 93 is the highest index, which is why the public constructor asks mapBindings for
        // an array of length 94.
        sViewsWithIds.put(R.id.note_pay_button, 93);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point used when the layout is bound. It builds the view array first and then
     * delegates, so the private constructor can pass the views straight into the superclass call.
     */
    public ActivityNoteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If the size 94 were smaller than any slot index in sViewsWithIds or in the layout tags,
        // mapBindings would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must already be filled by mapBindings. Every cast below assumes the slot
     * holds a view of exactly that type, and a mismatch throws ClassCastException at construction.
     */
    private ActivityNoteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning nothing observable is tracked. The views must
        // follow the superclass constructor's parameter order, not slot order. For example, slot 8
        // comes first and slot 19, the title bar, comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[78]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.TextView) bindings[76]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.TextView) bindings[87]
            , (android.widget.LinearLayout) bindings[86]
            , (androidx.cardview.widget.CardView) bindings[89]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.TextView) bindings[93]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[85]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[29]
            , (com.pribetor.ouhe.views.TitleBar) bindings[19]
            );
        // Clears the tag that mapBindings used to find each expression-bound view, so the views
        // carry no leftover tag once they are mapped.
        this.collectImg.setTag(null);
        this.collectNumber.setTag(null);
        // The root LinearLayout sits in slot 0. It is kept only so its tag can be cleared, and no
        // expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteAwayTeamLogo.setTag(null);
        this.noteBrowseNumber.setTag(null);
        this.noteCertifiedExpert.setTag(null);
        this.noteFollowView.setTag(null);
        this.noteHomeTeamLogo.setTag(null);
        this.noteMatchBj.setTag(null);
        this.noteMatchDate.setTag(null);
        this.noteMatchJc.setTag(null);
        this.noteMatchLeague.setTag(null);
        this.notePulishTime.setTag(null);
        this.notePurchaseStatus.setTag(null);
        this.noteRebate.setTag(null);
        this.noteRewardText.setTag(null);
        this.noteTitle.setTag(null);
        this.noteUserImage.setTag(null);
        this.noteUserName.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view again later.
        setRootTag(root);
        // Without this call, a freshly built binding would show the layout's static content until
        // a model was set. Here it forces a first executeBindings pass, and because mNoteDetail is
        // still null that pass writes the null-model defaults.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2 rather than OR-ing it in. Bit 0x2 falls inside the 0x3
     * mask that executeBindings tests, so this alone is enough to recompute and rewrite every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock that executeBindings uses to clear them, so a pass that
     * is already running cannot be reported as still pending.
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
     * Accepts only variable id 15. Any other id leaves the binding untouched and returns false, so
     * a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the generated id of the noteDetail variable
        if (15 == variableId) {
            // The cast throws ClassCastException if something other than a NoteDetailModel, or
            // null, is passed for id 15.
            setNoteDetail((com.pribetor.ouhe.models.NoteDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. It sets the same dirty bit as a real one, and executeBindings then
     * writes empty or default values everywhere.
     */
    @Override
    public void setNoteDetail(@Nullable com.pribetor.ouhe.models.NoteDetailModel NoteDetail) {
        // The field is assigned before the dirty bit is raised, so any pass triggered by that bit
        // reads the new model.
        this.mNoteDetail = NoteDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that property 15 changed. It does not
        // change what executeBindings reads.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered (the constructor passed a local
     * field count of 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a requested rebind fires. It recomputes every displayed value from mNoteDetail
     * whenever bit 0x1 (model set) or bit 0x2 (invalidateAll) is pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits atomically. If a setter runs during this pass, its new bit
        // survives and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. When the model or a nested object is missing,
        // those defaults are what reach the views.
        java.lang.Integer noteDetailRewardNumber = null;
        java.lang.Integer noteDetailPayback = null;
        java.lang.String noteDetailTitle = null;
        java.lang.Boolean noteDetailMatchIsBj = null;
        boolean noteDetailBrowseCountJavaLangObjectNull = false;
        java.lang.Integer noteDetailCollectNumber = null;
        java.lang.Long noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L = 0L;
        com.pribetor.ouhe.models.NoteMatch noteDetailMatch = null;
        com.pribetor.ouhe.models.Status noteDetailState = null;
        java.lang.Boolean noteDetailOwnerIsOwnerJavaLangBooleanFalse = null;
        int collectImgCollectDrawColor = 0;
        com.pribetor.ouhe.models.NoteUser noteDetailUser = null;
        java.lang.Integer noteDetailBrowseCount = null;
        java.lang.String stringValueOfNoteDetailBrowseCount = null;
        android.graphics.drawable.Drawable collectImgCollectDraw = null;
        int valueOfNoteDetailRewardNumberNoteDetailPaybackJavaLangObjectNull = 0;
        // The model is read once into a local, so the whole pass uses one consistent object even
        // if setNoteDetail replaces it meanwhile.
        com.pribetor.ouhe.models.NoteDetailModel noteDetail = mNoteDetail;
        java.lang.Long noteDetailMatchTime = null;
        java.lang.Integer noteDetailIsCollect = null;
        java.lang.String rebateStringOfNoteDetailPayback = null;
        java.lang.String stringValueOfNoteDetailRewardNumberNoteDetailPaybackJavaLangObjectNull = null;
        java.lang.String noteDetailRewardText = null;
        java.lang.String noteDetailCollectNumberStr = null;
        java.lang.String noteState = null;
        java.lang.Boolean noteDetailMatchIsJc = null;
        com.pribetor.ouhe.models.NoteTeam noteDetailMatchHomeTeam = null;
        com.pribetor.ouhe.models.NoteTeam noteDetailMatchAwayTeam = null;
        com.pribetor.ouhe.models.NoteLeague noteDetailMatchLeague = null;
        java.lang.Boolean noteDetailUserIsExpert = null;
        java.lang.String noteDetailUserNickname = null;
        com.pribetor.ouhe.models.UserFollow noteDetailUserFollow = null;
        java.lang.String noteDetailUserNewPortrait = null;
        java.lang.Integer noteDetailUserNewPortraitType = null;
        java.lang.Integer noteDetailUserFollowAttentionState = null;
        boolean noteRebateGone = false;
        java.lang.String notePulishTime = null;
        java.lang.String noteMatchTime = null;
        java.lang.String noteMatchHomeTeamLogo = null;
        java.lang.String noteMatchAwayTeamLogo = null;
        java.lang.String noteMatchLeagueName = null;
        java.lang.String followText = null;
        boolean notematchChannelInvertIsJc = false;
        boolean notematchChannelInvertIsBj = false;
        boolean noteownerIsExpertNoteDetailUser = false;

        // 0x3 combines bit 0x1 (model set) and bit 0x2 (invalidateAll). Either one leads to a full
        // recomputation; no finer-grained update path exists.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter is skipped. safeUnbox then turns the null publish
                // time into 0L, payback into 0 and isOwner into false, so the time formatter still
                // receives a number.
                if (noteDetail != null) {
                    // read noteDetail.rewardNumber
                    noteDetailRewardNumber = noteDetail.getRewardNumber();
                    // read noteDetail.payback
                    noteDetailPayback = noteDetail.getPayback();
                    // read noteDetail.title
                    noteDetailTitle = noteDetail.getTitle();
                    // read noteDetail.state
                    noteDetailState = noteDetail.getState();
                    // read noteDetail.isCollect
                    noteDetailIsCollect = noteDetail.getIsCollect();
                    // read noteDetail.publishTime
                    noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L = noteDetail.getPublishTime();
                    // read noteDetail.match
                    noteDetailMatch = noteDetail.getMatch();
                    // read noteDetail.collectNumber
                    noteDetailCollectNumber = noteDetail.getCollectNumber();
                    // read noteDetail.user
                    noteDetailUser = noteDetail.getUser();
                    // read noteDetail.isOwner
                    noteDetailOwnerIsOwnerJavaLangBooleanFalse = noteDetail.getIsOwner();
                    // read noteDetail.browseCount
                    noteDetailBrowseCount = noteDetail.getBrowseCount();
                }



                // read ("— 已有") + (noteDetail.rewardNumber)
                stringValueOfNoteDetailRewardNumberNoteDetailPaybackJavaLangObjectNull = ("— 已有") + (noteDetailRewardNumber);


                // read safeUnbox(noteDetail.payback)
                valueOfNoteDetailRewardNumberNoteDetailPaybackJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(noteDetailPayback);
                // read NoteTransfer.getNoteTitle(noteDetail.payback,noteDetail.title)
                rebateStringOfNoteDetailPayback = com.pribetor.ouhe.transfer.NoteTransfer.getNoteTitle(noteDetailPayback, noteDetailTitle);
                // read CommunityTransfer.getCollectDraw(noteDetail.isCollect)
                collectImgCollectDraw = com.pribetor.ouhe.transfer.CommunityTransfer.getCollectDraw(noteDetailIsCollect);
                // read CommunityTransfer.getCollectDrawColor(noteDetail.isCollect)
                collectImgCollectDrawColor = com.pribetor.ouhe.transfer.CommunityTransfer.getCollectDrawColor(noteDetailIsCollect);
                // read safeUnbox(noteDetail.publishTime)
                noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L = androidx.databinding.ViewDataBinding.safeUnbox(noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L);
                // read CommunityTransfer.getNumberStr(noteDetail.collectNumber, "收藏")
                noteDetailCollectNumberStr = com.pribetor.ouhe.transfer.CommunityTransfer.getNumberStr(noteDetailCollectNumber, "收藏");
                // read safeUnbox(noteDetail.isOwner)
                noteDetailOwnerIsOwnerJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(noteDetailOwnerIsOwnerJavaLangBooleanFalse);
                // read noteDetail.browseCount == null
                noteDetailBrowseCountJavaLangObjectNull = (noteDetailBrowseCount) == (null);
            // Records which branch of the browse-count ternary is needed. For example, browseCount
            // 12 sets 0x4 and the text becomes "12", while a null browseCount sets 0x8 and the
            // text becomes "". These bits live only in the local copy and never reach mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (noteDetailBrowseCountJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // A missing state leaves noteState null, which is passed straight to the
            // purchase-status TextView.
            if (noteDetailState != null) {
                // read noteDetail.state.name
                noteState = noteDetailState.getName();
            }
            // With no match, the time, flags, teams and league all stay null. The two channel
            // flags then unbox to false, their inverted values become true, and both channel
            // badges are hidden.
            if (noteDetailMatch != null) {
                // read noteDetail.match.time
                noteDetailMatchTime = noteDetailMatch.getTime();
                // read noteDetail.match.isJc
                noteDetailMatchIsJc = noteDetailMatch.getIsJc();
                // read noteDetail.match.isBj
                noteDetailMatchIsBj = noteDetailMatch.getIsBj();
                // read noteDetail.match.homeTeam
                noteDetailMatchHomeTeam = noteDetailMatch.getHomeTeam();
                // read noteDetail.match.awayTeam
                noteDetailMatchAwayTeam = noteDetailMatch.getAwayTeam();
                // read noteDetail.match.league
                noteDetailMatchLeague = noteDetailMatch.getLeague();
            }
            // With no user, the nickname, portrait fields and follow stay null. isExpert unboxes
            // to false, so its inverted value is true and the certified-expert badge is hidden.
            if (noteDetailUser != null) {
                // read noteDetail.user.isExpert
                noteDetailUserIsExpert = noteDetailUser.getIsExpert();
                // read noteDetail.user.nickname
                noteDetailUserNickname = noteDetailUser.getNickname();
                // read noteDetail.user.follow
                noteDetailUserFollow = noteDetailUser.getFollow();
                // read noteDetail.user.newPortrait
                noteDetailUserNewPortrait = noteDetailUser.getNewPortrait();
                // read noteDetail.user.newPortraitType
                noteDetailUserNewPortraitType = noteDetailUser.getNewPortraitType();
            }

                // read (("— 已有") + (noteDetail.rewardNumber)) + ("次打赏 —")
                noteDetailRewardText = stringValueOfNoteDetailRewardNumberNoteDetailPaybackJavaLangObjectNull + "次打赏 —";
                // read safeUnbox(noteDetail.payback) != 1
                noteRebateGone = valueOfNoteDetailRewardNumberNoteDetailPaybackJavaLangObjectNull != 1;
                com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L, noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L, "yyyy-MM-dd HH:mm");
                // read GlobalTransfer.publishTimeFormat(noteDetail.publishTime, noteDetail.publishTime, "yyyy-MM-dd HH:mm")
                notePulishTime = com.pribetor.ouhe.transfer.GlobalTransfer.publishTimeFormat(noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L, noteDetailOwnerPublishTimejavaLangObjectNullLong0LOwnerPublishTimeLong0L, "yyyy-MM-dd HH:mm");
                // read DateTimeUtil.parseLongDateToString(noteDetail.match.time, "MM-dd HH:mm")
                noteMatchTime = com.pribetor.ouhe.utils.DateTimeUtil.parseLongDateToString(noteDetailMatchTime, "MM-dd HH:mm");
            // The team logos are read only when the team object exists. Otherwise a null URL goes
            // to bindFootballUrlImg.
            if (noteDetailMatchHomeTeam != null) {
                // read noteDetail.match.homeTeam.logo
                noteMatchHomeTeamLogo = noteDetailMatchHomeTeam.getLogo();
            }
            if (noteDetailMatchAwayTeam != null) {
                // read noteDetail.match.awayTeam.logo
                noteMatchAwayTeamLogo = noteDetailMatchAwayTeam.getLogo();
            }
            // A missing league leaves the league TextView with null text.
            if (noteDetailMatchLeague != null) {
                // read noteDetail.match.league.name
                noteMatchLeagueName = noteDetailMatchLeague.getName();
            }
            // A null attentionState reaches GlobalTransfer.getFollowText whenever the user or the
            // follow object is missing, so that method decides the label for that case.
            if (noteDetailUserFollow != null) {
                // read noteDetail.user.follow.attentionState
                noteDetailUserFollowAttentionState = noteDetailUserFollow.getAttentionState();
            }
                // read GlobalTransfer.getFollowText(noteDetail.user.follow.attentionState)
                followText = com.pribetor.ouhe.transfer.GlobalTransfer.getFollowText(noteDetailUserFollowAttentionState);
                // read !safeUnbox(noteDetail.match.isJc)
                notematchChannelInvertIsJc = !androidx.databinding.ViewDataBinding.safeUnbox(noteDetailMatchIsJc);
                // read !safeUnbox(noteDetail.match.isBj)
                notematchChannelInvertIsBj = !androidx.databinding.ViewDataBinding.safeUnbox(noteDetailMatchIsBj);
                // read !safeUnbox(noteDetail.user.isExpert)
                noteownerIsExpertNoteDetailUser = !androidx.databinding.ViewDataBinding.safeUnbox(noteDetailUserIsExpert);
        }

        // Declared outside the 0x3 block because the string is built only when bit 0x4, the
        // non-null browse-count branch, was chosen.
        java.lang.String javaLangStringNoteDetailBrowseCount = null;
        // Bit 0x4 can only be set by the step above, so this concatenation never sees a null count
        // and never produces the text "null".
        if ((dirtyFlags & 0x4L) != 0) {



                // read ("") + (noteDetail.browseCount)
                javaLangStringNoteDetailBrowseCount = ("") + (noteDetailBrowseCount);
        }
        // Picks the branch result. A null count shows as an empty string, and any other value
        // shows as its decimal text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (noteDetail.browseCount == null) ? ("") : ("" + noteDetail.browseCount)
                stringValueOfNoteDetailBrowseCount = ((noteDetailBrowseCountJavaLangObjectNull) ? ("") : (javaLangStringNoteDetailBrowseCount));
        }
        // Views are written only when the model changed or everything was invalidated. Nothing is
        // written when a pass finds no relevant bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same isCollect value drives both the collect icon and, two lines below, the
            // colour of the count text, so the two always change together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectImg, collectImgCollectDraw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectNumber, noteDetailCollectNumberStr);
            this.collectNumber.setTextColor(collectImgCollectDrawColor);
            // The literal arguments are passed unchanged to the project adapter. The only
            // difference between the away call and the home call below is the final boolean, false
            // here and true for the home logo.
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.noteAwayTeamLogo, noteMatchAwayTeamLogo, 30, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteBrowseNumber, stringValueOfNoteDetailBrowseCount);
            // bindIsGone receives the inverted isExpert value, so the badge is shown only for a
            // user whose isExpert is true.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteCertifiedExpert, noteownerIsExpertNoteDetailUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteFollowView, followText);
            // Hides the follow view when isOwner is true. A null model or a null isOwner unboxes
            // to false and leaves the view visible.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteFollowView, noteDetailOwnerIsOwnerJavaLangBooleanFalse);
            com.pribetor.ouhe.adapter.BindingAdapters.bindFootballUrlImg(this.noteHomeTeamLogo, noteMatchHomeTeamLogo, 30, true);
            // Each channel badge gets the inverse of its flag, so it appears only when the match's
            // isBj (or, two lines below, isJc) is true.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteMatchBj, notematchChannelInvertIsBj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteMatchDate, noteMatchTime);
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteMatchJc, notematchChannelInvertIsJc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteMatchLeague, noteMatchLeagueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notePulishTime, notePulishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notePurchaseStatus, noteState);
            // noteRebateGone is payback != 1 after unboxing. For example, payback 1 shows the
            // rebate view, while payback 0, 2 or null hides it.
            com.pribetor.ouhe.adapter.BindingAdapters.bindIsGone(this.noteRebate, noteRebateGone);
            // The reward text is the literal prefix, then the reward number, then the literal
            // suffix. For example, a reward number of 3 gives prefix + "3" + suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteRewardText, noteDetailRewardText);
            // The title shown comes from NoteTransfer.getNoteTitle, which receives both payback
            // and the raw title, not from the title field alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTitle, rebateStringOfNoteDetailPayback);
            // The portrait type and URL are passed together with the literal 18 to the project's
            // bindPortrait adapter.
            com.pribetor.ouhe.adapter.BindingAdapters.bindPortrait(this.noteUserImage, noteDetailUserNewPortraitType, noteDetailUserNewPortrait, 18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteUserName, noteDetailUserNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noteDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): (noteDetail.browseCount == null) ? "" : ("" + noteDetail.browseCount) FALSE
        flag 3 (0x8L): (noteDetail.browseCount == null) ? "" : ("" + noteDetail.browseCount) TRUE
    flag mapping end*/
}
