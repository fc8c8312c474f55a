/*
 * Declares the callbacks a host implements to hear SDK events: initialization, close, errors,
 * account and pay distribution outcomes, user creation and UI events. Every account and pay
 * distribution callback takes three strings, and onUIEvent takes a string plus a map.
 */
package app.analytics.events;

import com.belsaro.BelsaroErrorType;

import java.util.Map;

public interface BelsaroEventListener {

  void onAccountConnected(String str, String str2, String str3);

  void onAccountCreated(String str, String str2, String str3);

  void onAccountError(String str, String str2, String str3);

  void onAccountRemoved(String str, String str2, String str3);

  void onAccountUpdated(String str, String str2, String str3);

  void onClose();

  void onError(BelsaroErrorType belsaroErrorType);

  void onInitialized();

  void onPayDistributionError(String str, String str2, String str3);

  void onPayDistributionSuccess(String str, String str2, String str3);

  void onUIEvent(String str, Map<String, ? extends Object> map);

  void onUserCreated(String str, String str2);
}
