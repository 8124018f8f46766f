/*
 * Shows the score distribution of a Poisson model as a five-column grid. The caller goes through
 * actionStart, which stores the model in PoissonDistributionService and then starts the activity.
 * onCreate binds the layout, sets the title and the three column headings, then calls fetchData.
 * fetchData reads the stored model's bf list back and renders it. The stored model is shared
 * state, so setData must run before the activity is created, and onDestroy clears it only when the
 * screen is really finishing.
 */
package com.pribetor.ouhe.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BaseBindingRecyclerAdapter
import com.pribetor.ouhe.databinding.ActivityPoissonDistributionScoreBinding
import com.pribetor.ouhe.models.PoissonDistributionModel
import com.pribetor.ouhe.services.PoissonDistributionService
import com.pribetor.ouhe.utils.NewStatusBarUtil

class PoissonDistributionScoreActivity : BaseActivity() {
    private lateinit var binding: ActivityPoissonDistributionScoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_poisson_distribution_score)

        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)

        binding.title = "比分分布"
        binding.text1 = "比分"
        binding.text2 = "竞彩指数"
        binding.text3 = "泊松指数"

        fetchData()
    }

    /**
     * Returns without attaching a layout manager or adapter when the service holds no model or bf
     * is null or empty, so the grid stays blank.
     */
    private fun fetchData() {
        val data = PoissonDistributionService.getData() ?: return
        val bfData = data.bf ?: return
        if (bfData.isEmpty()) {
            return
        }

        val layoutManager = GridLayoutManager(this, 5)
        // Positions 12 and 30 span 3 of the 5 columns and every other cell spans 1. For example,
        // positions 10 and 11 take one column each and position 12 takes three, which fills the
        // row of five.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 12 || position == 30) {
                    3
                } else {
                    1
                }
            }

        }
        val adapter = object : BaseBindingRecyclerAdapter<Map<String, String>>(bfData, R.layout.poisson_distribution_score_item) {
            override fun bindOtherVariable(binding: ViewDataBinding, item: Map<String, String>, i: Int) {
                // The wide cell at position 12 takes 3 columns, so later items are shifted to keep rows aligned
                var index = if (i > 12) {
                    i + 2
                } else {
                    i
                }
                // index / 5 gives the row and % 2 alternates the shading. For example, i = 12
                // gives row 2, which is even and tinted, while i = 13 becomes index 15, row 3,
                // which is odd and white.
                if (index / 5 % 2 == 0) {
                    binding.root.setBackgroundColor(resources.getColor(R.color.colorMatchAnalysisPoissonDistributionBFOdd))
                } else {
                    binding.root.setBackgroundColor(resources.getColor(R.color.colorWhite))
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when finishing means a recreation, such as a configuration change, can
        // still read the model in fetchData.
        if (isFinishing) {
            PoissonDistributionService.setData(null)
        }
    }

    companion object {
        /**
         * A null model starts nothing. A null context still stores the model but never starts the
         * screen.
         */
        fun actionStart(context: Context?, model: PoissonDistributionModel?) {
            if (model == null) {
                return
            }
            PoissonDistributionService.setData(model)
            context?.startActivity(Intent(context, PoissonDistributionScoreActivity::class.java))
        }
    }
}
