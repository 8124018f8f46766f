package com.pribetor.ouhe.standin;

import com.google.gson.*;
import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.api.*;
import com.pribetor.ouhe.api.request.PagedKeyRequest;
import com.pribetor.ouhe.models.PagedModel;
import com.pribetor.ouhe.utils.Md5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.*;
import java.util.function.Predicate;

import retrofit2.http.POST;

/**
 * Stand-in for the app's two servers (Backend and Community), for tests and local runs: one HTTP
 * server on 127.0.0.1 that speaks the app's encrypted protocol at the paths of api/Backend and
 * api/Community (Community under "community/"), answers from a JSON store given at start and
 * writes what the app creates into it. Billing answers unpaid unless a test grants it. It also
 * takes the OSS client's image uploads (PUT) and serves them back (GET).
 */
public class BackendStandIn {

    /** A failed answer: the code and message the app receives. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Per-path behaviour beyond the generic read: writes and the few special answers. */
    interface Hook {
        JsonElement run(Req c) throws Exception;
    }

    /** How a path reads the store: collection, user, login/VIP gate, cursor, list field, filters. */
    static class Rule {
        String c, k, w, m;
        boolean u, v, o;
        Map<String, String> a = new HashMap<>(), f = new LinkedHashMap<>();
    }

    static final String ERR = "500";
    static final Set<String> BASE = Set.of("channel", "imei", "os", "v", "token", "os_v", "brand", "model", "pushDeviceToken");
    static final Set<String> PAGING = Set.of("page", "size", "offset");
    static final Map<String, Method> API = new HashMap<>();
    static final Map<String, Rule> RULES = new HashMap<>();
    static final Map<String, Hook> HOOKS = new HashMap<>();
    static final Random RND = new Random();
    static int lastPort;

    /*
     * Path rules: "path tokens". c=collection (default: the path), m[=field] only the token user's
     * records, u needs login, v needs VIP, k=cursor field of keyed paging, w=list field of a paged
     * object, a=requestField>recordField, f=field:value fixed filters, o oldest first unless sort=desc.
     */
    static final String READS = "userInfo c=users m u|community/userInfo c=users m u|community/otherUserInfo c=users"
            + "|match c=matches|matchLiveList c=matches a=leagues>leagueId,handicaps>handicap|matchLiveIds c=matches a=matchIds>matchId"
            + "|myMatchFocus c=matches f=focus:true u"
            + "|community/contentList c=contents w=content a=type>isFine|community/contentCollectList c=contents w=content f=isCollect:1 u"
            + "|community/contentDetail c=contents|community/otherContentList c=contents k=contentId"
            + "|community/contentReplyList c=replies k=contentReplyId f=layerId:0 a=type>author o|community/contentReplyDetailList c=replies k=contentReplyId o"
            + "|community/contentReplyDetail c=replies|community/otherContentReplyList c=replies k=contentReplyId"
            + "|community/followingList c=following m=ownerId k=time u|community/followersList c=followers m=ownerId k=time u"
            + "|community/otherFollowingList c=following a=userId>ownerId k=time|community/followingSearch c=following m=ownerId u"
            + "|match/note/list c=notes a=collect>isCollect|match/note/detail c=notes|match/note/my/list/ c=notes"
            + "|match/note/my/traded/list c=notes f=isPurchased:true u|expertReviewProgress m u|companyListWeb w=oddsCompanyPlan"
            + "|matchHotList v|matchHotListHistory v|eaExchange v|oddsQueryAll v a=win>oddsWin,draw>oddsDraw,lose>oddsLose|oddsQueryLeagueWeb v w=list";
    static final String LOGIN = "signin changeUserInfo cancellation matchFocus community/postContent community/postContentReply"
            + " community/deleteContent community/deleteContentReply community/handleContent community/cancelLike"
            + " community/contentVoteReply community/follow community/updateAtStatus community/followingContentList"
            + " match/note/add match/note/edit match/note/summary noteHandle noteHandleCancel userMessage userMessageList"
            + " deleteUserNoteList deleteUserAtRecord userNoteList userAtRecordList modifyUserConfig userConfig oddsComanyPlan"
            + " expertReview certification withdrawInfo withdrawCash goldPayConfig goldPay diamondPay reward pay notePay vipInfo"
            + " goldDetailList diamondDetailList incomeRecordList withdrawRecordList withdrawRecordDetail payRecord payRecordList"
            + " leagueMatchStandardOdds";

    static {
        for (Class<?> i : new Class<?>[]{Backend.class, Community.class}) {
            for (Method m : i.getMethods()) {
                POST p = m.getAnnotation(POST.class);
                if (p != null) {
                    API.put((i == Community.class ? "community/" : "") + p.value().replaceFirst("^/", ""), m);
                }
            }
        }
        for (String line : READS.split("\\|")) {
            String[] t = line.split(" ");
            Rule r = rule(t[0]);
            for (String s : Arrays.copyOfRange(t, 1, t.length)) {
                String val = s.length() > 2 ? s.substring(2) : "userId";
                switch (s.charAt(0)) {
                    case 'c': r.c = val; break;
                    case 'k': r.k = val; break;
                    case 'w': r.w = val; break;
                    case 'm': r.m = val; break;
                    case 'u': r.u = true; break;
                    case 'v': r.u = r.v = true; break;
                    case 'o': r.o = true; break;
                    default:
                        for (String p : val.split(",")) {
                            String[] kv = p.split(s.charAt(0) == 'a' ? ">" : ":");
                            (s.charAt(0) == 'a' ? r.a : r.f).put(kv[0], kv[1]);
                        }
                }
            }
        }
        for (String p : LOGIN.split(" ")) {
            rule(p).u = true;
        }
        hooks();
    }

    static Rule rule(String path) {
        return RULES.computeIfAbsent(path, p -> new Rule());
    }

    static void hooks() {
        HOOKS.put("captcha", c -> c.add("captchas", put(new JsonObject(), "mobile", c.q.get("mobile"), "type", c.q.get("type"),
                "code", String.format("%06d", RND.nextInt(1000000)))));
        HOOKS.put("login", c -> {
            String mobile = c.s("username"), pw = c.s("password");
            JsonObject u = c.one("users", is("mobile", mobile));
            if ("MOBILE_CAPTCHA".equals(c.s("loginType"))) {
                c.captcha(mobile, pw);
                if (u == null) u = c.add("users", unpaid(put(new JsonObject(), "userId", String.valueOf(c.srv.id++), "mobile", mobile, "nikename", mobile)));
            } else if (u == null || !(eq(u.get("password"), pw) || u.has("password") && pw.equals(Md5Util.md5(str(u.get("password")))))) {
                throw new Fail(ERR, "用户名或密码错误");
            }
            return c.token(u.get("userId"));
        });
        HOOKS.put("refreshToken", c -> {
            JsonObject t = c.one("tokens", is("refreshToken", c.q.get("refreshToken")));
            if (t == null) throw new Fail(AlphaBallConstants.API_ERROR_CODE_USER_NEED_LOGIN, "用户需登陆");
            return c.token(t.get("userId")); // the refresh token stays valid: parallel calls may each refresh
        });
        HOOKS.put("resetPassword", c -> c.set("users", is("mobile", c.captcha(c.s("mobile"), c.s("captcha"))), "password", c.q.get("password")));
        HOOKS.put("logout", c -> c.del("tokens", is("token", c.q.get("token"))));
        HOOKS.put("cancellation", c -> {
            c.del("users", is("userId", c.uid()));
            return c.del("tokens", is("userId", c.uid()));
        });
        HOOKS.put("signin", c -> { // the check-in's reward is the data's "signin" object, e.g. {"gold": 10}
            JsonElement d = c.read();
            if (d instanceof JsonObject && d.getAsJsonObject().has("gold")) inc(c.me, "gold", d.getAsJsonObject().get("gold").getAsInt());
            put(c.me, "signin", true);
            return d;
        });
        HOOKS.put("changeUserInfo", c -> merge(c.me, c.q, "nickName", "nikename", "portrait", "newPortrait", "portraitType", "newPortraitType"));
        HOOKS.put("modifyUserConfig", c -> c.set("userConfig", is("configCode", c.q.get("configCode")), "configSwitch", c.q.get("configSwitch")));
        HOOKS.put("matchFocus", c -> c.set("matches", is("matchId", c.q.get("matchId")), "focus", c.i("type") == 1));
        HOOKS.put("matchLiveList", c -> {
            if (c.i("type") == 3) {
                c.q.remove("type");
                c.fix.put("focus", "true");
            }
            return c.read();
        });
        HOOKS.put("community/postContent", c -> c.add("contents", put(c.rec("contentId"), "matchIds", wrap(c.q.get("matchIds"), "matchId"),
                "contentImgUrl", c.q.get("images"), "multipleChoice", c.q.get("voteType"), "likeNumber", 0, "commentNumber", 0, "isMyself", 1)));
        HOOKS.put("community/postContentReply", c -> {
            JsonElement parent = c.q.get("contentReplyId"), post = c.q.get("contentId");
            JsonObject p = c.one("contents", is("contentId", post));
            if (p != null) inc(p, "commentNumber", 1);
            int floor = empty(parent) ? c.find("replies", is("contentId", post).and(o -> empty(o.get("layerId")))).size() + 1 : 0;
            return c.add("replies", put(c.rec("contentReplyId"), "layerId", empty(parent) ? 0 : parent, "contentReplyIdParent", parent, "likeNumber", 0, "isMyself", 1,
                    "layer", floor > 0 ? floor : null, "author", p != null && eq(p.get("userId"), c.uid()) ? 1 : 0));
        });
        HOOKS.put("community/deleteContent", c -> c.del("contents", is("contentId", c.q.get("contentId"))));
        HOOKS.put("community/deleteContentReply", c -> c.del("replies", is("contentReplyId", c.q.get("contentReplyId"))));
        HOOKS.put("community/handleContent", c -> c.like(1));
        HOOKS.put("community/cancelLike", c -> c.like(-1));
        HOOKS.put("community/contentVoteReply", c -> c.add("votes", c.rec(null)));
        HOOKS.put("community/follow", c -> {
            JsonElement t = c.q.get("followingUserId");
            c.del("following", is("ownerId", c.uid()).and(is("userId", t)));
            c.del("followers", is("ownerId", t).and(is("userId", c.uid())));
            c.set("users", is("userId", t), "isFollow", c.q.get("status"));
            if (c.i("status") == 1) {
                JsonObject tu = c.one("users", is("userId", t));
                c.add("following", card(tu != null ? tu : put(new JsonObject(), "userId", t), c.uid()));
                c.add("followers", card(c.me, t));
            }
            return put(new JsonObject(), "status", c.q.get("status"), "followers", c.find("followers", is("ownerId", t)).size());
        });
        HOOKS.put("community/updateAtStatus", c -> {
            c.set("following", is("ownerId", c.uid()).and(is("userId", c.q.get("userId"))), "atStatus", c.q.get("atStatus"));
            return c.set("users", is("userId", c.q.get("userId")), "atStatus", c.q.get("atStatus"));
        });
        HOOKS.put("match/note/list", c -> { // 精选: isFree false lists the paid notes only
            if (c.s("isFree") != null) c.fix.put("isFree", c.s("isFree"));
            return c.read();
        });
        HOOKS.put("match/note/add", c -> c.add("notes", note(put(c.rec("noteId"), "isOwner", true, "isFree", c.i("price") == 0, "publishTime", System.currentTimeMillis(),
                "match", put(new JsonObject(), "id", c.q.get("matchId")),
                "user", put(new JsonObject(), "id", c.uid(), "nickname", nick(c.me), "newPortrait", c.me.get("newPortrait"))), "content")));
        HOOKS.put("match/note/edit", c -> c.set("notes", is("noteId", c.q.get("noteId")), note(merge(new JsonObject(), c.q), "content")));
        HOOKS.put("match/note/summary", c -> c.set("notes", is("noteId", c.q.get("noteId")), note(merge(new JsonObject(), c.q, "summary", "review"), "review")));
        HOOKS.put("noteHandle", c -> c.mark("notes", "noteId", "noteId", "isCollect", "collectNumber", 1));
        HOOKS.put("noteHandleCancel", c -> c.mark("notes", "noteId", "noteId", "isCollect", "collectNumber", -1));
        HOOKS.put("userMessage", c -> c.add("userMessageList", c.rec(null)));
        HOOKS.put("deleteUserNoteList", c -> c.del("userNoteList", is("userNoteId", c.q.get("userNoteIds"))));
        HOOKS.put("deleteUserAtRecord", c -> c.del("userAtRecordList", is("id", c.q.get("ids"))));
        HOOKS.put("oddsComanyPlan", c -> {
            String plans = "companyListWeb.oddsCompanyPlan";
            JsonElement id = c.q.get("oddsCompanyPlanId");
            if (c.i("status") == 1) return c.del(plans, is("oddsCompanyPlanId", id));
            JsonObject p = put(new JsonObject(), "planName", c.q.get("planName"), "status", 0, "userId", c.uid(),
                    "plan", c.q.has("plan") ? c.q.get("plan").toString() : null);
            if (empty(id) || c.find(plans, is("oddsCompanyPlanId", id)).isEmpty()) return c.add(plans, put(p, "oddsCompanyPlanId", c.srv.id++));
            return c.set(plans, is("oddsCompanyPlanId", id), p);
        });
        HOOKS.put("expertReview", c -> c.add("expertReviewProgress", put(c.rec(null), "certifiedExpert", false, "reviewStatus", 0)));
        HOOKS.put("certification", c -> c.add("certification", c.rec(null)));
        HOOKS.put("goldPayConfig", c -> {
            JsonElement d = c.read();
            return put(d instanceof JsonObject ? d.getAsJsonObject().deepCopy() : new JsonObject(), "goldBalance", c.me.get("gold"));
        });
        HOOKS.put("community/oss", c -> put(new JsonObject(), "ossUrl", c.srv.url(), "ossBucketName", "oss", "ossAccessHost", c.srv.url() + "oss/",
                "accessKeyId", "standin", "accessKeySecret", "standin"));
        String low = AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY, miss = AlphaBallConstants.API_ERROR_CODE_DIAMOND_MISS;
        HOOKS.put("goldPay", c -> c.spend("gold", c.price("goldPayConfig", "config", "id", "goldConfigId", "gold"), low, "金豆不足"));
        // An order only: the pay SDK's stand-in pays it when its string says a test granted the path.
        Hook order = c -> {
            boolean paid = c.one("purchases", is("path", c.path)) != null;
            String id = String.valueOf(c.srv.id++);
            c.add("payRecord", put(c.rec(null), "payRecordId", id, "payStatus", paid ? 1 : 0));
            if (paid && c.q.has("noteId")) c.set("notes", is("noteId", c.q.get("noteId")), "isPurchased", true);
            return put(new JsonObject(), "payRecordId", id, "bodyStr", "out_trade_no=" + id + "&trade_status=" + (paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY"));
        };
        HOOKS.put("pay", order);
        HOOKS.put("notePay", order);
        HOOKS.put("withdrawInfo", c -> {
            JsonObject cert = c.one("certification", is("userId", c.uid()));
            if (cert == null) throw new Fail("10029", "请先实名认证");
            JsonElement d = c.read();
            return put(d instanceof JsonObject ? d.getAsJsonObject().deepCopy() : new JsonObject(), "realName", cert.get("realName"),
                    "balance", c.me.get("cash"), "withdrawableCash", c.me.get("cash"));
        });
        HOOKS.put("withdrawCash", c -> {
            c.spend("cash", c.i("withdrawMoney"), low, "余额不足");
            return c.add("withdrawRecordList", put(c.rec("recordId"), "money", c.q.get("withdrawMoney"), "status", 1));
        });
        HOOKS.put("reward", c -> {
            c.spend("diamond", c.price("payConfig", "configs", "payConfigId", "payConfigId", "money"), miss, "红钻不足");
            return put(new JsonObject(), "diamondBalance", c.me.get("diamond"));
        });
        HOOKS.put("vipInfo", c -> put(new JsonObject(), "isVip", c.i("vipType") == 0 && eq(c.me.get("isVip"), true), "endTime", c.me.get("vipEndTime")));
        HOOKS.put("diamondPay", c -> {
            c.bill(miss, "红钻不足");
            return c.set("notes", is("noteId", c.q.get("noteId")), "isPurchased", true);
        });
    }

    /** One request: its path, body, token user and the store it works on. */
    class Req {
        final BackendStandIn srv = BackendStandIn.this;
        final String path;
        final Rule r;
        final JsonObject q;
        final Type type;
        final boolean keyed;
        final Map<String, String> fix;
        JsonObject me;

        Req(String path, Method m, JsonObject q) {
            this.path = path;
            this.q = q;
            r = RULES.getOrDefault(path, new Rule());
            fix = new LinkedHashMap<>(r.f);
            type = m == null ? null : dataType(((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]);
            keyed = m != null && PagedKeyRequest.class.isAssignableFrom(m.getParameterTypes()[0]);
            JsonObject t = one("tokens", is("token", q.get("token")));
            if (t != null && !(t.has("expireAt") && t.get("expireAt").getAsLong() < System.currentTimeMillis())) {
                me = one("users", is("userId", t.get("userId")));
            }
        }

        String s(String f) {
            return q.has(f) && !q.get(f).isJsonNull() ? str(q.get(f)) : null;
        }

        int i(String f) {
            return q.has(f) && q.get(f).isJsonPrimitive() && !empty(q.get(f)) ? new BigDecimal(str(q.get(f))).intValue() : 0;
        }

        JsonElement uid() {
            return me == null ? null : me.get("userId");
        }

        /** The generic answer: the store's records for this path, filtered, paged and shaped. */
        JsonElement read() {
            if (type == null) return null;
            JsonElement src = store.get(r.c != null ? r.c : path);
            Class<?> k = raw(type);
            if (Collection.class.isAssignableFrom(k) || k.isArray()) {
                if (src == null || !src.isJsonArray()) return src == null ? new JsonArray() : src;
                List<JsonElement> l = filter(src.getAsJsonArray());
                if (r.o && !"desc".equals(s("sort"))) Collections.reverse(l);
                return page(l);
            }
            String lf = r.w;
            for (Field f : PagedModel.class.isAssignableFrom(k) ? k.getDeclaredFields() : new Field[0]) {
                if (lf == null && List.class.isAssignableFrom(f.getType())) lf = f.getName();
            }
            if (lf != null) {
                JsonElement b = store.get(path) instanceof JsonObject ? store.get(path) : src instanceof JsonObject ? src : new JsonObject();
                JsonObject base = b.getAsJsonObject().deepCopy();
                JsonElement a = src instanceof JsonArray ? src : base.get(lf);
                if (a instanceof JsonArray) base.add(lf, page(filter(a.getAsJsonArray())));
                return base;
            }
            List<JsonElement> l = src instanceof JsonArray ? filter(src.getAsJsonArray()) : Collections.singletonList(src);
            return l.isEmpty() ? null : l.get(0);
        }

        List<JsonElement> filter(JsonArray src) {
            List<JsonElement> out = new ArrayList<>();
            next:
            for (JsonElement e : src) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (r.m != null && (me == null || !eq(o.get(r.m), uid()))) continue;
                for (Map.Entry<String, String> f : fix.entrySet()) {
                    JsonElement v = o.get(f.getKey());
                    if (!(eq(v, f.getValue()) || (v == null || v.isJsonNull()) && empty(new JsonPrimitive(f.getValue())))) continue next;
                }
                for (Map.Entry<String, JsonElement> f : q.entrySet()) {
                    String n = f.getKey(), rn = r.a.getOrDefault(n, n);
                    if (BASE.contains(n) || PAGING.contains(n) || n.equals(r.k) || keyed && n.equals("type") || empty(f.getValue())) continue;
                    if (o.has(rn) && !match(o.get(rn), f.getValue())) continue next;
                }
                out.add(e);
            }
            return out;
        }

        JsonArray page(List<JsonElement> l) {
            int size = i("size"), from = 0;
            if (r.k != null && !empty(q.get(r.k))) {
                if (keyed && i("type") == 1) return new JsonArray();
                from = -1;
                for (int n = 0; n < l.size() && from < 0; n++) {
                    if (l.get(n).isJsonObject() && eq(l.get(n).getAsJsonObject().get(r.k), q.get(r.k))) from = n + 1;
                }
                if (from < 0) return new JsonArray();
            } else if (q.has("offset")) {
                from = i("offset");
            } else if (q.has("page")) {
                size = size > 0 ? size : 10;
                from = i("page") * size;
            }
            JsonArray out = new JsonArray();
            for (int n = from; n < l.size() && (size <= 0 || n < from + size); n++) out.add(l.get(n));
            return out;
        }

        JsonArray arr(String name) {
            JsonObject o = store;
            String[] p = name.split("\\.");
            for (int n = 0; n < p.length - 1; n++) {
                if (!(o.get(p[n]) instanceof JsonObject)) o.add(p[n], new JsonObject());
                o = o.getAsJsonObject(p[n]);
            }
            if (!(o.get(p[p.length - 1]) instanceof JsonArray)) o.add(p[p.length - 1], new JsonArray());
            return o.getAsJsonArray(p[p.length - 1]);
        }

        List<JsonObject> find(String coll, Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : arr(coll)) if (e.isJsonObject() && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            return out;
        }

        JsonObject one(String coll, Predicate<JsonObject> p) {
            return find(coll, p).stream().findFirst().orElse(null);
        }

        /** Newest first, as the app's lists show them. */
        JsonObject add(String coll, JsonObject o) {
            arr(coll).asList().add(0, o);
            return o;
        }

        JsonElement del(String coll, Predicate<JsonObject> p) {
            arr(coll).asList().removeIf(e -> e.isJsonObject() && p.test(e.getAsJsonObject()));
            return null;
        }

        JsonObject set(String coll, Predicate<JsonObject> p, Object... kv) {
            JsonObject last = null;
            for (JsonObject o : find(coll, p)) last = kv.length == 1 ? merge(o, (JsonObject) kv[0]) : put(o, kv);
            return last;
        }

        /** A new record from the request's own fields, with a fresh id, its author and time. */
        JsonObject rec(String idField) {
            JsonObject o = merge(new JsonObject(), q);
            if (idField != null) o.addProperty(idField, srv.id++);
            if (me != null) put(o, "userId", uid(), "nickName", nick(me), "newPortrait", me.get("newPortrait"), "newPortraitType", me.get("newPortraitType"));
            return put(o, "createTime", System.currentTimeMillis());
        }

        JsonObject token(JsonElement userId) {
            String t = UUID.randomUUID().toString(), rt = UUID.randomUUID().toString();
            add("tokens", put(new JsonObject(), "token", t, "refreshToken", rt, "userId", userId, "expireAt", System.currentTimeMillis() + 7200_000L));
            return put(new JsonObject(), "token", t, "refreshToken", rt, "userId", userId, "expires", 7200);
        }

        /** handleContent / cancelLike: type 1 likes a post, 2 a reply, 6 collects a post, 3 reports it. */
        JsonElement like(int d) {
            int t = i("type");
            if (t == 3) return add("reports", rec(null));
            return t == 2 ? mark("replies", "contentReplyId", "contentId", "isLike", "likeNumber", d)
                    : mark("contents", "contentId", "contentId", t == 6 ? "isCollect" : "isLike", t == 6 ? "collectNumber" : "likeNumber", d);
        }

        /** Sets a 0/1 flag and moves its counter on the records whose key is the request's field. */
        JsonElement mark(String coll, String key, String field, String flag, String count, int d) {
            for (JsonObject o : find(coll, is(key, q.get(field)))) {
                put(o, flag, d > 0 ? 1 : 0);
                inc(o, count, d);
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

        /** The price field of the option whose id field equals the request's key, in a config store's option lists. */
        long price(String coll, String list, String id, String key, String field) {
            for (JsonObject o : find(coll, x -> x.get(list) instanceof JsonArray)) {
                for (JsonElement e : o.getAsJsonArray(list)) {
                    if (e.isJsonObject() && eq(e.getAsJsonObject().get(id), q.get(key))) return e.getAsJsonObject().get(field).getAsLong();
                }
            }
            return 0;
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
        String p = x.getRequestURI().getPath().substring(1), verb = x.getRequestMethod();
        byte[] in = x.getRequestBody().readAllBytes();
        if (!verb.equals("POST") || p.startsWith("oss")) {
            String key = p.replaceFirst("^oss/?", "");
            if (verb.equals("PUT")) files.put(key, in);
            byte[] f = verb.equals("GET") ? files.get(key) : verb.equals("POST") ? "<DeleteResult/>".getBytes() : new byte[0];
            send(x, f == null ? 404 : 200, f == null ? new byte[0] : f, verb.equals("POST") ? "application/xml" : null);
            return;
        }
        Method m = API.get(p);
        if (m == null) {
            send(x, 404, new byte[0], null);
            return;
        }
        String body = new String(in, StandardCharsets.UTF_8).trim();
        if (body.startsWith("\"")) body = JsonParser.parseString(body).getAsString();
        JsonObject q = JsonParser.parseString(ApiEncrypt.decrypt(body)).getAsJsonObject(), out = new JsonObject();
        try {
            out.add("data", answer(new Req(p, m, q)));
            put(out, "code", AlphaBallConstants.API_SUCCESS_CODE, "message", "成功");
        } catch (Fail f) {
            put(out, "code", f.code, "message", f.getMessage());
        }
        send(x, 200, ApiEncrypt.encrypt(out.toString()).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    JsonElement answer(Req c) throws Exception {
        if (c.r.u && c.me == null) throw new Fail(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN, "请先登录");
        if (c.r.v && !eq(c.me.get("isVip"), "true")) throw new Fail(AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY, "用户权限不足");
        Hook h = HOOKS.get(c.path);
        if (h == null) return c.read();
        JsonElement d = h.run(c);
        return d != null || c.type == null ? d : raw(c.type).isArray() || Collection.class.isAssignableFrom(raw(c.type)) ? new JsonArray() : new JsonObject();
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

    static boolean match(JsonElement rec, JsonElement want) {
        if (want.isJsonArray()) {
            for (JsonElement w : want.getAsJsonArray()) if (match(rec, w)) return true;
            return false;
        }
        if (rec.isJsonArray()) {
            for (JsonElement e : rec.getAsJsonArray()) if (eq(e, want)) return true;
            return false;
        }
        return eq(rec, want);
    }

    /** Null, 0, false, "", [] and objects filter nothing. */
    static boolean empty(JsonElement v) {
        if (v == null || v.isJsonNull() || v.isJsonObject()) return true;
        if (v.isJsonArray()) return v.getAsJsonArray().size() == 0;
        return str(v).isEmpty() || str(v).equals("false") || eq(v, "0");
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

    static void inc(JsonObject o, String f, int d) {
        o.addProperty(f, Math.max(0, (o.has(f) ? o.get(f).getAsInt() : 0) + d));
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
        return put(u, "gold", 0, "diamond", 0, "cash", 0, "isVip", false);
    }

    // ---- Java API for tests and the start ----

    /** Starts on 127.0.0.1 with the store read from a JSON data file; uses the key settings, or new keys. */
    public static BackendStandIn start(File dataFile) throws Exception {
        return start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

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
        return blank().arr(collection);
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

    /** Starts on the data file given and prints its URL (and the key settings when it made new keys). */
    public static void main(String[] args) throws Exception {
        boolean keys = System.getProperty("ouhe.rsa.private") == null;
        BackendStandIn s = start(new File(args[0]));
        System.out.println("ouhe.server=" + s.url());
        if (keys) {
            System.out.println("ouhe.rsa.public=" + RSAKeys.pub);
            System.out.println("ouhe.rsa.private=" + RSAKeys.priv);
        }
    }
}
