/*
 * Unpacks a rationale dialog's settings from its argument Bundle into mutable public fields.
 */
package app.permissions;

import android.os.Bundle;

public final class RationaleArguments {
    public int requestCode;
    public String rationaleMessage;
    public int theme;
    public String negativeButton;
    public String positiveButton;
    public String[] permissions;

    /**
     * Missing keys give null for the strings and the permission array, and 0 for theme and
     * requestCode.
     */
    public RationaleArguments(Bundle args) {
        this.positiveButton = args.getString("positiveButton");
        this.negativeButton = args.getString("negativeButton");
        this.rationaleMessage = args.getString("rationaleMsg");
        this.theme = args.getInt("theme");
        this.requestCode = args.getInt("requestCode");
        this.permissions = args.getStringArray("permissions");
    }
}
