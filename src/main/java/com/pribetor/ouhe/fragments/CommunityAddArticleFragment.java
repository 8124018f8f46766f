/*
 * Runs the screen for writing a community post: a title, a body, related matches picked in
 * SelectMatchActivity, image thumbnails uploaded to object storage, and an optional vote with up
 * to ten options. onCreateView wires the buttons and starts the storage-config request. Results
 * from the match picker, the camera and the gallery come back through onActivityResult, and
 * uploaded images are shown by addImage. imagePaths and ossObjejectKeys are kept index-aligned
 * with the thumbnails in the image container. Submit runs checkData, a confirmation dialog, then
 * sendData, while cancel deletes uploaded objects before closing the activity.
 */
package com.pribetor.ouhe.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.SelectMatchActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PostContentApiRequest;
import com.pribetor.ouhe.listener.AddImageListener;
import com.pribetor.ouhe.models.CommunityArticleMatchRelated;
import com.pribetor.ouhe.models.OssModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.AddImageUtil;
import com.pribetor.ouhe.utils.DeleteOssImage;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.UploadImage;
import com.pribetor.ouhe.utils.UploadSuccessCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityAddArticleFragment extends BaseFragment {
    private EditText titleView;
    private EditText contentView;
    private View view;
    private AddImageListener addImageListener;
    private ImageView addImageImageView;
    private ViewGroup addMatchRelatedContainerView;
    private View addMatchRelatedView;
    /**
     * Storage configuration filled in asynchronously by queryOssModel. It stays null until that
     * request succeeds, and uploads and DeleteOssImage receive whatever it holds at the time.
     */
    private OssModel ossModel;
    /**
     * Download URLs of uploaded images, in the same order as the thumbnails in the image
     * container; sent as the post's images.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Storage keys of uploaded images, removed at the same index as imagePaths when a thumbnail is
     * deleted, and passed to DeleteOssImage when the screen is cancelled.
     */
    private List<String> ossObjejectKeys = new ArrayList<>();
    /**
     * Replaced wholesale by the match picker's result rather than merged, and shrunk by the delete
     * buttons on the match chips.
     */
    List<CommunityArticleMatchRelated> matchRelateds = new ArrayList<>();
    private List<KProgressHUD> uploadingIndicators = new ArrayList<>();
    /**
     * Set just before sendData and cleared in both response callbacks, so a second tap on confirm
     * while a request is in flight sends nothing.
     */
    private boolean isSendingData = false;

    /**
     * Round-tripped through SelectMatchActivity so the picker reopens with the last filter; 1 is
     * used until a result supplies another value.
     */
    private int filterType = 1;
    /**
     * Null until the picker returns once, so the first picker launch gets a null list extra.
     */
    private ArrayList<Integer> filterCondition;
    /*投票信息*/
    private View voteSwitchLayout;
    private ImageView voteSwitchImg;
    private ImageView voteCheckSwitchImg;
    private LinearLayout voteCheckSwitchLayout;
    /**
     * The vote switches keep their on/off state only as which of these two instances their
     * ImageView shows. The state is read by reference comparison, so only these exact objects may
     * be set on the switches.
     */
    private Drawable checkImg;
    private Drawable unCheckImg;
    private TextView voteAddItem;
    private LinearLayout voteLayout;
    private LinearLayout voteItemLayout;

    KProgressHUD progressHUD;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.community_article_add, container, false);
        setStatusBar();
        // The listener handles taps on the add-image button and holds the camera file path and
        // imgUrl that the camera branch of onActivityResult reads back.
        addImageListener = new AddImageListener(this);
        TextView textView = view.findViewById(R.id.community_article_add_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirmation is asked only when a match, title or body has been entered; images
                // alone do not count as edits. Both paths delete the uploaded objects before
                // closing.
                if (isEdited()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(R.layout.confirm_dialog);
                final AlertDialog dialog = builder.create();
                dialog.show();
                ((TextView) dialog.findViewById(R.id.confirm_dialog_text)).setText("确定要取消发布新贴");
                ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ((TextView) dialog.findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes everything uploaded during this session, since a cancelled post
                        // never references those objects.
                        new DeleteOssImage(getContext(), ossModel, ossObjejectKeys).execute();
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
                } else {
                    new DeleteOssImage(getContext(), ossModel, ossObjejectKeys).execute();
                    getActivity().finish();
                }
            }
        });
        textView = view.findViewById(R.id.community_article_add_submit);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkData reports its own errors on the fields or as a toast, so the
                // confirmation dialog only appears for valid input.
                if (checkData()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(R.layout.confirm_dialog);
                final AlertDialog dialog = builder.create();
                dialog.show();
                ((TextView) dialog.findViewById(R.id.confirm_dialog_text)).setText("确定要发布新贴");
                ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ((TextView) dialog.findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isSendingData) {
                            // 已经在点击发送请求
                            return;
                        }
                        isSendingData = true;
                        sendData();
                        dialog.dismiss();
                    }
                });
                }
            }
        });
        addMatchRelatedContainerView = view.findViewById(R.id.community_article_add_added_matches_container);
        addMatchRelatedView = view.findViewById(R.id.community_article_match_add);
        addMatchRelatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectMatchActivity.class);
                intent.putExtra(SelectMatchActivity.FROM_TYPE_KEY, SelectMatchActivity.ADD_CONTENT);
                intent.putExtra("PARAM_FILTER_TYPE", filterType);
                intent.putIntegerArrayListExtra("PARAM_FILTER_CONDITION", filterCondition);

                // The IDs of the matches already chosen go to the picker as a long array, so it
                // can show the current selection; its result replaces matchRelateds entirely.
                long[] selectedMatches = new long[matchRelateds.size()];
                for (int i = 0; i < matchRelateds.size(); i++) {
                    selectedMatches[i] = matchRelateds.get(i).getMatchId();
                }
                intent.putExtra("PARAM_MATCH", selectedMatches);
                // Request code 1 is the match-picker branch in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        titleView = view.findViewById(R.id.community_article_add_article_title);
        contentView = view.findViewById(R.id.community_article_add_content);
        setupAddImageView();
        queryOssModel();
        addVote(view);
        // Keeps the soft keyboard closed when the screen opens, even though the title field can
        // take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    /**
     * 添加投票
     */
    public void addVote(final View view) {
        // Both switches start showing unCheckImg, so the vote is off until tapped. The vote
        // section's views are looked up once here and reused by checkData and sendData.
        voteSwitchLayout = view.findViewById(R.id.vote_switch_layout);
        voteSwitchImg = view.findViewById(R.id.vote_switch_img);
        voteCheckSwitchLayout = view.findViewById(R.id.vote_check_switch_layout);
        voteCheckSwitchImg = view.findViewById(R.id.vote_check_switch_img);
        voteLayout = view.findViewById(R.id.vote_layout);
        checkImg = view.getResources().getDrawable(R.drawable.community_vote_open);
        unCheckImg = view.getResources().getDrawable(R.drawable.community_vote_close);
        voteAddItem = view.findViewById(R.id.vote_add_item);
        voteItemLayout = view.findViewById(R.id.vote_item_layout);
        voteSwitchImg.setImageDrawable(unCheckImg);
        voteCheckSwitchImg.setImageDrawable(unCheckImg);
        // Only hides or shows the vote section; option rows typed in stay in voteItemLayout, and
        // checkData and sendData ignore them while this switch shows unCheckImg.
        voteSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteSwitchImg.getDrawable() == unCheckImg) {
                    voteSwitchImg.setImageDrawable(checkImg);
                    voteLayout.setVisibility(View.VISIBLE);
                } else {
                    voteSwitchImg.setImageDrawable(unCheckImg);
                    voteLayout.setVisibility(View.GONE);
                }
            }
        });

        voteAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each option row is a horizontal LinearLayout with the EditText at child 0 and
                // the delete icon at child 1. checkData and sendData read the text by that
                // position. At ten rows, further taps only show a toast.
                if (voteItemLayout.getChildCount() < 10) {
                    final LinearLayout linearLayout = new LinearLayout(getContext());
                    EditText editText = new EditText(getContext());
                    // Option field is 250dp wide and 30dp high with a 1dp bottom gap, so stacked
                    // rows show a thin separator.
                    LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 250), DensityUtil.dip2px(getContext(), 30));
                    editTextLayoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 1));
                    editText.setPadding(DensityUtil.dip2px(getContext(), 9), 0, DensityUtil.dip2px(getContext(), 9), 0);
                    editText.setBackground(view.getResources().getDrawable(R.color.colorWhite));
                    // Caps typed input at 15 characters, the same limit checkData enforces on the
                    // trimmed text.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    editText.setLayoutParams(editTextLayoutParams);
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so options render at 14sp.
                    editText.setTextSize(2, 14);
                    editText.setHint("选项(2-15个汉字)");
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 25), ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView.setPadding(DensityUtil.dip2px(getContext(), 5), 0, 0, 0);
                    imageView.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_community_vote_delete));
                    imageView.setLayoutParams(imageViewLayoutParams);
                    linearLayout.addView(editText);
                    linearLayout.addView(imageView);
                    linearLayout.setGravity(Gravity.CENTER);
                    voteItemLayout.addView(linearLayout);
                    editText.requestFocus();
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this row; options are read by position at send time, so
                            // no renumbering is kept anywhere.
                            voteItemLayout.removeView(linearLayout);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), "最大子选项为10个", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // This second switch matters only while the vote switch is on; sendData turns it into 1
        // when checked and 0 when not.
        voteCheckSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteCheckSwitchImg.getDrawable() == unCheckImg) {
                    voteCheckSwitchImg.setImageDrawable(checkImg);
                } else {
                    voteCheckSwitchImg.setImageDrawable(unCheckImg);
                }
            }
        });
    }

    private void setupAddImageView() {
        addImageImageView = view.findViewById(R.id.community_add_article_add_image);
        addImageImageView.setOnClickListener(addImageListener);
    }

    /**
     * The GET_CONTENT request for any image uses CHOOSE_PHOTO_REQUEST_CODE, so its result is
     * handled by the gallery branch of onActivityResult.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, AddImageListener.CHOOSE_PHOTO_REQUEST_CODE);
    }

    /**
     * On success stores the storage configuration used by the upload and delete helpers; on
     * failure only shows the server's message, leaving ossModel as it was.
     */
    private void queryOssModel() {
        HttpClient.request(Community.Api.oss, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<OssModel>() {
            @Override
            public void successCallback(OssModel model) {
                ossModel = model;
            }

            @Override
            public void failedCallback(String errCode, String errMsg) {
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }

    /**
     * Rebuilds every match chip from matchRelateds after clearing the container. The add-match
     * button is hidden once three or more chips are shown.
     */
    private void showMatchRelated() {
        addMatchRelatedContainerView.removeAllViews();
        for (final CommunityArticleMatchRelated matchRelated : matchRelateds) {
            final View matchContainer = getLayoutInflater().inflate(R.layout.community_article_match_related,
                    addMatchRelatedContainerView, false);
            TextView matchView = matchContainer.findViewById(R.id.community_match);
            // For home "Lions" and away "Tigers" the label reads "#Lionsv Tigers".
            matchView.setText("#" + matchRelated.getHomeTeam() + "v " + matchRelated.getAwayTeam());

            ImageView deleteImageView = matchContainer.findViewById(R.id.community_match_article_delete);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip view and its list entry are removed together, so matchRelateds and
                    // the chips stay in step for isEdited, the picker seed and sendData.
                    addMatchRelatedContainerView.removeView(matchContainer);
                    // After a removal, fewer than three chips brings the add-match button back.
                    if (addMatchRelatedContainerView.getChildCount() >= 3) {
                        addMatchRelatedView.setVisibility(View.GONE);
                    } else {
                        addMatchRelatedView.setVisibility(View.VISIBLE);
                    }
                    matchRelateds.remove(matchRelated);
                }
            });
            addMatchRelatedContainerView.addView(matchContainer);
            // Checked after each chip is added. With four matches returned, the button hides at
            // the third chip and stays hidden.
            if (addMatchRelatedContainerView.getChildCount() >= 3) {
                addMatchRelatedView.setVisibility(View.GONE);
            } else {
                addMatchRelatedView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Defaults back to filter type 1 if the picker's result does not carry one.
            filterType = data.getIntExtra("RESULT_FILTER_TYPE", 1);
            filterCondition = data.getIntegerArrayListExtra("RESULT_FILTER_CONDITION");
            // The picker's list is taken as the complete new selection and redrawn by
            // showMatchRelated.
            matchRelateds = (List<CommunityArticleMatchRelated>) data.getSerializableExtra("RESULT_DATA");
            showMatchRelated();
        }
        switch (requestCode) {
            // Camera branch: the photo is read back from the path AddImageListener chose before
            // launching the camera.
            case AddImageListener.OPEN_PHOTO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        //将拍摄的照片显示出来
                        File file = new File(addImageListener.getCameraImagePath());
                        if (file.exists()) {
                            FileInputStream in = new FileInputStream(file);
                            int available;
                            try {
                                // For a regular file, available() on a fresh FileInputStream gives
                                // the whole file length, so it serves as the file size here.
                                available = in.available();
                            } finally {
                                in.close();
                            }
                            // 5242880 bytes is 5 × 1024 × 1024, so photos of 5 MiB or more are
                            // refused with a toast.
                            if (available < 5242880) {
                                // The thumbnail bitmap is decoded from the listener's content URI,
                                // while the upload below reads the same photo from its file path.
                                InputStream imgIn = getContext().getContentResolver().openInputStream(addImageListener.imgUrl);
                                final Bitmap bitmap;
                                try {
                                    bitmap = BitmapFactory.decodeStream(imgIn);
                                } finally {
                                    if (imgIn != null) {
                                        imgIn.close();
                                    }
                                }
                                // The upload runs asynchronously. Its callback appends the key and
                                // inserts the URL at the current thumbnail count before addImage
                                // adds the thumbnail. With two thumbnails shown, the URL goes in
                                // at index 2 and the new thumbnail becomes child 2.
                                UploadImage uploadImage = new UploadImage(getContext(), ossModel, addImageListener.getCameraImagePath(), new UploadSuccessCallback() {
                                    @Override
                                    public void callBack(String filePath, String ossObjectKey, String downloadUrl) {
                                        LinearLayout linearLayout = view.findViewById(R.id.community_add_image_added_container);
                                        ossObjejectKeys.add(ossObjectKey);
                                        imagePaths.add(linearLayout.getChildCount(), downloadUrl);
                                        addImage(bitmap);
                                    }
                                });
                                uploadImage.execute();
                            } else {
                                Toast.makeText(getContext(), "文件过大，不能上传", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "未能获取到文件", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "未能获取到文件", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case AddImageListener.CHOOSE_PHOTO_REQUEST_CODE:
                // 取消选择图片时没有返回数据
                if (resultCode == Activity.RESULT_OK && data != null) {
                // The helper uploads the chosen image and reports the local file path, which is
                // decoded for the thumbnail once the URL and key are recorded.
                AddImageUtil.handleImageAddResult(getContext(), ossModel, data.getData(), new UploadSuccessCallback() {
                    @Override
                    public void callBack(String filePath, String ossObjectKey, String downloadUrl) {
                        LinearLayout linearLayout = view.findViewById(R.id.community_add_image_added_container);
                        ossObjejectKeys.add(ossObjectKey);
                        try {
                            int index = linearLayout.getChildCount();
                            imagePaths.add(index, downloadUrl);
                            addImage(BitmapFactory.decodeFile(filePath));
                        } catch (Exception e) {
                            Log.e("error", e.getLocalizedMessage());
                        }
                    }
                });
                }
                break;
            default:
                break;
        }
    }

    private void addImage(Bitmap bitmap) {
        // Thumbnails are 64dp squares scaled with CENTER_INSIDE, so the whole image stays visible
        // without cropping.
        final LinearLayout imagesContainerView = view.findViewById(R.id.community_add_image_added_container);
        final ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenSizeUtil.dp2px(getContext(), 64), ScreenSizeUtil.dp2px(getContext(), 64)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageBitmap(bitmap);
        // A thumbnail's child position is the position its URL was inserted at in imagePaths. The
        // delete handler removes by the thumbnail's current position, since earlier deletes shift
        // it.
        imagesContainerView.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(R.layout.community_delete_image);
                final AlertDialog dialog = builder.create();
                dialog.show();
                TextView confirmTextView = dialog.findViewById(R.id.community_delete_image_confirm);
                confirmTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is looked up at confirm time, not captured when the thumbnail
                        // was added, because deleting an earlier thumbnail shifts later ones.
                        int index = imagesContainerView.indexOfChild(imageView);
                        // URL and key are removed at the same index to keep both lists aligned. If
                        // there is no entry at that index, the error is logged and the thumbnail
                        // is still removed.
                        try {
                            imagePaths.remove(index);
                            ossObjejectKeys.remove(index);
                        } catch (Exception e) {
                            Log.e("CommunityAddArticle", "no image at " + index + " in images paths");
                            e.printStackTrace();
                        }
                        imagesContainerView.removeView(imageView);
                        // Dropping below three thumbnails shows the add-image button again.
                        if (imagesContainerView.getChildCount() < 3) {
                            addImageImageView.setVisibility(View.VISIBLE);
                        }
                        dialog.dismiss();
                    }
                });
                TextView cancelTextView = dialog.findViewById(R.id.community_delete_image_cancel);
                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Three thumbnails is the display limit: the add-image button hides at the third and
        // returns through the delete handler.
        if (imagesContainerView.getChildCount() >= 3) {
            addImageImageView.setVisibility(View.GONE);
        } else {
            addImageImageView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * True if any match chip is shown, or the title or body is non-blank after trimming. Images
     * and vote options do not count, so a draft with only images is closed without asking.
     */
    private boolean isEdited() {
        if (addMatchRelatedContainerView.getChildCount() > 0) {
            return true;
        }
        if (!titleView.getText().toString().trim().isEmpty()) {
            return true;
        }
        if (!contentView.getText().toString().trim().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Checks in a fixed order and stops at the first failure: title, then body, then vote options.
     * A title of only spaces fails the blank check before the length check runs.
     */
    private boolean checkData() {
        if (StringUtil.isBlank(titleView.getText().toString())) {
            titleView.setError("请输入标题");
            return false;
        }
        // Length counts characters after trimming, so a 30-character title passes and a
        // 31-character one is rejected.
        if(titleView.getText().toString().trim().length()>30){
            titleView.setError("标题需在30个字以内");
            return false;
        }

        if (StringUtil.isBlank(contentView.getText().toString())) {
            contentView.setError("请输入贴子内容");
            return false;
        }
        // The body limit works the same way on the trimmed text: 5000 characters pass, 5001 fail.
        if(contentView.getText().toString().trim().length()>5000){
            contentView.setError("贴子内容需在5000个字以内");
            return false;
        }
        // Vote options are validated only while the vote switch shows checkImg. With the switch on
        // but no option rows, the loop does nothing and validation passes.
        if (voteSwitchImg.getDrawable() == checkImg) {
            int chlidrenCount = voteItemLayout.getChildCount();
            for (int i = 0; i < chlidrenCount; i++) {
                LinearLayout linearLayout = (LinearLayout) voteItemLayout.getChildAt(i);
                EditText editText = (EditText) linearLayout.getChildAt(0);
                String content = editText.getText().toString().trim();
                // A blank option stops validation with a toast; the field itself gets no error
                // marker.
                if (StringUtils.isBlank(content)) {
                    Toast.makeText(getContext(),"投票选项不能为空",Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (content.trim().length() > 15) {
                    Toast.makeText(getContext(),"投票选项需在15个字以内",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Builds the request from the current screen state: match IDs as strings, the imagePaths list,
     * and the vote options in row order. Title and body are sent untrimmed, even though checkData
     * measured them trimmed.
     */
    private void sendData() {
        List<String> relatedMatches = new ArrayList<>();
        for (CommunityArticleMatchRelated relatedMatch : matchRelateds) {
            relatedMatches.add(String.valueOf(relatedMatch.getMatchId()));
        }


        // -1 means no vote. When the vote is on it becomes 0, or 1 if the second switch also shows
        // checkImg. For example, vote on with the second switch off gives three options and 0.
        int switchImg = -1;
        List<String> voteList = new ArrayList<>();
        if (voteSwitchImg.getDrawable() == checkImg) {
            int chlidrenCount = voteItemLayout.getChildCount();
            for (int i = 0; i < chlidrenCount; i++) {
                LinearLayout linearLayout = (LinearLayout) voteItemLayout.getChildAt(i);
                EditText editText = (EditText) linearLayout.getChildAt(0);
                voteList.add(editText.getText().toString().trim());
            }
            switchImg = 0;
            if (voteCheckSwitchImg.getDrawable() == checkImg) {
                switchImg = 1;
            }

        }
        PostContentApiRequest request = new PostContentApiRequest(titleView.getText().toString(), contentView.getText().toString(), relatedMatches, imagePaths, voteList, switchImg);
        HttpClient.request(Community.Api.postContent, request, new LifefulApiCallBack(new ApiCallback() {
            @Override
            public void successCallback(Object result) {
                isSendingData = false;
                // Tells the community list to refresh, then closes the composer.
                AlphaBallConstants.COMMUNITYREFRESH = true;
                getActivity().finish();
            }

            @Override
            public void failedCallback(String errCode, String errMsg) {
                isSendingData = false;
                // A failure callback that carries the API success code is treated as a successful
                // post and closes the screen.
                if (errCode != null && AlphaBallConstants.API_SUCCESS_CODE.equals(errCode)) {
                    getActivity().finish();
                } else {
                    // The response can arrive after the fragment is detached, when getContext()
                    // returns null, so the toast is skipped then.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, this));
    }
}
