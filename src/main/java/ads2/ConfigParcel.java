/*
 * Parcelable configuration that carries a format, count, size and time limits, a key, a policy and
 * a trigger. The index constructor looks each stored index up in a value table and leaves context
 * null. The name constructor derives the indices from a ConfigFormat and two names. writeToParcel
 * writes the indices, not the looked-up values, as numbered fields 1 to 7.
 */
package ads2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import geometry.TextViewColors;
import parcels.ParcelableBase;
import util2.TriggerValues;

import com.welvolin.profile.ProofOfResidencyMapper;

public final class ConfigParcel extends ParcelableBase {

    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();

    /**
     * Set only by the name constructor; the index constructor leaves it null, and writeToParcel
     * never writes it.
     */
    public final Context context;

    public final int formatIndex;

    public final ConfigFormat format;

    public final int countLimit;

    public final int sizeLimit;

    public final int timeLimit;

    public final String key;

    public final int policyIndex;

    public final int policy;

    public final int triggerIndex;

    /**
     * Every index must lie within its table (ConfigFormat.values(), PolicyValues.all(),
     * TriggerValues.ALL), or construction throws ArrayIndexOutOfBoundsException.
     */
    public ConfigParcel(int formatIndex, int countLimit, int sizeLimit, int timeLimit, String key, int policyIndex, int triggerIndex) {
        ConfigFormat[] values = ConfigFormat.values();
        int[] policies = PolicyValues.all();
        int[] triggers = (int[]) TriggerValues.ALL.clone();
        this.context = null;
        this.formatIndex = formatIndex;
        this.format = values[formatIndex];
        this.countLimit = countLimit;
        this.sizeLimit = sizeLimit;
        this.timeLimit = timeLimit;
        this.key = key;
        this.policyIndex = policyIndex;
        this.policy = policies[policyIndex];
        this.triggerIndex = triggerIndex;
        int trigger = triggers[triggerIndex];
    }

    public ConfigParcel(Context context, ConfigFormat format, int countLimit, int sizeLimit, int timeLimit, String key, String policyName, String triggerName) {
        ConfigFormat.values();
        this.context = context;
        this.formatIndex = format.ordinal();
        this.format = format;
        this.countLimit = countLimit;
        this.sizeLimit = sizeLimit;
        this.timeLimit = timeLimit;
        this.key = key;
        // "oldest" gives policy 1. Any other name, for example "newest" or null, fails both
        // "oldest" and the combined test and gives policy 2.
        this.policy = "oldest".equals(policyName) ? 1 : !"".equals(policyName) && "".equals(policyName) ? 3 : 2;
        // policyIndex, not policy, is what gets written to the parcel. With policy 2 it is 1.
        this.policyIndex = this.policy - 1;
        "onAdClosed".equals(triggerName);
        // On this path the trigger index is always 0, whatever triggerName holds.
        this.triggerIndex = 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position is passed along with the last field to writeParcelBlock.
        int header = TextViewColors.beginObjectHeader(parcel, 20293);
        // Fields 1 to 4 and 6 are ints, and each is written after a header with its field number
        // and a length of 4.
        TextViewColors.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.formatIndex);
        TextViewColors.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.countLimit);
        TextViewColors.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sizeLimit);
        TextViewColors.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.timeLimit);
        // The key goes in as field 5 through writeString, so it gets no explicit header call here.
        TextViewColors.writeString(parcel, 5, this.key);
        TextViewColors.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.policyIndex);
        // Writes field 7, the trigger index, in one call that also receives the header position
        // from the start.
        ProofOfResidencyMapper.writeParcelBlock(parcel, 7, 4, this.triggerIndex, parcel, header);
    }
}
