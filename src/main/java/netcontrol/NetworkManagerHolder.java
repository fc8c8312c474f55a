package netcontrol;

import com.instabug.library.networkv2.ReactiveNetworkManager;

/**
 * this holder holds a ReactiveNetworkManager object to manage network across the sdk
 */
public final class NetworkManagerHolder {

    /**
     * Neither field is final, so both may be replaced after construction.
     */
    public static NetworkManagerHolder instance;
    public ReactiveNetworkManager networkManager;

    public NetworkManagerHolder() {
        networkManager = new ReactiveNetworkManager();
    }

}
