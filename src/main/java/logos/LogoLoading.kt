package logos

import android.widget.ImageView
import app.forms2.ImageUtils
import app.ixlatec.LinkItemSearchResponse

/** Loads a link item's logo into this view (ImageUtils.loadPartnerLogo), with optional callbacks. */
fun ImageView.loadLogo(
    linkItem: LinkItemSearchResponse.LinkItem,
    onSuccess: (() -> Unit)?,
    onFailure: (() -> Unit)?
) = ImageUtils.loadPartnerLogo(this, linkItem, { onSuccess?.invoke(); Unit }, { onFailure?.invoke(); Unit })
