/*
 * Holds private "isFullScreen" and "ChatRoomInfo" key strings, scoped to this single file.
 */
package com.braveren.papaedu.activity.study.live

private const val IS_FULL_SCREEN = "isFullScreen"
private const val CHAT_ROOM_INFO = "ChatRoomInfo"
