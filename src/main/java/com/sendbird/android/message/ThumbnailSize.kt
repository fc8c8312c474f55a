// Stand-in for the chat SDK's (not served) thumbnail size: the largest width and height of a
// thumbnail the server is asked to make of an uploaded image.
package com.sendbird.android.message

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int) {
    override fun toString() = "ThumbnailSize(maxWidth=$maxWidth, maxHeight=$maxHeight)"
}
