/*
 * Exposes the boolean flag measurement.upload.file_lock_state_check with default false, built once
 * at class load from the default FlagStore; isEnabled reads it on every call.
 */
package app.measurement.proto;

public final class FileLockStateFlag implements FileLockStateConfig {
    public static final FlagValue FILE_LOCK_STATE_CHECK;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagStore.getDefault());
        FILE_LOCK_STATE_CHECK = (FlagValue) flagFactory.createBoolean("measurement.upload.file_lock_state_check", false);
        flagFactory.createLong("measurement.id.upload.file_lock_state_check", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) FILE_LOCK_STATE_CHECK.get();
    }
}
