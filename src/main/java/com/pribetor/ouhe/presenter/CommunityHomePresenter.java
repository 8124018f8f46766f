/*
 * Drives the like, collect and image-tap actions of one short article item. bindingOther gives
 * each binding fresh LiveData for like state, like count, collect state and collect count.
 * Observers copy every change in those values back into the model, and a new presenter is built on
 * the same objects. Likes change the screen at once and reach the server only after a delay, with
 * the last confirmed state deciding whether a request is needed and what to restore on failure.
 * Collects wait for the server before anything on screen changes.
 */
package com.pribetor.ouhe.presenter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.ContentImageActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Community;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CancelLikeApiRequest;
import com.pribetor.ouhe.api.request.HandleContentApiRequest;
import com.pribetor.ouhe.databinding.CommunityArticleShortNewBinding;
import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomePresenter {
    /**
     * Milliseconds the like request waits after the first click, so quick repeated taps settle on
     * one final state before anything is sent.
     */
    private static final long LIKE_DELAYED = 3000;
    ArticleShortModel mModel;
    MutableLiveData<Integer> mIsLike;
    MutableLiveData<Integer> mLikeNumber;
    private MutableLiveData<Integer> mIsCollect;
    private MutableLiveData<Integer> mCollectNumber;
    private Handler mHandler;
    /**
     * True while a delayed like request is queued; clicks during that window still change the
     * screen but queue nothing new.
     */
    private boolean likeUpdading = false;
    /**
     * Last like state and count the server is known to hold. They are seeded from the LiveData,
     * changed only by successful like requests, and restored when a request fails.
     */
    int mRealIsLike;
    int mRealLikeNumber;

    private CommunityHomePresenter(ArticleShortModel mModel, MutableLiveData<Integer> mIsLike, MutableLiveData<Integer> mLikeNumber,MutableLiveData<Integer> mIsCollect,
                                   MutableLiveData<Integer> mCollectNumber) {
        this.mModel = mModel;
        this.mIsLike = mIsLike;
        this.mLikeNumber = mLikeNumber;
        this.mIsCollect = mIsCollect;
        this.mCollectNumber = mCollectNumber;
        // Null LiveData values count as not liked and zero likes.
        this.mRealIsLike = this.mIsLike.getValue() == null ? 0 : this.mIsLike.getValue();
        this.mRealLikeNumber = this.mLikeNumber.getValue() == null ? 0 : this.mLikeNumber.getValue();
    }

    public static void bindingOther(CommunityArticleShortNewBinding binding, ArticleShortModel model, int position, LifecycleOwner lifecycleOwner) {
        binding.setLifecycleOwner(lifecycleOwner);
        Observer<Integer> likeNumberObserver = integer -> model.setLikeNumber(integer);
        Observer<Integer> isLikeObserver = integer -> model.setIsLike(integer);
        Observer<Integer> isCollectObserver = integer -> model.setIsCollect(integer);
        Observer<Integer> collectNumberObserver = integer -> model.setCollectNumber(integer);
        // Bindings are reused across items, so observers on the previous bind's LiveData are
        // removed first; otherwise they could keep writing into the earlier model.
        if (binding.getLikeNumber() != null) {
            binding.getLikeNumber().removeObservers(lifecycleOwner);
        }
        if (binding.getIsLike() != null) {
            binding.getIsLike().removeObservers(lifecycleOwner);
        }
        if (binding.getCollectNumber() != null) {
            binding.getCollectNumber().removeObservers(lifecycleOwner);
        }
        if (binding.getIsCollect() != null) {
            binding.getIsCollect().removeObservers(lifecycleOwner);
        }
        MutableLiveData<Integer> likeNumberMutableData = new MutableLiveData<>();
        likeNumberMutableData.setValue(model.getLikeNumber());
        binding.setLikeNumber(likeNumberMutableData);
        likeNumberMutableData.observe(lifecycleOwner, likeNumberObserver);
        MutableLiveData<Integer> isLikeMutableData = new MutableLiveData<>();
        isLikeMutableData.setValue(model.getIsLike());
        binding.setIsLike(isLikeMutableData);
        isLikeMutableData.observe(lifecycleOwner, isLikeObserver);

        MutableLiveData<Integer> isCollectMutableData = new MutableLiveData<>();
        isCollectMutableData.setValue(model.getIsCollect());
        binding.setIsCollect(isCollectMutableData);
        isCollectMutableData.observe(lifecycleOwner, isCollectObserver);

        MutableLiveData<Integer> collectNumberMutableData = new MutableLiveData<>();
        collectNumberMutableData.setValue(model.getCollectNumber());
        binding.setCollectNumber(collectNumberMutableData);
        collectNumberMutableData.observe(lifecycleOwner, collectNumberObserver);
        // The presenter shares these exact LiveData objects, so its setValue calls update the
        // bound views and, through the observers, the model as well.
        binding.setPresenter(new CommunityHomePresenter(model, isLikeMutableData, likeNumberMutableData,isCollectMutableData,collectNumberMutableData));
    }

    /**
     * Reads the like state from the model, which the observers keep in step with the LiveData
     * while the owner is active; a null count is treated as zero.
     */
    public void onLikeClick(View v) {
        int likeNumber = mModel.getLikeNumber() == null ? 0 : mModel.getLikeNumber();
        // When the item is not liked or the state is unknown, plays the like animation on like_img
        // and shows it as liked with the count raised by one.
        if(mModel.getIsLike() == null || mModel.getIsLike() == 0){
            View like = v.findViewById(R.id.like_img);
            AnimatorSet animator = (AnimatorSet)AnimatorInflater.loadAnimator(v.getContext(), R.animator.like_animator);
            animator.setTarget(like);
            animator.start();

            mIsLike.setValue(1);
            mLikeNumber.setValue(likeNumber + 1);
        } else {
            mIsLike.setValue(0);
            // Unliking floors the shown count at zero; for example, a count of 0 gives -1 here and
            // 0 is shown.
            likeNumber = likeNumber - 1;
            mLikeNumber.setValue(likeNumber >= 1 ? likeNumber : 0);
        }

        handleOnLikeClick();
    }

    // Sends the like state to the server after a delay, only when it differs from the last confirmed state.
    private void handleOnLikeClick() {
        if(mHandler == null) {
            // Created lazily on first use. The no-argument Handler binds to the calling thread's
            // Looper, so clicks must arrive on a thread that has one, such as the main thread.
            mHandler = new Handler();
        }

        if (likeUpdading) {
            return;
        }
        likeUpdading = true;

        // After the delay the runnable reads whatever state the clicks left. Example: like then
        // unlike within three seconds from a confirmed state of 0 leaves mIsLike at 0, equal to
        // mRealIsLike, so no request is sent.
        mHandler.postDelayed(() -> {
            likeUpdading = false;
            if(mIsLike.getValue() == null || mIsLike.getValue() == 0) {
                if (mRealIsLike == 0) {
                    return;
                }
                // Cancels with type 1; on success the confirmed count drops by one locally rather
                // than being read from the server's reply.
                HttpClient.request(Community.Api.cancelLike, new CancelLikeApiRequest(mModel.getContentId().longValue(), 1), new LifefulApiCallBack(new ApiCallback<Object>() {
                    @Override
                    public void successCallback(Object resp) {
                        mRealIsLike = 0;
                        mRealLikeNumber--;
                    }

                    @Override
                    public void failedCallback(String errCode, String message) {
                        Toast.makeText(App.getContext(), "取消失败:" + message, Toast.LENGTH_SHORT).show();
                        // On failure, the LiveData and the model both go back to the last
                        // confirmed state, which undoes the early screen change.
                        mIsLike.setValue(mRealIsLike);
                        mLikeNumber.setValue(mRealLikeNumber);
                        mModel.setIsLike(mRealIsLike);
                        mModel.setLikeNumber(mRealLikeNumber);
                    }
                }, null));
            } else {
                if (mRealIsLike == 1) {
                    return;
                }
                // Sends the like with type 1 and no extra value; on success the confirmed count
                // rises by one.
                HttpClient.request(Community.Api.handleContent, new HandleContentApiRequest(mModel.getContentId().longValue(), 1, null), new LifefulApiCallBack(new ApiCallback<Object>() {
                    @Override
                    public void successCallback(Object resp) {
                        mRealIsLike = 1;
                        mRealLikeNumber++;
                    }

                    @Override
                    public void failedCallback(String errCode, String message) {
                        Toast.makeText(App.getContext(), "点赞失败: " + message, Toast.LENGTH_SHORT).show();
                        mIsLike.setValue(mRealIsLike);
                        mLikeNumber.setValue(mRealLikeNumber);
                        mModel.setIsLike(mRealIsLike);
                        mModel.setLikeNumber(mRealLikeNumber);
                    }
                }, null));
            }
        }, LIKE_DELAYED);
    }

    public void onCollectClick(View view) {
        // The count is captured at click time, and both callbacks work from this snapshot, not
        // from the value at the moment the reply arrives.
        int collectNumber = mCollectNumber.getValue() == null ? 0 : mCollectNumber.getValue();
        if(mIsCollect.getValue() == null || mIsCollect.getValue() == 0) {
            // Collecting changes nothing on screen until the server succeeds; a failure only shows
            // a toast, so there is nothing to roll back.
            HttpClient.request(Community.Api.handleContent, new HandleContentApiRequest(mModel.getContentId().longValue(), 6, null), new LifefulApiCallBack(new ApiCallback<Object>() {
                @Override
                public void successCallback(Object resp) {
                    mIsCollect.setValue(1);
                    mCollectNumber.setValue(collectNumber + 1);
                    View collectImage = view.findViewById(R.id.collect_img);
                    AnimatorSet animator = (AnimatorSet)AnimatorInflater.loadAnimator(view.getContext(), R.animator.like_animator);
                    animator.setTarget(collectImage);
                    animator.start();
                }

                @Override
                public void failedCallback(String errCode, String message) {
                    Toast.makeText(App.getContext(), "收藏失败: " + message, Toast.LENGTH_SHORT).show();
                }
            }, null));
        } else {
            // Uncollect uses the cancel endpoint with type 6 and floors the count at zero on
            // success, so 0 stays 0 rather than becoming -1.
            HttpClient.request(Community.Api.cancelLike, new CancelLikeApiRequest(mModel.getContentId().longValue(), 6), new LifefulApiCallBack(new ApiCallback<Object>() {
                @Override
                public void successCallback(Object resp) {
                    mIsCollect.setValue(0);
                    int newCollectNumber = collectNumber - 1;
                    mCollectNumber.setValue(newCollectNumber >= 1 ? newCollectNumber : 0);
                }

                @Override
                public void failedCallback(String errCode, String message) {
                    Toast.makeText(App.getContext(), "取消失败:" + message, Toast.LENGTH_SHORT).show();
                }
            }, null));
        }
    }

    public void onImgClick(View view, int position, List<String> imgUrls) {
        // Opens ContentImageActivity with a copy of the image URLs under imgUrls and the tapped
        // index under currentPosition.
        Intent intent = new Intent(view.getContext(), ContentImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgUrls", new ArrayList<>(imgUrls));
        intent.putExtras(bundle);
        intent.putExtra("currentPosition", position);
        view.getContext().startActivity(intent);
    }
}
