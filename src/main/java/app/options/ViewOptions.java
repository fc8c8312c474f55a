package app.options;

/** The options a view is created with; a new instance holds the defaults. */
public class ViewOptions {
}
