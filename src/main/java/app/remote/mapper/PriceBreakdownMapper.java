/*
 * Converts a price-breakdown query response into the booking flow's BreakdownPrice, and serves as
 * an object reader for several generated models chosen by type. apply fails only when the response
 * has no data or no breakdown. Below that level, a missing coupon or itemized breakdown becomes
 * null and a null line-item list becomes empty. Null line items are dropped, so the kept list can
 * be shorter than the response's. read dispatches on type, while apply does not use it.
 */
package app.remote.mapper;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.Coupon;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.booking_flow.data.models.LineItem;
import com.welvolin.booking_flow.data.models.LineItemTooltip;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.fragment.Legal;
import com.welvolin.graphql.api.UpdatePhoneMutation;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PriceBreakdownMapper implements Function, ResponseReader.ObjectReader {

    public static final PriceBreakdownMapper breakdownMapper
            = new PriceBreakdownMapper(0);
    public static final PriceBreakdownMapper mapperOne
            = new PriceBreakdownMapper(1);
    public static final PriceBreakdownMapper mapperTwo
            = new PriceBreakdownMapper(2);
    public static final PriceBreakdownMapper mapperThree
            = new PriceBreakdownMapper(3);
    public static final PriceBreakdownMapper mapperFour
            = new PriceBreakdownMapper(4);

    // Selects which reader this shared instance performs in read().
    public final int type;

    @Override
    public final Object apply(Object o) throws Exception {
        Response response = (Response) o;
        GetPriceBreakdownQuery.Data data = (GetPriceBreakdownQuery.Data)response.getData();
        GetPriceBreakdownQuery.GetCarPriceBreakdown priceBreakdown;
        if (data == null) priceBreakdown = null;
        else  priceBreakdown = data.getGetCarPriceBreakdown();

        // This is the only failure point in apply; every later null passes through.
        if (priceBreakdown==null) throw new Exception("Empty Car Price Breakdown");

        // The top-level total is kept apart from the itemized breakdown's own grand total read
        // below. Both are passed on, and nothing compares them.
        Integer grandTotal = priceBreakdown.getGrandTotal();
        GetPriceBreakdownQuery.Coupon remoteCoupon = priceBreakdown.getCoupon();
        // A coupon is built only when the response has one, copying its id, its code and its
        // discount in cents.
        Coupon coupon = remoteCoupon==null ? null : new com.welvolin.booking_flow.data.models.Coupon(
                remoteCoupon.getId(),
                remoteCoupon.getCode(),
                remoteCoupon.getDiscountInCents()
        );
        Integer couponDiscount = priceBreakdown.getCouponDiscount();
        GetPriceBreakdownQuery.ItemizedBreakdown itemizedBreakdown = priceBreakdown.getItemizedBreakdown();
        ItemizedBreakdown localBreakdown;
        if (itemizedBreakdown==null) localBreakdown = null;
        else {
            Iterable<GetPriceBreakdownQuery.LineItem> lineItems = itemizedBreakdown.getLineItems();
            List localLineItems;
            if (lineItems==null) localLineItems = null;
            else {
                ArrayList data2 = new ArrayList();
                // For example, items [A, null, B] give the two-element list [A, B], because null
                // entries are skipped rather than kept as holes.
                for (GetPriceBreakdownQuery.LineItem lineItem : lineItems) {
                    LineItem localItem;
                    if (lineItem == null) localItem = null;
                    else  {
                        GetPriceBreakdownQuery.Tooltip tooltip = lineItem.getTooltip();
                        // A missing tooltip still produces a LineItemTooltip with empty title and
                        // content, so every kept line item has a non-null tooltip.
                        LineItemTooltip localTooltip = tooltip == null
                                ? new LineItemTooltip()
                                : new LineItemTooltip(tooltip.getTitle(), tooltip.getContent());
                        // A null isDiscount counts as false, since only an explicit TRUE matches.
                        localItem = new LineItem(localTooltip,
                                lineItem.getAmount(),
                                lineItem.getTitle(),
                                Intrinsics.areEqual(lineItem.isDiscount(), Boolean.TRUE)
                        );

                    }
                    if (localItem!=null) data2.add(localItem);
                }
                localLineItems = data2;
            }

            // Keeps a null list away from ItemizedBreakdown. A present list whose items are all
            // null already yields an empty ArrayList above.
            if (localLineItems==null) localLineItems = EmptyList.INSTANCE;
            localBreakdown = new ItemizedBreakdown(
                    localLineItems, itemizedBreakdown.getGrandTotal()
            );
        }
        // The refundable deposit is copied as is, so it may be null.
        Integer refundableDeposit = priceBreakdown.getRefundableDeposit();
        // The late fee (third argument) is left null.
        return new BreakdownPrice(grandTotal,
                coupon,
                null,
                couponDiscount,
                refundableDeposit,
                localBreakdown
        );
    }

    public PriceBreakdownMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (type) {
            case 1:
                return GetCarDocumentsQuery.InsuranceCoveragesByRentalLookupId.Companion.invoke(responseReader);
            case 2:
                return GetPriceBreakdownQuery.Coupon.Companion.invoke(responseReader);
            case 3:
                return Legal.Companion.invoke(responseReader);
            default:
                // Type 0 (breakdownMapper), type 4 and any unmatched value read an UpdatePhone
                // user.
                return UpdatePhoneMutation.User.Companion.invoke(responseReader);
        }
    }
}
