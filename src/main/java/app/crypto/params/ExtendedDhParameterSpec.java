package app.crypto.params;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

/**
 * DH parameters extended with the subgroup order, a seed, a private value length and validation
 * parameters.
 */
public final class ExtendedDhParameterSpec extends DHParameterSpec {
    public final BigInteger  subgroupOrder;
    public final BigInteger  seed;
    public final int         privateValueLength;
    public DHValidationParameters validationParams;

    /**
     * constructor embedding an underlying set of DH parameters
     *
     * @param params parameters for the DH key pair.
     */
    public ExtendedDhParameterSpec(
            DHParameters   params) {
        super(params.getP(), params.getG(), params.getL());
        this.subgroupOrder = params.getQ();
        this.seed = params.getJ();
        this.privateValueLength = params.getM();
        this.validationParams = params.getValidationParameters();
    }

    /**
     * constructor taking an explicit set of parameters
     *
     * @param p the prime defining the field for the exchange
     * @param q the group order of the large prime group from p
     * @param g the generator for the initial group
     * @param j the multiple required to get from q to (p - 1)
     */
    public ExtendedDhParameterSpec(
            BigInteger p,
            BigInteger q,
            BigInteger g,
            BigInteger j) {
        // This constructor passes 0 as the private value length, keeps j in seed, and leaves
        // validationParams null.
        super(p, g, 0);
        this.subgroupOrder = q;
        this.seed = j;
        this.privateValueLength = 0;
    }

    /**
     * Rebuilds a DHParameters from this spec. After the four-argument constructor, both
     * privateValueLength and getL() are 0.
     */
    public final DHParameters toParameters() {
        return new DHParameters(
                getP(),
                getG(),
                subgroupOrder,
                privateValueLength,
                getL(),
                seed,
                validationParams);
    }
}
