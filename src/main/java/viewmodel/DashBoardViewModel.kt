/*
 * Holds two observable flags. Both start unset, so observers receive nothing until a first value
 * is set.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The dashboard's state: premium bought (hides the remove-ads pop-up) and an ad on screen. */
class DashBoardViewModel : ViewModel() {
    val premiumState = MutableLiveData<Boolean>()
    val adShowing = MutableLiveData<Boolean>()
}
