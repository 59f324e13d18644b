/*
 * A grid that lets the user pick a widget background, either from the album or from the pictures
 * kept by earlier picks. Width and height come from newInstance's arguments; pickImage crops the
 * album picture to that size off the main thread and writes it as a JPEG into the app's files
 * folder under PREFIX, which is how onCreateView finds the kept pictures again. Both paths end in
 * choose, which returns the absolute path as the "url" extra and finishes the activity.
 */
package com.briverex.ticker.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.briverex.ticker.R
import com.briverex.ticker.databinding.FragmentPicturesBinding
import com.briverex.ticker.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The picture page (FragmentPicturesBinding): the first cell picks a picture from the album, which
 * is cropped to the widget's size and kept in the app's folder; the pictures kept so far follow it.
 * The path of the one chosen goes back as the "url" result.
 */
class WidgetPictureBackgroundFragment : Fragment() {

    companion object {
        /**
         * The name prefix ties the kept files to this page; other files in filesDir are never
         * listed.
         */
        private const val PREFIX = "widget_bg_"

        fun newInstance(width: Int, height: Int): WidgetPictureBackgroundFragment =
            WidgetPictureBackgroundFragment().apply {
                arguments = Bundle().apply {
                    putInt("width", width)
                    putInt("height", height)
                }
            }
    }

    /**
     * Registered as a property so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. A cancelled pick gives a null uri and nothing happens.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The arguments and context are read on the main thread, before the coroutine starts.
            val width = requireArguments().getInt("width")
            val height = requireArguments().getInt("height")
            // The IO block uses the application context, not the activity.
            val app = requireContext().applicationContext
            lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) {
                    try {
                        // submit(...).get() blocks until the picture is loaded and cropped, hence
                        // Dispatchers.IO. With width 400 and height 200, a 3000x2000 photo is
                        // scaled to fill 400x200 and the overflow is cut from the middle.
                        val bitmap = ImageLoader.with(app).asBitmap().load(uri).centerCrop().submit(width, height).get()
                        // The time in milliseconds gives each pick a new name, so earlier pictures
                        // are kept, not replaced.
                        File(app.filesDir, "$PREFIX${System.currentTimeMillis()}.jpg").also { f ->
                            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        }
                    } catch (e: Exception) {
                        // Any failure in loading, cropping or writing yields null, and the page
                        // stays open with nothing chosen.
                        null
                    }
                }
                if (file != null) choose(file)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPicturesBinding.inflate(inflater, container, false)
        // listFiles returns null on an I/O error, hence orEmpty; the kept pictures are listed
        // newest first by modification time.
        val kept = requireContext().filesDir.listFiles { f -> f.name.startsWith(PREFIX) }.orEmpty()
            .sortedByDescending { it.lastModified() }
        val adapter = PictureAdapter()
        // null is the album cell
        adapter.setList(listOf<File?>(null) + kept)
        adapter.setOnItemClickListener { _, _, position ->
            val file = adapter.getItem(position)
            // The album cell opens the system picker for any image type; any other cell is chosen
            // at once.
            if (file == null) pickImage.launch("image/*") else choose(file)
        }
        // Three columns, with the album cell always first.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.tvHint.setText(R.string.widget_picture_hint)
        return binding.root
    }

    private fun choose(file: File) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("url", file.absolutePath))
        requireActivity().finish()
    }

    private class PictureAdapter : BaseQuickAdapter<File?, BaseViewHolder>(R.layout.item_widget_picture) {
        override fun convert(holder: BaseViewHolder, item: File?) {
            val image = holder.getView<ImageView>(R.id.img_picture)
            // The null item is drawn as the add image with a text for accessibility; a file is
            // drawn cropped to the cell and described by its name.
            if (item == null) {
                image.setImageResource(R.drawable.media_add_bg)
                image.contentDescription = context.getString(R.string.pick_from_album)
            } else {
                ImageLoader.with(image).load(item).centerCrop().into(image)
                image.contentDescription = item.name
            }
        }
    }
}
