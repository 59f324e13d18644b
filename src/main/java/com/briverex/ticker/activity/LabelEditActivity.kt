/*
 * Edits one label. The id extra loads it into LabelEditViewModel, and the Compose screen reads and
 * edits that state. When the screen sets pickMoments, the activity opens PickMomentDialog and
 * writes the picks back with setMoments. The delete action removes the loaded label from the store
 * and closes the screen.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.moment.LabelRepository
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityLabelEditBinding
import com.briverex.ticker.ui.dialog.PickMomentDialog

/**
 * One label's screen ([LabelEditScreen]): its name, its moments (picked with [PickMomentDialog])
 * and deleting it.
 */
class LabelEditActivity : BaseActivity() {
    private val viewModel: LabelEditViewModel by viewModels()
    private lateinit var binding: ActivityLabelEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_edit)
        binding.layoutTitle.backButton.setOnClickListener { finish() }
        // The label is loaded only on a fresh start. After recreation the retained model already
        // holds the edits, and loading again would overwrite them. A missing extra gives id 0.
        if (savedInstanceState == null) viewModel.load(intent.getLongExtra(EXTRA_ID, 0L))
        // Moment picking is requested through a flag that the activity watches.
        viewModel.pickMoments.observe(this) { pick -> if (pick) pickMoments() }
        binding.composeView.setContent {
            LabelEditScreen(viewModel) {
                // With no label loaded, the value is null, so nothing is removed, but the screen
                // still closes.
                viewModel.label().value?.let { LabelRepository.removeLabel(it) }
                finish()
            }
        }
    }

    private fun pickMoments() {
        // The flag is cleared first, because LiveData hands its value to every new observer; left
        // true, it would reopen the dialog after recreation.
        viewModel.pickMoments.value = false
        // A mutable copy is passed, so ticking in the dialog does not change the model's list
        // before onMomentPicked.
        val checked = viewModel.moments().value.orEmpty().toMutableList()
        PickMomentDialog(this, checked, single = false, listener = object : PickMomentDialog.OnMomentPickedListener {
            override fun onMomentPicked(moments: List<Moment>) {
                // With allowEmpty the user can clear every moment. The picks go only to the
                // model's state here, not to the store.
                viewModel.setMoments(moments.toList())
            }
        }, allowEmpty = true).show()
    }

    companion object {
        private const val EXTRA_ID = "id"

        fun start(context: Context, label: Label) {
            context.startActivity(Intent(context, LabelEditActivity::class.java).putExtra(EXTRA_ID, label.id))
        }
    }
}
