package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

/**
 * Inserts a [android.util.Size] value into the mapping of this Bundle,
 * replacing any existing value for the given key. The value may be null.
 * @param key a String
 * @param value a Size object, or null
 */
@RequiresApi(21)
fun Bundle.putSize(key: String, value: Size?) = putSize(key, value)

/**
 * Inserts a [android.util.SizeF] value into the mapping of this Bundle,
 * replacing any existing value for the given key. The value may be null.
 * @param key a String
 * @param value a SizeF object, or null
 */
@RequiresApi(21)
fun Bundle.putSizeF(key: String, value: SizeF?) = putSizeF(key, value)
