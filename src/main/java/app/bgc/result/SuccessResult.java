/*
 * Successful result whose base flag is true. It carries a message, a page index and size, two
 * route components, a combined route from HashCombiner and an order component.
 */
package app.bgc.result;

import checks.ComponentPairCheck;

import components.CombinedComponent;
import components.LeftComponent;
import components.OrderComponent;
import components.RightComponent;

import derivation.HashCombiner;

public final class SuccessResult extends MessageResult {
   public SuccessResult(int pageIndex, int pageSize, LeftComponent primaryRoute, RightComponent secondaryRoute, OrderComponent routeInfo, String message) {
      super(true, message);
      this.pageIndex = pageIndex;
      this.pageSize = pageSize;
      this.primaryRoute = primaryRoute;
      this.secondaryRoute = secondaryRoute;
      // HashCombiner.combine receives the primary route first and the secondary route second, and
      // its result is stored as mergedRoute.
      CombinedComponent merged = HashCombiner.combine(primaryRoute, secondaryRoute);
      this.mergedRoute = merged;
      this.routeInfo = routeInfo;
      // ComponentPairCheck gets the same two routes in the same order, after every field has been
      // set.
      new ComponentPairCheck(primaryRoute, secondaryRoute);
   }

   public int pageIndex;
   public int pageSize;
   public LeftComponent primaryRoute;
   public RightComponent secondaryRoute;
   public CombinedComponent mergedRoute;
   public OrderComponent routeInfo;
}
