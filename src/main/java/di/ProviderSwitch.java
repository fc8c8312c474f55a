package di;

import adapters.DateTimeAdapter;
import adapters.IdAdapter;

import androidx.fragment.app.FragmentActivity;

import cache.ApolloCache;
import cache.CacheStore;

import app.chat.InAppAlertSource;

import com.apollographql.apollo.ApolloClient;

import com.welvolin.graphql.api.type.CustomType;
import com.stripe.android.Stripe;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.Factory;

import app.chat2.ChatParentHolder;

import navigation.RemoteConfigSource;

import okhttp3.OkHttpClient;

import payment.PaymentRepository;
import app.payments.StripePaymentRepository;

import javax.inject.Provider;

import rental.cancel.ui.CancelRentalNavigator;

import kotlin.jvm.internal.Intrinsics;

import ads2.RunnableCallable;
import shared.StageConfig;
import shared.TaskExecutor;
import shared.TaskFuture;
import shared.TaskGraph;
import shared.TaskStage;
import ads2.ThrowingRunnable;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * One class serves two roles: caseIndex 0 to 3 picks a two-provider factory in get(), while the
 * TaskGraph constructors set 4 and use the stage methods.
 */
public final class ProviderSwitch implements Factory {
    public final Object secondProvider;
    public final Object firstProvider;
    // 0 to 3 select what get() builds; 4 marks an instance used for task stages
    public int caseIndex;

  /**
   * Only valid on an instance built with a TaskGraph; otherwise the cast of secondProvider throws
   * ClassCastException.
   */
  public final TaskStage stageFromCallable(Callable callable, TaskExecutor executor) {
    return new TaskStage((TaskGraph) this.secondProvider, this.firstProvider, TaskGraph.DEFAULT, Collections.emptyList(), executor.submit(callable));
  }

  /**
   * Argument order is first, second, index; get() casts each provider to the type its case
   * expects, so swapping them fails at get() time.
   */
  public ProviderSwitch(final Provider firstProvider, final Provider secondProvider, final int caseIndex) {
      this.caseIndex = caseIndex;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
    }

  public final TaskStage stageFromAction(ThrowingRunnable action, TaskExecutor executor) {
    return stageFromCallable(new RunnableCallable(action), executor);
  }

  /**
   * Wraps an existing future without submitting new work, unlike stageFromCallable.
   */
  public final TaskStage stageFromFuture(TaskFuture future) {
    return new TaskStage((TaskGraph) this.secondProvider, this.firstProvider, TaskGraph.DEFAULT, Collections.emptyList(), future);
  }

  @Override
  public final Object get() {
    switch (caseIndex) {
    case 0:
        InAppAlertSource alertsRepository = (InAppAlertSource) ((Provider) firstProvider).get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(alertsRepository, "alertsRepository");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new ChatParentHolder(alertsRepository, remoteConfig);
    case 1:
        Stripe stripe = (Stripe) ((Provider) firstProvider).get();
        PaymentRepository remoteSource = (PaymentRepository) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(stripe, "stripe");
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        return new StripePaymentRepository(stripe, remoteSource);
    case 2:
        FragmentActivity appCompatActivity = (FragmentActivity) ((Provider) firstProvider).get();
        AppNavigator appNavigator = (AppNavigator) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        return new CancelRentalNavigator(appCompatActivity, appNavigator);
    // Index 3 and any other value, including 4, fall through here and build the GraphQL client;
    // calling get() on a task-stage instance casts its TaskGraph to a Provider and throws.
    default:
        OkHttpClient okHttpClient = (OkHttpClient) ((Provider) firstProvider).get();
        CacheStore cacheStore = (CacheStore) ((Provider) secondProvider).get();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(cacheStore, "cacheStore");
        ApolloClient.Builder builder = new ApolloClient.Builder();
        builder.serverUrl(com.lanletor.coremodule.core.ServerSettings.url("https://api.rental.example"));
        // Cache and type adapters go on before build(), as the builder is read only there.
        builder.cache = new ApolloCache(cacheStore);
        builder.okHttpClient(okHttpClient);
        CustomType dateTime = CustomType.DATETIME;
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
        builder.customTypeAdapters.put(dateTime, dateTimeAdapter);
        CustomType id2 = CustomType.ID;
        IdAdapter idAdapter = new IdAdapter();
        builder.customTypeAdapters.put(id2, idAdapter);
        return builder.build();
    }
    }

  public ProviderSwitch(TaskGraph taskGraph, Object input) {
      caseIndex = 4;
      this.secondProvider = taskGraph;
      this.firstProvider = input;
  }

  /**
   * config is ignored; this behaves exactly like the two-argument constructor.
   */
  public ProviderSwitch(TaskGraph taskGraph, Object input, StageConfig config) {
      this(taskGraph, input);
  }
}
