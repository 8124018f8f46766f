/*
 * Runs the expert certification screen, which has two scroll panels: one shows the status of a
 * past application and the other holds the application form. On creation, fetchDate asks the
 * backend for review progress. If the user is already certified, the activity closes. If a review
 * status is present, the status panel is filled in. Otherwise the form is shown. Submitting the
 * form checks the reason text, posts it, and on success calls fetchDate again so the status panel
 * replaces the form. A help icon opens a web page in WebActivity.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.ExpertReviewRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class NoteCertifiedExpertFragment extends BaseFragment {

    /**
     * Status panel. On each successful fetch that does not close the activity, fetchDate shows
     * exactly one of this panel and the form panel below and sets the other to GONE.
     */
    private ScrollView noteCertifiedExpertLayout;
    private ScrollView noteSubmitCertifiedExpertLayout;
    private ImageView rightNameView;

    public NoteCertifiedExpertFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_note_certified_expert, container, false);
        baseTitleImmersive(view);
        noteCertifiedExpertLayout = view.findViewById(R.id.note_certified_expert_layout);
        noteSubmitCertifiedExpertLayout = view.findViewById(R.id.note_submit_certified_expert_layout);

        // The question icon is forced visible here and used as the entry point to the help page.
        rightNameView = view.findViewById(R.id.question);
        rightNameView.setVisibility(View.VISIBLE);
        rightNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    Bundle bundle = new Bundle();
                    // The page address travels under the "targetUrl" key, so WebActivity has to
                    // read that same key.
                    bundle.putString("targetUrl", "http://www.sportsapp.example/protocol/zhuanjiarenzhengxuzhi.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
            }
        });

        Button submit = view.findViewById(R.id.note_certified_expert_submit_button);
        EditText editText = view.findViewById(R.id.note_certified_expert_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isBlank treats whitespace-only text as empty, so typing "   " keeps the idle
                // background. The background is only a visual cue; the click handler repeats the
                // check.
                if (StringUtils.isBlank(editText.getText().toString())) {
                    submit.setBackground(getResources().getDrawable(R.drawable.note_certified_expert_button));
                } else {
                    submit.setBackground(getResources().getDrawable(R.drawable.note_certified_expert_submit_button));
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (StringUtils.isBlank(text)) {
                    Toast.makeText(getContext(), "申请理由不能为空", Toast.LENGTH_SHORT).show();
                } else if (text.length() > 2000){
                    Toast.makeText(getContext(), "申请理由最多不能超过2000个字", Toast.LENGTH_SHORT).show();
                } else {
                    // The fragment itself is passed to LifefulApiCallBack together with the
                    // callback.
                    HttpClient.request(Backend.Api.expertReview, new ExpertReviewRequest(text), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
                        @Override
                        public void successCallback(JSONObject data) {
                            Toast.makeText(getContext(), "提交成功,审核时间为1-3个工作日", Toast.LENGTH_SHORT).show();
                            // Re-fetching with the same root view lets fetchDate switch from the
                            // form to the status panel for the new application.
                            fetchDate(view);
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }, NoteCertifiedExpertFragment.this));
                }

            }
        });
        fetchDate(view);
        return view;
    }
    /**
     * fetchDate finds its widgets under the given root on every call, so repeated calls overwrite
     * the image, texts and button listener set by the previous call.
     */
    private void fetchDate(View view) {
        HttpClient.request(Backend.Api.expertReviewProgress, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject data) {
                // fastjson's getBooleanValue returns false when the key is absent, so a missing
                // flag counts as not certified and the screen stays open.
                boolean certifiedExpert = data.getBooleanValue("certifiedExpert");
                if (certifiedExpert) {
                    getActivity().finish();
                    return;
                }
                // Whether the key exists, not its value, decides if an application exists. A
                // response without the key shows the empty form.
                if (data.containsKey("reviewStatus")) {
                    noteCertifiedExpertLayout.setVisibility(View.VISIBLE);
                    noteSubmitCertifiedExpertLayout.setVisibility(View.GONE);
                    int reviewStatus = data.getIntValue("reviewStatus");
                    ImageView textView = view.findViewById(R.id.note_certified_expert_img);
                    Button btn = view.findViewById(R.id.note_certified_expert_btn);
                    // The button text is reset on every fetch because the same button is reused;
                    // the rejected branch replaces it below.
                    btn.setText("返回");
                    TextView toWhyView = view.findViewById(R.id.note_certified_expert_fail);
                    TextView reviewTextView = view.findViewById(R.id.note_certified_expert_text);
                    // Status 1 gets the approved look and status 2 the rejected look with its
                    // reason. Any other value, for example 0, falls through to the pending look.
                    if (reviewStatus == 1) {
                        textView.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_certified_expert_success));
                        reviewTextView.setTextColor(Color.parseColor("#9c9c9c"));
                        reviewTextView.setText("审核通过");
                    } else if (reviewStatus == 2) {
                        textView.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_certified_expert_fail));
                        String why = "失败原因：" + data.getString("rejectReason");
                        toWhyView.setText(why);
                        toWhyView.setVisibility(View.VISIBLE);
                        btn.setText("重新提交认证");

                        reviewTextView.setTextColor(Color.parseColor("#9c9c9c"));
                        reviewTextView.setText("很遗憾，审核未通过");
                    } else {
                        toWhyView.setVisibility(View.GONE);
                        textView.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_certified_expert));

                        reviewTextView.setTextColor(Color.parseColor("#1d3461"));
                        reviewTextView.setText("认证审核需要1~3个日期完成\n请耐心等待");
                    }
                    // The listener captures this call's reviewStatus, and a later fetch installs a
                    // new one. For status 2 it brings back the form for a resubmission; for any
                    // other status it closes the activity.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (reviewStatus == 2) {
                                noteCertifiedExpertLayout.setVisibility(View.GONE);
                                noteSubmitCertifiedExpertLayout.setVisibility(View.VISIBLE);
                            } else {
                                getActivity().finish();
                            }
                        }
                    });

                } else {
                    noteCertifiedExpertLayout.setVisibility(View.GONE);
                    noteSubmitCertifiedExpertLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // On failure the panels stay as they were and only the server message is shown.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }
}
