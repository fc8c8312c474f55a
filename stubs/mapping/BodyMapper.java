// Stand-in (part P4; the help-centre SDK, not served): gives the list answer that app/rest/RequestMapper
// parsed (a model.ServiceResult) as the page of articles app/article/ArticleListMapper maps
// (app/article/ArticleListRequest).
package mapping;

import java.util.function.Function;

import dto.ArticleListResponse;
import model.ServiceResult;

public final class BodyMapper implements Function<ServiceResult, ArticleListResponse> {
    @Override
    public ArticleListResponse apply(ServiceResult result) {
        return result;
    }
}
