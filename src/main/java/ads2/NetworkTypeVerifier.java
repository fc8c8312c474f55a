package ads2;

/**
 * Declares no members of its own; CellularInfo.NetworkType uses it as its internalValueMap.
 */
public final class NetworkTypeVerifier implements EnumValueMap<CellularInfo.NetworkType> {
}
