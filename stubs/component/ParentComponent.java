// Stand-in (no source anywhere in the tree): the parent component interface that the activity
// component `app.activity.tracking.ActivityComponent` extends. The app only names it there
// and calls none of its members, so it has none.
package component;

public interface ParentComponent {
}
