/*
 * Shows a web page under a bar with a back button and a title, both taken from the "URL" and
 * "TITLE" intent extras. When a URL is present, the hostFragment container gets an
 * InternalWebViewFragment for that page with no extra script, using slide animations.
 */
package com.welvolin.utils.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import views.binding.BackTitleHostBinding
import com.lanletor.hyrecarandroid.R

internal class InternalBrowserActivity : AppCompatActivity() {

    private lateinit var binding: BackTitleHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_internal_browser)

        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("TITLE")

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.title.text = title

        // Without a URL extra the container stays empty and only the title bar shows.
        if (url != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                )
                .replace(
                    R.id.hostFragment,
                    InternalWebViewFragment.factory.newInstance(
                        url,
                        null
                    ),
                    null
                )
                .commit()
        }

    }
}
