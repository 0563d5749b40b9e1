/*
 * Wraps the input in double quotes and appends a fixed suffix string.
 */
package app.ui.listitem

import app.main.menu.StringTransformer

object QuotedTextDecorator : StringTransformer {
    override fun transform(input: String): String {
        return "\"$input\"님이 혼자 놀고 있습니다"
    }
}
