package app.user.update;

/**
 * Where the terms screen goes: its two links (terms, privacy policy) and what follows an accepted
 * version, for a user who had to accept updated terms and for one without the flag yet.
 */
public interface TosNavigator {
    void openFirstLink();

    void openSecondLink();

    void onRequiresTos();

    void onRequiresTosMissing();
}
