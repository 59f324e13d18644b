/*
 * Holds a single data table whose columns carry the ContactsContract names: display_name,
 * mimetype, and data1 and data2, which Event uses for the start date and the type. Selections
 * written against the contract therefore work on it. addEvent fills the table directly, query
 * answers every URI of the authority from it, and writes through the resolver change nothing.
 */
package com.briverex.ticker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event
import org.robolectric.Robolectric

/**
 * The phone's contacts provider, which Robolectric does not have: the data rows (ContactsContract.Data) of an
 * in-memory table that tests fill with contacts' events. Read only.
 */
class FakeContacts : ContentProvider() {
    private val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, display_name TEXT, mimetype TEXT, data1 TEXT, data2 INTEGER)")
        }
    }

    /** A contact [name] with an event on [date] as the contacts app keeps it ("1990-05-01", "--05-01"). */
    fun addEvent(name: String, date: String, type: Int = Event.TYPE_BIRTHDAY) {
        db.insert("data", null, ContentValues().apply {
            put(ContactsContract.Data.DISPLAY_NAME, name)
            put(ContactsContract.Data.MIMETYPE, Event.CONTENT_ITEM_TYPE)
            put(Event.START_DATE, date)
            put(Event.TYPE, type)
        })
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * The URI is ignored, so any contacts URI reads the data table, with projection, selection,
     * arguments and sort passed to SQLite as given.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query("data", projection, selection, args, null, null, sort)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    /**
     * Each call makes a new provider instance, and so a new, empty table.
     */
    companion object {
        @JvmStatic
        fun register(): FakeContacts = Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
    }
}
