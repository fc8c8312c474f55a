// Stand-in (part P6): the R8-named holder whose nested Base is the superclass of the Play-services
// constants class app.auth2.AuthConstants (the served AARs keep that base under another obfuscated
// name); AuthConstants uses no member of it.
package app.auth2;

public final class ForgotPasswordViewModel {
    public static class Base {
    }
}
