package com.zalrotor.app.community.data.repository;

/**
 * Declares no members, so code holding only this type can call nothing through it.
 */
public interface CommunityRepository {
}
