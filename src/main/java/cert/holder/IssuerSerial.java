package cert.holder;

import asn1.x509.extension.EncodingHelpers;

/**
 * Issuer and serial pair with an optional unique id, encoded as a two- or three-element sequence.
 */
public final class IssuerSerial extends qi0.m_2
{
    public GeneralNames   issuer;
	public qi0.k_2  serialNumber;
    public qi0.o0_2       issuerUid;

	/**
	 * Unwraps the tagged object as a sequence; the instance check can never match a sequence, so a
	 * new object is always built.
	 */
	public static IssuerSerial getInstance(
        qi0.z_2     obj,
        boolean        explicit)
    {
        qi0.s seq = qi0.s.E(obj, explicit);
        Object candidate = seq;

        if (candidate instanceof IssuerSerial)
        {
            return (IssuerSerial)candidate;
        }
        else if (seq != null)
        {
            return new IssuerSerial(qi0.s.C(seq));
        }

		return null;
    }

	public IssuerSerial(
        qi0.s  seq)
    {
        if (seq.size() != 2 && seq.size() != 3)
        {
            throw new IllegalArgumentException(EncodingHelpers.appendSize(seq, androidx.camera.core.m0_2.c("Bad sequence size: ")));
        }

		this.issuer = GeneralNames.getInstance(seq.F(0));
        this.serialNumber = qi0.k_2.C(seq.F(1));

		// The third element is read only when present, so issuerUid stays null for two-element
		// input.
		if (seq.size() == 3)
        {
            this.issuerUid = qi0.o0_2.F(seq.F(2));
        }
    }

    @Override
	public final qi0.r_2 e()
    {
        qi0.f_2 v = new qi0.f_2(3);

		v.a(issuer);
        v.a(serialNumber);

		if (issuerUid != null)
        {
            v.a(issuerUid);
        }

		return new qi0.b1_2(v);
    }
}
