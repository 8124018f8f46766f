package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.UserReward;

public class RewardFragment extends BaseFragment {

    public View view;
    private MutableLiveData<UserReward> userRewardMutableLiveData = new MutableLiveData<>();


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        view = DataBindingUtil.inflate(inflater, R.layout.activity_reward, container, false).getRoot();
        // The arguments must carry a Serializable UserReward under "userReward".
        UserReward userReward = (UserReward) getArguments().getSerializable("userReward");
        // The observer is tied to the fragment view's lifecycle, so postValue below is delivered only
        // once it is at least started.
        userRewardMutableLiveData.observe(getViewLifecycleOwner(), (UserReward reward) -> {
            updateUIView(reward);
        });
        // postValue sends the value to the main thread after this method returns, by which time
        // the observer above is registered.
        userRewardMutableLiveData.postValue(userReward);
        return view;
    }

    private void updateUIView(UserReward reward) {
    }
}
