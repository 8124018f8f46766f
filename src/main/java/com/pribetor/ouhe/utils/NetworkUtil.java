/*
 * Replaces the content of a ViewGroup or a RecyclerView with a status view: empty data, loading, a
 * login prompt or an error message. Each RecyclerView method builds a new
 * SectionedRecyclerViewAdapter holding a single one-row section and sets it along with a new
 * LinearLayoutManager, so any earlier adapter and its items are dropped. The three
 * dealFailedNetwork overloads take a response code and a message and pick which view to show. A
 * code equal to API_SUCCESS_CODE counts as a successful call that returned no data. The
 * NetworkActivity overload sets a NetworkErrorFragment or opens LoginActivity instead of filling a
 * list.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.NetworkActivity;
import com.pribetor.ouhe.fragments.NetworkErrorFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import org.apache.commons.lang3.StringUtils;

public class NetworkUtil {

    /**
     * message为空时保留布局中默认的提示文字
     */
    public static void showNoData(ViewGroup container, String message,boolean isCenterImgShow) {
        // clear the container before adding the empty view
        container.removeAllViews();

        // Inflating with a null root and attach set to false drops the layout params declared on
        // the layout's root element; addView below then gives the view the container's default
        // params.
        View noDataView = LayoutInflater.from(container.getContext()).inflate(R.layout.default_network_empty, null, false);

        // GONE rather than INVISIBLE, so the hidden image also gives up its space in the layout.
        if(!isCenterImgShow){
            noDataView.findViewById(R.id.error_image).setVisibility(View.GONE);
        }

        // StringUtils.isNotBlank is false for null, empty and whitespace-only text, so such a
        // message leaves the layout's own text in place.
        if (StringUtils.isNotBlank(message)) {
            ((TextView) noDataView.findViewById(R.id.error_message)).setText(message);
        }

        container.addView(noDataView);
    }

    /**
     * One-row section that shows its layout as inflated; nothing is bound, so only the layout's
     * static content appears. Used for the loading layout.
     */
    private static class RequiringDataSection extends StatelessSection {

        public RequiringDataSection(SectionParameters sectionParameters) {
            super(sectionParameters);
        }

        @Override
        public int getContentItemsTotal() {
            // Always one row, so the adapter holds exactly the single loading row.
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new RequiringDataViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        }

        private class RequiringDataViewHolder extends RecyclerView.ViewHolder {
            public RequiringDataViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * One-row section for the login prompt; showLogin gives it the network_require_login layout,
     * whose network_login button opens LoginActivity. Nothing is bound per position.
     */
    private static class LoginSection extends StatelessSection {

        public LoginSection(SectionParameters sectionParameters) {
            super(sectionParameters);
        }

        @Override
        public int getContentItemsTotal() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            ((Button) view.findViewById(R.id.network_login)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is attached once, when the holder is created, rather than in
                    // onBindItemViewHolder. It starts LoginActivity from the clicked view's own
                    // context, so the section keeps no Context of its own.
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                }
            });

            return new RequiringDataViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        }

        private class RequiringDataViewHolder extends RecyclerView.ViewHolder {
            public RequiringDataViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * 显示空数据
     */
    public static void showNoData(Context context, RecyclerView recyclerView) {
        // Empty data reuses the error layout and ErrorSection, with a fixed message in place of a
        // failure reason.
        showError(context, recyclerView, "\u6682\u65e0\u6570\u636e");
    }

    /**
     * 显示登录
     */
    public static void showLogin(Context context, RecyclerView recyclerView) {

        // A new adapter is built on every call, and setAdapter replaces whatever adapter the list
        // held before.
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.network_require_login)
                .build();
        // The login prompt uses the login section, so its login button opens LoginActivity.
        sectionAdapter.addSection(new LoginSection(sectionParameters));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * Shows default_network_loading as the list's single row and replaces any adapter already set,
     * as the other RecyclerView methods here do.
     */
    public static void showRequiringData(Context context, RecyclerView recyclerView) {

        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.default_network_loading)
                .build();
        sectionAdapter.addSection(new RequiringDataSection(sectionParameters));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * 显示错误设置，展示失败的原因
     */
    public static void showError(Context context, RecyclerView recyclerView, String failedMessage) {

        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        SectionParameters sectionParameters = SectionParameters.builder()
                .itemResourceId(R.layout.default_network_empty)
                .build();
        // The message is passed to ErrorSection unchanged; a blank one is replaced there, when the
        // row's holder is created.
        sectionAdapter.addSection(new ErrorSection(sectionParameters, failedMessage));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * One-row section that writes a message into the error_message view of its layout. The text is
     * set when the holder is created, not in onBindItemViewHolder, so it is the message the
     * section held at that moment.
     */
    public static class ErrorSection extends StatelessSection {

        /**
         * Not final: getItemViewHolder overwrites it with the fallback text the first time it
         * finds it blank, and later holders reuse that text.
         */
        private String failedMessage;

        public ErrorSection(SectionParameters sectionParameters, String failedMessage) {
            super(sectionParameters);
            this.failedMessage = failedMessage;
        }

        @Override
        public int getContentItemsTotal() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            TextView messageTv = view.findViewById(R.id.error_message);
            // When StringUtil.isBlank reports the message blank, a fixed fallback message takes
            // its place.
            if (StringUtil.isBlank(failedMessage)) {
                failedMessage = "\u83b7\u53d6\u7f51\u7edc\u6570\u636e\u53d1\u751f\u9519\u8bef";
            }
            messageTv.setText(failedMessage);
            return new NoDataViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        }

        private static class NoDataViewHolder extends RecyclerView.ViewHolder {
            public NoDataViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * 网络请求失败时在容器中显示空数据或错误信息
     */
    public static void dealFailedNetwork(String failedCode, String failedMessage, ViewGroup container) {
        // Unlike the RecyclerView overload, this one has no login branch: a not-logged-in code
        // gets the same coded error text as any other failure. For example, code "500" with
        // message "timeout" shows "500: timeout", and a null code shows the message alone.
        String errorMessage;
        if (failedCode != null && AlphaBallConstants.API_SUCCESS_CODE.equals(failedCode)) {
            // An empty message makes showNoData keep the layout's default text, shown with the
            // image.
            NetworkUtil.showNoData(container, "", true);
        } else {
            if (failedCode != null) {
                errorMessage = failedCode + ": " + failedMessage;
            } else {
                errorMessage = failedMessage;
            }
            NetworkUtil.showNoData(container, errorMessage,true);
        }
    }

    /**
     * Handles a failure inside a NetworkActivity. Every branch except the not-logged-in one builds
     * a NetworkErrorFragment, gives it the page title and a message as arguments, and hands it to
     * activity.setFragment. The success code gets a fixed no-data message and the low-priority
     * code a fixed permission message. Any other code, or a null code, gets the raw failedMessage
     * without the code prefix that the other overloads add.
     */
    public static void dealFailedNetwork(String failedCode, String failedMessage, NetworkActivity activity,String pageTitle) {

        if (failedCode != null) {
            if (AlphaBallConstants.API_SUCCESS_CODE.equals(failedCode)) {
                Fragment fragment = new NetworkErrorFragment();
                Bundle args=new Bundle();
                // The fragment receives its text and title only through these two Bundle keys.
                args.putString("network_message_string","\u6682\u65e0\u6570\u636e");
                args.putString("pageTitle",pageTitle);
                fragment.setArguments(args);
                activity.setFragment(fragment);
            } else if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(failedCode)) {
                // No fragment is set in this case; LoginActivity is started on top of the current
                // activity.
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else if (AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY.equals(failedCode)) {
                Fragment fragment = new NetworkErrorFragment();
                Bundle args=new Bundle();
                args.putString("network_message_string","\u7528\u6237\u6743\u9650\u4e0d\u8db3");
                args.putString("pageTitle",pageTitle);
                fragment.setArguments(args);
                activity.setFragment(fragment);
            } else {
                Fragment fragment = new NetworkErrorFragment();
                Bundle args=new Bundle();
                args.putString("pageTitle",pageTitle);
                args.putString("network_message_string",failedMessage);
                fragment.setArguments(args);
                activity.setFragment(fragment);
            }
        } else {
            // A null code is handled exactly like an unknown one: the raw message with the page
            // title.
            Fragment fragment = new NetworkErrorFragment();
            Bundle args=new Bundle();
            args.putString("pageTitle",pageTitle);
            args.putString("network_message_string",failedMessage);
            fragment.setArguments(args);
            activity.setFragment(fragment);
        }
    }

    /**
     * 网络请求失败时在列表中显示空数据、登录提示或错误信息
     */
    public static void dealFailedNetwork(String failedCode, String failedMessage, Context context, RecyclerView recyclerView) {
        // Checked in order: the success code shows the empty view, the not-logged-in code shows
        // the login prompt, and anything else shows the error row. For example, code "500" with
        // message "timeout" becomes "500: timeout", and a null code passes the message alone.
        String errorMessage;
        if (failedCode != null && AlphaBallConstants.API_SUCCESS_CODE.equals(failedCode)) {
            NetworkUtil.showNoData(context, recyclerView);
        } else if (failedCode != null && AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(failedCode)) {
            NetworkUtil.showLogin(context, recyclerView);
        } else {
            if (failedCode != null) {
                errorMessage = failedCode + ": " + failedMessage;
            } else {
                errorMessage = failedMessage;
            }
            NetworkUtil.showError(context, recyclerView, errorMessage);
        }
    }
}
