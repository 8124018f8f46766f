/*
 * Lets the user compose a reply to an article, with text, at most one image and @-mentions, and
 * posts it to the community reply API. onCreate reads the draft from the intent extras and draws
 * existing mentions as label spans. It also wires the dialogs, the image picker, the mention
 * picker and a TextWatcher that keeps the mention offsets in atConfig in step with edits.
 * queryOssModel fetches upload settings into ossModel in the background, and both the image upload
 * in onActivityResult and the OSS deletions on cancel or image removal rely on them. Both picker
 * results return through onActivityResult by request code, and a successful post ends the activity
 * with RESULT_OK.
 */
package com.pribetor.ouhe.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PostContentReplyApiRequest;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.components.ImageCenterSpan;
import com.pribetor.ouhe.components.LabelDrawable;
import com.pribetor.ouhe.models.OssModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DeleteOssImage;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.OssUtil;
import com.pribetor.ouhe.utils.SoftKeyBoardListener;
import com.pribetor.ouhe.utils.UploadImage;
import com.pribetor.ouhe.views.GifSizeFilter;
import com.pribetor.ouhe.views.GlideLoadEngine;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CommunityReplyPostActivity  extends BaseActivity {
    /**
     * Used both for the picker result and for the storage permission request, so onActivityResult
     * checks it together with RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code for the mention picker opened from the mention button; its result appends
     * entries to atConfig.
     */
    private static final int REQUEST_CODE_GUANZHU = 24;
    private ImageView colseImage;
    private ImageView addImage;
    private Drawable defaultImage;
    private Long articleId;
    /**
     * Name sent as the reply's image; empty means no image. It is set from the extras, replaced by
     * the upload callback's file name and cleared when the image is removed.
     */
    private String imagePath;
    /**
     * Object keys handed to DeleteOssImage on cancel or image removal. The list is seeded with the
     * "objectKey" extra and replaced by the key of each new upload.
     */
    private List<String> ossObjejectKeys = new ArrayList<>();
    /**
     * Stays null until queryOssModel succeeds; while it is null a picked image is not uploaded.
     */
    private OssModel ossModel;
    private String content;
    EditText edit;
    InputMethodManager imm;
    private LinearLayout communityReplyGuanzhu;
    private LinearLayout communityReplyAddOther;
    private TextView submitBtn;
    JSONArray atConfig = new JSONArray();
    /**
     * A value of 1 shows the mention button; any other value hides it.
     */
    private int atPermission;

    /**
     * Requires the "articleId" and "atConfig" extras. The id is parsed from its string form, so
     * "42" gives 42L, and the mention list is iterated without a null check. Other extras default
     * to empty strings or 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_reply_post);
        baseTitleImmersive();
        Bundle bundle = getIntent().getExtras();
        articleId = Long.valueOf(bundle.get("articleId").toString());
        content = bundle.getString("content", "");
        imagePath = bundle.getString("imagePath", "");
        String fileUrl = bundle.getString("fileUrl", "");
        String pushPath = bundle.getString("objectKey", "");
        List<HashMap> atConfigHashs = (List<HashMap>)bundle.getSerializable("atConfig") ;
        atConfig = new JSONArray();
        // Each serialized HashMap is copied key by key into a JSONObject, with keys turned into
        // strings, so the rest of the class reads mentions the same way whatever their source.
        for (HashMap hashMap : atConfigHashs) {
            JSONObject jSONObject = new JSONObject();
            for (Object o : hashMap.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                jSONObject.put(entry.getKey()+"", entry.getValue());
            }
            atConfig.add(jSONObject);
        }
        imagePath = bundle.getString("imagePath", "");
        atPermission = bundle.getInt("atPermission");
        // Runs in the background; ossModel is filled in only when the callback succeeds, which may
        // happen after the UI below is wired.
        queryOssModel();
        if (StringUtils.isNotBlank(pushPath)) {
            ossObjejectKeys.add(pushPath);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        communityReplyGuanzhu = findViewById(R.id.community_reply_guanzhu);
        communityReplyAddOther = findViewById(R.id.community_reply_add_other);
        if( atPermission == 1){
            communityReplyGuanzhu.setVisibility(View.VISIBLE);
        }else{
            communityReplyGuanzhu.setVisibility(View.GONE);
        }
        edit = findViewById(R.id.community_reply_content);
        if (StringUtils.isNotBlank(content)) {
            SpannableString ss = new SpannableString(content);
            TextPaint tp = new TextPaint();
            tp.setColor(getResources().getColor(R.color.colorGuanzhu));
            tp.setTextAlign(Paint.Align.CENTER);
            tp.setTextSize(42);
            if(!atConfig.isEmpty()){
                for (int i = 0; i< atConfig.size(); i++ ){
                    JSONObject jSONObject = atConfig.getJSONObject(i);
                    jSONObject.put("action","");
                    // Each preloaded mention becomes an image span over its text so it is drawn as
                    // one label. No "init" flag is set, as the TextWatcher is attached only after
                    // the following setText.
                    int start = jSONObject.getIntValue("index") < 0 ? 0- jSONObject.getIntValue("index")  : jSONObject.getIntValue("index");
                    int end = start+jSONObject.getIntValue("length") ;
                    // Each preloaded mention's range, index to index+length, must lie inside
                    // content or substring throws. A negative index is used by its absolute value,
                    // so -3 gives 3.
                    String before  = content.substring(start,end);
                    ss.setSpan(new ImageCenterSpan( new LabelDrawable(before, tp ) ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            edit.setText(ss);
            // The cursor goes to the end so typing continues after the preloaded text and labels.
            edit.setSelection(edit.getText().length());
        }
        submitBtn = findViewById(R.id.community_reply_submit);
        defaultImage  = getResources().getDrawable(R.drawable.ic_add_black_24dp);
        addImage = findViewById(R.id.community_reply_add_image);
        colseImage =  findViewById(R.id.community_reply_img_delete);
        // The preview bitmap is loaded from the local fileUrl, while imagePath is what gets
        // posted.
        if (StringUtils.isNotBlank(imagePath)) {
            Bitmap bm = OssUtil.getLoacalBitmap(fileUrl);
            addImage.setImageBitmap(bm);
            colseImage.setVisibility(View.VISIBLE);
        } else {
            colseImage.setVisibility(View.GONE);
            addImage.setImageDrawable(defaultImage);
        }
        colseImage.setOnClickListener(v->{
            if (colseImage.getVisibility() == View.VISIBLE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(R.layout.dialog_confirm_new);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                TextView confirmDialogText = alertDialog.findViewById(R.id.confirm_dialog_text);
                confirmDialogText.setText("是否删除图片");
                TextView cancel = alertDialog.findViewById(R.id.cancel_btn);
                cancel.setOnClickListener(vv -> {
                    alertDialog.dismiss();
                });
                TextView confirm = alertDialog.findViewById(R.id.confirm_btn);
                // Deletes the objects listed in ossObjejectKeys in the background and resets the
                // slot; with imagePath empty the post goes out without an image.
                confirm.setOnClickListener(vv -> {
                    DeleteOssImage deleteOssImage = new DeleteOssImage(App.getContext(), ossModel,ossObjejectKeys);
                    deleteOssImage.execute();
                    colseImage.setVisibility(View.GONE);
                    addImage.setImageDrawable(defaultImage);
                    imagePath = "";
                    alertDialog.dismiss();
                });
            }
        });
        imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        addImage.setOnClickListener(v->{
            // Picking is offered only while no image is attached, which keeps the reply to one
            // image.
            if (colseImage.getVisibility() == View.GONE) {
                if (ContextCompat.checkSelfPermission( CommunityReplyPostActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)  !=
                        PackageManager.PERMISSION_GRANTED) {
                    // This branch only requests the permission and does not open the picker.
                    ActivityCompat.requestPermissions(CommunityReplyPostActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_CHOOSE);
                } else {
                    // Allows a single JPEG, PNG, BMP or GIF and camera capture, filtering out GIFs
                    // over 5 MB. The chosen path returns in onActivityResult under
                    // REQUEST_CODE_CHOOSE.
                    Matisse.from(CommunityReplyPostActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.GIF))
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "aibozuqiu.apk.fileProvider"))
                        .theme(R.style.Matisse_Zhihu)
                        .addFilter(new GifSizeFilter(5 * 1024 * 1024))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.87f)
                        .imageEngine(new GlideLoadEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
                }
            }
        });
        ImageView cancel = findViewById(R.id.community_reply_cancel);
        cancel.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.dialog_confirm_new);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            TextView confirmDialogText = alertDialog.findViewById(R.id.confirm_dialog_text);
            confirmDialogText.setText("确认取消发布回答");
            TextView cancelDialog = alertDialog.findViewById(R.id.cancel_btn);
            cancelDialog.setOnClickListener(vv -> {
                alertDialog.dismiss();
            });
            TextView confirm = alertDialog.findViewById(R.id.confirm_btn);
            // Abandoning the reply also deletes any uploaded image objects and finishes without
            // setting a result.
            confirm.setOnClickListener(vv -> {
                DeleteOssImage  deleteOssImage = new DeleteOssImage(App.getContext(), ossModel,ossObjejectKeys);
                deleteOssImage.execute();
                alertDialog.dismiss();
                finish();
            });
        });
        submitBtn.setOnClickListener(v-> {
            // Text is read when submit is tapped and checked before the dialog opens;
            // whitespace-only text counts as empty.
            String contents = edit.getText().toString();
            if(StringUtils.isBlank(contents)){
                Toast.makeText(CommunityReplyPostActivity.this,"回复内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.dialog_confirm_new);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            TextView confirmDialogText = alertDialog.findViewById(R.id.confirm_dialog_text);
            confirmDialogText.setText("确认发布回答");
            TextView cancelButton = alertDialog.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(vv -> {
                alertDialog.dismiss();
            });
            TextView confirm = alertDialog.findViewById(R.id.confirm_btn);
            confirm.setOnClickListener(vvv -> {
                // Stays disabled until a callback answers, so repeated taps cannot send the same
                // reply twice; both callbacks enable it again.
                confirm.setEnabled(false);
                List<String> ossObjectKeys = new ArrayList<>();
                // The posted image list holds at most the single imagePath and is empty when no
                // image is attached.
                if(StringUtils.isNotBlank(imagePath)){
                    ossObjectKeys.add(imagePath);
                }
                // atConfig is read when confirm is tapped, so the mentions sent carry the offsets
                // the TextWatcher has kept for the current text.
                HttpClient.request(Community.Api.postContentReply,
                        new PostContentReplyApiRequest(contents,articleId,null,ossObjectKeys,atConfig),
                        new LifefulApiCallBack(new ApiCallback(){
                            @Override
                            public void successCallback(Object data) {
                                confirm.setEnabled(true);
                                // Mentions are cleared once posted, and the caller gets
                                // postSuccess = 1 along with RESULT_OK.
                                atConfig = new JSONArray();
                                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("postSuccess" , 1);
                                intent.putExtras(bundle);
                                alertDialog.dismiss();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                           }
                            @Override
                            public void failedCallback(String code, String message) {
                                confirm.setEnabled(true);
                                // A not-logged-in code opens the login screen and leaves the
                                // dialog open, so the user can confirm again after returning. Any
                                // other failure shows the server message and closes the dialog.
                                if ( (code != null) && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(code)) {
                                    Intent intent = new Intent(CommunityReplyPostActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    // 处理评论失败的情况，可以显示错误信息
                                    Toast.makeText(CommunityReplyPostActivity.this, message, Toast.LENGTH_SHORT ).show();
                                    alertDialog.dismiss();
                                }
                            }
                        }, CommunityReplyPostActivity.this));
                });
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps each mention's offsets right after an edit in which before characters at start
            // are replaced by count new ones. Entries are copied into a new array that then
            // replaces atConfig.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (atConfig.size()>0) {
                    JSONArray atConfigArray = new JSONArray();
                    int removeIndex = -1;
                    for (int i = 0; i < atConfig.size(); i++) {
                        JSONObject jSONObject = atConfig.getJSONObject(i);
                        int atIndex = jSONObject.getIntValue("index");
                        int atLength = jSONObject.getIntValue("length");
                        String action = jSONObject.getString("action");
                        // A count of 0 means a pure deletion.
                        if ( count == 0) {
                            // Deleting a mention's last character, its trailing comma, marks the
                            // whole mention for removal. Example: index 5 and length 6 cover
                            // offsets 5 to 10, so a deletion at start 10 matches.
                            if (atLength+atIndex -1 == start) {
                                removeIndex = i;
                            } else if (atIndex > start){
                                jSONObject.put("index", atIndex - before );
                                atConfigArray.add(jSONObject);
                            }else  {
                                atConfigArray.add(jSONObject);
                            }
                        }else {
                            // An "init" entry was laid out for the text being put in by setText,
                            // which reports the whole text as replaced from offset 0. Skipping the
                            // shift once stops its index moving by the change in length, and the
                            // flag is then cleared.
                            if ("init".equals(action)) {
                                jSONObject.put("action","");
                            }else if (atIndex >= start) {
                                jSONObject.put("index", atIndex + count - before);
                            }
                            atConfigArray.add(jSONObject);
                        }
                    }
                    // atConfig is replaced before the delete below because that delete fires this
                    // listener again, and the removed mention must not be matched or shifted a
                    // second time. The delete removes offsets index to index+length-1, the "@name"
                    // left once the comma is gone. With index 5 and length 6 that is offsets 5 to
                    // 9, and the nested call moves later mentions left by 5 more.
                    if (removeIndex > -1) {
                        JSONObject jSONObject = atConfig.getJSONObject(removeIndex);
                        atConfig = atConfigArray;
                        int atIndex = jSONObject.getIntValue("index");
                        int atLength = jSONObject.getIntValue("length");
                        edit.getText().delete(atIndex, atLength+atIndex-1);
                    }else {
                        atConfig = atConfigArray;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Login is required. The user ids already mentioned go to CommunityGuanzhuActivity as the
        // "atConfig" string array.
        communityReplyGuanzhu.setOnClickListener(v->{
            if (!UserService.isLoggedIn()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                Intent intent = new Intent(this, CommunityGuanzhuActivity.class);
                Bundle bd = new Bundle();
                String[] atArr = new String[atConfig.size()];
                for (int i =0 ; i< atConfig.size(); i++) {
                    atArr[i] = atConfig.getJSONObject(i).getString("userId");
                }
                bd.putStringArray("atConfig", atArr);
                intent.putExtras(bd);
                startActivityForResult(intent, REQUEST_CODE_GUANZHU);
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)communityReplyAddOther.getLayoutParams();
                // When the keyboard shows, the extra bar is sized to the keyboard height plus 32
                // dp and shown; it is hidden again when the keyboard hides.
                linearParams.height = height + DensityUtil.dip2px(CommunityReplyPostActivity.this, 32f);
                communityReplyAddOther.setLayoutParams(linearParams);
                communityReplyAddOther.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                communityReplyAddOther.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs in the background. Only success stores the result; a failure leaves ossModel as it was,
     * so users of it check for null. onActivityResult calls it again when a pick arrives before it
     * has succeeded.
     */
    private void queryOssModel() {
        HttpClient.request(Community.Api.oss, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<OssModel>() {
            @Override
            public void successCallback(OssModel data) {
                CommunityReplyPostActivity.this.ossModel = data;
            }
            @Override
            public void failedCallback(String code, String message) {
            }
        }, CommunityReplyPostActivity.this));
    }

    /**
     * Dispatches on request code; results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (ossModel != null) {
                List<String> pathResult = Matisse.obtainPathResult(data);
                // The picked image is uploaded only once ossModel has arrived from queryOssModel.
                // If it has not arrived or the query failed, the selection is dropped with a
                // message and the query is made again.
                UploadImage uploadImage = new UploadImage(this, ossModel, pathResult.get(0) ,(String statu, String ossKey, String fileName) -> {
                    // When the upload completes, the returned file name becomes the posted image
                    // and the new key replaces the keys to delete, so a later cancel removes only
                    // the latest upload.
                    CommunityReplyPostActivity.this.imagePath = fileName;
                    Bitmap bm = OssUtil.getLoacalBitmap(pathResult.get(0));
                    addImage.setImageBitmap(bm);
                    colseImage.setVisibility(View.VISIBLE);
                    ossObjejectKeys.clear();
                    ossObjejectKeys.add(ossKey);
                });
                uploadImage.execute();
            } else {
                Toast.makeText(this, "图片上传配置获取失败，请重试", Toast.LENGTH_SHORT).show();
                queryOssModel();
            }
        }else if (requestCode == REQUEST_CODE_GUANZHU && resultCode == RESULT_OK) {
            // The picked users are appended to the end of the current text as "@nickname,". Each
            // gets its start offset and a length of the nickname plus 2 for "@" and ",". Example:
            // text "hi" and nickname "Tom" give index 2, length 5 and the text "hi@Tom,".
            List<MyFocusOrFansItem> imList = (List<MyFocusOrFansItem>)data.getExtras().getSerializable("atConfig");
            String contents = edit.getText().toString();
            for (MyFocusOrFansItem myFocusOrFansItem : imList) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name",myFocusOrFansItem.getNickName());
                jSONObject.put("userId" , myFocusOrFansItem.getUserId());
                jSONObject.put("index",contents.length());
                jSONObject.put("length",myFocusOrFansItem.getNickName().length()+2);
                contents += "@" + myFocusOrFansItem.getNickName() + ",";
                atConfig.add(jSONObject);
            }
            SpannableString ss = new SpannableString(contents);
            TextPaint tp = new TextPaint();
            tp.setColor(getResources().getColor(R.color.colorGuanzhu));
            tp.setTextAlign(Paint.Align.CENTER);
            tp.setTextSize(42);
            // Spans are rebuilt for every mention, old and new, because setText replaces the whole
            // text. All are marked "init" so the TextWatcher call fired by setText leaves their
            // offsets alone.
            for (int i = 0; i< atConfig.size(); i++ ){
                JSONObject jSONObject = atConfig.getJSONObject(i);
                jSONObject.put("action","init");
                int start = jSONObject.getIntValue("index") < 0 ? 0- jSONObject.getIntValue("index")  : jSONObject.getIntValue("index");
                int end = start+jSONObject.getIntValue("length") ;
                String before  = contents.substring(start,end);
                ss.setSpan(new ImageCenterSpan( new LabelDrawable(before, tp ) ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            edit.setText(ss);
            edit.setSelection(edit.getText().length());
        }
    }
}
