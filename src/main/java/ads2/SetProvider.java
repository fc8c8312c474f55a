/*
 * Returns a module's HashSet of values for kind 0, or a ConfigModule's SdkConfig for any other
 * kind. Either way it throws NullPointerException with a fixed message when the chosen value is
 * null.
 */
package ads2;

import java.util.HashSet;
import java.util.Objects;

public final class SetProvider implements Provider
{
    public final int kind;
    public final Object source;

    @Override
	public final Object get() {
		switch (this.kind) {
		case 0:
			HashSet values = ((SetModule) this.source).values;
			Objects.requireNonNull(values, "Cannot return null from a non-@Nullable @Provides method");
			return values;
		default:
			return provideSet((ConfigModule) source);
		}
	}

    /**
     * source must match kind: a SetModule for 0 and a ConfigModule otherwise, or get throws
     * ClassCastException.
     */
    public SetProvider(final Object source, final int kind) {
    	this.kind = kind;
        this.source = source;
    }

    public static SetProvider createFromModule(SetModule module) {
    	return new SetProvider(module, 0);
    }
    
    public static SdkConfig provideSet(
    		final ConfigModule module) {
        SdkConfig config = module.config;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
