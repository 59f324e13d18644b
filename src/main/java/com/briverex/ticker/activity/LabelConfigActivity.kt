/*
 * Screen listing the labels. The Compose content draws LabelConfigScreen from
 * LabelConfigViewModel, and the floating button opens EditLabelDialog to add a label. The list
 * updates from the store's observation, not from the dialog.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityLabelConfigBinding
import com.briverex.ticker.ui.label.EditLabelDialog

/**
 * Hosts the label list ([LabelConfigScreen]); the button adds a label with [EditLabelDialog].
 */
class LabelConfigActivity : BaseActivity() {
    /**
     * viewModels() keeps the model across recreation, so the store observation is not built again
     * after a rotation.
     */
    private val viewModel: LabelConfigViewModel by viewModels()
    private lateinit var binding: ActivityLabelConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_config)
        binding.closeButton.setOnClickListener { finish() }
        binding.fab.setOnClickListener { EditLabelDialog(this).show() }
        binding.composeView.setContent { LabelConfigScreen(viewModel) }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LabelConfigActivity::class.java))
        }
    }
}
