// Stand-in (a decompiled library's result base, which the tree does not hold and no registry serves under this
// name): the base of app/bgc/result's results, holding the success flag their constructors hand it
// (FlaggedResult and MessageResult; SuccessResult passes true, FailureResult false).
package base;

public class ResultBase {
    public final boolean flag;

    public ResultBase(boolean flag) {
        this.flag = flag;
    }
}
