package app.claim.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvolin.cynodor.data.AccidentCause;
import com.welvolin.cynodor.data.AccidentState;
import com.welvolin.cynodor.data.models.DamageQA;
import com.welvolin.cynodor.data.models.LocalImage;

import java.util.List;

import app.reason.DamageSection;

/**
 * The damage claim draft of one rental: the answers of each step, kept in memory and written to
 * the preferences under the rental's id by save(), so that a claim saved for later resumes where
 * it was left.
 */
public final class AccidentReportStore {
	public final SharedPreferences preferences;
	public final String id;
	private final Gson gson = new Gson();
	private AccidentState state;

	public AccidentReportStore(SharedPreferences preferences, String rentalId) {
		this.preferences = preferences;
		this.id = rentalId;
		String json = preferences.getString(key(), null);
		this.state = json == null ? null : gson.fromJson(json, AccidentState.class);
	}

	private String key() {
		return "accident_state_" + id;
	}

	/** The stored draft, or null when nothing was saved for this rental yet. */
	public AccidentState getState() {
		return state;
	}

	private AccidentState current() {
		return state == null ? new AccidentState(id, null, null, null, null, null) : state;
	}

	public void setAccidentCause(AccidentCause cause) {
		AccidentState s = current();
		state = new AccidentState(id, s.getSelectedDamages(), s.getPhotoList(), cause, s.getDamageDetail(), s.getDamageQAs());
	}

	public void setReasonGroups(List<DamageSection> groups) {
		AccidentState s = current();
		state = new AccidentState(id, groups, s.getPhotoList(), s.getAccidentCause(), s.getDamageDetail(), s.getDamageQAs());
	}

	public void setPhotos(List<LocalImage> photos) {
		AccidentState s = current();
		state = new AccidentState(id, s.getSelectedDamages(), photos, s.getAccidentCause(), s.getDamageDetail(), s.getDamageQAs());
	}

	public void setDamageDetail(String detail) {
		AccidentState s = current();
		state = new AccidentState(id, s.getSelectedDamages(), s.getPhotoList(), s.getAccidentCause(), detail, s.getDamageQAs());
	}

	public void setDamageQAs(List<DamageQA> questions) {
		AccidentState s = current();
		state = new AccidentState(id, s.getSelectedDamages(), s.getPhotoList(), s.getAccidentCause(), s.getDamageDetail(), questions);
	}

	/** Writes the draft under the rental's id; nothing is written while no step has set a value. */
	public void save() {
		if (state != null) {
			preferences.edit().putString(key(), gson.toJson(state)).apply();
		}
	}
}
