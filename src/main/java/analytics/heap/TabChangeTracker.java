/*
 * Wraps a tab-change listener so that each tab switch first reaches the wrapped delegate and then
 * is recorded as a click event on the newly current tab view, tagged with the tab id. Tracking
 * errors other than ThreadDeath go to FatalErrorHandler.disableOnError. Once
 * FatalErrorHandler.disabled is set, tracking returns at the top of each call.
 */
package analytics.heap;

import android.view.View;
import android.widget.TabHost;

import app.events.FatalErrorHandler;

import com.heapanalytics.android.internal.EventProtos$Event;
import com.heapanalytics.android.internal.EventProtos$Message;
import com.heapanalytics.android.internal.EventProtos$ViewInfo;

public final class TabChangeTracker implements TabHost.OnTabChangeListener {
  public final TabHost tabHost;
  public final TabHost.OnTabChangeListener delegate;
  public final com.heapanalytics.android.internal.e_2 heapTracker;
  public final PageTracker config;

  public TabChangeTracker(TabHost host, TabHost.OnTabChangeListener delegate, final com.heapanalytics.android.internal.e_2 heapTracker, PageTracker config) {
    this.tabHost = host;
    this.delegate = delegate;
    this.heapTracker = heapTracker;
    this.config = config;
  }

  public final void trackTabSelection(String tabId) {
    if (FatalErrorHandler.disabled) {
      return;
    }
    // The heap tracker must be an x_2 instance; otherwise this cast throws and onTabChanged
    // disables tracking.
    com.heapanalytics.android.internal.x_2 track = (com.heapanalytics.android.internal.x_2) this.heapTracker;
    TabHost host = this.tabHost;

    // Either check below can end the call before any message is built.
    com.heapanalytics.android.internal.l_2 c = track.c;
    if (c.a) {
      return;
    }
    c.a();
    if (track.h()) {
      return;
    }

    EventProtos$Message.a_2 message = track.b.j(EventProtos$Message.b_2.EVENT);

    View tabView = host.getCurrentTabView();

    // The view info comes from whichever tab view is current after the change, then is tagged with
    // tabId.
    EventProtos$ViewInfo.a_2 viewInfo = track.c(tabView, true);
    viewInfo.k();
    EventProtos$ViewInfo.F(viewInfo.b, tabId);

    // The message is assembled inside-out: view info into the click, the click into the event, the
    // event into the message, which is then handed to track.a.
    EventProtos$Event.b_2 eventB = message.n().a();
    EventProtos$Event.Click.a_2 eventClick = message.n().K().a();

    eventClick.n(viewInfo);
    eventB.o(eventClick.i());

    message.o(eventB.i());
    track.a.b(message.i());
    return;
  }

  @Override
  public final void onTabChanged(String tabId) {
    // The delegate runs first and outside the try, so its exceptions reach the caller and tracking
    // is skipped for that change.
    TabHost.OnTabChangeListener listener = this.delegate;
    if (listener != null) {
      listener.onTabChanged(tabId);
    }
    try {
      trackTabSelection(tabId);
    } catch (ThreadDeath death) {
      throw death;
    } catch (Throwable error) {
      FatalErrorHandler.disableOnError(error);
    }
  }
}
