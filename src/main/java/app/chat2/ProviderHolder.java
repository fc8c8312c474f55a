package app.chat2;

import app.chat.ChatRepository;

/**
 * Wraps a ChatRepository so it can be passed around as one value.
 */
public final class ProviderHolder {

  public final ChatRepository provider;

  public ProviderHolder(ChatRepository provider) {
    this.provider = provider;
  }
}
