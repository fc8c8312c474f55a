/*
 * Contract for mapping a list of camera infos to another list; each implementation exposes a
 * FilterId.
 */
package androidx.camera.core;

import camerafilters.FilterId;
import camerafilters.Token;

import java.util.List;

public interface o_2 {
    public static final Token a = begin$a();

    List<p_2> b(List<p_2> list);

    FilterId a();

    static Token begin$a() {
        return new Token(new Object());
    }
}
