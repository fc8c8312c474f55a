/*
 * Models a holder structure in ASN.1 that can be read from two forms and is written back in the
 * form it came from. A sequence of up to three implicitly tagged fields sets encodingMode to 1:
 * tag 0 is the base certificate id, tag 1 the entity name, tag 2 the object digest info. A single
 * explicitly tagged choice of tag 0 or 1 sets encodingMode to 0. getInstance routes an arbitrary
 * object to the matching constructor, and toASN1Primitive uses encodingMode to pick the output
 * shape.
 */
package cert.holder;

import asn1.x509.extension.EncodingHelpers;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;

public final class CertHolder extends ASN1Object
{
    public int encodingMode = 1;
    public GeneralNames entityName;
    public IssuerSerial baseCertificateId;
    public ObjectDigestInfo objectDigestInfo;

    public CertHolder(ASN1Sequence sequence)
    {
        this.encodingMode = 1;

		// More than three elements is rejected. Fewer is allowed, so an empty sequence leaves
		// every field null and encodes back as an empty sequence.
		if (sequence.size() > 3)
        {
            throw new IllegalArgumentException(EncodingHelpers.appendSize(sequence, androidx.camera.core.StringBuilderFactory.create("Bad sequence size: ")));
        }

		for (int i = 0; i != sequence.size(); i++)
        {
            // Each element must be a tagged object. A repeated tag overwrites the field set by the
            // earlier element.
            ASN1TaggedObject tObj = ASN1TaggedObject.getInstance(sequence.getObjectAt(i));

            switch (tObj.getTagNo())
            {
                case 0:
                    this.baseCertificateId = IssuerSerial.getInstance(tObj, false);

                    break;
                case 1:
                    this.entityName = GeneralNames.getInstance(tObj, false);

                    break;
                case 2:
                    this.objectDigestInfo = ObjectDigestInfo.getInstance(tObj, false);

                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in Holder");
            }
        }

		this.encodingMode = 1;
    }

    public CertHolder(ASN1TaggedObject tagObj)
    {
        switch (tagObj.getTagNo())
        {
            case 0:
                this.baseCertificateId = IssuerSerial.getInstance(tagObj, true);

                break;
            case 1:
                this.entityName = GeneralNames.getInstance(tagObj, true);

                break;
            // Tag 2 is accepted only inside the sequence form, not as a lone choice.
            default:
                throw new IllegalArgumentException("unknown tag in Holder");
        }

		this.encodingMode = 0;
    }

    public static CertHolder getInstance(Object obj)
    {
        if (obj instanceof CertHolder)
        {
            return (CertHolder)obj;
        }

		if (obj instanceof ASN1TaggedObject)
        {
            return new CertHolder(ASN1TaggedObject.getInstance(obj));
        }

		// Any other non-null object is read as the sequence form; null gives null.
		if (obj != null)
        {
            return new CertHolder(ASN1Sequence.getInstance(obj));
        }

		return null;
    }

    // Mode 1 encodes every present field as a sequence; mode 0 encodes a single explicitly tagged choice.
    @Override
	public final ASN1Primitive toASN1Primitive()
    {
        if (this.encodingMode == 1)
        {
            ASN1EncodableVector v = new ASN1EncodableVector(3);

			if (this.baseCertificateId != null)
            {
                v.add(new DERTaggedObject(false, 0, this.baseCertificateId));
            }

			if (this.entityName != null)
            {
                v.add(new DERTaggedObject(false, 1, this.entityName));
            }

			if (this.objectDigestInfo != null)
            {
                v.add(new DERTaggedObject(false, 2, this.objectDigestInfo));
            }

			return new DERSequence(v);
        }
        else if(this.entityName != null)
        {
            // The choice form writes the entity name if it is set, and otherwise writes the base
            // certificate id under tag 0.
            return new DERTaggedObject(true, 1, this.entityName);
        }

		return new DERTaggedObject(true, 0, this.baseCertificateId);
    }
}
