/*
 * Holds one ReactiveNetworkManager, built fresh in each constructor call; nothing here assigns the
 * static instance field.
 */
package analytics.upload2;

import com.instabug.library.networkv2.ReactiveNetworkManager;

public final class NetworkHolder
{
    /** Instance **/
    public static NetworkHolder    instance;
    /** Reactive network manager **/
    public final ReactiveNetworkManager networkManager;

    public NetworkHolder()
    {
        networkManager = new ReactiveNetworkManager();
    }
}
