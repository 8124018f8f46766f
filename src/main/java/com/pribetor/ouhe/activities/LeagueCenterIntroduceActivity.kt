/*
 * Shows the league introduction text sent under INTRODUCE_KEY, using the same status-bar setup as
 * the league center screen.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle
import android.widget.TextView

import com.pribetor.ouhe.R
import com.pribetor.ouhe.utils.NewStatusBarUtil

class LeagueCenterIntroduceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_center_introduce)
        baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)

        // A missing extra yields null, which leaves the text view empty.
        findViewById<TextView>(R.id.text).text = intent.getStringExtra(INTRODUCE_KEY)
    }

    companion object {
        const val INTRODUCE_KEY = "INTRODUCE_KEY"
    }
}
