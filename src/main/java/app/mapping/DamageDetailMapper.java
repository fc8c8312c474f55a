package app.mapping;

import androidx.arch.core.util.Function;

/**
 * Maps the typed damage description to the save button's state: enabled once it holds more than
 * whitespace.
 */
public final class DamageDetailMapper implements Function<String, Boolean> {
	public static final DamageDetailMapper INSTANCE = new DamageDetailMapper();

	@Override
	public Boolean apply(String detail) {
		return detail != null && !detail.trim().isEmpty();
	}
}
