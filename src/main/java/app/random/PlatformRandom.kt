/*
 * Supplies RandomBase with whatever Random randomStorage.get() returns each time random is read.
 */
package app.random

import java.util.Random

public class PlatformRandom : RandomBase() {

    @JvmField
    public val randomStorage = RandomStorage()

    override val random: Random
        get() = randomStorage.get()

}
