/*
 * Handles the confirm click of a number-picker dialog. It closes the dialog and, if the chosen
 * entry differs from the original value, writes that entry into the input field. For
 * validation-type keys it also stores the choice in the fragment's customsInfoModel and rebuilds
 * the dynamic form. For the passport-country key it clears the first item whose key is a
 * validation value.
 */
package com.mobile.app.business.customsinfo.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import com.melvovan.activities.base.BaseActivity
import com.melvovan.customview.CustomFloatingEditTextWithError
import com.mobile.app.business.customsinfo.model.data.Field

//set picker result to inputView and set UI and data Modle
internal class PickDialogClickListener(
    private val dialog: Dialog,
    private val numberPicker: NumberPicker,
    private val data: Array<String>,
    private val originalValue: String,
    private val activity: BaseActivity,
    private val fragment: CustomsInfoFormFragment,
    private val field: Field,
    private val inputView: CustomFloatingEditTextWithError
) :
    View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        dialog.dismiss()

        // indexOf gives -1 when originalValue is not in data, so then any pick counts as a change.
        // Picking the original entry again does nothing.
        if(numberPicker.value != data.indexOf(originalValue)) {
            inputView.editText.setText(data[numberPicker.value])
            if(fragment.isMapKeyValidationType(field.mapKey)){
                // This is cleared even when totalData is null. In that case nothing is stored in
                // the model and the form is not rebuilt, though the text is already set.
                fragment.customsDataJsonObject = null
                fragment.totalData?.let { totalData ->
                    field.mapKey?.let { key ->
                        data[numberPicker.value]?.let {value ->
                            fragment.customsInfoModel[key] = value
                        }
                    }
                    fragment.updateDynamicForm(activity, totalData)
                }
            }
            if(fragment.isMapKeyPassportCountry(field.mapKey)){
                var passportNumberView: CustomFloatingEditTextWithError? = null
                for (it in fragment.itemList) {
                    val item = it
                    if(fragment.isMapKeyValidationValue(item.mapKey)){
                        passportNumberView = item
                        break
                    }
                }
                passportNumberView?.setText("")
            }
        }
    }
}
