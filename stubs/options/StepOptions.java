// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package options;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the options a recogniser flow is
 * made with (its model, see model.RecognizerModel).
 */
public class StepOptions {
}
