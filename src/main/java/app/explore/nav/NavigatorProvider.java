/*
 * Supplies an ExploreNavigator to whatever code holds the implementing object.
 */
package app.explore.nav;

import com.welvolin.explore_car.utils.ExploreNavigator;

public interface NavigatorProvider {

    ExploreNavigator getExploreNavigator();
}
