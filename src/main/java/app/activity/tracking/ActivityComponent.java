/*
 * Parent component that also exposes a Navigator to its users.
 */
package app.activity.tracking;

import component.ParentComponent;

import navigation.Navigator;

public interface ActivityComponent extends ParentComponent {

  Navigator getNavigator();
}
