package app.view2;

/** Base presenter interface providing common lifecycle methods */
public interface Presenter<T> {
  void reset();
  void bindItem(T item);
  void update(T item);
  void onDestroy();
}
