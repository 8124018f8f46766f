/*
 * Shows the description page for one paid service, chosen by the "vipType" extra, and then loads
 * the user's membership state and the purchase options. onCreate maps vipType to payConfigType and
 * fills the static texts through changeDesc. onResume asks vipInfo about that vipType, writes the
 * expiry into service_end_time and passes the membership flag to fetchVip. fetchVip requests the
 * pay config for payConfigType and adds one NewPayConfigSingleVipItemFragment per config into
 * pay_item_container. Both fields are set once in onCreate and read by every later request, so the
 * mapping must be complete before onResume runs.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.PayConfigRequest;
import com.pribetor.ouhe.api.request.VipInfoRequest;
import com.pribetor.ouhe.fragments.NewPayConfigSingleVipItemFragment;
import com.pribetor.ouhe.models.PayConfigModel;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.StatusBarUtil;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;

public class DescriptionActivity extends BaseActivity {

    /**
     * Read from the "vipType" extra; only 1, 3, 4, 5 and 6 get past onCreate.
     */
    private int vipType;

    /**
     * Derived from vipType in onCreate. It is both the value sent in PayConfigRequest and the
     * filter applied to the returned models.
     */
    private int payConfigType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_description);
        // The extra is fetched as an Object, turned into a string and parsed, so an int extra (as
        // actionStart stores it) and a numeric string both work: int 3 becomes "3" and then 3. A
        // missing extra becomes "null" and parsing throws NumberFormatException.
        vipType = Integer.parseInt(getIntent().getExtras().get("vipType") + "");
        // Fixed mapping: 1→7, 3→6, 4→4, 5→5, 6→9. Any other vipType throws here, before the layout
        // texts are filled.
        if (vipType == 1) {
            payConfigType = 7;
        } else if (vipType == 3) {
            payConfigType = 6;
        } else if (vipType == 4) {
            payConfigType = 4;
        } else if (vipType == 5) {
            payConfigType = 5;
        } else if (vipType == 6) {
            payConfigType = 9;
        } else {
            throw new IllegalArgumentException();
        }
        baseTitleImmersive();
        // Runs after the mapping check, so changeDesc only ever sees one of the five accepted
        // types.
        changeDesc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView textView = findViewById(R.id.service_end_time);
        VipInfoRequest vipInfoRequest = new VipInfoRequest(vipType);
        HttpClient.request(Backend.Api.vipInfo, vipInfoRequest
                , new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject data) {
                // fetchVip is called on both the success and the failure path (with false), so the
                // purchase items load whatever the membership state is.
                fetchVip(data.getBoolean("isVip"));
                if (data.getBoolean("isVip")) {
                    // endTime is treated as epoch milliseconds and formatted down to the second.
                    textView.setText("服务到期时间: " + DateTimeUtil.parseDateToString(new Date(data.getLong("endTime"))
                            , "yyyy-MM-dd HH:mm:ss"));
                } else {
                    // Not a member of this service: fall back to the general VIP expiry
                    VipInfoRequest vipInfoRequest = new VipInfoRequest(0);
                    HttpClient.request(Backend.Api.vipInfo, vipInfoRequest
                            , new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
                        @Override
                        public void successCallback(JSONObject data) {
                            // If the general query also reports no membership, the text view keeps
                            // whatever it already showed.
                            if (data.getBoolean("isVip")) {
                                textView.setText("VIP到期时间: " + DateTimeUtil.parseDateToString(new Date(data.getLong("endTime"))
                                        , "yyyy-MM-dd HH:mm:ss"));
                            }
                        }

                        // A failed fallback query is ignored and leaves the expiry text unchanged.
                        @Override
                        public void failedCallback(String code, String description) {
                        }
                    }, DescriptionActivity.this));
                }
            }

            @Override
            public void failedCallback(String errorCode, String description) {
                fetchVip(false);
            }
        }, this));
    }
    /**
     * The isVip flag is handed unchanged to every item fragment built from the reply.
     */
    private void fetchVip(boolean isVip) {
        HttpClient.request(Backend.Api.payConfig, new PayConfigRequest(payConfigType),
                new LifefulApiCallBack<>(new ApiCallback<List<PayConfigModel>>() {
            @Override
            public void successCallback(List<PayConfigModel> data) {
                // A null or empty reply returns before anything is removed, so the items from an
                // earlier load stay visible.
                if (data == null || data.isEmpty()) {
                    return;
                }
                LinearLayout pay_item_container = findViewById(R.id.pay_item_container);
                // Each non-empty reply clears the container's item fragments and views before new
                // items are added.
                removeFragmentsIn(R.id.pay_item_container);
                pay_item_container.removeAllViews();
                for (PayConfigModel model : data) {
                    // Only models whose type equals payConfigType are used. All configs of a
                    // matching model go into one transaction and are added in list order.
                    if (model.getType() == payConfigType) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        for (PayConfigModel.Config config : model.getConfigs()) {
                            fragmentTransaction.add(R.id.pay_item_container,
                                    NewPayConfigSingleVipItemFragment.getInstall(isVip, config));
                        }
                        // commit schedules the transaction rather than running it at once, so the
                        // fragments appear on a later main-thread pass.
                        fragmentTransaction.commit();
                    }
                }

            }

            @Override
            public void failedCallback(String errorCode, String description) {
                // The server's description is shown as a toast, and the existing items are left in
                // place.
                Toast.makeText(DescriptionActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        }, this));


    }

    private void changeDesc() {
        String title = null;
        String desc = null;
        String help = null;
        String helpUrl = null;
        // This preset image stays in use if the switch falls through to default, where the texts
        // stay null.
        Drawable drawable = getResources().getDrawable(R.drawable.service_darebaojing);
        switch (vipType) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.service_darebaojing);
                title = "大热报警";
                desc = "基于AI-Rhot指数算法，临场2小时大热预警，大热赛事不容错过";
                helpUrl = "http://www.matchguide.example/help/hotHelp.html";
                help = "如何查看【大热报警】>>";
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.service_ai);
                title = "AI推荐";
                desc = "基于OddsNeura networks算法，每日赛前临场推荐";
                helpUrl = "http://www.matchguide.example/help/aiHelp.html";
                help = "如何查看【AI推荐】推荐数据>>";
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.service_oupansucha);
                title = "欧盘速查";
                desc = "基于大数据的足球联赛及杯赛欧盘历史数据查询";
                helpUrl = "http://www.matchguide.example/help/euroOddSearchHelp.html";
                help = "如何使用【欧盘速查】进行数据查询>>";
                break;
            case 5:
                drawable = getResources().getDrawable(R.drawable.service_ouyazhuanhuan);
                title = "欧亚转换";
                desc = "欧指数据快速转化为亚指，大小球和比分指数";
                helpUrl = "http://www.matchguide.example/help/euroChangeAsiaHelp.html";
                help = "如何使用【欧亚转换】进行数据转换>>";
                break;
            case 6:
                drawable = getResources().getDrawable(R.drawable.ic_service_daxiaoqiu);
                title = "大小球精选";
                desc = "基于大数据Goals-OU算法，每日临场2小时大小球赛事推荐";
                helpUrl = "http://www.matchguide.example/help/bigRecommedHelp.html";
                help = "如何查看【大小球精选】推荐数据>>";
                break;
            default:
                break;
        }
        ((ImageView) findViewById(R.id.service_img)).setImageDrawable(drawable);
        ((TextView) findViewById(R.id.service_name)).setText(title);
        ((TextView) findViewById(R.id.service_desc)).setText(desc);
        ((TextView) findViewById(R.id.service_help)).setText(help);
        ((TextView) findViewById(R.id.service_help_line)).setText(help);
        // The switch reassigns title and helpUrl, so they are copied into effectively final locals
        // that the lambda is allowed to capture.
        String finalHelpUrl = helpUrl;
        String finalTitle = title;
        // Opens WebActivity with the selected help page under "targetUrl" and the service title
        // under "title".
        findViewById(R.id.service_help_layout).setOnClickListener((v) -> {
            Intent intent = new Intent(this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", finalHelpUrl);
            bundle.putString("title", finalTitle);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Stores vipType as an int extra; onCreate parses it back and rejects values outside the
     * mapping.
     */
    public static void actionStart(Context context, int vipType) {
        Intent intent = new Intent(context, DescriptionActivity.class);
        intent.putExtra("vipType", vipType);
        context.startActivity(intent);
    }
}
