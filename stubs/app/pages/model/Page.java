// Stand-in (help-centre SDK, not served): one page of the SDK's paged lists; the tree's page
// holders (app/pages) only hand it around, reading no member of it.
package app.pages.model;

public class Page {
}
