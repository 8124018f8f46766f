// Stand-in for GroupedRecyclerViewAdapter (not served by the registry): only the members the app calls.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {
    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children always get one span; the library asks an overridable child span size.
                return adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD ? 1 : getSpanCount();
            }
        });
    }
}
