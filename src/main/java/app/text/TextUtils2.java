/*
 * Collects static helpers next to six abstract hooks for subclasses. The helpers append a value to
 * an Appendable, close a Closeable while attaching close failures to a pending cause, decode a
 * UTF-8 byte range with U+FFFD for bad input, find a system-app emoji font provider and build a
 * font request for it, pass a coroutine action to a flow, and map NeededComment, NeededPost and
 * NeededReply into Community models. Each helper works only on its arguments and touches neither
 * fontProvider nor the hooks, so no call order is needed.
 */
package app.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.util.Log;
import android.view.InputEvent;

import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.pribeRex.data.model.NeededComment;
import com.zalrotor.app.pribeRex.data.model.NeededPost;
import com.zalrotor.app.pribeRex.data.model.NeededReply;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.coroutines5.i2_2;

public abstract class TextUtils2 {

    public static ub.a_2 fontProvider;

    public static final int DEFAULT_FLAGS_A = 0;
    public static final int DEFAULT_FLAGS_C = 0;
    public static final int DEFAULT_FLAGS_F = 0;

    public static final int DEFAULT_FLAGS_D = 0;
    public static final int DEFAULT_FLAGS_E = 0;

    /**
     * Passed as an Intent action to queryIntentContentProviders, not used as a provider authority.
     */
    private static final String FONT_CONTENT_AUTHORITY = "androidx.content.action.LOAD_EMOJI_FONT";

    /**
     * Chooses what to append in order: a non-null transform's result cast to CharSequence; the
     * object itself when null or a CharSequence, which Appendable writes as "null" for null; a
     * single char for a Character; otherwise toString().
     */
    public static void appendTo(Appendable appendable, Object obj, kotlin.jvm.functions.Function1 transform) throws IOException {
        Character ch;
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if ((obj instanceof Character) && (ch = (Character) obj) != null) {
            appendable.append(ch.charValue());
        } else {
            appendable.append(obj.toString());
        }
    }

    /**
     * With no pending cause, a close failure propagates unchanged. With a cause, the close failure
     * goes to kotlin.ExceptionsKt.addSuppressed together with that cause and is not thrown here.
     */
    public static final void closeSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable error) {
            // Reached when close() fails with no pending cause, or when addSuppressed itself
            // throws; rethrow passes the same throwable on unwrapped, so an IOException escapes
            // without a throws clause.
            throw rethrow(error);
        }
    }

    /**
     * Decodes bytes[beginIndex, endIndex) one sequence at a time, turning every malformed,
     * truncated, overlong, surrogate or out-of-range sequence into U+FFFD; on bad indices it
     * builds a "size= beginIndex= endIndex=" message, hands it to x0.b_2.a and returns null.
     */
    public static final String decodeUtf8(byte[] bytes, int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > bytes.length || beginIndex > endIndex) {
            StringBuilder message = new StringBuilder("size=");
            message.append(bytes.length).append(" beginIndex=").append(beginIndex).append(" endIndex=");
            x0.b_2.a(endIndex, message);
            return null;
        }
        // 65533 is the Unicode replacement character used for malformed input
        char[] chars = new char[endIndex - beginIndex];
        int length = 0;
        while (beginIndex < endIndex) {
            byte b0 = bytes[beginIndex];
            // bytes consumed by the current sequence
            int byteCount;
            // ASCII fast path copies the whole run of non-negative bytes and advances beginIndex
            // itself, so byteCount is 0 for the shared step at the end.
            if (b0 >= 0) {
                beginIndex++;
                chars[length++] = (char) b0;
                while (beginIndex < endIndex && bytes[beginIndex] >= 0) {
                    chars[length++] = (char) bytes[beginIndex];
                    beginIndex++;
                }
                byteCount = 0;
            } else if ((b0 >> 5) == -2) {
                if (endIndex <= beginIndex + 1) {
                    chars[length++] = (char) 65533;
                    byteCount = 1;
                } else {
                    byte b1 = bytes[beginIndex + 1];
                    // A byte outside 10xxxxxx is no continuation; only the lead is consumed, so
                    // that byte is read again as the next sequence start.
                    if ((b1 & 192) != 128) {
                        chars[length++] = (char) 65533;
                        byteCount = 1;
                    } else {
                        // Combines the payload bits of both bytes; e.g. 0xC3 0xA9 (-61, -87) gives
                        // (-61 << 6) ^ (-87 ^ 3968) = 233, the char é, while results below 128 are
                        // overlong and rejected.
                        int codePoint = (b0 << 6) ^ (b1 ^ 3968);
                        if (codePoint < 128) {
                            chars[length++] = (char) 65533;
                        } else {
                            chars[length++] = (char) codePoint;
                        }
                        byteCount = 2;
                    }
                }
            } else if ((b0 >> 4) == -2) {
                // A sequence cut off by endIndex yields one U+FFFD and consumes the lead plus any
                // valid continuation bytes present, so it is not split into several replacements.
                if (endIndex <= beginIndex + 2) {
                    chars[length++] = (char) 65533;
                    if (endIndex <= beginIndex + 1 || (bytes[beginIndex + 1] & 192) != 128) {
                        byteCount = 1;
                    } else {
                        byteCount = 2;
                    }
                } else {
                    byte b1 = bytes[beginIndex + 1];
                    if ((b1 & 192) != 128) {
                        chars[length++] = (char) 65533;
                        byteCount = 1;
                    } else {
                        byte b2 = bytes[beginIndex + 2];
                        if ((b2 & 192) != 128) {
                            chars[length++] = (char) 65533;
                            byteCount = 2;
                        } else {
                            int codePoint = (b0 << 12) ^ (b2 ^ (-123008) ^ (b1 << 6));
                            // Rejects overlong forms below 2048 and the surrogate range 55296 to
                            // 57343, which UTF-8 may not encode.
                            if (codePoint < 2048) {
                                chars[length++] = (char) 65533;
                            } else if (!(55296 <= codePoint && codePoint < 57344)) {
                                chars[length++] = (char) codePoint;
                            } else {
                                chars[length++] = (char) 65533;
                            }
                            byteCount = 3;
                        }
                    }
                }
            } else if ((b0 >> 3) == -2) {
                if (endIndex <= beginIndex + 3) {
                    chars[length++] = (char) 65533;
                    if (endIndex <= beginIndex + 1 || (bytes[beginIndex + 1] & 192) != 128) {
                        byteCount = 1;
                    } else if (endIndex <= beginIndex + 2 || (bytes[beginIndex + 2] & 192) != 128) {
                        byteCount = 2;
                    } else {
                        byteCount = 3;
                    }
                } else {
                    byte b1 = bytes[beginIndex + 1];
                    if ((b1 & 192) != 128) {
                        chars[length++] = (char) 65533;
                        byteCount = 1;
                    } else {
                        byte b2 = bytes[beginIndex + 2];
                        if ((b2 & 192) != 128) {
                            chars[length++] = (char) 65533;
                            byteCount = 2;
                        } else {
                            byte b3 = bytes[beginIndex + 3];
                            if ((b3 & 192) != 128) {
                                chars[length++] = (char) 65533;
                                byteCount = 3;
                            } else {
                                int codePoint = (b0 << 18) ^ (b3 ^ 3678080 ^ (b2 << 6) ^ (b1 << 12));
                                // Only 65536 through 1114111 outside the surrogates is kept; lower
                                // values are overlong four-byte forms.
                                if (codePoint > 1114111) {
                                    chars[length++] = (char) 65533;
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    chars[length++] = (char) 65533;
                                } else if (codePoint < 65536) {
                                    chars[length++] = (char) 65533;
                                } else if (codePoint != 65533) {
                                    // encode as a surrogate pair
                                    chars[length++] = (char) (55232 + (codePoint >>> 10));
                                    // Example: U+1F600 (128512) gives 55232 + 125 = 55357 and
                                    // 56320 + 512 = 56832, i.e. D83D DE00.
                                    chars[length++] = (char) (56320 + (codePoint & 1023));
                                } else {
                                    chars[length++] = (char) 65533;
                                }
                                byteCount = 4;
                            }
                        }
                    }
                }
            } else {
                // Stray continuation bytes and leads 0xF8 to 0xFF each become one U+FFFD and
                // consume a single byte.
                chars[length++] = (char) 65533;
                byteCount = 1;
            }
            beginIndex += byteCount;
        }
        return ud.r_2.v(chars, 0, length);
    }

    /**
     * Takes the first content provider that answers the emoji font action and belongs to a system
     * app, collects its package's signatures and wraps a request for "emojicompat-emoji-font" in a
     * w1.q; returns null when no such provider exists or a package lookup throws
     * NameNotFoundException, which is logged.
     */
    public static w1.q createEmojiProvider(Context context) {
        r.a_2 simpleSignatureLoader;
        PackageManager systemService;
        ProviderInfo providerInfo;
        ApplicationInfo applicationInfo;
        t0.d_2 fontRequest;
        // API 28 and later use w1.c_2 as the signature loader, older releases r.a_2; either is
        // used only through f(packageManager, packageName).
        if (Build.VERSION.SDK_INT >= 28) {
            simpleSignatureLoader = new w1.c_2(11);
        } else {
            simpleSignatureLoader = new r.a_2(11);
        }
        systemService = context.getPackageManager();
        se.k.b(systemService, "Package manager required to locate emoji font provider");
        Intent contentProvider = new Intent(FONT_CONTENT_AUTHORITY);
        List<ResolveInfo> providers = systemService.queryIntentContentProviders(contentProvider, 0);
        Iterator<ResolveInfo> iterator = providers.iterator();
        // pick the first provider that belongs to a system app
        while (true) {
            // Reset on each pass so that running out of candidates leaves providerInfo null and no
            // request is built.
            providerInfo = null;
            if (!iterator.hasNext()) {
                break;
            }
            ProviderInfo candidate = iterator.next().providerInfo;
            // Bit value 1 is ApplicationInfo.FLAG_SYSTEM, so providers from user-installed apps
            // are skipped, as are candidates lacking providerInfo or applicationInfo.
            if (candidate != null && (applicationInfo = candidate.applicationInfo) != null && (applicationInfo.flags & 1) == 1) {
                providerInfo = candidate;
                break;
            }
        }
        try {
            if (providerInfo != null) {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = simpleSignatureLoader.f(systemService, packageName);
                ArrayList signatureBytes = new ArrayList();
                for (Signature signature : signatures) {
                    signatureBytes.add(signature.toByteArray());
                }
                // All signatures go into one inner list, so the request carries a single
                // certificate set.
                fontRequest = new t0.d_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(signatureBytes), null, null);
            } else {
                fontRequest = null;
            }
            return fontRequest != null ? new w1.q(new w1.p_2(context, fontRequest)) : null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            return null;
        }
    }

    /**
     * Wraps action in an i2_2 and returns flow.a's value as is, passing completion straight
     * through.
     */
    public static final Object runSuspend(r1.f_2 flow, kotlin.jvm.functions.Function2 action, kotlin.coroutines.Continuation completion) {
        return flow.a(new i2_2(action, null, 2), completion);
    }

    /**
     * The adapter must exist before field l is set, because i1.b_2.p receives it as both of its
     * first two arguments.
     */
    public static td.j_2 newStateFlow(kotlin.jvm.functions.Function2 mItem) {
        td.j_2 providerAdapter = new td.j_2();
        providerAdapter.l = i1.b_2.p(providerAdapter, providerAdapter, mItem);

        return providerAdapter;
    }

    /**
     * Copies the comment fields in order; the two slots after postId get 0, the slot after status
     * gets false, and 2060 and null are fixed trailing arguments.
     */
    public static final CommunityComment toCommunityComment(NeededComment neededComment) {
        return new CommunityComment(
                neededComment.getId(),
                neededComment.getPostId(),
                0, 0,
                neededComment.getText(),
                neededComment.getCreatedAt(),
                neededComment.getAuthor(),
                neededComment.getLikesCount(),
                neededComment.getLikedByMe(),
                neededComment.getRepliesCount(),
                neededComment.getStatus(),
                false,
                2060,
                null);
    }

    public static final CommunityPost toCommunityPost(NeededPost neededPost) {
        String id = neededPost.getId();
        String description = neededPost.getDescription();
        List<String> mediaUrls = neededPost.getMediaUrls();
        String mediaType = neededPost.getMediaType();
        // A null media type defaults to "image"; slots with no NeededPost source are null, and
        // false, 520208 and null are fixed trailing arguments.
        return new CommunityPost(id, description, mediaUrls, mediaType == null ? "image" : mediaType, null, neededPost.getLocationCounty(), neededPost.getLocationArea(), neededPost.getCreatedAt(), neededPost.getAuthor(), neededPost.getLikesCount(), neededPost.getLikedByMe(), neededPost.getCommentsCount(), null, null, null, null, null, null, false, 520208, null);
    }

    /**
     * Same pattern as the comment mapping: two null slots after commentId, then 12 and null as
     * fixed trailing arguments.
     */
    public static final CommunityReply toCommunityReply(NeededReply neededReply) {
        return new CommunityReply(
                neededReply.getId(),
                neededReply.getCommentId(),
                null, null,
                neededReply.getText(),
                neededReply.getCreatedAt(),
                neededReply.getAuthor(),
                neededReply.getLikesCount(),
                neededReply.getLikedByMe(),
                neededReply.getStatus(),
                12,
                null);
    }

    public abstract void setVisibleFlag(boolean visible);

    public abstract void setEnabledFlag(boolean enabled);

    public abstract Object loadSuspend(kotlin.coroutines.Continuation completion);

    public abstract InputFilter[] applyInputFilters(InputFilter[] originalFilters);

    public abstract Object fetchUri(Uri uri, kotlin.coroutines.Continuation completion);

    public abstract Object dispatchUriEvent(Uri uri, InputEvent inputEvent, kotlin.coroutines.Continuation completion);

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
