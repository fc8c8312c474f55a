/*
 * List adapter that renders the dialog items in its public items list into rows inflated from a
 * layout, reusing each row's ViewHolder through the view tag. For each row it sets the title,
 * shows the description only when non-empty and gives it an accessibility delegate, and either
 * tints the icon with the primary color or hides it and adjusts margins. When an accessibility
 * service is on and the parent is an AbsListView, taps on the texts are forwarded as list item
 * clicks. getAppName supplies the app label used in the delegate's descriptions.
 */
package app.dialog;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.Instabug;
import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.instabug.library.util.AccessibilityUtils;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public final class DialogItemAdapter extends BaseAdapter {

  /**
   * Backing data; getCount, getItem and getView index it directly, so an out-of-range position
   * throws.
   */
  public ArrayList<InstabugDialogItem> items = new ArrayList<>();

  /**
   * Acts only on views whose layout params carry margins, and also zeroes the left, right and
   * bottom margins; values are pixels, and null views are ignored.
   */
  public static void setTopMargin(View view, int margin) {
    if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, margin, 0, 0);
      view.requestLayout();
    }
  }

  public final String getAppName() {
    // Returns an empty string when no application context is available, so formatted descriptions
    // then lack the name.
    if (Instabug.getApplicationContext() != null) {
      return Instabug.getApplicationContext().getApplicationInfo().loadLabel(Instabug.getApplicationContext().getPackageManager()).toString();

    } else {
      return "";
    }
  }

  @Override
  public final View getView(int position, View convertView, final ViewGroup parent) {
    ViewHolder holder;
    // A new row is inflated and its holder stored in the tag; a recycled row reuses the tagged
    // holder instead of finding its views again.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_dialog_list_item, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (parent instanceof AbsListView) {
      if (AccessibilityUtils.isAccessibilityServiceEnabled()) {
        final View finalConvertView = convertView;
        final int finalPosition = position;
        // With an accessibility service on, taps on the texts are forwarded as item clicks of the list
        View.OnClickListener accessibilityOnClickListener = new View.OnClickListener() {
          @Override
          public final void onClick(View v) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            ((AbsListView) parent).performItemClick(finalConvertView, finalPosition, finalPosition);
          }
        };
        if (holder.title != null) {
          holder.title.setOnClickListener(accessibilityOnClickListener);
        }
        if (holder.description != null) {
          holder.description.setOnClickListener(accessibilityOnClickListener);
        }
      }
    }

    InstabugDialogItem item = (InstabugDialogItem) this.items.get(position);
    if (holder.title != null) {
      HeapInternal.suppress_android_widget_TextView_setText(holder.title, item.getTitle());
    }
    if (holder.description != null) {
      // Null or empty descriptions hide the view, and only non-empty ones get the accessibility
      // delegate.
      if (TextUtils.isEmpty(item.getDescription())) {
        holder.description.setVisibility(View.GONE);
      } else {
        holder.description.setVisibility(View.VISIBLE);
        TextView textView = holder.description;
        HeapInternal.suppress_android_widget_TextView_setText(textView, item.getDescription());

        ViewCompat.setAccessibilityDelegate(textView, new ItemAccessibilityDelegate(this, item));
      }
    }
    if (holder.icon != null) {
      if (item.getResDrawable() != 0) {
        holder.icon.setImageResource(item.getResDrawable());
        holder.icon.setVisibility(View.VISIBLE);
        // SRC_IN keeps the drawable's shape and fills it with the primary color.
        holder.icon.getDrawable().setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
      } else {
        holder.icon.setVisibility(8);
        // With no icon, the title's top margin becomes 0 and the description's 4 pixels.
        setTopMargin(holder.title, 0);
        setTopMargin(holder.description, 4);
      }
    }
    return convertView;
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The id is just the position, so ids do not stay fixed when items move.
    return position;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  public static final class ViewHolder {

    public TextView description;

    public ImageView icon;

    public TextView title;

    public ViewHolder(View view) {
      this.icon = (ImageView) view.findViewById(R.id_2.instabug_prompt_option_icon);
      this.title = (TextView) view.findViewById(R.id_2.instabug_prompt_option_title);
      this.description = (TextView) view.findViewById(R.id_2.instabug_prompt_option_description);
    }
  }
}
