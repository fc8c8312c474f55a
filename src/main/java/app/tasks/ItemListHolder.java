/*
 * Mutable holder of a raw ArrayList, read by CollectionInitTask's kind-0 branch.
 */
package app.tasks;

import java.util.ArrayList;

import contracts.ItemListContract;

public final class ItemListHolder implements ItemListContract {

    public ArrayList items;
}
