// Stand-in (help-centre SDK, not served): what an article page is drawn from: the article, its text and link colours and the
// formatters; fields of these names are not shown as sections.
package render;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import formatter.ContentFormatter;
import formatter.FooterFormatter;
import model.ArticleDetails;

public final class ArticleRenderer {
    public static final Set<String> excludedFields = new HashSet<>(Arrays.asList("Title", "UrlName", "Summary", "ArticleNumber"));

    public final ArticleDetails article;
    public final ContentFormatter contentFormatter;
    public final FooterFormatter footerFormatter;
    public final int textColor;
    public final int linkColor;

    public ArticleRenderer(Context context, ArticleDetails article, ContentFormatter contentFormatter, FooterFormatter footerFormatter) {
        this.article = article;
        this.contentFormatter = contentFormatter;
        this.footerFormatter = footerFormatter;
        this.textColor = 0xFF333333;
        this.linkColor = ContextCompat.getColor(context, com.lanletor.hyrecarandroid.R.color.salesforce_brand_primary);
    }
}
