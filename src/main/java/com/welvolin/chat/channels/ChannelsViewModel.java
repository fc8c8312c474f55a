/*
 * Holds chat inbox state. It keeps its injected dependencies, loads inbox texts from cached remote
 * config with a default fallback, and exposes channel lists through an Rx subject and LiveData. A
 * lazily built support channel uses those inbox texts. isAdaEnabled is decided by a remote value,
 * falling back to a resource. All state is created in the constructor, and ChannelListLoader,
 * ChannelListUpdater, ChannelRemoveTask and ChannelCallbacks write into its subject, LiveData and
 * list.
 */
package com.welvolin.chat.channels;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

import app.chat2.ChatNavigator;
import app.chat2.ToggleCallback;
import app.chat.ChatRepository;
import app.driver.SessionStore;
import kotlin.text.StringsKt;

import io.reactivex.subjects.BehaviorSubject;

import com.google.gson.Gson;
import com.welvolin.chat.channels.data.HcChannel;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.core.ResImage;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ChatInboxParentRemoet;
import com.lanletor.hyrecarandroid.R;

import navigation.RemoteConfigSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChannelsViewModel {
  public final ChatNavigator channelRepository;

  public final AppBuildConfig buildConfig;

  public final ChatRepository chatRepository;
  
  public final ToggleCallback channelStore;

  /**
   * ChannelCallbacks posts here: listOf(0) for a blank search and an empty list otherwise.
   */
  public final MutableLiveData<List<Integer>> unreadCounts;
  
  public final boolean isAdaEnabled;
  
  /**
   * Raw list from which ChannelRemoveTask deletes entries by channel id.
   */
  public final ArrayList channels;
  
  public final Lazy supportChannel;
  
  /**
   * Non-final and read by supportChannel only on its first access. Reassigning it before then
   * changes the support texts; afterwards it has no effect on them.
   */
  public ChatInboxParentRemoet inboxParent;
  
  public final BehaviorSubject<String> queryState;
  
  /**
   * Created without an initial value, so subscribers receive nothing until ChannelListLoader
   * pushes the first list.
   */
  public final BehaviorSubject<List<HcChannel>> channelsSubject;
  
  public final CompositeDisposable disposables;
  
  public final RemoteConfigSource remoteConfig;
  
  public final HcRes res;
  
  public final SessionStore settingsStore;

  public ChannelsViewModel(
          HcRes hcRes, ChatNavigator channelRepository, ChatRepository chatRepository, SessionStore settingsStore, AppBuildConfig buildConfig, RemoteConfigSource remoteConfig, ToggleCallback channelStore) {
    this.res = hcRes;
    this.channelRepository = channelRepository;
    this.chatRepository = chatRepository;
    this.settingsStore = settingsStore;
    this.buildConfig = buildConfig;
    this.remoteConfig = remoteConfig;
    this.channelStore = channelStore;

    // Falls back to default inbox texts when the cached config is missing or unparsable.
    ChatInboxParentRemoet remoet;
    try {
      // Any exception from the cache lookup, the JSON parse or the flag set falls through to the
      // default below. A null parse result counts too, since it throws on set_isDefault.
      CachedRCParams params = remoteConfig.getCachedRCParamAndUpdate("chat_inbox_parent");
      Object parsed = new Gson().fromJson(params.getValue(), ChatInboxParentRemoet.class);
      ((ChatInboxParentRemoet) parsed).set_isDefault(false);
      Intrinsics.checkNotNullExpressionValue(parsed,
              "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"chat_inbox_parent\")\n    Gson().fromJson(cachedParams.value,ChatInboxParentRemoet::class.java ).apply { _isDefault=false }\n  }");
      remoet = (ChatInboxParentRemoet) parsed;
    } catch (Exception e) {
      // Default built with every field at its default, so its isDefault flag is true, unlike a
      // parsed config that gets false set explicitly.
      remoet = new ChatInboxParentRemoet();
    }
    this.inboxParent = remoet;
    this.disposables = new CompositeDisposable();
    // The query stream starts with an empty string, so a new subscriber gets "" at once.
    this.queryState = BehaviorSubject.createDefault("");
    this.channelsSubject = BehaviorSubject.create();
    this.channels = new ArrayList<>();
    // Builds the pinned support channel on first access.
    final class SupportChannelInitializer extends Lambda implements Function0 {
      @Override
      public final Object invoke() {
        ChannelsViewModel viewModel = ChannelsViewModel.this;
        Objects.requireNonNull(viewModel);
        // Title, description and date are read when the lazy value is first requested. The date
        // then stays fixed in the cached list.
        ResImage image = new ResImage(R.drawable.ic_hc_support_full);
        String supportTitle = viewModel.inboxParent.getSupport_title();
        String supportDescription = viewModel.inboxParent.getSupport_description();
        Date date = new Date();
        return CollectionsKt.listOf(new HcChannel("ID_WELVOLIN_SUPPORT", image, date, supportTitle, supportDescription, 0, ""));
      }

      public SupportChannelInitializer() {
        super(0);
      }
    }
    // LazyKt.lazy is synchronized by default, so the one-element list is built once even if it is
    // first read from several threads.
    this.supportChannel = LazyKt.lazy(new SupportChannelInitializer());

    this.channelsLiveData = new MutableLiveData<>();
    this.unreadCounts = new MutableLiveData<>();
    String adaFlag = remoteConfig.getValue("ada_chatbot_enabled");
    // toBooleanStrictOrNull accepts only "true" or "false". Example: "True", "1" or a missing
    // value give null, and the R.bool.ada_enabled resource decides instead.
    Boolean adaEnabled = adaFlag == null ? null : StringsKt.toBooleanStrictOrNull(adaFlag);
    this.isAdaEnabled = adaEnabled == null ? res.getBoolean(R.bool.ada_enabled) : adaEnabled.booleanValue();
  }
  
  public final MutableLiveData<List<HcChannel>> channelsLiveData;
}
