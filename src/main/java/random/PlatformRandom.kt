/*
 * Gives RandomBase the calling thread's ThreadLocalRandom as its Random.
 */
package random

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandom : RandomBase() {
    override fun newRandom(): Random{
        return ThreadLocalRandom.current()
    }
}
