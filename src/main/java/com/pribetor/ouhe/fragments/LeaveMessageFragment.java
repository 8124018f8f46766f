/*
 * A form for leaving a message. A counter hint tracks the remaining characters as the user types,
 * the back button closes the host activity, and the send button posts the text through
 * UserMessageAPi and shows the outcome as a toast.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.userMessage.UserMessageAPi;
import com.pribetor.ouhe.apis.userMessage.UserMessageApiRequest;
import com.pribetor.ouhe.utils.StringUtil;

public class LeaveMessageFragment extends Fragment {
    private static final String TAG = "LeaveMessageActivity";
    private EditText leaveMessage;
    private TextView hint;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_leave_message, container, false);

        leaveMessage = view.findViewById(R.id.leave_msg_edit);
        hint = view.findViewById(R.id.leave_msg_hint);

        leaveMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (StringUtil.isBlank(content)) {
                    hint.setText("限500字");
                } else {
                    hint.setText("还可输入" + String.valueOf(500 - content.length()) + "字");
                }
            }
        });

        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        TextView pageName = view.findViewById(R.id.page_name);
        pageName.setText("我要留言");

        view.findViewById(R.id.leave_msg_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, with no length or blank check in this handler.
                String content = leaveMessage.getText().toString();
                UserMessageApiRequest request = new UserMessageApiRequest(content);
                UserMessageAPi.request(request, new ApiCallback() {
                    @Override
                    public void successCallback(Object res) {
                        // The context may be null if the fragment has detached before the response
                        // arrives, so the toast is skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "留言成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Logs the text right after the request is sent, without waiting for its result.
                Log.i(TAG, leaveMessage.getText().toString());
            }
        });
        return view;
    }
}
