package app.mapping;

import androidx.arch.core.util.Function;

import com.welvolin.cynodor.data.AccidentCause;

/**
 * Maps the accident cause to the confirm button's state: enabled once a location, a date and a
 * time are all set.
 */
public final class CauseLabelMapper implements Function<AccidentCause, Boolean> {
	public static final CauseLabelMapper INSTANCE = new CauseLabelMapper();

	@Override
	public Boolean apply(AccidentCause cause) {
		return cause.getLocation() != null && cause.getDateInMillis() >= 0 && cause.getTimeInMillis() >= 0;
	}
}
