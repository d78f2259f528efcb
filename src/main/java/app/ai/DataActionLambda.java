/*
 * Packs many unrelated one-argument actions into a single Function1, each closing over one string
 * argument and picked by kind. The actions build UI state and auth payloads, configure a realtime
 * filter, run single SQL statements against the local message, conversation and wishlist tables,
 * create a view model, and prefix or slice strings. The input's type depends on kind and is cast
 * without checks, so a mismatched pair throws ClassCastException at call time. Statement cases
 * bind the argument, step once and close in a finally block; write cases return Unit, and read
 * cases return an entity or null.
 */
package app.ai;

import com.zalrotor.app.messages.model.ConversationEntity;
import com.zalrotor.app.messages.model.MessageRemoteKeyEntity;
import com.zalrotor.app.selling.editProduct.EditProductViewModel;

import ranges.IndexRange;

import io.github.jan.supabase.auth.AuthImpl;
import io.github.jan.supabase.auth.AuthenticatedSupabaseApiKt;
import io.github.jan.supabase.auth.user.UserUpdateBuilder;
import io.github.jan.supabase.network.SupabaseApiKt;
import io.github.jan.supabase.postgrest.query.filter.FilterOperator;
import io.github.jan.supabase.realtime.PostgresChangeFilter;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;

import payload.PayloadBuilder;

import text.StringUtils;

import jsonutil.JsonMapWriter;

import sqlite.SqlConnection;
import sqlite.SqlCursor;

import dbutil.CursorUtil;

import app.selling.editproduct.EditProductDependencies;

import com.zalrotor.app.selling.data.SellerRepository;

public final class DataActionLambda implements Function1 {

    /**
     * Selects the branch. 0 to 19 are explicit, and any other value goes to the range substring
     * branch.
     */
    public final int kind;
    /**
     * The sole captured value, and each branch gives it a different role: message text, user data
     * value, filter value, password, SQL parameter, constructor argument, prefix or source string.
     */
    public final String argument;

    public DataActionLambda(String value, int kind) {
        this.kind = kind;
        this.argument = value;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                // The input must be an AiUiState, and the result is a new copied state carrying a
                // fixed connection error message together with the argument; the input object
                // itself is not returned.
                return AiUiState.copyWith((AiUiState) input, null, null, "Failed to connect to Lumen AI. Please try again.", argument, 3);
            }
            case 1: {
                UserUpdateBuilder builder = (UserUpdateBuilder) input;
                // A fresh map is made on each call, so the JsonObject built here holds only the
                // avatar_url entry made from the argument.
                LinkedHashMap<String, JsonElement> data = new LinkedHashMap<>();
                JsonMapWriter.put(argument, "avatar_url", data);
                builder.setData(new JsonObject(data));
                return Unit.INSTANCE;
            }
            case 2: {
                PostgresChangeFilter filter = (PostgresChangeFilter) input;
                filter.setTable("messages");
                // Narrows the realtime subscription on the messages table to rows whose
                // conversation_id equals the argument.
                filter.filter("conversation_id", FilterOperator.EQ, argument);
                return Unit.INSTANCE;
            }
            case 3: {
                String password = argument;
                UserUpdateBuilder builder = (UserUpdateBuilder) input;
                // Only sets the password on the builder; nothing in this branch sends the update.
                builder.setPassword(password);
                return Unit.INSTANCE;
            }
            case 4: {
                // Cases 4 to 8 hand the argument and the input straight to library helpers and
                // return their results unchanged.
                return AuthImpl.k(argument, (PayloadBuilder) input);
            }
            case 5: {
                return AuthImpl.l(argument, (PayloadBuilder) input);
            }
            case 6: {
                return AuthImpl.n(argument, (PayloadBuilder) input);
            }
            case 7: {
                return AuthenticatedSupabaseApiKt.b(argument, (String) input);
            }
            case 8: {
                return SupabaseApiKt.a(argument, (String) input);
            }
            case 9: {
                SqlCursor stmt = ((SqlConnection) input).prepare("DELETE FROM wishlist WHERE productId = ?");
                String productId = argument;
                try {
                    // A null argument binds SQL NULL, and productId = NULL is never true in SQL,
                    // so nothing is deleted. The same holds for every statement case below.
                    if (productId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, productId);
                    }
                    // Stepping is what executes the delete. Its boolean result is ignored because
                    // a write yields no rows.
                    stmt.moveToNext();
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                SqlCursor stmt = ((SqlConnection) input)
                        .prepare("DELETE FROM messages WHERE conversationId = ? AND isSending = 0 AND isFailed = 0");
                String cId = argument;
                try {
                    if (cId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, cId);
                    }
                    stmt.moveToNext();
                } finally {
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Removes one message by id, whatever its sending or failed state.
                SqlCursor stmt = ((SqlConnection) input).prepare("DELETE FROM messages WHERE id = ?");
                String msgId = argument;
                try {
                    if (msgId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, msgId);
                    }
                    stmt.moveToNext();
                } finally {
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Clears the unread counter of one conversation without touching its messages.
                SqlCursor stmt = ((SqlConnection) input).prepare("UPDATE conversations SET unreadCount = 0 WHERE conversationId = ?");
                String cId = argument;
                try {
                    if (cId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, cId);
                    }
                    stmt.moveToNext();
                } finally {
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                SqlConnection conn = (SqlConnection) input;
                String msgId = argument;
                SqlCursor stmt = conn.prepare("SELECT * FROM message_remote_keys WHERE messageId = ?");
                try {
                    if (msgId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, msgId);
                    }
                    // Column positions are looked up by name because SELECT * does not fix their
                    // order in this code.
                    int messageId = CursorUtil.columnIndexOf(stmt, "messageId");
                    int prevKey = CursorUtil.columnIndexOf(stmt, "prevKey");
                    int nextKey = CursorUtil.columnIndexOf(stmt, "nextKey");
                    MessageRemoteKeyEntity _result = null;
                    // Only the first row is read. With no match the branch returns null instead of
                    // throwing.
                    if (stmt.moveToNext()) {
                        String tmpMessageId;
                        if (stmt.isNull(messageId)) {
                            tmpMessageId = null;
                        } else {
                            tmpMessageId = stmt.getString(messageId);
                        }
                        String tmpPrevKey;
                        if (stmt.isNull(prevKey)) {
                            tmpPrevKey = null;
                        } else {
                            tmpPrevKey = stmt.getString(prevKey);
                        }
                        String tmpNextKey;
                        if (stmt.isNull(nextKey)) {
                            tmpNextKey = null;
                        } else {
                            tmpNextKey = stmt.getString(nextKey);
                        }
                        // Each text column may be null and is passed on as null, not as an empty
                        // string.
                        _result = new MessageRemoteKeyEntity(tmpMessageId, tmpPrevKey, tmpNextKey);
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the entity reaches the caller.
                    return _result;
                } finally {
                    stmt.close();
                }
            }
            case 14: {
                SqlConnection conn = (SqlConnection) input;
                String cId = argument;
                // LIMIT 1 lets at most one row reach the cursor, so the single moveToNext below
                // reads the whole result.
                SqlCursor stmt = conn.prepare("SELECT * FROM conversations WHERE conversationId = ? LIMIT 1");
                try {
                    if (cId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, cId);
                    }
                    int conversationId = CursorUtil.columnIndexOf(stmt, "conversationId");
                    int lastMessage = CursorUtil.columnIndexOf(stmt, "lastMessage");
                    int lastMessageAt = CursorUtil.columnIndexOf(stmt, "lastMessageAt");
                    int otherUserId = CursorUtil.columnIndexOf(stmt, "otherUserId");
                    int otherUserName = CursorUtil.columnIndexOf(stmt, "otherUserName");
                    int otherUserAvatarUrl = CursorUtil.columnIndexOf(stmt, "otherUserAvatarUrl");
                    int unreadCount = CursorUtil.columnIndexOf(stmt, "unreadCount");
                    int isOnline = CursorUtil.columnIndexOf(stmt, "isOnline");
                    int lastMessageIsOwn = CursorUtil.columnIndexOf(stmt, "lastMessageIsOwn");
                    int lastMessageRead = CursorUtil.columnIndexOf(stmt, "lastMessageRead");
                    ConversationEntity _result = null;
                    if (stmt.moveToNext()) {
                        String tmpConversationId;
                        if (stmt.isNull(conversationId)) {
                            tmpConversationId = null;
                        } else {
                            tmpConversationId = stmt.getString(conversationId);
                        }
                        String tmpLastMessage;
                        if (stmt.isNull(lastMessage)) {
                            tmpLastMessage = null;
                        } else {
                            tmpLastMessage = stmt.getString(lastMessage);
                        }
                        String tmpLastMessageAt;
                        if (stmt.isNull(lastMessageAt)) {
                            tmpLastMessageAt = null;
                        } else {
                            tmpLastMessageAt = stmt.getString(lastMessageAt);
                        }
                        String tmpOtherUserId;
                        if (stmt.isNull(otherUserId)) {
                            tmpOtherUserId = null;
                        } else {
                            tmpOtherUserId = stmt.getString(otherUserId);
                        }
                        String tmpOtherUserName;
                        if (stmt.isNull(otherUserName)) {
                            tmpOtherUserName = null;
                        } else {
                            tmpOtherUserName = stmt.getString(otherUserName);
                        }
                        String tmpOtherUserAvatarUrl;
                        if (stmt.isNull(otherUserAvatarUrl)) {
                            tmpOtherUserAvatarUrl = null;
                        } else {
                            tmpOtherUserAvatarUrl = stmt.getString(otherUserAvatarUrl);
                        }
                        // Integers come back as long and are narrowed to int, so a stored value
                        // above Integer.MAX_VALUE would wrap.
                        int tmpUnreadCount = (int) (stmt.getLong(unreadCount));
                        boolean tmpIsOnline;
                        // Flags are stored as integers and any nonzero value reads as true; for
                        // example, 2 becomes true and 0 becomes false.
                        tmpIsOnline = (int) (stmt.getLong(isOnline)) != 0;
                        boolean tmpLastMessageIsOwn;
                        tmpLastMessageIsOwn = (int) (stmt.getLong(lastMessageIsOwn)) != 0;
                        boolean tmpLastMessageRead;
                        tmpLastMessageRead = (int) (stmt.getLong(lastMessageRead)) != 0;
                        _result = new ConversationEntity(tmpConversationId, tmpLastMessage, tmpLastMessageAt, tmpOtherUserId, tmpOtherUserName, tmpOtherUserAvatarUrl, tmpUnreadCount, tmpIsOnline, tmpLastMessageIsOwn, tmpLastMessageRead);
                    }
                    return _result;
                } finally {
                    stmt.close();
                }
            }
            case 15: {
                // Marks a message as failed and no longer sending. Case 17 is the reverse flip,
                // setting isSending to 1 and isFailed to 0.
                SqlCursor stmt = ((SqlConnection) input).prepare("UPDATE messages SET isSending = 0, isFailed = 1 WHERE id = ?");
                String msgId = argument;
                try {
                    if (msgId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, msgId);
                    }
                    stmt.moveToNext();
                } finally {
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Unlike case 10, this deletes every message of the conversation, including ones
                // still sending or failed.
                SqlCursor stmt = ((SqlConnection) input).prepare("DELETE FROM messages WHERE conversationId = ?");
                String cId = argument;
                try {
                    if (cId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, cId);
                    }
                    stmt.moveToNext();
                } finally {
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                SqlCursor stmt = ((SqlConnection) input).prepare("UPDATE messages SET isSending = 1, isFailed = 0 WHERE id = ?");
                String msgId = argument;
                try {
                    if (msgId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, msgId);
                    }
                    stmt.moveToNext();
                } finally {
                    stmt.close();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                EditProductDependencies dependencies = (EditProductDependencies) input;
                // Builds a new view model on every call, using the seller repository taken from
                // the dependency provider and the argument.
                return new EditProductViewModel(((SellerRepository) dependencies.component.sellerRepositoryProvider.get()), argument);
            }
            case 19: {
                String str = (String) input;
                // Example with prefix "+1" (length 2): a non-blank input such as "555" becomes
                // "+1555". A blank input of length 1 is replaced by "+1", and a blank input of
                // length 3 is returned as it was.
                boolean blank = StringUtils.isBlank(str);
                String prefix = argument;
                // a blank value becomes the prefix when shorter; anything else gets the prefix prepended
                if (blank) {
                    if (str.length() < prefix.length()) {
                        str = prefix;
                    }
                } else {
                    str = prefix.concat(str);
                }
                return str;
            }
            default: {
                // The input must be an IndexRange, and the result is the part of the argument that
                // the range selects.
                IndexRange range = (IndexRange) input;
                return StringUtils.substring(argument, range);
            }
        }
    }
}
