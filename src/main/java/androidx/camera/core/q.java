/*
 * Picks cameras by running their infos through an ordered set of o_2 filters. The shared instances
 * b and c each hold a single LensFacingCameraFilter, with lens facing 0 and 1 respectively. a()
 * gathers each camera's info, filters the infos through b(), and keeps the cameras whose info
 * survives. d() returns the first of those cameras, and c() reports the one lens-facing value the
 * filters require.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import camerafilters.LensFacingCameraFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class q {
    public static final q b;
    public static final q c;
    /**
     * The insertion order of this LinkedHashSet fixes the order in which b() applies the filters.
     */
    public LinkedHashSet<o_2> a;

    static {
        LinkedHashSet<o_2> backFilters = new LinkedHashSet<>();
        backFilters.add(new LensFacingCameraFilter(0));
        b = new q(backFilters);
        LinkedHashSet<o_2> frontFilters = new LinkedHashSet<>();
        frontFilters.add(new LensFacingCameraFilter(1));
        c = new q(frontFilters);
    }

    public q(LinkedHashSet<o_2> linkedHashSet) {
        this.a = linkedHashSet;
    }

    public final LinkedHashSet<CameraInternal> a(LinkedHashSet<CameraInternal> cameras) {
        ArrayList<p_2> infos = new ArrayList<>();
        Iterator<CameraInternal> it = cameras.iterator();
        while (it.hasNext()) {
            infos.add(it.next().getCameraInfo());
        }
        List<p_2> filteredInfos = b(infos);
        LinkedHashSet<CameraInternal> result = new LinkedHashSet<>();
        for (CameraInternal camera : cameras) {
            // Membership is tested with equals on the infos, and the result keeps the order of the
            // input set rather than the order the filters return.
            if (filteredInfos.contains(camera.getCameraInfo())) {
                result.add(camera);
            }
        }
        return result;
    }

    public final List<p_2> b(List<p_2> list) {
        List filtered = new ArrayList(list);
        Iterator<o_2> it = this.a.iterator();
        while (it.hasNext()) {
            // Each filter sees only the previous filter's output, wrapped as unmodifiable, so it
            // must return a list instead of editing the one it was given.
            filtered = it.next().b(Collections.unmodifiableList(filtered));
        }
        // Removes anything a filter added that was not in the input; for input [A, B] and a filter
        // that returns [B, C], the result is [B].
        filtered.retainAll(list);
        return filtered;
    }

    public final Integer c() {
        Iterator<o_2> it = this.a.iterator();
        // Stays null when no LensFacingCameraFilter is present; repeated equal values are allowed,
        // so 0 and 0 give 0, while 0 and 1 throw.
        Integer lensFacing = null;
        while (it.hasNext()) {
            o_2 next = it.next();
            if (next instanceof LensFacingCameraFilter) {
                Integer current = ((LensFacingCameraFilter) next).lensFacing;
                if (lensFacing == null) {
                    lensFacing = current;
                } else if (!lensFacing.equals(current)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return lensFacing;
    }

    public final CameraInternal d(LinkedHashSet<CameraInternal> cameras) {
        // The first camera that survives, in the input's iteration order; if none survives, an
        // IllegalArgumentException is thrown.
        Iterator<CameraInternal> it = a(cameras).iterator();
        if (it.hasNext()) {
            return it.next();
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
