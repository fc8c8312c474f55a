/*
 * Supplies the cache, network and save steps for fetching a page of knowledge articles through the
 * NetworkBoundRequest base class. The fetch turns the ArticleRequest's category, sort order,
 * paging, search text and query method into query parameters on a knowledgeArticles URL and sends
 * it as a raw call. The body passes through RequestMapper and BodyMapper, and ArticleListMapper
 * then builds the ArticlePage. Saving writes the article group under the request and, when a
 * category is set, under that category as well, in one committed WriteQuery.
 */
package app.article;

import androidx.camera.core.StringBuilderFactory;

import cache.ArticleCacheOps;
import cache.CacheStore;
import cache.CategoryCacheOps;

import call.RawCall;

import data.NetworkBoundRequest;

import dto.ArticleListResponse;

import mapping.BodyMapper;

import model.ArticleGroup;

import app.network2.HttpRequestHolder;

import okhttp3.HttpUrl;

import options.Options;

import params.ArticleRequest;

import promise.Promise;
import promise.SettablePromise;

import query.ReadQuery;
import query.WriteQuery;

import app.rest.HttpService;
import app.rest.RequestMapper;

public final class ArticleListRequest extends NetworkBoundRequest {
    public ArticleListRequest(ArticleRequest articleRequest, CacheStore cacheStore, HttpService httpService) {
        super(articleRequest, cacheStore, httpService, 1);
    }

    @Override
    public final Promise loadFromCache(CacheStore cacheStore, Options options) {
        ReadQuery.Builder builder = new ReadQuery.Builder<>();
        builder.select(new ArticleCacheOps.LoadArticles((ArticleRequest) options));
        return builder.run(cacheStore.database);
    }

    @Override
    public final Promise fetchFromNetwork(HttpService httpService, Options options) {
        ArticleRequest articleRequest = (ArticleRequest) options;
        HttpUrl.Builder newBuilder = httpService.communityUrl.newBuilder();
        newBuilder.addPathSegment("knowledgeArticles");
        String category = articleRequest.category;
        // The category is sent as a one-entry JSON object, so group "Topics" with category
        // "Billing" gives {"Topics":"Billing"}.
        if (category != null) {
            newBuilder.addQueryParameter(
                    "categories", StringBuilderFactory.create("{\"").append(articleRequest.categoryGroup).append("\":\"").append(category).append("\"}").toString());
        }
        // A sortOrder of 1 means ascending; every other value, 0 included, sends DESC.
        newBuilder.addQueryParameter("order", articleRequest.sortOrder == 1 ? "ASC" : "DESC").addQueryParameter("pageNumber", Integer
                .toString(articleRequest.pageNumber))
                             .addQueryParameter("pageSize", Integer.toString(articleRequest.pageSize));
        CharSequence charSequence = articleRequest.query;
        if (charSequence != null) {
            // The trimmed text is wrapped in asterisks, so "  car  " becomes "*car*", and a blank
            // query still sends "**".
            newBuilder.addQueryParameter("q", StringBuilderFactory.create("*")
                                              .append(charSequence.toString().trim())
                                              .append("*")
                                              .toString());
        }
        String method;
        int queryMethod = articleRequest.queryMethod;
        // Only query methods 1 and 2 are accepted; any other value throws before a request is
        // built.
        if (queryMethod == 1) {
            method = "BELOW";
        } else if (queryMethod == 2) {
            method = "ABOVE_OR_BELOW";
        } else {
            throw new IllegalArgumentException("Unknown query method");
        }
        newBuilder.addQueryParameter("queryMethod", method);
        HttpUrl build = newBuilder.build();
        HttpRequestHolder.RequestBuilderHolder requestBuilder = (HttpRequestHolder.RequestBuilderHolder) httpService.createRequest(build);
        Promise call = httpService.clientFactory.create(RawCall.create(httpService.sessionInfo, new HttpRequestHolder(requestBuilder)));
        RequestMapper requestMapper = new RequestMapper(httpService);
        SettablePromise mapPromise = new SettablePromise.MapPromise(
                new SettablePromise.FlatMapPromise((SettablePromise) call, requestMapper), new BodyMapper());
        // As in the details request, preferPrimaryLocale routes the mapped result through an
        // HttpCallback, and the chain continues from that callback's result.
        if (httpService.preferPrimaryLocale) {
            HttpService.HttpCallback httpCallback = httpService.new HttpCallback(build, ArticleListResponse.class);
            mapPromise.addListeners(httpCallback);
            mapPromise = httpCallback.result;
        }
        return mapPromise.map(new ArticleListMapper(articleRequest));
    }

    @Override
    public final Promise saveToCache(CacheStore cacheStore, Options options, Object o) {
        ArticleRequest articleRequest = (ArticleRequest) options;
        ArticleGroup articleGroup = (ArticleGroup) o;
        WriteQuery.Builder builder = new WriteQuery.Builder();
        builder.put(new ArticleCacheOps.SaveArticles(articleRequest, articleGroup));
        String category = articleRequest.category;
        // The category copy goes into the same builder, so both writes are committed together.
        if (category != null) {
            builder.put(new CategoryCacheOps.SaveCategoryArticles(category, articleGroup));
        }
        return builder.commit(cacheStore.database);
    }

    @Override
    public final String getErrorMessage() {
        return "Could not fetch Articles";
    }
}
