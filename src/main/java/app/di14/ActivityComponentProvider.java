package app.di14;

/** Supplies an AppComponent. */
public interface ActivityComponentProvider {

  /**
   * A PhoneVerifComponent can be returned here, since it implements AppComponent.
   */
  AppComponent getActivityComponent();
}
