package app.link.login;

/**
 * The three styles navigateToLinkItem chooses between before navigating.
 */
public enum TransitionStyle {
    REPLACE,
    PUSH_SLIDE,
    PUSH_TOP
}
