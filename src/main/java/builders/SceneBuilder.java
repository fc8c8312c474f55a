// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's scene builder; its image provider (none here) gives category images.
package builders;

public class SceneBuilder {
    public final Object imageProvider;

    public SceneBuilder(Object imageProvider) {
        this.imageProvider = imageProvider;
    }
}
