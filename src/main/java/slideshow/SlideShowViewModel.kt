package slideshow

import androidx.lifecycle.ViewModel

/** The car photo slide show's model: its navigator leaves the slide show for the screen under it. */
class SlideShowViewModel(@JvmField val navigator: Navigator) : ViewModel() {

    /** Leaves the slide show. */
    fun interface Navigator {
        fun navigate()
    }
}
