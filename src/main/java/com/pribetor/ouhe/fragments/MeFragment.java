package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CapitalRecordsActivity;
import com.pribetor.ouhe.activities.GoldBeanActivity;
import com.pribetor.ouhe.activities.HelpCenterActivity;
import com.pribetor.ouhe.activities.LeaveMessageActivity;
import com.pribetor.ouhe.activities.MessageCenterActivity;
import com.pribetor.ouhe.activities.SettingsActivity;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.StringUtil;

/**
 * Host of the "me" tab. The area R.id.frag_me_login_area holds either MeUserFragment or
 * MeNoUserFragment, and the choice between them is made again on every resume.
 */
public class MeFragment extends Fragment {

    private ViewGroup readHistoryView;
    private ViewGroup favoriteArticlesView;
    private LinearLayout messageCenterLayout;
    private LinearLayout leaveMessage;
    private LinearLayout settingsLayout;
    private LinearLayout capitalDetailsLayout;
    private LinearLayout goldBeanLayout;

    /**
     * This field is public and is assigned only in onCreateView, so it is null until the view
     * exists. setMessageCenterNumber and onResume both check for that.
     */
    public TextView messageCenterNumber;

    public MeFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
         View view = inflater.inflate(R.layout.fragment_me, container, false);

         messageCenterLayout = view.findViewById(R.id.message_center);
         messageCenterLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 enterMessageCenterPage();
             }
         });
         messageCenterNumber = view.findViewById(R.id.message_center_number);

         leaveMessage = view.findViewById(R.id.leave_messages);
         leaveMessage.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                enterLeaveMessagePage();
             }
         });

         settingsLayout=view.findViewById(R.id.settings);
         settingsLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent=new Intent(getActivity(), SettingsActivity.class);
                 startActivity(intent);
             }
         });

        capitalDetailsLayout = view.findViewById(R.id.capital_records);
        capitalDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CapitalRecordsActivity.class);
                startActivity(intent);
            }
        });

         goldBeanLayout = view.findViewById(R.id.gold_bean_records);
         goldBeanLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(getContext(), GoldBeanActivity.class);
                 startActivity(intent);
             }
         });

         return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Badge rule: null or a value of 0 or less hides the badge, 1 to 99 shows the number, and
     * anything above 99 shows "99+". For example, 7 shows "7" and 150 shows "99+". Calls made
     * before onCreateView are ignored.
     */
    public void setMessageCenterNumber(Integer number){
        if(this.messageCenterNumber != null){
            if(number != null && number > 0){
                String integer = "";
                if(number > 99){
                    integer = "99+";
                }else{
                    integer = "" + number;
                }
                this.messageCenterNumber.setText(integer);
                this.messageCenterNumber.setVisibility(View.VISIBLE);
            }else{
                this.messageCenterNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Login state is checked again on every resume, so returning from another screen can swap the
     * child. A missing user and a blank token both count as logged out. The child is replaced even
     * when the state is unchanged, which recreates MeUserFragment and fetches its data again.
     */
    public void onResume(){
        super.onResume();
        User instance = UserService.getUserInstance();
        if(instance == null || StringUtil.isBlank(instance.getToken())){
            setChildFragment(new MeNoUserFragment());
            // Hides the badge on logout so the previous user's unread count does not remain
            // visible.
            if(this.messageCenterNumber != null){
                this.messageCenterNumber.setVisibility(View.GONE);
            }
        } else {
            setChildFragment(new MeUserFragment());
        }
    }

    /**
     * Uses the child fragment manager, so the child is tied to this fragment's lifecycle. commit()
     * is asynchronous, so the new child appears after this call returns.
     */
    public void setChildFragment(Fragment fragment){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_me_login_area,fragment);
        transaction.commit();
    }

    private void enterHelpCenterPage() {
        Intent intent=new Intent(getActivity(), HelpCenterActivity.class);
        startActivity(intent);
    }

    private void enterLeaveMessagePage(){
        Intent intent = new Intent(getActivity(), LeaveMessageActivity.class);
        startActivity(intent);
    }

    private void enterMessageCenterPage(){
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        startActivity(intent);
    }
}
