package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pay distribution: the host hands the SDK a pay distribution config; connecting an account at a
 * link item that supports it writes the split there, and the host hears of its success.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPayDistributionTest {

    @Test
    public void connectingWritesTheHostsPayDistribution() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start("<BELSARO_CUSTOMIZATION_ID>", LinkSdkSession.SPLIT);
        s.pick("grub");
        s.logIn("driver.grub@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("pd:grubhub"));
        Map<String, Object> account = LinkSdkSession.account("grubhub");
        assertEquals(LinkSdkSession.SPLIT, account.get("pay_distribution_config"));
        assertEquals("success", ((Map<?, ?>) account.get("pay_distribution")).get("status"));
    }
}
