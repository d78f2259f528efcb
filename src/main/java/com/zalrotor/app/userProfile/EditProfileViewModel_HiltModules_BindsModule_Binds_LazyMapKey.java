/*
 * Supplies the BindsModule map-key class name; the unused field keeps EditProfileViewModel's type
 * referenced.
 */
package com.zalrotor.app.userProfile;

public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @SuppressWarnings("unused")
    static EditProfileViewModel keepFieldType;

    public static String lazyClassKeyName = "com.zalrotor.app.userProfile.EditProfileViewModel";
}
