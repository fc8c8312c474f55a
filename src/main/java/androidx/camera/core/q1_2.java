/*
 * The shared instances b (kind 0) and c (kind 2) let callers reuse these mappings without building
 * new objects. Because the class implements both the RxJava Function and the androidx.arch
 * Function, one instance can serve either API.
 */
package androidx.camera.core;

import com.welvolin.usermanager.User;
import app.driver.DriverVerificationStatus;
import io.reactivex.functions.Function;
import worker.WorkerListenerContract;

/**
 * Function whose action depends on a: 0 always gives null, 1 converts a worker contract with
 * toValue(), and anything else maps a User to a background-check score.
 */
public final class q1_2 implements Function, androidx.arch.core.util.Function {
    public static final q1_2 b = new q1_2(0);
    public static final q1_2 c = new q1_2(2);
    public final int a;

    public q1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                // The cast succeeds only for null, since Void has no instances; any non-null
                // argument throws ClassCastException.
                Void ignored = (Void) obj;
                return null;
            case 1:
                return ((WorkerListenerContract) obj).toValue();
            default:
                User user = (User) obj;
                // A null user and a user with no background-check status both give null instead of
                // a score.
                if (user == null) {
                    return null;
                }
                DriverVerificationStatus bgcVerification = user.getBgcVerification();
                if (bgcVerification != null) {
                    // Maps the background check status to a score.
                    int score = 90;
                    // 90 is kept by REJECTED and UNRESPONSIVE, which break without assigning a
                    // score; so VERIFIED gives 100, APPLIED 60, REJECTED 90 and any other constant
                    // 30.
                    switch (bgcVerification) {
                        case VERIFIED:
                            score = 100;
                            break;
                        case APPLIED:
                            score = 60;
                            break;
                        case REJECTED:
                        case UNRESPONSIVE:
                            break;
                        default:
                            score = 30;
                            break;
                    }
                    return Integer.valueOf(score);
                }
                return null;
        }
    }
}
