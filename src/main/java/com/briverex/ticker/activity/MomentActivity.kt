/*
 * Builds a moment's detail screen from four fragments, each given only the moment id, which they
 * use to reach the same moment and the activity's DetailViewModel. The activity reads the moment
 * once, to choose between a picture and a video background. After that it only follows the view
 * model's fullscreen flag, hiding one container and the system bars while the flag is true.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityDetailBinding
import com.briverex.ticker.ui.moment.DetailViewModel
import com.briverex.ticker.ui.moment.MenuGroupFragment
import com.briverex.ticker.ui.moment.MomentFragment
import com.briverex.ticker.ui.moment.MomentFunctionsFragment
import com.briverex.ticker.ui.moment.PictureBackgroundFragment
import com.briverex.ticker.ui.moment.VideoBackgroundFragment

/**
 * A moment's detail: its background (picture or video), countdown card, top menu and functions bar, each shown by a fragment
 * sharing DetailViewModel. Full screen keeps only the background, the countdown and the menu.
 */
class MomentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityDetailBinding

    private val mDetailViewModel: DetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getLongExtra("id", -1)
        val moment = MomentRepository.getById(id)
        // When getById finds nothing (an intent without "id" asks for -1), the screen closes
        // before any view exists. The return also skips the observer, so showFullscreen never
        // touches the uninitialised mBinding.
        if (moment == null) {
            finish()
            return
        }
        mBinding = ActivityDetailBinding.inflateView(layoutInflater)
        setContentView(mBinding.root)
        // On recreation the fragment manager restores the four fragments itself; replacing them
        // again would build fresh ones and drop their saved state.
        if (savedInstanceState == null) {
            // A moment with a background video plays it; any other shows its picture.
            val background = if (moment.bgVideoPath.isNullOrEmpty()) {
                PictureBackgroundFragment.newInstance(id)
            } else {
                VideoBackgroundFragment.newInstance(id)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_bg, background)
                .replace(R.id.card_container, MomentFragment.newInstance(id))
                .replace(R.id.container_menu, MenuGroupFragment.newInstance(id))
                .replace(R.id.functions_container, MomentFunctionsFragment.newInstance(id))
                .commit()
        }
        // The observer is set up on every creation, so the current fullscreen value is applied
        // again to the new window after a rotation.
        mDetailViewModel.fullscreen.observe(this) { showFullscreen(it) }
    }

    private fun showFullscreen(fullscreen: Boolean) {
        mBinding.fourthFragmentContainer.visibility = if (fullscreen) View.GONE else View.VISIBLE
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullscreen) {
            // While the bars are hidden, a swipe from the screen edge shows them briefly and they
            // hide again without leaving fullscreen.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    companion object {
        fun start(id: Long, context: Context) {
            val intent = Intent(context, MomentActivity::class.java)
            intent.putExtra("id", id)
            // Needed when the context is not an Activity, e.g. from a widget or a notification.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
