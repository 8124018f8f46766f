package com.pribetor.ouhe.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PayConfigRequest;
import com.pribetor.ouhe.api.request.PayRecordApiRequest;
import com.pribetor.ouhe.api.request.RewardApiRequest;
import com.pribetor.ouhe.bean.UserReward;
import com.pribetor.ouhe.databinding.ActivityRewardBinding;
import com.pribetor.ouhe.models.PayConfigModel;
import com.pribetor.ouhe.models.PayRecord;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lets the user tip for a piece of content with money or with red diamonds. The UserReward passed
 * in the intent is the shared state. It is held in a LiveData that this activity observes, and
 * each change to the chosen amount, the diamond balance or the tip count is posted so updateUiView
 * renders again. getDiamondList fills a three-column grid of amounts, and the money button opens
 * SelectPayChannelActivity. onResume checks a pending pay record stored in global constants. A
 * successful tip through either path shows a thank-you dialog that closes itself.
 */
public class RewardActivity extends BaseActivity {

    /**
     * Always holds the same userReward object; each post runs updateUiView on the main thread
     * while the activity is at least started.
     */
    private MutableLiveData<UserReward> userRewardMutableLiveData = new MutableLiveData<>();
    /**
     * The amount label that is currently highlighted; a click on another label resets it and then
     * points here at the new one.
     */
    private TextView selectRewardLable;
    private Drawable rewardLableLight;
    private Drawable rewardLableDefault;
    private int rewardLableLightTextColor;
    private int rewardLableDefaultTextColor;
    private Button  rewardDiamonBtn;

    private AlertDialog dialog;
    private ActivityRewardBinding bind;
    private UserReward  userReward;
    private BaseRecyclerAdapter<PayConfigModel.Config> payConfigAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_reward );
        baseTitleImmersive();
        // The launching intent must carry a serializable userReward extra; every later step
        // changes this object.
        userReward =    (UserReward) getIntent().getExtras().getSerializable("userReward");
        userRewardMutableLiveData.observe(this, RewardActivity.this::updateUiView);
        // postValue delivers later on the main thread, so the first render happens after onCreate
        // has assigned rewardDiamonBtn and the colors that updateUiView uses.
        userRewardMutableLiveData.postValue(userReward);
        rewardLableLight = getResources().getDrawable(R.drawable.reward_labe_light);
        rewardLableDefault = getResources().getDrawable(R.drawable.reward_labe_default);
        rewardLableLightTextColor =  getResources().getColor(R.color.colorReward);
        rewardLableDefaultTextColor =  getResources().getColor(R.color.colorTextLight);

        RecyclerView rewardPriceLayout = findViewById(R.id.reward_price_layout);
        rewardDiamonBtn = findViewById(R.id.reward_diamon_btn);


        rewardPriceLayout.setLayoutManager(new GridLayoutManager(this, 3));
        payConfigAdapter = new BaseRecyclerAdapter<PayConfigModel.Config>(R.layout.reward_price_item) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder,final PayConfigModel.Config model, int position) {
                final TextView textView = (TextView) holder.findViewById(R.id.reward_price_item_text);
                textView.setText(model.getExchange());


                // While no amount is chosen, the first item bound becomes the default choice: it
                // is highlighted, stored and posted. Every other item starts in the plain style.
                if(RewardActivity.this.userReward.getPayConfig() == null){
                    RewardActivity.this.userReward.setPayConfig(model);
                    RewardActivity.this.userRewardMutableLiveData.postValue(RewardActivity.this.userReward);
                    textView.setBackground(rewardLableLight);
                    textView.setTextColor(rewardLableLightTextColor);
                    RewardActivity.this.selectRewardLable = textView;
                }else{
                    textView.setBackground(rewardLableDefault);
                    textView.setTextColor(rewardLableDefaultTextColor);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is judged by which drawable the label has as its background.
                        // Only a label in the plain style reacts, so a click on the highlighted
                        // label does nothing. The previous label is reset before the new one is
                        // lit.
                        if(textView.getBackground() == rewardLableDefault){
                            RewardActivity.this.selectRewardLable.setBackground(rewardLableDefault);
                            RewardActivity.this.selectRewardLable.setTextColor(rewardLableDefaultTextColor);
                            RewardActivity.this.selectRewardLable = textView;
                            textView.setBackground(rewardLableLight);
                            textView.setTextColor(rewardLableLightTextColor);
                            RewardActivity.this.userReward.setPayConfig(model);
                            RewardActivity.this.userRewardMutableLiveData.postValue(RewardActivity.this.userReward);
                        }
                    }
                });
            }
        };
        rewardPriceLayout.setAdapter(payConfigAdapter);
        getDiamondList();

        findViewById(R.id.reward_money_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pay channel screen only after an amount is chosen. The 2 passed along
                // is the same literal that onResume compares with PAY_RECORD_TYPE.
                if(RewardActivity.this.userReward.getPayConfig() != null){
                    SelectPayChannelActivity.actionStart(RewardActivity.this, RewardActivity.this.userReward.getSourceId(), 2, RewardActivity.this.userReward.getPayConfig());
                }
            }
        });

        // Built once here and reused by handlerDialog after every successful tip.
        AlertDialog.Builder build = new AlertDialog.Builder(RewardActivity.this);
        build.setView(R.layout.dialog_warn);
        dialog = build.create();
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A money tip is confirmed when the screen resumes: if the global record type is 2 and a
        // record id is set, the record is fetched. Both callbacks reset the globals, so later
        // resumes do not check that record again.
        if(2 == AlphaBallConstants.PAY_RECORD_TYPE){
            if( StringUtils.isNotBlank(AlphaBallConstants.PAY_RECORDID)){
                HttpClient.request(
                        Backend.Api.payRecord,
                        new PayRecordApiRequest(AlphaBallConstants.PAY_RECORDID),
                        new LifefulApiCallBack<PayRecord>(new ApiCallback<PayRecord>() {
                            @Override
                            public void successCallback(PayRecord payRecord) {
                                AlphaBallConstants.PAY_RECORD_TYPE = -1;
                                AlphaBallConstants.PAY_RECORDID ="";
                                // Only a pay status of 1 counts as paid: it adds one to the tip
                                // count and shows the dialog. Any other status is dropped without
                                // a message.
                                if(payRecord.getPayStatus() != null && payRecord.getPayStatus() == 1){
                                    userReward.setRewardNumber(userReward.getRewardNumber()+1);
                                    userRewardMutableLiveData.postValue(userReward);
                                     handlerDialog();
                                }
                            }

                            @Override
                            public void failedCallback(String errCode, String errMsg) {
                                AlphaBallConstants.PAY_RECORD_TYPE = -1;
                                AlphaBallConstants.PAY_RECORDID ="";
                            }
                        }, this)
                );
            }
        }
    }

    /**
     * Binds ur to the layout and hides the diamond button until an amount is chosen. Once an
     * amount is set, the button is enabled only if the balance covers the price.
     */
    private void updateUiView(UserReward ur){
        bind.setUserReward(ur);
        if(ur.getPayConfig() != null){
            // The price is compared after dividing money by 100, the same scale the reward
            // response uses for diamondBalance.
            if(ur.getDiamond() >= ur.getPayConfig().getMoney() / 100){
                rewardDiamonBtn.setTextColor(rewardLableLightTextColor);
                rewardDiamonBtn.setText("红钻打赏(余额："+ur.getDiamond()+"个)");
                rewardDiamonBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_reward_border));
                rewardDiamonBtn.setEnabled(true);
                // A new listener is attached on each render. It captures this render's ur, which
                // is the shared userReward object.
                rewardDiamonBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ur.getPayConfig() == null){
                            Toast.makeText(RewardActivity.this, "请选择打赏金额", Toast.LENGTH_SHORT).show();
                        }else{
                            // Disabled while the request runs so that repeated taps cannot send a
                            // second tip; both callbacks enable it again.
                            rewardDiamonBtn.setEnabled(false);

                            HttpClient.request(Backend.Api.reward, new RewardApiRequest(ur.getSourceId(), ur.getType(), ur.getPayConfig().getPayConfigId()), new LifefulApiCallBack<JSONObject>(new ApiCallback<JSONObject>() {
                                @Override
                                public void successCallback(JSONObject jsonObject) {
                                    rewardDiamonBtn.setEnabled(true);
                                    // The server's balance is divided by 100 with long division,
                                    // so 1250 becomes 12 diamonds.
                                    ur.setDiamond(jsonObject.getLongValue("diamondBalance") / 100);
                                    ur.setRewardNumber(ur.getRewardNumber()+1);
                                    userRewardMutableLiveData.postValue(ur);
                                    handlerDialog();
                                }

                                @Override
                                public void failedCallback(String errCode, String errMsg) {
                                    rewardDiamonBtn.setEnabled(true);
                                    Toast.makeText(RewardActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                                }
                            }, RewardActivity.this));
                        }
                    }
                });
            }else{
                // Not enough balance: the button stays visible with a note but is disabled, so an
                // earlier listener can't fire.
                rewardDiamonBtn.setEnabled(false);
                rewardDiamonBtn.setTextColor( getResources().getColor(R.color.colorCommonRightText));
                rewardDiamonBtn.setText("红钻打赏(余额："+ur.getDiamond()+"个，余额不足)");
                rewardDiamonBtn.setBackground( getResources().getDrawable(R.drawable.rectangle_reward_disable_border));
            }
            rewardDiamonBtn.setVisibility(View.VISIBLE);

        }else{
            rewardDiamonBtn.setVisibility(View.GONE);
        }
    }

    private void getDiamondList(){
        // reward type 1 uses pay config type 10, other types use 11
        int payConfigType = userReward.getType() == 1 ? 10 : 11;
        // Reward type 1 maps to config type 10 and any other type to 11. Only the first entry's
        // configs fill the grid; a null or empty response leaves the grid as it is.
        HttpClient.request(Backend.Api.payConfig, new PayConfigRequest(payConfigType), new LifefulApiCallBack<List<PayConfigModel>>(new ApiCallback<List<PayConfigModel>>() {
            @Override
            public void successCallback(List<PayConfigModel> payConfigModels) {
                if(payConfigModels != null && !payConfigModels.isEmpty()){
                    RewardActivity.this.payConfigAdapter.refresh(payConfigModels.get(0).getConfigs());
                }
            }
            @Override
            public void failedCallback(String errCode, String errMsg) {
                Toast.makeText(RewardActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }

    /**
     * Shows the shared dialog and sets its text only after show(), when the dialog's layout is in
     * place. It closes the dialog after 2000 ms.
     */
    private void handlerDialog(){
        dialog.show();
        TextView textView =  dialog.findViewById(R.id.dialog_text);
        textView.setText("打赏成功\n谢谢您的打赏");
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips dismiss when the user has already closed the dialog by tapping outside it.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 2000);
    }
}
