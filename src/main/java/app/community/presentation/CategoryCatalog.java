/*
 * Defines, as one static list, the four community categories: Public, Sellers, Technicians and
 * Mechanics. Each CommunityCategory pairs a display name with a main ComposableLambdaHolder and a
 * list of sub-entries. Each holder carries a Material icon, a string id, a title, a subtitle and a
 * boolean. That boolean is true for every main entry and false for every sub-entry here. When a
 * holder is chosen, the default variant of StateSetterHandler writes the holder's id into a state.
 */
package app.community.presentation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BuildKt;
import androidx.compose.material.icons.filled.ComputerKt;
import androidx.compose.material.icons.filled.DevicesKt;
import androidx.compose.material.icons.filled.DirectionsCarKt;
import androidx.compose.material.icons.filled.PhoneAndroidKt;
import androidx.compose.material.icons.filled.PublicKt;
import androidx.compose.material.icons.filled.StoreKt;
import androidx.compose.material.icons.filled.TwoWheelerKt;

import app.font.ColorListFactory;

import java.util.List;

/**
 * Being abstract with only a static member, the class cannot be instantiated directly and serves
 * only to carry the list.
 */
public abstract class CategoryCatalog {
    /**
     * Built once when the class is initialised. Public and Sellers pass ia.y_2.i as their
     * sub-entry list, Technicians has three sub-entries and Mechanics has two. A selection stored
     * through StateSetterHandler keeps only the id, so two holders sharing an id could not be told
     * apart. Mechanics and its Vehicle Mechanic entry already share the same car icon.
     */
    public static final List categories = ColorListFactory.listOf(
        new CommunityCategory(
            "Public",
            new ComposableLambdaHolder(PublicKt.getPublic(Icons.INSTANCE.getDefault()), "public", "Public Market", "Visible to everyone", true),
            ia.y_2.i
        ),
        new CommunityCategory(
            "Sellers",
            new ComposableLambdaHolder(StoreKt.getStore(Icons.INSTANCE.getDefault()), "seller_main", "Sellers Circle", "Business networking", true),
            ia.y_2.i
        ),
        new CommunityCategory(
            "Technicians",
            new ComposableLambdaHolder(BuildKt.getBuild(Icons.INSTANCE.getDefault()), "technician_main", "Technician Market", "General tech discussions", true),
            ColorListFactory.listOf(
                new ComposableLambdaHolder(PhoneAndroidKt.getPhoneAndroid(Icons.INSTANCE.getDefault()), "phone_technician", "Phone Repair", "Screens, Batteries, ICs", false),
                new ComposableLambdaHolder(ComputerKt.getComputer(Icons.INSTANCE.getDefault()), "computer_technician", "Computer Repair", "Laptops & Desktops", false),
                new ComposableLambdaHolder(DevicesKt.getDevices(Icons.INSTANCE.getDefault()), "electronics_technician", "Electronics", "TVs, Audio, Home Appliances", false)
            )
        ),
        new CommunityCategory(
            "Mechanics",
            new ComposableLambdaHolder(DirectionsCarKt.getDirectionsCar(Icons.INSTANCE.getDefault()), "mechanic_main", "Mechanic Market", "General auto discussions", true),
            ColorListFactory.listOf(
                new ComposableLambdaHolder(DirectionsCarKt.getDirectionsCar(Icons.INSTANCE.getDefault()), "vehicle_mechanic", "Vehicle Mechanic", "Engine, Suspension, Body", false),
                new ComposableLambdaHolder(TwoWheelerKt.getTwoWheeler(Icons.INSTANCE.getDefault()), "motorbike_mechanic", "Motorbike Mechanic", "Boda Boda & Bikes", false)
            )
        )
    );
}
