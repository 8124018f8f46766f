/*
 * Lists the options that can be bought for one pay config type. onCreate reads the type from the
 * intent, defaulting to 1, and restyles the header for type 8. fetchData then asks the payConfig
 * API for that type and adds one item fragment per config into the item container. The type field
 * feeds both the request and the filter in the callback, so it must be set before fetchData runs.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PayConfigRequest;
import com.pribetor.ouhe.fragments.NewPayConfigSingleVipItemFragment;
import com.pribetor.ouhe.models.PayConfigModel;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.pribetor.ouhe.views.TitleBar;

import java.util.List;

public  class PayServiceActivity extends BaseActivity {

    /**
     * Sent in the request and used to filter the response; stays 1 unless the launching intent
     * carries a payConfigType extra.
     */
    private int payConfigType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_pay_service);

        baseTitleImmersive();

        Bundle extras = getIntent().getExtras();
        // The containsKey check keeps the default of 1 when the extra is missing, since
        // Bundle.getInt would otherwise give 0.
        if(extras != null && !extras.isEmpty() && extras.containsKey("payConfigType")){
            payConfigType = extras.getInt("payConfigType");
        }
        TextView textView_title =  findViewById(R.id.service_title);
        TextView textView_desc_title =  findViewById(R.id.service_desc_title);
        TextView textView_desc =  findViewById(R.id.service_desc);

        TitleBar mTitleBar =  findViewById(R.id.pay_service_title);
        // Type 8 replaces the two title backgrounds, the description text and the title-bar text;
        // every other type keeps the layout's defaults.
        if (payConfigType==8){
            textView_title.setBackground(getResources().getDrawable(R.drawable.ic_diamond_title));
            textView_desc_title.setBackground(getResources().getDrawable(R.drawable.ic_diamond_title));
            String desc = "1.红钻购买后不可提现、不可退换；\n" +
                    "2.红钻用于用户购买专家收费笔记和打赏；\n" +
                    "3.不中返活动返还给用户的是红钻；\n" +
                    "4.如有任何问题请在个人中心或社区给我们留言，我们将第一时间为您解决问题。";
            textView_desc.setText(desc);
            mTitleBar.setTitle("购买红钻");
        }
        fetchData();

    }
   public  void fetchData(){
       HttpClient.request(
               Backend.Api.payConfig,
               new PayConfigRequest(payConfigType),
               new LifefulApiCallBack<List<PayConfigModel>>(new ApiCallback<List<PayConfigModel>>() {
                   @Override
                   public void successCallback(List<PayConfigModel> payConfigModels) {
                       // A null or empty response leaves the container unchanged, so options
                       // already shown stay on screen.
                       if( payConfigModels != null  && !payConfigModels.isEmpty()){
                           LinearLayout linearLayout_pay_item_container = findViewById(R.id.pay_item_container);

                           // Clears old item fragments and views first so that a repeated fetch
                           // or a re-created screen does not show the options twice.
                           removeFragmentsIn(R.id.pay_item_container);
                           linearLayout_pay_item_container.removeAllViews();
                           for( PayConfigModel pcm : payConfigModels ){
                               // The response can hold several entries, and only those whose type
                               // equals the requested one are rendered, each matching entry in its
                               // own transaction.
                               if(pcm.getType() == payConfigType){
                                   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                   List<PayConfigModel.Config> configs = pcm.getConfigs();
                                   for(PayConfigModel.Config config :configs){
                                       NewPayConfigSingleVipItemFragment f = NewPayConfigSingleVipItemFragment.getInstall(false,config,payConfigType);
                                       // Fragments are appended in config order, so the order on
                                       // screen follows the order in the response.
                                       transaction.add(R.id.pay_item_container,f);
                                   }
                                   transaction.commit();
                               }
                           }
                       }
                   }

                   @Override
                   public void failedCallback(String errCode, String errMsg) {
                       Toast.makeText(PayServiceActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                   }
               }, this)
       );

   }
}
