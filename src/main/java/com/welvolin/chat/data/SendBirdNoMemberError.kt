/*
 * Exception with a fixed message for when no member is found.
 */
package com.welvolin.chat.data

class SendBirdNoMemberError: Exception("No member found")
