// Stand-in (part P6): the animation library's network-cache location provider as the tree's copy
// (app.download.NetworkCacheWriter) names it; its one implementation is appcontext.ContextHolder.
package app.download;

public interface ContextProvider {
}
