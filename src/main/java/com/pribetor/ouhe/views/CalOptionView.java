/*
 * Custom ConstraintLayout for one selectable option cell. It inflates cal_option, keeps references
 * to its opt, odds and panel child views, and stores per-cell data that callers set and read back.
 * The views are looked up only in the two-argument constructor, so setOptText and setOddsText
 * depend on that constructor having run; the one-argument constructor leaves them null. The
 * choosed flag, matchId, danGuan and optStr are plain fields with no effect on what this class
 * draws.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribetor.ouhe.R;

public class CalOptionView extends ConstraintLayout {

    private TextView opt;
    private TextView odds;
    private String matchId;
    private boolean danGuan;
    private View panel;
    private boolean choosed;
    private String optStr;

    public CalOptionView(Context context) {
        super(context);
    }

    public CalOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cal_option, this);
        opt = findViewById(R.id.opt);
        odds = findViewById(R.id.odds);
        panel = findViewById(R.id.panel);
        // Each cell starts unselected, and only setChoosed changes the flag afterwards.
        choosed = false;
    }

    public void setOptText(String  o){
        opt.setText(o);
    }

    public void setOddsText(String  o){
        odds.setText(o);
    }

    public TextView getOpt() {
        return opt;
    }

    /**
     * Swapping the reference does not change which child view the cell shows; later setOptText
     * calls write to the new view instead.
     */
    public void setOpt(TextView opt) {
        this.opt = opt;
    }

    public TextView getOdds() {
        return odds;
    }

    /**
     * As with setOpt, setOddsText then targets whatever view was passed here.
     */
    public void setOdds(TextView odds) {
        this.odds = odds;
    }

    public View getPanel() {
        return panel;
    }

    public void setPanel(View panel) {
        this.panel = panel;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public boolean isDanGuan() {
        return danGuan;
    }

    public void setDanGuan(boolean danGuan) {
        this.danGuan = danGuan;
    }

    public String getOptStr() {
        return optStr;
    }

    public void setOptStr(String optStr) {
        this.optStr = optStr;
    }
}
