package nodes;

/**
 * A node whose runtime class name CameraOptionsUtil.appendClassName writes; it names no member.
 */
public interface Node {
}
