/*
 * Static shortcuts that each replay a short, fixed sequence of calls. They cover PathBuilder
 * segment runs for vector paths, StringBuilder concatenations, and Compose modifier, spacer,
 * column and theme calls. They also build a protobuf-tagged field descriptor and set a Ktor
 * request body type. The methods share no state: every effect lands on the builder, modifier or
 * composer passed in, so the caller decides which path or string accumulates. Helpers starting
 * with new create a fresh PathBuilder and return it for more segments, while those ending in Nodes
 * close the subpath and return the node list of the whole path.
 */
package app.ui.graphics;

import app.composables.bridge.ArrangementKt;
import app.composables.bridge.ColorSchemeKt;
import app.composables.bridge.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import app.composables.bridge.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import app.composables.bridge.ColorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;


import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.util.reflect.TypeInfo;

import java.util.List;

public abstract class UiPathHelpers {
    /**
     * Adds a relative horizontal segment and closes the subpath. The returned list holds every
     * node added to this builder so far, not just these two.
     */
    public static List horizontalCloseNodes(PathBuilder pathBuilder, float dx) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Four relative segments alternating horizontal and vertical. For example, (10, 5, -10, -5)
     * from (0, 0) visits (10, 0), (10, 5), (0, 5) and ends back at (0, 0) without adding a close
     * node.
     */
    public static void horizontalVerticalTwice(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * The boolean goes through StringBuilder.append(boolean), so it appears as the text true or
     * false between second and last.
     */
    public static void appendWithBoolean(StringBuilder builder, String first, String second, boolean flag, String last) {
        builder.append(first);
        builder.append(second);
        builder.append(flag);
        builder.append(last);
    }

    /**
     * Output order differs from parameter order: prefix, first, middle, second, suffix. For
     * example, (3, 7, "a", "-", "b") yields "a3-7b".
     */
    public static String concatTwoInts(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Only the first segment targets an absolute point; the vertical and horizontal segments after
     * it are offsets from where the previous one ended.
     */
    public static void lineVerticalHorizontal(PathBuilder pathBuilder, float x, float y, float dy, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Must run inside composition because the color scheme is read through the composer. Compose
     * luminance gives 0 for black up to 1 for white.
     */
    public static float backgroundLuminance(MaterialTheme materialTheme, Composer composer, int changed) {
        return ColorKt.luminance_8_81llA(ColorSchemeKt.getBackground_0d7_KjU(materialTheme.getColorScheme(composer, changed)));
    }

    /**
     * Emits a spacer of the given height. The returned flag only reports whether composition
     * tracing is active and says nothing about the spacer.
     */
    public static boolean spacerHeight(float height, Modifier.Companion companion, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, height), composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * One radius is used for all four corners, and color is the packed long form of a Compose
     * Color.
     */
    public static Modifier roundedBorder(float cornerRadius, Modifier modifier, float width, long color) {
        return BorderKt.border_xT4_qwU(modifier, width, color, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius));
    }

    /**
     * The relative move is applied after the absolute one, so the pen ends at (x + dx, y + dy);
     * for example, (2, 3, 1, -1) leaves it at (3, 2).
     */
    public static PathBuilder newPathMoveThenMoveRelative(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.moveToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * Vertical gaps between children come from spacedBy(spacing), and cross-axis placement comes
     * from horizontal.
     */
    public static MeasurePolicy spacedColumnMeasurePolicy(float spacing, Arrangement arrangement, Alignment.Horizontal horizontal, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy_0680j_4(spacing), horizontal, composer, changed);
    }

    /**
     * Two absolute segments and then a close back to the subpath start, which from a moved-to
     * point traces a triangle.
     */
    public static List twoLinesCloseNodes(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The tag is attached as an AtProtobuf property before the builder is built, so the descriptor
     * carries that protobuf field number.
     */
    public static FieldDescriptor protobufTagDescriptor(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Appends to the caller's builder, so the returned string also contains whatever the builder
     * held before.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Produces prefix, value, suffix in that order; for example, (5, "x", "y") gives "x5y".
     */
    public static String concatIntString(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The prefix comes first, followed by the decimal form of value.
     */
    public static String concatLong(long value, String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    /**
     * Clips content to a shape with the same rounded radius on every corner.
     */
    public static Modifier clipRounded(Modifier modifier, float cornerRadius) {
        return ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius));
    }

    /**
     * The returned builder's pen sits at (x + dx, y).
     */
    public static PathBuilder newPathMoveThenHorizontal(float x, float y, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * The character goes last, after prefix and text; for example, ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char c, String prefix, String text) {
        return new StringBuilder(prefix).append(text).append(c).toString();
    }

    /**
     * Mutates the passed builder, so the result includes its earlier contents.
     */
    public static String appendThree(String first, String second, String third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Also mutates the passed builder: the int is appended in decimal, followed by the character.
     */
    public static String appendIntChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    public static StringBuilder buildIntPairBuilder(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Closing first ends the current subpath, so the following moveTo starts a separate one.
     */
    public static void closeMoveHorizontal(PathBuilder pathBuilder, float x, float y, float dx) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Records the Kotlin class and full type as the request body's TypeInfo, which the client uses
     * to choose how to serialize the body.
     */
    public static void setTypeInfoBody(KClass<?> type, KType kotlinType, HttpRequestBuilder builder) {
        builder.setBodyType(new TypeInfo(type, kotlinType));
    }

    /**
     * Each getClass() call throws NullPointerException on a null argument, so the arguments are
     * checked in order from first to fifth.
     */
    public static void requireAllNonNull(Object first, Object second, Object third, Object fourth, Object fifth) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }

    /**
     * The returned builder's pen sits at (x, y + dy).
     */
    public static PathBuilder newPathMoveThenVertical(float x, float y, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * Both points are absolute, so the segment runs straight from (x, y) to (x2, y2).
     */
    public static PathBuilder newPathMoveThenLine(float x, float y, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }
}
