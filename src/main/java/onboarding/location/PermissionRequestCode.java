/*
 * Names the permission request codes; LOCATION_PERMISSION carries the int 1, which is read through
 * getValue().
 */
package onboarding.location;

public enum PermissionRequestCode {
  LOCATION_PERMISSION(1);
  
  private final int value;
  
  private PermissionRequestCode(int value) {
    this.value = value;
  }
  
  public final int getValue() {
    return this.value;
  }
}
