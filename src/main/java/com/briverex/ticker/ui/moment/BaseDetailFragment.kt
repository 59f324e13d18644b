package com.briverex.ticker.ui.moment

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.moment.MomentRepository
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.model.MomentModel
import com.briverex.ticker.ui.fragment.BaseFragment
import com.briverex.ticker.util.ext.dpToPx

open class BaseDetailFragment : BaseFragment(), Observer<List<Moment>>,
    DeviceOrientationListener.OrientationCallback {

    private val momentModel: MomentModel by activityViewModels()
    protected val dp8 by lazy { dpToPx(8) }
    protected val dp16 by lazy { dpToPx(16) }
    protected val dp10 by lazy { dpToPx(16) }
    protected val dp32 by lazy { dpToPx(32) }
    protected val dp6 by lazy { dpToPx(6) }
    /** The gap kept between a control bar and the screen's edge. */
    protected val spacing by lazy { dpToPx(8) }
    protected val doubleSpacing by lazy { spacing * 2 }
    protected var moment: Moment? = null
    protected var orientationListener: DeviceOrientationListener? = null

    /** Set while a page that edits the moment elsewhere (the format page) is open. */
    private var editedElsewhere = false

    /**
     * An empty list leaves the previously shown moment in place rather than clearing it; only the
     * first element is used.
     */
    open override fun onChanged(t: List<Moment>) {
        if (t.isNotEmpty()) {
            moment = t[0]
        }
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
        // Back from a page that edited the moment: show what it stored.
        if (editedElsewhere) {
            editedElsewhere = false
            moment?.id?.let { MomentRepository.getById(it) }?.let { onChanged(listOf(it)) }
        }
    }

    /**
     * Stores the moment as shown, so a page opened next reads the current data; its update time
     * stays as it was.
     */
    protected fun saveBeforeLaunch() {
        moment?.let { MomentRepository.saveMoment(it, false) }
    }

    /** A page that edits the moment was opened: it is read again when this fragment resumes. */
    protected fun onFormatLaunched() {
        editedElsewhere = true
    }

    /**
     * Asks for [permission] when it is missing. Returns whether it was already granted, so false
     * means a request is now pending and the user acts again once it is answered.
     */
    protected fun Activity.requestPermission(requestCode: Int, permission: String): Boolean {
        val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
        return granted
    }

    override fun onStop() {
        super.onStop()
        orientationListener?.disable()
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments; a missing "id" falls back to -1.
        val momentId = requireArguments().getLong("id", -1)
        val liveData = momentModel.getMomentLiveData(momentId)
        // Bound to the view lifecycle so the observer is dropped when the view is destroyed and
        // re-added on recreation.
        liveData.observe(viewLifecycleOwner, this)
    }

    // Subclasses override this to react to device rotation.
    override fun onOrientationChanged(rotation: Int, currentAngle: Float) {
    }

    protected fun initOrientationListener() {
        // Reuses an existing listener so repeated calls don't create a second one.
        if (orientationListener == null) {
            orientationListener = DeviceOrientationListener(requireContext())
        }
        orientationListener!!.apply {
            setCallback(this@BaseDetailFragment)
            // Enabled right away, since this call may come after onResume has already run.
            enable()
        }
    }

}
