/*
 * Function step that prepares a session, optionally registers it for tracking, and then builds and
 * returns the source component. Its input is ignored, and when the options ask for a reset, the
 * reset runs before initialize.
 */
package ads2;

public final class FinishingFunction implements Function {

  public final Session session;

  public final Storage options;

  public final BaseComponent source;

  public FinishingFunction(Session session, Storage options, 
      BaseComponent source) {
    this.session = session;
    this.options = options;
    this.source = source;
  }

  @Override
  public final Object apply(Object _unused) {
    if (options.requiresReset) {
      session.resetState();
    }
    session.initialize();
    if (ConfigRegistry.INSTANCE.flags.get(Flags.KEY).booleanValue()) {
      services.AppComponents.INSTANCE.sessionTracker.track(session);
    }
    return source.build();
  }
}
