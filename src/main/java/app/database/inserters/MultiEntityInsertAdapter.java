/*
 * Binds one of nine local-database record kinds into a prepared SQLite insert statement and
 * supplies that statement's SQL text, both chosen by the integer fixed at construction. The caller
 * gets the SQL from createQuery, prepares it, then calls bind once per record with an object of
 * the class matching the same entityType. The bind indices must line up with the column order of
 * the matching query. Values 0 to 7 pick a specific entity and table, and every other value falls
 * through to conversations in both methods, so the two switches always agree on the kind.
 */
package app.database.inserters;

import com.zalrotor.app.database.data_classes.NavProductTypeEntity;
import com.zalrotor.app.database.data_classes.NavSubcategoryEntity;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKey;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.RecentlyViewedProduct;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.WishlistItem;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductEntity;
import com.zalrotor.app.messages.model.ConversationEntity;
import com.zalrotor.app.messages.model.MessageEntity;
import com.zalrotor.app.messages.model.MessageRemoteKeyEntity;
import database.OrderStatusLabels;
import sqlite.SqlCursor;

/**
 * Overrides bind and createQuery from OrderStatusLabels, so the parent's insert flow can reuse one
 * class for every table by varying only entityType.
 */
public final class MultiEntityInsertAdapter extends OrderStatusLabels {
   // Selects the entity kind and target table this adapter binds and inserts.
   public final int entityType;

   /**
    * Any int is accepted and none is checked here. A value outside 0 to 7, for example 42 or -1,
    * selects the conversations branch in both switches.
    */
   public MultiEntityInsertAdapter(int entityType) {
      this.entityType = entityType;
   }

   /**
    * Placeholder indices are 1-based and follow the column list of createQuery for the same
    * entityType. The cast in each case throws ClassCastException if the object's class does not
    * match entityType. Reference-typed getters are tested for null and bound as SQL NULL, while
    * primitive-typed ones are bound directly.
    */
   @Override
   public final void bind(SqlCursor statement, Object entity) {
      switch (this.entityType) {
          case 0: {
              NavSubcategoryEntity subcategory = (NavSubcategoryEntity) entity;
              // The id is bound with bindLong with no null test, so this getter yields a primitive
              // or an always-present number.
              statement.bindLong(1, subcategory.getId());
              if (subcategory.getName() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, subcategory.getName());
              }

              if (subcategory.getImageUrl() == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindString(3, subcategory.getImageUrl());
              }

              if (subcategory.getPreviewProductImageUrl() == null) {
                  statement.bindNull(4);
              } else {
                  statement.bindString(4, subcategory.getPreviewProductImageUrl());
              }

              // The parent category id is the last of five placeholders, matching the
              // nav_subcategories column list.
              statement.bindLong(5, subcategory.getParentCategoryId());
              break;
          }
          case 1: {
              NavProductTypeEntity productType = (NavProductTypeEntity) entity;
              // Here the id is a string, unlike the numeric subcategory id in case 0, so it gets
              // the null-or-string pattern.
              if (productType.getId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, productType.getId());
              }

              if (productType.getName() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, productType.getName());
              }

              statement.bindLong(3, productType.getParentSubcategoryId());
              // Booleans are stored as integers, 1 for true and 0 for false. For example,
              // canHaveBrand true and canHaveModel false bind 1 at index 4 and 0 at index 5.
              statement.bindLong(4, (long) (productType.getCanHaveBrand() ? 1 : 0));
              statement.bindLong(5, (long) (productType.getCanHaveModel() ? 1 : 0));
              statement.bindLong(6, (long) (productType.isBrandMandatory() ? 1 : 0));
              statement.bindLong(7, (long) (productType.isModelMandatory() ? 1 : 0));
              break;
          }
          case 2: {
              // Paging keys for a product listing. Each filter (product type, tech type, category,
              // subcategory) may be absent and then binds NULL, so rows for different filter mixes
              // differ only in which columns are NULL.
              ProductPageKey pageKey = (ProductPageKey) entity;
              if (pageKey.getProductId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, pageKey.getProductId());
              }

              if (pageKey.getProductType() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, pageKey.getProductType());
              }

              if (pageKey.getTechTypeId() == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindLong(3, pageKey.getTechTypeId());
              }

              if (pageKey.getCategoryId() == null) {
                  statement.bindNull(4);
              } else {
                  statement.bindLong(4, pageKey.getCategoryId());
              }

              if (pageKey.getSubcategoryId() == null) {
                  statement.bindNull(5);
              } else {
                  // The subcategory id and the prev and next page keys are unwrapped through
                  // intValue() before being bound as long. The tech type and category ids are
                  // passed straight to bindLong.
                  statement.bindLong(5, pageKey.getSubcategoryId().intValue());
              }

              if (pageKey.getPrevKey() == null) {
                  statement.bindNull(6);
              } else {
                  statement.bindLong(6, pageKey.getPrevKey().intValue());
              }

              if (pageKey.getNextKey() == null) {
                  statement.bindNull(7);
              } else {
                  statement.bindLong(7, pageKey.getNextKey().intValue());
              }

              // The update time is always bound, with no null branch, as the eighth and last
              // value.
              statement.bindLong(8, pageKey.getLastUpdateTime());
              break;
          }
          case 3: {
              // The widest row, 31 values bound in the exact order of the productentity column
              // list. Adding or moving a column means changing both this case and the query in
              // createQuery at the same index.
              ProductEntity product = (ProductEntity) entity;
              if (product.getId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, product.getId());
              }

              if (product.getTitle() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, product.getTitle());
              }

              if (product.getUniverseKey() == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindString(3, product.getUniverseKey());
              }

              if (product.getSpecializationId() == null) {
                  statement.bindNull(4);
              } else {
                  statement.bindString(4, product.getSpecializationId());
              }

              if (product.getDescription() == null) {
                  statement.bindNull(5);
              } else {
                  statement.bindString(5, product.getDescription());
              }

              // This bindDouble call takes the value first and the index second, the reverse of
              // bindLong and bindString, so price goes to index 6.
              statement.bindDouble(product.getPrice(), 6);
              if (product.getProductTypeId() == null) {
                  statement.bindNull(7);
              } else {
                  statement.bindString(7, product.getProductTypeId());
              }

              if (product.getCreatedAt() == null) {
                  statement.bindNull(8);
              } else {
                  statement.bindString(8, product.getCreatedAt());
              }

              if (product.getSellerId() == null) {
                  statement.bindNull(9);
              } else {
                  statement.bindString(9, product.getSellerId());
              }

              if (product.getAiVerificationStatus() == null) {
                  statement.bindNull(10);
              } else {
                  statement.bindString(10, product.getAiVerificationStatus());
              }

              if (product.getHumanVerificationStatus() == null) {
                  statement.bindNull(11);
              } else {
                  statement.bindString(11, product.getHumanVerificationStatus());
              }

              // Four flags in this case are interleaved with string columns (indices 12, 14, 15,
              // 22). Each binds 1 or 0 at its own slot, not in one block.
              statement.bindLong(12, (long) (product.isZalrotorDelivery() ? 1 : 0));
              if (product.getCondition() == null) {
                  statement.bindNull(13);
              } else {
                  statement.bindString(13, product.getCondition());
              }

              statement.bindLong(14, (long) (product.getSellerPaysZalrotorDelivery() ? 1 : 0));
              statement.bindLong(15, (long) (product.isLockedForZalrotorDelivery() ? 1 : 0));
              if (product.getDeliveryMethod() == null) {
                  statement.bindNull(16);
              } else {
                  statement.bindString(16, product.getDeliveryMethod());
              }

              if (product.getOrderId() == null) {
                  statement.bindNull(17);
              } else {
                  statement.bindString(17, product.getOrderId());
              }

              // The available quantity has no null branch and is always bound, so a product with
              // none left binds 0 rather than NULL.
              statement.bindLong(18, product.getAvailableQuantity());
              if (product.getCounty() == null) {
                  statement.bindNull(19);
              } else {
                  statement.bindString(19, product.getCounty());
              }

              if (product.getArea() == null) {
                  statement.bindNull(20);
              } else {
                  statement.bindString(20, product.getArea());
              }

              if (product.getProfileImageId() == null) {
                  statement.bindNull(21);
              } else {
                  statement.bindString(21, product.getProfileImageId());
              }

              statement.bindLong(22, (long) (product.isNegotiable() ? 1 : 0));
              if (product.getCategoryId() == null) {
                  statement.bindNull(23);
              } else {
                  statement.bindLong(23, product.getCategoryId());
              }

              if (product.getSubcategoryId() == null) {
                  statement.bindNull(24);
              } else {
                  statement.bindLong(24, product.getSubcategoryId());
              }

              statement.bindLong(25, (long) (product.isShopToShop() ? 1 : 0));
              statement.bindLong(26, (long) (product.isOffer() ? 1 : 0));
              // Wholesale price, minimum order quantity and rating are optional numbers. A null
              // binds NULL, and otherwise the value goes through bindDouble or bindLong with the
              // same value-then-index order noted for price.
              if (product.getWholesalePrice() == null) {
                  statement.bindNull(27);
              } else {
                  statement.bindDouble(product.getWholesalePrice(), 27);
              }

              if (product.getMinimumOrderQuantity() == null) {
                  statement.bindNull(28);
              } else {
                  statement.bindLong(28, product.getMinimumOrderQuantity().intValue());
              }

              if (product.getBrandId() == null) {
                  statement.bindNull(29);
              } else {
                  statement.bindString(29, product.getBrandId());
              }

              if (product.getModelId() == null) {
                  statement.bindNull(30);
              } else {
                  statement.bindString(30, product.getModelId());
              }

              if (product.getRating() == null) {
                  statement.bindNull(31);
              } else {
                  statement.bindDouble(product.getRating(), 31);
              }
              break;
          }
          case 4: {
              // A single column. Together with INSERT OR IGNORE in the query, inserting a product
              // id that would conflict leaves the existing row as it is.
              WishlistItem wishlistItem = (WishlistItem) entity;
              if (wishlistItem.getProductId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, wishlistItem.getProductId());
              }
              break;
          }
          case 5: {
              RecentlyViewedProduct recentlyViewed = (RecentlyViewedProduct) entity;
              if (recentlyViewed.getProductId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, recentlyViewed.getProductId());
              }

              // The view time is always bound. Re-inserting the same product with a later time
              // replaces the older row if productId is the table's key.
              statement.bindLong(2, recentlyViewed.getViewedAt());
              break;
          }
          case 6: {
              // Ten values: seven nullable strings at indices 1 to 7, then three 1/0 flags for
              // sender, sending and failed state at indices 8 to 10.
              MessageEntity message = (MessageEntity) entity;
              if (message.getId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, message.getId());
              }

              if (message.getConversationId() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, message.getConversationId());
              }

              if (message.getSenderId() == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindString(3, message.getSenderId());
              }

              if (message.getContent() == null) {
                  statement.bindNull(4);
              } else {
                  statement.bindString(4, message.getContent());
              }

              if (message.getCreatedAt() == null) {
                  statement.bindNull(5);
              } else {
                  statement.bindString(5, message.getCreatedAt());
              }

              if (message.getMessageType() == null) {
                  statement.bindNull(6);
              } else {
                  statement.bindString(6, message.getMessageType());
              }

              if (message.getReadAt() == null) {
                  statement.bindNull(7);
              } else {
                  statement.bindString(7, message.getReadAt());
              }

              statement.bindLong(8, (long) (message.isFromCurrentUser() ? 1 : 0));
              statement.bindLong(9, (long) (message.isSending() ? 1 : 0));
              statement.bindLong(10, (long) (message.isFailed() ? 1 : 0));
              break;
          }
          case 7: {
              // The prev and next page keys are bound as strings, unlike the numeric page keys in
              // case 2.
              MessageRemoteKeyEntity remoteKey = (MessageRemoteKeyEntity) entity;
              if (remoteKey.getMessageId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, remoteKey.getMessageId());
              }

              if (remoteKey.getPrevKey() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, remoteKey.getPrevKey());
              }

              if (remoteKey.getNextKey() == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindString(3, remoteKey.getNextKey());
              }
              break;
          }
          default: {
              // Reached for every entityType not matched above. Any object that is not a
              // ConversationEntity fails the cast here.
              ConversationEntity conversation = (ConversationEntity) entity;
              if (conversation.getConversationId() == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindString(1, conversation.getConversationId());
              }

              if (conversation.getLastMessage() == null) {
                  statement.bindNull(2);
              } else {
                  statement.bindString(2, conversation.getLastMessage());
              }

              if (conversation.getLastMessageAt() == null) {
                  statement.bindNull(3);
              } else {
                  statement.bindString(3, conversation.getLastMessageAt());
              }

              if (conversation.getOtherUserId() == null) {
                  statement.bindNull(4);
              } else {
                  statement.bindString(4, conversation.getOtherUserId());
              }

              if (conversation.getOtherUserName() == null) {
                  statement.bindNull(5);
              } else {
                  statement.bindString(5, conversation.getOtherUserName());
              }

              if (conversation.getOtherUserAvatarUrl() == null) {
                  statement.bindNull(6);
              } else {
                  statement.bindString(6, conversation.getOtherUserAvatarUrl());
              }

              // The unread count is bound without a null test, followed by three 1/0 flags at
              // indices 8 to 10.
              statement.bindLong(7, conversation.getUnreadCount());
              statement.bindLong(8, (long) (conversation.isOnline() ? 1 : 0));
              statement.bindLong(9, (long) (conversation.getLastMessageIsOwn() ? 1 : 0));
              statement.bindLong(10, (long) (conversation.getLastMessageRead() ? 1 : 0));
              break;
          }
      }
   }

   /**
    * Returns the statement text for the same entityType used by bind, so the placeholder count
    * equals the number of values bind supplies: 5, 7, 8, 31, 1, 2, 10, 3 and 10 for the default.
    */
   @Override
   public final String createQuery() {
      switch (this.entityType) {
         case 0:
            // INSERT OR REPLACE means a conflicting unique or primary key row is deleted and the
            // new row inserted, so a second insert of the same subcategory overwrites the first.
            return "INSERT OR REPLACE INTO `nav_subcategories` (`id`,`name`,`imageUrl`,`previewProductImageUrl`,`parentCategoryId`) VALUES (?,?,?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `nav_product_types` (`id`,`name`,`parentSubcategoryId`,`canHaveBrand`,`canHaveModel`,`isBrandMandatory`,`isModelMandatory`) VALUES (?,?,?,?,?,?,?)";
         case 2:
            // Stores paging keys in a table named remote_keys. They are fed by case 2 of bind from
            // a ProductPageKey.
            return "INSERT OR REPLACE INTO `remote_keys` (`productId`,`productType`,`techTypeId`,`categoryId`,`subcategoryId`,`prevKey`,`nextKey`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?)";
         case 3:
             // Thirty-one columns and thirty-one placeholders, in the same order as case 3 of
             // bind.
             return "INSERT OR REPLACE INTO `productentity` (`id`,`title`,`universeKey`,`specializationId`,`description`,`price`,`productTypeId`,`createdAt`,`sellerId`,`aiVerificationStatus`,`humanVerificationStatus`,`isZalrotorDelivery`,`condition`,`sellerPaysZalrotorDelivery`,`isLockedForZalrotorDelivery`,`deliveryMethod`,`orderId`,`availableQuantity`,`county`,`area`,`profileImageId`,`isNegotiable`,`categoryId`,`subcategoryId`,`isShopToShop`,`isOffer`,`wholesalePrice`,`minimumOrderQuantity`,`brandId`,`modelId`,`rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 4:
            // The only query using INSERT OR IGNORE: a conflicting row is skipped and no error is
            // raised.
            return "INSERT OR IGNORE INTO `wishlist` (`productId`) VALUES (?)";
         case 5:
            // Two values per row. For example, a product id and a view time of 1000 bound by case
            // 5 become one recently_viewed row.
            return "INSERT OR REPLACE INTO `recently_viewed` (`productId`,`viewedAt`) VALUES (?,?)";
         case 6:
            return "INSERT OR REPLACE INTO `messages` (`id`,`conversationId`,`senderId`,`content`,`createdAt`,`messageType`,`readAt`,`isFromCurrentUser`,`isSending`,`isFailed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         case 7:
            return "INSERT OR REPLACE INTO `message_remote_keys` (`messageId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
         default:
            // The default matches the default of bind, so any unlisted entityType targets
            // conversations with ten values.
            return "INSERT OR REPLACE INTO `conversations` (`conversationId`,`lastMessage`,`lastMessageAt`,`otherUserId`,`otherUserName`,`otherUserAvatarUrl`,`unreadCount`,`isOnline`,`lastMessageIsOwn`,`lastMessageRead`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
