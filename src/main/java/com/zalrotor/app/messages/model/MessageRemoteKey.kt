package com.zalrotor.app.messages.model

/** The DAO's name for a row of message_remote_keys. */
typealias MessageRemoteKey = MessageRemoteKeyEntity
