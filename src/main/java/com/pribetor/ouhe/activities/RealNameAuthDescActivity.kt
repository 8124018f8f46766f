/*
 * Shows the static real-name authentication description layout under the immersive base title.
 */
package com.pribetor.ouhe.activities

import android.os.Bundle
import com.pribetor.ouhe.R

class RealNameAuthDescActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name_auth)
        baseTitleImmersive()
    }
}
