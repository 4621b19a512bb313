/*
 * Holds one room session's id, token, user name and role as plain values.
 */
package com.milelia.security.domain.remote.server.model

data class RoomData(
    val session_id: String,
    val token: String,
    val user_name: String,
    val role: String
)
