/*
 * Splitting iterator over a character sequence that also keeps a callback wrapper as its parser,
 * set once at construction.
 */
package ads2;

import app.elnobex.CallbackWrapper;

public final class ParsedSequence extends SplittingIterator {
    public final CallbackWrapper parser;

    public ParsedSequence(CallbackWrapper callbackWrapper, SplitterConfig splitterConfig, CharSequence charSequence) {
        super(splitterConfig, charSequence);
        this.parser = callbackWrapper;
    }
}
