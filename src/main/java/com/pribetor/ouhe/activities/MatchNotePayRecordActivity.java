/*
 * Lists the purchase records of one match note page by page, with pull-to-refresh and load-more.
 * onCreate reads the note id, binds each JSON record to a row (sequence number, purchase time and
 * amount) and starts the first fetch. fetchData requests the page and size held in a Pageble. The
 * refresh handler resets the Pageble before fetching; the load-more handler leaves it as it is. On
 * the first page the response also fills the totals header and picks the income label from payBack
 * and hitState.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.NotePayRecordListRequest;
import com.pribetor.ouhe.utils.Pageble;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchNotePayRecordActivity extends BaseActivity {
    private SmartRefreshLayout swipeToLoadLayout;
    private BaseRecyclerAdapter<JSONObject> mAdapter;
    /**
     * Holds the current page and page size, starting at page 0 with 20 records per page.
     */
    private Pageble pageble;
    /**
     * The note whose records are listed; it is 0 when the extra is missing.
     */
    private long matchNoteId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_note_pay_record);
        baseTitleImmersive();
        matchNoteId = getIntent().getLongExtra("matchNoteId", 0L);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        RecyclerView swipeTarget = findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseRecyclerAdapter<JSONObject>(R.layout.note_pay_record_item) {

            @Override
            protected void onBindViewHolder(BaseViewHolder holder, JSONObject model, int position) {
                // Amounts arrive as a count of hundredths, so 1234 prints "12.34元". The money and
                // createTime keys must be present, because getLong's boxed Long is unboxed here.
                String money=new DecimalFormat("0.00").format(model.getLong("money") * 0.01);
                TextView mNoteOrderNum = holder.findViewById(R.id.note_pay_record_num);
                TextView mNoteBuyTime= holder.findViewById(R.id.note_pay_record_time);
                TextView mNoteInCome= holder.findViewById(R.id.note_pay_record_income);
                mNoteInCome.setText(money+"元");
                long time=model.getLong("createTime");
                mNoteBuyTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(time)));
                // The int addition happens before the string concatenation, so position 0 shows
                // "1".
                mNoteOrderNum.setText(position+1+"");
                // Even positions are set to transparent explicitly, so a recycled row that was
                // striped loses its colour.
                if (position % 2 != 0) {
                    holder.findViewById(R.id.note_pay_record_layout).setBackgroundColor(getResources().getColor(R.color.colorNotePaytableRow));
                } else {
                    holder.findViewById(R.id.note_pay_record_layout).setBackgroundColor(Color.TRANSPARENT);
                }
            }
        };
        swipeTarget.setAdapter(mAdapter);
        // Refresh resets paging first, so the next request asks for the first page. Load-more
        // keeps the current Pageble state.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            initStatus();
            fetchData();
        });
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            fetchData();
        });
        // Created before the first fetch because fetchData reads it.
        pageble = new Pageble(0, 20);
        fetchData();
        }

    private void initStatus() {
        pageble.reset();
    }

    private void fetchData() {
        NotePayRecordListRequest requestData = new NotePayRecordListRequest(matchNoteId,pageble.getPage(),pageble.getSize());
        HttpClient.request(Backend.Api.matchNotePayRecordList, requestData, new LifefulApiCallBack<JSONObject>(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject value) {
                // The "list" array is round-tripped through a JSON string into a List of
                // JSONObject for the adapter.
                List<JSONObject> array = JSONObject.parseArray(value.getJSONArray("list").toJSONString(), JSONObject.class);
                if (array != null) {
                    // The page is checked before pageble.add. The first page fills the header and
                    // replaces the adapter's rows; later pages append.
                    if (pageble.getPage() == 0) {
                        TextView mNotePayTotalNumber=findViewById(R.id.note_pay_total_number);
                        mNotePayTotalNumber.setText("总计购买人数：" + value.getLongValue("total"));
                        TextView mNotePayTotalMoney=findViewById(R.id.note_pay_total_money);
                        // totalMoney uses the same hundredths unit and is shown to two decimals.
                        mNotePayTotalMoney.setText("总计金额：" + String.format("%.2f", value.getLong("totalMoney") * 0.01) + "元");
                        TextView mNotePayMoneyLable=findViewById(R.id.note_pay_money_lable);
                        // getIntValue gives 0 for a missing key, so a response without payBack
                        // falls through to the last branch.
                        int isPayBack=value.getIntValue("payBack");
                        int noteStatus=value.getIntValue("hitState");
                        // With payBack 1, hitState 2 shows the refund-if-missed label, hitState 1
                        // the actual-income label, and any other hitState (for example 0) the
                        // unsettled-income label. With payBack other than 1, the actual-income
                        // label is shown whatever hitState is.
                        if (isPayBack==1 && noteStatus==2){
                            mNotePayMoneyLable.setText("不中返还金额");
                        }else if (isPayBack==1 && noteStatus==1){
                            mNotePayMoneyLable.setText("实际收入");
                        }else if (isPayBack==1){
                            mNotePayMoneyLable.setText("未结算收入");
                        }else{
                            mNotePayMoneyLable.setText("实际收入");
                        }
                        // add's result decides the outcome. Either the rows are shown and the
                        // refresh ends normally, or the refresh ends with no-more-data and the
                        // listed rows are left as they were.
                        if (pageble.add(array)) {
                            mAdapter.refresh(array);
                            swipeToLoadLayout.finishRefresh();
                        } else {
                            swipeToLoadLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        // Later pages follow the same rule: append and finish load-more, or end
                        // with no-more-data.
                        if (pageble.add(array)) {
                            mAdapter.loadMore(array);
                            swipeToLoadLayout.finishLoadMore();
                        } else {
                            swipeToLoadLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void failedCallback(String code, String msg) {
                // A failure carrying the success code is read as the end of the data. Any other
                // code ends the refresh or load-more with a failed flag. Only first-page failures
                // show the message in a toast.
                if (pageble.getPage() == 0) {
                    if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                        swipeToLoadLayout.finishRefreshWithNoMoreData();
                    } else {
                        swipeToLoadLayout.finishRefresh(false);
                    }
                } else {
                    if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                        swipeToLoadLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        swipeToLoadLayout.finishLoadMore(false);
                    }
                }
                if (pageble.getPage() == 0) {
                    Toast.makeText(MatchNotePayRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, this));
    }

    /**
     * Starts only with a non-null id. The boxed Long is stored as a Serializable extra, which
     * getLongExtra in onCreate still reads as a long.
     */
    public static void actionStart(Context context,Long matchNoteId) {
        if (matchNoteId != null) {
            Intent intent = new Intent(context, MatchNotePayRecordActivity.class);
            intent.putExtra("matchNoteId",matchNoteId);
            context.startActivity(intent);
        }
    }

}
