/*
 * Shows sort choices as radio rows, each bound to one OfferSort and labeled from the strings in a
 * SortOptionsRemote. Every row watches the one selectedId LiveData shared by all holders, through
 * a SortCheckedUpdater made for that row's sort, and a ChoiceClickListener on the row handles
 * taps. Because observeForever is not tied to a lifecycle, each bind first removes the observer
 * its holder registered before, so a recycled row stops reacting for its old sort. Rows are read
 * by position from sortItems, which also gives the item count.
 */
package app.carlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners4.ViewLiveDataConsumer;
import app.listeners4.ViewLiveDataObserver;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.operators.OfferSort;
import com.lanletor.coremodule.db.SortOptionsRemote;
import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SortOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final ArrayList sortItems;
   /**
    * Current sort id, handed to every holder and, through them, to each row's updater.
    */
   public final MutableLiveData<String> selectedId;
   public final SortOptionsRemote sortOptions;

   public SortOptionsAdapter(SortOptionsRemote sortOptionsRemote, MutableLiveData<String> selectedId) {
      super();
      Intrinsics.checkNotNullParameter(sortOptionsRemote, "sortOptionsRemote");
      this.sortOptions = sortOptionsRemote;
      this.selectedId = selectedId;
      this.sortItems = new ArrayList();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SortOptionsAdapter.SortViewHolder holder = (SortOptionsAdapter.SortViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      OfferSort offerSort = (OfferSort)this.sortItems.get(position);
      SortOptionsRemote options = this.sortOptions;
      Intrinsics.checkNotNullParameter(offerSort, "offerSort");
      Intrinsics.checkNotNullParameter(options, "sortOptionsRemote");
      SortCheckedUpdater updater = holder.observer;
      if (holder.registeredObserver != null) {
         holder.selectedId.removeObserver(holder.registeredObserver);
      }

      updater = new SortCheckedUpdater(holder, offerSort);
      holder.observer = updater;
      Observer<? super String> consumer = new ViewLiveDataConsumer(updater, 5);
      holder.registeredObserver = consumer;
      // observeForever delivers the current value at once if one is set, so the radio state is
      // right as soon as the row is bound.
      holder.selectedId.observeForever(consumer);
      ((View)holder.hostSortItem.getValue()).setOnClickListener(new ChoiceClickListener(holder, offerSort, 0));
      AppCompatRadioButton radioButton = (AppCompatRadioButton)holder.checkBox.getValue();
      String label;
      // Each known sort id maps to a fixed index in sortOptionsRemote.options: prioritized 0,
      // distance 1, price ascending 2, price descending 3, newest 4; the list must be longer than
      // the index used, an unknown id gets an empty label, and a null id makes the string switch
      // throw NullPointerException.
      switch(offerSort.getSortId()) {
      case "offers-price_DESC":
         Object option3 = options.getOptions().get(3);
         Intrinsics.checkNotNullExpressionValue(option3, "sortOptionsRemote.options[3]");
         label = (String)option3;
         break;
      case "offers-price_ASC":
         Object option2 = options.getOptions().get(2);
         Intrinsics.checkNotNullExpressionValue(option2, "sortOptionsRemote.options[2]");
         label = (String)option2;
         break;
      case "offers-distance":
         Object option1 = options.getOptions().get(1);
         Intrinsics.checkNotNullExpressionValue(option1, "sortOptionsRemote.options[1]");
         label = (String)option1;
         break;
      case "offers-created-at_DESC":
         Object option4 = options.getOptions().get(4);
         Intrinsics.checkNotNullExpressionValue(option4, "sortOptionsRemote.options[4]");
         label = (String)option4;
         break;
      case "offers-prioritized":
         Object option0 = options.getOptions().get(0);
         Intrinsics.checkNotNullExpressionValue(option0, "sortOptionsRemote.options[0]");
         label = (String)option0;
         break;
      default:
         label = "";
      }

      HeapInternal.suppress_android_widget_TextView_setText(radioButton, label);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View sortView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false);
      Intrinsics.checkNotNullExpressionValue(sortView, "sortView");
      return new SortOptionsAdapter.SortViewHolder(sortView, this.selectedId);
   }

   @Override
   public final int getItemCount() {
      return this.sortItems.size();
   }

   /**
    * Holds one sort row; the registeredObserver field lets the next bind detach the updater of the
    * previous bind.
    */
   public static final class SortViewHolder extends RecyclerView.ViewHolder {
      public static final int defaultSortIndex = 0;
      public final Lazy checkBox;
      public final Lazy hostSortItem;
      /**
       * SortCheckedUpdater made by the latest bind, replaced on each rebind.
       */
      public SortCheckedUpdater observer;
      public Observer<? super String> registeredObserver;
      /**
       * Same LiveData instance for every holder, passed in from the adapter; a null one fails here
       * when the first row is created.
       */
      public final MutableLiveData<String> selectedId;

      public SortViewHolder(View view, MutableLiveData<String> selectedId) {
         super(view);
         Intrinsics.checkNotNullParameter(selectedId, "selectedId");
         this.selectedId = selectedId;
         this.hostSortItem = LazyKt.lazy(new HostSortItemLookup(view));
         this.checkBox = LazyKt.lazy(new CheckBoxLookup(view));
      }
   }
}
