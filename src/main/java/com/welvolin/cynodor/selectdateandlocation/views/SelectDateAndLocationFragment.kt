/*
 * Hosts the date, time and place form of the damage report: it inflates the form layout, then in
 * onActivityCreated takes the view model and toolbar from the host activity, binds the model and
 * connects each input to its picker. The date and time pickers are built on demand and kept in
 * fields, so a second tap while one is open shows nothing new. onActivityCreated must run before
 * any picker or focus callback, because binding and viewModel are lateinit and the date limit
 * reads the view model.
 */
package com.welvolin.cynodor.selectdateandlocation.views

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import com.welvolin.cynodor.BaseCynoDorFragment
import com.welvolin.cynodor.data.AccidentCause
import com.lanletor.hyrecarandroid.R
import app.binding3.FormBaseBinding
import datelocation.SelectDateAndLocationComponent
import datelocation.SelectDateAndLocationParentProvider
import app.ui.events.TimeFocusListener
import app.ui.events.ClickListener
import app.ui.events.DateSetListener
import app.ui.events.LocationFocusListener
import app.ui.events.TimeSetListener
import extensions.valueOr
import listeners2.ClickHandler
import java.util.Calendar

class SelectDateAndLocationFragment : BaseCynoDorFragment() {

    lateinit var binding: FormBaseBinding
    lateinit var viewModel: DamageReportViewModel
    lateinit var toolbarProvider: ToolbarHolder
    private var component: SelectDateAndLocationComponent? = null

    /**
     * Kept so showDatePicker can tell whether its last dialog is still open; it is replaced on
     * each call that gets past that check.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_date_and_location, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData values bound in the layout update while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this
        // Fails fast if the fragment is not attached
        requireActivity()

        // The cast throws ClassCastException if the host activity does not implement
        // SelectDateAndLocationParentProvider; the view model and toolbar both come from that one
        // provider.
        val provider = (activity as SelectDateAndLocationParentProvider).selectDateAndLocationParent()
        component = SelectDateAndLocationComponent(provider)
        viewModel = provider.viewModel()
        toolbarProvider = provider.toolbarProvider()

        binding.setViewModel(viewModel)

        // Listeners
        binding.descriptionInput.onFocusChangeListener = LocationFocusListener(this)
        // A click passes the view to ClickHandler with the argument 2, the same call that
        // onLocationFieldFocused makes.
        binding.descriptionInput.setOnClickListener {
            ClickHandler(this, 2).onClick(it)
        }
        binding.timeInput.onFocusChangeListener = TimeFocusListener(this)
        binding.timeInput.setOnClickListener {
            showTimePicker()
        }
        // The date picker opens from searchInput.
        binding.searchInput.setOnClickListener {
            showDatePicker()
        }

        binding.groupContainer.setOnClickListener(ClickListener(this, viewModel, 0))

        toolbarProvider.toolbar.saveForLaterButton.visibility = View.VISIBLE
        toolbarProvider.toolbar.callButton.visibility = View.GONE
        // The visible title comes from the string resource, not from toolbarTitle.
        toolbarProvider.toolbar.title.text = resources.getString(R.string.accident_location)
    }

    override val toolbarTitle = "Address Time"

    /** The location field took focus: opens the place picker, as a click on it does. */
    fun onLocationFieldFocused() = ClickHandler(this, 2).onClick(binding.descriptionInput)

    /** The date field took focus: opens the date picker, as a click on it does. */
    fun onDateFieldFocused() = showDatePicker()

    /**
     * Opens a date picker that starts on today and whose latest selectable date is set back from
     * now by the accident cause's timeInMillis.
     */
    fun showDatePicker() {
        // Prevent multiple DatePicker showing on screen
        if (datePickerDialog != null && datePickerDialog!!.isShowing) return
        // The initial date comes from the device clock in the default time zone; Calendar.MONTH is
        // zero-based, which matches what DatePickerDialog expects.
        val c = Calendar.getInstance()
        val day = c.get(Calendar.DAY_OF_MONTH)
        val month = c.get(Calendar.MONTH)
        val year = c.get(Calendar.YEAR)
        // If the fragment is detached, activity is null, datePickerDialog becomes null and the
        // show call below does nothing.
        datePickerDialog = activity?.let {
            // maxDate is now minus timeInMillis, with a new AccidentCause() given to valueOr as
            // the fallback. For example, 86,400,000 ms moves the limit back one day, and 0 keeps
            // it at now, so future dates can't be picked.
            DatePickerDialog(it, R.style.DatePickerTheme, DateSetListener(this), year, month, day)
                .also { datePickerDialog ->
                    datePickerDialog.datePicker.maxDate =
                        System.currentTimeMillis() - viewModel.accidentCause.valueOr(AccidentCause()).timeInMillis
                }
        }
        datePickerDialog?.show()
    }

    fun showTimePicker() {
        // Prevent multiple TimePicker showing on screen
        if (timePickerDialog != null && timePickerDialog!!.isShowing) return

        // The picker starts at the current hour and minute; the false argument selects a 12-hour
        // clock with AM/PM.
        val calendar = Calendar.getInstance()
        val minute = calendar.get(Calendar.MINUTE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        timePickerDialog = TimePickerDialog(activity, R.style.DatePickerTheme, TimeSetListener(this), hour, minute, false)
        timePickerDialog?.show()
    }

    companion object

}
