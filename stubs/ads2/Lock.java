/*
 * Stand-in for the mobile-ads SDK's lock object that app.concurrent.TimeHelper holds (lock) and
 * ads2.AppComponent4 hands on; it is only synchronised on.
 */
package ads2;

public final class Lock {
}
