// Stand-in for the help-centre (knowledge) REST API of the support community, under
// <community path>/services/data/v<version>/support/: dataCategoryGroups (with their top
// categories), dataCategoryGroups/{group}/dataCategories/{category} (a category and its
// children), knowledgeArticles (a page of articles, filtered by a category and its descendants
// and by a search term, ordered by title) and knowledgeArticles/{id} (an article with its fields).
// Also the help site's article pages, <community path>/s/article/{id or url name}: an HTML page
// with the stored article's title and body. Categories and articles are kept in memory.
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class KnowledgeApi implements StandInServers.Service {
    static final class Category {
        final String name, label;
        final List<Category> children = new ArrayList<>();

        Category(String name, String label, Category... children) {
            this.name = name;
            this.label = label;
            for (Category c : children) this.children.add(c);
        }

        Category find(String n) {
            if (name.equals(n)) return this;
            for (Category c : children) {
                Category f = c.find(n);
                if (f != null) return f;
            }
            return null;
        }
    }

    static final class Article {
        final String id, number, title, summary, urlName, body, published, group, category;
        int views;

        Article(String id, String number, String title, String summary, String body, String group, String category) {
            this.id = id;
            this.number = number;
            this.title = title;
            this.summary = summary;
            this.body = body;
            this.group = group;
            this.category = category;
            this.urlName = title.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("(^-|-$)", "");
            // Every article gets the same fixed publish time, while the real API reports when each
            // article was last published.
            this.published = "2026-01-15T10:00:00.000+0000";
        }
    }

    /** Category groups by name, each with its root category. */
    final Map<String, Category> groups = new LinkedHashMap<>();
    final Map<String, String> groupLabels = new LinkedHashMap<>();
    final List<Article> articles = new ArrayList<>();

    KnowledgeApi() {
        groups.put("Help", new Category("All", "All",
                new Category("Getting_Started", "Getting started"),
                new Category("Rentals", "Rentals", new Category("Pickup", "Picking up a car"), new Category("Returns", "Returning a car")),
                new Category("Payments", "Payments and fees"),
                new Category("Insurance", "Insurance and claims")));
        groupLabels.put("Help", "Help");
        add("kA04P00000046PRSAY", "Getting_Started", "How do I create an account?", "Sign up with your email and verify your phone.",
                "Open the app, tap Sign up and enter your email and a password. We text a code to your phone to verify it.");
        add("kA04P0000008IrXSAU", "Getting_Started", "Which documents do I need?", "A valid driver's license and a rideshare account.",
                "Upload a photo of your driver's license and link your rideshare account. A background check runs before your first rental.");
        add("kA04P00000046P5SAI", "Pickup", "How do I pick up my car?", "Meet the owner at the pickup place and time.",
                "Your rental shows the pickup address and time. Take photos of the car before you drive away.");
        add("kA04P00000046PWSAY", "Returns", "What if I return the car late?", "A late fee applies after the grace period.",
                "Returns more than one hour late are charged a late fee for each started hour.");
        add("kA04P00000046PXSAY", "Returns", "Where do I return the car?", "At the pickup place unless the owner agrees otherwise.",
                "Return the car to the pickup address with the same fuel level.");
        add("kA04P00000046PYSAY", "Payments", "When am I charged?", "The rental is charged when the owner accepts it.",
                "We charge your card when the owner accepts your request, and each week for longer rentals.");
        add("kA04P00000046PZSAY", "Payments", "How does the deposit work?", "The deposit is held and released after the rental.",
                "A refundable deposit is held at the start of the rental and released after the car is returned.");
        add("kA04P00000046PaSAI", "Payments", "Can I use a coupon?", "Enter the coupon code when you request a car.",
                "Coupons give money off a rental, the deposit or the background check. Enter the code on the request screen.");
        add("kA04P00000046PbSAI", "Payments", "How do I update my card?", "Change your card under Profile, Payment.",
                "Open Profile, then Payment, and add the new card. It is used for the next charge.");
        add("kA04P00000046PcSAI", "Insurance", "How do I report damage?", "Report damage from the rental screen with photos.",
                "Open your rental and tap Report damage. Add photos and a short description of what happened.");
        add("115005050568", "Getting_Started", "How can we help?", "Answers about renting, payments and insurance.",
                "Browse the help articles by topic, or search them. Still stuck? Contact support from your profile.");
        add("kA04P00000046PdSAI", "Getting_Started", "I can't take a photo of my license", "Allow the camera and use good light.",
                "Allow the app to use the camera, put the license on a dark, flat surface in good light and keep its four corners in the frame.");
        add("ka06Q000000oYz9QAE", "Insurance", "Where are the car's documents?", "The registration and insurance card are in the car.",
                "The owner keeps the car's registration and insurance card in the glove box. Your rental agreement is in the rental's details.");
    }

    private void add(String id, String category, String title, String summary, String body) {
        articles.add(new Article(id, String.format(Locale.US, "%09d", 1000 + articles.size()), title, summary, body, "Help", category));
    }

    private static String op(String path) {
        int i = path.indexOf("/services/data/v");
        if (i < 0) return null;
        int j = path.indexOf("/support/", i);
        return j < 0 ? null : path.substring(j + "/support/".length());
    }

    @Override
    public boolean handle(Http http) throws Exception {
        int page = http.path.indexOf("/s/article/");
        if (page >= 0 && http.method.equals("GET")) {
            articlePage(http, http.path.substring(page + "/s/article/".length()));
            return true;
        }
        String op = op(http.path);
        if (op == null || !http.method.equals("GET")) return false;
        synchronized (this) {
            if (op.equals("dataCategoryGroups")) {
                List<Object> list = new ArrayList<>();
                boolean topOnly = !"false".equals(http.query.get("topCategoriesOnly"));
                for (Map.Entry<String, Category> g : groups.entrySet()) {
                    List<Object> top = new ArrayList<>();
                    for (Category c : g.getValue().children) top.add(json(c, !topOnly));
                    list.add(Http.map("name", g.getKey(), "label", groupLabels.get(g.getKey()), "objectUsage", "KnowledgeArticleVersion",
                            "topCategories", top));
                }
                http.json(200, Http.map("categoryGroups", list));
                return true;
            }
            if (op.startsWith("dataCategoryGroups/")) {
                String[] parts = op.split("/");
                Category root = parts.length == 4 && parts[2].equals("dataCategories") ? groups.get(parts[1]) : null;
                Category c = root == null ? null : root.find(parts[3]);
                if (c == null) {
                    http.json(404, List.of(Http.map("errorCode", "NOT_FOUND", "message", "The requested resource does not exist")));
                } else {
                    http.json(200, json(c, true));
                }
                return true;
            }
            if (op.equals("knowledgeArticles")) {
                listArticles(http);
                return true;
            }
            if (op.startsWith("knowledgeArticles/")) {
                String id = op.substring("knowledgeArticles/".length());
                for (Article a : articles) {
                    if (a.id.equals(id) || a.urlName.equals(id)) {
                        a.views++;
                        Map<String, Object> m = summary(a);
                        m.put("layoutItems", List.of(Http.map("label", "Details", "name", "Details__c", "type", "RICH_TEXT_AREA", "value", "<p>" + a.body + "</p>")));
                        http.json(200, m);
                        return true;
                    }
                }
                http.json(404, List.of(Http.map("errorCode", "NOT_FOUND", "message", "The requested resource does not exist")));
                return true;
            }
        }
        return false;
    }

    /** The help site's page of an article named by its id or url name; an unknown one is 404. */
    private synchronized void articlePage(Http http, String id) throws Exception {
        for (Article a : articles) {
            if (a.id.equals(id) || a.urlName.equals(id)) {
                a.views++;
                http.send(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title
                        + "</title></head><body><article><h1>" + a.title + "</h1><p>" + a.body + "</p></article></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
        }
        http.send(404, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h1>Article not found</h1><p>No article " + id
                + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private void listArticles(Http http) throws Exception {
        int pageSize = Math.max(1, Math.min(100, parseInt(http.query.get("pageSize"), 20)));
        int page = Math.max(1, parseInt(http.query.get("pageNumber"), 1));
        Map<String, String> filter = new LinkedHashMap<>();
        String categories = http.query.get("categories");
        if (categories != null && !categories.isEmpty()) {
            Map<?, ?> m = Http.GSON.fromJson(categories, Map.class);
            for (Map.Entry<?, ?> e : m.entrySet()) filter.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        String q = http.query.get("q");
        String term = q == null ? null : q.replace("*", "").trim().toLowerCase(Locale.US);
        List<Article> hits = new ArrayList<>();
        for (Article a : articles) {
            boolean ok = true;
            for (Map.Entry<String, String> f : filter.entrySet()) {
                Category root = groups.get(f.getKey());
                Category c = root == null ? null : root.find(f.getValue());
                ok &= a.group.equals(f.getKey()) && c != null && c.find(a.category) != null;
            }
            if (term != null && !term.isEmpty()) {
                ok &= (a.title + " " + a.summary + " " + a.body).toLowerCase(Locale.US).contains(term);
            }
            if (ok) hits.add(a);
        }
        Comparator<Article> byTitle = Comparator.comparing(a -> a.title.toLowerCase(Locale.US));
        // The only ordering here is by title, ignoring case, and reversed when order is DESC. A
        // sort parameter is never read, whereas the real API can also sort by other fields such as
        // the publish date.
        hits.sort("DESC".equalsIgnoreCase(http.query.get("order")) ? byTitle.reversed() : byTitle);
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) out.add(summary(hits.get(i)));
        String self = http.path + "?" + http.exchange.getRequestURI().getRawQuery();
        String next = page * pageSize < hits.size() ? self.replace("pageNumber=" + page, "pageNumber=" + (page + 1)) : null;
        http.json(200, Http.map("articles", out, "currentPageUrl", self, "nextPageUrl", next, "pageNumber", page));
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private Map<String, Object> summary(Article a) {
        return Http.map("id", a.id, "articleNumber", a.number, "title", a.title, "summary", a.summary, "urlName", a.urlName,
                "url", "/services/data/v44.0/support/knowledgeArticles/" + a.id, "lastPublishedDate", a.published, "viewCount", a.views,
                "categoryGroups", List.of(Http.map("groupName", a.group, "selectedCategories", List.of(Http.map("categoryName", a.category)))));
    }

    private static Map<String, Object> json(Category c, boolean deep) {
        List<Object> children = new ArrayList<>();
        if (deep) for (Category k : c.children) children.add(json(k, true));
        return Http.map("name", c.name, "label", c.label, "childCategories", children);
    }
}
