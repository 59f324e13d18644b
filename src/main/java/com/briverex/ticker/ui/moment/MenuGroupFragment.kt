/*
 * Shows the top menu of a moment's detail screen, with five icons that share one click handler.
 * The handler picks an action by view id: go back, pick background media, edit through a snackbar
 * action, toggle fullscreen through the activity-scoped DetailViewModel, or share. Background
 * media is picked through an activity-result launcher. On success the chosen URL replaces one of
 * the two background paths, the moment is saved and the moment screen is restarted. When the
 * moment list changes, an anniversary hides the second icon; any other moment starts orientation
 * tracking, which turns every icon to the device angle. Each action reads moment with !!, so
 * clicks assume the base class has already loaded it.
 */
package com.briverex.ticker.ui.moment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.briverex.ticker.R
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.activity.BirthdayShareActivity
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.MediaPickerActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.activity.ShareMomentActivity
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentTopMenuBinding
import com.briverex.ticker.ui.ActionSnackbar
import com.briverex.ticker.util.GuideHelper
import com.briverex.ticker.util.ext.hide
import com.briverex.ticker.util.ext.rotate
import app.moment.MomentManager
import style.SnackbarStyle

class MenuGroupFragment : BaseDetailFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentTopMenuBinding

    /**
     * Scoped to the host activity, so the fullscreen state is shared with any other fragment in
     * that activity that uses activityViewModels.
     */
    private val mDetailViewModel: DetailViewModel by activityViewModels()

    /**
     * Registered while the fragment is being constructed, because the result API requires
     * registration before the fragment is started.
     */
    private val mediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleMediaResult(it)
    }

    // Applies the picked background media, then reopens the moment screen
    private fun handleMediaResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            if (data != null) {
                val url = data.getStringExtra("url")
                // The result must carry a "type" extra that names a MediaType constant. If it is
                // missing, !! throws, and valueOf throws on any other name.
                val type = data.getStringExtra("type")!!
                // Only one background path stays set: a picture clears the video path and a video
                // clears the picture path. The btn_bg branch relies on this to choose which URL to
                // send.
                if (MediaType.valueOf(type) == MediaType.PICTURE) {
                    moment!!.bgPicturePath = url
                    moment!!.bgVideoPath = ""
                } else {
                    moment!!.bgVideoPath = url
                    moment!!.bgPicturePath = ""
                }
                MomentManager.saveMoment(moment!!)
            }
            // Runs on any RESULT_OK, even when no data came back, so the screen restarts without
            // saving anything.
            MomentActivity.start(moment!!.id, requireContext())
            requireActivity().finish()
        }
    }

    private fun openAddActivity() {
        val intent = Intent(requireContext(), AddActivity::class.java)
        intent.putExtra("id", moment!!.id)
        startActivity(intent)
    }

    override fun onChanged(t: List<Moment>) {
        super.onChanged(t)
        if (moment == null) {
            return
        }
        if (moment!!.isAnniversary) {
            mBinding.iconTwo.hide()
        } else {
            // Only moments that are not anniversaries get orientation updates in
            // onOrientationChanged.
            initOrientationListener()
        }
    }

    override fun onOrientationChanged(rotation: Int, currentAngle: Float) {
        super.onOrientationChanged(rotation, currentAngle)
        mBinding.iconOne.rotate(currentAngle)
        mBinding.iconTwo.rotate(currentAngle)
        mBinding.iconFive.rotate(currentAngle)
        mBinding.iconThree.rotate(currentAngle)
        mBinding.iconFour.rotate(currentAngle)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                // Finishes this activity first, then opens MainActivity.
                requireActivity().finish()
                navigateTo(MainActivity::class.java)
            }

            R.id.btn_bg -> {
                val intent = Intent(requireContext(), MediaPickerActivity::class.java)
                intent.putExtra("id", moment!!.id)
                // Sends the picture path when it is non-empty; otherwise sends the video path,
                // which may also be empty.
                if (moment!!.bgPicturePath.isNullOrEmpty()) {
                    intent.putExtra("url", moment!!.bgVideoPath)
                } else {
                    intent.putExtra("url", moment!!.bgPicturePath)
                }
                mediaLauncher.launch(intent)
            }

            R.id.btn_edit -> {
                // The tap only shows the snackbar; the edit screen opens only when its action
                // calls openAddActivity.
                ActionSnackbar.make(requireActivity(), mBinding.iconThree).setStyle(SnackbarStyle.EDIT).setAction(::openAddActivity)
            }

            R.id.btn_fullscreen -> {
                mDetailViewModel.toggleFullscreen()
            }

            R.id.btn_share -> {
                // Birthdays open their own share screen and every other type opens the general
                // one. Both get only the moment id.
                if (moment!!.type == MomentType.BIRTHDAY) {
                    val intent = Intent(requireContext(), BirthdayShareActivity::class.java)
                    intent.putExtra("id", moment!!.id)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), ShareMomentActivity::class.java)
                    intent.putExtra("id", moment!!.id)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so nothing is attached here; the fragment manager
        // attaches the returned root.
        mBinding = FragmentTopMenuBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's binding expressions access to the shared view model.
        mBinding.viewModel = mDetailViewModel
        mBinding.iconOne.setOnClickListener(this)
        mBinding.iconTwo.setOnClickListener(this)
        mBinding.iconThree.setOnClickListener(this)
        mBinding.iconFour.setOnClickListener(this)
        mBinding.iconFive.setOnClickListener(this)
        // Asks for a one-item guide anchored on iconFive each time the view is created.
        val guideItem = GuideHelper.GuideItem("we5Gaegh", mBinding.iconFive)
        GuideHelper.show(requireContext(), listOf(guideItem))
    }

    companion object {
        val TAG = "MenuGroupFragment"

        fun newInstance(momentId: Long): MenuGroupFragment {
            val bundle = Bundle()
            // The id goes into the arguments under "id", and the arguments are restored when the
            // fragment is recreated.
            bundle.putLong("id", momentId)
            val fragment = MenuGroupFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
