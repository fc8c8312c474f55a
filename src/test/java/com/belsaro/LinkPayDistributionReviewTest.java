package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServers;

/**
 * Pay distribution review: the payroll already pays into a bank account, so the link API suggests
 * a split and waits; the driver opens the link item again, sees the suggested split and confirms
 * it, which submits it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPayDistributionReviewTest {
    private static final String SPLIT = "{\"bank_account\":{\"bank_name\":\"Credit Union\",\"routing_number\":\"084101234\","
            + "\"account_number\":\"9876543210\",\"account_type\":\"checking\"},\"percent_allocation\":{\"value\":\"25\",\"min_value\":\"1\"}}";

    @Test
    public void confirmingTheSuggestedSplitSubmitsIt() throws Exception {
        LinkSdkSession first = new LinkSdkSession().start("<BELSARO_CUSTOMIZATION_ID>", SPLIT);
        first.pick("gust");
        first.logIn("payroll.deposit@example.com", "driver-pass-1");
        first.awaitDestination(R.id.linkItemSuccessFragment, 20);
        Map<String, Object> account = gustoAccount();
        assertEquals("awaiting_confirmation", ((Map<?, ?>) account.get("pay_distribution")).get("status"));

        LinkSdkSession s = new LinkSdkSession().start("<BELSARO_CUSTOMIZATION_ID>", SPLIT);
        s.pick("gust", R.id.payDistributionReviewFragment);
        assertTrue(s.shown().toString(), s.shown().contains("Credit Union"));
        assertTrue(s.shown().toString(), s.shown().contains("25%"));
        s.sdk.findViewById(R.id.confirmButton).performClick();
        for (int i = 0; i < 200 && !"success".equals(((Map<?, ?>) gustoAccount().get("pay_distribution")).get("status")); i++) {
            LinkSdkSession.step();
        }
        assertEquals("success", ((Map<?, ?>) gustoAccount().get("pay_distribution")).get("status"));
        assertEquals(SPLIT, gustoAccount().get("pay_distribution_config"));
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
    }

    private static Map<String, Object> gustoAccount() {
        Map<String, Object> account = null;
        for (Map<String, Object> a : StandInServers.model().linkAccounts.values()) {
            if ("gusto".equals(a.get("link_item"))) account = a;
        }
        return account;
    }
}
