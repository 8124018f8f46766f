/*
 * Holds one list row, caches its child views by id, and makes the whole row clickable when a
 * listener is given. findViewById searches the row for an id once and answers later calls from the
 * map. text uses it to set a TextView's text and returns the holder so calls can be chained.
 * Clicks reach the listener with a null parent, the clicked view, the adapter position and the
 * item id.
 */
package com.pribetor.ouhe.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧式文本加载适配器
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Only views that were found are stored, so an id missing from the row is searched again on
     * every call.
     */
    private Map<Integer, View> viewMap = new HashMap<>();
    private AdapterView.OnItemClickListener mListener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);

        if (null != listener) {
            mListener = listener;
            itemView.setOnClickListener(this);
            //设置点击效果
            if (null == itemView.getBackground()) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = itemView.getContext().getTheme();
                // Padding is saved first because setting a background drawable can replace the
                // view's padding with the drawable's own; it is restored afterwards.
                int top = itemView.getPaddingTop();
                int bottom = itemView.getPaddingBottom();
                int left = itemView.getPaddingLeft();
                int right = itemView.getPaddingRight();
                // If the theme does not resolve selectableItemBackground, the background stays
                // empty and only the padding is reapplied.
                if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                    itemView.setBackgroundResource(typedValue.resourceId);
                }
                itemView.setPadding(left, top, right, bottom);
            }
        }
    }

    public BaseViewHolder text(int viewId, CharSequence text) {
        View view = findViewById(viewId);
        // Ids that are missing, or that belong to views that are not TextViews, are ignored rather
        // than throwing.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public <T extends View> T findViewById(int viewId) {
        View view = viewMap.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            if (null != view) {
                viewMap.put(viewId, view);
            }
        }
        // This cast is unchecked, so a wrong type argument fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;

    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an adapter update is
        // still pending, so listeners need to handle -1.
        mListener.onItemClick(null, view, getAdapterPosition(), getItemId());
    }
}
