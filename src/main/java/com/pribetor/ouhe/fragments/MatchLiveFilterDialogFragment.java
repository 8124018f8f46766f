/*
 * Lets the user pick which match category the live list shows and opens a per-category league
 * filter, saving both choices in a private SharedPreferences file. The caller passes a serialized
 * DialogListener and a type in the arguments. onViewCreated requests per-category match counts for
 * the binding, marks the stored category and wires the category rows and filter buttons. Picking a
 * category, or returning from MatchLiveFilterActivity, writes the new state and calls the
 * listener's onChange only when something changed, then dismisses the dialog. The static getters
 * let other code read the stored category and its league filter without opening the dialog.
 */
package com.pribetor.ouhe.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.MatchLiveFilterActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchListAmountRequest;
import com.pribetor.ouhe.databinding.MatchLiveFilterDialogBinding;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 赛程筛选
 */
public class MatchLiveFilterDialogFragment extends DialogFragment {
    /**
     * Category codes: they key the count map from the server, the stored currentType value and the
     * filter_condition_ preference suffix.
     */
    public static final int TYPE_ALL = 0; // 所有比赛
    public static final int TYPE_JC = 1; // 竞彩足球
    public static final int TYPE_BD = 2; // 北单
    public static final int TYPE_SFC = 3; // 胜负彩

    /**
     * Rebuilt from the arguments in onCreateView; it must be serializable because it travels in
     * the argument Bundle.
     */
    private DialogListener mListener;
    private MatchLiveFilterDialogBinding mBinding;
    /**
     * Category passed by the caller, -1 when absent; it is sent with the count request and hides
     * the filter buttons when it equals TYPE_SFC.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // Any failure while reading the arguments, including missing arguments, is reported as a
        // ClassCastException.
        try {
            mListener =
                (DialogListener) getArguments().getSerializable("listener");
            mType = getArguments().getInt("type", -1);
        } catch (Exception e) {
            throw new ClassCastException("listener must implement DialogListener");
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.match_live_filter_dialog,
            container,
            false
        );
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        HttpClient.request(
            Backend.Api.matchListAmount,
            new MatchListAmountRequest(mType),
            new LifefulApiCallBack<Map<Integer, Integer>>(
                new ApiCallback<Map<Integer, Integer>>() {
                    @Override
                    public void successCallback(Map<Integer, Integer> entity) {
                        // Counts are looked up by category code; the binding receives whatever the
                        // map holds for each code.
                        if (entity != null) {
                            mBinding.setAllNumber(entity.get(TYPE_ALL));
                            mBinding.setJcNumber(entity.get(TYPE_JC));
                            mBinding.setBdNumber(entity.get(TYPE_BD));
                            mBinding.setSfcNumber(entity.get(TYPE_SFC));
                        }
                    }

                    @Override
                    public void failedCallback(String code, String msg) {

                    }
                },
                null
            )
        );

        // These run right after the count request is sent, without waiting for it, so the rows
        // work before the counts arrive.
        resetActivated();
        initSelect();
        init2Filter();
    }

    /**
     * Stored category, TYPE_JC when nothing has been saved; it is read fresh on every call so
     * static callers see the latest commit.
     */
    public static int getCurrentType() {
        return App
            .getContext()
            .getSharedPreferences(
                "MatchLiveFilterDialogFragment",
                Context.MODE_PRIVATE
            )
            .getInt("currentType", MatchLiveFilterDialogFragment.TYPE_JC);
    }

    private void setCurrentType(int currentType) {
        SharedPreferences.Editor editor = App
            .getContext()
            .getSharedPreferences(
                "MatchLiveFilterDialogFragment",
                Context.MODE_PRIVATE
            )
            .edit();
        editor.putInt("currentType", currentType);
        // commit writes synchronously, so an immediate getCurrentType call already reads the new
        // value.
        editor.commit();
    }

    /**
     * Returns the league keys saved for a category, or null when none were ever saved. The keys
     * are kept as strings in a string set, so the list has no defined order and no duplicates; for
     * example, a stored set {"3", "17"} comes back as the integers 3 and 17.
     */
    public static ArrayList<Integer> getFilterCondition(int currentType) {
        Set<String> condition = App
            .getContext()
            .getSharedPreferences(
                "MatchLiveFilterDialogFragment",
                Context.MODE_PRIVATE
            )
            .getStringSet(
                "filter_condition_" + String.valueOf(currentType),
                null
            );
        ArrayList<Integer> list = null;
        if (condition != null) {
            list =
                new ArrayList<>(
                    Stream
                        .of(condition)
                        .map(Integer::parseInt)
                        .collect(Collectors.toList())
                );
        }
        return list;
    }

    private void setFilterCondition(
        int currentType,
        List<Integer> filterConditions
    ) {
        SharedPreferences.Editor editor = App
            .getContext()
            .getSharedPreferences(
                "MatchLiveFilterDialogFragment",
                Context.MODE_PRIVATE
            )
            .edit();
        // Keys are written as strings because SharedPreferences stores only string sets; duplicate
        // keys collapse into one.
        editor.putStringSet(
            "filter_condition_" + String.valueOf(currentType),
            Stream
                .of(filterConditions)
                .map(String::valueOf)
                .collect(Collectors.toSet())
        );
        editor.commit();
    }

    private void init2Filter() {
        // For TYPE_SFC all four filter buttons are hidden and no click handler is attached.
        if (mType == MatchLiveFilterDialogFragment.TYPE_SFC) {
            mBinding.allFilter.setVisibility(View.GONE);
            mBinding.jcFilter.setVisibility(View.GONE);
            mBinding.bdFilter.setVisibility(View.GONE);
            mBinding.sfcFilter.setVisibility(View.GONE);
            return;
        }
        final View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.all_filter:
                    start2Filter(TYPE_ALL);
                    break;
                case R.id.jc_filter:
                    start2Filter(TYPE_JC);
                    break;
                case R.id.bd_filter:
                    start2Filter(TYPE_BD);
                    break;
                case R.id.sfc_filter:
                    start2Filter(TYPE_SFC);
                    break;
            }
        };
        mBinding.allFilter.setOnClickListener(listener);
        mBinding.jcFilter.setOnClickListener(listener);
        mBinding.bdFilter.setOnClickListener(listener);
        mBinding.sfcFilter.setOnClickListener(listener);
    }

    @SuppressWarnings("deprecation")
	private void start2Filter(int type) {
        Intent intent = new Intent(getContext(), MatchLiveFilterActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 0);
    }

    @Override
    @SuppressWarnings("deprecation")
	public void onActivityResult(
        int requestCode,
        int resultCode,
        @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 is applied, and such a result must carry data and
        // RESULT_ARRAY because both are used directly; every outcome ends with dismiss.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            int resultType = data.getIntExtra("RESULT_TYPE", getCurrentType());
            ArrayList<Integer> resultArray = data.getIntegerArrayListExtra("RESULT_ARRAY");
            // Read before setFilterCondition below overwrites it; otherwise the comparison would
            // never find a change.
            ArrayList<Integer> lastFilterCondition = MatchLiveFilterDialogFragment.getFilterCondition(
                resultType
            );
            boolean refresh = false;
            // Refresh when the category changed or the league set differs, ignoring order. A
            // condition that was never saved is compared as {-1}, so any result counts as a
            // change. Example: stored {3, 5} and result [5, 3] for the current category means no
            // refresh, while result [3] means refresh.
            if (
                resultType != MatchLiveFilterDialogFragment.getCurrentType() ||
                !new HashSet<Integer>(
                    lastFilterCondition == null ?
                        new ArrayList<Integer>(
                            Arrays.asList(-1)
                        ) :
                        lastFilterCondition
                )
                    .equals(new HashSet<Integer>(resultArray))
            ) {
                refresh = true;
            }
            setCurrentType(resultType);
            setFilterCondition(resultType, resultArray);
            // 只有条件发生了改变才需要刷新比赛列表
            if (refresh) {
                mListener.onChange();
            }
        }
        dismiss();
    }

    private void initSelect() {
        // Each row saves its category and calls onChange only when it differs from the stored one;
        // the dialog closes after any row click.
        final View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.all:
                    if (
                        MatchLiveFilterDialogFragment.getCurrentType() !=
                        MatchLiveFilterDialogFragment.TYPE_ALL
                    ) {
                        setCurrentType(MatchLiveFilterDialogFragment.TYPE_ALL);
                        mListener.onChange();
                    }
                    break;
                case R.id.jc:
                    if (
                        MatchLiveFilterDialogFragment.TYPE_JC !=
                        MatchLiveFilterDialogFragment.getCurrentType()
                    ) {
                        setCurrentType(MatchLiveFilterDialogFragment.TYPE_JC);
                        mListener.onChange();
                    }
                    break;
                case R.id.bd:
                    if (
                        MatchLiveFilterDialogFragment.TYPE_BD !=
                        MatchLiveFilterDialogFragment.getCurrentType()
                    ) {
                        setCurrentType(MatchLiveFilterDialogFragment.TYPE_BD);
                        mListener.onChange();
                    }
                    break;
                case R.id.sfc:
                    if (
                        MatchLiveFilterDialogFragment.TYPE_SFC !=
                        MatchLiveFilterDialogFragment.getCurrentType()
                    ) {
                        setCurrentType(MatchLiveFilterDialogFragment.TYPE_SFC);
                        mListener.onChange();
                    }
                    break;
            }
            dismiss();
        };
        mBinding.all.setOnClickListener(listener);
        mBinding.jc.setOnClickListener(listener);
        mBinding.bd.setOnClickListener(listener);
        mBinding.sfc.setOnClickListener(listener);
        // Cancel closes the dialog without changing anything.
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Highlights the icon and count of the stored category and clears the others; it runs once per
     * view because every selection dismisses the dialog.
     */
    private void resetActivated() {
        mBinding.allI.setActivated(
            MatchLiveFilterDialogFragment.getCurrentType() ==
            MatchLiveFilterDialogFragment.TYPE_ALL
        );
        mBinding.allCount.setActivated(
            MatchLiveFilterDialogFragment.getCurrentType() ==
            MatchLiveFilterDialogFragment.TYPE_ALL
        );
        mBinding.jcI.setActivated(
            MatchLiveFilterDialogFragment.TYPE_JC ==
            MatchLiveFilterDialogFragment.getCurrentType()
        );
        mBinding.jcCount.setActivated(
            MatchLiveFilterDialogFragment.TYPE_JC ==
            MatchLiveFilterDialogFragment.getCurrentType()
        );
        mBinding.bdI.setActivated(
            MatchLiveFilterDialogFragment.TYPE_BD ==
            MatchLiveFilterDialogFragment.getCurrentType()
        );
        mBinding.bdCount.setActivated(
            MatchLiveFilterDialogFragment.TYPE_BD ==
            MatchLiveFilterDialogFragment.getCurrentType()
        );
        mBinding.sfcI.setActivated(
            MatchLiveFilterDialogFragment.TYPE_SFC ==
            MatchLiveFilterDialogFragment.getCurrentType()
        );
        mBinding.sfcCount.setActivated(
            MatchLiveFilterDialogFragment.TYPE_SFC ==
            MatchLiveFilterDialogFragment.getCurrentType()
        );
    }

    /**
     * Extends Serializable so an implementation can be put in the arguments Bundle with
     * putSerializable.
     */
    public interface DialogListener extends Serializable {
        void onChange();
    }
}
