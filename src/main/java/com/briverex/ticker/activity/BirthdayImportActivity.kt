/*
 * Hosts a Compose birthday-import screen backed by a view model. Once the contacts permission is
 * granted, it loads the phone contacts into the model and gives each one a birthday title. When
 * the model's showDuplicateDialog flag turns true, it matches those contacts against the active
 * stored birthday moments by name. The user can then soft-delete the matching stored moments or
 * drop the matching contacts, and closing the dialog resets the flag.
 */
package com.briverex.ticker.activity

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.util.ContactUtil
import app.moment.MomentRepository

class BirthdayImportActivity : BaseActivity() {

	private val viewModel: BirthdayImportModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_compose)
		findViewById<ComposeView>(R.id.compose_view)!!.setContent {
			BirthdayImportScreen(viewModel)
		}
		viewModel.showDuplicateDialog.observe(this) { show ->
			if (show) {
				val birthdays = MomentRepository.getActiveByType(MomentType.BIRTHDAY)
				val birthdayNames = birthdays.map { it.name }
				val contactNames = viewModel.contacts.map { it.name }

				// Matching is exact name equality, checked in both directions; the dialog message
				// shows only the count of stored matches.
				val birthdayDuplicate = birthdays.filter { contactNames.contains(it.name) }

				val contactDuplicate = viewModel.contacts.filter { birthdayNames.contains(it.name) }
				AlertDialog.Builder(this)
						.setMessage(getString(R.string.duplicate_contact_birthday, birthdayDuplicate.size))
						.setPositiveButton(getString(R.string.remove_database)) { _, _ ->
							birthdayDuplicate.forEach {
								MomentRepository.softDelete(it)
							}
						}
						.setNegativeButton(getString(R.string.remove_contact)) { _, _ ->
							contactDuplicate.forEach {
								viewModel.contacts.remove(it)
							}
						}
						.setNeutralButton(android.R.string.cancel) { _, _ -> }
						.setOnDismissListener {
							// Every way of closing the dialog resets the flag, so it does not
							// reopen on the next observation.
							viewModel.showDuplicateDialog.postValue(false)
						}
						.show()
			}
		}
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		PermissionUtils.permission("CONTACTS")
				.callback(object : PermissionUtils.SimpleCallback {
					override fun onGranted() {
						// Skips loading when the list already holds contacts, such as a model kept
						// across rotation, so entries are never appended twice.
						if (viewModel.contacts.isNotEmpty()) return
						viewModel.contacts.addAll(ContactUtil.ContactsProvider.getContacts(this@BirthdayImportActivity)
								.toMutableList()
								.also {
									// Titles are set on the copied list before addAll, so every
									// contact is titled when it reaches the model.
									it.forEach { birthday ->
										birthday.title =
												getString(R.string.someone_s_birthday, birthday.name)
									}
								})
					}

					override fun onDenied() {
						ToastUtils.showShort(getString(R.string.contacts_permission_required))
					}
				})
				.request()
	}
}
