/* Stand-in for the mobile-ads SDK's ad event parcel (a reward: its type and amount). */
package ads2;

public final class AdEvent {
    public final String type;
    public final int amount;

    public AdEvent(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
