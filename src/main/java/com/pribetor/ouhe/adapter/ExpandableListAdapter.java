/*
 * Backs an expandable list whose group rows show three text fields and whose child rows show one
 * match each: two teams, a league, two handicap values (rq1, rq2) and six option buttons. Each
 * option sits under one handicap and one result (win, draw or lose) and draws its odds from the
 * item's odds map under that handicap. Every option shares one click listener, which toggles the
 * option's look through changeBtnStyle, adds or removes its key in the chosen set and sends a map
 * describing the click to the ApiCallback. getChildView repaints every option from the chosen set,
 * so a recycled row never shows the choices of the match it held before.
 */
package com.pribetor.ouhe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.views.CalOptionView;
import com.pribetor.ouhe.views.SlantedTextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Group> groups;
    /**
     * Children per group, indexed in parallel with groups: items.get(i) holds the rows under
     * groups.get(i), so items needs an entry for every group index.
     */
    private List<List<Item>> items;
    /**
     * One listener shared by every option view in every row; it casts the clicked view to
     * CalOptionView, so it may only be attached to such views.
     */
    private View.OnClickListener btnListener;
    private ApiCallback callback;
    /** The chosen options, each as its match id followed by its option code. */
    private final Set<String> chosen = new HashSet<>();

    public ExpandableListAdapter(List<Group> list, List<List<Item>> items, Context context, ApiCallback callback) {
        this.groups = list;
        this.items = items;
        this.context = context;
        // The listener reads callback only when a click happens, so creating it before callback is
        // assigned does no harm.
        this.btnListener = createListener();
        this.callback = callback;
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group and so repeat across groups, which is why
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Holder pattern: the looked-up views are stored as the row's tag on first inflation and
        // read back when the list hands in a recycled view.
        ViewHolderGroup holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cal_group, parent,
                    false);
            holder = new ViewHolderGroup();
            holder.groupWeek = view.findViewById(R.id.group_week);
            holder.groupDate = view.findViewById(R.id.group_date);
            holder.groupCount = view.findViewById(R.id.group_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolderGroup) view.getTag();
        }
        holder.groupWeek.setText(groups.get(groupPosition).getWeek());
        holder.groupDate.setText(groups.get(groupPosition).getDate());
        holder.groupCount.setText(groups.get(groupPosition).getCount());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        Log.w("test","-->groupPosition"+groupPosition);
        Log.w("test","-->childPosition"+childPosition);
        Log.w("test","-->isLastChild"+isLastChild);


        ViewHolderItem holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cal_item, parent,
                    false);
            holder = new ViewHolderItem();

            holder.homeTeam = view.findViewById(R.id.home_team);
            holder.awayTeam = view.findViewById(R.id.away_team);
            holder.league = view.findViewById(R.id.league);
            holder.rq1 = view.findViewById(R.id.rq1);
            holder.rq2 = view.findViewById(R.id.rq2);
            holder.rq1Dan = view.findViewById(R.id.rq1_dan);

            holder.win1 = view.findViewById(R.id.win1);
            holder.win2 = view.findViewById(R.id.win2);

            holder.draw1 = view.findViewById(R.id.draw1);
            holder.draw2 = view.findViewById(R.id.draw2);

            holder.lose1 = view.findViewById(R.id.lose1);
            holder.lose2 = view.findViewById(R.id.lose2);

            view.setTag(holder);
        } else {
            holder = (ViewHolderItem) view.getTag();
        }

        Item item = items.get(groupPosition).get(childPosition);
        holder.homeTeam.setText(item.getHomeTeam());
        holder.awayTeam.setText(item.getAwayTeam());
        holder.league.setText(item.getLeague());
        holder.rq1.setText(item.getRq1());
        holder.rq2.setText(item.getRq2());
        holder.rq1Dan.setVisibility(item.isRq1DanGuan()? View.VISIBLE : View.GONE);

        // Keyed first by a handicap value (the rq1 or rq2 text) and then by "w", "d" or "l"; every
        // lookup below is chained, so both handicap entries must exist and each must hold all
        // three keys.
        Map<String, Map<String, String>> odds = items.get(groupPosition).get(childPosition).getOdds();

        // The first three options belong to the rq1 handicap, use codes spf3, spf1 and spf0 (win,
        // draw, lose) and carry the item's dan-guan flag; the tag holds the same odds string,
        // which the click listener logs.
        holder.win1.setMatchId(item.getMatchId());
        holder.win1.setDanGuan(item.isRq1DanGuan());
        holder.win1.setOptText("胜");
        holder.win1.setOptStr("spf3");
        holder.win1.setOddsText(odds.get(item.getRq1()).get("w"));
        holder.win1.setTag(odds.get(item.getRq1()).get("w"));
        holder.win1.setOnClickListener(btnListener);

        // Options under rq2 use the rqspf prefix and always carry a false dan-guan flag, whatever
        // the item says.
        holder.win2.setMatchId(item.getMatchId());
        holder.win2.setDanGuan(false);
        holder.win2.setOptText("胜");
        holder.win2.setOptStr("rqspf3");
        holder.win2.setOddsText(odds.get(item.getRq2()).get("w"));
        holder.win2.setTag(odds.get(item.getRq2()).get("w"));
        holder.win2.setOnClickListener(btnListener);

        holder.draw1.setMatchId(item.getMatchId());
        holder.draw1.setDanGuan(item.isRq1DanGuan());
        holder.draw1.setOptText("平");
        holder.draw1.setOptStr("spf1");
        holder.draw1.setOddsText(odds.get(item.getRq1()).get("d"));
        holder.draw1.setTag(odds.get(item.getRq1()).get("d"));
        holder.draw1.setOnClickListener(btnListener);

        holder.draw2.setMatchId(item.getMatchId());
        holder.draw2.setDanGuan(false);
        holder.draw2.setOptText("平");
        holder.draw2.setOptStr("rqspf1");
        holder.draw2.setOddsText(odds.get(item.getRq2()).get("d"));
        holder.draw2.setTag(odds.get(item.getRq2()).get("d"));
        holder.draw2.setOnClickListener(btnListener);

        holder.lose1.setMatchId(item.getMatchId());
        holder.lose1.setDanGuan(item.isRq1DanGuan());
        holder.lose1.setOptText("负");
        holder.lose1.setOptStr("spf0");
        holder.lose1.setOddsText(odds.get(item.getRq1()).get("l"));
        holder.lose1.setTag(odds.get(item.getRq1()).get("l"));
        holder.lose1.setOnClickListener(btnListener);

        holder.lose2.setMatchId(item.getMatchId());
        holder.lose2.setDanGuan(false);
        holder.lose2.setOptText("负");
        holder.lose2.setOptStr("rqspf0");
        holder.lose2.setOddsText(odds.get(item.getRq2()).get("l"));
        holder.lose2.setTag(odds.get(item.getRq2()).get("l"));
        holder.lose2.setOnClickListener(btnListener);

        // A reused row shows this match's own choices, not those of the match it showed before.
        for (CalOptionView option : new CalOptionView[] {holder.win1, holder.win2, holder.draw1, holder.draw2, holder.lose1, holder.lose2}) {
            // changeBtnStyle paints for the opposite of the flag it receives and then flips it, so
            // the flag is preset to its negation: a chosen key gives false, a red selected look,
            // then true; an unchosen one gives true, a white look, then false.
            option.setChoosed(!chosen.contains(option.getMatchId() + option.getOptStr()));
            changeBtnStyle(option);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole; clicks are handled only by the option views' own
        // listener.
        return false;
    }


    public boolean verify() {
        return true;
    }


    /**
     * Builds each child row afresh through getChildView and paints all six of its options in the
     * white, unselected style; the rows built here are not the ones the list shows, and the chosen
     * set is left as it is.
     */
    public void clean() {
        for (int i = 0; i < getGroupCount(); i++) {
            for (int j = 0; j < getChildrenCount(i); j++) {
                // With no recycled view and no parent, getChildView inflates and binds a new row,
                // so the tag is always a fresh ViewHolderItem.
                View view = getChildView(i, j, false, null, null);
                ViewHolderItem holder = (ViewHolderItem) view.getTag();
                holder.win1.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
                holder.win1.getOpt().setTextColor(Color.parseColor("#F84A4A"));
                holder.win1.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
                holder.win2.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
                holder.win2.getOpt().setTextColor(Color.parseColor("#F84A4A"));
                holder.win2.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
                holder.draw1.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
                holder.draw1.getOpt().setTextColor(Color.parseColor("#F84A4A"));
                holder.draw1.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
                holder.draw2.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
                holder.draw2.getOpt().setTextColor(Color.parseColor("#F84A4A"));
                holder.draw2.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
                holder.lose1.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
                holder.lose1.getOpt().setTextColor(Color.parseColor("#F84A4A"));
                holder.lose1.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
                holder.lose2.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
                holder.lose2.getOpt().setTextColor(Color.parseColor("#F84A4A"));
                holder.lose2.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
    }


    /**
     * Toggles one option: the current flag picks the look of the opposite state (true gives white
     * background, red option text, grey odds; false gives red background with white text) and the
     * flag is then flipped to match what was painted.
     */
    public void changeBtnStyle(CalOptionView view) {
        Log.w("test", "update --> btn style ");

        if (view.isChoosed()) {
            view.getPanel().setBackgroundColor(Color.parseColor("#ffffff"));
            view.getOpt().setTextColor(Color.parseColor("#F84A4A"));
            view.getOdds().setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            view.getPanel().setBackgroundColor(Color.parseColor("#F84A4A"));
            view.getOpt().setTextColor(Color.parseColor("#FFFFFF"));
            view.getOdds().setTextColor(Color.parseColor("#FFFFFF"));
        }
        view.setChoosed(!view.isChoosed());
    }

    public void changePanelStyle() {
        Log.w("test", "update --> panel style ");
    }


    public View.OnClickListener createListener() {
        // Also stores the new listener in btnListener, so the field and the returned value are the
        // same object.
        return btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("test", "choose -->" + v.getTag());

                CalOptionView view = (CalOptionView) v;
                // The toggle must come first: the state read below is the new one, so a first
                // click on an unchosen option yields true and adds its key.
                changeBtnStyle(view);
                // Keys join match id and option code with no separator, the same form getChildView
                // checks when it rebinds a row.
                if (view.isChoosed()) {
                    chosen.add(view.getMatchId() + view.getOptStr());
                } else {
                    chosen.remove(view.getMatchId() + view.getOptStr());
                }

                // The callback receives the match id, option code, the odds view's current text,
                // the new chosen flag and the dan-guan flag of the clicked option.
                Map<String, Object> map = new HashMap<>();

                map.put("matchId",view.getMatchId());
                map.put("opt",view.getOptStr());
                map.put("odds",view.getOdds().getText());
                map.put("isChoosed",view.isChoosed());
                map.put("isDanGuan",view.isDanGuan());

                callback.successCallback(map);
            }
        };
    }


    private static class ViewHolderGroup {
        private TextView groupWeek;
        private TextView groupDate;
        private TextView groupCount;
    }

    /**
     * One row's views: text fields for teams, league and both handicaps, the dan-guan badge, and
     * the six option buttons, two per result.
     */
    private static class ViewHolderItem {

        private TextView homeTeam;
        private TextView awayTeam;
        private TextView league;

        private TextView rq1;
        private TextView rq2;

        private SlantedTextView rq1Dan;

        private CalOptionView win1;
        private CalOptionView win2;

        private CalOptionView draw1;
        private CalOptionView draw2;

        private CalOptionView lose1;
        private CalOptionView lose2;

    }

}
