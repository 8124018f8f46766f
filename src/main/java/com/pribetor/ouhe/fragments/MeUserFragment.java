package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.activities.CommunityUserFansActivity;
import com.pribetor.ouhe.activities.CommunityUserFocusActivity;
import com.pribetor.ouhe.activities.PayServiceActivity;
import com.pribetor.ouhe.activities.UserInfoActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.communityUserInfo.CommunityUserInfoApi;
import com.pribetor.ouhe.apis.signin.SigninApi;
import com.pribetor.ouhe.apis.signin.SigninApiRequest;
import com.pribetor.ouhe.apis.userInfo.UserInfoAPi;
import com.pribetor.ouhe.apis.userInfo.UserInfoApiRequest;
import com.pribetor.ouhe.models.SignModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.models.UserInfoModel;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.StringUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.pribetor.ouhe.utils.ToastUtil;
import com.alibaba.fastjson.JSONObject;

/**
 * Shown in MeFragment's login area for a logged-in user. Fields are filled from the cached User
 * first and then from the server responses.
 */
public class MeUserFragment extends Fragment
{
    /**
     * The user's portrait number is used as an index into this array, so valid values are 0 to 19.
     * Reordering the entries changes which avatar each user sees.
     */
    private static final int[] portraits = new int[]{
            R.drawable.potrait_0,
            R.drawable.potrait_1,
            R.drawable.potrait_2,
            R.drawable.potrait_3,
            R.drawable.potrait_4,
            R.drawable.potrait_5,
            R.drawable.potrait_6,
            R.drawable.potrait_7,
            R.drawable.potrait_8,
            R.drawable.potrait_9,
            R.drawable.potrait_10,
            R.drawable.potrait_11,
            R.drawable.potrait_12,
            R.drawable.potrait_13,
            R.drawable.potrait_14,
            R.drawable.potrait_15,
            R.drawable.potrait_16,
            R.drawable.potrait_17,
            R.drawable.potrait_18,
            R.drawable.potrait_19
    };

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView signatureView;
    private TextView goldCoinView;
    private TextView signView;
    private ConstraintLayout view;
    private ViewGroup sendCountContainerView;
    private ViewGroup fansCountContainerView;
    private ViewGroup focusCountContainerView;
    private TextView vipView;

    public MeUserFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        this.view = (ConstraintLayout) inflater.inflate(R.layout.fragment_me_user, container, false);
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
            }
        });
        avatarView = view.findViewById(R.id.me_user_avatar);
        vipView = view.findViewById(R.id.me_user_vip);
        nicknameView=view.findViewById(R.id.me_user_nickname);
        signatureView=view.findViewById(R.id.me_user_signature);
        goldCoinView=view.findViewById(R.id.me_user_gold_coin);
        signView=view.findViewById(R.id.me_user_sign);
        // Kept hidden until getUserInfo succeeds, because only that response says whether sign-in
        // has already been done. INVISIBLE rather than GONE keeps its space in the layout.
        signView.setVisibility(View.INVISIBLE);
        signView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signin();
            }
        });

        sendCountContainerView = view.findViewById(R.id.me_user_articles_send_count_container);
        sendCountContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommunityUserArticlesActivity.class);
                startActivity(intent);
            }
        });
        fansCountContainerView = view.findViewById(R.id.me_user_fans_count_container);
        fansCountContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommunityUserFansActivity.class);
                startActivity(intent);
            }
        });
        focusCountContainerView = view.findViewById(R.id.me_user_focus_count_container);
        focusCountContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommunityUserFocusActivity.class);
                startActivity(intent);
            }
        });

        View userInfoVipCard = view.findViewById(R.id.user_info_pay);
        userInfoVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PayServiceActivity.class);
                Bundle bundle = new Bundle();
                // The "navId" key and its value have to match what PayServiceActivity reads from
                // its extras.
                bundle.putInt("navId", R.id.nav_service);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Cached values go in first so the fields are not empty while both requests are in flight.
        // The responses then overwrite them.
        setDefaultUserInfo();
        getUserInfo();
        getTiebaUserInfo();

        return view;
    }

    /**
     * fastjson's getIntValue returns 0 for a missing key, so an absent count shows "0". On
     * failure, the counts keep the layout's own text.
     */
    private void getTiebaUserInfo(){
        CommunityUserInfoApi.request(ApiRequestService.getApiRequest(), new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                if(jsonObject != null){
                    TextView articlesSendCount = view.findViewById(R.id.me_user_articles_send_count);
                    TextViewUtil.setText(articlesSendCount , jsonObject.getIntValue("content") + "");
                    TextView fansCountView = view.findViewById(R.id.me_user_fans_send_count);
                    TextViewUtil.setText(fansCountView, jsonObject.getIntValue("followers") + "");
                    TextView focusCountView = view.findViewById(R.id.me_user_focus_count);
                    TextViewUtil.setText(focusCountView, jsonObject.getIntValue("following") + "");
                }
            }

            @Override
            public void failedCallback(String code, String message){

            }
        });
    }

    public void onResume(){super.onResume();}

    /**
     * Does nothing when there is no cached user. A blank nickname or signature shows a placeholder
     * text instead.
     */
    private void setDefaultUserInfo(){
        User instance = UserService.getUserInstance();
        if(instance != null){
            if(StringUtil.isBlank(instance.getNickname())){
                nicknameView.setText("您还未设置昵称");
            }else{
                nicknameView.setText(instance.getNickname());
            }
            if(StringUtil.isBlank(instance.getSignature())){
                signatureView.setText("您还未设置签名");
            }else{
                signatureView.setText(instance.getSignature());
            }
            goldCoinView.setText(String.valueOf(instance.getGoldCoin()));
            if(instance.getIsVip() != null && instance.getIsVip()){
                vipView.setVisibility(View.VISIBLE);
            }else{
                vipView.setVisibility(View.GONE);
            }
            // A null portrait or an index of portraits.length or more keeps the layout's default
            // avatar.
            if(instance.getPortrait() != null && instance.getPortrait() < portraits.length){
                this.avatarView.setImageDrawable(getResources().getDrawable(this.portraits[instance.getPortrait()]));
            }
        }
    }

    /**
     * On success, updates and saves the cached User, refreshes the views, and passes the unread
     * count to the parent's badge. The not-logged-in error code swaps this fragment for
     * MeNoUserFragment.
     */
    private void getUserInfo(){
        UserInfoApiRequest request = new UserInfoApiRequest();
        ApiCallback<UserInfoModel> callback = new ApiCallback<UserInfoModel>() {
            @Override
            public void successCallback(UserInfoModel model) {
                User instance = UserService.getUserInstance();
                instance.setGoldCoin(model.getGold());
                instance.setNickname(model.getNikename());
                instance.setSignature(model.getSignature());
                instance.setMobile(model.getMobile());
                try {
                    instance.setPortrait(Integer.valueOf(model.getPortrait()));
                }
                catch (Exception e){
                }
                instance.setUnreadSize(model.getUnreadSize());
                instance.setVipEndTime(model.getVipEndTime());
                if(StringUtil.isBlank(model.getNikename())){
                    nicknameView.setText("您还未设置昵称");
                }else{
                    nicknameView.setText(model.getNikename());
                }
                if(StringUtil.isBlank(model.getSignature())){
                    signatureView.setText("您还未设置签名");
                }else{
                    signatureView.setText(model.getSignature());
                }
                goldCoinView.setText(String.valueOf(model.getGold()));
                signView.setVisibility(View.VISIBLE);
                if(model.getSignin()){
                    setSigninDisabled();
                }
                if(model.getVip() != null && model.getVip()){
                    vipView.setVisibility(View.VISIBLE);
                    instance.setIsVip(true);
                }else{
                    vipView.setVisibility(View.GONE);
                    instance.setIsVip(false);
                }
                // A portrait value that fails to parse or falls outside the array leaves the
                // current avatar; the exception is swallowed.
                try {
                    Integer portraitIndex = Integer.valueOf(model.getPortrait());
                    avatarView.setImageDrawable(getResources().getDrawable(portraits[portraitIndex]));
                }
                catch (Exception e){
                }
                // Saves the updated cached user so that setDefaultUserInfo shows these values the
                // next time the fragment is created.
                UserService.save();
                // The parent is null when this fragment is not a child; in that case the badge is
                // left as it is.
                MeFragment meFragment = ((MeFragment)getParentFragment());
                if(meFragment != null){
                    meFragment.setMessageCenterNumber(model.getUnreadSize());
                }
            }

            @Override
            public void failedCallback(String code, String message){
                if(code != null && code.equals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN)){
                    MeFragment parentFragment = (MeFragment) getParentFragment();
                    parentFragment.setChildFragment(new MeNoUserFragment());
                }
            }
        };
        UserInfoAPi.request(request, callback);
    }

    private void signin(){
        // Compares against the label that setSigninDisabled writes, so once that label is shown,
        // taps send no request.
        if(!signView.getText().toString().equals("已签到")){

            SigninApiRequest request=new SigninApiRequest();
            ApiCallback<SignModel> callback = new ApiCallback<SignModel>() {
                @Override
                public void successCallback(SignModel model) {
                    // Adds the reward to the cached balance. For example, a cached 200 plus a
                    // reward of 10 shows 210 and stores 210.
                    int goldCoin = model.getGold() + UserService.getUserInstance().getGoldCoin();
                    goldCoinView.setText(String.valueOf(goldCoin));
                    int gold = model.getGold();
                    setSigninPlusGoldCoin(gold);
                    UserService.getUserInstance().setGoldCoin(goldCoin);
                    // The "+N" label stays for 1000 ms, then the view switches to the signed-in
                    // state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setSigninDisabled();
                        }
                    }, 1000);

                }

                @Override
                public void failedCallback(String code, String message){
                    User instance = UserService.getUserInstance();
                    // The server's message text decides this: if it contains the signed-in label,
                    // the view is switched to that state. The message is shown as a toast on every
                    // failure.
                    if(message.contains("已签到")){
                        setSigninDisabled();
                    }
                    ToastUtil.displayToastAboveButton(signView, message);
                }
            };
            SigninApi.request(request, callback);

        }
    }

    /**
     * The text always changes, but the restyling needs a Context and is skipped when the fragment
     * is detached.
     */
    private void setSigninDisabled(){
        signView.setText("已签到");
        Context context = getContext();
        if(context != null){
            Drawable draw = getResources().getDrawable(R.drawable.me_user_sign_background);
            int color = getResources().getColor(R.color.colorSigninDisabledBackground);
            // SRC mode draws the given colour in place of the drawable's own colour, so one
            // background drawable serves both states in different colours.
            draw.setColorFilter(color, PorterDuff.Mode.SRC);
            signView.setBackground(draw);
            signView.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * For example, a reward of 10 shows "+10金豆" on the gold-coin colour. Nothing changes when
     * there is no Context.
     */
    private void setSigninPlusGoldCoin(int goldCoin){
        String goldCoinPlus = "+" + String.valueOf(goldCoin) + "金豆";
        Context context = getContext();
        if(context != null){
            signView.setText(goldCoinPlus);
            Drawable draw = getResources().getDrawable(R.drawable.me_user_sign_background);
            int color = getResources().getColor(R.color.colorMeUserGoldCoin);
            draw.setColorFilter(color, PorterDuff.Mode.SRC);
            signView.setBackground(draw);
        }
    }
}
