/*
 * Success callback for loading a car. It marks the car unavailable when its status is set to
 * anything other than AVAILABLE, then posts the car so every mapped display field recomputes.
 * Finally it starts a user query for the owner, whose result goes to OwnerChannelCallback.
 */
package cardetail;

import kotlin.collections.CollectionsKt;

import app.notification.ChatCore;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.graphql.api.type.MarketStatusEnum;

import params.UserFilter;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.userquery.UserListQuery;

public final class CarLoadedHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public CarLoadedHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CarInfo carInfo = (CarInfo) obj;
        // A null status leaves availability as it is; only a non-null status other than AVAILABLE
        // posts false.
        if (carInfo.getStatus() != null && carInfo.getStatus() != MarketStatusEnum.AVAILABLE) {
            this.viewModel.isAvailable.postValue(Boolean.FALSE);
        }
        this.viewModel.carInfo.postValue(carInfo);
        // The owner id is read from the argument, since the posted value may not be stored yet.
        CarInfo currentInfo = carInfo;
        if (currentInfo != null) {
            String ownerId = currentInfo.getOwnerId();
            // With no owner id no query runs, so the owner online fields keep their starting
            // values.
            if (ownerId != null) {
                CarDetailViewModel carDetailViewModel = this.viewModel;
                List channelUrls = CollectionsKt.listOf(ownerId);
                UserFilter onOwnerChannelQuery = new UserFilter(channelUrls, null, null, 50);
                // The query takes its config from ChatCore's required instance, and the first page
                // of results is handed to OwnerChannelCallback.
                new UserListQuery(ChatCore.INSTANCE.requireInstance(true).config, onOwnerChannelQuery).requestNextPage(new OwnerChannelCallback(carDetailViewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
