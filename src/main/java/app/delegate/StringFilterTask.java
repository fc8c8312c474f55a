/*
 * Filters the stored text with DefaultRequestConfig and passes the result to StringAction. The
 * text is fixed at construction, so every run processes the same value.
 */
package app.delegate;

import com.instabug.library.util.filters.Filters;

import requests.DefaultRequestConfig;
import strings.StringAction;

public final class StringFilterTask implements Runnable {
    public final String text;

    @Override
    public final void run() {
        Filters.applyOn(text)
                .apply(new DefaultRequestConfig())
                .thenDo(new StringAction());
    }

    public StringFilterTask(String text) {
        this.text = text;
    }
}
