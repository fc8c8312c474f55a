/*
 * Action run by updateUserAddress's doFinally, whatever the update's outcome. It writes the
 * requested state into the draft store's license-number slot, which BgcSubmitter later reads as
 * the second license value.
 */
package app.bgc.data;

import io.reactivex.functions.Action;

public final class StateSaveTask implements Action {
    public final BgcRepositoryImpl owner;

    public final String state;


    @Override
    public final void run() {
        BgcRepositoryImpl bgcRepositoryImpl = this.owner;
        String savedState = this.state;
        bgcRepositoryImpl.memCache.setLicenseNumber(savedState);
    }

    public StateSaveTask(BgcRepositoryImpl bgcRepositoryImpl, String state) {
        this.owner = bgcRepositoryImpl;
        this.state = state;
    }
}
