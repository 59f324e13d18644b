/*
 * Drives the create-or-edit screen for a moment. onCreate loads the stored moment by id or builds
 * a fresh one, binds it to the layout, fills the derived texts and connects each row to a dialog.
 * Those dialogs write back into mMoment, mAlarm or mLabels, and their setters, together with a
 * property callback, refresh the texts shown. Nothing reaches the store until save(). save()
 * checks the name and the free-user limit, saves the moment, and then brings labels, reminder and
 * widgets in line with the screen. Only after that does it refresh the widgets and the live
 * service and queue the upload.
 */
package com.briverex.ticker.activity

import account.AccountManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import app.moment.AlarmRepository
import app.moment.LabelRepository
import app.moment.MomentManager
import app.moment.MomentRepository
import app.moment.WidgetRepository
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityAddBinding
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.service.worker.sync.UploadScheduler
import com.briverex.ticker.ui.dialog.DatePickDialog
import com.briverex.ticker.ui.dialog.PremiumMessageDialog
import com.briverex.ticker.ui.dialog.ReminderDialog
import com.briverex.ticker.ui.label.PickLabelDialog
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.formatSolarDate
import com.briverex.ticker.util.ext.pickRandom
import com.briverex.ticker.widget.WidgetTools
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Creates or edits a moment: name, note, date (and the start date of a time progress), cover picture, repeat, labels, reminder, what happens once it is due,
 * and whether it goes on the widgets. Extra "id" edits a stored moment, else extra "type" (a MomentType name) creates one.
 */
class AddActivity : BaseActivity() {

    lateinit var mBinding: ActivityAddBinding

    /** The moment being edited; changes stay here until it is saved */
    lateinit var mMoment: Moment

    /** The reminder (set by ReminderListener), stored and scheduled on saving; null for none */
    var mAlarm: Alarm? = null
        set(value) {
            field = value
            mBinding.alertDescText.text = ReminderDialog.describe(this, value)
        }

    /** The chosen labels (set by LabelPickListener) */
    var mLabels: MutableList<Label> = mutableListOf()
        set(value) {
            field = value
            showLabels()
        }

    /**
     * This stays true unless onCreate finds a stored moment. In save() it decides whether the
     * free-user limit applies and whether a new uuid and createAt are assigned.
     */
    private var isNew = true

    /**
     * The launcher is registered as a field initializer, because the Activity Result API requires
     * registration before the activity is started. A cancelled pick returns null and leaves the
     * image unchanged.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { mMoment.image = it.toString() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add)
        lifecycleScope.launch { with(OnCreateCoroutine()) { invoke() } }

        // With no "id" extra the lookup uses -1; if the repository returns null, a new moment is
        // built instead.
        val stored = MomentRepository.getById(intent.getLongExtra("id", -1L))
        isNew = stored == null
        mMoment = stored ?: Moment().apply {
            // A missing "type" extra falls back to COUNTDOWN. A name that matches no MomentType
            // makes valueOf throw IllegalArgumentException.
            type = intent.getStringExtra("type")?.let { MomentType.valueOf(it) } ?: MomentType.COUNTDOWN
            image = resources.getStringArray(R.array.template_images).pickRandom()
            // A new birthday repeats yearly from the start. A new time progress starts today, so
            // its start-date row is filled from the beginning.
            if (type == MomentType.BIRTHDAY) periodType = Moment.PERIOD_YEAR
            if (type == MomentType.TIME_PROGRESS) startDate = LocalDate.now()
        }
        mBinding.moment = mMoment
        // The listeners change the moment; the texts follow once they are done.
        mMoment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // post runs after the current message has been handled, so the texts read the
                // moment's settled fields. Each change still posts its own redraw.
                mBinding.root.post { showDates() }
            }
        })
        // These go through the setters, so the label and reminder texts are filled immediately. A
        // new moment starts with no labels and no reminder.
        mLabels = stored?.let { LabelRepository.getLabelsForMoment(it.id) } ?: mutableListOf()
        mAlarm = stored?.let { AlarmRepository.findAlarmByMomentId(it.id) }
        // The switch starts on only when some widget already lists this moment's id. saveWidgets
        // later compares every widget against this switch.
        mBinding.switchPushToWidget.isChecked =
            stored != null && WidgetRepository.all().any { widget -> widget.moments.any { it.id == stored.id } }
        showDates()
        showExpiryAction()

        // A time progress shows its end date in this row, and its start date in the separate row
        // made visible below.
        mBinding.labelDateText.setText(
            when (mMoment.type) {
                MomentType.BIRTHDAY -> R.string.add_date_birthday
                MomentType.ANNIVERSARY -> R.string.add_date_anniversary
                MomentType.TIME_PROGRESS -> R.string.add_date_end
                else -> R.string.add_date_target
            }
        )
        mBinding.layoutStartTime.visibility =
            if (mMoment.type == MomentType.TIME_PROGRESS) android.view.View.VISIBLE else android.view.View.GONE

        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnSave.setOnClickListener { save() }
        mBinding.rltDate.setOnClickListener {
            // The picker opens on the moment's sourceSolarDate, and DateSelectListener receives
            // the result.
            DatePickDialog(this, mMoment.sourceSolarDate, mMoment.dateType, DateSelectListener(this)).show()
        }
        mBinding.layoutStartTime.setOnClickListener {
            // An unset start date opens the picker on today. The dateType from the callback is
            // ignored, and only the solar date is kept.
            DatePickDialog(this, mMoment.startDate ?: LocalDate.now(), 0, object : DatePickDialog.OnDateSelectListener {
                override fun onDateSelected(solarDate: LocalDate, dateType: Int) {
                    mMoment.startDate = solarDate
                    showDates()
                }
            }).show()
        }
        mBinding.rippleImage.setOnClickListener { chooseImage() }
        mBinding.rltPeriod.setOnClickListener { choosePeriod() }
        mBinding.rltAddTag.setOnClickListener { PickLabelDialog(this, mLabels, LabelPickListener(this)).show() }
        mBinding.layoutAlert.setOnClickListener { ReminderDialog(this, mAlarm, ReminderListener(this)).show() }
        mBinding.rltAutoDelete.setOnClickListener { chooseExpiryAction() }
        mBinding.rltPushToWidget.setOnClickListener { mBinding.switchPushToWidget.toggle() }
    }

    private fun showDates() {
        mBinding.dateTimeText.text = mMoment.formatDate(withWeek = true)
        mBinding.startTimeText.text = mMoment.startDate?.let { formatSolarDate(it) } ?: ""
    }

    private fun showLabels() {
        mBinding.tagsText.text =
            if (mLabels.isEmpty()) getString(R.string.add_no_label) else mLabels.joinToString("、") { it.name }
    }

    private fun showExpiryAction() {
        val actions = resources.getStringArray(R.array.expiry_actions)
        // coerceIn keeps a stored value outside the array from indexing past it. With 3 actions, a
        // value of 5 shows actions[2] and -1 shows actions[0].
        mBinding.expiryActionText.text = actions[mMoment.expiryAction.coerceIn(0, actions.size - 1)]
    }

    /** The cover: a template picture, or one from the album */
    private fun chooseImage() {
        val templates = resources.getStringArray(R.array.template_images)
        // Templates are numbered from 1 for display, and one gallery entry is appended after them.
        val names = templates.indices.map { getString(R.string.add_template_image, it + 1) } +
            getString(R.string.add_image_from_gallery)
        AlertDialog.Builder(this)
            .setTitle(R.string.image)
            .setItems(names.toTypedArray()) { _, which ->
                if (which < templates.size) mMoment.image = templates[which] else imagePicker.launch("image/*")
            }
            .show()
    }

    private fun choosePeriod() {
        // This array must keep the order of the period_types array, because dialog index i maps to
        // periods[i]. A periodType not in it, such as a day count, gives indexOf -1, so nothing is
        // preselected.
        val periods = intArrayOf(Moment.PERIOD_NONE, Moment.PERIOD_WEEK, Moment.PERIOD_MONTH, Moment.PERIOD_YEAR)
        AlertDialog.Builder(this)
            .setTitle(R.string.add_period)
            .setSingleChoiceItems(R.array.period_types, periods.indexOf(mMoment.periodType)) { dialog, which ->
                mMoment.periodType = periods[which]
                dialog.dismiss()
            }
            .show()
    }

    private fun chooseExpiryAction() {
        AlertDialog.Builder(this)
            .setTitle(R.string.add_expiry_action)
            .setSingleChoiceItems(R.array.expiry_actions, mMoment.expiryAction) { dialog, which ->
                mMoment.expiryAction = which
                // The moment's property callback redraws only the dates, so the expiry text is
                // refreshed here by hand.
                showExpiryAction()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Stores the moment with its labels, reminder and widgets, then refreshes the widgets and queues the upload. The name can't be empty; a free user keeps at most 5 moments.
     */
    fun save() {
        // A name of spaces only trims to an empty string and is refused.
        val name = mBinding.nameEdit.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.error_empty_title, Toast.LENGTH_SHORT).show()
            return
        }
        // The same limit as the moment picker and the calendar import: a free user keeps at most 5.
        if (isNew && !AccountManager.isPremium() && MomentRepository.countActive() + 1 > 5L) {
            PremiumMessageDialog(this).show()
            return
        }
        mMoment.name = name
        if (isNew) {
            // Only a new moment gets a uuid and a creation time; an edit keeps both.
            mMoment.assignUuid()
            mMoment.createAt = DateTime()
        }
        mMoment.isNeedUpdate = true
        // saveLabels, saveAlarm and saveWidgets all match and link by mMoment.id, so they run only
        // after the moment itself is saved.
        MomentManager.saveMoment(mMoment)
        saveLabels()
        mAlarm?.let { saveAlarm(it) }
        saveWidgets()
        AppSettings.updateMomentSettings(this, mMoment)
        // These refreshes come after every store write, so the uploads, the widgets and the
        // real-time service see the saved state. The service is updated only if it is already
        // running.
        UploadScheduler(this).enqueueUploads()
        WidgetTools.updateAllWidget(this)
        if (RealTimeService.isRunning(this)) RealTimeService.update(this)
        finish()
    }

    /** The link between labels and moments is kept on the label's side, as MomentManager's delete does */
    private fun saveLabels() {
        // Every label is checked, but a label is written only when its link differs from the
        // choice. A label chosen now but not linked gets the moment added; a label linked but no
        // longer chosen has it removed; unchanged labels are not saved.
        LabelRepository.getAllLabels().forEach { label ->
            val chosen = mLabels.any { it.id == label.id }
            val linked = label.moments.any { it.id == mMoment.id }
            if (chosen != linked) {
                if (chosen) label.moments.add(mMoment) else label.moments.removeById(mMoment.id)
                LabelRepository.putLabel(label)
            }
        }
    }

    /** One reminder per moment: when it is replaced, the old one goes with its scheduled alarm */
    private fun saveAlarm(alarm: Alarm) {
        // An existing reminder with a different id is removed by moment id before the new one is
        // created. When the ids match, nothing is removed and createAlarm receives the edited
        // reminder.
        AlarmRepository.findAlarmByMomentId(mMoment.id)?.takeIf { it.id != alarm.id }?.let {
            AlarmRepository.removeAlarm(mMoment.id)
        }
        // The reminder is linked to the moment before it is stored.
        alarm.moment.target = mMoment
        AlarmRepository.createAlarm(alarm)
    }

    /** On the widgets: added to the moments each widget rotates through; turned off, taken out of them */
    private fun saveWidgets() {
        // This follows the same pattern as saveLabels: a widget is saved only when its link to
        // this moment has to change.
        val push = mBinding.switchPushToWidget.isChecked
        WidgetRepository.all().forEach { widget ->
            val linked = widget.moments.any { it.id == mMoment.id }
            if (push != linked) {
                if (push) widget.moments.add(mMoment) else widget.moments.removeById(mMoment.id)
                WidgetRepository.save(widget)
            }
        }
    }

    companion object {
        /** The cover picture at the top */
        @JvmStatic
        @BindingAdapter("backgroundImage")
        fun setBackgroundImage(view: ImageView, image: String?) {
            // A null or empty value clears the view, so no earlier cover stays visible.
            if (image.isNullOrEmpty()) {
                view.setImageDrawable(null)
            } else {
                ImageLoader.with(view).load(image).centerCrop().into(view)
            }
        }

        /** The repeat: none, weekly, monthly, yearly, or every few days */
        @JvmStatic
        @BindingAdapter("periodText")
        fun setPeriodText(view: TextView, periodType: Int) {
            val names = view.resources.getStringArray(R.array.period_types)
            // Any value other than the four constants is taken as a day count; 10, for example, is
            // shown through add_period_days with 10.
            view.text = when (periodType) {
                Moment.PERIOD_NONE -> names[0]
                Moment.PERIOD_WEEK -> names[1]
                Moment.PERIOD_MONTH -> names[2]
                Moment.PERIOD_YEAR -> names[3]
                else -> view.resources.getString(R.string.add_period_days, periodType)
            }
        }
    }
}
