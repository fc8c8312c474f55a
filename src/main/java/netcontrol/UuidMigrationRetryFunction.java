/*
 * Maps a retry attempt number to the next step of the UUID migration retry. While settings still
 * call for the migration request, it returns an r0_2 built from a delay and the computation
 * scheduler; otherwise it returns an Observable error carrying a networkv2.d_2.
 */
package netcontrol;

import com.instabug.library.settings.SettingsManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rc0.r0_2;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class UuidMigrationRetryFunction implements Function {

    public UuidMigrationRetryFunction() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast fails unless an Integer arrives, and a null Integer fails on unboxing in
        // Math.pow.
        Integer integer = (Integer) o;
        boolean manual = SettingsManager.getInstance().shouldMakeUUIDMigrationRequest();

        if (manual) {
            // wait e^attempt seconds before retrying
            long delay = (long) (Math.pow(Math.E, integer));
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Math.max keeps the delay at least 0, the value a negative attempt already truncates
            // to.
            return RxJavaPlugins.onAssembly(new r0_2(Math.max(delay, 0L), scheduler));

        }
        return Observable.error(new com.instabug.library.networkv2.d_2());
    }
}
