package converters;

import androidx.arch.core.util.Function;

import booking.dates.DateSelectionViewModel;

import java.util.Calendar;

/** The pickup date as the rental period screen shows it ("Jun 10, 2027"); none chosen is empty. */
public final class PickupDateMapper implements Function<Calendar, String> {
    public final DateSelectionViewModel viewModel;
    public final int kind;

    public PickupDateMapper(DateSelectionViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public String apply(Calendar date) {
        return date == null ? "" : viewModel.dateFormat.format(date.getTime());
    }
}
