package app.view;

/** Marker of what supplies display facts (context and metrics) to the view capture helpers. */
public interface DisplayProvider {
}
