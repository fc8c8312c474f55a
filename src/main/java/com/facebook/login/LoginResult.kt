package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/** Contains successful results of a Facebook login attempt  */
data class LoginResult
/**
 * JvmOverloads gives Java callers a constructor without authenticationToken, which then becomes
 * null.
 */
@JvmOverloads
constructor(
  val accessToken: AccessToken,
  val authenticationToken: AuthenticationToken? = null,
  val recentlyGrantedPermissions: Set<String>,
  val recentlyDeniedPermissions: Set<String>
)
