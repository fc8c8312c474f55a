package di;

import app.chat.ChatRepository;
import app.chat.SalesforceChatRepository;
import navigation.RemoteConfigSource;

/**
 * Parent values FeatureComponent exposes; each must be non-null or the matching accessor throws.
 */
public interface FeatureDependencies {
  RemoteConfigSource remoteConfig();

  SalesforceChatRepository getDataStore();

  ChatRepository getChatRepository();
}
