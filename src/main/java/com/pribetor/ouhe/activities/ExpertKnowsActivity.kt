/*
 * Plain screen opened from the expert-apply menu, showing its fixed layout with an immersive title
 * and status-bar dark mode off.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle

import com.pribetor.ouhe.R
import com.pribetor.ouhe.utils.NewStatusBarUtil

class ExpertKnowsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_knows)
        this.baseTitleImmersive()
        NewStatusBarUtil.darkMode(this, false)
    }
}
