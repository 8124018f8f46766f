/*
 * Shows one category of content items in a paged list with pull-to-refresh and load-more. The
 * category comes from the "type" argument set by newInstance. onCreateView builds the list once
 * and returns the same view later. Both gestures go through fetchData, which uses the Pageble
 * instance to choose the page and to decide when no more data is left. Tapping a row opens the
 * detail activity for that item's id.
 */
package com.pribetor.ouhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.PeiLvXueTangItemDetail;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.ContentListApiRequest;
import com.pribetor.ouhe.models.ContentModel;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.Pageble;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PeiLxXueTangFragment extends LazyAndOnceFragment implements AdapterView.OnItemClickListener {

    private BaseRecyclerAdapter<ContentModel> mAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * Paging state shared by fetchData and its callbacks. It is reset before every refresh and
     * advanced through add().
     */
    private Pageble pageble;

    /**
     * The default of 1 is replaced by the argument value in onCreateView before any request is
     * made.
     */
    private int type = 1;

    /**
     * The type is stored in the arguments bundle so it is kept across recreation. getType reads it
     * back, so instances need to be built here, because getType depends on the arguments being
     * set.
     */
    public static PeiLxXueTangFragment newInstance(int type) {
        PeiLxXueTangFragment peiLxXueTangFragment = new PeiLxXueTangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        peiLxXueTangFragment.setArguments(bundle);
        return peiLxXueTangFragment;
    }

    public int getType() {
        return getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view inflated earlier, so the adapter, paging state and loaded rows carry
        // over when the view is requested again.
        if (null != view) {
            return view;
        }
        type = getType();
        pageble = new Pageble();
        view = inflater.inflate(R.layout.fragment_peilvxuetang_view_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseRecyclerAdapter<ContentModel>(R.layout.peilvxuetang_item, this) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, ContentModel model, int position) {
                TextView titleView = holder.findViewById(R.id.peilvxuetang_item_title);
                TextView dateView = holder.findViewById(R.id.peilvxuetang_item_date);
                ImageView imgView = holder.findViewById(R.id.peilvxuetang_item_img);
                titleView.setText(model.getTitle());
                // A non-blank URL loads through Glide with 3dp rounded corners and falls back to
                // image_default on error. A blank URL shows image_default directly.
                if (StringUtils.isNotBlank(model.getImageUrl())) {
                    Glide.with(imgView.getContext())
                            .load(model.getImageUrl())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(imgView.getContext(), 3))))
                            .error(Glide.with(imgView.getContext()).load(R.drawable.image_default))
                            .into(imgView);
                } else {
                    imgView.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.image_default));
                }
                // getTime is passed to Date(long), which treats it as epoch milliseconds, and the
                // result is formatted to the second.
                dateView.setText(DateTimeUtil.parseDateToString(new Date(model.getTime()), "yyyy-MM-dd HH:mm:ss"));
            }
        };
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh restarts paging from the reset state, while load-more continues from the
        // current page.
        mRefreshLayout.setOnRefreshListener(mRefreshLayout -> fetchData(true));
        mRefreshLayout.setOnLoadMoreListener(mRefreshLayout -> fetchData(false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();;
        init();
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so it resets paging.
        fetchData(true);
    }

    private void fetchData(final boolean refresh) {
        if (refresh) {
            // The reset has to happen before page and size are read below, or a refresh would
            // request whatever page the last load-more reached.
            pageble.reset();
        }
        int page = pageble.getPage();
        int size = pageble.getSize();
        HttpClient.request(Backend.Api.contentList, new ContentListApiRequest(type,page,size), new LifefulApiCallBack(new ApiCallback<List<ContentModel>>() {
            @Override
            public void successCallback(List<ContentModel> data) {
                if (refresh) {
                    // add() decides whether rows are shown. When it returns false on a refresh,
                    // the adapter keeps its previous rows and the header finishes in the
                    // no-more-data state.
                    if (pageble.add(data)) {
                        mAdapter.refresh(data);
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    if (pageble.add(data)) {
                        mAdapter.loadMore(data);
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                if (refresh) {
                    // A success code that arrives through the failure path is treated as the end
                    // of the data, not as an error. Any other code finishes the gesture with its
                    // failure flag.
                    if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh(false);
                    }
                } else {
                    if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore(false);
                    }
                }
                // Only refresh failures show a toast; a failed load-more just stops its footer.
                if (refresh) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), PeiLvXueTangItemDetail.class);
        Bundle bundle = new Bundle();
        // The clicked position indexes the adapter directly, and the item id is sent under the
        // "peilvxuetang_index" key.
        bundle.putLong("peilvxuetang_index", mAdapter.get(position).getId());
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }
}
