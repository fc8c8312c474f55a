package review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import items.ReviewItem
import model.SuggestedPayDistribution

/**
 * The pay distribution review screen's state, shared with the edit screen: the suggested
 * distribution under review, which of its parts (support.toFlags) it has, and the rows shown.
 */
class ReviewViewModel : ViewModel() {
    lateinit var pd: SuggestedPayDistribution

    var flags: Int = 0

    val items = MutableLiveData<List<ReviewItem>>()
}
