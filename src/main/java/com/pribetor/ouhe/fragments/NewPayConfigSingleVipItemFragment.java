/*
 * Renders one purchasable price option, created through getInstall, which packs the config, a
 * renewal flag and a purchase type into the arguments that onCreateView reads back. The price line
 * shows either the plain price per exchange, or for promotional configs a red new price, a
 * struck-through old price and the exchange. The buy button opens the pay channel selection for
 * the same config.
 */
package com.pribetor.ouhe.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.SelectPayChannelActivity;
import com.pribetor.ouhe.models.PayConfigModel;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class NewPayConfigSingleVipItemFragment extends BaseFragment {

    /**
     * Argument keys shared by getInstall and onCreateView.
     */
    private static final String ARG_CONFIG = "ARG_CONFIG";
    private static final String ARG_FLAG = "ARG_FLAG";
    private int payConfigType = 1;//1正常vip购买；8，表示购买的钻石


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.new_pay_config_single_vip_item, container, false);

        Bundle arguments = getArguments();

        // Without arguments the layout is returned with its default contents.
        if (arguments != null) {
            PayConfigModel.Config config = (PayConfigModel.Config) arguments.getSerializable(ARG_CONFIG);
            TextView textView = view.findViewById(R.id.price);

            // Activity 1 selects the promotional price line and shows the half-price image; a null
            // or any other value gives the plain line with the image hidden.
            if(config.getActivity() != null && config.getActivity() == 1){
                String price = transMoney(config.getMoney()) + " ";
                String oldPrice = transMoney(config.getOldMoney());
                String exchange = config.getExchange();

                // Example: money 1990 and old money 2990 give 19.90元 plus a space, then 29.90元,
                // then space, slash and the exchange, so characters 0 to 7 are red, 7 to 13 are
                // struck through, and 13 to the end are red.
                SpannableString spanString = new SpannableString(price + oldPrice + " /" + exchange);
                StrikethroughSpan span1 = new StrikethroughSpan();
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE7373")),
                        0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span1,
                        price.length(), price.length() + oldPrice.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE7373")),
                        price.length() + oldPrice.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanString);

                View imageView = view.findViewById(R.id.pay_half_img);
                imageView.setVisibility(View.VISIBLE);
            }else{
                View imageView = view.findViewById(R.id.pay_half_img);
                imageView.setVisibility(View.GONE);
                textView.setText(transMoney(config.getMoney()) + "/" + config.getExchange());

            }

            // A blank or missing label keeps whatever text the layout defines.
            if (StringUtils.isNotBlank(config.getLabel())){
                ((TextView) view.findViewById(R.id.label)).setText(config.getLabel());
            }
            TextView buy_button = (TextView) view.findViewById(R.id.buy_button);



            // A true flag labels the button as a renewal, otherwise as a purchase.
            if(arguments.getBoolean(ARG_FLAG)){
                buy_button.setText("续费");
            }else{
                buy_button.setText("购买");
            }


            buy_button.setOnClickListener(v -> {
                SelectPayChannelActivity.actionStart(getContext(), config);
            });

            // The type comes from the arguments when present; 8 swaps in the diamond button
            // background, while any other value keeps the default.
            if(arguments.containsKey("payConfigType")){
                payConfigType = arguments.getInt("payConfigType");
            }

            if(payConfigType == 8){
                buy_button.setBackground(getResources().getDrawable(R.drawable.ic_diamond_button));
            }

        }

        return view;
    }

    /**
     * Converts an amount in hundredths to a two-decimal string ending in 元, treating null as 0:
     * 1999 gives 19.99元, 5 gives 0.05元 and null gives 0.00元.
     */
    private String transMoney(Long money) {
        if(money == null) {
            money = 0L;
        }
        BigDecimal money_big_decimal = new BigDecimal(money);
        return money_big_decimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN).toString() + "元";
    }

    /**
     * Shorthand for the standard purchase type 1.
     */
    public static NewPayConfigSingleVipItemFragment getInstall(boolean showbu, PayConfigModel.Config config) {
        return  getInstall(showbu,config,1);
    }
    /**
     * Also stores payConfigType so that onCreateView can choose the button style.
     */
    public static NewPayConfigSingleVipItemFragment getInstall(boolean showbu, PayConfigModel.Config config,int payConfigType) {
        NewPayConfigSingleVipItemFragment fragment = new NewPayConfigSingleVipItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CONFIG, config);
        bundle.putBoolean(ARG_FLAG,showbu);
        bundle.putInt("payConfigType",payConfigType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
