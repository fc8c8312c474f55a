/*
 * Supplies a list of coupon types to whatever reads from it.
 */
package app.items2;

import java.util.List;

import mo.CouponType;

public interface ItemListSource {
   List<CouponType> getItems();
}
