// Stand-in for the app's two servers (Backend and Community), for tests and local runs: one HTTP server on
// 127.0.0.1 that speaks the app's encrypted protocol at the paths of api/Backend and api/Community (Community
// under "community/"), answers from a JSON store given at start and writes what the app creates into it. It
// does a server's work on that store: an answer shaped as one object is the record the request's ids name,
// counts and summaries are counted from the stored records, lists are filtered, ordered and paged as the
// request asks. Billing answers unpaid unless a test grants it. It also takes the OSS client's image uploads
// (PUT), serves them back (GET, resized when the URL asks) and deletes them (POST of a Delete request).
package com.pribetor.ouhe.standin;

import com.google.gson.*;
import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.api.*;
import com.pribetor.ouhe.api.request.PagedKeyRequest;
import com.pribetor.ouhe.models.CommunityMatchModel;
import com.pribetor.ouhe.models.PagedModel;
import com.pribetor.ouhe.utils.Md5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import retrofit2.http.POST;

public class BackendStandIn {

    /** A failed answer: the code and message the app receives. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Per-path behaviour beyond the generic read: writes and the answers a server works out. */
    interface Hook {
        JsonElement run(Req req) throws Exception;
    }

    /** How a path reads the store. */
    static class Rule {
        /** The store's collection it reads; the path itself when not set. */
        String collection;
        /** Only the token user's records: the field that holds their user id. */
        String ownerField;
        /** Keyed paging: the record field the request's cursor names; the page starts after that record. */
        String cursorField;
        /** The list field of an answer that is a paged object. */
        String listField;
        boolean needsLogin, needsVip, oldestFirst;
        /** Request field → record field, where their names differ. */
        Map<String, String> aliases = new HashMap<>();
        /** Record field → the value every answered record has. */
        Map<String, String> fixed = new LinkedHashMap<>();
    }

    static final String ERR = "500";
    /** The answer a server gives for no data (the app reads it as 暂无数据). */
    static final JsonElement NO_DATA = JsonNull.INSTANCE;
    static final long DAY = 86_400_000L;
    static final Set<String> BASE = Set.of("channel", "imei", "os", "v", "token", "os_v", "brand", "model", "pushDeviceToken");
    /** Request fields that page or order a list rather than filter it. */
    static final Set<String> NOT_FILTERS = Set.of("page", "size", "offset", "sort");
    static final Map<String, Method> API = new HashMap<>();
    static final Map<String, Rule> RULES = new HashMap<>();
    static final Map<String, Hook> HOOKS = new HashMap<>();
    static final Random RND = new Random();
    static int lastPort;

    /*
     * Path rules: "path words". from=collection (default: the path); mine[=field] only the token user's
     * records (field default userId); login needs a login; vip needs VIP; cursor=field keyed paging on that
     * field; list=field the list field of a paged object; as=requestField>recordField,... (a dotted record
     * field reads a nested one); where=field:value,... fixed filters; oldest lists oldest first unless
     * sort=desc.
     */
    static final String READS = "match from=matches|matchLiveList from=matches as=leagues>leagueId,handicaps>handicap|matchLiveIds from=matches as=matchIds>matchId"
            + "|myMatchFocus from=matches where=focus:true login|footballMatchList from=matches as=leagues>leagueId"
            + "|community/contentList from=contents list=content as=type>isFine|community/contentCollectList from=contents list=content where=isCollect:1 login"
            + "|community/contentDetail from=contents|community/otherContentList from=contents cursor=contentId"
            + "|community/contentReplyList from=replies cursor=contentReplyId where=layerId:0 as=type>author oldest"
            + "|community/contentReplyDetailList from=replies cursor=contentReplyId oldest"
            + "|community/contentReplyDetail from=replies|community/otherContentReplyList from=replies cursor=contentReplyId"
            + "|community/followingList from=following mine=ownerId cursor=time login|community/followersList from=followers mine=ownerId cursor=time login"
            + "|community/otherFollowingList from=following as=userId>ownerId cursor=time|community/followingSearch from=following mine=ownerId login"
            + "|community/followingContentList from=contents login"
            + "|match/note/list from=notes as=collect>isCollect,matchId>match.id|match/note/detail from=notes|match/note/my/list/ from=notes"
            + "|match/note/my/traded/list from=notes login|expertReviewProgress mine login|companyListWeb list=oddsCompanyPlan"
            + "|matchHotList vip|matchHotListHistory vip|eaExchange vip|oddsQueryAll vip as=win>oddsWin,draw>oddsDraw,lose>oddsLose|oddsQueryLeagueWeb vip list=list";
    static final String LOGIN = "userInfo community/userInfo signin changeUserInfo cancellation matchFocus community/postContent community/postContentReply"
            + " community/deleteContent community/deleteContentReply community/handleContent community/cancelLike"
            + " community/contentVoteReply community/follow community/updateAtStatus"
            + " match/note/add match/note/edit match/note/summary noteHandle noteHandleCancel userMessage userMessageList"
            + " deleteUserNoteList deleteUserAtRecord userNoteList userAtRecordList modifyUserConfig userConfig oddsComanyPlan"
            + " expertReview certification withdrawInfo withdrawCash goldPayConfig goldPay diamondPay reward pay notePay vipInfo"
            + " goldDetailList diamondDetailList incomeRecordList withdrawRecordList withdrawRecordDetail payRecord payRecordList"
            + " leagueMatchStandardOdds";

    static {
        for (Class<?> api : new Class<?>[]{Backend.class, Community.class}) {
            for (Method method : api.getMethods()) {
                POST post = method.getAnnotation(POST.class);
                if (post != null) {
                    API.put((api == Community.class ? "community/" : "") + post.value().replaceFirst("^/", ""), method);
                }
            }
        }
        for (String line : READS.split("\\|")) {
            String[] words = line.split(" ");
            Rule rule = rule(words[0]);
            for (String word : Arrays.copyOfRange(words, 1, words.length)) {
                String name = word.replaceFirst("=.*", ""), value = word.contains("=") ? word.substring(name.length() + 1) : "userId";
                switch (name) {
                    case "from": rule.collection = value; break;
                    case "cursor": rule.cursorField = value; break;
                    case "list": rule.listField = value; break;
                    case "mine": rule.ownerField = value; break;
                    case "login": rule.needsLogin = true; break;
                    case "vip": rule.needsLogin = rule.needsVip = true; break;
                    case "oldest": rule.oldestFirst = true; break;
                    default: // as=... or where=...
                        for (String pair : value.split(",")) {
                            String[] kv = pair.split(name.equals("as") ? ">" : ":");
                            (name.equals("as") ? rule.aliases : rule.fixed).put(kv[0], kv[1]);
                        }
                }
            }
        }
        for (String path : LOGIN.split(" ")) {
            rule(path).needsLogin = true;
        }
        hooks();
    }

    static Rule rule(String path) {
        return RULES.computeIfAbsent(path, p -> new Rule());
    }

    static void hooks() {
        HOOKS.put("captcha", req -> req.add("captchas", put(new JsonObject(), "mobile", req.body.get("mobile"), "type", req.body.get("type"),
                "code", String.format("%06d", RND.nextInt(1000000)))));
        HOOKS.put("login", req -> {
            String mobile = req.string("username"), password = req.string("password");
            JsonObject user = req.one("users", is("mobile", mobile));
            if ("MOBILE_CAPTCHA".equals(req.string("loginType"))) {
                req.captcha(mobile, password);
                if (user == null) {
                    user = req.add("users", unpaid(put(new JsonObject(), "userId", String.valueOf(req.standIn.id++), "mobile", mobile, "nikename", mobile)));
                }
            } else if (user == null || !(eq(user.get("password"), password)
                    || user.has("password") && password.equals(Md5Util.md5(str(user.get("password")))))) {
                throw new Fail(ERR, "用户名或密码错误");
            }
            return req.token(user.get("userId"));
        });
        HOOKS.put("refreshToken", req -> {
            JsonObject token = req.one("tokens", is("refreshToken", req.body.get("refreshToken")));
            if (token == null) throw new Fail(AlphaBallConstants.API_ERROR_CODE_USER_NEED_LOGIN, "用户需登陆");
            return req.token(token.get("userId")); // the refresh token stays valid: parallel calls may each refresh
        });
        HOOKS.put("resetPassword", req -> req.set("users", is("mobile", req.captcha(req.string("mobile"), req.string("captcha"))), "password", req.body.get("password")));
        HOOKS.put("logout", req -> req.delete("tokens", is("token", req.body.get("token"))));
        HOOKS.put("cancellation", req -> {
            req.delete("users", is("userId", req.userId()));
            return req.delete("tokens", is("userId", req.userId()));
        });
        HOOKS.put("userInfo", req -> put(req.me.deepCopy(), "signin", req.checkedInToday()));
        HOOKS.put("signin", req -> { // once a day; the reward is the data's "signin" object, e.g. {"gold": 10}
            if (req.checkedInToday()) throw new Fail(ERR, "今日已签到");
            JsonElement reward = req.read();
            if (reward instanceof JsonObject && reward.getAsJsonObject().has("gold")) inc(req.me, "gold", reward.getAsJsonObject().get("gold").getAsInt());
            put(req.me, "signinDay", LocalDate.now().toString());
            return reward;
        });
        HOOKS.put("appVersionUpdate", req -> { // an update only when the data's version is newer than the app's
            JsonElement update = req.read();
            boolean newer = update instanceof JsonObject && compareVersions(str(update.getAsJsonObject().get("version")), req.string("v")) > 0;
            return newer ? update : NO_DATA;
        });
        HOOKS.put("changeUserInfo", req -> merge(req.me, req.body, "nickName", "nikename", "portrait", "newPortrait", "portraitType", "newPortraitType"));
        HOOKS.put("modifyUserConfig", req -> req.set("userConfig", is("configCode", req.body.get("configCode")), "configSwitch", req.body.get("configSwitch")));
        HOOKS.put("matchFocus", req -> req.set("matches", is("matchId", req.body.get("matchId")), "focus", req.integer("type") == 1));
        HOOKS.put("matchLiveList", req -> { // total: the tab's matches of the lottery type; disable: those the league or handicap filter hides
            req.followedTab();
            JsonObject unfiltered = req.body.deepCopy();
            unfiltered.remove("leagues");
            unfiltered.remove("handicaps");
            int total = req.filter(req.records("matches"), unfiltered).size();
            return put(req.read().getAsJsonObject(), "total", total, "disable", total - req.filter(req.records("matches"), req.body).size());
        });
        HOOKS.put("matchListAmount", req -> { // the tab's matches per lottery type: 0 all, 1 竞足, 2 北单, 3 14场
            req.followedTab();
            JsonObject counts = new JsonObject();
            for (int type = 0; type <= 3; type++) counts.addProperty(String.valueOf(type), req.matches(type).size());
            return counts;
        });
        HOOKS.put("leagueList", req -> { // per lottery type, the leagues of the matches the request asks for, with their counts
            JsonObject leagues = new JsonObject();
            for (int type = 0; type <= 3; type++) leagues.add(String.valueOf(type), tally(req.matches(type), "leagueId", "leagueId", "league"));
            return leagues;
        });
        HOOKS.put("matchHandicapList", req -> tally(req.filter(req.records("matches"), req.body), "handicap", "handicapName=handicap", "handicap"));
        HOOKS.put("community/userInfo", req -> req.profile(req.me));
        HOOKS.put("community/otherUserInfo", req -> req.profile(req.one("users", is("userId", req.body.get("userId")))));
        HOOKS.put("community/postContent", req -> req.add("contents", put(req.newRecord("contentId"), "matchIds", req.postMatches(req.body.get("matchIds")),
                "contentImgUrl", req.body.get("images"), "multipleChoice", req.body.get("voteType"), "likeNumber", 0, "commentNumber", 0, "isMyself", 1)));
        Hook feed = req -> { // sort 0: the newest posts first; 1: the posts with the newest replies first
            req.order = Comparator.comparingLong((JsonElement post) -> req.integer("sort") == 1 ? req.lastReply(post) : time(post)).reversed();
            return req.read();
        };
        HOOKS.put("community/contentList", feed);
        HOOKS.put("community/contentCollectList", feed);
        HOOKS.put("community/followingContentList", req -> { // the posts of the users the token user follows
            req.only = is("userId", req.mine("following", "ownerId", "userId"));
            return req.read();
        });
        HOOKS.put("community/followingSearch", req -> {
            String word = req.string("keyword");
            req.only = follow -> word == null || String.valueOf(nick(follow)).contains(word);
            return req.read();
        });
        HOOKS.put("community/otherContentReplyList", req -> { // each reply with its post's title
            JsonArray replies = new JsonArray();
            for (JsonElement each : req.read().getAsJsonArray()) {
                JsonObject reply = each.getAsJsonObject().deepCopy(), post = req.one("contents", is("contentId", reply.get("contentId")));
                replies.add(put(reply, "contentTitle", post == null ? null : post.get("title")));
            }
            return replies;
        });
        HOOKS.put("community/postContentReply", req -> { // a reply to a floor's reply joins that floor (layerId: the floor's reply)
            JsonElement parent = req.body.get("contentReplyId"), postId = req.body.get("contentId");
            JsonObject post = req.one("contents", is("contentId", postId)), replied = req.one("replies", is("contentReplyId", parent));
            if (post != null) inc(post, "commentNumber", 1);
            int floor = empty(parent) ? req.find("replies", is("contentId", postId).and(o -> empty(o.get("layerId")))).size() + 1 : 0;
            JsonElement layer = empty(parent) ? new JsonPrimitive(0) : replied != null && !empty(replied.get("layerId")) ? replied.get("layerId") : parent;
            return req.add("replies", put(req.newRecord("contentReplyId"), "layerId", layer, "contentReplyIdParent", parent,
                    "nickNameParent", replied == null ? null : nick(replied), "userIdParent", replied == null ? null : replied.get("userId"),
                    "likeNumber", 0, "isMyself", 1, "layer", floor > 0 ? floor : null, "author", post != null && eq(post.get("userId"), req.userId()) ? 1 : 0));
        });
        HOOKS.put("community/deleteContent", req -> req.delete("contents", is("contentId", req.body.get("contentId"))));
        HOOKS.put("community/deleteContentReply", req -> req.delete("replies", is("contentReplyId", req.body.get("contentReplyId"))));
        HOOKS.put("community/handleContent", req -> req.like(1));
        HOOKS.put("community/cancelLike", req -> req.like(-1));
        HOOKS.put("community/contentVoteReply", req -> req.add("votes", req.newRecord(null)));
        HOOKS.put("community/follow", req -> {
            JsonElement target = req.body.get("followingUserId");
            req.delete("following", is("ownerId", req.userId()).and(is("userId", target)));
            req.delete("followers", is("ownerId", target).and(is("userId", req.userId())));
            if (req.integer("status") == 1) {
                JsonObject user = req.one("users", is("userId", target));
                req.add("following", card(user != null ? user : put(new JsonObject(), "userId", target), req.userId()));
                req.add("followers", card(req.me, target));
            }
            return put(new JsonObject(), "status", req.body.get("status"), "followers", req.find("followers", is("ownerId", target)).size());
        });
        HOOKS.put("community/updateAtStatus", req -> {
            req.set("following", is("ownerId", req.userId()).and(is("userId", req.body.get("userId"))), "atStatus", req.body.get("atStatus"));
            return req.set("users", is("userId", req.body.get("userId")), "atStatus", req.body.get("atStatus"));
        });
        HOOKS.put("match/note/list", req -> { // 精选: isFree false lists the paid notes only
            if (req.string("isFree") != null) req.fixed.put("isFree", req.string("isFree"));
            return req.read();
        });
        HOOKS.put("match/note/my/traded/list", req -> { // the notes the token user bought
            req.only = is("noteId", req.mine("notePurchases", "userId", "noteId"));
            return req.read();
        });
        HOOKS.put("match/note/viewpoints/summary", req -> { // the picks of the match's notes: 胜平负 notes, then 亚盘 notes (type 1: 3 home, 0 away)
            JsonObject euro = put(new JsonObject(), "win", 0, "draw", 0, "lose", 0, "handicap", "", "total", 0);
            JsonObject asian = put(new JsonObject(), "win", 0, "lose", 0, "handicap", "", "total", 0);
            for (JsonObject note : req.find("notes", each -> eq(field(each, "match.id"), req.body.get("matchId")))) {
                JsonObject summary = eq(note.get("type"), 1) ? asian : euro;
                if (summary == asian && note.has("handicap")) summary.add("handicap", note.get("handicap"));
                JsonElement picks = field(note, "viewpoints.spf");
                for (JsonElement pick : picks instanceof JsonArray ? picks.getAsJsonArray() : new JsonArray()) {
                    String viewpoint = str(pick.isJsonObject() ? pick.getAsJsonObject().get("viewpoint") : pick);
                    inc(summary, viewpoint.equals("3") ? "win" : viewpoint.equals("1") ? "draw" : "lose", 1);
                    inc(summary, "total", 1);
                }
            }
            JsonArray summaries = new JsonArray();
            summaries.add(euro);
            summaries.add(asian);
            return summaries;
        });
        HOOKS.put("match/note/add", req -> req.add("notes", note(put(req.newRecord("noteId"), "isOwner", true, "isFree", req.integer("price") == 0,
                "publishTime", System.currentTimeMillis(), "match", noteMatch(req.one("matches", is("matchId", req.body.get("matchId"))), req.body.get("matchId")),
                "user", put(new JsonObject(), "id", req.userId(), "nickname", nick(req.me), "newPortrait", req.me.get("newPortrait"))), "content")));
        HOOKS.put("match/note/edit", req -> req.set("notes", is("noteId", req.body.get("noteId")), note(merge(new JsonObject(), req.body), "content")));
        HOOKS.put("match/note/summary", req -> req.set("notes", is("noteId", req.body.get("noteId")),
                note(merge(new JsonObject(), req.body, "summary", "review"), "review")));
        HOOKS.put("noteHandle", req -> req.mark("notes", "noteId", "noteId", "isCollect", "collectNumber", 1));
        HOOKS.put("noteHandleCancel", req -> req.mark("notes", "noteId", "noteId", "isCollect", "collectNumber", -1));
        HOOKS.put("userMessage", req -> req.add("userMessageList", req.newRecord(null)));
        HOOKS.put("deleteUserNoteList", req -> req.delete("userNoteList", is("userNoteId", req.body.get("userNoteIds"))));
        HOOKS.put("deleteUserAtRecord", req -> req.delete("userAtRecordList", is("id", req.body.get("ids"))));
        HOOKS.put("oddsComanyPlan", req -> {
            String plans = "companyListWeb.oddsCompanyPlan";
            JsonElement id = req.body.get("oddsCompanyPlanId");
            if (req.integer("status") == 1) return req.delete(plans, is("oddsCompanyPlanId", id));
            JsonObject plan = put(new JsonObject(), "planName", req.body.get("planName"), "status", 0, "userId", req.userId(),
                    "plan", req.body.has("plan") ? req.body.get("plan").toString() : null);
            if (empty(id) || req.find(plans, is("oddsCompanyPlanId", id)).isEmpty()) return req.add(plans, put(plan, "oddsCompanyPlanId", req.standIn.id++));
            return req.set(plans, is("oddsCompanyPlanId", id), plan);
        });
        HOOKS.put("expertReview", req -> req.add("expertReviewProgress", put(req.newRecord(null), "certifiedExpert", false, "reviewStatus", 0)));
        HOOKS.put("certification", req -> req.add("certification", req.newRecord(null)));
        HOOKS.put("goldPayConfig", req -> {
            JsonElement config = req.read();
            return put(config instanceof JsonObject ? config.getAsJsonObject().deepCopy() : new JsonObject(), "goldBalance", req.me.get("gold"));
        });
        HOOKS.put("community/oss", req -> put(new JsonObject(), "ossUrl", req.standIn.url(), "ossBucketName", "oss",
                "ossAccessHost", req.standIn.url() + "oss/", "accessKeyId", "standin", "accessKeySecret", "standin"));
        String lowPriority = AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY, diamondMiss = AlphaBallConstants.API_ERROR_CODE_DIAMOND_MISS;
        HOOKS.put("goldPay", req -> req.spend("gold", req.price("goldPayConfig", "config", "id", "goldConfigId", "gold"), lowPriority, "金豆不足"));
        // An order only: the pay SDK's stand-in pays it when its string says a test granted the path; a paid
        // order buys its note for the token user, or credits what its package (payConfig) gives.
        Hook order = req -> {
            boolean paid = req.one("purchases", is("path", req.path)) != null;
            String id = String.valueOf(req.standIn.id++);
            req.add("payRecord", put(req.newRecord(null), "payRecordId", id, "payStatus", paid ? 1 : 0));
            if (paid && req.body.has("noteId")) req.buy(req.body.get("noteId"));
            if (paid && req.body.has("payId")) req.credit(req.option("payConfig", "configs", "payConfigId", "payId"));
            return put(new JsonObject(), "payRecordId", id, "bodyStr", "out_trade_no=" + id + "&trade_status=" + (paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY"));
        };
        HOOKS.put("pay", order);
        HOOKS.put("notePay", order);
        HOOKS.put("withdrawInfo", req -> {
            JsonObject certification = req.one("certification", is("userId", req.userId()));
            if (certification == null) throw new Fail("10029", "请先实名认证");
            JsonElement info = req.read();
            return put(info instanceof JsonObject ? info.getAsJsonObject().deepCopy() : new JsonObject(), "realName", certification.get("realName"),
                    "balance", req.me.get("cash"), "withdrawableCash", req.me.get("cash"));
        });
        HOOKS.put("withdrawCash", req -> {
            req.spend("cash", req.integer("withdrawMoney"), lowPriority, "余额不足");
            return req.add("withdrawRecordList", put(req.newRecord("recordId"), "money", req.body.get("withdrawMoney"), "status", 1));
        });
        HOOKS.put("reward", req -> {
            req.spend("diamond", req.price("payConfig", "configs", "payConfigId", "payConfigId", "money"), diamondMiss, "红钻不足");
            return put(new JsonObject(), "diamondBalance", req.me.get("diamond"));
        });
        HOOKS.put("diamondPay", req -> { // the note's price in red diamonds
            JsonObject note = req.one("notes", is("noteId", req.body.get("noteId")));
            req.spend("diamond", note != null && note.has("price") ? note.get("price").getAsLong() : 0, diamondMiss, "红钻不足");
            return req.buy(req.body.get("noteId"));
        });
        HOOKS.put("vipInfo", req -> { // vipType 0: the VIP (isVip, vipEndTime); others: the user's services ({vipType: endTime})
            int vipType = req.integer("vipType");
            JsonElement end = vipType == 0 ? req.me.get("vipEndTime") : field(req.me, "services." + vipType);
            boolean active = vipType == 0 ? eq(req.me.get("isVip"), true) : end != null && end.getAsLong() > System.currentTimeMillis();
            return put(new JsonObject(), "isVip", active, "endTime", end);
        });
    }

    /** One request: its path, body, token user and the store it works on. */
    class Req {
        final BackendStandIn standIn = BackendStandIn.this;
        final String path;
        final Rule rule;
        final JsonObject body;
        final Type type;
        final boolean keyed;
        final Map<String, String> fixed;
        JsonObject me;
        /** Set by a hook: the records a list keeps, and the order it lists them in. */
        Predicate<JsonObject> only;
        Comparator<JsonElement> order;

        Req(String path, Method method, JsonObject body) {
            this.path = path;
            this.body = body;
            rule = RULES.getOrDefault(path, new Rule());
            fixed = new LinkedHashMap<>(rule.fixed);
            type = method == null ? null : dataType(((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
            keyed = method != null && PagedKeyRequest.class.isAssignableFrom(method.getParameterTypes()[0]);
            JsonObject token = one("tokens", is("token", body.get("token")));
            if (token != null && !(token.has("expireAt") && token.get("expireAt").getAsLong() < System.currentTimeMillis())) {
                me = one("users", is("userId", token.get("userId")));
            }
        }

        String string(String name) {
            return body.has(name) && !body.get(name).isJsonNull() ? str(body.get(name)) : null;
        }

        int integer(String name) {
            return body.has(name) && body.get(name).isJsonPrimitive() && !empty(body.get(name)) ? new BigDecimal(str(body.get(name))).intValue() : 0;
        }

        JsonElement userId() {
            return me == null ? null : me.get("userId");
        }

        /** The generic answer: the store's records for this path, filtered, ordered, paged and shaped. */
        JsonElement read() {
            if (type == null) return null;
            JsonElement source = store.get(rule.collection != null ? rule.collection : path);
            Class<?> kind = raw(type);
            if (Collection.class.isAssignableFrom(kind) || kind.isArray()) {
                if (source == null || !source.isJsonArray()) return source == null ? new JsonArray() : source;
                return page(select(source.getAsJsonArray()));
            }
            String listField = rule.listField;
            for (Field f : PagedModel.class.isAssignableFrom(kind) ? kind.getDeclaredFields() : new Field[0]) {
                if (listField == null && List.class.isAssignableFrom(f.getType())) listField = f.getName();
            }
            if (listField != null) {
                JsonElement stored = store.get(path) instanceof JsonObject ? store.get(path) : source instanceof JsonObject ? source : new JsonObject();
                JsonObject answer = stored.getAsJsonObject().deepCopy();
                JsonElement list = source instanceof JsonArray ? source : answer.get(listField);
                if (list instanceof JsonArray) answer.add(listField, page(select(list.getAsJsonArray())));
                return answer;
            }
            // an answer shaped as one object is the record the request's ids name
            JsonArray records = new JsonArray();
            if (source instanceof JsonArray) records = source.getAsJsonArray();
            else if (source instanceof JsonObject) records.add(source);
            for (JsonElement record : filter(records, body)) {
                if (named(record)) return record;
            }
            return null;
        }

        /** Whether the record holds one of the ids (fields named …Id) the request names, if it names any; filter() checked their values. */
        boolean named(JsonElement record) {
            boolean asks = false;
            for (Map.Entry<String, JsonElement> f : body.entrySet()) {
                if (!f.getKey().endsWith("Id") || BASE.contains(f.getKey()) || empty(f.getValue())) continue;
                asks = true;
                if (record.isJsonObject() && field(record.getAsJsonObject(), rule.aliases.getOrDefault(f.getKey(), f.getKey())) != null) return true;
            }
            return !asks;
        }

        /** The records a list answers, in the order the app lists them. */
        List<JsonElement> select(JsonArray source) {
            List<JsonElement> list = filter(source, body);
            if (order != null) list.sort(order);
            if (rule.oldestFirst && !"desc".equals(string("sort"))) Collections.reverse(list);
            return list;
        }

        /** The records the query's fields allow (a field the record lacks filters nothing), with the rule's and the hook's filters. */
        List<JsonElement> filter(JsonArray source, JsonObject query) {
            List<JsonElement> out = new ArrayList<>();
            next:
            for (JsonElement e : source) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (rule.ownerField != null && (me == null || !eq(o.get(rule.ownerField), userId()))) continue;
                if (only != null && !only.test(o)) continue;
                for (Map.Entry<String, String> f : fixed.entrySet()) {
                    JsonElement v = o.get(f.getKey());
                    if (!(eq(v, f.getValue()) || (v == null || v.isJsonNull()) && empty(new JsonPrimitive(f.getValue())))) continue next;
                }
                for (Map.Entry<String, JsonElement> f : query.entrySet()) {
                    String name = f.getKey();
                    if (BASE.contains(name) || NOT_FILTERS.contains(name) || name.equals(rule.cursorField) || keyed && name.equals("type") || empty(f.getValue())) {
                        continue;
                    }
                    JsonElement v = field(o, rule.aliases.getOrDefault(name, name));
                    if (v != null && !match(v, f.getValue())) continue next;
                }
                out.add(e);
            }
            return out;
        }

        JsonArray page(List<JsonElement> list) {
            int size = integer("size"), from = 0;
            if (rule.cursorField != null && !empty(body.get(rule.cursorField))) {
                if (keyed && integer("type") == 1) return new JsonArray();
                from = -1;
                for (int n = 0; n < list.size() && from < 0; n++) {
                    if (list.get(n).isJsonObject() && eq(list.get(n).getAsJsonObject().get(rule.cursorField), body.get(rule.cursorField))) from = n + 1;
                }
                if (from < 0) return new JsonArray();
            } else if (body.has("offset")) {
                from = integer("offset");
            } else if (body.has("page")) {
                size = size > 0 ? size : 10;
                from = integer("page") * size;
            }
            JsonArray out = new JsonArray();
            for (int n = from; n < list.size() && (size <= 0 || n < from + size); n++) out.add(list.get(n));
            return out;
        }

        /** The live list's tab 3 is the followed matches, whatever their own tab. */
        void followedTab() {
            if (integer("type") == 3) {
                body.remove("type");
                fixed.put("focus", "true");
            }
        }

        /** The stored matches the request asks for, of one lottery type (0: all). */
        List<JsonElement> matches(int lotteryType) {
            JsonObject query = body.deepCopy();
            query.addProperty("matchType", lotteryType);
            return filter(records("matches"), query);
        }

        /** A user's community profile with its counts: posts, replies, notes, fans, follows, and whether the token user follows them. */
        JsonElement profile(JsonObject user) {
            if (user == null) return NO_DATA;
            JsonElement id = user.get("userId");
            return put(user.deepCopy(), "content", find("contents", is("userId", id)).size(), "contentReply", find("replies", is("userId", id)).size(),
                    "matchNoteCount", find("notes", is("userId", id)).size(), "followers", find("followers", is("ownerId", id)).size(),
                    "following", find("following", is("ownerId", id)).size(),
                    "isFollow", one("following", is("ownerId", userId()).and(is("userId", id))) != null ? 1 : 0);
        }

        /** A post's matches as the feed reads them (CommunityMatchModel's fields), from the stored matches. */
        JsonArray postMatches(JsonElement ids) {
            JsonArray matches = new JsonArray();
            for (JsonElement id : ids instanceof JsonArray ? ids.getAsJsonArray() : new JsonArray()) {
                JsonObject match = one("matches", is("matchId", id)), shown = put(new JsonObject(), "matchId", id);
                for (Field f : CommunityMatchModel.class.getDeclaredFields()) {
                    if (match != null && match.has(f.getName())) shown.add(f.getName(), match.get(f.getName()));
                }
                matches.add(shown);
            }
            return matches;
        }

        /** When a post was last replied to (its own time when it has no replies). */
        long lastReply(JsonElement post) {
            long last = time(post);
            for (JsonObject reply : find("replies", is("contentId", post.getAsJsonObject().get("contentId")))) last = Math.max(last, time(reply));
            return last;
        }

        /**
         * The answer with each record of the path's collection as the token user sees it, in copies: a note with its
         * buyers counted and open to a buyer, a reply with the replies under it counted.
         */
        JsonElement shown(JsonElement e) {
            String key = "notes".equals(rule.collection) ? "noteId" : "replies".equals(rule.collection) ? "contentReplyId" : null;
            if (key == null || e == null || !(e.isJsonArray() || e.isJsonObject())) return e;
            if (e.isJsonArray()) {
                JsonArray copy = new JsonArray();
                for (JsonElement each : e.getAsJsonArray()) copy.add(shown(each));
                return copy;
            }
            JsonObject o = e.getAsJsonObject(), copy = new JsonObject();
            if (o.has(key)) return key.equals("noteId") ? readersNote(o.deepCopy()) : withReplies(o.deepCopy());
            for (Map.Entry<String, JsonElement> f : o.entrySet()) copy.add(f.getKey(), shown(f.getValue()));
            return copy;
        }

        /** A note's buyers counted (purchasedNumber); a locked note (state 4, 5) the token user bought shows them its content (state 3 已购买). */
        JsonObject readersNote(JsonObject note) {
            JsonElement id = note.get("noteId"), state = field(note, "state.value");
            boolean bought = bought(id);
            put(note, "purchasedNumber", find("notePurchases", is("noteId", id)).size(), "isPurchased", bought);
            if (bought && (eq(state, 4) || eq(state, 5))) put(note, "state", put(new JsonObject(), "value", 3, "name", "已购买"));
            return note;
        }

        /** A reply with the replies under it (layerId) counted (commentNumber) and its preview, the latest two (layerList). */
        JsonObject withReplies(JsonObject reply) {
            List<JsonObject> under = find("replies", is("layerId", reply.get("contentReplyId")));
            JsonArray latest = new JsonArray();
            for (JsonObject each : under.subList(0, Math.min(2, under.size()))) latest.add(each.deepCopy());
            return put(reply, "commentNumber", under.size(), "layerList", latest);
        }

        /** Whether the token user bought the note. */
        boolean bought(JsonElement noteId) {
            return one("notePurchases", is("noteId", noteId).and(is("userId", userId()))) != null;
        }

        /** A field's values over the token user's records of a collection (owner: the field holding their id), e.g. the users they follow. */
        JsonArray mine(String collection, String owner, String field) {
            JsonArray values = new JsonArray();
            for (JsonObject o : find(collection, is(owner, userId()))) values.add(o.get(field));
            return values;
        }

        /** Records that the token user bought the note (once). */
        JsonElement buy(JsonElement noteId) {
            if (!bought(noteId)) {
                add("notePurchases", put(new JsonObject(), "noteId", noteId, "userId", userId()));
            }
            return null;
        }

        boolean checkedInToday() {
            return LocalDate.now().toString().equals(str(me.get("signinDay")));
        }

        JsonArray records(String name) {
            JsonObject o = store;
            String[] parts = name.split("\\.");
            for (int n = 0; n < parts.length - 1; n++) {
                if (!(o.get(parts[n]) instanceof JsonObject)) o.add(parts[n], new JsonObject());
                o = o.getAsJsonObject(parts[n]);
            }
            if (!(o.get(parts[parts.length - 1]) instanceof JsonArray)) o.add(parts[parts.length - 1], new JsonArray());
            return o.getAsJsonArray(parts[parts.length - 1]);
        }

        List<JsonObject> find(String collection, Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : records(collection)) if (e.isJsonObject() && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            return out;
        }

        JsonObject one(String collection, Predicate<JsonObject> p) {
            return find(collection, p).stream().findFirst().orElse(null);
        }

        /** Newest first, as the app's lists show them. */
        JsonObject add(String collection, JsonObject o) {
            records(collection).asList().add(0, o);
            return o;
        }

        JsonElement delete(String collection, Predicate<JsonObject> p) {
            records(collection).asList().removeIf(e -> e.isJsonObject() && p.test(e.getAsJsonObject()));
            return null;
        }

        JsonObject set(String collection, Predicate<JsonObject> p, Object... kv) {
            JsonObject last = null;
            for (JsonObject o : find(collection, p)) last = kv.length == 1 ? merge(o, (JsonObject) kv[0]) : put(o, kv);
            return last;
        }

        /** A new record from the request's own fields, with a fresh id, its author and time. */
        JsonObject newRecord(String idField) {
            JsonObject o = merge(new JsonObject(), body);
            if (idField != null) o.addProperty(idField, standIn.id++);
            if (me != null) {
                put(o, "userId", userId(), "nickName", nick(me), "newPortrait", me.get("newPortrait"), "newPortraitType", me.get("newPortraitType"));
            }
            return put(o, "createTime", System.currentTimeMillis());
        }

        JsonObject token(JsonElement userId) {
            String token = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
            add("tokens", put(new JsonObject(), "token", token, "refreshToken", refresh, "userId", userId, "expireAt", System.currentTimeMillis() + 7200_000L));
            return put(new JsonObject(), "token", token, "refreshToken", refresh, "userId", userId, "expires", 7200);
        }

        /** handleContent / cancelLike: type 1 likes a post, 2 a reply, 6 collects a post, 3 reports it. */
        JsonElement like(int step) {
            int kind = integer("type");
            if (kind == 3) return add("reports", newRecord(null));
            return kind == 2 ? mark("replies", "contentReplyId", "contentId", "isLike", "likeNumber", step)
                    : mark("contents", "contentId", "contentId", kind == 6 ? "isCollect" : "isLike", kind == 6 ? "collectNumber" : "likeNumber", step);
        }

        /** Sets a 0/1 flag and moves its counter on the records whose key is the request's field. */
        JsonElement mark(String collection, String key, String field, String flag, String count, int step) {
            for (JsonObject o : find(collection, is(key, body.get(field)))) {
                put(o, flag, step > 0 ? 1 : 0);
                inc(o, count, step);
            }
            return null;
        }

        /** Checks a code the app asked for by captcha; returns the mobile. */
        String captcha(String mobile, String code) {
            if (one("captchas", is("mobile", mobile).and(is("code", code))) == null) throw new Fail(ERR, "验证码错误");
            return mobile;
        }

        /** Takes a price from the user's balance field when it covers it, else bills the path. */
        JsonElement spend(String field, long price, String code, String message) {
            long have = me.has(field) ? me.get(field).getAsLong() : 0;
            if (price > 0 && have >= price) {
                me.addProperty(field, have - price);
                return null;
            }
            return bill(code, message);
        }

        /** The option whose id field equals the request's key, in a config store's option lists. */
        JsonObject option(String collection, String list, String id, String key) {
            for (JsonObject o : find(collection, x -> x.get(list) instanceof JsonArray)) {
                for (JsonElement e : o.getAsJsonArray(list)) {
                    if (e.isJsonObject() && eq(e.getAsJsonObject().get(id), body.get(key))) return e.getAsJsonObject();
                }
            }
            return null;
        }

        long price(String collection, String list, String id, String key, String field) {
            JsonObject option = option(collection, list, id, key);
            return option != null && option.has(field) ? option.get(field).getAsLong() : 0;
        }

        /** What a paid package gives its buyer: its gold and diamond, and days of the service its vipType names (0: the VIP). */
        void credit(JsonObject pack) {
            if (pack == null) return;
            for (String balance : new String[]{"gold", "diamond"}) if (pack.has(balance)) inc(me, balance, pack.get(balance).getAsInt());
            if (!pack.has("days")) return;
            int vipType = pack.has("vipType") ? pack.get("vipType").getAsInt() : 0;
            if (!(me.get("services") instanceof JsonObject)) me.add("services", new JsonObject());
            JsonElement end = vipType == 0 ? me.get("vipEndTime") : me.getAsJsonObject("services").get(String.valueOf(vipType));
            long until = Math.max(System.currentTimeMillis(), end == null || end.isJsonNull() ? 0 : end.getAsLong()) + pack.get("days").getAsLong() * DAY;
            if (vipType == 0) put(me, "isVip", true, "vipEndTime", until);
            else me.getAsJsonObject("services").addProperty(String.valueOf(vipType), until);
        }

        /** Purchases fail with the caller's code unless a test granted this path. */
        JsonElement bill(String code, String message) {
            if (one("purchases", is("path", path)) == null) throw new Fail(code, message);
            return null;
        }
    }

    final HttpServer server;
    final JsonObject store;
    final Map<String, byte[]> files = new HashMap<>();
    long id = 100000;

    BackendStandIn(JsonObject store) throws IOException {
        this.store = store;
        for (JsonElement u : store.has("users") ? store.getAsJsonArray("users") : new JsonArray()) unpaid(u.getAsJsonObject());
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
        } catch (BindException e) {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        server = s;
        server.createContext("/", x -> {
            try {
                synchronized (this) {
                    handle(x);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                send(x, 500, new byte[0], null);
            }
        });
        server.start();
        lastPort = server.getAddress().getPort();
        System.setProperty("ouhe.server", url());
    }

    void handle(HttpExchange x) throws Exception {
        String path = x.getRequestURI().getPath().substring(1), verb = x.getRequestMethod();
        byte[] in = x.getRequestBody().readAllBytes();
        if (!verb.equals("POST") || path.startsWith("oss")) {
            String key = path.replaceFirst("^oss/?", "");
            if (verb.equals("PUT")) files.put(key, in);
            if (verb.equals("POST")) deleteNamed(in);
            byte[] file = verb.equals("GET") ? resized(files.get(key), x.getRequestURI().getQuery()) : verb.equals("POST") ? "<DeleteResult/>".getBytes() : new byte[0];
            send(x, file == null ? 404 : 200, file == null ? new byte[0] : file, verb.equals("POST") ? "application/xml" : null);
            return;
        }
        Method method = API.get(path);
        if (method == null) {
            send(x, 404, new byte[0], null);
            return;
        }
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("\"")) text = JsonParser.parseString(text).getAsString();
        JsonObject body = JsonParser.parseString(ApiEncrypt.decrypt(text)).getAsJsonObject(), out = new JsonObject();
        try {
            out.add("data", withSubTime(answer(new Req(path, method, body)), System.currentTimeMillis()));
            put(out, "code", AlphaBallConstants.API_SUCCESS_CODE, "message", "成功");
        } catch (Fail f) {
            put(out, "code", f.code, "message", f.getMessage());
        }
        send(x, 200, ApiEncrypt.encrypt(out.toString()).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    /** OSS's delete of several objects: removes each object the request's XML names in a Key element. */
    void deleteNamed(byte[] request) {
        Matcher key = Pattern.compile("<Key>(.*?)</Key>", Pattern.DOTALL).matcher(new String(request, StandardCharsets.UTF_8));
        while (key.find()) {
            files.remove(key.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&"));
        }
    }

    /**
     * OSS's image processing: with x-oss-process=image/resize,w_N an image wider than N is scaled to width N,
     * keeping its proportions, in its own format; one no wider, and any other file, is served as stored.
     */
    static byte[] resized(byte[] file, String query) throws IOException {
        Matcher width = Pattern.compile("x-oss-process=image/resize,(?:[^&]*,)?w_(\\d+)").matcher(query == null ? "" : query);
        if (file == null || !width.find()) return file;
        ImageInputStream stream = ImageIO.createImageInputStream(new ByteArrayInputStream(file));
        Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
        if (!readers.hasNext()) return file;
        ImageReader reader = readers.next();
        reader.setInput(stream);
        BufferedImage image = reader.read(0);
        int w = Integer.parseInt(width.group(1));
        if (image.getWidth() <= w) return file;
        int h = Math.max(1, Math.round(image.getHeight() * (float) w / image.getWidth()));
        BufferedImage out = new BufferedImage(w, h, image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, reader.getFormatName(), bytes);
        return bytes.toByteArray();
    }

    JsonElement answer(Req req) throws Exception {
        if (req.rule.needsLogin && req.me == null) throw new Fail(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN, "请先登录");
        if (req.rule.needsVip && !eq(req.me.get("isVip"), "true")) throw new Fail(AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY, "用户权限不足");
        Hook hook = HOOKS.get(req.path);
        if (hook == null) return req.shown(req.read());
        JsonElement data = req.shown(hook.run(req));
        if (data != null || req.type == null) return data;
        return raw(req.type).isArray() || Collection.class.isAssignableFrom(raw(req.type)) ? new JsonArray() : new JsonObject();
    }

    static void send(HttpExchange x, int status, byte[] b, String type) throws IOException {
        if (type != null) x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("ETag", "\"" + b.length + "\"");
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
        x.close();
    }

    /** The data field's type of a response class, with type arguments resolved; null if it has none. */
    static Type dataType(Type t) {
        Map<TypeVariable<?>, Type> env = new HashMap<>();
        while (t != null && t != Object.class) {
            Class<?> c = raw(t);
            if (t instanceof ParameterizedType) {
                Type[] a = ((ParameterizedType) t).getActualTypeArguments();
                for (int n = 0; n < a.length; n++) env.put(c.getTypeParameters()[n], env.getOrDefault(a[n], a[n]));
            }
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("data")) return env.getOrDefault(f.getGenericType(), f.getGenericType());
            }
            t = c.getGenericSuperclass();
        }
        return null;
    }

    static Class<?> raw(Type t) {
        return t instanceof Class ? (Class<?>) t : t instanceof ParameterizedType ? raw(((ParameterizedType) t).getRawType())
                : t instanceof GenericArrayType ? Object[].class : Object.class;
    }

    static String str(Object o) {
        return o instanceof JsonElement && ((JsonElement) o).isJsonPrimitive() ? ((JsonElement) o).getAsString() : String.valueOf(o);
    }

    static boolean eq(JsonElement a, Object b) {
        if (a == null || a.isJsonNull() || b == null || b instanceof JsonNull) return false;
        String x = str(a), y = str(b);
        try {
            return x.equals(y) || new BigDecimal(x).compareTo(new BigDecimal(y)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static boolean match(JsonElement record, JsonElement wanted) {
        if (wanted.isJsonArray()) {
            for (JsonElement w : wanted.getAsJsonArray()) if (match(record, w)) return true;
            return false;
        }
        if (record.isJsonArray()) {
            for (JsonElement e : record.getAsJsonArray()) if (eq(e, wanted)) return true;
            return false;
        }
        return eq(record, wanted);
    }

    /** Null, 0, false, "", [] and objects filter nothing. */
    static boolean empty(JsonElement v) {
        if (v == null || v.isJsonNull() || v.isJsonObject()) return true;
        if (v.isJsonArray()) return v.getAsJsonArray().size() == 0;
        return str(v).isEmpty() || str(v).equals("false") || eq(v, "0");
    }

    /** A record's field; a dotted name reads into nested objects ("match.id"). Null when it has none. */
    static JsonElement field(JsonObject record, String name) {
        JsonElement e = record;
        for (String part : name.split("\\.")) e = e instanceof JsonObject ? ((JsonObject) e).get(part) : null;
        return e;
    }

    /** Matches a field value, or any element when the value is an array. */
    static Predicate<JsonObject> is(String field, Object value) {
        JsonElement v = json(value);
        return o -> o.has(field) && !v.isJsonNull() && match(o.get(field), v);
    }

    static JsonElement json(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : o == null ? JsonNull.INSTANCE
                : o instanceof Boolean ? new JsonPrimitive((Boolean) o) : o instanceof Number ? new JsonPrimitive((Number) o)
                : o instanceof String ? new JsonPrimitive((String) o) : new Gson().toJsonTree(o);
    }

    /** Sets name, value, ... pairs; null values are left out. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n < kv.length; n += 2) if (!json(kv[n + 1]).isJsonNull()) o.add((String) kv[n], json(kv[n + 1]));
        return o;
    }

    static void inc(JsonObject o, String field, int step) {
        o.addProperty(field, Math.max(0, (o.has(field) ? o.get(field).getAsInt() : 0) + step));
    }

    /** A record's createTime, 0 when it has none. */
    static long time(JsonElement record) {
        JsonElement t = record.isJsonObject() ? record.getAsJsonObject().get("createTime") : null;
        return t != null && t.isJsonPrimitive() ? t.getAsLong() : 0;
    }

    /** A copy of an answer in which each record with a createTime has subTime, the time since then, as the app's lists read it. */
    static JsonElement withSubTime(JsonElement e, long now) {
        if (e == null || e.isJsonPrimitive() || e.isJsonNull()) return e;
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement each : e.getAsJsonArray()) copy.add(withSubTime(each, now));
            return copy;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) copy.add(f.getKey(), withSubTime(f.getValue(), now));
        if (time(copy) > 0) copy.addProperty("subTime", now - time(copy));
        return copy;
    }

    /** Compares dotted version numbers ("2.6.0" > "2.5.3"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = String.valueOf(b).split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int diff = Integer.compare(n < x.length ? Integer.parseInt(x[n].replaceAll("\\D", "0")) : 0, n < y.length ? Integer.parseInt(y[n].replaceAll("\\D", "0")) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    /** Copies the request's own fields (not the common ones), then from→to renames in alias. */
    static JsonObject merge(JsonObject to, JsonObject from, String... alias) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!BASE.contains(e.getKey()) && !e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue().deepCopy());
        }
        for (int n = 0; n < alias.length; n += 2) if (from.has(alias[n])) to.add(alias[n + 1], from.get(alias[n]).deepCopy());
        return to;
    }

    /** Request-shaped note fields into the served shape: viewpoint and image lists of objects. */
    static JsonObject note(JsonObject o, String images) {
        if (o.get("viewpoints") instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("viewpoints").entrySet()) e.setValue(wrap(e.getValue(), "viewpoint"));
        }
        if (o.get("images") instanceof JsonArray) o.add("images", put(new JsonObject(), images, wrap(o.get("images"), "url")));
        return o;
    }

    /** A note's match as the note screens read it (NoteMatch), from the stored match. */
    static JsonObject noteMatch(JsonObject match, JsonElement id) {
        JsonObject shown = put(new JsonObject(), "id", id);
        if (match == null) return shown;
        return put(shown, "time", match.get("matchTime"), "league", put(new JsonObject(), "name", match.get("league")),
                "homeTeam", put(new JsonObject(), "id", match.get("homeTeamId"), "name", match.get("homeTeam"), "logo", match.get("homeLogo")),
                "awayTeam", put(new JsonObject(), "id", match.get("awayTeamId"), "name", match.get("awayTeam"), "logo", match.get("awayLogo")),
                "state", put(new JsonObject(), "value", match.get("matchState")));
    }

    /** One row per distinct value of the key field: the fields copied from its first record ("name=field" renames), and the count. */
    static JsonArray tally(List<JsonElement> records, String key, String... copies) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            if (!record.has(key)) continue;
            JsonObject row = rows.computeIfAbsent(str(record.get(key)), k -> {
                JsonObject copy = new JsonObject();
                for (String name : copies) put(copy, name.replaceFirst("=.*", ""), record.get(name.replaceFirst(".*=", "")));
                return copy;
            });
            inc(row, "count", 1);
        }
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return out;
    }

    /** [a, b] as [{f: a}, {f: b}]. */
    static JsonElement wrap(JsonElement a, String f) {
        if (!(a instanceof JsonArray)) return a;
        JsonArray out = new JsonArray();
        for (JsonElement v : a.getAsJsonArray()) out.add(v.isJsonPrimitive() ? put(new JsonObject(), f, v) : v);
        return out;
    }

    static String nick(JsonObject u) {
        return u.has("nickName") ? str(u.get("nickName")) : u.has("nikename") ? str(u.get("nikename")) : null;
    }

    static JsonObject card(JsonObject u, JsonElement owner) {
        return put(new JsonObject(), "ownerId", owner, "userId", u.get("userId"), "nickName", nick(u), "newPortrait", u.get("newPortrait"),
                "newPortraitType", u.get("newPortraitType"), "status", 1, "time", System.currentTimeMillis());
    }

    static JsonObject unpaid(JsonObject u) {
        if (!u.has("unreadSize")) u.addProperty("unreadSize", 0); // userInfo's unread count, which the app unboxes
        u.remove("services");
        return put(u, "gold", 0, "diamond", 0, "cash", 0, "isVip", false);
    }

    // ---- Java API for tests and the start ----

    /** Starts on 127.0.0.1 with the store read from JSON; uses the key settings, or new keys. */
    public static BackendStandIn start(String json) throws Exception {
        String pub = System.getProperty("ouhe.rsa.public"), priv = System.getProperty("ouhe.rsa.private");
        if (pub == null || priv == null) {
            newKeys();
        } else {
            RSAKeys.pub = pub;
            RSAKeys.priv = priv;
        }
        return new BackendStandIn(JsonParser.parseString(json).getAsJsonObject());
    }

    /** A fresh RSA key pair, made at run time, set as ouhe.rsa.public / ouhe.rsa.private and into RSAKeys. */
    public static void newKeys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair k = g.generateKeyPair();
        RSAKeys.pub = Base64.getEncoder().encodeToString(k.getPublic().getEncoded());
        RSAKeys.priv = Base64.getEncoder().encodeToString(k.getPrivate().getEncoded());
        System.setProperty("ouhe.rsa.public", RSAKeys.pub);
        System.setProperty("ouhe.rsa.private", RSAKeys.priv);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    Req blank() {
        return new Req("", null, new JsonObject());
    }

    /** The live records of a collection (created empty if missing), e.g. "captchas". */
    public synchronized JsonArray records(String collection) {
        return blank().records(collection);
    }

    /** The first record whose field equals value, or null. */
    public synchronized JsonObject find(String collection, String field, Object value) {
        return blank().one(collection, is(field, value));
    }

    /** Sets fields (name, value, ...) on the records whose field equals value, e.g. a user's gold or isVip. */
    public synchronized void set(String collection, String field, Object value, Object... kv) {
        blank().set(collection, is(field, value), kv);
    }

    /** Lets purchases on a path succeed (goldPay, diamondPay, reward, pay, notePay, withdrawCash). */
    public synchronized void grant(String path) {
        records("purchases").add(put(new JsonObject(), "path", path));
    }

    /** Expires every token, so the app's refresh path runs on its next call. */
    public synchronized void expireTokens() {
        for (JsonElement t : records("tokens")) t.getAsJsonObject().addProperty("expireAt", 0);
    }
}
