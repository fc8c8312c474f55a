package app.concurrent2;

import functions.BroadcastFunction;

/**
 * Adds no members; the subtype only separates mappers from other one-argument functions.
 */
public interface MappingFunction<P, R> extends BroadcastFunction<P, R> {
}
