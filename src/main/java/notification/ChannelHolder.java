package notification;

/** Marker of the holders the notification compat wrappers pass around (a builder, a channel). */
public interface ChannelHolder {
}
