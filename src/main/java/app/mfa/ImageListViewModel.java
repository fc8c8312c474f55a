/*
 * Keeps the current image list for a screen: its id, title, items, selected item and whether
 * several items may be chosen. setList replaces everything except the selection. clear resets
 * every field, including the selection.
 */
package app.mfa;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds the selected list, its title and its items.
 */
public final class ImageListViewModel extends ViewModel {
  public List<ImageListAdapter.ImageItem> items;
  public ImageListAdapter.ImageItem selected;
  public String listId;
  public String title;
  public boolean multiSelect;

  public ImageListViewModel() {
    // Starts with Kotlin's shared empty list and empty strings, so a new model holds no null list,
    // id or title.
    items = EmptyList.INSTANCE;
    listId = "";
    title = "";
  }

  /**
   * Sets the list id, title, items and selection mode.
   */
  public void setList(String listId, String title, List<ImageListAdapter.ImageItem> items, boolean multiSelect) {
    Intrinsics.checkNotNullParameter(listId, "listId");
    Intrinsics.checkNotNullParameter(title, "title");

    this.listId = listId;
    this.items = items;
    this.title = title;
    this.multiSelect = multiSelect;
  }

  public void clear() {
    items = EmptyList.INSTANCE;
    selected = null;
    listId = "";
    title = "";
    multiSelect = false;
  }
}
