/*
 * Shows the current user's notes in two swipeable tabs, the user's own posted notes and their
 * purchase record, linked to a SlidingTabLayout. The title bar's add item opens NoteAddNewNote
 * with request code 1, and a RESULT_OK reply that carries data makes the posted-notes fragment
 * reload.
 */
package com.pribetor.ouhe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.pribetor.ouhe.R
import com.pribetor.ouhe.fragments.CommunityUserArticlesNote
import com.pribetor.ouhe.fragments.NoteBuyRecordFragment
import com.pribetor.ouhe.models.Adapter
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.views.TitleBar
import com.flyco.tablayout.SlidingTabLayout

class MyNoteActivity : BaseActivity() {

    /**
     * Kept as a field so onActivityResult can call refresh on the same instance that was added to
     * the pager.
     */
    private val note = CommunityUserArticlesNote()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_note)
        baseTitleImmersive()

        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.inflateMenu(R.menu.my_note_items)
        titleBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.add_note -> {
                    val intent = Intent(titleBar.context, NoteAddNewNote::class.java)
                    startActivityForResult(intent, 1)
                    true
                }

                else -> false
            }
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val pagerAdapter = Adapter(supportFragmentManager)

        note.arguments = Bundle().apply {
            // The !! throws if no user instance is available, so this screen requires a logged-in
            // user.
            putString("userId", UserService.getUserInstance()!!.userId)
        }
        pagerAdapter.addFragment(note, "我的发布")
        pagerAdapter.addFragment(NoteBuyRecordFragment(), "我的购买")
        viewPager.adapter = pagerAdapter

        val tab = findViewById<SlidingTabLayout>(R.id.tabs)
        // Bound after the pager has its adapter, so the tabs take their titles from the two
        // fragments added above.
        tab.setViewPager(viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; a RESULT_OK reply without an Intent does not trigger a
        // refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            note.refresh()
        }
    }
}
