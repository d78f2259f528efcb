/*
 * Packs many unrelated single-argument callbacks into one class. The integer kind picks a branch
 * in invoke, and that branch casts the untyped target and argument to the types it expects. Most
 * branches treat the input as an index into a list held in argument and pass that element to
 * target. The rest test an annotation, look up type qualifiers, forward a comment vote or bind an
 * override. A kind paired with the wrong target or argument fails only when invoked, with a
 * ClassCastException.
 */
package app.community.presentation

import annotationdescriptors.AnnotationDescriptor
import annotationtypes.AnnotationValues
import annotationtypes.ApplicabilityType
import app.listing_screen.ui.DatabaseActionFunction
import app.userprofile.FunctionDispatcher
import builtins.AnnotationNames
import builtins.BuiltInTypes
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import descriptors.CallableDeclaration
import javaannotations.JavaAnnotationDescriptor
import keymapping.KeyMapper
import kotlintypes.ResolvedType
import overriding.OverrideBinder
import typequalifiers.FetchSellerCustomersContinuation
import typequalifiers.IndexedQualifiers
import typequalifiers.JavaTypeQualifiers
import typequalifiers.TypePosition

// Runs one of several unrelated callbacks, chosen by [kind], on the captured [target] and [argument].
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Any? {
    /**
     * Indexing branches need p1 to be a Number. An index outside the list throws from the list
     * lookup. For example, kind 10 with argument ["a", "b"] and p1 = 1 calls the
     * DatabaseActionFunction with "b". Branches that only cause side effects return Unit
     * explicitly.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // toInt truncates non-integer numbers, so p1 = 1.9 selects element 1.
        0 -> (target as io.ktor.util.a_2).invoke((argument as List<*>)[(p1 as Number).toInt()])
        1 -> (target as io.ktor.util.a_2).invoke((argument as List<*>)[(p1 as Number).toInt()])
        2 -> (target as io.ktor.util.a_2).invoke((argument as List<*>)[(p1 as Number).toInt()])
        // Unlike the other indexing branches, this one passes both the index and the element to
        // target.
        3 -> {
            val index = (p1 as Number).toInt()
            (target as io.github.jan.supabase.compose.auth.ui.email.a_2).invoke(index, (argument as List<*>)[index])
        }
        4 -> (target as io.ktor.util.a_2).invoke((argument as List<*>)[(p1 as Number).toInt()])
        // Decides whether an annotation applies at a type position, and returns a Boolean.
        5 -> {
            val parts = target as FetchSellerCustomersContinuation
            val position = argument as TypePosition
            val annotation = p1 as AnnotationDescriptor
            val type = position.type
            // A Java annotation qualifies when it is type-use or the applicability is
            // TYPE_PARAMETER_BOUNDS. A non-Java annotation never takes this path, even under
            // TYPE_PARAMETER_BOUNDS.
            if (annotation is JavaAnnotationDescriptor &&
                (annotation.isTypeUseAnnotation || parts.applicability == ApplicabilityType.TYPE_PARAMETER_BOUNDS)
            ) {
                true
            } else if (type != null) {
                // A position type that is not a ResolvedType throws here instead of yielding
                // false.
                val classifier = (type as ResolvedType).typeConstructor().declaration()
                if (classifier != null && BuiltInTypes.primitiveArrayType(classifier) != null) {
                    // Counts only when the annotation's target list names TYPE
                    val targets = AnnotationValues.argumentValue(annotation, AnnotationNames.TARGET)
                    // A missing target argument yields false.
                    targets != null && AnnotationValues.enumEntryNames(targets, false).any { it == "TYPE" }
                } else {
                    false
                }
            } else {
                false
            }
        }
        // Looks up the qualifiers for one index and falls back to a defaults array.
        6 -> {
            val indexed = target as IndexedQualifiers?
            val defaults = argument as Array<JavaTypeQualifiers>
            val index = (p1 as Number).toInt()
            // When indexed is null or its byIndex lookup gives null, defaults are used: with two
            // defaults, index 1 returns defaults[1], while index 3 or -1 returns NONE.
            indexed?.let { it.byIndex[index] }
                ?: if (index >= 0 && index < defaults.size) defaults[index] else JavaTypeQualifiers.NONE
        }
        // Forwards the captured comment's id together with p1 converted to Int, and the result is
        // discarded.
        7 -> {
            (target as CommunityPostDetailViewModel).onToggleCommentVote((argument as CommunityComment).id, (p1 as Number).toInt())
            Unit
        }
        8 -> (target as io.ktor.util.a_2).invoke((argument as List<*>)[(p1 as Number).toInt()])
        9 -> (target as io.ktor.util.a_2).invoke((argument as List<*>)[(p1 as Number).toInt()])
        10 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        11 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        12 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        13 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        14 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        15 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        16 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        17 -> (target as DatabaseActionFunction).invoke((argument as List<*>)[(p1 as Number).toInt()])
        18 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        19 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        20 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        21 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        22 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        23 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        24 -> (target as KeyMapper).invoke((argument as List<*>)[(p1 as Number).toInt()])
        // This branch requires an ArrayList, while kinds 26 and 27 accept any List, so a different
        // List implementation fails only here.
        25 -> (target as FunctionDispatcher).invoke((argument as ArrayList<*>)[(p1 as Number).toInt()])
        26 -> (target as FunctionDispatcher).invoke((argument as List<*>)[(p1 as Number).toInt()])
        27 -> (target as FunctionDispatcher).invoke((argument as List<*>)[(p1 as Number).toInt()])
        // The captured declaration is passed to bind first and p1 second, and the branch returns
        // Unit.
        28 -> {
            val zoom = p1 as CallableDeclaration
            (target as OverrideBinder).bind(argument as CallableDeclaration, zoom)
            Unit
        }

        else -> (target as FunctionDispatcher).invoke((argument as List<*>)[(p1 as Number).toInt()])
    }
}
