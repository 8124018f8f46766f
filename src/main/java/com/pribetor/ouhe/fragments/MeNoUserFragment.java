package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;

/**
 * Shown in MeFragment's login area when there is no user or no token.
 */
public class MeNoUserFragment extends Fragment{

    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        this.mainActivity=(MainActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_me_no_user, container, false);

        return rootView;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mainActivity=(MainActivity)getActivity();
        Button button = mainActivity.findViewById(R.id.go_to_register);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

    }

    private void login(){
        Log.d("me no user", "login");
        Intent intent=new Intent(this.mainActivity, LoginActivity.class);
        this.mainActivity.startActivity(intent);
    }

    /**
     * Registration opens LoginActivity, the same screen that login() opens.
     */
    private void register(){
        Log.d("me no user", "register");
        Intent intent=new Intent(this.mainActivity, LoginActivity.class);
        this.mainActivity.startActivity(intent);
    }
}
