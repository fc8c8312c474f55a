package app.ixlatec;

import com.google.gson.annotations.SerializedName;

/** A debit card of the link user in a pay distribution: its number and the label it shows. */
public final class CardDetails {
    @SerializedName("number")
    private final String number;
    @SerializedName("label")
    private final String label;

    public CardDetails(String number, String label) {
        this.number = number;
        this.label = label;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getLabel() {
        return this.label;
    }
}
