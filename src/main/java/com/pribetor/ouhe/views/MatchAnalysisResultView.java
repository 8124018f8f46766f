/*
 * Draws a chart of match results: three labelled dashed rows for win, draw and loss, a line
 * joining one point per result, and a home or away icon on each point. onDraw decodes the six icon
 * bitmaps and lays out evenly spaced columns after a left margin. It maps each result code "3",
 * "1" or "0" to the first, second or third row. It then calls drawMatchResultAxis, drawLines and
 * drawResult in that order, so the icons paint over the line and the line paints over the axes.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchAnalysisMatchResultModel;
import com.pribetor.ouhe.utils.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisResultView extends View {

    /**
     * Read on every draw without a null check; each entry's result, and team where the result is
     * known, must be non-null for the equals calls in onDraw.
     */
    private List<MatchAnalysisMatchResultModel> matchResults;

    /**
     * Right gap where each dashed axis line stops, converted to pixels in drawMatchResultAxis.
     */
    private float marginRightInDp = 16;


    /**
     * Icons for results whose team is "home"; these fields are replaced on every onDraw call.
     */
    private Bitmap homeWin;
    private Bitmap homeDraw;
    private Bitmap homeLose;

    /**
     * Icons used for any team value other than "home".
     */
    private Bitmap awayWin;
    private Bitmap awayDraw;
    private Bitmap awayLose;


    /**
     * Layout-inflation constructor; the empty list makes onDraw return right after decoding the
     * bitmaps.
     */
    public MatchAnalysisResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.matchResults = new ArrayList<>();
    }


    /**
     * onDraw reads matchResults without a null check. This constructor sets it from the caller, and the
     * layout constructor sets it to an empty list.
     */
    public MatchAnalysisResultView(Context context, List<MatchAnalysisMatchResultModel> matchResults) {
        super(context);
        this.matchResults = matchResults;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Decoding happens on every draw, before the empty-list check, so the six bitmaps are
        // reloaded even when nothing is drawn.
        homeWin = BitmapFactory.decodeResource(getResources(), R.mipmap.match_analysis_home_win);
        homeDraw = BitmapFactory.decodeResource(getResources(), R.mipmap.match_analysis_home_draw);
        homeLose = BitmapFactory.decodeResource(getResources(), R.mipmap.match_analysis_home_lose);

        awayWin = BitmapFactory.decodeResource(getResources(), R.mipmap.match_analysis_away_win);
        awayDraw = BitmapFactory.decodeResource(getResources(), R.mipmap.match_analysis_away_draw);
        awayLose = BitmapFactory.decodeResource(getResources(), R.mipmap.match_analysis_away_lose);

        // Stops drawing for an empty list, which also keeps drawLines from reading the first two
        // coordinates of an empty list.
        if (matchResults.size() == 0) {
            return;
        }

        int textSize = ScreenSizeUtil.dp2px(getContext(), 11);
        int textColor = getResources().getColor(R.color.colorTextLight);
        int lineColor = getResources().getColor(R.color.colorMatchAnalysisMatchLine);

        float viewHeight = getHeight();

        float paddingTop = ScreenSizeUtil.dp2px(getContext(), 4);
        float paddingBottom = ScreenSizeUtil.dp2px(getContext(), 11);
        // Vertical space left out of the three rows: top and bottom padding plus an extra 8dp.
        float viewPaddingHeight = paddingTop + paddingBottom + ScreenSizeUtil.dp2px(getContext(), 8);

        // Icon size is half the text size, for example 5.5 px for 11 px text; it only shifts
        // positions and does not scale the bitmaps.
        float iconWidth = textSize / 2f;
        float iconHeight = textSize / 2f;

        float leftWidthSum = iconWidth + ScreenSizeUtil.dp2px(getContext(), 16);

        // X of the first point: the label column (icon width plus 16dp) plus 32dp plus another
        // icon width; if dp converts 1:1 and textSize is 11, that is 5.5 + 16 + 32 + 5.5 = 59.
        float marginLeft = leftWidthSum + ScreenSizeUtil.dp2px(getContext(), 32) + iconWidth;


        float defaultX = 0;
        float defaultY = 0;

        // Column spacing: point i sits at marginLeft + i * width, so the last point falls one
        // column short of the usable right edge; for 5 results on a 359 px view with marginLeft 59
        // and 8 px, width is 58.4 and the points sit at 59 through 292.6.
        float width = (getWidth() - ScreenSizeUtil.dp2px(getContext(), 8) - marginLeft) / matchResults.size();
        // Row spacing: the height left after padding, split into three.
        float height = (viewHeight - viewPaddingHeight) / 3f;


        float yOrigin = defaultY;

        // Centre of the first row, pushed down by icon height, top padding, 8dp and half a row;
        // the second and third rows follow one row height apart.
        float y1 = yOrigin + iconHeight + paddingTop + ScreenSizeUtil.dp2px(getContext(), 8) + (height / 2);

        float y2 = y1 + height;

        float y3 = y2 + height;


        // Axes are drawn first so the result line and icons paint over them.
        drawMatchResultAxis(canvas, "胜", textSize, textColor, lineColor, leftWidthSum, y1);

        drawMatchResultAxis(canvas, "平", textSize, textColor, lineColor, leftWidthSum, y2);

        drawMatchResultAxis(canvas, "负", textSize, textColor, lineColor, leftWidthSum, y3);


        List<Float> lineXYList = new ArrayList<>();

        // Builds a flat x0, y0, x1, y1, ... list for drawLines; a result code other than "3", "1"
        // or "0" gets y = 0, so the line goes up to the top edge there.
        for (int i = 0; i < matchResults.size(); i++) {
            defaultX = (i * width) + marginLeft;
            if (matchResults.get(i).getResult().equals("3")) {
                defaultY = y1;
            } else if (matchResults.get(i).getResult().equals("1")) {
                defaultY = y2;
            } else if (matchResults.get(i).getResult().equals("0")) {
                defaultY = y3;
            } else {
                defaultY = 0;
            }
            lineXYList.add(defaultX);
            lineXYList.add(defaultY);
        }

        drawLines(canvas, lineXYList, getResources().getColor(R.color.colorMatchAnalysisMatchPaintLine));


        // Second pass over the same columns, drawing icons after the line so they cover it.
        for (int i = 0; i < matchResults.size(); i++) {
            defaultX = (i * width) + marginLeft;

            Bitmap bitmap = null;

            if (matchResults.get(i).getResult().equals("3")) {
                if (matchResults.get(i).getTeam().equals("home")) {
                    bitmap = homeWin;
                } else {
                    bitmap = awayWin;
                }
                defaultY = y1;
            } else if (matchResults.get(i).getResult().equals("1")) {
                if (matchResults.get(i).getTeam().equals("home")) {
                    bitmap = homeDraw;
                } else {
                    bitmap = awayDraw;
                }
                defaultY = y2;
            } else if (matchResults.get(i).getResult().equals("0")) {
                if (matchResults.get(i).getTeam().equals("home")) {
                    bitmap = homeLose;
                } else {
                    bitmap = awayLose;
                }
                defaultY = y3;
            }
            // An unknown result code leaves bitmap null, so no icon is drawn at that point even
            // though the line still passes through it.
            if (bitmap != null) {
                drawResult(canvas, bitmap, defaultX, defaultY);
            }


        }

    }


    /**
     * Draws the name centred on x at height y, then a dashed line from 8dp right of the name to
     * marginRightInDp short of the right edge.
     */
    private void drawMatchResultAxis(Canvas canvas, String name, int textSize, int textColor, int lineColor, float x, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStrokeWidth(ScreenSizeUtil.dp2px(getContext(), 1));
        float nameWidth = paint.measureText(name, 0, name.length());
        float nameHeight = paint.descent() - paint.ascent();


        // The baseline is y plus half the text height, adjusted by a third of the ascent (which is
        // negative), so the glyphs sit about centred on the row line.
        canvas.drawText(name, x - nameWidth / 2, y + nameHeight / 2 + paint.ascent() / 3, paint);

        Path path = new Path();
        path.moveTo(x + (nameWidth / 2) + ScreenSizeUtil.dp2px(getContext(), 8), y);
        path.lineTo(getWidth() - ScreenSizeUtil.dp2px(getContext(), marginRightInDp), y);

        // Dash pattern of 4dp drawn, then 4dp gap.
        float[] valuePoint = {ScreenSizeUtil.dp2px(getContext(), 4), ScreenSizeUtil.dp2px(getContext(), 4)};
        PathEffect effects = new DashPathEffect(valuePoint, 0f);

        paint.setPathEffect(effects);
        // The same paint is reused, so the colour is switched to lineColor only after the text has
        // been drawn.
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);
    }


    /**
     * Centres the bitmap on (x, y) using integer halves of its pixel size.
     */
    private void drawResult(Canvas canvas, Bitmap stageTeam, float x, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textWidth = stageTeam.getWidth();
        int textHeight = stageTeam.getHeight();

        canvas.drawBitmap(stageTeam, x - textWidth / 2, y - textHeight / 2, paint);
    }

    /**
     * Connects consecutive (x, y) pairs in list order; the list must hold an even count of at
     * least two values.
     */
    private void drawLines(Canvas canvas, List<Float> lineXYList, int paintColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenSizeUtil.dp2px(getContext(), 1));
        Path path = new Path();

        path.moveTo(lineXYList.get(0), lineXYList.get(1));
        for (int i = 2; i < lineXYList.size(); i = i + 2) {
            path.lineTo(lineXYList.get(i), lineXYList.get(i + 1));
        }
        canvas.drawPath(path, paint);
    }


}
