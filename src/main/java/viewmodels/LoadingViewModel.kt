/*
 * Exposes the loading flag read-only as loading; only setLoading can change it, through the
 * private MutableLiveData.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's loading state: true while the loading overlay of an ad or a request is up. */
class LoadingViewModel : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingState

    fun setLoading(isLoading: Boolean) {
        // Assigning value is allowed by LiveData only on the main thread.
        loadingState.value = isLoading
    }
}
