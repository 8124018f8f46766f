/*
 * Holds typed references to the views of the activity_note_detail layout together with one
 * bindable NoteDetailModel variable, built on the data binding library's ViewDataBinding. Callers
 * get an instance only through the static inflate and bind factories, which all pass the
 * R.layout.activity_note_detail id to the library so that it builds the concrete binding for that
 * layout. The constructor receives each view already resolved and stores it in a final field.
 * Screen code then reads the fields directly and pushes data through setNoteDetail, while
 * getNoteDetail reads back whatever is held in mNoteDetail.
 */
package com.pribetor.ouhe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.NoteDetailModel;
import com.pribetor.ouhe.views.TitleBar;

/**
 * The class is abstract because setNoteDetail has no body here, and the constructor is protected,
 * so outside code cannot create it with new and must go through inflate or bind.
 */
public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectNumber;

  @NonNull
  public final ImageView euroAsiaLabel;

  @NonNull
  public final TextView noteAsiaAway;

  @NonNull
  public final ImageView noteAsiaAwayImg;

  /**
   * Declared as a plain View rather than a widget subtype, so only View methods such as visibility
   * or background are reachable without a cast; noteAsiaHomeLine below is typed the same way.
   */
  @NonNull
  public final View noteAsiaAwayLine;

  @NonNull
  public final TextView noteAsiaBet;

  @NonNull
  public final TextView noteAsiaHome;

  @NonNull
  public final ImageView noteAsiaHomeImg;

  @NonNull
  public final View noteAsiaHomeLine;

  @NonNull
  public final ImageView noteAwayTeamLogo;

  @NonNull
  public final TextView noteAwayTeamName;

  @NonNull
  public final TextView noteBrowseNumber;

  @NonNull
  public final ImageView noteBrowseNumberIcon;

  @NonNull
  public final ImageView noteCertifiedExpert;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView noteContentTeam;

  @NonNull
  public final TextView noteContinuances;

  @NonNull
  public final TextView noteCountDownHour;

  @NonNull
  public final LinearLayout noteCountDownLayout;

  @NonNull
  public final TextView noteCountDownMinute;

  @NonNull
  public final TextView noteCountDownSecond;

  @NonNull
  public final TextView noteCountDownText;

  @NonNull
  public final LinearLayout noteCountDownTime;

  @NonNull
  public final TextView noteDetailBoughtBtn;

  @NonNull
  public final LinearLayout noteDetailBoughtList;

  @NonNull
  public final TextView noteDetailBoughtText;

  @NonNull
  public final LinearLayout noteDetailImageContainer;

  @NonNull
  public final LinearLayout noteDetailReviewImageContainer;

  @NonNull
  public final TextView noteFollowView;

  @NonNull
  public final ImageView noteHitContainer;

  @NonNull
  public final TextView noteHitNumber;

  @NonNull
  public final ImageView noteHomeTeamLogo;

  @NonNull
  public final TextView noteHomeTeamName;

  @NonNull
  public final ImageView noteMatchBj;

  @NonNull
  public final TextView noteMatchDate;

  @NonNull
  public final LinearLayout noteMatchInfoLayout;

  @NonNull
  public final ImageView noteMatchJc;

  @NonNull
  public final TextView noteMatchLeague;

  @NonNull
  public final LinearLayout noteMatchLeagueLayout;

  @NonNull
  public final TextView noteMatchTheoryHandicap;

  @NonNull
  public final TextView noteMatchTheoryLevel;

  @NonNull
  public final TextView noteMatchTheorySection;

  @NonNull
  public final LinearLayout noteMoreNotesLayout;

  @NonNull
  public final TextView noteMoreNotesTitle;

  @NonNull
  public final LinearLayout noteMoreNotesTitleLayout;

  /**
   * Typed as CardView, unlike the LinearLayout and ConstraintLayout containers around it, so
   * card-specific calls are available here without casting.
   */
  @NonNull
  public final CardView noteNotice1;

  @NonNull
  public final LinearLayout noteNotice2Layout;

  @NonNull
  public final TextView notePayButton;

  @NonNull
  public final LinearLayout notePayLayout;

  @NonNull
  public final TextView notePayMoney;

  @NonNull
  public final ConstraintLayout notePointLayout;

  @NonNull
  public final TextView notePulishTime;

  @NonNull
  public final TextView notePurchaseStatus;

  @NonNull
  public final TextView noteRebate;

  @NonNull
  public final TextView noteReviewContent;

  @NonNull
  public final TextView noteReviewTitle;

  @NonNull
  public final TextView noteRewardBtn;

  @NonNull
  public final LinearLayout noteRewardLayout;

  @NonNull
  public final TextView noteRewardText;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final ImageView noteUserImage;

  @NonNull
  public final ConstraintLayout noteUserInfoLayout;

  @NonNull
  public final LinearLayout noteUserLine;

  @NonNull
  public final TextView noteUserName;

  @NonNull
  public final ConstraintLayout noteViewpointAsiaAwayLayout;

  @NonNull
  public final ConstraintLayout noteViewpointAsiaHomeLayout;

  @NonNull
  public final LinearLayout noteViewpointAsiaLayout;

  @NonNull
  public final TextView noteViewpointDraw;

  @NonNull
  public final ConstraintLayout noteViewpointDrawContainer;

  @NonNull
  public final ImageView noteViewpointDrawHit;

  @NonNull
  public final LinearLayout noteViewpointLayout;

  @NonNull
  public final TextView noteViewpointLose;

  @NonNull
  public final ConstraintLayout noteViewpointLoseContainer;

  @NonNull
  public final ImageView noteViewpointLoseHit;

  @NonNull
  public final TextView noteViewpointRq;

  @NonNull
  public final TextView noteViewpointRqDraw;

  @NonNull
  public final ConstraintLayout noteViewpointRqDrawContainer;

  @NonNull
  public final ImageView noteViewpointRqDrawHit;

  @NonNull
  public final TextView noteViewpointRqHolder;

  @NonNull
  public final LinearLayout noteViewpointRqLayout;

  @NonNull
  public final TextView noteViewpointRqLose;

  @NonNull
  public final ConstraintLayout noteViewpointRqLoseContainer;

  @NonNull
  public final ImageView noteViewpointRqLoseHit;

  @NonNull
  public final TextView noteViewpointRqWin;

  @NonNull
  public final ConstraintLayout noteViewpointRqWinContainer;

  @NonNull
  public final ImageView noteViewpointRqWinHit;

  @NonNull
  public final TextView noteViewpointWin;

  @NonNull
  public final ConstraintLayout noteViewpointWinContainer;

  @NonNull
  public final ImageView noteViewpointWinHit;

  @NonNull
  public final TextView noteVs;

  /**
   * The only field whose type comes from the app's own views package, so whatever TitleBar exposes
   * can be called on it directly.
   */
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected NoteDetailModel mNoteDetail;

  /**
   * Arguments arrive in the same order as the field declarations, and _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable expressions.
   */
  protected ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectImg, LinearLayout collectLayout, TextView collectNumber,
      ImageView euroAsiaLabel, TextView noteAsiaAway, ImageView noteAsiaAwayImg,
      View noteAsiaAwayLine, TextView noteAsiaBet, TextView noteAsiaHome, ImageView noteAsiaHomeImg,
      View noteAsiaHomeLine, ImageView noteAwayTeamLogo, TextView noteAwayTeamName,
      TextView noteBrowseNumber, ImageView noteBrowseNumberIcon, ImageView noteCertifiedExpert,
      TextView noteContent, TextView noteContentTeam, TextView noteContinuances,
      TextView noteCountDownHour, LinearLayout noteCountDownLayout, TextView noteCountDownMinute,
      TextView noteCountDownSecond, TextView noteCountDownText, LinearLayout noteCountDownTime,
      TextView noteDetailBoughtBtn, LinearLayout noteDetailBoughtList,
      TextView noteDetailBoughtText, LinearLayout noteDetailImageContainer,
      LinearLayout noteDetailReviewImageContainer, TextView noteFollowView,
      ImageView noteHitContainer, TextView noteHitNumber, ImageView noteHomeTeamLogo,
      TextView noteHomeTeamName, ImageView noteMatchBj, TextView noteMatchDate,
      LinearLayout noteMatchInfoLayout, ImageView noteMatchJc, TextView noteMatchLeague,
      LinearLayout noteMatchLeagueLayout, TextView noteMatchTheoryHandicap,
      TextView noteMatchTheoryLevel, TextView noteMatchTheorySection,
      LinearLayout noteMoreNotesLayout, TextView noteMoreNotesTitle,
      LinearLayout noteMoreNotesTitleLayout, CardView noteNotice1, LinearLayout noteNotice2Layout,
      TextView notePayButton, LinearLayout notePayLayout, TextView notePayMoney,
      ConstraintLayout notePointLayout, TextView notePulishTime, TextView notePurchaseStatus,
      TextView noteRebate, TextView noteReviewContent, TextView noteReviewTitle,
      TextView noteRewardBtn, LinearLayout noteRewardLayout, TextView noteRewardText,
      TextView noteTitle, ImageView noteUserImage, ConstraintLayout noteUserInfoLayout,
      LinearLayout noteUserLine, TextView noteUserName,
      ConstraintLayout noteViewpointAsiaAwayLayout, ConstraintLayout noteViewpointAsiaHomeLayout,
      LinearLayout noteViewpointAsiaLayout, TextView noteViewpointDraw,
      ConstraintLayout noteViewpointDrawContainer, ImageView noteViewpointDrawHit,
      LinearLayout noteViewpointLayout, TextView noteViewpointLose,
      ConstraintLayout noteViewpointLoseContainer, ImageView noteViewpointLoseHit,
      TextView noteViewpointRq, TextView noteViewpointRqDraw,
      ConstraintLayout noteViewpointRqDrawContainer, ImageView noteViewpointRqDrawHit,
      TextView noteViewpointRqHolder, LinearLayout noteViewpointRqLayout,
      TextView noteViewpointRqLose, ConstraintLayout noteViewpointRqLoseContainer,
      ImageView noteViewpointRqLoseHit, TextView noteViewpointRqWin,
      ConstraintLayout noteViewpointRqWinContainer, ImageView noteViewpointRqWinHit,
      TextView noteViewpointWin, ConstraintLayout noteViewpointWinContainer,
      ImageView noteViewpointWinHit, TextView noteVs, TitleBar titleBar) {
    // Java requires the superclass constructor to run before any field is assigned, so
    // ViewDataBinding is fully set up with the root view before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments map parameters to fields by position only. Many neighbouring parameters
    // share a type, so swapping two TextView arguments at a call site would still compile but
    // would make, for example, noteHomeTeamName point at the away team's text view.
    this.collectImg = collectImg;
    this.collectLayout = collectLayout;
    this.collectNumber = collectNumber;
    this.euroAsiaLabel = euroAsiaLabel;
    this.noteAsiaAway = noteAsiaAway;
    this.noteAsiaAwayImg = noteAsiaAwayImg;
    this.noteAsiaAwayLine = noteAsiaAwayLine;
    this.noteAsiaBet = noteAsiaBet;
    this.noteAsiaHome = noteAsiaHome;
    this.noteAsiaHomeImg = noteAsiaHomeImg;
    this.noteAsiaHomeLine = noteAsiaHomeLine;
    this.noteAwayTeamLogo = noteAwayTeamLogo;
    this.noteAwayTeamName = noteAwayTeamName;
    this.noteBrowseNumber = noteBrowseNumber;
    this.noteBrowseNumberIcon = noteBrowseNumberIcon;
    this.noteCertifiedExpert = noteCertifiedExpert;
    this.noteContent = noteContent;
    this.noteContentTeam = noteContentTeam;
    this.noteContinuances = noteContinuances;
    this.noteCountDownHour = noteCountDownHour;
    this.noteCountDownLayout = noteCountDownLayout;
    this.noteCountDownMinute = noteCountDownMinute;
    this.noteCountDownSecond = noteCountDownSecond;
    this.noteCountDownText = noteCountDownText;
    this.noteCountDownTime = noteCountDownTime;
    this.noteDetailBoughtBtn = noteDetailBoughtBtn;
    this.noteDetailBoughtList = noteDetailBoughtList;
    this.noteDetailBoughtText = noteDetailBoughtText;
    this.noteDetailImageContainer = noteDetailImageContainer;
    this.noteDetailReviewImageContainer = noteDetailReviewImageContainer;
    this.noteFollowView = noteFollowView;
    this.noteHitContainer = noteHitContainer;
    this.noteHitNumber = noteHitNumber;
    this.noteHomeTeamLogo = noteHomeTeamLogo;
    this.noteHomeTeamName = noteHomeTeamName;
    this.noteMatchBj = noteMatchBj;
    this.noteMatchDate = noteMatchDate;
    this.noteMatchInfoLayout = noteMatchInfoLayout;
    this.noteMatchJc = noteMatchJc;
    this.noteMatchLeague = noteMatchLeague;
    this.noteMatchLeagueLayout = noteMatchLeagueLayout;
    this.noteMatchTheoryHandicap = noteMatchTheoryHandicap;
    this.noteMatchTheoryLevel = noteMatchTheoryLevel;
    this.noteMatchTheorySection = noteMatchTheorySection;
    this.noteMoreNotesLayout = noteMoreNotesLayout;
    this.noteMoreNotesTitle = noteMoreNotesTitle;
    this.noteMoreNotesTitleLayout = noteMoreNotesTitleLayout;
    this.noteNotice1 = noteNotice1;
    this.noteNotice2Layout = noteNotice2Layout;
    this.notePayButton = notePayButton;
    this.notePayLayout = notePayLayout;
    this.notePayMoney = notePayMoney;
    this.notePointLayout = notePointLayout;
    this.notePulishTime = notePulishTime;
    this.notePurchaseStatus = notePurchaseStatus;
    this.noteRebate = noteRebate;
    this.noteReviewContent = noteReviewContent;
    this.noteReviewTitle = noteReviewTitle;
    this.noteRewardBtn = noteRewardBtn;
    this.noteRewardLayout = noteRewardLayout;
    this.noteRewardText = noteRewardText;
    this.noteTitle = noteTitle;
    this.noteUserImage = noteUserImage;
    this.noteUserInfoLayout = noteUserInfoLayout;
    this.noteUserLine = noteUserLine;
    this.noteUserName = noteUserName;
    this.noteViewpointAsiaAwayLayout = noteViewpointAsiaAwayLayout;
    this.noteViewpointAsiaHomeLayout = noteViewpointAsiaHomeLayout;
    this.noteViewpointAsiaLayout = noteViewpointAsiaLayout;
    this.noteViewpointDraw = noteViewpointDraw;
    this.noteViewpointDrawContainer = noteViewpointDrawContainer;
    this.noteViewpointDrawHit = noteViewpointDrawHit;
    this.noteViewpointLayout = noteViewpointLayout;
    this.noteViewpointLose = noteViewpointLose;
    this.noteViewpointLoseContainer = noteViewpointLoseContainer;
    this.noteViewpointLoseHit = noteViewpointLoseHit;
    this.noteViewpointRq = noteViewpointRq;
    this.noteViewpointRqDraw = noteViewpointRqDraw;
    this.noteViewpointRqDrawContainer = noteViewpointRqDrawContainer;
    this.noteViewpointRqDrawHit = noteViewpointRqDrawHit;
    this.noteViewpointRqHolder = noteViewpointRqHolder;
    this.noteViewpointRqLayout = noteViewpointRqLayout;
    this.noteViewpointRqLose = noteViewpointRqLose;
    this.noteViewpointRqLoseContainer = noteViewpointRqLoseContainer;
    this.noteViewpointRqLoseHit = noteViewpointRqLoseHit;
    this.noteViewpointRqWin = noteViewpointRqWin;
    this.noteViewpointRqWinContainer = noteViewpointRqWinContainer;
    this.noteViewpointRqWinHit = noteViewpointRqWinHit;
    this.noteViewpointWin = noteViewpointWin;
    this.noteViewpointWinContainer = noteViewpointWinContainer;
    this.noteViewpointWinHit = noteViewpointWinHit;
    this.noteVs = noteVs;
    this.titleBar = titleBar;
  }

  /**
   * Accepts null, so callers can clear the variable. What the implementation stores and which
   * views it refreshes is decided by the subclass, not here.
   */
  public abstract void setNoteDetail(@Nullable NoteDetailModel noteDetail);

  /**
   * Returns the model last held in mNoteDetail, or null when nothing has been assigned yet,
   * because an object field starts as null.
   */
  @Nullable
  public NoteDetailModel getNoteDetail() {
    // Reads the field directly with no copy, so the caller gets the same model instance the
    // binding holds.
    return mNoteDetail;
  }

  /**
   * Use this overload when a parent is known. With attachToRoot false, the parent supplies layout
   * parameters but the new root is not added to it. With true, the inflater also attaches it, as
   * LayoutInflater does.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the process-wide default component from
    // DataBindingUtil, so both paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply its own binding component instead of the default; it is deprecated, so
   * new code should prefer the overload above.
   */
  @NonNull
  @Deprecated
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return ActivityNoteDetailBinding without a
    // cast, and the fixed layout id ties this factory to activity_note_detail no matter which root
    // is passed.
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
  }

  /**
   * Parentless form: inflate(inflater) goes to inflate(inflater, defaultComponent), which calls
   * inflateInternal with root null and attachToRoot false. The result is a detached view tree that
   * can then be handed to something like setContentView.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates rather than calling inflateInternal itself, so the default-component lookup stays
    // in one place for this path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so no parent layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, for example one set up from the same layout elsewhere,
   * instead of inflating a new one, and uses the default component.
   */
  public static ActivityNoteDetailBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument form, which does the actual lookup by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overload; it exists so a custom component can be
   * supplied when binding an existing view.
   */
  @Deprecated
  public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a general ViewDataBinding, so the cast narrows it to this
    // type. It relies on the library having produced a binding for R.layout.activity_note_detail,
    // which is the id passed alongside the view.
    return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
  }
}
