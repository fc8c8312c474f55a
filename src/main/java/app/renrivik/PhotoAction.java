/*
 * Names three photo-related choices: take a photo, pick an image, or pick a place.
 */
package app.renrivik;

public enum PhotoAction {
   TAKE_PHOTO,
   PICK_IMAGE,
   PICK_PLACE;
}
