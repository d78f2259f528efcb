/*
 * Bundles many small single-argument callbacks into one class, each selected by an integer opcode
 * fixed at construction. Depending on the opcode, invoke pulls an identifier or key out of a
 * domain object, sets flags on a FlagHolder, runs one SQL statement on a SqlConnection and maps
 * the result, or appends parts of a time format to a format builder. Opcode 28 builds a seconds
 * field and then hands a fresh instance with opcode 29 to an optional block, so those two work as
 * a pair. Every opcode without its own case, 29 included, runs the fraction-of-second branch.
 */
package app.listing_screen.ui;

import kotlin.jvm.functions.Function1;
import app.runtime.DelegatedProperty;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.database.data_classes.Brand;
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.database.data_classes.Model;
import com.zalrotor.app.database.data_classes.NavProductTypeEntity;
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductEntity;
import com.zalrotor.app.messages.model.ConversationEntity;
import com.zalrotor.app.selling.data.TeamMember;
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation;
import com.zalrotor.app.technician.TechnicianPro;
import ff.FlagHolder;
import app.font.FormatBuilderExtensions;
import kotlin.Unit;
import qe.AbstractTimeBuilder;
import qe.DateTimeBuilder;
import qe.PaddingMode;
import qe.SecondFieldDirective;
import qe.SecondFractionDirective;
import qe.TimeBuilder;
import sd.CursorUtil;
import format.SingleFieldFormat;
import sqlite.SqlConnection;
import sqlite.SqlCursor;

import java.util.ArrayList;

public final class DatabaseActionFunction implements Function1 {
    /**
     * The expected argument type depends entirely on this value; pairing an opcode with the wrong
     * argument type throws ClassCastException at the first cast.
     */
    public final int opcode;

    public DatabaseActionFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * The return shape depends on the opcode: Unit for side-effect and builder opcodes, an id, key
     * or the string itself for extractor opcodes, a list or an Integer for query opcodes; callers
     * must know which shape theirs yields.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StringBuilder key;
        int op = this.opcode;
        Unit unit = Unit.INSTANCE;
        switch (op) {
            // Opcodes 0 and 1 only cast and null-check the String and then return Unit, so a null
            // or non-String argument is the only way they fail.
            case 0:
                ((String) obj).getClass();
                return unit;
            case 1:
                ((String) obj).getClass();
                return unit;
            // Opcodes 2 and 3 return an identifier for team data: the member's user id here, and
            // the invitation's own id in opcode 3.
            case 2:
                TeamMember teamMember = (TeamMember) obj;
                teamMember.getClass();
                return teamMember.getUserId();
            case 3:
                TeamInvitation teamInvitation = (TeamInvitation) obj;
                teamInvitation.getClass();
                return teamInvitation.getId();
            // Opcodes 4 and 10 set both secondaryFlag and primaryFlag to true and return Unit;
            // opcode 18 sets only secondaryFlag.
            case 4:
                FlagHolder flagHolder = (FlagHolder) obj;
                DelegatedProperty[] properties = ZalrotorDataStore.delegatedProperties;
                flagHolder.getClass();
                flagHolder.secondaryFlag = true;
                flagHolder.primaryFlag = true;
                return unit;
            case 5:
                // Opcodes 5 to 9 each return an id; for the grouped types in 6 and 9 the id comes
                // from the nested category or subcategory, not from the wrapper object itself.
                Brand brand = (Brand) obj;
                brand.getClass();
                return brand.getId();
            case 6:
                CategoryWithSubcategories categoryWithSubcategories = (CategoryWithSubcategories) obj;
                categoryWithSubcategories.getClass();
                return categoryWithSubcategories.getCategory().getId();
            case 7:
                Model model = (Model) obj;
                model.getClass();
                return model.getId();
            case 8:
                NavProductTypeEntity navProductTypeEntity = (NavProductTypeEntity) obj;
                navProductTypeEntity.getClass();
                return navProductTypeEntity.getId();
            case 9:
                SubcategoryWithProductTypes subcategoryWithProductTypes = (SubcategoryWithProductTypes) obj;
                subcategoryWithProductTypes.getClass();
                return subcategoryWithProductTypes.getSubcategory().getId();
            case 10:
                FlagHolder flags = (FlagHolder) obj;
                flags.getClass();
                flags.secondaryFlag = true;
                flags.primaryFlag = true;
                return unit;
            // Opcodes 11 to 13 and 22 to 24 each delete every row of one table: the statement is
            // prepared, stepped once to run it, and closed in finally whether the step returns or
            // throws.
            case 11:
                SqlCursor subcategoriesStatement = ((SqlConnection) obj).prepare("DELETE FROM nav_subcategories");
                try {
                    // Stepping is what executes the DELETE; the boolean result is ignored because
                    // a DELETE produces no rows to read.
                    subcategoriesStatement.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    subcategoriesStatement.close();
                }
            case 12:
                SqlCursor categoriesStatement = ((SqlConnection) obj).prepare("DELETE FROM nav_categories");
                try {
                    categoriesStatement.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    categoriesStatement.close();
                }
            case 13:
                SqlCursor productTypesStatement = ((SqlConnection) obj).prepare("DELETE FROM nav_product_types");
                try {
                    productTypesStatement.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    productTypesStatement.close();
                }
            // Only null-checks the Float and returns Unit.
            case 14:
                ((Float) obj).getClass();
                return unit;
            // Builds a composite key by joining seller account id, technician id and location rank
            // with hyphens, e.g. seller "s1", id "t9" and rank 3 give "s1-t9-3"; a null part is
            // appended as the text null.
            case 15:
                TechnicianPro technicianPro = (TechnicianPro) obj;
                technicianPro.getClass();
                key = new StringBuilder();
                key.append(technicianPro.getSellerAccountId());
                key.append("-");
                key.append(technicianPro.getId());
                key.append("-");
                key.append(technicianPro.getLocationRank());
                return key.toString();
            // Opcodes 16 and 17 return their String argument unchanged after the null check.
            case 16:
                String value = (String) obj;
                value.getClass();
                return value;
            case 17:
                String text = (String) obj;
                text.getClass();
                return text;
            case 18:
                ((FlagHolder) obj).secondaryFlag = true;
                return unit;
            // Loads every product whose id appears in the wishlist table and maps each row to a
            // ProductEntity in cursor order; an empty wishlist yields an empty list, never null.
            case 19:
                SqlCursor wishlistStatement = ((SqlConnection) obj).prepare("SELECT * FROM ProductEntity WHERE id IN (SELECT productId FROM wishlist)");
                try {
                    // Column positions are looked up once before the loop and throw if a column is
                    // missing, so a schema mismatch fails at once instead of reading the wrong
                    // column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "title");
                    int universeKeyIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "universeKey");
                    int specializationIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "specializationId");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "description");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "price");
                    int productTypeIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "productTypeId");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "createdAt");
                    int sellerIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "sellerId");
                    int aiVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "aiVerificationStatus");
                    int humanVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "humanVerificationStatus");
                    int isZalrotorDeliveryIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "isZalrotorDelivery");
                    int conditionIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "condition");
                    int sellerPaysZalrotorDeliveryIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "sellerPaysZalrotorDelivery");
                    int isLockedForZalrotorDeliveryIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "isLockedForZalrotorDelivery");
                    int deliveryMethodIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "deliveryMethod");
                    int orderIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "orderId");
                    int availableQuantityIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "availableQuantity");
                    int countyIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "county");
                    int areaIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "area");
                    int profileImageIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "profileImageId");
                    int isNegotiableIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "isNegotiable");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "categoryId");
                    int subcategoryIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "subcategoryId");
                    int isShopToShopIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "isShopToShop");
                    int isOfferIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "isOffer");
                    int wholesalePriceIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "wholesalePrice");
                    int minimumOrderQuantityIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "minimumOrderQuantity");
                    int brandIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "brandId");
                    int modelIdIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "modelId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(wishlistStatement, "rating");
                    ArrayList products = new ArrayList();
                    while (wishlistStatement.moveToNext()) {
                        // Nullable text columns are checked with isNull first and mapped to null;
                        // price and availableQuantity are read without that check, so they have no
                        // null form.
                        String id = wishlistStatement.isNull(idIndex) ? null : wishlistStatement.getString(idIndex);
                        String title = wishlistStatement.isNull(titleIndex) ? null : wishlistStatement.getString(titleIndex);
                        String universeKey = wishlistStatement.isNull(universeKeyIndex) ? null : wishlistStatement.getString(universeKeyIndex);
                        String specializationId = wishlistStatement.isNull(specializationIdIndex) ? null : wishlistStatement.getString(specializationIdIndex);
                        String description = wishlistStatement.isNull(descriptionIndex) ? null : wishlistStatement.getString(descriptionIndex);
                        double price = wishlistStatement.getDouble(priceIndex);
                        String productTypeId = wishlistStatement.isNull(productTypeIdIndex) ? null : wishlistStatement.getString(productTypeIdIndex);
                        String createdAt = wishlistStatement.isNull(createdAtIndex) ? null : wishlistStatement.getString(createdAtIndex);
                        String sellerId = wishlistStatement.isNull(sellerIdIndex) ? null : wishlistStatement.getString(sellerIdIndex);
                        String aiVerificationStatus = wishlistStatement.isNull(aiVerificationStatusIndex) ? null : wishlistStatement.getString(aiVerificationStatusIndex);
                        String humanVerificationStatus = wishlistStatement.isNull(humanVerificationStatusIndex) ? null : wishlistStatement.getString(humanVerificationStatusIndex);
                        // Boolean columns are stored as integers and read as true for any non-zero
                        // value, e.g. 1 gives true and 0 gives false.
                        boolean isZalrotorDelivery = ((int) wishlistStatement.getLong(isZalrotorDeliveryIndex)) != 0;
                        String condition = wishlistStatement.isNull(conditionIndex) ? null : wishlistStatement.getString(conditionIndex);
                        boolean sellerPaysZalrotorDelivery = ((int) wishlistStatement.getLong(sellerPaysZalrotorDeliveryIndex)) != 0;
                        boolean isLockedForZalrotorDelivery = ((int) wishlistStatement.getLong(isLockedForZalrotorDeliveryIndex)) != 0;
                        String deliveryMethod = wishlistStatement.isNull(deliveryMethodIndex) ? null : wishlistStatement.getString(deliveryMethodIndex);
                        String orderId = wishlistStatement.isNull(orderIdIndex) ? null : wishlistStatement.getString(orderIdIndex);
                        int availableQuantity = (int) wishlistStatement.getLong(availableQuantityIndex);
                        String county = wishlistStatement.isNull(countyIndex) ? null : wishlistStatement.getString(countyIndex);
                        String area = wishlistStatement.isNull(areaIndex) ? null : wishlistStatement.getString(areaIndex);
                        String profileImageId = wishlistStatement.isNull(profileImageIdIndex) ? null : wishlistStatement.getString(profileImageIdIndex);
                        boolean isNegotiable = ((int) wishlistStatement.getLong(isNegotiableIndex)) != 0;
                        // Optional numeric columns are boxed so a NULL stays null instead of
                        // becoming a number.
                        Long categoryId = wishlistStatement.isNull(categoryIdIndex) ? null : Long.valueOf(wishlistStatement.getLong(categoryIdIndex));
                        Long subcategoryId = wishlistStatement.isNull(subcategoryIdIndex) ? null : Long.valueOf(wishlistStatement.getLong(subcategoryIdIndex));
                        boolean isShopToShop = ((int) wishlistStatement.getLong(isShopToShopIndex)) != 0;
                        boolean isOffer = ((int) wishlistStatement.getLong(isOfferIndex)) != 0;
                        Double wholesalePrice = wishlistStatement.isNull(wholesalePriceIndex) ? null : Double.valueOf(wishlistStatement.getDouble(wholesalePriceIndex));
                        Integer minimumOrderQuantity = wishlistStatement.isNull(minimumOrderQuantityIndex) ? null : Integer.valueOf((int) wishlistStatement.getLong(minimumOrderQuantityIndex));
                        String brandId = wishlistStatement.isNull(brandIdIndex) ? null : wishlistStatement.getString(brandIdIndex);
                        String modelId = wishlistStatement.isNull(modelIdIndex) ? null : wishlistStatement.getString(modelIdIndex);
                        Double rating = wishlistStatement.isNull(ratingIndex) ? null : Double.valueOf(wishlistStatement.getDouble(ratingIndex));
                        // The thirty-one arguments are positional and must follow the
                        // ProductEntity constructor order; swapping two neighbours of the same
                        // type, such as two strings, would compile and silently mix up fields.
                        products.add(new ProductEntity(id, title, universeKey, specializationId, description, price, productTypeId, createdAt, sellerId, aiVerificationStatus, humanVerificationStatus, isZalrotorDelivery, condition, sellerPaysZalrotorDelivery, isLockedForZalrotorDelivery, deliveryMethod, orderId, availableQuantity, county, area, profileImageId, isNegotiable, categoryId, subcategoryId, isShopToShop, isOffer, wholesalePrice, minimumOrderQuantity, brandId, modelId, rating));
                    }
                    return products;
                } finally {
                    wishlistStatement.close();
                }
            case 20:
                // Returns the product row count as an Integer, or null when the query yields no
                // row or a NULL in column 0.
                SqlCursor countStatement = ((SqlConnection) obj).prepare("SELECT COUNT(*) FROM productentity");
                try {
                    if (countStatement.moveToNext() && !countStatement.isNull(0)) {
                        return Integer.valueOf((int) countStatement.getLong(0));
                    }
                    return null;
                } finally {
                    countStatement.close();
                }
            case 21:
                // Sorting happens in the query, so the list comes back ordered by lastMessageAt,
                // newest first, with no sorting in Java.
                SqlCursor conversationsStatement = ((SqlConnection) obj).prepare("SELECT * FROM conversations ORDER BY lastMessageAt DESC");
                try {
                    int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "conversationId");
                    int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "lastMessage");
                    int lastMessageAtIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "lastMessageAt");
                    int otherUserIdIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "otherUserId");
                    int otherUserNameIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "otherUserName");
                    int otherUserAvatarUrlIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "otherUserAvatarUrl");
                    int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "unreadCount");
                    int isOnlineIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "isOnline");
                    int lastMessageIsOwnIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "lastMessageIsOwn");
                    int lastMessageReadIndex = CursorUtil.getColumnIndexOrThrow(conversationsStatement, "lastMessageRead");
                    ArrayList conversations = new ArrayList();
                    while (conversationsStatement.moveToNext()) {
                        // Positional arguments follow the column lookups above: six nullable
                        // strings, then unreadCount as an int and three integer-encoded booleans
                        // where non-zero means true.
                        conversations.add(new ConversationEntity(conversationsStatement.isNull(conversationIdIndex) ? null : conversationsStatement.getString(conversationIdIndex), conversationsStatement.isNull(lastMessageIndex) ? null : conversationsStatement.getString(lastMessageIndex), conversationsStatement.isNull(lastMessageAtIndex) ? null : conversationsStatement.getString(lastMessageAtIndex), conversationsStatement.isNull(otherUserIdIndex) ? null : conversationsStatement.getString(otherUserIdIndex), conversationsStatement.isNull(otherUserNameIndex) ? null : conversationsStatement.getString(otherUserNameIndex), conversationsStatement.isNull(otherUserAvatarUrlIndex) ? null : conversationsStatement.getString(otherUserAvatarUrlIndex), (int) conversationsStatement.getLong(unreadCountIndex), ((int) conversationsStatement.getLong(isOnlineIndex)) != 0, ((int) conversationsStatement.getLong(lastMessageIsOwnIndex)) != 0, ((int) conversationsStatement.getLong(lastMessageReadIndex)) != 0));
                    }
                    return conversations;
                } finally {
                    conversationsStatement.close();
                }
            case 22:
                SqlCursor deleteConversationsStatement = ((SqlConnection) obj).prepare("DELETE FROM conversations");
                try {
                    deleteConversationsStatement.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    deleteConversationsStatement.close();
                }
            case 23:
                // Opcodes 22, 23 and 24 clear conversations, messages and message remote keys one
                // table per call, each following the same prepare, step, close pattern.
                SqlCursor deleteMessagesStatement = ((SqlConnection) obj).prepare("DELETE FROM messages");
                try {
                    deleteMessagesStatement.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    deleteMessagesStatement.close();
                }
            case 24:
                SqlCursor deleteRemoteKeysStatement = ((SqlConnection) obj).prepare("DELETE FROM message_remote_keys");
                try {
                    deleteRemoteKeysStatement.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    deleteRemoteKeysStatement.close();
                }
            // Opcodes 25 and 26 append one literal separator character, lowercase t or uppercase
            // T, to the date-time format being built and return Unit.
            case 25:
                DateTimeBuilder dateTimeBuilder = (DateTimeBuilder) obj;
                dateTimeBuilder.getClass();
                FormatBuilderExtensions.appendChar(dateTimeBuilder, 't');
                return unit;
            case 26:
                DateTimeBuilder upperDateTimeBuilder = (DateTimeBuilder) obj;
                upperDateTimeBuilder.getClass();
                FormatBuilderExtensions.appendChar(upperDateTimeBuilder, 'T');
                return unit;
            case 27:
                ((TimeBuilder) obj).getClass();
                return unit;
            case 28:
                // Appends a colon and a zero-padded seconds field, then an optional part whose
                // contents come from the opcode 29 branch.
                TimeBuilder secondsBuilder = (TimeBuilder) obj;
                secondsBuilder.getClass();
                FormatBuilderExtensions.appendChar(secondsBuilder, ':');
                ((AbstractTimeBuilder) secondsBuilder).addFormatStructure(new SingleFieldFormat(new SecondFieldDirective(PaddingMode.ZERO)));
                // A new instance is made on each call, so the optional fraction part is built
                // fresh each time this opcode runs.
                FormatBuilderExtensions.appendOptional(secondsBuilder, "", new DatabaseActionFunction(29));
                return unit;
            // Reached by opcode 29 from the seconds case above and by any opcode outside 0 to 28:
            // appends a dot followed by the fraction-of-second field.
            default:
                TimeBuilder fractionBuilder = (TimeBuilder) obj;
                fractionBuilder.getClass();
                FormatBuilderExtensions.appendChar(fractionBuilder, '.');
                ((AbstractTimeBuilder) fractionBuilder).addFormatStructure(new SingleFieldFormat(new SecondFractionDirective()));
                return unit;
        }
    }
}
