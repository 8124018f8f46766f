/*
 * Switches a FrameLayout between its own XML children and inflated state layouts for loading,
 * empty, error, not-logged-in and no-permission, driven by a NetworkState. onFinishInflate records
 * the XML children as content. setState has hideCurrent hide whatever the current state shows,
 * then shows the new state's view, inflating each state layout on first use and caching it by
 * layout id. The retry and no-permission listeners are attached only when their views are first
 * inflated, so they must be set before that.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.repository.NetworkState;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NetworkStateLayout extends FrameLayout {
    /**
     * Captured once in onFinishInflate; state views added later by hideState are not part of this
     * list.
     */
    private List<View> mContentViews = new ArrayList<>();
    /**
     * State views keyed by their layout resource id, filled lazily by hideState.
     */
    private SparseArray<View> mStateViews = new SparseArray<>();

    /**
     * Null until the first setState, which treats it as SUCCESS before switching views.
     */
    private NetworkState mCurrentState;
    private int mLoadingRes;
    private int mEmptyRes;
    private int mErrorRes;
    private int mloginRes;
    private int mNoPermissionRes;
    @Nullable
    private View.OnClickListener mRetryListener;
    @Nullable
    private View.OnClickListener mNoPermissionListener;

    /**
     * Each state layout can be overridden by an attribute and falls back to a default layout; the
     * no-permission layout cannot be overridden.
     */
    public NetworkStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.NetworkStateLayout, 0, 0);
        try {
            mLoadingRes = typedArray.getResourceId(
                    R.styleable.NetworkStateLayout_loading_state,
                    R.layout.default_network_loading);
            mEmptyRes = typedArray.getResourceId(
                    R.styleable.NetworkStateLayout_empty_state,
                    R.layout.default_network_empty);
            mErrorRes = typedArray.getResourceId(
                    R.styleable.NetworkStateLayout_error_state,
                    R.layout.default_network_error);
            mloginRes = typedArray.getResourceId(R.styleable.NetworkStateLayout_no_login,
                    R.layout.default_network_unlogin);

            mNoPermissionRes = R.layout.default_network_no_permission;
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    public void setState(NetworkState networkState) {
        if (networkState == null) {
            return;
        }

        if (NetworkState.SUCCESS.equals(mCurrentState) && NetworkState.LOADING.equals(networkState)) {
            // 已处于 SUCCESS 时忽略 LOADING 状态更新
            return;
        }


        // On the first call the content is assumed visible, so hideCurrent hides the content views
        // before the new state's view appears.
        if (mCurrentState == null) {
            mCurrentState = NetworkState.SUCCESS;
        }

        // FAILED is handled even when it equals the current state, so a repeated failure re-shows
        // the view and refreshes the message; the error code chooses between the login,
        // no-permission and generic error views.
        if (networkState.getState() == NetworkState.State.FAILED) {
            if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(networkState.getCode())) {
                hideState(mloginRes, false);
            } else if (AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY.equals(networkState.getCode())) {
                hideState(mNoPermissionRes, false);
            } else {
                hideState(mErrorRes, false);
                View view = mStateViews.get(mErrorRes);
                TextView errorMsgTextView = (TextView) view.findViewById(R.id.error_msg);
                // A blank code shows a fixed network-error message; otherwise the state's own
                // message is shown.
                if (StringUtils.isBlank(networkState.getCode())) {
                    errorMsgTextView.setText("网络错误, 请检查网络连接");
                } else {
                    errorMsgTextView.setText(networkState.getMsg());
                }
            }
        } else if (!networkState.equals(mCurrentState)) {
            // A state not listed here falls to default: no view changes, but mCurrentState is
            // still updated below.
            switch (networkState.getState()) {
                case RUNNING:
                    hideState(mLoadingRes, false);
                    break;
                case NO_MORE_DATA:
                    hideState(mEmptyRes, false);
                    break;
                case SUCCESS:
                    hideContent(false);
                    break;
                default:
                    break;
            }
        } else {
            return;
        }
        // Recorded only after the views have switched, because the next hideCurrent reads it to
        // know what to hide.
        mCurrentState = networkState;
    }

    /**
     * Returns the same field as getState.
     */
    public NetworkState getCurrentState() {
        return mCurrentState;
    }

    public NetworkState getState() {
        return mCurrentState;
    }

    public void setOnRetryListener(@Nullable View.OnClickListener listener) {
        mRetryListener = listener;
    }

    public void setNoPermissionListener(@Nullable View.OnClickListener listener) {
        mNoPermissionListener = listener;
    }

    /**
     * Showing content first hides the current state's view; hiding content only sets the XML
     * children to INVISIBLE.
     */
    private void hideContent(boolean isHidden) {
        int visibility;
        if (isHidden) {
            visibility = INVISIBLE;
        } else {
            hideCurrent();
            visibility = VISIBLE;
        }


        for (View view : mContentViews) {
            view.setVisibility(visibility);
        }
    }

    private void hideState(int stateResId, boolean isHidden) {
        // A resource id of -1 is ignored, so nothing is hidden or shown for it.
        if (stateResId == -1) {
            return;
        }
        int visibility;
        if (isHidden) {
            visibility = INVISIBLE;
        } else {
            hideCurrent();
            visibility = VISIBLE;
        }
        // A state view that does not exist yet is inflated, added as a child and cached, even when
        // the call is hiding it.
        if (mStateViews.get(stateResId) == null) {
            View view = LayoutInflater.from(getContext())
                    .inflate(stateResId, this, false);
            addView(view);
            mStateViews.put(stateResId, view);

            // The retry listener is attached only if it was set before the error view was first
            // inflated.
            if (stateResId == mErrorRes && mRetryListener != null) {
                View retryBtn = view.findViewById(R.id.retry_button);
                if (retryBtn != null) {
                    retryBtn.setOnClickListener(mRetryListener);
                }
            } else if (stateResId == mloginRes) {
                View loginBtn = view.findViewById(R.id.login_button);

                loginBtn.setOnClickListener(v -> {
                    Intent intent = new Intent(view.getContext(), LoginActivity.class);
                    view.getContext().startActivity(intent);
                });

            } else if (stateResId == mNoPermissionRes && mNoPermissionListener != null) {
                View buyBtn = view.findViewById(R.id.buy_button);
                buyBtn.setOnClickListener(mNoPermissionListener);
            }
        }
        // Applies the visibility to both newly inflated and cached views.
        mStateViews.get(stateResId).setVisibility(visibility);
    }

    /**
     * Uses the same state-to-view mapping as setState, so whatever the current state shows gets
     * hidden.
     */
    private void hideCurrent() {
        if (mCurrentState == null) return;

        switch (mCurrentState.getState()) {
            case RUNNING:
                hideState(mLoadingRes, true);
                break;
            case NO_MORE_DATA:
                hideState(mEmptyRes, true);
                break;
            case SUCCESS:
                hideContent(true);
                break;
            case FAILED:
                if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN.equals(mCurrentState.getCode())) {
                    hideState(mloginRes, true);
                } else if (AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY.equals(mCurrentState.getCode())) {
                    hideState(mNoPermissionRes, true);
                } else {
                    hideState(mErrorRes, true);
                }
                break;
            default:
                break;
        }
    }
}
