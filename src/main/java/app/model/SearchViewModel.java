package app.model;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r0_2;

/**
 * The query starts as an empty string, so observers never see null before the first input.
 */
public final class SearchViewModel extends r0_2 {
    public final e0_2<Throwable> errors = new e0_2<>();
    public e0_2<String> query = new e0_2<>("");
}
