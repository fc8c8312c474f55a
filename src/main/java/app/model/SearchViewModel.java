/*
 * Screen state for search. errors starts with no value, while query starts with an empty string,
 * so its observers receive a value at once.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    public MutableLiveData<String> query = new MutableLiveData<>("");
}
