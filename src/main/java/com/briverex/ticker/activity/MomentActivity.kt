package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.formatDate

/**
 * 计时详情：名称、日期和倒数文本。
 */
class MomentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val moment = MomentRepository.getById(intent.getLongExtra("id", -1))
        if (moment == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_moment)
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_name).text = moment.name
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_date).text = moment.formatDate(withWeek = true)
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_countdown).text =
            CountdownFormatter(this).setMoment(moment).buildSpannedText()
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
