package com.lanletor.hyrecarandroid;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import com.lanletor.coremodule.core.ServerSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void resourcesAndSettingReachTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Rentals", context.getString(R.string.app_name));
        System.setProperty(ServerSettings.PROPERTY, "http://127.0.0.1:1234/");
        try {
            assertEquals("http://127.0.0.1:1234/v1/x", ServerSettings.url("https://api.example/v1/x"));
        } finally {
            System.clearProperty(ServerSettings.PROPERTY);
        }
    }
}
