/*
 * Robolectric tests that drive the community activities and fragments through their views against
 * the test's server object. Each test first seeds the server with serve, using JSON keys such as
 * users, contents, replies, following and followers. Where a session is needed, loggedIn follows
 * for user "1", and StartTest.launch comes last. The test then clicks through the screens and
 * picks up each newly started activity with follow. It waits with idleUntil, then checks visible
 * text with screen and texts, and what the app sent with server.find and server.records. Seven
 * tests reach a single post through the shared openPost path.
 */
package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.pribetor.ouhe.activities.CommunityAddArticleActivity;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.CommunityFocusOrFansActivity;
import com.pribetor.ouhe.activities.CommunityGuanzhuActivity;
import com.pribetor.ouhe.activities.CommunityReplyFullActivity;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.activities.ContentImageActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.SelectMatchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Community: feeds, a post, replies, @-picker, publishing, user pages, fans/follows, images. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends StandInTest {
    /**
     * The logged-in reader: userId "1" matches the loggedIn("1", ...) calls, so records with
     * ownerId "1" belong to this user.
     */
    static final String ME = "{\"userId\":\"1\",\"nickName\":\"老王\"}";

    @Test
    public void feedShowsPinnedAndPostedArticles() throws Exception {
        // topContent under the "community/contentList" key supplies the pinned 置顶 row, and
        // contents the ordinary feed; isFine 0 keeps post 5 off the essence page checked last.
        serve("{\"users\":[" + ME + "],\"community/contentList\":{\"topContent\":[{\"contentId\":9,\"type\":1,\"title\":\"置顶公告\"}]},"
                + "\"contents\":[{\"contentId\":5,\"userId\":\"2\",\"nickName\":\"小李\",\"title\":\"周末英超前瞻\",\"content\":\"曼城主场\",\"isFine\":0,\"likeNumber\":3,\"commentNumber\":2}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        tab(main, R.id.nav_community);
        screen(main, "置顶 | 置顶公告 | 全部 | 精华 | 关注 | 收藏 | 最新回复 | 刚刚 | 小李 | 周末英超前瞻 | 曼城主场");
        screen(main, "暂无数据"); // the essence page: the post is not marked fine
    }

    @Test
    public void followTabShowsFollowedUsersAndMyFollowsListUnfollows() throws Exception {
        // The following record (owner 1 to user 2) makes the reader follow 小李, so 小李's post 6
        // appears on the follow page; the followers record holds the reverse link.
        serve("{\"users\":[" + ME + "],\"following\":[{\"ownerId\":\"1\",\"userId\":\"2\",\"nickName\":\"小李\",\"status\":1,\"time\":1}],"
                + "\"followers\":[{\"ownerId\":\"2\",\"userId\":\"1\",\"time\":1}],\"contents\":[{\"contentId\":6,\"userId\":\"2\",\"nickName\":\"小李\",\"title\":\"关注的帖子\"}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment community = tab(main, R.id.nav_community);
        ((ViewPager) community.getView().findViewById(R.id.community_view_pager)).setCurrentItem(2);
        screen(main, "关注的帖子");
        // The child fragment at the same index 2 is the follow page, whose more button opens the
        // reader's follow list.
        community.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.more_button).performClick();
        CommunityFocusOrFansActivity follows = follow(main);
        screen(follows, "我的关注");
        screen(follows, "小李");
        // Tapping the status unfollows; the wait ends only once the server holds no following
        // record for user "2", and the button then reads +关注 again.
        follows.findViewById(R.id.user_follow_status).performClick();
        idleUntil(() -> server.find("following", "userId", "2") == null);
        screen(follows, "+关注");
    }

    /**
     * Left without its closing brace: openPost appends postFields and then closes the object, so
     * callers can add fields such as userTitle or contentVotes.
     */
    static final String POST = "{\"contentId\":5,\"userId\":\"2\",\"nickName\":\"小李\",\"title\":\"周末英超前瞻\",\"content\":\"曼城主场\",\"likeNumber\":3,\"commentNumber\":1";

    /** The feed row clicked, as a user does: the app starts the full post with the row's id. */
    CommunityArticleFullActivity openPost(String postFields, String data, String... images) throws Exception {
        // data goes after the contents array inside the same object, so a non-empty value must
        // begin with a comma, as REPLIES and the following snippets do.
        serve("{\"users\":[" + ME + ",{\"userId\":\"2\",\"nickName\":\"小李\"}],\"contents\":[" + POST + postFields + "}]" + data + "}");
        JsonArray urls = new JsonArray();
        for (String i : images) urls.add(server.url() + "oss/" + i);
        // Each name becomes a URL under the server's oss/ path, e.g. "a.jpg" gives url() +
        // "oss/a.jpg"; this runs after serve, which has just created post 5.
        server.set("contents", "contentId", 5, "contentImgUrl", urls);
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment community = tab(main, R.id.nav_community);
        // Fragment 0 is the 全部 feed; its first row is post 5, the only content, so the wait for a
        // laid-out row must come before the click.
        RecyclerView list = community.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        CommunityArticleFullActivity post = follow(main);
        // Waiting for the post body makes sure the details request has finished before the caller
        // checks anything on the page.
        idleUntil(() -> texts(post).contains("曼城主场"));
        return post;
    }

    @Test
    public void postShowsAndTheReaderLikesAndFollows() throws Exception {
        // The data argument is empty, so the post has no replies, which the 暂无回复 check relies on.
        CommunityArticleFullActivity post = openPost(",\"userTitle\":\"创建代理：2363512345\"", "");
        assertTrue(texts(post), texts(post).contains("小李 | 刚刚 | +关注 | 周末英超前瞻"));
        assertEquals(View.VISIBLE, post.findViewById(R.id.user_title).getVisibility()); // the top level, for the digits in the title
        screen(post, "暂无回复");
        assertFalse(texts(post), texts(post).contains("null楼")); // the empty list shows its message only
        assertFalse(texts(post), texts(post).contains("投票")); // a post without a vote offers none
        post.findViewById(R.id.like_layout).performClick();
        // The like count goes from 3 to 4 on screen, and the check after the follow confirms the
        // server stored 4 as well.
        idleUntil(() -> texts(post).contains("收藏 | 4"));
        post.findViewById(R.id.follow_view).performClick();
        idleUntil(() -> texts(post).contains("已关注"));
        assertEquals(4, server.find("contents", "contentId", 5).get("likeNumber").getAsInt());
        assertEquals("1", server.find("following", "userId", "2").get("ownerId").getAsString());
    }

    @Test
    public void voteNeedsAChoiceThenCounts() throws Exception {
        // multipleChoice 0 with a total voteNumber of 2, split as 2 for 主胜 and 0 for 客胜.
        CommunityArticleFullActivity post = openPost(",\"voteNumber\":2,\"multipleChoice\":0,\"contentVotes\":"
                + "[{\"contentVoteId\":1,\"optionName\":\"主胜\",\"voteNumber\":2},{\"contentVoteId\":2,\"optionName\":\"客胜\",\"voteNumber\":0}]", "");
        screen(post, "主胜");
        post.findViewById(R.id.community_vote_btn).performClick();
        // Voting with nothing chosen only shows a toast, so the vote record checked later is the
        // one made after a choice.
        assertEquals("投票项不能为空", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) post.findViewById(R.id.community_vote_linear_layout)).getChildAt(1).performClick();
        post.findViewById(R.id.community_vote_btn).performClick();
        screen(post, "已有投票人数：3");
        assertEquals("[2]", server.records("votes").get(0).getAsJsonObject().get("voteReply").toString());
    }

    /** 1楼 (reply 7) with three replies under it, the newest first. */
    static final String REPLIES = ",\"replies\":[{\"contentReplyId\":7,\"contentId\":5,\"layerId\":0,\"nickName\":\"小张\",\"content\":\"同意\",\"layer\":1,\"author\":0},"
            + "{\"contentReplyId\":8,\"contentId\":5,\"layerId\":7,\"nickName\":\"小赵\",\"content\":\"反对\"},"
            + "{\"contentReplyId\":9,\"contentId\":5,\"layerId\":7,\"nickName\":\"小孙\",\"content\":\"再看看\"},"
            + "{\"contentReplyId\":10,\"contentId\":5,\"layerId\":7,\"nickName\":\"小钱\",\"content\":\"有道理\"}]";

    /** The list row that holds this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Precondition: v must lie inside a RecyclerView row, since the loop climbs parents until
        // it reaches the one directly under the list.
        return v;
    }

    @Test
    public void repliesShowAndTheReaderRepliesToThePostAndToAFloor() throws Exception {
        CommunityArticleFullActivity post = openPost("", REPLIES);
        screen(post, "查看全部3条评论");
        View preview = post.findViewById(R.id.community_article_reply_reply_container); // 1楼's latest replies
        // Two of 1楼's three replies appear here; the third, 有道理, shows only in the full thread
        // opened further on.
        assertEquals("小赵：反对 | 小孙：再看看", texts(preview));
        post.findViewById(R.id.community_edit_btn).performClick();
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        type(post, R.id.community_edit, "我也看好");
        post.findViewById(R.id.community_edit_btn).performClick();
        toast("发表回复成功");
        screen(post, "我也看好");
        // The first reply has no floor chosen, so it is stored against post 5 itself.
        assertEquals(5L, server.find("replies", "content", "我也看好").get("contentId").getAsLong());

        // Tapping the floor's row aims the next reply at 1楼 (reply 7). Its count then becomes 4,
        // and the new reply heads the preview, pushing 小孙 out.
        row(preview).performClick(); // a reply to 1楼
        type(post, R.id.community_edit, "说得对");
        post.findViewById(R.id.community_edit_btn).performClick();
        screen(post, "查看全部4条评论");
        assertEquals("老王：说得对 | 小赵：反对", texts(post.findViewById(R.id.community_article_reply_reply_container)));
        post.findViewById(R.id.community_article_reply_reply_has_more_layout).performClick();
        CommunityReplyFullActivity thread = follow(post);
        screen(thread, "4条回复");
        screen(thread, "有道理");
        RecyclerView replies = thread.findViewById(R.id.swipe_target);
        for (int n = 0; n < replies.getChildCount(); n++) {
            // The loop finds 小孙's reply among the thread rows, so the next reply answers it and is
            // shown as 回复小孙：同感, raising the count to 5.
            if (texts(replies.getChildAt(n)).contains("再看看")) replies.getChildAt(n).performClick(); // a reply to 小孙's, in 1楼
        }
        type(thread, R.id.community_edit, "同感");
        thread.findViewById(R.id.community_edit_btn).performClick();
        String s = screen(thread, "回复小孙：同感");
        assertTrue(s, s.contains("5条回复") && s.contains("说得对"));
    }

    @Test
    public void afterTheTimeSortAFloorWithoutRepliesShowsNoOtherFloorsPreview() throws Exception {
        // replace inserts a second top-level floor (layerId 0, layer 2, by 小周) before the closing
        // bracket; "}]" occurs only at the end of REPLIES, so one insertion happens.
        CommunityArticleFullActivity post = openPost("", REPLIES.replace("}]", "},{\"contentReplyId\":11,\"contentId\":5,\"layerId\":0,\"nickName\":\"小周\",\"content\":\"观望\",\"layer\":2}]"));
        screen(post, "查看全部3条评论");
        // The floor list is taken before the sort so that the same RecyclerView is checked after
        // it.
        RecyclerView floors = (RecyclerView) row(post.findViewById(R.id.community_article_reply_reply_container)).getParent();
        post.findViewById(R.id.reply_time_layout).performClick();
        answered("");
        screen(post, "查看全部3条评论 | 观望"); // 1楼 now above 2楼, each row bound to the other's former floor
        assertEquals("观望 | 小周 | 2楼 •  | 刚刚 | 点赞", texts(floors.getChildAt(1)));
    }

    @Test
    public void mentionPickerReturnsFollowedUsersIntoTheReply() throws Exception {
        // atPermission 1 on the post enables the @ picker, and the following record gives the
        // picker 小李 as its only entry.
        CommunityArticleFullActivity post = openPost(",\"atPermission\":1", ",\"following\":[{\"ownerId\":\"1\",\"userId\":\"2\",\"nickName\":\"小李\",\"time\":1}]");
        post.findViewById(R.id.community_reply_guanzhu).performClick();
        CommunityGuanzhuActivity picker = follow(post);
        screen(picker, "小李");
        RecyclerView list = picker.findViewById(R.id.swipe_target);
        list.getChildAt(0).performClick();
        picker.findViewById(R.id.confirm_btn).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the post with receiveResult, which fills the reply
        // box with the picked name.
        shadowOf(post).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("@小李,", ((EditText) post.findViewById(R.id.community_edit)).getText().toString());
        post.findViewById(R.id.community_edit_btn).performClick();
        toast("发表回复成功");
        // The reply's atConfig carries the picked user's id, "2", alongside the text.
        assertEquals("2", server.find("replies", "content", "@小李,").getAsJsonArray("atConfig").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void authorPageShowsProfileAndPostsAndFollows() throws Exception {
        CommunityArticleFullActivity post = openPost("", "");
        post.findViewById(R.id.user_image).performClick();
        CommunityUserArticlesActivity page = follow(post);
        // The author, user 2, has exactly one post in the data, post 5.
        screen(page, "主贴  1");
        screen(page, "周末英超前瞻");
        page.findViewById(R.id.other_user_info_edit).performClick();
        screen(page, "已关注");
    }

    @Test
    public void myOwnPageDeletesMyPostAfterConfirming() throws Exception {
        serve("{\"users\":[{\"userId\":\"1\",\"nickName\":\"老王\"}],"
                + "\"contents\":[{\"contentId\":8,\"userId\":\"1\",\"nickName\":\"老王\",\"title\":\"我的帖子\",\"isMyself\":1}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        tab(main, R.id.nav_me).getView().findViewById(R.id.tiezi_container).performClick();
        CommunityUserArticlesActivity page = follow(main);
        screen(page, "编辑资料");
        screen(page, "我的帖子");
        page.findViewById(R.id.delete_button).performClick();
        // Lets the looper run so the confirmation dialog exists before getLatestDialog fetches it.
        idleUntil(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        toast("删除成功");
        // The post is gone from the server only after the confirmation, not on the first tap.
        assertEquals(null, server.find("contents", "contentId", 8));
    }

    @Test
    public void myFansListAndTheAtBlockToggle() throws Exception {
        // A follower record owned by user 1 with atStatus 0; tapping the toggle blocks 小周 from
        // @-ing the reader.
        serve("{\"users\":[" + ME + "],\"followers\":[{\"ownerId\":\"1\",\"userId\":\"3\",\"nickName\":\"小周\",\"atStatus\":0,\"time\":1}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment me = tab(main, R.id.nav_me);
        me.getView().findViewById(R.id.fans_container).performClick();
        CommunityFocusOrFansActivity fans = follow(main);
        screen(fans, "小周");
        fans.findViewById(R.id.user_at_status).performClick();
        toast("禁止成功");
    }

    @Test
    public void publishChecksTheFieldsAndPostsTheArticle() throws Exception {
        serve("{\"users\":[" + ME + "]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment community = tab(main, R.id.nav_community);
        community.getView().findViewById(R.id.community_add_article).performClick();
        CommunityAddArticleActivity add = follow(main);
        EditText title = add.findViewById(R.id.community_article_add_article_title), content = add.findViewById(R.id.community_article_add_content);
        add.findViewById(R.id.community_article_add_submit).performClick();
        // The title is checked first; the content error appears only once a title is set.
        assertEquals("请输入标题", title.getError().toString());
        title.setText("欧冠抽签");
        add.findViewById(R.id.community_article_add_submit).performClick();
        assertEquals("请输入贴子内容", content.getError().toString());
        content.setText("死亡之组来了");
        add.findViewById(R.id.community_article_add_submit).performClick();
        // With both fields filled, submitting opens a confirmation dialog rather than posting at
        // once.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要发布新贴", texts(confirm.findViewById(R.id.confirm_dialog_text)));
        confirm.findViewById(R.id.confirm).performClick();
        idleUntil(add::isFinishing);
        // The article is stored under its title with the typed content.
        assertEquals("死亡之组来了", server.find("contents", "title", "欧冠抽签").get("content").getAsString());
    }

    @Test
    public void publishingNeedsALogin() throws Exception {
        // Empty data and no loggedIn, so the app has no session.
        serve("{}");
        MainActivity main = StartTest.launch();
        tab(main, R.id.nav_community).getView().findViewById(R.id.publish_content).performClick();
        CommunityAddArticleActivity add = follow(main);
        assertEquals(LoginActivity.class.getName(), shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The add page sends the user to LoginActivity, and its form views are never set up, so
        // the title field is not found.
        assertEquals(null, add.findViewById(R.id.community_article_add_article_title));
    }

    @Test
    public void publishLinksAMatchFromThePicker() throws Exception {
        // A single match, 31, for the picker to list.
        serve("{\"users\":[" + ME + "],\"matches\":[{\"matchId\":31,\"homeTeam\":\"曼城\",\"awayTeam\":\"利物浦\",\"league\":\"英超\",\"leagueColor\":\"#3366FF\",\"matchTime\":1}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment community = tab(main, R.id.nav_community);
        community.getView().findViewById(R.id.community_add_article).performClick();
        CommunityAddArticleActivity add = follow(main);
        add.findViewById(R.id.community_article_match_add).performClick();
        SelectMatchActivity picker = follow(add);
        screen(picker, "利物浦");
        picker.findViewById(R.id.commit).performClick();
        // Committing with nothing chosen only shows a toast and keeps the picker open.
        assertEquals("请选择比赛!", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        picker.findViewById(R.id.commit).performClick();
        shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form shows the picked match as a #home v away tag; the refreshed feed further on
        // shows the same match in a different format.
        screen(add, "#曼城v 利物浦");
        type(add, R.id.community_article_add_article_title, "赛前");
        type(add, R.id.community_article_add_content, "看好主队");
        add.findViewById(R.id.community_article_add_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(add::isFinishing);
        ((SmartRefreshLayout) community.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the header comes down, then the feed reloads
        screen(main, "#曼城VS利物浦；"); // the refreshed feed shows the new post with its match
    }

    @Test
    public void publishUploadsAPickedImageThroughOss() throws Exception {
        serve("{\"users\":[" + ME + "]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        tab(main, R.id.nav_community).getView().findViewById(R.id.publish_content).performClick();
        CommunityAddArticleActivity add = follow(main);
        answered("community/oss"); // the upload settings the picked image needs
        // The storage permission is granted so the image dialog can go on to the gallery intent.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.community_add_article_add_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.community_all_image_gallery).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        // A real 4x4 PNG in a temp file stands as the picked content, returned the way a gallery
        // returns a pick.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ViewGroup thumbs = add.findViewById(R.id.community_add_image_added_container);
        // The thumbnail appears only after the image is taken in, so submitting must wait for it.
        idleUntil(() -> thumbs.getChildCount() == 1);
        type(add, R.id.community_article_add_article_title, "看图");
        type(add, R.id.community_article_add_content, "现场照片");
        add.findViewById(R.id.community_article_add_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idleUntil(add::isFinishing);
        String url = server.find("contents", "title", "看图").getAsJsonArray("contentImgUrl").get(0).getAsString();
        assertTrue(url, url.startsWith(server.url() + "oss/"));
        try (InputStream in = new URL(url).openStream()) {
            // The stored URL is fetched and its byte count compared with the temp file, so the
            // same number of bytes reached the server.
            assertEquals(photo.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void postImagesOpenFullScreenAndSwipe() throws Exception {
        // Two images, a.jpg and b.jpg, become the post's contentImgUrl list.
        CommunityArticleFullActivity post = openPost("", "", "a.jpg", "b.jpg");
        ViewGroup images = post.findViewById(R.id.community_img_linear_layout);
        assertEquals(2, images.getChildCount());
        // Tapping the second image opens the viewer on that image, shown as 2/2.
        images.getChildAt(1).performClick();
        ContentImageActivity viewer = follow(post);
        screen(viewer, "2/2");
        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(0);
        screen(viewer, "1/2");
        ((ViewPager) viewer.findViewById(R.id.view_pager)).getChildAt(0).performClick();
        // A tap on a page closes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
