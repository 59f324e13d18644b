/*
 * Plays a moment's background video muted and looping behind the detail screen, and picks how it
 * is scaled once the video's size is known. onCreateView builds the player and binding, then
 * onViewCreated runs setupPlayer to attach the player and its ready listener. onChanged loads the
 * current moment's file only when its URI differs from what is playing. Pause and resume go to the
 * view, and the player is released in onDestroy.
 */
package com.briverex.ticker.ui.moment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentBgVideoBinding
import java.io.File

class VideoBackgroundFragment : BaseDetailFragment(), View.OnClickListener {
    private lateinit var binding: FragmentBgVideoBinding
    private lateinit var player: SimpleExoPlayer

    /**
     * Lazy, so it is read once at the first READY state and not updated on rotation; e.g.
     * 1080x2340 gives about 0.46.
     */
    private val screenRatio: Float by lazy {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        (screenWidth.toFloat() / screenHeight)
    }

    /**
     * Needs the player and binding that onCreateView creates, so it must run after that.
     */
    private fun setupPlayer() {
        with(binding.playerView) {
            useController = false
            // 依照宽高比，灵活的选择resizemode
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            // The qualifier is needed because inside with(playerView) a bare player means the
            // view's own property.
            player = this@VideoBackgroundFragment.player
        }
        with(player) {
            //循环播放
            repeatMode = Player.REPEAT_MODE_ALL
            //关闭音量
            volume = 0F
            // 必须等到视频准备好才能灵活的进行宽高比判断。
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // videoFormat is null until a video track is known, and then the
                            // current resize mode is kept.
                            player.videoFormat?.let {
                                // E.g. a 1920x1080 video gives 1.78 > 0.46, so height is fixed; a
                                // 540x1350 video gives 0.4, so width is fixed.
                                val videoRatio = it.width.toFloat() / it.height
                                if (videoRatio > screenRatio) {
                                    binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                                } else {
                                    binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                }
                            }
                        }
                    }

                }
            })
        }
    }

    override fun onChanged(moments: List<Moment>) {
        super.onChanged(moments)
        // Nothing happens until the base class has a current moment.
        val moment = moment ?: return
        val bgVideoPath = moment.bgVideoPath
        if (bgVideoPath.isNullOrEmpty()) {
            // An empty path only pauses the view; the player keeps its current media item.
            binding.playerView.onPause()
        } else {
            // 有值，先判断Player的Media是不是这个值
            val mediaUri = Uri.fromFile(File(bgVideoPath))
            val mediaItem = MediaItem.fromUri(mediaUri)
            val currentMediaUri =
                player.currentMediaItem?.localConfiguration?.uri

            // Skipping an equal URI stops repeated updates for the same moment from restarting the
            // video.
            if (currentMediaUri != mediaUri) {
                // Stop, set, prepare and play runs in that order, so the new file starts from its
                // beginning.
                player.stop()
                player.setMediaItem(mediaItem)
                player.prepare()
                player.play()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The player is built before the view so setupPlayer in onViewCreated can attach it; a
        // player from an earlier view is released here, and the last one is released in onDestroy.
        if (::player.isInitialized) player.release()
        player = SimpleExoPlayer.Builder(requireContext()).build()
        binding = FragmentBgVideoBinding.inflateBinding(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Only the view is paused here; the player is not paused.
        binding.playerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onOrientationChanged(rotation: Int, currentAngle: Float) {
        super.onOrientationChanged(rotation, currentAngle)
        when (rotation) {
            // Both ROTATION_90 and ROTATION_180 turn the video surface upside down, and every
            // other rotation resets it.
            Surface.ROTATION_90, Surface.ROTATION_180 -> {
                binding.playerView.videoSurfaceView?.rotation = 180f
            }
            else -> {
                binding.playerView.videoSurfaceView?.rotation = 0f

            }
        }
    }

    companion object {
        val TAG = "VideoBackgroundFragment"

        /**
         * The moment id goes into the arguments under the key "id".
         */
        fun newInstance(momentId: Long): VideoBackgroundFragment {
            val args = Bundle().apply {
                putLong("id", momentId)
            }
            return VideoBackgroundFragment().apply {
                arguments = args
            }
        }
    }
}
