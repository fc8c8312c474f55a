// Stand-in (part P4; the help-centre SDK, not served): a knowledge REST answer as app/rest/RequestMapper
// parses it: the articles list answer, which mapping.BodyMapper hands on.
package model;

import dto.ArticleListResponse;

public class ServiceResult extends ArticleListResponse {
}
