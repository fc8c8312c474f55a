/*
 * Maps an HttpResponse to a ServiceResult by parsing it with the service's Gson and passing the
 * parsed result through the service's client factory, for use wherever a raw Function is expected.
 */
package app.rest;

import java.util.function.Function;

import model.ServiceResult;

import network.HttpResponse;
import requests.ResponseParsers;

public final class RequestMapper implements Function {

    public final HttpService service;

    public RequestMapper(HttpService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be an HttpResponse; anything else throws ClassCastException.
        HttpResponse response = (HttpResponse) o;
        HttpService svc = service;

        return svc.clientFactory.create(ResponseParsers.parse(response, ServiceResult.class, svc.gson));
    }

}
