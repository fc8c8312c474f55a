package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServers;

/**
 * Pay distribution: the host hands the SDK a pay distribution config; connecting an account at a
 * link item that supports it writes the split there, and the host hears of its success.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPayDistributionTest {
    private static final String SPLIT = "{\"bank_account\":{\"bank_name\":\"Credit Union\",\"routing_number\":\"084101234\","
            + "\"account_number\":\"9876543210\",\"account_type\":\"checking\"},\"percent_allocation\":{\"value\":\"25\",\"min_value\":\"1\"}}";

    @Test
    public void connectingWritesTheHostsPayDistribution() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start("<BELSARO_CUSTOMIZATION_ID>", SPLIT);
        s.pick("grub");
        s.logIn("driver.grub@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("pd:grubhub"));
        Map<String, Object> account = null;
        for (Map<String, Object> a : StandInServers.model().linkAccounts.values()) {
            if ("grubhub".equals(a.get("link_item"))) account = a;
        }
        assertEquals(SPLIT, account.get("pay_distribution_config"));
        assertEquals("success", ((Map<?, ?>) account.get("pay_distribution")).get("status"));
    }
}
