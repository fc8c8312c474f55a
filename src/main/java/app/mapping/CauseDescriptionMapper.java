package app.mapping;

import androidx.arch.core.util.Function;

import com.welvolin.cynodor.data.AccidentCause;
import com.welvolin.cynodor.data.AccidentLocation;

/**
 * Maps the accident cause to the text of the location field (descriptionInput, which opens the place picker): the chosen address, or "" while no
 * location (or no address) is set.
 */
public final class CauseDescriptionMapper implements Function<AccidentCause, String> {
	public static final CauseDescriptionMapper INSTANCE = new CauseDescriptionMapper();

	@Override
	public String apply(AccidentCause cause) {
		AccidentLocation location = cause.getLocation();
		String address = location == null ? null : location.getAddress();
		return address == null ? "" : address;
	}
}
