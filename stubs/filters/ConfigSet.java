// Stand-in for the support-chat SDK's (not served) filter configuration type that app.filter.RuleSet
// (a named set of filter rules) implements. The tree's files only name it.
package filters;

public interface ConfigSet {
}
