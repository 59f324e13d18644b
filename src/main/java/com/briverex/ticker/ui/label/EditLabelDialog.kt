/*
 * Shows a dialog with one text field for creating a label or renaming the one passed in. On OK,
 * the typed name is stripped of spaces and checked for emptiness and duplicates. It is then
 * written to AppSettings and LabelRepository, the listener receives the label, and the dialog
 * closes.
 */
package com.briverex.ticker.ui.label

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.moment.LabelRepository
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.util.AppSettings

/**
 * When label is null, confirming creates a new Label and assigns it back to this property, so a
 * later confirm on the same instance takes the rename path.
 */
class EditLabelDialog(
    context: Context,
    var label: Label? = null,
    var listener: OnLabelEditListener? = null
) : AlertDialog(context, R.style.AlertDialogTheme) {

    private var editTagName: EditText

    /**
     * Only empties the field; the label property and the title set at construction stay as they
     * are.
     */
    fun clearInput(){
        editTagName.setText("")
    }

    /**
     * Called once per accepted confirm, after AppSettings and LabelRepository both hold the new
     * name.
     */
    interface OnLabelEditListener {
        fun onConfirm(label: Label)
    }

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_add_tag, null)
        // The !! throws during construction if the inflated layout has no view with this id.
        editTagName = v.findViewById<EditText>(R.id.editTagName)!!
        if (label == null) {
            setTitle(context.getString(R.string.add_tag))
        } else {
            setTitle(context.getString(R.string.edit_label))
            editTagName.setText(label!!.name)
            LogUtils.i(label!!.id.toString())
        }
        // Every space character is removed, not just those at the ends, so " a b " becomes "ab";
        // other whitespace is only trimmed at the edges.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, which ->
            val tagName = editTagName.text.toString().trim().replace(" ", "")
            if (tagName.isEmpty()) {
                Toast.makeText(
                    context,
                    context.getString(R.string.err_empty_tag_name),
                    Toast.LENGTH_SHORT
                ).show()
                return@setButton
            }
            // The check runs for both new and edited labels and does not exclude the label being
            // edited.
            if(LabelRepository.hasLabelNamed(tagName)){
                Toast.makeText(context, context.getString(R.string.label_exists), Toast.LENGTH_SHORT).show()
                return@setButton
            }
            if (label == null) {
                label = Label()
                AppSettings.addLabel(context, tagName)
            } else {
                // This runs before the name is overwritten on the next line, because renameLabel
                // needs the old name that label still holds.
                AppSettings.renameLabel(context, label!!.name, tagName )
            }
            label!!.name = tagName
            // The same Label instance is stored and then handed to the listener.
            LabelRepository.putLabel(label!!)
            listener?.onConfirm(label!!)
            dismiss()
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { dialog, which ->

        }
        setView(v)
        editTagName.requestFocus()
        val window = window
        if (window != null) {
            val wl = window.attributes
            // The window is full width, as tall as its content and centred; these attributes are
            // applied in init, before the dialog is shown.
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = wl
            window.setGravity(Gravity.CENTER)
            // Asks for the keyboard to show when the window gets focus, and pans the window
            // instead of resizing it so the field stays visible.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
    }
}
