/*
 * Fills one match row from a fastjson object: team names, league text and colour, logos,
 * competition badges, kickoff time, a three-entry prediction distribution, the score with one of
 * two result icons, and a lock. The distribution step sets the ifFree flag that the last step
 * reads to show either the rate table or the lock with a pay listener. Rows are recycled, so most
 * branches set both the shown and the hidden state.
 */
package com.pribetor.ouhe.models;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.HuangJinZhiZhengFragment;
import com.pribetor.ouhe.listener.LockImageListener;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.PayCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class HuangJinZhiZhenHolder extends RecyclerView.ViewHolder{

    private TextView league;
    private TextView mateDate;
    private ImageView homeLogo;
    private ImageView awayLogo;
    private TextView homeTeamName;
    private TextView awayTeamName;
    private TextView strength;
    private TextView common;
    private TextView weekName;
    private ImageView lockImage;
    private TextView matchResult;
    private ImageView recommendImg;
    private ImageView jcMatch;
    private ImageView bjMatch;


    /**
     * Inflates the row without attaching it, because RecyclerView attaches item views itself, and
     * caches the views that bind writes to. The two score TextViews are instead looked up on each
     * bind.
     */
    public HuangJinZhiZhenHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.huangjinzhizhen_item, parent, false));
        league = (TextView) itemView.findViewById(R.id.huangjinzhizhen_item_league);
        mateDate = (TextView) itemView.findViewById(R.id.huangjinzhizhen_item_time);
        homeLogo = itemView.findViewById(R.id.huangjinzhizhen_item_home_team_logo);
        awayLogo = itemView.findViewById(R.id.huangjinzhizhen_item_away_team_logo);
        homeTeamName = itemView.findViewById(R.id.huangjinzhizhen_item_home_team_name);
        awayTeamName = itemView.findViewById(R.id.huangjinzhizhen_item_away_team_name);
        strength = itemView.findViewById(R.id.huangjinzhizhen_strength);
        common = itemView.findViewById(R.id.huangjinzhizhen_common);
        weekName = itemView.findViewById(R.id.huangjinzhizhen_week);
        lockImage = itemView.findViewById(R.id.huangjinzhizhen_item_lock);
        matchResult = itemView.findViewById(R.id.huangjinzhizhen_item_vs);
        recommendImg = itemView.findViewById(R.id.huangjinzhizhen_item_recommend_img);
        jcMatch = itemView.findViewById(R.id.home_jcMatch);
        bjMatch = itemView.findViewById(R.id.home_bjMatch);
    }


    public void bind(final JSONObject itemModel, final HuangJinZhiZhengFragment huangJinZhiZhengFragment){
        homeTeamName.setText(itemModel.getString("homeTeam"));
        awayTeamName.setText(itemModel.getString("awayTeam"));
        league.setText(itemModel.getString("league"));

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-blank leagueColor must be a colour string such as "#RRGGBB".
        if (StringUtils.isNotBlank(itemModel.getString("leagueColor"))){
            league.setTextColor(Color.parseColor(itemModel.getString("leagueColor")));
        }


        if (StringUtils.isNotBlank(itemModel.getString("homeLogo"))){
                // Loads the logo URL with a 50 dp corner radius converted to pixels; if loading
                // fails, Glide shows the default image instead.
                Glide.with(homeLogo.getContext()).load(itemModel.getString("homeLogo"))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(homeLogo.getContext(),50)))).error( Glide.with(homeLogo.getContext()).load(R.drawable.image_default)).into(homeLogo);
        }else {
            homeLogo.setImageDrawable(itemView.getResources().getDrawable(R.drawable.image_default));
        }

        if (StringUtils.isNotBlank(itemModel.getString("awayLogo"))){
                Glide.with(awayLogo.getContext()).load(itemModel.getString("awayLogo"))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(awayLogo.getContext(),50)))).error( Glide.with(awayLogo.getContext()).load(R.drawable.image_default)).into(awayLogo);
        }else {
            awayLogo.setImageDrawable(itemView.getResources().getDrawable(R.drawable.image_default));
        }

        // Badge visibility depends only on whether the key exists, so a key present with a null
        // value still shows the badge.
        if (itemModel.containsKey("jcMatchNo")){
            jcMatch.setVisibility(View.VISIBLE);
        }else {
            jcMatch.setVisibility(View.GONE);
        }

        if (itemModel.containsKey("bjMatchNo")){
            bjMatch.setVisibility(View.VISIBLE);
        }else {
            bjMatch.setVisibility(View.GONE);
        }

        // fastjson's getLongValue gives 0 for a missing matchTime, so such a row shows the epoch
        // instant, formatted as month-day hour:minute.
        mateDate.setText(DateTimeUtil.parseDateToString(new Date(itemModel.getLongValue("matchTime")),"MM-dd HH:mm"));

        // A full distribution means the prediction is unlocked; otherwise the lock is shown
        boolean ifFree = false;
        if(itemModel.containsKey("distribution")){
            JSONArray jsonArray = itemModel.getJSONArray("distribution");
            // Only the first three entries are used, in array order: entry 0 fills strength, entry
            // 1 fills common and entry 2 fills weekName, each as option, bullet and number,
            // coloured by its option. With fewer than three entries ifFree stays false and the row
            // stays locked.
            if(jsonArray != null && jsonArray.size() >= 3){
                strength.setText(jsonArray.getJSONObject(0).getString("option") + " • " + jsonArray.getJSONObject(0).getString("number"));
                strength.setTextColor(getDistributionColor(jsonArray.getJSONObject(0).getString("option")));
                common.setText(jsonArray.getJSONObject(1).getString("option") + " • " + jsonArray.getJSONObject(1).getString("number"));
                common.setTextColor(getDistributionColor(jsonArray.getJSONObject(1).getString("option")));
                weekName.setText(jsonArray.getJSONObject(2).getString("option") + " • " + jsonArray.getJSONObject(2).getString("number"));
                weekName.setTextColor(getDistributionColor(jsonArray.getJSONObject(2).getString("option")));
                ifFree = true;
            }
        }

        String score = itemModel.getString("score");

        // A score such as "2:1" splits into "2" and "1" for the two score views. The length check
        // covers input like "2:", where split drops the trailing empty part.
        if (StringUtils.isNotBlank(score) && score.contains(":")){
            final String[] socreItems = score.split(":");
            TextView homeTeamScore = itemView.findViewById(R.id.huangjinzhizhen_item_home_team_score);
            TextView awayTeamScore = itemView.findViewById(R.id.huangjinzhizhen_item_away_team_score);
            if (socreItems.length>=2) {
                homeTeamScore.setText(socreItems[0]);
                awayTeamScore.setText(socreItems[1]);
            }

            matchResult.setVisibility(View.GONE);
            recommendImg.setVisibility(View.VISIBLE);
            JSONArray distribution = itemModel.getJSONArray("distribution");
            // Entry 0 is the prediction checked against the result. For "2:1" the result is the
            // win option, so the first icon is shown only when entry 0's option is also the win
            // option; otherwise the second icon is shown.
            if (distribution != null && !distribution.isEmpty() && getSocreResult(score).equals( distribution.getJSONObject(0).getString("option"))){
                recommendImg.setImageResource(R.mipmap.weizhong);
            }else {
                recommendImg.setImageResource(R.mipmap.jianzhong);
            }
        }else {
            ((TextView) itemView.findViewById(R.id.huangjinzhizhen_item_home_team_score)).setText("");
            ((TextView) itemView.findViewById(R.id.huangjinzhizhen_item_away_team_score)).setText("");
            // Besides clearing both score texts, this hides the result icon and shows matchResult,
            // undoing any scored-row state a recycled view may carry.
            recommendImg.setVisibility(View.GONE);
            matchResult.setVisibility(View.VISIBLE);
        }

        if (ifFree){
            itemView.findViewById(R.id.huangjinzhizhen_item_rate_table).setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.GONE);
        }else{
            // The object with type 4 is passed to LockImageListener unchanged. The success
            // callback takes no action, so the row itself does not change after payment.
            JSONObject data = new JSONObject();
            data.put("type",4);
            itemView.findViewById(R.id.huangjinzhizhen_item_rate_table).setVisibility(View.GONE);
            lockImage.setVisibility(View.VISIBLE);
            lockImage.setOnClickListener(new LockImageListener(itemView.getContext(),data,new PayCallback(){
                @Override
                public void successCallback() {

                }
            }));
        }


    }

    /**
     * Splits the score on its colon and parses both sides with Integer.valueOf, which throws
     * NumberFormatException for a non-numeric side. The returned strings match the distribution
     * option values; for example "1:1" gives the draw option and "0:2" the loss option.
     */
    private String getSocreResult(String score){
        int  homeTeamScoreNumber = Integer.valueOf(score.split(":")[0]);
        int  awayTeamScoreNumber = Integer.valueOf(score.split(":")[1]);
        if (homeTeamScoreNumber > awayTeamScoreNumber){
            return "胜";
        }else if(homeTeamScoreNumber < awayTeamScoreNumber ){
            return "负";
        }else {
            return "平";
        }
    }

    /**
     * Win and loss options get their own colours, and any other key, including null, gets the draw
     * colour. All three colours are read through App.getContext().
     */
    private int getDistributionColor(String key){
        if ("胜".equals(key)){
            return  App.getContext().getResources().getColor(R.color.colorMatchAnalysisWin);
        }else if ("负".equals(key)){
            return  App.getContext().getResources().getColor(R.color.colorMatchAnalysisLose);
        }else {
            return App.getContext().getResources().getColor(R.color.colorMatchAnalysisDraw);
        }
    }
}
