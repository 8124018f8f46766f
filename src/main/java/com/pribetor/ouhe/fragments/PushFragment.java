/*
 * Builds one toggle row per entry of a JSON array passed in the fragment arguments under "data".
 * Each entry supplies configName for the label, configSwitch for the starting state (1 is on), and
 * configCode for the request. Flipping a switch sends a UserConfigModify request with the code and
 * 1 or 0, and a toast shows the result. Rows are added only once, when the view is created, and
 * the server response never changes the switch state.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.userConfigModify.UserConfigModifyApi;
import com.pribetor.ouhe.apis.userConfigModify.UserConfigModifyRequest;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PushFragment extends Fragment {
    private TextView pageNameView;
    private ImageView backView;
    private View view;
    /**
     * Container that receives one inflated row per config entry.
     */
    private LinearLayout switchContent;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_push_and_notificaton, container, false);

        backView = view.findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        pageNameView = (TextView) view.findViewById(R.id.page_name);
        pageNameView.setText("推送设置");

        switchContent = view.findViewById(R.id.switch_content);
        // Must run after switchContent is assigned, because the rows are added to it.
        fetchData(this.getContext());
        return view;
    }

    private void fetchData(final Context context) {
        // Arguments must be set, because the bundle is read without a null check. A missing or
        // empty array just leaves the list empty.
        Bundle bundle = getArguments();
        JSONArray jsonArray = (JSONArray) bundle.getSerializable("data");
        if (jsonArray == null) {
            return;
        }
        if (jsonArray.isEmpty()) {
            return;
        }
        for (int position = 0; position < jsonArray.size(); position++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(position);
            LinearLayout customView = (LinearLayout) (LayoutInflater.from(context)).inflate(R.layout.setting_push_item, null);
            TextView switchName = (TextView) customView.findViewById(R.id.switch_name);
            switchName.setText(jsonObject.getString("configName"));
            final Switch switchBtn = customView.findViewById(R.id.switch_btn);
            // Only 1 counts as on; 0 or any other value shows the switch off.
            boolean switchOn = jsonObject.getIntValue("configSwitch") == 1;
            // The initial state is set before the listener is attached, so filling the rows sends
            // no requests.
            switchBtn.setChecked(switchOn);
            switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isChecked maps to 1 or 0, matching the encoding read from configSwitch.
                    UserConfigModifyRequest request = new UserConfigModifyRequest(jsonObject.getLongValue("configCode"), isChecked ? 1 : 0);
                    UserConfigModifyApi.request(request, new ApiCallback<Object>() {
                        @Override
                        public void successCallback(Object data) {
                            // The context is the one captured when the rows were built.
                            if (context == null) {
                                return;
                            }
                            Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void failedCallback(String code, String message) {
                            if (context == null) {
                                return;
                            }
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            switchContent.addView(customView);
        }
    }
}
