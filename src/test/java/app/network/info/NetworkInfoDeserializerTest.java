package app.network.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import logging.InternalLogger;
import model.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monitoring SDK's network-info reader: a stored network info comes back; unreadable text gives none. */
@RunWith(RobolectricTestRunner.class)
public class NetworkInfoDeserializerTest {
    @Test
    public void readsTheStoredNetworkInfoAndGivesNullForUnreadableText() {
        NetworkInfoDeserializer deserializer = new NetworkInfoDeserializer(new InternalLogger("test"));

        NetworkInfo info = (NetworkInfo) deserializer.deserialize(
                "{\"connectivity\":\"network_4G\",\"carrier_name\":\"Acme\",\"carrier_id\":42,\"cellular_technology\":\"LTE\"}");
        assertEquals(NetworkInfo.Connectivity.NETWORK_4G, info.getConnectivity());
        assertEquals("Acme", info.getCarrierName());
        assertEquals(Long.valueOf(42), info.getCarrierId());
        assertEquals("LTE", info.getCellularTechnology());

        assertNull(deserializer.deserialize("{\"connectivity\":\"no such network\"}"));
        assertNull(deserializer.deserialize("not json"));
    }
}
