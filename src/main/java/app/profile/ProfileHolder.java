/*
 * Implements ModelHolder with one mutable model field, null until assigned.
 */
package app.profile;

import app.context.ModelHolder;

import ads2.Model;

public final class ProfileHolder implements ModelHolder {
  public Model model;
}
