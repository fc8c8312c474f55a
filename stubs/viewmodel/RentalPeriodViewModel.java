// Stand-in (part P6): the base class, under the R8 name the tree's copy uses, of
// app.dispatch2.MainThreadDispatcher (a copy of the architecture components' task executor);
// nothing in the tree calls a member through it.
package viewmodel;

public abstract class RentalPeriodViewModel {
}
