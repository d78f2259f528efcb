-- Stands in for the Supabase project's database: the auth and storage tables the stand-in's own layers
-- use, and the public tables the app reads through PostgREST and the rpc functions (columns as the app's
-- data classes name them). H2 in PostgreSQL mode; seed.sql fills it.

-- auth (GoTrue)
CREATE TABLE auth_users (
  id VARCHAR(36) PRIMARY KEY,
  email VARCHAR(320) UNIQUE,
  phone VARCHAR(32),
  encrypted_password VARCHAR(200),
  email_confirmed_at TIMESTAMP WITH TIME ZONE,
  last_sign_in_at TIMESTAMP WITH TIME ZONE,
  user_metadata JSON,
  app_metadata JSON,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  updated_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE auth_refresh_tokens (
  token VARCHAR(64) PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  revoked BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE auth_otps (
  email VARCHAR(320) NOT NULL,
  type VARCHAR(32) NOT NULL,
  token VARCHAR(16) NOT NULL,
  code_challenge VARCHAR(128),
  used BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE auth_codes (
  auth_code VARCHAR(36) PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  code_challenge VARCHAR(128) NOT NULL,
  used BOOLEAN DEFAULT FALSE NOT NULL
);

-- storage
CREATE TABLE storage_objects (
  id VARCHAR(36) NOT NULL,
  bucket VARCHAR(100) NOT NULL,
  name VARCHAR(1000) NOT NULL,
  content_type VARCHAR(200),
  data VARBINARY,
  owner VARCHAR(36),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (bucket, name)
);

-- public schema
CREATE TABLE profiles (
  id VARCHAR(36) PRIMARY KEY REFERENCES auth_users(id) ON DELETE CASCADE,
  full_name VARCHAR(200),
  avatar_url VARCHAR(1000),
  cover_photo_url VARCHAR(1000),
  phone VARCHAR(32),
  county VARCHAR(100),
  area VARCHAR(100),
  bio VARCHAR(2000),
  is_seller BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE app_configurations (
  key VARCHAR(100) PRIMARY KEY,
  value JSON,
  description VARCHAR(500)
);
CREATE TABLE configuration (
  key VARCHAR(100) PRIMARY KEY,
  data JSON
);
CREATE TABLE app_versions (
  platform VARCHAR(20) PRIMARY KEY,
  min_version_code INT NOT NULL,
  update_url VARCHAR(500) NOT NULL
);

CREATE TABLE specializations (
  id BIGINT PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  universe_key VARCHAR(40) NOT NULL,
  key VARCHAR(40) NOT NULL
);
CREATE TABLE categories (
  id BIGINT PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  image_url VARCHAR(1000),
  universe_key VARCHAR(40) DEFAULT 'public' NOT NULL,
  specialization_id BIGINT REFERENCES specializations(id),
  display_priority INT DEFAULT 0,
  conditions JSON
);
CREATE TABLE subcategories (
  id BIGINT PRIMARY KEY,
  category_id BIGINT NOT NULL REFERENCES categories(id),
  name VARCHAR(200) NOT NULL,
  image_url VARCHAR(1000)
);
CREATE TABLE product_types (
  id VARCHAR(36) PRIMARY KEY,
  subcategory_id BIGINT NOT NULL REFERENCES subcategories(id),
  name VARCHAR(200) NOT NULL,
  can_have_brand BOOLEAN DEFAULT FALSE NOT NULL,
  can_have_model BOOLEAN DEFAULT FALSE NOT NULL,
  is_brand_mandatory BOOLEAN DEFAULT FALSE NOT NULL,
  is_model_mandatory BOOLEAN DEFAULT FALSE NOT NULL
);
CREATE TABLE category_restrictions (
  universe_key VARCHAR(40) NOT NULL,
  category_id BIGINT NOT NULL REFERENCES categories(id),
  PRIMARY KEY (universe_key, category_id)
);
CREATE TABLE attributes (
  id VARCHAR(36) PRIMARY KEY,
  category_id BIGINT NOT NULL REFERENCES categories(id),
  name VARCHAR(200) NOT NULL,
  input_type VARCHAR(40) DEFAULT 'text' NOT NULL,
  options JSON,
  is_required BOOLEAN DEFAULT FALSE NOT NULL,
  unit VARCHAR(40),
  display_order INT DEFAULT 0 NOT NULL
);
CREATE TABLE brands (
  id VARCHAR(36) PRIMARY KEY,
  name VARCHAR(200) NOT NULL
);
CREATE TABLE device_specs (
  id VARCHAR(36) PRIMARY KEY,
  brand_id VARCHAR(36) NOT NULL REFERENCES brands(id),
  model_name VARCHAR(200) NOT NULL
);
CREATE TABLE delivery_providers (
  provider_key VARCHAR(40) PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  description VARCHAR(500),
  base_fee DECIMAL(12,2) DEFAULT 0 NOT NULL,
  is_active BOOLEAN DEFAULT TRUE NOT NULL
);
CREATE TABLE delivery_rates (
  origin_area_name VARCHAR(100) NOT NULL,
  destination_area_name VARCHAR(100) NOT NULL,
  fee DECIMAL(12,2) NOT NULL,
  PRIMARY KEY (origin_area_name, destination_area_name)
);

-- products: the columns carry the names of the app's Product data class (it upserts and decodes rows whole)
CREATE TABLE products (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  seller_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  owner_id VARCHAR(36),
  universe_key VARCHAR(40) DEFAULT 'public' NOT NULL,
  specialization_id BIGINT,
  title VARCHAR(300) NOT NULL,
  description VARCHAR(10000),
  price DECIMAL(14,2),
  available_quantity INT DEFAULT 1 NOT NULL,
  county VARCHAR(100),
  area VARCHAR(100),
  category_id BIGINT NOT NULL REFERENCES categories(id),
  subcategory_id BIGINT REFERENCES subcategories(id),
  product_type_id VARCHAR(36) REFERENCES product_types(id),
  brand_id VARCHAR(36),
  model_id VARCHAR(36),
  condition VARCHAR(40),
  is_negotiable BOOLEAN DEFAULT FALSE NOT NULL,
  "profileImageUrl" VARCHAR(1000),
  available_delivery_provider_keys JSON,
  seller_delivery_fee DECIMAL(12,2),
  seller_accepts_cod BOOLEAN DEFAULT FALSE NOT NULL,
  seller_accepts_upfront BOOLEAN DEFAULT TRUE NOT NULL,
  times_seen BIGINT DEFAULT 0,
  phone_views BIGINT DEFAULT 0,
  orders_count INT DEFAULT 0,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  "sellerCoverPhotoUrl" VARCHAR(1000),
  status VARCHAR(20) DEFAULT 'active' NOT NULL,
  seller_account_id VARCHAR(36),
  "wholesalePrice" DECIMAL(14,2),
  moq INT,
  "isShopToShop" BOOLEAN DEFAULT FALSE NOT NULL,
  is_gated BOOLEAN DEFAULT FALSE NOT NULL,
  is_offer BOOLEAN DEFAULT FALSE NOT NULL,
  is_featured BOOLEAN DEFAULT FALSE NOT NULL,
  is_active BOOLEAN DEFAULT TRUE NOT NULL,
  is_published BOOLEAN DEFAULT TRUE NOT NULL,
  deleted_at TIMESTAMP WITH TIME ZONE,
  description_embedding JSON
);
CREATE TABLE product_images (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  image_url VARCHAR(1000) NOT NULL,
  is_profile_image BOOLEAN DEFAULT FALSE NOT NULL,
  storage_path VARCHAR(1000),
  alt_text VARCHAR(500),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE product_attributes (
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  attribute_id VARCHAR(36) NOT NULL REFERENCES attributes(id),
  value VARCHAR(1000) NOT NULL,
  PRIMARY KEY (product_id, attribute_id)
);
-- offer_types and offers as the app's OfferType and Offer read and write them (string ids, ISO days); a new
-- offer arrives with "id": null (the client encodes defaults), which takes a fresh id
CREATE TABLE offer_types (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  description VARCHAR(1000),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP NOT NULL
);
CREATE TABLE offers (
  id VARCHAR(36) DEFAULT RANDOM_UUID() DEFAULT ON NULL PRIMARY KEY,
  seller_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  offer_type_id VARCHAR(36) NOT NULL REFERENCES offer_types(id),
  title VARCHAR(200) NOT NULL,
  description VARCHAR(2000),
  start_date DATE NOT NULL,
  end_date DATE NOT NULL,
  discount_percentage DOUBLE PRECISION,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE product_offers (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  offer_id VARCHAR(36) NOT NULL REFERENCES offers(id) ON DELETE CASCADE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE product_reviews (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  reviewer_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  rating INT NOT NULL CHECK (rating BETWEEN 1 AND 5),
  comment VARCHAR(4000),
  image_url VARCHAR(1000),
  is_verified_purchase BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE review_votes (
  review_id VARCHAR(36) NOT NULL REFERENCES product_reviews(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  PRIMARY KEY (review_id, user_id)
);
CREATE TABLE saved_items (
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (user_id, product_id)
);
CREATE TABLE recently_viewed (
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  viewed_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (user_id, product_id)
);
CREATE TABLE needed_posts (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  title VARCHAR(300) NOT NULL,
  description VARCHAR(4000),
  image_url VARCHAR(1000),
  universe_key VARCHAR(40) DEFAULT 'public' NOT NULL,
  category_id BIGINT REFERENCES categories(id),
  subcategory_id BIGINT REFERENCES subcategories(id),
  media_urls JSON,
  media_type VARCHAR(20),
  urgency VARCHAR(20) DEFAULT 'medium' NOT NULL,
  budget_min DECIMAL(14,2),
  budget_max DECIMAL(14,2),
  timeline_days INT,
  location_county VARCHAR(100),
  location_area VARCHAR(100),
  community_id VARCHAR(40) DEFAULT 'public' NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE listing_plans (
  universe_key VARCHAR(40) PRIMARY KEY,
  free_listing_limit INT NOT NULL
);
CREATE TABLE devices (
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  fcm_token VARCHAR(500) NOT NULL,
  updated_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (user_id, fcm_token)
);
CREATE TABLE user_addresses (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  county VARCHAR(100),
  area VARCHAR(100) NOT NULL,
  street VARCHAR(200),
  building VARCHAR(200),
  details VARCHAR(1000),
  is_primary BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);

-- the app's views
CREATE VIEW zalrotor_specialization AS SELECT id, name, universe_key, key FROM specializations;
CREATE VIEW seller_status AS
  SELECT pr.id AS user_id, (pr.is_seller OR EXISTS (SELECT 1 FROM products p WHERE p.seller_id = pr.id AND p.deleted_at IS NULL)) AS is_active_seller,
         CAST(NULL AS BIGINT) AS current_tier_id, CAST(NULL AS JSON) AS limits
  FROM profiles pr;

-- row-level security of the stand-in: a table named here shows, changes and deletes through /rest/v1 only the
-- caller's rows (owner_column = the signed-in user's id), and an insert without that column gets the caller's id
CREATE TABLE stub_row_owners (
  table_name VARCHAR(100) PRIMARY KEY,
  owner_column VARCHAR(100) NOT NULL
);
INSERT INTO stub_row_owners(table_name, owner_column) VALUES
('seller_status', 'user_id'), ('saved_items', 'user_id'), ('user_addresses', 'user_id'), ('recently_viewed', 'user_id'), ('devices', 'user_id');

-- messages (one conversation per pair of users), presence and notifications
CREATE TABLE conversations (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  user_a VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  user_b VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  UNIQUE (user_a, user_b)
);
CREATE TABLE messages (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  conversation_id VARCHAR(36) NOT NULL REFERENCES conversations(id) ON DELETE CASCADE,
  sender_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  content VARCHAR(10000) NOT NULL,
  message_type VARCHAR(20) DEFAULT 'text' NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  read_at TIMESTAMP WITH TIME ZONE
);
CREATE TABLE user_presence (
  user_id VARCHAR(36) PRIMARY KEY REFERENCES auth_users(id) ON DELETE CASCADE,
  last_seen_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE notifications (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  title VARCHAR(300) NOT NULL,
  body VARCHAR(2000) NOT NULL,
  category VARCHAR(20) NOT NULL,
  data_payload JSON,
  is_read BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);

-- seller workspaces (a business account with its team)
CREATE TABLE seller_accounts (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  owner_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  business_name VARCHAR(200) NOT NULL,
  business_bio VARCHAR(2000),
  cover_photo_url VARCHAR(1000),
  universe_key VARCHAR(40) DEFAULT 'public' NOT NULL,
  specialization_key VARCHAR(40),
  county VARCHAR(100),
  area VARCHAR(100),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE seller_account_members (
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  role VARCHAR(40) NOT NULL,
  PRIMARY KEY (seller_account_id, user_id)
);
CREATE TABLE team_invitations (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  email VARCHAR(320) NOT NULL,
  role VARCHAR(40) NOT NULL,
  invited_by VARCHAR(36) NOT NULL,
  status VARCHAR(20) DEFAULT 'pending' NOT NULL,
  email_sent_at TIMESTAMP WITH TIME ZONE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);

-- orders, their items and tracking events, and payment attempts (M-Pesa STK pushes the stand-in never settles by itself)
CREATE TABLE orders (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  buyer_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  seller_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  seller_account_id VARCHAR(36),
  status VARCHAR(30) DEFAULT 'pending_payment' NOT NULL,
  payment_status VARCHAR(20) DEFAULT 'unpaid' NOT NULL,
  payment_method VARCHAR(20),
  payment_intent VARCHAR(30),
  delivery_provider_key VARCHAR(40) NOT NULL,
  delivery_fee DECIMAL(12,2) DEFAULT 0 NOT NULL,
  total_amount DECIMAL(14,2) NOT NULL,
  currency VARCHAR(8) DEFAULT 'KES' NOT NULL,
  shipping_address JSON,
  pickup_code VARCHAR(10),
  delivery_otp VARCHAR(10),
  issue_status VARCHAR(40),
  issue_reason VARCHAR(1000),
  review_id VARCHAR(36),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE order_items (
  order_id VARCHAR(36) NOT NULL REFERENCES orders(id) ON DELETE CASCADE,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  quantity INT NOT NULL,
  unit_price DECIMAL(14,2) NOT NULL,
  product_name VARCHAR(300) NOT NULL,
  product_image_url VARCHAR(1000),
  PRIMARY KEY (order_id, product_id)
);
CREATE TABLE order_events (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  order_id VARCHAR(36) NOT NULL REFERENCES orders(id) ON DELETE CASCADE,
  status VARCHAR(30) NOT NULL,
  description VARCHAR(500),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE payment_attempts (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  order_id VARCHAR(36) NOT NULL REFERENCES orders(id) ON DELETE CASCADE,
  phone VARCHAR(20) NOT NULL,
  payment_intent VARCHAR(30),
  amount DECIMAL(14,2) NOT NULL,
  status VARCHAR(20) DEFAULT 'pending' NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
INSERT INTO stub_row_owners(table_name, owner_column) VALUES ('orders', 'buyer_id'), ('notifications', 'user_id');

-- games: every submitted score; the leaderboard ranks each player's best
CREATE TABLE game_scores (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  game_id VARCHAR(40) NOT NULL,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  score INT NOT NULL,
  metadata JSON,
  played_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);

-- request posts' likes, comments and replies; who follows whom
CREATE TABLE needed_post_likes (
  post_id VARCHAR(36) NOT NULL REFERENCES needed_posts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (post_id, user_id)
);
CREATE TABLE needed_comments (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  post_id VARCHAR(36) NOT NULL REFERENCES needed_posts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  text VARCHAR(4000) NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE needed_comment_likes (
  comment_id VARCHAR(36) NOT NULL REFERENCES needed_comments(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  PRIMARY KEY (comment_id, user_id)
);
CREATE TABLE needed_replies (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  comment_id VARCHAR(36) NOT NULL REFERENCES needed_comments(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  text VARCHAR(4000) NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE needed_reply_likes (
  reply_id VARCHAR(36) NOT NULL REFERENCES needed_replies(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  PRIMARY KEY (reply_id, user_id)
);
CREATE TABLE user_follows (
  follower_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  following_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (follower_id, following_id)
);

-- identity verification requests (the document images go to the verification-pics bucket)
CREATE TABLE kyc_submissions (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  document_type VARCHAR(40) NOT NULL,
  front_image_path VARCHAR(1000) NOT NULL,
  back_image_path VARCHAR(1000),
  status VARCHAR(20) DEFAULT 'pending' NOT NULL,
  admin_notes VARCHAR(1000),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
INSERT INTO stub_row_owners(table_name, owner_column) VALUES ('kyc_submissions', 'user_id');

-- community posts, their likes, comments (with likes) and replies (with likes)
CREATE TABLE community_posts (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  text VARCHAR(10000),
  media_urls JSON,
  media_type VARCHAR(20) NOT NULL,
  post_type VARCHAR(40) DEFAULT 'post' NOT NULL,
  media_object_key VARCHAR(1000),
  location_county VARCHAR(100),
  location_area VARCHAR(100),
  community_id VARCHAR(40) DEFAULT 'public' NOT NULL,
  extra_data JSON,
  thumbnail_url VARCHAR(1000),
  is_processed BOOLEAN DEFAULT FALSE NOT NULL,
  processed_video_url VARCHAR(1000),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE community_post_likes (
  post_id VARCHAR(36) NOT NULL REFERENCES community_posts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (post_id, user_id)
);
CREATE TABLE community_comments (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  post_id VARCHAR(36) NOT NULL REFERENCES community_posts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  text VARCHAR(4000) NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE community_comment_likes (
  comment_id VARCHAR(36) NOT NULL REFERENCES community_comments(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  PRIMARY KEY (comment_id, user_id)
);
CREATE TABLE community_replies (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  comment_id VARCHAR(36) NOT NULL REFERENCES community_comments(id) ON DELETE CASCADE,
  parent_reply_id VARCHAR(36) REFERENCES community_replies(id) ON DELETE CASCADE,
  reply_to_author_name VARCHAR(200),
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  text VARCHAR(4000) NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE community_reply_likes (
  reply_id VARCHAR(36) NOT NULL REFERENCES community_replies(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  PRIMARY KEY (reply_id, user_id)
);
CREATE TABLE community_comment_votes (
  comment_id VARCHAR(36) NOT NULL REFERENCES community_comments(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  vote INT NOT NULL,
  PRIMARY KEY (comment_id, user_id)
);
CREATE TABLE community_solved (
  post_id VARCHAR(36) PRIMARY KEY REFERENCES community_posts(id) ON DELETE CASCADE,
  solved_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE user_blocks (
  blocker_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  blocked_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  block_marketplace BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (blocker_id, blocked_id)
);
CREATE TABLE content_reports (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  reporter_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  target_type VARCHAR(40) NOT NULL,
  target_id VARCHAR(36) NOT NULL,
  reason VARCHAR(2000) NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
-- the token an invitation email links to (ngumiapp invite link; accept_team_invitation takes it)
ALTER TABLE team_invitations ADD COLUMN token VARCHAR(36) DEFAULT RANDOM_UUID() NOT NULL;
-- the communities a post belongs to, votes on posts, and the relations getPost embeds
-- (author:profiles, community:communities, vote_count:community_post_votes(count))
CREATE TABLE communities (
  id VARCHAR(40) PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  description VARCHAR(2000),
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE community_post_votes (
  post_id VARCHAR(36) NOT NULL REFERENCES community_posts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  vote INT NOT NULL,
  PRIMARY KEY (post_id, user_id)
);
ALTER TABLE community_posts ADD FOREIGN KEY (user_id) REFERENCES profiles(id) ON DELETE CASCADE;
ALTER TABLE community_posts ADD FOREIGN KEY (community_id) REFERENCES communities(id);
-- seller tools (Selling.kt): one row per recorded product event (times_seen, phone_view, visitor, order)
-- for the seller dashboard and product metrics series, and when each team member joined
CREATE TABLE product_metric_events (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  product_id VARCHAR(36) NOT NULL REFERENCES products(id) ON DELETE CASCADE,
  metric_type VARCHAR(30) NOT NULL,
  metadata JSON,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
ALTER TABLE seller_account_members ADD COLUMN joined_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP;
-- delivery providers under the names the checkout reads them by (DeliveryProvider: id, provider_name, provider_type)
ALTER TABLE delivery_providers ADD COLUMN id BIGINT GENERATED BY DEFAULT AS IDENTITY;
ALTER TABLE delivery_providers ADD COLUMN provider_name VARCHAR(200) GENERATED ALWAYS AS (name);
ALTER TABLE delivery_providers ADD COLUMN provider_type VARCHAR(20) GENERATED ALWAYS AS (CASE provider_key WHEN 'seller_delivery' THEN 'seller' WHEN 'pickup_point' THEN 'pickup' ELSE 'courier' END);
-- payouts (Payouts.kt): a seller account's payout methods, its wallet ledger (signed net amounts; a sale is
-- pending until cleared), payout requests, and the one-time codes that confirm a payout method change
CREATE TABLE payout_methods (
  id VARCHAR(36) DEFAULT RANDOM_UUID() PRIMARY KEY,
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  method_type VARCHAR(20) NOT NULL,
  mpesa_phone_number VARCHAR(20),
  bank_name VARCHAR(200),
  account_number VARCHAR(40),
  account_holder_name VARCHAR(200),
  branch_code VARCHAR(40),
  is_primary BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE wallet_transactions (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  amount DECIMAL(14,2) NOT NULL,
  type VARCHAR(30) NOT NULL,
  reference_order_id VARCHAR(36),
  gross_amount DECIMAL(14,2),
  platform_commission DECIMAL(14,2),
  mpesa_fee DECIMAL(14,2),
  cleared BOOLEAN DEFAULT TRUE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE payout_requests (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  requested_by VARCHAR(36) NOT NULL,
  amount DECIMAL(14,2) NOT NULL,
  status VARCHAR(20) DEFAULT 'pending' NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE payout_otps (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  code VARCHAR(10) NOT NULL,
  action VARCHAR(4000) NOT NULL,
  used BOOLEAN DEFAULT FALSE NOT NULL,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
-- subscriptions (Subscriptions.kt): the plans a user may buy per market, and their orders (unpaid until the
-- M-Pesa confirmation, StubBackend.settleSubscription); a workspace records the plan it holds and its expiry
CREATE TABLE subscription_tiers (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  tier_key VARCHAR(40) NOT NULL,
  tier_name VARCHAR(100) NOT NULL,
  is_active BOOLEAN DEFAULT TRUE NOT NULL,
  universe_key VARCHAR(40) NOT NULL,
  tier_rank INT DEFAULT 0 NOT NULL,
  prices JSON NOT NULL,
  limits JSON NOT NULL,
  features JSON
);
CREATE TABLE subscription_orders (
  id VARCHAR(36) PRIMARY KEY,
  user_id VARCHAR(36) NOT NULL REFERENCES auth_users(id) ON DELETE CASCADE,
  tier_id BIGINT NOT NULL REFERENCES subscription_tiers(id),
  duration_key VARCHAR(20) NOT NULL,
  amount DECIMAL(14,2) NOT NULL,
  status VARCHAR(20) DEFAULT 'pending_payment' NOT NULL,
  phone VARCHAR(20),
  stk_sent_at TIMESTAMP WITH TIME ZONE,
  paid_at TIMESTAMP WITH TIME ZONE,
  created_at TIMESTAMP WITH TIME ZONE DEFAULT CURRENT_TIMESTAMP
);
ALTER TABLE seller_accounts ADD COLUMN subscription_tier_id BIGINT;
ALTER TABLE seller_accounts ADD COLUMN subscription_expires_at TIMESTAMP WITH TIME ZONE;
-- the sell flow's brand and model steps (Listing.kt): the project's `shared` schema holds the brands (with their
-- logo) and the models of brands that device_specs does not cover; the stand-in keeps one namespace for all schemas
ALTER TABLE brands ADD COLUMN image_url VARCHAR(1000);
CREATE TABLE models (
  id VARCHAR(36) PRIMARY KEY,
  brand_id VARCHAR(36) NOT NULL REFERENCES brands(id),
  name VARCHAR(200) NOT NULL
);
-- a seller account's delivery coverage (Listing.kt): a null area_name covers the whole county
CREATE TABLE seller_delivery_areas (
  id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
  seller_account_id VARCHAR(36) NOT NULL REFERENCES seller_accounts(id) ON DELETE CASCADE,
  county VARCHAR(100) NOT NULL,
  area_name VARCHAR(100)
);
