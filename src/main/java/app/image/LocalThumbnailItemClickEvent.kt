/*
 * Carries the tapped file and whether the press was a long click.
 */
package app.image

import java.io.File

data class LocalThumbnailItemClickEvent(val file: File, val longClick: Boolean)
