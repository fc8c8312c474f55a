/*
 * Listener told whether immersive mode is now on or off.
 */
package ads.mediation;

public interface ImmersiveModeListener {
   void onImmersiveModeUpdated(boolean enabled);
}
