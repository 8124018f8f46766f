/*
 * Builds a company picker. A grid of category chips sits on top. Below it, a scrolling column
 * holds one header row per category, each followed by a row for each of that category's companies.
 * Tapping a chip marks it selected and scrolls the column to that category's header, using header
 * positions recorded in companySizeMap while the rows were built. Each company row has add and
 * added buttons that replace the set stored in an activity-scoped SharedViewModel. One observer
 * then resets the buttons on every row to match the set.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BaseRecyclerAdapter;
import com.pribetor.ouhe.adapter.BaseViewHolder;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.viewmodel.SharedViewModel;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompanyCustomListFragment extends LazyAndOnceFragment {

  private RecyclerView companyTypeLayout;
  private LinearLayout companyLayout;
  private NestedScrollView scrollView;
  /**
   * The chip currently shown as selected. The first chip bound while this is null claims it.
   */
  private TextView selectTypeLable;
  /**
   * Companies keyed by category name, read from the "companyOddList" argument. A category with no
   * entry is shown with an empty list.
   */
  private Map<String,List<OddsCompanyModel>> companyOddList;
  /**
   * Child index in companyLayout of each category's header row, used to work out how far to scroll
   * when a chip is tapped.
   */
  private Map<String,Integer> companySizeMap = new HashMap<>();
  private int colorCommonRightText;
  private int colorMatchAnalysisMatchText;
  private int colorMatchAnlysisTeamTab;
  private BaseRecyclerAdapter<String> companyTypeAdapter;
  /**
   * Scoped to the activity, so the chosen companies are shared with anything else in that activity
   * that gets SharedViewModel.
   */
  private SharedViewModel<Set<OddsCompanyModel>> viewModel;


  /**
   * Category names in display order. They label the chips, set the order of sections in the
   * column, and are the keys looked up in companyOddList.
   */
  public static List<String> companyType = new ArrayList<>();


  static {
    companyType.add("主流公司");
    companyType.add("交易所");
    companyType.add("中文");
    companyType.add("数字");
    companyType.add("A-D");
    companyType.add("E-H");
    companyType.add("I-L");
    companyType.add("M-P");
    companyType.add("Q-T");
    companyType.add("U-Z");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The whole build below runs only on the first call. Later calls return the kept view, with
    // its rows and observer already in place.
    if (this.view == null) {
      this.view = inflater.inflate(R.layout.activity_odds_compnay_select, container,false);
      colorCommonRightText = getResources().getColor(R.color.colorCommonRightText);
      colorMatchAnalysisMatchText = getResources().getColor(R.color.colorMatchAnalysisMatchText);
      colorMatchAnlysisTeamTab = getResources().getColor(R.color.colorMatchAnlysisTeamTab);
      companyOddList = (Map<String, List<OddsCompanyModel>>) getArguments().getSerializable("companyOddList");
      companyTypeLayout = view.findViewById(R.id.company_type_layout);
      companyLayout = view.findViewById(R.id.company_layout);
      scrollView = view.findViewById(R.id.company_scroll_layout);

      companyTypeAdapter = new BaseRecyclerAdapter<String>(R.layout.odds_company_type_item) {
        @Override
        protected void onBindViewHolder(BaseViewHolder holder, String item, int position) {
          TextView companyType;
          // Chips 0–3 use the first text view and later chips use the second, hiding the other
          // one. This matches the wider spans the grid gives the first four.
          if (position < 4) {
            companyType = (TextView) holder.findViewById(R.id.company_type_item_text);
            holder.findViewById(R.id.company_type2_item_text).setVisibility(View.GONE);
          } else {
            companyType = (TextView) holder.findViewById(R.id.company_type2_item_text);
            holder.findViewById(R.id.company_type_item_text).setVisibility(View.GONE);
          }
          companyType.setVisibility(View.VISIBLE);
          companyType.setText(item);

          // The chip bound while nothing is selected becomes the selection. Every other chip gets
          // the default background and the unselected tag, which the click handler checks.
          if (selectTypeLable == null) {
            selectTypeLable = companyType;
            selectTypeLable.setBackgroundResource(R.mipmap.rectangle_select_btn);
            selectTypeLable.setTextColor(colorMatchAnalysisMatchText);
            selectTypeLable.setTag("选择");
          } else {
            companyType.setBackgroundResource(R.drawable.reward_labe_default);
            companyType.setTag("未选择");
          }


          TextView selectedView = companyType;
          // A tap on the chip that is already selected does nothing. Otherwise the old chip is
          // restyled and tagged unselected, the tapped chip takes over, and the column scrolls.
          holder.itemView.setOnClickListener(v -> {
            if("未选择".equals(selectedView.getTag())) {
              selectTypeLable.setBackgroundResource(R.drawable.reward_labe_default);
              selectTypeLable.setTextColor(colorCommonRightText);
              selectTypeLable.setTag("未选择");
              selectTypeLable = selectedView;
              selectTypeLable.setBackgroundResource(R.mipmap.rectangle_select_btn);
              selectTypeLable.setTextColor(colorMatchAnalysisMatchText);
              selectTypeLable.setTag("选择");
              // The offset is the header's child index times a 36.5 dp row height, converted to
              // pixels. For example, index 6 gives 219 dp.
              scrollView.scrollTo(0, companySizeMap.get(item) * DensityUtil.dip2px(CompanyCustomListFragment.this.getContext(), 36.5f));
            }
          });
        }
      };
      // The grid has 12 spans. The first four chips take 3 each, so four fit in a row, and the
      // rest take 2 each, so six fit in a row. The ten categories therefore fill exactly two rows.
      GridLayoutManager manager = new GridLayoutManager(getContext(), 12);
      manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          if (position < 4) {
            return 3;
          } else {
            return 2;
          }
        }
      });
      companyTypeLayout.setLayoutManager(manager);
      companyTypeLayout.setAdapter(companyTypeAdapter);
      companyTypeAdapter.refresh(companyType);
      // index is the child position where the next header row will be added: one step for each
      // header plus one for each company row.
      int index = 0;
      for (String type : companyType) {
        companySizeMap.put(type, index);
        List<OddsCompanyModel> oddsCompanyModels;
        if (companyOddList.get(type) == null) {
          oddsCompanyModels = new ArrayList<>();
        } else {
          oddsCompanyModels = companyOddList.get(type);
        }
        View view = getLayoutInflater().inflate(R.layout.odds_company_select_item, companyLayout, false);

        view.setBackgroundColor(colorMatchAnlysisTeamTab);
        ((TextView) view.findViewById(R.id.company_name)).setTextColor(colorMatchAnalysisMatchText);
        TextView textView = (TextView) view.findViewById(R.id.company_name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        textView.setText(type);
        // Header rows are tagged "-1" so the observer below can parse them and skip them.
        view.setTag("-1");

        companyLayout.addView(view);
        for (OddsCompanyModel model : oddsCompanyModels) {
          view = getLayoutInflater().inflate(R.layout.odds_company_select_item, companyLayout, false);
          ((TextView) view.findViewById(R.id.company_name)).setText(model.getCname());
          // The company id tag lets the observer match this row against the selected set.
          view.setTag(model.getCid());

          view.findViewById(R.id.add).setOnClickListener(v ->  {
            // A null set counts as empty. A new set is stored rather than changing the current
            // one, so observers receive a fresh value.
            Set<OddsCompanyModel> models = viewModel.getSharedData().getValue();
            if(models == null) models = new HashSet<OddsCompanyModel>();
            Set<OddsCompanyModel> modelSet = new HashSet<OddsCompanyModel>(models);
            modelSet.add(model);
            viewModel.getSharedData().setValue(modelSet);
          });
          view.findViewById(R.id.added).setOnClickListener(v ->  {
            Set<OddsCompanyModel> models = viewModel.getSharedData().getValue();
            // Removal also writes a fresh copy of the set, so observers receive a new value.
            Set<OddsCompanyModel> modelSet = new HashSet<OddsCompanyModel>(models);
            modelSet.remove(model);
            viewModel.getSharedData().setValue(modelSet);
          });


          // The first button state comes from the selection at build time. When no set exists yet,
          // each row shows the add button.
          Set<OddsCompanyModel> models = viewModel.getSharedData().getValue();
          if(models != null) {
            if(models.contains(model)) {
              view.findViewById(R.id.added).setVisibility(View.VISIBLE);
            }else {
              view.findViewById(R.id.add).setVisibility(View.VISIBLE);
            }
          }else {
            view.findViewById(R.id.add).setVisibility(View.VISIBLE);
          }

          companyLayout.addView(view);
        }
        // This moves past the header and its companies. If the first category has 5 companies, its
        // header is at 0 and the next header is at 6.
        index++;
        index+=oddsCompanyModels.size();
      }

      // Whenever the selected set changes, each company row is brought in line with it: rows whose
      // id is in the set show added and hide add, and the rest do the reverse. LiveData also
      // delivers the current value to this observer once the fragment is active.
      viewModel.getSharedData().observe(this, oddsCompanyModels -> {
            Set<Integer> ids = Stream.of(oddsCompanyModels).map(OddsCompanyModel::getCid).collect(Collectors.toSet());
            for(int i=0;i < companyLayout.getChildCount();i++){
              View view = companyLayout.getChildAt(i);
              // Tags are turned into numbers through their string form, which covers both the "-1"
              // header tag and the company id tags.
              int cid = Integer.parseInt(view.getTag() + "");
              if(cid != -1) {
                if (ids.contains(cid)){
                  view.findViewById(R.id.added).setVisibility(View.VISIBLE);
                  view.findViewById(R.id.add).setVisibility(View.GONE);
                } else {
                  view.findViewById(R.id.added).setVisibility(View.GONE);
                  view.findViewById(R.id.add).setVisibility(View.VISIBLE);
                }
              }
            }
          }
      );

    }
    return view;
  }

}
