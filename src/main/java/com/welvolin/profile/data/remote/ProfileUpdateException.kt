/*
 * A plain Exception subclass that takes only a required message.
 */
package com.welvolin.profile.data.remote

class ProfileUpdateException(message: String): Exception(message)
