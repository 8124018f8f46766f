package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.pribetor.ouhe.activities.*;
import com.pribetor.ouhe.bean.UserReward;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.viewmodel.PersonalCenterViewModel;
import com.pribetor.ouhe.views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Wallet, pay and withdraw, from the launcher, logged in as u1 unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends StandInTest {
    /**
     * Starts with a comma, so it can be appended to start()'s data. It holds two type-1 gold
     * packages and two pay channels. Package 1 costs 1000 and shows 10.00元. Package 2 costs 990
     * and was 1990, so it shows 9.90元 next to 19.90元.
     */
    static final String GOLD_PACKAGES = ",\"payConfig\":[{\"type\":1,\"configs\":[{\"payConfigId\":1,\"money\":1000,\"exchange\":\"100金豆\",\"label\":\"热卖\"},"
            + "{\"payConfigId\":2,\"money\":990,\"oldMoney\":1990,\"activity\":1,\"exchange\":\"200金豆\"}]}]"
            + ",\"payChannel\":[{\"code\":\"ali\",\"type\":1,\"name\":\"支付宝\"},{\"code\":\"wx\",\"type\":2,\"name\":\"微信支付\"}]";

    /** The stand-in with u1 (balances set as a test's own call), u1's stored session, then the launcher. */
    MainActivity start(String more, Object... balances) throws Exception {
        // more must be empty or begin with a comma, because it is spliced after the users member.
        serve("{\"users\":[{\"userId\":\"u1\",\"nikename\":\"老王\",\"unreadSize\":0}]" + more + "}");
        // balances are field/value pairs that server.set writes onto u1. They are skipped when
        // none are given.
        if (balances.length > 0) server.set("users", "userId", "u1", balances);
        loggedIn("u1", "t1");
        return StartTest.launch();
    }

    /** Main[nav_me] → the personal centre (its user info loaded), then a tap on the entry with this id. */
    <T extends Activity> T me(MainActivity main, int id) throws Exception {
        Fragment centre = tab(main, R.id.nav_me);
        // the user info has arrived once the centre's view model holds the user
        idleUntil(() -> ViewModelProviders.of(centre).get(PersonalCenterViewModel.class).getUser().getValue() != null);
        // The clicked entry must start an activity of type T; a mismatch only fails where the
        // caller assigns the result.
        centre.getView().findViewById(id).performClick();
        return follow(main);
    }

    long balance(String field) {
        return server.find("users", "userId", "u1").get(field).getAsLong();
    }

    @Test
    public void wealthShowsTheBalancesAndOpensTheirRecords() throws Exception {
        // Gold 120 shows as 120个, diamond 300 as 3个 and cash 1250 as 12.50元.
        WealthActivity w = me(start("", "gold", 120, "diamond", 300, "cash", 1250), R.id.wealth);
        String t = screen(w, "元");
        assertTrue(t, t.contains("120个") && t.contains("3个") && t.contains("12.50元"));
        // Entries and the screens they must open are paired by index.
        int[] entries = {R.id.wealth_gold_layout, R.id.wealth_money_layout, R.id.wealth_diamond_layout};
        Class<?>[] screens = {GoldBeanActivity.class, NoteIncomeActivity.class, DiamondRecordsActivity.class};
        for (int n = 0; n < 3; n++) {
            w.findViewById(entries[n]).performClick();
            started(w, screens[n]);
        }
    }

    @Test
    public void goldBeansShowBalanceAndChangesAndRechargePackages() throws Exception {
        // The two history rows, +20 for sign-in and -10 for an unlock, must appear signed.
        GoldBeanActivity g = me(start(",\"goldDetailList\":[{\"event\":\"签到\",\"gold\":20,\"time\":0},{\"event\":\"解锁\",\"gold\":-10,\"time\":0}]"
                + GOLD_PACKAGES, "gold", 120), R.id.gold);
        // Waits until the balance field shows the served 120.
        idleUntil(() -> "120".contentEquals(((TextView) g.findViewById(R.id.gold_bean_number)).getText()));
        String t = screen(g, "签到");
        assertTrue(t, t.contains("120") && t.contains("+20") && t.contains("解锁") && t.contains("-10"));
        g.findViewById(R.id.gold_bean_btn).performClick();
        PayServiceActivity p = follow(g);
        t = screen(p, "100金豆");
        // The second package is on sale, so it shows its price 990 as 9.90元 and its old price 1990
        // as 19.90元.
        assertTrue(t, t.contains("10.00元/100金豆") && t.contains("热卖") && t.contains("9.90元 19.90元 /200金豆") && t.contains("购买"));
    }

    @Test
    public void emptyGoldHistoryShowsNoRows() throws Exception {
        GoldBeanActivity g = me(start(""), R.id.gold);
        // With no history the list is gone and the empty view shows instead.
        idleUntil(() -> g.findViewById(R.id.swipe_target).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, g.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void redDiamondsShowBalanceAndHistoryAndSellDiamonds() throws Exception {
        // The type-8 package costs 600 and shows 6.00元 per 6 red diamonds. The history row of 500
        // shows as +5.
        DiamondRecordsActivity d = me(start(",\"diamondDetailList\":[{\"event\":\"充值\",\"diamond\":500,\"time\":0}]"
                + ",\"payConfig\":[{\"type\":8,\"configs\":[{\"payConfigId\":8,\"money\":600,\"exchange\":\"6红钻\"}]}]", "diamond", 300), R.id.red_diamond);
        // A balance of 300 reads 3.
        idleUntil(() -> "3".contentEquals(((TextView) d.findViewById(R.id.gold_bean_number)).getText()));
        String t = screen(d, "+5");
        assertTrue(t, t.contains("3") && t.contains("+5"));
        d.findViewById(R.id.gold_bean_btn).performClick();
        PayServiceActivity p = follow(d);
        t = screen(p, "6红钻");
        assertTrue(t, t.contains("购买红钻") && t.contains("6.00元/6红钻") && t.contains("红钻购买后不可提现"));
    }

    /** A package's buy button opens the checkout for its price. */
    SelectPayChannelActivity checkout() throws Exception {
        // Opens the checkout for the first gold package, whose price 1000 must read 10.00元.
        GoldBeanActivity g = me(start(GOLD_PACKAGES), R.id.gold);
        g.findViewById(R.id.gold_bean_btn).performClick();
        PayServiceActivity p = follow(g);
        screen(p, "100金豆");
        p.findViewById(R.id.buy_button).performClick();
        SelectPayChannelActivity s = follow(p);
        String t = screen(s, "微信支付");
        assertTrue(t, t.contains("10.00元") && t.contains("支付宝"));
        return s;
    }

    /** Agrees, pays with the first channel (its permissions granted) and returns the result page. */
    static String pay(SelectPayChannelActivity s) throws Exception {
        // Grants the two permissions the pay button's path uses, so no permission prompt stops it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((CheckBox) s.findViewById(R.id.select_pay_channel_protocol_checkbox)).setChecked(true);
        s.findViewById(R.id.select_pay_channel_pay).performClick();
        // The checkout finishes once the pay answer is in. follow() then opens the result screen
        // it started, and the return value names that screen and its texts.
        idleUntil(s::isFinishing);
        Activity result = follow(s);
        return result.getClass().getSimpleName() + ": " + texts(result);
    }

    @Test
    public void alipayAnswersUnpaidAndTheFailPageSaysWhy() throws Exception {
        SelectPayChannelActivity s = checkout();
        // Paying before ticking the agreement box only toasts and stays on the checkout.
        s.findViewById(R.id.select_pay_channel_pay).performClick();
        toast("未勾选用户协议");
        assertEquals("PayFailActivity: 失败原因: 用户取消 | 返回", pay(s));
    }

    @Test
    public void wechatNeedsTheWechatApp() throws Exception {
        SelectPayChannelActivity s = checkout();
        ((ViewGroup) s.findViewById(R.id.select_pay_channel_list)).getChildAt(1).performClick();
        ((CheckBox) s.findViewById(R.id.select_pay_channel_protocol_checkbox)).setChecked(true);
        // The second channel is selected and the agreement ticked, so the expected outcome is the
        // toast asking for the WeChat app.
        s.findViewById(R.id.select_pay_channel_pay).performClick();
        toast("请安装微信");
        s.findViewById(R.id.select_pay_channel_protocol_button).performClick();
        Intent agreement = shadowOf(s).getNextStartedActivity();
        // The agreement link opens a page titled as the purchase agreement.
        assertEquals("购买协议", agreement.getStringExtra("title"));
    }

    @Test
    public void serviceDescriptionShowsItsOptionsAndHelp() throws Exception {
        // A single type-6 option costing 3000 must read 30.00元/30天.
        MainActivity main = start(",\"payConfig\":[{\"type\":6,\"configs\":[{\"payConfigId\":3,\"money\":3000,\"exchange\":\"30天\"}]}]");
        DescriptionActivity.actionStart(main, 3); // as AiRecommendActivity's VIP banner does
        DescriptionActivity d = follow(main);
        String t = screen(d, "30天");
        assertTrue(t, t.contains("AI推荐") && t.contains("每日赛前临场推荐") && t.contains("30.00元/30天") && t.contains("购买"));
        // u1 is not a VIP here, so no expiry line shows.
        assertFalse(t, t.contains("到期时间"));
        d.findViewById(R.id.service_help_layout).performClick();
        assertEquals("AI推荐", shadowOf(d).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void aVipSeesTheVipEndOnAServicePage() throws Exception {
        // Sets u1 as a VIP with a far-future end time. The service page for type 4 must then show
        // the end year the assertion names.
        MainActivity main = start("", "isVip", true, "vipEndTime", 4102444800000L);
        DescriptionActivity.actionStart(main, 4);
        DescriptionActivity d = follow(main);
        assertTrue(screen(d, "VIP到期时间: 2100").contains("欧盘速查"));
    }

    /**
     * One match the user has no permission for. Its single unlock option costs 10 gold.
     */
    static final String LOCKED = ",\"matches\":[{\"matchId\":7,\"league\":\"英超\",\"leagueColor\":\"#3388ff\",\"homeTeam\":\"甲队\",\"awayTeam\":\"乙队\",\"matchState\":0,\"matchTime\":0,\"hasPermission\":false,\"focus\":false}]"
            + ",\"goldPayConfig\":[{\"type\":1,\"config\":[{\"id\":1,\"title\":\"单场\",\"content\":\"10金豆\",\"gold\":10}]}]";

    /** Main[nav_match] → a locked AI cell → the gold price dialog. */
    static View unlock(MainActivity main) {
        // Switches to the match tab and waits for the locked match's row.
        tab(main, R.id.nav_match);
        screen(main, "甲队");
        main.findViewById(R.id.ai_lock).performClick();
        // The dialog must show the single option's title. The confirm button is returned for the
        // test to tap.
        assertEquals("单场", texts(dialog(R.id.handicap_recommender_buying_title).findViewById(R.id.handicap_recommender_buying_title)));
        return ShadowDialog.getLatestDialog().findViewById(R.id.handicap_reminder_buying_confirm);
    }

    @Test
    public void goldUnlocksPaidContent() throws Exception {
        MainActivity main = start(LOCKED, "gold", 15);
        unlock(main).performClick();
        toast("购买成功");
        assertEquals(5, balance("gold"));
    }

    @Test
    public void tooLittleGoldLeadsToRecharge() throws Exception {
        MainActivity main = start(LOCKED, "gold", 5);
        unlock(main).performClick();
        started(main, PayServiceActivity.class);
        assertEquals(5, balance("gold"));
    }

    /** The reward page as CommunityArticleFullActivity opens it for an article, after u1's info is loaded. */
    RewardActivity reward(String more, Object... balances) throws Exception {
        // Two type-10 tip amounts: 1000, shown as 10元, and 5000, shown as 50元.
        MainActivity main = start(",\"payConfig\":[{\"type\":10,\"configs\":[{\"payConfigId\":5,\"money\":1000,\"exchange\":\"10元\"},"
                + "{\"payConfigId\":6,\"money\":5000,\"exchange\":\"50元\"}]}]" + more, balances);
        main.findViewById(R.id.nav_me).performClick();
        // Waits for the personal tab to load u1, so the diamond balance handed to the reward page
        // is the served one.
        idleUntil(() -> UserService.getUserInstance().getDiamond() != null);
        UserReward r = new UserReward();
        r.setSourceId(9L);
        r.setType(1);
        r.setNickName("作者");
        r.setDiamond(UserService.getUserInstance().getDiamond());
        Bundle extras = new Bundle();
        extras.putSerializable("userReward", r);
        // Starts the page as the article screen does, with the UserReward in the extras.
        main.startActivity(new Intent(main, RewardActivity.class).putExtras(extras));
        RewardActivity a = follow(main);
        screen(a, "50元");
        return a;
    }

    @Test
    public void redDiamondsTipAnAuthor() throws Exception {
        // 2000 diamonds read as a balance of 20.
        RewardActivity a = reward("", "diamond", 2000);
        screen(a, "红钻打赏(余额：20个)");
        screen(a, "已有0人打赏");
        a.findViewById(R.id.reward_diamon_btn).performClick();
        assertEquals("打赏成功\n谢谢您的打赏", texts(dialog(R.id.dialog_text).findViewById(R.id.dialog_text)));
        screen(a, "已有1人打赏");
        screen(a, "红钻打赏(余额：10个)");
        assertEquals(1000, balance("diamond"));
    }

    @Test
    public void tooFewDiamondsLeaveCashTippingWhichCountsOncePaid() throws Exception {
        RewardActivity a = reward(",\"payChannel\":[{\"code\":\"ali\",\"type\":1,\"name\":\"支付宝\"}]");
        // With no diamond balance set the page reads 0 and marks it short, so the diamond button
        // is disabled.
        screen(a, "红钻打赏(余额：0个，余额不足)");
        assertFalse(a.findViewById(R.id.reward_diamon_btn).isEnabled());
        a.findViewById(R.id.reward_money_btn).performClick();
        SelectPayChannelActivity s = follow(a);
        // The cash tip opens the checkout for the first amount, 10元.
        assertTrue(screen(s, "支付宝").contains("订单详情：购买10元"));
        server.grant("pay");
        assertTrue(pay(s).startsWith("PaySuccessActivity"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a); // back from the success page
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        assertEquals("打赏成功\n谢谢您的打赏", texts(dialog(R.id.dialog_text).findViewById(R.id.dialog_text)));
        screen(a, "已有1人打赏");
    }

    @Test
    public void incomeAndWithdrawalRecordsAndADetail() throws Exception {
        // Income 1200 shows as +12.00元. Withdrawal 1000 shows as -10.00元, and its detail shows 998
        // as 9.98 after a charge of 2.
        NoteIncomeActivity n = me(start(",\"incomeRecordList\":[{\"money\":1200,\"createTime\":0,\"memo\":\"笔记\"}]"
                + ",\"withdrawRecordList\":[{\"money\":1000,\"createTime\":0,\"status\":1,\"recordId\":31}]"
                + ",\"withdrawRecordDetail\":[{\"id\":31,\"money\":1000,\"actualMoney\":998,\"bankCharges\":2,\"bankCard\":\"6222****0001\",\"status\":1,\"createTime\":0}]"),
                R.id.cash);
        screen(n, "-10.00元"); // the withdrawals' answer
        String t = screen(n, "+12.00元"); // the income's answer
        assertTrue(t, t.contains("笔记收入"));
        RecyclerView withdrawals = null;
        for (Fragment f : n.getSupportFragmentManager().getFragments()) {
            // The withdrawals list is the fragment whose TYPE_KEY argument is 2.
            if (f.getArguments().getInt("TYPE_KEY") == 2) withdrawals = f.getView().findViewById(R.id.recyclerView);
        }
        withdrawals.getChildAt(0).performClick();
        WithdrawDetailActivity d = follow(n);
        t = screen(d, "提现申请成功");
        assertTrue(t, t.contains("¥10.00元") && t.contains("¥9.98元") && t.contains("6222****0001"));
    }

    WithdrawActivity withdraw(String more, Object... balances) throws Exception {
        // limitMoney 500000 is what the form shows as the per-withdrawal cap of 5000.00元.
        NoteIncomeActivity n = me(start(",\"withdrawInfo\":{\"limitMoney\":500000}" + more, balances), R.id.cash);
        n.findViewById(R.id.withdraw_button).performClick();
        return follow(n);
    }

    @Test
    public void withdrawingAsksForTheRealNameFirst() throws Exception {
        WithdrawActivity w = withdraw("", "cash", 1250);
        // u1 has no certification record, so the withdraw form is hidden and the real-name form
        // shows.
        idleUntil(() -> w.findViewById(R.id.withdraw_layout).getVisibility() == View.GONE);
        assertTrue(texts(w).contains("实名认证"));
        w.findViewById(R.id.certified_id_submit_button).performClick();
        // The form checks the name first, then the ID number, each with its own toast.
        toast("请输入姓名");
        type(w, R.id.certified_name, "张三");
        w.findViewById(R.id.certified_id_submit_button).performClick();
        toast("请输入身份证号");
        type(w, R.id.certified_id, "110101199001011234");
        w.findViewById(R.id.certified_id_submit_button).performClick();
        String t = screen(w, "(只能使用张三本人的借记卡)");
        // Once certified, the form shows the available 12.50 and the 5000.00元 cap.
        assertTrue(t, t.contains("12.50") && t.contains("单次提现金额不超过5000.00元"));
        ((TitleBar) w.findViewById(R.id.activity_withdraw_title_bar)).getMenu().performIdentifierAction(R.id.question, 0);
        // The title bar's question item opens the real-name help page.
        started(w, RealNameAuthDescActivity.class);
    }

    @Test
    public void withdrawalChecksTheCardAndAmountThenSubmits() throws Exception {
        // A certification record for u1 makes the withdraw form show at once.
        WithdrawActivity w = withdraw(",\"certification\":[{\"userId\":\"u1\",\"realName\":\"张三\"}]", "cash", 1250);
        screen(w, "12.50");
        w.findViewById(R.id.withdraw_submit_button).performClick();
        toast("请输入银行卡号");
        type(w, R.id.withdraw_bank, "6222000000000001");
        // An amount far over the cap triggers the cap toast, and the field ends holding 5000.
        type(w, R.id.withdraw_money, "123456789012345678901");
        toast("每笔提款金额上限为5000.00元");
        assertEquals("5000", texts(w.findViewById(R.id.withdraw_money)));
        type(w, R.id.withdraw_money, "20");
        w.findViewById(R.id.withdraw_submit_button).performClick();
        // 20 exceeds the available 12.50, so the submit is refused.
        toast("提款金额需小于可提金额");
        type(w, R.id.withdraw_money, "10");
        // For 10, the received-amount line shows a charge of 2.00元.
        assertTrue(texts(w).contains("到账金额(扣除手续费2.00元)"));
        w.findViewById(R.id.withdraw_submit_button).performClick();
        assertEquals("提现申请已经提交\n请耐心等待，1-3个工作日到账\n", texts(dialog(R.id.confirm_dialog_text).findViewById(R.id.confirm_dialog_text)));
        assertEquals(250, balance("cash"));
        screen(w, "2.50");
    }
}
