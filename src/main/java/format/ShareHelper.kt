package format

import android.content.Context
import android.content.Intent

/**
 * Shares app content as plain text through the system share sheet. Links point at the app's
 * verified https host, which MainActivity routes by its first two path segments.
 */
object ShareHelper {
    /**
     * For example, ("community", "42") gives https://shop.example/community/42.
     */
    @JvmStatic
    fun buildLink(section: String, id: String): String = "https://shop.example/$section/$id"

    /**
     * Sends the text with the link on the line below it; [title] heads the chooser.
     */
    @JvmStatic
    fun share(context: Context, title: String, text: String, link: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "$text\n$link")
        }
        context.startActivity(Intent.createChooser(send, title))
    }
}
