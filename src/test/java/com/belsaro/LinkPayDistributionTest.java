package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServers;

/**
 * Pay distribution: the host hands the SDK a pay distribution config. Connecting an account at a
 * link item that supports it writes the split there, and the host hears of its success. Where the
 * payroll already pays into a bank account, the link API suggests a split (a new account taking 25
 * percent off the deposit account) and waits: the driver opens the link item again and confirms the
 * suggestion, or opens the edit screen, changes the split (by percent or by amount) and submits it;
 * a split the screen's rules refuse is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPayDistributionTest {
    /** Each test connects the payroll afresh (and leaves no account there for later tests). */
    @Before
    @After
    public void forgetThePayrollAccount() {
        if (StandInServers.model() != null) StandInServers.model().linkAccounts.values().removeIf(a -> "gusto".equals(a.get("link_item")));
    }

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

    @Test
    public void editingTheSplitSubmitsIt() throws Exception {
        LinkSdkSession s = openEdit();
        inputs(s).get(0).setText("40");
        LinkSdkSession.settle();
        s.sdk.findViewById(R.id.pdsConfirm).performClick();
        for (int i = 0; i < 200 && !"success".equals(LinkSdkSession.payDistributionStatus("gusto")); i++) LinkSdkSession.step();
        assertEquals("success", LinkSdkSession.payDistributionStatus("gusto"));
        List<?> sent = (List<?>) LinkSdkSession.account("gusto").get("pay_distribution_allocations");
        assertEquals("percent", ((Map<?, ?>) sent.get(0)).get("type"));
        assertEquals("40", ((Map<?, ?>) sent.get(0)).get("value"));
        assertEquals(60.0, Double.parseDouble((String) ((Map<?, ?>) sent.get(1)).get("value")), 0.001);
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
    }

    @Test
    public void aSplitByAmountLeavesTheRestToTheRemainder() throws Exception {
        LinkSdkSession s = openEdit();
        s.sdk.findViewById(R.id.ammountButton).performClick();
        LinkSdkSession.settle();
        inputs(s).get(0).setText("150");
        LinkSdkSession.settle();
        s.sdk.findViewById(R.id.pdsConfirm).performClick();
        for (int i = 0; i < 200 && !"success".equals(LinkSdkSession.payDistributionStatus("gusto")); i++) LinkSdkSession.step();
        List<?> sent = (List<?>) LinkSdkSession.account("gusto").get("pay_distribution_allocations");
        assertEquals("amount", ((Map<?, ?>) sent.get(0)).get("type"));
        assertEquals("150", ((Map<?, ?>) sent.get(0)).get("value"));
        assertEquals("remainder", ((Map<?, ?>) sent.get(1)).get("value"));
    }

    @Test
    public void percentsNotMakingAHundredOrUnderTheMinimumAreNotSent() throws Exception {
        LinkSdkSession s = openEdit();
        inputs(s).get(1).setText("50");
        assertRefused(s, "The percentages must add up to 100");
        // A value under the minimum is named before the total.
        inputs(s).get(0).setText("0");
        assertRefused(s, "Credit Union can't get less than 1%");
    }

    @Test
    public void aDigitTypedAfterThePercentSignResetsTheInput() throws Exception {
        LinkSdkSession s = openEdit();
        inputs(s).get(0).setText("25%5");
        LinkSdkSession.settle();
        assertEquals("0%", inputs(s).get(0).getText().toString());
        assertEquals(R.id.payDistributionEditFragment, s.destination());
    }

    private static void assertRefused(LinkSdkSession s, String message) throws Exception {
        LinkSdkSession.settle();
        s.sdk.findViewById(R.id.pdsConfirm).performClick();
        LinkSdkSession.settle();
        assertEquals(message, ((TextView) s.sdk.findViewById(R.id.errorMessageHolder)).getText().toString());
        assertEquals(R.id.payDistributionEditFragment, s.destination());
        assertEquals("awaiting_confirmation", LinkSdkSession.payDistributionStatus("gusto"));
    }

    /** Connects a payroll that suggests a split, then opens the edit screen from its review. */
    private static LinkSdkSession openEdit() throws Exception {
        LinkSdkSession s = LinkSdkSession.reviewSuggestedSplit();
        s.sdk.findViewById(R.id.editPDAllocations).performClick();
        LinkSdkSession.settle();
        assertEquals(R.id.payDistributionEditFragment, s.destination());
        return s;
    }

    /** The split's inputs, in the list's order: the new account, then the deposit account. */
    private static List<EditText> inputs(LinkSdkSession s) {
        List<EditText> fields = new ArrayList<>();
        LinkSdkSession.edits(s.sdk.findViewById(R.id.bankInputList), fields);
        assertEquals(2, fields.size());
        return fields;
    }
}
