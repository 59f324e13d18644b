package com.briverex.ticker.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.moment.MomentRepository
import com.briverex.ticker.R

/**
 * 新建或编辑时刻的界面（extra "id" 为要编辑的时刻）。编辑表单还未接入，这里只显示要编辑的时刻。
 */
class AddActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val moment = MomentRepository.getById(intent.getLongExtra("id", -1L))
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            text = if (moment == null) getString(R.string.focus_add_moment) else getString(R.string.focus_edit_moment, moment.name)
        })
    }
}
