package app.pay.usecase;

import app.ixlatec.Account;

import kotlin.coroutines.Continuation;

import requests.CouponBatchRequest;
import requests.PdRequest;

public interface RemoteCallService {

    /**
     * Both fetch methods take a continuation and return Object, so the result may come back
     * directly or through the continuation.
     */
    Object fetchWithSpec(String locationIds, PdRequest couponRequest, Continuation<? super Account> continuation);


    Object fetchWithBatch(String locationIds, CouponBatchRequest couponBatchRequest, Continuation<? super Account> continuation);
}
