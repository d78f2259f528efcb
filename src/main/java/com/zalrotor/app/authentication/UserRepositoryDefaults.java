package com.zalrotor.app.authentication;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.authentication.model.ZalrotorUser;

public interface UserRepositoryDefaults {

    // Replaces every argument whose bit is set in mask with null, then calls updateUser.
    static Object callWithDefaults$default(UserRepositoryDefaults repository, ZalrotorUser user, UserStatus status, AccountPreferences preferences, String name, ma.c_2 completion, int mask) {
        // Bit 1 clears user, 2 status, 4 preferences, 8 name; for example mask 5 nulls user and
        // preferences only.
        if ((mask & 1) != 0) {
            user = null;
        }

        if ((mask & 2) != 0) {
            status = null;
        }

        if ((mask & 4) != 0) {
            preferences = null;
        }

        if ((mask & 8) != 0) {
            name = null;
        }

        // Any other implementation of this interface fails here with ClassCastException.
        return ((UserRepositoryImpl) repository).updateUser(user, status, preferences, name, completion);
    }
}
