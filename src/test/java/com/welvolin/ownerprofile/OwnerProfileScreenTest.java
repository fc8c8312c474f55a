package com.welvolin.ownerprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.NavSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.chat.DriverChat;
import standin.server.StandInServers;

/**
 * The owner profile screen (OwnerProfileActivity) opened as the app's navigator opens it from a
 * car's detail, for the seeded Los Angeles owner: her name, completed rentals and her cars, read
 * from the stand-in car search's owners index.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerProfileScreenTest {

    @Before
    public void signIn() throws InterruptedException {
        // The driver's chat is started and connected, as the home screen leaves it; the owner has a chat account.
        DriverChat.signInWithOwner("user_1", "Olivia Owner");
    }

    @After
    public void tearDown() {
        DriverChat.close();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheOwnerWithHerCars() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerProfileActivity.class);
        intent.putExtra("OwnerId", "user_1");
        intent.putExtra("key_nav", NavSource.NAV_OWNER_DETAIL_FROM_CAR_DETAILS);
        OwnerProfileActivity screen;
        // The owners index answers once the screen is laid out, as over a real network: the screen
        // rounds the owner's photo by its view's height when the answer comes.
        synchronized (StandInServers.model()) {
            screen = Robolectric.buildActivity(OwnerProfileActivity.class, intent).setup().get();
        }
        OwnerProfileDetailFragment detail = (OwnerProfileDetailFragment) screen.getSupportFragmentManager().getFragments().get(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 200 && !shown.contains("Olivia Ortiz"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            shown.clear();
            texts(detail.getView(), shown);
        }
        assertTrue(shown.toString(), shown.contains("Olivia Ortiz"));
        assertEquals("Owner profile", detail.binding.toolbar.getTitle().getText().toString());
        // One completed rental of her cars (the driver's past rental of car_4).
        assertEquals("1", shown.get(shown.indexOf("Completed Rentals") + 1));
        assertEquals(4, detail.binding.carList.getAdapter().getItemCount());
        // each of her cars' rows shows its daily price
        androidx.recyclerview.widget.RecyclerView rows = detail.binding.carList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        java.util.TreeSet<String> prices = new java.util.TreeSet<>();
        for (int i = 0; i < 4; i++) {
            prices.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(com.lanletor.hyrecarandroid.R.id.rentRate)).getText().toString());
        }
        assertEquals("[$42.00, $45.00, $49.00, $52.00]", prices.toString());
        // the owner's chat presence is looked up once she has loaded: she can be messaged
        for (int i = 0; i < 200 && detail.getViewModel().isChannelAvailable.getValue() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.TRUE, detail.getViewModel().isChannelAvailable.getValue());
        // tapping her photo opens the chat with her
        detail.binding.ownerImage.performClick();
        Intent chat = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.welvolin.chat.views.MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user_1", chat.getStringExtra("USER_ID"));
    }
}
