/*
 * Declares no methods; DaggerProfileComponent implements it and exposes its dependencies through
 * public fields.
 */
package com.welvolin.profile;

public interface ProfileComponent {
}
