/*
 * Holds a JSON-mapped list of messages under the key "messages" and prints it after the class
 * name.
 */
package app.messages;

import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public final class MessageList {
	@SerializedName("messages")
	private List<Object> messages;

	@Override
	public final String toString() {
		return String.format(Locale.getDefault(), "%s: %s", MessageList.class.getSimpleName(), this.messages.toString());
	}
}
