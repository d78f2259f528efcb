/*
 * Reads every row of nav_categories, in name order, through the connection passed to invoke, and
 * returns them as a list of categories, each paired with its subcategory list. It makes two passes
 * over one cursor. The first pass calls rel1.f with each new id and an empty ArrayList. Then rel1
 * and the same connection go to owner.fetchSubcategories. The second pass builds each
 * NavCategoryEntity and takes its list from rel1 by id. The conditions text is decoded through the
 * owner's converters field.
 */
package app.database.inserters;

import androidx.core.view.f0;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.database.data_classes.NavCategoryEntity;

import dao.NavMenuDaoImpl;

import ef.r1_2;

import ff.s_2;

import java.util.ArrayList;
import java.util.List;

import s.a0;

import kotlin.jvm.functions.Function1;

public final class CategoryQueryLambda implements Function1 {
    /**
     * The DAO whose fetchSubcategories method and converters field the query uses. It is set once,
     * at construction.
     */
    public final NavMenuDaoImpl owner;
    /**
     * Chooses the switch branch: 0 runs the first case and any other value runs the default case.
     * Both branches hold the same statements, so the result does not depend on the value.
     */
    public final int kind;

    /**
     * Neither argument is checked here. A null owner fails later, inside invoke, at the call to
     * fetchSubcategories.
     */
    public CategoryQueryLambda(NavMenuDaoImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Expects arg to be the connection; any other type fails the cast, and the exception leaves
     * through the catch below. Returns a new list, which is empty when the table has no rows:
     * neither loop runs, and fetchSubcategories gets an empty rel1.
     */
    @Override
    public Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0: {
                    // Logic from the first lambda
                    NavMenuDaoImpl _this = this.owner;
                    m3.a_2 connection = (m3.a_2) arg;
                    // ORDER BY name fixes the order of the returned list, and both passes see the
                    // rows in this order.
                    final String sql = "SELECT * FROM nav_categories ORDER BY name";
                    final m3.c_2 cursor = connection.r0(sql);
                    try {
                        // Column positions are looked up once, by name, before any row is read, so
                        // both loops use only index reads.
                        final int idIndex = sd.f_2.A(cursor, "id");
                        final int nameIndex = sd.f_2.A(cursor, "name");
                        final int imageUrlIndex = sd.f_2.A(cursor, "imageUrl");
                        final int universeKeyIndex = sd.f_2.A(cursor, "universeKey");
                        final int specializationIdIndex = sd.f_2.A(cursor, "specializationId");
                        final int displayPriorityIndex = sd.f_2.A(cursor, "displayPriority");
                        int conditionsIndex = sd.f_2.A(cursor, "conditions");
                        // rel1 must hold every category id before fetchSubcategories runs, so that
                        // the second pass finds an entry for each row.
                        a0 rel1 = new a0(null);
                        while (cursor.p0()) {
                            final long _tmpKey;
                            _tmpKey = cursor.getLong(idIndex);
                            // A repeated id keeps the list it was first given instead of getting a
                            // second one.
                            if (rel1.c(_tmpKey) < 0) { // Inserts if it doesn't already exist
                                rel1.f(_tmpKey, new ArrayList<>());
                            }
                        }
                        // The second loop reads the same rows again after this reset; the query is
                        // not run a second time.
                        cursor.reset();
                        // The order is required: this call comes after the id pass and before any
                        // entity is built.
                        _this.fetchSubcategories(connection, rel1);
                        final List<CategoryWithSubcategories> _result = new ArrayList<CategoryWithSubcategories>();
                        while (cursor.p0()) {
                            final String _tmpName;
                            // The text columns name, imageUrl and universeKey may be NULL. A NULL
                            // column is kept as null and is not read.
                            if (cursor.isNull(nameIndex)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.h0(nameIndex);
                            }
                            final String _tmpImageUrl;
                            if (cursor.isNull(imageUrlIndex)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = cursor.h0(imageUrlIndex);
                            }
                            final String _tmpUniverseKey;
                            if (cursor.isNull(universeKeyIndex)) {
                                _tmpUniverseKey = null;
                            } else {
                                _tmpUniverseKey = cursor.h0(universeKeyIndex);
                            }
                            // A boxed Long lets a NULL specializationId stay null instead of
                            // becoming 0.
                            final Long _tmpSpecializationId;
                            if (cursor.isNull(specializationIdIndex)) {
                                _tmpSpecializationId = null;
                            } else {
                                _tmpSpecializationId = cursor.getLong(specializationIdIndex);
                            }
                            final int _tmpDisplayPriority;
                            // Read without a NULL check and narrowed to int, which keeps the low
                            // 32 bits: a stored 4294967297 becomes 1.
                            _tmpDisplayPriority = (int) (cursor.getLong(displayPriorityIndex));
                            String _tmp;
                            if ((cursor.isNull(conditionsIndex))) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.h0(conditionsIndex);
                            }
                            // Conditions are stored as a JSON list of strings
                            final f0 converters = (f0) _this.converters;
                            final List<String> _tmpConditions;
                            // A NULL conditions column gives a null list, not an empty one.
                            // Otherwise the text goes to converters.j.c, and the result is cast to
                            // List<String>.
                            if (_tmp != null) {
                                final ff.d_2 json = (s_2) converters.j;
                                _tmpConditions = (List<String>) json.c(_tmp, new ef.d_2(r1_2.a, 0));
                            } else {
                                _tmpConditions = null;
                            }

                            final NavCategoryEntity _tmpCategory;
                            final long _tmpId;
                            // The id is read again from idIndex for the entity, and once more
                            // below as the key for rel1.
                            _tmpId = cursor.getLong(idIndex);
                            _tmpCategory = new NavCategoryEntity(_tmpId, _tmpName, _tmpImageUrl,
                                    _tmpUniverseKey, _tmpSpecializationId, _tmpDisplayPriority,
                                    _tmpConditions);
                            final ArrayList _tmpSubcategoriesCollection;

                            final long _tmpKey_1;
                            _tmpKey_1 = cursor.getLong(idIndex);
                            // The result of rel1.b is cast to ArrayList. The first pass gave every
                            // id from this cursor an entry.
                            _tmpSubcategoriesCollection = (ArrayList) rel1.b(_tmpKey_1);

                            final CategoryWithSubcategories _item = new CategoryWithSubcategories(_tmpCategory,
                                    _tmpSubcategoriesCollection);
                            // Items are added in cursor order, so the list keeps the name order.
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the cursor both on return and when mapping
                        // throws, for example on a failed cast or decode.
                        cursor.close();
                    }
                }
                // Runs the same statements as case 0. An edit to one branch must be copied to the
                // other, or the two kinds stop returning the same result.
                default: {
                    // Logic from the second lambda
                    NavMenuDaoImpl _this = this.owner;
                    m3.a_2 connection = (m3.a_2) arg;
                    final String sql = "SELECT * FROM nav_categories ORDER BY name";
                    final m3.c_2 cursor = connection.r0(sql);
                    try {
                        final int idIndex = sd.f_2.A(cursor, "id");
                        final int nameIndex = sd.f_2.A(cursor, "name");
                        final int imageUrlIndex = sd.f_2.A(cursor, "imageUrl");
                        final int universeKeyIndex = sd.f_2.A(cursor, "universeKey");
                        final int specializationIdIndex = sd.f_2.A(cursor, "specializationId");
                        final int displayPriorityIndex = sd.f_2.A(cursor, "displayPriority");
                        int conditionsIndex = sd.f_2.A(cursor, "conditions");
                        a0 rel1 = new a0(null);
                        while (cursor.p0()) {
                            final long _tmpKey;
                            _tmpKey = cursor.getLong(idIndex);
                            if (rel1.c(_tmpKey) < 0) { // Inserts if it doesn't already exist
                                rel1.f(_tmpKey, new ArrayList<>());
                            }
                        }
                        cursor.reset();
                        // The rule from case 0 holds here too: collect the ids, call
                        // fetchSubcategories, then build the items.
                        _this.fetchSubcategories(connection, rel1);
                        final List<CategoryWithSubcategories> _result = new ArrayList<CategoryWithSubcategories>();
                        while (cursor.p0()) {
                            final String _tmpName;
                            if (cursor.isNull(nameIndex)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.h0(nameIndex);
                            }
                            final String _tmpImageUrl;
                            if (cursor.isNull(imageUrlIndex)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = cursor.h0(imageUrlIndex);
                            }
                            final String _tmpUniverseKey;
                            if (cursor.isNull(universeKeyIndex)) {
                                _tmpUniverseKey = null;
                            } else {
                                _tmpUniverseKey = cursor.h0(universeKeyIndex);
                            }
                            final Long _tmpSpecializationId;
                            if (cursor.isNull(specializationIdIndex)) {
                                _tmpSpecializationId = null;
                            } else {
                                _tmpSpecializationId = cursor.getLong(specializationIdIndex);
                            }
                            final int _tmpDisplayPriority;
                            _tmpDisplayPriority = (int) (cursor.getLong(displayPriorityIndex));
                            String _tmp;
                            if ((cursor.isNull(conditionsIndex))) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.h0(conditionsIndex);
                            }
                            // Conditions are stored as a JSON list of strings
                            final f0 converters = (f0) _this.converters;
                            final List<String> _tmpConditions;
                            if (_tmp != null) {
                                final ff.d_2 json = (s_2) converters.j;
                                _tmpConditions = (List<String>) json.c(_tmp, new ef.d_2(r1_2.a, 0));
                            } else {
                                _tmpConditions = null;
                            }

                            final NavCategoryEntity _tmpCategory;
                            final long _tmpId;
                            _tmpId = cursor.getLong(idIndex);
                            _tmpCategory = new NavCategoryEntity(_tmpId, _tmpName, _tmpImageUrl,
                                    _tmpUniverseKey, _tmpSpecializationId, _tmpDisplayPriority,
                                    _tmpConditions);
                            final ArrayList _tmpSubcategoriesCollection;

                            final long _tmpKey_1;
                            _tmpKey_1 = cursor.getLong(idIndex);
                            _tmpSubcategoriesCollection = (ArrayList) rel1.b(_tmpKey_1);

                            final CategoryWithSubcategories _item = new CategoryWithSubcategories(_tmpCategory,
                                    _tmpSubcategoriesCollection);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the statement pass through unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type only lets callers write throw rethrow(...); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
