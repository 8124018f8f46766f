/*
 * Retrofit service interface for the community endpoints. Each method POSTs its request object as
 * the body to a relative path identical to the method name, resolved against the Retrofit base
 * URL. The reply is decoded into the declared response type by whatever converter the Retrofit
 * instance holds. Each returned Call is single-use: execute or enqueue it once, and clone it to
 * retry. The nested Api enum lists the same 25 names in the same order as the methods.
 */
package com.pribetor.ouhe.api;

import com.pribetor.ouhe.api.request.CancelLikeApiRequest;
import com.pribetor.ouhe.api.request.CommunityContentListApiRequest;
import com.pribetor.ouhe.api.request.CommunityFollowApiRequest;
import com.pribetor.ouhe.api.request.ContentDetailApiRequest;
import com.pribetor.ouhe.api.request.ContentReplyDetailApiRequest;
import com.pribetor.ouhe.api.request.ContentReplyDetailListApiRequest;
import com.pribetor.ouhe.api.request.ContentReplyListApiRequest;
import com.pribetor.ouhe.api.request.ContentVoteReplyApiRequest;
import com.pribetor.ouhe.api.request.DeleteContentApiRequest;
import com.pribetor.ouhe.api.request.DeleteContentReplyApiRequest;
import com.pribetor.ouhe.api.request.FollowingContentListApiRequest;
import com.pribetor.ouhe.api.request.FollowingListApiRequest;
import com.pribetor.ouhe.api.request.FollowingSearchApiRequest;
import com.pribetor.ouhe.api.request.HandleContentApiRequest;
import com.pribetor.ouhe.api.request.MyContentListApiRequest;
import com.pribetor.ouhe.api.request.MyContentReplyListApiRequest;
import com.pribetor.ouhe.api.request.MyFansListApiRequest;
import com.pribetor.ouhe.api.request.MyFocusListApiRequest;
import com.pribetor.ouhe.api.request.OtherUserInfoRequest;
import com.pribetor.ouhe.api.request.PostContentApiRequest;
import com.pribetor.ouhe.api.request.PostContentReplyApiRequest;
import com.pribetor.ouhe.api.request.UpdateAtStatusApiRequest;
import com.pribetor.ouhe.api.response.CommunityContentListApiResponse;
import com.pribetor.ouhe.api.response.ContentDetailApiResponse;
import com.pribetor.ouhe.api.response.ContentReplyDetailApiResponse;
import com.pribetor.ouhe.api.response.ContentReplyDetailListApiResponse;
import com.pribetor.ouhe.api.response.ContentReplyListApiResponse;
import com.pribetor.ouhe.api.response.FollowingContentListApiResponse;
import com.pribetor.ouhe.api.response.FollowingListApiResponse;
import com.pribetor.ouhe.api.response.MyContentListApiResponse;
import com.pribetor.ouhe.api.response.MyFocusOrFansResponse;
import com.pribetor.ouhe.api.response.OssApiResponse;
import com.pribetor.ouhe.api.response.OtherUserInfoResponse;
import com.pribetor.ouhe.api.response.PostContentReplyApiResponse;
import com.pribetor.ouhe.bean.OtherContentReplyItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 社区 接口
 *
 */
public interface Community {

    //发布内容
    @POST("postContent")
    Call<ApiResponse> postContent(@Body PostContentApiRequest request);

    //发布回复
    @POST("postContentReply")
    Call<PostContentReplyApiResponse> postContentReply(@Body PostContentReplyApiRequest request);

    //删除发帖
    @POST("deleteContent")
    Call<ApiResponse> deleteContent(@Body DeleteContentApiRequest request);

    //删除回复
    @POST("deleteContentReply")
    Call<ApiResponse> deleteContentReply(@Body DeleteContentReplyApiRequest request);

    //栏目操作
    @POST("handleContent")
    Call<ApiResponse> handleContent(@Body HandleContentApiRequest request);

    //取消点赞
    @POST("cancelLike")
    Call<ApiResponse> cancelLike(@Body CancelLikeApiRequest request);

    //查询贴子详情
    @POST("contentDetail")
    Call<ContentDetailApiResponse> contentDetail(@Body ContentDetailApiRequest request);

    //查询贴子回复列表
    @POST("contentReplyDetailList")
    Call<ContentReplyDetailListApiResponse> contentReplyDetailList(@Body ContentReplyDetailListApiRequest request);

    //查询贴子列表（最新、最热、综合）
    @POST("contentList")
    Call<CommunityContentListApiResponse> contentList(@Body CommunityContentListApiRequest request);

    //查询贴子回复列表
    @POST("contentReplyList")
    Call<ContentReplyListApiResponse> contentReplyList(@Body ContentReplyListApiRequest request);

    //查询他人帖子列表
    @POST("otherContentList")
    Call<MyContentListApiResponse> otherContentList(@Body MyContentListApiRequest request);

    //查询我关注的用户
    @POST("followingList")
    Call<FollowingListApiResponse> followingList(@Body FollowingListApiRequest request);

    //关注
    @POST("follow")
    Call<CommonResponse> follow(@Body CommunityFollowApiRequest request);

    //查询粉丝列表
    @POST("followersList")
    Call<MyFocusOrFansResponse> followersList(@Body MyFansListApiRequest request);

    //查询关注
    @POST("otherFollowingList")
    Call<MyFocusOrFansResponse> otherFollowingList(@Body MyFocusListApiRequest request);

    //查询回复
    @POST("otherContentReplyList")
    Call<BaseListResponse<OtherContentReplyItem>> otherContentReplyList(@Body MyContentReplyListApiRequest request);

    //查询其他人信息
    @POST("otherUserInfo")
    Call<OtherUserInfoResponse> otherUserInfo(@Body OtherUserInfoRequest request);

    //我的关注 帖子
    @POST("followingContentList")
    Call<FollowingContentListApiResponse> followingContentList(@Body FollowingContentListApiRequest request);

    //我的信息
    @POST("userInfo")
    Call<CommonResponse> userInfo(@Body ApiRequest request);

    //贴子回复-投票 接口
    @POST("contentVoteReply")
    Call<CommonResponse> contentVoteReply(@Body ContentVoteReplyApiRequest request);

    //oss地址
    @POST("oss")
    Call<OssApiResponse> oss(@Body ApiRequest request);

    //查询贴子详情回复详情
    @POST("contentReplyDetail")
    Call<ContentReplyDetailApiResponse> contentReplyDetail(@Body ContentReplyDetailApiRequest request);

    //查询贴子收藏列表
    @POST("contentCollectList")
    Call<CommunityContentListApiResponse> contentCollectList(@Body CommunityContentListApiRequest request);

    //关注搜索
    @POST("followingSearch")
    Call<MyFocusOrFansResponse> followingSearch(@Body FollowingSearchApiRequest request);

    /**
     * Posts UpdateAtStatusApiRequest to updateAtStatus and decodes the reply as CommonResponse,
     * whose data is one JSONObject.
     */
    @POST("updateAtStatus")
    Call<CommonResponse> updateAtStatus(@Body UpdateAtStatusApiRequest request);


    enum Api {

        /**
         * Like deleteContent, deleteContentReply, handleContent and cancelLike, this endpoint's
         * reply is a bare ApiResponse with no data type of its own.
         */
        postContent,
        /**
         * Unlike postContent, the reply decodes into PostContentReplyApiResponse.
         */
        postContentReply,
        deleteContent,
        deleteContentReply,
        handleContent,
        cancelLike,
        contentDetail,
        contentReplyDetailList,
        /**
         * contentList and contentCollectList share CommunityContentListApiRequest and
         * CommunityContentListApiResponse, differing only in path.
         */
        contentList,
        contentReplyList,
        /**
         * Reuses MyContentListApiRequest and MyContentListApiResponse rather than types of its
         * own.
         */
        otherContentList,  //查询他人帖子列表

        followingList,
        /**
         * Returns CommonResponse, as do userInfo, contentVoteReply and updateAtStatus.
         */
        follow, //关注、取消关注
        /**
         * followersList, otherFollowingList and followingSearch all decode into
         * MyFocusOrFansResponse, each with its own request type.
         */
        followersList, //查询粉丝列表
        otherFollowingList,  //查询关注
        /**
         * The only endpoint whose reply uses the generic BaseListResponse, here of
         * OtherContentReplyItem.
         */
        otherContentReplyList,  //查询他人回复
        /**
         * Takes OtherUserInfoRequest and decodes into OtherUserInfoResponse.
         */
        otherUserInfo,  //查询其他人信息

        /**
         * Distinct from followingList: this path decodes into FollowingContentListApiResponse,
         * while followingList decodes into FollowingListApiResponse.
         */
        followingContentList, //关注
        /**
         * userInfo and oss take the plain ApiRequest, carrying only its common fields.
         */
        userInfo, //我的信息
        contentVoteReply, //投票接口
        oss,
        contentReplyDetail,
        contentCollectList,
        followingSearch,

        updateAtStatus,


    }

}
