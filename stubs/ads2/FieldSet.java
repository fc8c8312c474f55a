/* Stand-in for the mobile-ads SDK's field set that one kind of ads2.ExploreCarsRepositoryFactory
   keeps by key (it reads no member of it). */
package ads2;

public class FieldSet {
}
