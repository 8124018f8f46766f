/*
 * Renders one ranking list as a table of team rows and a legend of league-change labels. onCreate
 * reads the list from the "data" argument and derives the legend entries from it. onViewCreated
 * inflates one legend item per entry and one table row per team, and puts a one-pixel divider
 * after each row.
 */
package com.pribetor.ouhe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.bean.LeagueCenterScoreRank
import com.pribetor.ouhe.transfer.GlobalTransfer
import com.google.android.flexbox.FlexboxLayout

class LeagueCenterLeagueScoreInnerFragment : BaseFragment() {

    /**
     * Rows in argument order; the table shows them in this same order.
     */
    private lateinit var data: List<LeagueCenterScoreRank>
    /**
     * Legend entries keyed by leagueName and leagueColor, one per distinct change name.
     */
    private lateinit var leagues: List<Map<String, String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing or is not a List; element types are not checked by
        // this cast.
        data = arguments?.getSerializable("data") as List<LeagueCenterScoreRank>
        leagues = data
            .filter {
                null != it.footballLeagueChange && null != it.footballLeagueChangeColor
            }
            .map {
                mapOf(
                    Pair("leagueName", it.footballLeagueChange!!),
                    Pair("leagueColor", it.footballLeagueChangeColor!!)
                )
            }
            .distinctBy { it["leagueName"] }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_league_center_league_score_rank,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomContainer = view.findViewById<FlexboxLayout>(R.id.bottom_container)

        // With no entries, the legend is hidden rather than left as an empty strip.
        if (leagues.isEmpty()) {
            bottomContainer.visibility = View.GONE
        } else {
            leagues.forEach {
                // Inflated with attachToRoot false so the layout params come from the container,
                // then added by hand on the next line.
                val itemView = LayoutInflater.from(bottomContainer.context).inflate(
                    R.layout.league_center_league_score_league_item,
                    bottomContainer,
                    false
                )
                bottomContainer.addView(itemView)

                val leagueColor = itemView.findViewById<CardView>(R.id.league_color)
                leagueColor.setCardBackgroundColor(GlobalTransfer.getColor(it["leagueColor"]))
                val leagueName = itemView.findViewById<TextView>(R.id.league_name)
                leagueName.text = it["leagueName"]
            }
            bottomContainer.visibility = View.VISIBLE
        }


        val tableLayout = view.findViewById<TableLayout>(R.id.tableLayout)
        data.forEachIndexed { index, rank ->
            val even = 0 == (index % 2)
            val itemView = LayoutInflater.from(tableLayout.context).inflate(
                R.layout.league_center_league_score_rank_item,
                tableLayout,
                false
            ).apply {
                if (even) {
                    setBackgroundColor(resources.getColor(R.color.colorWhite))
                } else {
                    setBackgroundColor(resources.getColor(R.color.colorChampionIndexEvenLine))
                }
            }
            val dividerLine = View(tableLayout.context).apply {
                // A line one pixel high and as wide as the table separates consecutive rows.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                setBackgroundColor(resources.getColor(R.color.colorChampionIndexLine))
            }


            itemView.findViewById<TextView>(R.id.rank).text = "${rank.rank}"
            itemView.findViewById<TextView>(R.id.name).apply {
                text = rank.teamName
                // Only teams with a change color get a colored name, which matches the colors in
                // the legend.
                if (null != rank.footballLeagueChangeColor) {
                    setTextColor(GlobalTransfer.getColor(rank.footballLeagueChangeColor))
                }
            }
            itemView.findViewById<TextView>(R.id.round).text = rank.round
            // Shows wins, draws and losses joined by slashes, such as 10/5/3 for 10 wins, 5 draws
            // and 3 losses.
            itemView.findViewById<TextView>(R.id.spf).text =
                "${rank.win}/${rank.draw}/${rank.lose}"
            itemView.findViewById<TextView>(R.id.get_lose).text =
                "${rank.winGoals}/${rank.loseGoals}"
            itemView.findViewById<TextView>(R.id.js).text = "${rank.differenceGoals}"
            itemView.findViewById<TextView>(R.id.score).text = "${rank.score}"


            // Each row is added before its divider, so the table also ends with a divider.
            tableLayout.addView(itemView)
            tableLayout.addView(dividerLine)
        }


    }

}
