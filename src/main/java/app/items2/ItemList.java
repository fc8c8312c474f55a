/*
 * Exposes a list of coupon types through ItemListSource, keeping the list it was given rather than
 * a copy.
 */
package app.items2;

import java.util.List;

import mo.CouponType;

public final class ItemList implements ItemListSource {
   public final List<CouponType> items;

   public ItemList(List<? extends CouponType> items) {
      // The unchecked cast only widens the element type, and the caller and this object share the
      // same list.
      this.items = (List<CouponType>)items;
   }

   @Override
   public final List<CouponType> getItems() {
      return this.items;
   }
}
