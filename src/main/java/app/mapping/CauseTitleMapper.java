package app.mapping;

import androidx.arch.core.util.Function;

import com.welvolin.cynodor.data.AccidentCause;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Maps the accident cause to the text of the date field (searchInput, which opens the date picker), in the "MMM dd" form the date picker
 * writes; "" while no date is set (a negative dateInMillis).
 */
public final class CauseTitleMapper implements Function<AccidentCause, String> {
	public static final CauseTitleMapper INSTANCE = new CauseTitleMapper();

	@Override
	public String apply(AccidentCause cause) {
		if (cause.getDateInMillis() < 0) {
			return "";
		}
		return new SimpleDateFormat("MMM dd").format(new Date(cause.getDateInMillis()));
	}
}
