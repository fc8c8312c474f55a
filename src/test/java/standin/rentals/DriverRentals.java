/*
 * Test support: a rental of car_2 ($156) for the seeded driver, added to the stand-in backend's
 * model beside his seeded ones, and taken off again: the servers live as long as the test JVM and
 * the other tests expect the seeded rentals only.
 */
package standin.rentals;

import standin.server.Model;
import standin.server.StandInServers;

public final class DriverRentals {
    private DriverRentals() {
    }

    /** A new rental of car_2 in the status given, with the driver, dates and pickup of the seeded rental [like]. */
    public static Model.Rental add(String like, String status) {
        Model model = StandInServers.model();
        synchronized (model) {
            Model.Rental seeded = model.rentals.get(like);
            Model.Rental rental = new Model.Rental();
            rental.id = model.nextId("rental_");
            rental.carId = "car_2";
            rental.driverUserId = seeded.driverUserId;
            rental.createdAt = seeded.createdAt;
            rental.updatedAt = seeded.updatedAt;
            rental.requestedPickupAt = seeded.requestedPickupAt;
            rental.status = status;
            rental.totalCostInCents = 15600;
            model.rentals.put(rental.id, rental);
            return rental;
        }
    }

    public static void remove(String id) {
        Model model = StandInServers.model();
        synchronized (model) {
            if (id != null) model.rentals.remove(id);
        }
    }
}
