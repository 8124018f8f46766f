/*
 * Shows leagues as a selectable three-column grid grouped under index letters, with a side bar
 * that jumps to a group. onCreate groups the inherited datas by the first letter of each league
 * name, a pinyin initial for a Chinese character and "#" otherwise, sorts the keys and computes
 * ou5Ids; onCreateView then builds the adapter and a Tracker holding each cell's selection. The
 * Tracker keeps a group-by-child boolean table plus a list of pending league keys that become
 * selections lazily, when a cell is bound or a full sweep runs. The host reads the chosen keys
 * through getSection and hears of changes through onChange.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.bean.LeagueListItem;
import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.pribetor.ouhe.views.SideBar;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class MatchLiveGroupFilterPageFragment extends MatchLiveFilterPageFragment{
    private List<String> keys;
    private Map<String, List<LeagueListItem>> listMap;

    private TextView current;
    /**
     * Run once after the tracker is built and again after each cell tap; selectAll, reverse and
     * on5 do not run it.
     */
    private Runnable onChange;

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no data there are no groups or keys, so onCreateView skips the grid and tracker and
        // the public actions below do nothing or return null.
        if (datas != null&&!datas.isEmpty()) {
            listMap = Stream.of(datas).collect(Collectors.groupingBy(leagueListItem -> {
                // A name whose first character lies in U+4E00 to U+9FA5 is keyed by the first
                // letter of that character's first pinyin reading, upper-cased; a name starting
                // with a Latin letter or digit goes under "#".
                char c = leagueListItem.getLeague().toCharArray()[0];
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    return Character.toString(PinyinHelper.toHanyuPinyinStringArray(c)[0].charAt(0)).toUpperCase();
                } else
                    return "#";
            }));
            keys = new ArrayList<>(listMap.keySet());
            // Plain string order puts "#" (code 35) before "A" (code 65), so non-Chinese names
            // form the first group; every group index below is a position in this sorted list.
            Collections.sort(keys);
            // Computed once from all leagues so on5 can reuse it.
            filter5(datas);
        }
    }

    private RecyclerView recyclerView;
    private GroupedAdapter mAdapter;
    private Tracker<Integer,LeagueListItem> mTracker;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once into the inherited view field, so a later onCreateView returns the same
        // tree with its tracker and selections intact.
        if(view==null){
            view = inflater.inflate(R.layout.match_live_group_filter_fragment, container, false);
            recyclerView = view.findViewById(R.id.recyclerView);
            current = view.findViewById(R.id.current);
            if (datas != null&&!datas.isEmpty()) {
                mAdapter = new GroupedAdapter(getContext());
                GridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), 3, mAdapter);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(mAdapter);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration());
                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                // A zero change duration stops the default cross-fade when one cell is redrawn
                // through notifyChildChanged after a tap.
                animator.setChangeDuration(0);

                // With no saved condition every league starts selected; otherwise only leagues
                // whose keys are in conditionList end up selected, applied lazily by isSelected.
                // mAdapter already exists here, which select and deselect need for their
                // notifications.
                if (conditionList == null) {
                    mTracker = new Tracker<>();
                    mTracker.selectAll();
                } else {
                    mTracker = new Tracker<>(conditionList);
                }
                if (onChange != null) onChange.run();
                SideBar sideBar = view.findViewById(R.id.sideBar);
                sideBar.setListener(new SideBar.Listener() {
                    @Override
                    public void onSelected(String table) {
                        // Letters without a group are ignored; a known letter scrolls that group's
                        // header to the top.
                        if (keys.contains(table))
                            gridLayoutManager.scrollToPositionWithOffset(mAdapter.getPositionForGroupHeader(keys.indexOf(table)), 0);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
        return view;
    }

    @Override
    public void selectAll() {
        if(mTracker!=null)
        mTracker.selectAll();
    }

    @Override
    public void reverse() {
        if(mTracker!=null)
        mTracker.reverse();
    }

    @Override
    public void on5() {
        // filter deselects every cell and stores ou5Ids as pending keys; the full rebind then
        // calls isSelected on visible cells, which turns matching pending keys into selections.
        if(mTracker!=null) {
            mTracker.filter(ou5Ids);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<Integer> getSection() {
        // Null when there was no data, otherwise the keys of all selected leagues, pending ones
        // included.
        return mTracker==null?null:mTracker.getSelectionKey();
    }

    private void filter5(List<LeagueListItem> datas) {
        // A league counts when OU_5.indexOf finds its name; the result holds those leagues' keys.
        ou5Ids = Stream.of(datas).filter(leagueListItem -> OU_5.indexOf(leagueListItem.getLeague()) != -1).map(LeagueListItem::getKey).collect(Collectors.toList());
    }

    /**
     * Integer here is a type parameter that hides java.lang.Integer inside this class, which is
     * why getSelectionKey spells out java.lang.Integer; the table is indexed by group position,
     * then child position, mirroring keys and listMap.
     */
    private class Tracker<Integer,T extends RecyclerViewSelectionTracker.KeyProvider<Integer>>{
        SparseArray<SparseBooleanArray> selectArray = new SparseArray<>();
        private List<Integer> filter;
        /**
         * Every cell starts unselected, so the cancelAll inside filter finds nothing to deselect
         * and sends no notifications before the condition is stored as pending.
         */
        Tracker(List<Integer> condition) {
            for (int i = 0; i < keys.size(); i++) {
                SparseBooleanArray booleans = new SparseBooleanArray();
                for (int j = 0; j < listMap.get(keys.get(i)).size(); j++) {
                    booleans.put(j, false);
                }
                selectArray.put(i, booleans);
            }
            filter(condition);
        }

        Tracker() {
            this(null);
        }

        /**
         * Toggles one cell, redraws only that cell and returns the new state, for example false
         * after clicking a selected cell.
         */
        boolean click(int position, int childPosition) {
            selectArray.get(position).put(childPosition, !selectArray.get(position).get(childPosition));
            mAdapter.notifyChildChanged(position, childPosition);
            return selectArray.get(position).get(childPosition);
        }

        /**
         * select and deselect notify the adapter only when the state really changes, so a sweep
         * redraws only the cells that flip.
         */
        void select(int groupPosition,int childPosition){
            if(!selectArray.get(groupPosition).get(childPosition)) {
                selectArray.get(groupPosition).put(childPosition, true);
                mAdapter.notifyChildChanged(groupPosition, childPosition);
            }
        }

        void deselect(int groupPosition,int childPosition){
            if(selectArray.get(groupPosition).get(childPosition)) {
                selectArray.get(groupPosition).put(childPosition, false);
                mAdapter.notifyChildChanged(groupPosition, childPosition);
            }
        }

        /**
         * Each call first deselects everything and drops the old pending list; a null or empty
         * condition leaves all cells unselected with nothing pending. The condition is copied, so
         * removing keys as they are applied leaves the caller's list alone.
         */
        public void filter(List<Integer> condition) {
            cancelAll();
            if (condition != null&&!condition.isEmpty())
                filter = new LinkedList<>(condition);
        }

        public List<Integer> getFilter() {
            if (filter == null) return Collections.emptyList();
            return filter;
        }

        /**
         * If the cell's league key is pending it is taken out of the list and the cell is marked
         * selected, so each pending occurrence is applied once; the table entry after that step is
         * returned.
         */
        boolean isSelected(int position,int childPosition) {
            if (filter != null) {
                int id = listMap.get(keys.get(position)).get(childPosition).getKey();
                int fp = filter.indexOf(id);
                if (fp > -1) {
                    filter.remove(fp);
                    selectArray.get(position).put(childPosition, true);
                }
            }
            return selectArray.get(position).get(childPosition);
        }

        void selectAll(){
            for (int i = 0; i < keys.size(); i++) {
                for (int j = 0; j < listMap.get(keys.get(i)).size(); j++) {
                    select(i,j);
                }
            }
        }

        void cancelAll(){
            filter = null;
            for (int i = 0; i < keys.size(); i++) {
                for (int j = 0; j < listMap.get(keys.get(i)).size(); j++) {
                    deselect(i,j);
                }
            }
        }

        /**
         * isSelected runs before the toggle so a pending key is applied first; a cell whose key
         * was pending therefore ends up unselected, just like one that was already selected.
         */
        void reverse() {
            for (int i = 0; i < keys.size(); i++) {
                for (int j = 0; j < listMap.get(keys.get(i)).size(); j++) {
                    isSelected(i,j);
                    click(i,j);
                }
            }
        }

        /**
         * The first sweep applies every pending key, including those of cells never bound on
         * screen, so the result does not depend on how far the list was scrolled.
         */
        ArrayList<java.lang.Integer> getSelectionKey() {
            for (int i = 0; i < keys.size(); i++) {
                for (int j = 0; j < listMap.get(keys.get(i)).size(); j++) {
                    isSelected(i,j);
                }
            }
            ArrayList<java.lang.Integer> selections = new ArrayList<>();
            // valueAt(j) matches child j because each group's entries were put under keys 0 to n-1
            // in order; keys come out group by group in sorted letter order.
            for (int i = 0; i < selectArray.size(); i++) {
                for(int j=0;j<selectArray.get(i).size();j++){
                    if(selectArray.get(i).valueAt(j))
                        selections.add(listMap.get(keys.get(i)).get(j).getKey());
                }
            }
            return selections;
        }
    }

    /**
     * One group per sorted letter; every group has a header showing its letter and none has a
     * footer.
     */
    private class GroupedAdapter extends GroupedRecyclerViewAdapter{

        GroupedAdapter(Context context) {
            super(context);
        }

        @Override
        public int getGroupCount() {
            return keys.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return listMap.get(keys.get(groupPosition)).size();
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            return true;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public int getHeaderLayout(int viewType) {
            return R.layout.match_live_group_header;
        }

        @Override
        public int getFooterLayout(int viewType) {
            return 0;
        }

        @Override
        public int getChildLayout(int viewType) {
            return R.layout.match_live_filter_item;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            ((TextView) holder.get(R.id.text)).setText(keys.get(groupPosition));
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            TextView textView = (TextView) holder.get(R.id.league_name);
            LeagueListItem item = listMap.get(keys.get(groupPosition)).get(childPosition);
            // Shows the league name followed by its count in brackets, so a count of 12 reads
            // name(12).
            textView.setText(item.getLeague()+"("+item.getCount()+")");
            // The listener captures this bind's positions; after a data change a rebind installs a
            // new one.
            textView.setOnClickListener(v -> {
                mTracker.click(groupPosition, childPosition);
                if (onChange != null) onChange.run();
            });
            // The activated state mirrors the table, with any pending key for this league applied
            // first by isSelected.
            textView.setActivated(mTracker.isSelected(groupPosition, childPosition));
        }
    }

    /**
     * Spreads spacing across three columns so outer edges and gaps between cells are equal,
     * counting columns from each group's first child rather than from the adapter position.
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount = 3;
        private int spacing = ScreenSizeUtil.dp2px(getContext(),10);
        private boolean includeEdge=true;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position

            int type = mAdapter.judgeType(position);
            // Headers get no offset; only child cells are spaced.
            if(type!= GroupedRecyclerViewAdapter.TYPE_CHILD)return;

            int group = mAdapter.getGroupPositionForPosition(position);
            int child = mAdapter.getChildPositionForPosition(group, position);

            int column = child % spanCount; // item column

            if (includeEdge) {
                // With spacing 30 px, columns 0, 1 and 2 get left/right 30/10, 20/20 and 10/30, so
                // both outer edges are 30 and each inner gap is 10 + 20 = 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only a group's first row gets top space, so the space above it equals the
                // bottom-only space between later rows.
                if (child < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the spacing is split only between columns, outer sides stay at
                // zero, and top space starts from the second row.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (child >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
