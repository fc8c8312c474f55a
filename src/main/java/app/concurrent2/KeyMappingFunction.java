package app.concurrent2;

import functions.BroadcastFunction;

/**
 * Adds no members; the subtype keeps keyed mappers apart from plain mappers.
 */
public interface KeyMappingFunction<P, R> extends BroadcastFunction<P, R> {
}
