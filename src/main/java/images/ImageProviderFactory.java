package images;

import app.chat.ChatRepository;
import app.chat2.ProviderHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory of the support-chat graph; kind 1: the holder over the chat repository its
 * provider gives.
 */
public final class ImageProviderFactory implements Factory<ProviderHolder> {
  public final Provider<?> dependency;
  public final int kind;

  public ImageProviderFactory(Provider<?> dependency, int kind) {
    this.dependency = dependency;
    this.kind = kind;
  }

  @Override
  public ProviderHolder get() {
    switch (kind) {
      case 1:
        return new ProviderHolder((ChatRepository) dependency.get());
      default:
        throw new AssertionError(kind);
    }
  }
}
