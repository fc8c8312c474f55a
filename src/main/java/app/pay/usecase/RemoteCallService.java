/*
 * Declares two remote calls that resolve an Account for location ids, one from a single coupon
 * request and one from a batch request.
 */
package app.pay.usecase;

import app.ixlatec.Account;

import continuations.Continuation2;

import requests.CouponBatchRequest;
import requests.CouponRequest;

public interface RemoteCallService {

    Object fetchWithSpec(String locationIds, CouponRequest couponRequest, Continuation2<? super Account> continuation);


    Object fetchWithBatch(String locationIds, CouponBatchRequest couponBatchRequest, Continuation2<? super Account> continuation);
}
