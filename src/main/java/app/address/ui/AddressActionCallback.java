/*
 * Bundles an address-book view model, one address and a mode number into a no-argument Kotlin
 * function. Calling invoke dispatches on the mode: 0 asks the model to edit the address, 1 deletes
 * it by id, and any other value saves it again with its current fields and true as the last
 * argument.
 */
package app.address.ui;

import com.zalrotor.app.order_and_checkout.UserAddress;
import com.zalrotor.app.userAddress.AddressBookViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AddressActionCallback implements Function0 {

    public final int mode;
    public final AddressBookViewModel model;
    public final UserAddress address;

    public AddressActionCallback(AddressBookViewModel addressBookViewModel, UserAddress userAddress, int mode) {
        this.mode = mode;
        this.model = addressBookViewModel;
        this.address = userAddress;
    }

    @Override
    public final Object invoke() {
        // The mode is fixed at construction, so each instance always performs the same one of the
        // three actions.
        switch (this.mode) {
            case 0:
                this.model.onEditAddressClicked(this.address);
                return Unit.INSTANCE;
            case 1:
                UserAddress addrModel = this.address;
                String addrId = addrModel.getId();

                this.model.onDeleteAddress(addrId);

                return Unit.INSTANCE;
            default:
                addrModel = this.address;
                addrId = addrModel.getId();

                String area = addrModel.getArea();
                String streetVal = addrModel.getStreet();
                // Street, building and details become empty strings when null before the save,
                // while the area is passed through unchanged, null or not.
                if (streetVal == null) streetVal = "";

                String buildingVal = addrModel.getBuilding();
                if (buildingVal == null) {
                    buildingVal = "";
                }

                String detailsVal = addrModel.getDetails();
                if (detailsVal == null) detailsVal = "";

                this.model.onSaveAddress(addrId, area, streetVal, buildingVal, detailsVal, true);
                return Unit.INSTANCE;
        }
    }
}
