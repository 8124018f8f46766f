/*
 * Shows a paged list of hot matches, live or history depending on the "type" argument, and
 * switches to a login or purchase prompt when the backend rejects the request. onCreate builds a
 * paging repository whose config turns page keys into requests, drops matches whose id was already
 * shown, and maps error codes to UI states. It also builds the adapter that binds each row.
 * onCreateView then wires the views, the refresh listener and the adapter, and onViewCreated feeds
 * the paged list into the adapter. The matchIdSet shared by the config and the refresh listener
 * must be cleared before each refresh, and AlphaBallConstants.DARENBAOJING links the error handler
 * to onResume.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.DescriptionActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.activities.SelectPayChannelActivity;
import com.pribetor.ouhe.adapter.AbstractBindingPagedAdapter;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.MatchHotListApiRequest;
import com.pribetor.ouhe.api.request.PayConfigRequest;
import com.pribetor.ouhe.databinding.DarebaojingItemBinding;
import com.pribetor.ouhe.models.MatchHotModel;
import com.pribetor.ouhe.models.PayConfigModel;
import com.pribetor.ouhe.repository.BasePageConfig;
import com.pribetor.ouhe.repository.BasePagePageRepository;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.viewmodel.PagedPositionObjectViewModel;
import com.pribetor.ouhe.viewmodel.PagedPositionViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DaRenBaoJingFragment extends BaseFragment {
    /**
     * These views are captured in onCreateView and used by the repository's error handler and the
     * adapter's binder, so both need the view to exist by the time data or an error arrives.
     */
    View view;
    Button darenbaojingBtn;
    NestedScrollView noDataLayout;
    LinearLayout radioGroup;
    NestedScrollView nestedScrollView;
    /**
     * Holds the match ids already handed to the list since the last refresh. hanlderData reads and
     * fills it, and the refresh listener clears it so that a reloaded first page is not filtered
     * out as duplicates.
     */
    HashSet<Integer> matchIdSet = new HashSet<>();
    /**
     * This Handler is created together with the fragment, and the error handler posts its view
     * changes through it onto that thread's looper.
     */
    Handler handler = new Handler();

    /**
     * The type argument picks the data source: 1 loads the live hot list and any other value loads
     * the history list. Type 2 also shows the VIP banner in onCreateView.
     */
    public static DaRenBaoJingFragment newInstance(int type) {
        DaRenBaoJingFragment fragment = new DaRenBaoJingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The error handler sets this flag after a not-logged-in or low-priority reply. On the
        // type-1 tab each later resume then reloads, so returning from the login or pay screen
        // shows fresh data. The flag is cleared only once a token check passes, so without a login
        // every resume keeps reloading.
        if (AlphaBallConstants.DARENBAOJING && getType() == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
            if (UserService.checkToken()) {
                AlphaBallConstants.DARENBAOJING = false;
            }
        }
    }

    public int getType() {
        return getArguments().getInt("type");
    }

    private PagedPositionViewModel<MatchHotModel> mThisViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mThisViewModel = ViewModelProviders.of(this).get(PagedPositionObjectViewModel.class);
        // Type 1 queries the live endpoint and any other type queries the history endpoint. Both
        // the initial and the later page requests are built the same way from the page key.
        BasePagePageRepository<MatchHotModel> basePagePageRepository = new BasePagePageRepository<>(getType() == 1? Backend.Api.matchHotList : Backend.Api.matchHotListHistory, new BasePageConfig<Integer, MatchHotModel>() {

            @Override
            public ApiRequest getLoadBeforeApiRequest(Integer key, int pagePosition) {
                return null;
            }

            @Override
            public ApiRequest getApiRequest(Integer key, int pagePosition) {
                return new MatchHotListApiRequest(key);
            }

            @Override
            public ApiRequest getInitApiRequest(Integer key, int pagePosition) {
                return new MatchHotListApiRequest(key);
            }

            @Override
            public List<MatchHotModel> hanlderData(List<MatchHotModel> data) {
                List<MatchHotModel> removeData = new ArrayList<>();
                for (MatchHotModel model : data) {
                    if (matchIdSet.contains(model.getMatchId())) {
                        removeData.add(model);
                    } else {
                        matchIdSet.add(model.getMatchId());
                    }
                }
                data.removeAll(removeData);
                return data;
            }

            @Override
            public void hanlderError(String code, String message) {
                // The reaction is posted to the handler, so the view changes run on its thread
                // rather than on the caller's. A not-login code shows the prompt with a login
                // button, and a low-priority code shows it with a buy button.
                handler.post(() -> {
                    if (code != null && code.equals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN)) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        radioGroup.setVisibility(View.GONE);
                        darenbaojingBtn.setText("立即登录购买");
                        darenbaojingBtn.setOnClickListener(v -> {
                            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(loginIntent);
                        });
                        // Setting the flag makes onResume reload this tab once the login screen
                        // returns.
                        AlphaBallConstants.DARENBAOJING = true;
                    } else if (code != null && code.equals(AlphaBallConstants.API_ERROR_CODE_USER_LOWER_PRIRITY)) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        // A one-element array lets the pay-config callback store the chosen plan
                        // where the button's click lambda can read it later. Until the callback
                        // fills it, clicks do nothing.
                        final PayConfigModel.Config[] config = {null};
                        HttpClient.request(Backend.Api.payConfig, new PayConfigRequest(7), new LifefulApiCallBack<List<PayConfigModel>>(new ApiCallback<List<PayConfigModel>>() {
                            @Override
                            public void successCallback(List<PayConfigModel> model) {
                                // Only the first config of the first model whose type is 7 (the
                                // type requested) is used. Its price, formatted by transMoney, and
                                // its exchange are written into the buying text, and the plan
                                // group is shown.
                                if (model != null && !model.isEmpty()) {
                                    for (PayConfigModel payConfigModel : model) {
                                        if (payConfigModel.getType().intValue() == 7) {
                                            radioGroup.setVisibility(View.VISIBLE);
                                            TextView buyingText = view.findViewById(R.id.darebaojing_buying_text);
                                            config[0] = payConfigModel.getConfigs().get(0);
                                            buyingText.setText("包月服务  " + transMoney(config[0].getMoney()) + "/" + config[0].getExchange());
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void failedCallback(String code, String message) {

                            }
                        }, DaRenBaoJingFragment.this));
                        // The button is set right away, before the pay config arrives, so its
                        // listener checks config[0] at click time.
                        darenbaojingBtn.setText("立即购买");
                        darenbaojingBtn.setOnClickListener(v -> {
                            if (config[0] != null) {
                                SelectPayChannelActivity.actionStart(getContext(), config[0]);
                            }
                        });
                        AlphaBallConstants.DARENBAOJING = true;
                    } else if (code != null && code.equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                        nestedScrollView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public Integer getKey(MatchHotModel item) {
                return null;
            }
        });
        mThisViewModel.setPageRepository(basePagePageRepository);
        // The adapter is built in onCreate, before any view exists, and attached to the
        // RecyclerView in onCreateView. Its retry callback comes from the view model.
        mAdapter = new AbstractBindingPagedAdapter<MatchHotModel, DarebaojingItemBinding>(R.layout.darebaojing_item, mThisViewModel.getRetryCallback(), null, DIFF_UTIL) {
            @Override
            public void bindOtherVariable(DarebaojingItemBinding binding, final MatchHotModel matchHotModel, int position) {
                // Binding any row hides both the prompt and the no-data layout, so they disappear
                // as soon as data is shown.
                nestedScrollView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                View viewBinding = binding.getRoot();
                TextView homeTeamText = viewBinding.findViewById(R.id.home_team_name);
                TextView leagueText = viewBinding.findViewById(R.id.league);
                // The league colour is parsed only when present; otherwise the text colour is left
                // as it is.
                if (StringUtils.isNotBlank(matchHotModel.getLeagueColor())) {
                    leagueText.setTextColor(Color.parseColor(matchHotModel.getLeagueColor()));
                }
                if (StringUtils.isNotBlank(matchHotModel.getHandicap())) {
                    homeTeamText.setText(matchHotModel.getHomeTeam() + "(" + matchHotModel.getHandicap() + ")");
                } else {
                    homeTeamText.setText(matchHotModel.getHomeTeam());
                }
                // A score such as "2:1" splits into home "2" and away "1". With no score, the row
                // shows empty scores and a "VS" label with no marker image.
                if (StringUtils.isNotBlank(matchHotModel.getScore())) {
                    String[] scoreSplit = matchHotModel.getScore().split(":");
                    if (scoreSplit != null && scoreSplit.length >= 2) {
                        TextView homeTeamScoreText = viewBinding.findViewById(R.id.home_team_score);
                        TextView awayTeamScoreText = viewBinding.findViewById(R.id.away_team_score);
                        homeTeamScoreText.setText(scoreSplit[0]);
                        awayTeamScoreText.setText(scoreSplit[1]);

                        TextView matchVs = viewBinding.findViewById(R.id.match_vs);
                        //让球结果
                        ImageView imageView = viewBinding.findViewById(R.id.recommend_img);
                        // Two outcomes are computed: the plain one and one with the handicap added
                        // to the home score. The marker image appears only for the "大热" and "极热"
                        // heat levels, and which image is chosen depends on whether either outcome
                        // equals the model's hot pick. Other heat levels show the "完场" label
                        // instead.
                        String scoreResult = getScoreResult(scoreSplit, null);
                        String scoreResultGive = getScoreResult(scoreSplit, matchHotModel.getHandicap());
                        if ("大热".equals(matchHotModel.getHeat()) || "极热".equals(matchHotModel.getHeat())) {
                            imageView.setVisibility(View.VISIBLE);
                            if (scoreResult.equals(matchHotModel.getHot()) || scoreResultGive.equals(matchHotModel.getHot())) {
                                imageView.setImageResource(R.mipmap.weizhong);
                            } else {
                                imageView.setImageResource(R.mipmap.jianzhong);
                            }
                            matchVs.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.GONE);
                            matchVs.setVisibility(View.VISIBLE);
                            matchVs.setText("完场");
                        }
                    }
                } else {
                    ((TextView) viewBinding.findViewById(R.id.home_team_score)).setText("");
                    ((TextView) viewBinding.findViewById(R.id.away_team_score)).setText("");
                    viewBinding.findViewById(R.id.recommend_img).setVisibility(View.GONE);
                    TextView matchVs = viewBinding.findViewById(R.id.match_vs);
                    matchVs.setText("VS");
                    matchVs.setVisibility(View.VISIBLE);
                }
                // The text reads "<hot> • <heat>", and the span starts just after the bullet, so
                // only the heat part is coloured. For hot "胜" and heat "大热" the text is "胜 • 大热"
                // and the span covers " 大热".
                String hotText = matchHotModel.getHot() + " • " + matchHotModel.getHeat();
                SpannableString spannableString = new SpannableString(hotText);
                String color;
                // The heat picks one colour, used for both the span and the hot number; any heat
                // other than the two named levels gets the third colour.
                if ("极热".equals(matchHotModel.getHeat())) {
                    color = "#FFE00303";
                } else if ("大热".equals(matchHotModel.getHeat())) {
                    color = "#FFF9AE30";
                } else {
                    color = "#FFF9D630";
                }
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), hotText.indexOf("•") + 1, hotText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView hotMtachText = viewBinding.findViewById(R.id.match_hot_text);
                hotMtachText.setText(spannableString);
                // Tapping a row opens the match analysis screen for this match id.
                viewBinding.findViewById(R.id.item_layout).setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MatchAnalysisActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("alpha_ball_match_no_para_type", matchHotModel.getMatchId());
                    b.putString("alpha_ball_match_no_para_second_type", "对阵");
                    intent.putExtras(b);
                    startActivity(intent);
                });
                LinearLayout hotLayoutView = viewBinding.findViewById(R.id.match_hot_layout);
                TextView hotNumberTextView = viewBinding.findViewById(R.id.match_hot_numbber_text);
                hotNumberTextView.setText(matchHotModel.getHotNumber());
                hotNumberTextView.setTextColor(Color.parseColor(color));
                // The bar background follows the same three-way heat choice as the colour.
                if ("极热".equals(matchHotModel.getHeat())) {
                    hotLayoutView.setBackground(viewBinding.getResources().getDrawable(R.drawable.match_hot_background));
                } else if ("大热".equals(matchHotModel.getHeat())) {
                    hotLayoutView.setBackground(viewBinding.getResources().getDrawable(R.drawable.match_hot_big_background));
                } else {
                    hotLayoutView.setBackground(viewBinding.getResources().getDrawable(R.drawable.match_hot_hot_background));
                }

                // The full bar width is the screen width less 250dp.
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                int totalWidth = wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(getContext(), 250.0F);
                // The hot number is read as a decimal, multiplied by 100 and capped at 2000, so
                // the bar grows proportionally up to a value of 20. For example, "5.5" gives 550
                // and a width of totalWidth * 550 / 2000, about 27.5% of the available width,
                // while "25" is capped to the full width.
                int hotNumber = (int) (Double.parseDouble(matchHotModel.getHotNumber()) * 100);
                if (hotNumber > 2000) {
                   hotNumber = 2000;
                }
                hotLayoutView.getLayoutParams().width = totalWidth * (hotNumber) / 2000;
                hotLayoutView.setLayoutParams(hotLayoutView.getLayoutParams());


            }
        };
    }

    /**
     * Items match by match id. Their contents never compare equal, so every matched item is
     * rebound on each list update.
     */
    private final static DiffUtil.ItemCallback<MatchHotModel> DIFF_UTIL = new DiffUtil.ItemCallback<MatchHotModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull MatchHotModel oldItem, @NonNull MatchHotModel newItem) {
            return oldItem.getMatchId().intValue() == newItem.getMatchId().intValue();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MatchHotModel oldItem, @NonNull MatchHotModel newItem) {
            return false;
        }
    };

    private AbstractBindingPagedAdapter<MatchHotModel, DarebaojingItemBinding> mAdapter;
    private RecyclerView recyclerView;

    private RefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_darenbaojing_view_page, container, false);
        nestedScrollView = view.findViewById(R.id.darenbaojing_perssion_nestedScrollView);
        darenbaojingBtn = view.findViewById(R.id.darenbaojing_btn);

        recyclerView = view.findViewById(R.id.swipe_target);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        mRefreshLayout = view.findViewById(R.id.swipeToLoadLayout);
        radioGroup = view.findViewById(R.id.darebaojing_buying_radioGroup);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        // A pull-to-refresh first clears the seen-id set so the reloaded pages are not filtered.
        // It then asks the view model to refresh and ends the spinner at once rather than waiting
        // for the load.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            matchIdSet.clear();
            mThisViewModel.refresh();
            mRefreshLayout.finishRefresh();
        });
        // The prompt and no-data layouts start hidden; the error handler or the row binder changes
        // them later.
        nestedScrollView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(mAdapter);

        // Network state is passed to the adapter, observed with the view lifecycle like the paged
        // list.
        mThisViewModel.getNetworkState().observe(getViewLifecycleOwner(), mAdapter::setNetworkState);

        // Only type 2 shows the VIP banner. Its close and expand icons swap the visibility of each
        // other and of the banner image.
        if (getType() == 2) {
            view.findViewById(R.id.open_vip_layout).setVisibility(View.VISIBLE);
            ImageView buyImg = view.findViewById(R.id.open_vip_image);
            buyImg.setOnClickListener(v -> {
                DescriptionActivity.actionStart(getContext(), 1);
            });
            ImageView openVipShouhuiImg = view.findViewById(R.id.open_vip_shouhui);
            ImageView openVipGuanbiImg = view.findViewById(R.id.open_vip_guanbi);
            openVipGuanbiImg.setOnClickListener(v -> {
                openVipShouhuiImg.setVisibility(View.VISIBLE);
                openVipGuanbiImg.setVisibility(View.GONE);
                buyImg.setVisibility(View.GONE);
            });

            openVipShouhuiImg.setOnClickListener(v -> {
                openVipShouhuiImg.setVisibility(View.GONE);
                openVipGuanbiImg.setVisibility(View.VISIBLE);
                buyImg.setVisibility(View.VISIBLE);
            });
        }

        return view;
    }


    /**
     * Treats the amount as hundredths, divides it by 100 to two decimals and appends "元". For
     * example, 1999 gives "19.99元" and null gives "0.00元".
     */
    final String transMoney(Long money) {
        if (money == null) {
            money = 0L;
        }
        BigDecimal b = new BigDecimal(money);
        BigDecimal b1 = new BigDecimal(100);
        return b.divide(b1, 2, BigDecimal.ROUND_DOWN).toString() + "元";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The paged list is observed with the view as lifecycle owner, so each new view has one
        // observer and submissions stop once the view is destroyed.
        mThisViewModel.getPagedList().observe(getViewLifecycleOwner(), mAdapter::submitList);
    }

    /**
     * Compares home against away after adding an integer handicap to the home side, and returns
     * "胜", "负" or "平", prefixed with "让" when a handicap is given. For "2:1" with handicap "-1"
     * the home side becomes 1, equal to away, so the result is "让平"; without a handicap it is "胜".
     * The score parts and the handicap must parse as integers.
     */
    private String getScoreResult(String[] scoreSplit, String handicap) {
        int scoreSplit0 = Integer.valueOf(scoreSplit[0]);
        int scoreSplit1 = Integer.valueOf(scoreSplit[1]);
        if (StringUtils.isNotBlank(handicap)) {
            scoreSplit0 = scoreSplit0 + Integer.valueOf(handicap);
        }
        String scoreResult = "平";
        if (scoreSplit0 > scoreSplit1) {
            scoreResult = "胜";
        } else if (scoreSplit0 < scoreSplit1) {
            scoreResult = "负";
        }
        if (StringUtils.isNotBlank(handicap)) {
            scoreResult = "让" + scoreResult;
        }

        return scoreResult;
    }
}
