/*
 * String-keyed map of arbitrary values, with no behavior beyond HashMap's.
 */
package app.params;

import java.util.HashMap;

final public class ParamMap extends HashMap<String, Object> {}
