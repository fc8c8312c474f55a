/*
 * Implements the MessagesParentComponent contract for one FragmentActivity. It wraps the activity
 * in an InstanceFactory, builds providers on top of it, and answers each component method either
 * from those providers or by forwarding to the parent FeatureDependencies. Providers wrapped in
 * DoubleCheck create their object at most once per component, on the first get(). Forwarded
 * repositories are fetched from the parent on every call and must not be null.
 */
package di;

import androidx.fragment.app.FragmentActivity;

import app.chat.ChatRepository;
import app.chat.SalesforceChatRepository;

import com.welvolin.chat.messages.di.MessagesParentComponent;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import app.forgotpassword.ProviderFactory;

import images.ImageProviderFactory;

import ads2.ActivityModule;
import app.injection.SdkProviderFactory;

import app.chat2.MessageNavigator;
import app.chat2.ProviderHolder;

import navigation.RemoteConfigSource;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import app.toolbar.views.ActionToolbarHolder;

import app.ui.widget.ToastNotifier;

import java.util.Objects;

public final class FeatureComponent implements MessagesParentComponent {

  public final ActionToolbarHolder coreDependencies;

  public final FeatureDependencies parent;

  public InstanceFactory activityHolder;

  public Provider<ToastNotifier> analyticsProvider;

  public Provider<MessageNavigator> featureProvider;

  public NavigatorProvider navigatorProvider;

  public Provider<ProviderHolder> imageProvider;

  public FeatureComponent(FeatureDependencies parent, FragmentActivity activity, ActionToolbarHolder coreDependencies) {
    this.coreDependencies = coreDependencies;
    this.parent = parent;

    // The activity is the root of the local graph; both activityModule and featureProvider are
    // built from this factory.
    Factory providerFactory = InstanceFactory.create(activity);
    this.activityHolder = (InstanceFactory) providerFactory;
    // Scoped, so the object built from the activity is shared by everything that depends on
    // activityModule, here analyticsProvider.
    Provider activityModule = DoubleCheck.provider(new ActivityModule(providerFactory, 1));

    analyticsProvider = DoubleCheck.provider(new SdkProviderFactory(activityModule, 1));
    InstanceFactory activityProviderFactory = this.activityHolder;
    // ProviderFactory case 3 is built directly from the activity factory, independent of
    // activityModule.
    featureProvider = DoubleCheck.provider(new ProviderFactory(activityProviderFactory, 3));
    NavigatorProvider bikeRepository;
    // navigatorProvider is not scoped: each of its get() calls asks the parent for the chat
    // repository again.
    this.navigatorProvider = bikeRepository = new NavigatorProvider(parent);
    // Scoped, so ImageProviderFactory's get() runs at most once even though navigatorProvider is
    // unscoped.
    imageProvider = DoubleCheck.provider(new ImageProviderFactory(bikeRepository, 1));
  }

  @Override
  public RemoteConfigSource remoteConfig() {
            return Objects.requireNonNull(this.parent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessageNavigator messageNavigator() {
          // Returns the same MessageNavigator each time, created lazily on the first call.
          return featureProvider.get();
  }

  @Override
  public ActionToolbarHolder featureStore() {
            // Returned exactly as passed to the constructor, with no null check.
            return this.coreDependencies;
  }

  @Override
  public ToastNotifier cacheStore() {
          return analyticsProvider.get();
  }

  @Override
  public SalesforceChatRepository messagesRepository() {
            // messagesRepository and messageStore both forward to the parent and throw
            // NullPointerException if it returns null.
            return Objects.requireNonNull(parent.getDataStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatRepository messageStore() {
            return Objects.requireNonNull(parent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts the parent's getChatRepository() to a Provider so it can feed the image provider
   * factory.
   */
  public static final class NavigatorProvider implements Provider<ChatRepository> {
    public final FeatureDependencies parent;

    public NavigatorProvider(FeatureDependencies parent) {
      this.parent = parent;
    }

    @Override
    public ChatRepository get() {
      return Objects.requireNonNull(parent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
