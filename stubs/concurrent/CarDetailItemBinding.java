// Stand-in (part P4; the help-centre SDK's mapper, not served, under the name app/article/ArticleDetailsRequest
// gives it): maps the fetched article details answer to model.ArticleDetails, its layout items to the
// article's fields.
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import dto.ArticleDetailsResponse;
import model.ArticleDetails;

public final class CarDetailItemBinding implements Function<ArticleDetailsResponse, ArticleDetails> {
    @Override
    public ArticleDetails apply(ArticleDetailsResponse r) {
        List<ArticleDetails.ArticleField> fields = new ArrayList<>();
        if (r.layoutItems != null) {
            for (ArticleDetailsResponse.LayoutItem item : r.layoutItems) {
                fields.add(new ArticleDetails.ArticleField(item.name, item.label, ArticleDetails.typeOf(item.type), item.value));
            }
        }
        return new ArticleDetails(r.id, r.articleNumber, r.title, r.summary, r.urlName, r.lastPublishedDate, fields);
    }
}
