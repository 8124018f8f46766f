/*
 * Immutable description of a load's progress: a State plus, for errors, the server code and
 * message. Shared constants cover loading, success, end of data and no initial data; error()
 * builds the rest.
 */
package com.pribetor.ouhe.repository;

import com.pribetor.ouhe.AlphaBallConstants;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class NetworkState {


    public enum State {
        RUNNING,
        SUCCESS,
        NO_MORE_DATA,
        FAILED,
        NO_DATA_INIT
    }


    private NetworkState.State mState;

    private String mCode;

    private String mMsg;

    public final static NetworkState SUCCESS = new NetworkState(State.SUCCESS);
    public final static NetworkState LOADING = new NetworkState(State.RUNNING);
    public final static NetworkState NO_MORE_DATA = new NetworkState(State.NO_MORE_DATA);

    public final static NetworkState NO_DATA_INIT = new NetworkState(State.NO_DATA_INIT);

    private NetworkState() {
    }


    private NetworkState(State state) {
        mState = state;

    }

    /**
     * The success code passed as an error counts as end of data, not failure. For example,
     * error(API_SUCCESS_CODE, msg) has state NO_MORE_DATA, but because it carries a code it is not
     * equal to the NO_MORE_DATA constant, whose code is null.
     */
    private NetworkState(String code, String msg) {

        if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
            mState = State.NO_MORE_DATA;
        } else {
            mState = State.FAILED;
        }
        mCode = code;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public State getState() {
        return mState;
    }

    public String getCode() {
        return mCode;
    }

    public static NetworkState error(String code, String msg) {
        return new NetworkState(code, msg);
    }

    /**
     * Compares state and code but not the message, so error("E1", "a") equals error("E1", "b");
     * hashCode uses the same two fields to stay consistent with it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkState that = (NetworkState) o;

        return new EqualsBuilder()
                .append(mState, that.mState)
                .append(mCode, that.mCode)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mState)
                .append(mCode)
                .toHashCode();
    }

    @Override
    public String toString() {
        return "NetworkState{" +
                "mState=" + mState +
                ", mCode='" + mCode + '\'' +
                ", mMsg='" + mMsg + '\'' +
                '}';
    }
}
