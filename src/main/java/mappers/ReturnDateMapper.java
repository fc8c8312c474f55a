package mappers;

import androidx.arch.core.util.Function;

import booking.dates.DateSelectionViewModel;

import java.util.Calendar;

/** The return date as the rental period screen shows it ("Jun 12, 2027"); none chosen is empty. */
public final class ReturnDateMapper implements Function<Calendar, String> {
    public final DateSelectionViewModel viewModel;
    public final int kind;

    public ReturnDateMapper(DateSelectionViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public String apply(Calendar date) {
        return date == null ? "" : viewModel.dateFormat.format(date.getTime());
    }
}
