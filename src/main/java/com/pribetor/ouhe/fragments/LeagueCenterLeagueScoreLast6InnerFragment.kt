/*
 * Fills a ranking table from a serialized list of team entries passed in the fragment arguments.
 * onCreate reads the list, and onViewCreated adds one inflated row per entry. Each row shows the
 * rank, the team name, the score and a strip of result icons built from the entry's last6 string.
 * Rows alternate background colours, and a thin divider view follows each row.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.bean.LeagueCenterScoreLast6Rank
import com.pribetor.ouhe.utils.ScreenSizeUtil

class LeagueCenterLeagueScoreLast6InnerFragment : BaseFragment() {
    /**
     * Set once in onCreate from the "data" argument and read in onViewCreated, so the argument
     * must be present before the view is built.
     */
    private lateinit var data: List<LeagueCenterScoreLast6Rank>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, and a missing "data" argument makes it fail here.
        data = arguments?.getSerializable("data") as List<LeagueCenterScoreLast6Rank>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_league_center_league_score_rank6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tableLayout = view.findViewById<TableLayout>(R.id.tableLayout)
        // These three drawables are loaded once and shared by every result icon in every row.
        val winLabel = resources.getDrawable(R.drawable.league_center_score_win_label)
        val drawLabel = resources.getDrawable(R.drawable.league_center_score_draw_label)
        val loseLabel = resources.getDrawable(R.drawable.league_center_score_lose_label)

        data.forEachIndexed { index, item ->
            val rank = index + 1
            // Index 0 (rank 1) is even and gets the white background, index 1 (rank 2) gets the
            // striped colour, and so on.
            val even = index % 2 == 0
            val tableRow = LayoutInflater.from(tableLayout.context).inflate(R.layout.league_center_league_score_rank6_item, tableLayout, false)
            if (even)
                tableRow.setBackgroundColor(tableRow.resources.getColor(R.color.colorWhite))
            else
                tableRow.setBackgroundColor(tableRow.resources.getColor(R.color.colorChampionIndexEvenLine))

            // A 1-pixel, full-width divider. One is created per row and added after it, including
            // after the last row.
            val view = View(tableLayout.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                setBackgroundColor(resources.getColor(R.color.colorChampionIndexLine))
            }

            tableRow.findViewById<TextView>(R.id.rank).text = rank.toString()
            tableRow.findViewById<TextView>(R.id.name).text = item.teamName
            tableRow.findViewById<TextView>(R.id.score).text = item.last6Score.toString()
            item.last6?.let {
                val zsContainer = tableRow.findViewById<LinearLayout>(R.id.zs_container)
                // split("") puts empty strings at both ends, so "310" gives ["", "3", "1", "0",
                // ""]. The filter leaves one piece per character, which makes three icons.
                it.split("").filter { piece -> piece.isNotEmpty() }.forEach {
                    val image = ImageView(zsContainer.context).apply {
                        // Each icon is 20dp square, converted to pixels, with a 3dp end margin
                        // between icons.
                        layoutParams = ViewGroup.MarginLayoutParams(ScreenSizeUtil.dp2px(zsContainer.context, 20), ScreenSizeUtil.dp2px(zsContainer.context, 20)).apply {
                            setMarginEnd(ScreenSizeUtil.dp2px(zsContainer.context, 3))
                        }
                    }
                    // A character other than 3, 1 or 0 still adds a 20dp ImageView, but with no
                    // drawable set.
                    when (it) {
                        "3" -> image.setImageDrawable(winLabel)
                        "1" -> image.setImageDrawable(drawLabel)
                        "0" -> image.setImageDrawable(loseLabel)
                    }
                    zsContainer.addView(image)
                }
            }


            tableLayout.addView(tableRow)
            tableLayout.addView(view)
        }
    }
}
