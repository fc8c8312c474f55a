/*
 * Describes what an error screen shows as resource ids: title, message with format arguments, icon
 * and its visibility, and button text. Subclasses pick a preset either by passing explicit values
 * to the four-argument constructor or by passing a bit mask to the five-argument one, which swaps
 * chosen arguments for connection error defaults. Singletons cover fixed states, and the company
 * and page states take a name that becomes the message's format argument.
 */
package app.errordetails;

import android.view.View;

import kotlin.collections.CollectionsKt;

import com.belsaro.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorUiState {
  public final int buttonTextResId;
  public final TextResource message;
  public final int titleResId;
  public final int iconVisibility;
  public final int iconResId;

  /**
   * Icon visibility is always GONE here, whatever icon id arrives in i2.
   */
  public ErrorUiState(int i, TextResource textResource, int i2, int i3) {
    this.titleResId = i;
    this.message = textResource;
    this.iconVisibility = View.GONE;
    this.iconResId = i2;
    this.buttonTextResId = i3;
  }

  /*
   * Bits of i4 select defaults: 1 title, 2 message, 4 icon visibility,
   * 8 error icon (otherwise no icon), 16 button text.
   */
  public ErrorUiState(int i, TextResource textResource, int i2, int i3, int i4) {
    this.titleResId = (i4 & 1) != 0 ? R.string.arg_connection_error : i;
    this.message = (i4 & 2) != 0 ? new TextResource(R.string.arg_connection_problems) : textResource;
    this.iconVisibility = (i4 & 4) != 0 ? View.VISIBLE : i2;
    this.iconResId = (i4 & 8) != 0 ? R.drawable.arg_ic_error_icon : 0;
    this.buttonTextResId = (i4 & 16) != 0 ? R.string.arg_try_again : i3;
  }

  public static final class CompanyErrorState extends ErrorUiState {
    public CompanyErrorState(String str) {
      // Mask 12 sets bits 4 and 8, so the error icon is VISIBLE while the title, message and OK
      // button come from the arguments.
      super(R.string.arg_error_page_not_found_title, new TextResource(R.string.arg_error_page_not_found_message, CollectionsKt.listOf(str)), 0, R.string.arg_ok, 12);
      Intrinsics.checkNotNullParameter(str, "companyName");
    }
  }

  public static final class CompanyNotFoundState extends ErrorUiState {
    public CompanyNotFoundState(String str) {
      super(R.string.arg_error_page_not_found_title, new TextResource(R.string.arg_error_page_not_found_message, CollectionsKt.listOf(str)), 0, R.string.arg_ok, 12);
      Intrinsics.checkNotNullParameter(str, "companyName");
    }
  }

  public static final class GenericErrorState extends ErrorUiState {
    public static final GenericErrorState INSTANCE = new GenericErrorState();

    public GenericErrorState() {
      // Mask 15 takes the connection error title, the connection problems message and a visible
      // error icon, and only the OK button comes from the arguments.
      super(0, null, 0, R.string.arg_ok, 15);
    }
  }

  public static final class NoNetworkErrorState extends ErrorUiState {
    public static final NoNetworkErrorState INSTANCE = new NoNetworkErrorState();

    public NoNetworkErrorState() {
      super(0, null, 0, R.string.arg_ok, 15);
    }
  }

  public static final class ConnectionErrorState extends ErrorUiState {
    public static final ConnectionErrorState INSTANCE = new ConnectionErrorState();

    public ConnectionErrorState() {
      // Mask 31 adds bit 16, so the button also falls back to try again.
      super(0, null, 0, 0, 31);
    }
  }

  public static final class InitErrorState extends ErrorUiState {
    public static final InitErrorState INSTANCE = new InitErrorState();

    public InitErrorState() {
      // Mask 8 picks the error icon, but visibility comes from i2 = 8, which is View.GONE, so the
      // icon stays hidden.
      super(R.string.arg_init_error_title, new TextResource(R.string.arg_link_key_error_message), 8, R.string.arg_ok, 8);
    }
  }

  public static final class PageNotFoundState extends ErrorUiState {
    public PageNotFoundState(String str) {
      super(R.string.arg_error_page_not_found_title, new TextResource(R.string.arg_error_page_not_found_message, CollectionsKt.listOf(str)), R.drawable.arg_ic_icon_warning, R.string.arg_ok);
      Intrinsics.checkNotNullParameter(str, "companyName");
    }
  }
}
