/*
 * Callback through which a language list reports the row the user picked.
 */
package listeners

interface LanguageSelectListener {
    /**
     * The tapped language row arrives both as its position and as the language's name.
     */
    fun onLanguageSelected(position: Int, languageName: String)
}
