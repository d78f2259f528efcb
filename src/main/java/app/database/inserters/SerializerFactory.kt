/*
 * Maps a fixed integer index to one value that is produced on demand: serializers for category,
 * product and page data, a security provider lookup, java.time offset and year-month formatters,
 * and several format objects put together from builder steps. A SerializerFactory is created with
 * an index and later invoked as a zero-argument function, so the work for a slot happens only at
 * call time. Nothing is cached here, so every invocation runs the selected branch again.
 */
package app.database.inserters

import com.zalrotor.app.database.data_classes.CategoryDetailsDto
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.NavCategoryDto
import com.zalrotor.app.database.data_classes.NavCategoryEntity
import com.zalrotor.app.database.data_classes.NavSubcategoryDto
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.database.data_classes.ProductType
import com.zalrotor.app.database.data_classes.ProductTypeWithAttributesDto
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.CategoryPageData
import app.listing_screen.ui.DatabaseActionFunction
import errors.ErrorReporter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import kotlin.jvm.internal.l0_2
import qe.a0
import qe.a1
import qe.a_2
import qe.b0_2
import qe.b_2
import qe.c1_2
import qe.d0
import qe.e0
import qe.e1_2
import qe.f0
import qe.g0
import qe.k1_2
import qe.l1_2
import qe.l_2
import qe.n_2
import qe.o0_2
import qe.r_2
import qe.x_2
import qe.y0_2
import qe.y_2
import qe.z
import qe.z0_2
import security.DefaultSecurityProvider
import security.SecurityProviderLoader
import state.IdleState

/**
 * The index is fixed at construction, and invoke returns Any?, so callers must cast the result to
 * the type of the slot they asked for.
 */
class SerializerFactory(val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        // Indices 0 through 28 each have a branch. Any other value, including a negative one,
        // falls to else and returns the Int 2 rather than throwing.
        return when (index) {
            0 -> CategoryDetailsDto.serializer()
            1 -> CategoryWithSubcategories.serializer()
            2 -> MainCategory.subcategoriesSerializer()
            3 -> MainCategory.conditionsSerializer()
            4 -> NavCategoryDto.subcategoriesSerializer()
            5 -> NavCategoryDto.conditionsSerializer()
            6 -> NavCategoryEntity.conditionsSerializer()
            7 -> NavSubcategoryDto.productTypesSerializer()
            8 -> Product.childSerializer()
            9 -> ProductType.childSerializer()
            10 -> ProductTypeWithAttributesDto.childSerializer()
            11 -> Subcategory.productTypesSerializer()
            12 -> SubcategoryWithProductTypes.productTypesSerializer()
            13 -> {
                // Collects every provider the loader yields so that their count can decide the
                // outcome.
                val providers = SecurityProviderLoader().toList()
                var provider: DefaultSecurityProvider? = null
                // There are three cases. Zero providers yields a new DefaultSecurityProvider.
                // Exactly one runs the call below and leaves provider null. Two or more are
                // reported and also leave it null.
                if (providers.size <= 1) {
                    // Fall back to the default provider only when none was found
                    if (providers.singleOrNull() == null) {
                        provider = DefaultSecurityProvider()
                    } else {
                        com.google.android.gms.common.a_2.p()
                    }
                } else {
                    ErrorReporter.report(providers, "Multiple default JDK security providers found: ")
                }
                // Null unless the loader found no provider at all.
                provider
            }
            // Accepts offsets with colons such as +05:30, and Z for zero, in any letter case.
            14 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            // Colon-free form: +05, +0530 and +053045 all parse, and a zero offset prints as Z.
            15 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            // Hours and minutes without a colon, for example +0530; a zero offset prints as +0000
            // instead of Z.
            16 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            // The year takes 4 to 10 digits and gets a sign only beyond four digits, then '-' and
            // a two-digit month, so year 12345 with month 7 prints as +12345-07.
            17 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
            18 -> {
                // Naming the object forces its initialization; the branch itself still returns
                // null.
                IdleState
                null
            }
            19 -> {
                // The same structure setup, with a zero byte and 2, opens every builder branch
                // from 19 to 26.
                val structure = l0_2(0.toByte(), 2)
                val builder = x_2(structure)
                n_2.g(builder)
                // Slots 19 and 20 run the same three builder steps; only slot 19 inserts '-'
                // between them.
                i5.c_2.e(builder, '-')
                n_2.h(builder)
                i5.c_2.e(builder, '-')
                l_2.c(builder)
                y_2(builder.build())
            }
            20 -> {
                val structure = l0_2(0.toByte(), 2)
                val builder = x_2(structure)
                n_2.g(builder)
                n_2.h(builder)
                l_2.c(builder)
                y_2(builder.build())
            }
            21 -> {
                val structure = l0_2(0.toByte(), 2)
                val builder = a0(structure)
                val dateFormat = z.a.value as a_2
                // The date part is applied only when the value read from z.a is a y_2; any other
                // subtype is skipped without error.
                if (dateFormat is y_2) {
                    builder.d(dateFormat.a)
                }
                i5.c_2.a(builder, arrayOf(DatabaseActionFunction(25)), DatabaseActionFunction(26))
                val timeFormat = f0.a.value as e0
                builder.e(timeFormat.a)
                b0_2(builder.build())
            }
            22 -> {
                val structure = l0_2(0.toByte(), 2)
                val builder = d0(structure)
                builder.e(se.c_2(r_2(o0_2.ZERO)))
                // ':' separates the two parts built on either side of it.
                i5.c_2.e(builder, ':')
                builder.e(se.c_2(g0(o0_2.ZERO)))
                i5.c_2.a(builder, arrayOf(DatabaseActionFunction(27)), DatabaseActionFunction(28))
                e0(builder.build())
            }
            23 -> {
                val structure = l0_2(0.toByte(), 2)
                val builder: b_2 = y0_2(structure)
                i5.c_2.a(builder, arrayOf(a1(2)), a1(3))
                z0_2(builder.build())
            }
            24 -> {
                val structure = l0_2(0.toByte(), 2)
                val builder: b_2 = y0_2(structure)
                // Slots 23 and 24 differ only in the a1 arguments passed to the same call.
                i5.c_2.a(builder, arrayOf(a1(4)), a1(5))
                z0_2(builder.build())
            }
            25 -> {
                val structure = l0_2(0.toByte(), 2)
                structure.c(se.r_2(se.c_2(e1_2(o0_2.ZERO))))
                structure.c(se.c_2(c1_2(o0_2.ZERO)))
                z0_2(se.d_2(structure.b))
            }
            26 -> {
                val structure = l0_2(0.toByte(), 2)
                // Repeats slot 19's first two steps with '-' between them, but omits the third
                // step and wraps the result in l1_2.
                val builder = k1_2(structure)
                n_2.g(builder)
                i5.c_2.e(builder, '-')
                n_2.h(builder)
                l1_2(builder.build())
            }
            // The products and filters serializers for category pages come from CategoryPageData's
            // own factory methods.
            27 -> CategoryPageData.createProductsSerializer()
            28 -> CategoryPageData.createFiltersSerializer()
            else -> 2
        }
    }
}
