/*
 * Callback that receives a single CarInfo once a car is selected.
 */
package app.explore.nav;

import com.welvolin.explore_car.data.models.CarInfo;

public interface CarSelectListener {

    void onCarSelected(CarInfo car);
}
