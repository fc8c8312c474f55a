/*
 * Reads and writes an issuer-plus-serial structure: a sequence of general names, an integer serial
 * number and an optional bit-string unique id, in that order.
 */
package cert.holder;

import asn1.x509.extension.EncodingHelpers;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public final class IssuerSerial extends ASN1Object
{
    public GeneralNames   issuer;
	public ASN1Integer  serialNumber;
    public ASN1BitString       issuerUid;

	public static IssuerSerial getInstance(
        ASN1TaggedObject     obj,
        boolean        explicit)
    {
        // Unwraps the tagged object as a sequence, treating the tag as explicit or implicit
        // according to the flag, and then builds from it.
        ASN1Sequence seq = ASN1Sequence.getInstance(obj, explicit);
        Object candidate = seq;

        if (candidate instanceof IssuerSerial)
        {
            return (IssuerSerial)candidate;
        }
        else if (seq != null)
        {
            return new IssuerSerial(ASN1Sequence.getInstance(seq));
        }

		return null;
    }

	public IssuerSerial(
        ASN1Sequence  seq)
    {
        // Example: a two-element sequence leaves issuerUid null, and a three-element one reads it
        // from index 2. Any other size throws an IllegalArgumentException.
        if (seq.size() != 2 && seq.size() != 3)
        {
            throw new IllegalArgumentException(EncodingHelpers.appendSize(seq, androidx.camera.core.StringBuilderFactory.create("Bad sequence size: ")));
        }

		this.issuer = GeneralNames.getInstance(seq.getObjectAt(0));
        this.serialNumber = ASN1Integer.getInstance(seq.getObjectAt(1));

		if (seq.size() == 3)
        {
            this.issuerUid = DERBitString.getInstance(seq.getObjectAt(2));
        }
    }

    @Override
	public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(3);

		// Writes back in reading order, so a structure read from a two-element sequence encodes to
		// two elements again.
		v.add(issuer);
        v.add(serialNumber);

		if (issuerUid != null)
        {
            v.add(issuerUid);
        }

		return new DERSequence(v);
    }
}
