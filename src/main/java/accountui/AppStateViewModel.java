package accountui;

import androidx.lifecycle.ViewModel;

/**
 * State of the connecting loader (LoadingCircle): PD mode shows the single ring, a pay-distribution update (isPdRestart) and
 * the finish pick its later phases; defaults: phase 1 lasts 30 seconds, both phases 90 seconds.
 */
public final class AppStateViewModel extends ViewModel {
  public boolean isPdMode;
  public boolean isPdAnimation;
  public boolean isPdRestart;
  public boolean isFinished;
  public boolean skipFadeIn;
  public int phase1Seconds = 30;
  public int phase2Seconds = 90;
}
