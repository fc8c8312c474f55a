package app.claim.store;

import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;
import com.welvolin.cynodor.data.AccidentCause;
import com.welvolin.cynodor.data.AccidentState;
import com.welvolin.cynodor.data.models.DamageQA;
import com.welvolin.cynodor.data.models.LocalImage;
import com.welvolin.utils.android.GeocoderSource;

import java.util.List;

import app.driver.SessionStore;
import app.reason.DamageSection;

/**
 * The damage claim draft of one rental: the answers of each step, kept in memory and written to
 * the preferences under the rental's id by save(), so that a claim saved for later resumes where
 * it was left. It also holds what submitting the claim needs: the signed-in user, the API client
 * and the geocoder for the accident's address.
 */
public final class AccidentReportStore {
	public final SharedPreferences preferences;
	public final String rentalId;
	public final ApolloClient authApolloClient;
	public final SessionStore userManager;
	public final GeocoderSource geocoder;
	private final Gson gson = new Gson();
	/** The draft, or null when nothing was saved for this rental yet. */
	public AccidentState state;

	public AccidentReportStore(SharedPreferences preferences, String rentalId, ApolloClient authApolloClient,
			SessionStore userManager, GeocoderSource geocoder) {
		this.preferences = preferences;
		this.rentalId = rentalId;
		this.authApolloClient = authApolloClient;
		this.userManager = userManager;
		this.geocoder = geocoder;
		String json = preferences.getString(key(), null);
		this.state = json == null ? null : gson.fromJson(json, AccidentState.class);
	}

	private String key() {
		return "accident_state_" + rentalId;
	}

	public AccidentState getState() {
		return state;
	}

	private AccidentState current() {
		return state == null ? new AccidentState(rentalId, null, null, null, null, null) : state;
	}

	public void setAccidentCause(AccidentCause cause) {
		AccidentState s = current();
		state = new AccidentState(rentalId, s.getSelectedDamages(), s.getPhotoList(), cause, s.getDamageDetail(), s.getDamageQAs());
	}

	public void setReasonGroups(List<DamageSection> groups) {
		AccidentState s = current();
		state = new AccidentState(rentalId, groups, s.getPhotoList(), s.getAccidentCause(), s.getDamageDetail(), s.getDamageQAs());
	}

	public void setPhotos(List<LocalImage> photos) {
		AccidentState s = current();
		state = new AccidentState(rentalId, s.getSelectedDamages(), photos, s.getAccidentCause(), s.getDamageDetail(), s.getDamageQAs());
	}

	public void setDamageDetail(String detail) {
		AccidentState s = current();
		state = new AccidentState(rentalId, s.getSelectedDamages(), s.getPhotoList(), s.getAccidentCause(), detail, s.getDamageQAs());
	}

	public void setDamageQAs(List<DamageQA> questions) {
		AccidentState s = current();
		state = new AccidentState(rentalId, s.getSelectedDamages(), s.getPhotoList(), s.getAccidentCause(), s.getDamageDetail(), questions);
	}

	/** Writes the draft under the rental's id; nothing is written while no step has set a value. */
	public void save() {
		if (state != null) {
			preferences.edit().putString(key(), gson.toJson(state)).apply();
		}
	}
}
