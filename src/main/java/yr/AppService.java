package yr;

/**
 * The app-wide service the home screen's graph hands on (app.home.di.AppComponent.getAppService);
 * nothing in the tree calls a member of it, so it has none.
 */
public interface AppService {
}
