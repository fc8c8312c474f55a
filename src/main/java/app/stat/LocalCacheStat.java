/*
 * Reports whether the local cache is used and, optionally, which collection interfaces and message
 * init policy are in play, as a keyed stat of type FEATURE_LOCAL_CACHE. The nested
 * CollectionInterfaceStat holds three nullable settings. merge combines two stats field by field,
 * and copyWith rebuilds an instance, keeping the fields chosen by a bit mask. toJson nests the
 * flag and the settings under "data", while equals and hashCode cover useLocalCache, the settings
 * and timestamp2.
 */
package app.stat;

import androidx.camera.core.StringBuilderFactory;

import app.collection.InitPolicy;

import com.google.gson.internal.b_2;

import com.welvolin.graphql.api.type.WhereInputUtils;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class LocalCacheStat extends KeyedStat {
    /**
     * Copy of the timestamp passed to the base class; equals, hashCode, toString and copyWith read
     * this field rather than the inherited one.
     */
    public final long timestamp2;
    public final boolean useLocalCache;
    public final CollectionInterfaceStat collectionInterfaceStat;

    /**
     * Three nullable settings. In merge, a null value on the incoming stat is filled from the
     * receiving stat's value.
     */
    public static final class CollectionInterfaceStat {
        public final Boolean useGroupChannelCollection;
        public final Boolean useMessageCollection;
        public final InitPolicy messageInitPolicy;

        public CollectionInterfaceStat(Boolean useGroupChannelCollection, Boolean useMessageCollection, InitPolicy messageInitPolicy) {
            this.useGroupChannelCollection = useGroupChannelCollection;
            this.useMessageCollection = useMessageCollection;
            this.messageInitPolicy = messageInitPolicy;
        }

        /**
         * Mask bit 2 clears useMessageCollection and bit 4 clears messageInitPolicy;
         * useGroupChannelCollection is always null with this constructor.
         */
        public CollectionInterfaceStat(Boolean useMessageCollection, InitPolicy messageInitPolicy, int mask) {
            useMessageCollection = ((mask & 2) != 0) ? null : useMessageCollection;
            messageInitPolicy = ((mask & 4) != 0) ? null : messageInitPolicy;

            this.useGroupChannelCollection = null;
            this.useMessageCollection = useMessageCollection;
            this.messageInitPolicy = messageInitPolicy;
        }

        /**
         * Mask 7 includes bits 2 and 4, so every setting is null.
         */
        public CollectionInterfaceStat() {
            this(null, null, 7);
        }

        @Override
        public final int hashCode() {
            Boolean bool = this.useGroupChannelCollection;
            int hashCode = bool == null ? 0 : bool.hashCode();
            Boolean bool2 = this.useMessageCollection;
            int hashCode2 = bool2 == null ? 0 : bool2.hashCode();
            InitPolicy initPolicy = this.messageInitPolicy;
            // A 31-based fold where nulls hash as 0, so an all-null instance hashes to
            // (0*31+0)*31+0 = 0.
            return (((hashCode * 31) + hashCode2) * 31) + (initPolicy != null ? initPolicy.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CollectionInterfaceStat)) {
                return false;
            }
            CollectionInterfaceStat stat = (CollectionInterfaceStat) other;
            return Intrinsics.areEqual(this.useGroupChannelCollection, stat.useGroupChannelCollection) && Intrinsics.areEqual(this.useMessageCollection, stat.useMessageCollection) && this.messageInitPolicy == stat.messageInitPolicy;
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("CollectionInterfaceStat(useGroupChannelCollection=");
            sb.append(this.useGroupChannelCollection);
            sb.append(", useMessageCollection=");
            sb.append(this.useMessageCollection);
            sb.append(", messageInitPolicy=");
            sb.append(this.messageInitPolicy);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Produces a new stat carrying this stat's timestamp2. In the full merge path it takes the
     * other stat's useLocalCache, and each setting takes the other's value when that value is
     * non-null, otherwise this stat's.
     */
    @Override
    public final KeyedStat merge(KeyedStat other) {
        Boolean collectionInterfaceStat;
        Intrinsics.checkNotNullParameter(other, "stat");
        // Another stat kind, or both settings absent, yields a plain copy of this stat. Mask 7
        // keeps all three of its fields, useLocalCache included.
        if (!(other instanceof LocalCacheStat)) {
            return copyWith(this, false, null, 7);
        }

        CollectionInterfaceStat stat = this.collectionInterfaceStat;
        boolean isSelfStatNull = stat == null;
        boolean isOtherStatNull = ((LocalCacheStat)other).collectionInterfaceStat == null;
        if (isSelfStatNull && isOtherStatNull) {
            return copyWith(this, false, null, 7);
        }
        LocalCacheStat otherStat = (LocalCacheStat) other;

        // Values from the other stat win; missing ones fall back to this stat's.
        Boolean useGroupChannelCollection = null;
        // With no settings on the other side, the group-channel flag comes straight from this
        // stat, or is null if this one has none either.
        if (otherStat.collectionInterfaceStat == null) {
            Boolean collectionInterfaceStat2 = null;
            if (!isSelfStatNull) {
                if (stat == null) {
                    collectionInterfaceStat2 = null;
                } else {
                    collectionInterfaceStat2 = stat.useGroupChannelCollection;
                }
            }
            useGroupChannelCollection = collectionInterfaceStat2;
        }
        else {
            CollectionInterfaceStat collectionInterfaceStat3 = otherStat.collectionInterfaceStat;
            if (collectionInterfaceStat3 == null) {
                collectionInterfaceStat = null;
            } else {
                collectionInterfaceStat = collectionInterfaceStat3.useGroupChannelCollection;
            }
            useGroupChannelCollection = collectionInterfaceStat;
            // A null flag on the other side counts as missing and falls back to this stat's flag.
            if (collectionInterfaceStat == null) {
                Boolean collectionInterfaceStat4 = null;
                if (!isSelfStatNull) {
                    if (stat == null) {
                        collectionInterfaceStat4 = null;
                    } else {
                        collectionInterfaceStat4 = stat.useGroupChannelCollection;
                    }
                }
                useGroupChannelCollection = collectionInterfaceStat4;
            }
        }
        // The message-collection flag follows the same fallback rule as the group-channel flag.
        Boolean useMessageCollection = null;
        if (otherStat.collectionInterfaceStat == null) {
            Boolean collectionInterfaceStat5 = null;
            if (!isSelfStatNull) {
                if (stat == null) {
                    collectionInterfaceStat5 = null;
                } else {
                    collectionInterfaceStat5 = stat.useMessageCollection;
                }
            }
            useMessageCollection = collectionInterfaceStat5;
        }
        else {
            CollectionInterfaceStat collectionInterfaceStat6 = otherStat.collectionInterfaceStat;
            if (collectionInterfaceStat6 == null) {
                collectionInterfaceStat = null;
            } else {
                collectionInterfaceStat = collectionInterfaceStat6.useMessageCollection;
            }
            useMessageCollection = collectionInterfaceStat;
            if (collectionInterfaceStat == null) {
                Boolean collectionInterfaceStat7 = null;
                if (!isSelfStatNull) {
                    if (stat == null) {
                        collectionInterfaceStat7 = null;
                    } else {
                        collectionInterfaceStat7 = stat.useMessageCollection;
                    }
                }
                useMessageCollection = collectionInterfaceStat7;
            }
        }
        CollectionInterfaceStat collectionInterfaceStat8 = otherStat.collectionInterfaceStat;
        InitPolicy initPolicy = collectionInterfaceStat8 == null ? null : collectionInterfaceStat8.messageInitPolicy;
        if (initPolicy == null) {
            InitPolicy messageInitPolicy = null;
            if (!isSelfStatNull) {
                if (stat == null) {
                    messageInitPolicy = null;
                } else {
                    messageInitPolicy = stat.messageInitPolicy;
                }
            }
            initPolicy = messageInitPolicy;
        }
        // Mask 4 keeps this stat's timestamp2, while the given flag and settings replace the rest.
        // For example, this {group=true, message=null, policy=P} merged with other {group=null,
        // message=false, policy=null} gives {true, false, P}, with useLocalCache taken from other.
        return copyWith(this, otherStat.useLocalCache, new CollectionInterfaceStat(
            useGroupChannelCollection,
            useMessageCollection,
            initPolicy ),4 );
    }

    @Override
    public final JsonObject toJson() {
        JsonObject data = new JsonObject();
        // use_local_cache is always written. collection_interface is handed null through
        // jsonObject when the stat has no settings.
        data.addProperty("use_local_cache", this.useLocalCache);

        JsonObject jsonObject = null;
        CollectionInterfaceStat collectionInterfaceStat = this.collectionInterfaceStat;
        if (collectionInterfaceStat != null) {
            JsonObject collectionInterfaceJson = new JsonObject();

            b_2.e(collectionInterfaceJson, "group_channel",
                                   collectionInterfaceStat.useGroupChannelCollection);
            b_2.e(collectionInterfaceJson, "message",
                                   collectionInterfaceStat.useMessageCollection);
            // The policy is written as its string form, or as null when absent.
            b_2.e(collectionInterfaceJson, "message_init_policy",
                                   collectionInterfaceStat.messageInitPolicy == null ? null
                                           : String.valueOf(collectionInterfaceStat.messageInitPolicy));

            jsonObject = collectionInterfaceJson;
        }

        b_2.e(data, "collection_interface", jsonObject);

        JsonObject json = super.toJson();
        json.add("data", data);
        return json;
    }

    /**
     * Folds useLocalCache, the settings hash and timestamp2 in that order. For example, true with
     * no settings and timestamp 0 gives (1*31+0)*31+0 = 961.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.useLocalCache ? 1 : 0;
        int i10 = hashCode * 31;
        CollectionInterfaceStat collectionInterfaceStat = this.collectionInterfaceStat;
        int hashCode2 = collectionInterfaceStat == null ? 0 : collectionInterfaceStat.hashCode();
        long j = this.timestamp2;
        return ((((hashCode2 + i10) * 31) + ((int) (j ^ (j >>> 32)))));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalCacheStat)) {
            return false;
        }

        LocalCacheStat stat = (LocalCacheStat) other;
        // Compares the same three fields hashCode uses. statKind and the inherited timestamp are
        // not compared, though timestamp2 holds the same value as the latter.
        return this.useLocalCache == stat.useLocalCache &&
                Intrinsics.areEqual(this.collectionInterfaceStat, stat.collectionInterfaceStat) &&
                this.timestamp2 == stat.timestamp2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("LocalCacheStat(useLocalCache=");
        sb.append(this.useLocalCache);
        sb.append(", collectionInterfaceStat=");
        sb.append(this.collectionInterfaceStat);
        sb.append(", timestamp=");
        return WhereInputUtils.appendLongAndChar(sb, this.timestamp2, ')');
    }

    /**
     * Every instance has type FEATURE_LOCAL_CACHE, and timestamp2 stores the same value the base
     * class stores.
     */
    public LocalCacheStat(boolean useLocalCache, CollectionInterfaceStat collectionInterfaceStat, long timestamp) {
        super(StatType.FEATURE_LOCAL_CACHE, timestamp);

        this.useLocalCache = useLocalCache;
        this.collectionInterfaceStat = collectionInterfaceStat;
        this.timestamp2 = timestamp;
    }

    // Mask bit 2 drops the collection stat; bit 4 stamps the current time, otherwise the timestamp is 0.
    public LocalCacheStat(boolean useLocalCache, CollectionInterfaceStat collectionInterfaceStat, int mask) {
        this(useLocalCache,
                ((mask & 2) != 0) ? null : collectionInterfaceStat,
                ((mask & 4) != 0) ? System.currentTimeMillis() : 0L);
    }

    /**
     * Mask bits 1, 2 and 4 take useLocalCache, the settings and timestamp2 from instance instead
     * of from the arguments. Without bit 4 the timestamp becomes 0, not the current time. Mask 7
     * is a full copy, while mask 4 keeps only the timestamp.
     */
    public static LocalCacheStat copyWith(LocalCacheStat instance, boolean useLocalCache, CollectionInterfaceStat collectionInterfaceStat, int mask) {
        if ((mask & 1) != 0) {
            useLocalCache = instance.useLocalCache;
        }
        if ((mask & 2) != 0) {
            collectionInterfaceStat = instance.collectionInterfaceStat;
        }
        long j = (mask & 4) != 0 ? instance.timestamp2 : 0L;

        return new LocalCacheStat(useLocalCache, collectionInterfaceStat, j);
    }
}
