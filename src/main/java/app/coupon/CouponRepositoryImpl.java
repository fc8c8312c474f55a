/*
 * Looks up a coupon over GraphQL with an Apollo client. The query response becomes an Rx
 * Observable, CouponMapper turns each response into CouponInfo, and the stream is narrowed to a
 * Single.
 */
package app.coupon;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.welvolin.discount.data.models.CouponInfo;
import com.welvolin.graphql.api.GetCouponQuery;

import db.CouponMapper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.plugins.RxJavaPlugins;

public final class CouponRepositoryImpl implements CouponRepository {
  public final ApolloClient apolloClient;

  @Override
  public final Single<CouponInfo> getCoupon(String coupon) {
    // Input.fromNullable wraps the code as a GraphQL input value for the query.
    Observable from = Rx2Apollo.from(this.apolloClient.query(new GetCouponQuery(Input.fromNullable(coupon))));
    CouponMapper couponMapper = CouponMapper.INSTANCE;
    // singleOrError makes the Single fail, not return a value, if the stream completes empty or
    // emits more than one item.
    Single<CouponInfo> singleOrError = RxJavaPlugins.onAssembly(new ObservableMap(from, couponMapper)).singleOrError();
    return singleOrError;
  }

  public CouponRepositoryImpl(ApolloClient authApolloClient) {
    this.apolloClient = authApolloClient;
  }
}
