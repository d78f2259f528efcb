/*
 * Binds either a user identity record or a navigation category record to an insert-or-replace
 * statement, picked by the kind value fixed at construction. A caller takes the SQL from
 * createQuery and then calls bind for a record, so in each kind the placeholder count and column
 * order in the SQL must match the parameter indices used in bind. Nested objects and the
 * conditions list are stored as JSON text made by a codec reached through the owner. Null fields
 * become SQL NULL.
 */
package app.database.queries;

import androidx.core.view.f0;
import androidx.recyclerview.widget.d_2;

import adapters.OrderStatusLabels;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.authentication.model.UserIdentityEntity;
import com.zalrotor.app.database.data_classes.NavCategoryEntity;

import dao.ConverterHolder;

import json.JsonCodec;
import json.JsonCodecImpl;

import java.util.List;

import kotlinx.serialization.KSerializer;

import serializers.ListSerializer;
import serializers.StringSerializer;

import sqlite.SqlCursor;

public final class DatabaseInsertAdapter extends OrderStatusLabels {
    /**
     * Selects the record type: 0 handles UserIdentityEntity and any other value handles
     * NavCategoryEntity. It also decides which type owner must have.
     */
    public final int kind;
    /**
     * Source of the JSON converters. For kind 0 it must be a d_2, and otherwise a ConverterHolder,
     * or the casts in bind throw ClassCastException.
     */
    public final Object owner;

    public DatabaseInsertAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SqlCursor statement, Object obj) {
        switch (this.kind) {
            case 0:
                // Parameter indices are 1-based and follow the column list of the kind 0 query:
                // id, user, status, preferences, activeWorkspaceId, lastUpdated.
                UserIdentityEntity entity = (UserIdentityEntity) obj;
                d_2 database = (d_2) this.owner;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                f0 converters = (f0) database.d;
                ZalrotorUser user = entity.getUser();
                // A null user is never passed to the codec, so string stays null and index 2 is
                // bound to NULL.
                String string = user != null ? ((JsonCodec) (JsonCodecImpl) converters.j).encode((KSerializer) ZalrotorUser.Companion.serializer(), user) : null;
                if (string == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, string);
                }
                UserStatus status = entity.getStatus();
                String string2 = status != null ? ((JsonCodec) (JsonCodecImpl) converters.j).encode((KSerializer) UserStatus.Companion.serializer(), status) : null;
                if (string2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, string2);
                }
                AccountPreferences preferences = entity.getPreferences();
                String string3 = preferences != null ? ((JsonCodec) (JsonCodecImpl) converters.j).encode((KSerializer) AccountPreferences.Companion.serializer(), preferences) : null;
                if (string3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, string3);
                }
                if (entity.getActiveWorkspaceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getActiveWorkspaceId());
                }
                // lastUpdated has no null branch, so this column always receives a number.
                statement.bindLong(6, entity.getLastUpdated());
                break;
            default:
                NavCategoryEntity entity2 = (NavCategoryEntity) obj;
                // Indices here follow the seven-column nav_categories list, and the id is bound as
                // a long with no null branch.
                statement.bindLong(1, entity2.getId());
                if (entity2.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity2.getName());
                }
                if (entity2.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity2.getImageUrl());
                }
                if (entity2.getUniverseKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity2.getUniverseKey());
                }
                // A null specializationId becomes NULL; otherwise its numeric value is bound as a
                // long.
                if (entity2.getSpecializationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity2.getSpecializationId());
                }
                statement.bindLong(6, entity2.getDisplayPriority());
                f0 converters2 = (f0) ((ConverterHolder) this.owner).converters;
                List list = entity2.getConditions();
                // The whole conditions list is encoded with a list serializer built on
                // StringSerializer into one string, so a list of any length fills the single
                // column 7.
                String string4 = list != null ? ((JsonCodec) (JsonCodecImpl) converters2.j).encode(new ListSerializer(StringSerializer.InlineClassDescriptor, 0), list) : null;
                if (string4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, string4);
                }
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE makes SQLite remove an existing row that conflicts on a unique
                // key such as id before inserting, so writing the same id twice leaves one row
                // holding the latest values.
                return "INSERT OR REPLACE INTO `user_identity` (`id`,`user`,`status`,`preferences`,`activeWorkspaceId`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
            default:
                // Every kind other than 0 gets this seven-placeholder statement, which matches the
                // default branch of bind.
                return "INSERT OR REPLACE INTO `nav_categories` (`id`,`name`,`imageUrl`,`universeKey`,`specializationId`,`displayPriority`,`conditions`) VALUES (?,?,?,?,?,?,?)";
        }
    }
}
