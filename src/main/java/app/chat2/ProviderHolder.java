package app.chat2;

import app.chat.ChatRepository;

import io.reactivex.Single;

import java.util.Collections;

/**
 * Wraps a ChatRepository so it can be passed around as one value.
 */
public final class ProviderHolder {

  public final ChatRepository provider;

  public ProviderHolder(ChatRepository provider) {
    this.provider = provider;
  }

  /** Creates (or finds) the channel with the given user; emits its channel URL. */
  @SuppressWarnings("unchecked")
  public Single<String> createChannelWithUser(String userId) {
    return (Single<String>) provider.updateChannels(Collections.singletonList(userId));
  }
}
