/*
 * A match betting calculator screen. An expandable list of matches, built from fixed sample data,
 * lets the user pick options, and each pick arrives through the adapter's callback, which rewrites
 * the shared formData JSON. formData holds the picked matches with their options, the chosen pass
 * types and the multiple. The pass-type panel, the multiple picker, the clear button and the pick
 * callback each change part of formData and then call refreshCalculatorPanel, so the money, bonus
 * and match-count views are always recomputed from formData rather than read from other views.
 * Pick changes and clearing also rebuild the pass-type buttons first through
 * refreshPlayTypeButton.
 */
package com.pribetor.ouhe.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.ExpandableListAdapter;
import com.pribetor.ouhe.adapter.Group;
import com.pribetor.ouhe.adapter.Item;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.utils.JCUtils;
import com.pribetor.ouhe.views.CalMultipleView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class Calculator1Activity extends BaseActivity {
    private CalMultipleView calMultipleView;
    private TextView play_type_str;
    /**
     * Currently highlighted basic-play button. It starts as the view under spf_btn found in
     * onCreate, and it must be non-null before any basic-play click, since the click handler
     * clears its styling first.
     */
    private TextView selectBtn = null;
    /**
     * Background applied to whichever basic-play button becomes selected.
     */
    private Drawable selectDraw = null;

    private ExpandableListView matchList = null;
    /**
     * Replaced with a fresh adapter on clear; the old one has clean called on it first.
     */
    private ExpandableListAdapter myAdapter = null;

    /**
     * Shared calculation state: "matchs" is an array of {matchId, choose:[{c, o, dan}]},
     * "playType" an array of Integer pass tags, and "multiple" the multiple as a string. Both
     * refresh methods read these shapes, so every writer must keep them.
     */
    private JSONObject formData;

    private TextView money;
    private TextView bonus;
    private TextView chooseNum;
    private TextView clean;

    private int catId = 1;
    private int childCatId = 11;

    private ViewGroup play_type_panel;

    /**
     * Handed to each adapter; it receives every option pick or unpick made in the match list.
     */
    private ApiCallback callback;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_cal);
        super.baseTitleImmersive();

        //初始化参数
        formData = new JSONObject();
        JSONArray matchArray = new JSONArray();
        // Seeded with an empty array so the first pick finds a list to append to. The pick
        // callback also copes with it being absent, which happens after clear.
        formData.put("matchs",matchArray);

        matchList = super.findViewById(R.id.match_list);

        //初始化回调函数
        callback = initChooseChangeCallBack();

        selectBtn  = (TextView) super.findViewById(R.id.spf_btn);
        selectDraw = this.getDrawable(R.drawable.rectangle_match_analysis_btn);

        money        = (TextView) super.findViewById(R.id.money);
        bonus        = (TextView) super.findViewById(R.id.bonus);
        chooseNum    = (TextView) super.findViewById(R.id.choose_num);
        clean        = (TextView) super.findViewById(R.id.clean);
        TextView beishuBtn  = (TextView) super.findViewById(R.id.beishu);

        calMultipleView = super.findViewById(R.id.cal_beishu);

        // The picker reports the chosen multiple as its callback object. Its text form is shown on
        // the button and stored in formData, and refreshCalculatorPanel parses it back as an
        // integer.
        calMultipleView.setCallback(new ApiCallback() {
            @Override
            public void successCallback(Object object) {
                Log.w("test", "calMultipleView callback --> success : " + object.toString() );
                calMultipleView.setVisibility(View.GONE);

                beishuBtn.setText(object.toString() + "倍");
                formData.put("multiple",object.toString() );
                refreshCalculatorPanel();
            }

            @Override
            public void failedCallback(String s, String s1) {
                Log.w("test", "callback --> failed");
            }
        });

        // Hides the pass-type panel so only the multiple picker is open.
        beishuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    play_type_panel.setVisibility(View.GONE);
                    calMultipleView.setVisibility(View.VISIBLE);
            }
        });


        // 注册基本玩法按钮事件
        ViewGroup btn_layout = super.findViewById(R.id.btn_layout);
        // Basic-play buttons only swap highlighting among themselves. The choice is logged by tag
        // but never written to formData, so it does not change the totals.
        for(int i=0;i<btn_layout.getChildCount();i++) {
            TextView touzhuBtn = (TextView) btn_layout.getChildAt(i);

            touzhuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already selected button does nothing; otherwise the old button
                    // loses the highlight and the clicked one takes it.
                    if (selectBtn != v) {
                        Log.w("test", "tag --> " + v.getTag());

                        selectBtn.setBackground(null);
                        selectBtn.setTextColor(getResources().getColor(R.color.colorTextLight));

                        v.setBackground(selectDraw);
                        ((TextView) v).setTextColor(getResources().getColor(R.color.colorWhite));

                        selectBtn = (TextView) v;
                    }
                }
            });
        }

        // 注册玩法按钮事件
        TextView play_type = (TextView) super.findViewById(R.id.play_type_str);
        play_type_panel = (ViewGroup)super.findViewById(R.id.play_type_panel);
        play_type_str   = (TextView) super.findViewById(R.id.play_type_str);
        // Raised above its sibling views so it draws over them when shown.
        play_type_panel.bringToFront();
        //判断是否打开该面板
        play_type.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(play_type_panel.getVisibility() == View.VISIBLE) {
                    play_type_panel.setVisibility(View.GONE);
                } else {
                    play_type_panel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Listeners are attached before initPlayTypeButton because setOnClickListener marks a view
        // clickable. initPlayTypeButton then turns that flag back off, so no pass type can be
        // picked until a match option is chosen.
        for(int i=0;i<play_type_panel.getChildCount();i++) {
            registPlayTypeButton(play_type_panel.getChildAt(i));
        }
        //面板设置为不可选,等待
        initPlayTypeButton();


        // "group" holds one header per day and "item" the list of matches for the header at the
        // same index. Both the adapter and the clear handler rely on that pairing.
        Map<String,List> data = queryData();

        //初始化比赛列表
        myAdapter = new ExpandableListAdapter(data.get("group"), data.get("item"), this, callback);
        matchList.setAdapter(myAdapter);
        matchList.setChildDivider(getDrawable(R.drawable.list_gray_divider));

        // The count is read before any group is expanded, so it equals the number of groups and
        // each one gets opened.
        int count = matchList.getCount();
        for (int i = 0; i < count; i++){
            matchList.expandGroup(i);
        }

        // Clearing drops all of formData, including the multiple, and rebuilds the list from the
        // same data with a new adapter so no picks stay highlighted. Until the next pick formData
        // has no "matchs" array, and the refresh methods treat that as an empty selection.
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formData = new JSONObject();
                myAdapter.clean();

                myAdapter = new ExpandableListAdapter(data.get("group"), data.get("item"), Calculator1Activity.this, callback);
                matchList.setAdapter(myAdapter);
                matchList.setChildDivider(getDrawable(R.drawable.list_gray_divider));

                int count = matchList.getCount();
                for (int i = 0; i < count; i++){
                    matchList.expandGroup(i);
                }

                // Matches the default multiple of 1 that refreshCalculatorPanel uses when
                // "multiple" is missing.
                beishuBtn.setText("1倍");
                //初始化选项TypePanel
                initPlayTypeButton();
                refreshPlayTypeButton(false);
                refreshCalculatorPanel();
            }
        });
    }

    /**
     * Resets the pass-type panel to its idle look, empties the chosen pass types and makes each
     * panel item unclickable; refreshPlayTypeButton later re-enables the ones that fit the
     * selection. Each panel child must be a ViewGroup whose first child is a TextView.
     */
    void initPlayTypeButton() {

        play_type_str.setText("过关选择");
        formData.put("playType",new JSONArray());

        for(int i=0;i<play_type_panel.getChildCount();i++) {
            ViewGroup item = (ViewGroup)play_type_panel.getChildAt(i);
            TextView btn = (TextView)item.getChildAt(0);

            btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btn.setTextColor(Color.parseColor("#999999"));

            item.setClickable(false);
        }
    }

    /**
     * Restores the idle label and colours of each pass-type button without touching formData or
     * the clickable flags.
     */
    void availablePlayTypeButton() {

        play_type_str.setText("过关选择");
        for(int i=0;i<play_type_panel.getChildCount();i++) {
            ViewGroup item = (ViewGroup)play_type_panel.getChildAt(i);
            TextView btn = (TextView)item.getChildAt(0);
            btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btn.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Toggles one pass type. The item's integer tag is added to the chosen set if absent and
     * removed if present: tags [2] plus a click on 3 give [2, 3], and a second click on 3 gives
     * [2]. The array is refilled from a HashSet, so its order is not kept, and
     * refreshPlayTypeButton(false) repaints without auto-selecting.
     */
    void registPlayTypeButton(View buttonPanel) {

        buttonPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup item = (ViewGroup)v;
                TextView btn = (TextView)item.getChildAt(0);
                // The set compares Integer objects, which matches how this handler and
                // refreshPlayTypeButton store the tags.
                Integer tag = Integer.parseInt(btn.getTag().toString());

                JSONArray playTypeArr = (JSONArray)formData.get("playType");
                Set playTypeSet = new HashSet(playTypeArr);
                if (playTypeSet.contains(tag)) {
                    playTypeSet.remove(tag);
                } else {
                    playTypeSet.add(tag);
                }
                playTypeArr.clear();
                playTypeArr.addAll(playTypeSet);
                formData.put("playType",playTypeArr);
                refreshPlayTypeButton(false);
                refreshCalculatorPanel();
            }
        });
    }

    /**
     * Builds the handler for option picks. The callback map must carry matchId, opt, odds,
     * isDanGuan and isChoosed, because each value is read through toString.
     */
    ApiCallback initChooseChangeCallBack() {
        return new ApiCallback() {
            @Override
            public void successCallback(Object object) {
                Map data = (Map) object;
                String matchId = data.get("matchId").toString();
                String opt = data.get("opt").toString();
                String odds= data.get("odds").toString();

                boolean isDanGuan = Boolean.parseBoolean(data.get("isDanGuan").toString());
                boolean isChoosed = Boolean.parseBoolean(data.get("isChoosed").toString());
                Log.w("test", "callback --> success " + String.format("%s %s %s %s %s",
                        matchId,opt,data.get("odds"),isChoosed,data.get("isDanGuan")));

                JSONArray matchs = formData.getJSONArray("matchs");
                // After a clear formData has no "matchs" array, so a new one is made here and
                // stored back below.
                if (matchs == null) matchs = new JSONArray();

                // First pick in a match: a match entry is created holding just this option, with
                // the isDanGuan flag stored as dan.
                if (!Stream.of(matchs).anyMatch(item -> ((JSONObject)item).get("matchId").equals(matchId))) {
                    JSONObject match = new JSONObject();
                    match.put("matchId",matchId);

                    JSONArray matchChoose = new JSONArray();

                    JSONObject choose = new JSONObject();
                    choose.put("c",opt);
                    choose.put("o",odds);
                    choose.put("dan",isDanGuan);
                    matchChoose.add(choose);

                    match.put("choose",matchChoose);
                    matchs.add(match);
                    Log.w("test", "callback --> success add " + matchId + opt);
                } else {
                    Log.w("test", "callback --> success add " + matchId + opt);
                    // Known match: a pick appends another {c, o, dan} entry, and an unpick removes
                    // each entry whose c equals opt. If none remain, the match itself goes through
                    // the iterator, which allows removal mid-loop. For example, with options w and
                    // d, unpicking d leaves [w], and unpicking w removes the match, so chooseNum
                    // drops by one.
                    Iterator matchIter = matchs.iterator();
                    while (matchIter.hasNext()) {
                        JSONObject match = (JSONObject) matchIter.next();
                        if (match.get("matchId").equals(matchId)) {
                            JSONArray matchChoose = match.getJSONArray("choose");
                            if (isChoosed) {
                                JSONObject choose = new JSONObject();

                                choose.put("c",opt);
                                choose.put("o",odds);
                                choose.put("dan",isDanGuan);
                                matchChoose.add(choose);
                                Log.w("test", "callback --> success update " + matchId + opt);
                            } else {
                                Iterator chooseIter = matchChoose.iterator();

                                while (chooseIter.hasNext()) {
                                    JSONObject item = (JSONObject)chooseIter.next();
                                    if (item.get("c").equals(opt)) {
                                        chooseIter.remove();
                                        Log.w("test", "callback --> success remove choose" + matchId + opt);
                                    }
                                }

                                if (matchChoose.size() == 0) {
                                    Log.w("test", "callback --> success remove match" + matchId + opt);
                                    matchIter.remove();
                                }
                            }
                        }
                    }
                }

                // Pass types are emptied and then rebuilt with auto-selection on, so after any
                // pick they reflect the current matches rather than earlier choices.
                formData.put("matchs",matchs);
                Log.w("test", "callback --> success formData " + formData.toString());

                //初始化选项Button
                initPlayTypeButton();
                refreshPlayTypeButton(true);
                refreshCalculatorPanel();
            }

            @Override
            public void failedCallback(String code, String msg) {
                Log.w("test", "callback --> failed");
            }
        };
    }
    /**
     * Recomputes the three totals from formData. For each match it records how many options were
     * picked and the highest odds among them; options at 2.60 and 3.60 give 2 and 3.60.
     * JCUtils.cal turns the counts and pass types into a bet count, and money is that count times
     * 2 times the multiple, so 4 bets at multiple 3 show 24. The JCUtils.calBonus result is scaled
     * by the multiple and rounded half-up to two places, so 7.125 becomes 7.13. With no matches,
     * all three show 0.
     */
    void refreshCalculatorPanel() {
        //获取，当前的购买信息
        JSONArray matchs = formData.getJSONArray("matchs");
        int money = 0;
        double dmoney = 0.0;
        int zhuShu = 0;
        int betNum = 0;
        int beishu = 1;
        if (matchs != null && matchs.size() >0) {
            List<Integer> matchNum = new ArrayList();
            List<Double> maxOdd = new ArrayList();
            // chooseNum shows the number of matches, not the number of options.
            zhuShu = matchs.size();

            // 提取信息
            for(int i=0;i<matchs.size();i++) {
                JSONObject match = (JSONObject)matchs.get(i);
                JSONArray matchChoose = match.getJSONArray("choose");

                matchNum.add(matchChoose.size());

                double odd = 0.0;

                for(int j=0;j<matchChoose.size();j++) {
                    JSONObject choose = (JSONObject) matchChoose.get(j);

                    double oddNow = Double.parseDouble(choose.get("o").toString());
                    odd = oddNow > odd ? oddNow : odd;
                }
                maxOdd.add(odd);
            }
            // A missing or blank multiple keeps the default of 1.
            if (formData.get("multiple") != null && StringUtils.isNotBlank(formData.get("multiple").toString())) {
                beishu =  Integer.parseInt(formData.get("multiple").toString());
            }

            // playType is set by initPlayTypeButton at start-up, on clear, and before each pick's
            // refresh.
            List playType = new ArrayList<>(formData.getJSONArray("playType"));
            betNum = JCUtils.cal(matchNum, playType);
            money = betNum * 2 * beishu;

            dmoney = JCUtils.calBonus(maxOdd, playType) * beishu;

            BigDecimal b = new BigDecimal(dmoney);
            dmoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        Log.w("test", "callback --> lotter " + formData.get("matchs"));
        Log.w("test", "callback --> lotter " + formData.get("playType"));
        Log.w("test", "callback --> zhushu money" + betNum + " " + money);

        this.money.setText(Integer.toString(money));
        this.bonus.setText(String.format("%.2f", dmoney));
        this.chooseNum.setText(Integer.toString(zhuShu));
    }

    /**
     * Decides which pass types can be picked. Child 0 is enabled when every picked option has dan
     * true, and it is also checked when exactly one match is picked or tag 1 was already chosen.
     * With isClick true, the item whose tag equals the match count, capped at 8, is checked as
     * well, so picking a third match selects tag 3 if an enabled item carries it. The checked set
     * is written back to playType and shown in the label.
     */
    void refreshPlayTypeButton(boolean isClick) {

        //检查是否所有选项都支持单关
        JSONArray matchs = formData.getJSONArray("matchs");
        JSONArray checkedArr = (JSONArray)formData.get("playType") != null ? (JSONArray)formData.get("playType") : new JSONArray();

        Set check = new HashSet(checkedArr);
        if (matchs != null && matchs.size() >0) {
            boolean isAllDanguan = true;
            for (int i = 0; i < matchs.size(); i++) {
                JSONObject match = (JSONObject) matchs.get(i);
                JSONArray chooses = (JSONArray) match.get("choose");

                for(int j = 0; j < chooses.size(); j++) {
                    JSONObject choose = (JSONObject) chooses.get(j);

                    // A missing dan counts as false, and the first false ends both loops.
                    if (choose.get("dan") != null) {
                       isAllDanguan = Boolean.parseBoolean(choose.get("dan").toString());
                    } else {
                        isAllDanguan = false;
                    }
                    if (!isAllDanguan) break;
                }
                if (!isAllDanguan) break;
            }

            if (isAllDanguan) {
                ViewGroup item = (ViewGroup)play_type_panel.getChildAt(0);
                TextView btn = (TextView)item.getChildAt(0);

                Integer tag = Integer.parseInt(btn.getTag().toString());

                btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                btn.setTextColor(Color.parseColor("#666666"));
                item.setClickable(true);
                if (matchs.size() == 1 || check.contains(1)) {
                    check.add(tag);
                    btn.setBackgroundColor(Color.parseColor("#F84A4A"));
                    btn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            // Items 1 to n-1 are enabled for n chosen matches. Indexes past the panel's last
            // child are skipped.
            for (int i = 1; i < matchs.size() && i < play_type_panel.getChildCount(); i++) {
                ViewGroup item = (ViewGroup)play_type_panel.getChildAt(i);
                TextView btn = (TextView)item.getChildAt(0);

                Integer tag = Integer.parseInt(btn.getTag().toString());

                btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                btn.setTextColor(Color.parseColor("#666666"));
                item.setClickable(true);

                // Tags chosen earlier keep their highlight.
                if (check.contains(tag)) {
                    btn.setBackgroundColor(Color.parseColor("#F84A4A"));
                    btn.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Caps the auto-selected pass at 8, so 10 matches select tag 8.
                int loop = matchs.size() < 8 ? matchs.size() : 8;

                //最多到8关
                if (tag == loop && isClick) {

                    check.add(tag);
                    btn.setBackgroundColor(Color.parseColor("#F84A4A"));
                    btn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
            checkedArr.clear();
            checkedArr.addAll(check);
            formData.put("playType", checkedArr);

            // Label text is each checked tag with "1" replaced by 单, followed by 关 and a comma,
            // with the last comma cut off. {1, 3} gives 单关,3关 or 3关,单关, since HashSet order is not
            // fixed.
            StringBuffer buff = new StringBuffer();
            Iterator iter = check.iterator();
            while (iter.hasNext()) {
                buff.append(iter.next().toString().replace("1", "单"));
                buff.append("关,");
            }
            // 格式化 过关
            if (buff.length() > 0) {
                play_type_str.setText(buff.substring(0, buff.length() - 1));
            } else {
                play_type_str.setText("过关选择");
            }
        } else {
            // With no matches, only the label is reset; playType in formData stays as it was.
            check.clear();
            play_type_str.setText("过关选择");
        }
    }

    /**
     * Builds fixed sample data: three day headers and, at the matching indexes, their lists of
     * matches, returned under "group" and "item". Each Item gets its odds map from initSPFOddsMap.
     */
    Map queryData(){

        Map data = new HashMap();

        List group = new ArrayList<Group>();
        List item  = new ArrayList<List<Item>>();

        group.add(new Group("周一", "2021-08-19", "[共1场比赛]"));
        group.add(new Group("周二", "2021-08-19", "[共2场比赛]"));
        group.add(new Group("周三", "2021-08-19", "[共3场比赛]"));

        List child1 = new ArrayList<Item>();

        child1.add(new Item("1", "意甲","罗马","佛罗伦萨", "0", "-1",true,  initSPFOddsMap("0","2.60","3.60","2.10","-1","1.55","4.00","4.10")));
        child1.add(new Item("2", "意甲","罗马","佛罗伦萨", "0", "-1",true,  initSPFOddsMap("0","3.50","3.65","1.73","-1","1.84","3.65","3.11")));
        child1.add(new Item("3", "意甲","罗马","佛罗伦萨", "0", "-1",false, initSPFOddsMap("0","2.42","3.28","2.38","-1","1.40","4.10","5.52")));
        child1.add(new Item("4", "意甲","罗马","佛罗伦萨", "0", "-1",false, initSPFOddsMap("0","2.19","3.46","2.54","-1","4.60","4.08","1.48")));
        child1.add(new Item("5", "意甲","罗马","佛罗伦萨", "0", "-1",false, initSPFOddsMap("0","1.78","3.15","3.85","-1","3.70","3.35","1.76")));
        child1.add(new Item("6", "意甲","罗马","佛罗伦萨", "0", "-1",false, initSPFOddsMap("0","1.78","3.15","3.85","-1","3.70","3.35","1.76")));

        List child2 = new ArrayList<Item>();
        child2.add(new Item("7", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("8", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("9", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("10", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("11", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("12", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("13", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child2.add(new Item("14", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));

        List child3 = new ArrayList<Item>();
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));
        child3.add(new Item("1", "西甲","莱万特","皇马", "0", "+1",true, initSPFOddsMap("0","5.35","4.20","1.40","+1","2.40","3.45","2.32")));

        item.add(child1);
        item.add(child2);
        item.add(child3);

        data.put("group",group);
        data.put("item",item);

        return data;
    }

    /**
     * Maps each of the two tags to its own odds under keys w, d and l, for example "0" to one set
     * and "-1" to another. If both tags are equal, the second put replaces the first, and only the
     * guest odds remain.
     */
    Map<String, Map<String,String>> initSPFOddsMap(String homeTag,String homeWin,String homeDraw,String homeLost, String guestTag, String guestWin,String guestDraw,String guestLost) {
        Map<String, Map<String,String>> opt = new HashMap<String, Map<String,String>>();

        Map<String,String> home = new HashMap<>();
        home.put("w",homeWin);
        home.put("d",homeDraw);
        home.put("l",homeLost);
        opt.put(homeTag,home);

        Map<String,String> guest = new HashMap<>();
        guest.put("w",guestWin);
        guest.put("d",guestDraw);
        guest.put("l",guestLost);
        opt.put(guestTag,guest);

        return opt;
    }
}
