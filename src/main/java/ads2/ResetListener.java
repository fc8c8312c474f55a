/*
 * On reset, clears the owner's active flag and calls update(0L), both while holding the owner's
 * own lock.
 */
package ads2;

public final class ResetListener implements Callback2 {
    public final LockOwner owner;

    @Override
    public final void onReset() {
        LockOwner obj = this.owner;
        synchronized (obj) {
            obj.active = false;
            obj.update(0L);
        }
    }

    public ResetListener(LockOwner owner) {
        this.owner = owner;
    }
}
