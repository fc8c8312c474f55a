package app.allocation;

/**
 * Decimal places allowed in the pay-split inputs: dollarScale for amounts, percentScale for
 * percents (the scale of the banks' minimum values).
 */
public final class Scales {
    public final int dollarScale;
    public final int percentScale;

    public Scales(int dollarScale, int percentScale) {
        this.dollarScale = dollarScale;
        this.percentScale = percentScale;
    }
}
