package com.briverex.ticker.util

import android.content.Context
import android.provider.ContactsContract
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.joda.time.LocalDate

/**
 * Pieces of the Chinese date texts of contacts' birthdays, and the birthdays kept in the phone's
 * contacts.
 */
object ContactUtil {
    /** Ends the year in a lunar date such as 二〇二四年正月初一. */
    fun yearSeparator(): String = "年"

    /**
     * A contact's birthday as the import list shows it: [date] as stored in the contacts, read as
     * a solar date ([dateType] 0) until it is converted from lunar (1); selected to be imported.
     * The date and the selection are Compose state, so a row shows their changes.
     */
    class ContactEntry(val name: String, date: LocalDate) {
        var date by mutableStateOf(date)
        var title = ""
        var dateType = 0
        var isSelected by mutableStateOf(true)

        /** The date under the name. */
        val subtitle: String
            get() = date.toString("yyyy-MM-dd")
    }

    object ContactsProvider {
        /**
         * The birthdays of the phone's contacts (the contacts permission is needed). A date kept
         * without its year ("--MM-dd") falls in this year; one that can't be read is left out.
         */
        fun getContacts(context: Context): List<ContactEntry> {
            val contacts = ArrayList<ContactEntry>()
            context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Event.START_DATE),
                ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.Event.TYPE + " = ?",
                arrayOf(
                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString()
                ),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val name = cursor.getString(0) ?: continue
                    val date = parseDate(cursor.getString(1) ?: continue) ?: continue
                    contacts.add(ContactEntry(name, date))
                }
            }
            return contacts
        }

        private fun parseDate(text: String): LocalDate? = try {
            if (text.startsWith("--")) LocalDate.parse(LocalDate.now().year.toString() + text.substring(1))
            else LocalDate.parse(text.take(10))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
