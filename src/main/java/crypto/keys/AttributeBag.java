package crypto.keys;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.Enumeration;

/**
 * Basic interface for an entity storing bag attributes.
 */
public interface AttributeBag {
    /**
     * Sets a bag attribute.
     *
     * @param oid       object identifier of the attribute being set.
     * @param attribute the attribute value.
     */
    void setBagAttribute(ASN1ObjectIdentifier oid, ASN1Encodable attribute);

    /**
     * Retrieve an enumeration of the attribute keys in this bag.
     *
     * @return the attribute keys of this bag.
     */
    Enumeration getBagAttributeKeys();

    /**
     * Retrieve an attribute from this bag by OID.
     *
     * @param oid the oid of the attribute key.
     * @return the corresponding attribute value.
     */
    ASN1Encodable getBagAttribute(ASN1ObjectIdentifier oid);
}
