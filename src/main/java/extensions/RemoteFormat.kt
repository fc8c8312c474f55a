package extensions

import app.ixlatec.LinkItemSearchResponse

/**
 * A text the link API sends, with its placeholders filled in: `$company_name` with the client's
 * company name and `$link_item` with the link item's name.
 */
fun reformatRemoteFormat(text: String, companyName: String, linkItem: LinkItemSearchResponse.LinkItem): String =
    text.replace("\$company_name", companyName).replace("\$link_item", linkItem.name ?: "")
