/*
 * Builds one row of the payment record list from a fastjson JSONObject. The constructor inflates
 * the row layout and looks up its text views and the two optional sections once. bind then fills
 * the title, amount, status, channel, pay id and times, and shows or hides the processing time and
 * VIP result sections depending on whether their timestamps are above 0. Every time value is
 * passed to new Date, so it is read as milliseconds since the epoch.
 */
package com.pribetor.ouhe.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

public class PayRecordListHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView moneyView;
    private TextView statusView;
    private TextView createTimeView;
    private TextView dealTimeView;
    private TextView payIdView;
    private TextView channelView;
    private TextView resultView;
    private LinearLayout result;
    private LinearLayout dealTimeLayout;
    public PayRecordListHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        super(inflater.inflate(R.layout.capital_records_item, parent, false));
        titleView = (TextView) itemView.findViewById(R.id.capital_records_item_title);
        moneyView = (TextView) itemView.findViewById(R.id.capital_records_item_money);
        statusView = (TextView) itemView.findViewById(R.id.capital_records_item_status);
        createTimeView = (TextView) itemView.findViewById(R.id.capital_records_item_createTime);
        dealTimeView = (TextView) itemView.findViewById(R.id.capital_records_item_dealTime);
        payIdView = (TextView) itemView.findViewById(R.id.capital_records_item_payId);
        channelView = (TextView) itemView.findViewById(R.id.capital_records_item_channel);
        resultView = itemView.findViewById(R.id.capital_records_item_result);
        result = itemView.findViewById(R.id.capital_records_item_result_layout);
        dealTimeLayout = itemView.findViewById(R.id.capital_records_item_dealTime_layout);
    }

    /**
     * A null item returns without touching the views, so a recycled row keeps showing the values
     * from its last binding.
     */
    public void bind(JSONObject item){
        if(item!=null){
            String  type = item.getString("type");
            String  detail = item.getString("detail");
            // Type and detail are joined by three spaces, and a missing field is printed as the
            // text null.
            titleView.setText(type+"   "+detail);
            // The amount is divided by 100 and shown with two decimals, for example 1999 becomes
            // 19.99; a missing money field reads as 0 and shows 0.00.
            Double   money = item.getDoubleValue("money");
            moneyView.setText(""+String.format("%.2f",money/100.0));
            statusView.setText(item.getString("payStatusShow"));
            String channel = item.getString("channel");
            channelView.setText(channel);
            // A missing createTime reads as 0, so the date shown is the start of the epoch.
            Long createTime = item.getLongValue("createTime");
            createTimeView.setText(DateTimeUtil.parseDateToString(new Date(createTime)));
            Long dealTime = item.getLongValue("dealTime");
            // Both branches set visibility so a recycled row never keeps a dealTime section left
            // over from an earlier record; 0 or a missing value hides it.
            if(dealTime>0){
                dealTimeView.setText(DateTimeUtil.parseDateToString(new Date(dealTime)));
                dealTimeLayout.setVisibility(View.VISIBLE);
            }else {
                dealTimeLayout.setVisibility(View.GONE);
            }
            payIdView.setText(item.getString("payRecordId"));
            Long vipEndTime = item.getLongValue("vipEndTime");
            // The VIP result text and the formatted end time are shown together only when
            // vipEndTime is above 0; otherwise the section is hidden, which also resets recycled
            // rows.
            if(vipEndTime>0){
                String resultStr = item.getString("vipResult");
                String endTime = DateTimeUtil.parseDateToString(new Date(vipEndTime));
                TextViewUtil.setHtmlText(resultView,resultStr+"\n"+endTime);
                result.setVisibility(View.VISIBLE);
            }else {
                result.setVisibility(View.GONE);
            }
        }
    }
}
