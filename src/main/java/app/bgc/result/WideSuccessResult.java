/*
 * Successful result whose base flag is true and which has no message. It holds height and width,
 * origin and destination components, start and end markers, and an extra combined component stored
 * as passed.
 */
package app.bgc.result;

import checks.ComponentPairCheck;

import components.CombinedComponent;
import components.LeftComponent;
import components.OrderComponent;
import components.RightComponent;

import derivation.HashCombiner;

public final class WideSuccessResult extends FlaggedResult {
   public WideSuccessResult(int height, int width, LeftComponent origin, RightComponent destination, OrderComponent startMarker, OrderComponent endMarker, CombinedComponent extra) {
      super(true);
      // The constructor takes height before width, the reverse of the field order, so callers must
      // pass height first.
      this.width = width;
      this.height = height;
      this.origin = origin;
      this.destination = destination;
      this.extra = extra;
      this.startMarker = startMarker;
      this.endMarker = endMarker;
      // Origin and destination go to HashCombiner.combine and ComponentPairCheck in that order, as
      // in SuccessResult.
      HashCombiner.combine(origin, destination);
      new ComponentPairCheck(origin, destination);
   }

   public int width;
   public int height;
   public LeftComponent origin;
   public RightComponent destination;
   public CombinedComponent extra;
   public OrderComponent startMarker;
   public OrderComponent endMarker;
}
