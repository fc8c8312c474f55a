/*
 * Initialisation runs once, either on the ads executor or inline in the constructor. It creates
 * the web view and/or native delegate according to mode and then opens initLatch. Recording events
 * and motions never blocks: with no delegate yet the call is queued, and the next call that finds
 * a delegate replays the queue first. Signal reads wait on initLatch and return an empty string
 * when interrupted or when no delegate exists.
 */
package app.signals;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import ads2.AdsConfig;
import ads2.AdsExecutors;
import ads2.AdsSettings;
import ads2.ExecutionPolicy;
import ads2.FlagKeys;
import ads2.NativeSignals;
import ads2.SignalProvider;
import ads2.WebViewSignals;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

/**
 * Dispatches signal requests to a `WebViewSignals` or `NativeSignals` delegate chosen by the
 * configured mode; events recorded before a delegate exists are queued and replayed later.
 */
public final class GadSignalsProvider implements SignalProvider, Runnable {
  /**
   * Holds Object[] entries: one element for a motion event, or three boxed ints for recordEvent.
   * flushPending tells them apart by length.
   */
  public final Vector pendingEvents = new Vector();
  public final AtomicReference<SignalProvider> primaryDelegate = new AtomicReference<>();
  public final AtomicReference<SignalProvider> secondaryDelegate = new AtomicReference<>();
  /**
   * Counted down once in run's finally block, so waiters are released even if creating a delegate
   * throws.
   */
  public CountDownLatch initLatch = new CountDownLatch(1);
  // 1: web view signals only, 2: native signals only, 3: both
  public final int mode;
  public Context context;
  public AdsSettings settings;

  public GadSignalsProvider(final Context context, final AdsSettings adsSettings) {
    super();

    this.context = context;
    this.settings = adsSettings;

    final int mode = AdsConfig.instance.flags.get(FlagKeys.signalsMode);

    // Flag value 1 gives mode 2, value 2 gives mode 3, and anything else gives mode 1. For
    // example, flag 2 leads run to create both delegates.
    switch (mode) {
      case 1: this.mode = 2; break;
      case 2: this.mode = 3; break;
      default: this.mode = 1;
    }

    final boolean initWaitTime = AdsConfig.instance.flags.get(FlagKeys.initInBackground);

    // Both executor branches let the constructor return before the delegates exist; the inline
    // branch finishes init before returning.
    if (initWaitTime) {
      AdsExecutors.EXECUTOR.execute(this);
    } else {
      if (ExecutionPolicy.shouldRunAsync()) {
        AdsExecutors.EXECUTOR.execute(this);
      } else {
        this.run();
      }
    }
  }

  @Override
  public void attachView(View view) {
    final SignalProvider delegate = activeDelegate();

    if (delegate != null) {
      delegate.attachView(view);
    }
  }

  @Override
  public void recordEvent(int int0, int int1, int int2) {
    final SignalProvider delegate = activeDelegate();

    if (delegate != null) {
      // Queued events are replayed before this one, so the delegate sees them in the order they
      // were recorded.
      flushPending();
      delegate.recordEvent(int0, int1, int2);
    } else {
      pendingEvents.add(new Object[] {Integer.valueOf(int0), Integer.valueOf(int1), Integer.valueOf(int2)});
    }
  }

  @Override
  public String getSignal(Context context, String adUnit, View view) {
    return getSignalWithInput(context, adUnit, view, null);
  }

  @Override
  public String getSignalForActivity(Context context, View view, Activity activity) {
    final SignalProvider delegate = activeDelegate();

    if (delegate != null) {
      return delegate.getSignalForActivity(context, view, null);
    }
    return "";
  }

  @Override
  public String getSignalWithInput(Context context, String input, View view, Activity activity) {
    boolean initCompleted = false;

    // Block current thread when the init of gad signals has not been completed
    try {
      // Waits with no timeout until run has counted the latch down.
      initLatch.await();

      initCompleted = true;
    } catch (InterruptedException e) {
      Logger.error("Interrupted during GADSignals creation.", e);
    }

    if (initCompleted) {
      final SignalProvider delegate = activeDelegate();

      if (delegate != null) {
        flushPending();
        return delegate.getSignalWithInput(GadSignalsProvider.appContext(context), input, view, activity);
      }
    }

    return "";
  }

  @Override
  public String getSignalPlain(Context context) {
    boolean initCompleted = false;

    // Block current thread when the init of gad signals has not been completed
    try {
      initLatch.await();

      initCompleted = true;
    } catch (InterruptedException e) {
      Logger.error("Interrupted during GADSignals creation.", e);
    }

    if (initCompleted) {
      SignalProvider delegate = null;

      // Unlike activeDelegate, this reads the native delegate in mode 3. So in mode 3,
      // getSignalWithInput uses the web view delegate while this method uses the native one.
      if (mode == 2 || mode == 3) {
        delegate = secondaryDelegate.get();
      } else {
        delegate = primaryDelegate.get();
      }

      if (delegate != null) {
        flushPending();
        return delegate.getSignalPlain(GadSignalsProvider.appContext(context));
      }
    }

    return "";
  }

  @Override
  public void recordMotion(MotionEvent motionEvent) {
    final SignalProvider delegate = activeDelegate();

    if (delegate != null) {
      flushPending();
      delegate.recordMotion(motionEvent);
    } else {
      pendingEvents.add(new Object[] {motionEvent});
    }
  }

  public SignalProvider activeDelegate() {
    // Only mode 2 uses the native delegate; modes 1 and 3 use the web view one, which stays null
    // until run sets it.
    if (mode == 2) {
      return secondaryDelegate.get();
    }
    return primaryDelegate.get();
  }

  public void flushPending() {
    final SignalProvider delegate = activeDelegate();

    // Returns without locking when nothing is queued or no delegate exists yet; queued items stay
    // for a later flush.
    if (pendingEvents.isEmpty() || delegate == null) {
      return;
    }
    Object[] arguments;

    // Replay and clear run under the Vector's own lock, which its add calls also take, so an add
    // cannot slip in between them.
    synchronized (pendingEvents) {
    for (Object __args : pendingEvents) {
      arguments = (Object[]) __args;
      if (arguments.length == 1) {
        delegate.recordMotion((MotionEvent) arguments[0]);
      } else if (arguments.length == 3) {
        int x = ((Integer) arguments[0]).intValue();
        int y = ((Integer) arguments[1]).intValue();
        int z = ((Integer) arguments[2]).intValue();
        delegate.recordEvent(x, y, z);
      }
    }
    pendingEvents.clear();
    }
  }

  @Override
  public void run() {
    // try/finally count down latch.
    try {
      boolean isTestSignal = false;

      final boolean testMode = settings.testMode;
      final boolean isLiveSignal = AdsConfig.instance.flags.get(FlagKeys.disableTestSignals);

      // Test signals are used only when the settings ask for test mode and the flag does not
      // disable them.
      if (!isLiveSignal && testMode) {
        isTestSignal = true;
      }

      // Modes 1 and 3 create the web view delegate; modes 2 and 3 create the native one.
      if (mode != 2) {
        primaryDelegate.set(
          WebViewSignals.create(settings.adUnitId, appContext(context), isTestSignal, mode)
        );
      }

      if (mode != 1) {
        secondaryDelegate.set(NativeSignals.create(settings.adUnitId, appContext(context), isTestSignal));
      }
    } finally {
      initLatch.countDown();

      // Drops both references after init. run reads them, so it can only do its work once per
      // instance.
      context = null;
      settings = null;
    }
  }

  /** get application context from current context. If null, then it returns the current context */
  public static Context appContext(final Context context) {
    final Context appContext = context.getApplicationContext();

    return appContext != null ? appContext : context;
  }
}
