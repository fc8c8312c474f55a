/*
 * Stand-in (tests only) for the listener interface of Huawei's install-referrer library, which no
 * registry here serves. The served link SDK (Branch 5.2.0) reads the install time of each app store's
 * referrer when it opens a session; reading the Huawei store's initialises its class, and the JVM's
 * verifier (unlike Android's) then loads this interface, which one of that class's listeners
 * implements. Huawei's client class stays absent, so the SDK never asks that store (it checks for the
 * client first) and nothing calls these members.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
