package app.view;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ViewRootsFinder {
    /**
     * Find all window root views that are currently being shown to the user.
     *
     * It reflectively grabs the list of all root views held by the window manager.  We then filter it down to
     * just the ones that are being shown and sort them by Z order.
     */
    public static List<View> findShownViewRoots() {
        List<View> views;
        try {
            // WindowManagerGlobal is a hidden platform class, so it is reached by name and
            // reflection. Any missing class, method or field becomes
            // UnsupportedOperationException.
            Class<?> wmgClass = Class.forName("android.view.WindowManagerGlobal");
            Object wmgInstance = wmgClass.getMethod("getInstance").invoke(null);

            // getDeclaredField looks only at the runtime class of the instance, not its
            // superclasses.
            Field rootsField = wmgInstance.getClass().getDeclaredField("mViews");
            rootsField.setAccessible(true);

            //noinspection unchecked
            views = (ArrayList<View>) rootsField.get(wmgInstance);
            if (views == null) {
                throw new UnsupportedOperationException("Retrieved null roots for screenshot capture.");
            }

            // Clone, filter, and sort the Views so that they are in Z order.
            ArrayList<View> topLevelViews = new ArrayList<>();
            // Reads the window manager's live list directly; only shown views are copied out.
            for (View view : views) {
                if (view.isShown()) {
                    topLevelViews.add(view);
                }
            }

            View[] rootArray = topLevelViews.toArray(new View[0]);
            // Ascending Z, so the topmost window ends up last. Object sorts are stable, so equal Z
            // keeps window manager order.
            Arrays.sort(
                    rootArray,
                    new Comparator<View>() {
                        @Override
                        public int compare(View lhs, View rhs) {
                            return Float.compare(lhs.getZ(), rhs.getZ());
                        }
                    });
            // Fixed-size list backed by the sorted array.
            return Arrays.asList(rootArray);
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | NoSuchFieldException
                | IllegalAccessException
                | InvocationTargetException
                | SecurityException e) {
            throw new UnsupportedOperationException(
                    "Failed to retrieve view roots from window manager", e);
        }
    }
}
