/*
 * Wraps a room data lookup as either its data or an error message.
 */
package com.milelia.security.domain.remote.server.model

sealed class RoomDataResult {
    data class Success(val data: RoomData) : RoomDataResult()
    data class Error(val message: String, val throwable: Throwable? = null) : RoomDataResult()
}
