/*
 * Turns database rows into a single int, a list of ProductEntity or a list of MessageEntity,
 * chosen by the kind number given at construction. The held o0_2 supplies the value passed to
 * SqlConnection.prepare and the function b that is invoked on the cursor before any row is read.
 * For kinds other than 0, invoke receives a connection and prepares its own cursor. It then
 * resolves column indices once, builds one entity per row, closes the cursor and returns the list.
 * Kind 0 instead receives a ready cursor and reads one int. Any Throwable raised inside invoke
 * leaves it unchanged through sneakyThrow.
 */
package app.database.mapping;

import androidx.room.o0_2;

import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductEntity;
import com.zalrotor.app.messages.model.MessageEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

import sqlite.SqlCursor;

import dbutil.CursorUtil;

/**
 * Implementing the one-argument Kotlin function type lets an instance be passed wherever a
 * Function1 is expected. The argument must be a SqlCursor when kind is 0 and a SqlConnection
 * otherwise, or the cast in invoke throws ClassCastException.
 */
public final class EntityQueryMapper implements Function1 {
    /**
     * Selects the branch in invoke. Only 0, 1 and 2 are matched explicitly; every other value, for
     * example 3 or -1, falls to the MessageEntity branch.
     */
    public final int kind;
    /**
     * Never reassigned, so every call to invoke reads its a and b from this same o0_2.
     */
    public final o0_2 roomDatabase;

    /**
     * Both values are stored as given with no check on kind, so any int is accepted here and only
     * decides the branch later.
     */
    public EntityQueryMapper(o0_2 query, int kind) {
        this.kind = kind;
        this.roomDatabase = query;
    }

    @Override
    public final Object invoke(Object obj) {
        // One try covers every branch, so whatever is thrown reaches sneakyThrow, including the
        // ClassCastException from a wrong argument type.
        try {
            switch (this.kind) {
                case 0: {
                    // Single-value query: bind arguments, then read the first row or fall back to 0
                    SqlCursor _stmt = (SqlCursor) obj;
                    // b runs on the cursor before moveToNext, so whatever it does to the cursor is
                    // in place before the first row is read.
                    this.roomDatabase.b.invoke(_stmt);
                    // Only the first row is read. With no rows the result is 0, so the caller
                    // cannot tell an empty result from a stored 0. The cursor is not closed here;
                    // it stays with whoever passed it in.
                    return _stmt.moveToNext() ? _stmt.readInt() : 0;
                }
                case 1: {
                    SqlConnection _connection = (SqlConnection) obj;
                    final o0_2 query = this.roomDatabase;
                    // The cursor is created in this branch, so this branch owns it and closes it
                    // in the finally block below.
                    final SqlCursor _stmt2 = _connection.prepare(query.a);
                    // b is applied before the try, so it runs on the cursor before any column
                    // lookup or row read.
                    query.b.invoke(_stmt2);
                    // Declared outside the try so it can be returned after the finally block has
                    // closed the cursor.
                    ArrayList liist2;
                    try {
                        // Each column index is resolved once, before the loop, and reused for
                        // every row. The names must match the result columns of the prepared
                        // statement.
                        final int _columnIndexId = CursorUtil.getColumnIndexOrThrow(_stmt2, "id");
                        final int _columnIndexTitle = CursorUtil.getColumnIndexOrThrow(_stmt2, "title");
                        final int _columnIndexUniverseKey = CursorUtil.getColumnIndexOrThrow(_stmt2, "universeKey");
                        final int _columnIndexSpecializationId = CursorUtil.getColumnIndexOrThrow(_stmt2, "specializationId");
                        final int _columnIndexDescription = CursorUtil.getColumnIndexOrThrow(_stmt2, "description");
                        final int _columnIndexPrice = CursorUtil.getColumnIndexOrThrow(_stmt2, "price");
                        final int _columnIndexProductType = CursorUtil.getColumnIndexOrThrow(_stmt2, "productTypeId");
                        final int _columnIndexCreatedAt = CursorUtil.getColumnIndexOrThrow(_stmt2, "createdAt");
                        final int _columnIndexSellerId = CursorUtil.getColumnIndexOrThrow(_stmt2, "sellerId");
                        final int _columnIndexAiStatus = CursorUtil.getColumnIndexOrThrow(_stmt2, "aiVerificationStatus");
                        final int _columnIndexHumanStatus = CursorUtil.getColumnIndexOrThrow(_stmt2, "humanVerificationStatus");
                        final int _columnIndexIsZalrotorDelivery = CursorUtil.getColumnIndexOrThrow(_stmt2, "isZalrotorDelivery");
                        final int _columnIndexCondition = CursorUtil.getColumnIndexOrThrow(_stmt2, "condition");
                        final int _columnIndexSellerPaysDelivery = CursorUtil.getColumnIndexOrThrow(_stmt2, "sellerPaysZalrotorDelivery");
                        final int _columnIndexIsLockedDelivery = CursorUtil.getColumnIndexOrThrow(_stmt2, "isLockedForZalrotorDelivery");
                        final int _columnIndexDeliveryMethod = CursorUtil.getColumnIndexOrThrow(_stmt2, "deliveryMethod");
                        final int _columnIndexOrderId = CursorUtil.getColumnIndexOrThrow(_stmt2, "orderId");
                        final int _columnIndexQuantity = CursorUtil.getColumnIndexOrThrow(_stmt2, "availableQuantity");
                        final int _columnIndexCounty = CursorUtil.getColumnIndexOrThrow(_stmt2, "county");
                        final int _columnIndexArea = CursorUtil.getColumnIndexOrThrow(_stmt2, "area");
                        final int _columnIndexImageUrl = CursorUtil.getColumnIndexOrThrow(_stmt2, "profileImageId");
                        final int _columnIndexIsNegotiable = CursorUtil.getColumnIndexOrThrow(_stmt2, "isNegotiable");
                        final int _columnIndexCategoryId = CursorUtil.getColumnIndexOrThrow(_stmt2, "categoryId");
                        final int _columnIndexSubcategoryId = CursorUtil.getColumnIndexOrThrow(_stmt2, "subcategoryId");
                        final int _columnIndexIsShopToShop = CursorUtil.getColumnIndexOrThrow(_stmt2, "isShopToShop");
                        final int _columnIndexIsOffer = CursorUtil.getColumnIndexOrThrow(_stmt2, "isOffer");
                        final int _columnIndexWholesalePrice = CursorUtil.getColumnIndexOrThrow(_stmt2, "wholesalePrice");
                        final int _columnIndexMinimumOrderQuantity = CursorUtil.getColumnIndexOrThrow(_stmt2, "minimumOrderQuantity");
                        final int _columnIndexBrandId = CursorUtil.getColumnIndexOrThrow(_stmt2, "brandId");
                        final int _columnIndexModelId = CursorUtil.getColumnIndexOrThrow(_stmt2, "modelId");
                        final int _columnIndexRating = CursorUtil.getColumnIndexOrThrow(_stmt2, "rating");
                        // The list is created only after every lookup has returned. With no
                        // matching rows it stays empty rather than null.
                        liist2 = new ArrayList();
                        while (_stmt2.moveToNext()) {
                            // Starts null for each row and is set only when the rating column
                            // holds a value, so a NULL rating reaches the entity as null.
                            Double dbl2 = null;
                            // Text columns are checked with isNull first, so a NULL becomes a Java
                            // null in the entity.
                            final String idString = _stmt2.isNull(_columnIndexId) ? null : _stmt2.getString(_columnIndexId);
                            final String titleString = _stmt2.isNull(_columnIndexTitle) ? null : _stmt2.getString(_columnIndexTitle);
                            final String universeKeyString = _stmt2.isNull(_columnIndexUniverseKey) ? null : _stmt2.getString(_columnIndexUniverseKey);
                            final String specializationIdString = _stmt2.isNull(_columnIndexSpecializationId) ? null : _stmt2.getString(_columnIndexSpecializationId);
                            final String descriptionString = _stmt2.isNull(_columnIndexDescription) ? null : _stmt2.getString(_columnIndexDescription);
                            // price is read without an isNull check and kept as a primitive
                            // double, so this column has no null case of its own here.
                            final double price = _stmt2.getDouble(_columnIndexPrice);
                            final String productTypeIdString = _stmt2.isNull(_columnIndexProductType) ? null : _stmt2.getString(_columnIndexProductType);
                            final String createdAtString = _stmt2.isNull(_columnIndexCreatedAt) ? null : _stmt2.getString(_columnIndexCreatedAt);
                            final String sellerIdString = _stmt2.isNull(_columnIndexSellerId) ? null : _stmt2.getString(_columnIndexSellerId);
                            final String aiVerificationStatusString = _stmt2.isNull(_columnIndexAiStatus) ? null : _stmt2.getString(_columnIndexAiStatus);
                            final String humanVerificationStatusString = _stmt2.isNull(_columnIndexHumanStatus) ? null : _stmt2.getString(_columnIndexHumanStatus);
                            // Flags are stored as integers: the long is narrowed to int, then
                            // compared with 0. So 1 gives true and 0 gives false, while a stored
                            // 4294967296 narrows to 0 and gives false.
                            final boolean isZalrotorDelivery = ((int) _stmt2.getLong(_columnIndexIsZalrotorDelivery)) != 0;
                            final String conditionString = _stmt2.isNull(_columnIndexCondition) ? null : _stmt2.getString(_columnIndexCondition);
                            final boolean sellerPaysZalrotorDelivery = ((int) _stmt2.getLong(_columnIndexSellerPaysDelivery)) != 0;
                            final boolean isLockedForZalrotorDelivery = ((int) _stmt2.getLong(_columnIndexIsLockedDelivery)) != 0;
                            final String deliveryMethodString = _stmt2.isNull(_columnIndexDeliveryMethod) ? null : _stmt2.getString(_columnIndexDeliveryMethod);
                            final String orderIdString = _stmt2.isNull(_columnIndexOrderId) ? null : _stmt2.getString(_columnIndexOrderId);
                            // Narrowed from long to int with no range check, so a stored
                            // 2147483648 becomes -2147483648.
                            final int quantity = (int) _stmt2.getLong(_columnIndexQuantity);
                            final String countyString = _stmt2.isNull(_columnIndexCounty) ? null : _stmt2.getString(_columnIndexCounty);
                            final String areaString = _stmt2.isNull(_columnIndexArea) ? null : _stmt2.getString(_columnIndexArea);
                            final String imageUrlString = _stmt2.isNull(_columnIndexImageUrl) ? null : _stmt2.getString(_columnIndexImageUrl);
                            final boolean isNegotiable = ((int) _stmt2.getLong(_columnIndexIsNegotiable)) != 0;
                            // Nullable numeric columns are boxed only when present. A NULL
                            // categoryId becomes a null Long, while a stored 7 becomes Long 7.
                            final Long categoryIdLong = _stmt2.isNull(_columnIndexCategoryId) ? null : Long.valueOf(_stmt2.getLong(_columnIndexCategoryId));
                            final Long subcategoryIdLong = _stmt2.isNull(_columnIndexSubcategoryId) ? null : Long.valueOf(_stmt2.getLong(_columnIndexSubcategoryId));
                            final boolean isShopToShop = ((int) _stmt2.getLong(_columnIndexIsShopToShop)) != 0;
                            final boolean isOffer = ((int) _stmt2.getLong(_columnIndexIsOffer)) != 0;
                            // Same rule as rating: a NULL wholesalePrice stays null instead of
                            // becoming a number.
                            final Double wholesalePriceDouble = _stmt2.isNull(_columnIndexWholesalePrice) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexWholesalePrice));
                            // Read as long, narrowed to int, then boxed, so a non-null value wraps
                            // around the same way availableQuantity does.
                            final Integer minimumOrderQuantityInt = _stmt2.isNull(_columnIndexMinimumOrderQuantity) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexMinimumOrderQuantity));
                            final String brandIdString = _stmt2.isNull(_columnIndexBrandId) ? null : _stmt2.getString(_columnIndexBrandId);
                            final String modelIdString = _stmt2.isNull(_columnIndexModelId) ? null : _stmt2.getString(_columnIndexModelId);
                            if (!_stmt2.isNull(_columnIndexRating)) {
                                dbl2 = Double.valueOf(_stmt2.getDouble(_columnIndexRating));
                            }
                            // Arguments follow the constructor's order. price goes sixth, and the
                            // value read from profileImageId goes in the slot right after area.
                            liist2.add(new ProductEntity(idString, titleString, universeKeyString, specializationIdString, descriptionString, price, productTypeIdString, createdAtString, sellerIdString, aiVerificationStatusString, humanVerificationStatusString, isZalrotorDelivery, conditionString, sellerPaysZalrotorDelivery, isLockedForZalrotorDelivery, deliveryMethodString, orderIdString, quantity, countyString, areaString, imageUrlString, isNegotiable, categoryIdLong, subcategoryIdLong, isShopToShop, isOffer, wholesalePriceDouble, minimumOrderQuantityInt, brandIdString, modelIdString, dbl2));
                        }
                    } finally {
                        // Runs whether the loop finishes or a read or constructor throws, so the
                        // cursor is closed before the list is returned or the exception leaves.
                        _stmt2.close();
                    }
                    // Reached only after the cursor is closed and every row has been added.
                    return liist2;
                }
                // Runs the same steps and column mapping as kind 1 and returns a list of
                // ProductEntity built the same way. Only the kind value that selects it differs.
                case 2: {
                    SqlConnection _connection = (SqlConnection) obj;
                    final o0_2 query = this.roomDatabase;
                    // This branch also creates its own cursor and so owns it until the finally
                    // block closes it.
                    final SqlCursor _stmt2 = _connection.prepare(query.a);
                    // As in kind 1, b runs before any column lookup.
                    query.b.invoke(_stmt2);
                    ArrayList liist;
                    try {
                        final int _columnIndexId = CursorUtil.getColumnIndexOrThrow(_stmt2, "id");
                        final int _columnIndexTitle = CursorUtil.getColumnIndexOrThrow(_stmt2, "title");
                        final int _columnIndexUniverseKey = CursorUtil.getColumnIndexOrThrow(_stmt2, "universeKey");
                        final int _columnIndexSpecializationId = CursorUtil.getColumnIndexOrThrow(_stmt2, "specializationId");
                        final int _columnIndexDescription = CursorUtil.getColumnIndexOrThrow(_stmt2, "description");
                        final int _columnIndexPrice = CursorUtil.getColumnIndexOrThrow(_stmt2, "price");
                        final int _columnIndexProductType = CursorUtil.getColumnIndexOrThrow(_stmt2, "productTypeId");
                        final int _columnIndexCreatedAt = CursorUtil.getColumnIndexOrThrow(_stmt2, "createdAt");
                        final int _columnIndexSellerId = CursorUtil.getColumnIndexOrThrow(_stmt2, "sellerId");
                        final int _columnIndexAiStatus = CursorUtil.getColumnIndexOrThrow(_stmt2, "aiVerificationStatus");
                        final int _columnIndexHumanStatus = CursorUtil.getColumnIndexOrThrow(_stmt2, "humanVerificationStatus");
                        final int _columnIndexIsZalrotorDelivery = CursorUtil.getColumnIndexOrThrow(_stmt2, "isZalrotorDelivery");
                        final int _columnIndexCondition = CursorUtil.getColumnIndexOrThrow(_stmt2, "condition");
                        final int _columnIndexSellerPaysDelivery = CursorUtil.getColumnIndexOrThrow(_stmt2, "sellerPaysZalrotorDelivery");
                        final int _columnIndexIsLockedDelivery = CursorUtil.getColumnIndexOrThrow(_stmt2, "isLockedForZalrotorDelivery");
                        final int _columnIndexDeliveryMethod = CursorUtil.getColumnIndexOrThrow(_stmt2, "deliveryMethod");
                        final int _columnIndexOrderId = CursorUtil.getColumnIndexOrThrow(_stmt2, "orderId");
                        final int _columnIndexQuantity = CursorUtil.getColumnIndexOrThrow(_stmt2, "availableQuantity");
                        final int _columnIndexCounty = CursorUtil.getColumnIndexOrThrow(_stmt2, "county");
                        final int _columnIndexArea = CursorUtil.getColumnIndexOrThrow(_stmt2, "area");
                        final int _columnIndexImageUrl = CursorUtil.getColumnIndexOrThrow(_stmt2, "profileImageId");
                        final int _columnIndexIsNegotiable = CursorUtil.getColumnIndexOrThrow(_stmt2, "isNegotiable");
                        final int _columnIndexCategoryId = CursorUtil.getColumnIndexOrThrow(_stmt2, "categoryId");
                        final int _columnIndexSubcategoryId = CursorUtil.getColumnIndexOrThrow(_stmt2, "subcategoryId");
                        final int _columnIndexIsShopToShop = CursorUtil.getColumnIndexOrThrow(_stmt2, "isShopToShop");
                        final int _columnIndexIsOffer = CursorUtil.getColumnIndexOrThrow(_stmt2, "isOffer");
                        final int _columnIndexWholesalePrice = CursorUtil.getColumnIndexOrThrow(_stmt2, "wholesalePrice");
                        final int _columnIndexMinimumOrderQuantity = CursorUtil.getColumnIndexOrThrow(_stmt2, "minimumOrderQuantity");
                        final int _columnIndexBrandId = CursorUtil.getColumnIndexOrThrow(_stmt2, "brandId");
                        final int _columnIndexModelId = CursorUtil.getColumnIndexOrThrow(_stmt2, "modelId");
                        final int _columnIndexRating = CursorUtil.getColumnIndexOrThrow(_stmt2, "rating");
                        // Created after all lookups have returned; it stays empty when no row
                        // matches.
                        liist = new ArrayList();
                        while (_stmt2.moveToNext()) {
                            // Reset to null on each row and set only for a non-NULL rating.
                            Double dbl = null;
                            final String idString = _stmt2.isNull(_columnIndexId) ? null : _stmt2.getString(_columnIndexId);
                            final String titleString = _stmt2.isNull(_columnIndexTitle) ? null : _stmt2.getString(_columnIndexTitle);
                            final String universeKeyString = _stmt2.isNull(_columnIndexUniverseKey) ? null : _stmt2.getString(_columnIndexUniverseKey);
                            final String specializationIdString = _stmt2.isNull(_columnIndexSpecializationId) ? null : _stmt2.getString(_columnIndexSpecializationId);
                            final String descriptionString = _stmt2.isNull(_columnIndexDescription) ? null : _stmt2.getString(_columnIndexDescription);
                            // price again has no isNull check and is passed as a primitive double.
                            final double price = _stmt2.getDouble(_columnIndexPrice);
                            final String productTypeIdString = _stmt2.isNull(_columnIndexProductType) ? null : _stmt2.getString(_columnIndexProductType);
                            final String createdAtString = _stmt2.isNull(_columnIndexCreatedAt) ? null : _stmt2.getString(_columnIndexCreatedAt);
                            final String sellerIdString = _stmt2.isNull(_columnIndexSellerId) ? null : _stmt2.getString(_columnIndexSellerId);
                            final String aiVerificationStatusString = _stmt2.isNull(_columnIndexAiStatus) ? null : _stmt2.getString(_columnIndexAiStatus);
                            final String humanVerificationStatusString = _stmt2.isNull(_columnIndexHumanStatus) ? null : _stmt2.getString(_columnIndexHumanStatus);
                            final boolean isZalrotorDelivery = ((int) _stmt2.getLong(_columnIndexIsZalrotorDelivery)) != 0;
                            final String conditionString = _stmt2.isNull(_columnIndexCondition) ? null : _stmt2.getString(_columnIndexCondition);
                            final boolean sellerPaysZalrotorDelivery = ((int) _stmt2.getLong(_columnIndexSellerPaysDelivery)) != 0;
                            final boolean isLockedForZalrotorDelivery = ((int) _stmt2.getLong(_columnIndexIsLockedDelivery)) != 0;
                            final String deliveryMethodString = _stmt2.isNull(_columnIndexDeliveryMethod) ? null : _stmt2.getString(_columnIndexDeliveryMethod);
                            final String orderIdString = _stmt2.isNull(_columnIndexOrderId) ? null : _stmt2.getString(_columnIndexOrderId);
                            // Narrowed from long to int without a range check, as in kind 1.
                            final int quantity = (int) _stmt2.getLong(_columnIndexQuantity);
                            final String countyString = _stmt2.isNull(_columnIndexCounty) ? null : _stmt2.getString(_columnIndexCounty);
                            final String areaString = _stmt2.isNull(_columnIndexArea) ? null : _stmt2.getString(_columnIndexArea);
                            final String imageUrlString = _stmt2.isNull(_columnIndexImageUrl) ? null : _stmt2.getString(_columnIndexImageUrl);
                            final boolean isNegotiable = ((int) _stmt2.getLong(_columnIndexIsNegotiable)) != 0;
                            final Long categoryIdLong = _stmt2.isNull(_columnIndexCategoryId) ? null : Long.valueOf(_stmt2.getLong(_columnIndexCategoryId));
                            final Long subcategoryIdLong = _stmt2.isNull(_columnIndexSubcategoryId) ? null : Long.valueOf(_stmt2.getLong(_columnIndexSubcategoryId));
                            final boolean isShopToShop = ((int) _stmt2.getLong(_columnIndexIsShopToShop)) != 0;
                            final boolean isOffer = ((int) _stmt2.getLong(_columnIndexIsOffer)) != 0;
                            final Double wholesalePriceDouble = _stmt2.isNull(_columnIndexWholesalePrice) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexWholesalePrice));
                            final Integer minimumOrderQuantityInt = _stmt2.isNull(_columnIndexMinimumOrderQuantity) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexMinimumOrderQuantity));
                            final String brandIdString = _stmt2.isNull(_columnIndexBrandId) ? null : _stmt2.getString(_columnIndexBrandId);
                            final String modelIdString = _stmt2.isNull(_columnIndexModelId) ? null : _stmt2.getString(_columnIndexModelId);
                            if (!_stmt2.isNull(_columnIndexRating)) {
                                dbl = Double.valueOf(_stmt2.getDouble(_columnIndexRating));
                            }
                            // Same argument order as in kind 1, so both branches produce identical
                            // entities for the same row.
                            liist.add(new ProductEntity(idString, titleString, universeKeyString, specializationIdString, descriptionString, price, productTypeIdString, createdAtString, sellerIdString, aiVerificationStatusString, humanVerificationStatusString, isZalrotorDelivery, conditionString, sellerPaysZalrotorDelivery, isLockedForZalrotorDelivery, deliveryMethodString, orderIdString, quantity, countyString, areaString, imageUrlString, isNegotiable, categoryIdLong, subcategoryIdLong, isShopToShop, isOffer, wholesalePriceDouble, minimumOrderQuantityInt, brandIdString, modelIdString, dbl));
                        }
                    } finally {
                        // Closes the cursor on success and on any exception from the loop.
                        _stmt2.close();
                    }
                    return liist;
                }
                // Reached for any kind other than 0, 1 or 2, and maps each row to a MessageEntity
                // using ten columns.
                default: {
                    SqlConnection _connection = (SqlConnection) obj;
                    final o0_2 query = this.roomDatabase;
                    // The cursor is prepared here and owned by this branch.
                    final SqlCursor _stmt2 = _connection.prepare(query.a);
                    // b runs on the new cursor before the try, as in the product branches.
                    query.b.invoke(_stmt2);
                    ArrayList arrayList;
                    try {
                        // Lookups happen once before the loop, so every row is read by index.
                        final int _columnIndexId = CursorUtil.getColumnIndexOrThrow(_stmt2, "id");
                        final int _columnIndexConversationId = CursorUtil.getColumnIndexOrThrow(_stmt2, "conversationId");
                        final int _columnIndexSenderId = CursorUtil.getColumnIndexOrThrow(_stmt2, "senderId");
                        final int _columnIndexContent = CursorUtil.getColumnIndexOrThrow(_stmt2, "content");
                        final int _columnIndexCreatedAt = CursorUtil.getColumnIndexOrThrow(_stmt2, "createdAt");
                        final int _columnIndexMessageType = CursorUtil.getColumnIndexOrThrow(_stmt2, "messageType");
                        final int _columnIndexReadAt = CursorUtil.getColumnIndexOrThrow(_stmt2, "readAt");
                        final int _columnIndexIsFromCurrentUser = CursorUtil.getColumnIndexOrThrow(_stmt2, "isFromCurrentUser");
                        final int _columnIndexIsSending = CursorUtil.getColumnIndexOrThrow(_stmt2, "isSending");
                        final int _columnIndexIsFailed = CursorUtil.getColumnIndexOrThrow(_stmt2, "isFailed");
                        // Created only after all ten lookups have returned; it stays empty when no
                        // row matches.
                        arrayList = new ArrayList();
                        while (_stmt2.moveToNext()) {
                            // Starts null on each row and is filled only for a non-NULL readAt, so
                            // a NULL value stays null in the entity.
                            String readAtString = null;
                            final String idString = _stmt2.isNull(_columnIndexId) ? null : _stmt2.getString(_columnIndexId);
                            final String conversationIdString = _stmt2.isNull(_columnIndexConversationId) ? null : _stmt2.getString(_columnIndexConversationId);
                            final String senderIdString = _stmt2.isNull(_columnIndexSenderId) ? null : _stmt2.getString(_columnIndexSenderId);
                            final String contentString = _stmt2.isNull(_columnIndexContent) ? null : _stmt2.getString(_columnIndexContent);
                            final String createdAtString = _stmt2.isNull(_columnIndexCreatedAt) ? null : _stmt2.getString(_columnIndexCreatedAt);
                            final String messageTypeString = _stmt2.isNull(_columnIndexMessageType) ? null : _stmt2.getString(_columnIndexMessageType);
                            if (!_stmt2.isNull(_columnIndexReadAt)) {
                                readAtString = _stmt2.getString(_columnIndexReadAt);
                            }
                            // The three flags follow the same rule as the product flags: narrowed
                            // to int, then compared with 0. So 2 gives true and 0 gives false.
                            final boolean isFromCurrentUser = ((int) _stmt2.getLong(_columnIndexIsFromCurrentUser)) != 0;
                            final boolean isSending = ((int) _stmt2.getLong(_columnIndexIsSending)) != 0;
                            final boolean isFailed = ((int) _stmt2.getLong(_columnIndexIsFailed)) != 0;
                            // Arguments are passed in the constructor's order, with readAt
                            // seventh, followed by the three flags.
                            arrayList.add(new MessageEntity(idString, conversationIdString, senderIdString, contentString, createdAtString, messageTypeString, readAtString, isFromCurrentUser, isSending, isFailed));
                        }
                    } finally {
                        // Closes the cursor whether the loop finishes or throws.
                        _stmt2.close();
                    }
                    // Returned only after the finally block has closed the cursor.
                    return arrayList;
                }
            }
        } catch (Throwable thrown) {
            // The caught object is rethrown as is, not wrapped, so callers see the same exception
            // type the database code raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is what gets
        // thrown. At the call site T is inferred as RuntimeException, which lets invoke compile
        // without a throws clause. The declared return value is never produced, which is why the
        // caller writes throw in front of the call.
        throw (T) thrown;
    }
}
