package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.activities.CommunityAddArticleActivity;
import com.pribetor.ouhe.activities.CommunityArticleFullActivity;
import com.pribetor.ouhe.activities.CommunityFocusOrFansActivity;
import com.pribetor.ouhe.activities.CommunityGuanzhuActivity;
import com.pribetor.ouhe.activities.CommunityReplyFullActivity;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Community (E1–E8): feeds, a post, replies, @-picker, publishing, user pages, fans/follows, images. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends StandInTest {
    static final String ME = "{\"userId\":\"1\",\"nickName\":\"老王\"}";
    /** Waits until the screen shows the text; the screen is in the failure. */
    static void shows(android.app.Activity a, String text) {
        try {
            idleUntil(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in: " + texts(a));
        }
    }

    static Fragment tab(MainActivity main, int item) {
        main.findViewById(item).performClick();
        idleUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void feedShowsPinnedAndPostedArticles() throws Exception {
        serve("{\"users\":[" + ME + "],\"community/contentList\":{\"topContent\":[{\"contentId\":9,\"type\":1,\"title\":\"置顶公告\"}]},"
                + "\"contents\":[{\"contentId\":5,\"userId\":\"2\",\"nickName\":\"小李\",\"title\":\"周末英超前瞻\",\"content\":\"曼城主场\",\"isFine\":0,\"likeNumber\":3,\"commentNumber\":2}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        tab(main, R.id.nav_community);
        idleUntil(() -> texts(main).contains("周末英超前瞻"));
        String screen = texts(main);
        System.out.println("SCREEN " + screen);
        assertTrue(screen, screen.contains("置顶公告") && screen.contains("小李"));
    }

    static final String POST = "{\"contentId\":5,\"userId\":\"2\",\"nickName\":\"小李\",\"title\":\"周末英超前瞻\",\"content\":\"曼城主场\",\"likeNumber\":3,\"commentNumber\":1}";

    /** The feed row clicked, as a user does: the app starts the full post with the row's id. */
    CommunityArticleFullActivity openPost(String data) throws Exception {
        serve("{\"users\":[" + ME + ",{\"userId\":\"2\",\"nickName\":\"小李\"}],\"contents\":[" + POST + "]" + data + "}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment community = tab(main, R.id.nav_community);
        RecyclerView list = community.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        CommunityArticleFullActivity post = follow(main);
        idleUntil(() -> texts(post).contains("曼城主场"));
        return post;
    }

    @Test
    public void postShowsAndTheReaderLikesAndFollows() throws Exception {
        CommunityArticleFullActivity post = openPost("");
        assertTrue(texts(post), texts(post).contains("小李 | 刚刚 | +关注 | 周末英超前瞻"));
        post.findViewById(R.id.like_layout).performClick();
        idleUntil(() -> texts(post).contains("评论 | 4"));
        post.findViewById(R.id.follow_view).performClick();
        idleUntil(() -> texts(post).contains("已关注"));
        assertEquals(4, server.find("contents", "contentId", 5).get("likeNumber").getAsInt());
        assertEquals("1", server.find("following", "userId", "2").get("ownerId").getAsString());
    }

    static final String REPLIES = ",\"replies\":[{\"contentReplyId\":7,\"contentId\":5,\"layerId\":0,\"nickName\":\"小张\",\"content\":\"同意\",\"layer\":1,\"author\":0,\"commentNumber\":3,"
            + "\"layerList\":[{\"contentReplyId\":8,\"nickName\":\"小赵\",\"content\":\"反对\"}]},"
            + "{\"contentReplyId\":8,\"layerId\":7,\"nickName\":\"小赵\",\"content\":\"反对\"},{\"contentReplyId\":9,\"layerId\":7,\"nickName\":\"小孙\",\"content\":\"再看看\"}]";

    @Test
    public void repliesShowAndTheReaderReplies() throws Exception {
        CommunityArticleFullActivity post = openPost(REPLIES);
        shows(post, "同意");
        post.findViewById(R.id.community_edit_btn).performClick();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.community_edit)).setText("我也看好");
        post.findViewById(R.id.community_edit_btn).performClick();
        idleUntil(() -> "发表回复成功".equals(ShadowToast.getTextOfLatestToast()));
        shows(post, "我也看好");
        assertEquals(5L, server.find("replies", "content", "我也看好").get("contentId").getAsLong());
        System.out.println("SCREEN " + texts(post));
        post.findViewById(R.id.community_article_reply_reply_has_more_layout).performClick();
        CommunityReplyFullActivity thread = follow(post);
        shows(thread, "再看看");
        System.out.println("SCREEN " + texts(thread));
    }

    @Test
    public void mentionPickerReturnsFollowedUsersIntoTheReply() throws Exception {
        CommunityArticleFullActivity post = openPost(",\"following\":[{\"ownerId\":\"1\",\"userId\":\"2\",\"nickName\":\"小李\",\"time\":1}]");
        server.set("contents", "contentId", 5, "atPermission", 1);
        post.findViewById(R.id.community_reply_guanzhu).performClick();
        CommunityGuanzhuActivity picker = follow(post);
        shows(picker, "小李");
        RecyclerView list = picker.findViewById(R.id.swipe_target);
        list.getChildAt(0).performClick();
        picker.findViewById(R.id.confirm_btn).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(post).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("@小李,", ((EditText) post.findViewById(R.id.community_edit)).getText().toString());
        post.findViewById(R.id.community_edit_btn).performClick();
        idleUntil(() -> "发表回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.find("replies", "content", "@小李,").getAsJsonArray("atConfig").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void authorPageShowsProfileAndPostsAndFollows() throws Exception {
        CommunityArticleFullActivity post = openPost("");
        server.set("users", "userId", "2", "isFollow", 0, "content", 1, "contentReply", 0, "following", 0, "followers", 0);
        post.findViewById(R.id.user_image).performClick();
        CommunityUserArticlesActivity page = follow(post);
        shows(page, "主贴  1");
        shows(page, "周末英超前瞻");
        System.out.println("SCREEN " + texts(page));
        page.findViewById(R.id.other_user_info_edit).performClick();
        shows(page, "已关注");
    }

    @Test
    public void myFansListAndTheAtBlockToggle() throws Exception {
        serve("{\"users\":[" + ME + "],\"followers\":[{\"ownerId\":\"1\",\"userId\":\"3\",\"nickName\":\"小周\",\"atStatus\":0,\"time\":1}]}");
        loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        Fragment me = tab(main, R.id.nav_me);
        me.getView().findViewById(R.id.fans_container).performClick();
        CommunityFocusOrFansActivity fans = follow(main);
        shows(fans, "小周");
        System.out.println("SCREEN " + texts(fans));
        fans.findViewById(R.id.user_at_status).performClick();
        idleUntil(() -> "禁止成功".equals(ShadowToast.getTextOfLatestToast()));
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
        assertEquals("请输入标题", title.getError().toString());
        title.setText("欧冠抽签");
        add.findViewById(R.id.community_article_add_submit).performClick();
        assertEquals("请输入贴子内容", content.getError().toString());
        content.setText("死亡之组来了");
        add.findViewById(R.id.community_article_add_submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要发布新贴", ((android.widget.TextView) confirm.findViewById(R.id.confirm_dialog_text)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        idleUntil(add::isFinishing);
        assertEquals("死亡之组来了", server.find("contents", "title", "欧冠抽签").get("content").getAsString());
    }
}
