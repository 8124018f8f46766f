/*
 * Shows one article. onCreate reads the content id from the peilvxuetang_index extra and prepares
 * RichText's cache, then fetchData requests the content API. The callback fills in the title, the
 * formatted publish time and the rich body text. RichText work is bound to this activity and
 * cleared in onDestroy.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.ContentApiRequest;
import com.pribetor.ouhe.models.ContentModel;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.zzhoujay.richtext.RichText;

import java.util.Date;

public class PeiLvXueTangItemDetail  extends BaseActivity {
    TextView titleView ;
    TextView dateView;
    private TextView test;
    /**
     * Id sent with the content request; it must be read from the intent before fetchData runs.
     */
    private long contentId = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peilvxuetang_item_detail);
        baseTitleImmersive();

        titleView  = findViewById(R.id.peilvxuetang_item_detail_title);
        dateView = findViewById(R.id.peilvxuetang_item_detail_date);
        test = findViewById(R.id.peilvxuetang_item_detail_test);

         // getExtras is not null-checked, so this screen has to be started with an intent that
         // carries this extra.
         contentId = getIntent().getExtras().getLong("peilvxuetang_index");

        // Turns off every StrictMode thread check, including disk and network on the main thread,
        // for the rest of this thread's work.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Must run before RichText renders anything in the success callback.
        RichText.initCacheDir(this);

        fetchData();
    }

    public void fetchData(){
        HttpClient.request(
                Backend.Api.content,
                new ContentApiRequest(contentId),
                new LifefulApiCallBack<ContentModel>(new ApiCallback<ContentModel>() {
                    @Override
                    public void successCallback(ContentModel contentModel) {
                        titleView.setText(contentModel.getTitle());
                        // new Date(long) takes epoch milliseconds, so getTime must return
                        // milliseconds for the date to come out right.
                        dateView.setText("发布时间："+DateTimeUtil.parseDateToString(new Date(contentModel.getTime()), "yyyy-MM-dd HH:mm:ss"));
                        // bound to the activity so RichText.clear in onDestroy releases it
                        RichText.from(contentModel.getContent())
                                .bind(PeiLvXueTangItemDetail.this)
                                .showBorder(false)
                                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                .into(test);

                    }
                    @Override
                    public void failedCallback(String errCode, String errMsg) {
                        Toast.makeText(PeiLvXueTangItemDetail.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                }, this)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }
}
