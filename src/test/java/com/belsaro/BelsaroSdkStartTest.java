package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The link SDK as the connect screen starts it: Belsaro.init with the plugin key, the stand-in
 * host and the driver's link token from the backend, then startSDK, which opens
 * BelsaroMainActivity on its intro and then the employer search against the stand-in link API.
 */
@RunWith(RobolectricTestRunner.class)
public class BelsaroSdkStartTest {

    @Test
    public void searchingAndPickingAnEmployerFromTheCustomizedIntroOpensItsLogin() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        for (int i = 0; i < 400 && !s.shown().toString().contains("Connect your work account"); i++) LinkSdkSession.step();
        assertEquals(R.id.introFragment, s.destination());
        // The intro's title comes from the customization the stand-in link API serves.
        assertTrue(s.shown().toString(), s.shown().toString().contains("Connect your work account"));
        s.sdk.findViewById(R.id.continueButton).performClick();
        s.awaitDestination(R.id.listFragment, 10);
        assertEquals(R.id.listFragment, s.destination());
        assertEquals(Arrays.asList(), s.listener.calls);

        ((android.widget.EditText) s.sdk.findViewById(R.id.searchEditText)).setText("lyf");
        for (int i = 0; i < 400 && !(s.shown().contains("Lyft") && !s.shown().contains("Uber")); i++) LinkSdkSession.step();
        List<String> shown = s.shown();
        assertTrue(shown.toString(), shown.contains("Lyft") && !shown.contains("Uber"));
        androidx.recyclerview.widget.RecyclerView list = s.sdk.findViewById(R.id.linkItemsRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        s.awaitDestination(R.id.linkItemLoginFragment, 10);
        assertEquals(R.id.linkItemLoginFragment, s.destination());
        assertTrue(s.shown().toString(), s.shown().contains("Lyft"));
    }
}
