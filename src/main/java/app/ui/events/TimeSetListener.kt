/*
 * Validates a time chosen in a picker dialog against the accident date already held in the
 * fragment's view model, then either stores and shows it or warns the user. The time is kept as
 * milliseconds since midnight, separate from the date. It is accepted only when date plus time
 * lies before the current moment.
 */
package app.ui.events

import android.app.TimePickerDialog
import android.widget.TimePicker
import android.widget.Toast
import extensions.valueOr
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.data.AccidentCause
import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment
import com.lanletor.hyrecarandroid.R
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeSetListener(private val fragment: SelectDateAndLocationFragment) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val shouldUpdate =
            with(SelectDateAndLocationFragment) {
                with(fragment) {
                    val accidentCause = viewModel.accidentCause.valueOr(AccidentCause())
                    // For example, 14:30 gives 14 × 3,600,000 + 30 × 60,000 = 52,200,000
                    // milliseconds.
                    val timeInMillis = hour * 60 * 60 * 1000L + minute * 60 * 1000

                    // Only a moment that already lies in the past is accepted
                    val isValid = accidentCause.dateInMillis + timeInMillis <
                            Calendar.getInstance().time.time

                    // A rejected time leaves the stored AccidentCause unchanged.
                    if (isValid) {
                        viewModel.accidentCause.postValue(
                            accidentCause.copy(timeInMillis = timeInMillis)
                        )
                    }

                    // The check result is the value of the with block, and it picks the branch
                    // below.
                    isValid
                }
            }

        with(fragment) {
            if (shouldUpdate) {
                // Only hour and minute are set on today's calendar, so just those show. "hh:mm a"
                // renders 14:30 as "02:30 PM".
                HeapInternal.suppress_android_widget_TextView_setText(
                    binding.timeInput,
                    SimpleDateFormat("hh:mm a").format(
                        Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                        }.timeInMillis
                    )
                )
            } else {
                // The toast is skipped when the fragment has no context.
                context?.let {
                    Toast.makeText(
                        it,
                        it.resources.getString(R.string.time_invalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Focus moves away from the time input whether or not the time was accepted.
            binding.dummyView.requestFocus()
        }
    }
}
