/*
 * A marker interface with no members, taken as an argument by the KnowledgeManager constructor.
 */
package knowledge.ui;

public interface SdkOptions
{
}
