/*
 * Shows the current user's plans in two swipeable tabs: the user's own posted plans and the same
 * purchase-record fragment used for notes. The title bar reuses the notes menu, whose add item
 * opens CalculatorActivity with request code 1, and a RESULT_OK reply that carries data makes the
 * plans fragment reload.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.pribetor.ouhe.R
import com.pribetor.ouhe.fragments.CommunityUserPlan
import com.pribetor.ouhe.fragments.NoteBuyRecordFragment
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.views.TitleBar
import com.flyco.tablayout.SlidingTabLayout

class MyPlanActivity : BaseActivity() {
    /**
     * Kept as a field so onActivityResult can refresh the same fragment instance that is shown in
     * the pager.
     */
    private val plan = CommunityUserPlan()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_plan)
        baseTitleImmersive()

        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        // The menu resource and the add_note item id are the same ones MyNoteActivity uses, but
        // here they lead to CalculatorActivity.
        titleBar.inflateMenu(R.menu.my_note_items)
        titleBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.add_note -> {
                    val intent = Intent(titleBar.context, CalculatorActivity::class.java)
                    startActivityForResult(intent, 1)
                    true
                }

                else -> false
            }
        }

        val pagerAdapter = Adapter(supportFragmentManager)

        plan.arguments = Bundle().apply {
            // The !! throws if no user instance is available, so opening this screen requires a
            // logged-in user.
            putString("userId", UserService.getUserInstance()!!.userId)
        }
        pagerAdapter.addFragment(plan, "我的发布")
        pagerAdapter.addFragment(NoteBuyRecordFragment(), "我的购买")
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = pagerAdapter

        val tab = findViewById<SlidingTabLayout>(R.id.tabs)
        // Looks the pager up by id again; it is the same view that was given pagerAdapter above,
        // so the tabs see both pages.
        tab.setViewPager(findViewById(R.id.viewPager))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reply with RESULT_OK but no Intent data does not refresh the plans list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            plan.refresh()
        }
    }
}
