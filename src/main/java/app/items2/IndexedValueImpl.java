/*
 * Immutable holder for an index and a discount source, which the IndexedValue getters return
 * unchanged; value is not null-checked and may be null.
 */
package app.items2;

import mo.DiscountSource;

public final class IndexedValueImpl implements IndexedValue {
   public final int index;
   public final DiscountSource value;

   public IndexedValueImpl(int index, DiscountSource value) {
      this.index = index;
      this.value = value;
   }

   @Override
   public final int getIndex() {
      return this.index;
   }

   @Override
   public final DiscountSource getValue() {
      return this.value;
   }
}
