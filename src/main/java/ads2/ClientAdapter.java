/*
 * Declares a final BaseAdapter2 subclass that adds nothing of its own.
 */
package ads2;

public final class ClientAdapter extends BaseAdapter2 {
}
