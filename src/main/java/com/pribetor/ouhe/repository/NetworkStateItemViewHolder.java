/*
 * Footer row for a paged RecyclerView that shows the current NetworkState as a loading indicator,
 * an end-of-list note, an empty-list layout or a retry control. create() inflates the row.
 * bindTo() sets the visibility of every part on each call, so a recycled row never keeps a view
 * from an earlier state.
 */
package com.pribetor.ouhe.repository;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import com.pribetor.ouhe.R;

public class NetworkStateItemViewHolder extends RecyclerView.ViewHolder {

    private Runnable mRetryCallback;
    private View mLoading;
    private View mNoMoreData;
    private View mRetry;
    /**
     * When false, the end-of-list note is never shown, even for NO_MORE_DATA.
     */
    private boolean noMoreDataIsShow;

    private TextView mRetryText;
    private LinearLayout  noDataLayout;

    private NetworkStateItemViewHolder(View view, Runnable retryCallback,boolean noMoreDataIsShow) {
        super(view);
        mLoading = view.findViewById(R.id.loading);
        mNoMoreData = view.findViewById(R.id.no_more_data);
        mRetry = view.findViewById(R.id.retry);
        mRetryText =view.findViewById(R.id.retry_text);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        mRetryCallback = retryCallback;
        this.noMoreDataIsShow =noMoreDataIsShow;
    }

    public static NetworkStateItemViewHolder create(ViewGroup parent,
                                                    Runnable retryCallback, boolean noMoreDataIsShow) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_state_item_layout, parent, false);
        return new NetworkStateItemViewHolder(view, retryCallback,noMoreDataIsShow);
    }

    public void bindTo(NetworkState networkState) {
        // Matched by equals, which also compares the code, so only the code-less constants match
        // here; an error() built with the success code has NO_MORE_DATA state but does not show
        // the note.
        mLoading.setVisibility(toVisibility(networkState.equals(NetworkState.LOADING)));
        if(networkState.equals(NetworkState.NO_MORE_DATA) && noMoreDataIsShow) {
            mNoMoreData.setVisibility(View.VISIBLE);
        }else{
            mNoMoreData.setVisibility(View.GONE);
        }
        if(networkState.equals(NetworkState.NO_DATA_INIT)){
            noDataLayout.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.GONE);
        }
        // Checked by state rather than equals, so every failure shows the retry control whatever
        // its code.
        boolean isFailed = networkState.getState() == NetworkState.State.FAILED;
        mRetry.setVisibility(toVisibility(isFailed));
        if(isFailed){
            // The click runs the callback given at creation.
            mRetry.setOnClickListener(view -> mRetryCallback.run());
            // Shows the server message when it has text, otherwise a fixed fallback text.
            if(StringUtils.isNotBlank(networkState.getMsg())) {
                mRetryText.setText(networkState.getMsg());
            }else{
                mRetryText.setText("系统繁忙");
            }
        }
    }

    private int toVisibility(boolean constraint) {
        return constraint ? View.VISIBLE : View.GONE;
    }
}
