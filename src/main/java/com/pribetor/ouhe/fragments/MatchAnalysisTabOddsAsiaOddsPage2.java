/*
 * Draws four bars comparing the rise, high, fall and low counts from the change section of the
 * Asian handicap model. onCreateView inflates the layout and immediately calls fetchData.
 * fetchData returns silently if the model or its change section is missing, which leaves the
 * layout as designed. showData labels each count and sizes each bar against the largest of the
 * four through getHeight.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.services.MatchAnalysisOddsService;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class MatchAnalysisTabOddsAsiaOddsPage2 extends Fragment {

  private static final int MAX_HEIGHT = 64;
  private View view;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    this.view = inflater.inflate(R.layout.match_analysis_tab_odds_tab_asia_odds_pager2, container, false);

    this.fetchData();

    return this.view;
  }

  private void fetchData() {
    MatchAnalysisOddsAsiaModel matchAnalysisOddsAsiaModel = MatchAnalysisOddsService.getAsiaModel();
    if (matchAnalysisOddsAsiaModel == null) {
      return;
    }

    MatchAnalysisOddsAsiaModel.Change change = matchAnalysisOddsAsiaModel.getChange();
    if (change == null) {
      return;
    }

    this.showData(change);
  }

  private void showData(MatchAnalysisOddsAsiaModel.Change change) {
    int upField1 = change.getRise(); // 升水
    int upField2 = change.getHigh();// 高水
    int downField1 = change.getFall();// 降水
    int downField2 = change.getLow(); // 低水

    TextView upFieldName1 = (TextView) this.view.findViewById(R.id.asia_odds_page2_up_name1);
    TextView upFieldName2 = (TextView) this.view.findViewById(R.id.asia_odds_page2_up_name2);
    TextView downFieldName1 = (TextView) this.view.findViewById(R.id.asia_odds_page2_down_name1);
    TextView downFieldName2 = (TextView) this.view.findViewById(R.id.asia_odds_page2_down_name2);

    ImageView upFieldValue1 = (ImageView) this.view.findViewById(R.id.asia_odds_page2_up_value1);
    ImageView upFieldValue2 = (ImageView) this.view.findViewById(R.id.asia_odds_page2_up_value2);
    ImageView downFieldValue1 = (ImageView) this.view.findViewById(R.id.asia_odds_page2_down_value1);
    ImageView downFieldValue2 = (ImageView) this.view.findViewById(R.id.asia_odds_page2_down_value2);

    // Each label shows its raw count followed by a fixed suffix.
    upFieldName1.setText(upField1 + "家");
    upFieldName2.setText(upField2 + "家");
    downFieldName1.setText(downField1 + "家");
    downFieldName2.setText(downField2 + "家");

    // The list always holds exactly four elements, so max() is never empty and get() cannot fail.
    // The largest count becomes the full-height bar.
    List<Integer> upOrDownFields = Arrays.asList(upField1, upField2, downField1, downField2);
    Integer max = Stream.of(upOrDownFields).max((o1, o2) -> o1.compareTo(o2)).get();

    int upFieldValue1Height = this.getHeight(max, upField1);
    int upFieldValue2Height = this.getHeight(max, upField2);
    int downFieldValue1Height = this.getHeight(max, downField1);
    int downFieldValue2Height = this.getHeight(max, downField2);

    // Heights are converted from dp to pixels and written into the existing layout params during
    // onCreateView, before the view is returned, so the first layout pass uses them.
    upFieldValue1.getLayoutParams().height = ScreenSizeUtil.dp2px(this.getContext(),upFieldValue1Height);
    upFieldValue2.getLayoutParams().height = ScreenSizeUtil.dp2px(this.getContext(), upFieldValue2Height);
    downFieldValue1.getLayoutParams().height = ScreenSizeUtil.dp2px(this.getContext(), downFieldValue1Height);
    downFieldValue2.getLayoutParams().height = ScreenSizeUtil.dp2px(this.getContext(), downFieldValue2Height);

  }

  /**
   * Scales a count to a bar height out of 64 dp: field divided by max, rounded half-down to two
   * places, times 64, truncated to an int. For example, max 8 and field 3 give 0.375 → 0.37 →
   * 23.68 → 23 dp, and the maximum itself gets 64.
   */
  private static int getHeight(int max, int field) {

    // A zero maximum would make the BigDecimal division throw ArithmeticException, so every bar
    // gets zero height instead.
    if(max == 0){
      return 0;
    }

    BigDecimal fieldNumber = new BigDecimal(field);
    BigDecimal maxNumber = new BigDecimal(max);
    BigDecimal percent = fieldNumber.divide(maxNumber, 2, BigDecimal.ROUND_HALF_DOWN);

    BigDecimal height = percent.multiply(new BigDecimal(64));

    return height.intValue();
  }
}
