/*
 * Takes the date chosen in a picker dialog, stores it in the fragment's view model as the accident
 * date and shows it in the search input. The date is turned into epoch milliseconds with hour,
 * minute and second cleared. It merges into the current AccidentCause, or a default one if there
 * is none, so other fields keep their values.
 */
package app.ui.events

import android.app.DatePickerDialog
import android.widget.DatePicker
import extensions.valueOr
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.data.AccidentCause
import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateSetListener(private val fragment: SelectDateAndLocationFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Calendar.getInstance uses the device's default time zone. The month from the picker is
        // zero-based, which matches Calendar.MONTH, so no offset is added.
        val selectedDateInMillis =
            with(SelectDateAndLocationFragment) {
                fragment.run {
                    return@run Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DATE, dayOfMonth)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }.timeInMillis
                }
            }

        with(fragment.viewModel) {
            // postValue updates the LiveData asynchronously, so observers see the new date after
            // this method returns.
            accidentCause.valueOr(AccidentCause())
                .copy(dateInMillis = selectedDateInMillis)
                .also { accidentCause.postValue(it) }
        }

        with(fragment.binding) {
            HeapInternal.suppress_android_widget_TextView_setText(
                searchInput,
                SimpleDateFormat("MMM dd").format(
                    Date(selectedDateInMillis)
                )
            )
            // Moves focus to an otherwise unused view so the search input does not keep it.
            dummyView.requestFocus()
        }
    }
}
