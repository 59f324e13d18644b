package com.briverex.ticker.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.briverex.ticker.R
import com.briverex.ticker.util.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 图片页：从相册选一张图，按小部件大小裁好存进应用目录，把路径作为 "url" 交回
 */
class WidgetPictureBackgroundFragment : Fragment() {

    companion object {
        fun newInstance(width: Int, height: Int): WidgetPictureBackgroundFragment =
            WidgetPictureBackgroundFragment().apply {
                arguments = Bundle().apply {
                    putInt("width", width)
                    putInt("height", height)
                }
            }
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val width = requireArguments().getInt("width")
            val height = requireArguments().getInt("height")
            val app = requireContext().applicationContext
            lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) {
                    val bitmap = ImageLoader.with(app).asBitmap().load(uri).centerCrop().submit(width, height).get()
                    File(app.filesDir, "widget_bg_${System.currentTimeMillis()}.jpg").also { f ->
                        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    }
                }
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("url", file.absolutePath))
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = Button(requireContext()).apply {
            setText(R.string.pick_from_album)
            setOnClickListener { pickImage.launch("image/*") }
        }
        return FrameLayout(requireContext()).apply {
            addView(button, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
