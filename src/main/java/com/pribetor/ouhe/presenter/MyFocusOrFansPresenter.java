/*
 * Backs one row of a follow or fans list, holding its follow status, status label and follower
 * count as LiveData whose observers write changes back into the item. A status change rebuilds the
 * label, with the fans wording for type 0 and the follow wording otherwise. Tapping follow sends
 * the opposite state to the server and replaces status and count with the server's reply. When the
 * row was built with a parent view model, that model's following count also moves by one.
 */
package com.pribetor.ouhe.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CommunityFollowApiRequest;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.transfer.CommunityTransfer;
import com.pribetor.ouhe.viewmodel.CommunityUserViewModel;
import com.alibaba.fastjson.JSONObject;

public class MyFocusOrFansPresenter {
    private MyFocusOrFansItem item;
    private int mType;

    /**
     * Rows count as the same when their userIds match; whether contents match depends on how the
     * item defines equals.
     */
    public static final DiffUtil.ItemCallback<MyFocusOrFansItem> DIFF = new DiffUtil.ItemCallback<MyFocusOrFansItem>() {
        @Override
        public boolean areItemsTheSame(MyFocusOrFansItem oldItem, MyFocusOrFansItem newItem) {
            return oldItem.getUserId().equals(newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(MyFocusOrFansItem oldItem, MyFocusOrFansItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    private MutableLiveData<String> statusNameLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> fansNumberLiveData = new MutableLiveData<>();

    private LifecycleOwner lifecycleOwner;
    private CommunityUserViewModel parentViewModel;

    public MyFocusOrFansPresenter(LifecycleOwner lifecycleOwner, MyFocusOrFansItem item, int type){
        this.lifecycleOwner = lifecycleOwner;
        statusLiveData.setValue(item.getStatus());
        // The first label always uses the follow wording; once the owner is active, the status
        // observer runs with this value and swaps in the wording for the row's type.
        statusNameLiveData.setValue(CommunityTransfer.getFollowText(item.getStatus()));
        fansNumberLiveData.setValue(item.getFollowers());
        statusLiveData.observe(lifecycleOwner, status -> {
            // A null status is stored in the item as 0.
            item.setStatus(status == null ? 0 : status);
            if(type == 0){
                statusNameLiveData.setValue(CommunityTransfer.getFansText(status));
            } else {
                statusNameLiveData.setValue(CommunityTransfer.getFollowText(status));
            }
        });
        fansNumberLiveData.observe(lifecycleOwner, fansNumber -> {
            item.setFollowers(fansNumber);
        });
        this.item = item;
        this.mType = type;
    }

    public MyFocusOrFansPresenter(LifecycleOwner lifecycleOwner, MyFocusOrFansItem item, CommunityUserViewModel viewModel) {
        // Builds a type 1 row and keeps the view model so that a successful follow or unfollow can
        // adjust its following count.
        this(lifecycleOwner, item, 1);
        this.parentViewModel = viewModel;
    }

    /**
     * Detaches the observers tied to lifecycleOwner; after this, status and count changes no
     * longer reach the item or the label.
     */
    public void clear(){
        statusLiveData.removeObservers(lifecycleOwner);
        statusNameLiveData.removeObservers(lifecycleOwner);
        fansNumberLiveData.removeObservers(lifecycleOwner);
    }

    public LiveData<Integer> getStatus(){
        return statusLiveData;
    }

    public LiveData<String> getStatusName(){
        return statusNameLiveData;
    }

    public LiveData<Integer> getFansNumber(){
        return fansNumberLiveData;
    }

    public void onFocusClick(View view){
        // Setting the current value again makes the status observer run, which refreshes the
        // item's status and label before the request.
        statusLiveData.setValue(statusLiveData.getValue());
        if(UserService.isLoggedIn()) {
            int status;
            // For type 0, a status of 2 sends 0 and any other value sends 1. For other types, null
            // or 0 sends 1 and anything else sends 0; for example, 1 sends 0.
            if(mType == 0){
                status = statusLiveData.getValue() != null && statusLiveData.getValue() == 2 ? 0 : 1;
            } else {
                status = statusLiveData.getValue() == null || statusLiveData.getValue() == 0 ? 1 : 0;
            }
            HttpClient.request(Community.Api.follow, new CommunityFollowApiRequest(item.getUserId(), status), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
                @Override
                public void successCallback(JSONObject resp) {
                    // The server's values replace the local ones, and the observers copy them into
                    // the item.
                    statusLiveData.setValue(resp.getIntValue("status"));
                    fansNumberLiveData.setValue(resp.getIntValue("followers"));
                    if (parentViewModel != null && parentViewModel.getUserInfo().getValue() != null) {
                        // Any non-zero returned status adds one to the parent's following count
                        // and 0 subtracts one; the same user info object is then passed back
                        // through setUserInfo.
                        if (statusLiveData.getValue() != 0) {
                            int following = parentViewModel.getUserInfo().getValue().getFollowing() + 1;
                            parentViewModel.getUserInfo().getValue().setFollowing(following);
                            parentViewModel.setUserInfo(parentViewModel.getUserInfo().getValue());
                        } else {
                            int following = parentViewModel.getUserInfo().getValue().getFollowing() - 1;
                            parentViewModel.getUserInfo().getValue().setFollowing(following);
                            parentViewModel.setUserInfo(parentViewModel.getUserInfo().getValue());
                        }
                    }
                }

                // A failure leaves everything as it was, since nothing was changed before the
                // request.
                @Override
                public void failedCallback(String errCode, String message) {
                }
            }, null));
        } else {
            // Logged-out users are sent to LoginActivity instead of making a request.
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            view.getContext().startActivity(intent);
        }
    }

    public int getType(){
        return mType;
    }
}
