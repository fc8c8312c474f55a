package tokens;

import app.sync.ChangeLogsProvider;
import app.util.LoopBound;

/**
 * Where a changelog sync starts: from the stored token when there is one, else from the
 * provider's default timestamp; null when there is neither.
 */
public final class TokenBounds {
    private TokenBounds() {
    }

    public static LoopBound<String, Long> resolveLoopBound(ChangeLogsProvider provider) {
        String token = provider.getToken();
        if (token != null && token.length() > 0) {
            return new LoopBound.Success<>(token);
        }
        Long ts = provider.getDefaultTimestamp();
        if (ts != null) {
            return new LoopBound.ChangelogTimestamp<>(ts);
        }
        return null;
    }
}
