/*
 * Shows a single-choice list dialog whose rows are ChoiceItem objects carried in the arguments
 * Bundle. onCreateDialog maps each row index back to its choiceId. It reports the picked id under
 * "RESULT" in extraBundle with code 1, and reports code 2 for the negative button. Without a
 * positive label, tapping a row confirms at once.
 */
package belmevo.app.uikit.activityandfragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

class SingleChoicesDialogFragment : BaseDialogFragment() {
    /**
     * This bundle is reused for every tap, so it holds the id of the last row tapped. "RESULT" is
     * only written by a row tap.
     */
    private val extraBundle by lazy { Bundle() }
    class ChoiceItem(val choiceId: Int, val text: String?) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ChoiceItem> {
            override fun createFromParcel(parcel: Parcel): ChoiceItem {
                return ChoiceItem(parcel)
            }

            override fun newArray(size: Int): Array<ChoiceItem?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
        ) {
        }

        /**
         * Fields are written in the order the Parcel constructor reads them: the int first, then
         * the nullable string. Changing either side alone breaks unparcelling.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(choiceId)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }


    }


    companion object {
        /**
         * checkedItemId is matched against the item ids. Example: ids [10, 20, 30] with 20 give
         * index 1. The Int.MIN_VALUE default matches no id unless an item uses it, so indexOf
         * gives -1 and no row starts checked.
         */
        fun createArguments(
            title: String?,
            choicesItems: List<ChoiceItem>,
            checkedItemId: Int = Int.MIN_VALUE,
            positiveText: String? = null,
            negativeText: String?,
            cancelable: Boolean = true,
        ): Bundle = bundleOf(
            "TITLE" to title,
            "CANCELABLE" to cancelable,
            "CHOICE_ITEMS" to ArrayList(choicesItems),
            "CHECKED_ITEM_ID" to checkedItemId,
            "POSITIVE_TEXT" to positiveText,
            "NEGATIVE_TEXT" to negativeText
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 获取传入的参数，如果参数为null，则调用父类的onCreateDialog方法
        val arguments = arguments ?: return super.onCreateDialog(savedInstanceState)
        // 获取上下文对象，如果上下文对象为null，则调用父类的onCreateDialog方法
        val context = this.context ?: return super.onCreateDialog(savedInstanceState)
        // 从参数中获取选择项列表，如果为null，则调用父类的onCreateDialog方法
        val choicesItems = arguments.getParcelableArrayList<ChoiceItem>("CHOICE_ITEMS")
            ?: return super.onCreateDialog(savedInstanceState)
        // 将选择项列表中的文本内容存入到ArrayList<String>中
        val items = choicesItems.map { it.text ?: "" }
        // 将选择项列表中的ID存入到ArrayList<Int>中
        val choicesIds = choicesItems.map { it.choiceId }
        // 从参数中获取被选中的选择项ID，并找到其在选择项列表中的索引位置
        val checkedItem = choicesIds.indexOf(arguments.getInt("CHECKED_ITEM_ID"))
        // 从参数中获取是否可取消的布尔值
        val cancelable = arguments.getBoolean("CANCELABLE")
        // The fragment's flag is the one the shown dialog keeps, for back press and outside taps.
        isCancelable = cancelable
        // Buttons set through the builder close the dialog after their handler runs, so these
        // handlers need no dismiss call.
        val positiveText = arguments.getString("POSITIVE_TEXT")
        val negativeText = arguments.getString("NEGATIVE_TEXT")


        // 创建对话框（1：确定，2：取消）
        return AlertDialog.Builder(context)
            .setTitle(arguments.getString("TITLE"))
            .setCancelable(cancelable)
            .setSingleChoiceItems(items.toTypedArray(), checkedItem) { dialog, which ->
                extraBundle.putInt("RESULT", choicesIds[which])
                // With no positive label there is no confirm button, so the tap itself reports the
                // choice and closes the dialog. Otherwise the tap only records the id and waits
                // for the positive button.
                if (positiveText.isNullOrEmpty()) {
                    this@SingleChoicesDialogFragment.action(1, extraBundle)
                    dialog.dismiss()
                }
            }
            .setPositiveButton(positiveText) { _, _ ->
                this@SingleChoicesDialogFragment.action(1, extraBundle)
            }
            .setNegativeButton(negativeText) { _, _ -> this@SingleChoicesDialogFragment.action(2) }
            .create()
    }
}
