// Stand-in for the support-chat SDK's (not served) sensitive-data filter rule type: what
// app.filter.RuleMapper builds from the chat's sensitive-data rules and RuleHolder/RuleSet hold.
// The tree's files only name it.
package filters;

public interface FilterRule {
}
