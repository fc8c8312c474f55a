/*
 * Backs a FutureBuilder.FutureImpl as its underlying AbstractFuture. While the future is pending,
 * its description shows the completer's tag, or notes that the completer was collected, read
 * through the future's weak reference.
 */
package app.drareto;

public final class PendingDescription extends AbstractFuture {
    public final FutureBuilder.FutureImpl outer;

    public PendingDescription(FutureBuilder.FutureImpl futureImpl) {
        this.outer = futureImpl;
    }

    @Override
    public final String pendingToString() {
        FutureBuilder.FutureImpl futureImpl = this.outer;
        FutureBuilder.Completer completer = (FutureBuilder.Completer) futureImpl.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.value + "]";
    }
}
