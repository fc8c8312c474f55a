// Stand-in (chat SDK, not served): a model object whose text form app/notification/StringHelper
// appends; nothing in the tree reads a member of it.
package app.model;

public class ModelObject {
}
