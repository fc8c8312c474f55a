/*
 * Video controller source that never supplies a controller: getVideoController always returns
 * null. Shared through INSTANCE.
 */
package ads2;

public final class NullVideoControllerProvider implements VideoControllerSource {

    public static final NullVideoControllerProvider INSTANCE = new NullVideoControllerProvider();

    @Override
    public final VideoControllerHandle getVideoController() {
        return null;
    }
}
