/*
 * Names timeout profiles; their string values key HttpRequestDispatcher's per-profile OkHttp
 * clients.
 */
package app.socket;

public enum RequestProfile {
	DEFAULT("default"),
	LONG("long"),
	BACK_SYNC("back_sync");

	private final String value;

	RequestProfile(String value) {
		this.value = value;
	}

	public final String getValue$sendbird_release() {
		return this.value;
	}
}
