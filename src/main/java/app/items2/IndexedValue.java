/*
 * Pairs a discount source with an integer position.
 */
package app.items2;

import mo.DiscountSource;

public interface IndexedValue {
   int getIndex();

   DiscountSource getValue();
}
