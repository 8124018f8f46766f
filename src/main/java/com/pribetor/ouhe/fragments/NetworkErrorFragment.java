/*
 * Shows an error page whose title bar text and message text come from the fragment arguments.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.views.TitleBar;

public class NetworkErrorFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.network_error, container, false);
        baseTitleImmersive(view);
        TitleBar titleBar = view.findViewById(R.id.mine_note_title_bar);
        Bundle bundle = getArguments();
        String pageTitle = bundle.getString("pageTitle");
        // Without a pageTitle argument the title is set to empty text.
        if(pageTitle != null){
            titleBar.setTitle(pageTitle);
        }else{
            titleBar.setTitle("");
        }
        TextView errorMessage = (TextView)view.findViewById(R.id.error_message);
        errorMessage.setText(getErrorMessage());
        return view;
    }


    private String getErrorMessage(){
        String errorMessageStr;
        Bundle bundle = getArguments();
        // The fallback message is used only if reading the arguments throws; an absent key just
        // yields null.
        try {
            errorMessageStr = bundle.getString("network_message_string");
        }catch (Exception e){
            errorMessageStr = "非常抱歉，发生错误";
        }

        return  errorMessageStr;

    }
}
