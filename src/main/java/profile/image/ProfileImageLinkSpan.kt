/*
 * A clickable text span whose tap asks the view model's document repository to show the help
 * article.
 */
package profile.image

import android.text.style.ClickableSpan
import android.view.View
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment

class ProfileImageLinkSpan(val model: ProfileImageViewModel, val fragment: ResubmitProfileImageFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        model.documentRepository.showHelpArticle()
    }
}
