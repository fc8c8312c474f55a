/*
 * Tells DiffUtil how two lists of search items differ. Items are matched by the id of their data
 * partner, and a matched pair counts as unchanged when both hold the same partner status.
 * Positions index straight into both lists, so the lists must not change while the diff runs.
 */
package app.forms2;

import app.ixlatec.LinkState;

import app.search.SearchResultsAdapter.SearchItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
   public List<SearchItem> newList;
   public List<SearchItem> oldList;

   public ActionDiffCallback(List<SearchItem> newList, List<SearchItem> oldList) {
      super();
      Intrinsics.checkNotNullParameter(newList, "newList");
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      this.newList = newList;
      this.oldList = oldList;
   }

   /**
    * The statuses are compared by reference, which is identity for enum constants; null on both
    * sides counts as equal.
    */
   @Override
   public final boolean areContentsTheSame(int oldPosition, int newPosition) {
      LinkState oldStatus = this.oldList.get(oldPosition).partnerStatus;
      return this.newList.get(newPosition).partnerStatus == oldStatus;
   }

   @Override
   public final boolean areItemsTheSame(int oldPosition, int newPosition) {
      boolean same;
      // The equality check is null-safe, so two partners whose ids are both null are treated as
      // the same item.
      if (Intrinsics.areEqual(this.oldList.get(oldPosition).dataPartner.getId(), this.newList.get(newPosition).dataPartner.getId())) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public final int getOldListSize() {
      return this.oldList.size();
   }
}
