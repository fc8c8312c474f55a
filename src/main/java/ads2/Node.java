/*
 * Immutable link in a singly linked chain, holding a timestamp and label plus the following node.
 */
package ads2;

public final class Node {
  public final long timestamp;
  public final String label;
  public final Node next;

  public Node(long timestamp, String label, Node next) {
    this.timestamp = timestamp;
    this.label = label;
    this.next = next;
  }
}
