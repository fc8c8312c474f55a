package app.ixlatec;

import com.google.gson.annotations.SerializedName;

/**
 * A bank account of the link user, as a pay distribution names it: the suggested allocations of
 * the link API carry it, and a pay-distribution request sends it back with each allocation.
 */
public final class BankAccount {
    @SerializedName("name")
    private final String name;
    @SerializedName("account_number")
    private final String accountNumber;
    @SerializedName("routing_number")
    private final String routingNumber;

    public BankAccount(String name, String accountNumber, String routingNumber) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.routingNumber = routingNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getRoutingNumber() {
        return this.routingNumber;
    }
}
