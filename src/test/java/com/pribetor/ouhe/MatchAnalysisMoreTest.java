/*
 * Robolectric tests open match 7 from the launched app and check the analysis screen's later tabs:
 * odds company plans, league strength, distributions, dispersion, the Poisson tab and notes. Each
 * test appends tab data to MATCH, and open hands the joined JSON to serve before it launches and
 * taps a tab. The rendered text is then checked through screen and texts. Data is written with
 * apostrophes that open turns into JSON quotes, so any JSON nested inside a string field must be
 * escaped before that. Tap and find come from MatchAnalysisTest, and the rest of the screen
 * helpers are inherited from StandInTest.
 */
package com.pribetor.ouhe;

import static com.pribetor.ouhe.MatchAnalysisTest.find;
import static com.pribetor.ouhe.MatchAnalysisTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.activities.NoteAddNewNote;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.activities.CompanyCustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Match analysis, more tabs: company plans, strength, distribution, prediction, Poisson, notes. Screen helpers: MatchAnalysisTest. */
@RunWith(RobolectricTestRunner.class)
public class MatchAnalysisMoreTest extends StandInTest {

    /**
     * Has no enclosing braces: open wraps it and appends the tab data, so every data string must
     * start with a comma or be empty.
     */
    static final String MATCH = "'matches':[{'matchId':7,'leagueId':3,'leagueType':1,'league':'英超','homeTeamId':11,"
            + "'homeTeam':'红队','awayTeamId':12,'awayTeam':'蓝队','matchState':0,'matchTime':1700000000000}]";

    /** From the launcher, opens match 7 as the match list does (MatchLivePageFragment.onItemClick), then the tab. */
    MatchAnalysisActivity open(String data, String tab) throws Exception {
        // Swapping each apostrophe for a double quote is what makes the apostrophe-written
        // literals valid JSON.
        serve(("{" + MATCH + data + "}").replace('\'', '"'));
        // Logs in as user 9 only when the data lists users, so a test that passes empty data, such
        // as standardOddsNeedLogin, runs logged out.
        if (data.contains("'users'")) loggedIn("9", "t9");
        // The tab is tapped only after matchSeven has seen the header, so the tab strip is already
        // built.
        MatchAnalysisActivity ma = MatchAnalysisTest.matchSeven(StartTest.launch());
        tap(ma, tab);
        return ma;
    }

    /**
     * One company's euro odds row. Tests make the cid 2 copy by replacing the exact id and name
     * pair, so that substring must stay as written.
     */
    static final String ODDS = "{'cid':1,'cname':'甲公司','rq':'-1','initOddsWin':'2.10','initOddsDraw':'3.20','initOddsLose':'3.50','nowOddsWin':'2.00','nowOddsDraw':'3.20','nowOddsLose':'3.60',"
            + "'initReturnRates':'93.1','nowReturnRates':'92.5','initKelly3':'0.95','initKelly1':'0.96','initKelly0':'0.97','nowKelly3':'0.94','nowKelly1':'0.96','nowKelly0':'0.98'}";
    /**
     * The %s slot fills oddsCompanyPlan. The users entry also makes open log in, which the plan
     * screens require.
     */
    static final String PLANS = ",'users':[{'userId':'9'}],'companyListWeb':{'companyList':{'主流公司':[{'cid':1,'cname':'甲公司'},{'cid':2,'cname':'乙公司'}]},'oddsCompanyPlan':[%s]}";

    @Test
    public void aPlanMadeFromTheOddsTabFiltersItsCompanies() throws Exception {
        // Empty plan list plus two companies in match 7's euro odds, so both 甲公司 and 乙公司 show
        // before any plan filters them.
        MatchAnalysisActivity ma = open(String.format(PLANS, "") + ",'euroOdds':[{'matchId':7,'firstOpenCompany':1,'oddsList':[" + ODDS + "," + ODDS.replace("'cid':1,'cname':'甲公司'", "'cid':2,'cname':'乙公司'") + "]}]", "指数");
        screen(ma, "甲公司");
        tap(ma, "选择公司");
        tap(popup(), "设置");
        Activity plans = follow(ma);
        answered("companyListWeb"); // the companies a new plan is made from
        tap(plans, "添加");
        // Adding with an empty name is refused with a toast, and no new screen is started.
        assertEquals("请输入方案名称", ShadowToast.getTextOfLatestToast());
        type(plans, R.id.plan_name, "我的方案");
        tap(plans, "添加");
        Activity setting = follow(plans);
        ((View) find(setting.getWindow().getDecorView(), "乙公司").getParent()).findViewById(R.id.add).performClick();
        ShadowLooper.idleMainLooper();
        // The selected-company count reads 1 after the single add.
        assertEquals("1", ((TextView) setting.findViewById(R.id.company_select_text)).getText().toString());
        tap(setting, "保存");
        // The result can be handed back only once setting has finished, so the test waits for that
        // first.
        idleUntil(setting::isFinishing);
        returnResult(plans, setting);
        screen(plans, "我的方案");
        // The plan list confirms the new plan in a dialog after the result comes back.
        assertEquals("成功添加自定义组", texts(dialog(R.id.dialog_text).findViewById(R.id.dialog_text)));
        plans.onBackPressed();
        returnResult(ma, plans);
        // The menu is tapped again on each retry because its entries are read when it opens, and
        // the reload may land after the first tap.
        idleUntil(() -> { // the odds tab reloads the plans; its plan menu then offers the new one
            tap(ma, "选择公司");
            return texts(popup()).contains("我的方案");
        });
        tap(popup(), "我的方案");
        // Choosing the plan, which holds only cid 2, leaves 乙公司 as the sole company in the table.
        idleUntil(() -> texts(ma).contains("乙公司") && !texts(ma).contains("甲公司"));
    }

    @Test
    public void plansAreRenamedAndDeletedAndNeedACompany() throws Exception {
        // The plan field is itself a JSON string. The inner \' pairs become \" first, so open's
        // later quote swap turns only the outer apostrophes into quotes, and the inner ones stay
        // escaped.
        MatchAnalysisActivity ma = open(String.format(PLANS, "{'oddsCompanyPlanId':5,'planName':'旧方案','plan':'[{\\'cid\\':2,\\'cname\\':\\'乙公司\\'}]'}").replace("\\'", "\\\""), "指数");
        // The plan list is built straight from an Intent. setup() runs it through create, start
        // and resume.
        ActivityController<CompanyCustomActivity> c = Robolectric.buildActivity(CompanyCustomActivity.class, new Intent(ma, CompanyCustomActivity.class));
        STARTED.add(c);
        CompanyCustomActivity plans = c.setup().get();
        screen(plans, "旧方案");
        tap(plans, "旧方案");
        type(plans, R.id.plan_name, "新方案");
        tap(plans, "保存");
        // A saved rename clears the name field and redraws the list, and the wait needs both.
        idleUntil(() -> plans.<EditText>findViewById(R.id.plan_name).length() == 0 && texts(plans).contains("新方案"));
        // Reads plan 5 from the served data to show that the new name was sent, not only drawn.
        assertEquals("新方案", server.find("companyListWeb.oddsCompanyPlan", "oddsCompanyPlanId", 5).get("planName").getAsString());
        plans.findViewById(R.id.edit_img).performClick();
        Activity setting = follow(plans);
        // The edit screen opens with the plan's one stored company selected.
        assertEquals("1", ((TextView) setting.findViewById(R.id.company_select_text)).getText().toString());
        tap(setting, "我的定制");
        setting.findViewById(R.id.delete_img).performClick();
        ShadowLooper.idleMainLooper();
        tap(setting, "保存");
        // Removing the only company and then saving is refused with a dialog, so a plan always
        // keeps at least one company.
        assertEquals("请选择公司", texts(dialog(R.id.dialog_text).findViewById(R.id.dialog_text)));
        plans.findViewById(R.id.delete_img).performClick();
        View confirm = dialog(plans.getSupportFragmentManager());
        assertTrue(texts(confirm).contains("是否删除自定义组"));
        backgroundAndBack(plans); // the open dialog's listener is saved with it
        tap(confirm, "确定");
        idleUntil(() -> !texts(plans).contains("新方案"));
        // Confirming the delete removes the plan from the served data, leaving no plan records.
        assertEquals(0, server.records("companyListWeb.oddsCompanyPlan").size());
    }

    @Test
    public void leagueStrengthStandardOddsAndChampionIndex() throws Exception {
        // Users are listed, so open logs in. The standard odds are shown only after login, as the
        // next test checks.
        String data = ",'users':[{'userId':'9'}],'leagueStrength':[{'leagueId':3,'list':[{'id':1,'teamName':'红队','teamId':11,'section':'A档','teamPrice':'52000000'},"
                + "{'id':2,'teamName':'蓝队','teamId':12,'section':'B档','teamPrice':'31000000'}]}],"
                + "'leagueMatchStandardOdds':[{'matchId':7,'standardOdds':[{'section':'A档vsB档','handicap':'半球','odds':[{'odds3':'1.85','odds1':'3.40','odds0':'4.20','returnRate':'93','type':1}]}]}],"
                + "'leagueWinOddsList':[{'teamId':11,'teamName':'红队','winOdds':3.5,'winOddsLast':4.0}]";
        MatchAnalysisActivity ma = open(data, "广实");
        // The team price is shown in units of ten thousand: 52000000 / 10000 = 5200 and 31000000 /
        // 10000 = 3100.
        screen(ma, "序列 | 球队 | 广实 | 身价（W€） | 1 | 红队 | A档 | 5200 | 2 | 蓝队 | B档 | 3100");
        tap(ma, "骨架分析");
        String s = screen(ma, "A档vsB档");
        // The return rate 93 is shown with a percent sign after the three odds.
        assertTrue(s, s.contains("半球 | 1.85 | 3.40 | 4.20 | 93%"));
        tap(ma, "夺冠指数");
        // The row shows winOddsLast before winOdds, with two decimals: 4.0 becomes 4.00 and 3.5
        // becomes 3.50.
        screen(ma, "1 | 红队 | 4.00 | 3.50");
    }

    @Test
    public void standardOddsNeedLogin() throws Exception {
        MatchAnalysisActivity ma = open("", "广实");
        tap(ma, "骨架分析");
        screen(ma, "登录后查看");
        tap(ma, "登录");
        // The login button on the locked panel starts LoginActivity.
        started(ma, LoginActivity.class);
    }

    @Test
    public void popularityBetAndBetfairDistributions() throws Exception {
        String data = ",'popularityDistribution':[{'matchId':7,'spf3Odds':'1.85','spf3VoteRate':60,'spf3BetRate':55,'spf1Odds':'3.40','spf1VoteRate':25,'spf1BetRate':30,"
                + "'spf0Odds':'4.20','spf0VoteRate':15,'spf0BetRate':15,'rqspf3Odds':'3.60','rqspf1Odds':'3.50','rqspf0Odds':'1.90','handicap':'-1','featureArr':['主队人气高']}],"
                + "'betDistribution':[{'matchId':7,'handicap':'-1','feature':'热门主胜','oddsHis':[{'publishTime':1700000000000,'win':'1.90','draw':'3.30','lose':'4.10'},"
                + "{'publishTime':1699990000000,'win':'2.00','draw':'3.20','lose':'3.90'}],'footballColdHot':{'spf3':'12','spf1':'-3','spf0':'-9','handicap':'0'}}],"
                + "'betfairDistribution':[{'matchId':7,'points':['必发主胜热'],'betfair':{'price3':1.9,'price1':3.3,'price0':4.1,'volume3':120000,'volume1':30000,'volume0':20000,"
                + "'profit3':-5000,'profit1':1000,'profit0':2000,'percent3':'70%','percent1':'18%','percent0':'12%','coldHot3':1,'coldHot1':0,'coldHot0':0}}]";
        MatchAnalysisActivity ma = open(data, "分布");
        String s = screen(ma, "1、主队人气高");
        // Each outcome shows its bet rate before its vote rate, then its label and odds: 55, 60,
        // then 胜 1.85. The handicap -1 labels the second block.
        assertTrue(s, s.contains("55 | 60 | 胜 1.85 | 30 | 25 | 平 3.40") && s.contains("让球(-1)胜平负") && s.contains("让胜 3.60"));
        tap(ma, "即时分布");
        s = screen(ma, "1、热门主胜");
        // The cold-hot values 12, -3 and -9 come from footballColdHot in the order spf3, spf1,
        // spf0.
        assertTrue(s, s.contains("欧指(-1)即时分布走势图 | 让球盘(-1)") && s.contains("12 | -3 | -9 | 胜 | 平 | 负"));
        tap(ma, "必发分布");
        s = screen(ma, "必发主胜热");
        // The total is the sum of the three volumes: 120000 + 30000 + 20000 = 170000. Each outcome
        // then shows its price with two decimals, its volume and its profit.
        assertTrue(s, s.contains("必发盈亏（总成交量：170000） | 主胜 | 1.90 | 120000 | -5000 | 平局 | 3.30 | 30000 | 1000"));
    }

    @Test
    public void betDistributionWithoutOddsHistoryShowsNoData() throws Exception {
        // An empty oddsHis list is the case under test. The tab shows the no-data text instead of
        // a chart.
        MatchAnalysisActivity ma = open(",'betDistribution':[{'matchId':7,'handicap':'-1','oddsHis':[]}]", "分布");
        tap(ma, "即时分布");
        screen(ma, "暂无数据");
    }

    @Test
    public void dispersionAndTriangle() throws Exception {
        String data = ",'matchOddsDispersion':[{'matchId':7,'oddsHis':[{'publishTime':1699990000000,'win':'2.5','draw':'3.1','lose':'2.8'},"
                + "{'publishTime':1700000000000,'win':'2.2','draw':'3.2','lose':'3.1'}]}],'triangle':[{'matchId':7,'distribution':[{'option':'胜','number':'46%','initOdds':'2.0'},"
                + "{'option':'平','number':'29%','initOdds':'3.2'},{'option':'负','number':'25%','initOdds':'3.6'}],'recommend':'胜','recommends':['平']}]";
        MatchAnalysisActivity ma = open(data, "独家");
        // The two history records appear in the order served, each with two decimals: 2.5 becomes
        // 2.50.
        screen(ma, "2.50 | 3.10 | 2.80 | 2.20 | 3.20 | 3.10");
        // The win pie's centre text pairs 胜 with the latest record's win value, 2.2, shown as
        // 2.20%.
        assertEquals("胜\n2.20%", ((PieChart) ma.findViewById(R.id.dispersion_win_line_chart)).getCenterText().toString());
        tap(ma, "黄金指针");
        String s = screen(ma, "第一推荐");
        // The three distribution options are listed as option and number. The recommendation
        // sentence is checked word for word.
        assertTrue(s, s.contains("胜 - 46% | 平 - 29% | 负 - 25%") && s.contains("本对阵加强了胜分布的压力， 因此，第一推荐为负， 第二推荐为平"));
    }

    @Test
    public void poissonTopScoresAndDetailScreens() throws Exception {
        StringBuilder bf = new StringBuilder();
        // Builds 31 score entries. Entry n is named n/5:n%5, has value (n%7+1).0%, jcOdds n+5 and
        // possionOdds n+6. So n=0 gives 0:0, 1.0%, 5, 6, and n=1 gives 0:1, 2.0%, 6, 7, which the
        // assertions below expect.
        for (int n = 0; n < 31; n++) bf.append(n > 0 ? "," : "").append("{'name':'").append(n / 5).append(':').append(n % 5).append("','value':'").append(n % 7 + 1).append(".0%','jcOdds':'").append(n + 5).append("','possionOdds':'").append(n + 6).append("'}");
        String data = ",'poissonDistribution':[{'matchId':7,'bfMax':[{'name':'1:0','value':'12.5%'},{'name':'2:1','value':'10.1%'},{'name':'1:1','value':'9.8%'}],"
                + "'zjqMax':[{'name':'2','value':'27%'}],'zjq':[{'name':'0球','value':'8%','jcOdds':'9.5','possionOdds':'12.5'},{'name':'1球','value':'20%'},{'name':'2球','value':'27%'}],"
                + "'bf':[" + bf + "]}]";
        MatchAnalysisActivity ma = open(data, "独家");
        tap(ma, "泊松分布");
        String s = screen(ma, "12.5%");
        // The top scores and top goal count are shown first, then the score grid from bf in list
        // order.
        assertTrue(s, s.contains("12.5% | 1:0 | 10.1% | 2:1 | 9.8% | 1:1 | 27% | 2球 | 比分 | 0:0 | 1.0% | 0:1 | 2.0%"));
        tap(ma, "比分");
        // Tapping 比分 opens a detail screen with each score's jcOdds and possionOdds.
        Activity score = follow(ma);
        s = screen(score, "0:0");
        assertTrue(s, s.contains("比分 | 竞彩指数 | 泊松指数 | 0:0 | 5 | 6 | 0:1 | 6 | 7"));
        tap(ma, "进球数");
        Activity goals = follow(ma);
        s = screen(goals, "0球");
        // The 1球 entry has no odds fields, yet it still gets a row.
        assertTrue(s, s.contains("进球数 | 竞彩指数 | 泊松指数 | 0球 | 9.5 | 12.5 | 1球"));
    }

    @Test
    public void aMatchWithoutNotesOpensItsNotesTab() throws Exception {
        // The only note belongs to match 8, so match 7's notes tab must stay empty.
        MatchAnalysisActivity ma = open(",'notes':[{'noteId':6,'title':'别场笔记','content':'客场','price':0,'isOpen':true,'match':{'id':8},"
                + "'viewpoints':{'spf':[{'viewpoint':'3'}]}}]", "笔记");
        idleUntil(() -> ma.findViewById(R.id.empty_card).getVisibility() == View.VISIBLE); // its summary: no picks
        answered(""); // and its notes
        String s = screen(ma, "添加 | 暂无数据");
        // The other match's note must not leak into this match's list.
        assertFalse(s, s.contains("别场笔记"));
    }

    @Test
    public void notesSummaryCardsAuthorAndAdd() throws Exception {
        MatchAnalysisActivity ma = open(",'notes':[{'noteId':5,'title':'红队必胜','content':'主场强势','price':0,'isOpen':true,'publishTime':1700000000000,"
                + "'user':{'id':'3','nickname':'老王','achievement':{'continuances':[]}},'match':{'id':7},'viewpoints':{'spf':[{'viewpoint':'3'}]}},"
                + "{'noteId':6,'type':1,'title':'客队受让','content':'客队稳','price':0,'isOpen':true,'publishTime':1600000000000,"
                + "'user':{'id':'4','nickname':'老李'},'match':{'id':7},'viewpoints':{'spf':[{'viewpoint':'0'}]}}]", "笔记");
        // Note 5's viewpoint 3 gives 胜100% in the first summary. Note 6 is type 1 with viewpoint 0
        // and gives 负100% in the second. The card shows the author, title, content, publish time
        // and free price.
        screen(ma, "胜100% | 平0% | 负0% | 胜0% | 负100% | 老王 | 红队必胜 | 主场强势 | 2023-11-14 22:13发布 | 免费"); // the summary's and the notes' answers
        tap(ma, "红队必胜");
        Intent card = started(ma, NoteDetailActivity.class);
        // The card passes note 5's id as a long extra.
        assertEquals(5L, card.getLongExtra("note_id_para_key", 0));
        ((ViewGroup) ma.findViewById(R.id.user_container)).getChildAt(0).performClick();
        // The first child of user_container is the author entry, and it opens that user's
        // articles.
        started(ma, CommunityUserArticlesActivity.class);
        tap(ma, "添加");
        started(ma, NoteAddNewNote.class);
    }
}
