/*
 * Shows a dialog where the user picks a subset of league names laid out three per row, and hands
 * the picked names back through a callback. showDialog builds the dialog and the grid, and marks
 * each cell's tag as selected or unselected from the starting selection. A click on a cell, or on
 * one of the three bulk buttons, only rewrites these tags and the cell colours. Submitting gathers
 * the text of every selected, non-empty cell into a sorted set, passes it to the callback and
 * closes the dialog, while cancelling just closes it. showDialog must run before any handler,
 * because every handler looks up its views through the dialog it creates.
 */
package com.pribetor.ouhe.services;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.LeagueFilterOnClickFinishCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds one dialog at a time in filterDialog; calling showDialog again replaces that reference, so
 * the handlers then act on the newest dialog.
 */
public class LeagueFilterService {

    /**
     * Used to build the dialog, inflate the rows and read colours and drawables.
     */
    private Context context;

    /**
     * Names that start selected when the grid is drawn; null means every option starts selected.
     * Submit reports its result through the callback and leaves this set as it is.
     */
    private Set<String> selectedOptions;

    /**
     * League names in display order; entry k goes to row k / 3, cell k % 3 of that row.
     */
    private List<String> options;

    /**
     * Receives the submitted names; when null, submit only closes the dialog.
     */
    private LeagueFilterOnClickFinishCallback finishCallBack;

    /**
     * Set by showDialog; every click handler finds its views through it.
     */
    private AlertDialog filterDialog;

    /**
     * Values stored as view tags on grid cells to record whether each cell is picked.
     */
    private final int option_selected = 1;
    private final int option_unselected = 0;

    /**
     * Tags on the three bulk buttons; clickOnFilterSecletion switches on them to choose its
     * action.
     */
    private final int select_all = 0;
    private final int select_prime = 1;
    private final int select_reverse = 2;

    /**
     * Fixed names that the prime button matches against cell text; filled in the constructor.
     */
    private ArrayList<String> primeLeagues = new ArrayList<>();

    /**
     * Keeps the given selection and option list as references, without copying them.
     */
    public LeagueFilterService(Context context, Set<String> selectedOptions, List<String> options, LeagueFilterOnClickFinishCallback finishCallBack) {
        primeLeagues.add("英超");
        primeLeagues.add("德甲");
        primeLeagues.add("意甲");
        primeLeagues.add("法甲");
        primeLeagues.add("西甲");

        this.context = context;
        this.selectedOptions = selectedOptions;
        this.options = options;
        this.finishCallBack = finishCallBack;
    }

    public void showDialog() {
        AlertDialog.Builder builder= new AlertDialog.Builder(context);
        builder.setView(R.layout.league_filter_dialog);
        filterDialog= builder.create();
        // A transparent window background leaves only the dialog layout's own drawing visible.
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The layout's views can be found only after the dialog is shown, so every findViewById
        // below must follow show().
        filterDialog.show();

        // Each bulk button carries its action code as its tag, which lets one handler serve all
        // three.
        TextView btnselectAll = (TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_all);
        btnselectAll.setTag(select_all);

        TextView btnselectPrime = (TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_prime);
        btnselectPrime.setTag(select_prime);

        TextView btnselectReverse = (TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_reverse);
        btnselectReverse.setTag(select_reverse);

        btnselectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnFilterSecletion(v);
            }
        });

        btnselectPrime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnFilterSecletion(v);
            }
        });

        btnselectReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnFilterSecletion(v);
            }
        });

        // Cancel throws away every change made in the dialog, and no callback is made.
        TextView btnCancel = (TextView) filterDialog.findViewById(R.id.league_filter_dialog_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnFilterCancel();
            }
        });

        TextView btnSubmit = (TextView) filterDialog.findViewById(R.id.league_filter_dialog_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnFilterSubmit();
            }
        });

        // With nothing to list, the dialog is closed right after being shown and no rows are
        // built.
        if (options.size() == 0) {
            filterDialog.dismiss();
            return;
        }

        // A null selection means all options start selected; the copy is kept in the field, so
        // later calls to showDialog see it too.
        if (selectedOptions == null) {
            selectedOptions =  new TreeSet<String>(options);
        }

        // Three cells per row, rounded up: 7 options give ceil(2.33) = 3 rows, and the last row
        // holds only options[6], with its second and third cells hidden.
        double rows = Math.ceil(options.size() / 3.0);

        TableLayout tableLayout = (TableLayout) filterDialog.findViewById(R.id.league_filter_dialog_table_view);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < rows; i++) {
            // The table is passed as parent only for layout params; addView then attaches the rows
            // in order, so a row's index matches the child index the handlers read back.
            TableRow row =  (TableRow) inflater.inflate(R.layout.league_filter_dialog_row, tableLayout, false);
            tableLayout.addView(row);

            TextView column1 = (TextView) row.findViewById(R.id.league_filter_dialog_item1);
            // Every cell starts unselected, hidden cells included, and is switched to selected
            // below only if its name is in selectedOptions.
            column1.setTag(option_unselected);
            // Cells past the end of the list are made invisible rather than removed, which keeps
            // each row three cells wide.
            if (i * 3 >= options.size()) {
                column1.setVisibility(View.INVISIBLE);
            } else {
                String option = options.get(i * 3);
                column1.setText(option);
                column1.setTextColor(context.getResources().getColor(R.color.colorBlack));
                // Selected look: the selected background with white text. Unselected cells keep
                // the row layout's background with black text.
                if (selectedOptions.contains(option)) {
                    column1.setBackground(context.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                    column1.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    column1.setTag(option_selected);
                }

                // Only visible cells get a click listener, so hidden cells change only through the
                // bulk buttons.
                column1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickOnFilterLeagueItem(v);
                    }
                });
            }

            // Same steps as the first cell, for option index i * 3 + 1.
            TextView column2 = (TextView) row.findViewById(R.id.league_filter_dialog_item2);
            column2.setTag(option_unselected);
            if (i * 3 + 1 >= options.size()) {
                column2.setVisibility(View.INVISIBLE);
            } else {
                String option = options.get(i * 3 + 1);
                column2.setText(option);
                column2.setTextColor(context.getResources().getColor(R.color.colorBlack));
                if (selectedOptions.contains(option)) {
                    column2.setBackground(context.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                    column2.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    column2.setTag(option_selected);
                }

                column2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickOnFilterLeagueItem(v);
                    }
                });
            }

            // Same steps again, for option index i * 3 + 2.
            TextView column3 = (TextView) row.findViewById(R.id.league_filter_dialog_item3);
            column3.setTag(option_unselected);
            if (i * 3 + 2 >= options.size()) {
                column3.setVisibility(View.INVISIBLE);
            } else {
                String option = options.get(i * 3 + 2);
                column3.setText(option);
                column3.setTextColor(context.getResources().getColor(R.color.colorBlack));
                if (selectedOptions.contains(option)) {
                    column3.setBackground(context.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                    column3.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    column3.setTag(option_selected);
                }

                column3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickOnFilterLeagueItem(v);
                    }
                });
            }
        }
    }

    /**
     * Flips one cell between selected and unselected by its tag and updates the background and
     * text colour to match; submit later reads only the tag.
     */
    private void clickOnFilterLeagueItem(View v) {
        TextView item = (TextView) v;
        // setTag boxed the value as an Integer, so it is unboxed here; showDialog tags every cell
        // before it can be clicked.
        if (option_selected == (int)v.getTag()) {
            item.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
            item.setTextColor(v.getResources().getColor(R.color.colorBlack));
            item.setTag(option_unselected);

        } else {
            item.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
            item.setTextColor(v.getResources().getColor(R.color.colorWhite));
            item.setTag(option_selected);

        }
    }

    /**
     * Applies a bulk action to every cell in the grid, then colours the pressed button red and
     * resets the other two to black.
     */
    private void clickOnFilterSecletion(View v) {
        TableLayout tableLayout = (TableLayout) filterDialog.findViewById(R.id.league_filter_dialog_table_view);
        // Rows are taken from the table's children, so the action covers exactly the rows
        // showDialog added.
        int rows = tableLayout.getChildCount();
        List<TableRow> rowList = new ArrayList<TableRow>();
        for (int i = 0; i < rows; i++) {
            TableRow row = (TableRow) tableLayout.getChildAt(i);
            rowList.add(row);
        }

        // The pressed button's tag, set in showDialog, picks the action; any other value does
        // nothing.
        switch ((int) v.getTag()) {
            // Marks every cell selected, hidden ones included; submit then keeps only cells whose
            // text is not empty.
            case select_all:
                for (int i = 0; i < rows; i++) {
                    TableRow row = rowList.get(i);
                    TextView column1 = (TextView) row.findViewById(R.id.league_filter_dialog_item1);
                    TextView column2 = (TextView) row.findViewById(R.id.league_filter_dialog_item2);
                    TextView column3 = (TextView) row.findViewById(R.id.league_filter_dialog_item3);

                    column1.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                    column1.setTextColor(v.getResources().getColor(R.color.colorWhite));
                    column1.setTag(option_selected);

                    column2.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                    column2.setTextColor(v.getResources().getColor(R.color.colorWhite));
                    column2.setTag(option_selected);

                    column3.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                    column3.setTextColor(v.getResources().getColor(R.color.colorWhite));
                    column3.setTag(option_selected);
                }

                ((TextView) v).setTextColor(Color.parseColor("#FF0000"));
                ((TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_prime)).setTextColor(Color.parseColor("#000000"));
                ((TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_reverse)).setTextColor(Color.parseColor("#000000"));

                break;
            // Replaces the current picks: a cell ends up selected only if its text matches one of
            // primeLeagues, and all other cells are cleared.
            case select_prime:
                for (int i = 0; i < rows; i++) {
                    TableRow row = rowList.get(i);
                    TextView column1 = (TextView) row.findViewById(R.id.league_filter_dialog_item1);
                    TextView column2 = (TextView) row.findViewById(R.id.league_filter_dialog_item2);
                    TextView column3 = (TextView) row.findViewById(R.id.league_filter_dialog_item3);

                    // Matches on the cell's current text; hidden cells are tested too and are
                    // cleared unless their text matches.
                    if (primeLeagues.contains(column1.getText())) {
                        column1.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                        column1.setTextColor(v.getResources().getColor(R.color.colorWhite));
                        column1.setTag(option_selected);
                    } else {
                        column1.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
                        column1.setTextColor(v.getResources().getColor(R.color.colorBlack));
                        column1.setTag(option_unselected);
                    }

                    if (primeLeagues.contains(column2.getText())) {
                        column2.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                        column2.setTextColor(v.getResources().getColor(R.color.colorWhite));
                        column2.setTag(option_selected);
                    } else {
                        column2.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
                        column2.setTextColor(v.getResources().getColor(R.color.colorBlack));
                        column2.setTag(option_unselected);
                    }

                    if (primeLeagues.contains(column3.getText())) {
                        column3.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                        column3.setTextColor(v.getResources().getColor(R.color.colorWhite));
                        column3.setTag(option_selected);
                    } else {
                        column3.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
                        column3.setTextColor(v.getResources().getColor(R.color.colorBlack));
                        column3.setTag(option_unselected);
                    }
                }

                ((TextView) v).setTextColor(Color.parseColor("#FF0000"));
                ((TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_all)).setTextColor(Color.parseColor("#000000"));
                ((TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_reverse)).setTextColor(Color.parseColor("#000000"));

                break;
            // Inverts each cell's state, hidden cells too, so pressing it twice in a row restores
            // the earlier picks.
            case select_reverse:
                for (int i = 0; i < rows; i++) {
                    TableRow row = rowList.get(i);
                    TextView column1 = (TextView) row.findViewById(R.id.league_filter_dialog_item1);
                    TextView column2 = (TextView) row.findViewById(R.id.league_filter_dialog_item2);
                    TextView column3 = (TextView) row.findViewById(R.id.league_filter_dialog_item3);

                    // Reads the tag as it was before this press, so each cell flips exactly once.
                    if (option_selected == (int) column1.getTag()) {
                        column1.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
                        column1.setTextColor(v.getResources().getColor(R.color.colorBlack));
                        column1.setTag(option_unselected);

                    } else {
                        column1.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                        column1.setTextColor(v.getResources().getColor(R.color.colorWhite));
                        column1.setTag(option_selected);

                    }

                    if (option_selected == (int) column2.getTag()) {
                        column2.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
                        column2.setTextColor(v.getResources().getColor(R.color.colorBlack));
                        column2.setTag(option_unselected);

                    } else {
                        column2.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                        column2.setTextColor(v.getResources().getColor(R.color.colorWhite));
                        column2.setTag(option_selected);

                    }

                    if (option_selected == (int) column3.getTag()) {
                        column3.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_unselected_background));
                        column3.setTextColor(v.getResources().getColor(R.color.colorBlack));
                        column3.setTag(option_unselected);

                    } else {
                        column3.setBackground(v.getResources().getDrawable(R.drawable.league_filter_dialog_row_item_selected_background));
                        column3.setTextColor(v.getResources().getColor(R.color.colorWhite));
                        column3.setTag(option_selected);
                    }
                }

                ((TextView) v).setTextColor(Color.parseColor("#FF0000"));
                ((TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_all)).setTextColor(Color.parseColor("#000000"));
                ((TextView) filterDialog.findViewById(R.id.league_filter_dialog_select_prime)).setTextColor(Color.parseColor("#000000"));

                break;
            default:
                break;
        }

    }

    /**
     * Closes the dialog without reading the grid or calling back.
     */
    private void clickOnFilterCancel() {
        filterDialog.dismiss();
    }

    /**
     * Reads the picks from the cell tags, reports them and closes the dialog.
     */
    private void clickOnFilterSubmit() {
        TableLayout tableLayout = (TableLayout) filterDialog.findViewById(R.id.league_filter_dialog_table_view);
        int rows = tableLayout.getChildCount();
        List<TableRow> rowList = new ArrayList<TableRow>();
        for (int i = 0; i < rows; i++) {
            TableRow row = (TableRow) tableLayout.getChildAt(i);
            rowList.add(row);
        }

        // A TreeSet returns the names sorted and drops duplicate texts; if nothing is picked, an
        // empty set is passed on.
        Set<String> set = new TreeSet<String>();
        for (int i = 0; i < rows; i++) {
            TableRow row = rowList.get(i);
            TextView column1 = (TextView) row.findViewById(R.id.league_filter_dialog_item1);
            TextView column2 = (TextView) row.findViewById(R.id.league_filter_dialog_item2);
            TextView column3 = (TextView) row.findViewById(R.id.league_filter_dialog_item3);

            // Only the tag decides whether a cell counts; the colours shown are not read.
            if (option_selected == (int)column1.getTag()) {
                // Cells whose text is null or empty are skipped, even when tagged selected.
                if (column1.getText() != null && ((String) column1.getText()).length() > 0) {
                    set.add((String) column1.getText());
                }

            }

            if (option_selected == (int)column2.getTag()) {
                if (column2.getText() != null && ((String) column2.getText()).length() > 0) {
                    set.add((String) column2.getText());
                }
            }

            if (option_selected == (int)column3.getTag()) {
                if (column3.getText() != null && ((String) column3.getText()).length() > 0) {
                    set.add((String) column3.getText());
                }
            }
        }

        // The callback fires before the dialog closes; with no callback the picks are simply
        // dropped.
        if (this.finishCallBack != null) {
            this.finishCallBack.onClickFinishCallback(set);
        }

        filterDialog.dismiss();
    }
}
