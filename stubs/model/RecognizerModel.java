// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package model;

import java.io.File;

import options.StepOptions;

/** Stand-in piece of the selfie recogniser SDK (not served): a recogniser model file a flow runs with. */
public class RecognizerModel extends StepOptions {
    public final String path;

    public RecognizerModel(String path) {
        this.path = path;
    }

    public final boolean exists() {
        return new File(path).isFile();
    }
}
