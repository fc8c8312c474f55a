/*
 * Hands out a ProfileComponent, such as a DaggerProfileComponent instance.
 */
package com.welvolin.profile;

public interface ProfileComponentProvider {
  ProfileComponent getComponent();
}
