/*
 * Holds the import screen's contact list and turns the remove-duplicates request into a flag that
 * keeps the dialog on screen.
 */
package com.briverex.ticker.activity

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.briverex.ticker.util.ContactUtil

/**
 * The birthday import screen's state: the contacts' birthdays listed (the screen follows the
 * list's changes), and the duplicates' question: [duplicatesRemoved] set by the remove-duplicates
 * button asks it, [showDuplicateDialog] shows it until it is answered.
 */
class BirthdayImportModel : ViewModel() {
    val contacts = mutableStateListOf<ContactUtil.ContactEntry>()
    val duplicatesRemoved = MutableLiveData(false)
    val showDuplicateDialog = MutableLiveData(false)

    /**
     * The request is reset to false before the dialog flag is raised, so a later press can ask
     * again. A false value, including that reset, does nothing.
     */
    private val askAboutDuplicates = Observer<Boolean> { remove ->
        if (remove) {
            duplicatesRemoved.value = false
            showDuplicateDialog.value = true
        }
    }

    init {
        // observeForever is tied to no lifecycle, so it is removed by hand in onCleared. It also
        // receives the initial false at once, which is ignored.
        duplicatesRemoved.observeForever(askAboutDuplicates)
    }

    override fun onCleared() {
        duplicatesRemoved.removeObserver(askAboutDuplicates)
    }
}
