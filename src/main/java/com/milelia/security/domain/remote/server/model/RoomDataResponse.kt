/*
 * Pairs a success flag with the room data it carries, unchecked.
 */
package com.milelia.security.domain.remote.server.model

data class RoomDataResponse(
    val success: Boolean,
    val data: RoomData
)
