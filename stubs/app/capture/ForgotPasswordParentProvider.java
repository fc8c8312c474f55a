// Stand-in (part P6): the session-replay SDK's recorded view element (its protobuf message under
// this R8 name), which no registry serves: the tag name, element id and class names that the
// trigger selectors (app.trigger.SelectorMatcher) compare a view against.
package app.capture;

public interface ForgotPasswordParentProvider {
    String getTagName();

    String getElementId();

    int getClassCount();

    String getClassName();
}
