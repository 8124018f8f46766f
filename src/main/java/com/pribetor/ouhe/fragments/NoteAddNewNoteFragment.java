/*
 * Lets the user compose and publish a note about one match. The user picks the match through
 * SelectMatchActivity, then states an opinion on either the European tab (win/draw/lose or
 * handicap win/draw/lose) or the Asian tab (a handicap line plus home or away side). The user also
 * writes a title and body, attaches uploaded images and, as a certified expert, may set a price.
 * initOuyaView must run before setMatchViews, because setMatchViews writes into the views
 * initOuyaView looks up; setMatchViews rebuilds all opinion state whenever the match changes.
 * Publishing runs publishCheck, then a confirm dialog, then publishNote, which maps the shared
 * fields into a NoteAddApiRequest. Upload keys are tracked in imageInfos and removeImageInfos so
 * that onDestroy can ask for remote deletion of images that were never published.
 */
package com.pribetor.ouhe.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.SelectMatchActivity;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.NoteAddApiRequest;
import com.pribetor.ouhe.listener.AddImageListener;
import com.pribetor.ouhe.models.CommunityArticleMatchRelated;
import com.pribetor.ouhe.models.MatchNotePayConfig;
import com.pribetor.ouhe.models.NodeMatchViewPoints;
import com.pribetor.ouhe.models.NoteExpertProtocolModel;
import com.pribetor.ouhe.models.NoteMatchViewPointsAsian;
import com.pribetor.ouhe.models.OssModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.AddImageUtil;
import com.pribetor.ouhe.utils.DeleteOssImage;
import com.pribetor.ouhe.utils.PortraitUtil;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.utils.UploadImage;
import com.pribetor.ouhe.utils.UploadSuccessCallback;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The hosting activity may pass a preselected match in its intent extras under
 * "note_add_match_related_key". It gets RESULT_OK with the free flag when a note is published.
 */
public class NoteAddNewNoteFragment extends BaseFragment {

    private static final String TAG = "NoteAddNewNoteFragment";
    private View view;
    private AddImageListener addImageListener;
    /**
     * Hidden by addImage once three thumbnails are shown, and shown again when a deletion drops
     * the count below three.
     */
    private ImageView addImageView;  // 添加图片按钮
    /**
     * Kept in the same order as the thumbnails in the image container, because deletion finds the
     * entry by the thumbnail's child index. Cleared after a successful publish so onDestroy does
     * not delete published images.
     */
    private List<ImageInfo> imageInfos = new ArrayList<>();  // 已上传的图片
    private EditText noteTitleView;
    private EditText noteContentView;
    private TextView matchTextView;
    private TextView matchHelpTextView;
    private TextView handicapTextView;
    private SegmentTabLayout mOuyaTabLayout;
    private View mOupanView; // 欧盘视图
    private View mYapanView; // 亚盘视图
    private TextView mAcceptText1;
    private TextView mAcceptText2;
    private CheckBox mCheckBox1;
    private CheckBox mCheckBox2;
    private View mCheckBoxContainer1;
    private View mCheckBoxContainer2;
    /**
     * Only certified experts can turn this false, through the free/paid tab. isFreeChange reads it
     * to decide which pair of flags the two shared checkboxes control.
     */
    private boolean mIsFree = true;  // true: 免费，false： 收费
    /**
     * mSelfOnly and mSyncCommunity are kept mutually exclusive by the free-mode checkbox handlers,
     * so at most one of them is true.
     */
    private boolean mSelfOnly = false; // 仅自己可见
    private boolean mSyncCommunity = false; // 同步到社区
    /**
     * mNoHitReturn and mExpertProtocal are the paid-mode checkbox states. They keep their values
     * when the user switches back to free, so returning to paid restores them.
     */
    private boolean mNoHitReturn = true; // 不中返还
    private boolean mExpertProtocal = true; // 同意专家服务协议
    private View mPriceContainer; // 选择价格容器
    private RadioButton mViewPointWinRadioButton;
    private RadioButton mViewPointDrawRadioButton;
    private RadioButton mViewPointLoseRadioButton;
    private RadioButton mViewPointWinHandicapRadioButton;
    private RadioButton mViewPointDrawHandicapRadioButton;
    private RadioButton mViewPointLoseHandicapRadioButton;
    private RadioGroup mOupanGroup1;
    private RadioGroup mOupanGroup2;
    private TextView mAsianHomeOdds;
    private TextView mAsianAwayOdds;
    private TextView mAsianHandicap;
    /**
     * The handicap line of the chosen Asian entry. It must be non-blank before a team can be
     * picked, and it is sent as the request handicap.
     */
    private String mAsianHandicapStr;
    private View mAsianHomeTeam;
    private View mAsianAwayTeam;
    /**
     * The checked price button. Its tag holds the price as a Long in hundredths, which transMoney
     * divides by 100 for display.
     */
    private RadioButton mSelectedPrice;
    private int mType = 0;  // 0：欧盘， 1：亚盘
    /**
     * -1 means no side is chosen, which publishCheck rejects on the Asian tab. The chosen value is
     * sent as the spf viewpoint string.
     */
    private int mAsianPoint = -1; // 用户的亚盘选择 0： 客队， 3：主队，
    private boolean mIsCertifiedExpert;
    /**
     * Null until setMatchViews finds Asian entries for the match; while it is null, the handicap
     * selector shows a toast instead of a popup.
     */
    private PopupWindow mAsianPointPopupWindow;
    /**
     * Uploaded images the user deleted from the form; their keys are kept so onDestroy can remove
     * them remotely.
     */
    private List<ImageInfo> removeImageInfos = new ArrayList<>();
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<MatchNotePayConfig> matchNotePayConfigAdapter;
    /**
     * The single selected match. It is null until chosen in SelectMatchActivity or passed in the
     * activity extras; both opinion click handlers and publishCheck refuse to proceed without it.
     */
    private CommunityArticleMatchRelated mMatchRelated;
    /**
     * Filter state passed to and from SelectMatchActivity so that reopening it restores the last
     * filter. filterType defaults to 1, and filterCondition stays null until the first picker
     * result.
     */
    private int filterType = 1;
    private ArrayList<Integer> filterCondition;

    /**
     * Collects the keys of deleted images and of images still attached but never published, then
     * starts one DeleteOssImage task for them; nothing starts when both lists are empty. After a
     * successful publish imageInfos has been cleared, so only the deleted images are sent then.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        List<String> keys = new ArrayList<>();
        for(int i = 0; i < removeImageInfos.size(); i++) {
            keys.add(removeImageInfos.get(i).getKey());
        }
        for (int i = 0; i < imageInfos.size(); i++) {
            keys.add(imageInfos.get(i).getKey());
        }
        if (keys.size()>0) {
            new DeleteOssImage(getContext(), ossModel, keys).execute();
        }
    }

    /**
     * Upload credentials stored by fetchOssModal and used both for uploads in onActivityResult and
     * for deletion in onDestroy. It stays null until that request succeeds.
     */
    private OssModel ossModel;

    /**
     * Builds the form in a fixed order. The opinion tabs are inflated first, the expert-only
     * pricing setup runs next, then the price grid, text fields, publish and image handlers are
     * wired. Finally, a preselected match is read from the activity intent and rendered by
     * setMatchViews, which needs the radio buttons and Asian views that initOuyaView assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.note_add_new, container, false);
        setStatusBar();
        matchTextView = view.findViewById(R.id.note_add_note_match);
        matchHelpTextView = view.findViewById(R.id.note_add_note_match_help);
        mAcceptText1 = view.findViewById(R.id.accept_text1);
        mAcceptText2 = view.findViewById(R.id.accept_text2);
        mCheckBox1 = view.findViewById(R.id.note_add_checkbox1);
        mCheckBox2 = view.findViewById(R.id.note_add_checkbox2);
        mCheckBoxContainer1 = view.findViewById(R.id.note_add_checkbox_container1);
        mCheckBoxContainer2 = view.findViewById(R.id.note_add_checkbox_container2);

        mOuyaTabLayout = view.findViewById(R.id.note_add_tab);
        // Tab position 0 is the European view and 1 the Asian view. changeOuyaView stores the
        // position as mType, which is sent as the note type.
        mOuyaTabLayout.setTabData(new String[]{"欧盘", "亚盘"});
        initOuyaView();

        mOuyaTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeOuyaView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Read once per view creation. It decides whether the free/paid tab, the price request and
        // the level request exist at all, so non-experts can only publish free notes.
        mIsCertifiedExpert = UserService.getUserInstance().isCertifiedExpert();

        view.findViewById(R.id.select_match_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult. The current filter and the
                // selected match id are passed so the picker reopens with the same state.
                Intent intent = new Intent(getContext(), SelectMatchActivity.class);
                intent.putExtra(SelectMatchActivity.FROM_TYPE_KEY, SelectMatchActivity.ADD_NOTE);// 选择比赛
                // 当前选择的筛选项
                intent.putExtra("PARAM_FILTER_TYPE", filterType);
                intent.putIntegerArrayListExtra("PARAM_FILTER_CONDITION", filterCondition);
                if (mMatchRelated != null) {
                    intent.putExtra("PARAM_MATCH", new long[]{mMatchRelated.getMatchId()});
                }
                startActivityForResult(intent, 1);
            }
        });

        SegmentTabLayout freeFeeTabLayout = view.findViewById(R.id.note_add_free_tab);
        mPriceContainer = view.findViewById(R.id.note_add_price_container);
        // For non-experts the tab is hidden and mIsFree keeps its initial true, so the price
        // container stays hidden.
        if (mIsCertifiedExpert) {
            // 专家用户才能设置收费
            freeFeeTabLayout.setTabData(new String[]{"免费", "收费"});

            freeFeeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Position 0 is free and 1 is paid; isFreeChange then rebinds both checkboxes
                    // to the matching pair of flags.
                    if (position == 0) {
                        mIsFree = true;
                        isFreeChange();
                    } else {
                        mIsFree = false;
                        isFreeChange();
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // 获取可选的付费笔记价格

            HttpClient.request(
                    Backend.Api.matchNotePayConfigs,
                    ApiRequestService.getApiRequest(),
                    new LifefulApiCallBack(new ApiCallback<List<MatchNotePayConfig>>() {
                        // Replaces the price grid contents; a null or empty list leaves the grid
                        // as it was. matchNotePayConfigAdapter is assigned further down in
                        // onCreateView, after this request is started.
                        @Override
                        public void successCallback(List<MatchNotePayConfig> data) {
                            // 获取成功
                            if (data != null && !data.isEmpty()) {
                                // 更新价格数据
                                matchNotePayConfigAdapter.refresh(data);
                            }
                        }

                        @Override
                        public void failedCallback(String code, String msg) {
                            // 获取失败，保持不变即可

                        }
                    }, this)
            );

            HttpClient.request(
                    Backend.Api.expertLevel,
                    ApiRequestService.getApiRequest(),
                    new LifefulApiCallBack(new ApiCallback<JSONObject>() {

                        @Override
                        public void successCallback(JSONObject data) {
                            // 获取专家等级
                            if (data!=null && !data.isEmpty()) {
                                // The level number is mapped to a drawable by PortraitUtil. The
                                // badge stays hidden when the response is empty or the request
                                // fails.
                                int level = data.getIntValue("level");
                                ImageView levelImg = view.findViewById(R.id.expert_level_img);
                                levelImg.setImageDrawable(view.getResources().getDrawable(PortraitUtil.getExpertLevel(level)));
                                levelImg.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void failedCallback(String code, String msg) {

                        }
                    }, this)
            );
        } else {
            freeFeeTabLayout.setVisibility(View.GONE);
        }

        // Called for every user so the checkboxes get free-mode labels and handlers even when the
        // tab is hidden.
        isFreeChange();

        recyclerView = view.findViewById(R.id.note_add_note_price_container);
        // Prices are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        matchNotePayConfigAdapter = new BaseRecyclerAdapter<MatchNotePayConfig>(
                R.layout.note_add_price_button
        ) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, MatchNotePayConfig data, int position) {
                RadioButton itemView = (RadioButton) holder.itemView;
                // The label comes from transMoney: a money value of 1500 shows as 15 with the unit
                // suffix. The Long itself is stored as the tag, where publishNote and the confirm
                // dialog read it.
                itemView.setText(transMoney(data.getMoney()));
                itemView.setTag(data.getMoney());

                // Disabled prices get greyed styling and no click listener, so they can never
                // become mSelectedPrice.
                if (data.getDisable() != null && data.getDisable() == 1) {
                    // 禁用
                    itemView.setBackground(getResources().getDrawable(R.drawable.button_disable_radius3));
                    itemView.setTextColor(getResources().getColor(R.color.colorCommonRightText));
                } else {
                    // These radio buttons sit in a grid rather than a RadioGroup, so exclusivity
                    // is handled here: the previous selection is unchecked before the new one is
                    // stored.
                    itemView.setOnClickListener(v -> {
                        if (mSelectedPrice != null) {
                            mSelectedPrice.setChecked(false);
                        }

                        mSelectedPrice = itemView;
                        mSelectedPrice.setChecked(true);
                    });
                }
            }
        };
        recyclerView.setAdapter(matchNotePayConfigAdapter);

        noteTitleView = (EditText) view.findViewById(R.id.note_add_note_title);
        noteContentView = (EditText) view.findViewById(R.id.note_add_note_content);

        // 笔记标题字数限制
        final TextView titleLength = view.findViewById(R.id.note_add_title_length);
        // 笔记内容字数限制
        final TextView contentLength = view.findViewById(R.id.note_add_content_length);

        // Shared by the title and body fields. When either loses focus, the soft keyboard is
        // hidden using the root view's window token.
        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        };

        noteTitleView.setOnFocusChangeListener(focusListener);
        noteContentView.setOnFocusChangeListener(focusListener);

        // 监听标题内容改变
        noteTitleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新字数
                titleLength.setText(s.length() + "/100");
                // Grows the field by one line once the text passes two lines and otherwise keeps
                // three; for example, four lines of text set the height to five. The counter shows
                // the length against the 100-character limit that publishCheck enforces.
                if (noteTitleView.getLineCount() > 2) {
                    noteTitleView.setLines(noteTitleView.getLineCount() + 1);
                } else {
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
                // 更新字数
                contentLength.setText(s.length() + "/2000");
                // Uses the same growth rule with a seven-line minimum, so a body wrapping to eight
                // lines gets nine. The 2000 in the counter matches publishCheck's upper bound.
                if (noteContentView.getLineCount() > 6) {
                    noteContentView.setLines(noteContentView.getLineCount() + 1);
                } else {
                    noteContentView.setLines(7);
                }

            }
        });

        TextView publishBtn = view.findViewById(R.id.note_add_note_publish);
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布
                if (!publishCheck()) {
                    // Invalid input stops here, after publishCheck has shown its toast and before
                    // any dialog appears.
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(R.layout.note_add_note_confirm);
                final AlertDialog dialog = builder.create();
                dialog.show();
                TextView confirmContent = dialog.findViewById(R.id.note_add_note_confirm_content);
                // Free notes get one of two confirm texts depending on the self-only or sync flag;
                // when neither is set, the layout's own text stays. Paid notes show the chosen
                // price, and mSelectedPrice is non-null here because publishCheck demands it in
                // paid mode.
                if (mIsFree) {
                    if (mSelfOnly) {
                        confirmContent.setText("确认发布内容");
                    } else if (mSyncCommunity) {
                        confirmContent.setText("确认发布内容\n一经发布不可更改");
                    }
                } else {
                    confirmContent.setText("发布价格为" + transMoney((Long) mSelectedPrice.getTag()) + "的笔记\n一经发布不可更改");
                }
                TextView cancel = dialog.findViewById(R.id.note_add_note_confirm_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView confirm = dialog.findViewById(R.id.note_add_note_confirm_confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // publishNote only starts the request; the dialog is dismissed
                        // immediately, and the outcome arrives through the API callback.
                        publishNote();
                        dialog.dismiss();
                    }
                });


            }
        });

        // Opens the publishing guidelines page in WebActivity with a fixed URL and title.
        view.findViewById(R.id.note_need_to_know).setOnClickListener(v -> {
            // 发布须知
            Intent intent = new Intent(getContext(), WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl","http://www.sportsnotes.example/protocol/bijifabuxuzhi.html");
            bundle.putString("title", "发布须知");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        addImageView = view.findViewById(R.id.note_new_add_add_article_add_image);
        // 初始化添加图片监听器
        addImageListener = new AddImageListener(this);
        addImageView.setOnClickListener(addImageListener);
        // 获取oss信息，用上传图片
        fetchOssModal();

        // The hosting activity may preselect a match. The cast expects the stored Serializable to
        // be a CommunityArticleMatchRelated.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            mMatchRelated = (CommunityArticleMatchRelated) bundle.getSerializable("note_add_match_related_key");
        }
        setMatchViews();
        return view;
    }

    /**
     * Rebinds the two shared checkboxes and their labels to one of two flag pairs. In free mode
     * they control self-only and sync to the community; in paid mode they control
     * refund-if-the-pick-misses and acceptance of the expert agreement. Listeners are replaced on
     * every call so only the current mode's handlers remain, and the price grid is visible only in
     * paid mode. The flags are not reset, so switching modes restores each mode's earlier choices.
     */
    private void isFreeChange() {
        if (mIsFree) {
            mCheckBox1.setChecked(mSelfOnly);
            mCheckBox2.setChecked(mSyncCommunity);

            mAcceptText1.setText("仅自己可见");
            mAcceptText2.setText("内容同步到社区");
            // Setting the paint flags to anti-alias only removes the underline that paid mode adds
            // to the agreement label.
            mAcceptText2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            // Selecting one option clears the other. For example, with self-only on, tapping sync
            // sets sync true and self-only false, so both are never true together.
            View.OnClickListener click1 = v -> {
                mSelfOnly = !mSelfOnly;
                mSyncCommunity = false;
                mCheckBox1.setChecked(mSelfOnly);
                mCheckBox2.setChecked(false);
            };
            mCheckBox1.setOnClickListener(click1);
            mCheckBoxContainer1.setOnClickListener(click1);

            View.OnClickListener click2 = v -> {
                mSyncCommunity = !mSyncCommunity;
                mSelfOnly = false;
                mCheckBox2.setChecked(mSyncCommunity);
                mCheckBox1.setChecked(false);
            };
            mCheckBox2.setOnClickListener(click2);
            mCheckBoxContainer2.setOnClickListener(click2);
            // In free mode the second label is also clickable and toggles sync like its checkbox.
            mAcceptText2.setOnClickListener(click2);

            mPriceContainer.setVisibility(View.GONE);
        } else {
            mCheckBox1.setChecked(mNoHitReturn);
            mCheckBox2.setChecked(mExpertProtocal);
            mAcceptText1.setText("不中返还购买笔记费用");
            mAcceptText2.setText("《欧核足球专家服务协议》");
            mAcceptText2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            View.OnClickListener click1 = v -> {
                mNoHitReturn = !mNoHitReturn;
                mCheckBox1.setChecked(mNoHitReturn);
            };
            mCheckBox1.setOnClickListener(click1);
            mCheckBoxContainer1.setOnClickListener(click1);

            View.OnClickListener click2 = v -> {
                mExpertProtocal = !mExpertProtocal;
                mCheckBox2.setChecked(mExpertProtocal);
            };
            mCheckBox2.setOnClickListener(click2);
            mCheckBoxContainer2.setOnClickListener(click2);

            // In paid mode the same label instead fetches the agreement text and shows it as HTML
            // in a dialog. A failed fetch shows the server message only while the fragment still
            // has a context.
            mAcceptText2.setOnClickListener(listener -> {
                HttpClient.request(
                        Backend.Api.noteExpertProtocol,
                        ApiRequestService.getApiRequest(),
                        new LifefulApiCallBack(new ApiCallback<NoteExpertProtocolModel>() {
                            @Override
                            public void successCallback(NoteExpertProtocolModel data) {
                                // 显示协议
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setView(R.layout.note_add_note_expert_protocol);
                                final AlertDialog dialog = builder.create();
                                dialog.show();
                                TextView protocol = dialog.findViewById(R.id.note_add_note_expert_protocol);
                                protocol.setText(Html.fromHtml(data.getProtocol())); // 支持Html显示
                                Button close = dialog.findViewById(R.id.note_add_note_expert_protocol_close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void failedCallback(String code, String msg) {
                                if (getContext()!=null) {
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, this)
                );
            });

            mPriceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests upload credentials and stores them in ossModel. On failure the server message is
     * shown and ossModel keeps its previous value.
     */
    private void fetchOssModal() {
        HttpClient.request(Community.Api.oss,
                ApiRequestService.getApiRequest(),
                new LifefulApiCallBack(new ApiCallback<OssModel>() {
                    @Override
                    public void successCallback(OssModel data) {
                        ossModel = data;
                    }

                    @Override
                    public void failedCallback(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, this));
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast: a match, an opinion
     * for the active tab, a title of 5 to 100 characters, a body of 20 to 2000 characters, and in
     * paid mode the agreement flag and a chosen price. For example, a 4-character title fails and
     * the body is never checked. Lengths count the UTF-16 units of the text as typed, without
     * trimming.
     */
    private Boolean publishCheck() {
        // 比赛
        if (mMatchRelated == null) {
            Toast.makeText(getContext(), "请选择赛事", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 欧盘/亚盘 判断， 两个盘口选一个
        if (mType == 0) {
            // On the European tab either group may hold the opinion; the click listener in
            // initOuyaView keeps the two groups exclusive.
            if (mOupanGroup1.getCheckedRadioButtonId() == -1 && mOupanGroup2.getCheckedRadioButtonId() == -1) {
                Toast.makeText(getContext(), "请选择观点", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (mAsianPoint == -1) {
                Toast.makeText(getContext(), "请选择观点", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // 标题5-100
        String noteTitle = noteTitleView.getText().toString();

        if (noteTitle.length() < 5 || noteTitle.length() > 100) {
            Toast.makeText(getContext(), "笔记标题长度需在5-100", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 内容20-2000
        String noteContent = noteContentView.getText().toString();
        if (noteContent.length() < 20 || noteContent.length() > 2000) {
            Toast.makeText(getContext(), "笔记内容长度需在20-2000", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The refund flag is not checked here; paid notes only need the agreement and a price.
        if (!mIsFree) {
            // 收费
            if (!mExpertProtocal) {
                Toast.makeText(getContext(), "您需同意专家服务协议才能发布收费笔记", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (mSelectedPrice == null) {
                Toast.makeText(getContext(), "请选择收费笔记的价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a NoteAddApiRequest from form state that publishCheck has already validated, so
     * mMatchRelated and, in paid mode, mSelectedPrice are expected to be non-null. Image URLs are
     * sent in imageInfos order, which matches the thumbnails. On success the activity returns
     * RESULT_OK with the free flag and finishes; on failure only a toast is shown and the form is
     * left as it was.
     */
    private void publishNote() {

        String title = noteTitleView.getText().toString();
        String content = noteContentView.getText().toString();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imageInfos.size(); i++) {
            images.add(imageInfos.get(i).getUrlString());
        }
        // 观点
        NodeMatchViewPoints viewPoints = new NodeMatchViewPoints();

        NoteAddApiRequest request = new NoteAddApiRequest();
        request.setMatchId(mMatchRelated.getMatchId()); // required
        request.setTitle(title); // required
        request.setContent(content); // required
        request.setType(mType);
        request.setImages(images);

        // Free notes are sent with price 0, visibility taken from the self-only flag and the sync
        // flag, and no payback. Paid notes are always open, with payback 1 or 0 and the price
        // taken from the selected button's tag.
        if (mIsFree) {
            // 免费笔记只要关心是否同步到社区就行了
            request.setPrice(0L);
            request.setOpen(!mSelfOnly);
            request.setNeedSyncBBS(mSyncCommunity);
        } else {
            // 收费笔记显示必设为公开
            request.setOpen(true);
            request.setPayback(mNoHitReturn? 1: 0);
            request.setPrice((Long) mSelectedPrice.getTag());
        }

        // Only a group with a checked button adds a list to the viewpoints. For example, choosing
        // handicap draw sends rqspf as a list holding "1" and leaves spf unset. On the Asian tab,
        // spf instead holds the side code from mAsianPoint.
        if (mType == 0) {
            // 欧盘
            String spf = "";
            if (mOupanGroup1.getCheckedRadioButtonId() != -1) {
                // 设置的是spf，0-负，1-平，3-胜
                switch (mOupanGroup1.getCheckedRadioButtonId()) {
                    case R.id.note_add_note_opinion_win:
                        spf = "3";
                        break;
                    case R.id.note_add_note_opinion_lose:
                        spf = "0";
                        break;
                    case R.id.note_add_note_opinion_draw:
                        spf = "1";
                        break;
                }
                viewPoints.setSpf(Arrays.asList(spf));
            }
            String rspf = "3";
            if (mOupanGroup2.getCheckedRadioButtonId() != -1) {
                switch (mOupanGroup2.getCheckedRadioButtonId()) {
                    case R.id.note_add_note_opinion_win_handicap:
                        rspf = "3";
                        break;
                    case R.id.note_add_note_opinion_lose_handicap:
                        rspf = "0";
                        break;
                    case R.id.note_add_note_opinion_draw_handicap:
                        rspf = "1";
                        break;
                    default:
                        rspf = spf;
                        break;
                }
                viewPoints.setRqspf(Arrays.asList(rspf));
            }
        } else{
            // 亚盘
            request.setHandicap(mAsianHandicapStr);
            // 0-客队，3-主队
            viewPoints.setSpf(Arrays.asList(String.valueOf(mAsianPoint)));
        }

        // The viewpoints object is attached for both tabs. On the Asian tab the handicap line
        // travels separately in the request.
        request.setViewpoints(viewPoints);
        Log.i(TAG, "publishNote: " + request);
        HttpClient.request(
                Backend.Api.noteAdd,
                request,
                new LifefulApiCallBack(new ApiCallback<Object>() {
                    // Clearing imageInfos here means onDestroy will no longer delete the images
                    // that were just published. The result extra tells the caller whether the note
                    // was free.
                    @Override
                    public void successCallback(Object data) {
                        // 发送成功
                        imageInfos.clear();
                        Toast.makeText(getContext(), "笔记发送成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("note_list_is_free_para_key", mIsFree);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void failedCallback(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, this)
        );
    }

    /**
     * Resets every opinion widget to its empty state, then fills it from mMatchRelated when a
     * match is selected. It runs on creation and after each match pick, so any earlier opinion,
     * Asian line and popup are discarded when the match changes. Buttons whose text is set to null
     * here count as blank, and the click listener in initOuyaView refuses to keep them checked.
     */
    private void setMatchViews() {
        View matchRegion2 = view.findViewById(R.id.note_add_note_match_handicap_container1);

        matchTextView.setText("请选择比赛");
        matchHelpTextView.setText("(只可选择一场比赛哦～)");
        handicapTextView.setText("");
        matchRegion2.setBackgroundColor(getResources().getColor(R.color.colorNoteUnhandicap));
        // 亚盘
        mAsianPointPopupWindow = null;
        mAsianHandicap.setText("请选择盘口");
        mAsianHomeOdds.setVisibility(View.GONE);
        mAsianAwayOdds.setVisibility(View.GONE);

        mViewPointWinRadioButton.setText("胜");
        mViewPointDrawRadioButton.setText("平");
        mViewPointLoseRadioButton.setText("负");
        // 让球
        mViewPointWinHandicapRadioButton.setText("让胜");
        mViewPointDrawHandicapRadioButton.setText("让平");
        mViewPointLoseHandicapRadioButton.setText("让负");

        mOupanGroup1.clearCheck();
        mOupanGroup2.clearCheck();
        mAsianPoint = -1;
        mAsianHandicapStr = null;
        asianHomeSelect(false);
        asianAwaySelect(false);
        // Reapplies the current tab so the visible view matches mType after the reset.
        changeOuyaView(mType);


        if (mMatchRelated != null) {
            matchTextView.setText("#" + mMatchRelated.getHomeTeam() + "vs" + mMatchRelated.getAwayTeam());
            matchHelpTextView.setText("");
            if (StringUtils.isNotBlank(mMatchRelated.getHandicap())) {
                handicapTextView.setText(mMatchRelated.getHandicap());
                matchRegion2.setBackgroundColor(getResources().getColor(R.color.colorNoteHandicap));
            } else {
                handicapTextView.setText("");
                matchRegion2.setBackgroundColor(getResources().getColor(R.color.colorNoteUnhandicap));
            }

            // 欧盘观点胜平负，让胜让平让负
            NodeMatchViewPoints viewpoints = mMatchRelated.getViewpoints();
            if (viewpoints != null && viewpoints.getSpfOdds() != null) {
                // Each map is checked for the keys 3, 1 and 0 in that order, and only the first
                // key present is used. A button whose key appears in no map keeps the plain label
                // set above.
                for (Map v : viewpoints.getSpfOdds()) {
                    if (v.containsKey("3")) {
                        mViewPointWinRadioButton.setText("胜\n" + (String) v.get("3"));
                    } else if (v.containsKey("1")) {
                        mViewPointDrawRadioButton.setText("平\n" + (String) v.get("1"));
                    } else if (v.containsKey("0")) {
                        mViewPointLoseRadioButton.setText("负\n" + (String) v.get("0"));
                    }
                }
            } else {
                mViewPointWinRadioButton.setText(null);
                mViewPointDrawRadioButton.setText(null);
                mViewPointLoseRadioButton.setText(null);
            }

            // The handicap rows are shown only when handicap odds exist. Otherwise they are hidden
            // and their buttons blanked so they cannot be picked.
            if (viewpoints != null && viewpoints.getRqspfOdds() != null ) {
                for (Map v : viewpoints.getRqspfOdds()) {
                    if (v.containsKey("3")) {
                        mViewPointWinHandicapRadioButton.setText("让胜\n" + (String) v.get("3"));
                    } else if (v.containsKey("1")) {
                        mViewPointDrawHandicapRadioButton.setText("让平\n" + (String) v.get("1"));
                    } else if (v.containsKey("0")) {
                        mViewPointLoseHandicapRadioButton.setText("让负\n" + (String) v.get("0"));
                    }
                }
                matchRegion2.setVisibility(View.VISIBLE);
                view.findViewById(R.id.note_add_note_match_handicap_container2).setVisibility(View.VISIBLE);
            } else {
                matchRegion2.setVisibility(View.GONE);
                view.findViewById(R.id.note_add_note_match_handicap_container2).setVisibility(View.GONE);
                mViewPointWinHandicapRadioButton.setText(null);
                mViewPointDrawHandicapRadioButton.setText(null);
                mViewPointLoseHandicapRadioButton.setText(null);
            }

            // 亚盘
            if (mMatchRelated.getViewpointsAsian() != null && !mMatchRelated.getViewpointsAsian().isEmpty()) {
                if (mMatchRelated.getViewpointsAsian().size() == 1) {
                    NoteMatchViewPointsAsian mainAsian = mMatchRelated.getViewpointsAsian().get(0);
                    mAsianHandicap.setText(mainAsian.getNowBet());
                    mAsianHomeOdds.setVisibility(View.VISIBLE);
                    mAsianHomeOdds.setText(mainAsian.getNowOddsUp());
                    mAsianAwayOdds.setVisibility(View.VISIBLE);
                    mAsianAwayOdds.setText(mainAsian.getNowOddsDown());

                    mAsianHandicapStr = mainAsian.getNowBet();
                }

                // 构建亚盘 pop
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the same list the adapter was built from, so the tapped
                        // row maps directly to its entry. Changing the line keeps the side already
                        // stored in mAsianPoint.
                        NoteMatchViewPointsAsian asian = mMatchRelated.getViewpointsAsian().get(position);
                        mAsianHandicap.setText(asian.getNowBet());
                        mAsianHomeOdds.setVisibility(View.VISIBLE);
                        mAsianHomeOdds.setText(asian.getNowOddsUp());
                        mAsianAwayOdds.setVisibility(View.VISIBLE);
                        mAsianAwayOdds.setText(asian.getNowOddsDown());

                        mAsianHandicapStr = asian.getNowBet();

                        mAsianPointPopupWindow.dismiss();
                    }
                };

                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<NoteMatchViewPointsAsian>(
                        mMatchRelated.getViewpointsAsian(),
                        R.layout.note_add_yapan_popup_item,
                        listener
                ) {
                    @Override
                    protected void onBindViewHolder(BaseViewHolder holder, NoteMatchViewPointsAsian data, int position) {
                        // 显示 ： 0.5 (25家)
                        TextView item = (TextView) holder.itemView;
                        String string = data.getNowBet() + " (" + data.getAmount() + "家)";
                        item.setText(string);
                    }
                };

                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.note_add_yapan_popup, null, false);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

                // Created focusable with wrap-content size; the selector click handler in
                // initOuyaView shows it anchored below the selector.
                mAsianPointPopupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }
        }
    }

    /**
     * Handles three results: a camera photo, an album pick, and the match picker under request
     * code 1. Both photo paths upload first and add the ImageInfo and the thumbnail together
     * inside the success callback, which keeps the two in the same order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AddImageListener.OPEN_PHOTO_REQUEST_CODE:
                // take photo
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        File image = new File(addImageListener.getCameraImagePath());
                        if (image.exists()) {
                            FileInputStream fis = new FileInputStream(image);
                            int size;
                            try {
                                size = fis.available();
                            } finally {
                                fis.close();
                            }
                            // The camera file must be under 5 * 1024 * 1024 = 5,242,880 bytes, as
                            // reported by available() on a fresh stream. Larger files are refused
                            // before any decoding or upload.
                            if (size < 5 * 1024 * 1024) {
                                // 图片小于5M
                                InputStream in = getContext().getContentResolver().openInputStream(addImageListener.imgUrl);
                                final Bitmap bitmap;
                                try {
                                    bitmap = BitmapFactory.decodeStream(in);
                                } finally {
                                    if (in != null) {
                                        in.close();
                                    }
                                }
                                new UploadImage(getContext(), ossModel, addImageListener.getCameraImagePath(), new UploadSuccessCallback() {
                                    @Override
                                    public void callBack(String fileName, String key, String urlString) {
                                        imageInfos.add(new ImageInfo(key, urlString));

                                        addImage(bitmap);
                                    }
                                }).execute();
                            } else {
                                Toast.makeText(getContext(), "文件过大，不能上传", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getContext(), "未能获取到文件", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while reading, decoding or starting the upload ends in the
                        // same could-not-get-file toast.
                        e.printStackTrace();
                        Toast.makeText(getContext(), "未能获取到文件", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case AddImageListener.CHOOSE_PHOTO_REQUEST_CODE:
                // select from album
                if (data == null) {
                    break;
                }
                // AddImageUtil performs the upload, and the callback decodes the local file named
                // by fileName for the thumbnail.
                AddImageUtil.handleImageAddResult(getContext(), ossModel, data.getData(), new UploadSuccessCallback() {
                    @Override
                    public void callBack(String fileName, String key, String urlString) {
                        // 上传成功时的回调处理
                        try {
                            imageInfos.add(new ImageInfo(key, urlString));
                            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                            addImage(bitmap);
                        } catch (Exception e) {
                            Log.e("error", e.getLocalizedMessage());
                        }
                    }
                });
                break;
            case 1:
                // Only the first selected match is used. The filter values are stored so the next
                // picker launch restores them, and setMatchViews then resets the opinions for the
                // new match.
                if (Activity.RESULT_OK == resultCode) {
                    filterType = data.getIntExtra("RESULT_FILTER_TYPE", 1);
                    filterCondition = data.getIntegerArrayListExtra("RESULT_FILTER_CONDITION");
                    // 选择比赛回调
                    List<CommunityArticleMatchRelated> selectedMatches = (List<CommunityArticleMatchRelated>) data.getSerializableExtra("RESULT_DATA");
                    mMatchRelated = selectedMatches.get(0);
                    setMatchViews();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends a 64 dp square thumbnail to the image container and attaches a delete dialog to it.
     * Confirming the deletion moves the matching ImageInfo to removeImageInfos for remote deletion
     * in onDestroy, then removes the thumbnail. The add button is hidden while three or more
     * thumbnails exist and shown again when the count drops below three.
     */
    private void addImage(Bitmap bitmap) {
        final LinearLayout imagesView = view.findViewById(R.id.note_add_new_image_container);
        ImageView articleImage = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenSizeUtil.dp2px(getContext(), 64), ScreenSizeUtil.dp2px(getContext(), 64));
        articleImage.setLayoutParams(layoutParams);
        articleImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        articleImage.setImageBitmap(bitmap);

        // A thumbnail's child position equals the position of its ImageInfo, because both are
        // appended in the same upload callback. The delete handler looks up the thumbnail's
        // current position and depends on thumbnails and imageInfos keeping the same order.
        imagesView.addView(articleImage);

        final ImageView articleView = articleImage;
        articleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹框删除图片
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(R.layout.community_delete_image);
                final AlertDialog dialog = builder.create();
                dialog.show();
                TextView delete = dialog.findViewById(R.id.community_delete_image_confirm);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is looked up at click time, not captured when the thumbnail is
                        // created, so earlier deletions are taken into account. For example, with
                        // thumbnails A, B and C, deleting A makes B index 0, matching imageInfos
                        // after A's entry is removed.
                        int index = imagesView.indexOfChild(articleView);
                        try {
                            // 上传的图片，删除时从远端删除
                            removeImageInfos.add(imageInfos.get(index));
                            imageInfos.remove(index);
                        } catch (Exception e) {
                            // A missing entry is only logged; the thumbnail is still removed
                            // below.
                            Log.e("CommunityAddArticle",
                                    "no image at " + index + " in images paths");
                            e.printStackTrace();
                        }

                        imagesView.removeView(articleView);
                        if (imagesView.getChildCount() < 3) {
                            addImageView.setVisibility(View.VISIBLE);
                        }

                        dialog.dismiss();
                    }
                });

                TextView cancel = dialog.findViewById(R.id.community_delete_image_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        if (imagesView.getChildCount() >= 3) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pairs an upload's storage key, used for remote deletion, with the URL that publishNote sends
     * as an image.
     */
    private class ImageInfo {
        private String key;
        private String urlString;

        public String getKey() {
            return key;
        }

        public String getUrlString() {
            return urlString;
        }

        public ImageInfo(String key, String urlString) {
            this.key = key;
            this.urlString = urlString;
        }
    }

    /**
     * Converts an amount in hundredths to a display string with the unit suffix. For example, 1500
     * becomes 15.00, whose zero decimals are dropped to give 15, while 1550 stays 15.50. Dividing
     * a whole number by 100 is exact at scale 2, so ROUND_DOWN never changes the digits. A null
     * amount cannot be unboxed and throws.
     */
    private String transMoney(Long money) {
        BigDecimal m = new BigDecimal(money);
        String s = m.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN).toString();
        if (s.endsWith(".00")) {
            return s.split("\\.")[0] + "红钻";
        }

        return s + "红钻";
    }

    /**
     * Inflates the European and Asian opinion views into one FrameLayout, looks up the widgets
     * that other methods use, and installs their click handlers. changeOuyaView later shows
     * exactly one of the two views. This must run before setMatchViews and changeOuyaView, which
     * dereference the fields assigned here.
     */
    private void initOuyaView() {
        FrameLayout frameLayout = view.findViewById(R.id.note_add_ouya_pager);

        // 欧盘布局
        mOupanView = LayoutInflater.from(getContext()).inflate(R.layout.note_add_tab_oupan, frameLayout, false);
        mOupanGroup1 = (RadioGroup) mOupanView.findViewById(R.id.note_add_oupan_group1);
        mOupanGroup2 = (RadioGroup) mOupanView.findViewById(R.id.note_add_oupan_group2);

        View.OnClickListener pointClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a match the buttons carry no odds, so any check is cleared and the user
                // is asked to choose a match first.
                if (mMatchRelated == null) {
                    // 先选择比赛
                    mOupanGroup1.clearCheck();
                    mOupanGroup2.clearCheck();
                    Toast.makeText(getContext(), "请先选择比赛", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 检测 观点内容必须需要存在
                TextView tv = (TextView) v;
                // A button with blank text has no odds for the current match and is unchecked. A
                // valid pick clears the other group, so publishNote sends at most one of spf and
                // rqspf.
                switch (v.getId()) {
                    case  R.id.note_add_note_opinion_win:
                    case  R.id.note_add_note_opinion_lose:
                    case  R.id.note_add_note_opinion_draw:
                        if (StringUtils.isBlank(tv.getText())) {
                            mOupanGroup1.clearCheck();
                        } else {
                            mOupanGroup2.clearCheck(); // 两组互斥
                        }
                        break;
                    case  R.id.note_add_note_opinion_win_handicap:
                    case  R.id.note_add_note_opinion_lose_handicap:
                    case  R.id.note_add_note_opinion_draw_handicap:
                        if (StringUtils.isBlank(tv.getText())) {
                            mOupanGroup2.clearCheck();
                        } else {
                            mOupanGroup1.clearCheck(); // 两组互斥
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

        mViewPointWinRadioButton.setOnClickListener(pointClickListener);
        mViewPointDrawRadioButton.setOnClickListener(pointClickListener);
        mViewPointLoseRadioButton.setOnClickListener(pointClickListener);

        mViewPointWinHandicapRadioButton.setOnClickListener(pointClickListener);
        mViewPointDrawHandicapRadioButton.setOnClickListener(pointClickListener);
        mViewPointLoseHandicapRadioButton.setOnClickListener(pointClickListener);

        // The handicap label lives in the European layout, so it can only be found after that
        // layout is inflated.
        handicapTextView = mOupanView.findViewById(R.id.note_add_note_match_handicap);


        // 亚盘布局
        mYapanView = LayoutInflater.from(getContext()).inflate(R.layout.note_add_tab_yapan, frameLayout, false);
        // 盘口
        View selectPoint = mYapanView.findViewById(R.id.note_add_yapan_select_button);
        mAsianHandicap = mYapanView.findViewById(R.id.note_add_yapan_handicap);
        mAsianHomeOdds = mYapanView.findViewById(R.id.note_add_asian_home_odds);
        mAsianAwayOdds = mYapanView.findViewById(R.id.note_add_asian_away_odds);
        mAsianHomeTeam = mYapanView.findViewById(R.id.note_add_asian_home_team);
        mAsianAwayTeam = mYapanView.findViewById(R.id.note_add_asian_away_team);

        // Picking a side needs a match and a chosen handicap line first. Home stores 3 and away
        // stores 0 in mAsianPoint, and both sides' highlights are updated. Tapping the side that
        // is already chosen does nothing, so a side cannot be deselected.
        View.OnClickListener teamChoose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMatchRelated == null) {
                    // 先选择比赛
                    Toast.makeText(getContext(), "请先选择比赛", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isBlank(mAsianHandicapStr)) {
                    Toast.makeText(getContext(), "请先选择盘口", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (v == mAsianHomeTeam) {
                    // 主队被选中
                    if (mAsianPoint != 3) {
                        mAsianPoint = 3;
                        asianHomeSelect(true);
                        asianAwaySelect(false);
                    }
                } else if (v == mAsianAwayTeam) {
                    if (mAsianPoint != 0) {
                        mAsianPoint = 0;
                        asianHomeSelect(false);
                        asianAwaySelect(true);
                    }
                }
            }
        };

        mAsianHomeTeam.setOnClickListener(teamChoose);
        mAsianAwayTeam.setOnClickListener(teamChoose);

        // The popup exists only when the current match has Asian entries; otherwise a toast says
        // no line is available.
        selectPoint.setOnClickListener(v -> {
            if (mAsianPointPopupWindow != null) {
                mAsianPointPopupWindow.showAsDropDown(selectPoint, -100, -60);
            } else {
                Toast.makeText(getContext(), "暂无可选盘口", Toast.LENGTH_SHORT).show();
            }
        });


        // Both views stay in the same frame, and changeOuyaView switches between them by
        // visibility rather than by removing one.
        frameLayout.addView(mOupanView);
        frameLayout.addView(mYapanView);
    }

    /**
     * Switches the home block between the checked colour with white text and a transparent
     * background with the normal text colour. It changes appearance only; the caller sets
     * mAsianPoint.
     */
    private void asianHomeSelect(boolean isSelect) {
        TextView tv = mAsianHomeTeam.findViewById(R.id.note_add_asian_home);
        TextView odds = mAsianHomeTeam.findViewById(R.id.note_add_asian_home_odds);
        TextView handicap = mAsianHomeTeam.findViewById(R.id.note_add_asian_home_odds);
        if (isSelect) {
            mAsianHomeTeam.setBackgroundColor(getResources().getColor(R.color.colorNoteAddRadioChecked));
            tv.setTextColor(getResources().getColor(R.color.colorWhite));
            odds.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            mAsianHomeTeam.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            tv.setTextColor(getResources().getColor(R.color.colorHomeText));
            odds.setTextColor(getResources().getColor(R.color.colorHomeText));
        }
    }

    /**
     * Mirrors asianHomeSelect for the away block, using the accent colour when selected.
     */
    private void asianAwaySelect(boolean isSelect) {
        TextView tv = mAsianAwayTeam.findViewById(R.id.note_add_asian_away);
        TextView odds = mAsianAwayTeam.findViewById(R.id.note_add_asian_away_odds);
        if (isSelect) {
            mAsianAwayTeam.setBackgroundColor(getResources().getColor(R.color.colorNoteAccent));

            tv.setTextColor(getResources().getColor(R.color.colorWhite));
            odds.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            mAsianAwayTeam.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            tv.setTextColor(getResources().getColor(R.color.colorHomeText));
            odds.setTextColor(getResources().getColor(R.color.colorHomeText));
        }
    }

    /**
     * Shows the European view for position 0 and the Asian view for any other position, and
     * records the position in mType. mType decides which opinion publishCheck validates and how
     * publishNote encodes it. An opinion on the hidden tab is kept, not cleared.
     */
    private void changeOuyaView(int position) {
        if (position == 0) {
            // 欧盘
            mOupanView.setVisibility(View.VISIBLE);
            mYapanView.setVisibility(View.GONE);
        } else {
            // 亚盘
            mOupanView.setVisibility(View.GONE);
            mYapanView.setVisibility(View.VISIBLE);
        }
        mType = position;
    }
}
