/*
 * Abstract source of Page objects: indexed lookup, getting and replacing the whole list, count and
 * reset; state starts at 1.
 */
package app.pages;

import app.pages.model.Page;

import java.util.List;

public abstract class PageProvider {

    public int state = 1;

    public abstract Page getPage(int pageIndex);

    public abstract List<Page> getPages();

    public abstract void setPages(List<Page> pages);

    public abstract int getCount();

    public abstract void reset();
}
