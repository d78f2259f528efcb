/*
 * Serves the chat cache from SQLite through Room's connection API. Batch writes go through three
 * insert adapters, each pairing an INSERT OR REPLACE statement with a binder that maps entity
 * getters to placeholder positions. Every single-statement update and delete goes through
 * __execute, which binds up to two text arguments. Reads map columns by name, and conversation
 * rows go through the shared __readConversation helper. The message pager and the conversation
 * flow each watch a table, so Room reruns them after writes to that table.
 */
package com.zalrotor.app.messages.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.coroutines.FlowUtil;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of ChatDao over the messages, conversations and message_remote_keys
 * tables of the product database. Reads run read-only without a transaction; writes run
 * read-write in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // The database every statement runs against; the adapters and all queries share it.
  private final RoomDatabase __db;

  // The three adapters are built once in the constructor and reused for every batch insert.
  private final EntityInsertAdapter<ConversationEntity> __insertAdapterOfConversationEntity;

  private final EntityInsertAdapter<MessageEntity> __insertAdapterOfMessageEntity;

  private final EntityInsertAdapter<MessageRemoteKeyEntity> __insertAdapterOfMessageRemoteKeyEntity;

  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConversationEntity = new EntityInsertAdapter<ConversationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns and placeholders are listed in the same order, and bind below fills positions 1
        // to 10 in that order, so a new column must be added to the list, the values and the
        // binder together. A row that hits an existing unique key replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `conversations` (`conversationId`,`lastMessage`,`lastMessageAt`,`otherUserId`,`otherUserName`,`otherUserAvatarUrl`,`unreadCount`,`isOnline`,`lastMessageIsOwn`,`lastMessageRead`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationEntity entity) {
        statement.bindText(1, entity.getConversationId());
        // Nullable properties go through __bindNullableText, which writes SQL NULL for null; the
        // other properties are bound directly.
        __bindNullableText(statement, 2, entity.getLastMessage());
        __bindNullableText(statement, 3, entity.getLastMessageAt());
        statement.bindText(4, entity.getOtherUserId());
        __bindNullableText(statement, 5, entity.getOtherUserName());
        __bindNullableText(statement, 6, entity.getOtherUserAvatarUrl());
        statement.bindLong(7, entity.getUnreadCount());
        // Booleans are stored as 1 or 0, and on reading any non-zero value means true.
        statement.bindLong(8, entity.isOnline() ? 1 : 0);
        statement.bindLong(9, entity.getLastMessageIsOwn() ? 1 : 0);
        statement.bindLong(10, entity.getLastMessageRead() ? 1 : 0);
      }
    };
    this.__insertAdapterOfMessageEntity = new EntityInsertAdapter<MessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict the whole row is replaced, so every column, including isSending and
        // isFailed, takes the new entity's value.
        return "INSERT OR REPLACE INTO `messages` (`id`,`conversationId`,`senderId`,`content`,`createdAt`,`messageType`,`readAt`,`isFromCurrentUser`,`isSending`,`isFailed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getConversationId());
        statement.bindText(3, entity.getSenderId());
        statement.bindText(4, entity.getContent());
        statement.bindText(5, entity.getCreatedAt());
        statement.bindText(6, entity.getMessageType());
        // readAt is the only nullable column here; markMessagesAsReadLocal fills it only where it
        // is NULL.
        __bindNullableText(statement, 7, entity.getReadAt());
        statement.bindLong(8, entity.isFromCurrentUser() ? 1 : 0);
        statement.bindLong(9, entity.isSending() ? 1 : 0);
        statement.bindLong(10, entity.isFailed() ? 1 : 0);
      }
    };
    this.__insertAdapterOfMessageRemoteKeyEntity = new EntityInsertAdapter<MessageRemoteKeyEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_remote_keys` (`messageId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageRemoteKeyEntity entity) {
        statement.bindText(1, entity.getMessageId());
        // Either paging key may be null and is then stored as SQL NULL.
        __bindNullableText(statement, 2, entity.getPrevKey());
        __bindNullableText(statement, 3, entity.getNextKey());
      }
    };
  }

  @Override
  public Object insertConversations(final List<ConversationEntity> conversations,
      final Continuation<? super Unit> $completion) {
    // A null list fails at once with NullPointerException, before any database work starts.
    if (conversations == null) throw new NullPointerException();
    // The whole list is inserted inside one transaction, so an exception partway through rolls
    // back the rows already written; an empty list commits nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfConversationEntity.insert(_connection, conversations);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertMessages(final List<MessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    if (messages == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMessageEntity.insert(_connection, messages);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAllRemoteKeys(final List<MessageRemoteKeyEntity> remoteKeys,
      final Continuation<? super Unit> $completion) {
    if (remoteKeys == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMessageRemoteKeyEntity.insert(_connection, remoteKeys);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getRemoteKeyForMessage(final String messageId,
      final Continuation<? super MessageRemoteKeyEntity> $completion) {
    final String _sql = "SELECT * FROM message_remote_keys WHERE messageId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, messageId);
        // Column indexes are found by name, so a missing column throws here rather than reading a
        // wrong value, and the column order of SELECT * does not matter.
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfPrevKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prevKey");
        final int _columnIndexOfNextKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextKey");
        // When no row matches, the method returns null, which the suspend caller sees as a null
        // key.
        if (!_stmt.step()) {
          return null;
        }
        return new MessageRemoteKeyEntity(
            _stmt.getText(_columnIndexOfMessageId),
            _stmt.isNull(_columnIndexOfPrevKey) ? null : _stmt.getText(_columnIndexOfPrevKey),
            _stmt.isNull(_columnIndexOfNextKey) ? null : _stmt.getText(_columnIndexOfNextKey));
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> $completion) {
    // Passes no arguments; the statement has no placeholders, so nothing is bound.
    return __execute("DELETE FROM message_remote_keys", null, null, $completion);
  }

  @Override
  public PagingSource<Integer, MessageEntity> getMessagesPagingSource(final String conversationId) {
    final String _sql = "SELECT * FROM messages WHERE conversationId = ? ORDER BY createdAt DESC";
    // The binding is kept as a function so it can be applied again to each paged form of the
    // query, not just once.
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      _stmt.bindText(1, conversationId);
      return Unit.INSTANCE;
    });
    // Naming the messages table makes the source invalid after any write to that table, so Paging
    // reloads and new or updated messages appear.
    return new LimitOffsetPagingSource<MessageEntity>(_rawStatement, __db, "messages") {
      @Override
      protected @Nullable Object convertRows(@NonNull final RoomRawQuery _rawQuery,
          final int limit, @NonNull final Continuation<? super List<? extends MessageEntity>> $completion2) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // _rawQuery is the paged form of the statement and carries the page's limit and offset,
          // so its SQL and binding are used instead of _sql; the limit argument itself is not read
          // here.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<MessageEntity> _result = new ArrayList<MessageEntity>();
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationId");
            final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "senderId");
            final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageType");
            final int _columnIndexOfReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readAt");
            final int _columnIndexOfIsFromCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFromCurrentUser");
            final int _columnIndexOfIsSending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSending");
            final int _columnIndexOfIsFailed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFailed");
            // Rows become entities in query order, newest createdAt first; a page with no rows
            // returns an empty list.
            while (_stmt.step()) {
              _result.add(new MessageEntity(
                  _stmt.getText(_columnIndexOfId),
                  _stmt.getText(_columnIndexOfConversationId),
                  _stmt.getText(_columnIndexOfSenderId),
                  _stmt.getText(_columnIndexOfContent),
                  _stmt.getText(_columnIndexOfCreatedAt),
                  _stmt.getText(_columnIndexOfMessageType),
                  _stmt.isNull(_columnIndexOfReadAt) ? null : _stmt.getText(_columnIndexOfReadAt),
                  _stmt.getLong(_columnIndexOfIsFromCurrentUser) != 0,
                  _stmt.getLong(_columnIndexOfIsSending) != 0,
                  _stmt.getLong(_columnIndexOfIsFailed) != 0));
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion2);
      }
    };
  }

  /**
   * Stamps the other side's unread messages of the conversation as read, with the time of the last
   * read message.
   */
  @Override
  public Object markMessagesAsReadLocal(final String conversationId, final String lastReadMessageId,
      final Continuation<? super Unit> $completion) {
    // ?1 is bound to lastReadMessageId and ?2 to conversationId through __execute's two arguments.
    // If no message has that id, the subquery yields NULL and the matched rows keep readAt NULL.
    // Messages already stamped keep their earlier time, and own messages are never touched.
    // Example: with unread incoming rows a and b, and lastReadMessageId pointing at b created at
    // time T, both a and b get readAt T.
    return __execute("UPDATE messages SET readAt = (SELECT createdAt FROM messages WHERE id = ?1) WHERE conversationId = ?2 AND isFromCurrentUser = 0 AND readAt IS NULL",
        lastReadMessageId, conversationId, $completion);
  }

  @Override
  public Flow<List<ConversationEntity>> getAllConversationsFlow() {
    final String _sql = "SELECT * FROM conversations ORDER BY lastMessageAt DESC";
    // The false argument runs the query outside a transaction. The flow reruns and emits a fresh
    // list each time a write touches conversations; writes to messages alone do not trigger it.
    return FlowUtil.createFlow(__db, false, new String[] {"conversations"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ConversationEntity> _result = new ArrayList<ConversationEntity>();
        while (_stmt.step()) {
          _result.add(__readConversation(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getConversationById(final String conversationId,
      final Continuation<? super ConversationEntity> $completion) {
    // LIMIT 1 with a single step gives the first match, or null when there is none.
    final String _sql = "SELECT * FROM conversations WHERE conversationId = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, conversationId);
        return _stmt.step() ? __readConversation(_stmt) : null;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearUnreadCount(final String conversationId,
      final Continuation<? super Unit> $completion) {
    // An unknown conversationId changes no rows and raises no error; the same holds for every
    // id-based update and delete below.
    return __execute("UPDATE conversations SET unreadCount = 0 WHERE conversationId = ?", conversationId, null, $completion);
  }

  @Override
  public Object clearMessagesForConversation(final String conversationId,
      final Continuation<? super Unit> $completion) {
    return __execute("DELETE FROM messages WHERE conversationId = ?", conversationId, null, $completion);
  }

  /**
   * Keeps the messages still sending or failed, which exist only on this device.
   */
  @Override
  public Object clearSyncedMessagesForConversation(final String conversationId,
      final Continuation<? super Unit> $completion) {
    return __execute("DELETE FROM messages WHERE conversationId = ? AND isSending = 0 AND isFailed = 0", conversationId, null, $completion);
  }

  @Override
  public Object markMessageSending(final String messageId,
      final Continuation<? super Unit> $completion) {
    // This method and markMessageFailed each set one send flag and clear the other, so a row they
    // touch never has both set. clearSyncedMessagesForConversation spares rows with either flag.
    return __execute("UPDATE messages SET isSending = 1, isFailed = 0 WHERE id = ?", messageId, null, $completion);
  }

  @Override
  public Object markMessageFailed(final String messageId,
      final Continuation<? super Unit> $completion) {
    return __execute("UPDATE messages SET isSending = 0, isFailed = 1 WHERE id = ?", messageId, null, $completion);
  }

  @Override
  public Object deleteMessageById(final String messageId,
      final Continuation<? super Unit> $completion) {
    return __execute("DELETE FROM messages WHERE id = ?", messageId, null, $completion);
  }

  @Override
  public Object clearAllConversations(final Continuation<? super Unit> $completion) {
    // Conversations, messages and remote keys are cleared by separate calls, each in its own
    // transaction. Emptying all three takes all three calls, and a failure between them leaves the
    // remaining tables as they were.
    return __execute("DELETE FROM conversations", null, null, $completion);
  }

  @Override
  public Object clearAllMessages(final Continuation<? super Unit> $completion) {
    return __execute("DELETE FROM messages", null, null, $completion);
  }

  /**
   * Runs one write statement with up to two text arguments; a null argument past the statement's
   * placeholders is not bound.
   */
  private Object __execute(final String _sql, final String arg1, final String arg2,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Counts every question mark in the SQL text. Example: "DELETE FROM messages WHERE id = ?"
        // gives 1, so only arg1 is bound and arg2 is ignored, while the read-marking update with
        // ?1 and ?2 gives 2. A question mark used in the text for anything other than a
        // placeholder would raise the count.
        final int _placeholders = _sql.length() - _sql.replace("?", "").length();
        if (_placeholders >= 1) {
          __bindNullableText(_stmt, 1, arg1);
        }
        if (_placeholders >= 2) {
          __bindNullableText(_stmt, 2, arg2);
        }
        // One step executes the write; it produces no rows, so the step's result is not checked.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Shared by the flow and getConversationById. Indexes are looked up by name on each call, so it
  // works with any column order SELECT * returns; unreadCount is read as a long and narrowed to
  // int.
  private static ConversationEntity __readConversation(final SQLiteStatement _stmt) {
    final int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationId");
    final int _columnIndexOfLastMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessage");
    final int _columnIndexOfLastMessageAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageAt");
    final int _columnIndexOfOtherUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otherUserId");
    final int _columnIndexOfOtherUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otherUserName");
    final int _columnIndexOfOtherUserAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otherUserAvatarUrl");
    final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
    final int _columnIndexOfIsOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnline");
    final int _columnIndexOfLastMessageIsOwn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIsOwn");
    final int _columnIndexOfLastMessageRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageRead");
    return new ConversationEntity(
        _stmt.getText(_columnIndexOfConversationId),
        _stmt.isNull(_columnIndexOfLastMessage) ? null : _stmt.getText(_columnIndexOfLastMessage),
        _stmt.isNull(_columnIndexOfLastMessageAt) ? null : _stmt.getText(_columnIndexOfLastMessageAt),
        _stmt.getText(_columnIndexOfOtherUserId),
        _stmt.isNull(_columnIndexOfOtherUserName) ? null : _stmt.getText(_columnIndexOfOtherUserName),
        _stmt.isNull(_columnIndexOfOtherUserAvatarUrl) ? null : _stmt.getText(_columnIndexOfOtherUserAvatarUrl),
        (int) _stmt.getLong(_columnIndexOfUnreadCount),
        _stmt.getLong(_columnIndexOfIsOnline) != 0,
        _stmt.getLong(_columnIndexOfLastMessageIsOwn) != 0,
        _stmt.getLong(_columnIndexOfLastMessageRead) != 0);
  }

  private static void __bindNullableText(final SQLiteStatement _stmt, final int index,
      final String value) {
    // Null becomes SQL NULL, so the nullable entity properties and __execute's arguments share one
    // binding path.
    if (value == null) {
      _stmt.bindNull(index);
    } else {
      _stmt.bindText(index, value);
    }
  }
}
