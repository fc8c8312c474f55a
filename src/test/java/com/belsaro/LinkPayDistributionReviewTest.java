package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pay distribution review: the payroll already pays into a bank account, so the link API suggests
 * a split and waits; the driver opens the link item again, sees the suggested split and confirms
 * it, which submits it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPayDistributionReviewTest {

    @Test
    public void confirmingTheSuggestedSplitSubmitsIt() throws Exception {
        LinkSdkSession s = LinkSdkSession.reviewSuggestedSplit();
        assertEquals("awaiting_confirmation", LinkSdkSession.payDistributionStatus("gusto"));
        assertTrue(s.shown().toString(), s.shown().contains("Credit Union"));
        assertTrue(s.shown().toString(), s.shown().contains("25%"));
        s.sdk.findViewById(R.id.confirmButton).performClick();
        for (int i = 0; i < 200 && !"success".equals(LinkSdkSession.payDistributionStatus("gusto")); i++) {
            LinkSdkSession.step();
        }
        assertEquals("success", LinkSdkSession.payDistributionStatus("gusto"));
        assertEquals(LinkSdkSession.SPLIT, LinkSdkSession.account("gusto").get("pay_distribution_config"));
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
    }
}
