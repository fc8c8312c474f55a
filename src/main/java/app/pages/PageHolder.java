/*
 * Pairs a PageProvider with a visibility flag that starts true, and asks the provider for the page
 * count.
 */
package app.pages;

public final class PageHolder {
    public boolean visible = true;
    public PageProvider provider;

    public PageHolder(PageProvider provider) {
        this.provider = provider;
    }

    public final int getPageCount() {
        return provider.getCount();
    }
}
