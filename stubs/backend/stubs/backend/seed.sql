-- Stands in for the Supabase project's data: the plainest set the app's jobs need (two confirmed users
-- with password "password123", a catalogue of categories / subcategories / product types, brands, six
-- listed products with images, an offer, a review, a request post, settings). {{BASE_URL}} is replaced
-- with the stand-in's own address when it loads this file.

INSERT INTO auth_users(id, email, phone, encrypted_password, email_confirmed_at, user_metadata, app_metadata) VALUES
('11111111-1111-1111-1111-111111111111', 'buyer@example.com', '+254700000001',
 'emFscm90b3Itc2VlZC0wMQ==:XXnTVMKvoB6z2W4OA+8ppiNEz5G1IkwY9SlCtWS0o4g=', CURRENT_TIMESTAMP,
 '{"name":"Bea Buyer","phone":"+254700000001","county":"Nairobi","area":"Westlands"}' FORMAT JSON,
 '{"provider":"email","providers":["email"]}' FORMAT JSON),
('22222222-2222-2222-2222-222222222222', 'seller@example.com', '+254700000002',
 'emFscm90b3Itc2VlZC0wMQ==:XXnTVMKvoB6z2W4OA+8ppiNEz5G1IkwY9SlCtWS0o4g=', CURRENT_TIMESTAMP,
 '{"name":"Sam Seller","phone":"+254700000002","county":"Mombasa","area":"Nyali","bio":"Phones and laptops, tested and guaranteed."}' FORMAT JSON,
 '{"provider":"email","providers":["email"]}' FORMAT JSON);

INSERT INTO profiles(id, full_name, avatar_url, phone, county, area, bio, is_seller) VALUES
('11111111-1111-1111-1111-111111111111', 'Bea Buyer', NULL, '+254700000001', 'Nairobi', 'Westlands', NULL, FALSE),
('22222222-2222-2222-2222-222222222222', 'Sam Seller', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png',
 '+254700000002', 'Mombasa', 'Nyali', 'Phones and laptops, tested and guaranteed.', TRUE);

INSERT INTO storage_objects(id, bucket, name, content_type, data) VALUES
('a0000000-0000-0000-0000-000000000001', 'product-images', 'seed/red.png', 'image/png',
 X'89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc0000001149444154789c633861638315310c2d090065995001520faf530000000049454e44ae426082'),
('a0000000-0000-0000-0000-000000000002', 'product-images', 'seed/blue.png', 'image/png',
 X'89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc0000001149444154789c63b0a9388115310c2d0900fbe45f01366a0fce0000000049454e44ae426082');

INSERT INTO app_configurations(key, value, description) VALUES
('support_contact', '{"website":"https://support.example","email":"help@support.example","phone":"+15550100000"}' FORMAT JSON, 'Support contact shown in the app'),
('notification_sync_intervals', '{"foreground_ms":30000,"background_ms":900000}' FORMAT JSON, 'Notification polling'),
('chat_sync_intervals', '{"foreground_ms":5000,"background_ms":60000,"presence_heartbeat_ms":60000,"conversation_summary_ms":15000,"realtime_enabled":true}' FORMAT JSON, 'Chat polling');
INSERT INTO configuration(key, data) VALUES
('support_contacts', '{"phone":"+15550100000","email":"help@support.example"}' FORMAT JSON);
INSERT INTO app_versions(platform, min_version_code, update_url) VALUES
('android', 1, 'https://play.google.com/store/apps/details?id=com.zalrotor.app');

INSERT INTO specializations(id, name, universe_key, key) VALUES
(1, 'General market', 'public', 'public'),
(2, 'Technicians', 'technician', 'technician'),
(3, 'Mechanics', 'mechanic', 'mechanic'),
(4, 'Sellers (wholesale)', 'seller', 'seller');

INSERT INTO categories(id, name, image_url, universe_key, specialization_id, display_priority, conditions) VALUES
(1, 'Electronics', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png', 'public', NULL, 10, '["new","used","refurbished"]' FORMAT JSON),
(2, 'Fashion', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png', 'public', NULL, 5, '["new","used"]' FORMAT JSON),
(3, 'Spare parts', NULL, 'mechanic', 3, 1, '["new","used"]' FORMAT JSON);
INSERT INTO subcategories(id, category_id, name, image_url) VALUES
(11, 1, 'Phones', NULL), (12, 1, 'Laptops', NULL), (21, 2, 'Shoes', NULL), (31, 3, 'Engine parts', NULL);
INSERT INTO product_types(id, subcategory_id, name, can_have_brand, can_have_model, is_brand_mandatory, is_model_mandatory) VALUES
('pt-smartphone', 11, 'Smartphones', TRUE, TRUE, TRUE, FALSE),
('pt-feature-phone', 11, 'Feature phones', TRUE, FALSE, FALSE, FALSE),
('pt-laptop', 12, 'Laptops', TRUE, TRUE, TRUE, FALSE),
('pt-sneakers', 21, 'Sneakers', TRUE, FALSE, FALSE, FALSE),
('pt-filters', 31, 'Filters', FALSE, FALSE, FALSE, FALSE);
INSERT INTO category_restrictions(universe_key, category_id) VALUES ('technician', 2);
INSERT INTO attributes(id, category_id, name, input_type, options, is_required, unit, display_order) VALUES
('attr-storage', 1, 'Storage', 'select', '["64 GB","128 GB","256 GB","512 GB"]' FORMAT JSON, FALSE, NULL, 1),
('attr-colour', 1, 'Colour', 'text', NULL, FALSE, NULL, 2),
('attr-size', 2, 'Size', 'select', '["38","39","40","41","42","43","44"]' FORMAT JSON, TRUE, 'EU', 1);
INSERT INTO brands(id, name) VALUES ('brand-samsung', 'Samsung'), ('brand-apple', 'Apple'), ('brand-lenovo', 'Lenovo'), ('brand-nike', 'Nike');
INSERT INTO device_specs(id, brand_id, model_name) VALUES
('model-galaxy-a54', 'brand-samsung', 'Galaxy A54'), ('model-galaxy-s23', 'brand-samsung', 'Galaxy S23'),
('model-iphone-13', 'brand-apple', 'iPhone 13'), ('model-thinkpad-t14', 'brand-lenovo', 'ThinkPad T14');
INSERT INTO delivery_providers(provider_key, name, description, base_fee, is_active) VALUES
('pickup_point', 'Pick-up point', 'Collect from the seller''s pick-up point', 0, TRUE),
('seller_delivery', 'Seller delivery', 'The seller delivers to you', 300, TRUE),
('zalrotor_delivery', 'Zalrotor Delivery', 'Door to door by the platform''s riders', 200, TRUE);
-- the platform delivery's fee between two areas (get_delivery_fee, either way round); a pair not listed is not served
INSERT INTO delivery_rates(origin_area_name, destination_area_name, fee) VALUES
('Nyali', 'Westlands', 650), ('Westlands', 'Westlands', 200), ('Nyali', 'Nyali', 200), ('Westlands', 'Kilimani', 250);
INSERT INTO listing_plans(universe_key, free_listing_limit) VALUES ('public', 10), ('technician', 5), ('mechanic', 5), ('seller', 50);

INSERT INTO products(id, seller_id, owner_id, universe_key, title, description, price, available_quantity, county, area, category_id,
  subcategory_id, product_type_id, brand_id, model_id, condition, is_negotiable, "profileImageUrl", available_delivery_provider_keys,
  seller_delivery_fee, times_seen, phone_views, orders_count, created_at, is_offer, is_featured) VALUES
('p0000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', '22222222-2222-2222-2222-222222222222', 'public',
 'Samsung Galaxy A54 128GB', 'Lightly used Galaxy A54, 128 GB, with charger and case.', 32000, 2, 'Mombasa', 'Nyali', 1, 11, 'pt-smartphone',
 'brand-samsung', 'model-galaxy-a54', 'used', TRUE, '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png',
 '["pickup_point","seller_delivery","zalrotor_delivery"]' FORMAT JSON, 300, 120, 14, 3, DATEADD('DAY', -5, CURRENT_TIMESTAMP), TRUE, TRUE),
('p0000000-0000-0000-0000-000000000002', '22222222-2222-2222-2222-222222222222', '22222222-2222-2222-2222-222222222222', 'public',
 'Samsung Galaxy S23 256GB', 'Brand new Galaxy S23 in sealed box.', 89000, 1, 'Mombasa', 'Nyali', 1, 11, 'pt-smartphone',
 'brand-samsung', 'model-galaxy-s23', 'new', FALSE, '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png',
 '["pickup_point"]' FORMAT JSON, NULL, 340, 40, 7, DATEADD('DAY', -3, CURRENT_TIMESTAMP), FALSE, TRUE),
('p0000000-0000-0000-0000-000000000003', '22222222-2222-2222-2222-222222222222', '22222222-2222-2222-2222-222222222222', 'public',
 'iPhone 13 128GB', 'Refurbished iPhone 13, battery health 90%.', 65000, 1, 'Mombasa', 'Nyali', 1, 11, 'pt-smartphone',
 'brand-apple', 'model-iphone-13', 'refurbished', TRUE, '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png',
 '["pickup_point","seller_delivery"]' FORMAT JSON, 300, 210, 25, 5, DATEADD('DAY', -2, CURRENT_TIMESTAMP), TRUE, FALSE),
('p0000000-0000-0000-0000-000000000004', '22222222-2222-2222-2222-222222222222', '22222222-2222-2222-2222-222222222222', 'public',
 'Lenovo ThinkPad T14 laptop', 'Core i5, 16 GB RAM, 512 GB SSD.', 54000, 3, 'Mombasa', 'Nyali', 1, 12, 'pt-laptop',
 'brand-lenovo', 'model-thinkpad-t14', 'used', TRUE, '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png',
 '["pickup_point"]' FORMAT JSON, NULL, 80, 9, 1, DATEADD('DAY', -1, CURRENT_TIMESTAMP), FALSE, TRUE),
('p0000000-0000-0000-0000-000000000005', '22222222-2222-2222-2222-222222222222', '22222222-2222-2222-2222-222222222222', 'public',
 'Nike Air Max sneakers', 'Size 42, worn twice.', 6500, 1, 'Mombasa', 'Nyali', 2, 21, 'pt-sneakers',
 'brand-nike', NULL, 'used', TRUE, '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png',
 '["pickup_point","seller_delivery"]' FORMAT JSON, 200, 60, 4, 0, CURRENT_TIMESTAMP, FALSE, FALSE),
('p0000000-0000-0000-0000-000000000006', '11111111-1111-1111-1111-111111111111', '11111111-1111-1111-1111-111111111111', 'mechanic',
 'Toyota oil filter', 'Genuine oil filter for Toyota 1NZ engines.', 900, 10, 'Nairobi', 'Westlands', 3, 31, 'pt-filters',
 NULL, NULL, 'new', FALSE, NULL, '["pickup_point"]' FORMAT JSON, NULL, 5, 0, 0, CURRENT_TIMESTAMP, FALSE, FALSE);

INSERT INTO product_images(id, product_id, image_url, is_profile_image, storage_path, created_at) VALUES
('i0000000-0000-0000-0000-000000000001', 'p0000000-0000-0000-0000-000000000001', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png', TRUE, 'seed/blue.png', DATEADD('DAY', -5, CURRENT_TIMESTAMP)),
('i0000000-0000-0000-0000-000000000002', 'p0000000-0000-0000-0000-000000000001', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png', FALSE, 'seed/red.png', DATEADD('DAY', -4, CURRENT_TIMESTAMP)),
('i0000000-0000-0000-0000-000000000003', 'p0000000-0000-0000-0000-000000000002', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png', TRUE, 'seed/blue.png', DATEADD('DAY', -3, CURRENT_TIMESTAMP)),
('i0000000-0000-0000-0000-000000000004', 'p0000000-0000-0000-0000-000000000003', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png', TRUE, 'seed/red.png', DATEADD('DAY', -2, CURRENT_TIMESTAMP)),
('i0000000-0000-0000-0000-000000000005', 'p0000000-0000-0000-0000-000000000004', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png', TRUE, 'seed/blue.png', DATEADD('DAY', -1, CURRENT_TIMESTAMP)),
('i0000000-0000-0000-0000-000000000006', 'p0000000-0000-0000-0000-000000000005', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png', TRUE, 'seed/red.png', CURRENT_TIMESTAMP);
INSERT INTO product_attributes(product_id, attribute_id, value) VALUES
('p0000000-0000-0000-0000-000000000001', 'attr-storage', '128 GB'), ('p0000000-0000-0000-0000-000000000001', 'attr-colour', 'Black'),
('p0000000-0000-0000-0000-000000000002', 'attr-storage', '256 GB'), ('p0000000-0000-0000-0000-000000000003', 'attr-storage', '128 GB'),
('p0000000-0000-0000-0000-000000000005', 'attr-size', '42');

INSERT INTO offer_types(id, name, description) VALUES
('ot000000-0000-0000-0000-000000000001', 'Discount', 'A percentage off the listed price'),
('ot000000-0000-0000-0000-000000000002', 'Bundle', 'Buy together and save');
INSERT INTO offers(id, seller_id, offer_type_id, title, description, start_date, end_date, discount_percentage) VALUES
('o0000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'ot000000-0000-0000-0000-000000000001', 'Phone week: 10% off',
 'Ten percent off selected phones', DATEADD('DAY', -1, CURRENT_DATE), DATEADD('DAY', 30, CURRENT_DATE), 10);
INSERT INTO product_offers(product_id, offer_id) VALUES
('p0000000-0000-0000-0000-000000000001', 'o0000000-0000-0000-0000-000000000001'),
('p0000000-0000-0000-0000-000000000003', 'o0000000-0000-0000-0000-000000000001');

INSERT INTO product_reviews(id, product_id, reviewer_id, rating, comment, is_verified_purchase, created_at) VALUES
('r0000000-0000-0000-0000-000000000001', 'p0000000-0000-0000-0000-000000000001', '11111111-1111-1111-1111-111111111111', 4,
 'Works well, battery lasts all day.', TRUE, DATEADD('DAY', -1, CURRENT_TIMESTAMP));

INSERT INTO needed_posts(id, user_id, title, description, universe_key, category_id, urgency, budget_max, location_county, location_area, media_urls) VALUES
('n0000000-0000-0000-0000-000000000001', '11111111-1111-1111-1111-111111111111', 'Looking for a used PS5',
 'Budget around 45,000, Nairobi.', 'public', 1, 'medium', 45000, 'Nairobi', 'Westlands', '[]' FORMAT JSON);

INSERT INTO user_addresses(id, user_id, county, area, street, building, details, is_primary) VALUES
('ad000000-0000-0000-0000-000000000001', '11111111-1111-1111-1111-111111111111', 'Nairobi', 'Westlands', 'Waiyaki Way', 'Sarit Centre', 'Gate B', TRUE);

INSERT INTO seller_accounts(id, owner_id, business_name, business_bio, universe_key, specialization_key, county, area) VALUES
('sa000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'Sam''s Gadgets', 'Phones and laptops, tested and guaranteed.', 'public', NULL, 'Mombasa', 'Nyali'),
('sa000000-0000-0000-0000-000000000002', '22222222-2222-2222-2222-222222222222', 'Bea Auto Care', 'Engine service and spare parts fitting.', 'mechanic', 'vehicle', 'Nairobi', 'Westlands');
INSERT INTO seller_account_members(seller_account_id, user_id, role) VALUES
('sa000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'owner'),
('sa000000-0000-0000-0000-000000000002', '22222222-2222-2222-2222-222222222222', 'owner');
INSERT INTO kyc_submissions(user_id, document_type, front_image_path, status) VALUES
('11111111-1111-1111-1111-111111111111', 'national_id', 'verification-pics/11111111-1111-1111-1111-111111111111/seed-front.png', 'approved');
UPDATE products SET seller_account_id = 'sa000000-0000-0000-0000-000000000001' WHERE seller_id = '22222222-2222-2222-2222-222222222222';

-- the public community, two posts by the seller (one liked by the buyer) and a comment on the first
INSERT INTO communities(id, name, description) VALUES ('public', 'Public', 'Connect with everyone');
INSERT INTO community_posts(id, user_id, text, media_urls, media_type, post_type, location_county, location_area, community_id, created_at) VALUES
('c0000000-0000-0000-0000-000000000001', '22222222-2222-2222-2222-222222222222', 'Fresh stock of refurbished laptops this week', '[]' FORMAT JSON, 'text', 'post', 'Mombasa', 'Nyali', 'public', TIMESTAMP WITH TIME ZONE '2026-01-10 09:00:00+00'),
('c0000000-0000-0000-0000-000000000002', '22222222-2222-2222-2222-222222222222', 'Which phone has the best battery under 20k?', '[]' FORMAT JSON, 'text', 'question', 'Mombasa', 'Nyali', 'public', TIMESTAMP WITH TIME ZONE '2026-01-09 09:00:00+00');
INSERT INTO community_post_likes(post_id, user_id) VALUES ('c0000000-0000-0000-0000-000000000001', '11111111-1111-1111-1111-111111111111');
INSERT INTO community_comments(id, post_id, user_id, text, created_at) VALUES
('c1000000-0000-0000-0000-000000000001', 'c0000000-0000-0000-0000-000000000001', '11111111-1111-1111-1111-111111111111', 'Do they come with a warranty?', TIMESTAMP WITH TIME ZONE '2026-01-10 10:00:00+00');

-- two paid orders of the buyer from Sam's Gadgets (the laptop yesterday, awaiting the seller; the sneakers two
-- days ago, delivered), with their items and tracking events; and a few views of the laptop
INSERT INTO orders(id, buyer_id, seller_id, seller_account_id, status, payment_status, payment_method, payment_intent, delivery_provider_key,
  delivery_fee, total_amount, shipping_address, pickup_code, created_at) VALUES
('or000000-0000-0000-0000-000000000001', '11111111-1111-1111-1111-111111111111', '22222222-2222-2222-2222-222222222222', 'sa000000-0000-0000-0000-000000000001',
 'paid', 'paid', 'mpesa', 'FULL_PAYMENT', 'pickup_point', 0, 54000, '{"county":"Nairobi","area":"Westlands","street":"Waiyaki Way","building":"Sarit Centre"}' FORMAT JSON,
 '482913', DATEADD('DAY', -1, CURRENT_TIMESTAMP)),
('or000000-0000-0000-0000-000000000002', '11111111-1111-1111-1111-111111111111', '22222222-2222-2222-2222-222222222222', 'sa000000-0000-0000-0000-000000000001',
 'delivered', 'paid', 'mpesa', 'FULL_PAYMENT', 'seller_delivery', 200, 6700, '{"county":"Nairobi","area":"Westlands","street":"Waiyaki Way","building":"Sarit Centre"}' FORMAT JSON,
 '130577', DATEADD('DAY', -2, CURRENT_TIMESTAMP));
INSERT INTO order_items(order_id, product_id, quantity, unit_price, product_name, product_image_url) VALUES
('or000000-0000-0000-0000-000000000001', 'p0000000-0000-0000-0000-000000000004', 1, 54000, 'Lenovo ThinkPad T14 laptop', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png'),
('or000000-0000-0000-0000-000000000002', 'p0000000-0000-0000-0000-000000000005', 1, 6500, 'Nike Air Max sneakers', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/red.png');
INSERT INTO order_events(order_id, status, description, created_at) VALUES
('or000000-0000-0000-0000-000000000001', 'pending_payment', 'Order placed, waiting for payment', DATEADD('DAY', -1, CURRENT_TIMESTAMP)),
('or000000-0000-0000-0000-000000000001', 'paid', 'Payment received', DATEADD('DAY', -1, CURRENT_TIMESTAMP)),
('or000000-0000-0000-0000-000000000002', 'pending_payment', 'Order placed, waiting for payment', DATEADD('DAY', -2, CURRENT_TIMESTAMP)),
('or000000-0000-0000-0000-000000000002', 'paid', 'Payment received', DATEADD('DAY', -2, CURRENT_TIMESTAMP)),
('or000000-0000-0000-0000-000000000002', 'delivered', 'Order delivered', DATEADD('DAY', -1, CURRENT_TIMESTAMP));
INSERT INTO product_metric_events(product_id, metric_type, created_at) VALUES
('p0000000-0000-0000-0000-000000000004', 'times_seen', DATEADD('DAY', -1, CURRENT_TIMESTAMP)),
('p0000000-0000-0000-0000-000000000004', 'times_seen', CURRENT_TIMESTAMP),
('p0000000-0000-0000-0000-000000000004', 'phone_view', CURRENT_TIMESTAMP);
-- a third paid order of the buyer, three weeks old (outside the dashboard's seven days): the iPhone, which the
-- seller is preparing to deliver himself
INSERT INTO orders(id, buyer_id, seller_id, seller_account_id, status, payment_status, payment_method, payment_intent, delivery_provider_key,
  delivery_fee, total_amount, shipping_address, pickup_code, created_at) VALUES
('or000000-0000-0000-0000-000000000003', '11111111-1111-1111-1111-111111111111', '22222222-2222-2222-2222-222222222222', 'sa000000-0000-0000-0000-000000000001',
 'preparing', 'paid', 'mpesa', 'FULL_PAYMENT', 'seller_delivery', 300, 65300, '{"county":"Nairobi","area":"Westlands","street":"Waiyaki Way","building":"Sarit Centre"}' FORMAT JSON,
 '275064', DATEADD('DAY', -21, CURRENT_TIMESTAMP));
INSERT INTO order_items(order_id, product_id, quantity, unit_price, product_name, product_image_url) VALUES
('or000000-0000-0000-0000-000000000003', 'p0000000-0000-0000-0000-000000000003', 1, 65000, 'iPhone 13 128GB', '{{BASE_URL}}/storage/v1/object/public/product-images/seed/blue.png');
INSERT INTO order_events(order_id, status, description, created_at) VALUES
('or000000-0000-0000-0000-000000000003', 'paid', 'Payment received', DATEADD('DAY', -21, CURRENT_TIMESTAMP)),
('or000000-0000-0000-0000-000000000003', 'preparing', 'The seller is preparing your order', DATEADD('DAY', -20, CURRENT_TIMESTAMP));

-- Browsing: each listed product belongs to its market's specialization (the category page filters by the
-- chosen one); the mechanics' market has a second specialization, so its category page offers the choice.
INSERT INTO specializations(id, name, universe_key, key) VALUES (10, 'Motorbike Mechanic', 'mechanic', 'motorbike_mechanic');
UPDATE products SET specialization_id = 1 WHERE universe_key = 'public' AND specialization_id IS NULL;
UPDATE products SET specialization_id = 3 WHERE universe_key = 'mechanic' AND specialization_id IS NULL;

-- Payouts: the seller's workspace wallet, two cleared sales (one with its fee breakdown) and one still pending
INSERT INTO wallet_transactions(seller_account_id, amount, type, gross_amount, platform_commission, mpesa_fee, cleared, created_at) VALUES
('sa000000-0000-0000-0000-000000000001', 2850.00, 'sale_cleared', 3000.00, 120.00, 30.00, TRUE, DATEADD('DAY', -3, CURRENT_TIMESTAMP)),
('sa000000-0000-0000-0000-000000000001', 950.00, 'sale_cleared', NULL, NULL, NULL, TRUE, DATEADD('DAY', -2, CURRENT_TIMESTAMP)),
('sa000000-0000-0000-0000-000000000001', 400.00, 'sale_cleared', NULL, NULL, NULL, FALSE, DATEADD('DAY', -1, CURRENT_TIMESTAMP));

-- Subscriptions: the seller plans of the public market
INSERT INTO subscription_tiers(id, tier_key, tier_name, universe_key, tier_rank, prices, limits, features) VALUES
(1, 'verified', 'Verified Seller', 'public', 1, '{"quarterly":1500,"semi_annual":2700,"annual":5000}' FORMAT JSON, '{"total_products":50,"offer_limit":5}' FORMAT JSON, '["Verified badge"]' FORMAT JSON),
(2, 'shops', 'Shop', 'public', 2, '{"quarterly":4500,"semi_annual":8000,"annual":15000}' FORMAT JSON, '{"total_products":500,"offer_limit":50}' FORMAT JSON, '["Verified badge","Team members"]' FORMAT JSON);

-- Sell flow: a phone brand whose models only the shared models table lists (device_specs has none)
INSERT INTO brands(id, name) VALUES ('brand-tecno', 'Tecno');
INSERT INTO models(id, brand_id, name) VALUES ('model-tecno-spark-20', 'brand-tecno', 'Spark 20'), ('model-tecno-camon-30', 'brand-tecno', 'Camon 30');
