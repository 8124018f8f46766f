/*
 * Lets the user edit an existing match note that arrives in the launching Intent under
 * "noteDetail". The title and content are filled in, and then one of two pick panels is built from
 * the note type. Type 0 gets two radio groups: win/draw/lose, and the same three outcomes with a
 * handicap, each labelled with its odds. Any other type gets home/away selectors plus a popup of
 * handicap lines fetched from the server. The completion button calls editNote, which turns the
 * controls into the shared viewPoints object, checks lengths, asks for confirmation and sends the
 * edit.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.AsianHandicapRequest;
import com.pribetor.ouhe.api.request.NoteEditApiRequest;
import com.pribetor.ouhe.models.NodeMatchViewPoints;
import com.pribetor.ouhe.models.NoteDetailModel;
import com.pribetor.ouhe.models.NoteMatchViewPointsAsian;
import com.pribetor.ouhe.models.NoteMatchViewpoint;
import com.pribetor.ouhe.models.NoteOptionModel;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Which view fields are set depends on the note type: the radio buttons, groups and
 * handicapTextView are assigned only for type 0, and the mAsian* views only for other types, so
 * each set stays null in the other mode.
 */
public class NoteEditActivity extends BaseActivity {

    private static final String TAG = "NoteEditActivity";

    /**
     * The note being edited, taken from the Intent in onCreate and read by every later step,
     * including the request id and type sent on submit.
     */
    private NoteDetailModel note;
    private TextView handicapTextView;

    private RadioButton mViewPointWinRadioButton;
    private RadioButton mViewPointDrawRadioButton;
    private RadioButton mViewPointLoseRadioButton;
    private RadioButton mViewPointWinHandicapRadioButton;
    private RadioButton mViewPointDrawHandicapRadioButton;
    private RadioButton mViewPointLoseHandicapRadioButton;

    private RadioGroup mOupanGroup1;
    private RadioGroup mOupanGroup2;
    private EditText noteTitleView;
    private EditText noteContentView;

    /**
     * One instance reused across submit attempts: editNote clears and refills it on each press,
     * and a failed request clears it again.
     */
    private NodeMatchViewPoints viewPoints = new NodeMatchViewPoints();
    private View mOupanView;
    private View mYapanView;
    private BaseRecyclerAdapter<NoteMatchViewPointsAsian> mAsianPointAdapter;
    private PopupWindow mAsianPointPopupWindow;
    private TextView mAsianHomeOdds;
    private TextView mAsianAwayOdds;
    private View mAsianHomeTeam;
    private View mAsianAwayTeam;
    /**
     * Chosen side for non-zero types: 3 means home and 0 means away; it is -1 only until
     * setMatchViews picks a side from the saved viewpoint.
     */
    private int mAsianPoint = -1;
    private TextView mAsianHandicap;
    /**
     * Handicap line sent with the edit, first taken from the note's asian odds "nowBet" and
     * replaced when a popup row is tapped; it stays null for type 0.
     */
    private String mAsianHandicapStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_edit);
        baseTitleImmersive();

        noteTitleView = findViewById(R.id.note_edit_note_title);
        noteContentView = findViewById(R.id.note_edit_note_content);

        // Counters show the live length against the same limits (100 and 2000) that editNote
        // enforces before sending.
        final TextView titleLength = (TextView) findViewById(R.id.note_add_title_length);
        final TextView contentLength = (TextView) findViewById(R.id.note_add_content_length);


        //监听编辑框事件
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Hides the soft keyboard when either text field loses focus, so moving to the
                    // pick panel does not leave it covering the screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        };
        noteTitleView.setOnFocusChangeListener(onFocusChangeListener);
        noteContentView.setOnFocusChangeListener(onFocusChangeListener);


        //编辑框字数与行数
        noteTitleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                titleLength.setText(s.length() + "/100");
                // Grows the box one line past its content once the text wraps beyond 2 lines,
                // otherwise keeps a minimum of 3; e.g. text on 4 lines gives setLines(5), leaving
                // one empty line below.
                if(noteTitleView.getLineCount() > 2) {
                    noteTitleView.setLines(noteTitleView.getLineCount() + 1);
                }else {
                    noteTitleView.setLines(3);
                }
            }
        });

        noteContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                contentLength.setText(s.length() + "/2000");
                // Same growth rule as the title, with a minimum of 7 lines: content wrapping to 8
                // lines sets 9.
                if(noteContentView.getLineCount() > 6) {
                    noteContentView.setLines(noteContentView.getLineCount() + 1);
                }else {
                    noteContentView.setLines(7);
                }
            }
        });

        TextView noteCompleteButton = (TextView) findViewById(R.id.note_edit_note_complete);
        noteCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNote();
            }
        });

        // Requires extras holding a serialized NoteDetailModel under "noteDetail"; initUIItems
        // dereferences note directly, so a missing extra fails here.
        note = (NoteDetailModel) getIntent().getExtras().getSerializable("noteDetail");
        initUIItems();
    }



    private void initUIItems() {
        String title = note.getTitle();
        noteTitleView.setText(title);
        String content = note.getContent();
        noteContentView.setText(content);
        note.getViewpoints();
        int type = note.getType();
        // initOuyaView must run first: it inflates the panel and assigns the view fields that
        // setMatchViews writes into.
        initOuyaView(type);
        setMatchViews(type);
    }

    /**
     * Linear search that returns the odds of the first option whose code equals op, or "" when
     * none match, so the button shows just its label; options and each option code must be
     * non-null.
     */
    private String getOdds(List<NoteOptionModel> options, String op) {
        for (NoteOptionModel noteOptionModel : options) {
            String option = noteOptionModel.getOption();
            if (option.equals(op)) {
                return noteOptionModel.getOdds();
            }
        }
        return "";
    }

    private void setMatchViews(int type) {

        View handicapContainerView = findViewById(R.id.note_add_note_match_handicap_container1);


        // Option codes follow one scheme throughout: "3" is win, "1" is draw, "0" is lose, in both
        // the plain (spf) and handicap (rqspf) lists.
        if(type == 0) {
            final List<NoteOptionModel> options = note.getMatch().getOptions().getSpf();
            final List<NoteOptionModel> options1 = note.getMatch().getOptions().getRqspf();
            //胜平负
            mViewPointWinRadioButton.setText("胜\n" + getOdds(options, "3"));
            mViewPointDrawRadioButton.setText("平\n" + getOdds(options, "1"));
            mViewPointLoseRadioButton.setText("负\n" + getOdds(options, "0"));

            //让球
            if (StringUtils.isNotBlank(note.getMatch().getRq()) && !"0".equals(note.getMatch().getRq())) {
                handicapTextView.setText(note.getMatch().getRq());
                handicapContainerView.setBackgroundColor(getResources().getColor(R.color.colorNoteHandicap));
                mViewPointWinHandicapRadioButton.setText("让胜\n" + getOdds(options1, "3"));
                mViewPointDrawHandicapRadioButton.setText("让平\n" + getOdds(options1, "1"));
                mViewPointLoseHandicapRadioButton.setText("让负\n" + getOdds(options1, "0"));
            } else {
                findViewById(R.id.note_add_note_match_handicap_container2).setVisibility(View.GONE);
                handicapContainerView.setVisibility(View.GONE);
            }

            //设置已选中观点
            final List<NoteMatchViewpoint> spf = note.getViewpoints().getSpf();
            final List<NoteMatchViewpoint> rqspf = note.getViewpoints().getRqspf();
            // Only the first saved viewpoint is restored, and any code other than "3" or "1"
            // checks the lose button.
            if (spf != null && !spf.isEmpty()) {
                String viewpoint = spf.get(0).getViewpoint();
                if (viewpoint.equals("3")) {
                    mViewPointWinRadioButton.setChecked(true);
                } else if (viewpoint.equals("1")) {
                    mViewPointDrawRadioButton.setChecked(true);
                } else {
                    mViewPointLoseRadioButton.setChecked(true);
                }
            }

            if (rqspf != null && !rqspf.isEmpty()) {
                String viewpoint = rqspf.get(0).getViewpoint();
                if (viewpoint.equals("3")) {
                    mViewPointWinHandicapRadioButton.setChecked(true);
                } else if (viewpoint.equals("1")){
                    mViewPointDrawHandicapRadioButton.setChecked(true);
                } else {
                    mViewPointLoseHandicapRadioButton.setChecked(true);
                }
            }
        } else {
            JSONObject asianOdds = note.getMatch().getAsianOdds();
            // Non-zero types expect asianOdds to be present and the spf list to hold at least one
            // entry. "3" restores the home side and anything else restores away, with only the
            // chosen side recoloured.
            String viewpoint = note.getViewpoints().getSpf().get(0).getViewpoint();
            mAsianHandicap.setText(asianOdds.getString("nowBet"));
            mAsianHomeOdds.setText(asianOdds.getString("nowOddsUp"));
            mAsianAwayOdds.setText(asianOdds.getString("nowOddsDown"));
            mAsianHandicapStr = asianOdds.getString("nowBet");

            if ("3".equals(viewpoint)) {
                mAsianPoint = 3;
                asianHomeSelect(true);
            } else {
                mAsianPoint = 0;
                asianAwaySelect(true);
            }

        }

        // The handicap list is fetched for both types, but the popup it builds can be opened only
        // from the button in the non-zero-type panel. If the request fails, the popup stays null
        // and that button shows a toast.
        AsianHandicapRequest request = new AsianHandicapRequest(note.getNoteId());
        HttpClient.request(Backend.Api.asianHandicap, request, new LifefulApiCallBack<List<NoteMatchViewPointsAsian>>(new ApiCallback<List<NoteMatchViewPointsAsian>>() {
            @Override
            public void successCallback(List<NoteMatchViewPointsAsian> data) {
                mAsianPointAdapter = new BaseRecyclerAdapter<NoteMatchViewPointsAsian>(data, R.layout.note_add_yapan_popup_item, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Tapping a row replaces the shown line, both odds and mAsianHandicapStr,
                        // but leaves the chosen side (mAsianPoint) unchanged.
                        NoteMatchViewPointsAsian asian = mAsianPointAdapter.get(position);
                        mAsianHandicap.setText(asian.getNowBet());
                        mAsianHomeOdds.setText(asian.getNowOddsUp());
                        mAsianAwayOdds.setText(asian.getNowOddsDown());
                        mAsianHandicapStr = asian.getNowBet();
                        mAsianPointPopupWindow.dismiss();
                    }
                }) {
                    @Override
                    protected void onBindViewHolder(BaseViewHolder holder, NoteMatchViewPointsAsian asian, int position) {
                        // Row label is the line followed by the count in brackets, e.g. nowBet
                        // "0.5" and amount 12 give "0.5 (12家)".
                        String str = asian.getNowBet() + " (" + asian.getAmount() + "家)";
                        TextView itemView = (TextView) holder.itemView;
                        itemView.setText(str);
                    }
                };

                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(NoteEditActivity.this).inflate(R.layout.note_add_yapan_popup, null, false);

                recyclerView.setLayoutManager(new LinearLayoutManager(NoteEditActivity.this));
                recyclerView.setAdapter(mAsianPointAdapter);

                // Sized to its content and created focusable; it is assigned only here, so the
                // panel button can open it only after this response arrives.
                mAsianPointPopupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            }

            @Override
            public void failedCallback(String code, String msg) {
            }
        }, NoteEditActivity.this));
    }

    private void editNote() {
        if (note.getType() == 0) {

            String point = "";
            // Both lists are cleared first, so a pick from an earlier attempt does not carry over
            // when a group is now unchecked.
            viewPoints.setSpf(null);
            viewPoints.setRqspf(null);
            // spf is set only when a button in the first group is checked. Otherwise it stays
            // cleared.
            if (mOupanGroup1.getCheckedRadioButtonId() != -1) {
                switch (mOupanGroup1.getCheckedRadioButtonId()) {
                    case R.id.note_add_note_opinion_win:
                        point = "3";
                        break;
                    case R.id.note_add_note_opinion_draw:
                        point = "1";
                        break;
                    case R.id.note_add_note_opinion_lose:
                        point = "0";
                        break;
                }
                viewPoints.setSpf(Arrays.asList(point));
            }

            // The handicap pick defaults to "3". The default branch is reached only for a checked
            // id outside the three handicap buttons, and it copies the plain pick, which may be
            // "".
            String point1 = "3";
            if (mOupanGroup2.getCheckedRadioButtonId() != -1) {
                switch (mOupanGroup2.getCheckedRadioButtonId()) {
                    case R.id.note_add_note_opinion_win_handicap:
                        point1 = "3";
                        break;
                    case R.id.note_add_note_opinion_draw_handicap:
                        point1 = "1";
                        break;
                    case R.id.note_add_note_opinion_lose_handicap:
                        point1 = "0";
                        break;
                    default :
                        point1 = point;
                }
                viewPoints.setRqspf(Arrays.asList(point1));
            }
        } else {
            // Sends the side as a one-element list, "3" for home or "0" for away; setMatchViews
            // always sets one of these for non-zero types.
            viewPoints.setSpf(Arrays.asList(String.valueOf(mAsianPoint)));
        }

        // Lengths are checked after viewPoints is filled; an early return leaves it filled, but
        // the next press rebuilds it.
        final String title = noteTitleView.getText().toString();
        if (title.length() < 5 || title.length() > 100) {
            Toast.makeText(this, "笔记标题长度需在5-100", Toast.LENGTH_SHORT).show();
            return;
        }
        final String content = noteContentView.getText().toString();
        if (content.length() < 20 || content.length() > 2000) {
            Toast.makeText(this, "笔记内容长度需在20-2000", Toast.LENGTH_SHORT).show();
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(NoteEditActivity.this);
        builder.setView(R.layout.confirm_dialog);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its views are looked up, because an AlertDialog installs its
        // content view when it is first shown.
        if(dialog != null){
            dialog.show();
        }
        TextView dialogTextView = (TextView) dialog.findViewById(R.id.confirm_dialog_text);
        dialogTextView.setText("确认编辑笔记");
        TextView cancel = (TextView)dialog.findViewById(R.id.cancel);
        TextView confirm = (TextView)dialog.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling confirm blocks a second request while one is pending; it is re-enabled
                // only on failure, since success closes the screen.
                v.setEnabled(false);
                NoteEditApiRequest request = new NoteEditApiRequest(note.getNoteId(),content,title,viewPoints, note.getType(), mAsianHandicapStr);
                Log.i(TAG, "onClick: " + request);
                // The response body is ignored; success only shows a toast, dismisses the dialog
                // and finishes the activity.
                HttpClient.request(Backend.Api.noteEdit, request, new LifefulApiCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void successCallback(Object data) {
                        Toast.makeText(NoteEditActivity.this, "编辑笔记成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void failedCallback(String code, String msg) {
                        Toast.makeText(NoteEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                        v.setEnabled(true);
                        // The picks are cleared after a failure; editNote fills them again on the
                        // next press of the completion button.
                        viewPoints.setRqspf(null);
                        viewPoints.setSpf(null);
                    }
                }, NoteEditActivity.this));
            }
        });
    }

    /**
     * Inflates exactly one panel into the pager frame (oupan for type 0, yapan otherwise), stores
     * its views in fields and wires their click handlers.
     */
    private void initOuyaView(int type) {
        FrameLayout ouyaPager = (FrameLayout) findViewById(R.id.note_add_ouya_pager);
        if(type == 0) {
            mOupanView = LayoutInflater.from(this).inflate(R.layout.note_add_tab_oupan, ouyaPager, false);
            mOupanGroup1 = (RadioGroup) mOupanView.findViewById(R.id.note_add_oupan_group1);
            mOupanGroup2 = (RadioGroup) mOupanView.findViewById(R.id.note_add_oupan_group2);
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Radio buttons are also caught here. A button with blank text clears its own
                    // group, so it cannot stay checked. A button with text clears the other group,
                    // so at most one pick exists across both groups.
                    TextView tv = (TextView) v;
                    switch (v.getId()) {
                        case R.id.note_add_note_opinion_win:
                        case R.id.note_add_note_opinion_lose:
                        case R.id.note_add_note_opinion_draw:
                            if (StringUtils.isBlank(tv.getText())) {
                                mOupanGroup1.clearCheck();
                            } else {
                                mOupanGroup2.clearCheck();
                            }
                            break;
                        case R.id.note_add_note_opinion_win_handicap:
                        case R.id.note_add_note_opinion_lose_handicap:
                        case R.id.note_add_note_opinion_draw_handicap:
                            if (StringUtils.isBlank(tv.getText())) {
                                mOupanGroup2.clearCheck();
                            } else {
                                mOupanGroup1.clearCheck();
                            }
                            break;
                    }
                }
            };
            mViewPointWinRadioButton = (RadioButton) mOupanView.findViewById(R.id.note_add_note_opinion_win);
            mViewPointDrawRadioButton = (RadioButton) mOupanView.findViewById(R.id.note_add_note_opinion_draw);
            mViewPointLoseRadioButton = (RadioButton) mOupanView.findViewById(R.id.note_add_note_opinion_lose);
            mViewPointWinHandicapRadioButton = (RadioButton) mOupanView.findViewById(R.id.note_add_note_opinion_win_handicap);
            mViewPointDrawHandicapRadioButton = (RadioButton) mOupanView.findViewById(R.id.note_add_note_opinion_draw_handicap);
            mViewPointLoseHandicapRadioButton = (RadioButton) mOupanView.findViewById(R.id.note_add_note_opinion_lose_handicap);

            mViewPointWinRadioButton.setOnClickListener(listener);
            mViewPointDrawRadioButton.setOnClickListener(listener);
            mViewPointLoseRadioButton.setOnClickListener(listener);
            mViewPointWinHandicapRadioButton.setOnClickListener(listener);
            mViewPointDrawHandicapRadioButton.setOnClickListener(listener);
            mViewPointLoseHandicapRadioButton.setOnClickListener(listener);
            handicapTextView = (TextView) mOupanView.findViewById(R.id.note_add_note_match_handicap);

            ouyaPager.addView(mOupanView);
        } else{
            mYapanView = LayoutInflater.from(this).inflate(R.layout.note_add_tab_yapan, ouyaPager, false);
            final View button = mYapanView.findViewById(R.id.note_add_yapan_select_button);
            mAsianHandicap = (TextView) mYapanView.findViewById(R.id.note_add_yapan_handicap);
            mAsianHomeOdds = (TextView) mYapanView.findViewById(R.id.note_add_asian_home_odds);
            mAsianAwayOdds = (TextView) mYapanView.findViewById(R.id.note_add_asian_away_odds);
            mAsianHomeTeam = mYapanView.findViewById(R.id.note_add_asian_home_team);
            mAsianAwayTeam = mYapanView.findViewById(R.id.note_add_asian_away_team);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click acts only when it changes side, setting mAsianPoint to 3 or 0 and
                    // swapping which side is highlighted; clicking the already-chosen side does
                    // nothing.
                    if (v == mAsianHomeTeam && mAsianPoint != 3) {
                        mAsianPoint = 3;
                        asianHomeSelect(true);
                        asianAwaySelect(false);
                    } else if (v == mAsianAwayTeam && mAsianPoint != 0) {
                        mAsianPoint = 0;
                        asianHomeSelect(false);
                        asianAwaySelect(true);
                    }
                }
            };

            mAsianHomeTeam.setOnClickListener(listener);
            mAsianAwayTeam.setOnClickListener(listener);

            button.setOnClickListener(v -> {
                if (mAsianPointPopupWindow != null) {
                    // Opens the line list just below the select button, offset by -100 and -60
                    // pixels.
                    mAsianPointPopupWindow.showAsDropDown(button, -100, -60);
                } else {
                    Toast.makeText(NoteEditActivity.this, "暂无可选盘口", Toast.LENGTH_SHORT).show();
                }
            });

            ouyaPager.addView(mYapanView);
        }
    }

    /**
     * Selected home uses colorNoteAddRadioChecked with white text; deselected it goes transparent
     * with colorHomeText. The away side uses colorNoteAccent when selected.
     */
    private void asianHomeSelect(boolean isSelected) {
        TextView asianHome = (TextView) mAsianHomeTeam.findViewById(R.id.note_add_asian_home);
        TextView asianHomeOdds = (TextView) mAsianHomeTeam.findViewById(R.id.note_add_asian_home_odds);
        mAsianHomeTeam.findViewById(R.id.note_add_asian_home_odds);
        if (isSelected) {
            mAsianHomeTeam.setBackgroundColor(getResources().getColor(R.color.colorNoteAddRadioChecked));
            asianHome.setTextColor(getResources().getColor(R.color.colorWhite));
            asianHomeOdds.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            mAsianHomeTeam.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            asianHome.setTextColor(getResources().getColor(R.color.colorHomeText));
            asianHomeOdds.setTextColor(getResources().getColor(R.color.colorHomeText));
        }
    }
    private void asianAwaySelect(boolean isSelected) {
        TextView asianAway = (TextView) mAsianAwayTeam.findViewById(R.id.note_add_asian_away);
        TextView asianAwayOdds = (TextView) mAsianAwayTeam.findViewById(R.id.note_add_asian_away_odds);
        if (isSelected) {
            mAsianAwayTeam.setBackgroundColor(getResources().getColor(R.color.colorNoteAccent));
            asianAway.setTextColor(getResources().getColor(R.color.colorWhite));
            asianAwayOdds.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            mAsianAwayTeam.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            asianAway.setTextColor(getResources().getColor(R.color.colorHomeText));
            asianAwayOdds.setTextColor(getResources().getColor(R.color.colorHomeText));
        }
    }
}
