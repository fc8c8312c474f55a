// Stand-in for the bug-report SDK's (served only in obfuscated form) base of its local data
// sources, which the tree's copy of its user-attributes sync extends: it holds nothing of its own.
package datasource;

public abstract class BaseDataSource {
}
