/*
 * Declares an abstract int source whose companion object forwards nextInt to a default source that
 * PlatformRandomFactory creates once, when the companion is initialised.
 */
package app.random

import java.io.Serializable
import platform.PlatformRandomFactory

public abstract class RandomSource {

    public abstract fun nextInt(): Int

    public companion object Default : RandomSource(), Serializable {

        @JvmField
        public val defaultRandom: RandomSource = PlatformRandomFactory.instance.createDefaultRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()
    }
}
