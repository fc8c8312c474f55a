package executor;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Binds the executor the auth navigator posts fragment changes on: the main thread.
 */
public final class ExecutorModule implements Factory<Executor> {
    public static final ExecutorModule executor = new ExecutorModule();

    @Override
    public Executor get() {
        Handler handler = new Handler(Looper.getMainLooper());
        return command -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        };
    }
}
