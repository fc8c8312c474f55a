package netcontrol;

import com.instabug.library.networkv2.ReactiveNetworkManager;
import com.instabug.library.util.TaskDebouncer;

import java.util.concurrent.TimeUnit;

/**
 * this holder holds two objects for the network module which are a ReactiveNetworkManager and TaskDebouncer
 */
public final class DebouncedNetworkHolder {

    /**
     * volatile, so a holder assigned on one thread is seen fully constructed by other threads.
     */
    public static volatile DebouncedNetworkHolder instance;

    public final ReactiveNetworkManager networkManager;
    public final TaskDebouncer debouncer;

    public DebouncedNetworkHolder() {
        networkManager = new ReactiveNetworkManager();
        // Debounce window is 2 seconds, passed as 2000 ms.
        debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2L));
    }

}
