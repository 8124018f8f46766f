/*
 * Shows a saved note's match, viewpoints, odds and result read-only, and lets the user write a
 * follow-up text with uploaded images and post it. onCreate binds the views and resets them to
 * placeholders, reads the note from the launching intent, and starts the oss request that uploads
 * and deletes depend on. onResume then repaints everything from the note through showNoteDetail.
 * Camera or gallery images are recorded in imageInfos and added as thumbnails inside the upload
 * callback, so list order and thumbnail order stay in step. Submitting posts the note id, text and
 * image URLs, and onDestroy deletes the stored keys of every image still listed in imageInfos or
 * removeImageInfos.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.NoteReplayRequest;
import com.pribetor.ouhe.listener.AddImageListener;
import com.pribetor.ouhe.models.NoteDetailModel;
import com.pribetor.ouhe.models.NoteMatch;
import com.pribetor.ouhe.models.NoteMatchTheory;
import com.pribetor.ouhe.models.NoteMatchViewpoint;
import com.pribetor.ouhe.models.NoteMatchViewpoints;
import com.pribetor.ouhe.models.NoteOptionModel;
import com.pribetor.ouhe.models.NoteTeam;
import com.pribetor.ouhe.models.OssModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.AddImageUtil;
import com.pribetor.ouhe.utils.DeleteOssImage;
import com.pribetor.ouhe.utils.ImageInfo;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.UploadImage;
import com.pribetor.ouhe.utils.UploadSuccessCallback;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NoteReplayActivity extends BaseActivity {
    /**
     * Note being replied to, set in onCreate from the serializable "noteDetail" extra. Every show
     * method and the submit handler read it, so it must be set before onResume calls
     * showNoteDetail.
     */
    private NoteDetailModel note;

    TextView titleView;

    TextView matchScore;

    /**
     * ImageView badge whose drawable showHit chooses. initUIItems sets it to GONE, and it is shown
     * only when a result state matches.
     */
    ImageView hitLayout;

    TextView leagueView;

    TextView dateView;

    ImageView jcView;

    ImageView bjView;

    LinearLayout matchInfoLayout;

    ImageView homeLogoView;

    TextView homeNameView;

    ImageView awayLogoView;

    TextView awayNameView;

    TextView theorySecView;

    TextView theoryHandicapView;

    TextView theoryLevelView;

    /**
     * Background containers for the six option cells. showViewPoints gives the cells named in the
     * note's viewpoints a coloured background.
     */
    ViewGroup winViewGroup;

    ViewGroup drawViewGroup;

    ViewGroup loseViewGroup;

    ViewGroup rqWinViewGroup;

    ViewGroup rqDrawViewGroup;

    ViewGroup rqLoseViewGroup;

    LinearLayout viewPointLayout;

    /**
     * Option cell labels. baseLabel keeps their first text in the view tag before the odds are
     * appended to it.
     */
    TextView winView;

    TextView drawView;

    TextView loseView;

    LinearLayout viewPointRqLayout;

    TextView rqWinView;

    TextView rqDrawView;

    TextView rqLoseView;

    TextView rqView;

    TextView rqHolderView;

    LinearLayout viewPointsAisaLayout;

    ConstraintLayout asiaHomeLayout;

    ConstraintLayout asiaAwayLayout;

    View asiaHomeLine;

    View asiaAwayLine;

    TextView asiaHome;

    TextView asiaAway;

    TextView asiaBet;

    ImageView asiaHomeView;

    ImageView asiaAwayView;

    TextView contentTeamView;

    TextView contentView;

    /**
     * Hit markers start INVISIBLE. A cell named in the viewpoints gets the selected drawable here,
     * but the marker becomes VISIBLE only when that option's hit flag is true.
     */
    ImageView winHitView;

    ImageView drawHitView;

    ImageView loseHitView;

    ImageView rqWinHitView;

    ImageView rqDrawHitView;

    ImageView rqLoseHitView;

    /**
     * Reply text box. Submit reads it, and controlKeyboardLayout scrolls the root so that it stays
     * above the keyboard.
     */
    EditText reviewView;

    ImageView addImageVIew;

    TextView submitView;

    /**
     * Result of the oss request made in fetchOssModal. It is null until that request succeeds, and
     * it is passed to every upload and to DeleteOssImage.
     */
    private OssModel ossModel;

    /**
     * Uploaded images still attached to the reply, kept in the same order as the thumbnails in the
     * image container. Submit sends their URLs, and onDestroy deletes their keys unless a
     * successful submit has cleared the list.
     */
    private List<ImageInfo> imageInfos = new ArrayList<>();

    /**
     * Images the user removed after they were uploaded. They are kept only so that onDestroy can
     * delete their stored keys.
     */
    private List<ImageInfo> removeImageInfos = new ArrayList<>();

    /**
     * Click handler for the add-image button. It launches the picker and holds the camera file
     * path and imgUrl that onActivityResult reads back.
     */
    AddImageListener addImageListener;

    /**
     * Shared Picasso transformation that rounds team logos with 16dp corners. oval(false) keeps
     * them as rounded rectangles rather than circles.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .borderColor(Color.BLACK)
            .cornerRadiusDp(16f)
            .oval(false)
            .build();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gathers the keys of removed images and of images that were never posted, then deletes
        // them all in one DeleteOssImage task. After a successful post imageInfos is empty, so
        // only the removed images are deleted.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < removeImageInfos.size(); i++) {
            urlList.add(removeImageInfos.get(i).getKey());
        }
        for (int i = 0; i < imageInfos.size(); i++) {
            urlList.add(imageInfos.get(i).getKey());
        }
        // No task runs when nothing was uploaded, for example when the user leaves without adding
        // an image.
        if (urlList.size() > 0) {
            new DeleteOssImage(this, ossModel, urlList).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        getWindow().setSoftInputMode(32);
        // The window soft input mode is set just before the content view. controlKeyboardLayout
        // below then does its own scrolling when the keyboard covers the review box.
        setContentView(R.layout.activity_note_replay);
        baseTitleImmersive();
        // Views are bound and reset before the note is read, so showNoteDetail in onResume finds
        // every view field set.
        initUIItems();
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle that holds "noteDetail".
        note = (NoteDetailModel) getIntent().getExtras().getSerializable("noteDetail");
        addImageListener = new AddImageListener(this);
        addImageVIew.setOnClickListener(addImageListener);
        // The oss request starts early. Uploads started later from the add-image button use
        // whatever ossModel holds at that moment.
        fetchOssModal();
        // R.id.root is the view that gets scrolled, and reviewView is the field kept visible.
        controlKeyboardLayout(findViewById(R.id.root), reviewView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from the note on every resume, including the return from the image picker.
        // baseLabel keeps the odds text from being appended twice when this runs again.
        showNoteDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddImageListener.OPEN_PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    // The camera writes to the path the listener chose. Whether that file exists
                    // is the only check that the capture produced something.
                    File temp = new File(addImageListener.getCameraImagePath());
                    if (temp.exists()) {
                        int size;
                        try (FileInputStream sizeStream = new FileInputStream(temp)) {
                            // The size comes from available() on a fresh stream and is compared
                            // with 5 * 1024 * 1024 = 5,242,880 bytes. A 6,000,000-byte photo gets
                            // the too-large toast and is not uploaded.
                            size = sizeStream.available();
                        }
                        if (size < 5 * 1024 * 1024) {
                            Bitmap photo;
                            // The thumbnail bitmap is decoded from the listener's imgUrl through
                            // the content resolver, while UploadImage reads the camera file path.
                            // The bitmap is decoded before the upload starts.
                            try (InputStream photoStream = getContentResolver().openInputStream(addImageListener.imgUrl)) {
                                photo = BitmapFactory.decodeStream(photoStream);
                            }
                            // The callback adds the key and URL to imageInfos and then adds the
                            // thumbnail. Doing both together keeps the list index equal to the
                            // thumbnail's position in the strip.
                            new UploadImage(this, ossModel, addImageListener.getCameraImagePath(), new UploadSuccessCallback() {
                                @Override
                                public void callBack(String masterImg, String key, String url) {
                                    imageInfos.add(new ImageInfo(key, url));
                                    addImage(photo);
                                }
                            }).execute();
                        } else {
                            Toast.makeText(this, "文件过大，不能上传", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(this, "未能获取到文件", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception in this block is printed, and the user is told the file could
                    // not be read.
                    e.printStackTrace();
                    Toast.makeText(this, "未能获取到文件", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == AddImageListener.CHOOSE_PHOTO_REQUEST_CODE && data != null) {
            Uri imgUrl = data.getData();
            AddImageUtil.handleImageAddResult(this, ossModel, imgUrl, new UploadSuccessCallback() {
                @Override
                public void callBack(String masterImg, String key, String url) {
                    try {
                        // The info is appended before addImage, so the list's last entry matches
                        // the new last child. If decoding throws, the exception is only logged;
                        // the entry stays in imageInfos but no thumbnail is added.
                        imageInfos.add(new ImageInfo(key, url));
                        addImage(BitmapFactory.decodeFile(masterImg));
                    } catch (Exception e) {
                        Log.e("error", e.getLocalizedMessage());
                    }
                }
            });
        }
    }

    /**
     * Appends a 64dp thumbnail to the image container and attaches a tap-to-delete confirmation to
     * it. It then updates the add button for the new child count.
     */
    private void addImage(Bitmap photo) {
        LinearLayout imagesContainerView = findViewById(R.id.note_replay_image_added_container);
        ImageView photoView = new ImageView(this);
        // 设置图片的尺寸
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ScreenSizeUtil.dp2px(this, 64), ScreenSizeUtil.dp2px(this, 64));
        photoView.setLayoutParams(layoutParams);
        // CENTER_INSIDE scales large photos down to fit the 64dp box without cropping them.
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        photoView.setImageBitmap(photo);
        imagesContainerView.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteReplayActivity.this);
                // 加载删除图片的确认布局
                builder.setView(R.layout.community_delete_image);
                AlertDialog dialog = builder.create();
                dialog.show();
                TextView confirm = dialog.findViewById(R.id.community_delete_image_confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 以图片当前所在位置为准，前面的图片可能已被删除
                        int childIndex = imagesContainerView.indexOfChild(photoView);
                        try {
                            // Moves the info at the thumbnail's current index from imageInfos to
                            // removeImageInfos. Example: deleting the second of three thumbnails
                            // finds index 1 and moves imageInfos[1], and the third entry shifts
                            // down to index 1 with its view. An index with no entry throws here
                            // and is only logged.
                            removeImageInfos.add(imageInfos.get(childIndex));
                            imageInfos.remove(childIndex);
                        } catch (Exception e) {
                            Log.e("CommunityAddArticle", "no image at " + childIndex + " in images paths");
                            e.printStackTrace();
                        }
                        // The thumbnail is removed even when the list move failed, so the strip
                        // always reflects the tap.
                        imagesContainerView.removeView(photoView);
                        // Falling below three children brings the add button back. With three
                        // images, deleting one leaves two and the button reappears.
                        if (imagesContainerView.getChildCount() < 3) {
                            addImageVIew.setVisibility(View.VISIBLE);
                        }
                        dialog.dismiss();
                    }
                });
                TextView cancel = dialog.findViewById(R.id.community_delete_image_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Adding the third thumbnail hides the add button, so at most three images can be added
        // through it.
        if (imagesContainerView.getChildCount() >= 3) {
            addImageVIew.setVisibility(View.GONE);
        } else {
            addImageVIew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the oss settings through the community API. On success they are stored in ossModel.
     * On failure the server message is shown and ossModel keeps its previous value.
     * LifefulApiCallBack also receives this activity along with the callback.
     */
    private void fetchOssModal() {
        HttpClient.request(
                Community.Api.oss,
                ApiRequestService.getApiRequest(),
                new LifefulApiCallBack(new ApiCallback<OssModel>() {
                    @Override
                    public void successCallback(OssModel data) {
                        ossModel = data;
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        Toast.makeText(NoteReplayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, this)
        );
    }

    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass and compares the hidden part of the window with the
                // field's height to tell whether the keyboard is up. Example: a root view 2000px
                // tall with a visible bottom at 1200 hides 800px. That is more than a 150px field,
                // so the view scrolls.
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于scrollToView的高度，则键盘显示
                if (rootInvisibleHeight > scrollToView.getHeight()) {
                    // 获取scrollToView在窗体的坐标
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域的底部

                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    // Example continued: if the field's top is at y 1100, the scroll is (1100 +
                    // 150) - 1200 = 50. The root scrolls up 50px, so the field's bottom meets the
                    // visible bottom. When the keyboard hides, the scroll returns to 0.
                    root.scrollTo(0, scrollHeight);
                } else {
                    //键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Binds every view and resets the match fields to empty text, default logos and hidden
     * layouts. Anything showNoteMatch or showViewPoints leaves unset therefore shows blank or
     * hidden.
     */
    private void initUIItems() {
        titleView = findViewById(R.id.note_title);
        matchScore = findViewById(R.id.note_vs);
        matchInfoLayout = findViewById(R.id.note_match_info_layout);

        // INVISIBLE keeps the space reserved. showNoteMatch makes the layout VISIBLE once its
        // fields are filled.
        matchInfoLayout.setVisibility(View.INVISIBLE);
        titleView.setText("");
        hitLayout = findViewById(R.id.note_hit_container);
        hitLayout.setVisibility(View.GONE);

        leagueView = findViewById(R.id.note_match_league);
        leagueView.setVisibility(View.INVISIBLE);
        dateView = findViewById(R.id.note_match_date);
        dateView.setText("");

        jcView = findViewById(R.id.note_match_jc);
        bjView = findViewById(R.id.note_match_bj);
        // Both marks start GONE, and showNoteMatch shows each one only when its flag on the match
        // is true.
        jcView.setVisibility(View.GONE);
        bjView.setVisibility(View.GONE);

        homeLogoView = findViewById(R.id.note_home_team_logo);
        homeLogoView.setImageDrawable(getResources().getDrawable(R.mipmap.home_logo));
        homeNameView = findViewById(R.id.note_home_team_name);
        homeNameView.setText("");
        awayLogoView = findViewById(R.id.note_away_team_logo);
        awayLogoView.setImageDrawable(getResources().getDrawable(R.mipmap.away_logo));
        awayNameView = findViewById(R.id.note_away_team_name);
        awayNameView.setText("");

        theorySecView = findViewById(R.id.note_match_theory_section);
        theorySecView.setText("");
        theoryHandicapView = findViewById(R.id.note_match_theory_handicap);
        theoryHandicapView.setText("");
        theoryLevelView = findViewById(R.id.note_match_theory_level);
        theoryLevelView.setText("");

        winViewGroup = findViewById(R.id.note_viewpoint_win_container);
        drawViewGroup = findViewById(R.id.note_viewpoint_draw_container);
        loseViewGroup = findViewById(R.id.note_viewpoint_lose_container);
        rqWinViewGroup = findViewById(R.id.note_viewpoint_rq_win_container);
        rqDrawViewGroup = findViewById(R.id.note_viewpoint_rq_draw_container);
        rqLoseViewGroup = findViewById(R.id.note_viewpoint_rq_lose_container);

        viewPointLayout = findViewById(R.id.note_viewpoint_layout);
        // Both option rows start GONE and are shown only when the match has spf or rqspf options.
        viewPointLayout.setVisibility(View.GONE);
        winView = findViewById(R.id.note_viewpoint_win);
        drawView = findViewById(R.id.note_viewpoint_draw);
        loseView = findViewById(R.id.note_viewpoint_lose);
        viewPointRqLayout = findViewById(R.id.note_viewpoint_rq_layout);
        viewPointRqLayout.setVisibility(View.GONE);
        rqWinView = findViewById(R.id.note_viewpoint_rq_win);
        rqDrawView = findViewById(R.id.note_viewpoint_rq_draw);
        rqLoseView = findViewById(R.id.note_viewpoint_rq_lose);
        rqView = findViewById(R.id.note_viewpoint_rq);
        rqHolderView= findViewById(R.id.note_viewpoint_rq_holder);

        viewPointsAisaLayout = findViewById(R.id.note_viewpoint_asia_layout);
        asiaHomeLayout = findViewById(R.id.note_viewpoint_asia_home_layout);
        asiaAwayLayout = findViewById(R.id.note_viewpoint_asia_away_layout);
        asiaHomeLine = findViewById(R.id.note_asia_home_line);
        asiaAwayLine = findViewById(R.id.note_asia_away_line);
        asiaHome = findViewById(R.id.note_asia_home);
        asiaAway = findViewById(R.id.note_asia_away);
        asiaBet = findViewById(R.id.note_asia_bet);

        winHitView = findViewById(R.id.note_viewpoint_win_hit);
        drawHitView = findViewById(R.id.note_viewpoint_draw_hit);
        loseHitView = findViewById(R.id.note_viewpoint_lose_hit);
        rqWinHitView = findViewById(R.id.note_viewpoint_rq_win_hit);
        rqDrawHitView = findViewById(R.id.note_viewpoint_rq_draw_hit);
        rqLoseHitView = findViewById(R.id.note_viewpoint_rq_lose_hit);
        // Hit markers use INVISIBLE rather than GONE, so the cells keep their size whether or not
        // a marker shows.
        winHitView.setVisibility(View.INVISIBLE);
        drawHitView.setVisibility(View.INVISIBLE);
        loseHitView.setVisibility(View.INVISIBLE);
        rqWinHitView.setVisibility(View.INVISIBLE);
        rqDrawHitView.setVisibility(View.INVISIBLE);
        rqLoseHitView.setVisibility(View.INVISIBLE);

        asiaHomeView = findViewById(R.id.note_asia_home_img);
        asiaAwayView = findViewById(R.id.note_asia_away_img);

        contentView = findViewById(R.id.note_content);
        contentView.setText("");
        contentTeamView = findViewById(R.id.note_content_team);
        reviewView = findViewById(R.id.note_review_content);
        addImageVIew = findViewById(R.id.note_replay_add_image);
        submitView = findViewById(R.id.note_replay_submit);
    }

    /**
     * Fills the match header, then the viewpoints, text and result badge, then wires the submit
     * button. All three steps read note.
     */
    private void showNoteDetail() {
        showNoteMatch();
        showNoteContent();
        showNotePayOption();
    }

    private void showNoteMatch() {
        // match, its league and both teams are used without null checks. Only the score and the
        // theory are checked below.
        titleView.setText(note.getTitle());

        NoteMatch match = note.getMatch();
        TextViewUtil.setText(leagueView, match.getLeague().getName());
        contentTeamView.setText("【" + match.getHomeTeam().getName() + "VS" + match.getAwayTeam().getName() + "】");
        contentTeamView.setVisibility(View.VISIBLE);

        leagueView.setVisibility(View.VISIBLE);
        if (note.getMatch() != null && note.getMatch().getScore() != null) {
            matchScore.setText(note.getMatch().getScore().getHome() + "  :  " + note.getMatch().getScore().getAway());
        }
        // Treats getTime() as epoch milliseconds and formats it as month-day hours:minutes in the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String date = sdf.format(new Date(match.getTime()));
        TextViewUtil.setText(dateView, date);

        if (note.getMatch().getIsJc()) {jcView.setVisibility(View.VISIBLE);}
        if (note.getMatch().getIsBj()) {bjView.setVisibility(View.VISIBLE);}

        NoteTeam team = match.getHomeTeam();
        // A blank logo URL keeps the default home_logo set in initUIItems, and a failed load falls
        // back to the same drawable.
        if (!StringUtil.isBlank(team.getLogo())) {
            Picasso.get().load(team.getLogo()).error(R.mipmap.home_logo).fit().transform(transformation).into(homeLogoView);
        }
        // The home rank total goes before the name, as in "[3]Name". The away rank goes after the
        // name, as in "Name[3]".
        if (team.getRank() != null && team.getRank().getTotal() != null) {
            TextViewUtil.setText(homeNameView, "[" + team.getRank().getTotal() + "]" + team.getName());
        } else {
            TextViewUtil.setText(homeNameView, team.getName());
        }
        team = match.getAwayTeam();
        if (!StringUtil.isBlank(team.getLogo())) {
            Picasso.get().load(team.getLogo()).error(R.mipmap.away_logo).fit().transform(transformation).into(awayLogoView);
        }
        // 客队
        TextViewUtil.setText(awayNameView, team.getName());
        if (team.getRank() != null && team.getRank().getTotal() != null) {
            TextViewUtil.setText(awayNameView, team.getName() + "[" + team.getRank().getTotal() + "]");
        } else {
            TextViewUtil.setText(awayNameView, team.getName());
        }

        NoteMatchTheory theory = match.getTheory();
        if (theory == null) {
            TextViewUtil.setText(theorySecView, "理论区间: -");
            TextViewUtil.setText(theoryHandicapView, "理论盘口: -");
            TextViewUtil.setText(theoryLevelView, "理论水位: -");
        } else {
            if (theory.getSection() == null) {
                TextViewUtil.setText(theorySecView, "理论区间: -");
            } else {
                // A section starting with '-' is shown with 客 in place of the sign. "-2" becomes
                // "理论区间: 客2区", while "2" becomes "理论区间: 2区".
                if ('-' == theory.getSection().charAt(0)) {
                    TextViewUtil.setText(theorySecView, "理论区间: 客" + theory.getSection().substring(1) + "区");
                } else {
                    TextViewUtil.setText(theorySecView, "理论区间: " + theory.getSection() + "区");
                }
            }
            if (theory.getHandicap() == null) {
                TextViewUtil.setText(theoryHandicapView, "理论盘口: -");
            } else {
                TextViewUtil.setText(theoryHandicapView, "理论盘口: " + theory.getHandicap());
            }
            if (theory.getWaterLevel() == null) {
                TextViewUtil.setText(theoryLevelView, "理论水位: -");
            } else {
                TextViewUtil.setText(theoryLevelView, "理论水位: " + theory.getWaterLevel());
            }
        }

        // Tapping the match opens MatchAnalysisActivity with the match id converted by intValue()
        // and a fixed second-type string. The note is read at tap time.
        matchInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MatchAnalysisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("alpha_ball_match_no_para_type",
                        note.getMatch().getId().intValue());
                bundle.putString("alpha_ball_match_no_para_second_type", "对阵");
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        });

        // The layout is shown only after every field above has been set.
        matchInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters for the badge only in that showHit reads the same note. Each step is
     * independent of the views the others touch.
     */
    private void showNoteContent() {
        showViewPoints();
        showTotalContent();
        showHit();
    }

    private void showViewPoints() {
        NoteMatchViewpoints viewPoints = note.getViewpoints();
        // Without viewpoints nothing in this method runs, so the option rows stay hidden and no
        // odds are shown.
        if (viewPoints == null) return;

        NoteMatch match = note.getMatch();

        // A null asian result becomes -1. That matches neither 0 nor 3 below, so no result marker
        // is shown.
        int asiaResult = match.getAsianResult() == null ?  -1 : match.getAsianResult();
        JSONObject asiaOptions = match.getAsianOdds();

        List<NoteMatchViewpoint> spfVPs = viewPoints.getSpf();
        List<NoteMatchViewpoint> rqspfVPs = viewPoints.getRqspf();
        // 赛事观点
        int type = note.getType();

        if (type == 1) {
            // 亚盘
            asiaBet.setText(asiaOptions.getString("nowBet"));
            if (spfVPs != null) {
                for (int i = 0; i < spfVPs.size(); i++) {
                    // Viewpoint "0" highlights the away cell and "3" the home cell. Other values
                    // are ignored, and both cells are highlighted when the list holds both values.
                    switch (spfVPs.get(i).getViewpoint()) {
                        case "0":
                            asiaAwayLayout.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_draw_option));
                            asiaAway.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            asiaAwayLine.setVisibility(View.GONE);
                            asiaAwayView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        case "3":
                            asiaHomeLayout.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_win_option));
                            asiaHome.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            asiaHomeLine.setVisibility(View.GONE);
                            asiaHomeView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        default:
                    }
                }
            }
            // The viewpoint loop changed only the drawable. Visibility here depends on the asian
            // result alone.
            if (asiaResult == 0) {
                asiaAwayView.setVisibility(View.VISIBLE);
            } else if (asiaResult == 3) {
                asiaHomeView.setVisibility(View.VISIBLE);
            }
            asiaHome.setText("主队" + "\n" + asiaOptions.getString("nowOddsUp"));
            asiaAway.setText("客队" + "\n" + asiaOptions.getString("nowOddsDown"));

            viewPointsAisaLayout.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            // 胜平负
            if (spfVPs != null) {
                for (int i = 0; i < spfVPs.size(); i++) {
                    // Viewpoints "3", "1" and "0" pick the win, draw and lose cells. Each picked
                    // cell gets white text, its own background and the selected drawable on its
                    // hit marker.
                    switch (spfVPs.get(i).getViewpoint()) {
                        case "3":
                            winView.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            winViewGroup.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_win_option));
                            winHitView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        case "1":
                            drawView.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            drawViewGroup.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_draw_option));
                            drawHitView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        case "0":
                            loseView.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            loseViewGroup.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_lose_option));
                            loseHitView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        default:
                    }
                }
            }
            // 让球
            if (rqspfVPs != null) {
                for (int i = 0; i < rqspfVPs.size(); i++) {
                    // Same mapping as above, applied to the rq cells from the rqspf viewpoints.
                    switch (rqspfVPs.get(i).getViewpoint()) {
                        case "3":
                            rqWinView.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            rqWinViewGroup.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_win_option));
                            rqWinHitView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        case "1":
                            rqDrawView.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            rqDrawViewGroup.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_draw_option));
                            rqDrawHitView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        case "0":
                            rqLoseView.setTextColor(this.getResources().getColor(R.color.colorWhite));
                            rqLoseViewGroup.setBackground(this.getResources().getDrawable(R.drawable.rectangle_note_lose_option));
                            rqLoseHitView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_note_xuanzhong));
                            break;
                        default:
                    }
                }
            }
            // When rq is null or "0", the rq badge holder is hidden and the rq cells keep their
            // layout labels. Otherwise the labels are rewritten and the badge shows the rq text.
            if (!(note.getMatch().getRq() == null || note.getMatch().getRq().equalsIgnoreCase("0"))) {
                rqWinView.setText("让胜");
                rqDrawView.setText("让平");
                rqLoseView.setText("让负");
                rqView.setText(note.getMatch().getRq());
                // Only a leading '+' gets the away colour. A leading '-' or any other first
                // character gets the home colour: "-1" is home, "+1" is away and "1" is home.
                if ('-' == note.getMatch().getRq().charAt(0)) {
                    rqView.setBackgroundColor(this.getResources().getColor(R.color.colorNoteHandicapHome));
                } else if ('+' == note.getMatch().getRq().charAt(0)) {
                    rqView.setBackgroundColor(this.getResources().getColor(R.color.colorNoteHandicapAway));
                } else {
                    rqView.setBackgroundColor(this.getResources().getColor(R.color.colorNoteHandicapHome));
                }
            } else {
                rqHolderView.setVisibility(View.GONE);
            }
            try {
                // A null options object or list throws inside this try and is caught below. Any
                // rows not yet shown stay hidden.
                List<NoteOptionModel> spf = note.getMatch().getOptions().getSpf();
                for (int i = 0; i < spf.size(); i++) {
                    NoteOptionModel opt = spf.get(i);
                    switch (opt.getOption()) {
                        case "3":
                            // baseLabel returns the original label, so the text is always label,
                            // newline, odds. Without it, a second onResume would produce label,
                            // odds, odds.
                            TextViewUtil.setText(winView, baseLabel(winView) + "\n" + opt.getOdds());
                            if (opt.getHit() != null && opt.getHit()) {
                                winHitView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "1":
                            TextViewUtil.setText(drawView, baseLabel(drawView) + "\n" + opt.getOdds());
                            if (opt.getHit() != null && opt.getHit()) {
                                drawHitView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "0":
                            TextViewUtil.setText(loseView, baseLabel(loseView) + "\n" + opt.getOdds());
                            if (opt.getHit() != null && opt.getHit()) {
                                loseHitView.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                    }
                }
                // The spf row is shown only when the match has spf options.
                if (spf != null && !spf.isEmpty()) viewPointLayout.setVisibility(View.VISIBLE);
                List<NoteOptionModel> rqspf = note.getMatch().getOptions().getRqspf();
                for (int i = 0; i < rqspf.size(); i++) {
                    NoteOptionModel opt = rqspf.get(i);
                    switch (opt.getOption()) {
                        case "3":
                            TextViewUtil.setText(rqWinView, baseLabel(rqWinView) + "\n" + opt.getOdds());
                            if (opt.getHit() != null && opt.getHit()) {
                                rqWinHitView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "1":
                            TextViewUtil.setText(rqDrawView, baseLabel(rqDrawView) + "\n" + opt.getOdds());
                            if (opt.getHit() != null && opt.getHit()) {
                                rqDrawHitView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "0":
                            TextViewUtil.setText(rqLoseView, baseLabel(rqLoseView) + "\n" + opt.getOdds());
                            if (opt.getHit() != null && opt.getHit()) {
                                rqLoseHitView.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                    }
                }
                // The rq row is shown only when rqspf has options. If the rqspf lookup fails, the
                // spf row may already be visible while this one stays hidden.
                if (rqspf != null && !rqspf.isEmpty()) viewPointRqLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e("NoteDetail", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Stores the view's current text in its tag on the first call and returns the tag from then
     * on. The rq labels are rewritten just before their first call, so their tags hold the
     * rewritten labels, and later passes still read that label even though the visible text now
     * also holds odds.
     */
    private CharSequence baseLabel(TextView view) {
        if (view.getTag() == null) {
            view.setTag(view.getText());
        }
        return (CharSequence) view.getTag();
    }

    private void showHit() {
        // Type 0: state 4 takes priority and shows ic_note_liupan. Otherwise the viewpoints' hit
        // flag picks ic_note_jianzhong or ic_note_weizhong, and a null flag leaves the badge as
        // initUIItems set it.
        int type = note.getType();
        if (type == 0) {
            int status = note.getMatch().getHitState();
            NoteMatchViewpoints viewPoints = note.getViewpoints();
            if (status == 4) {
                hitLayout.setVisibility(View.VISIBLE);
                hitLayout.setImageResource(R.drawable.ic_note_liupan);
            } else if (viewPoints != null && viewPoints.getHit() != null) {
                hitLayout.setVisibility(View.VISIBLE);
                if (viewPoints.getHit()) {
                    hitLayout.setImageResource(R.drawable.ic_note_jianzhong);
                } else {
                    hitLayout.setImageResource(R.drawable.ic_note_weizhong);
                }
            }
        } else if (type == 1) {
            // Type 1: states 1 to 4 each map to one drawable. Any other state leaves the badge
            // GONE.
            int status = note.getMatch().getHitState();
            if (status == 1) {
                hitLayout.setVisibility(View.VISIBLE);
                hitLayout.setImageResource(R.drawable.ic_note_jianzhong);
            } else if (status == 2) {
                hitLayout.setVisibility(View.VISIBLE);
                hitLayout.setImageResource(R.drawable.ic_note_weizhong);
            } else if (status == 3) {
                hitLayout.setVisibility(View.VISIBLE);
                hitLayout.setImageResource(R.drawable.ic_note_zoushui);
            } else if (status == 4) {
                hitLayout.setVisibility(View.VISIBLE);
                hitLayout.setImageResource(R.drawable.ic_note_liupan);
            }
        }
    }

    private void showTotalContent() {
        // Blank content shows "-" instead of an empty area.
        if (StringUtil.isBlank(note.getContent())) {
            TextViewUtil.setText(contentView, "-");
        } else {
            TextViewUtil.setText(contentView, note.getContent());
        }
    }

    /**
     * Only wires the submit button; nothing is sent until the user taps it and confirms. Because
     * onResume calls this every time, the listener is simply replaced.
     */
    private void showNotePayOption() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read once when submit is tapped, so edits made while the dialog is
                // open are not sent.
                final String summary = reviewView.getText().toString();
                // Blank text, meaning empty or whitespace only per StringUtils.isBlank, stops here
                // with a toast and no dialog.
                if (StringUtils.isBlank(summary)) {
                    Toast.makeText(NoteReplayActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteReplayActivity.this);
                // 加载布局
                builder.setView(R.layout.confirm_dialog);
                final AlertDialog dialog = builder.create();
                dialog.show();
                TextView textView = dialog.findViewById(R.id.confirm_dialog_text);
                textView.setText("确认发布内容");
                TextView cancel = dialog.findViewById(R.id.cancel);
                final TextView confirm = dialog.findViewById(R.id.confirm);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // URLs are sent rather than keys, in imageInfos order, which is the order
                        // the thumbnails appear.
                        List<String> images = new ArrayList<>();
                        for (ImageInfo imageInfo : imageInfos) {
                            images.add(imageInfo.getUrlString());
                        }
                        // The reply request carries the note id, the text read at tap time and the
                        // image URLs.
                        HttpClient.request(
                                Backend.Api.noteReplay,
                                new NoteReplayRequest(note.getNoteId(), summary, images),
                                new LifefulApiCallBack(new ApiCallback<JSONObject>() {
                                    @Override
                                    public void successCallback(JSONObject data) {
                                        // imageInfos is cleared before finish so that onDestroy
                                        // does not delete images the reply now uses.
                                        // removeImageInfos is still deleted.
                                        imageInfos.clear();
                                        Toast.makeText(NoteReplayActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void failedCallback(String code, String message) {
                                        // On failure the dialog closes but imageInfos is kept, so
                                        // the user can retry with the same images.
                                        dialog.dismiss();
                                        Toast.makeText(NoteReplayActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                }, NoteReplayActivity.this));
                    }
                });
            }
        });
    }


}
