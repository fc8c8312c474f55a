/*
 * Callback that receives the new page number whenever the page changes.
 */
package app.explore.nav;

public interface PageListener {
    void onPageChanged(int pageNo);
}
