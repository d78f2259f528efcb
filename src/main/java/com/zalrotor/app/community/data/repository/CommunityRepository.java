package com.zalrotor.app.community.data.repository;

/**
 * The type the Java factories cast to; its members are the domain repository's.
 */
public interface CommunityRepository extends com.zalrotor.app.community.domain.repository.CommunityRepository {
}
