/*
 * Each edit of the search field rebuilds the adapter's filteredItems from its full items and then
 * redraws the list. The watcher shares the fragment's initialized flag and writes the adapter's
 * filter and filteredItems fields directly.
 */
package app.mfa;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.features.connection.authentication.mfa.ImageListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Filters the image list of the fragment by the words typed into the search field. While the
 * fragment's flag is set, the search text is cleared instead and the flag is reset.
 */
public final class SearchTextWatcher implements TextWatcher {
  public final ImageListFragment fragment;

  public SearchTextWatcher(ImageListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // While the flag is set, an edit wipes the field and turns the flag off, so filtering applies
    // only to later edits.
    if (fragment.initialized) {
      BelsaroEditText searchEditText = (BelsaroEditText) fragment.requireView().findViewById(R.id.searchEditText);
      Editable searchText = searchEditText.getEditableText();
      searchText.clear();
      fragment.initialized = false;
      return;
    }

    ImageListAdapter adapter = fragment.adapter;
    if (adapter != null) {
      CharSequence input = s;
      String filter = String.valueOf(input);
      // Blank text such as "" or "   " turns filtering off, so rows come from the full list again.
      if (StringsKt.isBlank(filter)) {
        adapter.filter = null;
        adapter.filteredItems.clear();
      } else {
        adapter.filter = filter;
        adapter.filteredItems.clear();
        ArrayList<ImageListAdapter.ImageItem> list = adapter.items;

        ArrayList destination = new ArrayList();
        for (Object element : list) {
          Object item = element;
          ImageListAdapter.ImageItem imageItem = (ImageListAdapter.ImageItem) item;
          boolean matches = false;
          // A title matches when it contains any token, ignoring case. The filter "red car" keeps
          // "Red Sedan" and "Blue Car" but drops "Green Van".
          List tokens = StringsKt.split(filter, new String[]{" "}, false, 0);
          if(!tokens.isEmpty()) {
            Iterator match = tokens.iterator();
            while(true) {
              if(!match.hasNext()) break;
              String token = (String) match.next();
              if(StringsKt.contains(imageItem.title, token, true)) {
                matches = true;
                break;
              }
            }
          }
          if (!matches) {
            Objects.requireNonNull(imageItem);
          }
          if(matches) {
            destination.add(element);
          }
        }
        // Matches are gathered first and added in one step, in the original item order.
        adapter.filteredItems.addAll(destination);
      }
    }

    RecyclerView.Adapter listAdapter = fragment.adapter;
    if(listAdapter != null) {
      // Every path redraws the whole list, since the row count and the bound items both depend on
      // filter.
      listAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
