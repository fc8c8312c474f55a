/*
 * Implements the details variant of NetworkBoundRequest by supplying its cache read, network fetch
 * and cache write steps for a single knowledge article. Cache access goes through ArticleCacheOps
 * queries keyed by the ArticleDetailsParams. The fetch requests knowledgeArticles/{articleId}
 * under the community URL and maps the response with CarDetailItemBinding. It then hands the
 * result to ArticleDetailsResolver, which can reach the component kept here.
 */
package app.article;

import cache.ArticleCacheOps;
import cache.CacheStore;

import requests.RequestHelper;

import component.ArticleComponent;

import concurrent.CarDetailItemBinding;

import data.NetworkBoundRequest;

import dto.ArticleDetailsResponse;

import model.ArticleDetails;

import app.network2.HttpRequestHolder;

import okhttp3.HttpUrl;

import options.Options;

import params.ArticleDetailsParams;

import promise.Promise;
import promise.SettablePromise;

import query.ReadQuery;
import query.WriteQuery;

import app.rest.HttpService;

public final class ArticleDetailsRequest extends NetworkBoundRequest {
    /**
     * Read by ArticleDetailsResolver, which requires its store to be non-null when the params are
     * deferred.
     */
    public final ArticleComponent service;

    public ArticleDetailsRequest(ArticleDetailsParams params, CacheStore cacheStore, HttpService httpService, ArticleComponent component) {
        super(params, cacheStore, httpService, 1);
        service = component;
    }

    @Override
    public final Promise loadFromCache(CacheStore cacheStore, Options options) {
        ReadQuery.Builder builder = new ReadQuery.Builder<>();
        // The options are cast to ArticleDetailsParams, so any other Options type throws
        // ClassCastException here.
        builder.select(new ArticleCacheOps.LoadDetails((ArticleDetailsParams) options));
        return builder.run(cacheStore.database);
    }

    @Override
    public final Promise fetchFromNetwork(HttpService httpService, Options options) {
        ArticleDetailsParams params = (ArticleDetailsParams) options;
        // For an articleId of "a1" the URL is the community URL followed by /knowledgeArticles/a1.
        HttpUrl build = httpService.communityUrl.newBuilder().addPathSegment("knowledgeArticles").addPathSegment(params.articleId).build();
        HttpRequestHolder.RequestBuilderHolder requestBuilder = (HttpRequestHolder.RequestBuilderHolder) httpService.createRequest(build);
        Promise call = httpService.clientFactory.create(RequestHelper.buildCall(httpService.sessionInfo, new HttpRequestHolder(requestBuilder), ArticleDetailsResponse.class, httpService.gson));
        SettablePromise settablePromise;
        // With preferPrimaryLocale set, an HttpCallback for the same URL and response type listens
        // to the raw call, and the chain continues from the callback's result promise instead of
        // the call.
        if (httpService.preferPrimaryLocale) {
            HttpService.HttpCallback httpCallback = httpService.new HttpCallback(build, ArticleDetailsResponse.class);
            ((SettablePromise) call).addListeners(httpCallback);
            settablePromise = httpCallback.result;
        } else {
            settablePromise = (SettablePromise) call;
        }
        // The mapped details go to ArticleDetailsResolver, whose returned promise is flattened
        // into the request's final result.
        return new SettablePromise.FlatMapPromise(
                new SettablePromise.MapPromise(settablePromise, new CarDetailItemBinding()), new ArticleDetailsResolver(this, params));
    }

    @Override
    public final Promise saveToCache(CacheStore cacheStore, Options options, Object o) {
        // The value must be an ArticleDetails, or the cast throws before any write is queued.
        ArticleDetails details = (ArticleDetails) o;
        WriteQuery.Builder builder = new WriteQuery.Builder();
        builder.put(new ArticleCacheOps.SaveDetails(details));
        return builder.commit(cacheStore.database);
    }

    @Override
    public final String getErrorMessage() {
        return "Could not fetch Article Details";
    }
}
