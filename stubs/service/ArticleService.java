// Stand-in (help-centre SDK, not served): loads articles for the article pages through the user session; its base URL is the
// community's, against which article links are told apart from outside links.
package service;

import config.ClientConfig;
import model.ArticleDetails;
import promise.Promise;
import request.ArticleRequest;
import session.UserSession;

public class ArticleService {
    public static final class ServiceContext {
        public final ClientConfig clientConfig;

        ServiceContext(ClientConfig clientConfig) {
            this.clientConfig = clientConfig;
        }
    }

    public final UserSession session;
    public final ServiceContext serviceContext;

    public ArticleService(UserSession session, ClientConfig clientConfig) {
        this.session = session;
        this.serviceContext = new ServiceContext(clientConfig);
    }

    public ServiceContext getServiceContext() {
        return serviceContext;
    }

    public String getBaseUrl() {
        return serviceContext.clientConfig.communityUrl;
    }

    public Promise<ArticleDetails> load(ArticleRequest request) {
        return session.get("knowledgeArticles/" + UserSession.enc(request.articleId), request.offline,
                body -> ArticleDetails.fromJson(new org.json.JSONObject(body)));
    }
}
