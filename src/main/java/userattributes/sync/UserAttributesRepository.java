/*
 * Holds what the user-attribute sync needs: preferences for the last-sync time, TTL and hash keys,
 * the network manager for the request, and a debouncer.
 */
package userattributes.sync;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.networkv2.ReactiveNetworkManager;
import com.instabug.library.util.TaskDebouncer;

import datasource.BaseDataSource;

import java.util.concurrent.TimeUnit;

public final class UserAttributesRepository extends BaseDataSource
{
    /**
     * The window is 2,000 ms, two seconds converted by TimeUnit; UserAttributesSyncFunction passes
     * every request observable through it.
     */
    public final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));

    public final PreferencesUtils preferences;
    public final ReactiveNetworkManager networkManager;

    public UserAttributesRepository(ReactiveNetworkManager networkmanager, PreferencesUtils preferencesutils)
    {
        preferences = preferencesutils;
        networkManager = networkmanager;
    }
}
