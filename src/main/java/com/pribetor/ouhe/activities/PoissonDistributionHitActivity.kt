/*
 * Shows a four-column grid of score entries from a PoissonDistributionModel that is handed over
 * through PoissonDistributionService rather than through Intent extras. actionStart stores the
 * model in the service and starts the activity. onCreate sets the headings and builds the grid
 * from the stored model's zjq list. onDestroy clears the service, except during a configuration
 * change, so the stored model outlives a recreation but not a real close.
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

class PoissonDistributionHitActivity : BaseActivity() {

    private lateinit var binding: ActivityPoissonDistributionScoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this
        binding = DataBindingUtil.setContentView(
            activity,
            R.layout.activity_poisson_distribution_score
        );

        baseTitleImmersive()
        NewStatusBarUtil.darkMode(activity, false)

        binding.setTitle("进球数")
        binding.setText1("进球数")
        binding.setText2("竞彩指数")
        binding.setText3("泊松指数")

        fetchData()
    }

    private fun fetchData() {
        // Reads the model that actionStart stored. If the model is null, or zjq is null or empty,
        // no adapter is set and the grid stays empty.
        val data = PoissonDistributionService.getData()
        data?.let {
            val zjq = it.zjq ?: return

            if (zjq.isEmpty()) return

            val adapter: BaseBindingRecyclerAdapter<Map<String, String>> =
                object : BaseBindingRecyclerAdapter<Map<String, String>>(zjq, R.layout.poisson_distribution_score_item) {

                    override fun bindOtherVariable(binding: ViewDataBinding, item: Map<String, String>, i: Int) {
                        // Four cells per row; rows alternate background colours
                        val row = i / 4
                        // Example: index 5 gives row 1, so odd is 1 and the cell is white; index 2
                        // gives row 0 and uses the other colour. The divisor 4 must match the span
                        // count given to GridLayoutManager below.
                        val odd = row % 2
                        if (odd != 0) {
                            binding.root.setBackgroundColor(resources.getColor(R.color.colorWhite))
                        } else {
                            binding.root.setBackgroundColor(resources.getColor(R.color.colorMatchAnalysisPoissonDistributionBFOdd))
                        }
                    }
                }

            binding.recyclerView.setLayoutManager(GridLayoutManager(this, 4))
            binding.recyclerView.setAdapter(adapter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // onDestroy also runs before a recreation; the model is kept then so the recreated instance
        // can still read it from the service.
        if (!isChangingConfigurations) {
            PoissonDistributionService.setData(null)
        }
    }

    companion object {

        /**
         * A null model does nothing. A null context stores the model but starts no activity, so it
         * stays in the service until it is replaced.
         */
        fun actionStart(context: Context?, model: PoissonDistributionModel?) {
            model?.let {
                PoissonDistributionService.setData(it)

                context?.startActivity(Intent(context, PoissonDistributionHitActivity::class.java))
            }
        }
    }
}
