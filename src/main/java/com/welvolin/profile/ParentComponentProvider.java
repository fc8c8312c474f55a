/*
 * Exposes the ProfileComponentParent that DaggerProfileComponent's constructor requires.
 */
package com.welvolin.profile;

public interface ParentComponentProvider {
  ProfileComponentParent getParentComponent();
}
