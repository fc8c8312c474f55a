/*
 * Empty interface that carries no members of its own.
 */
package ads2;

public interface AdMarker {

}
