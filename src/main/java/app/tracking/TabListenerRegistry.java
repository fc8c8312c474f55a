/*
 * Tracks which TabLayouts have had a TabSelectionLogger attached, grouped under a class-name key.
 * findTabLayouts walks a view tree to collect TabLayouts. addListeners creates a logger for each
 * layout not already recorded under any key, hands it to the layout through a, and records the
 * pair in listenersByKey. removeListeners looks up a key's pairs and passes each still-reachable
 * logger back to its layout through k. The map is the only state, and it is shared by the add and
 * remove paths.
 */
package app.tracking;

import android.view.View;
import android.view.ViewGroup;

import ry.ListenerPair;
import app.ixredex.TabSelectionLogger;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class TabListenerRegistry {
    /**
     * Raw map from a class-name String to a List of ListenerPair; a key's list is created on that
     * key's first registration.
     */
    public final HashMap listenersByKey = new HashMap();

    /**
     * Returns null when rootView is neither a TabLayout nor a ViewGroup, and a possibly empty list
     * for any ViewGroup. A root that is itself a TabLayout is returned alone, without searching
     * its children.
     */
    public final List<TabLayout> findTabLayouts(View rootView) {
        ArrayList allTabLayouts = new ArrayList();
        if (rootView instanceof TabLayout) {
            allTabLayouts.add(rootView);
            return allTabLayouts;
        } else if (rootView instanceof ViewGroup) {
            ViewGroup vip = (ViewGroup) rootView;
            for (int i = 0; i < vip.getChildCount(); i++) {
                View child = vip.getChildAt(i);
                // A TabLayout child is collected without descending into it, so layouts nested
                // inside another TabLayout are not found.
                if (child instanceof TabLayout) {
                    allTabLayouts.add(child);
                } else if (child instanceof ViewGroup) {
                    List<TabLayout> results = findTabLayouts(child);
                    if (results != null) {
                        allTabLayouts.addAll(results);
                    }
                }
            }
            return allTabLayouts;
        } else {
            return null;
        }
    }

    /**
     * Does nothing for an unknown key or an empty list; a pair is skipped when either stored
     * reference is null or has been cleared.
     */
    public final void removeListeners(String className) {
        List list = (List) listenersByKey.get(className);
        if (list != null && list.size() > 0) {
            for (ListenerPair listenerPair : (List<ListenerPair>) list) {
                WeakReference wr1 = (WeakReference) listenerPair.first;
                WeakReference wr2 = (WeakReference) listenerPair.second;
                if (wr1 != null && wr2 != null) {
                    TabLayout tabLayout = (TabLayout) wr1.get();
                    TabSelectionLogger listener = (TabSelectionLogger) wr2.get();
                    if (tabLayout != null && listener != null) {
                        tabLayout.k(listener);
                    }
                }
            }
        }
    }

    public final void addListeners(List<TabLayout> tabLayouts, String className) {
        for (TabLayout tabLayout : tabLayouts) {

            // The duplicate check scans the lists under every key, so a layout already recorded
            // under one class name is not registered again under another. Entries whose layout
            // reference has been cleared never match.
            Collection registeredTabLayouts = listenersByKey.values();
            boolean alreadyRegistered = false;
            for (List list : (Iterable<List>) registeredTabLayouts) {
                for (ListenerPair listenerPair : (List<ListenerPair>) list) {
                    WeakReference wr1 = (WeakReference) listenerPair.first;
                    TabLayout directTabLayout = (TabLayout) wr1.get();
                    if (directTabLayout != null && directTabLayout.equals(tabLayout)) {
                        alreadyRegistered = true;
                        break;
                    }
                }
                if (alreadyRegistered == true) {
                    break;
                }
            }

            if (alreadyRegistered == false) {
                // Keeps the text after the last dot, so "app.ui.HomeActivity" gives
                // "HomeActivity"; with no dot, lastIndexOf returns -1 and the whole string is
                // kept.
                String tabLayoutClassName = className.substring(className.lastIndexOf(".") + 1);
                TabSelectionLogger listener = new TabSelectionLogger(tabLayoutClassName);
                tabLayout.a(listener);
                // The first registration for a key creates and stores a one-element list; later
                // ones append to the existing list.
                List<ListenerPair> list = (List) listenersByKey.get(className);
                if (list == null) {
                    List<ListenerPair> listOfTabLayout = new ArrayList<>();
                    listOfTabLayout.add(new ListenerPair(tabLayout, listener));
                    listenersByKey.put(className, listOfTabLayout);
                } else {
                    list.add(new ListenerPair(tabLayout, listener));
                }
            }
        }
    }
}
