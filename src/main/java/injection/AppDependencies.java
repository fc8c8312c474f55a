/*
 * Lists the objects the injection container takes from its host instead of building them itself.
 * ComponentImpl wraps each getter it needs in a provider that rejects null.
 */
package injection;

import bgc.analytics.AppSettings;
import app.bgc.flow.FlowNavigator;
import app.bgc.flow.ToolbarHolder;
import com.welvolin.bgc.data.BgcRepository;
import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastNotifier;
import promocode.PromoCodeProvider;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import app.toolbar.views.ImageButtonHolder;

public interface AppDependencies {
  RemoteConfigSource getRemoteConfig();

  ToastNotifier getConfigStore();

  ApolloClient getAuthApolloClient();

  SessionStore getUserManager();

  ToolbarHolder getCheckrHelper();

  FlowNavigator getBgcCheckrNavigator();

  ImageButtonHolder getFileStorage();

  AppSettings getAnalytics();

  BgcRepository getBgcRepository();

  PromoCodeProvider getCouponCodeProvider();
}
